/*
 * Hosts two child fragments in one slot, a contact list and a selected-participants list, and
 * shows one of them according to SwitchPageViewModel.contactDisplayStatus. The buttons only change
 * view-model state, and observers then set view visibility and run the show/hide transactions. The
 * selection count from SelectedParticipantViewModel drives the check-selected label and the right
 * area, and a count of zero forces the contact state. View models are fetched in onAttach so they
 * exist before onViewCreated attaches observers. The back-key listener is registered with
 * MainActivity only while the fragment is visible to the user.
 */
package cn.com.garvozo.c9gui.ui.main

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import cn.com.garvozo.c9gui.R
import cn.com.garvozo.c9gui.databinding.FragmentMainContactFrameBinding
import cn.com.garvozo.c9gui.global.paradise.CancelSelectViewModel
import cn.com.garvozo.c9gui.global.paradise.SelectedParticipantViewModel
import cn.com.garvozo.c9gui.global.paradise.SwitchPageViewModel
import cn.com.garvozo.c9gui.legacy.guard.Publisher
import cn.com.garvozo.c9gui.ui.main.mx.ContactFragmentMX

class ContactFrameFragment : MainBaseFragment<FragmentMainContactFrameBinding>() {


    /**
     * Assigned in onAttach, so reading it before attachment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectedParticipantViewModel: SelectedParticipantViewModel
    private lateinit var cancelSelectViewModel: CancelSelectViewModel

    /**
     * Each child is created once with this fragment, added to the slot in onViewCreated, and
     * afterwards only shown or hidden.
     */
    private val contactFragment: ContactFragmentMX = ContactFragmentMX()
    private val selectedParticipantFragment: ContactSelectedFragment = ContactSelectedFragment()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        selectedParticipantViewModel = viewModelProvider[SelectedParticipantViewModel::class.java]
        cancelSelectViewModel = viewModelProvider[CancelSelectViewModel::class.java]
    }

    override fun onResume() {
        super.onResume()
        // Asks the publisher to refresh contacts on every resume, with an empty payload.
        Publisher.getInstance().publish2GUI("UpdateContact", "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addSwitchRightFragmentListener(binding.contact)
        addSwitchRightFragmentListener(binding.cancel)
        addSwitchRightFragmentListener(binding.cancelAll)
        addSwitchRightFragmentListener(binding.checkSelected)
        addSwitchRightFragmentListener(binding.createConference)
        binding.createConference.setOnClickListener {
            switchPageViewModel.switchToCreateConference()
        }
        binding.contact.setOnClickListener {
            switchPageViewModel.switchToContactState()
            // Focus moves to checkSelected because the CONTACT state hides the contact button and
            // leaves checkSelected visible.
            binding.checkSelected.requestFocus()
        }
        binding.checkSelected.setOnClickListener {
            switchPageViewModel.switchToSelectedState()
            // The reverse of the contact button: the SELECTED state hides checkSelected, so focus
            // goes to the contact button, which stays visible.
            binding.contact.requestFocus()
        }
        binding.cancel.setOnClickListener {
            // The order matters, because toList copies cancelSet before removeAll clears it, and
            // only the marked participants leave the selection.
            cancelSelectViewModel.cancelSelectChange.postValue(true)
            selectedParticipantViewModel.remove(cancelSelectViewModel.cancelSet.toList())
            cancelSelectViewModel.removeAll()
        }
        binding.cancelAll.setOnClickListener {
            // Both sets are cleared together so that no pending cancel marks remain for
            // participants that are gone.
            selectedParticipantViewModel.removeAll()
            cancelSelectViewModel.removeAll()
        }
        selectedParticipantViewModel.count.observe(viewLifecycleOwner) {
            binding.checkSelected.text = getString(R.string.main_contact_check_selected_template, it)
            // A count of 3 shows 3 in the label and keeps the right area visible, while a count of
            // 0 returns to the contact view and hides the area.
            if (it == 0) {
                switchPageViewModel.switchToContactState()
                binding.rightArea.visibility = View.GONE
            } else {
                binding.rightArea.visibility = View.VISIBLE
            }
        }

        switchPageViewModel.contactDisplayStatus.observe(viewLifecycleOwner) {displayState ->
            log.d("displayState: ", displayState)
            when (displayState) {
                SwitchPageViewModel.ContactDisplayState.CONTACT -> {
                    binding.cancel.visibility = View.GONE
                    binding.contact.visibility = View.GONE
                    binding.checkSelected.visibility = View.VISIBLE
                    childFragmentManager.beginTransaction().let {
                        it.show(contactFragment)
                        it.hide(selectedParticipantFragment)
                        it.commit()
                    }
                }

                SwitchPageViewModel.ContactDisplayState.SELECTED -> {
                    binding.cancel.visibility = View.VISIBLE
                    binding.contact.visibility = View.VISIBLE
                    binding.checkSelected.visibility = View.GONE
                    // Down navigation from createConference targets the contact button, which is
                    // visible only in this state.
                    binding.createConference.nextFocusDownId = binding.contact.id
                    childFragmentManager.beginTransaction().let {
                        it.show(selectedParticipantFragment)
                        it.hide(contactFragment)
                        it.commit()
                    }
                }
                else -> throw IllegalStateException("No way to reach here")
            }
        }
        // Both children go into the same container, and the observer's show/hide decides which one
        // is seen.
        childFragmentManager.beginTransaction().let { transaction ->
            transaction.add(binding.slot.id, contactFragment)
            transaction.add(binding.slot.id, selectedParticipantFragment)
            transaction.commit()
        }
    }

    // Back key leaves the selected list first, then returns to conference creation
    private val mKeyEventListener = MainActivity.KeyEventListener {
        // Only ACTION_DOWN is handled, so one press acts once. Returning true consumes the key,
        // and false lets the activity handle it.
        if (it.action == KeyEvent.ACTION_DOWN) {
            when (it.keyCode) {
                KeyEvent.KEYCODE_BACK ->{
                    if(switchPageViewModel.contactDisplayStatus.value == SwitchPageViewModel.ContactDisplayState.SELECTED){
                        switchPageViewModel.switchToContactState()
                        true
                    }else if(switchPageViewModel.contactBackStatus.value == true){
                        switchPageViewModel.switchToCreateConference()
                        true
                    }else{
                        false
                    }
                }
                else -> false
            }
        } else {
            false
        }
    }

    /**
     * The listener is registered when the fragment becomes visible and removed when it is hidden,
     * so only the visible page handles back. When activity is null, both branches do nothing.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (activity != null) {
                (activity as MainActivity).registerMyKeyEventListener(mKeyEventListener)
            }
        } else {
            if (activity != null) {
                (activity as MainActivity).unRegisterMyKeyEventListener(mKeyEventListener)
            }
        }
    }
}
