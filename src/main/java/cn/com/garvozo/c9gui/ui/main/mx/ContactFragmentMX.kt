/*
 * Shows a contact screen with three list modes: a remote directory browsed by department, a local
 * contact list, and search results. All three share one RecyclerView, and listType decides which
 * adapter is attached and which header controls show. The search box, the remote/local radio group
 * and department clicks all change that mode. Remote data is requested by name through Publisher
 * and arrives through GlobalEventHandler live data; local data comes from
 * LocalContactListViewModelV2. User selection is shared through SelectedParticipantViewModel, and
 * every user list re-reads its checked state from it whenever the selection changes.
 */
package cn.com.garvozo.c9gui.ui.main.mx

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.garvozo.c9gui.R
import cn.com.garvozo.c9gui.databinding.FragmentMainContactBinding
import cn.com.garvozo.c9gui.databinding.ListItemContactDirectoryBinding
import cn.com.garvozo.c9gui.databinding.ListItemDepartmentBinding
import cn.com.garvozo.c9gui.databinding.ParadiseListItemUserBinding
import cn.com.garvozo.c9gui.global.GlobalEventHandler
import cn.com.garvozo.c9gui.global.paradise.SelectedParticipantViewModel
import cn.com.garvozo.c9gui.global.paradise.bean.GenericUserData
import cn.com.garvozo.c9gui.global.viewmodel.RemoteContactViewModel
import cn.com.garvozo.c9gui.legacy.guard.Publisher
import cn.com.garvozo.c9gui.legacy.utils.MixUtils
import cn.com.garvozo.gui.fragment.data.DebounceLiveData
import cn.com.garvozo.c9gui.ui.adapter.DataListAdapter
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.LocalContactListViewModelV2
import cn.com.garvozo.c9gui.ui.main.MainBaseFragment
import cn.com.garvozo.c9gui.view.AddContactsDialog
import cn.com.garvozo.c9gui.view.DelContactsDialog
import cn.com.garvozo.gui.view.EditContactsDialog
import com.google.gson.JsonObject
import com.zalmezo.conf.asyncevent.base.AsyncEvent
import com.zalmezo.gui.sdk.device.DeviceDelegate
import com.zalmezo.paradise.ParadiseConfig
import com.zalmezo.paradise.data.contact.Department

class ContactFragmentMX: MainBaseFragment<FragmentMainContactBinding>() {

    /**
     * Names the adapter the shared list shows. SEARCH replaces the list of either tab while the
     * search box holds text.
     */
    enum class ListType {
        REMOTE,
        LOCAL,
        SEARCH
    }

    companion object {
        /**
         * The search box enforces this limit through an InputFilter.LengthFilter set in
         * onViewCreated.
         */
        const val SEARCH_TEXT_LENGTH_LIMIT = 15
    }

    private lateinit var remoteContactViewModel: RemoteContactViewModel
    private lateinit var localContactViewModel: LocalContactListViewModelV2
    private lateinit var selectedParticipantViewModel: SelectedParticipantViewModel

    /**
     * Holds the trail of departments entered so far, shown as a horizontal list; position 0 is the
     * first crumb loaded.
     */
    private lateinit var departmentTreeAdapter: DepartmentTreeAdapter
    private lateinit var departmentAdapter: DepartmentAdapter
    private lateinit var remoteUserAdapter: UserAdapter
    /**
     * Concatenates subdepartments and users: department rows take positions 0 up to
     * departmentAdapter's count, and user rows follow.
     */
    private lateinit var remoteAdapter: ConcatAdapter
    private lateinit var localAdapter: UserAdapter
    private lateinit var searchAdapter: UserAdapter

    private lateinit var departmentTreeLayoutManager: LinearLayoutManager
    private lateinit var listLayoutManager: LinearLayoutManager

    /**
     * Starts on REMOTE. The switchTo helpers change it with postValue, so the view update happens
     * on a later main-thread pass.
     */
    private val listType = MutableLiveData(ListType.REMOTE)

