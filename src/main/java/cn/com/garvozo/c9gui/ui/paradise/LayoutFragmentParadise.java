/*
 * Runs the conference layout panel, where three radio buttons pick the layout type ("static",
 * "scroll" or "speaker") and two buttons pick the grid ("SixL" for 1+N, "Nine" for equally sized).
 * LiveData from GlobalEventHandler and LayoutViewModel is mirrored into the checked radio and the
 * highlighted grid button, while user actions go out as string messages through Publisher.
 * Choosing speaker mode opens a participant selector in the right slot. When a participant comes
 * back, the whole online list is rebuilt with that entry flagged and sent as SetMultiScreen JSON.
 * The layout and type in that JSON are read from the widgets' current checked and selected state.
 */
package cn.com.garvozo.c9gui.ui.paradise;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.FragmentConferenceControlLayoutParadiseBinding;
import cn.com.garvozo.c9gui.global.GlobalEventHandler;
import cn.com.garvozo.c9gui.global.ParadiseHandler;
import cn.com.garvozo.c9gui.global.paradise.ConferenceControlViewModel;
import cn.com.garvozo.c9gui.global.paradise.bean.MultiScreenInfoBean;
import cn.com.garvozo.c9gui.global.paradise.bean.OnlinePartInfoList;
import cn.com.garvozo.c9gui.legacy.guard.Publisher;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.ui.conference.control.ConferenceControlSubFragment;
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.LayoutViewModel;
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.OnlineParticipantListViewModel;
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.RightSlotFragmentViewModel;
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.SelectParticipantViewModel;

