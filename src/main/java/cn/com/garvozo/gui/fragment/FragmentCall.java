/*
 * Shows the device's call history as a searchable list and lets the user place outgoing calls and
 * join cloud meetings, all through HTTP requests to the local API on the request queue returned by
 * MyApp.getInstance().getRequest(). Typing in the search box re-queries the history, and the
 * response fills mList with every entry and mTempList with the first six shown. Call protocol and
 * rate are held in Pro and Speed; getChooseRequest loads them and settings broadcasts update them,
 * and every dial path reads them. A broadcast receiver registered in initView and unregistered in
 * onDestroy reacts to service events by refreshing history, updating settings or closing the
 * meeting loading dialog.
 */
package cn.com.garvozo.gui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.account.AccountManager;
import cn.com.garvozo.gui.adapter.MenuCallAdapter;
import cn.com.garvozo.gui.base.BaseFragment;
import cn.com.garvozo.c9gui.bean.CallHistoryBean;
import cn.com.garvozo.gui.inter.Callback;
import cn.com.garvozo.gui.request.HttpParams;
import cn.com.garvozo.gui.request.JsonObjectRequest;
import cn.com.garvozo.gui.request.RequestManager;
import cn.com.garvozo.gui.state.CommonState;
import cn.com.garvozo.gui.utils.CloudConferenceUtils;
import cn.com.garvozo.gui.utils.MixUtils;
import com.zalmezo.device_manger.utils.Prefs;
import cn.com.garvozo.gui.utils.ToastUtils;
import cn.com.garvozo.gui.view.AddContactsDialog;
import cn.com.garvozo.gui.view.CommonDialog;
import cn.com.garvozo.gui.view.CommonEditDialog;
import cn.com.garvozo.gui.view.LoadingDialog;
import cn.com.garvozo.gui.view.ScaleLayoutLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentCall extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "FragmentCall";
    private ScaleLayoutLayout mBtnCall, mBtnJoin;
    private EditText searchEdit;
    private RecyclerView mRecyclerView;
    /**
     * mList holds every history entry from the last parsed response, and mTempList holds the
     * entries currently shown. Both are set to null while a new response is parsed.
     */
    private List<CallHistoryBean.ALLBean> mList, mTempList;
    /**
     * Filled from the active-call query. An empty result is the only case in which a typed address
     * is dialled.
     */
    private List<Object> objList;
    private LinearLayout ll_show_more;
    private LoadingDialog loadingDialog;
    /**
     * Last search text, kept so that history-change broadcasts re-run the same filter.
     */
    private String searchContent = "";
    /**
     * Kept across taps so that showCommonDialog can reuse the low-rate confirmation dialog while
     * it is still open.
     */
    private CommonDialog commonDialog;
    private Activity mActivity;

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the fragment. Message 1 is the ten-second timeout that showLoading posts, and it closes the
     * loading dialog if no call event has closed it already.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                dismissLoading();
            }
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;

    }

    @Override
    public View initView(LayoutInflater inflater) {
        View mView = inflater.inflate(R.layout.fragment_call, null);
        mBtnCall = (ScaleLayoutLayout) mView.findViewById(R.id.btn_call);
        mBtnJoin = (ScaleLayoutLayout) mView.findViewById(R.id.btn_join);
        searchEdit = (EditText) mView.findViewById(R.id.menu_call_ed);
        ll_show_more = (LinearLayout) mView.findViewById(R.id.ll_show_more);
        // setCompoundDrawables draws with the drawable's own bounds, so the 38 by 38 box set here
        // is the icon's drawn size.
        Drawable drawable = getActivity().getResources().getDrawable(R.mipmap.serach);
        drawable.setBounds(0, 0, 38, 38);
        searchEdit.setCompoundDrawables(drawable, null, null, null);
        // Places the cursor after any existing text.
        searchEdit.setSelection(searchEdit.getText().toString().length());
        searchEdit.setFocusableInTouchMode(true);

        mBtnCall.setOnClickListener(this);
        mBtnJoin.setOnClickListener(this);
        ll_show_more.setOnClickListener(this);
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.menu_call_rv);
        // Registration depends on an attached activity. onDestroy unregisters the receiver under
        // the same condition.
        RegisterReceiver();
        return mView;
    }


    /**
     * Builds a fresh adapter and layout manager on every call rather than updating the old
     * adapter. LoadData passes isFresh true, and the adapter is only notified of changes. The Show
     * More click passes false, so setData is called with the full list and the list takes focus.
     * An empty list hides the RecyclerView.
     */
    private void initAdapter(final List<CallHistoryBean.ALLBean> list, boolean isFresh) {
        if (list.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        MenuCallAdapter adapter = new MenuCallAdapter(getActivity(), list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setHasStableIds(true);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setItemAnimator(null);

        adapter.setOnItemClickListener(new MenuCallAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(List<CallHistoryBean.ALLBean> mList, int position) {
                String str = mList.get(position).getUri();
                int index = str.indexOf(":");
                String url = str.substring(index + 1);
                Log.i(TAG, "onItemClick: address = " + str + " url = " + url +
                        " Speed = " + Speed + " Pro = " + Pro);
                AddContactsDialog.showDialog(getActivity(), mList.get(position).getName(),
                        url, Speed, Pro, null);
            }
        });
        adapter.setOnIvClickListener(new MenuCallAdapter.MyIvClickListener() {
            @Override
            public void onIvClick(final String str, final int speed) {
                // The address taken by CloudConferenceUtils.SubString is compared with the
                // device's own stored IPv4 and its IPv6, so a call to itself is refused.
                boolean selfIpv4 = TextUtils.equals(CloudConferenceUtils.SubString(str),
                        Prefs.getStr("IPv4", ""));
                boolean selfIpv6 = TextUtils.equals(CloudConferenceUtils.SubString(str), getIpv6Address());

                // True when the stored IPv4 value holds the "disconnected" text, that is when the
                // device is offline. The offline check wins over the own-address checks below.
                boolean isDisconnected = TextUtils.equals(Prefs.getStr("IPv4", ""),
                        MyApp.get().getString(R.string.main_callfragmnet_disconnected));
                Log.i(TAG, "onIvClick: s = " + str + " Speed: " + speed);

                if (isDisconnected) {
                    ToastUtils.ToastError(getActivity(), MyApp.get().getString(R.string.main_callfragmnet_disconnected));
                } else if (selfIpv4) {
                    ToastUtils.ToastError(getActivity(), MyApp.get().getString(R.string.main_callfragmnet_invalid));
                } else if (selfIpv6) {
                    ToastUtils.ToastError(getActivity(), MyApp.get().getString(R.string.main_callfragmnet_invalid));
                } else {
                    // Rates from 1 to 383 first ask for confirmation. A speed of 256 opens the
                    // dialog, while 0 or 512 dials at once.
                    if (speed > 0 && speed < 384) {
                        showCommonDialog(str, speed);
                    } else {
                        CalloutRequest(str, speed);
                    }
                }
            }
        });

        if (!isFresh) {
            adapter.setData(list);
            mRecyclerView.requestFocus();
        } else {
            adapter.notifyDataSetChanged();
        }


    }

    @Override
    public void initData() {
        // Loads the unfiltered history and the call preferences before any keystroke. Each later
        // edit re-queries through the watcher below.
        getRequestInfo("");
        getChooseRequest();

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i(TAG, "afterTextChanged: " + s.toString());
                searchContent = s.toString();
                // Hidden input that clears the first-run flag
                if (TextUtils.equals(searchContent, "#.11#.")) {
                    setFirstRun();
                    // Clearing the text fires afterTextChanged again with an empty string, which
                    // takes the else branch and reloads the unfiltered history.
                    searchEdit.setText("");
                } else {
                    // Every change to the text sends its own history query.
                    getRequestInfo(s.toString());
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        if (getActivity() != null) {
            getActivity().unregisterReceiver(mBroadcastReceiver);
        }

        if (handler != null) {
            // Drops a pending ten-second timeout so it cannot run against a destroyed fragment.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_call) {
            Log.i(TAG, "onClick: btn_call");
            // The offline check runs first. After it, an address that is blank after trimming, or
            // equal to the device's own IPv4 or IPv6, is rejected before any request is made.
            boolean isDisconnected = TextUtils.equals(Prefs.getStr("IPv4", ""),
                    MyApp.get().getString(R.string.main_callfragmnet_disconnected));
            if (isDisconnected) {
                ToastUtils.ToastError(getActivity(), MyApp.get().getString(R.string.main_callfragmnet_disconnected));
            } else {
                if (searchEdit.getText().toString().trim().isEmpty() ||
                        TextUtils.equals(searchEdit.getText().toString(), Prefs.getStr("IPv4", "")) ||
                        TextUtils.equals(searchEdit.getText().toString(), getIpv6Address())) {
                    ToastUtils.ToastError(getActivity(), MyApp.get().getString(R.string.main_callfragmnet_invalid));
                } else {
                    // Dialling happens only after the active-call query, in getCallList, confirms
                    // that no call is in progress.
                    getCallList();
                }
            }

        } else if (id == R.id.btn_join) {
            boolean isLogin = AccountManager.getInstance().isLogin();
            // Pre-fills the meeting number with whatever is in the search box. The dialog returns
            // the edited id and password, and the logged-in account's mobile number is sent along
            // with them.
            String meetid = searchEdit.getText().toString();
            Log.i(TAG, "btn_join: isLogin = " + isLogin + " meetingId = " + meetid);
            if (isLogin) {
                CommonEditDialog.showDialog(getActivity(), MyApp.get().getString(R.string.callfragment_joinmeeting),
                        MyApp.get().getString(R.string.callfragment_meetingnumber), meetid,
                        MyApp.get().getString(R.string.callfragment_meetingpassword), new CommonEditDialog.RefreshListener() {
                            @Override
                            public void refreshDialog(String meetingId, String pwd) {
                                String mobile = AccountManager.getInstance().getAccountInfo().getMobile();
                                joinMeeting(meetingId, pwd, mobile);
                            }
                        });
            } else {
                ToastUtils.ToastError(getContext(), MyApp.get().getString(R.string.main_contacts_logintitle));
            }

        } else if (id == R.id.ll_show_more) {
            Log.i(TAG, "onClick: Show More");
            // mList stays null until a history response is parsed, so a tap before then does
            // nothing.
            if (mList != null) {
                initAdapter(mList, false);
            }
        }
    }

    /**
     * Reads the "ipv6-ip" value from the "v" object of the network info JSON. It returns an empty
     * string when that info is null or either key is missing, and the JSONException is only
     * printed.
     */
    private String getIpv6Address() {
        JSONObject netWorkObj = CommonState.getInstance().getNetWorkInfoWithJson();
        String ipv6 = "";
        if (netWorkObj != null) {
            try {
                JSONObject netWorkOb= netWorkObj.getJSONObject("v");
                ipv6 = netWorkOb.getString("ipv6-ip");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return ipv6;
    }

    //查询拨打记录
    public void getRequestInfo(String str) {
        // The request body is built by HttpParams.search_history from the filter text, so an empty
        // string asks for the unfiltered history.
        JSONObject list = HttpParams.search_history(str);
        Log.i(TAG, "getRequestInfo: list = " + list.toString());
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/history/contacts/get/", list, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i(TAG, "getRequestInfo: " + response.toString());
                // Both lists are cleared before parsing. If the status check in LoadData fails,
                // mTempList stays null and the list on screen is left untouched.
                mList = null;
                mTempList = null;
                LoadData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "getRequestInfo: " + error.toString());
            }
        });
        MyApp.getInstance().getRequest().add(request);
    }


    private void LoadData(JSONObject response) {
        // Entries are parsed only when HttpParams.getJSONString returns "0" for the response.
        if (HttpParams.getJSONString(response.toString()).equals("0")) {
            try {
                JSONArray jsonArray = response.getJSONArray("v");
                mList = new ArrayList<>();
                mTempList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    CallHistoryBean.ALLBean bean = new CallHistoryBean.ALLBean();
                    // The two branches set the same fields, except that "bw" is copied only when
                    // present. Entries without it keep the bean's default bandwidth. A missing
                    // required key throws, and the remaining entries are skipped.
                    if (!object.has("bw")) {
                        bean.setCall_type(object.getString("call-type"));
                        bean.setDuration(object.getString("duration"));
                        List<String> list = new ArrayList<>();
                        // "groups" is read as one string and stored as a single-element list.
                        list.add(object.getString("groups"));
                        bean.setGroups(list);
                        bean.setName(object.getString("name"));
                        bean.setOid(object.getString("oid"));
                        bean.setStart(object.getInt("start"));
                        bean.setUri(object.getString("uri"));
                        if (object.has("end-reason")) {
                            bean.setReason(MixUtils.getCallReason(object.getString("end-reason")));
                        } else {
                            bean.setReason("");
                        }
                    } else {
                        bean.setCall_type(object.getString("call-type"));
                        bean.setDuration(object.getString("duration"));
                        List<String> list = new ArrayList<>();
                        list.add(object.getString("groups"));
                        bean.setGroups(list);
                        bean.setName(object.getString("name"));
                        bean.setOid(object.getString("oid"));
                        bean.setStart(object.getInt("start"));
                        bean.setUri(object.getString("uri"));
                        bean.setBw(object.getInt("bw"));
                        if (object.has("end-reason")) {
                            bean.setReason(MixUtils.getCallReason(object.getString("end-reason")));
                        } else {
                            bean.setReason("");
                        }
                    }

                    mList.add(bean);
                }

                // With more than six entries, Show More becomes visible and mTempList gets copies
                // of entries 0 to 5. Ten entries show six items with the button. With six or
                // fewer, the button is hidden and mTempList becomes the same list object as mList.
                if (mList.size() > 6) {
                    ll_show_more.setVisibility(View.VISIBLE);
                    for (int i = 0; i < mList.size(); i++) {
                        // Indices 0 through 5 pass this test, and the loop runs on over the rest
                        // without adding anything.
                        if (5 >= i) {
                            CallHistoryBean.ALLBean bean = new CallHistoryBean.ALLBean();
                            bean.setCall_type(mList.get(i).getCall_type());
                            bean.setDuration(mList.get(i).getDuration());
                            bean.setName(mList.get(i).getName());
                            bean.setOid(mList.get(i).getOid());
                            bean.setStart(mList.get(i).getStart());
                            bean.setUri(mList.get(i).getUri());
                            bean.setBw(mList.get(i).getBw());
                            bean.setGroups(mList.get(i).getGroups());
                            bean.setReason(mList.get(i).getReason());
                            mTempList.add(bean);
                        }
                    }
                } else {
                    ll_show_more.setVisibility(View.GONE);
                    mTempList = mList;
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //初始化adapter
        if (mTempList != null) {
            initAdapter(mTempList, true);
        }
    }


    /**
     * Both stay empty until preferences arrive from getChooseRequest or a settings broadcast.
     * Callout builds its address as Pro + ":" + text, so before that it begins with a bare colon.
     */
    private String Speed = "", Pro = "";

    //获取选项
    private void getChooseRequest() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, API.IP + "/api/v1/preferences/call/get/0/", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i(TAG, "getChooseRequest: " + response.toString());
                if (MixUtils.isEquals(response)) {
                    try {
                        JSONArray array = response.getJSONArray("v");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            String keyStr = object.getString("k");
                            // Only the "call-rate" and "call-protocol" keys are used, and other
                            // preference keys are ignored.
                            if (keyStr.equals("call-rate")) {
                                int rate = object.getInt("v");
                                // The numeric rate is stored as a string through
                                // MixUtils.initSpeed, and MixUtils.initRate turns it back into a
                                // number when dialling.
                                Speed = MixUtils.initSpeed(rate);
                            } else if (keyStr.equals("call-protocol")) {
                                switch (object.getString("v")) {
                                    case "sip":
                                        Pro = "sip";
                                        break;
                                    case "h323":
                                        Pro = "h323";
                                        break;
                                    case "auto":
                                        Pro = "auto";
                                        break;
                                    // Any protocol value other than sip, h323 or auto leaves Pro
                                    // unchanged.
                                    default:
                                        break;
                                }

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
                Log.e(TAG, "getChooseRequest: " + error.toString());
            }
        });
        // Volley's DefaultRetryPolicy takes a timeout of 500000 ms, one retry and a backoff of
        // 1.0. The retry therefore waits 500000 + 500000 × 1.0 = 1000000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        MyApp.getInstance().getRequest().add(request);
    }

    //判断是否正在通话
    private void getCallList() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, API.IP + "/api/v1/call/list/get/0", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i(TAG, "getCallList: " + response.toString());
                // Responses that fail MixUtils.isEquals are dropped, so nothing is dialled and no
                // message is shown.
                if (MixUtils.isEquals(response)) {
                    try {
                        JSONArray array = response.getJSONArray("v");
                        objList = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            objList.add(object);
                        }
                        // A non-empty "v" array means a call is already in progress, so the user
                        // is told that instead of dialling.
                        if (objList.size() == 0) {
                            Callout();
                        } else {
                            ToastUtils.ToastNotification(getActivity(), MyApp.get().getString(R.string.main_callfragmnet_anothercall));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "getCallList: " + error.getMessage());
            }
        });
        MyApp.getInstance().getRequest().add(request);

    }

    //拨打电话
    private void Callout() {
        // Runs when the active-call query answers. The offline and own-IPv4 checks read the
        // current text and stored address at that moment, because both can change after the tap.
        int rate = MixUtils.initRate(Speed);
        String str = searchEdit.getText().toString();
        String url = Pro + ":" + str;
        if (TextUtils.equals(Prefs.getStr("IPv4", ""),
                MyApp.get().getString(R.string.main_callfragmnet_disconnected))) {
            ToastUtils.ToastError(getActivity(), MyApp.get().getString(R.string.main_callfragmnet_disconnected));
        } else {
            if (searchEdit.getText().toString().trim().isEmpty() || TextUtils.equals(searchEdit.getText().toString(), Prefs.getStr("IPv4", ""))) {
                ToastUtils.ToastError(getActivity(), MyApp.get().getString(R.string.main_callfragmnet_invalid));
            } else {
                // Uses the same 1 to 383 confirmation band as the list's call icon.
                if (rate > 0 && rate < 384) {
                    showCommonDialog(url, rate);
                } else {
                    CalloutRequest(url, rate);
                }
            }
        }

        Log.i(TAG, "Callout: url = " + str);
    }


    /**
     * A dialog already open is kept, so repeated taps do not stack dialogs; otherwise it is built
     * for this address and rate.
     */
    private void showCommonDialog(final String url, final int mSpeed) {
        if (commonDialog == null || !commonDialog.isShowing()) {
            commonDialog = new CommonDialog(getActivity(), MyApp.get().getString(R.string.live_activity_tip),
                    MyApp.get().getString(R.string.main_callfragmnet_lowrate), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = v.getId();
                    if (id == R.id.btn_cancel) {
                        commonDialog.dismiss();
                    } else if (id == R.id.btn_confirm) {
                        // Confirm dials with the address and rate captured when the dialog was
                        // built, then closes it. Cancel only closes it.
                        CalloutRequest(url, mSpeed);
                        commonDialog.dismiss();
                    }
                }
            });
        }
        if (!commonDialog.isShowing()) {
            commonDialog.show();
        }
    }

    /**
     * Posts the address and rate through HttpParams.call_dial. The response and any error are only
     * logged, so the user sees no result from this request.
     */
    public void CalloutRequest(String str1, int mSpeed) {
        JSONObject list = HttpParams.call_dial(str1, mSpeed);
        Log.i(TAG, "CalloutRequest: list = " + list.toString());
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/call/dial/", list,
                new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i(TAG, "CalloutRequest: " + response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "CalloutRequest: " + error.getMessage());
            }
        });
        MyApp.getInstance().getRequest().add(request);
    }

    //首次运行点击事件
    public void setFirstRun() {
        // Sends the flag as true. A response that passes MixUtils.isEquals shows the
        // main_callfragmnet_restarts message.
        JSONObject list = HttpParams.setFirstRun(true);
        Log.i(TAG, "setFirstRun: " + list.toString());
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/clearfirstrun/", list, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i(TAG, "setFirstRun：" + response.toString());
                if (MixUtils.isEquals(response)) {
                    ToastUtils.ToastNormal(getContext(), MyApp.get().getString(R.string.main_callfragmnet_restarts));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "setFirstRun: " + error.getMessage());
            }
        });
        MyApp.getInstance().getRequest().add(request);
    }


    private void joinMeeting(final String meetid, String pwd, String mobile) {
        JSONObject list = HttpParams.joinMeeting(meetid, pwd, mobile);
        Log.i(TAG, "joinMeeting：list = " + list.toString());
        // The result arrives through the app's Callback as an Object, and its string form is
        // parsed as JSON below.
        RequestManager.postJson(API.JOIN_MEETING(), new Callback() {
            @Override
            public void onResponse(Object response) {
                Log.i(TAG, "joinMeeting: " + response.toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // Code 200 starts the loading dialog, which a call event or the ten-second
                    // timeout closes.
                    if (code == 200) {
                        ToastUtils.ToastNormal(getContext(), MyApp.get().getString(R.string.callfragment_title_200));
                        showLoading();
                    } else if (code == 10150) {
                        ToastUtils.ToastError(getContext(), MyApp.get().getString(R.string.callfragment_title_10150));
                        CommonEditDialog.showDialog(getActivity(), MyApp.get().getString(R.string.callfragment_joinmeeting),
                                MyApp.get().getString(R.string.callfragment_meetingnumber), meetid,
                                MyApp.get().getString(R.string.callfragment_meetingpassword),
                                new CommonEditDialog.RefreshListener() {
                                    @Override
                                    public void refreshDialog(String meetingId, String pwd) {
                                        String mo = AccountManager.getInstance().getAccountInfo().getMobile();
                                        joinMeeting(meetingId, pwd, mo);
                                    }
                                });
                    } else if (code == 10400) {
                        ToastUtils.ToastError(getContext(), MyApp.get().getString(R.string.callfragment_title_10400));
                    } else if (code == 10404) {
                        ToastUtils.ToastError(getContext(), MyApp.get().getString(R.string.callfragment_title_10404));
                    } else if (code == 10138) {
                        ToastUtils.ToastError(getContext(), MyApp.get().getString(R.string.callfragment_title_10138));
                    } else if (code == 10801) {
                        ToastUtils.ToastError(getContext(), MyApp.get().getString(R.string.callfragment_title_10801));
                    } else {
                        ToastUtils.ToastError(getContext(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                Log.e(TAG, "joinMeeting: " + error.getMessage());
            }
        }, list.toString());
    }

    /**
     * Returns early when no live activity exists. An open loading dialog is replaced, and each
     * call posts another ten-second timeout message.
     */
    private void showLoading() {
        if (getActivity() == null) {
            return;
        }
        if (getActivity().isDestroyed() || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.setText(MyApp.get().getString(R.string.dialog_meeting_title2));
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();

        Log.i(TAG, "showLoading: ");
        handler.sendEmptyMessageDelayed(1, 10000);
    }

    /**
     * Reached from the ten-second timeout or from the call-setup events in initParse. Whichever
     * runs first closes the dialog, and the later ones find it null and do nothing.
     */
    private void dismissLoading() {
        if (getActivity() == null) {
            return;
        }
        if (getActivity().isDestroyed() || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
            Log.i(TAG, "dismissLoading: ");
        }
    }

    private void RegisterReceiver() {
        IntentFilter filter = new IntentFilter();
        // Only intents with this action reach mBroadcastReceiver.
        filter.addAction("cn.com.garvozo.c9gui.webservice.Event");
        if (getActivity() != null) {
            getActivity().registerReceiver(mBroadcastReceiver, filter);
        }
    }

    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            // Intents without extras, and those from the "Packetloss" service, are dropped before
            // any JSON parsing. The others carry their payload as a string under "jsonObject".
            if (bundle == null) return;
            String meetingControl = bundle.getString("service");
            if (TextUtils.equals(meetingControl, "Packetloss")) {
                return;
            }
            String jsonObject = bundle.getString("jsonObject");
            initParse(jsonObject);
        }

    };

    /**
     * Payloads that have a "state" key are skipped. Every check below reads "e" and "service", so
     * a payload missing either throws on the first check, and the JSONException is printed and
     * ends parsing.
     */
    private void initParse(String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            if (jsonObject.has("state")) {
                return;
            }
            // Applies the same protocol and rate rules as getChooseRequest, so setting changes
            // made elsewhere reach later calls.
            if (jsonObject.getString("e").equals("CallOptions")
                    && jsonObject.getString("service").equals("SettingsChanged")) {
                JSONArray array = jsonObject.getJSONArray("v");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    if (object.getString("k").equals("call-protocol")) {
                        if (object.getString("v").equals("sip")) {
                            Pro = "sip";
                        } else if (object.getString("v").equals("h323")) {
                            Pro = "h323";
                        } else if (object.getString("v").equals("auto")) {
                            Pro = "auto";
                        }
                    } else if (object.getString("k").equals("call-rate")) {
                        Speed = MixUtils.initSpeed(object.getInt("v"));
                    }
                }
            }

            // Adding, removing or clearing history entries re-runs the query with the current
            // search text, which rebuilds the visible list.
            if (jsonObject.getString("service").equals("History")
                    && (jsonObject.getString("e").equals("contact_added")
                    || jsonObject.getString("e").equals("contact_removed")
                    || jsonObject.getString("e").equals("book_cleared"))) {
                getRequestInfo(searchContent);
            }

            // Either of these call events means the meeting call has progressed, so the loading
            // dialog is closed before its ten-second timeout.
            if (jsonObject.getString("e").equals("setup_call_called")
                    && jsonObject.getString("service").equals("CallCore")) {
                dismissLoading();
            }
            if (jsonObject.getString("e").equals("established_call")
                    && jsonObject.getString("service").equals("CallCore")) {
                dismissLoading();
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
