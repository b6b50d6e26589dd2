/*
 * Shows whether the conference is muted as a button label and icon driven by MuteViewModel. In
 * onAttach, MuteViewModel is linked to conferenceInfoViewModel, so conference info updates reach
 * the observer set in onViewCreated. onStart asks for a conference info reload only while
 * MuteViewModel has no value yet.
 */
package cn.com.garvozo.c9gui.ui.conference.control;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.FragmentConferenceControlMuteBinding;
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.MuteViewModel;

public class MuteFragment extends ConferenceControlSubFragment<FragmentConferenceControlMuteBinding> {

    private MuteViewModel muteViewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        muteViewModel = viewModelProvider.get(MuteViewModel.class);
        muteViewModel.observeConferenceInfo(this, conferenceInfoViewModel);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each mute change swaps the text and the top drawable together, so the label and icon
        // always match.
        muteViewModel.mute.observe(getViewLifecycleOwner(), mute -> {
            if (mute) {
                binding.mute.setText(R.string.conference_control_muted);
                binding.mute.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.conference_meeting_close_voice, 0, 0);
            } else {
                binding.mute.setText(R.string.conference_control_not_muted);
                binding.mute.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.conference_meeting_default_voice, 0, 0);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // A reload is needed only before the first value arrives. After that, the linked
        // conference info keeps the mute state current.
        if (!muteViewModel.hasValue()) {
            conferenceInfoViewModel.update(currentConferenceIdViewModel.get());
        }
    }

}