import com.google.gson.Gson;
import com.zalmezo.paradise.data.conference.ConferenceDetail;
import com.zalmezo.vilin.data.ConferenceMultiScreen;
import com.zalmezo.vilin.data.OnlineParticipantInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LayoutFragmentParadise extends
	ConferenceControlSubFragment<FragmentConferenceControlLayoutParadiseBinding> {

    private SelectParticipantViewModel selectParticipantViewModel;

    private LayoutViewModel layoutViewModel;

    private RightSlotFragmentViewModel rightSlotFragmentViewModel;

    private OnlineParticipantListViewModel onlineParticipantListViewModel;

    private final ConferenceControlViewModel conferenceControlViewModel =
	    ParadiseHandler.getInstance().getConferenceControlViewModel();
    private LiveData<ConferenceDetail> conferenceDetail;

    /**
     * The select participant info list when changed.
     */
    private List<ConferenceMultiScreen.SelectedParticipantInfo> selectParticipantInfoListCache =
	    null;


    @Override
    public void onAttach(@NonNull Context context) {
	super.onAttach(context);

	// View models are fetched here, before onViewCreated registers observers on them, and two
	// refresh requests with empty payloads are published.
	layoutViewModel = viewModelProvider.get(LayoutViewModel.class);
	Publisher.getInstance().publish2GUI("UpdateLayoutView", "");
	Publisher.getInstance().publish2GUI("UpdateMXParticipant", "");

	selectParticipantViewModel =
		viewModelProvider.get(SelectParticipantViewModel.class);
	onlineParticipantListViewModel =
		viewModelProvider.get(OnlineParticipantListViewModel.class);

	rightSlotFragmentViewModel = viewModelProvider.get(
		RightSlotFragmentViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
	super.onViewCreated(view, savedInstanceState);

	binding.layoutTypeArea.setOnCheckedChangeListener((group, checkedId) -> {
	    // Stays empty for the speaker radio, so updateLayoutDisplayStatus never matches a real
	    // type and both grid buttons end up unhighlighted in speaker mode.
	    String layoutType = "";

	    if (checkedId == R.id.fixed_layout) {
		layoutType = "static";
		showLayoutMode();
		binding.notice.setText(R.string.conference_control_layout_fixed_mode_desc);
		rightSlotFragmentViewModel.index.setValue(RightSlotFragmentViewModel.Index.HIDE);
	    } else if (checkedId == R.id.sequence_layout) {
		layoutType = "scroll";
		showLayoutMode();
		binding.notice.setText(R.string.conference_control_layout_sequence_mode_desc);
		rightSlotFragmentViewModel.index.setValue(RightSlotFragmentViewModel.Index.HIDE);
		// In sequence mode, pressing down on either grid button keeps focus on that same button.
		binding.onePlusN.setNextFocusDownId(binding.onePlusN.getId());
		binding.equallySized.setNextFocusDownId(binding.equallySized.getId());
	    } else if (checkedId == R.id.speaker_layout) {
		showSpeakerMode();
		binding.notice.setText(R.string.conference_control_layout_speaker_mode_desc);
		// SPEAKER makes ParticipantSelected set isSpeaker rather than isSelected on the chosen
		// entry, and the right slot switches to the participant selector.
		selectParticipantViewModel.target.setValue(SelectParticipantViewModel.SelectTarget.SPEAKER);
		selectParticipantViewModel.title.setValue(getString(R.string.conference_control_select_speaker));
		rightSlotFragmentViewModel.index.setValue(RightSlotFragmentViewModel.Index.SELECT_PARTICIPANT);
	    }


	    // For example, radio "static", conference type "voice" and layout "Nine" make the
	    // normalised type "static", which matches, so the equally sized button is highlighted.
	    updateLayoutDisplayStatus(layoutType,
		    GlobalEventHandler.getInstance().conferenceType.getValue(),
		    GlobalEventHandler.getInstance().layout.getValue());
	});

	// Only sends a request, and only while conference detail with attendees exists; the highlight
	// itself is set later by the layout observers below.
	binding.onePlusN.setOnClickListener(v -> {
	    ConferenceDetail conferenceDetail =
		    GlobalEventHandler.getInstance().conferenceDataMutableLiveData.getValue();
	    if (conferenceDetail == null) return;

	    if (conferenceDetail.getAttendees() != null) {
		Publisher.getInstance().publish2GUI("LayoutType", "speakerOnly");
	    }
	});

	binding.equallySized.setOnClickListener(v -> {
	    ConferenceDetail conferenceDetail =
		    GlobalEventHandler.getInstance().conferenceDataMutableLiveData.getValue();

	    if (conferenceDetail == null) return;

	    if (conferenceDetail.getAttendees() != null) {
		Publisher.getInstance().publish2GUI("LayoutType", "allEqualQuarters");
	    }
	});

	// Consumes D-pad down on the speaker radio so focus cannot move below it; every other key
	// passes through.
	binding.speakerLayout.setOnKeyListener((v, keyCode, event) -> {
		if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
		    return true;
		}
		return false;
	    }
	);

	// Maps the view model's type onto the radios, with "voice" shown as fixed. Checking a radio
	// runs the group listener above when the check changes, and any unknown value throws
	// IllegalArgumentException.
	layoutViewModel.type.observe(getViewLifecycleOwner(), type -> {
	    switch (type) {
		case "speaker":
		    binding.speakerLayout.setChecked(true);
		    break;
		case "voice":
		case "static":
		    binding.fixedLayout.setChecked(true);
		    break;
		case "scroll":
		    binding.sequenceLayout.setChecked(true);
		    break;
		default:
		    throw new IllegalArgumentException("Illegal layout type: " + type);
	    }
	});

	// Uses the same mapping for the global conference type, so either source can drive the radios.
	GlobalEventHandler.getInstance().conferenceType.observe(getViewLifecycleOwner(), type -> {
	    switch (type) {
		case "speaker":
		    binding.speakerLayout.setChecked(true);
		    break;
		case "voice":
		case "static":
		    binding.fixedLayout.setChecked(true);
		    break;
		case "scroll":
		    binding.sequenceLayout.setChecked(true);
		    break;
		default:
		    throw new IllegalArgumentException("Illegal layout type: " + type);
	    }
	});

	// Only the exact string "true" acts; any other value leaves the grid highlight unchanged.
	GlobalEventHandler.getInstance().viewConfigLiveData.observe(getViewLifecycleOwner(), viewConfig -> {
	    if (viewConfig.equals("true")) {
		setOnePlusNSelected();
	    }
	});

	GlobalEventHandler.getInstance().equallySizedLiveData.observe(getViewLifecycleOwner(), equallySized -> {
	    if (equallySized.equals("true")) {
		setEquallySizedSelected();
	    }
	});

	GlobalEventHandler.getInstance().updateBottomView.observe(getViewLifecycleOwner(), s -> {
	});

	// "SixL" highlights 1+N and "Nine" highlights equally sized; any other layout string throws.
	GlobalEventHandler.getInstance().layout.observe(getViewLifecycleOwner(), layout -> {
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

	// Null is skipped because ParticipantSelected resets this value to null after use, and that
	// reset fires this observer again.
	selectParticipantViewModel.participant.observe(getViewLifecycleOwner(), participantInfo -> {
	    if (participantInfo == null) {
		log.w("participantInfo is null, skip");
		return;
	    }


	    ParticipantSelected(participantInfo,
		    selectParticipantViewModel.target.getValue());
	});

	// The root view is shown whenever the online participant list is updated.
	GlobalEventHandler.getInstance().listMutableLiveData.observe(getViewLifecycleOwner(), onlineParticipantList -> {
	    binding.getRoot().setVisibility(View.VISIBLE);
	});
    }

    @Override
    public void onStart() {
	super.onStart();

	// Requests a fresh online participant list for the current conference on every start.
	Publisher.getInstance().publish2GUI("UpdateOnlineParticipantList",
		this.currentConferenceIdViewModel.get());

	// Defaults to the fixed radio while no conference type is known, which also runs the
	// checked-change listener.
	if (GlobalEventHandler.getInstance().conferenceType.getValue() == null) {
	    binding.fixedLayout.setChecked(true);
	}
    }

    /**
     * Marks the chosen participant as main video or speaker and sends the multi-screen layout.
     */
    private void ParticipantSelected(
	    OnlineParticipantInfo participantInfo,
	    SelectParticipantViewModel.SelectTarget target) {
	// Every online participant gets one entry and only the one with the matching callId is
	// flagged. For example, with A, B and C online and B chosen as SPEAKER, three entries are sent
	// and only B has isSpeaker true.
	List<ConferenceMultiScreen
		.SelectedParticipantInfo> selectedParticipantInfoList =
		new ArrayList<>();

	OnlinePartInfoList onlineParticipantList =
		GlobalEventHandler.getInstance().listMutableLiveData.getValue();

	// requireNonNull throws if the list LiveData holds no value. A holder with a null inner list
	// shows a toast and sends nothing.
	if (Objects.requireNonNull(onlineParticipantList).getList() == null) {
	    ToastUtils.ToastNotification(R.string.conference_control_no_participant);
	    return;
	}

	for (OnlineParticipantInfo onlineParticipantInfo :
		Objects.requireNonNull(GlobalEventHandler.getInstance().listMutableLiveData.getValue()).getList()) {
	    ConferenceMultiScreen
		    .SelectedParticipantInfo selectedParticipantInfo =
		    new ConferenceMultiScreen.SelectedParticipantInfo(onlineParticipantInfo);

	    boolean isSelected =
		    onlineParticipantInfo.callId.equals(participantInfo.callId);

	    if (isSelected) {
		// Any target other than MAIN_VIDEO or SPEAKER leaves both flags at their defaults.
		switch (target) {
		    case MAIN_VIDEO -> {
			selectedParticipantInfo.isSelected = true;
		    }
		    case SPEAKER -> {
			selectedParticipantInfo.isSpeaker = true;
		    }
		}
	    }
	    selectedParticipantInfoList.add(selectedParticipantInfo);
	}

	setMultiScreen(selectedParticipantInfoList);

	// Focus goes back to the fixed radio once the selection is sent.
	binding.fixedLayout.requestFocus();

	// Clearing the value stops LiveData from delivering the same participant again to a new
	// observer, for example when the view is recreated.
	selectParticipantViewModel.participant.setValue(null);
    }

    /**
     * @param selectParticipantInfoListCache List<SelectedParticipantInfo> selectParticipantInfoList.
     */
    private void setMultiScreen(List<ConferenceMultiScreen
	    .SelectedParticipantInfo> selectParticipantInfoListCache) {
	// Both values come from widget state, so the radio and grid highlight must already reflect the
	// wanted layout.
	String layout = getSelectedLayout();
	String type = getSelectedType();

	// The parameter shadows the field, so this is needed to store the sent list.
	this.selectParticipantInfoListCache = selectParticipantInfoListCache;

	log.d("setMultiScreen", ", layout: ", layout, ", type: ", type,
		", selectParticipantInfoList: ", selectParticipantInfoListCache);

	Gson gson = new Gson();
	MultiScreenInfoBean multiScreenBean =
		new MultiScreenInfoBean(currentConferenceIdViewModel.get(),
			layout, type, selectParticipantInfoListCache);

	// Sends conference id, layout, type and list as one JSON message, then requests an updated
	// participant list.
	Publisher.getInstance().publish2GUI("SetMultiScreen", gson.toJson(multiScreenBean));
	Publisher.getInstance().publish2GUI("UpdateOnlineParticipantList",
		currentConferenceIdViewModel.get());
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
     * Highlights a grid button only when the radio's type equals the conference's current type. A
     * null layout or a mismatch clears both buttons.
     */
    private void updateLayoutDisplayStatus(String typeInRB,
	    String conferenceType,
	    String layout) {
	if (layout == null) {
	    setNonSelected();
	    return;
	}

	// "voice" is normalised to "static" because the fixed radio stands for both.
	String type = "voice".equals(conferenceType) ? "static" : conferenceType;

	if (!typeInRB.equals(type)) {
	    setNonSelected();
	} else {
	    // A layout other than "SixL" or "Nine" leaves the current highlight unchanged.
	    if (layout.equals("SixL")) {
		//1+N
		setOnePlusNSelected();
	    } else if (layout.equals("Nine")) {
		setEquallySizedSelected();
	    }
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

    /**
     * reset UI status.
     */
    private void setNonSelected() {
	binding.onePlusN.setSelected(false);
	binding.equallySized.setSelected(false);
    }


    /**
     * Fixed wins if checked; otherwise sequence, then speaker. If no radio is checked,
     * IllegalStateException is thrown.
     */
    private String getSelectedType() {
	if (!binding.fixedLayout.isChecked()) {
	    if (binding.sequenceLayout.isChecked()) {
		return "scroll";
	    } else if (binding.speakerLayout.isChecked()) {
		return "speaker";
	    }
	} else {
	    return "static";
	}
	throw new IllegalStateException("Could not get type.");
    }

    /**
     * Falls back to "SixL" whenever the equally sized button is not highlighted, including when
     * neither is.
     */
    private String getSelectedLayout() {
	String layout;
	if (binding.equallySized.isSelected()) {
	    layout = "Nine";
	} else {
	    layout = "SixL";
	}
	return layout;
    }
}
