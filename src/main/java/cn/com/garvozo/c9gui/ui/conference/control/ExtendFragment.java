/*
 * Lets the user extend the current conference in 15-minute steps with a seek bar, and shows the
 * conference duration. In onAttach, DurationViewModel is linked to conferenceInfoViewModel, so the
 * duration text follows conference info updates. Confirm sends the chosen minutes through
 * conference.extend. On success, and whenever the fragment is shown again, the fragment asks
 * conferenceInfoViewModel to reload the info, and the duration label then refreshes through that
 * link.
 */
package cn.com.garvozo.c9gui.ui.conference.control;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.FragmentConferenceControlExtendBinding;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.DurationViewModel;
import cn.com.garvozo.c9gui.utility.NotificationUtility;

import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

public class ExtendFragment extends ConferenceControlSubFragment<FragmentConferenceControlExtendBinding> {

    public static final int MIN_PROGRESS = 1;
    /**
     * Extend conference time by minutes.
     */
    public static final int EXTEND_TIME_MULTIPLIER = 15;
    public static final int DEFAULT_EXTEND_PROGRESS = 1;
    DurationViewModel durationViewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        durationViewModel = viewModelProvider.get(DurationViewModel.class);
        durationViewModel.observeConference(this, conferenceInfoViewModel);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        {
            // The first label shows one step of minutes, which matches seek bar progress 0,
            // because (0 + 1) * 15 = 15.
            binding.extendTime.setText(String.format(getString(R.string.conference_control_extend_time),
                    EXTEND_TIME_MULTIPLIER));
            binding.extendTimeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    log.d("onProgressChanged", ", seekBar: ", seekBar,
                            ", progress: ", progress,
                            ", fromUser: ", fromUser);
                    // Only user moves relabel the bar, so progress that is set from code leaves
                    // the text as it is.
                    if (!fromUser) {
                        return;
                    }
                    // Progress is zero-based, so one is added before multiplying; progress 2 shows
                    // (2 + 1) * 15 = 45 minutes.
                    binding.extendTime.setText(String.format(getString(R.string.conference_control_extend_time),
                            (progress + 1) * EXTEND_TIME_MULTIPLIER));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            // Returning true consumes the key, so D-pad right at the bar's maximum is swallowed
            // instead of moving focus away from the bar.
            binding.extendTimeBar.setOnKeyListener((v, keyCode, event) -> {
                return binding.extendTimeBar.getProgress() == binding.extendTimeBar.getMax()
                        && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT;
            });
        }
        {
            binding.duration.setText("");
            durationViewModel.duration.observe(getViewLifecycleOwner(), duration -> {
                binding.duration.setText(String.format(getString(R.string.conference_control_duration), duration));
            });
        }
        {
            binding.confirm.setOnClickListener(v -> {
                // The minutes are read from the bar at click time, not from the label, so both use
                // the same formula in getExtentTimeMinute.
                conference.extend(currentConferenceIdViewModel.get(), getExtentTimeMinute(), new Request.CallbackNoData() {
                    @Override
                    public void onSuccess() {
                        // Reloading conference info lets the duration observer pick up the
                        // extended end time.
                        conferenceInfoViewModel.update(currentConferenceIdViewModel.get());
                        ToastUtils.ToastNormal(R.string.conference_control_extend_success);
                    }

                    @Override
                    public void onFail(RequestException e) {
                        e.printStackTrace();
                        NotificationUtility.notify(e);
                    }
                });
            });
        }
    }

    @Override
    public void onHiddenChanged(boolean isHide) {
        super.onHiddenChanged(isHide);
        // Refreshes only when the fragment becomes visible, so a panel shown again displays the
        // current duration.
        if (!isHide) {
            conferenceInfoViewModel.update(currentConferenceIdViewModel.get());
        }
    }

    /**
     * Maps progress 0..max to (progress + 1) * 15 minutes, for example progress 3 gives 60.
     */
    private int getExtentTimeMinute() {
        return (binding.extendTimeBar.getProgress() + 1) * EXTEND_TIME_MULTIPLIER;
    }
}
