/*
 * Shows and edits the device's audio settings: input and output mode, call ringtone, input and
 * output gain, the app echo-cancellation toggle and per-port enable checkboxes. onCreate
 * subscribes to AudioSettingViewModel to fill the labels and sliders, and hides or shows port
 * checkboxes by device model; onResume attaches the listeners. Each time the window regains focus
 * while currentStatus is still DEFAULT_MAX_STATUS, updateAudio refreshes the view model and sends
 * four GET requests whose replies tick the checkboxes and, 500 ms after the last one, set isInited
 * so that checkbox clicks start writing back. Writes go through Setting, Audio, CommonRequest or
 * setAudioMode, and a pick from a drop-down schedules a refresh 200 ms later.
 */
package cn.com.garvozo.c9gui.ui.setting;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.lifecycle.ViewModelProvider;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.ActivityAudioBinding;
import cn.com.garvozo.c9gui.legacy.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.legacy.request.common.CommonRequest;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.ui.base.BaseActivity;
import cn.com.garvozo.c9gui.ui.guide.GuideMicDetectionActivity;
import cn.com.garvozo.c9gui.ui.main.HomeActivity;
import cn.com.garvozo.c9gui.view.spinner.AccountTypeSpinner;

import com.google.gson.JsonObject;
import com.zalmezo.conf.request.Audio;
import com.zalmezo.conf.request.Setting;
import com.zalmezo.gui.sdk.device.DeviceDelegate;
import com.zalmezo.gui.sdk.setting.AudioSettingViewModel;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the drop-down's dismiss listener and item-click listener, so the single
 * AccountTypeSpinner hands both the dismissal and the picked label back to onDismiss and
 * onIvClick.
 */
public class SettingAudioActivity extends BaseActivity<ActivityAudioBinding> implements PopupWindow.OnDismissListener, AccountTypeSpinner.MyIvClickListener {
    public static final String TAG = "SettingAudioActivity";
    /**
     * Latest output-gain slider position as reported by the listener set up in onResume;
     * inProgress below is the same for input gain.
     */
    private int mProgress;
    private int inProgress;
    /**
     * Option lists for the three drop-downs, filled once in onCreate. onIvClick compares a pick
     * only against the auto label, so any other entry maps to "customize".
     */
    private final List<String> audioInList = new ArrayList<>();
    private final List<String> audioOutList = new ArrayList<>();
    private final List<String> ringList = new ArrayList<>();
    /**
     * Runs the delayed refresh from onIvClick and the delayed isInited switch from getAudioMode on
     * the thread that built it in onCreate.
     */
    private MyHandler handler;
    private static final int DEFAULT_MAX_STATUS = 10;
    /**
     * Which drop-down was opened last: 0 input mode, 1 output mode, 2 ringtone. It holds
     * DEFAULT_MAX_STATUS until setVideoSpinner first overwrites it, and onWindowFocusChanged
     * refreshes only while it still equals that value.
     */
    private int currentStatus = DEFAULT_MAX_STATUS;
    /**
     * Rebuilt on every row click by setVideoSpinner. It is therefore never null when onIvClick
     * dismisses it, because a pick can only come from a drop-down that was built and shown.
     */
    private AccountTypeSpinner mSetVideoSpinner;
    /**
     * Built eagerly. The gain listeners rebuild it if it is null, but the checkbox listeners skip
     * their write when it is null.
     */
    private Setting setting = new Setting();
    /**
     * Built lazily by whichever listener needs it first: the AEC toggle, the USB checkboxes or the
     * DMIC checkbox.
     */
    private Audio audioRequest;
    /**
     * False until the checkbox states have been loaded. It is only ever set to true, so once
     * loading finishes the gate stays open for the activity's lifetime.
     */
    private boolean isInited = false;

