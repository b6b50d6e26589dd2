/*
 * A guide step that shows and edits one SIP account on the device. onCreate builds the views, then
 * posts a query for the current account, and the response fills the fields and sets isExitAcc.
 * Pressing next validates the fields and calls AlterManual, which posts an edit request if an
 * account exists or an add request if not; when SIP is on it also posts saveRequest, then moves on
 * to GuideSaveActivity without waiting for any response. The fields oid, name, timeout, user and
 * host are shared: initData fills them from the query and AlterManual sends them back. Back goes
 * to GuideH323Activity, while the exit button and the back key go through startBack, which picks
 * the next screen from the first_run flag.
 */
package cn.com.garvozo.c9gui.activity.guide;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import cn.com.garvozo.c9gui.MenuActivity;
import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.OldMenuActivity;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.RXeagleActivity;
import cn.com.garvozo.c9gui.activity.module.TestSetActivity;
import cn.com.garvozo.c9gui.common.Constant;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonArrayRequest;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.DataJsonUtil;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;
import cn.com.garvozo.c9gui.view.AccountPassView;
import cn.com.garvozo.c9gui.view.AccountView;
import cn.com.garvozo.c9gui.view.GuideAccountChoiceView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuideSipActivity extends AppCompatActivity {
    private static final String TAG = "GuideSipActivity";

    /**
     * Fixed server string: when mIsUse263 is set, AlterManual uses it as both outbound proxy and
     * auth realm, and initData looks for "@" plus this value in the stored username.
     */
    private static final String str263Url = "vc.263.net";
    private AlertDialog downloadDialog;

    /**
     * Maps chooser index to label; index 0 ("TCP") is the initial selection, and AlterManual turns
     * the selected label back into a lowercase transport value by comparing it against these
     * entries.
     */
    private SparseArray<String> transports = new SparseArray<String>();

    private LinearLayout zijingyun_ll_qiyong, zijinyun_ll_info;
    private ToggleButton zijingyun_tb;// SIP注册开关

    /**
     * Stays false until the account query answers with a non-empty list, so pressing next before
     * that response arrives sends an add request instead of an edit.
     */
    private boolean isExitAcc; // 判断是否已注册SIP
    /**
     * timeout, oid and name are copied from the first account in the query response and sent back
     * unchanged by AlterManual; with no account they keep their defaults (0 and null).
     */
    private int timeout;
    private String oid;
    private String user;
    private String host;
    private String name;

    // SIP账号配置
    private AccountView sip_edser, sip_edusername, sip_edappuser, sip_edapp;
    private AccountPassView sip_edapppwd;// SIP认证密码
    private GuideAccountChoiceView sip_choice;// 传输协议
    /**
     * Read once from PreferenceUtil in initView and used again in initData and AlterManual.
     */
    private Boolean mIsUse263;//是否使用263

    private Intent mIntent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_sip_layout);
        isExitAcc = false;
        // initView must run before the query is posted, because the query's response handler
        // writes into the views it looks up.
        initView();
        getManual_Requset();
        initEvent();
    }


    private void initEvent() {
        zijingyun_tb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs the toggle has already flipped, so setChecked only
                // repeats the current state; the real effect is showing or hiding the account
                // detail layout to match.
                if (!zijingyun_tb.isChecked()) {
                    zijingyun_tb.setChecked(false);
                    zijinyun_ll_info.setVisibility(View.GONE);
                } else {
                    zijingyun_tb.setChecked(true);
                    zijinyun_ll_info.setVisibility(View.VISIBLE);

                }
            }
        });
    }

    private void initView() {
        TextView tittGuide = (TextView) findViewById(R.id.terminal_guide);
        TextView guideTitTv = (TextView) findViewById(R.id.tittle_sip);
        TextView sip_en = (TextView) findViewById(R.id.sip_enable);
        Button guide_btn_exit = (Button) findViewById(R.id.guide_btn_exit);
        Button guide_btn_next = (Button) findViewById(R.id.guide_btn_next);
        Button guide_btn_before = (Button) findViewById(R.id.guide_btn_before);
        tittGuide.setText(MyApp.getString("Guide"));
        guide_btn_exit.setText(MyApp.getString("Exit"));
        guide_btn_next.setText(MyApp.getString("Back"));
        guide_btn_before.setText(MyApp.getString("Next"));
        sip_en.setText(MyApp.getString("Register SIP"));
        guideTitTv.setText(MyApp.getString("SIP"));

        zijingyun_ll_qiyong = (LinearLayout) findViewById(R.id.zijingyun_ll_qiyong);
        zijinyun_ll_info = (LinearLayout) findViewById(R.id.zijinyun_ll_info);
        zijingyun_tb = (ToggleButton) findViewById(R.id.zijingyun_tb);
        sip_choice = (GuideAccountChoiceView) findViewById(R.id.sip_choice);
        sip_edser = (AccountView) findViewById(R.id.sip_edser);
        sip_edusername = (AccountView) findViewById(R.id.sip_edusername);
        sip_edappuser = (AccountView) findViewById(R.id.sip_edappuser);
        sip_edapp = (AccountView) findViewById(R.id.sip_edapp);
        sip_edapppwd = (AccountPassView) findViewById(R.id.sip_edapppwd);

        // Index 1 is a localized label, so AlterManual compares against transports.get(1) rather
        // than a fixed string.
        transports.put(0, "TCP");
        transports.put(1, MyApp.getString("Auto"));
        transports.put(2, "UDP");
        transports.put(3, "TLS");

        sip_edser.setInfo(MyApp.getString("Proxy Server") + ":");

        // In this mode the proxy field loses focus and the realm field is hidden, because
        // AlterManual replaces both values with str263Url.
        mIsUse263 = PreferenceUtil.getBoolean("isUse263", false);
        if (mIsUse263) {
            sip_edser.setFoucus(false);
            sip_edapp.setVisibility(View.GONE);
        } else {
            sip_edser.setFoucus(true);
            sip_edapp.setVisibility(View.VISIBLE);
        }

        sip_edusername.setInfo(MyApp.getString("Username") + ":");
        sip_edappuser.setInfo(MyApp.getString("Authentication Username") + ":");
        sip_edapp.setInfo(MyApp.getString("Authentication Realm") + ":");
        sip_edapppwd.setInfo(MyApp.getString("Authentication Password") + ":");
        // Shows TCP until the account query response sets the real transport.
        sip_choice.setTextViewText(transports, MyApp.getString("Transport Protocol") + ":", transports.get(0));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through startBack so the guide lands on the right screen instead of
        // just closing; key codes 216 and 217 are consumed with no action.
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            startBack();
            return true;
        case 216:
        case 217:
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void startBack() {


        // A missing first_run entry counts as false. On a first run the flag is cleared both in
        // stored data and in the map, so later exits from the guide go to TestSetActivity.
        if (UtilsList.mapBoo.get("first_run") != null && UtilsList.mapBoo.get("first_run")) {
            DataJsonUtil.clearFirstRun();
            UtilsList.mapBoo.put("first_run", false);

            Boolean isShowOldView = PreferenceUtil.getBoolean(Constant.IS_SHOW_OLD_VIEW, false);
            Log.d(TAG, "isOldView   " + isShowOldView);
            // IS_SHOW_OLD_VIEW true leads to MenuActivity, or to RXeagleActivity when IS_RXEAGLE
            // is also set; false leads to OldMenuActivity.
            if (isShowOldView) {
                if (!PreferenceUtil.getBoolean(Constant.IS_RXEAGLE, false)) {
                    startActivity(new Intent(this, MenuActivity.class));
                    android.util.Log.e(TAG, "startActivity > MenuActivity.class ");
                } else {
                    startActivity(new Intent(this, RXeagleActivity.class));
                    android.util.Log.e(TAG, "startActivity > RXeagleActivity.class ");
                }
            } else {
                startActivity(new Intent(this, OldMenuActivity.class));
                android.util.Log.e(TAG, "startActivity > OldMenuActivity.class ");
            }
        } else {
            // Outside the first run, leaving the guide returns to TestSetActivity with a
            // "language" extra.
            Intent intent = new Intent(this, TestSetActivity.class);
            intent.putExtra("language", "language");
            startActivity(intent);

        }
        // Runs in both branches so the guide screen does not stay on the back stack.
        finish();
    }

    /**
     * 退出向导配置
     *
     * @param view
     */
    public void finish(View view) {
        startBack();
    }

    /**
     * 保存配置进入下一步
     *
     * @param view
     */
    public void next(View view) {
        // The target is set first but only started once validation passes.
        mIntent = new Intent(this, GuideSaveActivity.class);
        if (zijingyun_tb.isChecked()) {   // SIP开启  保存数据
            // With SIP on, username, auth username and auth password must be non-empty; realm and
            // proxy are not checked. With SIP off there is no check, and AlterManual still sends
            // the current fields with enabled set to false.
            if (sip_edusername.getText().isEmpty() || sip_edappuser.getText().isEmpty() || sip_edapppwd.getText().isEmpty()) {
                MixUtils.showDia(MyApp.getString("Key can't allow null"));
                return;
            } else {
                // Requests are only queued here, so navigation and finish happen before any server
                // reply comes back.
                AlterManual();
                saveRequest("sip-mode", XtHttpUtil.SET_ZJY_SIP);
                startActivity(mIntent);
                overridePendingTransition(R.anim.out_to_up, R.anim.out_to_down);
                finish();
            }
        } else {
            AlterManual();// SIP关闭  保存数据
            startActivity(mIntent);
            overridePendingTransition(R.anim.out_to_up, R.anim.out_to_down);
            finish();
        }

    }

    /**
     * Posts a one-element JSON array built by XTHttpJSON.send_ss(key, "Manual") to url. Result
     * code "0" is logged, "4" shows a save-failure dialog, and any other code or a network error
     * is only logged or ignored.
     */
    private void saveRequest(String key, String url) {
        List<JSONObject> list_alter = new ArrayList<>();
        list_alter.add(XTHttpJSON.send_ss(key, "Manual"));
        JSONArray piarray = new JSONArray(list_alter);
        JsonArrayRequest zjyRequest = new JsonArrayRequest(Request.Method.POST, url, piarray, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, response.toString());
                if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                    Log.d(TAG, response.toString());
                } else if (XTHttpJSON.getJSONString(response.toString()).equals("4")) {
                    MixUtils.showDia(MyApp.getString("Save Failure") + "!", GuideSipActivity.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
            }
        });

        // 添加请求对象到请求队列
        MyApp.get().getRequest().add(zjyRequest);
    }

    /**
     * 返回上一步
     *
     * @param view
     */
    public void back(View view) {
        mIntent = new Intent(this, GuideH323Activity.class);
        startActivity(mIntent);
        overridePendingTransition(R.anim.out_to_up, R.anim.out_to_down);
        finish();
    }


    /**
     * Queries the device for its SIP accounts; the body from XTHttpJSON.send_sip("sip") is parsed
     * again from its string form into a new JSONObject before sending.
     */
    private void getManual_Requset() {
        JSONObject jsonObject = XTHttpJSON.send_sip("sip");
        JSONObject jsonObject1;
        try {
            jsonObject1 = new JSONObject(jsonObject.toString());
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.GET_SIPACCOUNT, jsonObject1, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // 响应中含有SIP密码，不打印内容
                    Log.d(TAG, "GET_SIPACCOUNT response received");
                    if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                        try {
                            // An empty "v" array means no account exists yet. A JSONException, for
                            // example when "v" is missing, is only printed and leaves isExitAcc
                            // false.
                            if (response.getJSONArray("v").length() == 0) {
                                Log.d(TAG, "未注册");
                                isExitAcc = false;
                            } else {
                                isExitAcc = true;
                                initData(response);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d(TAG, error.toString() + "...");
                }
            });

            // 添加JsonObjectRequest请求对象到请求队列
            MyApp.get().getRequest().add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Checks the result code again and reads only the first element of "v". Any missing key throws
     * JSONException, which stops filling the remaining fields and leaves them as initView set
     * them.
     */
    private void initData(JSONObject response) {
        if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
            try {
                JSONArray array = response.getJSONArray("v");
                // Runs once; the caller only reaches here after checking that the array is
                // non-empty.
                for (int i = 0; i < 1; i++) {
                    JSONObject json = array.getJSONObject(i);
                    oid = json.getString("oid");
                    boolean enable = json.getBoolean("enabled");
                    host = json.getString("host");
                    timeout = json.getInt("timeout");
                    name = json.getString("name");
                    String password = json.getString("password");
                    user = json.getString("user");
                    String authRealm = json.getString("auth_realm");
                    String authUser = json.getString("auth_user");
                    String outboundProxy = json.getString("outbound_proxy");
                    String transport = json.getString("transport"); // tcp
                    // The stored enabled flag drives both the toggle and whether the account
                    // details are visible.
                    if (enable) {
                        zijingyun_tb.setChecked(true);
                        zijinyun_ll_info.setVisibility(View.VISIBLE);
                    } else {
                        zijingyun_tb.setChecked(false);
                        zijinyun_ll_info.setVisibility(View.GONE);
                    }
                    if (isExitAcc) {

                        // Inverse of AlterManual's mapping: "" shows the Auto label, and a value
                        // outside the four cases leaves the chooser on its current label.
                        switch (transport) {
                        case "":
                            sip_choice.setText(MyApp.getString("Auto"));
                            break;
                        case "tcp":
                            sip_choice.setText("TCP");
                            break;
                        case "udp":
                            sip_choice.setText("UDP");
                            break;
                        case "tls":
                            sip_choice.setText("TLS");
                            break;
                        }
                    } else {
                        // 只要没有注册mode默认传输协议是tcp
                        sip_choice.setText("TCP");
                    }
                    // The proxy field is blanked because str263Url replaces it on save; when the
                    // username ends with "@" plus str263Url, the text shown is what MyApp.getSplit
                    // returns for that suffix.
                    if (mIsUse263) {
                        sip_edser.setText("");

                        if (user.contains("@" + str263Url)) {
                            String user_slice = MyApp.getSplit(user, "@" + str263Url);
                            Log.d(TAG, "user...." + user_slice);
                            sip_edusername.setText(user_slice);
                        } else {
                            sip_edusername.setText(user);
                        }
                    } else {
                        // Outside this mode both the proxy and the full username are shown as
                        // stored.
                        sip_edser.setText(outboundProxy);
                        sip_edusername.setText(user);
                    }


                    sip_edappuser.setText(authUser);
                    sip_edapp.setText(authRealm);
                    sip_edapppwd.setText(password);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(GuideSipActivity.this, "Request Wrong！", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reads the on-screen fields into one of two request bodies and posts either an edit or an
     * add, chosen by isExitAcc.
     */
    private void AlterManual() {
        String outboundProxy;
        String authRealm;
        // Forces proxy and realm to the fixed server so the hidden or unfocused fields are
        // ignored.
        if (mIsUse263){
            outboundProxy = str263Url;
            authRealm = str263Url;
        } else {
            outboundProxy = sip_edser.getText();
            authRealm = sip_edapp.getText();
        }
        String authUser = sip_edappuser.getText();
        String authPwd = sip_edapppwd.getText();

        // host takes the realm field's text, including in the mode where that field is hidden.
        host = sip_edapp.getText();
        String transport;
        // Label to transport value: "TCP" becomes "tcp", "UDP" becomes "udp", "TLS" becomes "tls",
        // and any other label, including Auto, becomes "".
        if (sip_choice.getText().equals(transports.get(0))) { // "TCP"
            transport = "tcp";
        } else if (sip_choice.getText().equals(transports.get(2))) { // "UDP"
            transport = "udp";
        } else if (sip_choice.getText().equals(transports.get(3))) { // "TLS"
            transport = "tls";
        } else {
            transport = sip_choice.getText().equals(transports.get(1)) ? "" : "";
        }
        user = sip_edusername.getText();
        boolean enable = zijingyun_tb.isChecked();
        // Both bodies are built, but only one is sent: the edit body carries oid to identify the
        // existing account, and the add body has none.
        JSONObject manual = XTHttpJSON.send_sipaccount(enable, authRealm, host, "sip", transport, oid, name, authUser, outboundProxy, user, authPwd, timeout);
        JSONObject manual_add = XTHttpJSON.send_sipacc(enable, authRealm, host, "sip", transport, name, authUser, outboundProxy, user, authPwd, timeout);


        if (isExitAcc) {
            // 请求中含有SIP密码，不打印内容
            Log.d(TAG, "SET_SIPACCOUNT_EEDIT request >>>>>>");
            // Result code "0" is logged, "4" shows the null-key dialog, and any other code or
            // network error is only logged.
            JsonObjectRequest adv_request = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.SET_SIPACCOUNT_EEDIT, manual, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                        Log.d(TAG, "SET_SIPACCOUNT_EEDIT..." + response.toString());
                    } else if (XTHttpJSON.getJSONString(response.toString()).equals("4")) {
                        MixUtils.showDia(MyApp.getString("Key can't allow null"));

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d(TAG, error.toString() + "...");

                }
            });
            // 添加JsonObjectRequest请求对象到请求队列
            MyApp.get().getRequest().add(adv_request);
        } else {
            // 未注册
            //   新增账户
            Log.d(TAG, "SET_SIPACCOUNT_ADD request >>>>>>");

            // Handles responses the same way as the edit request, but creates a new account from
            // the add body.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.SET_SIPACCOUNT_ADD, manual_add, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                        Log.d(TAG, "SET_SIPACCOUNT_ADD..." + response.toString());
                    } else if (XTHttpJSON.getJSONString(response.toString()).equals("4")) {
                        MixUtils.showDia(MyApp.getString("Key can't allow null"));

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d(TAG, error.toString() + "...");

                }
            });
            // 添加JsonObjectRequest请求对象到请求队列
            MyApp.get().getRequest().add(request);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog only if it exists and is showing, so that it does not stay attached
        // to a destroyed activity.
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
    }
}
