package cn.com.garvozo.c9gui.activity;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseActivity;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;
import cn.com.garvozo.c9gui.view.VerticalProgressBar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * In-call screen; all UI updates arrive as messages on handler and are dispatched by msg.what in
 * doMsg.
 */
public class CallConnectActivity extends BaseActivity implements View.OnFocusChangeListener, View.OnClickListener {

    private CheckBox tb_send_video;
    private CheckBox tb_send_document;
    private ImageView audio_input_iv;// 音频输入
    private ImageView audio_output_iv;// 音频输出
    private ImageView local_far_iv;// 本地远端
    private ImageView soft_lock_iv;// 软锁
    private Button open_flow;
    private EditText key_number_input_ed;// 输入按键的数字
    private TextView tv_time;// 时间显示
    private LinearLayout control_vidicon_set_ll;// 控制摄像头的布局--->> 拉近拉远、转动
    private LinearLayout key_number_ll;// 键盘布局
    /**
     * Seconds left before the key pad hides; case 38 counts it down.
     */
    private int showKeyInputTime = 10;//输入按键参数
    private ImageView vol_input_iv;// 声音输入静音图标
    private ImageView vol_output_iv;// 声音输出静音图标
    private int recordClicks = 0;// 录制按钮的点击次数
    private boolean isLocal = true;//判断是否是本地端
    private boolean isDir = true; //判断是控制方向还是速度
    private VerticalProgressBar vol_input_sb;// 滚动条，用来显示声音输入的大小
    private VerticalProgressBar vol_output_sb;// 滚动条，用来显示声音输出的大小
    private TextView vol_input_tv;// 显示声音输入的数值
    private TextView vol_output_tv;// 声音控制大小
    private boolean isMenuToConnect = false;//菜单跳转
    private boolean isControlFar = false;
    public boolean isInputMute, isOutputMute;
    private int click;
    private int i;
    private int mInt;
    /**
     * Seconds left before the volume layout hides; case 1810 counts it down.
     */
    private int time;

    private final MyHandler handler = new MyHandler(this);

    /**
     * Every case that calls msg.obj.toString() needs a non-null obj; only 0, 6, 7, 12, 13, 35, 36,
     * 38, 66, 67, 110, 1810 and 2210 ignore it.
     */
    private void doMsg(Message msg) {
        int n = msg.what;
        switch (n) {
            case 15:
                init(msg.obj.toString());
                break;

            case 0:
                isMenuToConnect = true;
                break;

            case 1:// 开始连线失败
                closeAlert();
                MyApp.toastUtil.popToast(msg.obj.toString());
                break;

            case 2:
                setControlMode();
                isGoneSel(null);
                connect_ok(msg.obj.toString());
                if (!PreferenceUtil.getBoolean("isMcu", false)) {
                    // Starts the 300 ms display poll only on non-MCU calls; it keeps rescheduling
                    // itself until the call list comes back empty.
                    handler.postDelayed(mRunnable, 300);
                    cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "is not MCU");
                }
                break;
            case 3:// 查询一下是否连接上了
                isGoneSel(null);
                getQuertCallList(msg.obj.toString());
                MixUtils.delSubtitle();
                // When the far-end indicator is up, the query reverts camera control to the local
                // camera.
                if (local_far_iv.getVisibility() == View.VISIBLE) {
                    local_far_iv.setVisibility(View.GONE);
                    isLocal = true;
                    cameraNearOrFar("local");
                }
                break;

            case 20:
                // "fail" unchecks both send options; any other result means the presentation
                // opened.
                if (msg.obj.toString().equals("fail")) {
                    tb_send_document.setChecked(false);
                    tb_send_video.setChecked(false);
                } else {
                    queryFlowState();
                    open_flow.setText(MyApp.getString("Presentation Close"));
                    cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "result..." + msg.obj.toString());
                }
                break;

            case 22:
                if (msg.obj.toString().equals("fail")) {
                    // On failure the document option stays checked; on success both send options
                    // are cleared.
                    tb_send_document.setChecked(true);
                } else {
                    tb_send_video.setChecked(false);
                    tb_send_document.setChecked(false);
                }
                break;

