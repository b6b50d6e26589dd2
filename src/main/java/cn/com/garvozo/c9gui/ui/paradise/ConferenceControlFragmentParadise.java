/*
 * Hosts the conference control panel: a row of buttons that pick which child fragment fills a
 * bottom slot and whether a contact or participant picker fills a right slot. Button clicks write
 * an index into BottomSlotFragmentViewModel or RightSlotFragmentViewModel, and observers added in
 * onStart turn those indexes into child fragment transactions; onStop removes those observers.
 * Some buttons also publish named commands through Publisher. The back key reaches this fragment
 * through a listener registered with the activity in onCreate and removed in onDestroy. Back first
 * hides the right slot, and only when that slot is already hidden does it remove this fragment.
 */
package cn.com.garvozo.c9gui.ui.paradise;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.FragmentConferenceControlParadiseBinding;
import cn.com.garvozo.c9gui.global.GlobalEventHandler;
import cn.com.garvozo.c9gui.global.ParadiseHandler;
import cn.com.garvozo.c9gui.global.paradise.ConferenceControlViewModel;
import cn.com.garvozo.c9gui.legacy.guard.Publisher;
import cn.com.garvozo.c9gui.ui.base.BaseFragment;
import cn.com.garvozo.c9gui.ui.conference.ConferenceControlActivity;
import cn.com.garvozo.c9gui.ui.conference.control.ChangeHostFragment;
import cn.com.garvozo.c9gui.ui.conference.control.SelectParticipantFragment;
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.BottomSlotFragmentViewModel;
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.ConferenceFragmentContact;
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.ConferenceInfoViewModel;
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.CurrentConferenceIdViewModel;
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.OnlineParticipantListViewModel;
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.RightSlotFragmentViewModel;
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.UserCommitViewModel;
import cn.com.garvozo.c9gui.utility.CommonUtils;
import cn.com.garvozo.gui.ui.conference.control.paradiseControl.ContactFragmentParadise;

