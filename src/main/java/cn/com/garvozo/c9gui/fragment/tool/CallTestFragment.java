/*
 * Runs a call test in which the Call button sets off three requests in a row: the MCU flags, then
 * the active call list, then the dial through GetCallRequest. Each step starts only from the
 * previous step's successful response. Protocol and rate labels are preset from saved call
 * settings, and the popups on those labels change them. Callout later reads the label text to
 * build the call. The MCU flags are shared state: initData fills them early so the rate popup can
 * pick its list, and each Call press refreshes them. Event JSON from the receiver goes through
 * initParse and sendMsg to the handler, which opens, updates or closes the single dialog held in
 * downloadDialog.
 */
package cn.com.garvozo.c9gui.fragment.tool;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.Constant;
import cn.com.garvozo.c9gui.common.SpinnerUtils;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.common.callrequest.GetCallRequest;
import cn.com.garvozo.c9gui.common.callrequest.GetHangUpRequest;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.gui.utils.PopWindowUtils;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;
import cn.com.garvozo.c9gui.view.MarqueeTextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Call test screen. It dials the typed address with the chosen protocol and rate. It shows call
 * progress from the "com.garvozo.webservice.Event" broadcast. Before each call it checks the MCU
 * flags and the current call list.
 */
public class CallTestFragment extends BaseFragment implements View.OnClickListener {

    private final static String TAG = "CallTestFragment";
    private EditText mCallAd_ed;
    private TextView mPro_sp;
    private TextView mSpeed_sp;
    /**
     * The one dialog shared by the handler and the two tip methods. Each new DialogTip or
     * AlertDialogTip replaces it, and a later handler message dismisses whatever it holds at that
     * moment.
     */
    private AlertDialog downloadDialog;  // 保存进度dialog
    /**
     * Snapshot of the last call list fetched. Only its size is read, to decide whether a new call
     * may be placed.
     */
    private List<Object> objList;
    /**
     * Set only by DialogTip, because AlertDialogTip uses a local of the same name. This field
     * therefore keeps pointing at the text view of the last calling dialog.
     */
    private TextView tip;  //弹窗显示
    /**
     * isMcu1 mirrors "enable-try-out-mcu" and isMcu2 mirrors "enable-mcu"; either one true counts
     * as MCU mode. Both stay false until a flags response sets them.
     */
    private boolean isMcu1,isMcu2;

