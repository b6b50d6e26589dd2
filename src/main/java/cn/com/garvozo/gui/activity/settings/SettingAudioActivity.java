/*
 * Shows and edits a terminal's audio settings over HTTP: the input and output modes, the ring
 * tone, the input and output gains, and one enable checkbox per audio source or sink. initData
 * sends GET requests through the app's Volley queue. parseData fills the mode labels, the
 * ring-tone list and the gain sliders, and getAudioMode fills the checkboxes. Checkbox clicks are
 * ignored until isInited is set, 500 ms after the last checkbox response, and are then POSTed by
 * setAudioMode or setAudioIn. Mode and ring-tone choices go through an AccountTypeSpinner popup,
 * and currentStatus records which row opened it so onDismiss, onIvClick and onWindowFocusChanged
 * act on that row. URL indices and key names change with Constants.TERMINAL_VERSIONS and with the
 * hardware string.
 */
package cn.com.garvozo.gui.activity.settings;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.base.BaseActivity;
import cn.com.garvozo.gui.guide.GuideMicDetectionActivity;
import cn.com.garvozo.gui.request.HttpParams;
import cn.com.garvozo.gui.request.JsonArrayRequest;
import cn.com.garvozo.gui.request.JsonObjectRequest;
import cn.com.garvozo.gui.request.common.CommonRequest;
import cn.com.garvozo.gui.spinner.AccountTypeSpinner;
import cn.com.garvozo.gui.utils.Constants;
import cn.com.garvozo.gui.utils.MixUtils;
import cn.com.garvozo.gui.utils.ToastUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own listener for popup dismissal, spinner item picks and row focus changes,
 * so those callbacks share currentStatus and the last spinner built.
 */
public class SettingAudioActivity extends BaseActivity implements PopupWindow.OnDismissListener, AccountTypeSpinner.MyIvClickListener, View.OnFocusChangeListener {

    /**
     * Each checkbox maps to one boolean key on the device; getAudioMode sets it from the server
     * and its click listener writes it back.
     */
    private CheckBox cb_mic, cb_mic2, cb_hdmi1, cb_hdmi2, cb_usb, cb_dmic, cb_usbout,
            cb_dvi, cb_hdmiin, cb_line, cb_lineout, cb_in_mic, cb_in_speaker;
    private TextView tv_ring_tone, tv_audio_out, tv_audio_input, tv_audio_in, tv_audio;
    private RelativeLayout ll_ring_tone, ll_audio_out, ll_audio_input;
    private LinearLayout ll_output_cb;
    private ViewGroup ll_input_cb;
    private AccountTypeSpinner mSetVideoSpinner;
    private SeekBar sb_audio_in, sb_audio;
    private MyHandler handler;

    public static final String Settings = "Settings";

    @Override
    protected int onLayoutView() {
        return R.layout.activity_audio;
    }

    /**
     * Option lists for the three spinners. The in/out lists are filled with fixed
     * "auto"/"customize" in initData, while ringList is filled from the server's "call-ring-tone"
     * choices.
     */
    private List<String> audioInList = new ArrayList<>();
    private List<String> audioOutList = new ArrayList<>();
    private List<String> ringList = new ArrayList<>();
    /**
     * Last mode value known for each direction, from the server or from the previous focus check;
     * onWindowFocusChanged compares it with the label to spot a switch into "customize".
     */
    private String audioInValue;
    private String audioOutValue;

    /**
     * Stays false until checkbox states have loaded and settled, so clicks made before then send
     * nothing to the device.
     */
    private boolean isInited = false;
    /**
     * Which spinner was opened last: -1 before any, 0 audio input, 1 audio output, 2 ring tone.
     */
    private int currentStatus = -1;
    private static final int DEFAULT_MAX_STATUS = 10;

