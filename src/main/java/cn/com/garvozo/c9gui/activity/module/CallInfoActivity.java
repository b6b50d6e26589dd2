/*
 * Shows live send and receive statistics for the calls in progress and keeps them refreshed.
 * onCreate binds the value cells, registers for call event broadcasts and fetches the call list.
 * That response stores the calls in bList, shows the first one and requests its statistics. Each
 * statistics response writes key and value pairs into the matching cells and queues handler
 * message 1, which requests the call at the shared index i again, so the up and down buttons only
 * move i and the next poll shows the chosen call. A call set up or cleared refetches the list, an
 * empty list opens the menu, and a statistics status of "1" shows a dialog and finishes the
 * activity.
 */
package cn.com.garvozo.c9gui.activity.module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MenuActivity;
import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseActivity;
import cn.com.garvozo.c9gui.bean.HangUpInfoBean;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CallInfoActivity extends BaseActivity {
    private static final String TAG = "CallInfoActivity";
    /**
     * Value cells, one sending and one receiving cell per statistic, bound in initView and written
     * only by initUI; call_info_getname holds the name of the call being shown.
     */
    private TextView crypto_secured_send, crypto_secured_receiver,call_info_getname,
            call_bandwidth_send, call_bandwidth_receiver, audio_pro_send,
            audio_pro_receiver, audio_speed_send, audio_speed_receiver, main_video_bandwidth_send,
            main_video_bandwidth_receiver, main_video_speed_send, main_video_speed_receiver,
            main_video_pro_send, main_video_pro_receiver, main_video_ratio_send,
            main_video_ratio_receiver, main_video_frame_send, main_video_frame_receiver,
            flow_bandwidth_send, flow_bandwidth_receiver, flow_speed_send, flow_speed_receiver,
            flow_pro_send, flow_pro_receiver, flow_ratio_send, flow_ratio_receiver,flow_frame_send,
            flow_frame_receiver,shake_send,shake_receiver,packet_loss_send,packet_loss_receiver;

    /**
     * Buttons that step through the calls; init shows them only when the list holds more than one
     * call.
     */
    private Button mUp, mDown;
    /**
     * Calls from the latest successful call list response, in response order; the field i indexes
     * into it.
     */
    private List<HangUpInfoBean> bList;

    /**
     * Receives the call event broadcasts registered in receiveAdDownload; the payload must arrive
     * as a JSON string under the extra key "jsonObject", which initParse inspects. It is
     * registered without a handler, so onReceive runs on the main thread alongside the views it
     * ends up touching.
     */
    BroadcastReceiver mAdDownLoadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            String str = extras.getString("jsonObject");
            initParse(str);
        }
    };
    /**
     * Created on the main thread as a field, so its messages run there; what 1 polls the selected
     * call again and what 3 closes the activity, both dispatched by doMsg.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            doMsg(msg);
        }
    };
    /**
     * Entries of the latest successful statistics response, refilled in place on each success.
     */
    private List<JSONObject> mList;
    /**
     * Index into bList of the call shown; init resets it to 0, the buttons wrap it around the
     * ends, and getMsg reads it on each poll.
     */
    private int i = 0;
    /**
     * Set in onDestroy so that requests still in flight do not queue another poll after the
     * handler was purged.
     */
    private boolean mDestroyed = false;

    /**
     * Fills the fixed row and column labels by passing English keys to MyApp.getString; the label
     * views are looked up locally and not kept, since only their text is set once. The terminal
     * name label gets a trailing colon.
     */
    private void initText() {
        TextView call_info_name = (TextView) findViewById(R.id.call_info_name);
        TextView call_info_send = (TextView) findViewById(R.id.call_info_send);
        TextView call_info_receiver = (TextView) findViewById(R.id.call_info_receiver);
        TextView crypto_secured_send_tv = (TextView) findViewById(R.id.crypto_secured_send_tv);
        TextView call_bandwidth_send_tv = (TextView) findViewById(R.id.call_bandwidth_send_tv);
        TextView audio_pro_send_tv = (TextView) findViewById(R.id.audio_pro_send_tv);
        TextView audio_speed_send_tv = (TextView) findViewById(R.id.audio_speed_send_tv);
        TextView main_video_bandwidth_send_tv =
                (TextView) findViewById(R.id.main_video_bandwidth_send_tv);
        TextView main_video_speed_send_tv =
                (TextView) findViewById(R.id.main_video_speed_send_tv);
        TextView main_video_pro_send_tv =
                (TextView) findViewById(R.id.main_video_pro_send_tv);
        TextView main_video_ratio_send_tv =
                (TextView) findViewById(R.id.main_video_ratio_send_tv);
        TextView main_video_frame_send_tv =
                (TextView) findViewById(R.id.main_video_frame_send_tv);
        TextView flow_bandwidth_send_tv =
                (TextView) findViewById(R.id.flow_bandwidth_send_tv);
        TextView flow_speed_send_tv = (TextView) findViewById(R.id.flow_speed_send_tv);
        TextView flow_pro_send_tv = (TextView) findViewById(R.id.flow_pro_send_tv);
        TextView flow_ratio_send_tv = (TextView) findViewById(R.id.flow_ratio_send_tv);
        TextView flow_frame_send_tv = (TextView) findViewById(R.id.flow_frame_send_tv);
        TextView shake_send_tv = (TextView) findViewById(R.id.shake_send_tv);
        TextView packet_loss_send_tv = (TextView) findViewById(R.id.packet_loss_send_tv);
        crypto_secured_send_tv.setText(MyApp.getString("Crypto secured"));
        call_bandwidth_send_tv.setText(MyApp.getString("Call Bandwidth"));
        audio_pro_send_tv.setText(MyApp.getString("Audio Protocol"));
        audio_speed_send_tv.setText(MyApp.getString("Audio Rate"));
        main_video_bandwidth_send_tv.setText(MyApp.getString("Primary Video Bandwidth"));
        main_video_speed_send_tv.setText(MyApp.getString("Primary Video Rate"));
        main_video_pro_send_tv.setText(MyApp.getString("Primary Video Protocol"));
        main_video_ratio_send_tv.setText(MyApp.getString("Primary Video Resolution"));
        main_video_frame_send_tv.setText(MyApp.getString("Primary Video Frame Rate"));
        flow_bandwidth_send_tv.setText(MyApp.getString("Presentation Bandwidth"));
        flow_speed_send_tv.setText(MyApp.getString("Presentation Rate"));
        flow_pro_send_tv.setText(MyApp.getString("Presentation Protocol"));
        flow_ratio_send_tv.setText(MyApp.getString("Presentation Resolution"));
        flow_frame_send_tv.setText(MyApp.getString("Presentation Frame Rate"));
        shake_send_tv.setText(MyApp.getString("Jitter"));
        packet_loss_send_tv.setText(MyApp.getString("Lost Packets"));
        call_info_name.setText(MyApp.getString("Terminal Name")+":");
        call_info_send.setText(MyApp.getString("Send"));
        call_info_receiver.setText(MyApp.getString("Receive"));
    }

    /**
     * Writes one statistics entry to its cell: the key under "k" picks the cell and the text under
     * "v" fills it. A key not listed leaves every cell unchanged, and a missing "k" or "v" throws,
     * is printed and skips only this entry, because the catch is inside this method.
     */
    private void initUI(JSONObject jsonObject) {
        try {
            String k = jsonObject.getString("k");
            switch (k) {
                case "transmitted-media-is-crypto-secured":
                    crypto_secured_send
                            .setText(jsonObject.getString("v"));
                    break;
                case "received-media-is-crypto-secured":
                    crypto_secured_receiver
                            .setText(jsonObject.getString("v"));
                    break;
                case "transmitted-callbiteRate":
                    call_bandwidth_send.setText(jsonObject.getString("v"));
                    break;
                case "received-callbiteRate":
                    call_bandwidth_receiver.setText(jsonObject.getString("v"));
                    break;
                case "transmitted-audio-codec":
                    audio_pro_send.setText(jsonObject.getString("v"));
                    break;
                case "received-audio-codec":
                    audio_pro_receiver.setText(jsonObject.getString("v"));
                    break;
                case "transmitted-audio-bandwidth":
                    audio_speed_send.setText(jsonObject.getString("v"));
                    break;
                case "received-audio-bandwidth":
                    audio_speed_receiver.setText(jsonObject.getString("v"));
                    break;
                case "transmitted-video-callbiteRate":
                    main_video_bandwidth_send.setText(jsonObject.getString("v"));
                    break;
                case "received-video-callbiteRate":
                    main_video_bandwidth_receiver.setText(jsonObject.getString("v"));
                    break;
                case "transmitted-video-bandwidth":
                    main_video_speed_send.setText(jsonObject.getString("v"));
                    break;
                case "received-video-bandwidth":
                    main_video_speed_receiver.setText(jsonObject.getString("v"));
                    break;
                case "transmitted-video-codec":
                    // Only the primary video codec values pass through MyApp.getString before
                    // display; the audio and presentation codecs are shown as received.
                    main_video_pro_send.setText(MyApp.getString(jsonObject.getString("v")));
                    break;
                case "received-video-codec":
                    main_video_pro_receiver.setText(MyApp.getString(jsonObject.getString("v")));
                    break;
                case "transmitted-video-resolution":
                    main_video_ratio_send.setText(jsonObject.getString("v"));
                    break;
                case "received-video-resolution":
                    main_video_ratio_receiver.setText(jsonObject.getString("v"));
                    break;
                case "transmitted-fps":
                    main_video_frame_send.setText(jsonObject.getString("v"));
                    break;
                case "received-fps":
                    main_video_frame_receiver.setText(jsonObject.getString("v"));
                    break;
                case "transmitted-assi-callbiteRate":
                    flow_bandwidth_send.setText(jsonObject.getString("v"));
                    break;
                case "received-assi-callbiteRate":
                    flow_bandwidth_receiver.setText(jsonObject.getString("v"));
                    break;
                case "transmitted-assi-video-bandwidth":
                    flow_speed_send.setText(jsonObject.getString("v"));
                    break;
                case "received-assi-video-bandwidth":
                    flow_speed_receiver.setText(jsonObject.getString("v"));
                    break;
                case "transmitted-assi-video-codec":
                    flow_pro_send.setText(jsonObject.getString("v"));
                    break;
                case "received-assi-video-codec":
                    flow_pro_receiver.setText(jsonObject.getString("v"));
                    break;
                case "transmitted-assi-video-resolution":
                    flow_ratio_send.setText(jsonObject.getString("v"));
                    break;
                case "received-assi-video-resolution":
                    flow_ratio_receiver.setText(jsonObject.getString("v"));
                    break;
                case "transmitted-assi-fps":
                    flow_frame_send.setText(jsonObject.getString("v"));
                    break;
                case "received-assi-fps":
                    flow_frame_receiver.setText(jsonObject.getString("v"));
                    break;
                case "transmitted-jitter":
                    shake_send.setText(jsonObject.getString("v"));
                    break;
                case "received-jitter":
                    shake_receiver.setText(jsonObject.getString("v"));
                    break;
                // The remote loss count goes to the send column and the local count to the receive
                // column.
                case "remote-lost-packets":
                    packet_loss_send.setText(jsonObject.getString("v"));
                    break;
                case "lost-packets":
                    packet_loss_receiver.setText(jsonObject.getString("v"));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Binds the views before any request so the responses, which write to mUp, mDown and the value
     * cells, find them set; the receiver is registered before the list is first requested.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_info_layout);
        initView();
        receiveAdDownload();
        getCallList();

    }

    /**
     * Binds every value cell and both buttons, then fills the fixed labels through initText.
     */
    protected void initView() {
        mUp = (Button) findViewById(R.id.call_info_up_btn);
        mDown = (Button) findViewById(R.id.call_info_down_btn);
        crypto_secured_send = (TextView) findViewById(R.id.crypto_secured_send);
        crypto_secured_receiver = (TextView) findViewById(R.id.crypto_secured_receiver);
        call_info_getname = (TextView) findViewById(R.id.call_info_getname);
        call_bandwidth_send = (TextView) findViewById(R.id.call_bandwidth_send);
        call_bandwidth_receiver = (TextView) findViewById(R.id.call_bandwidth_receiver);
        audio_pro_send = (TextView) findViewById(R.id.audio_pro_send);
        audio_pro_receiver = (TextView) findViewById(R.id.audio_pro_receiver);
        audio_speed_send = (TextView) findViewById(R.id.audio_speed_send);
        audio_speed_receiver = (TextView) findViewById(R.id.audio_speed_receiver);
        main_video_bandwidth_send = (TextView) findViewById(R.id.main_video_bandwidth_send);
        main_video_bandwidth_receiver =
                (TextView) findViewById(R.id.main_video_bandwidth_receiver);
        main_video_speed_send = (TextView) findViewById(R.id.main_video_speed_send);
        main_video_speed_receiver = (TextView) findViewById(R.id.main_video_speed_receiver);
        main_video_pro_send = (TextView) findViewById(R.id.main_video_pro_send);
        main_video_pro_receiver = (TextView) findViewById(R.id.main_video_pro_receiver);
        main_video_ratio_send = (TextView) findViewById(R.id.main_video_ratio_send);
        main_video_ratio_receiver =
                (TextView) findViewById(R.id.main_video_ratio_receiver);
        main_video_frame_send = (TextView) findViewById(R.id.main_video_frame_send);
        main_video_frame_receiver =
                (TextView) findViewById(R.id.main_video_frame_receiver);
        flow_bandwidth_send = (TextView) findViewById(R.id.flow_bandwidth_send);
        flow_bandwidth_receiver = (TextView) findViewById(R.id.flow_bandwidth_receiver);
        flow_speed_send = (TextView) findViewById(R.id.flow_speed_send);
        flow_speed_receiver = (TextView) findViewById(R.id.flow_speed_receiver);
        flow_pro_send = (TextView) findViewById(R.id.flow_pro_send);
        flow_pro_receiver = (TextView) findViewById(R.id.flow_pro_receiver);
        flow_ratio_send = (TextView) findViewById(R.id.flow_ratio_send);
        flow_ratio_receiver = (TextView) findViewById(R.id.flow_ratio_receiver);
        flow_frame_send = (TextView) findViewById(R.id.flow_frame_send);
        flow_frame_receiver = (TextView) findViewById(R.id.flow_frame_receiver);
        shake_send = (TextView) findViewById(R.id.shake_send);
        shake_receiver = (TextView) findViewById(R.id.shake_receiver);
        packet_loss_send = (TextView) findViewById(R.id.packet_loss_send);
        packet_loss_receiver = (TextView) findViewById(R.id.packet_loss_receiver);
        initText();
        // 上下翻页按钮获得焦点
        mUp.requestFocus();
        // Consumes left and right on this button, for both key down and key up, so focus cannot
        // move sideways off it; every other key returns false and keeps its default handling.
        mUp.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT
                        || keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    return true;
                }
                return false;
            }
        });
        // Same rule for the down button.
        mDown.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT
                        || keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Posts a handler message whose what picks the branch in doMsg and whose obj carries the given
     * string; doMsg reads only what.
     */
    private void sendMsg(int index, String time) {
        Message msg = new Message();
        msg.what = index;
        msg.obj = time;
        handler.sendMessage(msg);
    }

    // 获取会话列表
    private void getCallList() {
        // Requests the list of calls with GET; a success goes to init, while a failure is dropped
        // with no retry, so the screen keeps its last state until a call event broadcast
        // refetches.
        JsonObjectRequest callListRequest = new JsonObjectRequest(Request.Method.GET,
                XtHttpUtil.GET_CALLLIST, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                init(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        MyApp.get().getRequest().add(callListRequest);
    }

    // 会话列表获取成功
    private void init(JSONObject response) {
        // Acts only when XTHttpJSON.getJSONString reports "0" for the response; any other status
        // leaves the screen and the poll untouched.
        if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
            try {
                JSONArray array = response.getJSONArray("v");
                // With no call left the menu is opened and nothing else is set up; this activity
                // itself is not finished here.
                if (array.length() == 0) {
                    startActivity(new Intent(CallInfoActivity.this, MenuActivity.class));
                    return;
                }
                // The same list object is cleared and refilled rather than replaced, so click
                // listeners that captured it see the current calls.
                if (bList != null) {
                    bList.clear();
                } else {
                    bList = new ArrayList<>();
                }
                // This loop counter shadows the field i; the field is reset separately below.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    HangUpInfoBean hangUpInfoBean = new HangUpInfoBean();
                    hangUpInfoBean.setId(jsonObject.getString("id"));
                    hangUpInfoBean.setName(jsonObject.getString("name"));
                    bList.add(hangUpInfoBean);
                }
                // Example: one call hides both buttons, two or more show them.
                if (bList.size() > 1) {
                    mUp.setVisibility(View.VISIBLE);
                    mDown.setVisibility(View.VISIBLE);
                } else {
                    mUp.setVisibility(View.GONE);
                    mDown.setVisibility(View.GONE);
                }
                // Reads the first entry from the raw array, the same one stored as bList.get(0).
                JSONObject jsonObject = array.getJSONObject(0);
                call_info_getname.setText(jsonObject.getString("name"));
                // Resetting to 0 keeps getMsg in range when the list shrinks: with i at 2 and a
                // new list of one call, bList.get(2) would throw.
                i = 0;
                // Starts the statistics request for the first call; its response begins the two
                // second poll.
                getRequest(bList.get(i).getId());
                // Installs new click listeners on each list refresh, replacing the previous ones.
                initData(bList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Dispatches handler messages: 1 fetches statistics for the call at i, 3 closes the activity;
     * any other what is ignored.
     */
    private void doMsg(Message msg) {
        switch (msg.what) {
            case 1:
                getMsg();
                break;
            case 3:
                finish();
                break;
        }
    }

    /**
     * Reads i when the poll fires, so a button press takes effect here: the name changes at once
     * and the statistics when this request returns.
     */
    private void getMsg() {
        String id = bList.get(i).getId();
        String name = bList.get(i).getName();
        call_info_getname.setText(name);
        getRequest(id);
    }

    /**
     * Button clicks only move the shared index, wrapping at both ends; no request is sent here.
     * Example with three calls: up from 0 gives -1, wrapped to 2; down from 2 gives 3, wrapped to
     * 0. The new call appears when the next poll fires.
     */
    private void initData(final List<HangUpInfoBean> bList) {
        mUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                i--;
                if (i < 0) {
                    i = bList.size() - 1;
                }
            }
        });

        mDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                i++;
                if (i >= bList.size()) {
                    i = 0;
                }
            }
        });
    }

    // 获取通话信息
    private void getRequest(String callId) {
        // Posts the call id, in the body built by XTHttpJSON.hangup, to the call info address;
        // success goes to initData. A failure is retried through message 1, which rereads i, so
        // the retry targets whichever call is selected by then.
        JSONObject hangup = XTHttpJSON.hangup(callId);
        JsonObjectRequest infoRequest = new JsonObjectRequest(Request.Method.POST,
                XtHttpUtil.GET_CALLINFO, hangup, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                initData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Skips the retry once the activity is destroyed, since removeCallbacksAndMessages
                // cannot remove a message queued afterwards.
                if (!mDestroyed) {
                    handler.sendEmptyMessageDelayed(1, 2000);
                }
            }
        });
        MyApp.get().getRequest().add(infoRequest);
    }

    // 获取到通话信息成功
    private void initData(JSONObject response) {
        // Handles a statistics response: status "0" refreshes the cells and continues the poll,
        // status "1" ends the screen, and any other status does neither.
        if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
            // If reading "v" or one of its elements throws, the remaining entries are skipped and
            // no poll is queued.
            try {
                JSONArray array = response.getJSONArray("v");
                // Refilled in place, in the order of the response array.
                if (mList != null) {
                    mList.clear();
                } else {
                    mList = new ArrayList<>();
                }
                // Each entry updates its cell before being kept; this loop counter shadows the
                // field i.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    initUI(jsonObject);
                    mList.add(jsonObject);
                }
                // Each successful info response schedules exactly one follow-up poll two seconds
                // later. The chain runs response, message 1, getMsg, getRequest, response again. A
                // failed request also retries two seconds later. A status other than "0" schedules
                // nothing, so polling stops until getCallList runs again. Nothing is scheduled once
                // the activity is destroyed.
                if (!mDestroyed) {
                    handler.sendEmptyMessageDelayed(1, 2000);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (XTHttpJSON.getJSONString(response.toString()).equals("1")) {
            // Status "1": a dialog is shown and message 3 is queued, so finish runs after this
            // response handler returns rather than inside it.
            MixUtils.showDia(MyApp.getString("Call disconnected"));
            handler.sendEmptyMessage(3);
        }
    }

    /**
     * Consumes the raw key codes 165 and 233 so they get no default handling; back calls
     * MixUtils.cameraControl with "direct" and then falls through to the default back handling in
     * super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case 165:
            case 233:
                return true;
            case KeyEvent.KEYCODE_BACK:
                MixUtils.cameraControl("direct");
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reads the event name under "e" and the service under "service"; a cleared or established
     * call from CallCore refetches the list, which may show, switch or leave the screen. Other
     * events are ignored, and a missing key throws and is printed.
     */
    private void initParse(String data) {
        try {
            JSONObject object = new JSONObject(data);
            if (object.getString("e").equals("cleared_call")
                    && object.getString("service").equals("CallCore")) {
                getCallList();
            } else if (object.getString("e").equals("established_call")
                    && object.getString("service").equals("CallCore")) {
                getCallList();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the receiver for two broadcast actions; it is called once from onCreate and undone
     * once in onDestroy.
     */
    private void receiveAdDownload() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.com.garvozo.c9gui.call");
        filter.addAction("com.garvozo.webservice.Event");
        registerReceiver(mAdDownLoadReceiver, filter);
    }

    /**
     * Marks the activity destroyed and drops every pending message, since a null token matches all
     * callbacks and messages, so no queued poll or finish runs afterwards; the receiver is removed
     * to match receiveAdDownload.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDestroyed = true;
        handler.removeCallbacksAndMessages(null);
        unregisterReceiver(mAdDownLoadReceiver);
    }
}
