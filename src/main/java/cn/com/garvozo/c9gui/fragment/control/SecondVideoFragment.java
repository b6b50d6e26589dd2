/*
 * Keeps a presentation (second stream) settings screen in step with a device that is reached over
 * HTTP and also reports through broadcast events. Two boxes pick the stream mode, "smooth" for
 * video and "clear" for documents, and a third toggles the preview. On start the screen reads the
 * mode, then the presentation state, and separately the preview state. Checking a mode box saves
 * the mode, reads the call list and then opens the presentation, while leaving both boxes
 * unchecked closes it. Device events go from a broadcast receiver through a Handler, which either
 * sets the boxes or runs the mode query again; isSmooth, written by the mode query and read by the
 * presentation query, ties those two reads together.
 */
package cn.com.garvozo.c9gui.fragment.control;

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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;
import cn.com.garvozo.c9gui.view.CheckBoxEditView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 第二视频  双流设置Fragment
 */
public class SecondVideoFragment extends BaseFragment {


    private static final String TAG = "SecondVideoFragment";
    /**
     * The code that checks one of sendDocument and sendVideo unchecks the other in the same step,
     * so they act as a choice between document (clear) and video (smooth) mode.
     */
    private CheckBox sendDocument;
    private CheckBox sendVideo;
    private CheckBox previewFlow;
    private TextView tv_flow_type;
    /**
     * 双流预览
     */
    private TextView tv_double_flow;
    /**
     * True once the device reports mode smooth and false once it reports clear; any other mode
     * value leaves it as it was, false at start. getOpenRequest reads it to decide which box an
     * open presentation checks.
     */
    public boolean isSmooth;

    private CheckBoxEditView tb_openFlow;
    private CheckBoxEditView tb_showFlow;