    // 广播
    BroadcastReceiver mAdDownLoadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Expects the event JSON as the string extra "jsonObject"; an intent with no extras
            // throws here.
            String jsonObj = intent.getExtras().getString("jsonObject");
            initParse(jsonObj);
            Log.d(TAG, jsonObj);
        }
    };

    /**
     * Bound to the looper of the thread that constructs the fragment. It takes the codes sent by
     * sendMsg: 1 calling, 2 established, 3 cleared, 11 phone-book notice.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                // Opens a calling dialog that has no timer; only a later code 2 or 3 closes it.
                case 1:
                    // 呼叫
                    DialogTip(message.obj.toString());
                    break;

                case 2:
                    // 通话已建立
                    if (downloadDialog != null && tip != null) {
                        tip.setText(message.obj.toString());
                        // Captures this exact dialog so the delayed dismiss closes it even if
                        // downloadDialog is replaced within that second.
                        final AlertDialog establishedDialog = downloadDialog;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                establishedDialog.dismiss();
                            }
                        }, 1000);
                        Log.d(TAG, message.toString());
                    } else {
                        // No calling dialog is tracked: close any showing dialog, then open a
                        // fresh one with the established text.
                        if (downloadDialog != null) {
                            if (downloadDialog.isShowing()) {
                                downloadDialog.dismiss();
                            }
                        }
                        DialogTip(message.obj.toString());
                        // Unlike the branch above, this reads the field when it fires, so it
                        // closes whichever dialog is tracked 1 s later.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (downloadDialog != null) {
                                    downloadDialog.dismiss();
                                }
                            }
                        }, 1000);
                    }
                    break;

                case 3:
                    // 已断开
                    if (downloadDialog != null) {
                        if (downloadDialog.isShowing()) {
                            downloadDialog.dismiss();
                        }
                    }
                    AlertDialogTip(message.obj.toString());
                    break;

                case 11:
                    // 事件返回的
                    AlertDialogTip(message.obj.toString());
                    break;

            }
        }
    };

    @Override
    public View initView(LayoutInflater inflater) {
        View  view = inflater.inflate(R.layout.call_test_fragment, null);
        initView(view);
        getChooseRequest();
        receiveAdDownload();
        return view;
    }

    /**
     * Binds the widgets, sets localized labels through MyApp.getString, and routes all four
     * clickable views to onClick.
     */
    private void initView(View view) {
        TextView textTitle = (TextView) view.findViewById(R.id.tv_tip);
        textTitle.setText(MyApp.getString("Call test"));
        mCallAd_ed = (EditText) view.findViewById(R.id.et_input);
        mPro_sp = (TextView) view.findViewById(R.id.menu_call_pro_sp);
        mSpeed_sp = (TextView) view.findViewById(R.id.menu_call_speed_sp);
        Button btn_call = (Button) view.findViewById(R.id.btn_call);
        Button btn_clear = (Button) view.findViewById(R.id.btn_clear);

        TextView mPro_tv = (TextView) view.findViewById(R.id.menu_pro_tv);
        TextView mSpeed_tv = (TextView) view.findViewById(R.id.menu_speed_tv);
        mPro_sp = (TextView) view.findViewById(R.id.menu_call_pro_sp);
        mSpeed_sp = (TextView) view.findViewById(R.id.menu_call_speed_sp);

        // 多语言适配
        mPro_tv.setText(MyApp.getString("Type") + ":");
        mSpeed_tv.setText(MyApp.getString("Rate") + ":");
        btn_call.setText(MyApp.getString("Call"));
        btn_clear.setText(MyApp.getString("Delete all"));

        btn_call.setOnClickListener(this);
        btn_clear.setOnClickListener(this);
        mPro_sp.setOnClickListener(this);
        mSpeed_sp.setOnClickListener(this);

        // Publishes the address field in the shared UtilsList map under "call_test", so code
        // holding that map can reach it.
        UtilsList.mapEd.put("call_test", mCallAd_ed);

    }

    @Override
    public void initData() {
       // Loads the MCU flags at start so the rate popup, which depends on them, shows the right
       // list before the first Call press.
       getMcu(XtHttpUtil.GET_MCU);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_call:
                if(mCallAd_ed.getText().toString().isEmpty()) {
                    AlertDialogTip(MyApp.getString("Invalid address"));
                    return;
                }
                // Only emptiness is checked here; Callout later rejects this device's own eth0
                // address.
                getRequest(XtHttpUtil.GET_MCU, XtHttpUtil.GET_CALLLIST);
                break;
            case R.id.btn_clear:
                // The response is only logged. In this class, the "Delete success!" dialog comes
                // only from the "book_cleared" broadcast.
                clearRequest(XtHttpUtil.CLEAR_DIAL_HISTIRY);
                break;
             case R.id.menu_call_pro_sp:
                 // Each tap builds a new popup with the protocol choices and mPro_sp as its target
                 // view.
                 PopWindowUtils popup_pro = new PopWindowUtils(getActivity());
                 popup_pro.initPopupWindow(SpinnerUtils.getPro(), MyApp.getString("Protocol") + ":", mPro_sp);
                 break;
             case R.id.menu_call_speed_sp:
                 PopWindowUtils popup_called = new PopWindowUtils(getActivity());
                 // Stored bandwidth limit, an empty string when none is saved; only the non-MCU
                 // rate list takes it.
                 String bandWidth= PreferenceUtil.getString(Constant.LIMIT_CALL_BANDWIDTH,"");
                 // MCU mode and plain mode offer different rate lists from SpinnerUtils.
                 if(isMcu1 || isMcu2) {
                     // bl stays true only when the current rate text is missing from the list
                     // built with false, and that result is passed when building the list to show.
                     // For example, if the label reads a rate that is in that list, bl becomes
                     // false.
                     boolean  bl = true;
                     for(int i = 0; i < SpinnerUtils.getMcuSp(false, mSpeed_sp.getText().toString()).size(); i++) {
                         if (mSpeed_sp.getText().toString().equals(SpinnerUtils.getMcuSp(false, mSpeed_sp.getText().toString()).get(i))) {
                             bl = false;
                         }
                     }
                     popup_called.initPopupWindow(SpinnerUtils.getMcuSp(bl, mSpeed_sp.getText().toString()), MyApp.getString("Rate") + ":", mSpeed_sp);
                 }else {
                     boolean  bl = true;
                     for(int i = 0; i < SpinnerUtils.getIsMcuSp(false, mSpeed_sp.getText().toString(), bandWidth).size(); i++) {
                         if (mSpeed_sp.getText().toString().equals(SpinnerUtils.getIsMcuSp(false, mSpeed_sp.getText().toString(), bandWidth).get(i))) {
                             bl = false;
                         }
                     }
                     popup_called.initPopupWindow(SpinnerUtils.getIsMcuSp(bl, mSpeed_sp.getText().toString(), bandWidth), MyApp.getString("Rate") + ":", mSpeed_sp);
                 }
                 break;

        }
    }

    private void getChooseRequest() {
        // Fetches the saved call settings used to preset the protocol and rate labels.
        JsonObjectRequest  jsonRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_CALLCHOOSE, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.d(TAG,jsonObject.toString()+"..");
                initType(jsonObject);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Any error builds and queues the same request again, with no limit on attempts.
                getChooseRequest();
            }
        });

        // Volley policy: 500000 ms timeout, one retry and backoff multiplier 1.0. Each resend gets
        // the same policy, since it builds a new request.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0F));
        MyApp.get().getRequest().add(jsonRequest);
    }

    private void initType(JSONObject jsonObject) {
        // Acts only when the status read from the response is "0"; otherwise both labels keep
        // their layout text.
        if (XTHttpJSON.getJSONString(jsonObject.toString()).equals("0")) {
            try {
               JSONArray  jsonData = jsonObject.getJSONArray("v");
                for (int i = 0; i < jsonData.length(); i++) {
                    JSONObject jsonObj = jsonData.getJSONObject(i);
                    String k = jsonObj.getString("k");
                    if (k.equals("call-rate")) {
                        // The rate is read as an int and turned into label text by
                        // MixUtils.initSpeed.
                        String v = jsonObj.getInt("v")+"";
                        mSpeed_sp.setText(MixUtils.initSpeed(Integer.parseInt(v)));
                    } else if (k.equals("call-protocol")) {
                        String p = jsonObj.getString("v");//h323  sip
                        if (p.equals("sip")) {
                            mPro_sp.setText("SIP");
                        } else {
                            mPro_sp.setText("H.323");
                        }
                    }
                }

            } catch (JSONException e) {
                // A malformed entry stops the loop, and labels set before it stay as set.
                e.printStackTrace();
            }
        }
    }

    private void clearRequest(String url) {
        // The response is only logged; a failure is logged and shows nothing to the user.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG,response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG,error.toString()+"...");
            }
        });
        MyApp.get().getRequest().add(jsonRequest);
    }

    private void getMcu(String url) {
        // Refreshes only the two MCU flags. On a failure or a non-"0" status they keep their
        // earlier values.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.d(TAG,jsonObject.toString());
                // 0:success
                if (XTHttpJSON.getJSONString(jsonObject.toString()).equals("0")) {
                    try {
                        JSONArray jsonArrayData = jsonObject.getJSONArray("v");
                        for (int i = 0; i < jsonArrayData.length(); i++) {
                            JSONObject jsonObj = jsonArrayData.getJSONObject(i);
                            if(jsonObj.getString("k").equals("enable-try-out-mcu")) {
                                // getBoolean throws on a non-boolean value, which ends the loop
                                // while any flag set earlier keeps its new value.
                                isMcu1 = jsonObj.getBoolean("v");
                            }
                            if(jsonObj.getString("k").equals("enable-mcu")) {
                                isMcu2 = jsonObj.getBoolean("v");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG,error.toString()+"...");
            }
        });

        MyApp.get().getRequest().add(jsonRequest);
    }

    // 查询MCU状态后再查询通话列表
    private void getRequest(String url, String getCallList) {
        // Parses the flags the same way getMcu does, then goes on to the call list only when the
        // status is "0" and parsing succeeds. Any other outcome ends the Call press with at most a
        // log line.
        JsonObjectRequest  jsonRequest = new JsonObjectRequest(Request.Method.GET, url, null , new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.d(TAG,jsonObject.toString());
                // 0:success
                if (XTHttpJSON.getJSONString(jsonObject.toString()).equals("0")) {
                    try {
                        JSONArray  jsonArrayData = jsonObject.getJSONArray("v");
                        for (int i = 0; i < jsonArrayData.length(); i++) {
                            JSONObject jsonObj = jsonArrayData.getJSONObject(i);
                            if(jsonObj.getString("k").equals("enable-try-out-mcu")) {
                                isMcu1 = jsonObj.getBoolean("v");
                            }
                            if(jsonObj.getString("k").equals("enable-mcu")) {
                                isMcu2 = jsonObj.getBoolean("v");
                            }
                        }
                        // Mcu true
                        if(isMcu1 || isMcu2) {
                            // The flag carries MCU mode, which allows calls to be placed while
                            // others are active.
                            getCallStatus(true, getCallList);
                        }else {
                            getCallStatus(false, getCallList);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG,error.toString()+"...");
            }
        });

        MyApp.get().getRequest().add(jsonRequest);
    }

    // 通话列表--->状态--->拨号（Mcu）
    public void getCallStatus(boolean flag, String callList) {
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, callList, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.d(TAG,jsonObject.toString());
                // 0:success
                if (XTHttpJSON.getJSONString(jsonObject.toString()).equals("0")) {
                    try {
                        JSONArray jsonData = jsonObject.getJSONArray("v");
                        // Rebuilt on each response, so the count reflects only this list.
                        objList = new ArrayList<>();
                        for (int i = 0; i < jsonData.length(); i++) {
                            JSONObject jsonObj = jsonData.getJSONObject(i);
                            objList.add(jsonObj);
                        }
                        Log.d(TAG,objList.size() +"...."+ flag);

                        // An empty list always dials. With calls active, MCU mode dials only while
                        // fewer than 3 are listed: with 2 it dials, with 3 it refuses. Without
                        // MCU, any active call refuses.
                        if(objList.size() == 0) {
                            Callout();
                        }else {
                            if(flag) {
                                if(objList.size() >= 3) {
                                    AlertDialogTip(MyApp.getString("Number of connections is greater than 3"));
                                }else {
                                    Callout();
                                }
                            }else {
                                AlertDialogTip(MyApp.getString("Can not make another call"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            // A failed list request ends the Call press with no message.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });

        MyApp.get().getRequest().add(jsonRequest);
    }

    private void Callout() {
        // Maps the protocol label to a call scheme: "SIP" to sip, "Auto" to auto, and anything
        // else, including "H.323", to h323.
        String pro;
        if (mPro_sp.getText().toString().equals("SIP")) {
            pro = "sip";
        } else if(mPro_sp.getText().toString().equals("Auto")){
            pro = "auto";
        }else {
            if (mPro_sp.getText().toString().equals("H.323")) {
                pro = "h323";
            }else {
                pro = "h323";
            }
        }

        // Refuses to dial this device's own eth0 address.
        if (mCallAd_ed.getText().toString().equals(MixUtils.getIpAddress("eth0"))) {
            AlertDialogTip(MyApp.getString("Invalid address"));
            return;
        }

        // The call target is scheme, colon and typed address, for example "sip:1001".
        final String ip = pro + ":" + mCallAd_ed.getText().toString();
        // Records this class under "callFrom" in the shared map before dialing.
        UtilsList.mapStr.put("callFrom", getClass().getName());
        final int speed = MixUtils.initRate(mSpeed_sp.getText().toString());
        final GetHangUpRequest getHangUpRequest = new GetHangUpRequest(getActivity());
        // A rate from 1 to 383 first shows a warning and dials only on confirm; a rate of 0, or
        // 384 and above, dials at once. For example, 256 asks first and 512 dials directly.
        if(speed > 0 && speed < 384) {
            getHangUpRequest.isCallDialog(MyApp.getString("Rate affects video calls"));
        }else {
            new GetCallRequest(getActivity()).MainCalloutRequest(ip, speed);
        }

        // The listener captures the same ip and speed, so a confirmed call uses exactly the values
        // checked above.
        getHangUpRequest.setCallListener(new GetHangUpRequest.CallListener() {
            @Override
            public void onConfirmClick(Dialog alertDialog) {
                alertDialog.dismiss();
                new GetCallRequest(getActivity()).MainCalloutRequest(ip, speed);
            }

            @Override
            public void onCancelClick(Dialog alertDialog) {
                alertDialog.dismiss();
            }
        });
    }


    /**
     * Shows a scrolling notice that closes itself after 1 s and is the tracked dialog during that
     * second.
     */
    private void AlertDialogTip(final String message) {
        AlertDialog.Builder builderTip = new AlertDialog.Builder(getActivity());
        View viewTip = LayoutInflater.from(getActivity()).inflate(R.layout.save_marquee_dialog_layout, null);
        final MarqueeTextView tip = (MarqueeTextView) viewTip.findViewById(R.id.save_tv);
        //设置滚动速度
        tip.setSpeed(2);
        //设置两次滚动间延迟的次数
        tip.setDelayed(10);
        tip.setText(message);
        tip.startScroll();
        builderTip.setView(viewTip);
        // Runs on this thread's looper 1 s later and dismisses the dialog below. It clears the
        // field only if the field still holds that dialog.
        final AlertDialog alertDialog = builderTip.create();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tip.stopScroll();
                alertDialog.dismiss();
                if (downloadDialog == alertDialog) {
                    downloadDialog = null;
                }
            }
        }, 1000);

        // Assigned before show, so handler messages arriving within that second can dismiss it.
        downloadDialog = alertDialog;
        downloadDialog.show();
    }

    // 传递消息
    private void sendMsg(int what, String str) {
        // Codes must match the handler cases; a code with no case is ignored by its switch.
        Message msg = new Message();
        msg.what = what;
        msg.obj = str;
        handler.sendMessage(msg);
    }

    /**
     * Maps the event name in "e" to handler codes and drops any other event. A missing field
     * throws and is caught, so nothing is shown.
     */
    private void initParse(String jsonObject) {
        String p;
        try {
            JSONObject jsonObj = new JSONObject(jsonObject);
            if (jsonObj.getString("e").equals("setup_call_calling")) {
                JSONObject jsonData = jsonObj.getJSONObject("v");
                p = jsonData.getString("remote_uri");
                sendMsg(1, MyApp.getString("Calling to ")+":"+p);
            }
            if (jsonObj.getString("e").equals("established_call")) {
                sendMsg(2, MyApp.getString("Call established"));
            }
            if (jsonObj.getString("e").equals("cleared_call")) {
                JSONObject jsonData = jsonObj.getJSONObject("v");
                p = jsonData.getString("reason");
                // The reason string itself is used as the lookup key for MyApp.getString.
                sendMsg(3, MyApp.getString(p));
            }
            if (jsonObj.getString("e").equals("book_cleared")){
                sendMsg(11, MyApp.getString("Delete success")+"!");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets both tip and downloadDialog, so handler code 2 can change this dialog's text instead of
     * opening another.
     */
    private void DialogTip(final String message) {
        final AlertDialog.Builder builderTip = new AlertDialog.Builder(getActivity());
        final View viewTip = LayoutInflater.from(getActivity()).inflate(R.layout.save_dialog_layout, null);
        tip = (TextView) viewTip.findViewById(R.id.save_tv);
        tip.setText(message);
        builderTip.setView(viewTip);
        downloadDialog = builderTip.create();
        downloadDialog.show();
    }

    /**
     * Registers on the host activity for the "com.garvozo.webservice.Event" action.
     */
    private void receiveAdDownload() {
        IntentFilter filter_snapshot = new IntentFilter();
        filter_snapshot.addAction("com.garvozo.webservice.Event");
        getActivity().registerReceiver(mAdDownLoadReceiver, filter_snapshot);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; the fragment must still have its activity here.
        getActivity().unregisterReceiver(mAdDownLoadReceiver);
    }
}
