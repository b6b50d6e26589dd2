/*
 * Shows and changes the device's audio output: a gain seek bar, a mute button, an auto/customize
 * mode dropdown and per-output checkboxes. When the view is created, it hides checkboxes according
 * to the terminal mode and device model, then reads the current gain. On resume or un-hide, it
 * re-reads the mode list and the output flags through GET requests queued on the app's request
 * queue. User changes go out through Setting, CommonRequest or JSON requests built in
 * setAudioMode. The volume shown flows through localVolumeOut, which is fed by device responses
 * and by AsyncEvent callbacks registered only between onResume and onPause.
 */
package cn.com.garvozo.c9gui.ui.conference;

import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.FragmentOutputSetVBinding;
import cn.com.garvozo.c9gui.global.GlobalEventHandler;
import cn.com.garvozo.c9gui.legacy.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.legacy.request.common.CommonRequest;
import cn.com.garvozo.c9gui.legacy.utils.Constants;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.ui.base.BaseFragment;
import cn.com.garvozo.c9gui.view.spinner.AccountTypeSpinner;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalmezo.conf.asyncevent.AudioObservable;
import com.zalmezo.conf.asyncevent.base.AsyncEvent;
import com.zalmezo.conf.request.Setting;
import com.zalmezo.gui.sdk.device.DeviceDelegate;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the callback for the dropdown it builds, receiving both the item click (onIvClick) and
 * the popup dismissal (onDismiss).
 */
public class FragmentOutputSetV extends BaseFragment<FragmentOutputSetVBinding> implements AccountTypeSpinner.MyIvClickListener, PopupWindow.OnDismissListener {
    public final String TAG = "FragmentOutputSetV";
    private ConferenceControlFragmentViewModel viewModel;
    /**
     * Holds the localized mode labels, one per option returned by getAudioRequest. It stays empty
     * until the first successful response, so a tap on rlAudioOut before then opens an empty
     * dropdown.
     */
    private final List<String> audioOutList = new ArrayList<>();
    private AccountTypeSpinner mSetVideoSpinner;
    /**
     * Reused for every gain write; onStopTrackingTouch re-creates it if it is ever null.
     */
    private Setting settingRequest = new Setting();
    /**
     * Starts at 8 until a device value arrives; every source posts here, and the observer in
     * initData copies the value to the seek bar and its label.
     */
    public final MutableLiveData<Integer> localVolumeOut = new MutableLiveData<>(8);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Two different sources decide visibility: TERMINAL_MODE here and DeviceDelegate's model
        // below, so both blocks can hide boxes on the same device.
        if (Constants.TERMINAL_MODE.equals("T730P")) {
            binding.cbLineoutRca.setVisibility(View.GONE);

        } else if (Constants.TERMINAL_MODE.equals("CX200")) {
            binding.cbInSpeaker.setVisibility(View.GONE);
            binding.cbHdmi2.setVisibility(View.GONE);
            binding.cbLineout.setVisibility(View.GONE);
        }

        if (DeviceDelegate.getDeviceModel().equals("CX310") || DeviceDelegate.getDeviceModel().equals("T632P") || DeviceDelegate.getDeviceModel().equals("T631P")) {
            binding.cbLineoutRca.setVisibility(View.GONE);
            binding.cbInSpeaker.setVisibility(View.GONE);
        }
        binding.llAduioOut.setVisibility(View.VISIBLE);
        // Only this overload reads output-gain, and it runs once per view creation. onResume reads
        // the same endpoint again through the other overload, which only sets checkboxes.
        getAudioMode(binding.sbAudio,binding.tvAudio);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so device events update the volume only while
        // the fragment is resumed.
        AsyncEvent.getInstance().addCallback(eventCallback);
        getAudioRequest();//获取设备音频输出状态
        // Both endpoints go through the same parser, so whichever enable-* keys each response
        // carries update the matching checkboxes.
        getAudioMode("/api/v1/preferences/audioout/get/1/");
        getAudioMode("/api/v1/preferences/usbaudio/get/0/");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The back key hides this fragment with a transaction instead of removing it, and
        // hide/show does not re-run onResume, so the refresh on re-show happens here.
        if (!hidden) {
            getAudioRequest();
            getAudioMode("/api/v1/preferences/audioout/get/1/");
            getAudioMode("/api/v1/preferences/usbaudio/get/0/");

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AsyncEvent.getInstance().removeCallback(eventCallback);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so the binding and getViewLifecycleOwner are already available
        // to the listeners and observers.
        initData();
    }

