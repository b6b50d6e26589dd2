/*
 * Shows whether the call is muted as a label with an icon above it, driven by muteViewModel.mute,
 * and asks the view model for the state each time the fragment resumes.
 */
package cn.com.garvozo.c9gui.ui.conference.control.emcu;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.FragmentMuteEmcuBinding;
import cn.com.garvozo.c9gui.ui.base.BaseFragment;
import cn.com.garvozo.c9gui.ui.conference.control.emcu.viewmodel.EmcuMuteViewModel;

public class EmcuMuteFragment extends BaseFragment<FragmentMuteEmcuBinding> {

    private EmcuMuteViewModel muteViewModel;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        muteViewModel = viewModelProvider.get(EmcuMuteViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        muteViewModel.mute.observe(getViewLifecycleOwner(), mute -> {
            if (mute) {
                binding.mute.setText(R.string.conference_control_muted);
                // The zeros leave the left, right and bottom drawables empty, so the icon sits
                // only above the text.
                binding.mute.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.emcu_mute, 0, 0);
            } else {
                binding.mute.setText(R.string.conference_control_not_muted);
                binding.mute.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.emcu_not_mute, 0, 0);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so the mute state is requested again each
        // time the fragment becomes active.
        muteViewModel.get();
    }
}
