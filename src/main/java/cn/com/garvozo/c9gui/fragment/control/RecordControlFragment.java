/*
 * Shows three check boxes for USB (near) recording, remote recording and RTMP push, and sends a
 * start or stop GET request through the app's Volley queue when one is toggled. Status arrives as
 * broadcasts carrying a JSON string. The receiver parses each one and either changes a box
 * directly or posts a numeric code to a Handler, which sets the box and saves a boolean flag in
 * PreferenceUtil. The remote and RTMP toggles each start a 2-second timer that unchecks the box
 * unless a confirming event sets isEvent or isRtmp first.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;
import cn.com.garvozo.c9gui.view.CheckBoxEditView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordControlFragment extends BaseFragment {
    private final static String TAG = "RecordControlFragment";
    /**
     * Built in initView. The click listeners read each box's getText() as the string "true" or
     * "false" to decide between the start and stop commands.
     */
    private CheckBoxEditView recorded_remote_tb, recorded_near_tb, start_rtmp_tb;
    private LinearLayout layout;
    /**
     * Message codes: 1 is a near error, 2 a remote error, 3 a near status, 4 a remote status and 5
     * an RTMP status. The error codes act only on "stop", and the status codes act on "start" or
     * "stop". Any other status string changes nothing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (msg.obj.toString().equals("stop")) {
                        recorded_near_tb.setCheck(false);
                        PreferenceUtil.commitBoolean("USB_RECORD", false);
                    }

                    break;
                case 2:
                    if (msg.obj.toString().equals("stop")) {
                        recorded_remote_tb.setCheck(false);
                        PreferenceUtil.commitBoolean("REMOTE_RECORD", false);
                    }

                    break;
                case 3:
                    if (msg.obj.toString().equals("start")) {
                        recorded_near_tb.setCheck(true);
                        PreferenceUtil.commitBoolean("USB_RECORD", true);
                    } else if (msg.obj.toString().equals("stop")) {
                        recorded_near_tb.setCheck(false);
                        PreferenceUtil.commitBoolean("USB_RECORD", false);
                    }
                    break;
                case 4:
                    if (msg.obj.toString().equals("start")) {
                        recorded_remote_tb.setCheck(true);
                        PreferenceUtil.commitBoolean("REMOTE_RECORD", true);
                    } else if (msg.obj.toString().equals("stop")) {
                        recorded_remote_tb.setCheck(false);
                        PreferenceUtil.commitBoolean("REMOTE_RECORD", false);
                    }
                    break;
                case 5:
                    if (msg.obj.toString().equals("start")) {
                        start_rtmp_tb.setCheck(true);
                        // Setting isRtmp here is what makes the pending RTMP timer leave the box
                        // checked. Only a "start" status does this.
                        isRtmp = true;
                        PreferenceUtil.commitBoolean("RTMP_RECORD", true);
                    } else if (msg.obj.toString().equals("stop")) {
                        start_rtmp_tb.setCheck(false);
                        PreferenceUtil.commitBoolean("RTMP_RECORD", false);
                    }
                // Case 5 has no break and falls into default, which only breaks, so nothing more
                // runs.
                default:
                    break;
            }
        }
    };
    /**
     * Expects an extra named "jsonObject" holding a JSON string with keys "e" (event type),
     * "service" and "v" (payload). The four if blocks are independent, so each one tests "e"
     * again.
     */
    private BroadcastReceiver mAdDownLoadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String state = intent.getExtras().getString("jsonObject");
            Log.e(TAG, "onReceive: " + state);
            try {
                JSONObject jsonObject = new JSONObject(state);
                // A Force2Record event from Calls shows a dialog whose text is MyApp.getString
                // applied to the payload's Force2Record value.
                if (jsonObject.getString("e").equals("Force2Record")) {
                    if (jsonObject.getString("service").equals("Calls")) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("v");
                        MixUtils.showDia(MyApp.getString(jsonObject1.getString("Force2Record")));
                    }
                }
                if (jsonObject.getString("e").equals("Status")) {
                    JSONObject jsonObject1 = jsonObject.getJSONObject("v");
                    if (jsonObject.getString("service").equals("RemoteRecord")) {
                        // Set for every RemoteRecord status, whether or not it carries an error,
                        // so the remote timer leaves the box to the handler in both cases.
                        isEvent = true;
                        // Only the presence of an "error" key picks the code. For example,
                        // {"status":"stop","error":1} becomes code 2, which unchecks the box and
                        // saves REMOTE_RECORD false. {"status":"start"} becomes code 4, which
                        // checks the box and saves true.
                        if (jsonObject1.has("error")) {
                            sendMsg(2, jsonObject1.getString("status"));
                        } else {
                            sendMsg(4, jsonObject1.getString("status"));
                        }
                    } else if (jsonObject.getString("service").equals("NearRecord")) {
                        if (jsonObject1.has("error")) {
                            sendMsg(1, jsonObject1.getString("status"));
                        } else {
                            sendMsg(3, jsonObject1.getString("status"));
                        }
                    } else if (jsonObject.getString("service").equals("RtmpPushFlow")) {
                        // RtmpPushFlow has no error branch, so its status always goes to code 5.
                        sendMsg(5, jsonObject1.getString("status"));
                    }
                }
                if (jsonObject.getString("e").equals("tips")) {
                    if (jsonObject.getString("service").equals("Record")) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("v");
                        if (jsonObject1.getString("status").equals("false")) {
                            // Changes the box directly instead of going through the handler, so
                            // USB_RECORD in preferences is left as it was.
                            recorded_near_tb.setCheck(false);
                        }
                    }
                }
                if (jsonObject.getString("e").equals("tips")) {
                    if (jsonObject.getString("service").equals("Rtmp")) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("v");
                        // Matches this exact tip text only. It unchecks both the RTMP and remote
                        // boxes without touching their saved flags.
                        if (jsonObject1.getString("tips").equals("USB record has been start")) {
                            start_rtmp_tb.setCheck(false);
                            recorded_remote_tb.setCheck(false);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            cn.com.garvozo.c9gui.utils.Log.d(TAG, state);
        }
    };
    /**
     * These flags are shared between the click listeners, the delayed timers and the
     * receiver/handler path. A listener clears its flag before sending, so only an event that
     * arrives after the click counts.
     */
    private boolean isEvent = false;
    private boolean isRtmp = false;

    @Override
    public View initView(LayoutInflater inflater) {
        // Order here: build the boxes, label them, fire the status queries, attach the listeners,
        // set the near box from the isUsb flag, then add the boxes as near, remote, RTMP.
        View view = inflater.inflate(R.layout.recorded_control_layout, null);
        layout = (LinearLayout) view.findViewById(R.id.ll_parent);
        recorded_remote_tb = new CheckBoxEditView(getActivity());
        recorded_near_tb = new CheckBoxEditView(getActivity());
        start_rtmp_tb = new CheckBoxEditView(getActivity());
        TextView tv_tip = (TextView) view.findViewById(R.id.tv_tip);
        tv_tip.setText(MyApp.getString("Record Control"));
        recorded_near_tb.setInfo(MyApp.getString("Start usb record"));
        recorded_remote_tb.setInfo(MyApp.getString("Start remote record"));
        start_rtmp_tb.setInfo(MyApp.getString("Start RTMP"));
        // The RTMP status response can check or uncheck start_rtmp_tb. The near and remote query
        // responses are only logged, so those boxes rely on events and the isUsb flag.
        getRequest();
        recorded_near_tb.setOnClickChangeListener(new CheckBoxEditView.OnClickChangeListener() {
            @Override
            public void onClickChanged() {
                // The near toggle has no timer. It is undone only by events, or by a network error
                // on a start request in getCheckRequest.
                if (recorded_near_tb.getText().equals("true")) {
                    getCheckRequest(XtHttpUtil.START_NEAR_RECORD);
                } else {
                    getCheckRequest(XtHttpUtil.STOP_NEAR_RECORD);
                }
            }
        });
        recorded_remote_tb.setOnClickChangeListener(new CheckBoxEditView.OnClickChangeListener() {
            @Override
            public void onClickChanged() {
                isEvent = false;
                if (recorded_remote_tb.getText().equals("true")) {
                    getCheckRequest(XtHttpUtil.START_REMOTE_RECORD);
                } else {
                    getCheckRequest(XtHttpUtil.STOP_REMOTE_RECORD);
                }
                // After 2000 ms on the main looper, unchecks the box if no RemoteRecord status
                // arrived. For example, a click at t=0 with an event at 1.2 s keeps the box. With
                // no event, it reverts at 2 s.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isEvent) {
                            recorded_remote_tb.setCheck(false);
                        }
                    }
                }, 2000);

            }
        });
        start_rtmp_tb.setOnClickChangeListener(new CheckBoxEditView.OnClickChangeListener() {
            @Override
            public void onClickChanged() {
                // Works like the remote toggle, but only an RtmpPushFlow "start" status sets
                // isRtmp. After a stop click the timer unchecks a box that is already unchecked.
                isRtmp = false;
                if (start_rtmp_tb.getText().equals("true")) {
                    getCheckRequest(XtHttpUtil.START_RTMP);
                } else {
                    getCheckRequest(XtHttpUtil.STOP_RTMP);
                }
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isRtmp) {
                            start_rtmp_tb.setCheck(false);
                        }
                    }
                }, 2000);
            }
        });
        // The null check avoids unboxing a missing key. An absent or false isUsb both leave the
        // near box unchecked.
        if (UtilsList.mapBoo.get("isUsb") != null && UtilsList.mapBoo.get("isUsb")) {
            recorded_near_tb.setCheck(true);
        } else {
            recorded_near_tb.setCheck(false);
        }
        layout.addView(recorded_near_tb);
        layout.addView(recorded_remote_tb);
        layout.addView(start_rtmp_tb);
        return view;
    }

    /**
     * Fires all three status queries at once. Their responses can arrive in any order.
     */
    private void getRequest() {
        getQuery(XtHttpUtil.GET_RECORD_NEAR_STATUS);
        getQuery(XtHttpUtil.GET_RECORD_REMOTE_STATUS);
        getRTMPQuery(XtHttpUtil.GET_RTMP);
    }

    private void getRTMPQuery(String method) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
                method, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        cn.com.garvozo.c9gui.utils.Log.d(TAG, response.toString());
                        // A getJSONString result of "0" counts as success. Any other result leaves
                        // the RTMP box unchanged.
                        if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                            try {
                                JSONObject jsonObject = response.getJSONObject("v");
                                // "start" checks the box. Any other status value unchecks it.
                                if (jsonObject.getString("status").equals("start")) {
                                    start_rtmp_tb.setCheck(true);
                                } else {
                                    start_rtmp_tb.setCheck(false);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        cn.com.garvozo.c9gui.utils.Log.d(TAG, error.toString() + "...");
                    }
                });
        MyApp.get().getRequest().add(request);
    }

    /**
     * Sends the query and only logs the response or the error. No view or flag is changed.
     */
    private void getQuery(String method) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
                method, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        cn.com.garvozo.c9gui.utils.Log.d(TAG, response.toString());
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        cn.com.garvozo.c9gui.utils.Log.d(TAG, error.toString() + "...");
                    }
                });
        MyApp.get().getRequest().add(request);
    }

    /**
     * Nothing is loaded here. All setup happens in initView.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and paired with the unregister in onDestroy. The receiver
        // therefore outlives view recreation, while the boxes are replaced each time initView
        // runs.
        receiveAdDownload();
    }

    /**
     * Queues the code and status on the field handler instead of acting inline. The box and
     * preference updates run on the handler's looper after onReceive returns.
     */
    private void sendMsg(int what, String s) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = s;
        handler.sendMessage(msg);
    }

    private void receiveAdDownload() {
        IntentFilter fl = new IntentFilter();
        // Only broadcasts with this action reach the receiver.
        fl.addAction("com.garvozo.webservice.Event");
        getActivity().registerReceiver(mAdDownLoadReceiver, fl);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must pair with the registration in onCreate on the same activity.
        getActivity().unregisterReceiver(mAdDownLoadReceiver);
    }

    /**
     * Sends a start or stop command. A non-"0" result shows a generic dialog. A network error on a
     * near record start unchecks the near box; other network errors are only logged, and the
     * 2-second timers are what undo those boxes.
     */
    private void getCheckRequest(final String url) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
                url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String str = XTHttpJSON.getJSONString(response.toString());
                        if (str.equals("0")) {
                            cn.com.garvozo.c9gui.utils.Log.d(TAG, response.toString());
                        } else {
                            MixUtils.showDia(MyApp.getString("Unknown reason"));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        cn.com.garvozo.c9gui.utils.Log.d(TAG, error.toString() + "...");
                        // Compares against the url captured by this call, so only a failed
                        // near-start request changes a box here.
                        if (XtHttpUtil.START_NEAR_RECORD.equals(url)) {
                            recorded_near_tb.setCheck(false);
                        }
                    }
                });
        MyApp.get().getRequest().add(request);
    }

}
