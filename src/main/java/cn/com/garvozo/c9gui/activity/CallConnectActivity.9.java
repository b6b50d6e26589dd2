package cn.com.garvozo.c9gui.activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.activity.module.MeetingControlActivity;
import cn.com.garvozo.c9gui.base.BaseActivity;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.common.vidiconrequest.GetTurnControlRequest;
import cn.com.garvozo.c9gui.common.vidiconrequest.GetZoomChageRequest;
import cn.com.garvozo.c9gui.paradise.ParadiseControlDelegate;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;
import cn.com.garvozo.c9gui.view.VerticalProgressBar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * In-call screen for a video conference device. It drives camera, preset, volume, layout and
 * presentation panels by GET requests, and a response counts as successful only when
 * XTHttpJSON.getJSONString returns "0".
 */
public class CallConnectActivity extends BaseActivity implements View.OnFocusChangeListener, View.OnClickListener {

    private final CallConnectActivity.MyHandler handler = new CallConnectActivity.MyHandler(this);
    private Intent mIntent;
    /**
     * Labels for the HDMI-2 layout popup. It stays null until a "choice" entry is parsed, and it
     * is cleared before each new response.
     */
    private List<String> list2;
    private int i;
    private TextView video_hd2_tv;
    /**
     * isLocal is true while camera commands go to the local camera and false after getChoose
     * switches to the far end; local_far_iv is shown only in far-end mode.
     */
    private boolean isLocal = true, isDir = true, isMenuToConnect = false, isDeleteKey = false;
    private ImageView local_far_iv;
    private LinearLayout volume_control_ll, control_vidicon_activate_ll, control_vidicon_set_ll, preset_ll;
    private RadioButton main_video_left_rg;
    private LinearLayout call_menu_vidicon_left, audio_input_ll;
    /**
     * isSet is false while the save-preset row is shown and true while the activate-preset row is
     * shown; isShowFg keeps the camera fragment from being added twice.
     */
    private boolean isSet=false, isShowFg = false;
    private CheckBox start_rtmp_tb;
    private VerticalProgressBar vol_input_sb;
    private VerticalProgressBar vol_output_sb;
    private ImageView vol_input_iv;
    private ImageView audio_input_iv;
    private Button preview_flow, open_flow;
    private CheckBox btn_set0, btn_act0;
    private TextView presetShow;
    private ParadiseControlDelegate mParadiseControlDelegate;


