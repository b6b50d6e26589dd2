/*
 * Shows a list of scheduled meeting calls fetched over HTTP with Volley, next to a manual call
 * form (address, minutes and seconds, prisoner and police ids) and two text views that act as
 * protocol and rate selectors. onCreate builds the views, requests the call options and then the
 * order list, and attaches the adapter; the responses fill mList and the selector labels. Text
 * watchers copy both labels into the shared UtilsList.mapStr map, so later instances reuse them
 * instead of the server defaults. A broadcast receiver applies pushed CallOptions events and
 * refetches the list on OrderList events. A call, from a list row or from the form, turns the
 * labels back into a protocol prefix and rate and passes them to GetCallRequest.
 */
package cn.com.garvozo.c9gui.activity.module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.MenuActivity;
import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.activity.CallConnectActivity;
import cn.com.garvozo.c9gui.adapter.MeetCalListlAdapter;
import cn.com.garvozo.c9gui.base.BaseActivity;
import cn.com.garvozo.c9gui.bean.MeetingCallListBean;
import cn.com.garvozo.c9gui.common.SpinnerUtils;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.common.callrequest.GetCallRequest;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.gui.utils.PopWindowUtils;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeetingListActivity extends BaseActivity implements View.OnFocusChangeListener {
    private static final String TAG = "MeetingListActivity";
    private EditText min_ed;
    private EditText sec_ed;
    private EditText policeId_ed;
    private EditText prisonerId_ed;
    private EditText mCallAd_ed;

    private RecyclerView mCallListRv;
    private MeetCalListlAdapter mAdapter;
    /**
     * The adapter is built over this list object, so initList clears and refills it in place
     * rather than replacing it.
     */
    private List<MeetingCallListBean> mList = new ArrayList<>();
    private TextView mPro_sp;
    private TextView mSpeed_sp;
    /**
     * Defaults until the server or a broadcast sends call options; at call time the protocol and
     * rate are rebuilt from the selector labels instead.
     */
    private String pro = "h323";
    private int rate = 64;
    private Intent intent;
    private EventReceiver eventReceiver;

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The menu_sp_ll panel is shown while the call button or either selector has focus, and
        // hidden when any of them loses focus.
        switch (v.getId()) {
            case R.id.call_list_btn:
                if (hasFocus) {
                    if (findViewById(R.id.menu_sp_ll).getVisibility() == View.GONE) {
                        findViewById(R.id.menu_sp_ll).setVisibility(View.VISIBLE);
                    }
                } else {
                    findViewById(R.id.menu_sp_ll).setVisibility(View.GONE);
                }
                break;
            case R.id.menu_call_pro_sp:
                if (hasFocus) {
                    if (findViewById(R.id.menu_sp_ll).getVisibility() == View.GONE) {
                        findViewById(R.id.menu_sp_ll).setVisibility(View.VISIBLE);
                        // Focus is requested again on the selector just after the panel becomes
                        // visible.
                        findViewById(R.id.menu_call_pro_sp).requestFocus();
                    }
                } else {
                    findViewById(R.id.menu_sp_ll).setVisibility(View.GONE);
                }
                break;
            case R.id.menu_call_speed_sp:
                if (hasFocus) {
                    if (findViewById(R.id.menu_sp_ll).getVisibility() == View.GONE) {
                        findViewById(R.id.menu_sp_ll).setVisibility(View.VISIBLE);
                        findViewById(R.id.menu_call_speed_sp).requestFocus();
                    }
                } else {
                    findViewById(R.id.menu_sp_ll).setVisibility(View.GONE);
                }
                break;
        }
    }

    private void initReceiver() {
        // register only once; onResume may run several times
        if (eventReceiver != null) {
            return;
        }
        eventReceiver = new EventReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.garvozo.webservice.Event");
        // Events arrive under this action with their JSON payload in the "jsonObject" extra, which
        // EventReceiver parses.
        registerReceiver(eventReceiver, intentFilter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is removed only here, not in onPause, so it keeps updating the labels while
        // the activity is paused; clearing the field lets a later initReceiver register again.
        if (eventReceiver != null) {
            unregisterReceiver(eventReceiver);
            eventReceiver = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_meetlist);
        initView();
        getChooseRequest();
        getMeetingListRequest();
        // Volley delivers responses on the main thread after onCreate returns, so mAdapter exists
        // before initList calls notifyDataSetChanged.
        initAdapter();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens CallConnectActivity when the isMeetCall preference is true, otherwise the
        // menu; returning true skips the default back handling, so this activity is not finished
        // here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (PreferenceUtil.getBoolean("isMeetCall", false)) {
                intent = new Intent(this, CallConnectActivity.class);
            } else {
                intent = new Intent(this, MenuActivity.class);
            }
            startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fetches the order list; a success goes to initList, and any network error sends the user to
     * the menu and finishes this activity.
     */
    private void getMeetingListRequest() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_ORDER_LIST, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "response..." + response.toString());
                initList(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, "" + error.toString());
                Intent intent = new Intent(MeetingListActivity.this, MenuActivity.class);
                startActivity(intent);
                finish();
            }
        });
        MyApp.get().getRequest().add(request);
    }

    private void initList(JSONObject response) {
        try {
            // A status of "0" from XTHttpJSON.getJSONString counts as success; any other status
            // leaves for the menu, and a success without "v" changes nothing.
            if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                if (!response.has("v")) {

                } else {
                    if (mList == null) {
                        mList = new ArrayList<>();
                    } else {
                        mList.clear();
                    }
                    // Each item of v.obj needs id, prisonerId, startTime, number, time and
                    // policeId; a missing key throws, and the catch below leaves the items read so
                    // far in mList without notifying the adapter.
                    JSONArray array = response.getJSONObject("v").getJSONArray("obj");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        MeetingCallListBean m = new MeetingCallListBean();
                        m.setId(object.getInt("id"));
                        m.setPrisonerId(object.getString("prisonerId"));
                        m.setStartTime(object.getString("startTime"));
                        // The integer number becomes text, e.g. 1005 becomes "1005".
                        m.setNumber(object.getInt("number") + "");
                        m.setTime(object.getString("time"));
                        m.setPoliceId(object.getString("policeId"));
                        mList.add(m);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                Log.d(TAG, "获取列表失败..." + response.toString());
                Intent intent = new Intent(this, MenuActivity.class);
                startActivity(intent);
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Errors here are only logged, so the selector labels keep their layout text.
     */
    private void getChooseRequest() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_CALLCHOOSE, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                initType(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, "" + error.toString());
            }
        });
        MyApp.get().getRequest().add(request);
    }

    private void initType(JSONObject response) {
        // The response's "v" is an array of {k, v} pairs, read only when the status is "0".
        if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
            try {
                JSONArray arr = response.getJSONArray("v");
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.getJSONObject(i);
                    String type = obj.getString("k");
                    // Server values are used only while either cached label is missing. Each
                    // setText fires a watcher that fills mapStr, so once both labels have been set
                    // from the server, the remaining items take the cached branch. In that branch
                    // the pro and rate fields are not updated.
                    if (UtilsList.mapStr.get("call_speed") == null || UtilsList.mapStr.get("call_pro") == null) {
                        if (type.equals("call-rate")) {
                            // The numeric rate is turned into its label by MixUtils.initSpeed.
                            mSpeed_sp.setText(MixUtils.initSpeed(obj.getInt("v")));
                            rate = obj.getInt("v");
                        } else if (type.equals("call-protocol")) {
                            pro = obj.getString("v");
                            String t = obj.getString("v");
                            // An unrecognised protocol leaves the label unchanged, although pro
                            // was already set from it.
                            switch (t) {
                                case "sip":
                                    mPro_sp.setText("SIP");
                                    break;
                                case "h323":
                                    mPro_sp.setText("H.323");
                                    break;
                                case "auto":
                                    mPro_sp.setText(MyApp.getString("Auto"));
                                    break;
                            }
                        }
                    }else{
                        mPro_sp.setText(UtilsList.mapStr.get("call_pro"));
                        mSpeed_sp.setText(UtilsList.mapStr.get("call_speed"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void initAdapter() {
        mAdapter = new MeetCalListlAdapter(this, mList);
        mCallListRv.setLayoutManager(new LinearLayoutManager(this));
        mCallListRv.setAdapter(mAdapter);
        // A row click places a call with that row's id, number, ids and time.
        mAdapter.setOnIvClickListener(new MeetCalListlAdapter.MyIvClickListener() {
            @Override
            public void onIvClick(int id, String number,String prisonerId,String policeId,String time) {
                // Records this class name under "callFrom" in the shared map before the call
                // starts.
                UtilsList.mapStr.put("callFrom", MeetingListActivity.this.getClass().getName());
                String pro = "h323";
                // Maps the label back to a protocol; any unmatched text falls back to "h323".
                if (mPro_sp.getText().toString().equals("SIP")) {
                    pro = "sip";
                } else if (mPro_sp.getText().toString().equals(MyApp.getString("Auto"))) {
                    pro = "auto";
                } else if (mPro_sp.getText().toString().equals("H.323")) {
                    pro = "h323";
                }

                rate = MixUtils.initRate(mSpeed_sp.getText().toString());
                // For example, protocol "sip" and number "1005" give "sip:1005".
                String url = pro + ":" + number;
                GetCallRequest callRequest = new GetCallRequest(MeetingListActivity.this);
                callRequest.CalloutRequest(url, rate,id,prisonerId,policeId,time);
            }
        });
    }

    //点击拨打会议
    private void Callout() {
        String pro = "h323";
        if (mPro_sp.getText().toString().equals("SIP")) {
            pro = "sip";
        } else if (mPro_sp.getText().toString().equals(MyApp.getString("Auto"))) {
            pro = "auto";
        } else if (mPro_sp.getText().toString().equals("H.323")) {
            pro = "h323";
        }
        // An empty field counts as 0; non-numeric text makes Integer.parseInt throw
        // NumberFormatException.
        int minutes = min_ed.getText().toString().isEmpty() ? 0 : Integer.parseInt(min_ed.getText().toString());
        int seconds = sec_ed.getText().toString().isEmpty() ? 0 : Integer.parseInt(sec_ed.getText().toString());
        // For example, 2 minutes and 30 seconds give 150.
        int time = minutes * 60 + seconds;
        // The typed address is appended as entered after the protocol prefix.
        String url = pro + ":" + mCallAd_ed.getText().toString();
        rate = MixUtils.initRate(mSpeed_sp.getText().toString());
        Log.d(TAG, "time..." + time);
        GetCallRequest callRequest = new GetCallRequest(MeetingListActivity.this);
        callRequest.CalloutRequest(url, rate, prisonerId_ed.getText().toString(), time, policeId_ed.getText().toString());
    }

    /**
     * Builds 15 entries with ids 0 to 14 and numbers "1000" to "1014". The time is "4604" for i ==
     * 2 and otherwise 360 + 2i, e.g. "366" for i = 3. It assigns a new list to mList.
     */
    protected void initData() {
        mList = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            MeetingCallListBean meetingCallListBean = new MeetingCallListBean();
            meetingCallListBean.setId(i);
            meetingCallListBean.setNumber(i + 1000 + "");
            meetingCallListBean.setPoliceId("警" + i);
            meetingCallListBean.setPrisonerId("犯" + i);
            if (i == 2) {
                meetingCallListBean.setTime((i * 2 + 4600) + "");
            } else {
                meetingCallListBean.setTime((i * 2 + 360) + "");
            }
            meetingCallListBean.setStartTime("10:30");
            mList.add(meetingCallListBean);
        }
    }

    protected void initView() {
        TextView prisonerId_tv = (TextView) findViewById(R.id.prisonerId_tv);
        TextView policeId_tv = (TextView) findViewById(R.id.policeId_tv);
        TextView long_time_tv = (TextView) findViewById(R.id.long_time_tv);
        // Labels are looked up through MyApp.getString by key.
        prisonerId_tv.setText(MyApp.getString("Criminal number"));
        policeId_tv.setText(MyApp.getString("Monitor the siren"));
        long_time_tv.setText(MyApp.getString("Meeting time"));

        mCallListRv = findViewById(R.id.meet_list_rv);
        policeId_ed = findViewById(R.id.policeId_ed);
        prisonerId_ed = findViewById(R.id.prisonerId_ed);
        min_ed = findViewById(R.id.min_ed);
        sec_ed = findViewById(R.id.sec_ed);

        mPro_sp = (TextView) findViewById(R.id.menu_call_pro_sp);
        mSpeed_sp = (TextView) findViewById(R.id.menu_call_speed_sp);
        mCallAd_ed = findViewById(R.id.call_number_ed);
        // The same focus handler serves all three views and switches on the view id.
        findViewById(R.id.call_list_btn).setOnFocusChangeListener(this);
        findViewById(R.id.menu_call_pro_sp).setOnFocusChangeListener(MeetingListActivity.this);
        findViewById(R.id.menu_call_speed_sp).setOnFocusChangeListener(MeetingListActivity.this);

        mPro_sp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copying the label into mapStr is what lets initType prefer the last chosen
                // protocol over the server default.
                UtilsList.mapStr.put("call_pro",mPro_sp.getText().toString());
            }
        });

        mSpeed_sp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                UtilsList.mapStr.put("call_speed",mSpeed_sp.getText().toString());
            }
        });
    }

    public void click(View v) {
        switch (v.getId()) {
            case R.id.call_list_btn://拨打
                // Calls are placed only when the isEnable preference is true; otherwise the click
                // does nothing.
                if (PreferenceUtil.getBoolean("isEnable", false)) {
                    // An empty address shows a toast for 1000 ms instead of calling.
                    if (mCallAd_ed.getText().toString().isEmpty()) {
                        MixUtils.showToast(MyApp.getString("Invalid address"), 1000);
                        return;
                    }
                    Callout();
                }
                break;
            case R.id.menu_call_pro_sp:
                PopWindowUtils popWindowUtil = new PopWindowUtils(this);
                // Opens a popup of protocol options for mPro_sp.
                popWindowUtil.initPopupWindow(SpinnerUtils.getPro(), MyApp.getString("Protocol") + ":", mPro_sp);
                break;
            case R.id.menu_call_speed_sp:
                boolean b = false;
                PopWindowUtils popWindowUtil1 = new PopWindowUtils(this);
                // The isMcu preference chooses which rate list the popup uses.
                if (PreferenceUtil.getBoolean("isMcu", false)) {
                    // After this loop, b is false if the current label equals some entry of the
                    // list built with false and true if none matches. For example, with entries
                    // [a, b] and label "b", i = 0 sets true and i = 1 sets false and breaks. An
                    // empty list leaves b false. b is then passed when building the list shown.
                    for (int i = 0; i < SpinnerUtils.getMcuSp(false, mSpeed_sp.getText().toString()).size(); i++) {
                        b = !(mSpeed_sp.getText().toString().equals(SpinnerUtils.getMcuSp(false, mSpeed_sp.getText().toString()).get(i)));
                        if (!b) {
                            break;
                        }
                    }
                    popWindowUtil1.initPopupWindow(SpinnerUtils.getMcuSp(b, mSpeed_sp.getText().toString()), MyApp.getString("Rate") + ":", mSpeed_sp);
                } else {
                    for (int i = 0; i < SpinnerUtils.getIsMcuSp(false, mSpeed_sp.getText().toString()).size(); i++) {
                        b = !(mSpeed_sp.getText().toString().equals(SpinnerUtils.getIsMcuSp(false, mSpeed_sp.getText().toString()).get(i)));
                        if (!b) {
                            break;
                        }
                    }
                    popWindowUtil1.initPopupWindow(SpinnerUtils.getIsMcuSp(b, mSpeed_sp.getText().toString()), MyApp.getString("Rate") + ":", mSpeed_sp);
                }
                break;
            default:
                break;
        }
    }

    public class EventReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the "jsonObject" extra; a parse error or a missing key is caught below.
            String jsonObj = intent.getExtras().getString("jsonObject");
            try {
                JSONObject object = new JSONObject(jsonObj);
                // Mirrors initType but skips the cache check, so pushed options always replace the
                // labels and fields.
                if (object.getString("e").equals("CallOptions")) {
                    JSONArray array = object.getJSONArray("v");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object1 = array.getJSONObject(i);
                        if (object1.getString("k").equals("call-protocol")) {
                            if (object1.getString("v").equals("sip")) {
                                mPro_sp.setText("SIP");
                            } else if (object1.getString("v").equals("h323")) {
                                mPro_sp.setText("H.323");
                            } else if (object1.getString("v").equals("auto")) {
                                mPro_sp.setText(MyApp.getString("Auto"));
                            }
                            // pro is set even when the value matches none of the three labels.
                            pro = object1.getString("v");
                        } else if (object1.getString("k").equals("call-rate")) {
                            rate = object1.getInt("v");
                            mSpeed_sp.setText(MixUtils.initSpeed(object1.getInt("v")));
                        }
                    }
                }
                // The "service" key is read only for OrderList events, because && stops early. The
                // refetch, if it fails, sends the user to the menu.
                if (object.getString("e").equals("OrderList") && (object.getString("service").equals("Sinog2c"))) {
                    getMeetingListRequest();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
