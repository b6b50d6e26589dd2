/*
 * Runs the call-test screen, where the user enters an address, picks a protocol and a rate, and
 * places a call. At startup the call preferences fill the protocol and rate fields, and the
 * conference-mode settings set two flags. The same flags choose which rate list the rate popup
 * offers. Pressing Call re-reads those settings, then fetches the current call list, and either
 * places the call through Callout or shows an error toast. A broadcast receiver, registered once
 * per view setup and removed in onDestroy, turns web-service call events into toasts through a
 * Handler.
 */
package cn.com.garvozo.c9gui.ui.tool;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.CallTestFragmentBinding;
import cn.com.garvozo.c9gui.legacy.request.HttpParams;
import cn.com.garvozo.c9gui.legacy.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.legacy.request.common.GetCallRequest;
import cn.com.garvozo.c9gui.legacy.request.common.GetHangUpRequest;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.legacy.utils.PopWindowUtil;
import cn.com.garvozo.c9gui.legacy.utils.SpinnerUtils;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.ui.base.BaseFragment;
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
 * 呼叫测试
 */

public class CallTestFragment extends BaseFragment<CallTestFragmentBinding> implements View.OnClickListener {
    private static final String TAG = "CallTestFragment";

    /**
     * Set from the "enable-try-out-mcu" and "enable-mcu" entries; if either is true, the screen
     * treats itself as in conference mode, which changes the rate list and how many parallel calls
     * getCallStatus allows.
     */
    private boolean isMcu1, isMcu2;

