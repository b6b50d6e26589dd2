/*
 * Shows live call statistics for the terminals in the current call and keeps them fresh by
 * polling. initView binds the views, registers a receiver for call events and fetches the call
 * list, and init turns that list into bList and starts a call-info request for entry 0. Each
 * call-info reply or error schedules message 1 two seconds later, and getMsg turns that into the
 * next request for bList at index i, so the up and down buttons only move i. A cleared call, an
 * established CallCore call or a call-info status of "1" reloads the call list and restarts this
 * chain.
 */
package cn.com.garvozo.c9gui.fragment.diagnose;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.bean.HangUpInfoBean;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能： 呼叫信息
 */
public class CallInfoFragment extends BaseFragment {
    /**
     * Tags the call-list request, so it can be cancelled apart from call-info requests, which are
     * tagged with the fragment itself. It is also the log tag.
     */
    private static final String TAG = "CallInfoFragment";
    /**
     * Both buttons are shown only when the call list holds more than one terminal.
     */
    private Button mUp;
    private Button mDown;
    /**
     * Holds the statistics rows; it is hidden whenever is_meet_tv is shown.
     */
    private LinearLayout call_info_ll;
    private RecyclerView mCallinfoRv;
    /**
     * Holds the raw key/value entries of the latest successful call-info reply; it is created on
     * the first reply and cleared on each later one.
     */
    private List<JSONObject> mList;
    private TextView ter_name;
    /**
     * Shown in place of call_info_ll when no call is established; its child tv_name carries the
     * message.
     */
    private View is_meet_tv;
    // 加密安全
    private TextView crypto_secured_send;
    private TextView crypto_secured_receiver;
    // 呼叫带宽
    private TextView call_bandwidth_send;
    private TextView call_bandwidth_receiver;
    // 音频协议
    private TextView audio_pro_send;
    private TextView audio_pro_receiver;
    // 音频速率
    private TextView audio_speed_send;
    private TextView audio_speed_receiver;
    // 主视频带宽
    private TextView main_video_bandwidth_send;
    private TextView main_video_bandwidth_receiver;
    // 主视频速率
    private TextView main_video_speed_send;
    private TextView main_video_speed_receiver;
    // 主视频协议
    private TextView main_video_pro_send;
    private TextView main_video_pro_receiver;
    // 主视频分辨率
    private TextView main_video_ratio_send;
    private TextView main_video_ratio_receiver;
    // 主视频帧率
    private TextView main_video_frame_send;
    private TextView main_video_frame_receiver;
    // 流程带宽
    private TextView flow_bandwidth_send;
    private TextView flow_bandwidth_receiver;
    // 流程速率
    private TextView flow_speed_send;
    private TextView flow_speed_receiver;
    // 流程协议
    private TextView flow_pro_send;
    private TextView flow_pro_receiver;
    // 流程分辨率
    private TextView flow_ratio_send;
    private TextView flow_ratio_receiver;
    // 流程帧率
    private TextView flow_frame_send;
    private TextView flow_frame_receiver;
    // 抖动
    private TextView shake_send;
    private TextView shake_receiver;
    // 丢包
    private TextView packet_loss_send;
    private TextView packet_loss_receiver;
    // 主线程消息处理
    private Handler handler = new Handler() {
        // Every poll tick (what 1) and list reload (what 3) passes through here, so the view
        // updates they trigger run on this handler's thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            doMsg(msg);
        }
    };
    // 接收呼叫事件广播
    BroadcastReceiver mAdDownLoadReceiver = new BroadcastReceiver() {
        // Handles both actions registered in receiveAdDownload; it expects the event JSON as the
        // string extra "jsonObject" and logs it after initParse has acted on it.
        @Override
        public void onReceive(Context context, Intent intent) {
            String json = intent.getExtras().getString("jsonObject");
            initParse(json);
            Log.d(TAG, json);
        }
    };

    @Override
    public void initData() {
    }

    /**
     * All value views must be bound before getCallListRequest runs, because its reply and the
     * polling that follows write into them. The receiver registered here is unregistered in
     * onDestroy.
     */
    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.call_info_fragment, null);
        mUp = view.findViewById(R.id.call_info_up_btn);
        mDown = view.findViewById(R.id.call_info_down_btn);
        call_info_ll = view.findViewById(R.id.call_info_ll);
        mCallinfoRv = view.findViewById(R.id.call_info_rv);
        TextView tv_tip = view.findViewById(R.id.tv_tip);
        ter_name = view.findViewById(R.id.ter_name);
        TextView call_info_getname = view.findViewById(R.id.call_info_getname);
        TextView ter_send = view.findViewById(R.id.ter_send);
        TextView ter_receive = view.findViewById(R.id.ter_receive);
        is_meet_tv = view.findViewById(R.id.is_meet_tv);
        // Labels are localized through MyApp.getString, keyed by English strings.
        call_info_getname.setText(MyApp.getString("Terminal Name") + ":");
        ter_send.setText(MyApp.getString("Send"));
        ter_receive.setText(MyApp.getString("Receive"));
        tv_tip.setText(MyApp.getString("Call information"));
        crypto_secured_send = view.findViewById(R.id.crypto_secured_send);
        crypto_secured_receiver = view.findViewById(R.id.crypto_secured_receiver);
        call_bandwidth_send = view.findViewById(R.id.call_bandwidth_send);
        call_bandwidth_receiver = view.findViewById(R.id.call_bandwidth_receiver);
        audio_pro_send = view.findViewById(R.id.audio_pro_send);
        audio_pro_receiver = view.findViewById(R.id.audio_pro_receiver);
        audio_speed_send = view.findViewById(R.id.audio_speed_send);
        audio_speed_receiver = view.findViewById(R.id.audio_speed_receiver);
        main_video_bandwidth_send = view.findViewById(R.id.main_video_bandwidth_send);
        main_video_bandwidth_receiver = view.findViewById(R.id.main_video_bandwidth_receiver);
        main_video_speed_send = view.findViewById(R.id.main_video_speed_send);
        main_video_speed_receiver = view.findViewById(R.id.main_video_speed_receiver);
        main_video_pro_send = view.findViewById(R.id.main_video_pro_send);
        main_video_pro_receiver = view.findViewById(R.id.main_video_pro_receiver);
        main_video_ratio_send = view.findViewById(R.id.main_video_ratio_send);
        main_video_ratio_receiver = view.findViewById(R.id.main_video_ratio_receiver);
        main_video_frame_send = view.findViewById(R.id.main_video_frame_send);
        main_video_frame_receiver = view.findViewById(R.id.main_video_frame_receiver);
        flow_bandwidth_send = view.findViewById(R.id.flow_bandwidth_send);
        flow_bandwidth_receiver = view.findViewById(R.id.flow_bandwidth_receiver);
        flow_speed_send = view.findViewById(R.id.flow_speed_send);
        flow_speed_receiver = view.findViewById(R.id.flow_speed_receiver);
        flow_pro_send = view.findViewById(R.id.flow_pro_send);
        flow_pro_receiver = view.findViewById(R.id.flow_pro_receiver);
        flow_ratio_send = view.findViewById(R.id.flow_ratio_send);
        flow_ratio_receiver = view.findViewById(R.id.flow_ratio_receiver);
        flow_frame_send = view.findViewById(R.id.flow_frame_send);
        flow_frame_receiver = view.findViewById(R.id.flow_frame_receiver);
        shake_send = view.findViewById(R.id.shake_send);
        shake_receiver = view.findViewById(R.id.shake_receiver);
        packet_loss_send = view.findViewById(R.id.packet_loss_send);
        packet_loss_receiver = view.findViewById(R.id.packet_loss_receiver);
        initText(view);
        // 注册接收消息广播
        receiveAdDownload();
        // This request starts the whole refresh chain; without it nothing is shown until a call
        // event arrives.
        getCallListRequest();
        return view;
    }

    /**
     * 初始化标签文字
     */
    private void initText(View view) {
        // Only the label column is filled in here; the value views keep whatever text initUI last
        // wrote.
        TextView crypto_secured_send_tv = view.findViewById(R.id.crypto_secured_send_tv);
        TextView call_bandwidth_send_tv = view.findViewById(R.id.call_bandwidth_send_tv);
        TextView audio_pro_send_tv = view.findViewById(R.id.audio_pro_send_tv);
        TextView audio_speed_send_tv = view.findViewById(R.id.audio_speed_send_tv);
        TextView main_video_bandwidth_send_tv = view.findViewById(R.id.main_video_bandwidth_send_tv);
        TextView main_video_speed_send_tv = view.findViewById(R.id.main_video_speed_send_tv);
        TextView main_video_pro_send_tv = view.findViewById(R.id.main_video_pro_send_tv);
        TextView main_video_ratio_send_tv = view.findViewById(R.id.main_video_ratio_send_tv);
        TextView main_video_frame_send_tv = view.findViewById(R.id.main_video_frame_send_tv);
        TextView flow_bandwidth_send_tv = view.findViewById(R.id.flow_bandwidth_send_tv);
        TextView flow_speed_send_tv = view.findViewById(R.id.flow_speed_send_tv);
        TextView flow_pro_send_tv = view.findViewById(R.id.flow_pro_send_tv);
        TextView flow_ratio_send_tv = view.findViewById(R.id.flow_ratio_send_tv);
        TextView flow_frame_send_tv = view.findViewById(R.id.flow_frame_send_tv);
        TextView shake_send_tv = view.findViewById(R.id.shake_send_tv);
        TextView packet_loss_send_tv = view.findViewById(R.id.packet_loss_send_tv);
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
    }

    /**
     * 主页面对消息的处理
     *
     * @param msg
     */
    private void doMsg(Message msg) {
        // What 1 is the two-second poll tick scheduled by initData or by the call-info error
        // handler. What 3 comes from a cleared-call event or a call-info status of "1" and reloads
        // the list. Any other code is ignored.
        switch (msg.what) {
            case 1:
                // 处理逻辑
                getMsg();
                break;
            case 3:
                //通话结束时
                getCallListRequest();
                break;
        }
    }

    /**
     * 注册接收消息广播
     */
    private void receiveAdDownload() {
        // 定义一个IntentFilter对象来过滤接收消息
        IntentFilter mIntentFilter = new IntentFilter();
        // 为IntentFilter对象增加接收的消息
        mIntentFilter.addAction("cn.com.garvozo.c9gui.call");
        // Both actions go to the same receiver, and initParse decides from the payload's e field
        // what to do, so events with any other e value change nothing.
        mIntentFilter.addAction("com.garvozo.webservice.Event");
        // 注册广播
        getActivity().registerReceiver(mAdDownLoadReceiver, mIntentFilter);
    }

    /**
     * 发送消息到主线程，用来处理界面信息
     *
     * @param what key值
     * @param obj  对应的数据
     */
    private void sendMsg(int what, String obj) {
        // initParse uses this for what 3, passing the localized clear reason in obj; doMsg
        // dispatches on what.
        Message msg = new Message();
        msg.what = what;
        msg.obj = obj;
        handler.sendMessage(msg);
    }

    /**
     * 解析消息数据 内容
     *
     * @param msg 数据内容
     */
    private void initParse(String msg) {
        // Example: {"e":"cleared_call","v":{"reason":...}} posts what 3 through the handler, while
        // {"e":"established_call","service":"CallCore"} reloads the list directly. A missing e, v,
        // reason or service key throws JSONException, which is printed, and the event is dropped.
        JSONObject jsonO = null;
        try {
            jsonO = new JSONObject(msg);
            if (jsonO.getString("e").equals("cleared_call")) {
                JSONObject js_v = jsonO.getJSONObject("v");
                sendMsg(3, MyApp.getString(js_v.getString("reason")));
            } else if (jsonO.getString("e").equals("established_call")) {
                if (jsonO.getString("service").equals("CallCore")) {
                    getCallListRequest();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops everything that could touch the views after destruction: the receiver, pending handler
     * messages, the call-list request (tag TAG) and any call-info request (tag this).
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销广播
        getActivity().unregisterReceiver(mAdDownLoadReceiver);
        // Passing null removes every pending message and callback, so queued poll ticks and
        // reloads go as well.
        handler.removeCallbacksAndMessages(null);
        MyApp.get().getRequest().cancelAll(TAG);
        MyApp.get().getRequest().cancelAll(this);
    }

    /**
     * Runs on each poll tick and reads bList at i again, so a button press between ticks switches
     * which terminal is fetched. It needs i to be a valid index: init starts polling only after
     * filling bList and setting i to 0, and the buttons keep i between 0 and size minus 1.
     */
    private void getMsg() {
        String idd = bList.get(i).getId();
        String namee = bList.get(i).getName();
        ter_name.setText(namee);
        getRequest(idd);
    }

    /**
     * GETs the list of terminals in the call and hands the reply to init. The error listener is
     * empty, so a failed fetch leaves the display as it is and starts no polling.
     */
    public void getCallListRequest() {
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET,
                XtHttpUtil.GET_CALLLIST, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());
                        init(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // Tagged with TAG rather than this, so init's cancelAll(this) for call-info requests
        // leaves a list request alone.
        jsonRequest.setTag(TAG);
        RequestQueue mQueue = MyApp.get().getRequest();
        mQueue.add(jsonRequest);
    }

    /**
     * Handles a call-info reply. Status "0" means v is an array of {k, v} entries: each is shown
     * through initUI and kept in mList, then the next tick is scheduled. Status "1" shows a
     * disconnect dialog and posts what 3. Any other status schedules nothing, so no further tick
     * comes from this reply.
     */
    private void initData(JSONObject response) {
        String json = XTHttpJSON.getJSONString(response.toString());
        if (json.equals("0")) {
            try {
                JSONArray jsonArray = response.getJSONArray("v");
                if (mList != null) {
                    mList.clear();
                } else {
                    mList = new ArrayList<>();
                }
                for (int a = 0; a < jsonArray.length(); a++) {
                    //循环遍历
                    JSONObject jsonObject = jsonArray.getJSONObject(a);
                    initUI(jsonObject);
                    mList.add(jsonObject);
                }
                // Scheduled only after the whole array is parsed. If getJSONArray or getJSONObject
                // throws, the catch skips this line and the polling chain gets no next tick from
                // this reply.
                handler.sendEmptyMessageDelayed(1, 2000);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (json.equals("1")) {
            MixUtils.showDia(MyApp.getString("Call disconnected"));
            // Goes through the handler to getCallListRequest; if the reloaded list is empty or
            // reports status "1", init shows the not-established panel.
            handler.sendEmptyMessage(3);
        }
    }

    /**
     * Sends one statistic to its view by its key k: transmitted keys fill the send column and
     * received keys fill the receive column. Unknown keys are ignored. A missing v throws and is
     * caught here, so the caller's loop goes on to the next entry.
     */
    private void initUI(JSONObject response) {
        try {
            switch (response.getString("k")) {
                // 加密安全
                case "transmitted-media-is-crypto-secured":
                    crypto_secured_send.setText(response.getString("v"));
                    break;
                case "received-media-is-crypto-secured":
                    crypto_secured_receiver.setText(response.getString("v"));
                    break;
                // 呼叫带宽
                case "transmitted-callbiteRate":
                    call_bandwidth_send.setText(response.getString("v"));
                    break;
                case "received-callbiteRate":
                    call_bandwidth_receiver.setText(response.getString("v"));
                    break;
                // 音频协议
                case "transmitted-audio-codec":
                    audio_pro_send.setText(response.getString("v"));
                    break;
                case "received-audio-codec":
                    audio_pro_receiver.setText(response.getString("v"));
                    break;
                // 音频速率
                case "transmitted-audio-bandwidth":
                    audio_speed_send.setText(response.getString("v"));
                    break;
                case "received-audio-bandwidth":
                    audio_speed_receiver.setText(response.getString("v"));
                    break;
                // 主视频带宽
                case "transmitted-video-callbiteRate":
                    main_video_bandwidth_send.setText(response.getString("v"));
                    break;
                case "received-video-callbiteRate":
                    main_video_bandwidth_receiver.setText(response.getString("v"));
                    break;
                // 主视频速率
                case "transmitted-video-bandwidth":
                    main_video_speed_send.setText(response.getString("v"));
                    break;
                case "received-video-bandwidth":
                    main_video_speed_receiver.setText(response.getString("v"));
                    break;
                // 主视频协议
                case "transmitted-video-codec":
                    // Only the main video codec values pass through MyApp.getString for
                    // localization; all other values are shown exactly as received.
                    main_video_pro_send.setText(MyApp.getString(response.getString("v")));
                    break;
                case "received-video-codec":
                    main_video_pro_receiver.setText(MyApp.getString(response.getString("v")));
                    break;
                // 主视频分辨率
                case "transmitted-video-resolution":
                    main_video_ratio_send.setText(response.getString("v"));
                    break;
                case "received-video-resolution":
                    main_video_ratio_receiver.setText(response.getString("v"));
                    break;
                // 主视频帧率
                case "transmitted-fps":
                    main_video_frame_send.setText(response.getString("v"));
                    break;
                case "received-fps":
                    main_video_frame_receiver.setText(response.getString("v"));
                    break;
                // 流程带宽
                case "transmitted-assi-callbiteRate":
                    flow_bandwidth_send.setText(response.getString("v"));
                    break;
                case "received-assi-callbiteRate":
                    flow_bandwidth_receiver.setText(response.getString("v"));
                    break;
                // 流程速率
                case "transmitted-assi-video-bandwidth":
                    flow_speed_send.setText(response.getString("v"));
                    break;
                case "received-assi-video-bandwidth":
                    flow_speed_receiver.setText(response.getString("v"));
                    break;
                // 流程协议
                case "transmitted-assi-video-codec":
                    flow_pro_send.setText(response.getString("v"));
                    break;
                case "received-assi-video-codec":
                    flow_pro_receiver.setText(response.getString("v"));
                    break;
                // 流程分辨率
                case "transmitted-assi-video-resolution":
                    flow_ratio_send.setText(response.getString("v"));
                    break;
                case "received-assi-video-resolution":
                    flow_ratio_receiver.setText(response.getString("v"));
                    break;
                // 流程帧率
                case "transmitted-assi-fps":
                    flow_frame_send.setText(response.getString("v"));
                    break;
                case "received-assi-fps":
                    flow_frame_receiver.setText(response.getString("v"));
                    break;
                // 抖动
                case "transmitted-jitter":
                    shake_send.setText(response.getString("v"));
                    break;
                case "received-jitter":
                    shake_receiver.setText(response.getString("v"));
                    break;
                // 丢包
                case "remote-lost-packets":
                    packet_loss_send.setText(response.getString("v"));
                    break;
                case "lost-packets":
                    packet_loss_receiver.setText(response.getString("v"));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the call-list reply. Status "0" with an empty array, or status "1", shows the
     * not-established panel instead of the statistics. A non-empty array rebuilds bList from each
     * entry's id and name and restarts polling on the first terminal. Any other status changes
     * nothing.
     */
    private void init(JSONObject response) {
        String json = XTHttpJSON.getJSONString(response.toString());
        if (json.equals("0")) {
            try {
                JSONArray jsonArray = response.getJSONArray("v");
                if (jsonArray.length() == 0) {
                    call_info_ll.setVisibility(View.GONE);
                    is_meet_tv.setVisibility(View.VISIBLE);
                    ((TextView) is_meet_tv.findViewById(R.id.tv_name)).setText(MyApp.getString("The meeting was not established"));
                } else {
                    // Cleared before it is refilled, so repeated reloads do not append duplicate
                    // terminals.
                    if (bList != null) {
                        bList.clear();
                    }
                    call_info_ll.setVisibility(View.VISIBLE);
                    is_meet_tv.setVisibility(View.GONE);
                    for (int a = 0; a < jsonArray.length(); a++) {
                        //循环遍历
                        JSONObject jsonObject = jsonArray.getJSONObject(a);
                        HangUpInfoBean hangUpInfoBean = new HangUpInfoBean();
                        hangUpInfoBean.setId(jsonObject.getString("id"));
                        hangUpInfoBean.setName(jsonObject.getString("name"));
                        bList.add(hangUpInfoBean);
                    }
                    // Example: one terminal hides both buttons; two or more show them so the user
                    // can cycle through the terminals.
                    if (bList.size() > 1) {
                        mUp.setVisibility(View.VISIBLE);
                        mDown.setVisibility(View.VISIBLE);
                    } else {
                        mUp.setVisibility(View.GONE);
                        mDown.setVisibility(View.GONE);
                    }
                    // The name is read from the raw array, not from bList; both hold entry 0, so
                    // it matches the id requested below.
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    String name = jsonObject.getString("name");
                    ter_name.setText(name);
                    // Reset to 0 to match the name just shown and the id requested below.
                    i = 0;
                    // Removing a pending tick and cancelling in-flight call-info requests (tag
                    // this) ends the previous polling chain. Only the chain started by getRequest
                    // below then stays alive; without this step each reload would add another
                    // two-second loop.
                    handler.removeMessages(1);
                    MyApp.get().getRequest().cancelAll(this);
                    String id = bList.get(0).getId();
                    getRequest(id);
                    // Installs the button handlers again; setOnClickListener replaces the previous
                    // ones.
                    initData(bList);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (json.equals("1")) {
            call_info_ll.setVisibility(View.GONE);
            is_meet_tv.setVisibility(View.VISIBLE);
            ((TextView) is_meet_tv.findViewById(R.id.tv_name)).setText(MyApp.getString("The meeting was not established"));
        }
    }

    /**
     * Terminals from the last non-empty call list, in server order; i picks the one being polled.
     */
    private List<HangUpInfoBean> bList = new ArrayList<>();
    /**
     * Index into bList of the terminal being shown; only init (reset to 0) and the up and down
     * buttons change it.
     */
    private int i = 0;

    /**
     * POSTs the body built by XTHttpJSON.hangup(id) to the call-info endpoint. A reply goes to
     * initData(JSONObject), and an error schedules the next tick after 2000 ms, so polling retries
     * rather than stopping.
     */
    private void getRequest(String id) {
        JSONObject callInfo = XTHttpJSON.hangup(id);
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST,
                XtHttpUtil.GET_CALLINFO, callInfo,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        initData(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handler.sendEmptyMessageDelayed(1, 2000);
            }
        });
        // Tagged with the fragment so init and onDestroy can cancel outstanding call-info requests
        // with cancelAll(this).
        jsonRequest.setTag(this);
        RequestQueue mQueue = MyApp.get().getRequest();
        mQueue.add(jsonRequest);
    }

    /**
     * The handlers only move i and wrap it at both ends; the display changes on the next poll
     * tick, up to two seconds later. The parameter is the field's list object, which init clears
     * and refills in place, so the size checks see later reloads. Example with 3 terminals: up
     * from 0 gives -1, which wraps to 2; down from 2 gives 3, which wraps to 0.
     */
    private void initData(List<HangUpInfoBean> bList) {
        mUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                i--;
                if (i < 0) {
                    i = bList.size() - 1;
                }
            }
        });

        mDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                i++;
                if (i >= bList.size()) {
                    i = 0;
                }
            }
        });
    }
}