    /**
     * Built with the no-argument constructor, so it runs messages on the looper of the thread that
     * created the fragment. sendMsg feeds it the codes 1, 20 and 22 with a String payload; other
     * codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Preview status pushed by the device. Only the preview box's click sends a
                // request, so setting it here sends nothing back.
                case 1:
                    // The payload is status + "" from the receiver, so "true" or "false";
                    // parseBoolean gives false for any other text.
                    boolean enable = Boolean.parseBoolean(msg.obj.toString());
                    if (enable) {
                        previewFlow.setChecked(true);
                    } else {
                        previewFlow.setChecked(false);
                    }

                    break;

                // Result of a presentation open. "fail" clears both mode boxes; any other result
                // re-reads the mode and the presentation state from the device instead of keeping
                // the current boxes.
                case 20:

                    if (msg.obj.toString().equals("fail")) {

                        sendDocument.setChecked(false);
                        sendVideo.setChecked(false);
                    } else {
                        queryFlowState();
                    }


                    break;
                // Result of a presentation close. On "fail" a checked box stays checked, video
                // looked at first and then document, and if neither is checked the device is
                // queried again. Any other result clears both boxes.
                case 22:
                    if (msg.obj.toString().equals("fail")) {
                        if (sendVideo.isChecked()) {
                            sendVideo.setChecked(true);
                        } else if (sendDocument.isChecked()) {
                            sendDocument.setChecked(true);
                        } else {
                            queryFlowState();
                        }


                    } else {
                        sendVideo.setChecked(false);
                        sendDocument.setChecked(false);

                    }


                    break;

            }

        }
    };
    /**
     * Reads the event JSON from the jsonObject extra: e names the event, service the subsystem and
     * v the payload. Each matching branch only forwards a value through sendMsg, and the views
     * change later in the handler. A missing key throws JSONException, which is caught and logged,
     * so that event is dropped.
     */
    private BroadcastReceiver mAdDownLoadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle data = intent.getExtras();
            isReceive = false;
            String jsonObject = data.getString("jsonObject");
            Log.e(TAG, "onReceive: =" + jsonObject);
            try {
                JSONObject json = new JSONObject(jsonObject);
                if (json.getString("e").equals("PreviewStatus")) {//预览流
                    JSONObject v = json.getJSONObject("v");
                    boolean status = v.getBoolean("enabled");
                    sendMsg(1, status + "");

                }
                if (json.getString("e").equals("Status")) {

                    JSONObject v = json.getJSONObject("v");
                }
                // service is read only after e matches, so events without it, such as
                // PreviewStatus, still pass these checks. When v carries a role, only "local" is
                // forwarded, so opens reported for any other role leave the boxes alone. Without a
                // role the result is forwarded, and a missing result throws and drops the event.
                if (json.getString("e").equals("Open") && json.getString("service").equals("Presentation")) {//开始

                    JSONObject v = json.getJSONObject("v");
                    if (v.has("role")) {
                        if (v.getString("role").equals("local")) {
                            String result = v.getString("result");
                            sendMsg(20, result);
                        }
                    } else {
                        String result = v.getString("result");
                        sendMsg(20, result);

                    }

                }
                // Same role rule as Open, except that a roleless v without result is skipped
                // quietly instead of throwing.
                if (json.getString("e").equals("Close") && json.getString("service").equals("Presentation")) {//停止

                    JSONObject v = json.getJSONObject("v");
                    if (v.has("role")) {
                        if (v.getString("role").equals("local")) {
                            String result = v.getString("result");
                            sendMsg(22, result);

                        }
                    } else {
                        if (v.has("result")) {
                            String result = v.getString("result");
                            sendMsg(22, result);

                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * The handler reads msg.obj with toString, so callers must pass a non-null string.
     */
    private void sendMsg(int action, String str) {
        Message msg = new Message();
        msg.what = action;
        msg.obj = str;
        handler.sendMessage(msg);
    }

    private boolean isReceive = true;


    /**
     * Paired with the unregister in onDestroy; the filter holds only the one event action.
     */
    private void receiveAdDownload() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.garvozo.webservice.Event");

        getActivity().registerReceiver(mAdDownLoadReceiver, filter);
    }

    @Override
    public View initView(LayoutInflater inflater) {
        // Labels are set in code from MyApp.getString keys rather than taken from the layout.
        View view = inflater.inflate(R.layout.second_video_fragment, null);
        TextView tv_tip = (TextView) view.findViewById(R.id.tv_tip);
        tv_tip.setText(MyApp.getString("Presentation"));
        LinearLayout ll_parent = (LinearLayout) view.findViewById(R.id.ll_parent);
        sendDocument = (CheckBox) view.findViewById(R.id.send_document);
        sendVideo = (CheckBox) view.findViewById(R.id.send_video);
        previewFlow = (CheckBox) view.findViewById(R.id.flow_preview);
        tv_flow_type = (TextView) view.findViewById(R.id.tv_flow_type);
        tv_double_flow = (TextView) view.findViewById(R.id.tv_double_flow);
        tv_flow_type.setText(MyApp.getString("Auxiliary flow type"));
        tv_double_flow.setText(MyApp.getString("Presentation Preview"));
        sendDocument.setText(MyApp.getString("Send Document"));
        sendVideo.setText(MyApp.getString("Send Video"));
        previewFlow.setText(MyApp.getString("Presentation Preview"));
        // The receiver and the first queries start before the listeners are attached; their
        // responses set the boxes later through setChecked, which does not fire the click
        // listeners below.
        receiveAdDownload();
        getRequest();
        // A click listener, so syncing the box from the device's state sends no request.
        previewFlow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (previewFlow.isChecked()) {
                    getCheckRequest(XtHttpUtil.OPEN_PREVIEW);
                } else {
                    getCheckRequest(XtHttpUtil.CLOSE_PREVIEW);
                }


            }
        });

        // Checking video unchecks document and saves mode smooth, which leads on to opening the
        // presentation. Example: video checked, document not, user taps video; isChecked is now
        // false, both boxes are unchecked and CLOSE_PRESENTATION is sent. Tapping video while
        // document is checked switches the mode and sends no close.
        sendVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//smooth 模式，两项都未选时关流
                if (sendVideo.isChecked()) {
                    sendDocument.setChecked(false);
                    SaveFlowState("smooth");
                    Log.d(TAG, "onCheckedChanged: sendVideo  true");
                } else {
                    sendVideo.setChecked(false);
                }
                if (!sendDocument.isChecked() && !sendVideo.isChecked()) {
                    getCheckRequest(XtHttpUtil.CLOSE_PRESENTATION);
                    Log.d(TAG, "onCheckedChanged: sendVideo  false");

                }
            }
        });
        // Mirror of the video listener with mode clear: checking document unchecks video, and
        // unchecking it with video also unchecked sends the close.
        sendDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sendDocument.isChecked()) {
                    sendVideo.setChecked(false);
                    SaveFlowState("clear");
                    Log.d(TAG, "onCheckedChanged: sendDocument  true");


                } else {
                    sendDocument.setChecked(false);
                }
                if (!sendDocument.isChecked() && !sendVideo.isChecked()) {
                    getCheckRequest(XtHttpUtil.CLOSE_PRESENTATION);
                    Log.d(TAG, "onCheckedChanged: sendDocument  false");
                }
            }
        });
        return view;
    }

    /**
     * Starts two separate chains, mode then presentation state, and preview state; neither waits
     * for the other since they set different boxes.
     */
    private void getRequest() {
        queryFlowState();
        getShowRequest(XtHttpUtil.GET_PREVIEW);
    }

    /**
     * Reads GET_CALLCHOOSE, whose v is an array of k/v pairs, and acts only on
     * presentation-stream-mode: clear checks document and smooth checks video, each also storing
     * the choice under preference key VIDEO and setting isSmooth. The presentation query is sent
     * only after this parsing, so isSmooth is current when its response is handled. A status other
     * than "0" ends the chain and leaves the boxes as they were.
     */
    public void queryFlowState() { //查询双流类型 smooth、clear，再查询双流开关状态
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.GET,
                XtHttpUtil.GET_CALLCHOOSE, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject result) {
                cn.com.garvozo.c9gui.utils.Log.d(TAG, "GET_CALLCHOOSE：" + result);
                String jsonString = XTHttpJSON.getJSONString(result.toString());

                if (jsonString.equals("0")) {
                    try {
                        JSONArray jsonArray = result.getJSONArray("v");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            if (jsonObject.getString("k").equals("presentation-stream-mode")) {
                                String string = jsonObject.getString("v");
                                if (string.equals("clear")) {
                                    sendDocument.setChecked(true);
                                    sendVideo.setChecked(false);
                                    PreferenceUtil.commitString("VIDEO", "Document");
                                    isSmooth = false;

                                } else if (string.equals("smooth")) {
                                    isSmooth = true;
                                    sendDocument.setChecked(false);
                                    sendVideo.setChecked(true);
                                    PreferenceUtil.commitString("VIDEO", "Video");

                                }

                            }


                        }
                    } catch (JSONException e) {
                        // A parse error part way through stops the loop but still falls through to
                        // the presentation query below.
                        e.printStackTrace();
                    }

                    getOpenRequest(XtHttpUtil.GET_PRESENTATION);

                }
                cn.com.garvozo.c9gui.utils.Log.d(TAG, result.toString());
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cn.com.garvozo.c9gui.utils.Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(stringRequest);
    }

    /**
     * Sets the mode boxes from the presentation state: only role transmit with status open checks
     * a box, the one chosen by isSmooth, and any other role or status clears both. A missing role
     * or status key throws and the boxes keep their current state.
     */
    private void getOpenRequest(String url) {
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject result) {
                String jsonString = XTHttpJSON.getJSONString(result.toString());
                if (jsonString.equals("0")) {
                    cn.com.garvozo.c9gui.utils.Log.d(TAG, "GET_PRESENTATION：" + result.toString());
                    try {
                        JSONObject v = result.getJSONObject("v");
                        String role = v.getString("role");
                        if (role.equals("transmit")) {
                            String status = v.getString("status");
                            if (status.equals("open")) {
                                if (isSmooth) {
                                    sendVideo.setChecked(true);
                                    sendDocument.setChecked(false);
                                } else {
                                    sendDocument.setChecked(true);
                                    sendVideo.setChecked(false);
                                }

                            } else {// 关
                                sendVideo.setChecked(false);
                                sendDocument.setChecked(false);

                            }


                        } else {//receive
                            sendVideo.setChecked(false);
                            sendDocument.setChecked(false);
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cn.com.garvozo.c9gui.utils.Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(stringRequest);
    }


    /**
     * Any response from the device, whatever its status, goes on to check for a call and open the
     * presentation. A network error clears both boxes, since no presentation is opened.
     */
    public void SaveFlowState(String state) { //设置双流类型   clear  smooth
        // The mode string is clear or smooth from the click listeners; XTHttpJSON.set pairs it
        // with the key, and the result is posted as the request body.
        JSONObject jsonObject = XTHttpJSON.set("presentation-stream-mode", state);
        cn.com.garvozo.c9gui.utils.Log.d(TAG, jsonObject.toString());
        final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.SET_MODE,
                jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                getCallList2(true);

                Log.e(TAG, "SaveFlowState: " + response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                sendVideo.setChecked(false);
                sendDocument.setChecked(false);
            }
        });

        MyApp.get().getRequest().add(jsonObjectRequest);
    }


    /**
     * Passes the preview query response to initData(JSONObject), which sets the preview box;
     * network errors are only logged.
     */
    private void getShowRequest(String url) {
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject result) {
                cn.com.garvozo.c9gui.utils.Log.d(TAG, result.toString());
                initData(result);

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cn.com.garvozo.c9gui.utils.Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(stringRequest);
    }

    /**
     * Sends a command URL and looks only at its status: "0" is logged, anything else shows a
     * dialog with the localized Unknown reason text. A network error is only logged, and the boxes
     * keep whatever the click set.
     */
    private void getCheckRequest(String url) {
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject result) {
                String jsonString = XTHttpJSON.getJSONString(result.toString());
                if (jsonString.equals("0")) {
                    cn.com.garvozo.c9gui.utils.Log.d(TAG, result.toString());
                } else {
                    String unknownString = MyApp.getString("Unknown reason");
                    MixUtils.showDia(unknownString);
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cn.com.garvozo.c9gui.utils.Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(stringRequest);
    }

    /**
     * Overload fed by the preview query. Setting the box sends nothing back to the device.
     */
    private void initData(JSONObject result) {
        // A status other than "0", or a v without enabled, leaves the preview box unchanged.
        String jsonString = XTHttpJSON.getJSONString(result.toString());
        if (jsonString.equals("0")) {
            try {
                JSONObject v = result.getJSONObject("v");
                boolean enabled = v.getBoolean("enabled");

                if (enabled) {
                    previewFlow.setChecked(true);
                } else {
                    previewFlow.setChecked(false);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Left empty; the views are filled by the queries started in initView.
     */
    @Override
    public void initData() {

    }

    /**
     * Reads GET_CALLLIST and sends the presentation command only when its v array is non-empty,
     * open when isChecked is true and close otherwise. An empty array or a network error clears
     * both mode boxes; a status other than "0" or a parse error changes nothing.
     */
    private void getCallList2(final boolean isChecked) {
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.GET,
                XtHttpUtil.GET_CALLLIST, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                cn.com.garvozo.c9gui.utils.Log.d(TAG, response.toString() + "....");
                String jsonString = XTHttpJSON.getJSONString(response.toString());
                if (jsonString.equals("0")) {
                    try {
                        JSONArray jsonArray = response.getJSONArray("v");
                        if (jsonArray.length() != 0) {
                            if (isChecked) {
                                getCheckRequest(XtHttpUtil.OPEN_PRESENTATION);
                            } else {
                                getCheckRequest(XtHttpUtil.CLOSE_PRESENTATION);
                            }
                        } else {
                            sendVideo.setChecked(false);
                            sendDocument.setChecked(false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                sendVideo.setChecked(false);
                sendDocument.setChecked(false);
            }
        });

        MyApp.get().getRequest().add(stringRequest);
    }

    /**
     * Undoes the registration made in initView; it relies on getActivity still returning the
     * activity at this point.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(mAdDownLoadReceiver);
    }
}
