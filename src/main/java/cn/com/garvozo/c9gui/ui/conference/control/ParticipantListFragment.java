/*
 * Shows the current conference's participants in a list and lets the user re-invite, mute or
 * unmute, remove or roll-call each one. ParticipantListViewModel supplies the list, and its
 * observer pushes each new list into ParticipantAdapter. The list is reloaded for the current
 * conference id on start, after a conference web-socket message with state 10, and after a
 * successful re-invite, remove or call request. ParticipantViewHolder picks each row's visible
 * buttons from whether it is the local participant (per LocalParticipantNumberViewModel) and
 * whether that participant is in the conference. The web-socket callback is added when the view is
 * created and removed when it is destroyed.
 */
package cn.com.garvozo.c9gui.ui.conference.control;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.FragmentConferenceControlParticipantListBinding;
import cn.com.garvozo.c9gui.databinding.ListItemParticipantBinding;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.ui.adapter.BaseAdapter;
import cn.com.garvozo.c9gui.ui.conference.control.adapter.NoDataAdapter;
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.LocalParticipantNumberViewModel;
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.ParticipantListViewModel;
import cn.com.garvozo.c9gui.utility.NotificationUtility;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;
import com.zalmezo.vilin.data.ParticipantInfo;
import com.zalmezo.vilin.event.BaseWebSocket;
import com.zalmezo.vilin.event.ConferenceWebSocket;

import java.util.ArrayList;
import java.util.List;

/**
 * 参会人员列表
 */
public class ParticipantListFragment extends ConferenceControlSubFragment<FragmentConferenceControlParticipantListBinding> {
    private LinearLayoutManager layoutManager;
    private ParticipantListViewModel participantListViewModel;
    private LocalParticipantNumberViewModel localParticipantNumberViewModel;

    /**
     * Holds the rows and is given every list, even an empty one, so switching back to it after an
     * empty list needs no extra reload.
     */
    private ParticipantAdapter participantAdapter;
    /**
     * Shown in place of participantAdapter while the latest list is empty.
     */
    private NoDataAdapter noDataAdapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Adapters, layout manager and view models are created on attach, before onViewCreated,
        // which only wires them to the newly created view.
        noDataAdapter = new NoDataAdapter(context);
        participantAdapter = new ParticipantAdapter(context);
        layoutManager = new LinearLayoutManager(context);
        localParticipantNumberViewModel = viewModelProvider.get(LocalParticipantNumberViewModel.class);
        participantListViewModel = viewModelProvider.get(ParticipantListViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.participantList.setAdapter(participantAdapter);
        binding.participantList.setLayoutManager(layoutManager);
        // Observing with the view's lifecycle owner drops the observer when this view is
        // destroyed. The adapter always gets the new list, then the RecyclerView swaps adapters: a
        // list of 0 rows shows noDataAdapter, and a later list of 3 rows reattaches
        // participantAdapter.
        participantListViewModel.list.observe(getViewLifecycleOwner(), list -> {
            log.i("Participant count: ", list.size());
            participantAdapter.setList(list);

            if (list.size() == 0) {
                binding.participantList.setAdapter(noDataAdapter);
            } else if (binding.participantList.getAdapter() != participantAdapter) {
                binding.participantList.setAdapter(participantAdapter);
            }
        });

        // Paired with the removal in onDestroyView, so state messages only trigger reloads while
        // this view exists.
        ConferenceWebSocket.getInstance().addMessageCallback(mConferenceCallback);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads on each start, not only when the view is first created, so returning to the page
        // fetches the list again.
        updateParticipantInfoList();
    }

    @Override
    public void onDestroyView() {
        // Removed before the view is torn down so later messages no longer reach this fragment.
        ConferenceWebSocket.getInstance().removeMessageCallback(mConferenceCallback);
        super.onDestroyView();
    }

    private final BaseWebSocket.MessageCallback mConferenceCallback = new BaseWebSocket.MessageCallback() {
        @Override
        public void onMessage(String message) {
            log.i("msg=", message);
            // The message must be a JSON object, since Gson throws on malformed text or a
            // non-object; messages without a state field, or with any state other than 10, are
            // ignored.
            JsonObject jsonObject = JsonParser.parseString(message).getAsJsonObject();
            if (jsonObject.has("state")) {
                int state = jsonObject.get("state").getAsInt();
                // state 10: participant list changed
                if (state == 10) {
                    updateParticipantInfoList();
                }
            }
        }
    };

