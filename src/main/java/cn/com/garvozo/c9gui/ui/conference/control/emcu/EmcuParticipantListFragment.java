/*
 * Shows the participants of a conference in a focus-driven list and lets the user mute, change the
 * layout, hang up, redial or remove each one. onAttach fetches two shared view models into static
 * fields so that the static row holder can call into them. Rows read the slot view model's current
 * bottom mode to decide which buttons to show. LiveData drives the list: each new list is sorted,
 * copied into the adapter and rebound. The status flag and the global meeting-status signal ask
 * the view model to reload it. Clicks only send commands, so a row's shown state changes only when
 * a refreshed list is bound.
 */
package cn.com.garvozo.c9gui.ui.conference.control.emcu;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.EmcuParticipantItemBinding;
import cn.com.garvozo.c9gui.databinding.FragmentParticipantListEmcuBinding;
import cn.com.garvozo.c9gui.global.CallEventHandler;
import cn.com.garvozo.c9gui.legacy.utils.CloudConferenceUtils;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.ui.adapter.BaseAdapter;
import cn.com.garvozo.c9gui.ui.base.BaseFragment;
import cn.com.garvozo.c9gui.ui.conference.control.adapter.NoDataAdapter;
import cn.com.garvozo.c9gui.ui.conference.control.emcu.viewmodel.EmcuParticipantViewModel;
import cn.com.garvozo.c9gui.ui.conference.control.emcu.viewmodel.EmcuSoltViewModel;

