package cn.com.garvozo.c9gui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseActivity;
import cn.com.garvozo.c9gui.bean.Bean;
import cn.com.garvozo.c9gui.bean.HangUpInfoBean;
import cn.com.garvozo.c9gui.common.Constant;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.common.vidiconrequest.GetCameraControl;
import cn.com.garvozo.c9gui.paradise.ParadiseControlDelegate;
import cn.com.garvozo.c9gui.paradise.ParadiseMeetingControlActivity;
import cn.com.garvozo.c9gui.paradise.ParadiseMqtt;
import cn.com.garvozo.c9gui.paradise.ParadiseSharedPreferences;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Logger;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;
import cn.com.garvozo.c9gui.view.MarqueeTextV;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CallConnectActivity extends BaseActivity implements
        View.OnFocusChangeListener, View.OnClickListener {
    private final Logger log = Logger.get(this);
    private final MyHandler handler = new MyHandler(this);
    private ParadiseControlDelegate mParadiseControlDelegate;

    private List<HangUpInfoBean> bList;
    private int i;
    private List<String> list1;
    private List<String> list2;
    private int mAdd;
    private int mAdd2;
    private CallEventReceiver mConnReceiver;
    private MarqueeTextV marqueeTextV;
    private CheckBox recorded_near_tb;
    private CheckBox recorded_remote_tb;
    private CheckBox start_rtmp_tb;
    private List<String> strings;
    private boolean isReceive = true;
    private boolean isEvent = false;
    private boolean isUSBEvent = false;
    private boolean isRTMPEvent = false;

    // Refreshes the dynamic display every 300 ms while running
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            getDynamicDisplay();
            // It posts itself again, so it keeps running until removeCallbacks or
            // removeCallbacksAndMessages drops it.
            handler.postDelayed(this, 300L);
        }
    };

    private class MyAdapter extends BaseAdapter {
        private Activity mActivity;
        private List<Bean> mData;

        MyAdapter(Activity activity, List<Bean> data) {
            this.mActivity = activity;
            this.mData = data;
        }

        @Override
        public int getCount() {
            // An empty list yields 0 rows. mData itself must not be null.
            return mData.size() > 0 ? mData.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.pop_item_layout, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.cb_info.setText(mData.get(position).getName());
            // Both branches are needed because a recycled row keeps the checked state of the item
            // it showed before.
            if (mData.get(position).isChecked()) {
                holder.cb_info.setChecked(true);
            } else {
                holder.cb_info.setChecked(false);
            }
            return convertView;

        }

        class ViewHolder {
            CheckBox cb_info;

            private ViewHolder(View view) {
                cb_info = view.findViewById(R.id.cb_getname);
            }
        }
    }

    /**
     * Sets the window background back to fully opaque whenever the popup closes, whatever closed
     * it.
     */
    private class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1.0f);
        }
    }

    private class MyHandler extends Handler {
        private final WeakReference<CallConnectActivity> mActivity;

        private MyHandler(CallConnectActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        /**
         * Messages are handled only while the activity is still reachable through the weak
         * reference. After that they are dropped.
         */
        @Override
        public void handleMessage(Message msg) {
            final CallConnectActivity activity = mActivity.get();
            if (activity != null) {
                doMsg(msg);
            }
        }
    }

    private boolean connTag = false;

    @Override
    protected void onResume() {
        super.onResume();
        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "onResume()....");
        getOutStatus();
        getInStatus();
        getIsMeet();
        // Stored output and input selections, 0 when never saved.
        mAdd = PreferenceUtil.getInt("OutPut", 0);
        mAdd2 = PreferenceUtil.getInt("InPut", 0);
        Boolean isConnection = PreferenceUtil.getBoolean("IS_CONNECTION", false);
        Log.d("CallConnectActivity", "onResume:  isConnection    =" + isConnection);
        // The 300 ms polling starts only while connected and not in MCU mode. Otherwise nothing
        // posts mRunnable.
        if (isConnection) {
            if (!PreferenceUtil.getBoolean("isMcu", false)) {
                handler.postDelayed(mRunnable, 300);
                cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "onResume >> close MCU");
            } else {
                cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "onResume >> open MCU");
            }

        }

        cameraControl("direct");
        getCameraMode();
        receiveAdDownload();
        // The query runs on every resume, but only while "isEnable" is stored as true.
        if (PreferenceUtil.getBoolean("isEnable", false)) {
            initQuery();
        }
        // Scrolling is restarted here because onPause stops it, and only when it is stopped, so a
        // running marquee is not restarted.
        if (marqueeTextV != null
                && marqueeTextV.isStop()) {
            marqueeTextV.startFor0();
        }
        handler.sendEmptyMessageDelayed(0, 2000);
        handler.sendEmptyMessageDelayed(13, 5000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (marqueeTextV != null
                && !marqueeTextV.isStop()) {
            marqueeTextV.stopScroll();
            Log.i("CallConnectActivity", "onPause: stopScroll");
        }
        // connTag must be true exactly while mConnReceiver is registered, because
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered.
        if(connTag){
            unregisterReceiver(mConnReceiver);
            connTag = false;
        }
        if (handler != null) {
            // Clears the 300 ms loop of mRunnable, the delayed messages 0 and 13, and any pending
            // record or RTMP checks. onResume posts the loop and the two messages again.
            handler.removeCallbacksAndMessages(null);
        }
        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "onPause()....");
    }

    private boolean isDir = true;
    private boolean isDeleteKey = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("CallConnectActivity", "onDestroy: ");
        if (mRunnable != null) {
            handler.removeCallbacks(mRunnable);
        }
        // The preset flag is cleared on destroy so it does not outlive this screen in the stored
        // preferences.
        PreferenceUtil.commitBoolean("isPresetting", false);
        isDeleteKey = false;
        // This call is unconditional, so mVidiconReceiver must be registered in every run of this
        // activity that reaches onDestroy, or this line throws.
        unregisterReceiver(mVidiconReceiver);
        closeAlert();
        if (list1 != null) {
            list1.clear();
            list1 = null;
        }
        if (strings != null) {
            strings.clear();
            strings = null;
        }
        if (bList != null) {
            bList.clear();
            bList = null;
        }
        if (list2 != null) {
            list2.clear();
            list2 = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "onDestroy()....");
    }


    private Button preview_flow;
    private CheckBox tb_doubleFlow;

    private void sendDTMF(final String dtmf) {
        JSONObject sendObject = XTHttpJSON.send_dtmf(dtmf);
        try {
            JSONObject req = new JSONObject(sendObject.toString());
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST
                    , XtHttpUtil.SENDDTMF, req,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // Only a "0" reply is logged. Errors are ignored and do not stop the
                            // short-key handling below.
                            if (XTHttpJSON.getJSONString(response.toString())
                                    .equals("0")) {
                                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", dtmf + "...");
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
            MyApp.get().getRequest().add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // mParadiseControlDelegate must be set before a DTMF can arrive with short keys enabled.
        // The second condition is only evaluated when the flag is on.
        if (ParadiseSharedPreferences.getInstance().getData(Constant.TAG_PARADISE_ENABLE_SHORT_KEY, false)
                && mParadiseControlDelegate.isInParadiseMeeting()) {
            // Only digits 1 to 9 become short keys. contains also matches a longer run such as
            // "34", while "0", "*" and "#" are never forwarded. The DTMF request above is sent
            // either way.
            if ("123456789".contains(dtmf)) {
                if (TextUtils.isEmpty(ParadiseSharedPreferences.getInstance().getData(Constant.TAG_TOKEN_PARADISE, ""))) {
                    MixUtils.showToast("请登录课堂", 3000);
                    ParadiseMeetingControlActivity.forward(this, false);
                } else {
                    String paradiseControlConfNum = ParadiseSharedPreferences.getInstance().getData(Constant.TAG_PARADISE_CONF_NUM, "");
                    String curConfNum = ParadiseSharedPreferences.getInstance().getData(Constant.SP_CUREENT_CONF_NUM, "");
                    // On a conference number mismatch the stored token is cleared. Every later
                    // short key or hand-up then forces a new login until the numbers agree.
                    if (TextUtils.equals(paradiseControlConfNum, curConfNum)) {
                        mParadiseControlDelegate.sendShortKey(paradiseControlConfNum, dtmf);
                    } else {
                        Log.d("CallConnectActivity", "initInPutAndSendDTMF: paradiseControlConfNum: " + paradiseControlConfNum + ", curConfNum: " + curConfNum);
                        ParadiseSharedPreferences.getInstance().putData(Constant.TAG_TOKEN_PARADISE, "");
                        MixUtils.showToast("当前课堂(" + curConfNum + ")与登录课堂(" + paradiseControlConfNum + ")不匹配", 3000);
                        ParadiseMeetingControlActivity.forward(this, false);
                    }
                }
            }
        }
    }

    class CallEventReceiver extends BroadcastReceiver {

        /**
         * Expects the event JSON as the string extra "jsonObject". Parsing happens before the log
         * line, so a parse that throws leaves no log of the payload.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            String jsonStr = bundle.getString("jsonObject");
            initParse(jsonStr);
            cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", jsonStr);
        }
    }

    public void AudioRequest(final String url) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "AudioRequest" + response.toString());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", error.toString());
            }
        });
        MyApp.get().getRequest().add(request);
    }

    private Button open_flow;

    private void getOpenRequest() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_PRESENTATION, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (XTHttpJSON.getJSONString(response.toString())
                                .equals("0")) {
                            Log.d("CallConnectActivity", response.toString());
                            try {
                                JSONObject object = response.getJSONObject("v");
                                // Only the "transmit" role with status "open" counts as
                                // presenting. Any other role or status resets both boxes. A VIDEO
                                // preference other than "Video" or "Document" leaves the boxes as
                                // they were.
                                if (object.getString("role").equals("transmit")) {
                                    if (object.getString("status").equals("open")) {
                                        open_flow.setText(MyApp.getString("Presentation Close"));
                                        String str = PreferenceUtil.getString("VIDEO", "");
                                        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "string :" + str);
                                        if (str.equals("Video")) {
                                            tb_send_video.setChecked(true);
                                            tb_send_document.setChecked(false);
                                        } else if (str.equals("Document")) {
                                            tb_send_document.setChecked(true);
                                            tb_send_video.setChecked(false);
                                        }
                                    } else {
                                        open_flow.setText(MyApp.getString("Presentation Open"));
                                        tb_send_document.setChecked(false);
                                        tb_send_video.setChecked(false);
                                    }
                                } else {
                                    open_flow.setText(MyApp.getString("Presentation Open"));
                                    tb_send_document.setChecked(false);
                                    tb_send_video.setChecked(false);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cn.com.garvozo.c9gui.utils.Log.d("getOpenRequest", error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(request);
    }

    private void getShowRequest(String url) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", response.toString());
                        init(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(request);
    }

    private void init(JSONObject response) {
        if (XTHttpJSON.getJSONString(response.toString())
                .equals("0")) {
            try {
                JSONObject object = response.getJSONObject("v");
                // Keeps the preview box and its label in step with the server's "enabled" flag. A
                // reply whose code is not "0" leaves both untouched.
                if (object.getBoolean("enabled")) {
                    preview_flow.setText(MyApp.getString("Close Preview"));
                    tb_doubleFlow.setChecked(true);
                } else {
                    tb_doubleFlow.setChecked(false);
                    preview_flow.setText(MyApp.getString("Open preview"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private CheckBox tb_send_video, tb_send_document;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.double_flowpreview_toggbtn:
                if (tb_doubleFlow.isChecked()) {
                    getCheckRequest(XtHttpUtil.OPEN_PREVIEW);
                    cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "Double Flow - TRUE");
                } else {
                    getCheckRequest(XtHttpUtil.CLOSE_PREVIEW);
                    cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "Double Flow - FALSE");
                }
                break;
            case R.id.flowpreview_toggbtn:
                if (tb_send_video.isChecked()) {
                    tb_send_document.setChecked(false);
                    sendFlow("smooth");
                } else {
                    tb_send_video.setChecked(false);
                }
                // Runs for both presentation boxes. Once neither video nor document is checked,
                // the label resets and the server is told to close the presentation.
                if (!tb_send_document.isChecked() && !tb_send_video.isChecked()) {
                    open_flow.setText(MyApp.getString("Presentation Open"));
                    getCheckRequest(XtHttpUtil.CLOSE_PRESENTATION);
                }
                break;
            case R.id.openflow_toggbtn:
                isReceive = true;
                if (tb_send_document.isChecked()) {
                    tb_send_video.setChecked(false);
                    sendFlow("clear");
                } else {
                    tb_send_document.setChecked(false);
                }
                if (!tb_send_document.isChecked() && !tb_send_video.isChecked()) {
                    open_flow.setText(MyApp.getString("Presentation Open"));
                    getCheckRequest(XtHttpUtil.CLOSE_PRESENTATION);
                }
                break;
            case R.id.recorded_near_tb:
                isUSBEvent = false;
                if (recorded_near_tb.isChecked()) {
                    getCheckRequest(XtHttpUtil.START_NEAR_RECORD);
                } else {
                    getCheckRequest(XtHttpUtil.STOP_NEAR_RECORD);
                }
                // The box keeps the state the user gave it for 2000 ms. After that it is unchecked
                // unless isUSBEvent became true in the meantime. The flag is cleared just above so
                // that only an event arriving after this click counts. A pause drops this pending
                // check, since onPause clears all handler callbacks.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isUSBEvent)
                            recorded_near_tb.setChecked(false);
                    }
                }, 2000);
                break;
            case R.id.recorded_remote_tb:
                isEvent = false;
                if (recorded_remote_tb.isChecked()) {
                    getCheckRequest(XtHttpUtil.START_REMOTE_RECORD);
                } else {
                    getCheckRequest(XtHttpUtil.STOP_REMOTE_RECORD);
                }
                // Same 2000 ms check as the near record box, keyed on isEvent, which is cleared
                // just above.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isEvent)
                            recorded_remote_tb.setChecked(false);
                    }
                }, 2000);
                break;
            case R.id.start_rtmp_tb:
                isRTMPEvent = false;
                if (start_rtmp_tb.isChecked()) {
                    getCheckRequest(XtHttpUtil.START_RTMP);
                } else {
                    getCheckRequest(XtHttpUtil.STOP_RTMP);
                }
                // Same 2000 ms check for RTMP, keyed on isRTMPEvent, which is cleared just above.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isRTMPEvent)
                            start_rtmp_tb.setChecked(false);
                    }
                }, 2000);
                break;
        }
        // Every click, whichever view it came from, hides both panels and puts the camera back
        // into "direct" mode.
        findViewById(R.id.flow_choose_ll).setVisibility(View.GONE);
        findViewById(R.id.record_control_ll).setVisibility(View.GONE);
        isDir = true;
        cameraControl("direct");

    }

    private void getCheckRequest(String url) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // A reply whose code is not "0" shows a dialog, while network errors are
                        // only logged. No UI state is rolled back in either case.
                        if (XTHttpJSON.getJSONString(response.toString())
                                .equals("0")) {
                            cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", response.toString());
                        } else {
                            MixUtils.showDia(MyApp.getString("Unknown reason"));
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

    private void cameraControl(String role) {
        new GetCameraControl().cameraControl(role);
    }

    private void handsUp() {
        log.d("handsUp, only in paradise meeting.");
        if (ParadiseSharedPreferences.getInstance().getData(Constant.TAG_PARADISE_ENABLE_SHORT_KEY, false)) {
            if (TextUtils.isEmpty(ParadiseSharedPreferences.getInstance().getData(Constant.TAG_TOKEN_PARADISE, ""))) {
                MixUtils.showToast("请登录课堂", 3000);
                ParadiseMeetingControlActivity.forward(this, false);
            } else {
                String paradiseControlConfNum = ParadiseSharedPreferences.getInstance().getData(Constant.TAG_PARADISE_CONF_NUM, "");
                String curConfNum = ParadiseSharedPreferences.getInstance().getData(Constant.SP_CUREENT_CONF_NUM, "");
                if (TextUtils.equals(paradiseControlConfNum, curConfNum)) {
                    // Without an MQTT connection the hand-up is skipped and no toast is shown.
                    if (ParadiseMqtt.getInstance().isConnected()) {
                        ParadiseMqtt.getInstance().handsUp();
                        MixUtils.showToast("正在请求发言", 3000);
                    }
                } else {
                    Log.d("CallConnectActivity", "initInPutAndSendDTMF: paradiseControlConfNum: " + paradiseControlConfNum + ", curConfNum: " + curConfNum);
                    ParadiseSharedPreferences.getInstance().putData(Constant.TAG_TOKEN_PARADISE, "");
                    MixUtils.showToast("当前课堂(" + curConfNum + ")与登录课堂(" + paradiseControlConfNum + ")不匹配", 3000);
                    ParadiseMeetingControlActivity.forward(this, false);
                }
            }
        } else {
            log.i("Quick key not enable, skip paradise meeting hand-up.");
        }
    }

    private LinearLayout ll_date;

    /**
     * 获取日期是否显示
     */
    private void getIsTime() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_OUTPUTFORMAT, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        cn.com.garvozo.c9gui.utils.Log.i("CallConnectActivity", "getIsTime: " + response.toString());
                        if (XTHttpJSON.getJSONString(response.toString())
                                .equals("0")) {
                            try {
                                JSONArray jsonArray = response.getJSONArray("v");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject obj = jsonArray.getJSONObject(i);
                                    // The response is a list of k/v pairs. If the key appears more
                                    // than once, the last entry decides. With no such entry the
                                    // visibility is left unchanged.
                                    if (TextUtils.equals("display-time-on-conference", obj.getString("k"))) {
                                        boolean show = obj.getBoolean("v");
                                        ll_date.setVisibility(show ? View.VISIBLE : View.GONE);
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
                cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "getIsTime: " + error.toString());
            }
        });

        MyApp.get().getRequest().add(request);
    }

    public int get(int num, int index) {
        // Returns bit number index of num as 0 or 1. For example, num = 6 (binary 110) gives 1 for
        // index 1 and 2, and 0 for index 0. This holds for index 0 to 30. At 31 a set bit yields
        // -1 because >> keeps the sign, and Java uses only the low five bits of a shift count, so
        // index 32 reads bit 0.
        return (num & (1 << index)) >> index;
    }

}