import com.zalmezo.paradise.data.conference.ConferenceDetail;
import com.zalmezo.vilin.request.Conference;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ConferenceControlFragmentParadise extends BaseFragment<FragmentConferenceControlParadiseBinding> {

    /**
     * Each child is created once with this fragment and reused; showFragment either shows it again
     * or puts it back into its slot with replace.
     */
    private final ExtendTimeFragmentParadise extendFragment = new ExtendTimeFragmentParadise();
    private final LayoutFragmentParadise layoutFragment = new LayoutFragmentParadise();
    private final MuteFragmentParadise muteFragment = new MuteFragmentParadise();
    private final ParticipantListFragmentParadise participantListFragment = new ParticipantListFragmentParadise();
    private final ReInviteFragmentParadise reInviteFragment = new ReInviteFragmentParadise();
    private final ChangeHostFragment changeHostFragment = new ChangeHostFragment();
    /**
     * hideFragments walks these lists to hide every added, visible child of a slot, so a fragment
     * that can appear in a slot must be in its list.
     */
    private final List<Fragment> bottomSlotFragments = new ArrayList<>();

    private final ContactFragmentParadise contactFragment = new ContactFragmentParadise();
    private final SelectParticipantFragment selectParticipantFragment = new SelectParticipantFragment();
    private final List<Fragment> rightSlotFragments = new ArrayList<>();

    protected final Conference conference = new Conference();
    protected BottomSlotFragmentViewModel bottomSlotFragmentViewModel;
    protected CurrentConferenceIdViewModel currentConferenceIdViewModel;
    protected OnlineParticipantListViewModel onlineParticipantListViewModel;
    protected RightSlotFragmentViewModel rightSlotFragmentViewModel;
    protected UserCommitViewModel userCommitViewModel;
    protected ConferenceInfoViewModel conferenceInfoViewModel;
    protected ConferenceFragmentContact conferenceFragmentContact;
    /**
     * Reassigned from the global conference data each time the invite button is pressed.
     */
    protected ConferenceDetail conferenceDetail;

    /**
     * The list order does not decide which fragment shows, because the observers pick fragments by
     * field. The publish runs at construction, before the fragment is attached.
     */
    public ConferenceControlFragmentParadise() {
        bottomSlotFragments.add(extendFragment);
        bottomSlotFragments.add(layoutFragment);
        bottomSlotFragments.add(muteFragment);
        bottomSlotFragments.add(participantListFragment);
        bottomSlotFragments.add(reInviteFragment);
        bottomSlotFragments.add(changeHostFragment);

        rightSlotFragments.add(contactFragment);
        rightSlotFragments.add(selectParticipantFragment);
        Publisher.getInstance().publish2GUI("UpdateMXParticipant", "");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The view models are fetched here so that they exist before the click handlers and the
        // onStart observers use them.
        conferenceInfoViewModel = viewModelProvider.get(ConferenceInfoViewModel.class);
        currentConferenceIdViewModel = viewModelProvider.get(CurrentConferenceIdViewModel.class);
        rightSlotFragmentViewModel = viewModelProvider.get(RightSlotFragmentViewModel.class);
        bottomSlotFragmentViewModel = viewModelProvider.get(BottomSlotFragmentViewModel.class);
        userCommitViewModel = viewModelProvider.get(UserCommitViewModel.class);
        onlineParticipantListViewModel = viewModelProvider.get(OnlineParticipantListViewModel.class);
        conferenceFragmentContact = viewModelProvider.get(ConferenceFragmentContact.class);
    }


    /**
     * The activity cast throws ClassCastException if the host is not a ConferenceControlActivity;
     * onDestroy removes the same listener.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ConferenceControlActivity) getActivity()).registerMyKeyEventListener(keyEventListener);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater,
                             @Nullable ViewGroup viewGroup,
                             @Nullable Bundle savedInstanceState) {
        return super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Buttons go through setControlPanelButtonOnClickListener so they are marked selected
        // before their action runs. The right slot is hidden with setValue, which applies at once,
        // while the bottom index uses postValue, which is applied later on the main thread.
        setControlPanelButtonOnClickListener(binding.participantList, listener -> {
            rightSlotFragmentViewModel.index.setValue(RightSlotFragmentViewModel.Index.HIDE);
            bottomSlotFragmentViewModel.index.postValue(BottomSlotFragmentViewModel.Index.PARTICIPANT_LIST);
        });
        setControlPanelButtonOnClickListener(binding.conferenceMute, listener -> {
            Publisher.getInstance().publish2GUI("UpdateMXParticipant", "");
            rightSlotFragmentViewModel.index.setValue(RightSlotFragmentViewModel.Index.HIDE);
            bottomSlotFragmentViewModel.index.postValue(BottomSlotFragmentViewModel.Index.MUTE);
            // The postValue just above has not been applied yet, so getValue still returns the
            // previous index. This branch therefore runs only when MUTE was already selected,
            // which means on a second press of this button.
            if (bottomSlotFragmentViewModel.index.getValue() == BottomSlotFragmentViewModel.Index.MUTE) {
                // Mutable holder because the delayed lambda needs an
                // effectively final reference. It starts as true, so when no conference detail
                // arrives the request sent is MuteAll "false".
                AtomicReference<Boolean> mute = new AtomicReference<>(true);
                // After 200 ms the latest conference detail is read. A mute status of "1" or "2"
                // counts as muted and sends MuteAll "false"; any other status sends "true". For
                // example, status "0" gives mute false, which publishes MuteAll "true". The
                // no-argument Handler posts to the looper of the thread that creates it, here the
                // main thread.
                new Handler().postDelayed(() -> {
                    ConferenceDetail conferenceDetail = GlobalEventHandler.getInstance().conferenceDataMutableLiveData.getValue();
                    if (null != conferenceDetail)
                        mute.set(conferenceDetail.getMuteStatus().equals("2") || conferenceDetail.getMuteStatus().equals("1"));
                    if (!mute.get()) {
                        //全体禁言
                        Publisher.getInstance().publish2GUI("MuteAll", "true");
                    } else {
                        //全体取消禁言
                        Publisher.getInstance().publish2GUI("MuteAll", "false");
                    }
                }, 200);

            }
        });
        setControlPanelButtonOnClickListener(binding.conferenceLayout, listener -> {
            rightSlotFragmentViewModel.index.setValue(RightSlotFragmentViewModel.Index.HIDE);
            bottomSlotFragmentViewModel.index.postValue(BottomSlotFragmentViewModel.Index.LAYOUT);
        });
        setControlPanelButtonOnClickListener(binding.conferenceExtend, listener -> {
            rightSlotFragmentViewModel.index.setValue(RightSlotFragmentViewModel.Index.HIDE);
            bottomSlotFragmentViewModel.index.postValue(BottomSlotFragmentViewModel.Index.EXTEND);
        });
        setControlPanelButtonOnClickListener(binding.participantInvite, listener -> {
            rightSlotFragmentViewModel.index.setValue(RightSlotFragmentViewModel.Index.HIDE);
            bottomSlotFragmentViewModel.index.postValue(BottomSlotFragmentViewModel.Index.RE_INVITE);
            // A null detail or a null attendee list leaves the id list empty. "ReCall" is
            // published with an empty payload in every case.
            conferenceDetail = null;
            conferenceDetail = GlobalEventHandler.getInstance().conferenceDataMutableLiveData.getValue();
            List<String> inVitePartIds = new ArrayList<>();
            if (null != conferenceDetail && null != conferenceDetail.getAttendees()) {
                for (ConferenceDetail.Attendee att : conferenceDetail.getAttendees()) {
                    inVitePartIds.add(att.getId());
                }
            }
            Publisher.getInstance().publish2GUI("ReCall", "");
        });
        // Unlike the other buttons, this one posts both indexes and shows the contact picker
        // beside the participant list instead of hiding the right slot.
        setControlPanelButtonOnClickListener(binding.participantAdd, listener -> {
            bottomSlotFragmentViewModel.index.postValue(BottomSlotFragmentViewModel.Index.PARTICIPANT_LIST);
            rightSlotFragmentViewModel.index.postValue(RightSlotFragmentViewModel.Index.CONTACT);
        });
        setControlPanelButtonOnClickListener(binding.changeHost, listener -> {
            rightSlotFragmentViewModel.index.setValue(RightSlotFragmentViewModel.Index.HIDE);
            bottomSlotFragmentViewModel.index.postValue(BottomSlotFragmentViewModel.Index.CHANGE_HOST);
        });
        // Both slots are hidden and a record-status check is requested; the icon itself changes
        // only when the recordStatus observer below fires.
        setControlPanelButtonOnClickListener(binding.cloudRecord, listener -> {
            rightSlotFragmentViewModel.index.postValue(RightSlotFragmentViewModel.Index.HIDE);
            bottomSlotFragmentViewModel.index.postValue(BottomSlotFragmentViewModel.Index.HIDE);
            Publisher.getInstance().publish2GUI("CheckCloudRecord", "");
        });
        // Confirm and cancel only record an action in UserCommitViewModel. They do not change
        // which control button is selected.
        binding.confirm.setOnClickListener(v -> userCommitViewModel.set(UserCommitViewModel.Action.CONFIRM));
        binding.cancel.setOnClickListener(v -> userCommitViewModel.set(UserCommitViewModel.Action.CANCEL));
        // The observer is tied to the view lifecycle, so it ends with the view. The string "true"
        // shows the start icon and any other value shows the end icon.
        GlobalEventHandler.getInstance().recordStatus.observe(getViewLifecycleOwner(), recordStatus -> {
            if (recordStatus.equals("true")) {
                binding.tvCloudRecord.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.cloud_record_start), null, null);
            } else {
                binding.tvCloudRecord.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.cloud_record_end), null, null);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // These observers use the fragment as owner and are removed in onStop, so each onStart
        // adds exactly one fresh set. ON_KEY_DOWN_RIGHT returns focus to the participant list
        // button only while the right area is visible.
        conferenceFragmentContact.index.observe(this, index -> {
            switch (index) {
                case HIDE_RIGHT_AREA:
                    binding.rightArea.setVisibility(View.GONE);
                    break;
                case ON_KEY_DOWN_RIGHT:
                    if (binding.rightArea.getVisibility() == View.VISIBLE) {
                        binding.participantList.requestFocus();
                    }
                    break;
                default:
                    // Other indexes are ignored here.
            }
        });

        // Any index without a case here throws IllegalArgumentException inside the observer. A new
        // right-slot index therefore needs a case before it is posted.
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

        // HIDE hides every bottom child in a single transaction; each other index shows exactly
        // one child. An index without a case throws, as in the right slot.
        bottomSlotFragmentViewModel.index.observe(this, index -> {
            log.d("Bottom slot fragment: ", index);
            switch (index) {
                case HIDE:
                    hideFragments(bottomSlotFragments);
                    break;
                case EXTEND:
                    showBottomSlotFragment(extendFragment);
                    break;
                case LAYOUT:
                    showBottomSlotFragment(layoutFragment);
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
                case HIDE:
                    binding.commitArea.setVisibility(View.GONE);
                    break;
                case SHOW:
                    binding.commitArea.setVisibility(View.VISIBLE);
                    break;
                default:
                    // Do nothing.
            }
        });

        // A true value is reset to false at once, which calls this observer again with false, and
        // the false call does nothing. No focus is moved here.
        userCommitViewModel.focusConfirm.observe(this, to -> {
            if (to) {
                userCommitViewModel.focusConfirm.setValue(false);
            }
        });

        // Tapping the right slot container closes the soft keyboard.
        binding.rightSlot.setOnClickListener(view -> {
            CommonUtils.closeSoftKeyboard(getContext(), binding.rightSlot);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        // Each onStart registers new lambda instances, and owner-bound observers are otherwise
        // dropped only on destroy, so without these removals a restart would deliver every change
        // twice.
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
     * performClick runs the participant list button's wrapped listener, which hides the right slot
     * and posts PARTICIPANT_LIST. The commit area is then reset to hidden with no pending action.
     */
    private void restoreUiState() {
        log.d("restoreUiState");

        binding.participantList.requestFocus();
        binding.participantList.performClick();
        setControlPanelSelectedButton(binding.participantList);

        // Let the commit area hide.
        userCommitViewModel.set(UserCommitViewModel.Visibility.HIDE);
        userCommitViewModel.set(UserCommitViewModel.Action.NO_OP);
    }

    /**
     * Back works in two steps. Any right-slot value other than HIDE, including null before any
     * value is set, hides the right slot and the commit area and refocuses the button row. Only
     * when the slot is already HIDE is this fragment removed through the activity's fragment
     * manager.
     */
    private void processBackEvent() {
        log.d("processBackEvent");
        if (rightSlotFragmentViewModel.index.getValue() != RightSlotFragmentViewModel.Index.HIDE) {
            log.d("Hide right slot.");
            rightSlotFragmentViewModel.index.postValue(RightSlotFragmentViewModel.Index.HIDE);
            // Let the commit area hide.
            if (userCommitViewModel.visibility.getValue() != UserCommitViewModel.Visibility.HIDE) {
                userCommitViewModel.visibility.postValue(UserCommitViewModel.Visibility.HIDE);
            }
            binding.participantList.requestFocus();
        } else {
            log.d("Hide this fragment.");
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.remove(this);
            transaction.commit();
        }
    }

    private FragmentTransaction getFragmentTransaction() {
        return getChildFragmentManager().beginTransaction();
    }

    /**
     * An added fragment is only shown. Otherwise replace adds it and removes whatever children the
     * container holds, so a sibling from the same slot must come back through replace later.
     * containerFragments is used only for logging.
     */
    private void showFragment(int fragmentContainerId, Fragment fragment, List<Fragment> containerFragments) {
        log.d("showFragment", ", containerId: ", fragmentContainerId, ", fragment: ", fragment.getClass().getSimpleName(), ", fragments: ", containerFragments);

        FragmentTransaction fragmentTransaction = getFragmentTransaction();
        if (fragment.isAdded()) {
            fragmentTransaction.show(fragment);
        } else {
            fragmentTransaction.replace(fragmentContainerId, fragment);
        }
        fragmentTransaction.commit();
    }

    /**
     * All hides go into one transaction. Children that are not added or are already hidden are
     * skipped, and an empty list commits an empty transaction.
     */
    private void hideFragments(List<Fragment> containerFragments) {
        log.d("hideFragments", ", fragments: ", containerFragments);
        FragmentTransaction fragmentTransaction = getFragmentTransaction();
        for (Fragment fragment : containerFragments) {
            if (fragment.isAdded() && !fragment.isHidden()) {
                fragmentTransaction.hide(fragment);
            }
        }
        fragmentTransaction.commit();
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

    /**
     * INVISIBLE keeps the right slot's layout space, whereas the right area is set to GONE by
     * HIDE_RIGHT_AREA.
     */
    private void hideRightSlotFragments() {
        log.d("hideRightSlotFragments");
        hideFragments(rightSlotFragments);
        binding.rightSlot.setVisibility(View.INVISIBLE);
    }

    private void showBottomSlotFragment(Fragment fragment) {
        showFragment(R.id.bottom_slot, fragment, bottomSlotFragments);
    }

    /**
     * The clicked button is marked selected before the action runs, and the action receives the
     * button itself as its view.
     */
    private void setControlPanelButtonOnClickListener(View controlPanelButton, View.OnClickListener listener) {
        controlPanelButton.setOnClickListener(v -> {
            setControlPanelSelectedButton(v);
            listener.onClick(controlPanelButton);
        });
    }

    /**
     * Only a direct child of controlPanel equal to the given view ends up selected. If the view is
     * not such a child, every child is deselected.
     */
    private void setControlPanelSelectedButton(View selectedChildView) {
        for (int i = 0; i < binding.controlPanel.getChildCount(); i++) {
            View child = binding.controlPanel.getChildAt(i);
            child.setSelected(child == selectedChildView);
        }
    }

    /**
     * Returns false in every case, including after back has been handled, so the event is never
     * reported as consumed.
     */
    ConferenceControlActivity.KeyEventListener keyEventListener = new ConferenceControlActivity.KeyEventListener() {
        @Override
        public boolean onKeyEvent(KeyEvent event) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                processBackEvent();
            }
            return false;
        }
    };

    /**
     * Fetched from the ParadiseHandler singleton once per instance, at construction.
     */
    protected ConferenceControlViewModel conferenceControlViewModel = ParadiseHandler.getInstance().getConferenceControlViewModel();
}
