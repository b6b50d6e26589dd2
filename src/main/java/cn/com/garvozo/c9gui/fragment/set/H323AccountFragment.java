/*
 * Builds and drives an H.323 gatekeeper settings screen whose reads and saves all go to the
 * device's local web service as Volley requests. Startup is a chain of callbacks: the enable flag,
 * then feature flags, then the register-mode choice, then the stored account. Each step appends
 * rows to shared view lists, and the rest of the class reaches those rows by fixed index. The
 * selected mode (Manual, cloud or Unregister) decides which rows show and which save path runs.
 * Saves come from the Save button or a broadcast, and live enable and GK events arrive through a
 * receiver registered in onResume.
 */
package cn.com.garvozo.c9gui.fragment.set;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.Constant;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonArrayRequest;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.request.JsonStringRequest;
import cn.com.garvozo.c9gui.request.JsonXmlRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.Md5;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;
import cn.com.garvozo.c9gui.view.AccountPassView;
import cn.com.garvozo.c9gui.view.AccountView;
import cn.com.garvozo.c9gui.view.PopWindowView;
import cn.com.garvozo.c9gui.view.ToggleStatusView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

/**
 * The initView and initData overrides are the BaseFragment hooks. The view lists declared further
 * down are filled only by the request chain that initView starts, so every handler that indexes
 * them depends on that chain having finished.
 */
public class H323AccountFragment extends BaseFragment {
    private static final String TAG = "H323AccountFragment";
    private LinearLayout layout;
    private ToggleButton tb;
    private Button btnSave;
    /**
     * The save button's original text colors, captured before any call-list reply greys the
     * button, so getQuertCallList can restore them once no call is active.
     */
    private ColorStateList mSaveTextColors;
    /**
     * The confirmation dialog currently shown by EnableDialogTip. Its Yes and No handlers dismiss
     * through this field, so a newer dialog replaces the reference.
     */
    private AlertDialog downloadDialog;
    private TextView mTvShow;
    /**
     * Toggle for fetching credentials automatically. It is created in getIsEnableH323 before
     * initEvent sets its state from the server's toggle entry.
     */
    private ToggleButton tbAuto;
    /**
     * Register toggle created in initH323UI. The listener set in initWidget mirrors each of its
     * changes into tb.
     */
    private ToggleButton tb1;
    /**
     * Enabled flag computed by AlterManual. It is false only when both the site name and the site
     * password are empty, or always when Unregister is selected.
     */
    private boolean isEnabled;
    /**
     * Auto-config flag that saveRequesst sends under gk-auto-config. initEvent, the tbAuto click
     * handler and initParseXml keep it in step with tbAuto.
     */
    private boolean mIsCheckedAutoConfig;
    /**
     * The cloud credentials read back by getZJY_Request(String, String) for comparison with the
     * pair that was just stored.
     */
    private String zjyUsername,zjyPwd;
    private TextView mCurrentState;
    /**
     * Localized GK registration text, shown in parentheses in mCurrentState.
     */
    private String gkStatus;