    /**
     * Holds the dialog last built by AlertDialogTip or DialogTip; the delayed runnable in
     * AlertDialogTip dismisses it and sets it back to null.
     */
    private AlertDialog downloadDialog;
    private TextView tip;
    /**
     * Rebuilt from each call-list response; its size decides whether Callout runs.
     */
    private List<Object> objList;
    /**
     * Keeps initAllView from registering the receiver a second time when it runs again; onDestroy
     * clears it.
     */
    private boolean receiverRegistered;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initAllView wires the views and starts the call-preferences request; initData then
        // fetches the conference flags that the rate popup reads.
        initAllView();
        initData();
    }

    public void initAllView() {
        initView();
        getChooseRequest();
        if (!receiverRegistered) {
            receiveAdDownload();
            receiverRegistered = true;
        }
    }

    private void initView() {
        binding.tvTip.setText(MyApp.getString("Call test"));
        binding.menuProTv.setText(MyApp.getString("Type") + ":");
        binding.menuSpeedTv.setText(MyApp.getString("Rate") + ":");
        binding.btnCall.setText(MyApp.getString("Call"));
        binding.btnClear.setText(MyApp.getString("Delete all"));
        binding.btnCall.setOnClickListener(this);
        binding.btnClear.setOnClickListener(this);
        binding.menuCallProSp.setOnClickListener(this);
        binding.menuCallSpeedSp.setOnClickListener(this);
        // Puts the address field into the shared MixUtils.mapEd map under "call_test", where code
        // holding that map can reach it by that key.
        MixUtils.mapEd.put("call_test", binding.etInput);
    }

    public void initData() {
        // Loads the flags early so the rate popup shows the matching list before any call is
        // attempted.
        getMcu("/api/v1/preferences/emcu/get/0/");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_call:
                // An empty address stops here with a toast; otherwise the chain runs conference
                // settings, then call list, then Callout.
                if (binding.etInput.getText().toString().isEmpty()) {
                    ToastUtils.ToastError(MyApp.getString("Invalid address"));
                } else {
                    // The flags are fetched again at call time instead of reusing the values
                    // loaded by initData.
                    getRequest("/api/v1/preferences/emcu/get/0/", "/api/v1/call/list/get/0");
                }
                break;
            case R.id.btn_clear:
                // The response is only logged; nothing on the screen changes here.
                clearRequest("/api/v1/history/clear/");
                break;
            case R.id.menu_call_pro_sp:
                // The popup is given the protocol TextView, whose text Callout later reads to pick
                // the call scheme.
                PopWindowUtil protocol = new PopWindowUtil(getActivity());
                protocol.initPopupWindow(SpinnerUtils.getPro(), MyApp.getString("Protocol") + ":", binding.menuCallProSp);
                break;
            case R.id.menu_call_speed_sp:
                PopWindowUtil speed = new PopWindowUtil(getActivity());
                // Conference mode takes its options from getMcuSp, and other modes take them from
                // getIsMcuSp; both receive the current rate text.
                if (isMcu1 || isMcu2) {//会议模式
                    boolean isb = true;
                    // isb stays true only if the current text equals none of the entries of the
                    // list fetched with false; for a list of [a, b] and current text c, isb ends
                    // true. It is passed as the first argument when the list is fetched for the
                    // popup.
                    for (int i = 0; i < SpinnerUtils.getMcuSp(false, binding.menuCallSpeedSp.getText().toString()).size(); i++) {
                        isb = isb && !binding.menuCallSpeedSp.getText().equals(SpinnerUtils.getMcuSp(false, binding.menuCallSpeedSp.getText().toString()).get(i));
                    }
                    speed.initPopupWindow(SpinnerUtils.getMcuSp(isb, binding.menuCallSpeedSp.getText().toString()), MyApp.getString("Rate") + ":", binding.menuCallSpeedSp);
                } else {//非会议模式
                    boolean isb = true;
                    for (int i = 0; i < SpinnerUtils.getIsMcuSp(false, binding.menuCallSpeedSp.getText().toString()).size(); i++) {
                        isb = isb && !binding.menuCallSpeedSp.getText().equals(SpinnerUtils.getIsMcuSp(false, binding.menuCallSpeedSp.getText().toString()).get(i));
                    }
                    speed.initPopupWindow(SpinnerUtils.getIsMcuSp(isb, binding.menuCallSpeedSp.getText().toString()), MyApp.getString("Rate") + ":", binding.menuCallSpeedSp);
                }
                break;
        }
    }


    /**
     * 获取呼叫设置 初始状态
     */
    private void getChooseRequest() {
        // Reads the stored call preferences to set the initial protocol and rate shown on screen.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, "/api/v1/preferences/call/get/0/", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.d(TAG, jsonObject.toString() + "..");
                // A response that arrives after the view is destroyed is dropped.
                if (getView() == null) {
                    return;
                }
                initType(jsonObject);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Each failure sends a new, identical request, so the fields are filled once any
                // attempt succeeds.
                getChooseRequest();
            }
        });
        // Volley's DefaultRetryPolicy takes a timeout in milliseconds, a retry count and a backoff
        // multiplier: 500000 ms, one retry, and no growth of the timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        MyApp.get().getRequest().add(request);
    }

    private void initType(JSONObject jsonObject) {
        // The "v" array is read only when HttpParams.getJSONString returns "0"; otherwise the
        // fields keep their current text.
        if (HttpParams.getJSONString(jsonObject.toString()).equals("0")) {
            try {
                JSONArray array = jsonObject.getJSONArray("v");
                // Each entry pairs a key "k" with a value "v"; keys other than the two handled
                // here are ignored.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    String key = object.getString("k");
                    if (key.equals("call-rate")) {//速率
                        // The stored integer rate is turned into display text by
                        // MixUtils.initSpeed; Callout converts the text back with
                        // MixUtils.initRate.
                        binding.menuCallSpeedSp.setText(MixUtils.initSpeed(object.getInt("v")));
                    } else if (key.equals("call-protocol")) {
                        // Any protocol value other than "sip" is shown as "H.323".
                        if (object.getString("v").equals("sip")) {
                            binding.menuCallProSp.setText("SIP");
                        } else {
                            binding.menuCallProSp.setText("H.323");
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 清空列表
     */
    private void clearRequest(String url) {
        // Sends the history-clear request; both success and error are only logged.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.d(TAG, jsonObject.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG, volleyError.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * 获取当前会议模式
     */
    private void getMcu(String url) {
        // Only updates the two conference flags; nothing else is triggered by the response.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.d(TAG, jsonObject.toString());
                if (HttpParams.getJSONString(jsonObject.toString()).equals("0")) {
                    try {
                        JSONArray array = jsonObject.getJSONArray("v");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            // Both keys are checked on every entry, so the last matching entry
                            // wins; a missing key leaves that flag at its previous value, false at
                            // first.
                            if (object.getString("k").equals("enable-try-out-mcu")) {
                                isMcu1 = object.getBoolean("v");
                            }
                            if (object.getString("k").equals("enable-mcu")) {
                                isMcu2 = object.getBoolean("v");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG, volleyError.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * 判断会议模式是否开启
     */
    private void getRequest(String url, String urlGet) {
        // Parses the flags the same way getMcu does, then chains into getCallStatus. A non-"0"
        // status, a parse error or a network error ends the chain, with at most a log line.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.d(TAG, jsonObject.toString());
                if (HttpParams.getJSONString(jsonObject.toString()).equals("0")) {
                    try {
                        JSONArray array = jsonObject.getJSONArray("v");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            if (object.getString("k").equals("enable-try-out-mcu")) {
                                isMcu1 = object.getBoolean("v");
                            }
                            if (object.getString("k").equals("enable-mcu")) {
                                isMcu2 = object.getBoolean("v");
                            }
                        }
                        // Either flag alone is enough to count as conference mode.
                        if (isMcu1 || isMcu2) {
                            getCallStatus(true, urlGet);
                        } else {
                            getCallStatus(false, urlGet);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG, volleyError.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(request);
    }


    /**
     * 获取呼叫状态
     */
    public void getCallStatus(boolean isMcu, String url) {
        // Fetches the active call list and decides whether a new call may start. For example, in
        // conference mode 2 entries lead to Callout and 3 lead to a toast, while outside
        // conference mode any entry blocks the call.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.d(TAG, jsonObject.toString());
                // A response that arrives after the view is destroyed is dropped.
                if (getView() == null) {
                    return;
                }
                if (HttpParams.getJSONString(jsonObject.toString()).equals("0")) {
                    try {
                        JSONArray array = jsonObject.getJSONArray("v");
                        // A fresh list each time, so the count reflects only this response.
                        objList = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            objList.add(object);
                        }
                        Log.d(TAG, objList.size() + "...." + isMcu);
                        // With no active calls, the call is placed whatever the mode.
                        if (objList.size() == 0) {
                            Callout();
                        } else {//通话过程中
                            if (isMcu) {//会议模式
                                if (objList.size() >= 3) {
                                    ToastUtils.ToastError(MyApp.getString("Number of connections is greater than 3"));
                                } else {
                                    Callout();
                                }
                            } else {//点对点通话中
                                ToastUtils.ToastError(MyApp.getString("Can not make another call"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            // On a network error nothing is shown and no call is placed.
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        MyApp.get().getRequest().add(request);
    }


    /*
    * 判断协议并发起呼叫
     */
    private void Callout() {
        // Maps the protocol text to a scheme: "SIP" gives sip, "Auto" gives auto, and any other
        // text gives h323. The call target is then scheme, colon, address; for example "H.323"
        // with input X yields "h323:X".
        String type;
        if (binding.menuCallProSp.getText().toString().equals("SIP")) {
            type = "sip";
        } else if (binding.menuCallProSp.getText().toString().equals("Auto")) {
            type = "auto";
        } else {
            type = "h323";
        }
        // An address equal to the one MixUtils.getIpAddress reports for eth0 is rejected with a
        // toast.
        if (binding.etInput.getText().toString().equals(MixUtils.getIpAddress("eth0"))) {
            ToastUtils.ToastError(MyApp.getString("Invalid address"));
        } else {
            //发送呼叫请求
            final String url = type + ":" + binding.etInput.getText().toString();
            // Records this class's name under "callFrom" in the shared MixUtils.mapDv map before
            // the call goes out.
            MixUtils.mapDv.put("callFrom", getClass().getName());
            // The rate text is converted to a number. Values strictly between 0 and 384 first show
            // a confirmation prompt, so 256 asks first, while 0 or 384 and above call at once.
            final int speed = MixUtils.initRate(binding.menuCallSpeedSp.getText().toString());
            GetHangUpRequest hangUpRequest = new GetHangUpRequest(getActivity());
            if (speed > 0 && speed < 384) {//低速率时先弹出确认提示
                hangUpRequest.isCallDialog(MyApp.getString("Rate affects video calls"));
            } else {
                new GetCallRequest(getActivity()).MainCalloutRequest(url, speed);
            }
            // Confirm places the call with the same url and speed captured as finals; cancel only
            // closes the prompt.
            hangUpRequest.setCallListener(new GetHangUpRequest.CallListener() {
                @Override
                public void onConfirmClick(Dialog dialog) {
                    dialog.dismiss();
                    new GetCallRequest(getActivity()).MainCalloutRequest(url, speed);
                }

                @Override
                public void onCancelClick(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }
    }


    /**
     * 滚动提示对话框
     */
    private void AlertDialogTip(String tips) {
        // Shows a scrolling message dialog that the posted runnable closes after 1000 ms.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.save_marquee_dialog_layout, null);
        MarqueeTextView tip = view.findViewById(R.id.save_tv);
        tip.setSpeed(2);
        tip.setDelayed(10);
        tip.setText(tips);
        tip.startScroll();
        builder.setView(view);
        // Posted before the dialog is created; when it runs, it closes whatever downloadDialog
        // refers to at that moment, if anything.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (downloadDialog != null) {
                    tip.stopScroll();
                    downloadDialog.dismiss();
                }
                downloadDialog = null;
            }
        }, 1000);
        downloadDialog = builder.create();
        downloadDialog.show();
    }


    /**
     * Codes 1, 2, 3 and 11 show msg.obj as a toast after one more pass through MyApp.getString;
     * any other code does nothing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                case 2:
                case 3:
                case 11:
                    ToastUtils.ToastNormal(MyApp.getString(msg.obj.toString()));
                    break;
            }
        }
    };

    /*
      发送消息
   */
    private void sendMsg(int what, String obj) {
        // Events from the receiver reach the toast code by way of this handler.
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        handler.sendMessage(message);
    }

    /**
     * 解析数据
     */
    private void initParse(String jsonData) {
        // Each event carries its name in "e" and its payload in "v". The four checks are
        // independent; a missing "e", or a missing field in "v", throws a JSONException, which is
        // caught, and nothing is shown.
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            if (jsonObject.getString("e").equals("setup_call_calling")) {//呼叫中
                JSONObject object = jsonObject.getJSONObject("v");
                // The remote_uri from the payload is appended to the calling text.
                sendMsg(1, MyApp.getString("Calling to ") + ":" + object.getString("remote_uri"));
            }
            if (jsonObject.getString("e").equals("established_call")) {//通话
                sendMsg(2, MyApp.getString("Call established"));
            }
            if (jsonObject.getString("e").equals("cleared_call")) {//挂断
                JSONObject object = jsonObject.getJSONObject("v");
                // The reason string is looked up through MyApp.getString here, and again by the
                // handler before display.
                sendMsg(3, MyApp.getString(object.getString("reason")));

            }
            if (jsonObject.getString("e").equals("book_cleared")) {
                sendMsg(11, MyApp.getString("Delete success") + "!");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike AlertDialogTip, this dialog has no timed dismissal; it also keeps its TextView in the
     * tip field.
     */
    private void DialogTip(String tips) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.save_dialog_layout, null);
        tip = view.findViewById(R.id.save_tv);
        tip.setText(tips);
        builder.setView(view);
        downloadDialog = builder.create();
        downloadDialog.show();
    }


    /**
     * 接收呼叫事件广播
     */
    BroadcastReceiver mAdDownLoadReceiver = new BroadcastReceiver() {
        // Expects the event JSON as a String extra named "jsonObject" and passes it to initParse.
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            String jsonData = bundle.getString("jsonObject");
            initParse(jsonData);
            Log.d(TAG, jsonData);
        }
    };

    private void receiveAdDownload() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.garvozo.webservice.Event");
        // Registered on the host activity, so events for this action arrive while the fragment is
        // alive.
        getActivity().registerReceiver(mAdDownLoadReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the same activity and clears the flag, so a later view setup registers
        // afresh.
        getActivity().unregisterReceiver(mAdDownLoadReceiver);
        receiverRegistered = false;
    }
}
