/*
 * Shows the participants chosen so far as a checkable list and lets the user mark rows to cancel.
 * The selected-participant view model supplies the title count and a map whose values fill the
 * adapter. Row ticks go into the cancel-select view model, and its change signal makes every row
 * re-read its flag from it. Each time the fragment is shown again, the cancel set is cleared, the
 * list is reloaded from the participant view model and the focus view model's
 * focusCreateConference is called.
 */
package cn.com.garvozo.c9gui.ui.main

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import cn.com.garvozo.c9gui.R
import cn.com.garvozo.c9gui.databinding.FragmentMainContactSelectedBinding
import cn.com.garvozo.c9gui.databinding.ListItemUserBinding
import cn.com.garvozo.c9gui.global.paradise.CancelSelectViewModel
import cn.com.garvozo.c9gui.global.paradise.ContactFocusViewModel
import cn.com.garvozo.c9gui.global.paradise.SelectedParticipantViewModel
import cn.com.garvozo.c9gui.global.paradise.bean.GenericUserData
import cn.com.garvozo.c9gui.ui.adapter.DataListAdapter
import cn.com.garvozo.c9gui.ui.base.BaseFragment

class ContactSelectedFragment : BaseFragment<FragmentMainContactSelectedBinding>() {

    private lateinit var cancelSelectViewModel: CancelSelectViewModel
    private lateinit var selectedParticipantViewModel: SelectedParticipantViewModel
    private lateinit var selectedAdapter: SelectedAdapter
    private lateinit var contactFocusViewModel: ContactFocusViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // View models and adapter are created in onAttach, so they already exist when
        // onViewCreated registers observers and when onHiddenChanged runs.
        cancelSelectViewModel = viewModelProvider.get(CancelSelectViewModel::class.java)
        selectedParticipantViewModel = viewModelProvider.get(SelectedParticipantViewModel::class.java)
        selectedAdapter = SelectedAdapter(context)
        contactFocusViewModel = viewModelProvider.get(ContactFocusViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.selectedList.adapter = selectedAdapter
        selectedParticipantViewModel.count.observe(viewLifecycleOwner) {
            binding.title.text =
                getString(R.string.main_contact_selected_participant_template, it)
        }
        selectedParticipantViewModel.map.observe(viewLifecycleOwner) {
            // A new ArrayList copy of the map values replaces the list, so row order follows the
            // map's iteration order.
            selectedAdapter.list = ArrayList(it.values)
            selectedAdapter.notifyDataSetChanged()
        }
        cancelSelectViewModel.cancelSelectChange.observe(viewLifecycleOwner) {
            // Every row's flag is rebuilt from the cancel set rather than applying just the one
            // change, so rows toggled by other paths stay in step too.
            selectedAdapter.list.forEach { data ->
                data.isSelectSelected = cancelSelectViewModel.contains(data.id)
            }
            selectedAdapter.notifyDataSetChanged()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Clearing first means a reshown list starts with nothing marked for cancel.
            cancelSelectViewModel.removeAll()
            selectedAdapter.list = ArrayList(selectedParticipantViewModel.list)
            contactFocusViewModel.focusCreateConference()
        }
    }

    /**
     * Inner classes, so the holders can reach the fragment's cancel-select view model.
     */
    inner class SelectedAdapter(context: Context) :
        DataListAdapter<ListItemUserBinding, SelectedViewHolder, GenericUserData>(context) {
        override fun createHolder(binding: ListItemUserBinding): SelectedViewHolder {
            return SelectedViewHolder(binding)
        }
    }

    inner class SelectedViewHolder(binding: ListItemUserBinding) :
        DataListAdapter.DataViewHolder<ListItemUserBinding, GenericUserData>(binding) {

        init {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.select.isFocusable = false
            }
            binding.volte.visibility = View.GONE

            // Clicking the row flips the checkbox, and the checkbox listener below also fires on
            // that change, so the cancel set and flag are updated through both paths.
            binding.root.setOnClickListener {
                // data is set by setData before a row is shown; a click on an unbound holder would
                // throw here.
                data!!.let {
                    binding.select.isChecked = !binding.select.isChecked
                    if (binding.select.isChecked) {
                        cancelSelectViewModel.add(it.id)
                        data!!.isSelectSelected = true
                    } else {
                        cancelSelectViewModel.remove(it.id)
                        data!!.isSelectSelected = false
                    }
                }

            }
            // This also fires when setData changes isChecked, which writes the bound row's flag
            // back into the cancel set; super.setData runs first, so data already points at the
            // new item.
            binding.select.setOnCheckedChangeListener { buttonView, isChecked ->
                data!!.let {
                    if (isChecked) {
                        cancelSelectViewModel.add(it.id)
                        data!!.isSelectSelected = true
                    } else {
                        cancelSelectViewModel.remove(it.id)
                        data!!.isSelectSelected = false
                    }
                }
            }
            // Row focus is mirrored into the selected state of both text views.
            binding.root.setOnFocusChangeListener { v, hasFocus ->
                binding.name.isSelected = hasFocus
                binding.mobile.isSelected = hasFocus
            }
        }

        override fun setData(data: GenericUserData) {
            super.setData(data)
            binding.name.text = data.name
            binding.mobile.text = data.number
            binding.select.isChecked = data.isSelectSelected
        }
    }

}