    private void getQuery(String ur) {

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, ur, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", response.toString());


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", error.toString() + "...");

            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * Mirrors the RTMP state into start_rtmp_tb. Only a "start" status checks it and any other
     * status unchecks it; a non-zero reply or an error leaves it unchanged.
     */
    private void getRTMPQuery(String ur) {

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, ur, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", response.toString());

                String status = XTHttpJSON.getJSONString(response.toString());
                if (status.equals("0")) {
                    try {
                        JSONObject v = response.getJSONObject("v");
                        String status1 = v.getString("status");
                        if (status1.equals("start")) {
                            start_rtmp_tb.setChecked(true);

                        } else {
                            start_rtmp_tb.setChecked(false);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", error.toString() + "...");

            }
        });
        MyApp.get().getRequest().add(request);
    }


    /**
     * Toggles camera control between local and far end. Open panels are hidden first so the new
     * mode does not leave stale ones on screen. Only the switch to far end sets isDir true.
     */
    private void getChoose() {
        isGoneSel(null);
        cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", isLocal + "..start");
        if (isLocal) {
            isLocal = false;
            isDir = true;
            local_far_iv.setVisibility(View.VISIBLE);
            local_far_iv.setBackgroundResource(R.mipmap.far_icon);
            cameraControl("indirect");
            cameraNearOrFar("farend");
        } else {
            isLocal = true;
            local_far_iv.setVisibility(View.GONE);
            local_far_iv.setBackgroundResource(R.mipmap.local_icon);
            cameraControl("direct");
            cameraNearOrFar("local");
        }
        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", isLocal + ".. end");
    }

    /***
     * 获取会议连接状态
     */
    private void getCallList() {


        // A non-empty call list toggles the camera target and records IS_CONNECTION true, and an
        // empty list records false. A non-zero status or a network error leaves the stored flag as
        // it was.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_CALLLIST, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String status = XTHttpJSON.getJSONString(response.toString());
                if (status.equals("0")) {
                    JSONArray v = null;
                    try {
                        v = response.getJSONArray("v");
                        if (v.length() != 0) {
                            getChoose();
                            PreferenceUtil.commitBoolean("IS_CONNECTION", true);
                        } else {
                            PreferenceUtil.commitBoolean("IS_CONNECTION", false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        MyApp.get().getRequest().add(request);
    }

    public void Turn(String path, String control, boolean isRgSel) {
        new GetTurnControlRequest(this).TurnRequest(path, control, isRgSel);

    }

    /**
     * A press moves the camera only briefly. The move is sent now and a stop follows 150 ms later
     * through handler. The stop command must match the mode: "set_pantilt_stop" with isRgSel true,
     * otherwise "stop".
     */
    public void TurnChange(String path, String control, boolean isRgSel) {
        final GetTurnControlRequest request = new GetTurnControlRequest(this);
        request.TurnRequest(path, control, isRgSel);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isRgSel) {
                    request.TurnRequest(path, "set_pantilt_stop", true);
                } else {
                    request.TurnRequest(path, "stop", false);
                }

            }
        }, 150);

    }

    /**
     * Sends one zoom command with no stop after it, unlike ZoomChange.
     */
    private void Zoom(String path, String control, boolean isRgSel) {
        new GetZoomChageRequest(this).ChangeRequest(path, control, isRgSel);

    }

    /**
     * Same move-then-stop pattern as TurnChange, with a 150 ms delay before the stop is sent.
     */
    private void ZoomChange(String path, String control, boolean isRgSel) {
        final GetZoomChageRequest request = new GetZoomChageRequest(this);
        request.ChangeRequest(path, control, isRgSel);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isRgSel) {
                    request.ChangeRequest(path, "set_pantilt_stop", true);
                } else {
                    request.ChangeRequest(path, "stop", false);
                }

            }
        }, 150);

    }


    public void sendFlow(String getUrl) {
        SaveFlowState(getUrl);

    }

    /***
     * 静音控制、音量控制
     */
    private void getAudioMute() {
        // If the input panel is already open, the press only toggles mute. Otherwise the volume
        // panel is opened and the mute request is still sent, so the first press both opens the
        // panel and toggles mute.
        if (audio_input_ll.getVisibility() == View.VISIBLE) {
            AudioRequest(XtHttpUtil.MUTE_AUDIIN);
        } else {
            isGoneSel(volume_control_ll);
            if (volume_control_ll.getVisibility() == View.GONE) {
                cameraControl("indirect");
                vol_input_sb.requestFocus();
                volume_control_ll.setVisibility(View.VISIBLE);
                // Icons are set from the cached "isMute" flag before the mute request returns, and
                // a missing entry counts as unmuted.
                if (UtilsList.mapBoo.get("isMute") != null && UtilsList.mapBoo.get("isMute")) {
                    audio_input_iv.setBackgroundResource(R.mipmap.mic_mute);
                    vol_input_iv.setBackgroundResource(R.mipmap.mic_mute);
                } else {
                    audio_input_iv.setBackgroundResource(R.mipmap.mic_unmute);
                    vol_input_iv.setBackgroundResource(R.mipmap.mic_unmute);
                }
            }
            isDir = false;
            AudioRequest(XtHttpUtil.MUTE_AUDIIN);
        }
    }

    /***
     * 挂断
     */
    private void callControl() {


        // The call list is checked before hanging up, so pressing hang up with no call shows a
        // dialog instead of sending a hang-up.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_CALLLIST, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String status = XTHttpJSON.getJSONString(response.toString());
                if (status.equals("0")) {
                    try {
                        JSONArray v = response.getJSONArray("v");
                        if (v.length() == 0) {
                            MixUtils.showDia(MyApp.getString("No meeting connection established"));
                            PreferenceUtil.commitBoolean("IS_CONNECTION", false);
                        } else {
                            // Panels, toast and alert are cleared before hangUp so no overlay from
                            // this call stays on screen.
                            isLocal();
                            if (MyApp.toastUtil.isRemove()) {
                                MyApp.toastUtil.hideToast();
                            }
                            closeAlert();
                            isGoneSel(null);
                            hangUp();
                            PreferenceUtil.commitBoolean("IS_CONNECTION", true);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        MyApp.get().getRequest().add(request);

    }

    /***
     * 降低音量
     */
    private void getVolCut(boolean isAudioOut) {
        // The first press only opens the volume panel with focus on the output bar. Volume changes
        // only on later presses, while the panel is visible.
        isDir = false;
        if (findViewById(R.id.set_menu_ll).getVisibility() == View.VISIBLE)
            findViewById(R.id.set_menu_ll).setVisibility(View.GONE);

        if (audio_input_ll.getVisibility() == View.VISIBLE)
            audio_input_ll.setVisibility(View.GONE);

        if (volume_control_ll.getVisibility() == View.GONE) {
            if (audio_input_ll.getVisibility() == View.VISIBLE) {
                audio_input_ll.setVisibility(View.GONE);
            }

            vol_output_sb.requestFocus();
            volume_control_ll.setVisibility(View.VISIBLE);
            cameraControl("indirect");
        } else {

            if (isAudioOut) {
                AudioRequest(XtHttpUtil.DECREASE_AUDIOUT);
            } else {
                AudioRequest(XtHttpUtil.DECREASE_AUDIIN);
            }
        }
    }

    /***
     * 增加音量
     */
    private void getVolAdd(boolean isAudioOut) {
        // Behaves like getVolCut, and also drops far-end mode when opening the panel so that the
        // indicator and isLocal agree.
        isDir = false;
        if (findViewById(R.id.set_menu_ll).getVisibility() == View.VISIBLE)
            findViewById(R.id.set_menu_ll).setVisibility(View.GONE);

        if (audio_input_ll.getVisibility() == View.VISIBLE)
            audio_input_ll.setVisibility(View.GONE);

        if (volume_control_ll.getVisibility() == View.GONE) {
            if (audio_input_ll.getVisibility() == View.VISIBLE) {
                audio_input_ll.setVisibility(View.GONE);
            }
            vol_output_sb.requestFocus();

            volume_control_ll.setVisibility(View.VISIBLE);
            if (local_far_iv.getVisibility() == View.VISIBLE) {
                local_far_iv.setVisibility(View.GONE);
                isLocal = true;
            }
            cameraControl("indirect");

        } else {
            if (isAudioOut) {
                AudioRequest(XtHttpUtil.INCREASE_AUDIOUT);
            } else {
                AudioRequest(XtHttpUtil.INCREASE_AUDIIN);
            }
        }
    }

    /**
     * Saving and clearing a preset share the same panel setup.
     */
    public void SavePreSet() {
        initLinear();
    }

    /**
     * Opens the preset panel in save mode. isDir follows isLocal only when the panel was closed,
     * and a second call while it is open sets isDir false. Any pending message 13 is removed
     * before camera control switches to indirect.
     */
    private void initLinear() {
        getPresentRequest();
        btn_set0.requestFocus();

        if (preset_ll.getVisibility() == View.GONE) {
            preset_ll.setVisibility(View.VISIBLE);
            if (isLocal) {
                isDir = true;
            } else {
                isDir = false;
            }
            handler.removeMessages(13);
            cameraControl("indirect");
        } else {
            isDir = false;
        }

        // The save row is shown and the activate row hidden, so isSet ends up false either way.
        if (control_vidicon_set_ll.getVisibility() == View.GONE) {
            control_vidicon_set_ll.setVisibility(View.VISIBLE);
            Log.d("CallConnectActivity", "initLinear:隐藏 ");
            isSet=false;

        }

        if (control_vidicon_activate_ll.getVisibility() == View.VISIBLE) {
            control_vidicon_activate_ll.setVisibility(View.GONE);
            Log.d("CallConnectActivity", "initLinear:显示 ");
            isSet=false;
        }
        presetShow.setText(MyApp.getString("Save/Cancel Position"));
    }

    /**
     * Opens the preset panel in activate mode, the mirror of initLinear, and leaves isSet true
     * once the activate row is visible.
     */
    public void UsePreSet() {

        getPresentRequest();
        btn_act0.requestFocus();
        if (preset_ll.getVisibility() == View.GONE) {
            preset_ll.setVisibility(View.VISIBLE);
            if (isLocal) {
                isDir = true;
            } else {
                isDir = false;
            }
            handler.removeMessages(13);
            cameraControl("indirect");
        }
        if (control_vidicon_set_ll.getVisibility() == View.VISIBLE) {
            control_vidicon_set_ll.setVisibility(View.GONE);
            Log.d("CallConnectActivity", "UsePreSet: 调用预置位");
        }

        if (control_vidicon_activate_ll.getVisibility() == View.GONE) {
            control_vidicon_activate_ll.setVisibility(View.VISIBLE);
            Log.d("CallConnectActivity", "UsePreSet: 不显示调用预置位");
            isSet=true;

        }
        presetShow.setText(MyApp.getString("Activate Position"));

    }

    public void ClearPreset() {
        initLinear();

    }

    public void onclick(View v) {

        switch (v.getId()) {

            case R.id.set_vidicon_ll:// 摄像机调节
                v = findViewById(R.id.set_vidicon_ll);
                findViewById(R.id.set_menu_ll).setVisibility(View.GONE);
                findViewById(R.id.call_menu_vidicon_ll).setVisibility(View.VISIBLE);

                call_menu_vidicon_left.setVisibility(View.VISIBLE);
                if (!isShowFg) {
                    // The fragment is added only on the first open. Later opens keep the existing
                    // one and skip the focus request too.
                    showFragment(1);//添加fragment;
                    /**
                     * 切换到图像调节
                     * 就不需要重复加载fragment了
                     */
                    findViewById(R.id.vidicon_image_parameter).requestFocus();
                    isShowFg = true;
                }


                break;
            case R.id.set_video_layout_ll: //HDMI-1布局选择
                if (findViewById(R.id.set_videolayout_choose).getVisibility() == View.GONE) {
                    findViewById(R.id.set_videolayout_choose).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.set_videolayout_choose).setVisibility(View.GONE);
                }
                break;
            case R.id.video_hd1_sp:

                getRequest1(XtHttpUtil.GET_LAYOUT1, "click");
                break;
            case R.id.video_hd2_sp:
                getRequest2(XtHttpUtil.GET_LAYOUT2);
                break;
            case R.id.set_presentation_ll://演示源设置
                v = findViewById(R.id.set_presentation_ll);

                if (findViewById(R.id.ll_double_flow).getVisibility() == View.GONE) {

                    findViewById(R.id.ll_double_flow).setVisibility(View.VISIBLE);

                } else {
                    findViewById(R.id.ll_double_flow).setVisibility(View.GONE);
                }

                break;

            case R.id.set_preset_ll://选择预置位  set_preset_choose
                if (findViewById(R.id.set_preset_choose).getVisibility() == View.GONE) {
                    findViewById(R.id.set_preset_choose).setVisibility(View.VISIBLE);
                    v = findViewById(R.id.set_preset_ll);

                } else {
                    findViewById(R.id.set_preset_choose).setVisibility(View.GONE);
                }
                break;
            // isDeleteKey and the persisted "isPresetting" flag are cleared only by tv_back_main.
            case R.id.set_save_preset: //保存预置位
                isDeleteKey = true;
                PreferenceUtil.commitBoolean("isPresetting", true);
                findViewById(R.id.set_menu_ll).setVisibility(View.GONE);
                v = findViewById(R.id.set_save_preset);
                initLinear();

                break;
            case R.id.set_meeting_control_ll:// 会议控制
                findViewById(R.id.set_menu_ll).setVisibility(View.GONE);

                // A registered Paradise platform has its own meeting control. Otherwise the device
                // is asked whether multipoint control is available.
                if (mParadiseControlDelegate.isRegisteredParadisePlatform()) {
                    goParadiseControl(false);
                } else {
                    getMeetRequest();
                }
                break;
            case R.id.set_use_preset://调用预置位
                isDeleteKey = true;
                PreferenceUtil.commitBoolean("isPresetting", true);
                findViewById(R.id.set_menu_ll).setVisibility(View.GONE);
                v = findViewById(R.id.set_use_preset);
                UsePreSet();
                break;
            case R.id.set_record_control_ll:
                AlertRecord();
                break;

            case R.id.set_use_layout://布局使用  用哪个MII作为布局
                doVideoLayout();
                break;
            case R.id.bt_call_info://会议信息
                TurnInfo();

                break;
            case R.id.bt_call_hangup://挂断
                callControl();
                break;
            case R.id.tv_back_main:
                findViewById(R.id.set_menu_ll).setVisibility(View.GONE);
                PreferenceUtil.commitBoolean("isPresetting", false);
                isDeleteKey = false;
                // Going back to the main screen happens only when this menu was opened from the
                // connect flow.
                if (isMenuToConnect) {
                    isDir = true;
                    BackMain();
                } else {
                    isMenuToConnect = false;
                }
                break;

            case R.id.bt_open_flow: // 开启演示源

                // The button label serves as the state, so it must match the translated strings
                // exactly. Closing updates the label before the request is sent. Opening leaves
                // the label unchanged here and hands off to doPresent.
                CharSequence text = open_flow.getText();
                if (text.equals(MyApp.getString("Presentation Close"))) {
                    open_flow.setText(MyApp.getString("Presentation Open"));
                    getCheckRequest(XtHttpUtil.CLOSE_PRESENTATION);
                } else if (text.equals(MyApp.getString("Presentation Open"))) {
                    doPresent();
                }
                break;
            case R.id.bt_preview_flow://开启预览
                CharSequence preview = preview_flow.getText();
                // The label flips before the request is answered, so a failed request still leaves
                // the new label.
                if (preview.equals(MyApp.getString("Close Preview"))) {
                    preview_flow.setText(MyApp.getString("Open preview"));
                    getCheckRequest(XtHttpUtil.CLOSE_PREVIEW);
                } else if (preview.equals(MyApp.getString("Open preview"))) {
                    preview_flow.setText(MyApp.getString("Close Preview"));
                    getCheckRequest(XtHttpUtil.OPEN_PREVIEW);
                }
                break;
            case R.id.set_callinfo_ll://会议信息
                v = findViewById(R.id.set_callinfo_ll);

                if (findViewById(R.id.ll_call).getVisibility() == View.GONE) {
                    findViewById(R.id.ll_call).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.ll_call).setVisibility(View.GONE);

                }
                break;
            case R.id.set_main_source_ll://主源选择
                AlertMainSource();
                break;
            case R.id.set_far_or_near_ll://远端摄像机控制
                doFarOrNear();
                break;

            case R.id.callinfo_ll:
                TurnInfo();
                break;

        }
    }

    private void getRequest2(String url) {

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", response.toString());
                // The old list is dropped so that a response without a "choice" entry does not
                // reopen the popup with stale options.
                if (list2 != null) {
                    list2 = null;
                }

                initData2(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        MyApp.get().getRequest().add(request);

    }

    private void initData2(JSONObject response) {
        String status = XTHttpJSON.getJSONString(response.toString());
        if (status.equals("0")) {

            try {
                JSONArray v = response.getJSONArray("v");//获取V里面的数值
                // If several "choice" entries exist, the last one sets both the list and the shown
                // text.
                for (int i = 0; i < v.length(); i++) {
                    JSONObject jsonObject = v.getJSONObject(i);
                    String t = jsonObject.getString("t");
                    if (t.equals("choice")) {

                        String v1 = MixUtils.langChange(jsonObject.getString("v"));
                        JSONArray c = jsonObject.getJSONArray("c");
                        list2 = new ArrayList<>();
                        String language;
                        for (int j = 0; j < c.length(); j++) {

                            JSONObject o = c.getJSONObject(j);
                            language = MyApp.getString(o.getString("l"));
                            String o1 = o.getString("o");
                            // An option whose "o" is "nothing" is labelled "Show nothing" in place
                            // of its translated "l".
                            if (o1.equals("nothing")) {
                                language = MyApp.getString("Show nothing");
                            }

                            list2.add(language);

                        }
                        video_hd2_tv.setText(v1);


                    }

                }
                // The popup opens only when a "choice" entry was found; selecting an option goes
                // to SET_LAYOUT2.
                if (list2 != null) {
                    initPopupWindow(list2, MyApp.getString("HDMI-2 Layout"), video_hd2_tv, XtHttpUtil.SET_LAYOUT2);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }


    /***
     * 会议控制
     */

    private void getMeetRequest() {

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_MEETING_CONTROL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "GET_MEETING_CONTROL..." + response.toString());
                String status = XTHttpJSON.getJSONString(response.toString());
                if (status.equals("0")) {

                    try {

                        JSONObject v = response.getJSONObject("v");
                        // Meeting control opens only when "is_mcc" is present and true. A missing
                        // key, false, a non-zero status or a network error all show the same
                        // dialog. A JSONException is only logged.
                        if (v.has("is_mcc")) {

                            boolean is_mcc = v.getBoolean("is_mcc");
                            if (is_mcc) {

                                mIntent = new Intent(CallConnectActivity.this, MeetingControlActivity.class);
                                startActivity(mIntent);
                            } else {
                                MixUtils.showDia(MyApp.getString("No multi point meeting was enabled"));
                            }
                        } else {
                            MixUtils.showDia(MyApp.getString("No multi point meeting was enabled"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    MixUtils.showDia(MyApp.getString("No multi point meeting was enabled"));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MixUtils.showDia(MyApp.getString("No multi point meeting was enabled"));
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", error.toString());
            }
        });
        MyApp.get().getRequest().add(request);
    }

    /***
     * 主源选择
     */
    private void AlertMainSource() {
        // Direct camera input is turned off before the main-source panel takes focus. The panel is
        // shown and focused only if it was hidden.
        isDir = false;
        cameraControl("indirect");
        getRequest(XtHttpUtil.GET_MAIN_SOURCE);
        if (findViewById(R.id.set_menu_ll).getVisibility() == View.VISIBLE)
            findViewById(R.id.set_menu_ll).setVisibility(View.GONE);
        if (findViewById(R.id.main_source_ll).getVisibility() == View.GONE) {
            findViewById(R.id.main_source_ll).setVisibility(View.VISIBLE);
            main_video_left_rg.requestFocus();
        }
    }
}
