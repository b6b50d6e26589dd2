/*
 * Lets the user hand the host role to another participant after a confirm step. Participants from
 * ParticipantListViewModel pass through the adapter's filter and are shown in a list. Clicking a
 * row stores it in pendingChangeHostTargetParticipantInfo and shows the commit area through
 * UserCommitViewModel. A CONFIRM action then calls conference.setChairman with that participant's
 * serial, while CANCEL, or a successful change, hides the area and returns focus to the list.
 * While a target is pending, pressing D-pad right on a row moves focus to the confirm button.
 */
package cn.com.garvozo.c9gui.ui.conference.control;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.FragmentConferenceControlParticipantListBinding;
import cn.com.garvozo.c9gui.databinding.ListItemSelectParticipantBinding;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.ui.adapter.DataListAdapter;
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.LocalParticipantNumberViewModel;
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.ParticipantListViewModel;
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.UserCommitViewModel;
import cn.com.garvozo.c9gui.utility.NotificationUtility;

import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;
import com.zalmezo.vilin.data.ParticipantInfo;

import java.util.ArrayList;
import java.util.List;

public class ChangeHostFragment extends ConferenceControlSubFragment<FragmentConferenceControlParticipantListBinding> {
    private ParticipantAdapter participantAdapter;
    private LinearLayoutManager linearLayoutManager;
    private LocalParticipantNumberViewModel localParticipantNumberViewModel;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        participantAdapter = new ParticipantAdapter(context);
        linearLayoutManager = new LinearLayoutManager(context);
        // The adapter's filter uses the local number from this view model to drop the device's own
        // entry, so it must be set before the first list arrives.
        localParticipantNumberViewModel = viewModelProvider.get(LocalParticipantNumberViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.participantList.setAdapter(participantAdapter);
        binding.participantList.setLayoutManager(linearLayoutManager);

        // Every list emitted here goes through ParticipantAdapter.setList, so the filtering
        // applies to each refresh, not just the first.
        viewModelProvider.get(ParticipantListViewModel.class).list.observe(getViewLifecycleOwner(), list -> {
            participantAdapter.setList(list);
        });

        // CONFIRM and CANCEL are the actions written by the parent's confirm and cancel buttons;
        // NO_OP matches no case and does nothing.
        userCommitViewModel.action.observe(getViewLifecycleOwner(), action -> {
            switch (action) {
                case CONFIRM:
                    // Confirm with no row chosen yet has nothing to send, so it only closes the
                    // commit area.
                    if (pendingChangeHostTargetParticipantInfo == null) {
                        hideUserCommitArea();
                        break;
                    }

                    ToastUtils.ToastNotification(R.string.conference_control_changing_host);
                    // On failure the commit area stays open, so the user can confirm again with
                    // the same pending target.
                    conference.setChairman(pendingChangeHostTargetParticipantInfo.serial, new Request.CallbackNoData() {
                        @Override
                        public void onSuccess() {
                            ToastUtils.ToastNormal(R.string.conference_control_change_host_success);
                            hideUserCommitArea();
                        }

                        @Override
                        public void onFail(RequestException e) {
                            e.printStackTrace();
                            NotificationUtility.notify(e);
                        }
                    });
                    break;

                case CANCEL:
                    hideUserCommitArea();
                    break;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after the base onStart, which already resets the action, so no CONFIRM left over
        // from an earlier screen fires on this fragment.
        userCommitViewModel.set(UserCommitViewModel.Action.NO_OP);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The list is re-fetched for the current conference on each resume, so the participants
        // shown match the current conference state.
        viewModelProvider.get(ParticipantListViewModel.class).update(currentConferenceIdViewModel.get());
    }

    /**
     * The visibility is posted, but focus moves to the list right away, so D-pad focus does not
     * stay on a confirm button that is about to be hidden.
     */
    private void hideUserCommitArea() {
        userCommitViewModel.visibility.postValue(UserCommitViewModel.Visibility.HIDE);
        binding.participantList.requestFocus();
    }

    public class ParticipantAdapter extends DataListAdapter<ListItemSelectParticipantBinding,
            ParticipantViewHolder,
            ParticipantInfo> {

        public ParticipantAdapter(Context context) {
            super(context);
        }

        @Override
        public ParticipantViewHolder createHolder(ListItemSelectParticipantBinding binding) {
            return new ParticipantViewHolder(binding);
        }

        @Override
        public void setList(List<ParticipantInfo> list) {
            // Keeps only participants that are in the conference, are not soft terminals and are
            // not this device; for example, five entries with one offline and one self leave three
            // rows.
            List<ParticipantInfo> filteredList = new ArrayList<>();
            for (ParticipantInfo info : list) {
                if (info.isInConference() && !info.isSoftTerminal()&& !info.isSelf(localParticipantNumberViewModel.get())) {
                    filteredList.add(info);
                }
            }

            super.setList(filteredList);
        }

        @Override
        public void onBindViewHolder(ParticipantViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);

            // The listener is replaced on every bind, so a recycled holder never keeps the key
            // handling of its earlier row.
            holder.binding.getRoot().setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && pendingChangeHostTargetParticipantInfo != null) {
                    userCommitViewModel.focusConfirmButton();
                    return true;
                }

                // On the last row DPAD_DOWN is consumed (returns true), so focus cannot move past
                // the end of the list; other keys there return false and pass on.
                if (holder.getAdapterPosition() == list.size() - 1) {
                    return keyCode == KeyEvent.KEYCODE_DPAD_DOWN;
                }

                return false;
            });
        }
    }

    public class ParticipantViewHolder extends DataListAdapter.DataViewHolder<ListItemSelectParticipantBinding, ParticipantInfo> {

        public ParticipantViewHolder(ListItemSelectParticipantBinding binding) {
            super(binding);
        }

        @Override
        public void setData(ParticipantInfo data) {
            super.setData(data);

            binding.name.setText(data.deviceName);

            // The row is checked again when clicked, and only an in-conference participant becomes
            // the pending target; otherwise a toast is shown and the current target stays as it
            // was.
            binding.getRoot().setOnClickListener(view -> {
                if (this.data.isInConference()) {
                    pendingChangeHostTargetParticipantInfo = this.data;
                    userCommitViewModel.visibility.postValue(UserCommitViewModel.Visibility.SHOW);
                } else {
                    ToastUtils.ToastNotification(R.string.conference_control_participant_not_in_conference);
                }
            });
        }
    }

    /**
     * Package-private, and set from the holder's click handler; it is read by the CONFIRM branch
     * and by the key listener that decides whether D-pad right may jump to confirm.
     */
    ParticipantInfo pendingChangeHostTargetParticipantInfo;
}