import com.zalmezo.conf.data.EmcuCallListData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EmcuParticipantListFragment extends BaseFragment<FragmentParticipantListEmcuBinding> {

    /**
     * This is static so that the static nested ParticipantViewHolder can reach it. It is
     * reassigned in every onAttach, and holders read it at click time, so they use the view model
     * of the most recently attached instance.
     */
    public static EmcuParticipantViewModel participantListViewModel;
    /**
     * setParticipant reads this to choose the row mode. It is static for the same reason as
     * participantListViewModel.
     */
    private static EmcuSoltViewModel soltViewModel;
    private ParticipantAdapter participantAdapter;
    /**
     * Swapped onto the RecyclerView in place of participantAdapter whenever the observed list is
     * empty.
     */
    private NoDataAdapter noDataAdapter;
    private LinearLayoutManager layoutManager;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        noDataAdapter = new NoDataAdapter(context);
        participantAdapter = new ParticipantAdapter(context);
        layoutManager = new LinearLayoutManager(context);
        participantListViewModel = viewModelProvider.get(EmcuParticipantViewModel.class);
        soltViewModel = viewModelProvider.get(EmcuSoltViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.participantList.setAdapter(participantAdapter);
        binding.participantList.setLayoutManager(layoutManager);

        // An empty list swaps in the placeholder adapter. A non-empty list restores
        // participantAdapter only when it isn't already attached, so the RecyclerView isn't reset
        // on every update. The participant adapter is filled in both cases, so it is current when
        // it is swapped back.
        participantListViewModel.list.observe(getViewLifecycleOwner(), list -> {
            if (list.size() == 0) binding.participantList.setAdapter(noDataAdapter);
            else if (binding.participantList.getAdapter() != participantAdapter) {
                binding.participantList.setAdapter(participantAdapter);
            }
            // Sorts the LiveData's own list object in place by EmcuCallListData's natural order,
            // so the value stored in the view model is reordered too; setList then copies it.
            Collections.sort(list);
            participantAdapter.setList(list);
            participantAdapter.notifyDataSetChanged();
        });

        // A true status calls updatelist and rebinds the rows already held. The flag is not reset
        // here.
        participantListViewModel.status.observe(getViewLifecycleOwner(), (needUpdate) -> {
            if (needUpdate){
                participantListViewModel.updatelist();
                participantAdapter.notifyDataSetChanged();
            }
        });

        // Acts as a one-shot signal: a true value reloads the list and is set straight back to
        // false, so a redelivered value does not reload again. Because the reset happens during
        // dispatch, other observers of this signal, such as EmcuReInviteFragment, may receive only
        // the false value.
        CallEventHandler.getInstance().emcuMeetingStatus.observe(getViewLifecycleOwner(), meeting -> {
            if (meeting) {
                participantListViewModel.updatelist();
                CallEventHandler.getInstance().emcuMeetingStatus.setValue(false);
            }
        });


    }

    /**
     * Binds one participant row. The listeners set in the constructor read participantInfo at
     * click time, so they act on whichever participant was bound last, and setParticipant must run
     * before any click.
     */
    public static class ParticipantViewHolder extends BaseAdapter.BaseViewHolder<EmcuParticipantItemBinding> {

        private EmcuCallListData participantInfo;

        public ParticipantViewHolder(@NonNull EmcuParticipantItemBinding binding) {
            super(binding);
            // When the row root gets focus, it hands focus to the first visible action: voice for
            // a connected participant in list mode, offline for a disconnected one, otherwise
            // remove. The listener ignores hasFocus, so it also fires when the root loses focus.
            binding.getRoot().setOnFocusChangeListener((v, hasFocus) -> {
                if (binding.voice.getVisibility() == View.VISIBLE) binding.voice.requestFocus();
                else if (binding.offline.getVisibility() == View.VISIBLE) binding.offline.requestFocus();
                else binding.remove.requestFocus();
            });

            binding.voice.setOnClickListener((v) -> {
                // Sends the inverse of the bound state; for example, isInMute false sends true.
                // The button's selected state changes only after the list is refreshed and the row
                // rebound. The speaker and lecturer buttons follow the same pattern.
                boolean audioInMute = !participantInfo.isInMute;
                participantListViewModel.setAudioInMute(participantInfo.id, audioInMute);
            });

            binding.speaker.setOnClickListener((v) -> {
                boolean audioOutMute = !participantInfo.isOutMute;
                participantListViewModel.setAudioOutMute(participantInfo.id, audioOutMute);
            });

            binding.lecturer.setOnClickListener((v) -> {
                boolean isLargeFrame = !participantInfo.isLargeFrame;
                participantListViewModel.setLayout(participantInfo.id, isLargeFrame);
            });

            // online is the hang-up button shown for connected participants, and offline redials
            // by uri and rate.
            binding.online.setOnClickListener((v)-> {
                participantListViewModel.hangup(participantInfo.id);
            });

            binding.offline.setOnClickListener((v) -> {
                participantListViewModel.dial(participantInfo.uri, participantInfo.rate);
            });

            binding.remove.setOnClickListener((v) -> {
                // A participant whose callState is exactly "Connected" gets an error toast and no
                // remove call. A null callState does not match, so removal goes ahead.
                if (TextUtils.equals(participantInfo.callState, "Connected")) {
                    ToastUtils.ToastError(R.string.emcu_remove_title);
                } else {
                    participantListViewModel.remove(participantInfo.id);
                }
            });
        }

        /**
         * Rebinds a possibly recycled row, so it sets every button's visibility and re-attaches
         * the focus listeners each time. In PARTICIPANT_LIST mode the row shows call controls; in
         * any other mode it shows only remove.
         */
        public void setParticipant(EmcuCallListData participantInfo) {
            this.participantInfo = participantInfo;
            binding.name.setText(participantInfo.name);
            binding.number.setText(CloudConferenceUtils.removeStr(participantInfo.uri));

            // The enum is compared by identity, so a null bottomIndex value falls through to
            // remove mode.
            if (soltViewModel.bottomIndex.getValue() == EmcuSoltViewModel.Bottom.PARTICIPANT_LIST) {
                binding.remove.setVisibility(View.GONE);
                if (TextUtils.equals("Connected", participantInfo.callState)) {
                    binding.voice.setVisibility(View.VISIBLE);
                    binding.voice.setSelected(participantInfo.isInMute);

                    binding.speaker.setVisibility(View.VISIBLE);
                    binding.speaker.setSelected(participantInfo.isOutMute);

                    binding.lecturer.setVisibility(View.VISIBLE);
                    binding.lecturer.setSelected(participantInfo.isLargeFrame);

                    binding.online.setVisibility(View.VISIBLE);

                    binding.offline.setVisibility(View.GONE);

                    // The four listeners keep name and number selected while focus moves among the
                    // connected row's buttons. When one loses focus and a sibling already holds
                    // it, the empty branch leaves the highlight on. The highlight clears only when
                    // focus leaves all four.
                    binding.voice.setOnFocusChangeListener((v, hasFocus) -> {
                        if (hasFocus) {
                            binding.name.setSelected(true);
                            binding.number.setSelected(true);
                        } else if (binding.speaker.hasFocus() ||
                                binding.lecturer.hasFocus() || binding.online.hasFocus()) {

                        } else {
                            binding.name.setSelected(false);
                            binding.number.setSelected(false);
                        }
                    });

                    binding.speaker.setOnFocusChangeListener((v, hasFocus) -> {
                        if (hasFocus) {
                            binding.name.setSelected(true);
                            binding.number.setSelected(true);
                        } else if (binding.voice.hasFocus() ||
                                binding.lecturer.hasFocus() || binding.online.hasFocus()) {

                        } else {
                            binding.name.setSelected(false);
                            binding.number.setSelected(false);
                        }
                    });

                    binding.lecturer.setOnFocusChangeListener((v, hasFocus) -> {
                        if (hasFocus) {
                            binding.name.setSelected(true);
                            binding.number.setSelected(true);
                        } else if (binding.voice.hasFocus() ||
                                binding.speaker.hasFocus() || binding.online.hasFocus()) {

                        } else {
                            binding.name.setSelected(false);
                            binding.number.setSelected(false);
                        }
                    });

                    binding.online.setOnFocusChangeListener((v, hasFocus) -> {
                        if (hasFocus) {
                            binding.name.setSelected(true);
                            binding.number.setSelected(true);
                        } else if (binding.voice.hasFocus() ||
                                binding.speaker.hasFocus() || binding.lecturer.hasFocus()) {

                        } else {
                            binding.name.setSelected(false);
                            binding.number.setSelected(false);
                        }
                    });

                } else {
                    binding.voice.setVisibility(View.GONE);
                    binding.speaker.setVisibility(View.GONE);
                    binding.lecturer.setVisibility(View.GONE);
                    binding.online.setVisibility(View.GONE);

                    binding.offline.setVisibility(View.VISIBLE);

                    // Only one action is visible in this state, so the highlight simply follows
                    // that button's focus.
                    binding.offline.setOnFocusChangeListener((v, hasFocus) -> {
                        binding.name.setSelected(hasFocus);
                        binding.number.setSelected(hasFocus);
                    });
                }
            } else {
                binding.voice.setVisibility(View.GONE);
                binding.speaker.setVisibility(View.GONE);
                binding.lecturer.setVisibility(View.GONE);
                binding.online.setVisibility(View.GONE);
                binding.offline.setVisibility(View.GONE);

                binding.remove.setVisibility(View.VISIBLE);
                binding.remove.setOnFocusChangeListener((v, hasFocus) -> {
                    binding.name.setSelected(hasFocus);
                    binding.number.setSelected(hasFocus);
                });
            }
        }
    }

    /**
     * Inner adapter that keeps its own copy of the rows, so later changes to the LiveData list
     * don't show until setList runs again.
     */
    public class ParticipantAdapter extends BaseAdapter<EmcuParticipantItemBinding, ParticipantViewHolder> {
        private final List<EmcuCallListData> participantInfoList = new ArrayList<>();

        public ParticipantAdapter(Context context) {
            super(context);
        }

        @Override
        public ParticipantViewHolder createHolder(EmcuParticipantItemBinding holder) {
            return new ParticipantViewHolder(holder);
        }

        @Override
        public void onBindViewHolder(ParticipantViewHolder holder, int position) {
            // Data is bound first so visibilities are set. The key barrier then goes on every
            // action view, hidden ones included, because which of them can hold focus depends on
            // the participant's state.
            holder.setParticipant(participantInfoList.get(position));
            // 为每个子项设置焦点屏障
            setFocusBarrierForView(holder.binding.getRoot(), position);
            setFocusBarrierForView(holder.binding.voice, position);
            setFocusBarrierForView(holder.binding.speaker, position);
            setFocusBarrierForView(holder.binding.lecturer, position);
            setFocusBarrierForView(holder.binding.online, position);
            setFocusBarrierForView(holder.binding.offline, position);
            setFocusBarrierForView(holder.binding.remove, position);
        }

        @Override
        public int getItemCount() {
            return participantInfoList.size();
        }

        /**
         * Replaces the contents instead of keeping a reference to the passed list, and already
         * notifies the RecyclerView itself.
         */
        public void setList(List<EmcuCallListData> list) {
            participantInfoList.clear();
            participantInfoList.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * The position is captured at bind time and compared with the current size when a key
         * arrives. With 5 rows, views bound at position 4 consume DPAD_DOWN, both press and
         * release, while those at 0 to 3 return false and let normal navigation move down. Other
         * keys are never consumed here.
         */
        private void setFocusBarrierForView(View view, int position) {
            view.setOnKeyListener((v, keyCode, event) -> {
                // 只在最后一项时拦截向下键
                if (position == participantInfoList.size() - 1) {
                    // 拦截方向键向下，焦点不移出列表
                    return keyCode == KeyEvent.KEYCODE_DPAD_DOWN;
                }
                return false; // 其他情况不拦截
            });
        }
    }
}
