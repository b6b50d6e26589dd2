/*
 * Shows a contact picker with three interchangeable lists in one RecyclerView: a remote list of
 * sub-departments followed by their users under a horizontal breadcrumb of departments, a local
 * contact list, and search results. The listType LiveData decides which adapter is attached and
 * whether the breadcrumb area is visible. Typing in the search box switches to the search list,
 * and the searchText observer sends the request; an empty box resets to the root department. Data
 * arrives through GlobalEventHandler and view-model LiveData observers, and requests go out as
 * named Publisher messages. Checked users are collected in SelectedParticipantViewModel, the add
 * button sends their IDs as a JSON invite, and D-pad listeners steer focus between breadcrumb,
 * list and the page to the right.
 */
package cn.com.garvozo.gui.ui.conference.control.paradiseControl

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.garvozo.c9gui.databinding.FragmentMainContactParadiseBinding
import cn.com.garvozo.c9gui.databinding.ListItemContactDirectoryBinding
import cn.com.garvozo.c9gui.databinding.ListItemDepartmentBinding
import cn.com.garvozo.c9gui.databinding.ParadiseListItemUserBinding
import cn.com.garvozo.c9gui.global.GlobalEventHandler
import cn.com.garvozo.c9gui.global.paradise.ContactFocusViewModel
import cn.com.garvozo.c9gui.global.paradise.SelectedParticipantViewModel
import cn.com.garvozo.c9gui.global.paradise.bean.DepartmentListBean
import cn.com.garvozo.c9gui.global.paradise.bean.GenericUserData
import cn.com.garvozo.c9gui.global.paradise.bean.GenericUserListBean
import cn.com.garvozo.c9gui.global.paradise.bean.ParticipantInfoIDListBean
import cn.com.garvozo.c9gui.global.viewmodel.RemoteContactViewModel
import cn.com.garvozo.c9gui.legacy.guard.Publisher
import cn.com.garvozo.c9gui.legacy.utils.MixUtils
import cn.com.garvozo.gui.fragment.data.DebounceLiveData
import cn.com.garvozo.c9gui.ui.adapter.DataListAdapter
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.LocalContactListViewModelV2
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.RightSlotFragmentViewModel
import cn.com.garvozo.c9gui.ui.main.MainBaseFragment
import cn.com.garvozo.c9gui.view.DelContactsDialog
import cn.com.garvozo.gui.view.EditContactsDialog
import com.google.gson.Gson
import com.zalmezo.gui.sdk.device.DeviceDelegate
import com.zalmezo.paradise.ParadiseConfig
import com.zalmezo.paradise.data.contact.Department

/**
 * Adapters and view holders are inner classes so their listeners can reach this fragment's view
 * models, editMode and the other adapters; those lateinit fields must be set in onAttach before
 * any holder is created.
 */
class ContactFragmentParadise : MainBaseFragment<FragmentMainContactParadiseBinding>() {

    companion object {
        /**
         * Maximum characters accepted by the search box, enforced with an InputFilter.LengthFilter
         * in onViewCreated.
         */
        const val SEARCH_TEXT_LENGTH_LIMIT = 15
    }

    private lateinit var localContactViewModel : LocalContactListViewModelV2
    private lateinit var remoteContactViewModel: RemoteContactViewModel

    /**
     * Nullable, unlike the other view models, and taken from the activity scope in onCreate; the
     * back button reaches it with a safe call.
     */
    private var rightSlotFragmentViewModel: RightSlotFragmentViewModel? = null
    private lateinit var selectedParticipantViewModel: SelectedParticipantViewModel
    private lateinit var contactFocusViewModel: ContactFocusViewModel
    private lateinit var localAdapter: UserAdapter
    private lateinit var searchAdapter: UserAdapter
    private lateinit var remoteUserAdapter: UserAdapter
    private lateinit var departmentAdapter: DepartmentAdapter
    private lateinit var departmentTreeAdapter: DepartmentTreeAdapter
    /**
     * Remote list made of department rows followed by user rows; positions run across both child
     * adapters, which is why DepartmentViewHolder compares its position with this adapter's total
     * count.
     */
    private lateinit var remoteAdapter: ConcatAdapter