    private AudioSettingViewModel audioSettingViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler has to exist before any listener or response can post to it.
        handler = new MyHandler(this);
        // Scoped to this activity through ViewModelProvider, so the same instance survives
        // configuration changes and its LiveData is observed below.
        audioSettingViewModel = new ViewModelProvider(this).get(AudioSettingViewModel.class);
        // Index 0 is always the auto label and index 1 the customize label in both mode lists.
        audioInList.add(getString(R.string.audio_auto));
        audioInList.add(getString(R.string.audio_customize));
        audioOutList.add(getString(R.string.audio_auto));
        audioOutList.add(getString(R.string.audio_customize));
        ringList.add(getString(R.string.audio_ringtone1));
        // Bound to this activity's lifecycle. Any mode other than "auto" shows the customize label
        // and reveals that direction's checkbox panel, the same rule onIvClick applies when the
        // user picks.
        audioSettingViewModel.setting.observe(this, audioSettingData -> {
            Log.i(TAG, "audioSettingData: inputMode = " + audioSettingData.inputMode + " outputMode = " + audioSettingData.outputMode);
            binding.tvAudioInput.setText(TextUtils.equals(audioSettingData.inputMode, "auto") ? getString(R.string.audio_auto) : getString(R.string.audio_customize));
            binding.llInputCb.setVisibility(TextUtils.equals(audioSettingData.inputMode, "auto") ? View.GONE : View.VISIBLE);
            binding.tvAudioOut.setText(TextUtils.equals(audioSettingData.outputMode, "auto") ? getString(R.string.audio_auto) : getString(R.string.audio_customize));
            binding.llOutputCb.setVisibility(TextUtils.equals(audioSettingData.outputMode, "auto") ? View.GONE : View.VISIBLE);
            // The inverse of onIvClick's ringtone mapping: "ringtone1" shows the localized label
            // and any other value is shown as received.
            binding.tvRingTone.setText(TextUtils.equals(audioSettingData.callTone, "ringtone1") ? getString(R.string.audio_ringtone1) : audioSettingData.callTone);
            binding.tvAudio.setText(Integer.toString(audioSettingData.outputVolume));
            // setProgress makes the slider listener run with fromUser false, so filling the slider
            // from the server does not send the value back.
            binding.sbAudio.setProgress(audioSettingData.outputVolume);
            binding.tvAudioIn.setText(Integer.toString(audioSettingData.inputVolume));
            binding.sbAudioIn.setProgress(audioSettingData.inputVolume);
            // Boolean.parseBoolean is true only for a case-insensitive "true", so null or any
            // other text leaves the toggle unchecked.
            binding.tbApp3a.setChecked(Boolean.parseBoolean(audioSettingData.enableAppAec));
        });

        if (DeviceDelegate.getDeviceModel().equals("T635") || DeviceDelegate.getDeviceModel().equals("T632") || DeviceDelegate.getDeviceModel().equals("T632P")) {
            binding.cbInMic.setVisibility(View.GONE);
            binding.cbInSpeaker.setVisibility(View.GONE);
        }

        if (DeviceDelegate.getDeviceModel().equals("T635") || DeviceDelegate.getDeviceModel().equals("CX310") || DeviceDelegate.getDeviceModel().equals("CX310L")) {
            binding.cbDmic.setVisibility(View.VISIBLE);
        }else {
            binding.cbDmic.setVisibility(View.GONE);
        }

        // Every model except "T635" loses the RCA, cannon-mic and second HDMI-in checkboxes here,
        // though later blocks can show some of them again.
        if(!DeviceDelegate.getDeviceModel().equals("T635")){
            binding.cbRcaIn.setVisibility(View.GONE);
            binding.cbCannonMic.setVisibility(View.GONE);
            binding.cbHdmiin2.setVisibility(View.GONE);
            binding.cbHdmiin.setText("hdmi");
        }else{
            binding.cbHdmiin.setText("hdmi1");
            binding.cbLineout.setText("line(rca)");
        }
        if (DeviceDelegate.getDeviceModel().equals("C4")){
            binding.cbHdmiin.setVisibility(View.GONE);
            binding.cbInSpeaker.setVisibility(View.GONE);
        }
        if (DeviceDelegate.getDeviceModel().equals("T632P")){
            binding.cbCannonMic.setVisibility(View.VISIBLE);
            binding.cbHdmiin2.setVisibility(View.VISIBLE);
            binding.cbHdmiin.setText("hdmi1");
        }

