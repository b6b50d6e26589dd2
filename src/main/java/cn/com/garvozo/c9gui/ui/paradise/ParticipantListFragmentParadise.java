/*
 * Shows the attendees of the current conference and lets the user act on each one. When the view
 * is created it publishes "UpdateMXParticipant" and observes the global conference LiveData. Each
 * detail with a non-null attendee list replaces the adapter's rows, and a placeholder adapter is
 * swapped in while the list is empty. Row buttons publish named commands ("reInvite", "SetMute",
 * "RemoveParticipant", "CallParticipant") with a JSON or plain-string payload. The single Gson
 * instance is created on the first click that needs it and shared by every row.
 */
package cn.com.garvozo.c9gui.ui.paradise;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.garvozo.c9gui.databinding.FragmentConferenceControlParticipantListParadiseBinding;
import cn.com.garvozo.c9gui.databinding.ListItemParticipantParadiseBinding;
import cn.com.garvozo.c9gui.global.GlobalEventHandler;
import cn.com.garvozo.c9gui.global.ParadiseHandler;
import cn.com.garvozo.c9gui.global.paradise.ConferenceControlViewModel;
import cn.com.garvozo.c9gui.global.paradise.bean.ParticipantBean;
import cn.com.garvozo.c9gui.global.paradise.bean.ParticipantInfoIDListBean;
import cn.com.garvozo.c9gui.legacy.guard.Publisher;
import cn.com.garvozo.c9gui.ui.adapter.BaseAdapter;
import cn.com.garvozo.c9gui.ui.conference.control.ConferenceControlSubFragment;
import cn.com.garvozo.c9gui.ui.conference.control.adapter.NoDataAdapter;
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.LocalParticipantNumberViewModel;

