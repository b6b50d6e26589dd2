/*
 * Shows live statistics for a call. It fetches the list of current calls, keeps their ids and
 * names, and polls the statistics of the selected call, writing each {k, v} pair into a send or
 * receive column of text views. initView binds the views, registers a broadcast receiver and
 * starts the chain getCallListRequest, init, getRequest, initData; after that, handler message 1
 * drives each next poll through getMsg. A cleared_call event, or a statistics reply that fails
 * Util.isEquals but passes Util.isObject, posts message 3, which reloads the call list; an
 * established_call event reloads it directly. bList and selectedIndex are shared by init, getMsg
 * and the up/down buttons, and onDestroy unregisters the receiver and drops every pending handler
 * message.
 */
package cn.com.garvozo.c9gui.ui.fragment.diagnose;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.bean.HangUpInfoBean;
import cn.com.garvozo.c9gui.common.HttpCommonRequest;
import cn.com.garvozo.c9gui.utils.LogTool;
import cn.com.garvozo.c9gui.utils.ToastTool;
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.c9gui.vTouchApp;

import com.zalmezo.guisdk.http.APIRequest;
import com.zalmezo.guisdk.http.inter.OnDisposeDataListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CallInfoFragment extends BaseFragment {

    /**
     * Step the selection backward (mUp) or forward (mDown) through bList with wrap-around. init
     * shows them only when there are two or more calls.
     */
    private Button mUp;
    private Button mDown;
    private RecyclerView mCallinfoRv;
    private View mMoreConf;
    /**
     * Holds the raw {k, v} elements of the latest statistics response. It is cleared and refilled
     * in place on each parsed response, so its size equals the length of that response's "v"
     * array.
     */
    private List<JSONObject> mList;
    /**
     * Shows the selected call's name. init sets it from the first call, and getMsg rewrites it on
     * every poll from bList at selectedIndex.
     */
    private TextView ter_name;
    /**
     * Every *_send / *_receiver field below is a value view filled by initUI. The label views with
     * the same base name carry a _tv suffix in the layout and are looked up only as locals in
     * initText.
     */
    private TextView crypto_secured_send;
    private TextView crypto_secured_receiver;
    private TextView shake_send;
    private TextView shake_receiver;
    private TextView packet_loss_send;
    private TextView packet_loss_receiver;
    private TextView call_bandwidth_send;
    private TextView call_bandwidth_receiver;
    private TextView audio_pro_send;
    private TextView audio_pro_receiver;
    private TextView audio_speed_send;
    private TextView audio_speed_receiver;
    private TextView main_video_bandwidth_send;
    private TextView main_video_bandwidth_receiver;
    private TextView main_video_speed_send;
    private TextView main_video_speed_receiver;
    private TextView main_video_pro_send;
    private TextView main_video_pro_receiver;
    private TextView main_video_ratio_send;
    private TextView main_video_ratio_receiver;
    private TextView main_video_frame_send;
    private TextView main_video_frame_receiver;
    private TextView flow_bandwidth_send;
    private TextView flow_bandwidth_receiver;
    private TextView flow_speed_send;
    private TextView flow_speed_receiver;
    private TextView flow_pro_send;
    private TextView flow_pro_receiver;
    private TextView flow_ratio_send;
    private TextView flow_ratio_receiver;
    private TextView flow_frame_send;
    private TextView flow_frame_receiver;
    /**
     * call_info_ll (the statistics table) and is_meet_tv (the view shown when there is no call)
     * are toggled together so that exactly one of them is visible.
     */
    private LinearLayout call_info_ll;
    private View is_meet_tv;
    private View divider;
    /**
     * Keeps initView from registering mCallEventReceiver again if the view is rebuilt while the
     * fragment lives; onDestroy unregisters the receiver and resets this flag to false.
     */
    private boolean receiverRegistered;

    private static final String TAG = "CallInfoFragment";

    @Override
    public View initView(LayoutInflater inflater) {
        // The layout is inflated with a null parent, so layout_* attributes on the layout's root
        // element are not applied.
        View view = inflater.inflate(R.layout.call_info_fragment, null);
        this.mUp = (Button) view.findViewById(R.id.call_info_up_btn);
        this.mMoreConf = view.findViewById(R.id.more_conf);
        this.divider = view.findViewById(R.id.divider);
        this.mDown = (Button) view.findViewById(R.id.call_info_down_btn);
        this.call_info_ll = (LinearLayout) view.findViewById(R.id.call_info_ll);
        this.mCallinfoRv = (RecyclerView) view.findViewById(R.id.call_info_rv);
        this.ter_name = (TextView) view.findViewById(R.id.ter_name);
        // These three label views are translated once here and not kept in fields, because nothing
        // rewrites them later.
        TextView call_info_getname = (TextView) view.findViewById(R.id.call_info_getname);
        TextView ter_send = (TextView) view.findViewById(R.id.ter_send);
        TextView ter_receive = (TextView) view.findViewById(R.id.ter_receive);

        this.is_meet_tv = view.findViewById(R.id.is_meet_tv);
        call_info_getname.setText(vTouchApp.getTranslation("Terminal Name") + ":");
        ter_send.setText(vTouchApp.getTranslation("Send"));
        ter_receive.setText(vTouchApp.getTranslation("Receive"));

        this.crypto_secured_send = (TextView) view.findViewById(R.id.crypto_secured_send);
        this.crypto_secured_receiver = (TextView) view.findViewById(R.id.crypto_secured_receiver);
        this.call_bandwidth_send = (TextView) view.findViewById(R.id.call_bandwidth_send);
        this.call_bandwidth_receiver = (TextView) view.findViewById(R.id.call_bandwidth_receiver);
        this.audio_pro_send = (TextView) view.findViewById(R.id.audio_pro_send);
        this.audio_pro_receiver = (TextView) view.findViewById(R.id.audio_pro_receiver);
        this.audio_speed_send = (TextView) view.findViewById(R.id.audio_speed_send);
        this.audio_speed_receiver = (TextView) view.findViewById(R.id.audio_speed_receiver);
        this.main_video_bandwidth_send = (TextView) view.findViewById(R.id.main_video_bandwidth_send);
        this.main_video_bandwidth_receiver = (TextView) view.findViewById(R.id.main_video_bandwidth_receiver);
        this.main_video_speed_send = (TextView) view.findViewById(R.id.main_video_speed_send);
        this.main_video_speed_receiver = (TextView) view.findViewById(R.id.main_video_speed_receiver);
        this.main_video_pro_send = (TextView) view.findViewById(R.id.main_video_pro_send);
        this.main_video_pro_receiver = (TextView) view.findViewById(R.id.main_video_pro_receiver);
        this.main_video_ratio_send = (TextView) view.findViewById(R.id.main_video_ratio_send);
        this.main_video_ratio_receiver = (TextView) view.findViewById(R.id.main_video_ratio_receiver);
        this.main_video_frame_send = (TextView) view.findViewById(R.id.main_video_frame_send);
        this.main_video_frame_receiver = (TextView) view.findViewById(R.id.main_video_frame_receiver);
        this.flow_bandwidth_send = (TextView) view.findViewById(R.id.flow_bandwidth_send);
        this.flow_bandwidth_receiver = (TextView) view.findViewById(R.id.flow_bandwidth_receiver);
        this.flow_speed_send = (TextView) view.findViewById(R.id.flow_speed_send);
        this.flow_speed_receiver = (TextView) view.findViewById(R.id.flow_speed_receiver);
        this.flow_pro_send = (TextView) view.findViewById(R.id.flow_pro_send);
        this.flow_pro_receiver = (TextView) view.findViewById(R.id.flow_pro_receiver);
        this.flow_ratio_send = (TextView) view.findViewById(R.id.flow_ratio_send);
        this.flow_ratio_receiver = (TextView) view.findViewById(R.id.flow_ratio_receiver);
        this.flow_frame_send = (TextView) view.findViewById(R.id.flow_frame_send);
        this.flow_frame_receiver = (TextView) view.findViewById(R.id.flow_frame_receiver);

        this.shake_send = (TextView) view.findViewById(R.id.shake_send);
        this.shake_receiver = (TextView) view.findViewById(R.id.shake_receiver);
        this.packet_loss_send = (TextView) view.findViewById(R.id.packet_loss_send);
        this.packet_loss_receiver = (TextView) view.findViewById(R.id.packet_loss_receiver);

        // initText fills only the label column, so it does not depend on the value fields bound
        // above; the value views stay as the layout defines them until the first statistics reply.
        initText(view);
        if (!receiverRegistered) {
            registerCallEventReceiver();
            receiverRegistered = true;
        }
        // Starts the load chain. If the list is non-empty, init requests statistics for the first
        // call, and from then on each reply or failure schedules the next poll.
        getCallListRequest();
        return view;
    }

    /**
     * Each local here shadows the field with the same name but refers to the *_tv label view, so
     * the value fields are untouched. Only the send-side label of each row gets translated text;
     * there is one label per row.
     */
    private void initText(View view) {
        TextView crypto_secured_send = (TextView) view.findViewById(R.id.crypto_secured_send_tv);
        TextView call_bandwidth_send = (TextView) view.findViewById(R.id.call_bandwidth_send_tv);
        TextView audio_pro_send = (TextView) view.findViewById(R.id.audio_pro_send_tv);
        TextView audio_speed_send = (TextView) view.findViewById(R.id.audio_speed_send_tv);
        TextView main_video_bandwidth_send = (TextView) view.findViewById(R.id.main_video_bandwidth_send_tv);
        TextView main_video_speed_send = (TextView) view.findViewById(R.id.main_video_speed_send_tv);
        TextView main_video_pro_send = (TextView) view.findViewById(R.id.main_video_pro_send_tv);
        TextView main_video_ratio_send = (TextView) view.findViewById(R.id.main_video_ratio_send_tv);
        TextView main_video_frame_send = (TextView) view.findViewById(R.id.main_video_frame_send_tv);
        TextView flow_bandwidth_send = (TextView) view.findViewById(R.id.flow_bandwidth_send_tv);
        TextView flow_speed_send = (TextView) view.findViewById(R.id.flow_speed_send_tv);
        TextView flow_pro_send = (TextView) view.findViewById(R.id.flow_pro_send_tv);
        TextView flow_ratio_send = (TextView) view.findViewById(R.id.flow_ratio_send_tv);
        TextView flow_frame_send = (TextView) view.findViewById(R.id.flow_frame_send_tv);
        TextView shake_send = (TextView) view.findViewById(R.id.shake_send_tv);
        TextView packet_loss_send = (TextView) view.findViewById(R.id.packet_loss_send_tv);
        crypto_secured_send.setText(vTouchApp.getTranslation("Crypto secured"));
        call_bandwidth_send.setText(vTouchApp.getTranslation("Call Bandwidth"));
        audio_pro_send.setText(vTouchApp.getTranslation("Audio Protocol"));
        audio_speed_send.setText(vTouchApp.getTranslation("Audio Rate"));
        main_video_bandwidth_send.setText(vTouchApp.getTranslation("Primary Video Bandwidth"));
        main_video_speed_send.setText(vTouchApp.getTranslation("Primary Video Rate"));
        main_video_pro_send.setText(vTouchApp.getTranslation("Primary Video Protocol"));
        main_video_ratio_send.setText(vTouchApp.getTranslation("Primary Video Resolution"));
        main_video_frame_send.setText(vTouchApp.getTranslation("Primary Video Frame Rate"));
        flow_bandwidth_send.setText(vTouchApp.getTranslation("Presentation Bandwidth"));
        flow_speed_send.setText(vTouchApp.getTranslation("Presentation Rate"));
        flow_pro_send.setText(vTouchApp.getTranslation("Presentation Protocol"));
        flow_ratio_send.setText(vTouchApp.getTranslation("Presentation Resolution"));
        flow_frame_send.setText(vTouchApp.getTranslation("Presentation Frame Rate"));
        shake_send.setText(vTouchApp.getTranslation("Jitter"));
        packet_loss_send.setText(vTouchApp.getTranslation("Lost Packets"));
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so
     * getMsg and getCallListRequest run on that thread. what 1 means "poll the selected call" and
     * what 3 means "reload the call list".
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            doMsg(msg);
        }
    };

    private void doMsg(Message msg) {
        // A reply that came after onDestroy starts no further request.
        if (!isAdded()) {
            return;
        }
        // Only msg.what selects the action; any other value is ignored.
        switch (msg.what) {
            case 1://切换session
                getMsg();
                break;
            case 3:
                getCallListRequest();
                break;
        }
    }

    /**
     * Both actions go to the same receiver. It is registered on the host activity, so onDestroy
     * must unregister it through getActivity as well.
     */
    private void registerCallEventReceiver() {
        IntentFilter completeFilter = new IntentFilter();
        completeFilter.addAction("cn.com.garvozo.c9gui.call");
        completeFilter.addAction("cn.com.garvozo.c9gui.webservice.Event");
        getActivity().registerReceiver(mCallEventReceiver, completeFilter);
    }

    //自定义广播接收器，接收什么广播就执行什么操作
    BroadcastReceiver mCallEventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The event arrives as a JSON string in the "jsonObject" extra. initParse runs before
            // the raw string is logged.
            String string = intent.getExtras().getString("jsonObject");
            initParse(string);
            LogTool.d(TAG, string);
        }
    };

    /**
     * Handler消息传递
     *
     * @param what
     * @param str
     */
    private void sendMsg(int what, String str) {
        // what chooses the action in doMsg; obj carries the translated text passed in by the
        // caller.
        Message msg = new Message();
        msg.what = what; //消息标识
        msg.obj = str;
        handler.sendMessage(msg);//传递消息
    }

    /**
     * Dispatches on the "e" field. For cleared_call, the reload is posted as message 3, so it runs
     * on a later handler turn instead of inside onReceive. For established_call, the list reloads
     * at once, but only when "service" is CallCore. Other events are ignored. A missing "e", "v",
     * "reason" or "service" raises JSONException, which is caught, and the event is dropped.
     */
    private void initParse(String str) {
        JSONObject object = null;
        try {
            object = new JSONObject(str);
            if (object.getString("e").equals("cleared_call")) {
                String jsonV = object.getJSONObject("v").getString("reason");
                sendMsg(3, vTouchApp.getTranslation(jsonV));
            } else if (object.getString("e").equals("established_call")) {
                if (object.getString("service").equals("CallCore")) {//呼叫建立
                    getCallListRequest();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The steps run in this order: unregister first so no new event can post messages, then
        // clear the flag so a later initView registers again, then remove every pending poll (1)
        // and reload (3).
        getActivity().unregisterReceiver(mCallEventReceiver);
        receiverRegistered = false;
        handler.removeCallbacksAndMessages(null);

    }

    /**
     * Calls from the last non-empty call list, in server order. selectedIndex indexes this list,
     * and the up/down listeners wrap against its size.
     */
    private List<HangUpInfoBean> bList = new ArrayList<>();//会议列表
    /**
     * Reset to 0 by init whenever a new non-empty list arrives, so it always starts on the first
     * call.
     */
    private int selectedIndex = 0;//选中标识

    /**
     * Runs on every poll tick and reads the call at the current index, so an up/down press takes
     * effect within one tick. selectedIndex must stay within bList; init resets it to 0 and the
     * buttons wrap it.
     */
    private void getMsg() {
        String id = bList.get(selectedIndex).getId();
        String name = bList.get(selectedIndex).getName();
        ter_name.setText(name);
        getRequest(id);
    }

    /**
     * Hands a listener to the HttpCommonRequest singleton. Only a response that passes
     * Util.isEquals reaches init; anything else is dropped at this point.
     */
    public void getCallListRequest() {
        HttpCommonRequest.getInstance().callBackListener(new HttpCommonRequest.OnDataListener() {
            @Override
            public void onDataJsonObject(JSONObject obj) {
                boolean equals = Util.isEquals(obj);
                if (equals) init(obj);
            }
        });
    }

    /**
     * Handles one statistics response. Each element of "v" is a {k, v} pair applied by initUI, and
     * mList is rebuilt from the same elements. Only a fully parsed response schedules the next
     * poll two seconds later, so a parse failure here ends the refresh loop until init runs
     * again.
     */
    private void initData(JSONObject response) {
        boolean equals = Util.isEquals(response);
        if (equals) {
            JSONArray jsonArray = null;
            try {
                jsonArray = response.getJSONArray("v");

                // mList is reused after the first reply instead of being reallocated.
                if (mList != null) mList.clear();
                else mList = new ArrayList<>();
                // This loop's i is a local, not the selected-call index field, so the
                // selection is left untouched.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    initUI(jsonObject);
                    mList.add(jsonObject);
                }
                // The period is two seconds plus request time: a response at t=0 runs getMsg at
                // t=2s, which sends the next request. Only one poll is ever pending.
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 2000);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (Util.isObject(response)) {
            ToastTool.showToast(getActivity(), vTouchApp.getTranslation("Call disconnected"));
            handler.sendEmptyMessage(3);
        }
    }

    /**
     * Maps one statistics key to its value view; keys with no case here are ignored. transmitted-*
     * keys fill the send column and received-* keys fill the receive column, except packet loss,
     * where remote-lost-packets goes to the send column and lost-packets to the receive column.
     * Android's JSONObject.getString coerces non-string values, so a numeric "v" is shown as its
     * text. A bad pair throws inside this method and is caught here, so initData still adds it to
     * mList and still schedules the next poll.
     */
    private void initUI(JSONObject jsonObject) {
        try {
            switch (jsonObject.getString("k")) {
                case "transmitted-media-is-crypto-secured":
                    crypto_secured_send.setText(jsonObject.getString("v"));
                    break;
                case "received-media-is-crypto-secured":
                    crypto_secured_receiver.setText(jsonObject.getString("v"));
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
                    main_video_pro_send.setText(jsonObject.getString("v"));
                    break;
                case "received-video-codec":
                    main_video_pro_receiver.setText(jsonObject.getString("v"));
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
     * Rebuilds bList from a call-list response whose "v" array holds {id, name} objects, updates
     * which views are visible, and starts polling the first call.
     */
    private void init(JSONObject response) {
        boolean equals = Util.isEquals(response);
        if (equals) {
            JSONArray jsonArray = null;
            try {
                jsonArray = response.getJSONArray("v");

                //视图切换
                if (jsonArray.length() == 0) {//没有会议
                    call_info_ll.setVisibility(View.GONE);
                    is_meet_tv.setVisibility(View.VISIBLE);
                    return;
                }
                // bList is created at declaration and never reassigned, so this always clears the
                // existing list.
                if (bList != null) bList.clear();

                call_info_ll.setVisibility(View.VISIBLE);
                is_meet_tv.setVisibility(View.GONE);


                // Again a local i; selectedIndex is reset explicitly below.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    HangUpInfoBean infoBean = new HangUpInfoBean();
                    infoBean.setId(jsonObject.getString("id"));
                    infoBean.setName(jsonObject.getString("name"));
                    bList.add(infoBean);
                }
                // For example, with one call the more-conference view, the divider and both
                // buttons are hidden; with three calls they are shown, and the buttons cycle
                // through indexes 0, 1 and 2.
                mMoreConf.setVisibility(bList.size() > 1 ? View.VISIBLE : View.GONE);
                divider.setVisibility(bList.size() > 1 ? View.VISIBLE : View.GONE);
                if (bList.size() > 1) {
                    mUp.setVisibility(View.VISIBLE);
                    mDown.setVisibility(View.VISIBLE);
                } else {
                    mUp.setVisibility(View.GONE);
                    mDown.setVisibility(View.GONE);
                }
                // Element 0 of the array is the same call that bList.get(0) holds, so the name and
                // the first request match.
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                ter_name.setText(jsonObject.getString("name"));
                // The reset must come before any getMsg runs, or an index from a longer old list
                // could run past the end of the new one.
                selectedIndex = 0;

                // A poll already queued for the old list is dropped, because the getRequest below
                // will schedule the next poll when it answers.
                handler.removeMessages(1);
                getRequest(bList.get(0).getId());

                // Calls the List overload, which reattaches the up/down listeners. Each init
                // replaces the previous pair of listeners.
                initData(bList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (Util.isObject(response)) {
            call_info_ll.setVisibility(View.GONE);
            is_meet_tv.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Fetches statistics for one call id. Success feeds initData, which schedules the next poll;
     * so does an object-not-found reply for a call that ended, which initData answers with a
     * toast and a reload of the call list. A failure schedules the next poll two seconds later.
     */
    private void getRequest(String id) {
        APIRequest.getInstance().getCallInfo(id, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject object) {
                boolean equals = Util.isEquals(object);
                // Both kinds of reply go to initData, which tells them apart by checking
                // Util.isEquals again.
                if (equals || Util.isObject(object)) {
                    initData(object);
                }
            }

            @Override
            public void onFailure(Exception reasonObj) {
                LogTool.e(TAG, reasonObj.toString());
                // The retry goes to the same message 1 loop. getMsg then re-reads selectedIndex,
                // so a selection change made during the failed request is applied on the retry.
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 2000);
            }
        });
    }

    /**
     * The parameter is the bList field itself, so the listeners always wrap against the current
     * list size. A press only moves selectedIndex; the name and statistics change at the next
     * message 1, when getMsg reads the new index. Example with 3 calls: up from 0 gives -1, which
     * wraps to 2; down from 2 gives 3, which wraps to 0.
     */
    private void initData(final List<HangUpInfoBean> bList) {
        mUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex--;
                if (selectedIndex < 0) {
                    selectedIndex = bList.size() - 1;
                }
            }
        });
        mDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex++;
                if (selectedIndex >= bList.size()) {
                    selectedIndex = 0;
                }
            }
        });
    }

    @Override
    public void initData() {

    }
}