    protected void updateParticipantInfoList() {
        log.d("updateParticipantInfoList");
        // Asks the view model to reload for the conference id held by
        // currentConferenceIdViewModel; the result arrives later through the list observer set up
        // in onViewCreated.
        participantListViewModel.update(currentConferenceIdViewModel.get());
    }

    /**
     * Keeps its own list of participants, so later changes to the caller's list object do not
     * reach the rows until setList is called again.
     */
    public class ParticipantAdapter extends BaseAdapter<ListItemParticipantBinding, ParticipantViewHolder> {
        private final List<ParticipantInfo> participantInfoList = new ArrayList<>();

        public ParticipantAdapter(Context context) {
            super(context);
        }

        @Override
        public ParticipantViewHolder createHolder(ListItemParticipantBinding binding) {
            return new ParticipantViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(ParticipantViewHolder holder, int position) {
            // Every focusable view in the row gets the same bottom barrier, because any of them
            // may hold focus on the last row.
            holder.setParticipant(participantInfoList.get(position));
            setFocusBarrierForView(holder.binding.getRoot(), position);
            setFocusBarrierForView(holder.binding.reInvite, position);
            setFocusBarrierForView(holder.binding.voice, position);
            setFocusBarrierForView(holder.binding.remove, position);
            setFocusBarrierForView(holder.binding.call, position);
        }

        @Override
        public int getItemCount() {
            return participantInfoList.size();
        }

        /**
         * Replaces the whole contents and redraws every row; an empty list leaves the adapter with
         * zero items.
         */
        public void setList(List<ParticipantInfo> participantInfoList) {
            this.participantInfoList.clear();
            this.participantInfoList.addAll(participantInfoList);
            notifyDataSetChanged();
        }

        /**
         * Consumes DPAD_DOWN only on the last row so focus cannot move past the end of the list;
         * other keys, and every key on other rows, return false. The position is fixed at bind
         * time and the listener is replaced on each bind, e.g. with 5 items row 4 gives 4 + 1 == 5
         * and swallows the key, row 3 does not.
         */
        private void setFocusBarrierForView(View v, int position) {
            v.setOnKeyListener((view, keyCode, event) -> {
                if (ParticipantAdapter.this.getItemCount() == position + 1) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            return true;
                    }
                }
                return false;
            });
        }
    }

    public class ParticipantViewHolder extends BaseAdapter.BaseViewHolder<ListItemParticipantBinding> {
        /**
         * The participant last bound to this row; the click handlers read it at click time, so
         * they act on whoever the row shows then.
         */
        private ParticipantInfo participantInfo;

        public ParticipantViewHolder(ListItemParticipantBinding binding) {
            super(binding);
            // Moves focus from the row itself onto its call button, or onto re-invite when call is
            // hidden; on the local participant's row both are gone and the row keeps focus.
            binding.getRoot().setOnFocusChangeListener((v, hasFocus) -> {
                if (binding.call.getVisibility() == View.VISIBLE) {
                    binding.call.requestFocus();
                } else if (binding.reInvite.getVisibility() == View.VISIBLE) {
                    binding.reInvite.requestFocus();
                }
            });

            binding.reInvite.setOnClickListener(v -> {
                // Re-invites this participant into the current conference; success reloads the
                // list so the row can switch to the in-conference buttons, and failure prints the
                // error and reports it through NotificationUtility.
                conference.reInviteParticipant(currentConferenceIdViewModel.get(), participantInfo.serial, new Request.CallbackNoData() {

                    @Override
                    public void onSuccess() {
                        ToastUtils.ToastNormal(R.string.conference_control_re_invite_success);
                        updateParticipantInfoList();
                    }

                    @Override
                    public void onFail(RequestException e) {
                        e.printStackTrace();
                        NotificationUtility.notify(e);
                    }
                });
            });

            binding.voice.setOnClickListener(v -> {
                // The participant and the new voice state are fixed at click time, so the callback
                // updates the object that was clicked even if the row was rebound meanwhile, e.g.
                // isVoice true gives finalIsVoice false, and success shows the voice-off toast.
                ParticipantInfo target = participantInfo;
                boolean finalIsVoice = !target.isVoice;
                conference.setParticipantVoice(target.serial, finalIsVoice, new Request.CallbackNoData() {
                    @Override
                    public void onSuccess() {
                        target.isVoice = finalIsVoice;
                        // A reload may have rebound this row: only a row that still shows the
                        // same participant takes the new state.
                        if (TextUtils.equals(target.serial, participantInfo.serial)) {
                            participantInfo.isVoice = finalIsVoice;
                            binding.voice.setSelected(finalIsVoice);
                        }
                        if (finalIsVoice) {
                            ToastUtils.ToastNormal(R.string.conference_control_participant_voice_on);
                        } else {
                            ToastUtils.ToastNormal(R.string.conference_control_participant_voice_off);
                        }
                    }

                    @Override
                    public void onFail(RequestException e) {
                        e.printStackTrace();
                        NotificationUtility.notify(e);
                    }
                });
            });
            binding.remove.setOnClickListener(v -> {
                // Success reloads the whole list, since removing a participant changes which rows
                // exist.
                conference.removeParticipant(participantInfo.serial, new Request.CallbackNoData() {
                    @Override
                    public void onSuccess() {
                        updateParticipantInfoList();
                        ToastUtils.ToastNormal(R.string.conference_control_participant_remove);
                    }

                    @Override
                    public void onFail(RequestException e) {
                        e.printStackTrace();
                        NotificationUtility.notify(e);
                    }
                });
            });
            binding.call.setOnClickListener(v -> {
                // isRolled true means this click cancels the roll call, e.g. isRolled false gives
                // isCall true, sends true and shows the call-success toast, while isRolled true
                // sends false and shows the cancel notice; the reload on success refreshes the
                // call button's selected state.
                boolean isCall = !participantInfo.isRolled;
                conference.callParticipant(currentConferenceIdViewModel.get(), participantInfo.serial, !participantInfo.isRolled, new Request.CallbackNoData() {
                    @Override
                    public void onSuccess() {
                        updateParticipantInfoList();
                        if (isCall) {
                            ToastUtils.ToastNormal(R.string.conference_control_call_success);
                        } else {
                            ToastUtils.ToastNotification(R.string.conference_control_call_cancel);
                        }
                    }

                    @Override
                    public void onFail(RequestException e) {
                        e.printStackTrace();
                        NotificationUtility.notify(e);
                    }
                });
            });
        }

        public void setParticipant(ParticipantInfo participantInfo) {
            this.participantInfo = participantInfo;
            // The selected state of the voice and call buttons mirrors isVoice and isRolled.
            binding.name.setText(participantInfo.deviceName);
            binding.voice.setSelected(participantInfo.isVoice);
            binding.call.setSelected(participantInfo.isRolled);
            log.d("setParticipant", ", participantInfo.number: ", participantInfo.number, ", this.number: ", localParticipantNumberViewModel.get());
            // The local participant's row hides all four actions, another participant in the
            // conference gets call, voice and remove, and one not in the conference gets only
            // re-invite; each branch sets all four buttons so a reused row keeps no visibility
            // from its earlier participant.
            if (participantInfo.isSelf(localParticipantNumberViewModel.get())) {
                binding.call.setVisibility(View.GONE);
                binding.voice.setVisibility(View.GONE);
                binding.remove.setVisibility(View.GONE);
                binding.reInvite.setVisibility(View.GONE);
            } else {
                if (participantInfo.isInConference()) {
                    binding.reInvite.setVisibility(View.GONE);
                    binding.call.setVisibility(View.VISIBLE);
                    binding.voice.setVisibility(View.VISIBLE);
                    binding.remove.setVisibility(View.VISIBLE);
                } else {
                    binding.reInvite.setVisibility(View.VISIBLE);
                    binding.call.setVisibility(View.GONE);
                    binding.voice.setVisibility(View.GONE);
                    binding.remove.setVisibility(View.GONE);
                }
            }
        }
    }
}
