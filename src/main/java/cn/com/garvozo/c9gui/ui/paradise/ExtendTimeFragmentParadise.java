/*
 * Child panel for extending a conference. When its view is created it publishes requests for the
 * extend time and a participant update. It shows the scheduled length worked out from the
 * appointment's start and end times, then adds each extension result reported by
 * GlobalEventHandler to that length. A seek bar picks the extension in steps of
 * EXTEND_TIME_MULTIPLIER minutes, and confirm publishes the chosen minutes as "ExtendTimeSet".
 */
package cn.com.garvozo.c9gui.ui.paradise;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.FragmentConferenceControlExtendBinding;
import cn.com.garvozo.c9gui.global.GlobalEventHandler;
import cn.com.garvozo.c9gui.global.ParadiseHandler;
import cn.com.garvozo.c9gui.global.paradise.ConferenceControlViewModel;
import cn.com.garvozo.c9gui.legacy.guard.Publisher;
import cn.com.garvozo.c9gui.ui.base.BaseFragment;

import com.zalmezo.paradise.data.conference.ConferenceDetail;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ExtendTimeFragmentParadise extends BaseFragment<FragmentConferenceControlExtendBinding> {

    private static final String TAG = "ExtendTimeFragment";
    /**
     * Seek bar progress p maps to (1 + p) * 15 minutes; for example, progress 0 gives 15 and
     * progress 3 gives 60.
     */
    public static final int EXTEND_TIME_MULTIPLIER = 15;

    /**
     * Minutes shown in the duration label. The field outlives the view, so if the view is
     * recreated without appointment times, the old value is kept and later results add to it.
     */
    private int duration = 0;

    private final ConferenceControlViewModel conferenceControlViewModel = ParadiseHandler.getInstance().getConferenceControlViewModel();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Publisher.getInstance().publish2GUI("GetExtendTime", "");
        Publisher.getInstance().publish2GUI("UpdateMXParticipant", "");
        // The label starts at one step (15 minutes), the value that matches progress 0.
        binding.extendTime.setText(String.format(getString(R.string.conference_control_extend_time), (EXTEND_TIME_MULTIPLIER)));
        binding.extendTimeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                log.d("onProgressChanged", ", seekBar: ", seekBar, ", progress: ", progress, ", fromUser: ", fromUser);
                // Changes the code makes to the bar itself are ignored; only user moves update the
                // label.
                if (!fromUser) {
                    return;
                }
                binding.extendTime.setText(String.format(getString(R.string.conference_control_extend_time), (1 + progress) * EXTEND_TIME_MULTIPLIER));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Consume DPAD right when the bar is already at its maximum.
        binding.extendTimeBar.setOnKeyListener((view1, keyCode, keyEvent) -> binding.extendTimeBar.getProgress() == binding.extendTimeBar.getMax() && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT);
        binding.duration.setText("");
        ConferenceDetail conferenceDetail = GlobalEventHandler.getInstance().conferenceDataMutableLiveData.getValue();
        if (conferenceDetail != null && conferenceDetail.getConferenceAppointment() != null && conferenceDetail.getConferenceAppointment().getStartTime() != null && conferenceDetail.getConferenceAppointment().getEndTime() != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date endTime;
            Date startTime;
            try {
                endTime = sdf.parse(conferenceDetail.getConferenceAppointment().getEndTime());
                startTime = sdf.parse(conferenceDetail.getConferenceAppointment().getStartTime());
                if (endTime != null && startTime != null) {
                    // Whole minutes, truncated. For example, 09:00:00 to 10:30:45 is 5,445,000 ms,
                    // and dividing by 60,000 gives 90.75, which becomes 90.
                    duration = (int)((endTime.getTime() - startTime.getTime()) / (60 * 1000));
                    binding.duration.setText(String.format(Locale.getDefault(), "%d 分钟", duration));
                }

            } catch (ParseException e) {
                // A malformed time is rethrown unchecked, which aborts view creation.
                throw new RuntimeException(e);
            }
        }
        // Each non-null result adds its minutes to the current duration; for example, 90 plus 30
        // shows "120 分钟".
        GlobalEventHandler.getInstance().extendTimeResult.observe(getViewLifecycleOwner(), extendTimeResult -> {
            if (null != extendTimeResult) {
                Log.i(TAG, "ExtendTimeResult onChanged: " + extendTimeResult.toString());
                duration += extendTimeResult.getMinutes();
                binding.duration.setText(String.format(Locale.getDefault(), "%d 分钟", duration));
            }
        });
        binding.confirm.setOnClickListener(v -> {
            // Sends the selected minutes as a string; for example, progress 2 sends "45". The
            // duration label does not change here, only when an extendTimeResult arrives.
            Publisher.getInstance().publish2GUI("ExtendTimeSet", String.valueOf(getExtentTimeMinute()));
        });
    }

    private int getExtentTimeMinute() {
        return (1 + binding.extendTimeBar.getProgress()) * EXTEND_TIME_MULTIPLIER;
    }
}