    @Override
    public void initData() {

    }
    @Override
    public View initView(LayoutInflater inflater) {
        // The layout is inflated without a parent. Rows are later appended to ll_parent as the
        // startup replies arrive.
        View view = inflater.inflate(R.layout.layout_match_activity, null);
        layout = (LinearLayout) view.findViewById(R.id.ll_parent);
        TextView tv = view.findViewById(R.id.show_tip);
        mCurrentState = view.findViewById(R.id.current_state);
        mCurrentState.setVisibility(View.VISIBLE);
        tv.setText(MyApp.getString("H323 Account"));
        mTvShow = (TextView) view.findViewById(R.id.tv_textdisplay);
        btnSave = (Button) view.findViewById(R.id.btn_save);
        mSaveTextColors = btnSave.getTextColors();
        // These three requests run independently. getIsEnableH323 starts the chain that builds
        // every settings row, so the view lists stay empty until its replies come back.
        getIsEnableH323();
        getGkStatus();
        getQuertCallList();
        btnSave.setText(MyApp.getString("Save"));
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "tagFlag:" + tagFlag);
                // A save clears the isAlert preference, while clicks on tb, tb1 and tbAuto set it
                // true.
                PreferenceUtil.commitBoolean("isAlert", false);
                // tagFlag is true only while the cloud mode is selected, set by changChoice and
                // initH323UI. False covers both Manual and Unregister.
                if (!tagFlag) {
                    Log.e(TAG, "isCancelUnregister :" + isCancelUnregister);
                    // In Unregister mode AlterManual sends the account disabled. A false return
                    // means tb was on with an empty site name, and the save stops before the mode
                    // is stored.
                    if (isCancelUnregister) {
                        if (!AlterManual(false)) {
                            return;
                        }
                        saveRequesst();
                        MixUtils.showDia(MyApp.getString("Save success"));
                    } else {
                        if (!AlterManual(false)) {
                            return;
                        }
                        // getManual_Look runs after AlterManual has queued its edit or add, so the
                        // refreshed isExitAcc and oid only affect later saves. Clearing the three
                        // cloud flags makes the broadcast save path verify cloud credentials
                        // again.
                        getManual_Look();
                        isShowZjy = false;
                        isClickTb = false;
                        isEqualZjy = false;
                        saveRequesst();
                        MixUtils.showDia(MyApp.getString("Save success"));
                    }
                } else {
                    // Cloud mode. evList index 4 and epvList index 1 hold the cloud username and
                    // password. They go to the provisioning check and to saveZJY in parallel, and
                    // the success dialog appears before either reply arrives.
                    getZJYSaveRequest(evList.get(4).getText(), epvList.get(1).getText());
                    saveZJY();
                    MixUtils.showDia(MyApp.getString("Save success"));
                    Log.d(TAG, "User：  " + evList.get(4).getText());
                }
            }
        });
        btnSave.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // While a call is active (isMeet), DPAD_UP is consumed so focus cannot move from
                // the save button up into the blocked rows. Returning false lets every other key
                // go through.
                if(event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                    if(isMeet) {
                        return true;
                    }
                }
                return false;
            }
        });
        return view;
    }

    private void getGkStatus() {
        // Reads the GK registration status once. Later changes arrive as status broadcasts, which
        // EventReceiver also passes to initGk.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                XtHttpUtil.GET_GK_REGISTER_STATUS, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        Log.d(TAG,"GK: "+jsonObject.toString()+"..");
                        String json = XTHttpJSON.getJSONString(jsonObject.toString());
                        // A "0" from XTHttpJSON.getJSONString is treated as success throughout
                        // this class. Any other code is dropped without a message here.
                        if (json.equals("0")) {
                            try {
                                JSONObject js = jsonObject.getJSONObject("v");
                                initGk(js.getString("status"));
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
        // Volley DefaultRetryPolicy with a 500000 ms timeout, one retry and multiplier 1. The
        // retry timeout grows by timeout × multiplier, so it becomes 500000 + 500000 = 1000000 ms.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1));
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * Maps each known status to its localized text, and the empty string counts as Unregistered.
     * An unmatched status leaves gkStatus unchanged, so before the first match the label would
     * read (null) through string concatenation.
     */
    private void initGk(String s) {
        switch (s) {
            case "Unregistered":
                gkStatus = MyApp.getString("Unregistered");
                break;
            case "":
                gkStatus = MyApp.getString("Unregistered");
                break;
            case "Registered":
                gkStatus = MyApp.getString("Registered");
                break;
            case "Processing":
                gkStatus = MyApp.getString("Processing");
                break;
            case "Duplicate alias":
                gkStatus = MyApp.getString("Duplicate alias");
                break;

            case "GK invalid or cannot be resolved":
                gkStatus = MyApp.getString("GK invalid or cannot be resolved");
                break;
            case "Registered locally":
                gkStatus = MyApp.getString("Registered locally");
                break;
            case "Unregistered by GK":
                gkStatus = MyApp.getString("Unregistered by GK");
                break;
            case "Bad username/password":
                gkStatus = MyApp.getString("Bad username/password");
                break;
            case "Transport error":
                gkStatus = MyApp.getString("Transport error");
                break;
        }
        mCurrentState.setText("("+gkStatus+")");
    }

    /**
     * Posts the enable flag and only logs the reply. The visible result comes through
     * EnableDialogTip right away and later through the Account_h323 broadcast handled by
     * EventReceiver.
     */
    private void setEnableH323(boolean isChecked) {
        JSONObject jsonObject = XTHttpJSON.enable_h323(isChecked);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                XtHttpUtil.ENABLE_H323_SET, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        Log.d(TAG, "ENABLE_H323_SET..." + jsonObject.toString());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG, volleyError.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    //判断H323是否开启经过网络请求，用来初始化开关按钮
    private void getIsEnableH323() {
        // First link of the startup chain. The reply builds the enable row, then the tb and tbAuto
        // rows, and only then asks for the feature flags, because initEvent later writes to
        // tbAuto.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                XtHttpUtil.ENABLE_H323_GET, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        Log.d(TAG, "ENABLE_H323_GET..." + jsonObject.toString());
                        String json = XTHttpJSON.getJSONString(jsonObject.toString());
                        if (json.equals("0")) {
                            try {
                                JSONArray jsonArray = jsonObject.getJSONArray("v");
                                // One enable row is inflated and added to layout for each entry in
                                // v, so tb_enable ends up pointing at the last row's toggle. Only
                                // an entry keyed enable-h323 sets isEnableH323 and checks the
                                // toggle.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    TextView textView;
                                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.toggle_2_layout, null);
                                    textView = (TextView) view.findViewById(R.id.tb_text);
                                    tb_enable = (ToggleButton) view.findViewById(R.id.tb_show);
                                    textView.setText(MyApp.getString("Enable H.323") + ":");
                                    layout.addView(view);

                                    if (jsonObject1.getString("k").equals("enable-h323")) {
                                        if (jsonObject1.getBoolean("v")) {
                                            isEnableH323 = true;
                                            tb_enable.setChecked(true);
                                        } else {
                                            isEnableH323 = false;
                                            tb_enable.setChecked(false);
                                        }
                                    }

                                }
                                // tb's row becomes tbList index 0 and tbAuto's row index 1.
                                // initH323UI later appends tb1's row as index 2, and all
                                // visibility code addresses these positions.
                                View v = LayoutInflater.from(getActivity()).inflate(R.layout.toggle_layout, null);
                                TextView textView = v.findViewById(R.id.tb_text);
                                tb = v.findViewById(R.id.tb_show);
                                tb.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PreferenceUtil.commitBoolean("isAlert", true);
                                    }
                                });
                                textView.setText(MyApp.getString("Register GK") + ":");
                                tbList.add(v);

                                View v1 = LayoutInflater.from(getActivity()).inflate(R.layout.toggle_gk_layout, null);
                                TextView tvAuto = v1.findViewById(R.id.tb_text);
                                tbAuto = v1.findViewById(R.id.tb_show);
                                // The label is set only while the fragment is still attached to an
                                // activity. The row is stored and added either way.
                                if(getActivity() != null){
                                    tvAuto.setText(MyApp.getString("Automatically obtain account password")+":");
                                }
                                tbList.add(v1);
                                layout.addView(v1);

                                // Chained here, after tb and tbAuto exist, because the mode and
                                // toggle reply handled by initEvent writes to tbAuto.
                                getZJY_OEMQuery();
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
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * OEM功能开关查询
     */
    private void getZJY_OEMQuery() {
        // Reads device feature flags. isUseZJY decides in initEvent whether the cloud option is
        // offered, so the mode query has to wait for this reply.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_ZJY_OEM,
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.d(TAG,"GET_ZJY_OEM..."+jsonObject.toString());
                String json = XTHttpJSON.getJSONString(jsonObject.toString());
                if (json.equals("0")) {
                    try {
                        JSONArray jsonArray = jsonObject.getJSONArray("v");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            switch (jsonObject1.getString("k")) {
                                case "enable-zijingcloud":
                                    isUseZJY = jsonObject1.getBoolean("v");
                                    break;
                                case "enable-meetime":
                                    isUseYZ = jsonObject1.getBoolean("v");
                                    break;
                                case "enable-263":
                                    isUse263 = jsonObject1.getBoolean("v");
                                    break;
                                case "enable-drpeng":
                                    isUsePBS = jsonObject1.getBoolean("v");
                                    break;
                                case "enable-new-gui":
                                    // Copies the enable-new-gui flag into preferences under
                                    // Constant.IS_SHOW_OLD_VIEW.
                                    PreferenceUtil.commitBoolean(Constant.IS_SHOW_OLD_VIEW,jsonObject1.getBoolean("v"));
                                    break;
                            }
                        }
                        // Continues the chain with b true, which makes initEvent build the mode
                        // popup from the server's choice list. A JSONException in the loop stops
                        // the chain here.
                        getZJYGK_Requset(true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG,volleyError.toString()+"...");
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * Checks cloud credentials with a configuration request to the local provisioning endpoint.
     * The user name is HTML-escaped for the XML body and the password is sent as the Md5.caseByMd5
     * digest. loginName and password are kept for the callback so changeUi can put them back.
     */
    private void getZJYSaveRequest(String user, String pwd) {
        final String loginName = user;
        final String password = pwd;
        String s1 = "<provisioning action=\"configuration\"><protocolVersion>1.0</protocolVersion><authentication><user>" + TextUtils.htmlEncode(user) + "</user><password type=\"MD5\">" + Md5.caseByMd5(pwd) + "</password></authentication><deviceInfo><softwareVersion>2.222.21</softwareVersion><productName>C9</productName></deviceInfo></provisioning>";
        JsonStringRequest jsonStringRequest = new JsonStringRequest(Request.Method.POST,
                "http://127.0.0.1:88/api/provisioning", s1,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Log.d(TAG,"getZJYSaveRequest..."+s);
                        // The reply is applied only while H.323 is still enabled, because
                        // initZjyData rewrites fields and pushes saves.
                        if (tb_enable.isChecked()) {
                            initZjyData(s,loginName,password);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG, volleyError.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(jsonStringRequest);
    }

    /**
     * On an error result the reply goes to changeUi. Otherwise the gatekeeper, extension and login
     * name under configuration/h323 go to initWidget with b true, which checks tb1 and through its
     * listener tb. Parse failures are only logged.
     */
    private void initZjyData(String s,String loginName,String password) {
        try {
            // org.json XML.toJSONObject nests elements as objects. For example,
            // <response><result>error</result></response> becomes {"response":{"result":"error"}},
            // so result reads as "error".
            JSONObject jsonObject = XML.toJSONObject(s);
            final JSONObject response = jsonObject.getJSONObject("response");
            String result = response.getString("result");
            if (result.equals("error")) {
                changeUi(loginName,password);
                return;
            }
            Log.d(TAG,jsonObject.toString());
            final JSONObject configuration = response.getJSONObject("configuration");
            final JSONObject h323 = configuration.getJSONObject("h323");
            final String gate_keeper = h323.getString("gk");
            final String extension = h323.getString("extension");
            final String loginName1 = h323.getString("loginName");
            initWidget(gate_keeper,extension,loginName1,loginName,password,true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles rejected cloud credentials. The typed cloud pair is kept, every manual field is
     * cleared and tb is unchecked. isWrongInfo then makes changChoice keep only the error message
     * visible in cloud mode.
     */
    private void changeUi(String loginName, String password) {//账号错误
        isWrongInfo = true;
        evList.get(4).setText(loginName);
        epvList.get(1).setText(password);
        tvList.get(0).setVisibility(View.VISIBLE);
        tvList.get(0).setText(MyApp.getString("Invalid username or password"));
        tvList.get(1).setVisibility(View.GONE);
        tvList.get(2).setVisibility(View.GONE);
        tvList.get(3).setVisibility(View.GONE);
        tb.setChecked(false);
        evList.get(0).setText("");
        evList.get(1).setText("");
        evList.get(2).setText("");
        evList.get(3).setText("");
        epvList.get(0).setText("");
        tbList.get(0).setVisibility(View.GONE);
        tbList.get(1).setVisibility(View.GONE);
        // The order matters. Fields are cleared and tb unchecked first, so AlterManual passes its
        // empty-name check and sends the account with isEnabled false because name and password
        // are both empty.
        AlterManual(false);
        AlterZJY(false);
        saveRequesst();
        MixUtils.showDia(MyApp.getString("Invalid username or password"));
    }

    /**
     * Stores the cloud username and password from the two cloud fields. u and p are read at call
     * time, so later edits cannot change what the callback compares. With b true the reply
     * triggers getZJY_Request(u, p), which reads the stored pair back and checks it.
     */
    private void AlterZJY(boolean b) {
        final String u = evList.get(4).getText();
        final String p = epvList.get(1).getText();
        JSONObject jsonObject = XTHttpJSON.send_h323Zjyaccount(u, p);
        try {
            // The body is re-parsed from its string form into a new JSONObject before queuing. A
            // parse failure is only logged, and nothing is sent.
            JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    XtHttpUtil.SETS_ZJY_GK, jsonObject1,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject jsonObject) {
                            Log.d(TAG,"SETS_ZJY_GK..."+jsonObject.toString());
                            if(b) {
                                getZJY_Request(u,p);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            });
            MyApp.get().getRequest().add(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The same store request as AlterZJY(false), with no follow-up after the reply.
     */
    private void saveZJY() {
        JSONObject jsonObject = XTHttpJSON.send_h323Zjyaccount(evList.get(4).getText(),epvList.get(1).getText());
        try {
            JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    XtHttpUtil.SETS_ZJY_GK, jsonObject1,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject jsonObject) {
                            Log.d(TAG,"SETS_ZJY_GK..."+jsonObject.toString());
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            });
            MyApp.get().getRequest().add(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * GK注册模式配置查询
     */
    private void getZJYGK_Requset(final boolean b) {
        // Asks for the register-mode configuration. The callback passes b unchanged to initEvent,
        // which builds the mode popup and then queries the account.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_ZJY_GK,
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.d(TAG,"GET_ZJY_GK...."+jsonObject.toString());
                initEvent(jsonObject,b);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG, volleyError.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * 是否注册
     */
    private void getManual_Requset(final boolean b) {
        // Lists stored accounts of protocol h323. An empty list builds the edit rows from field
        // defaults: empty host, user, alias and password, with enabled false. Otherwise initData
        // copies the first account before building. isExitAcc later decides whether AlterManual
        // edits or adds.
        JSONObject jsonObject = XTHttpJSON.send_h323("h323");
        try {
            JSONObject jsonObject1 = new JSONObject(jsonObject.toString());

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.GET_H323ACCOUNT,
                    jsonObject1, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    Log.d(TAG,"getManual_Requset..."+jsonObject.toString());
                    String s = XTHttpJSON.getJSONString(jsonObject.toString());
                    if (s.equals("0")) {
                        try {
                            JSONArray jsonArray = jsonObject.getJSONArray("v");
                            if (jsonArray.length() == 0) {
                                Log.d(TAG, "未注册");
                                isExitAcc = false;
                                initH323UI(b);
                            } else {
                                initData(jsonObject,b);
                                isExitAcc = true;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    Log.d(TAG,volleyError.toString()+"...");
                }
            });
            MyApp.get().getRequest().add(jsonObjectRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only on a success code. With b true, each entry is handled by its t type: toggle sets
     * isAuto, tbAuto and the auto-config flag, and choice builds the register-mode popup. With b
     * false a lone Manual popup is keyed gk-mode. Both paths end with the account query.
     */
    private void initEvent(JSONObject jsonObject,boolean b) {
        String s = XTHttpJSON.getJSONString(jsonObject.toString());
        if (s.equals("0")) {
            if (b) {
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("v");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        String t = jsonObject1.getString("t");
                        String v = jsonObject1.getString("v");
                        if (t.equals("toggle")) {
                            isAuto = jsonObject1.getBoolean("v");
                            if (isAuto) {
                                tbAuto.setChecked(true);
                                mIsCheckedAutoConfig = true;
                            } else {
                                tbAuto.setChecked(false);
                                mIsCheckedAutoConfig = false;
                            }
                            android.util.Log.d(TAG, "initEvent: "+isAuto);
                        } else if (t.equals("choice")) {
                            String text = null;
                            // The popup starts on the localized label of v. isEnable gets the
                            // localized Disabled text only in the Manual case and later serves as
                            // the text of the hidden status rows.
                            if (jsonObject1.getString("v").equals("Manual")) {
                                text = MyApp.getString("Manual");
                                isEnable = MyApp.getString("Disabled");
                            } else if (jsonObject1.getString("v").equals("ZijingCloud")) {
                                text = MyApp.getString("ZijingCloud");
                            } else if (jsonObject1.getString("v").equals("Unregister")) {
                                text = MyApp.getString("Unregister");
                            } else {
                                text = MyApp.getString(v);
                            }
                            JSONArray jsonArray1 = jsonObject1.getJSONArray("c");
                            final PopWindowView cv = new PopWindowView(getActivity(), getActivity());
                            cv.setK(jsonObject1.getString("k"));
                            // The options list is rebuilt for each choice entry and kept in the
                            // list field, which EnableDialogTip compares against with list.get(0).
                            // For example, options Manual, cloud and Unregister with isUseZJY
                            // false give [Manual, Unregister]. Option values other than these
                            // three are dropped.
                            list = new ArrayList<>();
                            for (int j = 0; j < jsonArray1.length(); j++) {
                                JSONObject jsonObject2 = jsonArray1.getJSONObject(j);
                                String s2 = jsonObject2.getString("o");
                                if (jsonObject2.getString("o").equals("Manual")) {
                                    String manual = MyApp.getString("Manual");
                                    list.add(manual);
                                } else if (jsonObject2.getString("o").equals("ZijingCloud")) {
                                    if (isUseZJY) {
                                        String manual = MyApp.getString("ZijingCloud");
                                        list.add(manual);
                                    }
                                } else if (jsonObject2.getString("o").equals("Unregister")) {
                                    String manual = MyApp.getString("Unregister");
                                    list.add(manual);
                                }
                            }
                            cv.setTextViewText(list, MyApp.getString(jsonObject1.getString("l")) + ":", text);
                            // The popup is held in cvList, where index 0 is the mode popup used by
                            // every method below. It is also held in the shared UtilsList.mapCv
                            // under its server key.
                            cvList.add(cv);
                            UtilsList.mapCv.put(jsonObject1.getString("k"), cv);
                            // Picking another mode only changes visibility through changChoice.
                            // Nothing is sent until a save.
                            cv.setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
                                @Override
                                public void onChoiceChangeSuccess() {
                                    changChoice(cv.getText());

                                }
                            });
                            // With H.323 disabled the popup is built but hidden, so enabling later
                            // can show it without a rebuild.
                            if (!isEnableH323) {
                                cv.setVisibility(View.GONE);
                            }
                            layout.addView(cv);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                PopWindowView popWindowView = new PopWindowView(getActivity(), getActivity());
                list = new ArrayList<>();
                list.add(MyApp.getString("Manual"));
                popWindowView.setTextViewText(list, MyApp.getString("Manual"), MyApp.getString("Manual"));
                cvList.add(popWindowView);
                UtilsList.mapCv.put("gk-mode", popWindowView);
                layout.addView(popWindowView);
            }
            // The account query comes last, so cvList index 0 already exists when initH323UI reads
            // the chosen mode.
            getManual_Requset(b);
        }
    }

    /**
     * Copies only the first account in v into the field cache, since the loop runs once for index
     * 0, then builds the edit rows. A missing key throws JSONException, which skips the build
     * entirely.
     */
    private void initData(JSONObject jsonObject, boolean b) {
        String s = XTHttpJSON.getJSONString(jsonObject.toString());
        if (s.equals("0")) {
            JSONArray jsonArray = null;
            try {
                jsonArray = jsonObject.getJSONArray("v");
                for (int i = 0; i < 1; i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    alias = jsonObject1.getString("alias");
                    enabled = jsonObject1.getBoolean("enabled");
                    host = jsonObject1.getString("host");
                    name = jsonObject1.getString("name");
                    timeout = jsonObject1.getInt("timeout");
                    password = jsonObject1.getString("password");
                    user = jsonObject1.getString("user");
                    oid = jsonObject1.getString("oid");
                    auth_user = jsonObject1.getString("auth_user");
                }
                initH323UI(b);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化编辑页面布局
     */
    private void initH323UI(boolean b) {
        // Rows are built in a fixed order that the whole class indexes. evList: 0 gatekeeper, 1
        // site name, 2 site number, 3 username, 4 cloud username. epvList: 0 site password, 1
        // cloud password. tvList: 0 message, 1 to 3 cloud details. Each call appends, so the
        // indexes hold only for the first build.
        if (enabled) {
            tb.setChecked(true);
        } else {
            tb.setChecked(false);
        }

        // The English label passed here is replaced by the localized label set near the end of
        // this method.
        AccountView gk = new AccountView(getActivity());
        gk.setText("GateKeeper:", host);
        gk.setK("GateKeeper:");
        evList.add(gk);
        layout.addView(gk);

        AccountView accountView = new AccountView(getActivity());
        accountView.setText("Site Name:", user);
        accountView.setK("Site Name:");
        evList.add(accountView);
        layout.addView(accountView);

        AccountView accountView1 = new AccountView(getActivity());
        accountView1.setText("Site Number:", alias);
        accountView1.setK("Site Number:");
        evList.add(accountView1);
        layout.addView(accountView1);

        AccountView accountView2 = new AccountView(getActivity());
        accountView2.setText("username:", auth_user);
        accountView2.setK("username:");
        evList.add(accountView2);
        layout.addView(accountView2);

        AccountPassView accountPassView = new AccountPassView(getActivity());
        accountPassView.setText("Site password:", password);
        accountPassView.setK("Site password:");
        epvList.add(accountPassView);
        layout.addView(accountPassView);

        // mUser and mPwd are the cloud credential fields. Editing either clears isEqualZjy, so the
        // next broadcast save verifies the pair again.
        mUser = new AccountView(getActivity());
        mUser.setInfo("Username:");
        mUser.setK("Username:");
        mUser.setOnTextChangeListener(new AccountView.OnAccountChangeListener() {
            @Override
            public void onCheckedChanged() {
                isEqualZjy = false;
            }
        });
        evList.add(mUser);
        layout.addView(mUser);

        mPwd = new AccountPassView(getActivity());
        mPwd.setInfo("Site password:");
        mPwd.setK("Site password:");
        mPwd.setOnTextChangeListener(new AccountPassView.OnAccountChangeListener() {
            @Override
            public void onCheckedChanged() {
                isEqualZjy = false;
            }
        });
        //ToggleButton auto get account pwd
        tbAuto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtil.commitBoolean("isAlert", true);
                // The toggle has already flipped when onClick runs. Switching it on is undone
                // until the user confirms in EnableDialogTip, whose a flag starts the automatic
                // fetch. Switching it off takes effect at once and unlocks the cloud fields for
                // typing.
                if(tbAuto.isChecked()){
                    tbAuto.setChecked(false);
                    EnableDialogTip(MyApp.getString("Whether to automatically obtain an account/password")+"?",false,true);
                }else{
                    mIsCheckedAutoConfig = false;
                    tbAuto.setChecked(false);
                    evList.get(4).setFoucus(true);
                    evList.get(4).setColorText(0);
                    epvList.get(1).setFoucus(true);
                    epvList.get(1).setColorText(0);
                }
            }
        });
        // mPwd is added only here, after the tbAuto listener is set, and becomes epvList index 1.
        epvList.add(mPwd);
        layout.addView(mPwd);

        // Four status rows follow. Index 0 carries messages and starts visible with the Disabled
        // text. Indexes 1 to 3 start hidden and later show the cloud gatekeeper, site name and
        // site number.
        ToggleStatusView tbsv = new ToggleStatusView(getActivity());
        tbsv.setText("Message:", MyApp.getString("Disabled"));
        tvList.add(tbsv);
        layout.addView(tbsv);

        ToggleStatusView tbsv1 = new ToggleStatusView(getActivity());
        tbsv1.setText("Message:", isEnable);
        tbsv1.setVisibility(View.GONE);
        tvList.add(tbsv1);
        layout.addView(tbsv1);

        ToggleStatusView tbsv2 = new ToggleStatusView(getActivity());
        tbsv2.setText("Message:", isEnable);
        tbsv2.setVisibility(View.GONE);
        tvList.add(tbsv2);
        layout.addView(tbsv2);

        ToggleStatusView tbsv3 = new ToggleStatusView(getActivity());
        tbsv3.setText("Message:", isEnable);
        tbsv3.setVisibility(View.GONE);
        tvList.add(tbsv3);
        layout.addView(tbsv3);

        TextView textView;
        // tb1's row is stored as tbList index 2 and starts hidden.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.toggle_1_layout, null);
        textView = v.findViewById(R.id.tb_text);
        tb1= v.findViewById(R.id.tb_show);
        tb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtil.commitBoolean("isAlert", true);
            }
        });

        textView.setText(MyApp.getString("Register GK")+":");
        v.setVisibility(View.GONE);
        tbList.add(v);

        // Localized labels are applied once all rows exist. The leading * marks the gatekeeper and
        // site name as required, matching the Required field hint shown by showText.
        cvList.get(0).setInfo(MyApp.getString("Register mode") + ":");
        evList.get(0).setInfo("*" + MyApp.getString("Gatekeeper") + ":");
        evList.get(1).setInfo("*" + MyApp.getString("Site Name") + ":");
        evList.get(2).setInfo(MyApp.getString("Site Number") + ":");
        evList.get(3).setInfo(MyApp.getString("Username") + ":");
        evList.get(4).setInfo(MyApp.getString("username") + ":");
        epvList.get(0).setInfo(MyApp.getString("Site Password") + ":");
        epvList.get(1).setInfo(MyApp.getString("Site Password") + ":");
        tvList.get(0).setInfo(MyApp.getString("Message") + ":");
        tvList.get(1).setInfo(MyApp.getString("Gatekeeper") + ":");
        tvList.get(2).setInfo(MyApp.getString("Site Name") + ":");
        tvList.get(3).setInfo(MyApp.getString("Site Number") + ":");
        if (isEnableH323) {
            // With b true the visible rows follow the mode held by the popup. With b false only
            // the username row, the cloud password and the message row are hidden.
            if (b) {
                tb.setChecked(enabled);
                evList.get(0).setText(host);
                evList.get(1).setText(user);
                evList.get(2).setText(alias);
                evList.get(3).setText(auth_user);
                evList.get(4).setText(user);
                epvList.get(0).setText(password);
                epvList.get(1).setText(password);
                String ss = cvList.get(0).getText();
                // Cloud mode shows only the cloud credential fields, the message row and tbList
                // index 1 (the tbAuto row). getZJY_Request() then checks the stored cloud
                // credentials.
                if (ss.equals(MyApp.getString("ZijingCloud"))) {
                    showText(View.GONE);
                    tagFlag = true;
                    isCancelUnregister = false;
                    for (int i = 0; i < evList.size(); i++) {
                        if (i == 4) {
                            evList.get(i).setVisibility(View.VISIBLE);
                        } else {
                            evList.get(i).setVisibility(View.GONE);
                        }
                    }
                    epvList.get(0).setVisibility(View.GONE);
                    epvList.get(1).setVisibility(View.VISIBLE);
                    tvList.get(0).setVisibility(View.VISIBLE);
                    for (int i = 0; i < tbList.size(); i++) {
                        if (i == 1) {
                            tbList.get(i).setVisibility(View.VISIBLE);
                        } else {
                            tbList.get(i).setVisibility(View.GONE);
                        }
                    }

                    getZJY_Request();
                } else if (ss.equals(MyApp.getString("Unregister"))) {
                    showText(View.GONE);
                    tagFlag = false;
                    isCancelUnregister = true;
                    for (int i = 0; i < evList.size(); i++) {
                        evList.get(i).setVisibility(View.GONE);
                    }
                    for (int i = 0; i < tvList.size(); i++) {
                        tvList.get(i).setVisibility(View.GONE);
                    }
                    for (int i = 0; i < epvList.size(); i++) {
                        epvList.get(i).setVisibility(View.GONE);
                    }
                    for (int i = 0; i < tbList.size(); i++) {
                        if (i == 0) {
                            tbList.get(i).setVisibility(View.VISIBLE);
                        } else {
                            tbList.get(i).setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Manual mode shows the four manual text fields and the site password.
                    // getZJY_Account fills the hidden cloud fields, so a later switch to cloud
                    // mode shows the stored values.
                    showText(View.VISIBLE);
                    tagFlag = false;
                    isCancelUnregister = false;
                    for (int i = 0; i < 4; i++) {
                        evList.get(i).setVisibility(View.VISIBLE);
                    }
                    epvList.get(0).setVisibility(View.VISIBLE);
                    evList.get(4).setVisibility(View.GONE);
                    epvList.get(1).setVisibility(View.GONE);
                    tvList.get(0).setVisibility(View.GONE);
                    for (int i = 0; i < tbList.size(); i++) {
                        tbList.get(i).setVisibility(View.GONE);
                    }
                    getZJY_Account();
                }
            } else {
                evList.get(3).setVisibility(View.GONE);
                epvList.get(1).setVisibility(View.GONE);
                tvList.get(0).setVisibility(View.GONE);
            }
        } else {
            hideWidget();
        }
        // As with tbAuto, the click flips the toggle first. The handler undoes the flip and lets
        // EnableDialogTip set the final state only after Yes, with b true to enable and false to
        // disable.
        tb_enable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtil.commitBoolean("isAlert", false);
                if (tb_enable.isChecked()) {
                    tb_enable.setChecked(false);
                    EnableDialogTip(MyApp.getString("Enable H.323")+"?",true,false);
                } else {
                    tb_enable.setChecked(true);
                    EnableDialogTip(MyApp.getString("Disable H.323")+"?",false,false);
                }
            }
        });

        // isAuto comes from the toggle entry in initEvent. When it is set, the cloud fields lose
        // focusability and get setColorText(1); otherwise they stay editable with setColorText(0).
        if(isAuto){
            evList.get(4).setFoucus(false);
            evList.get(4).setColorText(1);
            epvList.get(1).setFoucus(false);
            epvList.get(1).setColorText(1);
        }else{
            evList.get(4).setFoucus(true);
            evList.get(4).setColorText(0);
            epvList.get(1).setFoucus(true);
            epvList.get(1).setColorText(0);
        }
    }

    /**
     * Shows or hides the required-field hint. The text is rewritten on every call, including when
     * hiding.
     */
    public void showText(int visibility) {
        mTvShow.setVisibility(visibility);
        mTvShow.setText(MyApp.getString("Required field"));
    }

    //H323开关及自动获取账号的确认提示框
    private void EnableDialogTip(String title, final boolean b, final boolean a) {
        // a true marks the auto-credential question and takes priority over b; otherwise b true
        // enables H.323 and false disables it. No only dismisses the dialog, which keeps the
        // undone toggle state the caller left.
        AlertDialog.Builder  builder = new AlertDialog.Builder(getActivity());
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.default_set_dialog, null);
        TextView showTips = v.findViewById(R.id.show_tip);
        Button defaultYes = v.findViewById(R.id.default_yes);
        defaultYes.setText(MyApp.getString("Yes"));
        Button defaultNo = v.findViewById(R.id.default_no);
        defaultNo.setText(MyApp.getString("No"));
        showTips.setText(title);
        defaultYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadDialog.dismiss();
                if(a) {
                    getSystemInfoQuery(true);
                    return;
                }
                if (b) {
                    // Enabling shows the mode rows through changChoice, stores the enable flag,
                    // then saves the current mode again. Manual pushes the manual account. Cloud
                    // pushes the cloud pair and, when no error message is showing, reveals the
                    // cached host, user and alias.
                    changChoice(cvList.get(0).getText());
                    setEnableH323(true);
                    tb_enable.setChecked(true);
                    isH323Close = false;
                    // list.get(0) is the first option that initEvent built for the mode popup.
                    if (cvList.get(0).getText().equals(list.get(0))) {
                        AlterManual(false);
                        getManual_Look();
                        saveRequesst();
                    } else if(cvList.get(0).getText().equals(MyApp.getString("ZijingCloud"))){
                        AlterZJY(false);
                        saveRequesst();
                        if(tvList.get(0).getVisibility() == View.GONE) {
                            tvList.get(1).setVisibility(View.VISIBLE);
                            tvList.get(2).setVisibility(View.VISIBLE);
                            tvList.get(3).setVisibility(View.VISIBLE);
                            tbList.get(1).setVisibility(View.VISIBLE);//注册
                            tvList.get(1).setText(host);
                            tvList.get(2).setText(user);
                            tvList.get(3).setText(alias);
                        }
                    }
                } else {
                    // Disabling hides every row at once. isH323Close lets EventReceiver bring the
                    // rows back if the device reports close-fail.
                    hideWidget();
                    setEnableH323(false);
                    tb_enable.setChecked(false);
                    isH323Close = true;
                }
            }
        });
        defaultNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
            }
        });
        builder.setView(v);
        downloadDialog = builder.create();
        downloadDialog.show();
    }

    /**
     * Hides every row in the five view lists without removing any, so changChoice can show them
     * again.
     */
    private void hideWidget() {
        for (int i = 0; i < cvList.size(); i++) {
            cvList.get(i).setVisibility(View.GONE);
        }
        for (int i = 0; i < evList.size(); i++) {
            evList.get(i).setVisibility(View.GONE);
        }
        for (int i = 0; i < epvList.size(); i++) {
            epvList.get(i).setVisibility(View.GONE);
        }
        for (int i = 0; i < tbList.size(); i++) {
            tbList.get(i).setVisibility(View.GONE);
        }
        for (int i = 0; i < tvList.size(); i++) {
            tvList.get(i).setVisibility(View.GONE);
        }
    }

    /**
     * Sets row visibility and the save routing flags tagFlag and isCancelUnregister for the mode
     * label s. s is compared with localized labels, so it must come from MyApp.getString. Any text
     * other than the cloud or Unregister label is handled as Manual.
     */
    private void changChoice(String s) {
        if(cvList.get(0).getVisibility() == View.GONE) {
            cvList.get(0).setVisibility(View.VISIBLE);
        }
        if (s.equals(MyApp.getString("ZijingCloud"))) {
            showText(View.GONE);
            isCancelUnregister = false;
            tagFlag = true;
            for (int i = 0; i < evList.size(); i++) {
                if (i == 4) {
                    evList.get(i).setVisibility(View.VISIBLE);
                } else {
                    evList.get(i).setVisibility(View.GONE);
                }
            }

            epvList.get(0).setVisibility(View.GONE);
            epvList.get(1).setVisibility(View.VISIBLE);
            for (int i = 0; i < tbList.size(); i++) {
                if (i==1) {
                    tbList.get(i).setVisibility(View.VISIBLE);
                }else {
                    tbList.get(i).setVisibility(View.GONE);
                }
            }

            tvList.get(0).setVisibility(View.VISIBLE);
            // isShowZjy means a configuration reply was accepted, so the cloud details replace the
            // message row. isWrongInfo is checked afterwards and wins, bringing back only the
            // error message.
            if(isShowZjy) {
                tvList.get(1).setVisibility(View.VISIBLE);
                tvList.get(2).setVisibility(View.VISIBLE);
                tvList.get(3).setVisibility(View.VISIBLE);
                tvList.get(0).setVisibility(View.GONE);
                if(tbList.get(1) != null) {
                    tbList.get(1).setVisibility(View.VISIBLE);
                }
            }
            if(isWrongInfo) {
                tvList.get(0).setVisibility(View.VISIBLE);
                tvList.get(1).setVisibility(View.GONE);
                tvList.get(2).setVisibility(View.GONE);
                tvList.get(3).setVisibility(View.GONE);
                if(tbList.get(1) != null) {
                    tbList.get(1).setVisibility(View.GONE);
                }
            }

        } else if (s.equals(MyApp.getString("Unregister"))) {
            showText(View.GONE);
            tagFlag = false;
            isCancelUnregister = true;
            // Unregister hides every field, status row and toggle row.
            for (int i = 0; i < evList.size(); i++) {
                evList.get(i).setVisibility(View.GONE);
            }
            for (int i = 0; i < tvList.size(); i++) {
                tvList.get(i).setVisibility(View.GONE);
            }
            for (int i = 0; i < epvList.size(); i++) {
                epvList.get(i).setVisibility(View.GONE);
            }
            for (int i = 0; i < tbList.size(); i++) {
                 tbList.get(i).setVisibility(View.GONE);
            }
        } else {
            showText(View.VISIBLE);
            tagFlag = false;
            isCancelUnregister = false;
            for (int i = 0; i < 4; i++) {
                evList.get(i).setVisibility(View.VISIBLE);
            }
            epvList.get(0).setVisibility(View.VISIBLE);
            evList.get(4).setVisibility(View.GONE);
            epvList.get(1).setVisibility(View.GONE);
            tvList.get(0).setVisibility(View.GONE);
            tbList.get(0).setVisibility(View.GONE);
            tbList.get(1).setVisibility(View.GONE);

            // Resets the hidden message row to the Disabled text, so a later cloud view starts
            // from that text instead of an earlier error.
            tvList.get(0).setText(MyApp.getString("Disabled"));
            tvList.get(1).setVisibility(View.GONE);
            tvList.get(2).setVisibility(View.GONE);
            tvList.get(3).setVisibility(View.GONE);
        }
    }

    /**
     * Reads the stored cloud credentials into the cloud fields without checking them. initH323UI
     * uses it for Manual mode.
     */
    private void getZJY_Account() {
        JsonXmlRequest jsonXmlRequest = new JsonXmlRequest(Request.Method.POST, XtHttpUtil.GETS_ZJY_GK,
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                String str = XTHttpJSON.getJSONString(jsonObject.toString());
                if (str.equals("0")) {
                    Log.d(TAG,jsonObject.toString());
                    try {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("v");
                        evList.get(4).setText(jsonObject1.getString("username"));
                        epvList.get(1).setText(jsonObject1.getString("password"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG,volleyError.toString());
            }
        });
        MyApp.get().getRequest().add(jsonXmlRequest);
    }

    /**
     * Loads the stored cloud credentials into the cloud fields. If either is empty and tbAuto is
     * on, they are fetched automatically with b false, which then stores and checks them.
     * Otherwise the stored pair goes straight to getZJYConfigQuery.
     */
    private void getZJY_Request() {
        JsonXmlRequest jsonXmlRequest = new JsonXmlRequest(Request.Method.POST, XtHttpUtil.GETS_ZJY_GK,
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                String str = XTHttpJSON.getJSONString(jsonObject.toString());
                if (str.equals("0")) {
                    Log.d(TAG,"getZJY_Request...."+jsonObject.toString());
                    try {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("v");
                        evList.get(4).setText(jsonObject1.getString("username"));
                        epvList.get(1).setText(jsonObject1.getString("password"));
                        // For example, username "abc" with an empty password takes the automatic
                        // path when tbAuto is on, and nothing further happens when it is off.
                        if (jsonObject1.getString("username").equals("") || jsonObject1.getString("password").equals("")) {
                            if(tbAuto.isChecked()) {
                                getSystemInfoQuery(false);
                            }
                        } else {
                            getZJYConfigQuery(evList.get(4).getText(),epvList.get(1).getText());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        MyApp.get().getRequest().add(jsonXmlRequest);
    }

    /**
     * 版本信息查询
     */
    private void getSystemInfoQuery(boolean b) {
            // Starts the automatic credential fetch: system info, then the provisioning status
            // request, then initParseXml. b true comes from the user confirming in
            // EnableDialogTip, and b false from getZJY_Request() finding no stored pair.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.VERSIONS_INFO,
                    null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    Log.d(TAG,jsonObject.toString());
                    initInfo(jsonObject,b);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    Log.d(TAG,volleyError.toString()+"...");
                }
            });
            MyApp.get().getRequest().add(jsonObjectRequest);
    }


    /**
     * Device identity cached by initInfo for the status request. A key missing from the reply
     * keeps the earlier value, which is null at first.
     */
    private String serial;
    private String mac;
    private String version;

    /**
     * Picks sn, mac and sys-version out of the key/value list in v, ignoring every other key, then
     * posts the status request with them.
     */
    private void initInfo(JSONObject jsonObject,boolean b) {
        String s = XTHttpJSON.getJSONString(jsonObject.toString());
        if (s.equals("0")) {
            try {
                JSONArray jsonArray = jsonObject.getJSONArray("v");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    if (jsonObject1.getString("k").equals("sn")) {
                        serial = jsonObject1.getString("v");
                    } else if (jsonObject1.getString("k").equals("mac")) {
                        mac = jsonObject1.getString("v");
                    }else if (jsonObject1.getString("k").equals("sys-version")) {
                        version = jsonObject1.getString("v");
                    }
                }
                getRegisterQuery(serial,mac,version,b);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    private void getRegisterQuery(String sn, String mac, String version,boolean b) {
        // The body is built by plain concatenation, so a null serial, MAC or version would appear
        // as the text null inside its element.
        String s1 = "<provisioning action=\"status\"><protocolVersion>1.0</protocolVersion>"
                +"<softversion>" + version + "</softversion><mac>" + mac + "</mac><serial>" + sn + "</serial></provisioning>";
        JsonStringRequest jsonStringRequest = new JsonStringRequest(Request.Method.POST, "http://127.0.0.1:88/api/provisioning",
                s1, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Log.d(TAG,s);
                initParseXml(s,b);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG,volleyError.toString()+"...");
            }
        });
        MyApp.get().getRequest().add(jsonStringRequest);
    }

    /**
     * An error result means no binding, and only a toast shows for 2000 ms. ok with status none
     * shows the invalid-credentials message when H.323 is enabled. Any other status must carry
     * both username and password, which then fill the cloud fields.
     */
    private void initParseXml(String s,boolean b) {
        try {
            JSONObject jsonObject = XML.toJSONObject(s);
            Log.d(TAG,jsonObject.toString());
            JSONObject response = jsonObject.getJSONObject("response");
            String result = response.getString("result");
            if (result.equals("error")) {
                MixUtils.showToast(MyApp.getString("Unbound automatically get account/password"), 2000);
                return;
            }
            if (result.equals("ok")) {
                String status = response.getString("status");
                if (status.equals("none")) {
                    if (isEnableH323) {
                        tvList.get(0).setVisibility(View.VISIBLE);
                        tvList.get(0).setText(MyApp.getString("Invalid username or password"));
                    }
                } else {
                    if (response.has("username") && response.has("password")) {
                        String username = response.getString("username");
                        String password = response.getString("password");
                        evList.get(4).setText(username);
                        epvList.get(1).setText(password);
                        // b false (the automatic fill from getZJY_Request) stores the pair and
                        // checks it through AlterZJY(true). b true (the user confirmed) only turns
                        // auto-config on and locks the fields, leaving the flag for the next
                        // saveRequesst.
                        if(!b) {
                            AlterZJY(true);
                        }else {
                            mIsCheckedAutoConfig = true;
                            tbAuto.setChecked(true);
                            evList.get(4).setFoucus(false);
                            evList.get(4).setColorText(1);
                            evList.get(4).setText(username);
                            epvList.get(1).setFoucus(false);
                            epvList.get(1).setColorText(1);
                            epvList.get(1).setText(password);
                        }
                    } else {
                        tvList.get(0).setText(MyApp.getString("Invalid username or password"));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads back the stored cloud pair and compares it with the pair just sent. If either value
     * differs, the stored pair replaces the fields, the message row shows the invalid-credentials
     * text and isEqualZjy becomes true. If both match, getZJYConfigQuery continues with them.
     */
    private void getZJY_Request(final String loginName,final String password) {
        JsonXmlRequest jsonXmlRequest = new JsonXmlRequest(Request.Method.POST, XtHttpUtil.GETS_ZJY_GK,
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                String str = XTHttpJSON.getJSONString(jsonObject.toString());
                if (str.equals("0")) {
                    Log.d(TAG,jsonObject.toString());
                    try {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("v");
                        zjyUsername = jsonObject1.getString("username");
                        zjyPwd = jsonObject1.getString("password");
                        if(!loginName.equals(zjyUsername) || !password.equals(zjyPwd)) {
                            isEqualZjy = true;
                            evList.get(4).setText(zjyUsername);
                            epvList.get(1).setText(zjyPwd);
                            tvList.get(0).setVisibility(View.VISIBLE);
                            tvList.get(0).setText(MyApp.getString("Invalid username or password"));

                        }else {
                            getZJYConfigQuery(zjyUsername,zjyPwd);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG,volleyError.toString());
            }
        });
        MyApp.get().getRequest().add(jsonXmlRequest);
    }

    /**
     * Sends the same configuration body as getZJYSaveRequest, but the reply goes to initZJYUi. On
     * error that path only sets the message row instead of resetting the manual account.
     */
    private void getZJYConfigQuery(final String loginName,final String password) {
        String s1 = "<provisioning action=\"configuration\"><protocolVersion>1.0</protocolVersion><authentication><user>" + TextUtils.htmlEncode(loginName) + "</user><password type=\"MD5\">" + Md5.caseByMd5(password) + "</password></authentication><deviceInfo><softwareVersion>2.222.21</softwareVersion><productName>C9</productName></deviceInfo></provisioning>";
        JsonStringRequest jsonStringRequest = new JsonStringRequest(Request.Method.POST,
                "http://127.0.0.1:88/api/provisioning", s1,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Log.d(TAG,"getZJYConfigQuery..."+s);
                        initZJYUi(s,loginName,password);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG, volleyError.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(jsonStringRequest);
    }

    /**
     * On success isShowZjy is set before initWidget, so later changChoice calls show the cloud
     * details. initWidget runs with b false, so tb1 is not forced on.
     */
    private void initZJYUi(String s,final String loginName,final String password) {
        try {
            JSONObject jsonObject = XML.toJSONObject(s);
            final JSONObject response = jsonObject.getJSONObject("response");
            String result = response.getString("result");
            if (result.equals("error")) {
                tvList.get(0).setText(MyApp.getString("Invalid username or password"));
                return;
            }
            Log.d(TAG,jsonObject.toString());
            final JSONObject configuration = response.getJSONObject("configuration");
            final JSONObject h323 = configuration.getJSONObject("h323");
            final String gate_keeper = h323.getString("gk");
            final String extension = h323.getString("extension");
            final String loginName1 = h323.getString("loginName");
            isShowZjy = true;
            initWidget(gate_keeper,extension,loginName1,loginName,password,false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Feature flags set by getZJY_OEMQuery. isUseZJY controls whether initEvent offers the cloud
     * option.
     */
    private boolean isUseZJY;
    private boolean isUsePBS;
    private boolean isUse263;
    private boolean isUseYZ;
    /**
     * Mirrors the server's auto-config toggle as read in initEvent. initH323UI uses it to lock or
     * unlock the cloud fields.
     */
    private boolean isAuto;

    /**
     * Fills every field from a provisioning configuration, with parameters taken by position. The
     * third argument (the reply's login name) fills evList 1 and tvList 2. The fourth (the login
     * that was sent) fills evList 3 and 4. sameZJY is computed before epvList 0 is overwritten,
     * since afterwards it would always match.
     */
    private void initWidget(String gatekeep, String exten, String loginName, String loginName1, String password,boolean b) {
        boolean sameZJY = true;
        if (!epvList.get(0).getText().equals(password)) {
            sameZJY = false;
        }
        tvList.get(1).setText(gatekeep);
        tvList.get(2).setText(loginName);
        tvList.get(3).setText(exten);
        evList.get(0).setText(gatekeep);
        evList.get(1).setText(loginName);
        evList.get(2).setText(exten);
        evList.get(3).setText(loginName1);
        evList.get(4).setText(loginName1);
        epvList.get(0).setText(password);
        epvList.get(1).setText(password);

        // For example, with old site password "a" and new "b", sameZJY is false and tb1 ends
        // unchecked even when tb is on.
        if (sameZJY && tb.isChecked()) {
            tb1.setChecked(true);
        } else {
           tb1.setChecked(false);
        }

        if (loginName1.equals("") || password.equals("")) {
            tbList.get(1).setVisibility(View.GONE);//注册
            tvList.get(0).setVisibility(View.VISIBLE);
            tvList.get(1).setVisibility(View.GONE);
            tvList.get(2).setVisibility(View.GONE);
            tvList.get(3).setVisibility(View.GONE);
            tvList.get(0).setText(MyApp.getString("Invalid username or password"));
        } else {
            tbList.get(1).setVisibility(View.VISIBLE);
            tvList.get(0).setVisibility(View.GONE);
            tvList.get(1).setVisibility(View.VISIBLE);
            tvList.get(2).setVisibility(View.VISIBLE);
            tvList.get(3).setVisibility(View.VISIBLE);
        }
        // The listener is attached before AlterManual(b) runs, so when b is true the tb1 check
        // inside AlterManual also checks tb and sets isClickTb.
        tb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isClickTb = true;
                if (b) {
                    tb.setChecked(true);
                } else {
                    tb.setChecked(false);
                }
            }
        });
        // Pushes the filled fields as the manual account, then stores the current mode and the
        // auto-config flag.
        AlterManual(b);
        saveRequesst();
    }

    /**
     * Cache of the first stored account, filled by initData. host, alias, user and password start
     * empty so an empty account list still builds blank rows, while auth_user, name and oid start
     * null.
     */
    private String host = "";
    private String alias = "";
    private String auth_user;
    private String user = "";
    private String password = "";
    private String name;
    private int timeout;
    private boolean enabled = false;
    /**
     * Id of the stored account. It is sent with edits and refreshed by initData and
     * getManual_Look.
     */
    private String oid;


    /**
     * Saves when a sendAlertSave broadcast names h323account, mirroring the Save button. In cloud
     * mode it verifies credentials only when neither isClickTb nor isEqualZjy is set; otherwise it
     * just stores the manual account and the mode.
     */
    BroadcastReceiver mAlertSaveReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast must carry extras holding a sendAlertSave string, because the value is
            // compared directly.
            if (intent.getExtras().getString("sendAlertSave").equals("h323account")) {
                Log.e(TAG, "tagFlag:" + tagFlag);
                if(!tagFlag) {
                    Log.e(TAG, "isCancelUnregister :" + isCancelUnregister);
                    if (isCancelUnregister) {
                        if (!AlterManual(false)) {
                            return;
                        }
                        saveRequesst();
                        MixUtils.showDia(MyApp.getString("Save success"));

                    } else {
                        if (!AlterManual(false)) {
                            return;
                        }
                        getManual_Look();
                        isShowZjy = false;
                        isClickTb = false;
                        isEqualZjy = false;
                        saveRequesst();
                        MixUtils.showDia(MyApp.getString("Save success"),getActivity());

                    }
                }else {
                    if(isClickTb || isEqualZjy) {
                        if (!AlterManual(false)) {
                            return;
                        }
                        saveRequesst();
                        MixUtils.showDia(MyApp.getString("Save success"),getActivity());
                    }else {
                        getZJYSaveRequest(evList.get(4).getText(),epvList.get(1).getText());
                        // After this save isEqualZjy is true, so a second broadcast save with no
                        // edits skips verification. Editing mUser or mPwd clears the flag again.
                        isShowZjy = true;
                        isEqualZjy = true;
                        AlterZJY(false);
                        saveRequesst();
                        MixUtils.showDia(MyApp.getString("Save success"));
                    }

                }
            }
        }
    };

    /**
     * Queues the manual account built from the edit rows and returns before any reply, so the
     * result only reports the local check. It fails only when tb is on and the site name (evList
     * 1) is empty, and then unchecks tb. With b true it also checks tb1, whose initWidget listener
     * copies the change into tb.
     */
    private boolean AlterManual(boolean b) {
        JSONObject manual = null;
        String ip = evList.get(2).getText();
        String gk = evList.get(0).getText();
        String pwdGk = epvList.get(0).getText();
        String account = evList.get(1).getText();
        String siteName = evList.get(3).getText();
        if (tb.isChecked()) {
            if (account.equals("")) {
                MixUtils.showDia(MyApp.getString("Save Fail"));
                tb.setChecked(false);
                return false;
            }
        }
        if(b) {
            tb1.setChecked(true);
        }else {
            if (tb.isChecked()) {
            }else {
            }
        }

        // Unregister mode always sends the account disabled. Otherwise it is enabled unless both
        // site name and site password are empty; for example, name "" with password "x" is still
        // sent enabled.
        if (isCancelUnregister) {
            manual = XTHttpJSON.send_h323account(false, gk, "h323", ip, oid, name, account, pwdGk, timeout, siteName);
        } else {
            if ((account.equals("") && pwdGk.equals("")) || account.isEmpty() && pwdGk.isEmpty()) {
                isEnabled = false;
            } else {
                isEnabled = true;
            }
            manual = XTHttpJSON.send_h323account(isEnabled, gk, "h323", ip, oid, name, account, pwdGk, timeout, siteName);
        }

        JSONObject manual1 = XTHttpJSON.send_h323acc(true, gk, "h323", ip, name, account, pwdGk, timeout, siteName);
        // isExitAcc chooses between editing the existing account, whose body carries oid, and
        // adding one from manual1, which is built with enabled true and no oid.
        if (isExitAcc) {
            Log.d(TAG,"H323:EDIT" + manual.toString());
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    XtHttpUtil.SET_H323ACCOUNT_EDIT, manual,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject jsonObject) {
                            String code = XTHttpJSON.getJSONString(jsonObject.toString());
                            if (code.equals("0")) {
                                Log.d(TAG,"AlterManual..SET_H323ACCOUNT_EDIT..."+ jsonObject.toString());
                                Log.d(TAG,"oid:"+oid);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    Log.d(TAG, volleyError.toString() + "...");
                }
            });
            MyApp.get().getRequest().add(jsonObjectRequest);
        } else {
            Log.d(TAG,"H323:ADD" + manual1.toString() );
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    XtHttpUtil.SET_H323ACCOUNT_ADD, manual1,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject jsonObject) {
                            Log.d(TAG,jsonObject.toString());
                            String code = XTHttpJSON.getJSONString(jsonObject.toString());
                            if (code.equals("0")) {
                                Log.d(TAG,"AlterManual..SET_H323ACCOUNT_ADD..."+ jsonObject.toString());
                            } else if (code.equals("4")) {
                                MixUtils.showDia(MyApp.getString("Save Fail"));
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    Log.d(TAG, volleyError.toString() + "...");
                }
            });
            MyApp.get().getRequest().add(jsonObjectRequest);
        }
        return true;
    }

    /**
     * 是否注册
     */
    private boolean isExitAcc = false;

    /**
     * Refreshes isExitAcc and the first account's oid without touching the rows. This request is
     * what lets a later save edit an account that the previous save added.
     */
    private void getManual_Look() {
        JSONObject jsonObject = XTHttpJSON.send_h323("h323");
        try {
            JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.GET_H323ACCOUNT,
                    jsonObject1, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    Log.d(TAG,"getManual_Look..."+jsonObject.toString());
                    // The opt calls return null or empty values instead of throwing, so a reply
                    // without v counts as no account.
                    JSONArray accounts = jsonObject.optJSONArray("v");
                    if (accounts != null && accounts.length() > 0) { //注册
                        isExitAcc = true;
                        oid = accounts.optJSONObject(0).optString("oid");
                    } else { //未注册
                        isExitAcc = false;
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    Log.d(TAG, volleyError.toString() + "...");
                }
            });
            MyApp.get().getRequest().add(jsonObjectRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Options of the last mode popup built by initEvent, in server order. EnableDialogTip reads
     * index 0.
     */
    private List<String> list = new ArrayList<>();
    /**
     * View lists in build order. Their indexes carry the fixed meanings set by getIsEnableH323 and
     * initH323UI.
     */
    private List<PopWindowView> cvList = new ArrayList<>();
    private List<AccountView> evList = new ArrayList<>();
    private List<AccountPassView> epvList = new ArrayList<>();
    private List<View> tbList = new ArrayList<>();
    private List<ToggleStatusView> tvList = new ArrayList<>();
    /**
     * Text for the hidden cloud status rows: the localized Disabled text after a Manual mode
     * reply, empty otherwise.
     */
    String isEnable = "";
    private boolean isEnableH323 = false;
    /**
     * Set whenever tb1 changes. It makes the broadcast save skip cloud verification until a Manual
     * save clears it.
     */
    private boolean isClickTb = false;
    /**
     * Set by changeUi after rejected cloud credentials. In cloud mode, changChoice then shows only
     * the error message.
     */
    private boolean isWrongInfo = false;
    /**
     * True while the cloud mode is selected. Both save paths branch on it.
     */
    private boolean tagFlag = false;
    private AccountView mUser;
    private AccountPassView mPwd;
    private ToggleButton tb_enable;

    /**
     * True while Unregister is selected. AlterManual then sends the account disabled, and saves
     * skip getManual_Look.
     */
    public boolean isCancelUnregister;
    /**
     * Stores the register mode and the auto-config flag in one array request. The loop covers only
     * cvList index 0 and maps its localized label back to the server value. For example, the
     * Manual label becomes the pair (popup key, "Manual").
     */
    private void saveRequesst() {
        List<JSONObject> list1 = new ArrayList<>();
        for (int i = 0; i < 1; i++) {
            String str = cvList.get(i).getK();
            String s = "";
            // A label matching none of the three modes sends an empty string as the mode.
            if (cvList.get(i).getText().equals(MyApp.getString("Manual"))) {
                s = "Manual";
            } else if (cvList.get(i).getText().equals(MyApp.getString("ZijingCloud"))) {
                s = "ZijingCloud";
            } else if (cvList.get(i).getText().equals(MyApp.getString("Unregister"))) {
                s = "Unregister";
            }
            JSONObject jsonObject1 = XTHttpJSON.send_ss(str, s);
            list1.add(jsonObject1);
        }
        JSONObject jsonObject1 = XTHttpJSON.send_auto("gk-auto-config",mIsCheckedAutoConfig);
        list1.add(jsonObject1);
        JSONArray jsonArray1 = new JSONArray(list1);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST,
                XtHttpUtil.SET_ZJY_GK, jsonArray1,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        String str = XTHttpJSON.getJSONString(jsonObject.toString());
                        if (str.equals("0")) {
                            Log.d(TAG,"saveRequesst...."+jsonObject.toString());
                        } else if(str.equals("4")){
                            MixUtils.showDia(MyApp.getString("Save Fail"));
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG,volleyError.toString()+"...");
            }
        });
        MyApp.get().getRequest().add(jsonArrayRequest);
    }

    /**
     * True while the call list is non-empty. It blocks DPAD_UP on the save button.
     */
    private boolean isMeet = false;
    /**
     * A non-empty call list blocks focus for every row under layout and greys the save button with
     * R.color.bg_count. An empty list restores focus and the colors saved in initView. It is
     * refreshed on each Account_h323 setting event.
     */
    private void getQuertCallList() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_CALLLIST,
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {

                String json = XTHttpJSON.getJSONString(jsonObject.toString());
                if (json.equals("0")) {
                    try {
                        JSONArray jsonArray = jsonObject.getJSONArray("v");
                        if (jsonArray.length()>0) {
                            isMeet = true;
                            layout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                            btnSave.setFocusable(false);
                            btnSave.setTextColor(getResources().getColor(R.color.bg_count));
                        }else {
                            isMeet = false;
                            layout.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                            btnSave.setFocusable(true);
                            btnSave.setTextColor(mSaveTextColors);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d("TAG",volleyError.toString());
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * Registers both receivers. It is called from onResume and paired with the unregister calls in
     * onPause, so each resume creates a fresh EventReceiver.
     */
    private void receiveAdDownload() {
        eventReceiver = new EventReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.garvozo.webservice.Event");
        getActivity().registerReceiver(eventReceiver, intentFilter);

        IntentFilter intentFilter1 = new IntentFilter();
        intentFilter1.addAction("sendAlertSave");
        getActivity().registerReceiver(mAlertSaveReceiver, intentFilter1);
    }

    private EventReceiver eventReceiver;

    /**
     * Handles service events carried as a JSON string in the jsonObject extra. Setting events for
     * Account_h323 refresh the call list and apply the enable result. Status events for GK update
     * the GK label through initGk.
     */
    public class EventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String name = intent.getExtras().getString("jsonObject");
            Log.d(TAG,"jsonObj: "+name);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(name);
                if (jsonObject.getString("e").equals("Setting")) {
                    if (jsonObject.getString("service").equals("Account_h323")) {
                        getQuertCallList();
                        JSONObject jsonObject1 = jsonObject.getJSONObject("v");
                        // open-success shows the rows for the current mode, and close-success
                        // hides them along with the hint. close-fail restores them only if this
                        // screen asked to close, as tracked by isH323Close.
                        if (jsonObject1.getString("enable-h323").equals("open-success")) {
                            changChoice(cvList.get(0).getText());
                            tb_enable.setChecked(true);
                        } else if(jsonObject1.getString("enable-h323").equals("close-success")) {
                            hideWidget();
                            tb_enable.setChecked(false);
                            showText(View.GONE);
                        }else if(jsonObject1.getString("enable-h323").equals("close-fail")) {
                            if(isH323Close) {
                                changChoice(cvList.get(0).getText());
                                tb_enable.setChecked(true);
                            }
                        }
                    }
                }

                if (jsonObject.getString("e").equals("status")) {
                    if (jsonObject.getString("service").equals("GK")) {
                        JSONObject js = jsonObject.getJSONObject("v");
                        initGk(js.getString("status"));
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Set when the user confirms disabling and cleared when enabling. It lets a close-fail event
     * bring the rows back.
     */
    private boolean isH323Close = false;
    /**
     * True once the cloud pair has just been stored or restored from the device. It makes the
     * broadcast save skip verification, and edits to mUser or mPwd or a Manual save clear it.
     */
    private boolean isEqualZjy = false;
    /**
     * True after a configuration reply is accepted. changChoice then shows the cloud gatekeeper,
     * site name and site number rows instead of the message row.
     */
    private boolean isShowZjy = false;
    @Override
    public void onResume() {
        super.onResume();
        receiveAdDownload();
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(eventReceiver);
        getActivity().unregisterReceiver(mAlertSaveReceiver);
    }
}
