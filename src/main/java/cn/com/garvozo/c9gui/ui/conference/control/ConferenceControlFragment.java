/*
 * Hosts the conference control panel: a row of buttons that swap child fragments into a bottom
 * slot, a right slot for contacts and participant selection, and a confirm/cancel commit area.
 * Buttons write indices into BottomSlotFragmentViewModel and RightSlotFragmentViewModel. Observers
 * registered in onStart turn each index into a child-fragment transaction, and onStop removes
 * them. UserCommitViewModel carries the commit area's visibility, the confirm/cancel action and a
 * one-shot focus request. Back keys reach this fragment through a listener registered with
 * ConferenceControlActivity; back first closes the right slot and otherwise removes this fragment.
 */
package cn.com.garvozo.c9gui.ui.conference.control;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.FragmentConferenceControlV2Binding;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.ui.base.BaseFragment;
import cn.com.garvozo.c9gui.ui.conference.ConferenceControlActivity;
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.BottomSlotFragmentViewModel;
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.ConferenceFragmentContact;
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.ConferenceInfoViewModel;
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.CurrentConferenceIdViewModel;
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.MuteViewModel;
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.OnlineParticipantListViewModel;
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.ParticipantListViewModel;
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.RightSlotFragmentViewModel;
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.UserCommitViewModel;
import cn.com.garvozo.c9gui.utility.NotificationUtility;

import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;
import com.zalmezo.vilin.request.Conference;

import java.util.ArrayList;
import java.util.List;

public class ConferenceControlFragment extends BaseFragment<FragmentConferenceControlV2Binding> {

    private final ExtendFragment extendFragment = new ExtendFragment();
    private final LayoutFragment layoutFragment = new LayoutFragment();
    private final MuteFragment muteFragment = new MuteFragment();
    private final ParticipantListFragment participantListFragment = new ParticipantListFragment();
    private final ReInviteFragment reInviteFragment = new ReInviteFragment();
    private final ChangeHostFragment changeHostFragment = new ChangeHostFragment();
    /**
     * The six fragments every bottom-slot switch works with; the HIDE index hides any of them that
     * are added and visible.
     */
    private final List<Fragment> bottomSlotFragments = new ArrayList<>();

    private final ContactFragment contactFragment = new ContactFragment();
    private final SelectParticipantFragment selectParticipantFragment = new SelectParticipantFragment();
    /**
     * The right-slot counterparts, all hidden together by hideRightSlotFragments.
     */
    private final List<Fragment> rightSlotFragments = new ArrayList<>();

    protected ConferenceInfoViewModel conferenceInfoViewModel;
    protected CurrentConferenceIdViewModel currentConferenceIdViewModel;
    protected MuteViewModel muteViewModel;
    protected RightSlotFragmentViewModel rightSlotFragmentViewModel;
    protected BottomSlotFragmentViewModel bottomSlotFragmentViewModel;
    protected UserCommitViewModel userCommitViewModel;
    protected OnlineParticipantListViewModel onlineParticipantListViewModel;
    protected ParticipantListViewModel participantListViewModel;
    protected ConferenceFragmentContact conferenceFragmentContact;
    /**
     * An instance of its own, separate from the static Conference that every
     * ConferenceControlSubFragment shares.
     */
    protected final Conference conference = new Conference();

    /**
     * The fragments are created with this object and kept for its whole life, so each index always
     * maps to the same instance and later shows reuse it rather than building a new one.
     */
    public ConferenceControlFragment() {
        bottomSlotFragments.add(extendFragment);
        bottomSlotFragments.add(layoutFragment);
        bottomSlotFragments.add(muteFragment);
        bottomSlotFragments.add(participantListFragment);
        bottomSlotFragments.add(reInviteFragment);
        bottomSlotFragments.add(changeHostFragment);

        rightSlotFragments.add(contactFragment);
        rightSlotFragments.add(selectParticipantFragment);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Every panel view model is resolved here, before onCreate and any view callback reads
        // them.
        conferenceInfoViewModel = viewModelProvider.get(ConferenceInfoViewModel.class);
        currentConferenceIdViewModel = viewModelProvider.get(CurrentConferenceIdViewModel.class);
        muteViewModel = viewModelProvider.get(MuteViewModel.class);
        rightSlotFragmentViewModel = viewModelProvider.get(RightSlotFragmentViewModel.class);
        bottomSlotFragmentViewModel = viewModelProvider.get(BottomSlotFragmentViewModel.class);
        userCommitViewModel = viewModelProvider.get(UserCommitViewModel.class);
        onlineParticipantListViewModel = viewModelProvider.get(OnlineParticipantListViewModel.class);
        participantListViewModel = viewModelProvider.get(ParticipantListViewModel.class);
        conferenceFragmentContact = viewModelProvider.get(ConferenceFragmentContact.class);
    }

