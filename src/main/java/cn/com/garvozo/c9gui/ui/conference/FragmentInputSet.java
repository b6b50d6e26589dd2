/*
 * Lets the user set the audio input gain and toggle the microphone mute. Dragging the seek bar
 * updates the number label live but sends "input-gain" only when the drag ends, and clicking the
 * mic icon sends a mute request. The icon and the slider follow AudioObservable's muteIn and
 * volumeIn, and the starting value comes from one settings read when the view is created. Back
 * hides the fragment; that key listener is registered in onCreateView and removed in
 * onDestroyView.
 */
package cn.com.garvozo.c9gui.ui.conference;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.FragmentInputSetBinding;
import cn.com.garvozo.c9gui.legacy.request.common.CommonRequest;
import cn.com.garvozo.c9gui.ui.base.BaseFragment;

import com.zalmezo.conf.asyncevent.AudioObservable;
import com.zalmezo.conf.data.AudioSettingData;
import com.zalmezo.conf.request.Setting;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

public class FragmentInputSet extends BaseFragment<FragmentInputSetBinding> {
    private final String TAG = "FragmentInputSet";
    /**
     * Used for both the initial settings read and the gain write.
     */
    private Setting audioSetting = new Setting();

    /**
     * Back key-down hides this fragment and is consumed; every other event returns false so the
     * activity can still handle it.
     */
    private ConferenceControlActivity.KeyEventListener mKeyEventListener = event -> {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (getFragmentManager() != null) {
                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    // Inside this lambda, this refers to the fragment itself.
                    fragmentTransaction.hide(this);
                    fragmentTransaction.commit();
                }
                return true;
            }
        }
        return false;
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered before the view is built and removed in onDestroyView, so the listener lives
        // as long as the view.
        if (mKeyEventListener != null && getActivity() != null && getActivity() instanceof ConferenceControlActivity) {
            ((ConferenceControlActivity) getActivity()).registerMyKeyEventListener(mKeyEventListener);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.sbAudio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.i(TAG, "onProgressChanged: " + progress);
                // Runs for programmatic setProgress too, so the label also follows server-side
                // volume changes.
                binding.tvAudio.setText(Integer.toString(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.i(TAG, "onStartTrackingTouch: " + seekBar.getProgress());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.i(TAG, "onStopTrackingTouch: " + seekBar.getProgress());
                // One request per drag, sent on release rather than on each progress tick; a
                // failure is only logged and the slider keeps the user's value.
                audioSetting.setAudioInSetting("input-gain",
                        seekBar.getProgress(), new Request.CallbackNoData() {
                            @Override
                            public void onSuccess() {
                                Log.i(TAG, "setAudioIn: success!");
                            }

                            @Override
                            public void onFail(RequestException e) {
                                Log.e(TAG, "setAudioIn: fail! " + e.toString());
                            }
                        });
            }
        });

        binding.imageMic.setOnClickListener(v -> {
            // The click only sends the request; the icon changes only when muteIn reports the new
            // state below.
            CommonRequest.getInstance().AudioRequest("/api/v1/preferences/audioin/mute/");
        });

        AudioObservable.getInstance().muteIn.observe(getViewLifecycleOwner(), mute -> {
            Log.i(TAG, "muteIn: " + mute);
            binding.imageMic.setImageResource(mute ? R.mipmap.mic_disable : R.mipmap.mic_enable);
        });

        AudioObservable.getInstance().volumeIn.observe(getViewLifecycleOwner(), volume -> {
            Log.i(TAG, "volumeIn: " + volume);
            // Skips the update when the slider already shows the value, e.g. the echo of a gain
            // the user just set; setProgress never sends a request itself because sending happens
            // only in onStopTrackingTouch.
            if (binding.sbAudio.getProgress() != volume) {
                binding.tvAudio.setText(Integer.toString(volume));
                binding.sbAudio.setProgress(volume);
            }
        });

        // A null result leaves the slider and label at their layout defaults, and a failed read is
        // only logged.
        audioSetting.getAudioSettingData(new Request.Callback<AudioSettingData>() {
            @Override
            public void onSuccess(AudioSettingData audioSettingData) {
                Log.i(TAG, "getAudioIn: success!");
                if (audioSettingData != null) {
                    binding.tvAudio.setText(Integer.toString(audioSettingData.inputVolume));
                    binding.sbAudio.setProgress(audioSettingData.inputVolume);
                }
            }

            @Override
            public void onFail(RequestException e) {
                Log.i(TAG, "getAudioIn: fail! " + e.toString());
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Same checks as at registration, so the listener is removed from the same activity it was
        // added to.
        if (mKeyEventListener != null && getActivity() != null && getActivity() instanceof ConferenceControlActivity) {
            ((ConferenceControlActivity) getActivity()).unRegisterMyKeyEventListener(mKeyEventListener);
        }
    }
}
