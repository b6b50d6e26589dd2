/*
 * Lets the user switch between lecture and discussion mode and shows the current mode as a
 * selected button and a description text. A value from the global emcuMeetingChoice is forwarded
 * with postChoice, a click calls setChoice, and the view updates from layoutViewModel.choice.
 */
package cn.com.garvozo.c9gui.ui.conference.control.emcu;

import static cn.com.garvozo.c9gui.global.GlobalEventHandler.getInstance;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.FragmentMeetingModeLayoutBinding;
import cn.com.garvozo.c9gui.ui.base.BaseFragment;
import cn.com.garvozo.c9gui.ui.conference.control.emcu.viewmodel.EmcuLayoutViewModel;

public class EmcuMeetingModeFragment
        extends BaseFragment<FragmentMeetingModeLayoutBinding> {
    private final String TAG = "EmcuMeetingModeFragment";

    private EmcuLayoutViewModel layoutViewModel;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The view model is fetched in onAttach, so it exists before onViewCreated registers the
        // observers.
        layoutViewModel = viewModelProvider.get(EmcuLayoutViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getInstance().emcuMeetingChoice.observe(
                getViewLifecycleOwner(),
                choice -> layoutViewModel.postChoice(choice));
        layoutViewModel.choice.observe(getViewLifecycleOwner(), choice -> {
            Log.i(TAG, "choice: " + choice);
            // Only the two exact strings change the view; any other value leaves the text and
            // selection as they were.
            switch (choice) {
                case "lecture mode":
                    binding.notice.setText(R.string.conference_control_layout_speak_mode_desc);
                    binding.speaker.setSelected(true);
                    binding.discuss.setSelected(false);
                    break;
                case "discussion mode":
                    binding.notice.setText(R.string.conference_control_layout_discuss_mode_desc);
                    binding.speaker.setSelected(false);
                    binding.discuss.setSelected(true);
                    break;
            }
        });
        // These strings must match the switch cases above exactly, or a click has no visible
        // effect.
        binding.speaker.setOnClickListener(v -> layoutViewModel.setChoice("lecture mode"));
        binding.discuss.setOnClickListener(v -> layoutViewModel.setChoice("discussion mode"));
    }
}