    public void setViewModel(ConferenceControlFragmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    private void initData() {
        // The back-key listener is registered only when the host is ConferenceControlActivity;
        // onDestroyView undoes it under the same condition.
        if (mKeyEventListener != null && getActivity() != null && getActivity()instanceof ConferenceControlActivity){
            ((ConferenceControlActivity) getActivity()).registerMyKeyEventListener(mKeyEventListener);
        }
        binding.sbAudio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.e(TAG, "onProgressChanged: " + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.i(TAG, "onStartTrackingTouch: ");
            }

            // Gain is sent only when the finger lifts, giving one request per drag;
            // onProgressChanged only logs.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.i(TAG, "onStopTrackingTouch: " + seekBar.getProgress());
                //设置audio
                binding.sbAudio.setProgress(seekBar.getProgress());
                binding.tvAudio.setText(String.valueOf(seekBar.getProgress()));
                if (settingRequest == null) {
                    settingRequest = new Setting();
                }
                // This write does not post to localVolumeOut; the displayed value is later
                // replaced by whatever an AudioOut SettingsChanged or VolumeOut event reports.
                settingRequest.setAudioSetting("output-gain", seekBar.getProgress(), new Request.CallbackNoData() {
                    @Override
                    public void onSuccess() {
                        Log.i(TAG, "setAudioSetting onSuccess");
                    }

                    @Override
                    public void onFail(RequestException e) {
                        Log.e(TAG, "setAudioSetting fail:" + e.toString());
                    }
                });


            }
        });
        binding.imageMic.setOnClickListener(v -> {
            // The mute icon is not changed here; it follows AudioObservable.muteOut in the
            // observer below.
            CommonRequest.getInstance().AudioRequest("/api/v1/preferences/audioout/mute/");
        });


        binding.rlAudioOut.setOnClickListener(v -> {
            // A new spinner is built on every tap so it shows the current audioOutList. The
            // background stays on the "up" image until onDismiss restores it.
            setVideoSpinner(audioOutList, 0);
            binding.rlAudioOut.setBackgroundDrawable(getResources().getDrawable(R.mipmap.audio_up));
            mSetVideoSpinner.setWidth(binding.rlAudioOut.getWidth());
            mSetVideoSpinner.showAsDropDown(binding.rlAudioOut);
        });

        // cbLineout and cbLineoutRca both write enable-line-out. USB uses the usbaudio endpoint
        // without the /1/ suffix, while the rest write to audioout/set/1/.
        binding.cbLineout.setOnClickListener(v -> setAudioMode("/api/v1/preferences/audioout/set/1/", "enable-line-out", binding.cbLineout.isChecked()));

        binding.cbUsbout.setOnClickListener(v -> setAudioMode("/api/v1/preferences/usbaudio/set/", "enable-usb-out", binding.cbUsbout.isChecked()));
        binding.cbHdmi1.setOnClickListener(v -> setAudioMode("/api/v1/preferences/audioout/set/1/", "enable-hdmi1-out", binding.cbHdmi1.isChecked()));
        binding.cbHdmi2.setOnClickListener(v -> setAudioMode("/api/v1/preferences/audioout/set/1/", "enable-hdmi2-out", binding.cbHdmi2.isChecked()));
        binding.cbInSpeaker.setOnClickListener(v -> setAudioMode("/api/v1/preferences/audioout/set/1/", "enable-speaker-out", binding.cbInSpeaker.isChecked()));
        binding.cbLineoutRca.setOnClickListener(v -> setAudioMode("/api/v1/preferences/audioout/set/1/", "enable-line-out", binding.cbLineoutRca.isChecked()));

        // Observed with the view lifecycle owner, so updates stop when the view is destroyed: true
        // shows the muted image, false the normal voice image.
        AudioObservable.getInstance().muteOut.observe(getViewLifecycleOwner(), b -> {
            Log.i(TAG, "muteOut: " + b);
            if (b) {
                binding.imageMic.setImageResource(R.mipmap.title_mute_disable);
            } else {
                binding.imageMic.setImageResource(R.mipmap.conference_meeting_default_voice);
            }
        });

        // This is the single place where responses and events reach the seek bar and label, since
        // postValue delivers on the main thread.
        localVolumeOut.observe(getViewLifecycleOwner(), integer -> {
            Log.i(TAG, "volumeOut: " + integer);
            binding.sbAudio.setProgress(integer);
            binding.tvAudio.setText(String.valueOf(integer));
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mKeyEventListener != null && getActivity() != null && getActivity()instanceof ConferenceControlActivity){
            ((ConferenceControlActivity) getActivity()).unRegisterMyKeyEventListener(mKeyEventListener);
        }
    }

    private void setVideoSpinner(List<String> list, int position) {
        mSetVideoSpinner = new AccountTypeSpinner(getContext(), list, this, position);
        mSetVideoSpinner.setOnDismissListener(this);
    }

    /**
     * Maps the chosen label back to a device value by comparing it with the localized auto string;
     * any other label counts as customize. For example, picking the auto label sends
     * audio-out-mode=auto and hides llOutputCb.
     */
    @Override
    public void onIvClick(String str, int position) {
        mSetVideoSpinner.dismiss();
        Log.i(TAG, "onIvClick: str = " + str + " position = " + position);
        if (position == 0) {
            binding.tvAudioOut.setText(str);
            String model;
            if (TextUtils.equals(str, getString(R.string.audio_auto))) {
                model = "auto";
            } else {
                model = "customize";
            }
            // The label and panel are updated immediately without waiting for the request result.
            CommonRequest.getInstance().setRequestInfo2("audio-out-mode", model);
            binding.llOutputCb.setVisibility(TextUtils.equals(model, "customize") ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDismiss() {
        Log.i(TAG, "onDismiss: ");
        binding.rlAudioOut.setBackgroundDrawable(getResources().getDrawable(R.mipmap.proxy_default));
    }


    /**
     * Reads /api/v1/audio/get/0/ and looks for the audio-out-mode entry. Each option in its "c"
     * array becomes a label: "auto" maps to the auto string, anything else to customize. Its "v"
     * then sets the text and panel. For example, c=[auto, customize] with v=customize gives two
     * labels, shows the customize label and makes llOutputCb visible.
     */
    private void getAudioRequest() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.zalmezo.utility.request.Request.Method.GET, "/api/v1/audio/get/0/", null,
                response -> {
                    Log.i(TAG, "getAudioRequest: onResponse --> " + response.toString());
                    if (MixUtils.isEquals(response)) {
                        try {
                            // Cleared only after MixUtils.isEquals accepts the response, so
                            // repeated refreshes do not duplicate entries and a rejected response
                            // keeps the old list. A JSONException midway leaves the list partly
                            // filled.
                            audioOutList.clear();
                            JSONArray jsonArray1 = response.getJSONArray("v");
                            for (int i = 0; i < jsonArray1.length(); i++) {
                                JSONObject jsonObject2 = jsonArray1.getJSONObject(i);
                                String k = jsonObject2.getString("k");
                                //如果参数样式是audio-out-mode
                                if (k.equals("audio-out-mode")) {
                                    JSONArray jsonArray3 = jsonObject2.getJSONArray("c");
                                    for (int j = 0; j < jsonArray3.length(); j++) {
                                        JSONObject jsonObject1 = jsonArray3.getJSONObject(j);
                                        String o = jsonObject1.getString("o");
                                        String data;
                                        if (o.equals("auto")) {
                                            data = getString(R.string.audio_auto);
                                        } else {
                                            data = getString(R.string.audio_customize);
                                        }
                                        audioOutList.add(data);
                                    }
                                    String d = jsonObject2.getString("v");
                                    String data = d.equals("auto") ? getString(R.string.audio_auto) : getString(R.string.audio_customize);
                                    binding.tvAudioOut.setText(data);
                                    // The text shows customize for any value other than auto, but
                                    // the panel becomes visible only for exactly "customize".
                                    binding.llOutputCb.setVisibility(TextUtils.equals(jsonObject2.getString("v"), "customize") ? View.VISIBLE : View.GONE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                error -> Log.e(TAG, "getAudioRequest: onErrorResponse --> " + error.toString()));
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * Parses a preferences response whose "v" is an array of {k, v} pairs and sets the checkbox
     * whose key matches. Unknown keys are ignored, and getBoolean throws into the catch if a value
     * is not boolean, stopping the loop there.
     */
    private void getAudioMode(String url) {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.zalmezo.utility.request.Request.Method.GET, url, null,
                response -> {
                    if (MixUtils.isEquals(response)) {
                        Log.i(TAG, "getAudioMode: onResponse --> " + response);
                        try {
                            JSONArray jsonArray = response.getJSONArray("v");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String k = jsonObject.getString("k");
                                if (TextUtils.equals(k, "enable-line-out")) {
                                    Log.i(TAG, "enable-line-out: " + jsonObject.getBoolean("v"));

                                    // enable-line-out goes to the RCA box only for CX200 and to
                                    // cbLineout only for the four modes listed; any other
                                    // TERMINAL_MODE updates neither box. This check uses
                                    // TERMINAL_MODE even for models that onViewCreated tests
                                    // through DeviceDelegate.
                                    if (Constants.TERMINAL_MODE.equals("CX200")) {
                                        binding.cbLineoutRca.setChecked(jsonObject.getBoolean("v"));
                                    } else if (Constants.TERMINAL_MODE.equals("T730P") || Constants.TERMINAL_MODE.equals("CX310")||Constants.TERMINAL_MODE.equals("T632P")||Constants.TERMINAL_MODE.equals("T631P")) {
                                        binding.cbLineout.setChecked(jsonObject.getBoolean("v"));
                                    }
                                } else if (TextUtils.equals(k, "enable-usb-out")) {
                                    Log.i(TAG, "enable-usb-out: " + jsonObject.getBoolean("v"));
                                    binding.cbUsbout.setChecked(jsonObject.getBoolean("v"));

                                } else if (TextUtils.equals(k, "enable-hdmi1-out")) {
                                    Log.i(TAG, "enable-hdmi-out: " + jsonObject.getBoolean("v"));
                                    binding.cbHdmi1.setChecked(jsonObject.getBoolean("v"));
                                } else if (TextUtils.equals(k, "enable-hdmi2-out")) {
                                    binding.cbHdmi2.setChecked(jsonObject.getBoolean("v"));
                                } else if (TextUtils.equals(k, "enable-speaker-out")) {
                                    Log.i(TAG, "enable-speaker-out: " + jsonObject.getBoolean("v"));
                                    binding.cbInSpeaker.setChecked(jsonObject.getBoolean("v"));
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                },
                error -> Log.e(TAG, "onErrorResponse: " + error.toString()));
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * Reads only output-gain from audioout/get/1/. It sets the passed views directly and also
     * posts to localVolumeOut, so the observer sets them again.
     */
    private void getAudioMode(SeekBar sbAudio, TextView tvAudio) {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.zalmezo.utility.request.Request.Method.GET, "/api/v1/preferences/audioout/get/1/", null,
                response -> {
                    if (MixUtils.isEquals(response)) {
                        try {
                            JSONArray jsonArray = response.getJSONArray("v");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String k = jsonObject.getString("k");
                                //如果参数是output-gain
                                if (TextUtils.equals(k, "output-gain")) {
                                    int v = jsonObject.getInt("v");
                                    sbAudio.setProgress(v);
                                    tvAudio.setText(String.valueOf(v));
                                    localVolumeOut.postValue(v);
                                    // A gain of 0 shows the muted image, but a non-zero gain does
                                    // not switch it back; that is left to the muteOut observer.
                                    if (v == 0) {
                                        binding.imageMic.setImageResource(R.mipmap.title_mute_disable);

                                    }
                                }

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                },
                error -> Log.e(TAG, "onErrorResponse: " + error.toString()));
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * Sends a one-element array body, e.g. unchecking HDMI1 sends
     * [{"k":"enable-hdmi1-out","v":false}] to audioout/set/1/. A failing put is only printed and
     * the request is still sent. The response is only logged, so the checkbox keeps its clicked
     * state whatever the device answers.
     */
    private void setAudioMode(String url, String str, boolean checked) {
        final JSONArray jsonArray = new JSONArray();
        final JSONObject obj = new JSONObject();
        try {
            obj.put("k", str);
            obj.put("v", checked);
            jsonArray.put(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i(TAG, "setAudioMode: url = " + url + " obj = " + jsonArray);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, jsonArray,
                response -> Log.i(TAG, "onResponse: " + response.toString()),
                error -> Log.e(TAG, "onErrorResponse: " + error.toString()));
        MyApp.get().getRequest().add(jsonObjectRequest);

    }

    /**
     * Only ACTION_DOWN of KEYCODE_BACK acts: it hides this fragment, sets the view model index to
     * HIDE if one was set, and asks for a button update. The listener returns true for every
     * event, including key-ups and other keys.
     */
    private final ConferenceControlActivity.KeyEventListener mKeyEventListener = event -> {
        Log.d(TAG, "onKeyDown:" + "FragmentConferenceControl" + event.getKeyCode());
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.hide(this);
                    transaction.commit();
                    if (viewModel != null){
                        viewModel.index.postValue(ConferenceControlFragmentViewModel.Index.HIDE);
                    }
                    GlobalEventHandler.getInstance().needUpdateButton.postValue(true);
                    break;
            }
        }
        // return true 消费按键
        return true;
    };

    /**
     * getLooper hands AsyncEvent the main looper. onEvent reads gain from two event shapes:
     * AudioOut/SettingsChanged carries a {k, v} array, and Value/VolumeOut carries an object with
     * a volume field, e.g. {"v":{"volume":5}} posts 5.
     */
    private AsyncEvent.Callback eventCallback = new AsyncEvent.Callback() {
        private final Looper looper = Looper.getMainLooper();
        @Override
        public Looper getLooper() {
            return looper;
        }

        @Override
        public void onEvent(String id, String name, final JsonObject v) {
            if (name.equals("AudioOut") && id.equals("SettingsChanged")) {
                JsonArray values = v.get("v").getAsJsonArray();
                for (int i = 0; i < values.size(); i++) {
                    JsonObject value = values.get(i).getAsJsonObject();
                    String k = value.get("k").getAsString();
                    if (k.equals("output-gain")) {
                        localVolumeOut.postValue(value.get("v").getAsInt());
                        // Stops at the first output-gain entry; later entries in the same event
                        // are not read.
                        return;
                    }
                }
            }

            if (name.equals("Value") && id.equals("VolumeOut")) {
                JsonObject value = v.get("v").getAsJsonObject();
                localVolumeOut.postValue( value.get("volume").getAsInt());
            }
        }
    };


}
