/*
 * Drives one step of a setup guide in which the user turns up to three SIP/H.323 account providers
 * on or off; the providers are selected by the flags isUseZJY, isUseYZ and isUsePBS. onCreate
 * binds the views and asks the device for its OEM settings. That reply sets the flags and starts
 * further queries for the current mode, the existing H.323 and SIP account rows and any stored
 * provider account, and their callbacks fill the fields and toggles. Those callbacks write shared
 * state (the flags, objectH323/objectSip with their oids, isManual, isEmptySip and isEmptyH323),
 * and next() reads it later. next() handles only the first enabled provider, validates its fields,
 * writes accounts and modes with requests whose replies it does not wait for, and opens the next
 * guide screen. back(View) opens GuideNetWorkActivity, while the Back key and finish(View) run
 * startBack.
 */
package cn.com.garvozo.c9gui.activity.guide;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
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
import cn.com.garvozo.c9gui.request.JsonStringRequest;
import cn.com.garvozo.c9gui.request.JsonXmlRequest;
import cn.com.garvozo.c9gui.utils.DataJsonUtil;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.Md5;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;
import cn.com.garvozo.c9gui.view.AccountPassView;
import cn.com.garvozo.c9gui.view.AccountView;
import cn.com.garvozo.c9gui.view.GuideAccountChoiceView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Credentials;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

/**
 * None of the request methods returns its result. Each queues a Volley request through
 * MyApp.get().getRequest() and reacts later in a callback, so the methods communicate only by
 * writing the fields and views declared here.
 */
public class GuideZJYActivity extends AppCompatActivity{