    /**
     * When true, local rows that are not isParadise show edit and delete instead of the checkbox.
     * setData and the edit button read it with !!, which relies on the non-null start value.
     */
    private val editMode = MutableLiveData(false)

    /**
     * Holds the latest search text; its observer publishes the search request for whichever tab is
     * checked.
     */
    private val searchText = DebounceLiveData<String>()

    /**
     * Runs on the main looper and reloads local contacts only for a "contact" event from
     * "ContactCore". onResume registers it and onPause removes it, so events that arrive while
     * paused are not seen.
     */
    private val eventCallback = object : AsyncEvent.Callback {
        override fun getLooper(): Looper {
            return Looper.getMainLooper()
        }

        override fun onEvent(service: String, event: String, obj: JsonObject) {
            if (event == "contact" && service == "ContactCore") {
                localContactViewModel.update()
            }
        }
    }

    /**
     * View models and adapters are created here, before onViewCreated binds them to views, and
     * they persist across view recreation while attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        remoteContactViewModel = viewModelProvider[RemoteContactViewModel::class.java]
        localContactViewModel = viewModelProvider[LocalContactListViewModelV2::class.java]
        selectedParticipantViewModel = viewModelProvider[SelectedParticipantViewModel::class.java]

        departmentTreeAdapter = DepartmentTreeAdapter(context)
        departmentAdapter = DepartmentAdapter(context)
        remoteUserAdapter = UserAdapter(context)
        remoteAdapter = ConcatAdapter(departmentAdapter, remoteUserAdapter)

        localAdapter = UserAdapter(context)
        searchAdapter = UserAdapter(context)

        // Horizontal, so the trail reads as a single row.
        departmentTreeLayoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.HORIZONTAL
        }

        listLayoutManager = LinearLayoutManager(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.departmentTreeList.adapter = departmentTreeAdapter
        binding.departmentTreeList.layoutManager = departmentTreeLayoutManager
        binding.list.layoutManager = listLayoutManager
        binding.list.adapter = remoteAdapter
        binding.search.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(text: Editable?) {
                // The Editable is assumed non-null, and its string both feeds searchText and picks
                // the mode. Example: typing "a" on either tab switches to SEARCH; deleting back to
                // "" returns to whichever tab is checked.
                text!!.run { toString() }.also {
                    searchText.value = it
                    if (it.isEmpty()) {
                        if (isRemoteSelected()) {
                            // Clearing the search on the remote tab collapses the trail to its
                            // root crumb and reloads the root before the remote list comes back.
                            departmentTreeAdapter.resize(1)
                            Publisher.getInstance().publish2GUI("GetRootDepartment", "")
                            switchToRemoteList()
                        } else if (isLocalSelected()) {
                            switchToLocalList()
                        }
                    } else {
                        switchToSearchList()
                    }
                }
            }

        })
        // Empty text sends nothing, because afterTextChanged handles the clearing. The request
        // that goes out depends on which tab is checked when the value is delivered.
        searchText.run {
            observe(viewLifecycleOwner) {
                if (it.isEmpty()) {
                    return@observe
                }
                if (isLocalSelected()) {
                    Publisher.getInstance().publish2GUI("SearchLocal", it)
                } else if (isRemoteSelected()) {
                    Publisher.getInstance().publish2GUI("SearchRemote", it)
                }
            }
        }

        // Switching tabs only changes the mode; any text in the search box is kept.
        binding.contactSelectArea.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                binding.remoteContact.id -> switchToRemoteList()
                binding.localContact.id -> switchToLocalList()
            }
        }

        // A new current department replaces the whole trail: it is cleared to zero, then the
        // department becomes its only crumb and its contents are loaded. A null value leaves the
        // trail empty.
        GlobalEventHandler.getInstance().departmentMutableLiveData.run {
            observe(viewLifecycleOwner) {
                departmentTreeAdapter.resize(0)
                if (it == null) {
                    return@observe
                }
                departmentTreeAdapter.append(it)
                loadContactInDepartment(it.id)
            }
        }

        // Each delivered bean replaces the subdepartment rows of the remote list.
        GlobalEventHandler.getInstance().departmentListBeanMutableLiveData.run {
            observe(viewLifecycleOwner) {
                departmentAdapter.list = it.departmentList
            }
        }

        // Each delivered bean replaces the user rows below the departments.
        GlobalEventHandler.getInstance().genericUserListBeanMutableLiveData.run {
            observe(viewLifecycleOwner) {
                remoteUserAdapter.list = it.genericUserList
            }
        }

        // Results fill searchAdapter only while the remote tab is checked, so remote results that
        // arrive after switching to the local tab are dropped.
        GlobalEventHandler.getInstance().searchRemoteList.observe(viewLifecycleOwner) {
            if (isRemoteSelected()) {
                searchAdapter.list = it.genericUserList
            }
        }

        // The local counterpart: results are dropped unless the local tab is checked.
        GlobalEventHandler.getInstance().searchLocalList.observe(viewLifecycleOwner) {
            if (isLocalSelected()) {
                searchAdapter.list = it.genericUserList
            }
        }

        // Recomputes isSelect for every user in all three lists against the shared selection, then
        // redraws each list in full. A member selected in one list therefore shows as checked in
        // any other list where contains matches it.
        selectedParticipantViewModel.selectedDataChange.observe(viewLifecycleOwner) {
            remoteUserAdapter.list.forEach { member ->
                member.isSelect = selectedParticipantViewModel.contains(member)
            }
            localAdapter.list.forEach { member ->
                member.isSelect = selectedParticipantViewModel.contains(member)
            }
            searchAdapter.list.forEach { member ->
                member.isSelect = selectedParticipantViewModel.contains(member)
            }
            remoteUserAdapter.notifyDataSetChanged()
            localAdapter.notifyDataSetChanged()
            searchAdapter.notifyDataSetChanged()
        }

        // The adapter is swapped only when it differs, so re-posting the same mode keeps the
        // current list. The department trail shows only in REMOTE, and the add and edit buttons
        // only in LOCAL.
        listType.observe(viewLifecycleOwner) {
            log.d("listType: ", it)
            when (it) {
                ListType.REMOTE -> {
                    if (binding.list.adapter != remoteAdapter) {
                        binding.list.adapter = remoteAdapter
                    }
                    binding.departmentIcon.visibility = View.VISIBLE
                    binding.departmentTreeList.visibility = View.VISIBLE
                    binding.ivLocal.visibility = View.GONE
                    binding.addContact.visibility = View.GONE
                    binding.editContact.visibility = View.GONE
                }
                ListType.LOCAL -> {
                    if (binding.list.adapter != localAdapter) {
                        binding.list.adapter = localAdapter
                    }
                    binding.departmentIcon.visibility = View.GONE
                    binding.departmentTreeList.visibility = View.GONE
                    binding.ivLocal.visibility = View.VISIBLE
                    binding.addContact.visibility = View.VISIBLE
                    binding.editContact.visibility = View.VISIBLE
                }
                ListType.SEARCH -> {
                    if (binding.list.adapter != searchAdapter) {
                        binding.list.adapter = searchAdapter
                    }
                    binding.departmentIcon.visibility = View.GONE
                    binding.departmentTreeList.visibility = View.GONE
                    binding.ivLocal.visibility = View.GONE
                    binding.addContact.visibility = View.GONE
                    binding.editContact.visibility = View.GONE
                }
                else -> throw IllegalStateException("No way to reach here")
            }
        }

        // Rebinds every local row so setData re-decides between checkbox and edit/delete controls;
        // the button text names the action that leaves the current state.
        editMode.observe(viewLifecycleOwner) {
            localAdapter.notifyItemRangeChanged(0, localAdapter.itemCount)
            if (it) {
                binding.editContact.setText(R.string.exit_edit)
            } else {
                binding.editContact.setText(R.string.edit)
            }
        }

        binding.editContact.setOnClickListener {
            // Toggles edit mode; the editMode observer then rebinds the local rows.
            editMode.value = !editMode.value!!
        }

        binding.addContact.setOnClickListener {
            // Opens the add dialog with empty name and number fields and fixed rate and protocol
            // strings; the result callback only logs success.
            AddContactsDialog.showDialog(requireActivity(), "", "", "1920kbps", "sip") {
                if (it) {
                    log.d("addContact")
                }
            }
        }

        binding.localContact.run {
            addSwitchRightFragmentListener(this)
        }

        binding.remoteContact.run {
            addSwitchLeftFragmentListener(this)
        }

        binding.search.run {
            filters = arrayOf(
                InputFilter.LengthFilter(SEARCH_TEXT_LENGTH_LIMIT)
            )
            setOnKeyListener { _, keyCode, event ->
                val code = DeviceDelegate.getKeyMapper().map(keyCode)
                if (event.action == KeyEvent.ACTION_UP) {
                    when (code) {
                        KeyEvent.KEYCODE_POUND -> {
                            MixUtils.getInstance().setValueConversion(KeyEvent.KEYCODE_POUND, this)
                        }
                        KeyEvent.KEYCODE_PERIOD -> {
                            MixUtils.getInstance().setValueConversion(KeyEvent.KEYCODE_PERIOD, this)
                        }
                    }
                }

                // With the cursor at the end of the text, DPAD_RIGHT moves to the right page
                // unless participants are selected. The key is consumed either way, so it never
                // moves focus out of the field.
                if (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.action == KeyEvent.ACTION_DOWN) {
                    if (selectionStart >= text.toString().length) {
                        if (!selectedParticipantViewModel.hasSelected()) {
                            switchPageViewModel.switchRight()
                        }
                        return@setOnKeyListener true
                    }

                }

                // DPAD_LEFT switches pages only with the cursor at 0 and no selection extent; a
                // selectionEnd of -1 also counts as no extent.
                if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.action == KeyEvent.ACTION_DOWN) {
                    if (selectionStart == 0 && (selectionEnd == 0 || selectionEnd == -1)) {
                        switchPageViewModel.switchLeft()
                        return@setOnKeyListener true
                    }

                }
                false
            }
        }

        // Consuming DPAD_DOWN keeps focus from moving down from the edit button; all other keys
        // pass through.
        binding.editContact.setOnKeyListener { _, _, event ->
            if (event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.action == KeyEvent.ACTION_DOWN) {
                return@setOnKeyListener true
            }
            false
        }

        // Same as the edit button: DPAD_DOWN is swallowed here.
        binding.addContact.setOnKeyListener { _, _, event ->
            if (event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.action == KeyEvent.ACTION_DOWN) {
                return@setOnKeyListener true
            }
            false
        }

        // Local rows follow every list the view model emits, both from update() in onResume and
        // from contact events.
        localContactViewModel.contactList.observe(viewLifecycleOwner) {
            log.d("local contact list updated, size: ", it.size)
            localAdapter.list = it
        }
    }

    /**
     * Each resume moves focus into the search box, requests the root department, the department
     * list, the terminal list and the local list by name, then refreshes local contacts and starts
     * listening for events.
     */
    override fun onResume() {
        super.onResume()

        binding.search.requestFocus()

        Publisher.getInstance().publish2GUI("GetRootDepartment", "")
        Publisher.getInstance().publish2GUI("GetDepartmentList", "")
        Publisher.getInstance().publish2GUI("GetTerminalList", "")

        Publisher.getInstance().publish2GUI("GetLocalList", "")

        localContactViewModel.update() // 刷新数据

        AsyncEvent.getInstance().addCallback(eventCallback) // 监听事件

    }

