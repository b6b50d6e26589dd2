/*
 * Hosts the conference control panel and swaps child fragments in a bottom slot and a right slot.
 * Each panel button marks itself selected, then writes bottom and right indexes into
 * EmcuSoltViewModel; observers registered in onViewCreated map those indexes to showFragment or
 * hideFragments on the child fragment manager. The view models must be fetched in onAttach before
 * onViewCreated uses them, and the back-key listener registered with ConferenceControlActivity is
 * removed again in onDestroyView. Pressing back posts HIDE to both slots, which hides all five
 * child fragments and clears the button selection.
 */
package cn.com.garvozo.c9gui.ui.conference.control.emcu;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.FragmentConferenceEmcuBinding;
import cn.com.garvozo.c9gui.ui.base.BaseFragment;
import cn.com.garvozo.c9gui.ui.conference.ConferenceControlActivity;
import cn.com.garvozo.c9gui.ui.conference.control.emcu.viewmodel.EmcuLayoutViewModel;
import cn.com.garvozo.c9gui.ui.conference.control.emcu.viewmodel.EmcuMuteViewModel;
import cn.com.garvozo.c9gui.ui.conference.control.emcu.viewmodel.EmcuParticipantViewModel;
import cn.com.garvozo.c9gui.ui.conference.control.emcu.viewmodel.EmcuSoltViewModel;

import java.util.ArrayList;
import java.util.List;

public class EmcuConferenceFragment extends BaseFragment<FragmentConferenceEmcuBinding> {
    /**
     * Each child fragment is created once with the host and reused; showFragment shows an already
     * added one instead of adding it again.
     */
    private final EmcuParticipantListFragment participantListFragment = new EmcuParticipantListFragment();
    private final EmcuMuteFragment muteFragment = new EmcuMuteFragment();
    private final EmcuMeetingModeFragment meetingModeFragment = new EmcuMeetingModeFragment();
    private final EmcuReInviteFragment reInviteFragment = new EmcuReInviteFragment();
    private final EmcuContactFragment contactFragment = new EmcuContactFragment();
    /**
     * Filled by the instance initializer; hideFragments uses these lists to hide a whole slot at
     * once.
     */
    private final List<Fragment> bottomSlotFragments = new ArrayList<>();
    private final List<Fragment> rightSlotFragments = new ArrayList<>();

    private EmcuSoltViewModel soltViewModel;
    private EmcuParticipantViewModel participantListViewModel;
    private EmcuMuteViewModel muteViewModel;
    private EmcuLayoutViewModel layoutViewModel;

    {
        // Instance initializers run during construction, so both lists are complete before any
        // lifecycle callback.
        bottomSlotFragments.add(participantListFragment);
        bottomSlotFragments.add(muteFragment);
        bottomSlotFragments.add(meetingModeFragment);
        bottomSlotFragments.add(reInviteFragment);
        rightSlotFragments.add(contactFragment);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // viewModelProvider comes from BaseFragment; fetching here sets the fields before
        // onViewCreated attaches observers and click handlers.
        soltViewModel = viewModelProvider.get(EmcuSoltViewModel.class);
        participantListViewModel = viewModelProvider.get(EmcuParticipantViewModel.class);
        muteViewModel = viewModelProvider.get(EmcuMuteViewModel.class);
        layoutViewModel = viewModelProvider.get(EmcuLayoutViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Closes the right slot, opens the participant list below and reloads participants.
        setControlPanelButtonOnClickListener(binding.participantList, v -> {
            soltViewModel.rightIndex.setValue(EmcuSoltViewModel.Right.HIDE);
            soltViewModel.bottomIndex.setValue(EmcuSoltViewModel.Bottom.PARTICIPANT_LIST);
            participantListViewModel.updatelist();
        });

        setControlPanelButtonOnClickListener(binding.conferenceMute, v -> {
            soltViewModel.rightIndex.setValue(EmcuSoltViewModel.Right.HIDE);
            // A second press while the mute panel is open toggles mute: FALSE leads to set(true),
            // while TRUE or null leads to set(false). The bottom index is set again either way,
            // and LiveData notifies on every setValue, so the observer shows the mute fragment
            // again.
            if (soltViewModel.bottomIndex.getValue() == EmcuSoltViewModel.Bottom.MUTE) {
                muteViewModel.set(Boolean.FALSE.equals(muteViewModel.mute.getValue()));
            }
            soltViewModel.bottomIndex.setValue(EmcuSoltViewModel.Bottom.MUTE);
        });

        setControlPanelButtonOnClickListener(binding.participantInvite, v -> {
            // A second press while re-invite is open asks for more re-invite entries and leaves
            // both slots unchanged.
            if (soltViewModel.bottomIndex.getValue() == EmcuSoltViewModel.Bottom.RE_INVITE) {
                soltViewModel.setMoreReInvite(true);
            } else {
                soltViewModel.rightIndex.setValue(EmcuSoltViewModel.Right.HIDE);
                soltViewModel.bottomIndex.setValue(EmcuSoltViewModel.Bottom.RE_INVITE);
                participantListViewModel.updatelist();
            }
        });

        setControlPanelButtonOnClickListener(binding.participantAdd, v -> {
            // Opens contacts on the right and the participant list below; INVITE reuses
            // participantListFragment, as the bottom observer shows.
            soltViewModel.rightIndex.setValue(EmcuSoltViewModel.Right.CONTACT);
            soltViewModel.bottomIndex.setValue(EmcuSoltViewModel.Bottom.INVITE);
            participantListViewModel.updatelist();
        });

        setControlPanelButtonOnClickListener(binding.meetingMode, v -> {
            soltViewModel.rightIndex.setValue(EmcuSoltViewModel.Right.HIDE);
            soltViewModel.bottomIndex.setValue(EmcuSoltViewModel.Bottom.MEETING_MODE);
            layoutViewModel.updateChoice();
        });

        // When the participant view model reports true, focus moves to the button for the current
        // bottom mode, falling back to the participant list button.
        participantListViewModel.status.observe(getViewLifecycleOwner(), result -> {
            if (result) {
                if (soltViewModel.bottomIndex.getValue() == EmcuSoltViewModel.Bottom.RE_INVITE) {
                    binding.participantInvite.requestFocus();
                } else if (soltViewModel.bottomIndex.getValue() == EmcuSoltViewModel.Bottom.INVITE) {
                    binding.participantAdd.requestFocus();
                } else {
                    binding.participantList.requestFocus();
                }
            }
        });

        soltViewModel.rightIndex.observe(getViewLifecycleOwner(), index -> {
            log.i("Right slot fragment: ", index);
            // Only HIDE and CONTACT are handled; any other value throws.
            switch (index) {
                case HIDE:
                    hideRightSlotFragments();
                    break;
                case CONTACT:
                    showContactFragment();
                    break;
                default:
                    throw new IllegalArgumentException("Unknown fragment index for right fragment slot: " + index);
            }
        });

        soltViewModel.bottomIndex.observe(getViewLifecycleOwner(), index -> {
            log.i("Bottom slot fragment: ", index);
            // HIDE also clears the panel selection; PARTICIPANT_LIST and INVITE share one
            // fragment.
            switch (index) {
                case HIDE:
                    clearSelectedButton();
                    hideFragments(bottomSlotFragments);
                    break;
                case PARTICIPANT_LIST:
                case INVITE:
                    showBottomSlotFragment(participantListFragment);
                    break;
                case MUTE:
                    showBottomSlotFragment(muteFragment);
                    break;
                case MEETING_MODE:
                    showBottomSlotFragment(meetingModeFragment);
                    break;
                case RE_INVITE:
                    showBottomSlotFragment(reInviteFragment);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown fragment index for bottom fragment slot: " + index);
            }
        });

        ((ConferenceControlActivity)getActivity()).registerMyKeyEventListener(keyEventListener);

    }

    /**
     * Reacts only to the back key and posts HIDE to both slots; postValue applies the change later
     * on the main thread.
     */
    ConferenceControlActivity.KeyEventListener keyEventListener = event -> {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            soltViewModel.rightIndex.postValue(EmcuSoltViewModel.Right.HIDE);
            soltViewModel.bottomIndex.postValue(EmcuSoltViewModel.Bottom.HIDE);
        }
        return false;
    };