    /**
     * Kept as a field so the focus helpers can look up breadcrumb item views by position.
     */
    private lateinit var departmentTreeLayoutManager: LinearLayoutManager
    private lateinit var listLayoutManager: LinearLayoutManager
    enum class ListType {
        REMOTE,
        LOCAL,
        SEARCH
    }

    /**
     * Chooses which adapter binding.list shows; starts as REMOTE to match the adapter attached in
     * onViewCreated.
     */
    private val listType: MutableLiveData<ListType> = MutableLiveData(ListType.REMOTE)

    /**
     * When true, non-Paradise users show edit and delete buttons instead of the checkbox;
     * UserViewHolder.setData reads it with !!, so it must never hold null.
     */
    private val editMode = MutableLiveData(false)

    private fun isLocalSelected(): Boolean {
        return false
    }

    private fun isRemoteSelected(): Boolean {
        return true
    }

    /**
     * Serialises the invite bean for the InviteTerminal message.
     */
    private val gson = Gson()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Using the activity's provider gives the same instance that other fragments of the
        // hosting activity get.
        rightSlotFragmentViewModel = ViewModelProvider(requireActivity()).get(RightSlotFragmentViewModel::class.java)
    }

    /**
     * View models and adapters are created here rather than in onViewCreated, so they exist before
     * any view holder listener can run and are reused when the view is recreated.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        remoteContactViewModel = viewModelProvider[RemoteContactViewModel::class.java]
        localContactViewModel = viewModelProvider[LocalContactListViewModelV2::class.java]
        selectedParticipantViewModel = viewModelProvider[SelectedParticipantViewModel::class.java]
        contactFocusViewModel = viewModelProvider[ContactFocusViewModel::class.java]
        departmentTreeAdapter = DepartmentTreeAdapter(context)
        departmentAdapter = DepartmentAdapter(context)
        remoteUserAdapter = UserAdapter(context)
        // Department rows come first, then users, so position 0 of the remote list is the first
        // sub-department whenever any exist.
        remoteAdapter = ConcatAdapter(departmentAdapter, remoteUserAdapter)
        localAdapter = UserAdapter(context)
        searchAdapter = UserAdapter(context)

        // Horizontal so the department path reads left to right as a breadcrumb.
        departmentTreeLayoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        listLayoutManager = LinearLayoutManager(context)
    }

    /**
     * Breadcrumb entry; clicking it trims the path back to this entry and requests that
     * department's contacts.
     */
    inner class DepartmentTreeViewHolder(binding: ListItemContactDirectoryBinding) : DataListAdapter.DataViewHolder<ListItemContactDirectoryBinding, Department>(binding) {

        init {
            binding.departmentName.setOnClickListener {
                // data is set by setData before the row can be clicked, hence the !!.
                val department = data!!
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // Keeps entries 0..position. For example, with the path [root, A, B], clicking
                    // A (position 1) calls resize(2) and drops B.
                    departmentTreeAdapter.resize(position + 1)
                    // Named request carrying the department ID as its text payload.
                    Publisher.getInstance().publish2GUI("UpdateContactInDepartment", department.id.toString())
                }
            }

            // Focus on a breadcrumb entry scrolls the remote list to its top, so the first row is
            // in view before focus moves down.
            binding.departmentName.setOnFocusChangeListener { _, hasFocus: Boolean ->
                if (hasFocus) {
                    focusFirstItemInRemoteContactList()
                }
            }
        }

        override fun setData(data: Department) {
            super.setData(data)
            binding.departmentName.text = data.name

        }

    }

    inner class DepartmentTreeAdapter(context: Context) : DataListAdapter<ListItemContactDirectoryBinding, DepartmentTreeViewHolder, Department>(context) {

        override fun onBindViewHolder(holder: DepartmentTreeViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            // Set again on every bind so it captures the current position; it consumes DPAD_DOWN
            // on the last entry for both key actions, and all other keys fall through.
            holder.binding.root.setOnKeyListener { _, keyCode: Int, _ ->
                position == list.size - 1 && keyCode == KeyEvent.KEYCODE_DPAD_DOWN
            }
        }

        override fun createHolder(binding: ListItemContactDirectoryBinding): DepartmentTreeViewHolder {
            return DepartmentTreeViewHolder(binding)
        }

        /**
         * Pushes a department onto the end of the breadcrumb when a sub-department is opened.
         */
        fun append(department: Department) {
            list.add(department)
            notifyItemInserted(list.size - 1)
        }

        /**
         * Removes entries from index size until the list is that long, then reports the removed
         * range. For example, 4 entries and resize(1) remove indices 1..3 and notify 3 items
         * removed from position 1.
         */
        fun resize(size: Int) {
            val n = list.size
            while (size < list.size) {
                list.removeAt(size)
            }
            notifyItemRangeRemoved(size, n - size)
        }

    }

    /**
     * Sub-department row in the remote list; clicking it descends into that department.
     */
    inner class DepartmentViewHolder(binding: ListItemDepartmentBinding) : DataListAdapter.DataViewHolder<ListItemDepartmentBinding, Department>(binding) {

        init {
            binding.root.setOnClickListener {
                val department = data!!
                // The breadcrumb is extended before the request goes out, so the path already
                // shows the clicked department.
                departmentTreeAdapter.append(department)
                Publisher.getInstance().publish2GUI("UpdateContactInDepartment", department.id.toString())
            }

            // Reads event.keyCode rather than the listener's key argument; only ACTION_DOWN is
            // acted on, and unhandled keys return false so the default focus search runs.
            binding.root.setOnKeyListener { _, _, event ->
                val keyCode = event.keyCode
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        // Right moves to the page on the right only while nothing is selected;
                        // with a selection the key falls through to normal focus handling.
                        if (!selectedParticipantViewModel.hasSelected()) {
                            switchPageViewModel.switchRight()
                            return@setOnKeyListener true
                        }
                    }
                }

                if (event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        val position = absoluteAdapterPosition
                        // Consumes down on the last row of the combined remote list, so focus
                        // cannot leave the list at the bottom.
                        if (position == remoteAdapter.itemCount - 1) {
                            return@setOnKeyListener true
                        }
                    }
                }

                if (event.keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        val position = absoluteAdapterPosition
                        if (position == 0) {
                            // Up on the first row jumps to the first breadcrumb entry instead of
                            // the default focus search.
                            focusFirstItemInDepartmentTreeList()
                            return@setOnKeyListener true
                        }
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

    inner class DepartmentAdapter(context: Context) : DataListAdapter<ListItemDepartmentBinding, DepartmentViewHolder, Department>(context) {
        override fun createHolder(binding: ListItemDepartmentBinding): DepartmentViewHolder {
            return DepartmentViewHolder(binding)
        }
    }

    /**
     * Row for one user, shared by the remote, local and search adapters; its checkbox mirrors
     * membership in selectedParticipantViewModel.
     */
    open inner class UserViewHolder (binding: ParadiseListItemUserBinding) : DataListAdapter.DataViewHolder<ParadiseListItemUserBinding, GenericUserData>(binding) {


        init {
            // Checking adds the whole user object, and unchecking removes it by ID. setData
            // assigns isChecked while this listener is in place, so a bind that flips the box also
            // calls add or remove, matching what contains reported.
            binding.select.setOnCheckedChangeListener { _, isChecked ->
                val data = data!!
                if (isChecked) {
                    selectedParticipantViewModel.add(data)
                } else {
                    selectedParticipantViewModel.remove(data.id)
                }
            }

            // Highlights the whole row while any of its inner controls has focus.
            binding.edit.setOnFocusChangeListener { _, hasFocus ->
                binding.root.isSelected = hasFocus
            }
            binding.delete.setOnFocusChangeListener { _, hasFocus ->
                binding.root.isSelected = hasFocus
            }

            binding.select.setOnFocusChangeListener { _, hasFocus ->
                binding.root.isSelected = hasFocus
            }

            binding.root.setOnClickListener {
                // A row click toggles the checkbox, so it goes through the same add/remove
                // listener.
                binding.select.performClick()
            }

            binding.root.setOnKeyListener { _, _, event ->
                if (event.keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                    }
                }
                false
            }

            binding.root.setOnFocusChangeListener { _, hasFocus: Boolean ->
                binding.name.isSelected = hasFocus
                binding.mobile.isSelected = hasFocus
            }
        }

        /**
         * Runs on every bind, so visibility and the edit/delete listeners are reset each time for
         * a recycled holder.
         */
        override fun setData(data: GenericUserData) {
            super.setData(data)
            binding.name.text = data.name
            binding.mobile.text = data.number
            binding.select.isChecked = selectedParticipantViewModel.contains(data)
            // Paradise users, and every user outside edit mode, show only the checkbox. For
            // example, a non-Paradise user with editMode true gets edit and delete instead.
            if (data.isParadise || !editMode.value!!) {
                binding.edit.visibility = View.GONE
                binding.delete.visibility = View.GONE
                binding.select.visibility = View.VISIBLE
            } else {
                binding.edit.visibility = View.VISIBLE
                binding.delete.visibility = View.VISIBLE
                binding.select.visibility = View.GONE
                // Same right-key rule as department rows: the key leaves for the right page only
                // while nothing is selected.
                binding.delete.setOnKeyListener { _, _, event ->
                    if (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        if (event.action == KeyEvent.ACTION_DOWN) {
                            if (!selectedParticipantViewModel.hasSelected()) {
                                switchPageViewModel.switchRight()
                                return@setOnKeyListener true
                            }
                        }
                    }
                    false
                }

                binding.edit.setOnClickListener {

                    // Opens the editor with the user's current fields plus two fixed strings; on
                    // success the row is redrawn and the local list is refreshed through the view
                    // model.
                    EditContactsDialog.showDialog(requireActivity(), data.id, data.name, data.number, "1920kbps", "sip") { ok ->
                        if (ok) {
                            bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
                            localContactViewModel.update()
                        }
                    }
                }

                binding.delete.setOnClickListener {
                    // After a confirmed delete, the row removal is animated at once and the local
                    // list is refreshed through the view model.
                    DelContactsDialog.showDialog(requireActivity(), data.id) { ok ->
                        if (ok) {
                            bindingAdapter?.notifyItemRemoved(bindingAdapterPosition)
                            localContactViewModel.update()

                        }
                    }
                }
            }
        }
    }

    inner class UserAdapter(val context: Context) : DataListAdapter<ParadiseListItemUserBinding, UserViewHolder, GenericUserData>(context) {

        override fun createHolder(binding: ParadiseListItemUserBinding): UserViewHolder {
            return UserViewHolder(binding)
        }
    }

    /**
     * Each afterTextChanged writes the full text here; the observer below sends it as a search
     * request.
     */
    private val searchText = DebounceLiveData<String>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.departmentTreeList.adapter = departmentTreeAdapter
        binding.departmentTreeList.layoutManager = departmentTreeLayoutManager
        binding.list.layoutManager = listLayoutManager
        // The remote adapter is attached up front to match the REMOTE start value of listType.
        binding.list.adapter = remoteAdapter

        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // An empty box resets to the remote root: the breadcrumb is trimmed to its first
                // entry, the root is requested again and the remote list is shown. Any text
                // switches to the search list at once, while the searchText observer sends the
                // request.
                val text = s!!.toString()
                searchText.value = text
                if (text.isEmpty()) {
                    when {
                        isRemoteSelected() -> {
                            departmentTreeAdapter.resize(1)
                            Publisher.getInstance().publish2GUI("GetRootDepartment", "")
                            switchToRemoteList()
                        }
                        isLocalSelected() -> {
                            switchToLocalList()
                        }
                    }
                } else {
                    switchToSearchList()
                }
            }
        })
        searchText.observe(viewLifecycleOwner) { text ->
            if (text.isEmpty()) {
                return@observe
            }
            when {
                isLocalSelected() -> {
                    Publisher.getInstance().publish2GUI("SearchLocal", text)
                }
                isRemoteSelected() -> {
                    Publisher.getInstance().publish2GUI("SearchRemote", text)
                }
            }
        }

        GlobalEventHandler.getInstance().departmentMutableLiveData.observe(viewLifecycleOwner) { department: Department? ->
            if (department == null) {
                return@observe
            }
            // A non-null department replaces the whole breadcrumb with itself, then its
            // sub-departments and users are loaded through remoteContactViewModel.
            departmentTreeAdapter.resize(0)
            departmentTreeAdapter.append(department)
            loadContactInDepartment(department.id)
        }
        // Replaces the department rows at the top of the remote list.
        GlobalEventHandler.getInstance().departmentListBeanMutableLiveData.observe(viewLifecycleOwner) { bean: DepartmentListBean -> // 接收 Department List
            departmentAdapter.setList(bean.departmentList)
        }
        GlobalEventHandler.getInstance().genericUserListBeanMutableLiveData.observe(viewLifecycleOwner) { bean: GenericUserListBean -> // 接收 GenericUser List
            remoteUserAdapter.setList(bean.genericUserList)
        }

        GlobalEventHandler.getInstance().localList.observe(viewLifecycleOwner) { bean: GenericUserListBean -> // 接收 GenericUser List
            localAdapter.setList(bean.genericUserList)
        }
        // Results are applied only while that search mode is active, so late results of the other
        // kind cannot overwrite searchAdapter.
        GlobalEventHandler.getInstance().searchRemoteList.observe(viewLifecycleOwner) { bean: GenericUserListBean -> // 接收 GenericUser List
            if (isRemoteSelected()) {
                searchAdapter.setList(bean.genericUserList)
            }
        }
        GlobalEventHandler.getInstance().searchLocalList.observe(viewLifecycleOwner) { bean: GenericUserListBean -> // 接收 GenericUser List
            if (isLocalSelected()) {
                searchAdapter.setList(bean.genericUserList)
            }
        }

        // Fills the same localAdapter as the localList observer above, so whichever delivers last
        // decides what is shown.
        localContactViewModel.contactList.observe(viewLifecycleOwner) { contactList: List<GenericUserData> ->
            log.d("local contact list updated, size: ", contactList.size)
            localAdapter.setList(contactList)
        }

        listType.observe(viewLifecycleOwner) { type ->
            log.d("listType: ", type)
            // The adapter is swapped only when it differs, because setting the same adapter again
            // would discard every bound view and the scroll position. The breadcrumb area is shown
            // only for the remote list.
            when (type) {
                ListType.REMOTE -> {
                    if (binding.list.adapter != remoteAdapter) {
                        binding.list.adapter = remoteAdapter
                    }
                    binding.departmentTreeArea.visibility = View.VISIBLE
                }
                ListType.LOCAL -> {
                    if (binding.list.adapter != localAdapter) {
                        binding.list.adapter = localAdapter
                    }
                    binding.departmentTreeArea.visibility = View.GONE
                }
                ListType.SEARCH -> {
                    if (binding.list.adapter != searchAdapter) {
                        binding.list.adapter = searchAdapter
                    }
                    binding.departmentTreeArea.visibility = View.GONE
                }
                else -> throw IllegalStateException("No way to reach here")
            }
        }

        binding.btBack.setOnClickListener {
            // Hides the right slot by posting HIDE to the activity-scoped view model.
            rightSlotFragmentViewModel?.index?.postValue(RightSlotFragmentViewModel.Index.HIDE)
        }

        binding.btAdd.setOnClickListener {
            // Collects only the keys of the selection map, which are the participant IDs; a null
            // map sends an empty list.
            val list = ArrayList<String>()
            selectedParticipantViewModel.map.value?.entries?.forEach {
                list.add(it.key)
            }
            val bean = ParticipantInfoIDListBean(list)

            Publisher.getInstance().publish2GUI("InviteTerminal", gson.toJson(bean))
            // The selection is cleared after publishing, and the whole current list is rebound so
            // every checkbox shows unchecked.
            selectedParticipantViewModel.removeAll()
            binding.list.adapter?.notifyDataSetChanged()
        }

        binding.search.apply {
            filters = arrayOf(InputFilter.LengthFilter(SEARCH_TEXT_LENGTH_LIMIT))

            // Key codes are first mapped through the device key mapper. On key-up, the mapped
            // pound and period keys are passed to MixUtils together with the field.
            setOnKeyListener { _, keyCode, event ->

                val keyMapper = DeviceDelegate.getKeyMapper()
                val mappedKey = keyMapper.map(keyCode)
                val isUp = event.action == KeyEvent.ACTION_UP

                if (isUp) {
                    when(mappedKey) {
                        KeyEvent.KEYCODE_POUND -> {
                            MixUtils.getInstance().setValueConversion(KeyEvent.KEYCODE_POUND,binding.search)
                        }
                        KeyEvent.KEYCODE_PERIOD -> {
                            MixUtils.getInstance().setValueConversion(KeyEvent.KEYCODE_PERIOD,binding.search)
                        }
                    }
                }

                if (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        // Right-arrow leaves the field only when the caret is at the end of the
                        // text. With nothing selected it switches page; otherwise focus moves to
                        // conference creation. Otherwise the key is left for the caret to move.
                        if (binding.search.selectionStart >= binding.search.text.toString().length) {
                            if (!selectedParticipantViewModel.hasSelected()) {
                                switchPageViewModel.switchRight()
                            } else {
                                contactFocusViewModel.focusCreateConference()
                            }
                            return@setOnKeyListener true
                        }
                    }
                }
                return@setOnKeyListener false
            }


        }

    }

    override fun onResume() {
        super.onResume()
        // Every resume focuses the search box and requests the root, the department list, the
        // terminal list and the local list again.
        binding.search.requestFocus()
        Publisher.getInstance().publish2GUI("GetRootDepartment", "")
        Publisher.getInstance().publish2GUI("GetDepartmentList", "")
        Publisher.getInstance().publish2GUI("GetTerminalList", "")
        Publisher.getInstance().publish2GUI("GetLocalList", "")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing a hidden fragment does not call onResume, so focus is restored here as well.
        if (!hidden) {
            binding.search.requestFocus()
        }
    }

    private fun focusFirstItemInDepartmentTreeList() {
        log.d("focusFirstItemInDepartmentTreeList")
        val position = 0
        // findViewByPosition returns null when the first entry is not laid out, and focus then
        // stays where it is.
        val view = departmentTreeLayoutManager.findViewByPosition(position)
        view?.requestFocus()
    }

    private fun focusLastItemInDepartmentTreeList() {
        log.d("focusLastItemInDepartmentTreeList")
        val position = departmentTreeAdapter.itemCount - 1
        val view = departmentTreeLayoutManager.findViewByPosition(position)
        if (view != null) {
            view.requestFocus()
            binding.departmentTreeList.smoothScrollToPosition(position)
        } else {
            binding.departmentTreeList.requestFocus()
        }
    }

    /**
     * Only scrolls the list; it does not move focus.
     */
    private fun focusFirstItemInRemoteContactList() {
        if (listType.value == ListType.REMOTE) {
            binding.list.scrollToPosition(0)
        }
    }

    private fun focusFirstItemInLocalContactList() {
        if (listType.value == ListType.LOCAL) {
            binding.list.scrollToPosition(0)
            val holder = binding.list.findViewHolderForAdapterPosition(0) as UserViewHolder
            if (editMode.value == true) {
                holder.binding.edit.requestFocus()
            } else {
                holder.binding.select.requestFocus()
            }
        }
    }

    /**
     * Requests the sub-departments of id, together with the client ID, and the users of that
     * department.
     */
    private fun loadContactInDepartment(id: Int) {
        log.i("loadContactInDepartment", ", id: ", id)
        remoteContactViewModel.updateDepartmentList(ParadiseConfig.getClientId(), id)
        remoteContactViewModel.updateTerminalList(id)
    }

    /**
     * postValue delivers on the main thread later, so the adapter swap happens after the current
     * event. If several posts arrive before that, only the last one is kept.
     */
    private fun switchToLocalList() {
        listType.postValue(ListType.LOCAL)
    }

    private fun switchToRemoteList() {
        listType.postValue(ListType.REMOTE)
    }

    private fun switchToSearchList() {
        listType.postValue(ListType.SEARCH)
    }

}