    override fun onPause() {
        super.onPause()
        AsyncEvent.getInstance().removeCallback(eventCallback) // 移除事件监听
    }

    /**
     * Showing a hidden fragment does not run onResume, so focus is restored to the search box
     * here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            binding.search.requestFocus()
        }
    }

    /**
     * Asks the remote view model for the child departments of id, scoped by the client id, and for
     * the terminals in that department.
     */
    private fun loadContactInDepartment(id: Int) {
        log.i("loadContactInDepartment", ", id: ", id)
        remoteContactViewModel.updateDepartmentList(ParadiseConfig.getClientId(), id)
        remoteContactViewModel.updateTerminalList(id)
    }

    inner class DepartmentTreeAdapter(context: Context) : DataListAdapter<ListItemContactDirectoryBinding, DepartmentTreeViewHolder, Department>(context) {
        override fun createHolder(binding: ListItemContactDirectoryBinding): DepartmentTreeViewHolder {
            return DepartmentTreeViewHolder(binding)
        }

        /**
         * Adds a crumb at the end and notifies only that single insert.
         */
        fun append(department: Department) {
            list.add(department)
            notifyItemInserted(list.size-1)
        }

        /**
         * Truncates the trail to its first size entries by repeatedly removing at index size.
         * Example: with 4 crumbs, resize(2) removes two items and notifies 2 items removed
         * starting at position 2.
         */
        fun resize(size: Int) {
            val oldSize = list.size
            while (size < list.size) {
                list.removeAt(size)
            }
            notifyItemRangeRemoved(size, oldSize-size)
        }
    }