            case 23:
                msg.obj.toString().equals("fail");
                break;

            case 10:
                // "No Display" suppresses the dialog; any other text is shown.
                if ("No Display".equals(msg.obj.toString())) {
                    // 内容为 "No Display" 时不弹窗
                } else {
                    MixUtils.showDia(msg.obj.toString());
                }
                break;

            case 11:
                // obj must parse as a decimal integer or parseInt throws NumberFormatException.
                getPacketLoss(Integer.parseInt(msg.obj.toString()));
                break;

            case 12:
                closeAlert();
                getRequest1(XtHttpUtil.GET_LAYOUT1, "request");
                break;

            case 36:
                showSubtitleAnim();
                // Reschedules itself every 2 s; nothing in this handler stops it.
                handler.sendEmptyMessageDelayed(36, 2000);
                break;

            case 13:
                // Boxed Boolean is auto-unboxed by the if below; getBoolean supplies false when
                // the preference is missing.
                Boolean conn = PreferenceUtil.getBoolean("IS_CONNECTION", false);
                cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "doMsg: 13   " + conn);
                findViewById(R.id.call_menu_tip_ll).setVisibility(View.GONE);
                findViewById(R.id.control_vidicon_set_ll).setVisibility(View.GONE);
                if (conn) {
                    if (findViewById(R.id.call_menu_tip_ll).getVisibility() == View.GONE
                            && control_vidicon_set_ll.getVisibility() == View.GONE
                            && findViewById(R.id.call_menu_vidicon_ll).getVisibility() == View.GONE
                            && findViewById(R.id.set_menu_ll).getVisibility() == View.GONE
                    ) {
                        // The volume control is shown only when connected, no menu is open, the
                        // call is not MCU and the "show-left-volume-icon" preference is set.
                        if (!PreferenceUtil.getBoolean("isMcu", false)) {
                            if (PreferenceUtil.getBoolean("show-left-volume-icon",false)) {
                                findViewById(R.id.ll_volume_control).setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        findViewById(R.id.ll_volume_control).setVisibility(View.GONE);
                    }
                } else {
                    findViewById(R.id.ll_volume_control).setVisibility(View.GONE);
                }
                // mapBoo may lack the key, so it is checked for null before unboxing.
                if (UtilsList.mapBoo.get("isMute") != null && UtilsList.mapBoo.get("isMute")) {
                    if (findViewById(R.id.audio_input_ll).getVisibility() == View.GONE) {
                        findViewById(R.id.audio_input_ll).setVisibility(View.VISIBLE);
                    }
                    audio_input_iv.setVisibility(View.VISIBLE);
                    audio_output_iv.setVisibility(View.GONE);
                } else {
                    if (findViewById(R.id.audio_input_ll).getVisibility() == View.VISIBLE) {
                        findViewById(R.id.audio_input_ll).setVisibility(View.GONE);
                    }
                }
                break;

            case 110:
                tv_time.setText(DateFormat.getTimeFormat(this).format(Calendar.getInstance().getTime()));
                // Refreshes the clock every second for as long as the handler keeps receiving 110.
                handler.sendEmptyMessageDelayed(110, 1000);
                break;

            case 66:
                audio_output_iv.setBackgroundResource(R.mipmap.volume_mute);
                vol_output_iv.setBackgroundResource(R.mipmap.volume_mute);
                break;

            case 67:
                isInputMute = false;
                isOutputMute = false;
                AudioOutputQuery();
                break;

            case 6:
                UtilsList.mapBoo.put("isMute", true);
                audio_input_iv.setBackgroundResource(R.mipmap.mic_mute);
                vol_input_iv.setBackgroundResource(R.mipmap.mic_mute);
                break;

            case 5:
                audioOutput(msg);
                Log.d("CallConnectActivity", "doMsg: AudioOut");
                break;

            case 4:
                audioInput(msg);
                break;

            case 7:
                UtilsList.mapBoo.put("isMute", false);
                isInputMute = false;
                isOutputMute = false;
                getInputQuery();
                break;

            case 17:
                cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "doMsg 17 isDir==" + isDir + "\nmsg.obj.toString: ==" + msg.obj.toString());
                if (msg.obj.toString().equals("local")) {
                    isLocal = true;
                    isControlFar = false;
                    local_far_iv.setVisibility(View.GONE);
                    local_far_iv.setBackgroundResource(R.mipmap.local_icon);
                    // Returning to the local camera only switches to direct control when direction
                    // mode is active.
                    if (isDir) {
                        cameraControl("direct");
                    }
                } else if (msg.obj.toString().equals("farend")){
                    isGoneSel(null);
                    isLocal = false;
                    // Controlling the far end always forces direction mode.
                    isDir = true;
                    isControlFar = true;
                    local_far_iv.setVisibility(View.VISIBLE);
                    local_far_iv.setBackgroundResource(R.mipmap.far_icon);
                    cameraControl("indirect");
                }
                break;

            case 18:
                // parseBoolean gives true only for "true" in any case; any other text, such as
                // "yes", unlocks.
                if (Boolean.parseBoolean(msg.obj.toString())) {
                    UtilsList.mapBoo.put("isLock", true);
                    soft_lock_iv.setBackgroundResource(R.mipmap.close_lock);
                } else {
                    UtilsList.mapBoo.put("isLock", false);
                    soft_lock_iv.setBackgroundResource(R.mipmap.open_lock);
                }
                break;

            case 19:
                if (msg.obj.toString().equals("disable")) {
                    if (soft_lock_iv.getVisibility() == View.VISIBLE) {
                        soft_lock_iv.setVisibility(View.GONE);
                    }
                } else if (soft_lock_iv.getVisibility() == View.GONE) {
                    // Lock is not disabled but its icon is hidden, so the meeting state is queried
                    // again.
                    getIsMeet();
                }
                break;

            case 35:
                cameraControl("direct");
                break;

            case 2210:
                // Resets all click counters together.
                click = 0;
                mInt = 0;
                i = 0;
                recordClicks = 0;
                Log.e("CallConnectActivity", "doMsg:  2210");
                break;

            case 9:
                cameraControl("indirect");
                // The payload must be "id:text" and the split is at the first colon, so "7:Join?"
                // gives id "7" and text "Join?"; without a colon indexOf returns -1 and substring
                // throws StringIndexOutOfBoundsException.
                String id = msg.obj.toString().substring(0, msg.obj.toString().indexOf(":"));
                ChooseDialogTip(msg.obj.toString().substring(msg.obj.toString().indexOf(":") + 1), id);
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "id..." + id);
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "msg.obj.toString().substring..." + msg.obj.toString().substring(msg.obj.toString().indexOf(":") + 1));
                break;

            case 1810:// 倒计时结束后隐藏音量控制布局
                time--;
                // Each message takes one off time, so with time at 5 the volume layout hides on
                // the fifth message, about four seconds after the first.
                if (time > 0) {
                    handler.sendEmptyMessageDelayed(1810, 1000);
                } else {
                    if (findViewById(R.id.volume_control_ll).getVisibility() == View.VISIBLE) {
                        findViewById(R.id.volume_control_ll).setVisibility(View.GONE);
                        cameraControl("direct");
                        isDir = true;
                    }
                    if (UtilsList.mapBoo.get("isMute") != null && UtilsList.mapBoo.get("isMute")) {
                        if (findViewById(R.id.audio_input_ll).getVisibility() == View.GONE) {
                            findViewById(R.id.audio_input_ll).setVisibility(View.VISIBLE);
                        }
                        audio_input_iv.setVisibility(View.VISIBLE);
                        audio_output_iv.setVisibility(View.GONE);
                    } else {
                        if (findViewById(R.id.audio_input_ll).getVisibility() == View.VISIBLE) {
                            findViewById(R.id.audio_input_ll).setVisibility(View.GONE);
                        }
                    }
                }
                break;

            case 38:// 按键输入倒计时结束后隐藏
                showKeyInputTime--;
                // Same countdown as 1810: starting from 10 the key pad hides on the tenth message,
                // about nine seconds after the first.
                if (showKeyInputTime > 0) {
                    handler.sendEmptyMessageDelayed(38, 1000);
                } else {
                    key_number_ll.setVisibility(View.GONE);
                    key_number_input_ed.setText("");
                    setControlMode();
                    cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "doMsg   38");
                }
                break;
        }
    }

    /**
     * Shows the output level carried in msg.obj and picks the mute or unmute icon from it.
     */
    private void audioOutput(Message msg) {
        // obj must parse as a decimal integer or parseInt throws NumberFormatException; 0 shows
        // the mute icon, and the same number drives the text and the progress bar.
        if (Integer.parseInt(msg.obj.toString()) == 0) {
            vol_output_iv.setBackgroundResource(R.mipmap.volume_mute);
            audio_output_iv.setBackgroundResource(R.mipmap.volume_mute);
        } else {
            audio_output_iv.setBackgroundResource(R.mipmap.volume_unmute);
            vol_output_iv.setBackgroundResource(R.mipmap.volume_unmute);
        }
        vol_output_tv.setText(msg.obj.toString());
        vol_output_sb.setProgress(Integer.parseInt(msg.obj.toString()));
    }

    /**
     * Shows the input level carried in msg.obj; the mute icon wins when the level is 0 or the
     * isMute flag is set.
     */
    private void audioInput(Message msg) {
        if (Integer.parseInt(msg.obj.toString()) == 0) {
            audio_input_iv.setBackgroundResource(R.mipmap.mic_mute);
            vol_input_iv.setBackgroundResource(R.mipmap.mic_mute);
        } else {
            // A non-zero level still shows the mute icon while the isMute flag is set; case 6 sets
            // that flag and case 7 clears it.
            if (UtilsList.mapBoo.get("isMute") != null && UtilsList.mapBoo.get("isMute")) {
                vol_input_iv.setBackgroundResource(R.mipmap.mic_mute);
                audio_input_iv.setBackgroundResource(R.mipmap.mic_mute);
            } else {
                UtilsList.mapBoo.put("isMute", false);
                vol_input_iv.setBackgroundResource(R.mipmap.mic_unmute);
                audio_input_iv.setBackgroundResource(R.mipmap.mic_unmute);
            }
        }
        vol_input_tv.setText(msg.obj.toString());
        vol_input_sb.setProgress(Integer.parseInt(msg.obj.toString()));
    }

    /**
     * Marks the call connected, shows the call menu and audio input layout, and schedules case 13
     * in five seconds.
     */
    private void connect_ok(String msg) {
        // Set on connect and cleared at hang-up in getQuertCallList.
        UtilsList.mapBoo.put("crySec", true);
        closeAlert();
        if (MyApp.toastUtil.isRemove()) {
            MyApp.toastUtil.hideToast();
        }
        // "No Display" suppresses the toast; any other text shows for 1000 ms.
        if ("No Display".equals(msg)) {
            // 内容为 "No Display" 时不提示
        } else {
            MixUtils.showToast(msg, 1000);
        }
        if (findViewById(R.id.call_menu_tip_ll).getVisibility() == View.GONE) {
            findViewById(R.id.call_menu_tip_ll).setVisibility(View.VISIBLE);
        }
        if (findViewById(R.id.audio_input_ll).getVisibility() == View.GONE) {
            findViewById(R.id.audio_input_ll).setVisibility(View.VISIBLE);
        }
        // Five seconds after connecting, case 13 collapses the call menu tip and decides whether
        // the volume control appears.
        handler.sendEmptyMessageDelayed(13, 5000);
        crySecQuery();
    }

    /**
     * Polls the dynamic display every 300 ms once started.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            getDynamicDisplay();
            // Reposting from inside run keeps the poll going indefinitely; only
            // removeCallbacks(mRunnable) stops it.
            handler.postDelayed(this, 300);
        }
    };

    /**
     * Fetches the input mute state into isInputMute.
     */
    private void getInStatus() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_AUDIOIN, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject arg0) {
                // Only responses for which getJSONString gives "0" are acted on; other responses
                // and network errors leave isInputMute unchanged.
                if (XTHttpJSON.getJSONString(arg0.toString()).equals("0")) {
                    try {
                        Log.d("CallConnectActivity", "getStatusIn: " + arg0);
                        if (arg0.getJSONObject("v").getBoolean("mute-in")) {
                            Log.d("CallConnectActivity", "mute-in: " + true);
                            isInputMute = true;
                        } else {
                            Log.d("CallConnectActivity", "mute-in: " + false);
                            isInputMute = false;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {

            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * Fetches the output mute state into isOutputMute.
     */
    private void getOutStatus() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_AUDIOOUT, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject arg0) {
                // Only responses for which getJSONString gives "0" are acted on; other responses
                // and network errors leave isOutputMute unchanged.
                if (XTHttpJSON.getJSONString(arg0.toString()).equals("0")) {
                    try {
                        Log.d("CallConnectActivity", "getStatusOut: " + arg0);
                        if (arg0.getJSONObject("v").getBoolean("mute-out")) {
                            Log.d("CallConnectActivity", "mute-out: " + true);
                            isOutputMute = true;
                        } else {
                            Log.d("CallConnectActivity", "mute-out: " + false);
                            isOutputMute =false;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {

            }
        });
        MyApp.get().getRequest().add(request);
    }

    private String mString;

    /**
     * Fetches which camera is under control and updates the local/far indicator and control mode
     * to match.
     */
    private void getCameraMode() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_FECC, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject arg0) {
                if (XTHttpJSON.getJSONString(arg0.toString()).equals("0")) {
                    try {
                        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "getCameraMode: " + arg0);
                        JSONArray jsonArray = arg0.getJSONArray("v");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            mString = jsonObject.getString("v");
                        }
                        if (mString.equals("local")) {
                            isLocal = true;
                            isControlFar = false;
                            local_far_iv.setVisibility(View.GONE);
                            local_far_iv.setBackgroundResource(R.mipmap.local_icon);
                            if (isDir) {
                                cameraControl("direct");
                            }
                        } else if (mString.equals("farend")){
                            isLocal = false;
                            isDir = true;
                            isControlFar = true;
                            local_far_iv.setVisibility(View.VISIBLE);
                            local_far_iv.setBackgroundResource(R.mipmap.far_icon);
                            cameraControl("indirect");
                        }
                        cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", mString);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {

            }
        });
        MyApp.get().getRequest().add(request);
    }

    // 查询CallList的接口调用
    private void getQuertCallList(final String msg) {
        final JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_CALLLIST, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject arg0) {
                if (XTHttpJSON.getJSONString(arg0.toString()).equals("0")) {
                    try {
                        JSONArray array = arg0.getJSONArray("v");
                        closeAlert();
                        // A non-empty call list means the call is still up; an empty one is
                        // treated as a hang-up, which stops the poll, clears the connection flags,
                        // hides the lock icon and returns to the main screen after one second.
                        if (array.length() > 0) {
                            cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "array.length() > 0");
                            // 表示连接成功
                            if ("No Display".equals(msg)) {
                                // 内容为 "No Display" 时不弹窗
                            } else {
                                MixUtils.showDia(msg);
                            }
                            // Case 13 reads this flag to decide whether the volume control may be
                            // shown.
                            PreferenceUtil.commitBoolean("IS_CONNECTION", true);
                            handler.sendEmptyMessageDelayed(13, 5000);
                        } else {
                            // 表示已经断开连接
                            if (mRunnable != null) {
                                handler.removeCallbacks(mRunnable);
                            }
                            PreferenceUtil.commitBoolean("IS_CONNECTION", false);
                            UtilsList.mapBoo.put("crySec", false);
                            if (soft_lock_iv != null) {
                                soft_lock_iv.setVisibility(View.GONE);
                            }
                            if ("No Display".equals(msg)) {
                                // 内容为 "No Display" 时不弹窗
                            } else {
                                MixUtils.showDia(msg);
                            }
                            // new Handler() binds to the looper of the thread running this
                            // callback, so BackMain runs on that thread one second later.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    BackMain();
                                    cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "run  BackMain()");
                                }
                            }, 1000);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {

            }
        });
        MyApp.get().getRequest().add(request);
    }
}
