/*
 * Lets the user choose a conference screen layout and send it with conference.setMultiScreen. The
 * type is fixed ("static", or "voice" when the voice mode box is checked), sequence ("scroll") or
 * speaker. The arrangement is 1+N ("SixL") or equally sized ("Nine"). Choices that need a
 * participant open a picker through RightSlotFragmentViewModel, and the pick comes back through
 * SelectParticipantViewModel.participant. That pick, like the equal-size button, builds a
 * SelectedParticipantInfo list from OnlineParticipantListViewModel and sends it. On success the
 * confirmed layout and type are written to LayoutViewModel. Its observers then set the radios, the
 * voice box and the highlights from that confirmed state.
 */
package cn.com.garvozo.c9gui.ui.conference.control;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.FragmentConferenceControlLayoutBinding;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.LayoutViewModel;
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.OnlineParticipantListViewModel;
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.RightSlotFragmentViewModel;
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.SelectParticipantViewModel;
import cn.com.garvozo.c9gui.utility.NotificationUtility;

import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;
import com.zalmezo.vilin.data.ConferenceMultiScreen;
import com.zalmezo.vilin.data.OnlineParticipantInfo;

import java.util.ArrayList;
import java.util.List;

public class LayoutFragment extends ConferenceControlSubFragment<FragmentConferenceControlLayoutBinding> {

