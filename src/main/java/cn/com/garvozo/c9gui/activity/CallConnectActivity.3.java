package cn.com.garvozo.c9gui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseActivity;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.common.callrequest.GetCalledRequest;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CallConnectActivity extends BaseActivity implements View.OnFocusChangeListener, View.OnClickListener {

    private AlertDialog downloadDialog;
    private int i;
    private LinearLayout ll_volume_control;
    private RadioButton main_video_left_rg, main_video_right_rg;
    private Button open_flow;
    private PopupWindow popupWindow;
    private AlertDialog powerDialog;
    private Button preview_flow;
    private CheckBox recorded_near_tb;
    private CheckBox recorded_remote_tb;
    private CheckBox start_rtmp_tb;
    private CheckBox tb_doubleFlow;
    private TextView center_tv;
    private final CallConnectActivity.MyHandler handler = new CallConnectActivity.MyHandler(this);
    private boolean isTip = false;
    private boolean isAudioOuts = false;
    private boolean isReceive = true;
    private boolean isEvent = false;
    private boolean isUSBEvent = false;
    private boolean isRTMPEvent = false;
    private ImageView soft_lock_iv;
    private LinearLayout ll_date;

    /* 获取正在会议状态 */
    private void getIsMeet() {
        // The GET response holds the current call list under "v". Its length alone decides the
        // meeting state, the lock icon and IS_CONNECTION.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(JsonRequest.Method.GET, XtHttpUtil.GET_CALLLIST, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The response is handled only when XTHttpJSON.getJSONString yields "0". Any other
                // result is ignored without a log.
                if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                    JSONArray array;
                    try {
                        array = response.getJSONArray("v");
                        // The length is compared as a string. "0" means an empty call list, which
                        // counts as not in a meeting.
                        String result = array.length() + "";
                        if (result.equals("0")) {//不在会议中
                            soft_lock_iv.setVisibility(View.GONE);
                            PreferenceUtil.commitBoolean("IS_CONNECTION", false);
                            ll_date.setVisibility(View.GONE);
                            handler.removeMessages(110);

                        } else {//已经在会议中
                            soft_lock_iv.setVisibility(View.VISIBLE);
                            handler.sendEmptyMessage(110);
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
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", error.toString());
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /* 获取Input输入和Output输出音量 */
    private void getDynamicDisplay() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(JsonRequest.Method.GET, XtHttpUtil.GET_DYNAMIC_DISPLAY_VOLUME, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Both volumes are applied only when getJSONString yields "0". A missing
                // "volume-out" throws after the input volume has already been applied.
                if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                    try {
                        JSONObject jsonObject = response.getJSONObject("v");
                        getInVolume(jsonObject.getInt("volume-in"));
                        getOutVolume(jsonObject.getInt("volume-out"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", error.toString());
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /* 关闭所有弹窗 */
    private void closeAlert() {
        // Only popupWindow and downloadDialog are closed. powerDialog is dismissed separately,
        // when an established_call event arrives.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
    }

    private void ChooseDialogTip(String tip, final String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(CallConnectActivity.this);
        View view = LayoutInflater.from(CallConnectActivity.this).inflate(R.layout.default_set_dialog, null);
        TextView show = (TextView) view.findViewById(R.id.show_tip);
        Button Waiting_yes = (Button) view.findViewById(R.id.default_yes);
        Waiting_yes.setText(MyApp.getString("Answer"));
        Button Waiting_no = (Button) view.findViewById(R.id.default_no);
        Waiting_no.setText(MyApp.getString("Reject"));
        show.setText(tip);
        final GetCalledRequest request = new GetCalledRequest(CallConnectActivity.this);
        Waiting_yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listeners dismiss whatever downloadDialog holds at click time. That is the
                // dialog built by the most recent ChooseDialogTip call.
                downloadDialog.dismiss();
                cameraControl("direct");
                timeRun();
                request.CallAnswer(true, id);
                // IS_CONNECTION is committed on the click itself. It does not wait for the
                // established_call event, which sets it again.
                PreferenceUtil.commitBoolean("IS_CONNECTION", true);
            }
        });

        Waiting_no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cameraControl("direct");
                downloadDialog.dismiss();
                timeRun();
                request.CallReject(id);
                PreferenceUtil.commitBoolean("IS_CONNECTION", false);
            }
        });

        builder.setView(view);
        downloadDialog = builder.create();
        // Back presses are consumed, so the back key cannot close the dialog. It is left through
        // Answer or Reject.
        downloadDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else
                    return false; // 默认返回 false
            }
        });
        downloadDialog.show();
    }

    /* 拿到当前输入源列表和当前输入源 */
    private void getInputQuery() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(JsonRequest.Method.GET, XtHttpUtil.GET_AUDIIN, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("CallConnectActivity", XtHttpUtil.GET_AUDIIN);
                //解析，得出当前输入源以及输入源列表
                initAudioInputUI(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /*主视频源*/
    private void init(String setting) {
        // The setting must contain ':'. Without one, lastIndexOf gives -1 and substring throws.
        // The split is at the last colon: "open:transmit" gives key "open" and value "transmit".
        String key = setting.substring(0, setting.lastIndexOf(":"));
        String value = setting.substring(setting.lastIndexOf(":") + 1);
        if (key.equals("close") && value.equals("none")) {
            //无内容
        } else if (key.equals("close") && value.equals("transmit")) {
            //接收中
        } else if (key.equals("open") && value.equals("transmit")) {
            //发送中
            open_flow.setText(MyApp.getString("Presentation Close"));
        }
    }

    /**
     * 解析事件消息
     */
    private void initParse(String msg) {
        // Every check below sits in this one try block. A JSONException anywhere (a missing key, a
        // wrong type, an empty array) skips all later checks for this message.
        try {
            JSONObject jsonObject = new JSONObject(msg);
            // This is cleared for every parsed message, before any event type is matched.
            isReceive = false;
            /*呼叫中*/
            if (jsonObject.getString("e").equals("setup_call_calling")
                    && jsonObject.getString("service").equals("CallCore")) {
                JSONObject jobV = jsonObject.getJSONObject("v");
                String uri = jobV.getString("remote_uri");
                String ss = MyApp.getString("Calling to ") + "(" + uri + ")";
                sendMsg(1, ss);
            }
            /*来电提示框*/
            if (jsonObject.getString("e").equals("setup_call_called")
                    && jsonObject.getString("service").equals("CallCore")) {
                JSONObject jobV = jsonObject.getJSONObject("v");
                String id = jobV.getString("id");
                String remote_uri = jobV.getString("remote_party_name");
                String uri = jobV.getString("remote_uri");
                // The id comes first, followed by a colon. The rest may hold more colons, for
                // example "7:Incoming call from Alice(sip:7@host)".
                String callout_status = id + ":" + MyApp.getString("Incoming call from ") + remote_uri + "(" + uri + ")";
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "callout_status..." + callout_status);
                sendMsg(9, callout_status);
            }
            /*建立呼叫*/
            if (jsonObject.getString("e").equals("established_call")
                    && jsonObject.getString("service").equals("CallCore")) {
                Log.e("CallConnectActivity", "initParse: 呼叫建立");
                /* 开始会议 */
                PreferenceUtil.commitBoolean("IS_CONNECTION", true);
                if (powerDialog != null && powerDialog.isShowing()) {
                    powerDialog.dismiss();
                }
                handler.sendEmptyMessage(110);
                getDTMFRequest();
                String msgs = MyApp.getString("Call established");
                JSONObject jobV = jsonObject.getJSONObject("v");
                // This local isTip hides the field of the same name within this block.
                boolean isTip = jobV.getBoolean("enable_call_reminder");
                Log.d("CallConnectActivity", "enable_call_reminder: " + isTip);
                if (isTip) {
                    sendMsg(2, msgs);
                } else {
                    sendMsg(2, "No Display");
                }
                getIsTime();
            }
            /* 主动呼叫失败 */
            if (jsonObject.getString("e").equals("missed_call")
                    && jsonObject.getString("service").equals("CallCore")) {
                cameraControl("direct");
                closeAlert();
                JSONObject jobV = jsonObject.getJSONObject("v");
                // This local isTip hides the field of the same name within this block.
                boolean isTip = jobV.getBoolean("enable_call_reminder");
                Log.d("CallConnectActivity", "enable_call_reminder: " + isTip);
                // Returning here also skips hiding ll_date and removing message 110 further down.
                if (!isTip) {
                    sendMsg(10, "No Display");
                    return;
                }

                // "reason" is preferred over "end_reason". Either value is used as a lookup key
                // for MyApp.getString, not shown directly.
                if (jobV.has("reason")) {
                    String ss = MyApp.getString(jobV.getString("reason"));
                    getQuertCallList(ss);
                } else if (jobV.has("end_reason")) {
                    String ss = MyApp.getString(jobV.getString("end_reason"));
                    getQuertCallList(ss);
                } else {
                    getQuertCallList(MyApp.getString("Call disconnected"));
                }
                ll_date.setVisibility(View.GONE);

                handler.removeMessages(110);
            }
            /*呼叫挂断*/
            if (jsonObject.getString("e").equals("cleared_call")
                    && jsonObject.getString("service").equals("CallCore")) {
                Log.e("CallConnectActivity", "initParse: 呼叫挂断");
                // The check reads the field, since the local isTip is declared further down. A
                // second cleared_call within 2000 ms of the first is dropped, and the delayed
                // runnable reopens the gate.
                if (isTip) {
                    return;
                }
                isTip = true;
                cameraControl("direct");
                closeAlert();
                // A no-argument Handler binds to the calling thread's Looper, so initParse must
                // run on a thread that has one.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isTip = false;
                    }
                }, 2000);
                JSONObject jobV = jsonObject.getJSONObject("v");
                // This local hides the isTip field for the rest of the block. The field keeps the
                // value true set above until the delayed reset runs.
                boolean isTip = jobV.getBoolean("enable_call_reminder");
                Log.d("CallConnectActivity", "enable_call_reminder: " + isTip);
                // Returning here also skips removing message 110 and hiding ll_date.
                if (!isTip) {
                    sendMsg(3, "No Display");
                    return;
                }
                handler.removeMessages(110);
                ll_date.setVisibility(View.GONE);
                // "reason" is required here. Without it the JSONException ends the parse after the
                // camera and alerts are already reset.
                sendMsg(3, MyApp.getString(jobV.getString("reason")));
            }
            //显示音量图标
            if (jsonObject.getString("e").equals("Status")
                    && jsonObject.getString("service").equals("ShowLeftVolumeIcon")) {
                JSONObject obj = jsonObject.getJSONObject("v");
                PreferenceUtil.commitBoolean("show-left-volume-icon", obj.getBoolean("ShowLeftVolumeIcon"));
                if (!obj.getBoolean("ShowLeftVolumeIcon")) {
                    // The view is looked up again by id here rather than through the
                    // ll_volume_control field.
                    if (findViewById(R.id.ll_volume_control).getVisibility() == View.VISIBLE) {
                        findViewById(R.id.ll_volume_control).setVisibility(View.GONE);
                    }
                }
            }

            // The "remote" event is matched on "e" alone. The integer rate is sent as a string.
            if (jsonObject.getString("e").equals("remote")) {
                JSONObject jobV = jsonObject.getJSONObject("v");
                sendMsg(11, jobV.getInt("rate") + "");
            }
            //输入
            if (jsonObject.getString("e").equals("AudioIn")) {
                // Only the first element of "v" is used. An empty array throws and ends the parse.
                JSONObject jobV = jsonObject.getJSONArray("v").getJSONObject(0);
                Log.d("CallConnectActivity", "initParse: 输入" + jobV.getInt("v"));
                sendMsg(4, jobV.getInt("v") + "");
                PreferenceUtil.commitInt("InPut", jobV.getInt("v"));
            }
            //输出
            if (jsonObject.getString("e").equals("AudioOut")) {
                JSONObject jobV = jsonObject.getJSONArray("v").getJSONObject(0);
                Log.d("CallConnectActivity", "initParse: 输出" + jobV.getInt("v"));
                // isAudioOuts is set by an AudioOut MuteOn event. The next AudioOut level event
                // sends MUTE_AUDIOUT once and then clears the flag.
                if (isAudioOuts) {
                    AudioRequest(XtHttpUtil.MUTE_AUDIOUT);
                    isAudioOuts = false;
                }
                sendMsg(5, jobV.getInt("v") + "");
                PreferenceUtil.commitInt("OutPut", jobV.getInt("v"));
            }
            //输入音量
            if (jsonObject.getString("e").equals("Value")) {
                if (jsonObject.getString("service").equals("VolumeIn")) {
                    JSONObject jobV = jsonObject.getJSONObject("v");
                    sendMsg(4, jobV.getInt("volume") + "");
                } else if (jsonObject.getString("service").equals("VolumeOut")) {
                    JSONObject jobV = jsonObject.getJSONObject("v");
                    sendMsg(5, jobV.getInt("volume") + "");
                }
            }
            /*输入源静音或者非静音状态*/
            if (jsonObject.getString("e").equals("MuteOn")
                    && jsonObject.getString("service").equals("AudioIn")) {
                sendMsg(6, "");
                Log.d("CallConnectActivity", "initParse: AudioIn MuteOn");
            }
            if (jsonObject.getString("e").equals("MuteOff")
                    && jsonObject.getString("service").equals("AudioIn")) {
                sendMsg(7, "");
                Log.d("CallConnectActivity", "initParse: AudioIn MuteOFF");
            }
            /*输出源静音或者非静音状态*/
            if (jsonObject.getString("e").equals("MuteOn")
                    && jsonObject.getString("service").equals("AudioOut")) {
                sendMsg(66, "");
                isAudioOuts = true;
                Log.d("CallConnectActivity", "initParse: AudioOut MuteOn");
            }
            if (jsonObject.getString("e").equals("MuteOff")
                    && jsonObject.getString("service").equals("AudioOut")) {
                sendMsg(67, "");
                isAudioOuts = false;
                Log.d("CallConnectActivity", "initParse: AudioOut MuteOFF");
            }
            /*双流状态*/
            if (jsonObject.getString("e").equals("PreviewStatus")) {
                JSONObject jobV = jsonObject.getJSONObject("v");
                if (jobV.getBoolean("enabled")) {
                    tb_doubleFlow.setChecked(true);
                    preview_flow.setText(MyApp.getString("Close Preview"));
                } else {
                    tb_doubleFlow.setChecked(false);
                    preview_flow.setText(MyApp.getString("Open preview"));
                }
                sendMsg(14, jobV.getBoolean("enabled") + "");
            }
            //主视频源
            if (jsonObject.getString("e").equals("Status")) {
                JSONObject obj = jsonObject.getJSONObject("v");
                if (obj.has("status") && obj.has("role")) {
                    sendMsg(15, obj.getString("status") + ":" + obj.getString("role"));
                }
            }
            /* 开启双流(本地) */
            if (jsonObject.getString("e").equals("Open")
                    && jsonObject.getString("service").equals("Presentation")) {
                JSONObject jobV = jsonObject.getJSONObject("v");
                // With a role, only "local" results are forwarded. Without a role, the result is
                // forwarded as is.
                if (jobV.has("role")) {
                    if (jobV.getString("role").equals("local")) {
                        sendMsg(20, jobV.getString("result"));
                    }
                } else {
                    sendMsg(20, jobV.getString("result"));
                }
            }
            /* 停止双流(本地) */
            if (jsonObject.getString("e").equals("Close")
                    && jsonObject.getString("service").equals("Presentation")) {
                JSONObject jobV = jsonObject.getJSONObject("v");
                // With a role, only "local" sends 22 and resets the button text. Without a role,
                // 23 is sent and the text is left alone.
                if (jobV.has("role")) {
                    if (jobV.getString("role").equals("local")) {
                        sendMsg(22, jobV.getString("result"));
                        Log.e("CallConnectActivity", "initParse: 22--1");
                        open_flow.setText(MyApp.getString("Presentation Open"));
                    }
                } else {
                    sendMsg(23, jobV.getString("result"));
                    Log.e("CallConnectActivity", "initParse: 22--3");
                }
            }
            /* 开始双流（远端） */
            if (jsonObject.getString("e").equals("Status")
                    && jsonObject.getString("service").equals("Presentation")) {
                JSONObject jobV = jsonObject.getJSONObject("v");
                if (jobV.has("role")) {
                    jobV.getString("role").equals("receive");
                }
            }
            //摄像头控制
            if (jsonObject.getString("e").equals("Status")
                    && jsonObject.getString("service").equals("CameraControl")) {
                JSONObject jobV = jsonObject.getJSONObject("v");
                sendMsg(17, jobV.getString("status"));
            }
            //加密解密
            if (jsonObject.getString("e").equals("Status")) {
                if (jsonObject.getString("service").equals("CryptoSecurity")) {
                    JSONObject jobV = jsonObject.getJSONObject("v");
                    sendMsg(18, jobV.getBoolean("encrypted") + "");
                }
                if (jsonObject.getString("service").equals("ShowCryptoicon")) {
                    JSONObject jobV = jsonObject.getJSONObject("v");
                    sendMsg(19, jobV.getString("ShowCryptoicon"));
                }
            }
            /*录播状态*/
            if (jsonObject.getString("e").equals("Status")) {
                // Every Status event reaches this line, whatever its service. Each one must carry
                // "v" as an object, or the JSONException ends the parse here.
                JSONObject jobV = jsonObject.getJSONObject("v");
                if (jsonObject.getString("service").equals("RemoteRecord")) {
                    isEvent = true;
                    // When an error is present, REMOTE_RECORD is cleared only if status is "stop".
                    // Any other status leaves the stored flag and the checkbox as they are.
                    if (jobV.has("error")) {
                        if (jobV.getString("status").equals("stop")) {
                            recorded_remote_tb.setChecked(false);
                            PreferenceUtil.commitBoolean("REMOTE_RECORD", false);
                        }
                    } else {
                        if (jobV.getString("status").equals("start")) {
                            recorded_remote_tb.setChecked(true);
                            PreferenceUtil.commitBoolean("REMOTE_RECORD", true);
                        } else if (jobV.getString("status").equals("stop")) {
                            recorded_remote_tb.setChecked(false);
                            PreferenceUtil.commitBoolean("REMOTE_RECORD", false);
                        }
                    }
                } else if (jsonObject.getString("service").equals("NearRecord")) {
                    isUSBEvent = true;
                    if (jobV.has("error")) {
                        if (jobV.getString("status").equals("stop")) {
                            recorded_near_tb.setChecked(false);
                        }
                        // Unlike the remote branch, an error clears USB_RECORD whatever the status
                        // is. Only the checkbox depends on "stop".
                        PreferenceUtil.commitBoolean("USB_RECORD", false);
                    } else {
                        if (jobV.getString("status").equals("start")) {
                            recorded_near_tb.setChecked(true);
                            PreferenceUtil.commitBoolean("USB_RECORD", true);

                        } else if (jobV.getString("status").equals("stop")) {
                            recorded_near_tb.setChecked(false);
                            PreferenceUtil.commitBoolean("USB_RECORD", false);
                        }
                    }

                } else if (jsonObject.getString("service").equals("RtmpPushFlow")) {
                    isRTMPEvent = true;
                    if (jobV.getString("status").equals("start")) {
                        start_rtmp_tb.setChecked(true);
                        PreferenceUtil.commitBoolean("RTMP_RECORD", true);
                    } else if (jobV.getString("status").equals("stop")) {
                        start_rtmp_tb.setChecked(false);
                        PreferenceUtil.commitBoolean("RTMP_RECORD", false);
                    }
                }
            }
            //本地录播时，需要关闭推流和远端录播
            if (jsonObject.getString("e").equals("tips")
                    && jsonObject.getString("service").equals("Rtmp")) {
                JSONObject jobV = jsonObject.getJSONObject("v");
                // Only this exact tip text unchecks the RTMP and remote-record boxes. Other tips
                // are ignored.
                if (jobV.getString("tips").equals("USB record has been start")) {
                    start_rtmp_tb.setChecked(false);
                    recorded_remote_tb.setChecked(false);
                }
            }
            /* 会议室强制录像事件 */
            if (jsonObject.getString("e").equals("Force2Record")
                    && jsonObject.getString("service").equals("Calls")) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("v");
                // The Force2Record value is used as a lookup key for MyApp.getString before it is
                // shown.
                String msgTip = MyApp.getString(jsonObject1.getString("Force2Record"));
                MixUtils.showDia(msgTip);
            }

            //收到短信
            if (jsonObject.getString("e").equals("received")
                    && jsonObject.getString("service").equals("sms")) {
                JSONObject jobV = jsonObject.getJSONObject("v");
                // The sizes map as 30 to px50, 50 to px70 and 70 to px90. Any other value keeps
                // the px50 default.
                float textsize = getResources().getDimension(R.dimen.px50);
                //30 50 70
                if (jobV.getInt("textsize") == 30) {
                    textsize = getResources().getDimension(R.dimen.px50);
                } else if (jobV.getInt("textsize") == 50) {
                    textsize = getResources().getDimension(R.dimen.px70);
                } else if (jobV.getInt("textsize") == 70) {
                    textsize = getResources().getDimension(R.dimen.px90);
                }
                getShowMsg(textsize, jobV.getString("text"), MixUtils.getIntColor(jobV.getString("bgcolor")), MixUtils.getIntColor(jobV.getString("textcolor")));
            }

            //Banner
            if (jsonObject.getString("e").equals("received")
                    && jsonObject.getString("service").equals("banner")) {
                JSONObject jobV = jsonObject.getJSONObject("v");
                Log.d("CallConnectActivity", "Banner:========" + jobV);
                // The sizes map as 30 to px50, 50 to px70 and 70 to px90. Any other value keeps
                // the px50 default.
                float textsize = getResources().getDimension(R.dimen.px50);
                //30 50 70
                if (jobV.getInt("textsize") == 30) {
                    textsize = getResources().getDimension(R.dimen.px50);
                } else if (jobV.getInt("textsize") == 50) {
                    textsize = getResources().getDimension(R.dimen.px70);
                } else if (jobV.getInt("textsize") == 70) {
                    textsize = getResources().getDimension(R.dimen.px90);
                }
                // The banner is stored under four keys: textsize, bgcolor, textcolor and text. The
                // banner stop event removes the same four keys.
                PreferenceUtil.commitFloat("textsize", textsize);
                getShowCenter(textsize, jobV.getString("text"), MixUtils.getIntColor(jobV.getString("bgcolor")), MixUtils.getIntColor(jobV.getString("textcolor")));
                //记录
                PreferenceUtil.commitInt("bgcolor", MixUtils.getIntColor(jobV.getString("bgcolor")));
                PreferenceUtil.commitInt("textcolor", MixUtils.getIntColor(jobV.getString("textcolor")));
                PreferenceUtil.commitString("text", jobV.getString("text"));
            }
            // banner关闭
            if (jsonObject.getString("e").equals("stop")
                    && jsonObject.getString("service").equals("banner")) {
                // center_tv may be null here, so the null check comes before hiding it.
                if (center_tv != null && center_tv.getVisibility() == View.VISIBLE) {
                    center_tv.setVisibility(View.GONE);
                }
                PreferenceUtil.removeKey("textsize");
                PreferenceUtil.removeKey("bgcolor");
                PreferenceUtil.removeKey("textcolor");
                PreferenceUtil.removeKey("text");
            }

            //收到广播，更改主视频源
            if (jsonObject.getString("e").equals("channel_main")
                    && jsonObject.getString("service").equals("channel_main")) {
                JSONObject jobV = jsonObject.getJSONObject("v");
                // Only source_camera and source_hdmi change the selection. Other values are
                // ignored.
                if (jobV.getString("channel_main").equals("source_camera")) {
                    main_video_left_rg.setChecked(true);
                    main_video_left_rg.requestFocus();
                } else if (jobV.getString("channel_main").equals("source_hdmi")) {
                    main_video_right_rg.setChecked(true);
                    main_video_right_rg.requestFocus();
                }
            }
            //设置会议室时间戳
            if (jsonObject.getString("e").equals("VideoOut")
                    && jsonObject.getString("service").equals("SettingsChanged")) {
                JSONArray array = jsonObject.getJSONArray("v");
                // This loop index hides the field i.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    // Only the display-time-on-conference entry changes ll_date. Other settings in
                    // the array are skipped.
                    if (object.getString("k").equals("display-time-on-conference")) {
                        boolean value = object.getBoolean("v");
                        ll_date.setVisibility(value ? View.VISIBLE : View.GONE);
                    }
                }
            }
        } catch (JSONException e) {
            cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", e.toString());
        }
    }
}
