/*
 * Shows the conference mute state on a single button, setting its text and top icon from two
 * LiveData sources. Conference detail counts status "1" or "2" as muted, while the muteStatus flag
 * "true" means not muted. Whichever source delivers last decides what is shown.
 */
package cn.com.garvozo.c9gui.ui.paradise;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.FragmentConferenceControlMuteBinding;
import cn.com.garvozo.c9gui.global.GlobalEventHandler;
import cn.com.garvozo.c9gui.legacy.guard.Publisher;
import cn.com.garvozo.c9gui.ui.conference.control.ConferenceControlSubFragment;

public class MuteFragmentParadise
	extends ConferenceControlSubFragment<FragmentConferenceControlMuteBinding> {


    @Override
    public void onAttach(@NonNull Context context) {
	super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
	super.onViewCreated(view, savedInstanceState);

	// Each time the view is created, a participant refresh is requested with an empty payload.
	Publisher.getInstance().publish2GUI("UpdateMXParticipant", "");

	GlobalEventHandler.getInstance().conferenceDataMutableLiveData.observe(getViewLifecycleOwner(), conference -> {
	    String mute = conference.getMuteStatus();
	    // Any other status, such as "0", shows the not-muted text and icon.
	    if (mute.equals("2") || mute.equals("1")) {
		binding.mute.setText(R.string.conference_control_muted);
		binding.mute.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.conference_meeting_close_voice, 0, 0);
	    } else {
		binding.mute.setText(R.string.conference_control_not_muted);
		binding.mute.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.conference_meeting_default_voice, 0, 0);
	    }
	});

	GlobalEventHandler.getInstance().muteStatus.observe(getViewLifecycleOwner(), s -> {
	    // The meaning is inverted relative to the name: "true" shows not muted, and any other
	    // value shows muted.
	    if (s.equals("true")) {
		binding.mute.setText(R.string.conference_control_not_muted);
		binding.mute.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.conference_meeting_default_voice, 0, 0);
	    } else {
		binding.mute.setText(R.string.conference_control_muted);
		binding.mute.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.conference_meeting_close_voice, 0, 0);
	    }
	});
    }

    @Override
    public void onStart() {
	super.onStart();
    }

}