import com.google.gson.Gson;
import com.zalmezo.paradise.data.conference.ConferenceDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ParticipantListFragmentParadise extends ConferenceControlSubFragment<FragmentConferenceControlParticipantListParadiseBinding> {
    private final ConferenceControlViewModel conferenceControlViewModel = ParadiseHandler.getInstance().getConferenceControlViewModel();
    private ParticipantAdapter participantAdapter;
    private NoDataAdapter noDataAdapter;
    private LinearLayoutManager layoutManager;
    private LocalParticipantNumberViewModel localParticipantNumberViewModel;
    /**
     * Created lazily by the view holders' click listeners and reused after that; the holders are
     * inner classes, so they all share this one field.
     */
    private Gson gson;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        noDataAdapter = new NoDataAdapter(context);
        participantAdapter = new ParticipantAdapter(context);
        layoutManager = new LinearLayoutManager(context);
        localParticipantNumberViewModel = viewModelProvider.get(LocalParticipantNumberViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.participantList.setAdapter(participantAdapter);
        binding.participantList.setLayoutManager(layoutManager);
        // Asks for fresh participant data; the observer registered next renders whatever
        // conference detail is posted to the shared LiveData.
        Publisher.getInstance().publish2GUI("UpdateMXParticipant", "");
        // Bound to the view lifecycle, so it stops delivering after onDestroyView. A detail whose
        // attendee list is null leaves the current rows and adapter untouched.
        GlobalEventHandler.getInstance().conferenceDataMutableLiveData.observe(getViewLifecycleOwner(), conferenceDetail -> {
            if (conferenceDetail.getAttendees() != null) {
                log.i("Attendees size : " + conferenceDetail.getAttendees().size());
                // The participant adapter is refilled even when the list is empty, so it already
                // holds current data when a later non-empty update swaps it back in.
                participantAdapter.setList(conferenceDetail.getAttendees());
                // With zero attendees the no-data adapter takes over; the identity check in the
                // else branch re-attaches the participant adapter only when it is not already set,
                // avoiding a needless reset of the list.
                if (conferenceDetail.getAttendees().size() == 0) {
                    binding.participantList.setAdapter(noDataAdapter);
                } else if (binding.participantList.getAdapter() != participantAdapter) {
                    binding.participantList.setAdapter(participantAdapter);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Published again on every resume. On first display both onViewCreated and onResume send
        // it.
        Publisher.getInstance().publish2GUI("UpdateMXParticipant", "");
    }

    @Override
    public void onStart() {
        super.onStart();
        // updateParticipantInfoList only logs here; it is protected, so a subclass can supply the
        // real work.
        updateParticipantInfoList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    protected void updateParticipantInfoList() {
        log.d("updateParticipantInfoList");
    }


    /**
     * Keeps its own list of attendees, which setList replaces wholesale; getItemCount and the key
     * listeners read that list.
     */
    public class ParticipantAdapter extends BaseAdapter<ListItemParticipantParadiseBinding, ParticipantViewHolder> {
        private final List<ConferenceDetail.Attendee> participantInfoList = new ArrayList<>();

        public ParticipantAdapter(Context context) {
            super(context);
        }

        @Override
        public ParticipantViewHolder createHolder(ListItemParticipantParadiseBinding itemBinding) {
            return new ParticipantViewHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull ParticipantViewHolder holder, int position) {
            // Binds the attendee first, then installs the same down-key barrier on the row root
            // and all four buttons.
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
         * Clears the list and copies the caller's elements in, so later changes to the caller's
         * list do not reach the rows until the next setList. notifyDataSetChanged then rebinds
         * every row.
         */
        public void setList(List<ConferenceDetail.Attendee> list) {
            this.participantInfoList.clear();
            this.participantInfoList.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * Consumes DPAD_DOWN only on the last row, so focus cannot move past the bottom of the
         * list. For example, with 3 attendees, position 2 swallows the down key and positions 0
         * and 1 pass it on. The position is fixed at bind time, while the size is read when the
         * key arrives.
         */
        private void setFocusBarrierForView(View view, int position) {
            view.setOnKeyListener((v, keyCode, event) -> {
                int listSize = participantInfoList.size();
                if (position == listSize - 1) {
                    return keyCode == KeyEvent.KEYCODE_DPAD_DOWN;
                }
                return false;
            });
        }
    }


    public class ParticipantViewHolder extends BaseAdapter.BaseViewHolder<ListItemParticipantParadiseBinding> {
        private ConferenceDetail.Attendee participantInfo;

        public ParticipantViewHolder(ListItemParticipantParadiseBinding binding) {
            super(binding);
            // Runs on every focus change, gain or loss, because hasFocus is not checked. Focus
            // moves to the voice button if it is visible, otherwise to re-invite; if neither is
            // visible, focus stays where it is.
            binding.getRoot().setOnFocusChangeListener((view, hasFocus) -> {
                if (binding.voice.getVisibility() == View.VISIBLE) {
                    binding.voice.requestFocus();
                } else if (binding.reInvite.getVisibility() == View.VISIBLE) {
                    binding.reInvite.requestFocus();
                }
            });

            binding.reInvite.setOnClickListener(v -> {
                // Re-invite sends the attendee id, while remove and call send the serial number.
                ParticipantInfoIDListBean participantInfoIDListBean = new ParticipantInfoIDListBean(Collections.singletonList(participantInfo.getId()));
                if (gson == null) {
                    gson = new Gson();
                }
                Publisher.getInstance().publish2GUI("reInvite", gson.toJson(participantInfoIDListBean));
            });
            binding.voice.setOnClickListener(v -> {
                // Sends the button's current selected state as "true" or "false". setParticipant
                // selects it whenever mixingStatus is not 2.
                String status = binding.voice.isSelected() ? "true" : "false";
                ParticipantBean bean = new ParticipantBean(status, getNotNullValue(participantInfo.getSn(), ""));
                if (gson == null) {
                    gson = new Gson();
                }
                Publisher.getInstance().publish2GUI("SetMute", gson.toJson(bean));
                // After 200 ms a fresh participant update is requested, so the observer can redraw
                // the row with the new mixing state. The Handler uses the looper of the thread
                // running the click listener.
                new Handler().postDelayed(() -> {
                    Publisher.getInstance().publish2GUI("UpdateMXParticipant", "");
                }, 200);
            });

            binding.remove.setOnClickListener(v -> {
                // Remove sends the bare serial number rather than JSON; a null serial becomes "".
                Publisher.getInstance().publish2GUI("RemoveParticipant", getNotNullValue(participantInfo.getSn(), ""));
            });
            binding.call.setOnClickListener(v -> {
                // A null serial is sent as a one-element list containing "".
                ParticipantInfoIDListBean participantInfoIDListBean = new ParticipantInfoIDListBean(Collections.singletonList(getNotNullValue(participantInfo.getSn(), "")));
                if (gson == null) {
                    gson = new Gson();
                }
                Publisher.getInstance().publish2GUI("CallParticipant", gson.toJson(participantInfoIDListBean));
            });
        }

        /**
         * meetingStatus 1 shows the voice and remove buttons and hides re-invite; any other value
         * shows only re-invite. Call is reset to unselected on every bind, and voice is selected
         * unless mixingStatus is 2.
         */
        public void setParticipant(ConferenceDetail.Attendee participantInfo) {
            this.participantInfo = participantInfo;
            binding.name.setText(participantInfo.getName());
            binding.voice.setSelected(participantInfo.getMixingStatus() != 2);
            binding.call.setSelected(false);
            if (participantInfo.getMeetingStatus() == 1) {
                binding.reInvite.setVisibility(View.GONE);
                binding.voice.setVisibility(View.VISIBLE);
                binding.remove.setVisibility(View.VISIBLE);
            } else {
                binding.reInvite.setVisibility(View.VISIBLE);
                binding.voice.setVisibility(View.GONE);
                binding.remove.setVisibility(View.GONE);
            }
        }

        /**
         * Returns value when it is non-null, otherwise defaultValue, and falls back to "" when
         * both are null.
         */
        private String getNotNullValue(String value, String defaultValue) {
            if (value == null) {
                return defaultValue == null ? "" : defaultValue;
            }
            return value;
        }

    }
}