    @Override
    protected void initView() {
        // The handler is created before any request is sent, because getAudioMode's response
        // callback posts to it.
        handler = new MyHandler(this);
        ll_input_cb = (ViewGroup) $(R.id.ll_input_cb);
        cb_mic = (CheckBox) $(R.id.cb_mic);
        cb_mic2 = (CheckBox) $(R.id.cb_mic2);
        cb_dvi = (CheckBox) $(R.id.cb_dvi);
        cb_hdmiin = (CheckBox) $(R.id.cb_hdmiin);
        cb_line = (CheckBox) $(R.id.cb_line);
        cb_usb = (CheckBox) $(R.id.cb_usb);
        cb_dmic = (CheckBox) $(R.id.cb_dmic);
        cb_in_mic = (CheckBox) $(R.id.cb_in_mic);
        ll_output_cb = (LinearLayout) $(R.id.ll_output_cb);
        cb_hdmi1 = (CheckBox) $(R.id.cb_hdmi1);
        cb_hdmi2 = (CheckBox) $(R.id.cb_hdmi2);
        cb_lineout = (CheckBox) $(R.id.cb_lineout);
        cb_usbout = (CheckBox) $(R.id.cb_usbout);
        cb_in_speaker = (CheckBox) $(R.id.cb_in_speaker);
        ll_ring_tone = (RelativeLayout) $(R.id.ll_ring_tone);
        tv_ring_tone = (TextView) $(R.id.tv_ring_tone);
        ll_audio_out = (RelativeLayout) $(R.id.ll_audio_out);
        tv_audio_out = (TextView) $(R.id.tv_audio_out);
        ll_audio_input = (RelativeLayout) $(R.id.ll_audio_input);
        tv_audio_input = (TextView) $(R.id.tv_audio_input);
        tv_audio_in = (TextView) $(R.id.tv_audio_in);
        sb_audio_in = (SeekBar) $(R.id.sb_audio_in);
        tv_audio = (TextView) $(R.id.tv_audio);
        sb_audio = (SeekBar) $(R.id.sb_audio);
        LinearLayout ll_back = (LinearLayout) $(R.id.ll_back);
        // Back goes forward to SettingsActivity through MixUtils rather than through the back
        // stack.
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MixUtils.StartActivity(SettingAudioActivity.this, SettingsActivity.class);
            }
        });
    }

    @Override
    protected void initData() {
        // Both mode spinners offer the same two values; "customize" is the one that shows the
        // checkbox panels.
        audioInList.add("auto");
        audioInList.add("customize");

        audioOutList.add("auto");
        audioOutList.add("customize");

        // One combined GET fills modes, ring tone and gains, and separate GETs fill the per-source
        // checkboxes; responses may arrive in any order.
        getAudioRequest();
        getAudioMode(API.IP + "/api/v1/preferences/audioin/get/1/");
        getAudioMode(API.IP + "/api/v1/preferences/audioout/get/1/");

        // P51, CW30 and P53 read USB audio and dmic at index 0, C16 reads only USB audio at index
        // 0, and every other terminal reads both at index 1.
        if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "P51") || TextUtils.equals(Constants.TERMINAL_VERSIONS, "CW30") || TextUtils.equals(Constants.TERMINAL_VERSIONS, "P53")) {
            getAudioMode(API.IP + "/api/v1/preferences/usbaudio/get/0/");
            getAudioMode(API.IP + "/api/v1/preferences/dmic/get/0/");
        } else if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "C16")) {
            getAudioMode(API.IP + "/api/v1/preferences/usbaudio/get/0/");
        } else {
            getAudioMode(API.IP + "/api/v1/preferences/usbaudio/get/1/");
            getAudioMode(API.IP + "/api/v1/preferences/dmic/get/1/");
        }
    }

    /**
     * Runs when the window regains focus, for example after the spinner popup closes.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (currentStatus == 0) {
                String currentValue = tv_audio_input.getText().toString();
                Log.i(TAG, "onWindowFocusChanged: audioInValue = " + this.audioInValue + " currentValue = " + currentValue);
                // Reloads checkbox states only on a change into "customize". Example: audioInValue
                // "auto", user picks "customize", label now reads "customize", so the values
                // differ and audioin plus the USB/dmic endpoints are fetched again. Going back to
                // "auto" fetches nothing.
                if (!TextUtils.equals(this.audioInValue, currentValue) && TextUtils.equals("customize", currentValue)) {
                    getAudioMode(API.IP + "/api/v1/preferences/audioin/get/1/");
                    if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "P51") || TextUtils.equals(Constants.TERMINAL_VERSIONS, "CW30") || TextUtils.equals(Constants.TERMINAL_VERSIONS, "P53")) {
                        getAudioMode(API.IP + "/api/v1/preferences/usbaudio/get/0/");
                        getAudioMode(API.IP + "/api/v1/preferences/dmic/get/0/");
                    } else if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "C16")) {
                        getAudioMode(API.IP + "/api/v1/preferences/usbaudio/get/0/");
                    } else {
                        getAudioMode(API.IP + "/api/v1/preferences/usbaudio/get/1/");
                        getAudioMode(API.IP + "/api/v1/preferences/dmic/get/1/");
                    }
                }
                // The label is stored even when nothing was fetched, so the next focus gain
                // compares against the current choice.
                this.audioInValue = currentValue;
            } else if (currentStatus == 1) {
                String currentValue = tv_audio_out.getText().toString();
                Log.i(TAG, "onWindowFocusChanged: audioOutValue = " + this.audioOutValue + " currentValue = " + currentValue);
                if (!TextUtils.equals(this.audioOutValue, currentValue) && TextUtils.equals("customize", currentValue)) {
                    getAudioMode(API.IP + "/api/v1/preferences/audioout/get/1/");
                    if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "P51") || TextUtils.equals(Constants.TERMINAL_VERSIONS, "CW30") || TextUtils.equals(Constants.TERMINAL_VERSIONS, "P53")) {
                        getAudioMode(API.IP + "/api/v1/preferences/usbaudio/get/0/");
                        getAudioMode(API.IP + "/api/v1/preferences/dmic/get/0/");
                    } else if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "C16")) {
                        getAudioMode(API.IP + "/api/v1/preferences/usbaudio/get/0/");
                    } else {
                        getAudioMode(API.IP + "/api/v1/preferences/usbaudio/get/1/");
                        getAudioMode(API.IP + "/api/v1/preferences/dmic/get/1/");
                    }
                }
                this.audioOutValue = currentValue;
            }
        }
    }

    @Override
    protected void initListener() {
        ll_ring_tone.setOnFocusChangeListener(this);
        ll_audio_out.setOnFocusChangeListener(this);
        ll_audio_input.setOnFocusChangeListener(this);

        // onProgressChanged only mirrors the value into the label; the device is written once per
        // drag, in onStopTrackingTouch.
        sb_audio_in.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seek, int i, boolean b) {
                Log.e(TAG, "onProgressChanged.in: progress = " + i);
                tv_audio_in.setText(Integer.toString(i));
                sb_audio_in.setProgress(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.i(TAG, "onStopTrackingTouch.in: getProgress = " + seekBar.getProgress());
                // Input gain goes through setAudioIn, which picks the C16-specific URL itself.
                setAudioIn("input-gain",seekBar.getProgress());
            }
        });

        sb_audio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seek, int i, boolean b) {
                Log.e(TAG, "onProgressChanged.out: progress = " + i);
                tv_audio.setText(Integer.toString(i));
                sb_audio.setProgress(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.i(TAG, "onStopTrackingTouch.out: getProgress = " + seekBar.getProgress());
                // Output gain uses CommonRequest.setRequestInfo2 on P51, CW30 and P53 and
                // setRequestInfo on other terminals.
                if (TextUtils.equals("P51", Constants.TERMINAL_VERSIONS) || TextUtils.equals("CW30", Constants.TERMINAL_VERSIONS) || TextUtils.equals("P53", Constants.TERMINAL_VERSIONS)) {
                    CommonRequest.getInstance().setRequestInfo2("output-gain", seekBar.getProgress());
                } else {
                    CommonRequest.getInstance().setRequestInfo("output-gain", seekBar.getProgress());
                }
            }
        });

        cb_mic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each checkbox handler returns early before isInited, so the box keeps the state
                // the user clicked, but nothing is posted.
                if (!isInited) {
                    return;
                }
                setAudioMode(API.IP + "/api/v1/preferences/audioin/set/", "enable-mic-in", cb_mic.isChecked());
            }
        });
        cb_mic2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isInited) {
                    return;
                }
                setAudioMode(API.IP + "/api/v1/preferences/audioin/set/", "enable-mic2-in", cb_mic2.isChecked());
            }
        });
        cb_dvi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isInited) {
                    return;
                }
                // DVI-in and HDMI-in may not both be enabled. The box just ticked is unticked
                // again and no request is sent; the HDMI handler below applies the same rule the
                // other way round.
                if (cb_hdmiin.isChecked() && cb_dvi.isChecked()) {
                    ToastUtils.ToastError(SettingAudioActivity.this, getString(R.string.setting_audio_errtitle));
                    cb_dvi.setChecked(false);
                    return;
                }
                setAudioMode(API.IP + "/api/v1/preferences/audioin/set/", "enable-dvi-in", cb_dvi.isChecked());
            }
        });
        cb_hdmiin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isInited) {
                    return;
                }
                if (cb_dvi.isChecked() && cb_hdmiin.isChecked()) {
                    ToastUtils.ToastError(SettingAudioActivity.this, getString(R.string.setting_audio_errtitle));
                    cb_hdmiin.setChecked(false);
                    return;
                }
                setAudioMode(API.IP + "/api/v1/preferences/audioin/set/", "enable-hdmi-in", cb_hdmiin.isChecked());
            }
        });
        cb_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isInited) {
                    return;
                }
                setAudioMode(API.IP + "/api/v1/preferences/audioin/set/", "enable-line-in", cb_line.isChecked());
            }
        });
        cb_usb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isInited) {
                    return;
                }
                setAudioMode(API.IP + "/api/v1/preferences/usbaudio/set/", "enable-usb-in", cb_usb.isChecked());
            }
        });
        cb_dmic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isInited) {
                    return;
                }
                setAudioMode(API.IP + "/api/v1/preferences/dmic/set/", "enable", cb_dmic.isChecked());
            }
        });
        cb_in_mic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isInited) {
                    return;
                }
                setAudioMode(API.IP + "/api/v1/preferences/audioin/set/", "enable-imic-in", cb_in_mic.isChecked());
            }
        });
        cb_hdmi1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isInited) {
                    return;
                }
                // C16 stores the first HDMI output under a different key; getAudioMode accepts
                // either key for cb_hdmi1.
                String audioInfoKey = TextUtils.equals(Constants.TERMINAL_VERSIONS, "C16") ? "enable-t730-hdmi-out" : "enable-hdmi1-out";
                setAudioMode(API.IP + "/api/v1/preferences/audioout/set/", audioInfoKey, cb_hdmi1.isChecked());
            }
        });
        cb_hdmi2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isInited) {
                    return;
                }
                setAudioMode(API.IP + "/api/v1/preferences/audioout/set/", "enable-hdmi2-out", cb_hdmi2.isChecked());
            }
        });
        cb_lineout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isInited) {
                    return;
                }
                setAudioMode(API.IP + "/api/v1/preferences/audioout/set/", "enable-line-out", cb_lineout.isChecked());
            }
        });
        cb_usbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isInited) {
                    return;
                }
                setAudioMode(API.IP + "/api/v1/preferences/usbaudio/set/", "enable-usb-out", cb_usbout.isChecked());
            }
        });
        cb_in_speaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isInited) {
                    return;
                }
                setAudioMode(API.IP + "/api/v1/preferences/audioout/set/", "enable-speaker-out", cb_in_speaker.isChecked());
            }
        });

    }

    /**
     * One GET for the general audio settings; errors are only logged, so the labels and sliders
     * keep their layout defaults.
     */
    private void getAudioRequest() {

        JsonObjectRequest GetAudioRequest = new JsonObjectRequest(Request.Method.GET, API.IP + "/api/v1/audio/get/0/", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "GET_AUDIO:" + response.toString());
                parseData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "/api/v1/audio/get/0/\n error:-> " + error.toString());
            }
        });
        MyApp.getInstance().getRequest().add(GetAudioRequest);
    }


    /**
     * Walks the "v" array of {k, v} entries and updates the matching widget for each known key;
     * unknown keys are skipped.
     */
    private void parseData(final JSONObject response) {
        // When MixUtils.isEquals rejects the response, no field is parsed and an error toast is
        // shown instead.
        if (MixUtils.isEquals(response)) {
            try {
                JSONArray jsonArray = response.getJSONArray("v");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jb = jsonArray.getJSONObject(i);
                    if (jb.getString("k").equals("audio-in-mode")) {
                        tv_audio_input.setText(jb.getString("v"));
                        audioInValue = jb.getString("v");
                        // The hardware value must be non-null, since a switch on a null String
                        // throws NullPointerException.
                        initInput(stateViewModel.hardware.getValue());
                        // The checkbox panel is shown only for "customize"; the loaded mode also
                        // seeds audioInValue for onWindowFocusChanged.
                        ll_input_cb.setVisibility(TextUtils.equals(jb.getString("v"), "customize") ? View.VISIBLE : View.GONE);
                    }
                    if (jb.getString("k").equals("audio-out-mode")) {
                        tv_audio_out.setText(jb.getString("v"));
                        audioOutValue = jb.getString("v");
                        initOutput(stateViewModel.hardware.getValue());
                        ll_output_cb.setVisibility(TextUtils.equals(jb.getString("v"), "customize") ? View.VISIBLE : View.GONE);
                    }
                    // Each element of "c" is one ring-tone option whose "o" string is appended to
                    // ringList; "v" holds the current tone shown in the label.
                    if (jb.getString("k").equals("call-ring-tone")) {
                        JSONArray jsonArray1 = jb.getJSONArray("c");
                        for (int j = 0; j < jsonArray1.length(); j++) {
                            JSONObject jb1 = jsonArray1.getJSONObject(j);
                            ringList.add(jb1.getString("o"));
                        }
                        tv_ring_tone.setText(jb.getString("v"));
                    }
                    // The gain is read with getInt and set both as text and as slider progress, so
                    // both show the same number on load.
                    if (jb.getString("k").equals("input-gain")) {
                        int value = jb.getInt("v");
                        tv_audio_in.setText(Integer.toString(value));
                        sb_audio_in.setProgress(value);
                    }
                    if (jb.getString("k").equals("output-gain")) {
                        int value = jb.getInt("v");
                        tv_audio.setText(Integer.toString(value));
                        sb_audio.setProgress(value);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // The same toast shows on any rejected response; a JSONException instead stops the
            // loop, and entries after the bad one are left unapplied.
            ToastUtils.ToastError(this, getString(R.string.setting_audio_wrongtitle));
        }
    }

    /**
     * Each row click builds a new spinner for that row, marks the row as opened, sizes the popup
     * to the row's width and drops it below the row.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_ring_tone) {
            setVideoSpinner(ringList, 2);
            ll_ring_tone.setBackgroundDrawable(getResources().getDrawable(R.mipmap.audio_up));
            mSetVideoSpinner.setWidth(ll_ring_tone.getWidth());
            mSetVideoSpinner.showAsDropDown(ll_ring_tone);
        } else if (id == R.id.ll_audio_out) {
            setVideoSpinner(audioOutList, 1);
            ll_audio_out.setBackgroundDrawable(getResources().getDrawable(R.mipmap.audio_up));
            mSetVideoSpinner.setWidth(ll_audio_out.getWidth());
            mSetVideoSpinner.showAsDropDown(ll_audio_out);
        } else if (id == R.id.ll_audio_input) {
            setVideoSpinner(audioInList, 0);
            ll_audio_input.setBackgroundDrawable(getResources().getDrawable(R.mipmap.audio_up));
            mSetVideoSpinner.setWidth(ll_audio_input.getWidth());
            mSetVideoSpinner.showAsDropDown(ll_audio_input);
        } else if (id == R.id.bt_input_detection) {
            // The detection button opens the microphone guide and passes this activity's name as
            // an extra argument.
            MixUtils.StartActivity(SettingAudioActivity.this, GuideMicDetectionActivity.class, "SettingAudioActivity");
        }
    }

    /**
     * Storing status here is what lets onDismiss and onWindowFocusChanged know which row the popup
     * belonged to; the same code is handed to the spinner, and onIvClick branches on the same
     * 0/1/2 values.
     */
    private void setVideoSpinner(List<String> list, int status) {
        currentStatus = status;
        mSetVideoSpinner = new AccountTypeSpinner(SettingAudioActivity.this, list,
                SettingAudioActivity.this, status);
        mSetVideoSpinner.setOnDismissListener(this);
    }


    /**
     * Swaps each row between its selected and default background as focus moves, so key navigation
     * shows which row is active.
     */
    @Override
    public void onFocusChange(View v, boolean isFocus) {
        int id = v.getId();
        if (id == R.id.ll_audio_input) {
            Log.e(TAG, "onFocusChange >>ll_audio_input >> isFocus>>> " + isFocus);
            if (isFocus) {
                ll_audio_input.setBackgroundDrawable(getResources().getDrawable(R.mipmap.proxy_sel));
            } else {
                ll_audio_input.setBackgroundDrawable(getResources().getDrawable(R.mipmap.proxy_default));
            }
        } else if (id == R.id.ll_audio_out) {
            Log.e(TAG, "onFocusChange >>ll_audio_input >> isFocus>>> " + isFocus);
            if (isFocus) {
                ll_audio_out.setBackgroundDrawable(getResources().getDrawable(R.mipmap.proxy_sel));
            } else {
                ll_audio_out.setBackgroundDrawable(getResources().getDrawable(R.mipmap.proxy_default));
            }
        } else if (id == R.id.ll_ring_tone) {
            Log.e(TAG, "onFocusChange >>ll_audio_input >> isFocus>>> " + isFocus);
            if (isFocus) {
                ll_ring_tone.setBackgroundDrawable(getResources().getDrawable(R.mipmap.proxy_sel));
            } else {
                ll_ring_tone.setBackgroundDrawable(getResources().getDrawable(R.mipmap.proxy_default));
            }
        }
    }

    /**
     * Undoes the "audio_up" background set in onClick for whichever row opened the popup.
     */
    @Override
    public void onDismiss() {
        if (currentStatus == 0) {
            ll_audio_input.setBackgroundDrawable(getResources().getDrawable(R.mipmap.proxy_default));
        }
        if (currentStatus == 1) {
            ll_audio_out.setBackgroundDrawable(getResources().getDrawable(R.mipmap.proxy_default));
        }
        if (currentStatus == 2) {
            ll_ring_tone.setBackgroundDrawable(getResources().getDrawable(R.mipmap.proxy_default));
        }
    }

    /**
     * Called with the chosen text and the spinner's status code; every branch writes through
     * CommonRequest.setRequestInfo2 whatever the terminal.
     */
    @Override
    public void onIvClick(String str, int status) {
        // Dismissing first runs onDismiss, which resets the row's background before the new value
        // is applied.
        mSetVideoSpinner.dismiss();
        if (status == 0) {
            tv_audio_input.setText(str);
            CommonRequest.getInstance().setRequestInfo2("audio-in-mode", str);
            // The panel is toggled at once; its checkbox states are refreshed later by
            // onWindowFocusChanged after the popup closes.
            ll_input_cb.setVisibility(TextUtils.equals(str, "customize") ? View.VISIBLE : View.GONE);
        } else if (status == 1) {
            tv_audio_out.setText(str);
            CommonRequest.getInstance().setRequestInfo2("audio-out-mode", str);
            ll_output_cb.setVisibility(TextUtils.equals(str, "customize") ? View.VISIBLE : View.GONE);
        } else if (status == 2) {
            tv_ring_tone.setText(str);
            CommonRequest.getInstance().setRequestInfo2("call-ring-tone", str);
        }

        Log.e(TAG, "onIvClick: str = " + str + " position = " + status);
    }

    /**
     * Shared GET for every checkbox endpoint; the URL is final because the callback logs it.
     */
    private void getAudioMode(final String url) {
        JsonObjectRequest getAudioInRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (MixUtils.isEquals(response)) {
                    Log.i(TAG, "onResponse: url --> " + url + "  " + response.toString());
                    try {
                        JSONArray v = response.getJSONArray("v");
                        for (int i = 0; i < v.length(); i++) {
                            JSONObject jsonObject = v.getJSONObject(i);
                            String key = jsonObject.getString("k");

                            // Each known key sets one checkbox with setChecked, which does not
                            // fire the click listeners, so loading sends nothing back to the
                            // device.
                            if (TextUtils.equals(key, "enable-mic-in")) {
                                Log.i(TAG, "enable-mic-in: " + jsonObject.getBoolean("v"));
                                cb_mic.setChecked(jsonObject.getBoolean("v"));
                            } else if (TextUtils.equals(key, "enable-mic2-in")) {
                                Log.i(TAG, "enable-mic2-in: " + jsonObject.getBoolean("v"));
                                cb_mic2.setChecked(jsonObject.getBoolean("v"));
                            } else if (TextUtils.equals(key, "enable-line-in")) {
                                Log.i(TAG, "enable-line-in: " + jsonObject.getBoolean("v"));
                                cb_line.setChecked(jsonObject.getBoolean("v"));
                            } else if (TextUtils.equals(key, "enable-line-out")) {
                                Log.i(TAG, "enable-line-out: " + jsonObject.getBoolean("v"));
                                cb_lineout.setChecked(jsonObject.getBoolean("v"));
                            } else if (TextUtils.equals(key, "enable-dvi-in")) {
                                Log.i(TAG, "enable-dvi-in: " + jsonObject.getBoolean("v"));
                                cb_dvi.setChecked(jsonObject.getBoolean("v"));
                            } else if (TextUtils.equals(key, "enable-hdmi-in")) {
                                Log.i(TAG, "enable-hdmi-in: " + jsonObject.getBoolean("v"));
                                cb_hdmiin.setChecked(jsonObject.getBoolean("v"));
                            } else if (TextUtils.equals(key, "enable-usb-in")) {
                                Log.i(TAG, "enable-usb-in: " + jsonObject.getBoolean("v"));
                                cb_usb.setChecked(jsonObject.getBoolean("v"));
                            } else if (TextUtils.equals(key, "enable-usb-out")) {
                                Log.i(TAG, "enable-usb-out: " + jsonObject.getBoolean("v"));
                                cb_usbout.setChecked(jsonObject.getBoolean("v"));
                            } else if (TextUtils.equals(key, "enable-imic-in")) {
                                Log.i(TAG, "enable-imic-in: " + jsonObject.getBoolean("v"));
                                cb_in_mic.setChecked(jsonObject.getBoolean("v"));
                            } else if (TextUtils.equals(key, "enable-speaker-out")) {
                                Log.i(TAG, "enable-speaker-out: " + jsonObject.getBoolean("v"));
                                cb_in_speaker.setChecked(jsonObject.getBoolean("v"));
                            } else if (TextUtils.equals(key, "enable")) {
                                Log.i(TAG, "enable: " + jsonObject.getBoolean("v"));
                                cb_dmic.setChecked(jsonObject.getBoolean("v"));
                            } else if (TextUtils.equals(key, "enable-hdmi1-out") || TextUtils.equals(key, "enable-t730-hdmi-out")) {
                                Log.i(TAG, "enable-hdmi1-out: " + jsonObject.getBoolean("v"));
                                cb_hdmi1.setChecked(jsonObject.getBoolean("v"));
                            } else if (TextUtils.equals(key, "enable-hdmi2-out")) {
                                Log.i(TAG, "enable-hdmi2-out: " + jsonObject.getBoolean("v"));
                                cb_hdmi2.setChecked(jsonObject.getBoolean("v"));
                            }
                        }

                        // Checkbox clicks are only sent to the device once the loaded state has settled
                        handler.removeCallbacksAndMessages(null);
                        // Every response cancels the pending timer and starts a new one, so with
                        // several endpoints in flight isInited turns true 500 ms after the last
                        // one arrives.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isInited = true;
                            }
                        }, 500);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onErrorResponse: " + error.toString());
            }
        });

        MyApp.getInstance().getRequest().add(getAudioInRequest);
    }

    /**
     * Posts one boolean key to the given endpoint; the reply is only logged and the checkbox is
     * never rolled back on error.
     */
    private void setAudioMode(String url, String key, boolean value) {
        // C16 appends an index to audio in/out URLs only. Example: ".../preferences/audioin/set/"
        // becomes ".../preferences/audioin/set/1/", while ".../preferences/usbaudio/set/" is left
        // alone because "/preferences/usbaudio" does not contain "/preferences/audio".
        if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "C16") && url.contains("/preferences/audio")) {
            url = url + "1/";
        }
        // HttpParams.sendParam builds the JSON array body from the single key/value pair.
        JSONArray json = HttpParams.sendParam(key, value);
        Log.i(TAG, "setAudioMode: url = " + url + " obj = " + json.toString());
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.POST, url, json, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i(TAG, "onResponse: " + response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onErrorResponse: " + error.toString());
            }
        });
        MyApp.getInstance().getRequest().add(request);
    }

    /**
     * Adjusts input checkbox labels and visibility for the hardware model. Each case changes only
     * some boxes, and the rest keep their layout or earlier state.
     */
    private void initInput(String hardware) {
        Log.i(TAG, "initInput: version>> " + hardware);
        // Example: "C3" shows HDMI-in and hides DVI and dmic, while an unlisted model hides
        // HDMI-in and shows DVI and dmic, matching the rule that the two inputs are exclusive.
        switch (hardware) {
            case "C3":
                cb_hdmiin.setVisibility(View.VISIBLE);
                cb_dvi.setVisibility(View.GONE);
                cb_dmic.setVisibility(View.GONE);
                break;
            case "C7S":
                cb_mic.setText("mic1");
                // On C7S hardware the second mic box is hidden only when the terminal is P53.
                cb_mic2.setVisibility(TextUtils.equals(Constants.TERMINAL_VERSIONS, "P53") ? View.GONE : View.VISIBLE);
                cb_hdmiin.setVisibility(View.VISIBLE);
                break;
            case "T730":
                cb_mic.setVisibility(View.GONE);
                cb_mic2.setVisibility(View.GONE);
                cb_dvi.setVisibility(View.GONE);
                cb_dmic.setVisibility(View.GONE);
                cb_in_mic.setVisibility(View.VISIBLE);
                break;
            default:
                cb_mic.setText("mic");
                cb_hdmiin.setVisibility(View.GONE);
                cb_dvi.setVisibility(View.VISIBLE);
                cb_dmic.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Relabels or hides the second HDMI output for the hardware model; only T730 shows the
     * internal speaker box.
     */
    private void initOutput(String machine) {
        Log.i(TAG, "initOutput: version>> " + machine);
        switch (machine) {
            case "C7S":
                cb_hdmi2.setText("hdmi2/hdmi3");
                break;
            case "T730":
                cb_hdmi2.setVisibility(View.GONE);
                cb_in_speaker.setVisibility(View.VISIBLE);
                break;
            default:
                cb_hdmi2.setText("hdmi2");
        }
    }

    /**
     * Posts one input-side key, here the input gain from the slider, to the audioin endpoint;
     * value may be any type HttpParams.sendParam accepts.
     */
    public void setAudioIn(String key,Object value) {
        String urlString = API.IP + "/api/v1/preferences/audioin/set/";
        // Only C16 uses the indexed URL, which follows the same rule as in setAudioMode.
        if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "C16")) {
            urlString = API.IP + "/api/v1/preferences/audioin/set/1/";
        }
        JSONArray jsonArray = HttpParams.sendParam(key, value);
        Log.i(TAG, "setAudioIn: obj = " + jsonArray);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, urlString, jsonArray, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e(TAG, "onResponse: " + response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onErrorResponse: " + error.toString());
            }
        });
        MyApp.getInstance().getRequest().add(jsonArrayRequest);
    }

    /**
     * Holds the activity only weakly and adds no message handling, so it only runs the Runnable
     * posted in getAudioMode.
     */
    public static class MyHandler extends Handler {
        private final WeakReference<SettingAudioActivity> mActivity;

        public MyHandler(SettingAudioActivity activity) {
            mActivity = new WeakReference<>(activity);
        }
    }

}
