/*
 * Drives an audio output panel for a conference screen: a gain slider with its number label, two
 * mute icons and a collapsible list of output devices whose entries depend on
 * Constants.TERMINAL_MODE. When the view is created it fetches the stored gain, builds the device
 * list and hooks up observers of AudioObservable. onActivityCreated then wires the slider, the
 * mute icons, the list arrow and the activity key listener. Each onResume fetches the audio mode,
 * and a "customize" mode triggers a second fetch that finds which enable-*-out flag is true. The
 * list entries, their select flags and currentAudioDevice are shared state that row clicks and
 * both replies rewrite before refreshing the adapter and the title.
 */
package cn.com.garvozo.c9gui.ui.conference;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.FragmentOutputSetBinding;
import cn.com.garvozo.c9gui.global.GlobalEventHandler;
import cn.com.garvozo.c9gui.legacy.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.legacy.request.common.CommonRequest;
import cn.com.garvozo.c9gui.legacy.utils.Constants;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.gui.fragment.data.DebounceLiveData;
import cn.com.garvozo.c9gui.ui.adapter.CCAudioTypeAdapter;
import cn.com.garvozo.c9gui.ui.base.AudioTypeData;
import cn.com.garvozo.c9gui.ui.base.BaseFragment;

import com.google.gson.JsonObject;
import com.zalmezo.conf.asyncevent.AudioObservable;
import com.zalmezo.conf.request.Audio;
import com.zalmezo.conf.request.Setting;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host activity must be a ConferenceControlActivity, because the key listener is registered
 * and unregistered through a cast to it.
 */