       if (DeviceDelegate.getDeviceModel().equals("T631P") || DeviceDelegate.getDeviceModel().equals("T632P") || DeviceDelegate.getDeviceModel().equals("T730P")) {
           binding.cbHdmi2.setVisibility(View.VISIBLE);
       } else {
           binding.cbHdmi2.setVisibility(View.GONE);
        }
       // For "T631", cbCannonMic is first hidden by the non-"T635" branch and then shown again
       // here under a model-specific label.
       if (DeviceDelegate.getDeviceModel().equals("T631") || DeviceDelegate.getDeviceModel().equals("T631P")) {
           binding.cbInSpeaker.setVisibility(View.GONE);
           binding.cbCannonMic.setVisibility(View.VISIBLE);
           binding.cbCannonMic.setText(R.string.setting_audio_cannon_mic_t631);
       }
       if(DeviceDelegate.getDeviceModel().equals("CX310") || DeviceDelegate.getDeviceModel().equals("CX310L")){
           binding.cbInSpeaker.setVisibility(View.GONE);
           binding.cbHdmi2.setVisibility(View.VISIBLE);
       }
        // Runs after the click has already flipped the toggle, so isChecked is the new state, sent
        // as {"k":"enable-app-aec","v":state}. This listener is not gated by isInited, and on
        // failure it only logs, leaving the toggle showing the new state.
        binding.tbApp3a.setOnClickListener(v -> {
            if (audioRequest == null) {
                audioRequest = new Audio();
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("k", "enable-app-aec");
            jsonObject.addProperty("v", binding.tbApp3a.isChecked());
            Log.e(TAG, " onCreate tbApp3a " + jsonObject);
            audioRequest.setAudioConfig(jsonObject, new Request.CallbackNoData() {
                @Override
                public void onSuccess() {
                    log.i( "enable-app-aec 设置成功");
                }

                @Override
                public void onFail(RequestException error) {
                    log.i( "enable-app-aec 设置失败");
                }
            });
        });

        // rootBinding is the shared header from BaseActivity. Its settings icon becomes a back
        // arrow, and the click listener added in onResume makes that arrow finish this screen.
        rootBinding.llHome.setVisibility(View.VISIBLE);
        rootBinding.home.setOnClickListener(v -> GoToActivity(HomeActivity.class));
        rootBinding.setting.setImageResource(R.mipmap.iv_back);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
        // The three selector rows swap their background on focus for D-pad navigation. While a
        // row's drop-down is open the click sets "audio_up", and onDismiss puts the default back.
        binding.llAudioInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.i(TAG, "onFocusChange: AudioInput = " + hasFocus);
                binding.llAudioInput.setBackgroundResource(hasFocus ? R.mipmap.proxy_sel : R.mipmap.proxy_default);
            }
        });
        // setVideoSpinner must run first because it replaces mSetVideoSpinner; the width and
        // anchor calls below act on the new instance, sized to the row.
        binding.llAudioInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: AudioInput");
                setVideoSpinner(audioInList, 0);
                binding.llAudioInput.setBackgroundResource(R.mipmap.audio_up);
                mSetVideoSpinner.setWidth(binding.llAudioInput.getWidth());
                mSetVideoSpinner.showAsDropDown(binding.llAudioInput);
            }
        });
        binding.llAudioOut.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.i(TAG, "onFocusChange: AudioOut = " + hasFocus);
                binding.llAudioOut.setBackgroundResource(hasFocus ? R.mipmap.proxy_sel : R.mipmap.proxy_default);
            }
        });
        binding.llAudioOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: AudioOut");
                setVideoSpinner(audioOutList, 1);
                binding.llAudioOut.setBackgroundResource(R.mipmap.audio_up);
                mSetVideoSpinner.setWidth(binding.llAudioOut.getWidth());
                mSetVideoSpinner.showAsDropDown(binding.llAudioOut);
            }
        });
        // Only user drags write back, and each reported change sends its own request: a drag from
        // 20 to 25 that reports every step sends five "output-gain" writes. The label follows
        // every change, including ones set by code.
        binding.sbAudio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mProgress = progress;
                Log.i(TAG, "onProgressChanged: " + progress);
                binding.tvAudio.setText(Integer.toString(progress));
                if (fromUser) {
                    if (setting == null) {
                        setting = new Setting();
                    }
                    setting.setAudioSetting("output-gain", progress, new Request.CallbackNoData() {
                        @Override
                        public void onSuccess() {
                            Log.e("test_t", "output-gain success");
                        }

                        @Override
                        public void onFail(RequestException error) {
                            Log.e("test_t", "output-gain fail:" + error.toString());
                        }
                    });
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Same pattern as the output slider, but it writes "input-gain" through setAudioInSetting.
        binding.sbAudioIn.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                inProgress = progress;
                Log.i(TAG, "onProgressChanged in: " + progress);
                binding.tvAudioIn.setText(Integer.toString(progress));
                if (fromUser) {
                    if (setting == null) {
                        setting = new Setting();
                    }
                    setting.setAudioInSetting("input-gain", progress, new Request.CallbackNoData() {
                        @Override
                        public void onSuccess() {
                            Log.e("test_t", "setAudioInSetting success");
                        }

                        @Override
                        public void onFail(RequestException error) {
                            Log.e("test_t", "setAudioInSetting fail:" + error.toString());
                        }
                    });
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.llRingTone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.i(TAG, "onFocusChange: Ring Tone = " + hasFocus);
                binding.llRingTone.setBackgroundResource(hasFocus ? R.mipmap.proxy_sel : R.mipmap.proxy_default);
            }
        });
        // Status 2 makes onIvClick treat the pick as a ringtone, and makes onDismiss restore this
        // row's background.
        binding.llRingTone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: Ring Tone");
                setVideoSpinner(ringList, 2);
                binding.llRingTone.setBackgroundResource(R.mipmap.audio_up);
                mSetVideoSpinner.setWidth(binding.llRingTone.getWidth());
                mSetVideoSpinner.showAsDropDown(binding.llRingTone);
            }
        });
        binding.btInputDetection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: AudioInput Detection");
                // Opens the microphone detection guide; when this screen regains window focus
                // afterwards, onWindowFocusChanged can trigger a fresh updateAudio.
                MixUtils.StartActivity(SettingAudioActivity.this, GuideMicDetectionActivity.class, TAG);
            }
        });
        rootBinding.setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: SettingsActivity");
                finish();
            }
        });
        // Each port checkbox follows the same pattern. By the time onClick runs the box has
        // already toggled, so isChecked is the value to send. Before isInited becomes true the
        // click sends nothing; afterwards the result is only logged and the box is not reverted on
        // failure.
        binding.cbLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isInited) return;
                if (setting != null) {
                    setting.setAudioInSetting("enable-line-in", binding.cbLine.isChecked(), new Request.CallbackNoData() {
                        @Override
                        public void onSuccess() {
                            log.i( "enable-line-in success");
                        }

                        @Override
                        public void onFail(RequestException error) {
                            log.e(  "enable-line-in fail:" + error.toString());
                        }
                    });
                }
            }
        });
        binding.cbLineout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isInited) return;
                if (setting != null) {
                    setting.setAudioSetting("enable-line-out", binding.cbLineout.isChecked(), new Request.CallbackNoData() {
                        @Override
                        public void onSuccess() {
                            log.i(  "enable-line-out success");
                        }

                        @Override
                        public void onFail(RequestException error) {
                            log.e(  "enable-line-out fail:" + error.toString());
                        }
                    });
                }
            }
        });
        binding.cbHdmiin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isInited) return;
                if (setting != null) {
                    setting.setAudioInSetting("enable-hdmi-in", binding.cbHdmiin.isChecked(), new Request.CallbackNoData() {
                        @Override
                        public void onSuccess() {
                            log.i( "enable-hdmi-in success");
                        }

                        @Override
                        public void onFail(RequestException error) {
                            log.e( "enable-hdmi-in fail:" + error.toString());
                        }
                    });
                }
            }
        });

        // Sends the new state twice: once as a raw request to the audioin endpoint through
        // setAudioMode, and once through Setting.setAudioInSetting under the same key.
        binding.cbHdmiin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isInited) return;
                setAudioMode("/api/v1/preferences/audioin/set/1/", "enable-hdmi2-in", binding.cbHdmiin2.isChecked());
                if (setting != null) {
                    setting.setAudioInSetting("enable-hdmi2-in",binding.cbHdmiin2.isChecked(), new Request.CallbackNoData() {
                        @Override
                        public void onSuccess() {
                            log.i(  "enable-hdmi2-in success");
                        }
                        @Override
                        public void onFail(RequestException error) {
                            log.e(  "enable-hdmi2-in fail:" + error.toString());
                        }
                    });
                }
            }
        });

        binding.cbHdmi1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isInited) return;
                if (setting != null) {
                    setting.setAudioSetting("enable-hdmi1-out", binding.cbHdmi1.isChecked(), new Request.CallbackNoData() {
                        @Override
                        public void onSuccess() {
                            log.i( "enable-hdmi1-out success");
                        }

                        @Override
                        public void onFail(RequestException error) {
                            log.e( "enable-hdmi1-out fail:" + error.toString());
                        }
                    });
                }
            }
        });

        // USB input goes through Audio.setUsbSetting rather than Setting, and the returned list is
        // ignored apart from logging.
        binding.cbUsb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isInited) return;

                if (audioRequest == null) {
                    audioRequest = new Audio();
                }
                audioRequest.setUsbSetting("enable-usb-in", binding.cbUsb.isChecked(), new Request.Callback<List<JsonObject>>() {
                    @Override
                    public void onSuccess(List<JsonObject> result) {
                        log.i( "enable-usb-in success");
                    }

                    @Override
                    public void onFail(RequestException error) {
                        log.e( "enable-usb-in fail:" + error.toString());
                    }
                });
            }
        });

        binding.cbUsbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isInited) return;
                if (audioRequest == null) {
                    audioRequest = new Audio();
                }
                audioRequest.setUsbSetting("enable-usb-out", binding.cbUsbout.isChecked(), new Request.Callback<List<JsonObject>>() {
                    @Override
                    public void onSuccess(List<JsonObject> result) {
                        log.i( "enable-usb-out success");
                    }

                    @Override
                    public void onFail(RequestException error) {
                        log.e( "enable-usb-out fail:" + error.toString());
                    }
                });
            }
        });
        binding.cbRcaIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isInited) return;
                if (setting != null) {
                    setting.setAudioInSetting("enable-rca-in", binding.cbRcaIn.isChecked(), new Request.CallbackNoData() {
                        @Override
                        public void onSuccess() {
                            log.i(  "enable-rca-in success");
                        }
                        @Override
                        public void onFail(RequestException error) {
                            log.e(  "enable-rca-in fail:" + error.toString());
                        }
                    });
                }
            }
        });
        // Like cbHdmiin2, sends the state both as a raw request and through Audio.setDMicSetting.
        // The key is the bare "enable", which getAudioMode maps back to this checkbox.
        binding.cbDmic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isInited) return;
                setAudioMode("/api/v1/preferences/dmic/set/", "enable", binding.cbDmic.isChecked());

                if (audioRequest == null) {
                    audioRequest = new Audio();
                }
                audioRequest.setDMicSetting("enable",binding.cbDmic.isChecked(), new Request.Callback<List<JsonObject>>() {
                    @Override
                    public void onSuccess(List<JsonObject> result) {
                        log.i( "enable success");
                    }

                    @Override
                    public void onFail(RequestException error) {
                        log.e( "enable fail:" + error.toString());
                    }
                });
            }
        });

        // The internal speaker and internal mic checkboxes write only through setAudioMode, with
        // no Setting call.
        binding.cbInSpeaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isInited) return;
                setAudioMode("/api/v1/preferences/audioout/set/1/", "enable-speaker-out", binding.cbInSpeaker.isChecked());
            }
        });

        binding.cbInMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isInited) return;
                setAudioMode("/api/v1/preferences/audioin/set/1/", "enable-imic-in", binding.cbInMic.isChecked());
            }
        });

        // The key depends on the model: "T730" writes "enable-t730-hdmi-out", which getAudioMode
        // reads back into cbHdmi1, while every other model writes "enable-hdmi2-out".
        binding.cbHdmi2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isInited) return;
                if (DeviceDelegate.getDeviceModel().equals("T730")) {
                    setAudioMode("/api/v1/preferences/audioout/set/1/", "enable-t730-hdmi-out",  binding.cbHdmi2.isChecked());
                } else {
                    setAudioMode("/api/v1/preferences/audioout/set/1/", "enable-hdmi2-out", binding.cbHdmi2.isChecked());
                }
            }
        });
        binding.cbCannonMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isInited) return;
                if(setting!= null){
                    setting.setAudioInSetting("enable-mic-in", binding.cbCannonMic.isChecked(), new Request.CallbackNoData() {
                        @Override
                        public void onSuccess() {
                            log.i(  "enable-mic-in success");
                        }

                        @Override
                        public void onFail(RequestException error) {
                            log.e(  "enable-mic-in fail:" + error.toString());
                        }
                    });
                }
            }
        });
        // Gives D-pad focus to the first row each time the screen resumes.
        binding.llAudioInput.requestFocus();
    }

    /**
     * Two independent refresh paths. The view model reload updates modes, gains, ringtone and AEC
     * through the observer set up in onCreate, and the four GETs update the port checkboxes. Their
     * replies can arrive in any order.
     */
    private void updateAudio() {
        audioSettingViewModel.update();

        getAudioMode("/api/v1/preferences/audioin/get/1/");
        getAudioMode("/api/v1/preferences/usbaudio/get/0/");
        getAudioMode("/api/v1/preferences/audioout/get/1/");
        getAudioMode("/api/v1/preferences/dmic/get/1/");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs whenever the window regains focus, for example on first display or on return from
        // the detection guide, but only while currentStatus has not been changed by
        // setVideoSpinner.
        if (hasFocus) {
            if (currentStatus != DEFAULT_MAX_STATUS) {
                return;
            }
            updateAudio();
            binding.llRoot.setBackgroundResource(R.drawable.commonbackground);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void setVideoSpinner(List<String> spinnerInfoList, int status) {
        // Recorded before the drop-down is built so that onDismiss knows which row's background to
        // restore.
        currentStatus = status;
        // A new spinner is built per click with the list and status; the status comes back to this
        // class as the second argument of onIvClick.
        mSetVideoSpinner = new AccountTypeSpinner<>(this,
                spinnerInfoList, this, status);
        mSetVideoSpinner.setOnDismissListener(this);
    }

    @Override
    public void onDismiss() {
        // Restores only the row recorded in currentStatus; any other value leaves all three
        // backgrounds alone.
        if (currentStatus == 0) {
            binding.llAudioInput.setBackgroundResource(R.mipmap.proxy_default);
        }
        if (currentStatus == 1) {
            binding.llAudioOut.setBackgroundResource(R.mipmap.proxy_default);
        }
        if (currentStatus == 2) {
            binding.llRingTone.setBackgroundResource(R.mipmap.proxy_default);
        }
    }

    @Override
    public void onIvClick(String str, int status) {
        // Dismissing first makes onDismiss restore the row background before the new value is
        // applied.
        mSetVideoSpinner.dismiss();
        Log.e(TAG, "onIvClick: " + str);
        if (status == 0) {
            binding.tvAudioInput.setText(str);
            // Any label other than auto becomes "customize". For example, picking the customize
            // entry sends "audio-in-mode"="customize" and shows the input checkboxes at once,
            // before the refresh confirms it.
            String mode = TextUtils.equals(str, getString(R.string.audio_auto)) ? "auto" : "customize";
            CommonRequest.getInstance().setRequestInfo2("audio-in-mode", mode);
            binding.llInputCb.setVisibility(TextUtils.equals(mode, "customize") ? View.VISIBLE : View.GONE);
        } else if (status == 1) {
            binding.tvAudioOut.setText(str);
            String mode = TextUtils.equals(str, getString(R.string.audio_auto)) ? "auto" : "customize";
            CommonRequest.getInstance().setRequestInfo2("audio-out-mode", mode);
            binding.llOutputCb.setVisibility(TextUtils.equals(mode, "customize") ? View.VISIBLE : View.GONE);
        } else if (status == 2) {
            binding.tvRingTone.setText(str);
            // The localized first-ringtone label is sent as "ringtone1" and any other label is
            // sent as shown, mirroring the observer's mapping in onCreate.
            String ringtone = TextUtils.equals(str, getString(R.string.audio_ringtone1)) ? "ringtone1" : str;
            CommonRequest.getInstance().setRequestInfo2("call-ring-tone", ringtone);
        }
        // The refresh runs 200 ms after the change is sent. A GET reply landing in that window
        // clears the handler with removeCallbacksAndMessages(null), which also drops this pending
        // refresh.
        handler.postDelayed(this::updateAudio, 200L);
    }

    private void getAudioMode(String url) {

        // A GET whose reply is used only when MixUtils.isEquals accepts it. The reply's "v" array
        // holds {"k","v"} pairs; each known key sets one checkbox and unknown keys are ignored. If
        // any "v" cannot be read as a boolean, getBoolean throws, the rest of the array is
        // skipped, and this reply posts no isInited switch.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.zalmezo.utility.request.Request.Method.GET, url, null, response -> {
            if (MixUtils.isEquals(response)) {
                Log.i(TAG, "onResponse: url --> " + url + "  " + response);
                try {
                    JSONArray jsonArray = response.getJSONArray("v");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String k = jsonObject.getString("k");
                        if (TextUtils.equals(k, "enable-line-in")) {
                            Log.i(TAG, "enable-line-in: " + jsonObject.getBoolean("v"));
                            binding.cbLine.setChecked(jsonObject.getBoolean("v"));
                        } else if (TextUtils.equals(k, "enable-imic-in")) {
                            Log.i(TAG, "enable-imic-in: " + jsonObject.getBoolean("v"));
                            binding.cbInMic.setChecked(jsonObject.getBoolean("v"));
                        } else if (TextUtils.equals(k, "enable-line-out")) {
                            Log.i(TAG, "enable-line-out: " + jsonObject.getBoolean("v"));
                            binding.cbLineout.setChecked(jsonObject.getBoolean("v"));
                        } else if (TextUtils.equals(k, "enable-hdmi-in")) {
                            Log.i(TAG, "enable-hdmi-in: " + jsonObject.getBoolean("v"));
                            binding.cbHdmiin.setChecked(jsonObject.getBoolean("v"));
                        }else if(TextUtils.equals(k, "enable-hdmi2-in")){
                            Log.i(TAG, "enable-hdmi2-in: " + jsonObject.getBoolean("v"));
                            binding.cbHdmiin2.setChecked(jsonObject.getBoolean("v"));
                        } else if (TextUtils.equals(k, "enable-hdmi1-out") || TextUtils.equals(k, "enable-t730-hdmi-out")) {
                            Log.i(TAG, "enable-hdmi1-out: " + jsonObject.getBoolean("v"));
                            binding.cbHdmi1.setChecked(jsonObject.getBoolean("v"));
                        } else if (TextUtils.equals(k, "enable-hdmi2-out")) {
                            Log.i(TAG, "enable-hdmi2-out: " + jsonObject.getBoolean("v"));
                            binding.cbHdmi2.setChecked(jsonObject.getBoolean("v"));
                        } else if (TextUtils.equals(k, "enable-usb-in")) {
                            Log.i(TAG, "enable-usb-in: " + jsonObject.getBoolean("v"));
                            binding.cbUsb.setChecked(jsonObject.getBoolean("v"));
                        } else if (TextUtils.equals(k, "enable-usb-out")) {
                            Log.i(TAG, "enable-usb-out: " + jsonObject.getBoolean("v"));
                            binding.cbUsbout.setChecked(jsonObject.getBoolean("v"));
                        } else if (TextUtils.equals(k, "enable-speaker-out")) {
                            Log.i(TAG, "enable-speaker-out: " + jsonObject.getBoolean("v"));
                            binding.cbInSpeaker.setChecked(jsonObject.getBoolean("v"));
                        } else if (TextUtils.equals(k, "enable-rca-in")) {
                            Log.i(TAG, "enable-rca-in: " + jsonObject.getBoolean("v"));
                            binding.cbRcaIn.setChecked(jsonObject.getBoolean("v"));
                        } else if (TextUtils.equals(k, "enable-mic-in")) {
                            Log.i(TAG, "enable-mic-in: " + jsonObject.getBoolean("v"));
                            binding.cbCannonMic.setChecked(jsonObject.getBoolean("v"));
                        } else if (TextUtils.equals(k, "enable")) {
                            Log.i(TAG, "dmic enable: " + jsonObject.getBoolean("v"));
                            binding.cbDmic.setChecked(jsonObject.getBoolean("v"));
                        }
                    }
                    // Checkbox clicks are ignored until the loaded states have settled
                    handler.removeCallbacksAndMessages(null);
                    // Every successful reply first clears the handler and then reposts this
                    // switch, so it fires 500 ms after the last of the four replies that parsed
                    // without error.
                    handler.postDelayed(() -> isInited = true, 500);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, error -> Log.e(TAG, "onErrorResponse: " + error.toString()));
        // Queued on the app-wide request queue owned by MyApp, the same queue setAudioMode uses.
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * Sends a one-element JSON array. For example, ("/api/v1/preferences/audioout/set/1/",
     * "enable-speaker-out", true) sends [{"k":"enable-speaker-out","v":true}]. If building the
     * array throws, the exception is only printed and the request is still sent. The reply is only
     * logged and no refresh follows.
     */
    private void setAudioMode(String url, String k ,boolean isChecked) {
        JSONArray jsonArray = new JSONArray();
        try {
            JSONObject object = new JSONObject();
            object.put("k", k);
            object.put("v", isChecked);
            jsonArray.put(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i(TAG, "setAudioMode: url = " + url + " obj = " + jsonArray);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, jsonArray, response -> {
            Log.i(TAG, "onResponse: " + response.toString());
        }, error -> Log.e(TAG, "onErrorResponse: " + error.toString()));
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * Built in onCreate on the main thread. Its implicit no-argument Handler constructor binds it
     * to that thread's looper, so the runnables posted here run on the UI thread. It adds no
     * handleMessage and is used only for postDelayed and clearing.
     */
    public static class MyHandler extends Handler {

        public MyHandler(SettingAudioActivity activity) {
            new WeakReference<>(activity);
        }
    }
}