    /**
     * Shared view models are fetched from viewModelProvider in onAttach, before any view callback
     * uses them.
     */
    private LayoutViewModel layoutViewModel;
    private SelectParticipantViewModel selectParticipantViewModel;
    private OnlineParticipantListViewModel onlineParticipantListViewModel;
    private RightSlotFragmentViewModel rightSlotFragmentViewModel;
    /**
     * maybe null
     */
    private List<ConferenceMultiScreen.SelectedParticipantInfo> selectParticipantInfoListCache = null;
    /**
     * true while the type observer sets the voice mode box from code
     */
    private boolean updatingVoiceModeFromType = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        layoutViewModel = viewModelProvider.get(LayoutViewModel.class);
        selectParticipantViewModel = viewModelProvider.get(SelectParticipantViewModel.class);
        onlineParticipantListViewModel = viewModelProvider.get(OnlineParticipantListViewModel.class);
        rightSlotFragmentViewModel = viewModelProvider.get(RightSlotFragmentViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        {
            // Each type radio shows or hides the voice box and arrangement buttons and sets the
            // notice text. The speaker radio opens the participant picker at once with target
            // SPEAKER, while the fixed and sequence radios close the right slot.
            binding.layoutTypeArea.setOnCheckedChangeListener((group, checkedId) -> {
                String type = "";
                if (checkedId == R.id.fixed_layout) {
                    showVoiceMode(true);
                    showLayoutMode();
                    binding.notice.setText(R.string.conference_control_layout_fixed_mode_desc);
                    rightSlotFragmentViewModel.index.setValue(RightSlotFragmentViewModel.Index.HIDE);
                    // With the voice box visible, D-pad down from an arrangement button goes to
                    // it. In sequence mode the buttons point at themselves, so down keeps focus in
                    // place.
                    binding.onePlusN.setNextFocusDownId(binding.voiceMode.getId());
                    binding.equallySized.setNextFocusDownId(binding.voiceMode.getId());
                    type = "static";
                } else if (checkedId == R.id.sequence_layout) {
                    showVoiceMode(false);
                    showLayoutMode();
                    binding.notice.setText(R.string.conference_control_layout_sequence_mode_desc);
                    rightSlotFragmentViewModel.index.setValue(RightSlotFragmentViewModel.Index.HIDE);
                    binding.onePlusN.setNextFocusDownId(binding.onePlusN.getId());
                    binding.equallySized.setNextFocusDownId(binding.equallySized.getId());
                    type = "scroll";
                } else if (checkedId == R.id.speaker_layout) {
                    showVoiceMode(false);
                    showSpeakerMode();
                    binding.notice.setText(R.string.conference_control_layout_speaker_mode_desc);
                    selectParticipantViewModel.target.setValue(SelectParticipantViewModel.SelectTarget.SPEAKER);
                    selectParticipantViewModel.title.setValue(getString(R.string.conference_control_select_speaker));
                    rightSlotFragmentViewModel.index.setValue(RightSlotFragmentViewModel.Index.SELECT_PARTICIPANT);
                }
                // Highlights an arrangement only when the clicked radio matches the confirmed
                // type. For example, with "voice" and "SixL" confirmed, clicking fixed highlights
                // 1+N, and clicking sequence clears both. Speaker leaves type empty, so it always
                // clears both highlights.
                updateLayoutDisplayStatus(type, layoutViewModel.type.getValue(), layoutViewModel.layout.getValue());
            });
        }
        {
            // Highlighting 1+N first makes getSelectedLayout return "SixL" when the picked
            // participant is later sent as the main video.
            binding.onePlusN.setOnClickListener(v -> {
                setOnePlusNSelected();
                selectParticipantViewModel.target.setValue(SelectParticipantViewModel.SelectTarget.MAIN_VIDEO);
                selectParticipantViewModel.title.setValue(getString(R.string.conference_control_select_main_video));
                rightSlotFragmentViewModel.index.setValue(RightSlotFragmentViewModel.Index.SELECT_PARTICIPANT);
            });
        }
        {
            // Highlighting equal size first makes setMultiScreen send "Nine". Every online
            // participant is sent with no selection or speaker flag.
            binding.equallySized.setOnClickListener(v -> {
                setEquallySizedSelected();
                var onlineParticipantList = onlineParticipantListViewModel.list.getValue();
                List<ConferenceMultiScreen.SelectedParticipantInfo> selectParticipantInfoList = new ArrayList<>();
                for (OnlineParticipantInfo onlineParticipantInfo : onlineParticipantList) {
                    var info = new ConferenceMultiScreen.SelectedParticipantInfo(onlineParticipantInfo);
                    selectParticipantInfoList.add(info);
                }
                setMultiScreen(selectParticipantInfoList);
                rightSlotFragmentViewModel.index.setValue(RightSlotFragmentViewModel.Index.HIDE);
            });
        }
        {
            // Re-sends the last list with the new type. Changes made by the type observer from
            // code are ignored.
            binding.voiceMode.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (updatingVoiceModeFromType) {
                    return;
                }
                // The cache is null until setMultiScreen has run once in this fragment. Until
                // then, toggling voice mode only asks the user to pick a layout first.
                if (selectParticipantInfoListCache == null) {
                    ToastUtils.ToastNotification(R.string.conference_control_notice_select_layout);
                } else {
                    setMultiScreen(selectParticipantInfoListCache);
                }
            });
        }
        {
            // Returning true consumes D-pad down, so focus cannot leave downward from the speaker
            // radio or the voice box. The arrangement buttons block it only while the voice box is
            // hidden.
            binding.speakerLayout.setOnKeyListener((v, keyCode, event) -> keyCode == KeyEvent.KEYCODE_DPAD_DOWN);
            binding.onePlusN.setOnKeyListener((v, keyCode, event) -> binding.voiceMode.getVisibility() != View.VISIBLE
                    && keyCode == KeyEvent.KEYCODE_DPAD_DOWN);
            binding.equallySized.setOnKeyListener((v, keyCode, event) -> binding.voiceMode.getVisibility() != View.VISIBLE
                    && keyCode == KeyEvent.KEYCODE_DPAD_DOWN);
            binding.voiceMode.setOnKeyListener((v, keyCode, event) -> keyCode == KeyEvent.KEYCODE_DPAD_DOWN);
        }

        // Mirrors the confirmed type in the controls, where "voice" is the fixed radio plus a
        // checked voice box. The flag keeps the voice box listener from sending again while its
        // state is set here. Checking a radio from code still runs the radio group listener above.
        // Any other type string throws.
        layoutViewModel.type.observe(getViewLifecycleOwner(), type -> {
            updatingVoiceModeFromType = true;
            switch (type) {
                case "static":
                    binding.fixedLayout.setChecked(true);
                    binding.voiceMode.setChecked(false);
                    break;
                case "scroll":
                    binding.sequenceLayout.setChecked(true);
                    binding.voiceMode.setChecked(false);
                    break;
                case "speaker":
                    binding.speakerLayout.setChecked(true);
                    binding.voiceMode.setChecked(false);
                    break;
                case "voice":
                    binding.fixedLayout.setChecked(true);
                    binding.voiceMode.setChecked(true);
                    break;
                default:
                    throw new IllegalArgumentException("Illegal layout type: " + type);
            }
            updatingVoiceModeFromType = false;
        });

        // Only "SixL" and "Nine" are accepted. Any other value from LayoutViewModel throws.
        layoutViewModel.layout.observe(getViewLifecycleOwner(), layout -> {
            switch (layout) {
                case "SixL":
                    setOnePlusNSelected();
                    break;
                case "Nine":
                    setEquallySizedSelected();
                    break;
                default:
                    throw new IllegalArgumentException("Illegal layout: " + layout);
            }
        });

        // Runs when the picker delivers a participant. Only the online participant with the same
        // callId gets a flag: isSelected for MAIN_VIDEO or isSpeaker for SPEAKER. For example,
        // with three online participants and the second picked as speaker, three entries are sent
        // and only the second has isSpeaker set.
        selectParticipantViewModel.participant.observe(getViewLifecycleOwner(), participantInfo -> {
            if (participantInfo == null) {
                log.w("participantInfo is null, skip");
                return;
            }
            var target = selectParticipantViewModel.target.getValue();
            var onlineParticipantList = onlineParticipantListViewModel.list.getValue();
            if (onlineParticipantList == null) {
                ToastUtils.ToastNotification(R.string.conference_control_no_participant);
                return;
            }
            onlineParticipantList = onlineParticipantListViewModel.list.getValue();
            List<ConferenceMultiScreen.SelectedParticipantInfo> selectParticipantInfoList = new ArrayList<>();
            for (OnlineParticipantInfo onlineParticipantInfo : onlineParticipantList) {
                ConferenceMultiScreen.SelectedParticipantInfo info = new ConferenceMultiScreen.SelectedParticipantInfo(onlineParticipantInfo);
                if (onlineParticipantInfo.callId.equals(participantInfo.callId)) {
                    switch (target) {
                        case MAIN_VIDEO:
                            info.isSelected = true;
                            break;
                        case SPEAKER:
                            info.isSpeaker = true;
                            break;
                        default:
                            break;
                    }
                }
                selectParticipantInfoList.add(info);
            }
            setMultiScreen(selectParticipantInfoList);
            binding.fixedLayout.requestFocus();
            // Resetting to null consumes the pick. The null check at the top then skips this
            // reset, and the same participant is not sent twice.
            selectParticipantViewModel.participant.setValue(null);
        });

        onlineParticipantListViewModel.list.observe(getViewLifecycleOwner(), onlineParticipantList -> {
            // The panel stays hidden from onStart until a participant list exists, and this
            // observer reveals it.
            binding.getRoot().setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Hides the panel until a participant list is known, then asks for a fresh list.
        if (onlineParticipantListViewModel.list.getValue() == null) {
            binding.getRoot().setVisibility(View.GONE);
        }
        onlineParticipantListViewModel.update(currentConferenceIdViewModel.get());
        // With no confirmed type, the fixed radio is checked as the starting choice, which runs
        // the radio listener for fixed.
        if (layoutViewModel.type.getValue() == null) {
            binding.fixedLayout.setChecked(true);
        }
    }

    /**
     * Caches the list in {@link #selectParticipantInfoListCache}, sends it with the selected layout and type
     * via conference.setMultiScreen, then updates onlineParticipantListViewModel.
     *
     * @param selectParticipantInfoList participants to show
     */
    private void setMultiScreen(List<ConferenceMultiScreen.SelectedParticipantInfo> selectParticipantInfoList) {
        // Layout and type are read from the controls before the request and captured. The success
        // callback therefore stores exactly what was sent, even if the controls change meanwhile.
        final var layout = getSelectedLayout();
        final var type = getSelectedType();
        this.selectParticipantInfoListCache = selectParticipantInfoList;

        log.d("setMultiScreen",
                ", layout: ", layout,
                ", type: ", type,
                ", selectParticipantInfoList: ", selectParticipantInfoList);

        conference.setMultiScreen(currentConferenceIdViewModel.get(),
                layout,
                type,
                selectParticipantInfoList,
                new Request.CallbackNoData() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.ToastNormal(R.string.conference_control_layout_success);
                        // Storing the confirmed values fires the layout and type observers, which
                        // set the controls to the sent state.
                        layoutViewModel.layout.setValue(layout);
                        layoutViewModel.type.setValue(type);
                        rightSlotFragmentViewModel.index.setValue(RightSlotFragmentViewModel.Index.HIDE);
                    }

                    @Override
                    public void onFail(RequestException e) {
                        e.printStackTrace();
                        NotificationUtility.notify(e);
                    }
                });

        // The participant list refresh is asked for right after sending, without waiting for the
        // request result.
        onlineParticipantListViewModel.update(currentConferenceIdViewModel.get());
    }

    private void showVoiceMode(boolean show) {
        binding.voiceModeArea.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showLayoutMode() {
        binding.onePlusN.setVisibility(View.VISIBLE);
        binding.equallySized.setVisibility(View.VISIBLE);
        binding.speaker.setVisibility(View.GONE);
    }

    private void showSpeakerMode() {
        binding.onePlusN.setVisibility(View.GONE);
        binding.equallySized.setVisibility(View.GONE);
        binding.speaker.setVisibility(View.VISIBLE);
    }

    /**
     * An unknown current layout, or a clicked type other than the confirmed one, clears both
     * highlights. Otherwise the confirmed arrangement is highlighted.
     */
    private void updateLayoutDisplayStatus(String selectedType, String currentType, String currentLayout) {
        if (currentLayout == null) {
            setNonSelected();
            return;
        }
        String type = currentType;
        // "voice" counts as "static" here, because voice mode is the fixed radio with the voice
        // box checked.
        if ("voice".equals(type)) {
            type = "static";
        }
        if (!selectedType.equals(type)) {
            setNonSelected();
            return;
        }
        if (currentLayout.equals("SixL")) {
            setOnePlusNSelected();
        } else if (currentLayout.equals("Nine")) {
            setEquallySizedSelected();
        }
    }

    private void setOnePlusNSelected() {
        binding.onePlusN.setSelected(true);
        binding.equallySized.setSelected(false);
    }

    private void setEquallySizedSelected() {
        binding.onePlusN.setSelected(false);
        binding.equallySized.setSelected(true);
    }

    private void setNonSelected() {
        binding.onePlusN.setSelected(false);
        binding.equallySized.setSelected(false);
    }

    /**
     * Builds the type string from the radios. The fixed radio becomes "voice" or "static"
     * depending on the voice box, and with no radio checked this method throws.
     */
    private String getSelectedType() {
        if (binding.fixedLayout.isChecked()) {
            if (binding.voiceMode.isChecked()) {
                return "voice";
            }
            return "static";
        }
        if (binding.sequenceLayout.isChecked()) {
            return "scroll";
        }
        if (binding.speakerLayout.isChecked()) {
            return "speaker";
        }
        throw new IllegalStateException("Could not get type.");
    }

    /**
     * Any state other than equal size highlighted yields "SixL", including when neither button is
     * highlighted.
     */
    private String getSelectedLayout() {
        if (binding.equallySized.isSelected()) {
            return "Nine";
        } else {
            return "SixL";
        }
    }
}
