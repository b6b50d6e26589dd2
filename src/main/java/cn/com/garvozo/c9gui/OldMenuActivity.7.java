package cn.com.garvozo.c9gui;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.com.garvozo.c9gui.activity.CallConnectActivity;
import cn.com.garvozo.c9gui.activity.module.CallInfoActivity;
import cn.com.garvozo.c9gui.bean.CallHistoryBean;
import cn.com.garvozo.c9gui.bean.HangUpInfoBean;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.common.callrequest.GetHangUpIsRequest;
import cn.com.garvozo.c9gui.common.callrequest.GetHangUpRequest;
import cn.com.garvozo.c9gui.common.vidicon.PowerChooseRequest;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;
import cn.com.garvozo.c9gui.view.MarqueeTextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OldMenuActivity extends AppCompatActivity implements View.OnFocusChangeListener, TextWatcher {

    private MarqueeTextView title_h323_tv, title_sip_tv;
    private Intent mIntent;
    private String gkStatus;
    private String sipStatus;
    private List<CallHistoryBean.ALLBean> mList;
    private String url;
    private GetHangUpRequest mHangUpRequest;
    private AlertDialog upDownload;
    private List<HangUpInfoBean> bList;
    private EditText mCallAd_ed;
    private OTAReceiver receiver;
    private ChangeReceiver changeReceiver;
    private MeunEventReceiver mMenuReceiver;
    boolean isOpenFlow;
    private final MyHandler handler = new MyHandler(this);
    private GetIpReceiver getIpReceiver;
    private GetDateReceiver getDateReceiver;
    private List<Object> objList;
    private int click;
    private ImageView menu_h323_iv;
    private ImageView menu_sip_iv;
    /**
     * 避免重复注册广播
     */
    private boolean mMeunTag = false;
    private boolean mChangeTag = false;
    private boolean mOtaTag = false;

    /*******************************************获取网络状态*******************************************/

    public void CheckListener() {
        // Resets the click counter before a hang-up dialog is shown.
        click = 0;
        Log.e("OldMenuActivity", "isClickBack  true");
    }


    //H323
    private void getGkStatus() {
        JsonObjectRequest mObjectRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_GK_REGISTER_STATUS, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("OldMenuActivity", "GK: " + response.toString() + "..");
                        initGk(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any error sends the same query again at once, with no delay and no limit. The GK
                // query repeats until some response arrives, and keeps going after the activity is
                // paused.
                getGkStatus();
            }
        });
        // Volley waits 500000 ms (500 s) for the first attempt and retries once. With multiplier
        // 1.0 the retry timeout grows by 500000 × 1.0 to 1000000 ms, so a silent server can hold
        // this request for about 1500 s before the error listener runs.
        mObjectRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        MyApp.get().getRequest().add(mObjectRequest);
    }

    private void getAccountQuery() {
        getGkStatus();
        getSipStatus();
    }

    //SIP
    private void getSipStatus() {
        JsonObjectRequest mObjectRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_SIP_REGISTER_STATUS, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("OldMenuActivity", "SIP: " + response.toString() + "..");
                        initSip(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Same as the GK query: every error re-queues the SIP query immediately, with no
                // delay and no retry limit.
                getSipStatus();
            }
        });
        mObjectRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        MyApp.get().getRequest().add(mObjectRequest);
    }

    /**
     * 初始化SIP
     */
    private void initSip(JSONObject response) {
        // Only result code "0" is applied. Any other code leaves the SIP icon, title and
        // visibility exactly as they were.
        if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
            try {
                JSONObject m = response.getJSONObject("v");
                String status = m.getString("status");
                // A status not listed here leaves sipStatus as it was (null before the first
                // match) and leaves the icon untouched. The title below still prints that old
                // value.
                switch (status) {
                    case "Registered":
                        sipStatus = MyApp.getString("Registered");
                        menu_sip_iv.setBackgroundResource(R.mipmap.icon_successed);
                        findViewById(R.id.title_sip_ll).setVisibility(View.VISIBLE);
                        break;
                    case "RegistrationFailed":
                        sipStatus = MyApp.getString("RegistrationFailed");
                        menu_sip_iv.setBackgroundResource(R.mipmap.icon_failed);
                        findViewById(R.id.title_sip_ll).setVisibility(View.VISIBLE);
                        break;
                    case "Unregistered":
                    case "":
                        sipStatus = MyApp.getString("Unregistered");
                        menu_sip_iv.setBackgroundResource(R.mipmap.iocn_off);
                        findViewById(R.id.title_sip_ll).setVisibility(View.GONE);
                        break;
                    case "Processing":
                        sipStatus = MyApp.getString("Processing");
                        menu_sip_iv.setBackgroundResource(R.mipmap.icon_waiting);
                        findViewById(R.id.title_sip_ll).setVisibility(View.VISIBLE);
                        break;
                    case "UnregistrationFailed":
                        sipStatus = MyApp.getString("UnregistrationFailed");
                        menu_sip_iv.setBackgroundResource(R.mipmap.icon_failed);
                        findViewById(R.id.title_sip_ll).setVisibility(View.VISIBLE);
                        break;
                }
                String userName = m.getString("username");
                // An empty username always shows the unregistered text, even when the status above
                // was Registered.
                if (userName.equals("")) {
                    title_sip_tv.setText(MyApp.getString("Unregistered"));
                } else {
                    title_sip_tv.setText(userName + "(" + sipStatus + ")");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化GateKeeper
     */
    private void initGk(JSONObject response) {
        if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
            try {
                JSONObject m = response.getJSONObject("v");
                String status = m.getString("status");
                // An unlisted status keeps the previous gkStatus (null before the first match) and
                // the previous icon and visibility.
                switch (status) {
                    case "":
                    case "Unregistered":
                        gkStatus = MyApp.getString("Unregistered");
                        menu_h323_iv.setBackgroundResource(R.mipmap.iocn_off);
                        findViewById(R.id.title_h323_ll).setVisibility(View.GONE);
                        break;
                    case "Processing":
                        gkStatus = MyApp.getString("Processing");
                        menu_h323_iv.setBackgroundResource(R.mipmap.icon_waiting);
                        findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
                        break;
                    case "Registered":
                        gkStatus = MyApp.getString("Registered");
                        menu_h323_iv.setBackgroundResource(R.mipmap.icon_successed);
                        findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
                        break;
                    case "Transport error":
                        gkStatus = MyApp.getString("Transport error");
                        menu_h323_iv.setBackgroundResource(R.mipmap.icon_failed);
                        findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
                        break;
                    case "Unregistered by GK":
                        gkStatus = MyApp.getString("Unregistered by GK");
                        menu_h323_iv.setBackgroundResource(R.mipmap.icon_failed);
                        findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
                        break;
                    case "Duplicate alias":
                        gkStatus = MyApp.getString("Duplicate alias");
                        menu_h323_iv.setBackgroundResource(R.mipmap.icon_failed);
                        findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
                        break;
                    case "Bad username/password":
                        gkStatus = MyApp.getString("Bad username/password");
                        menu_h323_iv.setBackgroundResource(R.mipmap.icon_failed);
                        findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
                        break;
                    case "Registered locally":
                        gkStatus = MyApp.getString("Unregistered locally");
                        menu_h323_iv.setBackgroundResource(R.mipmap.icon_failed);
                        findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
                        break;
                    case "GK invalid or cannot be resolved":
                        gkStatus = MyApp.getString("GK invalid or cannot be resolved");
                        menu_h323_iv.setBackgroundResource(R.mipmap.icon_failed);
                        findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
                        break;
                }
                String alias = m.getString("alias");
                String userName = m.getString("username");
                // Title rules: with both empty, only the status shows. With only a username,
                // "user(status)". With only an alias, the alias is not shown, just the status.
                // With both, "user/alias(status)". Example: "1001/room(Registered)".
                if (userName.equals("") && alias.equals("")) {
                    title_h323_tv.setText(gkStatus);
                } else if (alias.equals("")) {
                    title_h323_tv.setText(userName + "(" + gkStatus + ")");
                } else if (userName.equals("")) {
                    title_h323_tv.setText(gkStatus);
                } else {
                    title_h323_tv.setText(userName + "/" + alias + "(" + gkStatus + ")");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /*******************************************ACTIVITY生命周期*******************************************/

    @Override
    protected void onStart() {
        super.onStart();
        Log.d("OldMenuActivity", "OldMenuActivity... onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
        AudioInputQuery();
        AudioOutputQuery();
        getDTMFRequest();
        getOpenRequest(XtHttpUtil.GET_PRESENTATION);
        Intent i = getIntent();
        // getIntent() returns the launch intent, so the same RemoteNumber refills the field on
        // every resume, not only the first one.
        String RemoteNumber = i.getStringExtra("RemoteNumber");
        android.util.Log.e("OldMenuActivity", "initView: " + RemoteNumber);
        if (RemoteNumber != null) {
            mCallAd_ed.setText(RemoteNumber);
            mCallAd_ed.getText();
            // Places the cursor after the filled-in number.
            mCallAd_ed.setSelection(mCallAd_ed.getText().length());
            android.util.Log.e("OldMenuActivity", "initView:1" + RemoteNumber);
        }
        if (PreferenceUtil.getBoolean("isEnable", false)) {
            MixUtils.cameraControl("indirect");
            initUiRequest();
        } else {
            getGkTest();
        }
        Log.d("OldMenuActivity", "OldMenuActivity... onResume");
        //注册OTA广播、广播
        otaReceive();
        receiveAdDownload();
        // This re-sends the camera command 500 ms after resume. onPause clears all handler
        // callbacks, so if the activity pauses within those 500 ms the command is not sent.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MixUtils.cameraControl("indirect");//强制
            }
        }, 500);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // timeStop is also called from onStop and onDestroy, so it must tolerate being called more
        // than once.
        timeStop();
        Log.d("OldMenuActivity", "OldMenuActivity... onPause");
        //注销广播
        if (mMeunTag) {
            unregisterReceiver(mMenuReceiver);
            mMeunTag = false;
        }
        if (mChangeTag) {
            unregisterReceiver(changeReceiver);
            mChangeTag = false;
        }
        if (mOtaTag) {
            unregisterReceiver(receiver);
            mOtaTag = false;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        timeStop();
        Log.d("OldMenuActivity", "OldMenuActivity... onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The typed search text is kept in the shared map under "call_search" so it outlives this
        // activity. An empty field stores an empty string rather than leaving an older value in
        // place.
        if (!mCallAd_ed.getText().toString().isEmpty()) {
            UtilsList.mapStr.put("call_search", mCallAd_ed.getText().toString());
        } else {
            UtilsList.mapStr.put("call_search", "");
        }
        closeAlert();
        if (upDownload != null && upDownload.isShowing()) {
            upDownload.dismiss();
        }
        // These two receivers have no tag. They must be registered before destroy is reached,
        // because unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered.
        unregisterReceiver(getIpReceiver);
        unregisterReceiver(getDateReceiver);
        timeStop();
        if (bList != null) {
            bList.clear();
            bList = null;
        }
        if (mList != null) {
            mList.clear();
            mList = null;
        }
        if (objList != null) {
            objList.clear();
            objList = null;
        }
        // Drops pending messages and runnables so none reach the handler after destroy.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /******************************************电话会议******************************************/

    private void getIntent(String intent) {
        // This overloads Activity.getIntent(). The extra named by the argument is set to the
        // string "true", not a boolean.
        mIntent = new Intent(OldMenuActivity.this, CallConnectActivity.class);
        mIntent.putExtra(intent, "true");
        MixUtils.cameraControl("indirect");
        startActivity(mIntent);
        // finish() removes this menu from the back stack once the call screen starts.
        finish();
    }

    /******************************************快拨******************************************/

    public void getCallInfo(String Url) {
        JsonObjectRequest mObjectRequest = new JsonObjectRequest(Request.Method.GET, Url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Code "0" opens the call info screen and "1" shows a one-second toast.
                        // Any other code, or a network error, gives the user no feedback.
                        if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                            mIntent = new Intent(OldMenuActivity.this, CallInfoActivity.class);
                            startActivity(mIntent);
                        } else if (XTHttpJSON.getJSONString(response.toString()).equals("1")) {
                            MixUtils.showToast(MyApp.getString("The meeting was not established"), 1000);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("OldMenuActivity", error.toString());
            }
        });
        MyApp.get().getRequest().add(mObjectRequest);
    }

    private void PowerDialog() {
        // The null check comes first because unboxing a missing "isPow" entry would throw. The
        // dialog appears only when the entry exists and is false.
        if (UtilsList.mapBoo.get("isPow") != null && !UtilsList.mapBoo.get("isPow")) {
            PowerChooseRequest request = new PowerChooseRequest(OldMenuActivity.this);
            request.ChooseDialogTip();
        }
    }

    /*****************************************挂断***********************************************/

    private void hangUp() {
        // The "isMcu" preference decides between the multi-call hang-up dialog and the single-call
        // confirmation.
        if (PreferenceUtil.getBoolean("isMcu", false)) {
            getCallList(true);
        } else {
            getCallList(false);
        }
    }

    private void getCallList(final boolean is) {
        JsonObjectRequest mObjectRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_CALLLIST, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                            try {
                                JSONArray mArray = response.getJSONArray("v");
                                // bList is replaced on every successful response, so it only ever
                                // holds the latest call list.
                                bList = new ArrayList<>();
                                // In MCU mode every call in the list is offered for hang-up. The
                                // boolean tells the dialog whether there was exactly one entry.
                                if (is) {
                                    GetHangUpIsRequest request = new GetHangUpIsRequest(OldMenuActivity.this);
                                    // An empty list shows no dialog and does not reset the click
                                    // counter.
                                    if (mArray.length() != 0) {
                                        if (mArray.length() == 1) {
                                            JSONObject m = mArray.getJSONObject(0);
                                            HangUpInfoBean boo = new HangUpInfoBean();
                                            boo.setName(m.getString("name"));
                                            boo.setUri(m.getString("uri"));
                                            boo.setId(m.getString("id"));
                                            bList.add(boo);
                                            CheckListener();
                                            request.getChooseHangUp(bList, true);
                                        } else {
                                            for (int i = 0; i < mArray.length(); i++) {
                                                JSONObject m = mArray.getJSONObject(i);
                                                HangUpInfoBean boo = new HangUpInfoBean();
                                                boo.setName(m.getString("name"));
                                                boo.setUri(m.getString("uri"));
                                                boo.setId(m.getString("id"));
                                                bList.add(boo);
                                            }
                                            CheckListener();
                                            request.getChooseHangUp(bList, false);
                                        }
                                    }
                                } else {
                                    // Outside MCU mode only the first call in the list is offered,
                                    // whatever the list length.
                                    if (mArray.length() != 0) {
                                        CheckListener();
                                        JSONObject object = mArray.getJSONObject(0);
                                        url = MyApp.getString("Hang up") + object.getString("name") + "(" + object.getString("uri") + ")?";
                                        mHangUpRequest = new GetHangUpRequest(OldMenuActivity.this);
                                        mHangUpRequest.ChooseDialogTip(url);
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
            }
        });
        MyApp.get().getRequest().add(mObjectRequest);
    }

    private void getOpenRequest(String Url) {
        JsonObjectRequest mObjRequest = new JsonObjectRequest(Request.Method.GET, Url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                    Log.d("OldMenuActivity", response.toString());
                    try {
                        JSONObject obj = response.getJSONObject("v");
                        String role = obj.getString("role");
                        // isOpenFlow becomes true only when this side is "transmit" and the status
                        // is "open". A JSON error or network error leaves the previous value
                        // unchanged.
                        if (role.equals("transmit")) {
                            if (obj.getString("status").equals("open")) {
                                isOpenFlow = true;
                            } else {
                                isOpenFlow = false;
                            }
                        } else {
                            isOpenFlow = false;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    isOpenFlow = false;
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("OldMenuActivity", error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(mObjRequest);
    }

    private void AudioOutputQuery() {
        JsonObjectRequest mObjectRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_AUDIOUT, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("OldMenuActivity", response.toString());
                        // The output-gain response goes through the same parser as the input-gain
                        // one. That parser stores whichever of "input-gain" or "output-gain" the
                        // list carries, so either response can update either preference.
                        initAudioInputUI(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        MyApp.get().getRequest().add(mObjectRequest);
    }

    private void AudioInputQuery() {
        JsonObjectRequest mObjectRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_AUDIIN, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("OldMenuActivity", response.toString());
                        initAudioInputUI(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        MyApp.get().getRequest().add(mObjectRequest);
    }

    private void initAudioInputUI(JSONObject response) {
        if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
            try {
                JSONArray list = response.getJSONArray("v");
                for (int i = 0; i < list.length(); i++) {
                    JSONObject object = list.getJSONObject(i);
                    if (object.getString("k").equals("input-gain")) {
                        // Gains are committed to preferences, so the values persist past this
                        // activity. Keys other than the two gains are ignored.
                        PreferenceUtil.commitInt("InPut", object.getInt("v"));
                    } else if (object.getString("k").equals("output-gain")) {
                        PreferenceUtil.commitInt("OutPut", object.getInt("v"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /*********************************************Handler机制UI渲染******************************************/

    private class MyHandler extends Handler {
        /**
         * The activity is held weakly, so a queued message cannot keep a finished activity alive
         * through this field.
         */
        private final WeakReference<OldMenuActivity> mActivity;

        private MyHandler(OldMenuActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            OldMenuActivity activity = mActivity.get();
            // Messages arriving after the activity has been collected are dropped.
            if (activity != null) {
                doMsg(msg);
            }
        }
    }
}