public class FragmentOutputSet extends BaseFragment<FragmentOutputSetBinding> {
    private final String TAG = "FragmentOutputSet";
    /**
     * Relays each volumeOut value from AudioObservable; its observer moves the slider, except for
     * the first value.
     */
    private final DebounceLiveData<Integer> audioInt = new DebounceLiveData<>();
    /**
     * Set to false by the first audioInt value and never set back to true, so only one value per
     * fragment instance is dropped.
     */
    private boolean isAudioOutFirst = true;
    /**
     * Only the back-key handler reads this, to post HIDE; it stays null until setViewModel is
     * called.
     */
    private ConferenceControlFragmentViewModel viewModel;
    private CCAudioTypeAdapter ccAudioTypeAdapter;
    /**
     * Entries handed to ccAudioTypeAdapter; their type strings double as the keys that the click
     * switch and the reply parsers compare against, and each selection pass marks the matching
     * entry and clears the rest.
     */
    private final List<AudioTypeData> audioOutList = new ArrayList<>();
    /**
     * Label of the current output, shown in tvTitleChoiceAudio while the list is collapsed; it is
     * empty until a click or a reply sets it.
     */
    private String currentAudioDevice = "";
    /**
     * Used for the per-output enable flags and for output-gain.
     */
    private Setting settingRequest = new Setting();
    /**
     * Created on the first list click and only used to send audio-out-mode auto.
     */
    private Audio audioRequest;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // onActivityCreated runs after onViewCreated, so binding exists when initData wires its
        // listeners.
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the async fetch of output-gain; llAudioOut is revealed by its reply, by its
        // error, or by the delayed check in onResume.
        getAudioMode(binding.sbAudio, binding.tvAudio);
        //监听Audio观察者
        AudioObservable.getInstance().volumeOut.observe(getViewLifecycleOwner(), audioInt::setValue);
        // Only these two terminal modes get device entries; any other mode leaves the list empty,
        // so the click and reply handlers find nothing to mark.
        if (Constants.TERMINAL_MODE.equals("T730P")) {
            AudioTypeData auto = new AudioTypeData(false, getString(R.string.auto_str));
            AudioTypeData speaker = new AudioTypeData(false, getString(R.string.setting_audio_in_speaker));
            // The literal labels hdmi1, hdmi2, line, line(rca) and usb are matched verbatim in the
            // click switch and in getAudioMode, so renaming one here breaks both.
            AudioTypeData hdmi1 = new AudioTypeData(false, "hdmi1");
            AudioTypeData hdmi2 = new AudioTypeData(false, "hdmi2");
            AudioTypeData line = new AudioTypeData(false, "line");
            AudioTypeData usb = new AudioTypeData(false, "usb");
            audioOutList.add(auto);
            audioOutList.add(speaker);
            audioOutList.add(hdmi1);
            audioOutList.add(hdmi2);
            audioOutList.add(line);
            audioOutList.add(usb);
        } else if (Constants.TERMINAL_MODE.equals("CX200")) {
            AudioTypeData auto = new AudioTypeData(false, getString(R.string.auto_str));
            // line(rca) is this mode's label for the same enable-line-out flag that the T730P list
            // calls line.
            AudioTypeData lineRCA = new AudioTypeData(false, "line(rca)");
            AudioTypeData hdmi1 = new AudioTypeData(false, "hdmi1");
            AudioTypeData usb = new AudioTypeData(false, "usb");
            audioOutList.add(auto);
            audioOutList.add(lineRCA);
            audioOutList.add(hdmi1);
            audioOutList.add(usb);
        }
        // Until a selection is known, the title shows the prompt text.
        binding.tvTitleChoiceAudio.setText(R.string.audio_device_tips);
        ccAudioTypeAdapter = new CCAudioTypeAdapter(audioOutList);
        binding.rvAudioType.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvAudioType.setAdapter(ccAudioTypeAdapter);
        // An empty listener still makes the view clickable, so taps on the panel and on the
        // fragment background are absorbed instead of reaching views below.
        binding.llAudioOut.setOnClickListener(v -> {

        });
        binding.fragmentOutput.setOnClickListener(v -> {

        });
        // Only taps on the ll_spinner child of a row reach the listener below.
        ccAudioTypeAdapter.addChildClickViewIds(R.id.ll_spinner);
        // Walks the whole list: the tapped position is marked selected and sent to the device, and
        // every other row is cleared. The UI changes at once, and a failed request is only logged,
        // so the list can show an output the device did not accept.
        ccAudioTypeAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            for (int j = 0; j < audioOutList.size(); j++) {
                if (j == position) {
                    // Created lazily on the first click of any row, although only the auto branch
                    // uses it.
                    if (audioRequest == null) {
                        audioRequest = new Audio();
                    }
                    audioOutList.get(j).setSelect(true);
                    // Auto goes through Audio.setAudioConfig with audio-out-mode; speaker and the
                    // fixed outputs go through Setting.setAudioSetting with their own enable flag
                    // set to true.
                    if (audioOutList.get(j).getType().equals(getString(R.string.auto_str))) {
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("audio-out-mode", "auto");
                        audioRequest.setAudioConfig(jsonObject, new Request.CallbackNoData() {
                            @Override
                            public void onSuccess() {
                                log.i("audio-out-mode auto success");
                            }

                            @Override
                            public void onFail(RequestException e) {
                                log.i("audio-out-mode auto fail:" + e.toString());
                            }
                        });
                        currentAudioDevice = getString(R.string.auto_str);
                    } else if (audioOutList.get(j).getType().equals(getString(R.string.setting_audio_in_speaker))) {
                        // Only the chosen output is sent true; nothing is sent for the rows being
                        // deselected.
                        settingRequest.setAudioSetting("enable-speaker-out", true, new Request.CallbackNoData() {
                            @Override
                            public void onSuccess() {
                                Log.i(TAG, "enable-speaker-out onSuccess: ");
                            }

                            @Override
                            public void onFail(RequestException e) {
                                Log.i(TAG, "enable-speaker-out fail: " + e.toString());
                            }
                        });
                        currentAudioDevice = getString(R.string.setting_audio_in_speaker);
                    }
                    // Runs after the auto and speaker checks for every selection; line(rca) and
                    // line both map to enable-line-out.
                    switch (audioOutList.get(j).getType()) {
                        case "hdmi1":
                            settingRequest.setAudioSetting("enable-hdmi1-out", true, new Request.CallbackNoData() {
                                @Override
                                public void onSuccess() {
                                    Log.i(TAG, "enable-hdmi1-out onSuccess: ");
                                }

                                @Override
                                public void onFail(RequestException e) {
                                    Log.i(TAG, "enable-hdmi1-out fail: " + e.toString());
                                }
                            });
                            currentAudioDevice = "hdmi1";
                            break;
                        case "hdmi2":
                            settingRequest.setAudioSetting("enable-hdmi2-out", true, new Request.CallbackNoData() {
                                @Override
                                public void onSuccess() {
                                    Log.i(TAG, "enable-hdmi2-out onSuccess: ");
                                }

                                @Override
                                public void onFail(RequestException e) {
                                    Log.i(TAG, "enable-hdmi2-out fail: " + e.toString());
                                }
                            });
                            currentAudioDevice = "hdmi2";
                            break;
                        case "line(rca)":
                            settingRequest.setAudioSetting("enable-line-out", true, new Request.CallbackNoData() {
                                @Override
                                public void onSuccess() {
                                    Log.i(TAG, "enable-line-out onSuccess: ");
                                }

                                @Override
                                public void onFail(RequestException e) {
                                    Log.i(TAG, "enable-line-out fail: " + e.toString());
                                }
                            });
                            currentAudioDevice = "line(rca)";
                            break;
                        case "line":
                            settingRequest.setAudioSetting("enable-line-out", true, new Request.CallbackNoData() {
                                @Override
                                public void onSuccess() {
                                    Log.i(TAG, "enable-line-out onSuccess: ");
                                }

                                @Override
                                public void onFail(RequestException e) {
                                    Log.i(TAG, "enable-line-out fail: " + e.toString());
                                }
                            });
                            currentAudioDevice = "line";
                            break;
                        case "usb":
                            settingRequest.setAudioSetting("enable-usb-out", true, new Request.CallbackNoData() {
                                @Override
                                public void onSuccess() {
                                    Log.i(TAG, "enable-usb-out onSuccess: ");
                                }

                                @Override
                                public void onFail(RequestException e) {
                                    Log.i(TAG, "enable-usb-out fail: " + e.toString());
                                }
                            });
                            currentAudioDevice = "usb";
                            break;
                    }
                } else {
                    audioOutList.get(j).setSelect(false);
                }
            }
            // After the loop the list collapses the same way as an arrow tap: arrow selected, list
            // gone, title set to the new device.
            ccAudioTypeAdapter.notifyDataSetChanged();
            binding.ivArrow.setSelected(true);
            binding.rvAudioType.setVisibility(View.GONE);
            binding.tvTitleChoiceAudio.setText(currentAudioDevice);
        });
        // Keeps both mute icons in step with the pushed mute state; true shows the disabled icon.
        AudioObservable.getInstance().muteOut.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                binding.imageMic.setImageResource(R.mipmap.title_mute_disable);
                binding.imageMicAdd.setImageResource(R.mipmap.title_mute_disable);
            } else {
                binding.imageMic.setImageResource(R.mipmap.conference_meeting_default_voice);
                binding.imageMicAdd.setImageResource(R.mipmap.conference_meeting_default_voice);
            }
        });
        //监听音量触发动态数据
        audioInt.observe(getViewLifecycleOwner(), integer -> {
            // The first value delivered is dropped without touching the slider; every later one
            // sets both progress and label.
            if (isAudioOutFirst) {
                isAudioOutFirst = false;
            } else {
                // setProgress fires onProgressChanged with fromUser false, so this moves the UI
                // without sending output-gain back.
                binding.sbAudio.setProgress(integer);
                binding.tvAudio.setText(Integer.toString(integer));
            }
        });

        // Only the progress is set; the label follows through onProgressChanged, which sends
        // nothing because fromUser is false.
        AudioObservable.getInstance().localVolumeOut.observe(getViewLifecycleOwner(),
                integer -> binding.sbAudio.setProgress(integer));
    }

    /**
     * Must be called before the back key is pressed for HIDE to be posted.
     */
    public void setViewModel(ConferenceControlFragmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the output mode on every resume, so returning to the fragment re-marks the
        // list from the device.
        getAudioRequest();
        // A Handler built with no arguments posts to the calling thread's looper, here the main
        // thread, so the runnable can touch views.
        Handler handler=new Handler();
        handler.postDelayed(() -> {
            // Fallback after one second: shows the panel if the gain fetch has not shown it and it
            // is still INVISIBLE; a GONE panel is left alone.
            if (binding.llAudioOut.getVisibility()==View.INVISIBLE){
                binding.llAudioOut.setVisibility(View.VISIBLE);
            }
        },1000);
    }

    /**
     * Called once from onActivityCreated to wire the listeners that outlive single requests.
     */
    private void initData() {
        //按键监听
        if (mKeyEventListener != null && getActivity() != null) {
            ((ConferenceControlActivity) getActivity()).registerMyKeyEventListener(mKeyEventListener);
        }
        // onProgressChanged fires for drags and for setProgress calls; the label follows every
        // change, but output-gain is sent only when fromUser is true, once per step of a drag. For
        // example, dragging from 20 to 23 can send 21, 22 and 23 as separate requests.
        binding.sbAudio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvAudio.setText(Integer.toString(binding.sbAudio.getProgress()));
                if (fromUser) {
                    if (settingRequest == null) {
                        settingRequest = new Setting();
                    }
                    settingRequest.setAudioSetting("output-gain", progress, new Request.CallbackNoData() {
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
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        //静音
        binding.imageMic.setOnClickListener(v -> {
            // method 0 = GET
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(0, "/api/v1/preferences/audioout/mute/", null,
                    response -> {
                        Log.d("FragmentOutputSet", "AudioRequest" + response.toString());
                        try {
                            // Icons are set from v.mute-out only when code is 0; any other code
                            // leaves them unchanged, and a missing field lands in the catch.
                            int code = response.getInt("code");
                            if (code == 0) {
                                // The reply shape read here is {code:0, v:{mute-out:true}}, which
                                // shows the disabled icon on both views.
                                boolean muteOut = response.getJSONObject("v").getBoolean("mute-out");
                                if (muteOut) {
                                    binding.imageMic.setImageResource(R.mipmap.title_mute_disable);
                                    binding.imageMicAdd.setImageResource(R.mipmap.title_mute_disable);
                                } else {
                                    binding.imageMic.setImageResource(R.mipmap.conference_meeting_default_voice);
                                    binding.imageMicAdd.setImageResource(R.mipmap.conference_meeting_default_voice);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }, error -> Log.d("FragmentOutputSet", error.toString()));
            // Queued on the app-wide request queue from MyApp; the response and error callbacks
            // above run when it completes.
            MyApp.get().getRequest().add(jsonObjectRequest);
        });
        // The second mute icon hands the same path to CommonRequest.AudioRequest, and no reply is
        // handled here.
        binding.imageMicAdd.setOnClickListener(v -> CommonRequest.getInstance().AudioRequest("/api/v1/preferences/audioout/mute/"));

        // Selected means collapsed, with the current device as title; unselected means expanded,
        // with the prompt. The row click sets selected to true, so the next arrow tap expands the
        // list again.
        binding.ivArrow.setOnClickListener(v -> {
            binding.ivArrow.setSelected(!binding.ivArrow.isSelected());
            if (binding.ivArrow.isSelected()) {
                binding.rvAudioType.setVisibility(View.GONE);
                binding.tvTitleChoiceAudio.setText(currentAudioDevice);
            } else {
                binding.rvAudioType.setVisibility(View.VISIBLE);
                binding.tvTitleChoiceAudio.setText(R.string.audio_device_tips);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Matches the registration in initData; hiding the fragment with the back key does not
        // reach here, so the listener stays registered while the fragment is hidden.
        if (mKeyEventListener != null && getActivity() != null) {
            ((ConferenceControlActivity) getActivity()).unRegisterMyKeyEventListener(mKeyEventListener);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //获取音量
    private void getAudioMode(SeekBar sbAudio, TextView tvAudio) {
        // Reads the preference array of {k, v} pairs and applies only output-gain to the given
        // slider and label.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(0, "/api/v1/preferences/audioout/get/1/", null,
                response -> {
                    // Nothing is applied when MixUtils.isEquals rejects the reply, and the panel
                    // then waits for the onResume fallback.
                    if (MixUtils.isEquals(response)) {
                        try {
                            JSONArray json = response.getJSONArray("v");
                            for (int i = 0; i < json.length(); i++) {
                                JSONObject jsonObject = json.getJSONObject(i);
                                String k = jsonObject.getString("k");
                                if (TextUtils.equals(k, "output-gain")) {
                                    int output = jsonObject.getInt("v");
                                    sbAudio.setProgress(output);
                                    tvAudio.setText(String.valueOf(output));
                                    // A gain of 0 shows the muted icons; a non-zero gain does not
                                    // reset them, which is left to the muteOut observer and the
                                    // mute click.
                                    if (output == 0) {
                                        binding.imageMic.setImageResource(R.mipmap.title_mute_disable);
                                        binding.imageMicAdd.setImageResource(R.mipmap.title_mute_disable);
                                    }
                                    // Revealed inside the loop, so a reply without an output-gain
                                    // entry leaves the panel as it was.
                                    binding.llAudioOut.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, error -> {
            // On a failed request the panel is still shown, with whatever progress the slider
            // already had.
            binding.llAudioOut.setVisibility(View.VISIBLE);
            Log.e(TAG, "onErrorResponse: " + error.toString());
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    private void getAudioRequest() {
        // Fetches the audio entries whose audio-out-mode decides how the list is marked.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(0, "/api/v1/audio/get/0/", null,
                response -> {
                    Log.d(TAG, "GET_AUDIO:" + response.toString());
                    parseData(response);
                }, error -> Log.e(TAG, "/api/v1/audio/get/0/\n error:-> " + error.toString()));
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    private void parseData(JSONObject response) {
        // A rejected reply shows the Request Wrong toast; an accepted one is scanned for
        // audio-out-mode.
        if (MixUtils.isEquals(response)) {
            try {
                String v = null;
                JSONArray json = response.getJSONArray("v");
                for (int i = 0; i < json.length(); i++) {
                    JSONObject jsonObject = json.getJSONObject(i);
                    String k = jsonObject.getString("k");
                    if (k.equals("audio-out-mode")) {
                        v = jsonObject.getString("v");
                        // auto is resolved here, while customize needs the preference flags and so
                        // triggers a second request; any other value changes nothing.
                        if ("auto".equals(v)) {
                            Log.e(TAG, "auto");
                            for (AudioTypeData sc : audioOutList) {
                                // The auto row is found by its localized label, the same string
                                // used when the list was built.
                                if (sc.getType().equals(getString(R.string.auto_str))) {
                                    sc.setSelect(true);
                                } else {
                                    sc.setSelect(false);
                                }
                            }
                            currentAudioDevice = getString(R.string.auto_str);
                            ccAudioTypeAdapter.notifyDataSetChanged();
                            binding.tvTitleChoiceAudio.setText(currentAudioDevice);
                        } else if ("customize".equals(v)) {
                            Log.e(TAG, "customize");
                            // Calls the no-argument overload, which marks the device rather than
                            // the gain.
                            getAudioMode();
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.ToastError("Request Wrong!");
        }
    }

    /**
     * Same endpoint as the gain fetch, but scanned for enable-*-out flags to decide which row is
     * selected.
     */
    private void getAudioMode() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(0, "/api/v1/preferences/audioout/get/1/", null,
                response -> {
                    if (MixUtils.isEquals(response)) {
                        Log.i(TAG, "onResponse: url --> /api/v1/preferences/audioout/get/1/  " + response);
                        try {
                            JSONArray json = response.getJSONArray("v");
                            for (int i = 0; i < json.length(); i++) {
                                JSONObject jsonObject = json.getJSONObject(i);
                                String k = jsonObject.getString("k");
                                // The key is checked before getBoolean and && stops early, so
                                // entries such as output-gain, whose v is a number, never reach
                                // getBoolean, which would throw JSONException for them. Every
                                // entry is visited, so when several flags are true the last in
                                // array order wins: hdmi1 true then usb true ends with usb
                                // selected.
                                if (TextUtils.equals(k, "enable-line-out") && jsonObject.getBoolean("v")) {
                                    // enable-line-out maps to a different row label per terminal
                                    // mode; in any other mode it changes nothing.
                                    if (Constants.TERMINAL_MODE.equals("CX200")) {
                                        currentAudioDevice = "line(rca)";
                                        for (AudioTypeData sc : audioOutList) {
                                            if (sc.getType().equals("line(rca)")) {
                                                sc.setSelect(true);
                                            } else {
                                                sc.setSelect(false);
                                            }
                                        }
                                    } else if (Constants.TERMINAL_MODE.equals("T730P")) {
                                        currentAudioDevice = "line";
                                        for (AudioTypeData sc : audioOutList) {
                                            if (sc.getType().equals("line")) {
                                                sc.setSelect(true);
                                            } else {
                                                sc.setSelect(false);
                                            }
                                        }
                                    }
                                } else if (TextUtils.equals(k, "enable-hdmi1-out") && jsonObject.getBoolean("v")) {
                                    currentAudioDevice = "hdmi1";
                                    for (AudioTypeData sc : audioOutList) {
                                        if (sc.getType().equals("hdmi1")) {
                                            sc.setSelect(true);
                                        } else {
                                            sc.setSelect(false);
                                        }
                                    }
                                } else if (TextUtils.equals(k, "enable-hdmi2-out") && jsonObject.getBoolean("v")) {
                                    currentAudioDevice = "hdmi2";
                                    for (AudioTypeData sc : audioOutList) {
                                        if (sc.getType().equals("hdmi2")) {
                                            sc.setSelect(true);
                                        } else {
                                            sc.setSelect(false);
                                        }
                                    }
                                } else if (TextUtils.equals(k, "enable-usb-out") && jsonObject.getBoolean("v")) {
                                    currentAudioDevice = "usb";
                                    for (AudioTypeData sc : audioOutList) {
                                        if (sc.getType().equals("usb")) {
                                            sc.setSelect(true);
                                        } else {
                                            sc.setSelect(false);
                                        }
                                    }
                                } else if (TextUtils.equals(k, "enable-speaker-out") && jsonObject.getBoolean("v")) {
                                    currentAudioDevice = getString(R.string.setting_audio_in_speaker);
                                    for (AudioTypeData sc : audioOutList) {
                                        if (sc.getType().equals(getString(R.string.setting_audio_in_speaker))) {
                                            sc.setSelect(true);
                                        } else {
                                            sc.setSelect(false);
                                        }
                                    }
                                }
                                // Title and adapter refresh run for every entry, not only matches;
                                // if no flag is true the title shows the previous
                                // currentAudioDevice, which is empty on first use.
                                binding.tvTitleChoiceAudio.setText(currentAudioDevice);
                                ccAudioTypeAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, error -> Log.e(TAG, "onErrorResponse: " + error.toString()));
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * Handles keys forwarded by ConferenceControlActivity and returns true for every event. A
     * back-key press hides this fragment, tells the view model to hide and asks for the buttons to
     * be updated.
     */
    private final ConferenceControlActivity.KeyEventListener mKeyEventListener = event -> {
        Log.d(TAG, "onKeyDown:FragmentConferenceControl" + event.getKeyCode());
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // hide keeps the fragment and its view alive, so onDestroyView is not called;
            // getFragmentManager returns the manager this fragment was added to.
            FragmentTransaction trans = getFragmentManager().beginTransaction();
            trans.hide(FragmentOutputSet.this);
            trans.commit();
            if (viewModel != null) {
                // postValue hands HIDE to the main thread, so observers see it only after this
                // listener returns.
                viewModel.index.postValue(ConferenceControlFragmentViewModel.Index.HIDE);
            }
            GlobalEventHandler.getInstance().needUpdateButton.postValue(true);
        }
        return true;
    };
}