    /**
     * Casts the host activity to ConferenceControlActivity to register the back-key listener, so
     * this fragment can only be attached to that activity; onDestroy undoes the registration.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((ConferenceControlActivity) getActivity()).registerMyKeyEventListener(keyEventListener);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // list participants
        setControlPanelButtonOnClickListener(binding.participantList, v -> {
            // The right slot is hidden with setValue, which runs its observer at once, while the
            // bottom index is posted and applied on a later main-thread pass.
            rightSlotFragmentViewModel.index.setValue(RightSlotFragmentViewModel.Index.HIDE);
            bottomSlotFragmentViewModel.index.postValue(BottomSlotFragmentViewModel.Index.PARTICIPANT_LIST);

            // update participant list when click this item
            participantListViewModel.update(currentConferenceIdViewModel.get());
        });

        // mute button
        setControlPanelButtonOnClickListener(binding.conferenceMute, v -> {
            rightSlotFragmentViewModel.index.setValue(RightSlotFragmentViewModel.Index.HIDE);
            bottomSlotFragmentViewModel.index.postValue(BottomSlotFragmentViewModel.Index.MUTE);

            if (bottomSlotFragmentViewModel.index.getValue() == BottomSlotFragmentViewModel.Index.MUTE) {
                // Toggles the stored mute state, starting from muted when none exists: a stored
                // true becomes false; with no value the first press sends true.
                boolean muted = true;
                if (muteViewModel.hasValue()) {
                    muted = !muteViewModel.get();
                }

                muteViewModel.set(currentConferenceIdViewModel.get(), muted);
            }
        });

        // layout button
        setControlPanelButtonOnClickListener(binding.conferenceLayout, v -> {
            rightSlotFragmentViewModel.index.setValue(RightSlotFragmentViewModel.Index.HIDE);
            bottomSlotFragmentViewModel.index.postValue(BottomSlotFragmentViewModel.Index.LAYOUT);
        });

        // extend button
        setControlPanelButtonOnClickListener(binding.conferenceExtend, v -> {
            rightSlotFragmentViewModel.index.setValue(RightSlotFragmentViewModel.Index.HIDE);
            bottomSlotFragmentViewModel.index.postValue(BottomSlotFragmentViewModel.Index.EXTEND);
        });

        // participant invite
        setControlPanelButtonOnClickListener(binding.participantInvite, v -> {
            rightSlotFragmentViewModel.index.setValue(RightSlotFragmentViewModel.Index.HIDE);
            bottomSlotFragmentViewModel.index.postValue(BottomSlotFragmentViewModel.Index.RE_INVITE);

            // Re-invites every participant of the current conference as soon as the button is
            // clicked; the bottom slot switch is only a view change and does not wait for the
            // request.
            conference.reInviteAllParticipant(currentConferenceIdViewModel.get(), new Request.CallbackNoData() {
                @Override
                public void onSuccess() {
                    ToastUtils.ToastNotification(R.string.conference_control_re_invite_success);
                }

                @Override
                public void onFail(RequestException e) {
                    e.printStackTrace();
                    NotificationUtility.notify(e);
                }
            });
        });

        // Unlike the other buttons, this keeps the right slot open, showing contacts beside the
        // participant list.
        setControlPanelButtonOnClickListener(binding.participantAdd, v -> {
            bottomSlotFragmentViewModel.index.postValue(BottomSlotFragmentViewModel.Index.PARTICIPANT_LIST);
            rightSlotFragmentViewModel.index.postValue(RightSlotFragmentViewModel.Index.CONTACT);
        });

        // change host
        setControlPanelButtonOnClickListener(binding.changeHost, v -> {
            rightSlotFragmentViewModel.index.setValue(RightSlotFragmentViewModel.Index.HIDE);
            bottomSlotFragmentViewModel.index.postValue(BottomSlotFragmentViewModel.Index.CHANGE_HOST);
        });

        // user commit area
        binding.confirm.setOnClickListener(v -> userCommitViewModel.set(UserCommitViewModel.Action.CONFIRM));
        // Confirm and cancel only write the action; whichever sub fragment observes
        // UserCommitViewModel, such as ChangeHostFragment, decides what it does.
        binding.cancel.setOnClickListener(v -> userCommitViewModel.set(UserCommitViewModel.Action.CANCEL));
    }

    @Override
    public void onStart() {
        super.onStart();

        // D-pad right with the right area visible sends focus back to the participant list button;
        // HIDE_RIGHT_AREA removes the area from layout with GONE.
        conferenceFragmentContact.index.observe(this, index -> {
            switch (index) {
                case ON_KEY_DOWN_RIGHT:
                    if (binding.rightArea.getVisibility() == View.VISIBLE) {
                        binding.participantList.requestFocus();
                    }
                    break;
                case HIDE_RIGHT_AREA:
                    binding.rightArea.setVisibility(View.GONE);
                    break;
            }
        });

        // Any value outside HIDE, CONTACT and SELECT_PARTICIPANT throws, so a new index must be
        // handled here before it is posted.
        rightSlotFragmentViewModel.index.observe(this, index -> {
            log.d("Right slot fragment: ", index);

            switch (index) {
                case HIDE:
                    hideRightSlotFragments();
                    break;
                case CONTACT:
                    showContactFragment();
                    break;
                case SELECT_PARTICIPANT:
                    showSelectParticipantFragment();
                    break;

                default:
                    throw new IllegalArgumentException("Unknown fragment index for right fragment slot: " + index);
            }
        });

        // Every bottom index except HIDE shows a single fragment through showFragment; HIDE hides
        // all added, visible bottom fragments.
        bottomSlotFragmentViewModel.index.observe(this, index -> {
            log.d("Bottom slot fragment: ", index);

            switch (index) {
                case HIDE:
                    hideFragments(bottomSlotFragments);
                    break;
                case LAYOUT:
                    showBottomSlotFragment(layoutFragment);
                    break;
                case EXTEND:
                    showBottomSlotFragment(extendFragment);
                    break;
                case MUTE:
                    showBottomSlotFragment(muteFragment);
                    break;
                case PARTICIPANT_LIST:
                    showBottomSlotFragment(participantListFragment);
                    break;
                case RE_INVITE:
                    showBottomSlotFragment(reInviteFragment);
                    break;
                case CHANGE_HOST:
                    showBottomSlotFragment(changeHostFragment);
                    break;

                default:
                    throw new IllegalArgumentException("Unknown fragment index for bottom fragment slot: " + index);
            }
        });

        userCommitViewModel.visibility.observe(this, visibility -> {
            log.d("userCommitArea, visibility: ", visibility);

            switch (visibility) {
                case SHOW:
                    binding.commitArea.setVisibility(View.VISIBLE);
                    break;

                case HIDE:
                    binding.commitArea.setVisibility(View.GONE);
                    break;
            }
        });

        // The flag is reset to false right after focusing, so this one-shot request does not
        // refocus confirm when the observer is added again on the next start.
        userCommitViewModel.focusConfirm.observe(this, focusConfirm -> {
            if (focusConfirm) {
                binding.confirm.requestFocus();
                userCommitViewModel.focusConfirm.setValue(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        // Observers are added with a fresh lambda in each onStart; removing them here stops a
        // second start from running every handler twice.
        conferenceFragmentContact.index.removeObservers(this);
        rightSlotFragmentViewModel.index.removeObservers(this);
        bottomSlotFragmentViewModel.index.removeObservers(this);
        userCommitViewModel.visibility.removeObservers(this);
        userCommitViewModel.focusConfirm.removeObservers(this);

        super.onStop();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Called both when this fragment is hidden and when it is shown again, so the panel
        // returns to its default state each time.
        restoreUiState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        ((ConferenceControlActivity) getActivity()).unRegisterMyKeyEventListener(keyEventListener);

        super.onDestroy();
    }

    /**
     * Resets to the participant-list view: focus and click on its button run that button's
     * handler, then the commit area is hidden, the action cleared, and the conference info and
     * online list re-fetched.
     */
    private void restoreUiState() {
        log.d("restoreUiState");

        binding.participantList.requestFocus();
        // performClick goes through the wrapped listener, so it also switches the bottom slot to
        // the participant list and refreshes it.
        binding.participantList.performClick();
        setControlPanelSelectedButton(binding.participantList);
        userCommitViewModel.set(UserCommitViewModel.Visibility.HIDE);
        userCommitViewModel.set(UserCommitViewModel.Action.NO_OP);

        conferenceInfoViewModel.update(currentConferenceIdViewModel.get());
        onlineParticipantListViewModel.update(currentConferenceIdViewModel.get());
    }