    /**
     * Holds the Intent of the latest navigation. The guide screens are started with an isCheck
     * extra, which is true only after a verified save in initZjyData.
     */
    private Intent mIntent;
    /**
     * Per-provider enable switches. Server replies and the user both set their checked state, and
     * next() reads it as the enabled value written into the accounts.
     */
    private ToggleButton zijingyun_tb,meetime_tb,pengboshi_tb;
    private static final String TAG = "GuideZJYActivity";
    /**
     * initEvent shows the *_qiyong rows only for providers whose flag is set. Each *_info panel is
     * shown or hidden to follow its toggle, both in initEvent and in the click listeners it
     * installs.
     */
    private LinearLayout zijingyun_ll_qiyong,zijinyun_ll_info,meetime_ll_info,meetime_ll_qiyong,pengboshi_ll_info,pengboshi_ll_qiyong;
    /**
     * Device identity that initInfo reads from the keys sn, mac and sys-version. The values stay
     * null until that reply arrives.
     */
    private String serial,mac,version;
    /**
     * initParseXml sets both flags true when a provisioned account was returned and false on a
     * provisioning error, and getRegisterQueryYZ also sets isEmptySip true. saveRequest sends them
     * as the sip-auto-config and gk-auto-config values.
     */
    private boolean isEmptySip,isEmptyH323;
    /**
     * First row of the H.323 and SIP account lists. next(), YZ() and initZjyData use it to rewrite
     * the existing account with its own oid, host and other values. It stays null until a
     * non-empty list is returned.
     */
    private JSONObject objectH323,objectSip;
    /**
     * Credential fields of the three providers. next() reads getText() as a String and tests it
     * with isEmpty().
     */
    private AccountView zijinyun_eduser,meetime_eduser, pengboshi_eduser;
    private AccountPassView zijinyun_edpwd,meetime_edpwd, pengboshi_edpwd;
    /**
     * Transport selector for the isUsePBS account; initView fills it from list1.
     */
    private GuideAccountChoiceView pengboshi_pro;
    /**
     * isManual starts true and the mode queries switch it. The three provider flags stay false
     * until the OEM reply in getOEMQuery sets them, which is why initEvent is only called from
     * that reply.
     */
    private boolean isManual = true,isUseZJY,isUseYZ,isUsePBS = false;
    /**
     * Stored account values from getYZ_Request and getZJY_Request. The ZJY pair is also passed to
     * getCompareAcc for verification.
     */
    private String yzUsername, yzPwd,zjyUsername, zjyPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_zjy_layout);
        // Views are bound before the OEM query is queued because its callback, and every query
        // that callback starts, writes to these fields.
        initView();
        // Only the OEM query starts here. All other loading is chained from its reply once the
        // provider flags are known.
        getOEMQuery();

    }

    /**
     * Queries both the GK and the SIP mode settings. Each reply sets isManual and the toggles on
     * its own, so whichever reply arrives last decides isManual.
     */
    private void getModeQuery() {

        getZJYGK_Requset();
        getZJYSIP_Request();

    }

    /**
     * Reads the SIP mode list from GET_ZJY_SIP. An element whose v is Manual sets isManual and
     * clears the ZJY and YZ toggles. Any other value clears isManual, then checks the toggle and
     * shows the info panel of every enabled provider, including the isUsePBS one. With several
     * elements the last one decides: for example, [{v:Auto},{v:Manual}] ends with isManual true.
     */
    private void getZJYSIP_Request() {
        final JsonObjectRequest sipJsonArrayRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_ZJY_SIP, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonArray) {
                Log.d(TAG, "保存页面查询：" + jsonArray.toString());
                // A status other than "0" from XTHttpJSON.getJSONString is ignored, leaving the
                // toggles and isManual unchanged.
                if (XTHttpJSON.getJSONString(jsonArray.toString()).equals("0")) {
                    try {
                        JSONArray jsonArray1 = jsonArray.getJSONArray("v");
                        for (int i = 0; i < jsonArray1.length(); i++) {
                            JSONObject json = jsonArray1.getJSONObject(i);
                            if (json.getString("v").equals("Manual")) {
                                isManual = true;
                                zijingyun_tb.setChecked(false);
                                meetime_tb.setChecked(false);
                            }else {
                                isManual =  false;
                                // This branch only ever checks toggles; for a disabled provider it
                                // hides the panel but leaves the toggle as it was.
                                if(isUseZJY){
                                    zijingyun_tb.setChecked(true);
                                    findViewById(R.id.zijinyun_ll_info).setVisibility(View.VISIBLE);
                                }else {
                                    findViewById(R.id.zijinyun_ll_info).setVisibility(View.GONE);
                                }
                                if(isUseYZ){
                                    meetime_tb.setChecked(true);
                                    findViewById(R.id.meetime_ll_info).setVisibility(View.VISIBLE);
                                }else {
                                    findViewById(R.id.meetime_ll_info).setVisibility(View.GONE);
                                }
                                if(isUsePBS){
                                    pengboshi_tb.setChecked(true);
                                    findViewById(R.id.pengboshi_ll_info).setVisibility(View.VISIBLE);
                                }else {
                                    findViewById(R.id.pengboshi_ll_info).setVisibility(View.GONE);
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
                Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(sipJsonArrayRequest);
    }

    /**
     * Parses the GK mode list from GET_ZJY_GK the same way getZJYSIP_Request parses the SIP list,
     * but leaves the isUsePBS toggle and panel untouched.
     */
    private void getZJYGK_Requset() {
        final JsonObjectRequest GKJ = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_ZJY_GK, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonArray) {
                Log.d(TAG, "GET_ZJY_GK...." + jsonArray.toString());
                if (XTHttpJSON.getJSONString(jsonArray.toString()).equals("0")) {
                    try {
                        JSONArray jsonArray1 = jsonArray.getJSONArray("v");
                        for (int i = 0; i < jsonArray1.length(); i++) {
                            JSONObject json = jsonArray1.getJSONObject(i);
                            if (json.getString("v").equals("Manual")) {
                                isManual = true;
                                zijingyun_tb.setChecked(false);
                                meetime_tb.setChecked(false);
                            }else {
                                isManual =  false;
                                if(isUseZJY){
                                    zijingyun_tb.setChecked(true);
                                    findViewById(R.id.zijinyun_ll_info).setVisibility(View.VISIBLE);
                                }else {
                                    findViewById(R.id.zijinyun_ll_info).setVisibility(View.GONE);
                                }
                                if(isUseYZ){
                                    meetime_tb.setChecked(true);
                                    findViewById(R.id.meetime_ll_info).setVisibility(View.VISIBLE);
                                }else {
                                    findViewById(R.id.meetime_ll_info).setVisibility(View.GONE);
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
                Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(GKJ);
    }

    /**
     * Loads the stored account of each enabled provider. Both requests may run, and either can
     * fall back to getSystemInfoQuery when its stored account is empty.
     */
    private void initData() {
        android.util.Log.i(TAG, "initData: isUseYZ = " + isUseYZ + " isUseZJY = " + isUseZJY);
        if (isUseYZ) {
            getYZ_Request();
        }
        if (isUseZJY){
            getZJY_Request();
        }
    }

    /**
     * POSTs with no body to GET_YZ_ACCOUNT and reads v.username and v.password. When both are
     * empty, the account is looked up from the device identity through getSystemInfoQuery;
     * otherwise the fields are filled directly. A missing username or password key throws
     * JSONException and nothing is shown.
     */
    private void getYZ_Request() {
        android.util.Log.i(TAG, "getYZ_Request: ");
        JsonXmlRequest jsonXmlRequest = new JsonXmlRequest(Request.Method.POST, XtHttpUtil.GET_YZ_ACCOUNT, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                    Log.d(TAG, "getYZ_Request: " + response.toString());
                    try {
                        JSONObject jsonObject = response.getJSONObject("v");
                        yzUsername = jsonObject.getString("username");
                        yzPwd = jsonObject.getString("password");
                        // Only the case where both are empty triggers the lookup. A username with
                        // an empty password still fills the fields as they are.
                        if (yzUsername.equals("") && yzPwd.equals("")) {
                            getSystemInfoQuery();
                        } else {
                            meetime_eduser.setText(yzUsername);
                            meetime_edpwd.setText(yzPwd);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "getYZ_Request: volleyError --> " + error.toString());
            }
        });

        MyApp.get().getRequest().add(jsonXmlRequest);

    }

    /**
     * Same as getYZ_Request, for the ZJY account at GETS_ZJY_GK, except that a non-empty account
     * is also checked against the provisioning service by getCompareAcc, which may uncheck the
     * toggle.
     */
    private void getZJY_Request() {
        JsonXmlRequest jsonXmlRequest = new JsonXmlRequest(Request.Method.POST, XtHttpUtil.GETS_ZJY_GK, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                    Log.d(TAG, response.toString());
                    try {
                        JSONObject jsonObject = response.getJSONObject("v");
                        zjyUsername = jsonObject.getString("username");
                        zjyPwd = jsonObject.getString("password");
                        if (jsonObject.getString("username").equals("") && jsonObject.getString("password").equals("")) {
                            getSystemInfoQuery();
                        } else {
                            zijinyun_eduser.setText(zjyUsername);
                            zijinyun_edpwd.setText(zjyPwd);
                            // Verification runs only for stored, non-empty accounts. Accounts
                            // found through getSystemInfoQuery are not passed to getCompareAcc.
                            getCompareAcc(zjyUsername, zjyPwd);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString());
            }
        });
        MyApp.get().getRequest().add(jsonXmlRequest);
    }

    /**
     * Sends a configuration provisioning request with the user and the Md5.caseByMd5 hash of the
     * password, the same body getZJYSaveRequest sends. The reply is used only to clear the ZJY
     * toggle when its result is error.
     */
    private void getCompareAcc(String user, String password) {

        String json = "<provisioning action=\"configuration\"><protocolVersion>1.0</protocolVersion><authentication><user>" + user + "</user>" +
                "<password type=\"MD5\">" + Md5.caseByMd5(password) + "</password></authentication><deviceInfo><softwareVersion>2.222.21</softwareVersion><productName>C9</productName></deviceInfo></provisioning>";

        JsonStringRequest stringRequest = new JsonStringRequest(Request.Method.POST, "http://127.0.0.1:88/api/provisioning", json, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, response);

                try {
                    // org.json XML.toJSONObject turns <response><result>error</result></response>
                    // into {"response":{"result":"error"}}. A reply without a response element or
                    // a result throws JSONException, which is only printed.
                    JSONObject jsonObject = XML.toJSONObject(response);
                    JSONObject jsonObject1 = jsonObject.getJSONObject("response");
                    if (jsonObject1.getString("result").equals("error")) {
                        if(isUseZJY){
                            if (zijingyun_ll_qiyong.getVisibility() == View.GONE) {
                                zijingyun_ll_qiyong.setVisibility(View.GONE);
                            }

                            // setChecked does not fire the OnClickListener installed by initEvent,
                            // so zijinyun_ll_info keeps whatever visibility it had.
                            if (zijingyun_tb.isChecked()) {
                                zijingyun_tb.setChecked(false);

                            }

                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString());
            }
        });

        MyApp.get().getRequest().add(stringRequest);
    }

    /**
     * Reads the OEM key/value list and is the single entry point for loading: it sets the provider
     * flags, stores the enable-new-gui value, then chooses which queries to start. Unknown keys
     * are ignored, and a key that appears twice keeps its last value.
     */
    private void getOEMQuery() {
        final JsonObjectRequest OEMJson = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_ZJY_OEM, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.d(TAG, "OEM查询：" + jsonObject.toString());
                if (XTHttpJSON.getJSONString(jsonObject.toString()).equals("0")) {

                    try {
                        JSONArray jsonArray = jsonObject.getJSONArray("v");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);

                            String k = object.getString("k");
                            switch (k) {

                                case "enable-zijingcloud":
                                    // org.json getBoolean accepts a JSON boolean or the strings
                                    // true/false in any case. Any other value throws and aborts
                                    // the whole loop, which skips the follow-up queries and
                                    // initEvent.
                                    isUseZJY = object.getBoolean("v");
                                    break;
                                case "enable-drpeng":
                                    isUsePBS = object.getBoolean("v");
                                    break;
                                case "enable-meetime":
                                    isUseYZ = object.getBoolean("v");
                                    break;
                                case "enable-new-gui":
                                    boolean isOld = object.getBoolean("v");
                                    // The enable-new-gui value is stored under IS_SHOW_OLD_VIEW;
                                    // startBack reads it back to pick the menu activity.
                                    PreferenceUtil.commitBoolean(Constant.IS_SHOW_OLD_VIEW, isOld);
                                    break;
                            }
                        }
                        // With isUsePBS set, only the SIP mode and the SIP account list are
                        // queried. The H.323 list is never loaded, so isH323ExitAcc and objectH323
                        // keep their defaults, and the stored provider accounts are not fetched.
                        if (isUsePBS) {
                            getZJYSIP_Request();
                            getSipManual_Info();
                        }else{
                            getModeQuery();
                            getManual_Requset();
                            initData();
                        }
                        // initEvent runs right after the queries are queued and before any of
                        // their replies. It therefore sees the toggles as laid out, and the
                        // replies adjust them afterwards.
                        initEvent();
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
        MyApp.get().getRequest().add(OEMJson);
    }

    /**
     * For each enabled provider, shows its row, divider and info panel and installs a click
     * listener that ties the info panel to the toggle. For each disabled provider it hides all
     * three and installs no listener.
     */
    private void initEvent() {
        if (isUseZJY) {
            // findViewById(R.id.zijinyun_ll_info) returns the same view as zijinyun_ll_info. The
            // explicit VISIBLE that follows this toggle-based choice therefore leaves the panel
            // visible whatever the toggle state.
            if (zijingyun_tb.isChecked()) {
                zijingyun_tb.setChecked(true);
                zijinyun_ll_info.setVisibility(View.VISIBLE);
            }else{
                zijingyun_tb.setChecked(false);
                zijinyun_ll_info.setVisibility(View.GONE);
            }
            zijingyun_ll_qiyong.setVisibility(View.VISIBLE);
            findViewById(R.id.view_show1).setVisibility(View.VISIBLE);
            findViewById(R.id.zijinyun_ll_info).setVisibility(View.VISIBLE);
            zijingyun_tb.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The click has already flipped the toggle, so isChecked() returns the new
                    // state. The setChecked calls keep that state, and only the panel visibility
                    // changes.
                    if (zijingyun_tb.isChecked()) {
                        zijingyun_tb.setChecked(true);
                        zijinyun_ll_info.setVisibility(View.VISIBLE);
                    } else {
                        zijingyun_tb.setChecked(false);
                        zijinyun_ll_info.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            // For a disabled provider the panel is hidden first and shown again only if the toggle
            // is already checked.
            findViewById(R.id.zijinyun_ll_info).setVisibility(View.GONE);
            zijingyun_ll_qiyong.setVisibility(View.GONE);
            findViewById(R.id.view_show1).setVisibility(View.GONE);
            if (zijingyun_tb.isChecked()) {
                zijingyun_tb.setChecked(true);
                zijinyun_ll_info.setVisibility(View.VISIBLE);
            }else{
                zijingyun_tb.setChecked(false);
                zijinyun_ll_info.setVisibility(View.GONE);
            }
        }

        // The YZ panel is shown without consulting meetime_tb. Its listener makes the panel follow
        // the toggle only from the first click on.
        if (isUseYZ) {
            findViewById(R.id.meetime_ll_info).setVisibility(View.VISIBLE);
            meetime_ll_qiyong.setVisibility(View.VISIBLE);
            findViewById(R.id.view_show2).setVisibility(View.VISIBLE);
            meetime_tb.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (meetime_tb.isChecked()) {
                        meetime_tb.setChecked(true);
                        meetime_ll_info.setVisibility(View.VISIBLE);
                    } else {
                        meetime_tb.setChecked(false);
                        meetime_ll_info.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            findViewById(R.id.meetime_ll_info).setVisibility(View.GONE);
            meetime_ll_qiyong.setVisibility(View.GONE);
            findViewById(R.id.view_show2).setVisibility(View.GONE);
            if (meetime_tb.isChecked()) {
                meetime_tb.setChecked(true);
                meetime_ll_info.setVisibility(View.VISIBLE);
            }else{
                meetime_tb.setChecked(false);
                meetime_ll_info.setVisibility(View.GONE);
            }
        }
        // The PBS block follows the same pattern as the ZJY block. getSipManual_Info later sets
        // this toggle from the stored row and syncs the panel itself.
        if (isUsePBS) {
            if (pengboshi_tb.isChecked()) {
                pengboshi_tb.setChecked(true);
                pengboshi_ll_info.setVisibility(View.VISIBLE);
            }else{
                pengboshi_tb.setChecked(false);
                pengboshi_ll_info.setVisibility(View.GONE);
            }
            findViewById(R.id.pengboshi_ll_info).setVisibility(View.VISIBLE);
            pengboshi_ll_qiyong.setVisibility(View.VISIBLE);
            findViewById(R.id.view_show3).setVisibility(View.VISIBLE);
            pengboshi_tb.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (pengboshi_tb.isChecked()) {
                        pengboshi_tb.setChecked(true);
                        pengboshi_ll_info.setVisibility(View.VISIBLE);
                    } else {
                        pengboshi_tb.setChecked(false);
                        pengboshi_ll_info.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            findViewById(R.id.pengboshi_ll_info).setVisibility(View.GONE);
            pengboshi_ll_qiyong.setVisibility(View.GONE);
            findViewById(R.id.view_show3).setVisibility(View.GONE);
            if (pengboshi_tb.isChecked()) {
                pengboshi_tb.setChecked(true);
                pengboshi_ll_info.setVisibility(View.VISIBLE);
            }else{
                pengboshi_tb.setChecked(false);
                pengboshi_ll_info.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Fetches the device information list and hands the reply to initInfo. Errors are only logged,
     * so no registration lookup follows.
     */
    private void getSystemInfoQuery() {
        android.util.Log.i(TAG, "getSystemInfoQuery: ");

        final JsonObjectRequest systemInfo = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.VERSIONS_INFO, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i(TAG, "getSystemInfoQuery: " + response.toString());
                initInfo(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "getSystemInfoQuery: error --> " + error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(systemInfo);
    }

    /**
     * Extracts sn, mac and sys-version from the k/v list, then asks each enabled provider for an
     * account registered to this device: the ZJY lookup uses serial, mac and version, the YZ
     * lookup uses serial and mac. Both lookups run regardless of which provider's empty account
     * triggered the call. A key absent from the list leaves its field as before.
     */
    private void initInfo(JSONObject jsonObject) {


        if (XTHttpJSON.getJSONString(jsonObject.toString()).equals("0")) {

            try {
                JSONArray jsonArray = jsonObject.getJSONArray("v");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject json = jsonArray.getJSONObject(i);
                    if (json.getString("k").equals("sn")) {
                        serial = json.getString("v");
                    } else if (json.getString("k").equals("mac")) {
                        mac = json.getString("v");
                    } else if (json.getString("k").equals("sys-version")) {
                        version = json.getString("v");
                    }
                }

                android.util.Log.i(TAG, "initInfo: isUseZJY = " + isUseZJY + " isUseYZ = " + isUseYZ);
                if (isUseZJY) {
                    getRegisterQueryZJY(serial, mac, version);
                }
                if (isUseYZ) {
                    getRegisterQueryYZ(serial, mac);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts a status provisioning request identifying the device and passes the XML reply to
     * initParseXml. A value that was never read is null and is concatenated into the XML as the
     * text null.
     */
    private void getRegisterQueryZJY(String serial, String mac, String version) {
        String json = "<provisioning action=\"status\">" +
                "<protocolVersion>1.0</protocolVersion>" +
                "<softversion>" + version + "</softversion>" +
                "<mac>" + mac + "</mac>" +
                "<serial>" + serial + "</serial>" +
                "</provisioning>";
        android.util.Log.d(TAG, "getRegisterQueryZJY: " + json);
        JsonStringRequest stringRequest = new JsonStringRequest(Request.Method.POST, "http://127.0.0.1:88/api/provisioning", json, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, response);
                initParseXml(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(stringRequest);
    }

    /**
     * An error result unchecks the ZJY toggle, hides its panel and clears both isEmpty flags. Any
     * other result copies response.username and response.password into the fields, checks the
     * toggle and sets both flags true. Example:
     * {"response":{"result":"ok","username":"u1","password":"p1"}} fills u1 and p1 and shows the
     * panel. A missing username key throws after the flags are already set to true, but before any
     * field changes.
     */
    private void initParseXml(String response) {
        try {
            JSONObject jsonObject = XML.toJSONObject(response);
            Log.d(TAG, jsonObject.toString());
            JSONObject jsonObject1 = jsonObject.getJSONObject("response");
            if (jsonObject1.getString("result").equals("error")) {
                zijingyun_tb.setChecked(false);
                zijinyun_ll_info.setVisibility(View.GONE);
                isEmptySip = false;
                isEmptyH323 = false;
                return;
            }
            isEmptySip = true;
            isEmptyH323 = true;
            String username = jsonObject1.getString("username");
            String password = jsonObject1.getString("password");
            zijinyun_eduser.setText(username);
            zijinyun_edpwd.setText(password);
            zijingyun_tb.setChecked(true);
            zijinyun_ll_info.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a key from serial, a vertical bar and MixUtils.changeChars(mac), and hashes it with
     * Md5.encryptToSHA. It then GETs the /sip path under Constant.SIP_CONFIG_URL with that hash as
     * the key parameter, sending the credential header. A reply with both auth_user and
     * auth_password fills the YZ fields and sets isEmptySip; any other JSON clears the fields.
     * Example: serial S1 gives the pre-hash text S1| followed by the changed mac.
     */
    private void getRegisterQueryYZ(String serial, String mac) {
        String md5 = serial + "|" + MixUtils.changeChars(mac);
        String md5Acc = Md5.encryptToSHA(md5);
        String json = "?key=" + md5Acc;
        final String urlYZ = Constant.SIP_CONFIG_URL + "/sip" + json;
        android.util.Log.i(TAG, "getRegisterQueryYZ: serial = " + serial + " mac = " + mac + " url = " + urlYZ);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, urlYZ, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                android.util.Log.i(TAG, "getRegisterQueryYZ: onResponse --> " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("auth_user")&&jsonObject.has("auth_password")) {
                        isEmptySip = true;
                        String account = jsonObject.getString("auth_user");
                        String password = jsonObject.getString("auth_password");

                        meetime_eduser.setText(account);
                        meetime_edpwd.setText(password);
                    } else {
                        meetime_eduser.setText("");
                        meetime_edpwd.setText("");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "getRegisterQueryYZ: volleyError --> " + error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", credential);
                return headers;
            }
        };
        MyApp.get().getRequest().add(stringRequest);
    }


    /**
     * Sends the same configuration request as getCompareAcc. A network error shows a Response
     * error dialog. A reply goes to initZjyData, which either reports bad credentials or writes
     * the received SIP and H.323 settings and leaves the screen.
     */
    private void getZJYSaveRequest(String user, String password) {
        String json = "<provisioning action=\"configuration\"><protocolVersion>1.0</protocolVersion><authentication><user>" + user + "</user>" +
                "<password type=\"MD5\">" + Md5.caseByMd5(password) + "</password></authentication><deviceInfo><softwareVersion>2.222.21</softwareVersion><productName>C9</productName></deviceInfo></provisioning>";

        JsonStringRequest registerJson = new JsonStringRequest(Request.Method.POST, "http://127.0.0.1:88/api/provisioning", json, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG + "==", response);
                initZjyData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MixUtils.showDia(MyApp.getString("Response error"), GuideZJYActivity.this);
                Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(registerJson);

    }

    /**
     * An error result only shows Bad username/password and keeps the user on this screen.
     * Otherwise the configuration.sip and configuration.h323 objects supply the values for both
     * account writes, the mode records and the ZJY account, after which the guide moves to
     * GuideSave2Activity.
     */
    private void initZjyData(String response) {

        try {
            JSONObject jsonObject = XML.toJSONObject(response);
            JSONObject jsonObject1 = jsonObject.getJSONObject("response");
            if (jsonObject1.getString("result").equals("error")) {
                MixUtils.showDia(MyApp.getString("Bad username/password"), this);
            } else {

                JSONObject jsonObject2 = jsonObject1.getJSONObject("configuration");
                JSONObject jsonObject3 = jsonObject2.getJSONObject("sip");
                String proxyAddress = jsonObject3.getString("proxyAddress");
                String defaultTransport = jsonObject3.getString("defaultTransport");
                // Values read without being kept still matter. getString throws when a key is
                // missing, so a configuration without displayName, uri, id or loginName lands in
                // the catch and shows Response error instead of saving.
                jsonObject3.getString("displayName");
                jsonObject3.getString("uri");
                String realm = jsonObject3.getString("realm");
                String loginName = jsonObject3.getString("loginName");
                JSONObject jsonObject4 = jsonObject2.getJSONObject("h323");
                jsonObject4.getString("displayName");
                String extension = jsonObject4.getString("extension");
                String gk = jsonObject4.getString("gk");
                jsonObject4.getString("id");
                jsonObject4.getString("loginName");
                // These lookups only log their replies. isH323ExitAcc and isSipExitAcc below still
                // hold what the account-list queries started from getOEMQuery found.
                getManual_Look("h323");
                getManual_Look("sip");
                Log.d(TAG, "ish323ExitAcc..." + isH323ExitAcc);
                Log.d(TAG, "isSipExitAcc..." + isSipExitAcc);
                // An existing row is edited under its oid h323Oid; otherwise a new row is added.
                // Both paths use the gk and extension from the reply, the on-screen user as user
                // and as auth user, and timeout 120.
                if (isH323ExitAcc) {
                    JSONObject list = XTHttpJSON.send_h323account(
                            zijingyun_tb.isChecked(), gk, "h323", extension, h323Oid, "gk", zijinyun_eduser.getText(), zijinyun_edpwd.getText(), 120, zijinyun_eduser.getText());
                    AlterManualH323(list);
                } else {
                    JSONObject list = XTHttpJSON.send_h323acc(zijingyun_tb.isChecked(), gk, "h323", extension, "gk",
                            zijinyun_eduser.getText(), zijinyun_edpwd.getText(), 120, zijinyun_eduser.getText());
                    AlterManualH323(list);
                }

                // The edit path keeps the transport of the existing row in objectSip, while the
                // add path uses defaultTransport from the reply. realm, proxyAddress and loginName
                // come from the reply in both paths.
                if (isSipExitAcc) {
                    JSONObject list = XTHttpJSON.send_sipaccount(zijingyun_tb.isChecked(), realm, proxyAddress, "sip", objectSip.getString("transport"), sipOid, "sip", loginName, proxyAddress, zijinyun_eduser.getText(), zijinyun_edpwd.getText(), 120);
                    AlterManualSip(list);
                } else {
                    JSONObject list = XTHttpJSON.send_sipacc(zijingyun_tb.isChecked(), realm, proxyAddress, "sip", defaultTransport, "sip", loginName, proxyAddress, zijinyun_eduser.getText(), zijinyun_edpwd.getText(), 120);
                    AlterManualSip(list);
                }


                // The mode records and the ZJY account are queued after the account writes, but
                // all are independent requests, so the order in which they complete is not fixed.
                if (isUseZJY) {
                    saveRequest("gk-mode", XtHttpUtil.SET_ZJY_GK);
                }
                saveRequest("sip-mode", XtHttpUtil.SET_ZJY_SIP);
                AlterZJY(XtHttpUtil.SETS_ZJY_GK);
                AlterZJY(XtHttpUtil.SETS_ZJY_SIP);
                // The screen moves on without waiting for any of the queued writes to be answered.
                // isCheck is true only on this path.
                mIntent = new Intent(GuideZJYActivity.this, GuideSave2Activity.class);
                mIntent.putExtra("isCheck", true);
                startActivity(mIntent);
                overridePendingTransition(R.anim.out_to_down, R.anim.out_to_up);
                finish();
            }


        } catch (JSONException e) {
            // This catch handles any missing key in the configuration reply, or a reply that is
            // not XML with a response element, and shows a Response error dialog. Writes queued
            // before the exception still go out.
            e.printStackTrace();
            MixUtils.showDia(MyApp.getString("Response error"), this);
        }
    }

    /**
     * Posts a JSON array. The first record names the mode s with the first enabled provider,
     * checked in the order isUseZJY, isUseYZ, isUsePBS, or null when none is set. sip-mode adds
     * sip-auto-config from isEmptySip, and gk-mode adds gk-auto-config from isEmptyH323. Example:
     * sip-mode with only isUseYZ true sends the mode record with the second provider literal,
     * followed by the sip-auto-config record. Status 4 shows Save Failure; other non-zero statuses
     * are ignored.
     */
    private void saveRequest(String s, String url) {
        List list = new ArrayList();
        JSONObject sipMode = XTHttpJSON.send_ss(s, isUseZJY ? "ZijingCloud" : isUseYZ ? "meetime" : isUsePBS ? "PengCloud" : null);
        list.add(sipMode);
        if (s.equals("sip-mode")) {
            JSONObject sipAuto = XTHttpJSON.send_auto("sip-auto-config", isEmptySip);
            list.add(sipAuto);
        }
        if (s.equals("gk-mode")) {
            JSONObject auto = XTHttpJSON.send_auto("gk-auto-config", isEmptyH323);
            list.add(auto);
        }
        JSONArray jsonArray = new JSONArray(list);
        final JsonArrayRequest saveJson = new JsonArrayRequest(Request.Method.POST, url, jsonArray, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.d(TAG, jsonObject.toString());
                if (XTHttpJSON.getJSONString(jsonObject.toString()).equals("0")) {
                    Log.d(TAG, jsonObject.toString());
                } else if (XTHttpJSON.getJSONString(jsonObject.toString()).equals("4")) {
                    MixUtils.showDia(MyApp.getString("Save Failure") + "!", GuideZJYActivity.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(saveJson);
    }

    /**
     * Posts the ZJY fields, built with send_h323Zjyaccount, to the given URL. next() and
     * initZjyData call it once for the GK and once for the SIP variant. Failures are neither
     * logged nor shown.
     */
    private void AlterZJY(String url) {
        try {
            JSONObject sip = XTHttpJSON.send_h323Zjyaccount(zijinyun_eduser.getText(), zijinyun_edpwd.getText());
            JSONObject jsonObject1 = new JSONObject(sip.toString());
            final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject1, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    Log.d(TAG, jsonObject.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
            MyApp.get().getRequest().add(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses edit or add from isH323ExitAcc at the moment of the call. The caller must therefore
     * build h323 with the matching builder: send_h323account with an oid for edit, send_h323acc
     * without one for add. Only the add reply reports status 4 to the user.
     */
    private void AlterManualH323(JSONObject h323) {
        zijingyun_tb.isChecked();
        Log.d(TAG, h323.toString() + ">>");

        //手工配置和云GK
        if (isH323ExitAcc) {
            try {
                JSONObject jsonObject = new JSONObject(h323.toString());
                final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.SET_H323ACCOUNT_EDIT, jsonObject,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject jsonObject) {
                                if (XTHttpJSON.getJSONString(jsonObject.toString()).equals("0")) {
                                    Log.d(TAG, "SET_H323ACCOUNT_EDIT..." + jsonObject.toString());
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d(TAG, error.toString() + "...");
                    }
                });
                MyApp.get().getRequest().add(jsonObjectRequest);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                JSONObject jsonObject = new JSONObject(h323.toString());
                final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.SET_H323ACCOUNT_ADD, jsonObject,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject jsonObject) {
                                Log.d(TAG, "SET_H323ACCOUNT_ADD..." + jsonObject.toString());
                                if (XTHttpJSON.getJSONString(jsonObject.toString()).equals("0")) {
                                    Log.d(TAG, jsonObject.toString());
                                } else if (XTHttpJSON.getJSONString(jsonObject.toString()).equals("4")) {
                                    MixUtils.showDia(MyApp.getString("Save Fail") + "!", GuideZJYActivity.this);
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d(TAG, error.toString() + "...");
                    }
                });
                MyApp.get().getRequest().add(jsonObjectRequest);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Chooses the SIP edit or add endpoint from isSipExitAcc at the moment of the call, so list
     * must carry an oid exactly when a row exists. As with H.323, only the add reply shows a Save
     * Fail dialog on status 4.
     */
    private void AlterManualSip(JSONObject list) {
        android.util.Log.i(TAG, "AlterManualSip: list = " + list.toString());
        zijingyun_tb.isChecked();
        Log.d(TAG, list.toString() + ">>");


        //手工配置和云GK
        //是否存在账号
        if (isSipExitAcc) {
            try {
                JSONObject jsonObject1 = new JSONObject(list.toString());
                final JsonObjectRequest jsonObjectRequest1 = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.SET_SIPACCOUNT_EEDIT, jsonObject1,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject jsonObject) {
                                if (XTHttpJSON.getJSONString(jsonObject.toString()).equals("0")) {
                                    Log.d(TAG, "SET_SIPACCOUNT_EEDIT..." + jsonObject.toString());
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d(TAG, error.toString() + "...");
                    }
                });
                MyApp.get().getRequest().add(jsonObjectRequest1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                JSONObject jsonObject1 = new JSONObject(list.toString());
                final JsonObjectRequest jsonObjectRequest1 = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.SET_SIPACCOUNT_ADD, jsonObject1,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject jsonObject) {
                                Log.d(TAG, "SET_SIPACCOUNT_ADD..." + jsonObject.toString());
                                if (XTHttpJSON.getJSONString(jsonObject.toString()).equals("0")) {
                                    Log.d(TAG, jsonObject.toString());
                                } else if (XTHttpJSON.getJSONString(jsonObject.toString()).equals("4")) {
                                    MixUtils.showDia(MyApp.getString("Save Fail") + "!", GuideZJYActivity.this);
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d(TAG, error.toString() + "...");
                    }
                });
                MyApp.get().getRequest().add(jsonObjectRequest1);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }


    /**
     * getH323Manual_Info and getSipManual_Info set these from whether the account list is empty.
     * The oids are the first row's oid and stay empty until such a row is seen.
     */
    private boolean isH323ExitAcc = false, isSipExitAcc = false;
    private String h323Oid = "", sipOid = "";

    /**
     * Requests the h323 account list. Only the first row is kept, in objectH323 and h323Oid, and
     * further rows are ignored. A non-0 status or an error leaves the previous values.
     */
    private void getH323Manual_Info() {
        JSONObject H323manual = XTHttpJSON.send_h323("h323");
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.GET_H323ACCOUNT, H323manual, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.d(TAG, jsonObject.toString());
                if (XTHttpJSON.getJSONString(jsonObject.toString()).equals("0")) {

                    try {

                        JSONArray jsonArray = jsonObject.getJSONArray("v");
                        if (jsonArray.length() == 0) {
                            isH323ExitAcc = false;
                        } else {
                            isH323ExitAcc = true;
                        }
                        if (jsonArray.length() > 0) {
                            // The loop runs once, reading row 0; the length check above guarantees
                            // that row exists.
                            for (int i = 0; i < 1; i++) {
                                JSONObject jsonArray1 = jsonArray.getJSONObject(i);
                                objectH323 = jsonArray1;
                                h323Oid = jsonArray1.getString("oid");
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
                Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * Requests the sip account list and keeps the first row in objectSip and sipOid. When isUsePBS
     * is set, the row also fills the PBS panel; otherwise, when isUseYZ is set, the row only syncs
     * the YZ toggle and saves its enabled value under the preference key YZ. The PBS check comes
     * first, so with both flags set the YZ toggle is not touched.
     */
    private void getSipManual_Info() {
        JSONObject Sipmanual = XTHttpJSON.send_sip("sip");
        JsonObjectRequest sip = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.GET_SIPACCOUNT, Sipmanual, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.d(TAG, "手动配置：" + jsonObject.toString());
                if (XTHttpJSON.getJSONString(jsonObject.toString()).equals("0")) {

                    try {
                        JSONArray jsonArray = jsonObject.getJSONArray("v");
                        if (jsonArray.length() == 0) {
                            isSipExitAcc = false;
                        } else {
                            isSipExitAcc = true;
                        }
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < 1; i++) {
                                JSONObject json = jsonArray.getJSONObject(i);
                                objectSip = json;
                                sipOid = json.getString("oid");
                                if (isUsePBS) {
                                    boolean enabled = json.getBoolean("enabled");
                                    pengboshi_tb.setChecked(enabled);
                                    String user = json.getString("user");
                                    // The domain part is dropped for display: 1001@host shows as
                                    // 1001. next() later sends the field text as both user and
                                    // auth user.
                                    if (user.contains("@")) {
                                        pengboshi_eduser.setText(user.substring(0, user.indexOf("@")));
                                    } else {
                                        pengboshi_eduser.setText(user);
                                    }
                                    pengboshi_edpwd.setText(json.getString("password"));
                                    String transport = json.getString("transport");
                                    // Maps the stored transport to a list1 label: empty becomes
                                    // the Auto label, and tls, tcp and udp become their upper-case
                                    // labels. Any other value leaves the selector as initView set
                                    // it, and next() then reads that back. The comparison is
                                    // case-sensitive, so a stored TLS stays unmatched.
                                    switch (transport){
                                        case "":
                                            pengboshi_pro.setText(MyApp.getString("Auto"));
                                            break;
                                        case "tls":
                                            pengboshi_pro.setText("TLS");
                                            break;
                                        case "tcp":
                                            pengboshi_pro.setText("TCP");
                                            break;
                                        case "udp":
                                            pengboshi_pro.setText("UDP");
                                            break;
                                    }
                                    // setChecked above does not fire the click listener, so the
                                    // panel is synced here by hand.
                                    if (pengboshi_tb.isChecked()) {
                                        pengboshi_ll_info.setVisibility(View.VISIBLE);
                                    } else {
                                        pengboshi_ll_info.setVisibility(View.GONE);
                                    }
                                } else if (isUseYZ) {
                                    meetime_tb.setChecked(json.getBoolean("enabled"));
                                    PreferenceUtil.commitBoolean("YZ", json.getBoolean("enabled"));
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
                Log.d(TAG, error.toString() + "...");
            }
        });

        MyApp.get().getRequest().add(sip);

    }

    /**
     * Both lists are requested in parallel, and either reply may arrive first.
     */
    private void getManual_Requset() {
        getH323Manual_Info();
        getSipManual_Info();
    }

    /**
     * Posts send_sip(mode) to GET_SIPACCOUNT for the given mode and only logs the reply; no field
     * changes.
     */
    private void getManual_Look(String mode) {
        JSONObject sip = XTHttpJSON.send_sip(mode);
        try {
            JSONObject jsonObject = new JSONObject(sip.toString());
            final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.GET_SIPACCOUNT, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    Log.d(TAG, "getManual_Look..." + jsonObject.toString());

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d(TAG, error.toString() + "...");
                }
            });
            MyApp.get().getRequest().add(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds every view field used by the callbacks and next(), sets all visible labels from
     * MyApp.getString, and prepares the transport selector. onCreate calls it before any request
     * is queued.
     */
    private void initView() {
        TextView other = (TextView) findViewById(R.id.other);
        TextView terminal_guide = (TextView) findViewById(R.id.terminal_guide);
        TextView pengboshi_tv = (TextView) findViewById(R.id.pengboshi_tv);
        Button guide_btn_exit = (Button) findViewById(R.id.guide_btn_exit);
        Button guide_btn_next = (Button) findViewById(R.id.guide_btn_next);
        Button guide_btn_before = (Button) findViewById(R.id.guide_btn_before);

        terminal_guide.setText(MyApp.getString("Guide"));
        guide_btn_exit.setText(MyApp.getString("Exit"));
        guide_btn_next.setText(MyApp.getString("Back"));
        guide_btn_before.setText(MyApp.getString("Next"));
        other.setText(MyApp.getString("Auto Configuration"));

        zijingyun_ll_qiyong = (LinearLayout) findViewById(R.id.zijingyun_ll_qiyong);
        zijinyun_ll_info = (LinearLayout) findViewById(R.id.zijinyun_ll_info);
        meetime_ll_info = (LinearLayout) findViewById(R.id.meetime_ll_info);
        meetime_ll_qiyong = (LinearLayout) findViewById(R.id.meetime_ll_qiyong);
        pengboshi_ll_info = (LinearLayout) findViewById(R.id.pengboshi_ll_info);
        pengboshi_ll_qiyong = (LinearLayout) findViewById(R.id.pengboshi_ll_qiyong);

        zijingyun_tb = (ToggleButton) findViewById(R.id.zijingyun_tb);
        meetime_tb = (ToggleButton) findViewById(R.id.meetime_tb);
        pengboshi_tb = (ToggleButton) findViewById(R.id.pengboshi_tb);
        zijinyun_eduser = (AccountView) findViewById(R.id.zijinyun_eduser);
        zijinyun_edpwd = (AccountPassView) findViewById(R.id.zijinyun_edpwd);
        meetime_eduser = (AccountView) findViewById(R.id.meetime_eduser);
        meetime_edpwd = (AccountPassView) findViewById(R.id.meetime_edpwd);
        pengboshi_eduser = (AccountView) findViewById(R.id.pengboshi_eduser);
        pengboshi_edpwd = (AccountPassView) findViewById(R.id.pengboshi_edpwd);
        pengboshi_pro = (GuideAccountChoiceView) findViewById(R.id.pengboshi_pro);
        TextView zijingyun_tv = (TextView) findViewById(R.id.zijingyun_tv);
        TextView meetime_tv = (TextView) findViewById(R.id.meetime_tv);
        zijingyun_tv.setText(MyApp.getString("ZijingCloud"));
        meetime_tv.setText(MyApp.getString("meetime"));

        zijinyun_eduser.setInfo(MyApp.getString("Username") + ":");
        zijinyun_edpwd.setInfo(MyApp.getString("Password") + ":");
        meetime_eduser.setInfo(MyApp.getString("Username") + ":");
        meetime_edpwd.setInfo(MyApp.getString("Password") + ":");
        pengboshi_eduser.setInfo(MyApp.getString("Username") + ":");
        pengboshi_edpwd.setInfo(MyApp.getString("Password") + ":");

        pengboshi_tv.setText(MyApp.getString("PengCloud"));

        // Indexes 0 to 3 are the only selector choices. next() maps them back to transport values
        // by comparing the selector text with each entry, so the labels here and the comparisons
        // there must stay in step.
        list1.put(0, "TLS");
        list1.put(1, MyApp.getString("Auto"));
        list1.put(2, "UDP");
        list1.put(3, "TCP");
        // The selector starts on the TLS entry, so a PBS account whose row is missing or whose
        // transport is unrecognised is saved with tls.
        pengboshi_pro.setTextViewText(list1, MyApp.getString("Transport Protocol") + ":", list1.get(0));

    }

    /**
     * Index-to-label table for the transport selector. Entry 1 is localised, so its text depends
     * on MyApp.getString.
     */
    private SparseArray<String> list1 = new SparseArray<>();

    /**
     * Back is consumed and routed to startBack instead of the default finish; any other key falls
     * through to the platform handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                startBack();
                return true;
            // device-specific keys are swallowed
            case 216:
            case 217:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * On the device's first run, clears the first-run state in DataJsonUtil and UtilsList.mapBoo
     * and opens a menu chosen from the stored preferences. Otherwise it opens TestSetActivity with
     * a language extra. This activity finishes in both cases.
     */
    private void startBack() {
        // The null check avoids unboxing a missing Boolean, which would throw
        // NullPointerException.
        if (UtilsList.mapBoo.get("first_run") != null && UtilsList.mapBoo.get("first_run")) {
            DataJsonUtil.clearFirstRun();
            UtilsList.mapBoo.put("first_run", false);
            Boolean isOldView = PreferenceUtil.getBoolean(Constant.IS_SHOW_OLD_VIEW, false);
            Log.d(TAG, "isOldView   " + isOldView);
            // A stored true opens MenuActivity, or RXeagleActivity when IS_RXEAGLE is set; a
            // stored false or no value opens OldMenuActivity. Example: enable-new-gui true in the
            // OEM reply leads to MenuActivity here.
            if (isOldView) {
                boolean rXeagle = PreferenceUtil.getBoolean(Constant.IS_RXEAGLE, false);
                if (!rXeagle) {
                    startActivity(new Intent(GuideZJYActivity.this, MenuActivity.class));
                } else {
                    startActivity(new Intent(GuideZJYActivity.this, RXeagleActivity.class));
                }
                android.util.Log.e(TAG, "startActivity > MenuActivity.class ");
            } else {
                startActivity(new Intent(GuideZJYActivity.this, OldMenuActivity.class));
                android.util.Log.e(TAG, "startActivity > OldMenuActivity.class ");
            }
        } else {
            Intent langIntent = new Intent(this, TestSetActivity.class);
            langIntent.putExtra("language", "language");
            startActivity(langIntent);
        }
        finish();
    }

    /**
     * An overload taking a View, separate from Activity.finish(). It leaves through startBack,
     * which ends with the no-argument finish().
     */
    public void finish(View view) {
        startBack();
    }

    /**
     * Only the first enabled provider, in the order isUseZJY, isUseYZ, isUsePBS, is handled, even
     * when several are enabled. A checked ZJY or YZ toggle with empty credentials shows a dialog
     * and stays on this screen. A checked ZJY or YZ toggle with credentials waits for server
     * verification before leaving. Every other path queues its writes and opens
     * GuideTerNameActivity at once.
     */
    public void next(View view) {
        android.util.Log.i(TAG, "next: isUseZJY = " + isUseZJY + " isUseYZ = " + isUseYZ + " isUsePBS = " + isUsePBS);
        if (isUseZJY) {
            if (zijingyun_tb.isChecked()) {
                // Fields are not trimmed here, unlike in the YZ branch, so a single space counts
                // as a value.
                if (!zijinyun_eduser.getText().isEmpty() && !zijinyun_edpwd.getText().isEmpty()) {
                    getZJYSaveRequest(zijinyun_eduser.getText(), zijinyun_edpwd.getText());

                } else {
                    MixUtils.showDia(MyApp.getString("Key can't allow null") + "!", GuideZJYActivity.this);
                }
            } else {

                try {
                    // With the toggle off and the mode not Manual, existing rows are rewritten
                    // with enabled false, since zijingyun_tb.isChecked() is false in this branch;
                    // their stored host, alias, oid and credentials are kept. A row field missing
                    // from objectH323 or objectSip throws and skips the rest of the rewrite.
                    if (!isManual) {
                        if (isH323ExitAcc) {
                            if (objectH323 != null) {
                                JSONObject jsonObject1 = objectH323;
                                JSONObject list =
                                        XTHttpJSON.send_h323account(
                                                zijingyun_tb.isChecked(), jsonObject1.getString("host")
                                                , "h323", jsonObject1.getString("alias"), jsonObject1.getString("oid"), jsonObject1.getString("name")
                                                , jsonObject1.getString("user"), jsonObject1.getString("password"), jsonObject1.getInt("timeout"),
                                                jsonObject1.getString("auth_user"));
                                AlterManualH323(list);
                            }
                        }
                        if (isSipExitAcc) {
                            if (objectSip != null) {
                                JSONObject jsonObject2 = objectSip;
                                JSONObject list =
                                        XTHttpJSON.send_sipaccount(
                                                zijingyun_tb.isChecked(), jsonObject2.getString("auth_realm")
                                                , jsonObject2.getString("host"), "sip", jsonObject2.getString("transport"), jsonObject2.getString("oid")
                                                , jsonObject2.getString("name"), jsonObject2.getString("auth_user"), jsonObject2.getString("outbound_proxy")
                                                , jsonObject2.getString("user"), jsonObject2.getString("password"), jsonObject2.getInt("timeout"));
                                AlterManualSip(list);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The ZJY fields are still sent to both ZJY endpoints with the toggle off, so
                // whatever text they hold is saved.
                AlterZJY(XtHttpUtil.SETS_ZJY_GK);
                AlterZJY(XtHttpUtil.SETS_ZJY_SIP);
                mIntent = new Intent(GuideZJYActivity.this, GuideTerNameActivity.class);
                mIntent.putExtra("isCheck", false);
                startActivity(mIntent);
                overridePendingTransition(R.anim.out_to_down, R.anim.out_to_up);
                finish();
            }
        } else if (isUseYZ) {
            // Values are trimmed for validation and verification, but the disable path below sends
            // the untrimmed field text.
            String meetimeEduser = meetime_eduser.getText().trim();
            String meetimeEdpwd = meetime_edpwd.getText().trim();
            android.util.Log.i(TAG, "next: meetime_tb = " + meetime_tb.isChecked() + " meetimeEduser = " + meetimeEduser);
            if (meetime_tb.isChecked()) {
                if (!meetimeEduser.isEmpty() && !meetimeEdpwd.isEmpty()) {
                    getQueryConfigYZ(meetimeEduser, meetimeEdpwd);
                }else{
                    MixUtils.showDia(MyApp.getString("Key can't allow null") + "!", GuideZJYActivity.this);
                }
            }else{
                // With the toggle off, the SIP account is written disabled. It edits the first
                // stored row when objectSip exists, or adds a new row built from fixed provider
                // settings with timeout 10. AlterManualSip still picks edit or add from
                // isSipExitAcc.
                try {
                    if (objectSip != null) {
                        JSONObject list =
                                XTHttpJSON.send_sipaccount(
                                        false, objectSip.getString("auth_realm")
                                        , objectSip.getString("host"), "sip", objectSip.getString("transport"), objectSip.getString("oid")
                                        , objectSip.getString("name"), meetime_eduser.getText(), objectSip.getString("outbound_proxy")
                                        , meetime_eduser.getText(), meetime_edpwd.getText(), objectSip.getInt("timeout"));
                        AlterManualSip(list);
                    }else {
                        JSONObject list =
                                XTHttpJSON.send_sipacc(
                                        false, "meetime.com", "meetime.com", "sip", "tcp",
                                        "", meetime_eduser.getText(), "sip.meetime.com",
                                        meetime_eduser.getText(), meetime_edpwd.getText(), 10);
                        AlterManualSip(list);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                mIntent = new Intent(GuideZJYActivity.this, GuideTerNameActivity.class);
                mIntent.putExtra("isCheck", false);
                startActivity(mIntent);
                overridePendingTransition(R.anim.out_to_down, R.anim.out_to_up);
                finish();
            }
        } else if (isUsePBS) {
            // When either field is empty nothing is written, yet the guide still moves on, unlike
            // in the other branches.
            if (!pengboshi_eduser.getText().isEmpty() && !pengboshi_edpwd.getText().isEmpty()) {
                String transport = "";
                // Maps the selector label back to a transport: TLS gives tls, the Auto label an
                // empty string, and UDP and TCP their lower-case names. An unmatched text keeps
                // the empty default.
                if (pengboshi_pro.getText().equals(list1.get(0))) {
                    transport = "tls";
                }else if(pengboshi_pro.getText().equals(list1.get(1))){
                    transport = "";
                }else if(pengboshi_pro.getText().equals(list1.get(2))){
                    transport = "udp";
                }else if(pengboshi_pro.getText().equals(list1.get(3))){
                    transport = "tcp";
                }
                // pengboshi_tb.isChecked() is sent as the enabled value, so an unchecked toggle
                // with filled credentials writes a disabled account. The edit path uses sipOid and
                // sends an empty row name.
                if (objectSip != null) {
                    JSONObject list =
                            XTHttpJSON.send_sipaccount(
                                    pengboshi_tb.isChecked(), "cloudp.cc", "cloudp.cc"
                                    , "sip", transport, sipOid, ""
                                    , pengboshi_eduser.getText(), "tp.cloudp.cc"
                                    , pengboshi_eduser.getText(), pengboshi_edpwd.getText(), 10);
                    AlterManualSip(list);
                }else {
                    JSONObject list =
                            XTHttpJSON.send_sipacc(
                                    pengboshi_tb.isChecked(), "cloudp.cc", "cloudp.cc"
                                    , "sip", transport, "", pengboshi_eduser.getText()
                                    , "tp.cloudp.cc", pengboshi_eduser.getText(), pengboshi_edpwd.getText(), 10);
                    AlterManualSip(list);
                }
            }
            mIntent = new Intent(GuideZJYActivity.this, GuideTerNameActivity.class);
            mIntent.putExtra("isCheck", false);
            startActivity(mIntent);
            overridePendingTransition(R.anim.out_to_down, R.anim.out_to_up);
            finish();
        } else {
            // No provider is enabled, so nothing is saved before moving on.
            mIntent = new Intent(GuideZJYActivity.this, GuideTerNameActivity.class);
            mIntent.putExtra("isCheck", false);
            startActivity(mIntent);
            overridePendingTransition(R.anim.out_to_down, R.anim.out_to_up);
            finish();
        }
    }

    /**
     * Opens GuideNetWorkActivity with the reverse of next()'s animation pair and finishes, without
     * saving anything.
     */
    public void back(View view) {
        mIntent = new Intent(GuideZJYActivity.this, GuideNetWorkActivity.class);
        startActivity(mIntent);
        overridePendingTransition(R.anim.out_to_up, R.anim.out_to_down);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Basic Authorization header value built by OkHttp Credentials.basic. getRegisterQueryYZ and
     * getQueryConfigYZ send it.
     */
    String credential = Credentials.basic("YOUR_USERNAME", "YOUR_PASSWORD");

    /**
     * Verifies the YZ credentials: it hashes user, a vertical bar and password with
     * Md5.encryptToSHA, then GETs /sipconfig under Constant.SIP_CONFIG_URL with that hash as the
     * key. A JSON reply holding both outbound_proxy and auth_realm counts as valid. Any other JSON
     * shows an invalid-credentials dialog, a network error shows Response error, and non-JSON is
     * only printed. Example: user 1001 and password pw hash the text 1001|pw.
     */
    private void getQueryConfigYZ(final String meetimeEduser, final String meetimeEdpwd) {
        String md5 = meetimeEduser + "|" + meetimeEdpwd;
        String md5Acc = Md5.encryptToSHA(md5);
        String json = "?key=" + md5Acc;
        final String urlYZ = Constant.SIP_CONFIG_URL + "/sipconfig" + json;
        android.util.Log.i(TAG, "getQueryConfigYZ: url = " + urlYZ);
        StringRequest request = new StringRequest(StringRequest.Method.GET, urlYZ,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        android.util.Log.i(TAG, "getQueryConfigYZ: onResponse --> " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The reply's values are not used. YZ() writes stored or fixed
                            // settings plus the typed credentials, and then the modes are saved
                            // and the guide moves on.
                            if (jsonObject.has("outbound_proxy") && jsonObject.has("auth_realm")) {
                                AlterYZ();
                                YZ();
                                if (isUseZJY) {
                                    saveRequest("gk-mode", XtHttpUtil.SET_ZJY_GK);
                                }
                                saveRequest("sip-mode", XtHttpUtil.SET_ZJY_SIP);
                                mIntent = new Intent(GuideZJYActivity.this, GuideTerNameActivity.class);
                                mIntent.putExtra("isCheck", false);
                                startActivity(mIntent);
                                overridePendingTransition(R.anim.out_to_down, R.anim.out_to_up);
                                finish();
                            } else {
                                MixUtils.showDia(MyApp.getString("Invalid username or password"), GuideZJYActivity.this);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG, volleyError.toString());
                MixUtils.showDia(MyApp.getString("Response error"), GuideZJYActivity.this);
            }
        }) {
            //添加http头
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", credential);
                return headers;
            }
        };
        MyApp.get().getRequest().add(request);
    }

    /**
     * Writes the YZ SIP account with meetime_tb.isChecked() as the enabled value. When objectSip
     * exists it edits the stored row, keeping its realm, host, transport, proxy and timeout with
     * the typed user and password. Otherwise it adds a row from fixed settings with tcp and
     * timeout 10.
     */
    private void YZ() {
        try {
            if (objectSip != null) {
                JSONObject list =
                        XTHttpJSON.send_sipaccount(
                                meetime_tb.isChecked(), objectSip.getString("auth_realm")
                                , objectSip.getString("host"), "sip", objectSip.getString("transport"), objectSip.getString("oid")
                                , objectSip.getString("name"), meetime_eduser.getText(), objectSip.getString("outbound_proxy")
                                , meetime_eduser.getText(), meetime_edpwd.getText(), objectSip.getInt("timeout"));
                AlterManualSip(list);
            }else {
                JSONObject list =
                        XTHttpJSON.send_sipacc(
                                meetime_tb.isChecked(), "meetime.com", "meetime.com", "sip", "tcp",
                                "", meetime_eduser.getText(), "sip.meetime.com",
                                meetime_eduser.getText(), meetime_edpwd.getText(), 10);
                AlterManualSip(list);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the YZ credentials to SET_YZ_ACCOUNT using the same send_h323Zjyaccount builder as
     * AlterZJY; the reply is only logged.
     */
    private void AlterYZ() {

        JSONObject sip = XTHttpJSON.send_h323Zjyaccount(meetime_eduser.getText(), meetime_edpwd.getText());
        android.util.Log.i(TAG, "AlterYZ: list = " + sip.toString());
        try {
            JSONObject jsonObject1 = new JSONObject(sip.toString());
            final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.SET_YZ_ACCOUNT, jsonObject1,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject jsonObject) {
                            Log.i(TAG, "AlterYZ: response --> " + jsonObject.toString());

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e(TAG, "AlterYZ: onErrorResponse --> " + error.toString());

                }
            });
            MyApp.get().getRequest().add(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
