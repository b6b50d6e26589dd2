/*
 * Shows a device's video settings and sends the user's changes back over HTTP. When the window
 * gains focus and no dropdown has been opened yet, getRequestInfo fetches the settings and
 * parseData fills the labels, radio buttons and toggle from the reply. Radio buttons, the toggle
 * and the dropdown rows then post single changes through the setRequestInfo overloads or
 * setUsb2Info. The hardware value from stateViewModel decides which source options each dropdown
 * offers and which resolution widgets are visible. Three fields carry shared state:
 * defaultUnchecked mutes every change listener until the first parse, currentStatus records which
 * dropdown is open, and channelMain makes later successful sets trigger a fresh fetch.
 */
package cn.com.garvozo.gui.activity.settings;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.activity.ConferenceControlActivity;
import cn.com.garvozo.gui.base.BaseActivity;
import cn.com.garvozo.gui.request.HttpParams;
import cn.com.garvozo.gui.request.JsonArrayRequest;
import cn.com.garvozo.gui.request.JsonObjectRequest;
import cn.com.garvozo.gui.utils.MixUtils;
import com.zalmezo.device_manger.utils.Prefs;
import cn.com.garvozo.gui.view.SetVideoSpinner;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingVideoActivity extends BaseActivity implements View.OnClickListener, PopupWindow.OnDismissListener, View.OnFocusChangeListener, SetVideoSpinner.MyIvClickListener {

    /**
     * Sentinel meaning "no dropdown opened yet"; the dropdown statuses used in onClick are 0 to 3,
     * so 10 can never collide with one of them.
     */
    private static final int DEFAULT_MAX_STATUS = 10;
    /**
     * Starts at the sentinel and is overwritten with 0 to 3 by setVideoSpinner; nothing shown sets
     * it back, so the automatic fetch in onWindowFocusChanged runs only until the first dropdown
     * is opened.
     */
    private int currentStatus = DEFAULT_MAX_STATUS;
    private RadioGroup rg_main_input;
    private LinearLayout ll_in_signal;
    private TextView tv_in_signal;
    private RadioButton cb_main_input_1080_p_60;
    private RadioButton cb_main_input_1080_p_50;
    private RadioButton cb_main_input_1080_p_30;
    private RadioButton cb_main_input_1080_i_50;
    private RadioButton cb_main_input_720_p_60;
    private RadioButton cb_main_input_720_p_30;
    private RadioButton cb_main_input_auto;
    /**
     * Main-input resolution buttons, gathered only so initListener can attach one listener to
     * each; the order of the list has no effect.
     */
    List<RadioButton> mainInputList = new ArrayList<>();

    private RadioButton cb_hdmi1_output_1080_p_60;
    private RadioButton cb_hdmi1_output_1080_p_50;
    private RadioButton cb_hdmi1_output_1080_i_50;
    private RadioButton cb_hdmi1_output_720_p_60;
    private RadioButton cb_hdmi1_output_720_p_50;
    /**
     * HDMI output 1 resolution buttons; each listener sends the button's own text as the value for
     * "hdmi-out1".
     */
    List<RadioButton> HDMI1List = new ArrayList<>();
    private LinearLayout ll_flow_in_signal;
    private TextView tv_flow_in_signal;
    private LinearLayout ll_hdmi1_out_source;
    private TextView tv_hdmi1_out_source;
    private LinearLayout ll_hdmi2_out;

    private RadioButton cb_hdmi2_output_1080_p_60;
    private RadioButton cb_hdmi2_output_1080_p_50;
    private RadioButton cb_hdmi2_output_1080_i_50;
    private RadioButton cb_hdmi2_output_720_p_60;
    private RadioButton cb_hdmi2_output_720_p_50;
    /**
     * HDMI output 2 resolution buttons; each listener sends the button's text as the value for
     * "hdmi-out2".
     */
    List<RadioButton> HDMI2List = new ArrayList<>();
    private RadioButton cb_normal;
    private RadioButton cb_clarity;
    private RadioButton cb_bright;
    private RadioButton cb_soft;
    private RadioButton cb_5s;
    /**
     * Image-mode buttons; their listeners translate the localized label into a server mode through
     * equalsMode.
     */
    List<RadioButton> imageModeList = new ArrayList<>();
    private TextView tv_hdmi2_out_source;
    private LinearLayout ll_hdmi2_out_source;

    private SetVideoSpinner mSetVideoSpinner;
    /**
     * Set to true only in onIvClick when a main source is picked, and never cleared in the code
     * shown; from then on every accepted reply to setRequestInfo(String, Object) triggers
     * getRequestInfo again.
     */
    private boolean channelMain = false;// 主源是否走setting
    // main
    public static final String Settings = "Settings";
    private static final String Camera = "Camera";
    private static final String HDMI = "HDMI";
    private static final String SDI = "SDI";
    private static final String DVI = "DVI";
    /**
     * The label for the "source_usbext" main source; parseData also uses it in place of a "USB
     * EXT" label coming from the server.
     */
    private static final String USB2 = "CAMERA EXT";
    /**
     * Key under which Prefs stores the raw server source value (for example "source_camera"), not
     * the shown label; the main-input listener reads it back when "Auto" is chosen.
     */
    private static final String MAIN_FLOW = "MAINFLOW";
    // flow
    private static final String FLOW = "FLOW";
    private static final String USB = "USB";
    private static final String MIRACAST = "Miracast";
    //hdmi1
    private static final String HDMI1 = "HDMI1";
    //hdmi2
    private static final String HDMI2 = "HDMI2";
    /**
     * Mirrors the server's "enable-rtp-loss-recovery" boolean.
     */
    private ToggleButton tb_media_optimize;
    private TextView tv_resolution1;
    private TextView tv_resolution;
    private Button bt_preset_edit;
    private Button bt_focus;

    @Override
    protected int onLayoutView() {
        return R.layout.settings_video_activity;
    }

    /**
     * Every view lookup and list fill happens here, so this must run before initListener, which
     * iterates the lists, and before initData, which may hide ll_hdmi2_out.
     */
    @Override
    protected void initView() {
        rg_main_input = $(R.id.rg_main_input);
        ll_in_signal = $(R.id.ll_in_signal);
        tv_in_signal = $(R.id.tv_in_signal);
        cb_main_input_1080_p_60 = $(R.id.cb_main_input_1080_p_60);
        cb_main_input_1080_p_50 = $(R.id.cb_main_input_1080_p_50);
        cb_main_input_1080_p_30 = $(R.id.cb_main_input_1080_p_30);
        cb_main_input_1080_i_50 = $(R.id.cb_main_input_1080_i_50);
        cb_main_input_720_p_60 = $(R.id.cb_main_input_720_p_60);
        cb_main_input_720_p_30 = $(R.id.cb_main_input_720_p_30);
        // The Auto button is looked up through the cb_main_input_720_p_50 id; only its text
        // matters when it is checked, because the listener compares the text with "Auto".
        cb_main_input_auto = $(R.id.cb_main_input_720_p_50);

        mainInputList.add(cb_main_input_1080_p_60);
        mainInputList.add(cb_main_input_1080_p_50);
        mainInputList.add(cb_main_input_1080_p_30);
        mainInputList.add(cb_main_input_1080_i_50);
        mainInputList.add(cb_main_input_720_p_60);
        mainInputList.add(cb_main_input_720_p_30);
        mainInputList.add(cb_main_input_auto);

        cb_hdmi1_output_1080_p_60 = $(R.id.cb_hdmi1_output_1080_p_60);
        cb_hdmi1_output_1080_p_50 = $(R.id.cb_hdmi1_output_1080_p_50);
        cb_hdmi1_output_1080_i_50 = $(R.id.cb_hdmi1_output_1080_i_50);
        cb_hdmi1_output_720_p_60 = $(R.id.cb_hdmi1_output_720_p_60);
        cb_hdmi1_output_720_p_50 = $(R.id.cb_hdmi1_output_720_p_50);
        HDMI1List.add(cb_hdmi1_output_1080_p_60);
        HDMI1List.add(cb_hdmi1_output_1080_p_50);
        HDMI1List.add(cb_hdmi1_output_1080_i_50);
        HDMI1List.add(cb_hdmi1_output_720_p_60);
        HDMI1List.add(cb_hdmi1_output_720_p_50);
        ll_hdmi2_out = $(R.id.ll_hdmi2_out);
        cb_hdmi2_output_1080_p_60 = $(R.id.cb_hdmi2_output_1080_p_60);
        cb_hdmi2_output_1080_p_50 = $(R.id.cb_hdmi2_output_1080_p_50);
        cb_hdmi2_output_1080_i_50 = $(R.id.cb_hdmi2_output_1080_i_50);
        cb_hdmi2_output_720_p_60 = $(R.id.cb_hdmi2_output_720_p_60);
        cb_hdmi2_output_720_p_50 = $(R.id.cb_hdmi2_output_720_p_50);
        HDMI2List.add(cb_hdmi2_output_1080_p_60);
        HDMI2List.add(cb_hdmi2_output_1080_p_50);
        HDMI2List.add(cb_hdmi2_output_1080_i_50);
        HDMI2List.add(cb_hdmi2_output_720_p_60);
        HDMI2List.add(cb_hdmi2_output_720_p_50);
        cb_normal = $(R.id.cb_normal);
        cb_clarity = $(R.id.cb_clarity);
        cb_bright = $(R.id.cb_bright);
        cb_soft = $(R.id.cb_soft);
        cb_5s = $(R.id.cb_5s);
        imageModeList.add(cb_normal);
        imageModeList.add(cb_clarity);
        imageModeList.add(cb_bright);
        imageModeList.add(cb_soft);
        imageModeList.add(cb_5s);
        ll_flow_in_signal = $(R.id.ll_flow_in_signal);
        tv_flow_in_signal = $(R.id.tv_flow_in_signal);
        ll_hdmi1_out_source = $(R.id.ll_hdmi1_out_source);
        tv_hdmi1_out_source = $(R.id.tv_hdmi1_out_source);
        ll_hdmi2_out_source = $(R.id.ll_hdmi2_out_source);
        tv_hdmi2_out_source = $(R.id.tv_hdmi2_out_source);

        tb_media_optimize = $(R.id.tb_media_optimize);
        bt_focus = $(R.id.bt_focus);
        bt_preset_edit = $(R.id.bt_preset_edit);
        tv_resolution1 = $(R.id.tv_resolution1);
        tv_resolution = $(R.id.tv_resolution);
        // The back row opens SettingsActivity through MixUtils.StartActivity instead of calling
        // finish().
        LinearLayout ll_back = $(R.id.ll_back);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MixUtils.StartActivity(SettingVideoActivity.this, SettingsActivity.class);
            }
        });
    }

    /**
     * Fetches settings each time the window regains focus, but only while currentStatus still
     * holds the sentinel, which covers the first display and returns from other activities before
     * any dropdown is used.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            if (currentStatus == DEFAULT_MAX_STATUS) {
                getRequestInfo();
            }
        }
        // The super call comes after the fetch is queued, so the request does not depend on
        // anything the base class does here.
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Asks for the current settings with a GET request and hands the reply to parseData. On an
     * error the reply is only logged, parseData never runs, and defaultUnchecked stays true, so
     * every change listener keeps returning early.
     */
    public void getRequestInfo() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, API.IP + "/api/v1/video_settings/get/0/",
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, response.toString());

                parseData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
            }
        });

        // The request is only queued here; the reply arrives later through the listeners above.
        MyApp.getInstance().getRequest().add(jsonObjectRequest);
    }

    /**
     * Posts a single key/value pair built by HttpParams.send_param to the video settings endpoint.
     * Used by the output, image-mode, toggle and source selectors.
     */
    private void setRequestInfo(String k, Object v) {
        JSONObject obj = HttpParams.send_param(k, v);
        Log.d(TAG, "setRequestInfo: K：" + k + "> V：" + v);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/video_settings/set/", obj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Only a reply that MixUtils.isEquals accepts is acted on; any other reply
                        // is ignored without a message.
                        if (MixUtils.isEquals(response)) {
                            Log.d(TAG, response.toString() + "\n" + channelMain);
                            // After a main source change, the server may report new resolution and
                            // option values, so the whole screen is fetched and parsed again.
                            if (channelMain) {
                                getRequestInfo();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, error.toString() + "...");
            }
        });

        MyApp.getInstance().getRequest().add(jsonObjectRequest);
    }

    /**
     * Posts the chosen resolution label to the camera format endpoint; the main-input listener
     * uses this for any resolution other than "Auto", "1080P30" or "720P30".
     */
    private void setRequestInfo(Object k) {
        JSONObject obj = HttpParams.send_param(k);
        Log.d(TAG, "setRequestInfo: " + obj);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/camera/format/set/", obj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (MixUtils.isEquals(response)) {
                            Log.d(TAG, response.toString() + "\n" + channelMain);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, error.toString() + "...");
            }
        });

        MyApp.getInstance().getRequest().add(jsonObjectRequest);
    }
    /**
     * Posts a JSON array of two objects, the "channel-main" source k and then the pair k1/v, so
     * the source is sent again together with the new setting. The main-input listener uses it for
     * "Auto", with k being the source value stored under MAIN_FLOW.
     */
    private void setRequestInfo(Object k, String k1 , Object v) {
        List<JSONObject> list = new ArrayList<>();
        JSONObject obj = HttpParams.send_param("channel-main", k);
        JSONObject obj1 = HttpParams.send_param(k1, v);
        list.add(obj);list.add(obj1);

        // The array keeps the order of the list: source first, then the setting.
        JSONArray mJSONArray = new JSONArray(list);
        Log.e(TAG, "setRequestInfo: " + mJSONArray);
        JsonArrayRequest jsonObjectRequest = new JsonArrayRequest(Request.Method.POST, API.IP + "/api/v1/video_settings/set/", mJSONArray,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (MixUtils.isEquals(response)) {
                            Log.d(TAG, response.toString());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, error.toString() + "...");
            }
        });

        MyApp.getInstance().getRequest().add(jsonObjectRequest);
    }

    /**
     * Sends a USB video format through the message passthrough endpoint with a body built by
     * HttpParams.setUsbVideoForm; the main-input listener uses it for the 30 fps choices with key
     * "USB 2.0".
     */
    private void setUsb2Info(String key, String value) {
        JSONObject obj = HttpParams.setUsbVideoForm(key,value);
        Log.d(TAG, "setUsb2Info: obj = " + obj.toString());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/message/passthrough/", obj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (MixUtils.isEquals(response)) {
                            Log.i(TAG, "setUsb2Info: onResponse --> " + response.toString());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, error.toString() + "...");
            }
        });
        MyApp.getInstance().getRequest().add(jsonObjectRequest);
    }

    /**
     * Reads a reply shaped as {"v":[{"t":type,"k":key,"v":value,"c":[{"l":label}]}]} and pushes
     * each entry into the views. Any missing field throws JSONException, which stops the loop and
     * skips every later entry; defaultUnchecked is still cleared at the end.
     */
    private void parseData(JSONObject response) {
        // On C8, C3 and T730 hardware the main resolution appears as read-only text instead of
        // radio buttons; initVisibility, called below for the main source, may override this.
        if (TextUtils.equals(stateViewModel.hardware.getValue(), "C8") || TextUtils.equals(stateViewModel.hardware.getValue(), "C3")
                || TextUtils.equals(stateViewModel.hardware.getValue(), "T730")) {
            rg_main_input.setVisibility(View.GONE);
            tv_resolution1.setVisibility(View.VISIBLE);
        } else {
            rg_main_input.setVisibility(View.VISIBLE);
            tv_resolution1.setVisibility(View.GONE);
        }
        try {
            // Each element's "t" decides how its value is read: a string for "choice" and "entry",
            // a boolean for "toggle"; any other type is skipped.
            JSONArray v = response.getJSONArray("v");
            // Declared outside the loop so the source found in a "channel-main" entry is still
            // known when a later "main-video-resolution" entry is read; if the resolution comes
            // first in the array, no radio button is checked for it.
            String mainFlow = null;
            for (int i = 0; i < v.length(); i++) {
                JSONObject obj = v.getJSONObject(i);
                String t = obj.getString("t");
                switch (t) {
                    case "choice": {
                        String k = obj.getString("k");
                        String v1 = obj.getString("v");
                        // "channel-main" sets the main source label, stores the raw value and
                        // adjusts visibility.
                        if (k.equals("channel-main")) {
                            // On T730 the main dropdown options come from the server's "c" labels
                            // instead of the fixed list built in mainFlowInput.
                            if (TextUtils.equals(stateViewModel.hardware.getValue(), "T730")) {
                                mainFlowInputList.clear();
                                JSONArray c = obj.getJSONArray("c");
                                for (int j = 0; j < c.length(); j++) {
                                    JSONObject cJSONObject = c.getJSONObject(j);
                                    // A "USB EXT" label is replaced by USB2 so that picking it in
                                    // onIvClick maps back to "source_usbext".
                                    if (TextUtils.equals(cJSONObject.getString("l"),"USB EXT")) {
                                        mainFlowInputList.add(USB2);
                                    } else {
                                        mainFlowInputList.add(cJSONObject.getString("l"));
                                    }
                                }
                            }
                            // The label depends on hardware and mirrors the reverse mapping in
                            // onIvClick. For example, on C8S "source_hdmi" is shown as DVI and
                            // "source_camera" as HDMI, and picking DVI or HDMI there sends those
                            // same values back. An unrecognized value leaves mainFlow null.
                            if (v1.equals("source_camera")) {
                                if (TextUtils.equals(stateViewModel.hardware.getValue(), "C3") || TextUtils.equals(stateViewModel.hardware.getValue(), "C8")
                                        || TextUtils.equals(stateViewModel.hardware.getValue(), "T730")) {
                                    mainFlow = Camera;
                                } else {
                                    mainFlow = HDMI;
                                }
                            } else if (v1.equals("source_sdi")) {
                                mainFlow = SDI;
                            } else if (v1.equals("source_dvi")) {
                                mainFlow = "DVI/VGA";
                            } else if (v1.equals("source_hdmi")) {
                                if ("C3".equals(stateViewModel.hardware.getValue()) || TextUtils.equals(stateViewModel.hardware.getValue(), "T730")) {
                                    mainFlow = HDMI;
                                } else {
                                    mainFlow = DVI;
                                }
                            } else if (v1.equals("source_usbext")) {
                                mainFlow = USB2;
                            }
                            // Stores the raw server value, for example "source_sdi", not the
                            // label; the main-input listener sends it back with "Auto".
                            Prefs.commitStr(MAIN_FLOW, v1);
                            tv_in_signal.setText(mainFlow);
                            // Runs for every "channel-main" entry, so the radio buttons shown
                            // follow the current source.
                            initVisibility(mainFlow);
                        }
                        // Blank or "None" resolutions show a localized placeholder instead of an
                        // empty label.
                        if (k.equals("main-video-resolution")) {
                            Log.i(TAG, "main-video-resolution: " + v1);
                            if (TextUtils.equals(v1, "") || TextUtils.equals(v1, "None")) {
                                tv_resolution1.setText(R.string.setting_video_none);
                            } else {
                                tv_resolution1.setText(v1);
                            }
                        }
                        // Reset for each entry; an unrecognized mode leaves it null and the label
                        // is set to null text.
                        String hdmi1_out = null;
                        if (k.equals("hdmi-out1-mode")) {
                            if (v1.equals("dvi")) {
                                hdmi1_out = "DVI";
                            } else if (v1.equals("hdmi")) {
                                hdmi1_out = HDMI;
                            } else if (v1.equals("auto")) {
                                hdmi1_out = "Auto";
                            }
                            // Runs only for the "hdmi-out1-mode" key; other entries never touch
                            // this label.
                            tv_hdmi1_out_source.setText(hdmi1_out);
                        }
                        // Output 2 recognizes only "dvi" and "hdmi"; "auto" exists only for output
                        // 1.
                        String hdmi2_out = null;
                        if (k.equals("hdmi-out2-mode")) {
                            if (v1.equals("dvi")) {
                                hdmi2_out = "DVI";
                            } else if (v1.equals("hdmi")) {
                                hdmi2_out = HDMI;
                            }
                            tv_hdmi2_out_source.setText(hdmi2_out);
                        }
                        String flow = null;
                        // "channel-presentation" drives the presentation source label; on T730 its
                        // dropdown options are rebuilt from the "c" labels as given, with no
                        // renaming.
                        if (k.equals("channel-presentation")) {
                            if (TextUtils.equals(stateViewModel.hardware.getValue(), "T730")) {
                                flowInputList.clear();
                                JSONArray c = obj.getJSONArray("c");
                                for (int j = 0; j < c.length(); j++) {
                                    JSONObject cJSONObject = c.getJSONObject(j);
                                    flowInputList.add(cJSONObject.getString("l"));
                                }
                            }
                            if (v1.equals("source_dvi")) {
                                flow = "DVI/VGA";
                            } else if (v1.equals("source_sdi")) {
                                flow = SDI;
                            } else if (v1.equals("source_camera")) {
                                // "source_camera" is shown as Camera only on T730, and as HDMI on
                                // every other hardware.
                                if (TextUtils.equals(stateViewModel.hardware.getValue(), "T730")) {
                                    flow = Camera;
                                } else {
                                    flow = HDMI;
                                }
                            } else if (v1.equals("source_hdmi")) {
                                // "source_hdmi" is HDMI on C3 and T730 but DVI elsewhere, the same
                                // rule as for the main source.
                                if (TextUtils.equals(stateViewModel.hardware.getValue(), "C3") || TextUtils.equals(stateViewModel.hardware.getValue(), "T730")) {
                                    flow = HDMI;
                                } else {
                                    flow = DVI;
                                }
                            } else if (v1.equals("source_usb")) {
                                flow = USB;
                            } else if (v1.equals("source_miracast")) {
                                flow = MIRACAST;
                            }
                            // Setting checked states below happens while defaultUnchecked is true
                            // during the first parse, so nothing is posted back. On later fetches
                            // it is already false, so any button that becomes checked here reaches
                            // its listener.
                            tv_flow_in_signal.setText(flow);

                        }
                        // Each server mode checks one button; "default" maps to cb_5s, and an
                        // unknown value leaves the current selection as it is.
                        if (k.equals("image-mode")) {
                            if (v1.equals("normal")) {
                                cb_normal.setChecked(true);
                            }
                            if (v1.equals("clarity")) {
                                cb_clarity.setChecked(true);
                            }
                            if (v1.equals("bright")) {
                                cb_bright.setChecked(true);
                            }
                            if (v1.equals("soft")) {
                                cb_soft.setChecked(true);
                            }
                            if (v1.equals("default")) {
                                cb_5s.setChecked(true);
                            }
                        }
                        // Values must match the exact strings "1080P60", "1080P50", "1080I50",
                        // "720P60" and "720P50"; anything else leaves the buttons unchanged.
                        if (k.equals("hdmi-out1")) {
                            if (v1.equals("1080P60")) {
                                cb_hdmi1_output_1080_p_60.setChecked(true);
                            }
                            if (v1.equals("1080P50")) {
                                cb_hdmi1_output_1080_p_50.setChecked(true);
                            }
                            if (v1.equals("1080I50")) {
                                cb_hdmi1_output_1080_i_50.setChecked(true);
                            }
                            if (v1.equals("720P60")) {
                                cb_hdmi1_output_720_p_60.setChecked(true);
                            }
                            if (v1.equals("720P50")) {
                                cb_hdmi1_output_720_p_50.setChecked(true);
                            }
                        }
                        if (k.equals("hdmi-out2")) {
                            if (v1.equals("1080P60")) {
                                cb_hdmi2_output_1080_p_60.setChecked(true);
                            }
                            if (v1.equals("1080P50")) {
                                cb_hdmi2_output_1080_p_50.setChecked(true);
                            }
                            if (v1.equals("1080I50")) {
                                cb_hdmi2_output_1080_i_50.setChecked(true);
                            }
                            if (v1.equals("720P60")) {
                                cb_hdmi2_output_720_p_60.setChecked(true);
                            }
                            if (v1.equals("720P50")) {
                                cb_hdmi2_output_720_p_50.setChecked(true);
                            }
                        }
                        // Checked for every "choice" entry, but acts only on the
                        // "main-video-resolution" key and only if the main source was already seen
                        // in this reply.
                        if (mainFlow != null && !mainFlow.equals("")) {
                            // Only Camera, DVI, HDMI and SDI get a mode from 0 to 3; "DVI/VGA" and
                            // USB2 keep -1, so their resolution never checks a radio button here.
                            int mainFlowMode = -1;
                            switch (mainFlow) {
                                case Camera:
                                    mainFlowMode = 0;
                                    break;
                                case DVI:
                                    mainFlowMode = 1;
                                    break;
                                case HDMI:
                                    mainFlowMode = 2;
                                    break;
                                case SDI:
                                    mainFlowMode = 3;
                                    break;
                                default:
                                    break;
                            }
                            if (mainFlowMode == 0 || mainFlowMode == 1 || mainFlowMode == 2 || mainFlowMode == 3) {
                                // "1080P30" and "720P30" have no case here; for USB2 they are
                                // matched after the loop from the displayed text.
                                if (k.equals("main-video-resolution")) {
                                    if (v1.equals("1080P60")) {
                                        cb_main_input_1080_p_60.setChecked(true);
                                    }
                                    if (v1.equals("1080P50")) {
                                        cb_main_input_1080_p_50.setChecked(true);
                                    }
                                    if (v1.equals("1080I50")) {
                                        cb_main_input_1080_i_50.setChecked(true);
                                    }
                                    if (v1.equals("720P60")) {
                                        cb_main_input_720_p_60.setChecked(true);
                                    }
                                    if (v1.equals("Auto")) {
                                        cb_main_input_auto.setChecked(true);
                                    }
                                }
                            }
                        }
                        break;
                    }
                    // Only the "enable-rtp-loss-recovery" toggle is reflected; other toggle keys
                    // are only logged.
                    case "toggle": {
                        String k = obj.getString("k");
                        boolean v1 = obj.getBoolean("v");
                        if (k.equals("enable-rtp-loss-recovery")) {
                            tb_media_optimize.setChecked(v1);
                        }
                        Log.e(TAG, "parseData: " + v1);
                        break;
                    }
                    // "entry" items carry read-only resolutions; the assistant and presentation
                    // keys share tv_resolution, so the one that comes later in the array wins.
                    case "entry": {
                        String k = obj.getString("k");
                        String v1 = obj.getString("v");
                        if (k.equals("assi-video-resolution") || k.equals("presentation-video-resolution")) {
                            Log.i(TAG, "presentation-video-resolution: " + v1);
                            if (TextUtils.equals(v1, "") || TextUtils.equals(v1, "None")) {
                                tv_resolution.setText(R.string.setting_video_none);
                            } else {
                                tv_resolution.setText(v1);
                            }
                        }
                        if (k.equals("main-video-resolution")) {
                            Log.i(TAG, "main-video-resolution: " + v1);
                            if (TextUtils.equals(v1, "") || TextUtils.equals(v1, "None")) {
                                tv_resolution1.setText(R.string.setting_video_none);
                            } else {
                                tv_resolution1.setText(v1);
                            }
                        }
                        break;
                    }
                }
            }
            // For the CAMERA EXT source the 30 fps buttons are checked by matching the resolution
            // text already placed in tv_resolution1. Only "1920 x 1080P30" and "1280 x 720P30"
            // match; any other text checks nothing.
            if (TextUtils.equals(mainFlow,"CAMERA EXT")) {
                if (TextUtils.equals(tv_resolution1.getText().toString(),"1920 x 1080P30")) {
                    cb_main_input_1080_p_30.setChecked(true);
                }
                if (TextUtils.equals(tv_resolution1.getText().toString(),"1280 x 720P30")) {
                    cb_main_input_720_p_30.setChecked(true);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Cleared after the first parse even if parsing failed part way, which lets every change
        // listener start posting from now on.
        defaultUnchecked = false;
    }

    /**
     * The "extra" string names the screen that opened this one and decides which button gets
     * focus; the dropdown option lists are then built from the hardware value.
     */
    @Override
    protected void initData() {
        String intent = getIntent().getStringExtra("extra");
        if (intent != null) {
            if (intent.equals("SettingVideoActivity")) {
                $(R.id.bt_preset_edit).requestFocus();
            } else if (intent.equals("VideoActivity")) {
                $(R.id.bt_focus).requestFocus();
            }
        }
        // Switching on a String throws NullPointerException when it is null, so these calls
        // require stateViewModel.hardware to hold a value already.
        mainFlowInput(stateViewModel.hardware.getValue());
        flowInput(stateViewModel.hardware.getValue());
        hdmi1Output(stateViewModel.hardware.getValue());
        hdmi2Output(stateViewModel.hardware.getValue());
    }
    /**
     * Options for the main-input dropdown. For example, "C8" gives [Camera, DVI], "C3" gives
     * [HDMI], and any other value, including "T730", gives [HDMI, SDI, DVI/VGA] until parseData
     * replaces it on T730.
     */
    private List<String> mainFlowInputList;
    private void mainFlowInput(String version) {
        Log.d(TAG, "mainFlowInput: version= " + version);
        mainFlowInputList = new ArrayList<>();
        switch (version){
            case "C8":
                mainFlowInputList.add(Camera);
                mainFlowInputList.add(DVI);
                break;
            case "C3":
                mainFlowInputList.add(HDMI);
                break;
            case "C8S":
                mainFlowInputList.add(HDMI);
                mainFlowInputList.add(DVI);
                break;
            default:
                mainFlowInputList.add(HDMI);
                mainFlowInputList.add(SDI);
                mainFlowInputList.add("DVI/VGA");
                break;
        }
    }

    /**
     * Options for the presentation dropdown: C8 and C8S share [DVI], C3 gets [HDMI], and any other
     * value gets [HDMI, DVI/VGA]; on T730 parseData later rebuilds it from the server.
     */
    private List<String> flowInputList;
    private void flowInput(String version) {
        Log.d(TAG, "flowInput: version= " + version);
        flowInputList = new ArrayList<>();
        switch (version){
            case "C8":
            case "C8S":
                flowInputList.add(DVI);
                break;
            case "C3":
                flowInputList.add(HDMI);
                break;
            default:
                flowInputList.add(HDMI);
                flowInputList.add("DVI/VGA");
                break;
        }
    }
    /**
     * Options for HDMI output 1: only C3, C8 and C8S offer "Auto", T730 offers HDMI alone, and any
     * other value offers DVI and HDMI.
     */
    private List<String> mHDMI1OutList;
    private void hdmi1Output(String version) {
        Log.d(TAG, "hdmi1Output: version= " + version);
        mHDMI1OutList = new ArrayList<>();
        switch (version){
            case "C3":
            case "C8":
            case "C8S":
                mHDMI1OutList.add("Auto");
                mHDMI1OutList.add(DVI);
                mHDMI1OutList.add(HDMI);
                break;
            case "T730":
                mHDMI1OutList.add(HDMI);
                break;
            default:
                mHDMI1OutList.add(DVI);
                mHDMI1OutList.add(HDMI);
                break;
        }
    }
    /**
     * On T730 the output 2 row is hidden and the list stays empty; every other value gets DVI and
     * HDMI.
     */
    private List<String> mHDMI2OutList;
    private void hdmi2Output(String version) {
        Log.d(TAG, "hdmi2Output: version= " + version);
        mHDMI2OutList = new ArrayList<>();
        switch (version){
            case "T730":
                ll_hdmi2_out.setVisibility(View.GONE);
                break;
            default:
                mHDMI2OutList.add(DVI);
                mHDMI2OutList.add(HDMI);
                break;
        }
    }
    /**
     * Every listener below first checks defaultUnchecked, so checked states applied by parseData
     * on the first fetch are not echoed back to the server.
     */
    @Override
    protected void initListener() {
        // The two buttons open other screens; the four rows open dropdowns and swap their
        // backgrounds on focus.
        bt_focus.setOnClickListener(this);
        bt_preset_edit.setOnClickListener(this);

        ll_in_signal.setOnClickListener(this);
        ll_flow_in_signal.setOnClickListener(this);
        ll_hdmi1_out_source.setOnClickListener(this);
        ll_hdmi2_out_source.setOnClickListener(this);
        ll_in_signal.setOnFocusChangeListener(this);
        ll_flow_in_signal.setOnFocusChangeListener(this);
        ll_hdmi1_out_source.setOnFocusChangeListener(this);
        ll_hdmi2_out_source.setOnFocusChangeListener(this);
        for (int i = 0; i < mainInputList.size(); i++) {
            mainInputList.get(i).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Ignores changes until the first parseData call has finished.
                    if (defaultUnchecked) {
                        return;
                    }
                    // Unchecking is ignored; only the newly checked button sends a request.
                    if (isChecked) {
                        buttonView.setChecked(true);
                        CharSequence text = buttonView.getText();
                        // The stored raw source value, or "" if none was stored; Prefs.getStr is
                        // given a non-null default, so the error branch runs only if it still
                        // returns null.
                        String flow = Prefs.getStr(MAIN_FLOW, "");
                        if (flow != null) {
                            Log.d(TAG, "onCheckedChanged: success");
                            // The decision uses the button's displayed text, so layout labels must
                            // be exactly "Auto", "1080P30" and "720P30" for these routes to be
                            // taken.
                            if (text.equals("Auto")) {
                                setRequestInfo(flow,"main-video-resolution", text);
                            } else {
                                // The 30 fps modes exist only for the CAMERA EXT source and are
                                // sent through the USB passthrough request instead of the camera
                                // format endpoint.
                                if (text.equals("1080P30") || text.equals("720P30")) {
                                    setUsb2Info("USB 2.0",text.toString());
                                } else {
                                    // Every other resolution label goes to the camera format
                                    // endpoint as it is.
                                    setRequestInfo(text);
                                }
                            }
                        } else {
                            Log.d(TAG, "onCheckedChanged: error");
                        }
                    }
                }
            });
        }
        for (int i = 0; i < HDMI1List.size(); i++) {
            HDMI1List.get(i).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (defaultUnchecked) {
                        return;
                    }
                    if (isChecked) {
                        buttonView.setChecked(true);
                        CharSequence text = buttonView.getText();
                        // The button text is sent unchanged, so it must match the server strings
                        // that parseData compares against, such as "1080P60".
                        setRequestInfo("hdmi-out1", text.toString());
                    }
                }
            });
        }
        for (int i = 0; i < HDMI2List.size(); i++) {
            HDMI2List.get(i).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (defaultUnchecked) {
                        return;
                    }
                    if (isChecked) {
                        buttonView.setChecked(true);
                        CharSequence text = buttonView.getText();
                        // Same rule as output 1, but for the "hdmi-out2" key.
                        setRequestInfo("hdmi-out2", text.toString());
                    }
                }
            });
        }
        for (int i = 0; i < imageModeList.size(); i++) {
            imageModeList.get(i).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (defaultUnchecked) {
                        return;
                    }
                    if (isChecked) {
                        buttonView.setChecked(true);
                        CharSequence text = buttonView.getText();
                        // Labels are localized, so equalsMode maps them back to server mode names
                        // before sending.
                        equalsMode(text.toString());
                        Log.i(TAG, "current mode : " + text);
                    }
                }
            });
        }
        tb_media_optimize.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isCheck) {
                // Also muted until the first parse, so the toggle state set by parseData is not
                // sent back.
                if (defaultUnchecked) {
                    return;
                }
                // Sends the new state under "enable-rtp-loss-recovery" without waiting for the
                // server; the toggle keeps the new state even if the request fails.
                if (isCheck) {
                    setRequestInfo("enable-rtp-loss-recovery", true);
                    tb_media_optimize.setChecked(true);
                } else {
                    setRequestInfo("enable-rtp-loss-recovery", false);
                    tb_media_optimize.setChecked(false);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initTranslation() {

    }
    /**
     * True from construction until parseData finishes for the first time; while it holds, every
     * checked-change listener in initListener returns at once.
     */
    private boolean defaultUnchecked = true;

    /**
     * Compares the label with localized string resources to find the server mode. For example, the
     * text of setting_video_clarity sends "clarity"; any label matching none of the four,
     * including the cb_5s button, sends "default".
     */
    private void equalsMode(String text) {
        String mode = null;
        if (text.equals(getString(R.string.setting_video_standard))) {
            mode = "normal";
        } else if (text.equals(getString(R.string.setting_video_clarity))) {
            mode = "clarity";
        } else if (text.equals(getString(R.string.setting_video_bright))) {
            mode = "bright";
        } else if (text.equals(getString(R.string.setting_video_soft))) {
            mode = "soft";
        } else {
            mode = "default";
        }
        // Posted through setRequestInfo(String, Object), so once channelMain is true an accepted
        // reply also triggers a fresh fetch.
        setRequestInfo("image-mode", mode);
    }

    /**
     * Builds a new popup each time a row is clicked; the status, 0 to 3, says which row owns it
     * and is kept in currentStatus for onDismiss.
     */
    private void setVideoSpinner(List<String> list, int status) {
        // Leaving the sentinel here also stops onWindowFocusChanged from fetching again.
        currentStatus = status;
        mSetVideoSpinner = new SetVideoSpinner(this, list, this, status);
        mSetVideoSpinner.setOnDismissListener(this);
    }

    /**
     * Each dropdown row opens a popup as wide as the row, directly below it, and switches the row
     * to the open background until onDismiss restores it.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_in_signal) {
            // Status 0 is the main input, 1 the presentation source, 2 HDMI output 1 and 3 HDMI
            // output 2; onIvClick and onDismiss branch on the same numbers.
            setVideoSpinner(mainFlowInputList, 0);
            ll_in_signal.setBackgroundDrawable(getResources().getDrawable(R.mipmap.spinner_up));
            mSetVideoSpinner.setWidth(ll_in_signal.getWidth());
            mSetVideoSpinner.showAsDropDown(ll_in_signal);
        } else if (id == R.id.ll_flow_in_signal) {
            setVideoSpinner(flowInputList, 1);
            ll_flow_in_signal.setBackgroundDrawable(getResources().getDrawable(R.mipmap.spinner_up));
            mSetVideoSpinner.setWidth(ll_flow_in_signal.getWidth());
            mSetVideoSpinner.showAsDropDown(ll_flow_in_signal);
        } else if (id == R.id.ll_hdmi1_out_source) {
            setVideoSpinner(mHDMI1OutList, 2);
            ll_hdmi1_out_source.setBackgroundDrawable(getResources().getDrawable(R.mipmap.spinner_up));
            mSetVideoSpinner.setWidth(ll_hdmi1_out_source.getWidth());
            mSetVideoSpinner.showAsDropDown(ll_hdmi1_out_source);
        } else if (id == R.id.ll_hdmi2_out_source) {
            setVideoSpinner(mHDMI2OutList, 3);
            ll_hdmi2_out_source.setBackgroundDrawable(getResources().getDrawable(R.mipmap.spinner_up));
            mSetVideoSpinner.setWidth(ll_hdmi2_out_source.getWidth());
            mSetVideoSpinner.showAsDropDown(ll_hdmi2_out_source);
        } else if (id == R.id.bt_preset_edit) {
            // Passes "SettingVideoActivity" as the extra; initData on this screen reads the same
            // string to choose which button gets focus.
            MixUtils.StartActivity(this, SettingPresetActivity.class, "SettingVideoActivity");
        } else if (id == R.id.bt_focus) {
            MixUtils.StartActivity(this, ConferenceControlActivity.class, "SettingVideoActivity");
        }
    }

    /**
     * Swaps a row's background between the selected and default images as focus moves between
     * rows.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int id = v.getId();
        if (id == R.id.ll_in_signal) {
            if (hasFocus) {
                ll_in_signal.setBackgroundDrawable(getResources().getDrawable(R.mipmap.spinner_sel));
            } else {
                ll_in_signal.setBackgroundDrawable(getResources().getDrawable(R.mipmap.spinner_default));
            }
        } else if (id == R.id.ll_flow_in_signal) {
            if (hasFocus) {
                ll_flow_in_signal.setBackgroundDrawable(getResources().getDrawable(R.mipmap.spinner_sel));
            } else {
                ll_flow_in_signal.setBackgroundDrawable(getResources().getDrawable(R.mipmap.spinner_default));
            }
        } else if (id == R.id.ll_hdmi1_out_source) {
            if (hasFocus) {
                ll_hdmi1_out_source.setBackgroundDrawable(getResources().getDrawable(R.mipmap.spinner_sel));
            } else {
                ll_hdmi1_out_source.setBackgroundDrawable(getResources().getDrawable(R.mipmap.spinner_default));
            }
        } else if (id == R.id.ll_hdmi2_out_source) {
            if (hasFocus) {
                ll_hdmi2_out_source.setBackgroundDrawable(getResources().getDrawable(R.mipmap.spinner_sel));
            } else {
                ll_hdmi2_out_source.setBackgroundDrawable(getResources().getDrawable(R.mipmap.spinner_default));
            }
        }
    }

    /**
     * Handles a choice from the open dropdown: it updates the row label, maps the label to the
     * server value, stores a value in Prefs and posts the change. A label with no mapping sends
     * null as the value.
     */
    @Override
    public void onIvClick(String text, int status) {
        // The popup is closed first, which also lets onDismiss reset the row background.
        mSetVideoSpinner.dismiss();
        // Main source: the hardware rule mirrors parseData. HDMI means "source_hdmi" on C3 and
        // T730 but "source_camera" elsewhere, and DVI means "source_hdmi".
        if (status == 0) {
            tv_in_signal.setText(text);
            initVisibility(text);
            String main = null;
            if (text.equals(HDMI)) {
                if (TextUtils.equals(stateViewModel.hardware.getValue(),"C3") || TextUtils.equals(stateViewModel.hardware.getValue(), "T730")) {
                     main = "source_hdmi";
                 } else {
                     main = "source_camera";
                 }
            } else if (text.equals(Camera)) {
                main = "source_camera";
            } else if (text.equals(SDI)) {
                main = "source_sdi";
            } else if (text.equals("DVI/VGA")) {
                main = "source_dvi";
            } else if (text.equals(DVI)) {
                main = "source_hdmi";
            } else if (text.equals(USB2)) {
                main = "source_usbext";
            }
            // Stores the server value under MAIN_FLOW, matching what parseData stores, so an
            // "Auto" choice sends the source the user just picked.
            Prefs.commitStr(MAIN_FLOW, main);
            // Set before the request so the accepted reply triggers a fetch, which reloads the
            // resolution and options for the new source.
            channelMain = true;
            setRequestInfo("channel-main", main);
        } else if (status == 1) {
            tv_flow_in_signal.setText(text);
            String flow = null;
            if (text.equals(HDMI)) {
                if (TextUtils.equals(stateViewModel.hardware.getValue(), "C3") || TextUtils.equals(stateViewModel.hardware.getValue(), "T730")) {
                    flow = "source_hdmi";
                } else {
                    flow = "source_camera";
                }
            } else if (text.equals(DVI)) {
                flow = "source_hdmi";
            } else if (text.equals(SDI)) {
                flow = "source_sdi";
            } else if (text.equals("DVI/VGA")) {
                flow = "source_dvi";
            } else if (text.equals(USB)) {
                flow = "source_usb";
            } else if (text.equals(Camera)) {
                flow = "source_camera";
            } else if (text.equals(MIRACAST)) {
                flow = "source_miracast";
            }
            // Presentation source: the shown label is stored under FLOW and the mapped server
            // value is posted.
            Prefs.commitStr(FLOW, text);
            setRequestInfo("channel-presentation", flow);
        } else if (status == 2) {
            tv_hdmi1_out_source.setText(text);
            String hdmi1 = null;
            if (text.equals(DVI)) {
                hdmi1 = "dvi";
            } else if (text.equals(HDMI)) {
                hdmi1 = "hdmi";
            } else if (text.equals("Auto")) {
                hdmi1 = "auto";
            }
            // HDMI output 1 stores its shown label; only this output maps "Auto" to "auto".
            Prefs.commitStr(HDMI1, text);
            setRequestInfo("hdmi-out1-mode", hdmi1);
        } else if (status == 3) {
            tv_hdmi2_out_source.setText(text);
            String hdmi2 = null;
            if (text.equals(DVI)) {
                hdmi2 = "dvi";
            } else if (text.equals(HDMI)) {
                hdmi2 = "hdmi";
            }
            // HDMI output 2 maps only DVI and HDMI.
            Prefs.commitStr(HDMI2, text);
            setRequestInfo("hdmi-out2-mode", hdmi2);
        }
    }

    /**
     * currentStatus still holds the status of the popup being closed, so only the row that opened
     * it gets its default background back.
     */
    @Override
    public void onDismiss() {
        if (currentStatus == 0) {
            ll_in_signal.setBackgroundDrawable(getResources().getDrawable(R.mipmap.spinner_default));
        }
        if (currentStatus == 1) {
            ll_flow_in_signal.setBackgroundDrawable(getResources().getDrawable(R.mipmap.spinner_default));
        }
        if (currentStatus == 2) {
            ll_hdmi1_out_source.setBackgroundDrawable(getResources().getDrawable(R.mipmap.spinner_default));
        }
        if (currentStatus == 3) {
            ll_hdmi2_out_source.setBackgroundDrawable(getResources().getDrawable(R.mipmap.spinner_default));
        }
    }

    /**
     * Chooses which main-input resolution buttons are visible for the given source label. USB2
     * shows only the two 30 fps buttons; any other source restores the full set if a 30 fps button
     * is still visible, and otherwise lets the hardware decide between radio buttons and read-only
     * text.
     */
    private void initVisibility(String main) {
        Log.i(TAG, "initVisibility: main = " + main);
        // CAMERA EXT always shows the radio group, whatever the hardware, because only 1080P30 and
        // 720P30 are offered.
        if (TextUtils.equals(main, USB2)) {
            rg_main_input.setVisibility(View.VISIBLE);
            tv_resolution1.setVisibility(View.GONE);
            cb_main_input_1080_p_60.setVisibility(View.GONE);
            cb_main_input_1080_p_50.setVisibility(View.GONE);
            cb_main_input_1080_p_30.setVisibility(View.VISIBLE);
            cb_main_input_1080_i_50.setVisibility(View.GONE);
            cb_main_input_720_p_60.setVisibility(View.GONE);
            cb_main_input_720_p_30.setVisibility(View.VISIBLE);
            cb_main_input_auto.setVisibility(View.GONE);
        } else {
            // A visible 1080P30 button means the CAMERA EXT layout was on screen, so the full
            // button set and the radio group are restored even on hardware that normally shows
            // text instead.
            if (cb_main_input_1080_p_30.getVisibility() == View.VISIBLE) {
                rg_main_input.setVisibility(View.VISIBLE);
                tv_resolution1.setVisibility(View.GONE);
                cb_main_input_1080_p_60.setVisibility(View.VISIBLE);
                cb_main_input_1080_p_50.setVisibility(View.VISIBLE);
                cb_main_input_1080_p_30.setVisibility(View.GONE);
                cb_main_input_1080_i_50.setVisibility(View.VISIBLE);
                cb_main_input_720_p_60.setVisibility(View.VISIBLE);
                cb_main_input_720_p_30.setVisibility(View.GONE);
                cb_main_input_auto.setVisibility(View.VISIBLE);
            } else {
                // Same hardware rule as at the start of parseData: C8, C3 and T730 show the
                // resolution text, and every other value shows the radio buttons.
                if (TextUtils.equals(stateViewModel.hardware.getValue(), "C8") || TextUtils.equals(stateViewModel.hardware.getValue(), "C3")
                        || TextUtils.equals(stateViewModel.hardware.getValue(), "T730")) {
                    rg_main_input.setVisibility(View.GONE);
                    tv_resolution1.setVisibility(View.VISIBLE);
                } else {
                    rg_main_input.setVisibility(View.VISIBLE);
                    tv_resolution1.setVisibility(View.GONE);
                }
            }
        }
    }
}