    /**
     * Always returns false, so the back key still reaches the activity's own handling after this
     * reacts to it.
     */
    ConferenceControlActivity.KeyEventListener keyEventListener = new ConferenceControlActivity.KeyEventListener() {
        @Override
        public boolean onKeyEvent(KeyEvent keyEvent) {
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                processBackEvent();
            }
            return false;
        }
    };

    private void processBackEvent() {
        log.d("processBackEvent");

        // Back closes the right slot first, and hides the commit area with it; only when the right
        // slot is already hidden does back remove this fragment.
        if (rightSlotFragmentViewModel.index.getValue() != RightSlotFragmentViewModel.Index.HIDE) {
            // Hide right slot.
            log.d("Hide right slot.");
            rightSlotFragmentViewModel.index.postValue(RightSlotFragmentViewModel.Index.HIDE);

            if (userCommitViewModel.visibility.getValue() != UserCommitViewModel.Visibility.HIDE) {
                userCommitViewModel.visibility.postValue(UserCommitViewModel.Visibility.HIDE);
            }

            binding.participantList.requestFocus();
        } else {
            // Hide this fragment.
            log.d("Hide this fragment.");

            // Removal goes through the activity's fragment manager, the one that holds this
            // fragment, not the child manager used for the slots.
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.remove(this);
            transaction.commit();
        }
    }

    // ---------------------------------------- Util ----------------------------------------

    private FragmentTransaction getFragmentTransaction() {
        return getChildFragmentManager().beginTransaction();
    }

    /**
     * An added fragment is just shown again, keeping its state; one not added yet is put in with
     * replace, which removes whatever that container currently holds.
     */
    private void showFragment(int containerViewId, Fragment show, List<Fragment> fragments) {
        log.d("showFragment",", containerId: ", containerViewId, ", fragment: ", show.getClass().getSimpleName(), ", fragments: ", fragments);

        FragmentTransaction transaction = getFragmentTransaction();
        if (show.isAdded()) {
            transaction.show(show);
        } else {
            transaction.replace(containerViewId, show);
        }
        transaction.commit();
    }

    /**
     * Only fragments that are added and not hidden are hidden; the transaction is committed even
     * when none qualify.
     */
    private void hideFragments(List<Fragment> list) {
        log.d("hideFragments",", fragments: ", list);

        FragmentTransaction transaction = getFragmentTransaction();

        for (Fragment fragment : list) {
            if (fragment.isAdded() && !fragment.isHidden()) {
                transaction.hide(fragment);
            }
        }

        transaction.commit();
    }

    private void showContactFragment() {
        log.d("showContactFragment");

        showFragment(R.id.right_slot, contactFragment, rightSlotFragments);
        binding.rightSlot.setVisibility(View.VISIBLE);
    }

    private void showSelectParticipantFragment() {
        log.d("showSelectParticipantFragment");

        showFragment(R.id.right_slot, selectParticipantFragment, rightSlotFragments);
        binding.rightSlot.setVisibility(View.VISIBLE);
    }

    private void hideRightSlotFragments() {
        log.d("hideRightSlotFragments");

        hideFragments(rightSlotFragments);
        // INVISIBLE keeps the right slot's layout space, unlike the GONE used for the right area
        // and the commit area.
        binding.rightSlot.setVisibility(View.INVISIBLE);
    }

    private void showBottomSlotFragment(Fragment fragment) {
        showFragment(R.id.bottom_slot, fragment, bottomSlotFragments);
    }

    /**
     * Wraps the handler so that the selected state of the panel buttons is updated before the
     * button's own action runs.
     */
    private void setControlPanelButtonOnClickListener(View control, View.OnClickListener clickListener) {
        control.setOnClickListener(v -> {
            setControlPanelSelectedButton(v);
            clickListener.onClick(v);
        });
    }

    /**
     * Exactly one panel child stays selected, the clicked one; every other child has its selection
     * cleared.
     */
    private void setControlPanelSelectedButton(View clickedView) {
        for (int i = 0; i < binding.controlPanel.getChildCount(); i++) {
            View child = binding.controlPanel.getChildAt(i);
            child.setSelected(child == clickedView);
        }
    }
}