    @Override
    public void onDestroyView() {
        // The listener is unregistered here to pair with its registration in onViewCreated, so
        // each view registers it once and a destroyed view leaves none behind.
        super.onDestroyView();
        ((ConferenceControlActivity)getActivity()).unRegisterMyKeyEventListener(keyEventListener);
    }

    private FragmentTransaction getFragmentTransaction() {
        return getChildFragmentManager().beginTransaction();
    }

    /**
     * If the fragment is already added, possibly hidden, it is shown; otherwise replace removes
     * whatever the slot container holds and adds it. Through these methods, a slot therefore holds
     * one of its fragments at a time. The list argument is only logged.
     */
    private void showFragment(int slot, Fragment fragment, List<Fragment> list) {
        log.i("showFragment", ", fragment: ", fragment.getClass().getSimpleName(), ", fragments: ", list);
        FragmentTransaction transaction = getFragmentTransaction();
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.replace(slot, fragment);
        }
        transaction.commit();
    }

    /**
     * Hides only fragments that are added and visible; the transaction is committed even when it
     * holds no operations.
     */
    private void hideFragments(List<Fragment> list) {
        log.i("hideFragments", ", fragments: ", list);
        FragmentTransaction transaction = getFragmentTransaction();
        for (Fragment fragment : list) {
            if (fragment.isAdded() && !fragment.isHidden()) {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
    }

    private void hideRightSlotFragments() {
        log.i("hideRightSlotFragments");
        hideFragments(rightSlotFragments);
        // GONE also collapses the container, so the empty right slot takes no layout space.
        binding.rightSlot.setVisibility(View.GONE);
    }

    private void showContactFragment() {
        log.d("showContactFragment");
        showFragment(R.id.right_slot, contactFragment, rightSlotFragments);
        binding.rightSlot.setVisibility(View.VISIBLE);
    }

    private void showBottomSlotFragment(Fragment fragment) {
        showFragment(R.id.bottom_slot, fragment, bottomSlotFragments);
    }

    /**
     * Wraps every panel action so the pressed button is marked selected before the action runs.
     */
    private void setControlPanelButtonOnClickListener(View button, View.OnClickListener listener) {
        button.setOnClickListener(view -> {
            setControlPanelSelectedButton(view);
            listener.onClick(view);
        });
    }

    private void setControlPanelSelectedButton(View button) {
        // Selects only the pressed child and deselects every sibling in controlPanel.
        for (int i = 0; i < binding.controlPanel.getChildCount(); i++) {
            View child = binding.controlPanel.getChildAt(i);
            child.setSelected(child == button);
        }
    }

    private void clearSelectedButton() {
        // Used when the bottom slot is hidden, leaving no panel button selected.
        for (int i = 0; i < binding.controlPanel.getChildCount(); i++) {
            View child = binding.controlPanel.getChildAt(i);
            child.setSelected(false);
        }
    }


}