    inner class DepartmentTreeViewHolder(binding: ListItemContactDirectoryBinding): DataListAdapter.DataViewHolder<ListItemContactDirectoryBinding, Department>(binding) {
        init {
            // Clicking a crumb drops every crumb after it and requests that department's contents.
            // Example: clicking position 1 of 4 calls resize(2), keeping crumbs 0 and 1.
            // NO_POSITION skips clicks on a row that is being removed.
            binding.departmentName.setOnClickListener {
                val me = data!!
                var pos = absoluteAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    pos +=1
                    departmentTreeAdapter.resize(pos)
                    Publisher.getInstance().publish2GUI("UpdateContactInDepartment", me.id.toString())
                }
            }
        }

        override fun setData(data: Department) {
            super.setData(data)
            binding.departmentName.text = data.name
        }
    }

    inner class DepartmentAdapter(context: Context) : DataListAdapter<ListItemDepartmentBinding, DepartmentViewHolder, Department>(context) {
        override fun createHolder(binding: ListItemDepartmentBinding): DepartmentViewHolder {
            return DepartmentViewHolder(binding)
        }
    }

    inner class DepartmentViewHolder(binding: ListItemDepartmentBinding): DataListAdapter.DataViewHolder<ListItemDepartmentBinding, Department>(binding) {
        init {
            // Entering a subdepartment pushes it onto the trail and requests its contents; the
            // trail is truncated again only through a crumb click or a new current department.
            binding.root.setOnClickListener {
                val me = data!!
                departmentTreeAdapter.append(me)
                Publisher.getInstance().publish2GUI("UpdateContactInDepartment", me.id.toString())
            }
            // From a department row, DPAD_RIGHT moves to the right page only when nothing is
            // selected; otherwise the key passes on.
            binding.root.setOnKeyListener { _, _, event ->
                if (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.action == KeyEvent.ACTION_DOWN) {
                    if (!selectedParticipantViewModel.hasSelected())  {
                        switchPageViewModel.switchRight()
                        return@setOnKeyListener true
                    }

                }

                if (event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.action == KeyEvent.ACTION_DOWN) {
                    //终端的最后一个条目onKey下键时响应不处理
                    val me = absoluteAdapterPosition
                    val size = remoteAdapter.itemCount - 1
                    if (me == size) {
                        return@setOnKeyListener true
                    }
                }

                false
            }
        }

        override fun setData(data: Department) {
            super.setData(data)
            binding.name.text = data.name
        }
    }

    open inner class UserViewHolder(binding: ParadiseListItemUserBinding): DataListAdapter.DataViewHolder<ParadiseListItemUserBinding, GenericUserData>(binding) {
        init {
            // Checking adds the user to the shared selection and unchecking removes it by id.
            // isSelect is set to match, so rebinding the row keeps the box state.
            binding.select.setOnCheckedChangeListener { _, isChecked ->
                val me = data!!
                if (isChecked) {
                    selectedParticipantViewModel.add(me)
                    me.isSelect = true
                } else {
                    selectedParticipantViewModel.remove(me.id)
                    me.isSelect = false
                }
            }

            // Focus on any of the row's controls marks the whole row as selected, so the row
            // highlights as a unit.
            binding.edit.setOnFocusChangeListener { _, hasFocus ->
                binding.root.isSelected = hasFocus
            }
            binding.delete.setOnFocusChangeListener { _, hasFocus ->
                binding.root.isSelected = hasFocus
            }
            binding.select.setOnFocusChangeListener { _, hasFocus ->
                binding.root.isSelected = hasFocus
            }

            // Clicking the row toggles the checkbox through performClick, which in turn runs the
            // checked-change listener above.
            binding.root.setOnClickListener {
                binding.select.performClick()
            }

            binding.root.setOnKeyListener { _, _, event ->
                if (event.keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    event.action
                }
                false
            }

            binding.root.setOnFocusChangeListener { v, hasFocus ->
                binding.name.isSelected = hasFocus
                binding.mobile.isSelected = hasFocus
            }
        }

        override fun setData(data: GenericUserData) {
            super.setData(data)
            binding.name.text = data.name
            binding.mobile.text = data.number
            binding.select.isChecked = data.isSelect
            // Paradise users never show edit or delete, even in edit mode; other users show them
            // only in edit mode, in place of the checkbox.
            if (data.isParadise || !editMode.value!!)  {
                binding.edit.visibility = View.GONE
                binding.delete.visibility = View.GONE
                binding.select.visibility = View.VISIBLE
            } else {
                binding.edit.visibility = View.VISIBLE
                binding.delete.visibility = View.VISIBLE
                binding.select.visibility = View.GONE
                // This listener is attached only when the edit controls are shown. From delete,
                // DPAD_RIGHT moves to the right page when nothing is selected.
                binding.delete.setOnKeyListener { _, _, event ->
                    if (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.action == KeyEvent.ACTION_DOWN) {
                        if (!selectedParticipantViewModel.hasSelected())  {
                            switchPageViewModel.switchRight()
                            return@setOnKeyListener true
                        }

                    }
                    false
                }
                binding.edit.setOnClickListener {
                    // Passes the row's current id, name and number, with the same fixed rate and
                    // protocol strings the add dialog uses.
                    EditContactsDialog.showDialog(requireActivity(), data.id, data.name, data.number, "1920kbps", "sip") {
                        if (it) {
                            log.d("edit")
                        }
                    }
                }
                binding.delete.setOnClickListener {
                    // The delete dialog identifies the contact by id alone.
                    DelContactsDialog.showDialog(requireActivity(), data.id) {
                        if (it) {
                            log.d("delete")
                        }
                    }
                }
            }
        }
    }

    /**
     * One adapter type serves the remote, local and search lists. Which controls a row shows
     * depends only on data.isParadise and editMode, not on the list it is in.
     */
    inner class UserAdapter(c: Context) : DataListAdapter<ParadiseListItemUserBinding, UserViewHolder, GenericUserData>(c) {
        public val context = c
        override fun createHolder(binding: ParadiseListItemUserBinding): UserViewHolder {
            return UserViewHolder(binding)
        }
    }

    /**
     * The tab state is read from the radio button itself rather than from listType, so it stays
     * correct while SEARCH is showing.
     */
    private fun isRemoteSelected(): Boolean {
        return binding.remoteContact.isChecked
    }

    private fun isLocalSelected(): Boolean {
        return binding.localContact.isChecked
    }

    /**
     * With postValue, several switches made before delivery collapse into the last one. For
     * example, clearing the search and then changing tabs shows only the final mode.
     */
    private fun switchToRemoteList() {
        listType.postValue(ListType.REMOTE)
    }

    private fun switchToLocalList() {
        listType.postValue(ListType.LOCAL)
    }

    private fun switchToSearchList() {
        listType.postValue(ListType.SEARCH)
    }
}
