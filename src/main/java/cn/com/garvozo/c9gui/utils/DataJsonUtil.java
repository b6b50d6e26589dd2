/*
 * Chains HTTP requests that load settings, language files and account data, apply them and open
 * the first screen. getSysLanguage starts a thread that only queues independent queries and may
 * force 24-hour time. Every later step runs in a reply callback that queues the next request. The
 * OEM reply starts two register-mode queries, and modeCame waits for both before the lookups that
 * create or edit SIP and H323 accounts and save their auto-config switches. Language replies post
 * languageRunnable, which sets the locale and picks the guide, the call screen or a menu.
 * Callbacks share fields and preferences, so results depend on the order replies arrive in.
 */
package cn.com.garvozo.c9gui.utils;

import android.app.ActivityManagerNative;
import android.app.IActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ethernet.EthernetDevInfo;
import android.net.ethernet.EthernetManager;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;

import cn.com.garvozo.c9gui.MenuActivity;
import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.OldMenuActivity;
import cn.com.garvozo.c9gui.RXeagleActivity;
import cn.com.garvozo.c9gui.activity.CallConnectActivity;
import cn.com.garvozo.c9gui.activity.guide.GuideLanguageActivity;
import cn.com.garvozo.c9gui.common.Constant;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.other.ThreadPoolManager;
import cn.com.garvozo.c9gui.request.JsonArrayRequest;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.request.JsonStringRequest;
import cn.com.garvozo.c9gui.request.JsonXmlRequest;
import cn.com.garvozo.c9gui.service.EReportService;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

/**
 * Fields keep their values across replies and are not cleared between runs, so a second
 * getSysLanguage call on the same instance starts from the flags, oids and counts left by the
 * first.
 */
public class DataJsonUtil {
    private static final String TAG = "DataJsonUtil";
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs this object; that thread must have a Looper, or construction throws.
     */
    private Handler handler = new Handler();
    /**
     * Runs after the language files settle (see getJson). It applies CURRENT_LANGUAGE to the
     * system. Only when the last getSysLanguage call passed true does it go on to start
     * EReportService and run the first-run check that opens the first screen.
     */
    Runnable languageRunnable = new Runnable() {
        @Override
        public void run() {
            // CURRENT_LANGUAGE is assigned in the language-type reply before any file request is
            // queued, so it is already set whenever this runs.
            updateLanguage(Constant.CURRENT_LANGUAGE);
            android.util.Log.e(TAG, " run first " + isEnable);
            if (isEnable) {
                initReset();
                getFriRun();
            }
        }
    };
    /**
     * Whether the saved Ethernet config is in DHCP mode, set by initNetWorkInfo before
     * getIpAddress is queued. The dhcp* strings below hold the live lease values that the status
     * reply reports.
     */
    boolean dhcp;
    String dhcpip;
    String dhcpdns;
    String dhcpgateway;
    String dhcpNetmask;
    /**
     * Last seen MCU flags. They are not cleared before parsing, so a key missing from a later
     * reply keeps the earlier value in the combined "isMcu" result.
     */
    private boolean isMcu1;
    private boolean isMcu2;
    /**
     * Set from the OEM reply. Together with isUseRate it decides whether the rate list is fetched.
     */
    private boolean isDrpeng;
    private boolean isUseRate;
    /**
     * isUseZJY and isUseYZ select which provisioning flow follows the register modes. Both may be
     * true; where the code chooses between them, isUseZJY wins.
     */
    private boolean isUseZJY;
    /**
     * Device identity filled by initInfo and used to build the status query and the identity-based
     * lookup key.
     */
    private String serial;
    private String mac;
    private String version;
    private String mString;
    /**
     * True when the register-mode choice is one of the two cloud values that set it, false for
     * "Manual" or the remaining choice. Together with isAutoConfigSip it gates the SIP
     * provisioning steps; isZjH323 does the same for H323.
     */
    private boolean isZjSip;
    private boolean isZjH323;
    private boolean isUseYSJ;
    private boolean isUseYZ;
    /**
     * Account credentials taken from the provisioning status reply in ParseXml_. The H323 and SIP
     * configuration requests and the account payloads read them from these fields later.
     */
    private String username;
    private String pwd;
    private Context context;
    /**
     * Copied from the enable-h323 / enable-sip replies and used as the enable flag of the account
     * that is built; false is the default if no reply has been processed yet.
     */
    private boolean isEnableH323;
    /**
     * Value sent by saveRequest as the gk-auto-config / sip-auto-config switch. It is set false
     * for Manual mode or a provisioning "error", and true for an "ok" status or a found account.
     */
    private boolean isEmptyH323;
    private boolean isEnableSip;
    private boolean isEmptySip;
    /**
     * Copy of getSysLanguage's argument. languageRunnable reads it to decide whether to continue
     * to the screen choice.
     */
    private boolean isEnable;
    /**
     * Taken from the "toggle" entry of each register-mode reply.
     */
    private boolean isAutoConfigSip;
    private boolean isAutoConfigH323;
    /**
     * Register-mode replies still outstanding. getOEMQuery sets it to 2 and modeCame counts it
     * down.
     */
    private int modesToCome;
    /**
     * Last language file parsed in getJson; it is only written here.
     */
    private JSONObject obj;
    private boolean isRXeagle = false;
    /**
     * Whether the last account-list query found an account. AlterManualH323 and AlterManualSip
     * read it to choose edit over add, so it has to be set before they run.
     */
    private boolean isH323ExitAcc = false;
    private boolean isSipExitAcc = false;
    /**
     * oid of the first existing account, put into the edit payload so the right account is
     * changed.
     */
    private String h323Oid = "";
    private String sipOid = "";
    /**
     * Saved Ethernet config read by initNetWorkInfo; getIpAddress sends its static addresses along
     * with the live DHCP values.
     */
    private EthernetDevInfo mEthInfo;

    /**
     * The context serves settings writes, broadcasts, starting the service and starting
     * activities, so it must stay usable while replies are still pending.
     */
    public DataJsonUtil(Context context) {
        this.context = context;
    }

    /**
     * Stores isEnable, then queues the start-up queries on a new thread. Each call only enqueues a
     * request, so the thread ends quickly and the rest happens in reply callbacks. With isEnable
     * false no language query is made: languageRunnable is never posted and no screen is opened
     * from here.
     */
    public void getSysLanguage(boolean isEnable) {
        this.isEnable = isEnable;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The queries go out in this order, but nothing waits for one reply before sending
                // the next, and replies may come back in any order.
                getLanguageType(isEnable);
                getMCUQuery();
                getOEMQuery(isEnable);
                getEnableMenu();
                getDpiQuery();
                getHideGUIRequest();
                // Runs synchronously on this thread. It reads the saved Ethernet config before
                // queuing the status query whose reply uses it.
                initNetWorkInfo();
                try {
                    // Reads "ENABLE_STATE" with false as the default; only when it is false is the
                    // clock format forced to 24-hour. The cast unboxes the returned value, so a
                    // null result throws NullPointerException, which is caught and only logged.
                    boolean isChecked = (boolean) SPUtils.get(context, "C9GUI", "ENABLE_STATE", false);
                    android.util.Log.e(TAG, "isChecked = " + isChecked);
                    if (!isChecked) {
                        set24Hour();
                        android.util.Log.e(TAG, "isChecked = " + isChecked);
                    }
                } catch (NullPointerException e) {
                    android.util.Log.e(TAG, "NullPointerException");
                }
            }
        }).start();
    }

    /**
     * Broadcasts ACTION_TIME_CHANGED with the extra click=date_change after the 12/24 setting has
     * been written, so receivers of that action see the change.
     */
    private void sendBroad() {
        Intent intent = new Intent();
        intent.setAction("date_settings");
        intent.setAction(Intent.ACTION_TIME_CHANGED);
        intent.putExtra("click", "date_change");
        context.sendBroadcast(intent);
        android.util.Log.d(TAG, "sendBroad: ");
    }

    /**
     * Writes "24" to Settings.System.TIME_12_24, which needs the system-settings write permission,
     * then broadcasts the time change.
     */
    private void set24Hour() {
        android.provider.Settings.System.putString(context.getContentResolver(), Settings.System.TIME_12_24, "24");
        sendBroad();
        android.util.Log.d(TAG, "set24Hour: ");
    }

    /**
     * Reads the SIP register mode: a "choice" entry sets isZjSip and a "toggle" entry sets
     * isAutoConfigSip. Both the reply path and the error path end in modeCame. A JSON error is
     * caught before modeCame, so a malformed reply still counts toward the join.
     */
    private void getSipMode() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_SIP_REGISTER_MODE, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response1) {
                // Queues the enable-sip query as a side request. Its reply fills isEnableSip later
                // and is not waited for here.
                getIsEnableSip();
                try {
                    JSONArray array = response1.getJSONArray("v");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        String t = object.getString("t");
                        if (t.equals("choice")) {
                            String mode = object.getString("v");
                            // In Manual mode, when a provisioning flow is on, isEmptySip is set
                            // false and sip-auto-config=false is posted. Each of the two flags
                            // that holds sends the post, so with both on it is sent twice.
                            if (mode.equals("Manual")) {
                                if (isUseZJY) {
                                    isEmptySip = false;
                                    saveRequest("sip-mode", XtHttpUtil.SET_ZJY_SIP);
                                }
                                if (isUseYZ) {
                                    isEmptySip = false;
                                    saveRequest("sip-mode", XtHttpUtil.SET_ZJY_SIP);
                                }
                                isZjSip = false;
                            } else if (mode.equals("ZijingCloud")) {
                                isZjSip = true;
                            } else if (mode.equals("meetime")) {
                                isZjSip = true;
                            } else if (mode.equals("PengCloud")) {
                                isZjSip = false;
                            }
                        } else if (t.equals("toggle")) {
                            isAutoConfigSip = object.getBoolean("v");
                        }
                    }
                    Log.d(TAG, XtHttpUtil.GET_SIP_REGISTER_MODE + "\nisZjSip=" + isZjSip + "===" + response1.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                modeCame();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                android.util.Log.e(TAG, "onErrorResponse: " + error);
                modeCame();
            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * 获取H323注册模式
     */
    private void getGkMode() {
        // H323 counterpart of getSipMode, filling isZjH323 and isAutoConfigH323 and also ending in
        // modeCame on both paths.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_GK_REGISTER_MODE, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response1) {
                getIsEnableH323();
                try {
                    JSONArray array = response1.getJSONArray("v");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        String t = object.getString("t");
                        if (t.equals("choice")) {
                            String mode = object.getString("v");
                            // Unlike the SIP path, only isUseZJY turns GK auto-config off in
                            // Manual mode; isUseYZ has no effect here.
                            if (mode.equals("Manual")) {
                                if (isUseZJY) {
                                    isEmptyH323 = false;
                                    saveRequest("gk-mode", XtHttpUtil.SET_ZJY_GK);
                                }
                                isZjH323 = false;
                            } else if (mode.equals("ZijingCloud")) {
                                isZjH323 = true;
                            } else if (mode.equals("meetime")) {
                                isZjH323 = true;
                            } else if (mode.equals("PengCloud")) {
                                isZjH323 = false;
                            }
                        } else if (t.equals("toggle")) {
                            isAutoConfigH323 = object.getBoolean("v");
                        }
                    }
                    Log.d(TAG, XtHttpUtil.GET_GK_REGISTER_MODE + "\nisZjH323=" + isZjH323 + "===" + response1.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.d(TAG, "GK: " + response1.toString() + "..");
                modeCame();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                android.util.Log.e(TAG, "onErrorResponse: " + error);
                modeCame();
            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * The system info and the YZ account are asked once both register modes have answered (or
     * failed): their answers read the mode and auto-config flags that the modes set.
     */
    private void modeCame() {
        // Pre-decrement join. With modesToCome at 2, the first reply leaves 1 and returns; the
        // second leaves 0 and falls through. Either order works, and failures count the same as
        // replies.
        if (--modesToCome > 0) {
            return;
        }
        // By now both mode replies have been handled, so isZjSip, isZjH323 and both auto-config
        // flags hold their final values. If both flows are on, both follow-ups are queued.
        if (isUseZJY) {
            getSystemInfoQuery();
        }
        if (isUseYZ) {
            getYZ_Request();
        }
    }

    /**
     * 判断是否启用了H323
     */
    private void getIsEnableH323() {
        // Scans "v" for the entry keyed enable-h323 and copies its boolean. If that key is absent,
        // isEnableH323 keeps its previous value; failures are only logged.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.ENABLE_H323_GET, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray array = response.getJSONArray("v");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        String k = object.getString("k");
                        if (k.equals("enable-h323")) {
                            if (object.getBoolean("v")) {
                                isEnableH323 = true;
                            } else {
                                isEnableH323 = false;
                            }
                        }
                    }
                    Log.d(TAG, XtHttpUtil.ENABLE_H323_GET + "\n" + response.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                android.util.Log.e(TAG, "onErrorResponse: " + error);
            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * 判断是否启用了SIP
     */
    private void getIsEnableSip() {
        // Same scan as getIsEnableH323, for the enable-sip key.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.ENABLE_SIP_GET, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray array = response.getJSONArray("v");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        String k = object.getString("k");
                        if (k.equals("enable-sip")) {
                            if (object.getBoolean("v")) {
                                isEnableSip = true;
                            } else {
                                isEnableSip = false;
                            }
                        }
                    }
                    Log.d(TAG, XtHttpUtil.ENABLE_SIP_GET + "\n" + response.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                android.util.Log.e(TAG, "onErrorResponse: " + error);
            }
        });
        MyApp.get().getRequest().add(request);
    }


    private void getMCUQuery() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_MCU, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String resultValue = XTHttpJSON.getJSONString(response.toString());
                // Only a result equal to "0" is parsed. Any other result leaves both fields and
                // the stored "isMcu" unchanged.
                if (resultValue.equals("0")) {
                    try {
                        JSONArray jsonArray = response.getJSONArray("v");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            if (jsonObject.getString("k").equals("enable-try-out-mcu")) {
                                isMcu1 = jsonObject.getBoolean("v");
                            }
                            if (jsonObject.getString("k").equals("enable-mcu")) {
                                isMcu2 = jsonObject.getBoolean("v");
                            }
                        }
                        // "isMcu" is true when either flag is true. For example,
                        // enable-try-out-mcu false with enable-mcu true stores true.
                        if (isMcu1 || isMcu2) {
                            PreferenceUtil.commitBoolean("isMcu", true);
                        } else {
                            PreferenceUtil.commitBoolean("isMcu", false);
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
        MyApp.get().getRequest().add(request);
    }

    //dpi
    private void getDpiQuery() {
        // Reads the output-format list and handles three keys: the DTMF keyboard flag, the HDMI
        // output 1 options and the register-info hiding flag. Other keys are ignored.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_OUTPUTFORMAT, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, "GET_DPI..." + response.toString());
                        String resultValue = XTHttpJSON.getJSONString(response.toString());
                        if (resultValue.equals("0")) {
                            try {
                                JSONArray jsonArray = response.getJSONArray("v");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    if (jsonObject.getString("k").equals("display-dtmf-keyboard")) {
                                        PreferenceUtil.commitBoolean("IS_ENABLE_DTMF", jsonObject.getBoolean("v"));
                                        android.util.Log.e(TAG, "onResponse:133 " + jsonObject.getBoolean("v"));
                                    } else if (jsonObject.getString("k").equals("hdmi-out1")) {
                                        // The shared mDpiList is cleared and refilled with each
                                        // option's "o" in reply order, and the current value "v"
                                        // goes to mapStr under "dpiStr". For example, options 720p
                                        // and 1080p with v 1080p give the list [720p, 1080p] and
                                        // dpiStr 1080p.
                                        JSONArray hdmi_out1 = jsonObject.getJSONArray("c");
                                        UtilsList.mDpiList.clear();
                                        for (int j = 0; j < hdmi_out1.length(); j++) {
                                            JSONObject jsonObject1 = hdmi_out1.getJSONObject(j);
                                            UtilsList.mDpiList.add(jsonObject1.getString("o"));
                                        }
                                        UtilsList.mapStr.put("dpiStr", jsonObject.getString("v"));
                                    } else if (jsonObject.getString("k").equals("hide-gui-register-info")) {
                                        PreferenceUtil.commitBoolean(Constant.HIDE_GUI_REGISTER_INFO, jsonObject.getBoolean("v"));
                                    }
                                }
                            } catch (JSONException e) {
                                Log.d(TAG, e.toString());
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, "GET_RATE..." + error.toString());
            }
        });
        MyApp.get().getRequest().add(request);
    }


    //1.多级码率
    private void getChooseRate() {
        // Queued only when isDrpeng or isUseRate is set, after the OEM reply. It refills mSpList
        // with the "v" of every entry; a JSON error midway leaves the entries added before it.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_RATE, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, "GET_RATE..." + response.toString());
                        String resultValue = XTHttpJSON.getJSONString(response.toString());
                        if (resultValue.equals("0")) {
                            try {
                                JSONArray jsonArray = response.getJSONArray("v");
                                if(UtilsList.mSpList!=null){
                                    UtilsList.mSpList.clear();    //避免重复添加
                                    android.util.Log.e(TAG, "onResponse: Clear List Data");
                                }
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    UtilsList.mSpList.add(jsonObject.getString("v"));
                                }
                            } catch (JSONException e) {
                                Log.d(TAG, e.toString());
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, "GET_RATE..." + error.toString());
            }
        });
        MyApp.get().getRequest().add(request);
    }

    private void getJson(final String language) {
        // Fetches one language's strings.json from the local server and stores the text in
        // preferences under the language key, which uses "/" (for example "zh/CN").
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, "http://127.0.0.1:88/resources/" + language + "/strings.json", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    obj = new JSONObject(response.toString());
                    PreferenceUtil.commitString(language, obj.toString());
                    Log.i(TAG, "getJson: success! --> " + language);
                    // Each reply, success or failure, cancels any pending languageRunnable and
                    // posts it again 2000 ms later. When replies come less than 2 s apart it
                    // therefore runs once, after the last one: replies at 0.1, 0.4 and 0.9 s give
                    // one run at 2.9 s. A parse error here skips the re-post for that reply.
                    handler.removeCallbacks(languageRunnable);
                    handler.postDelayed(languageRunnable, 2000);
                } catch (JSONException e) {
                    Log.e(TAG, e.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "getJson: fail! --> " + language + " ..." + error.toString());
                handler.removeCallbacks(languageRunnable);
                handler.postDelayed(languageRunnable, 2000);
            }
        });
        MyApp.get().getRequest().add(request);
    }

    //获取语言类型和语言文件
    private void getLanguageType(Boolean isEnable) {
        // Constant.LanguageList acts as a once-per-process guard. If it already holds entries
        // nothing is queued, so languageRunnable and the screen choice are not reached through
        // this path.
        if (isEnable) {
            if (Constant.LanguageList.size() > 0) {
                Log.e(TAG, "repeated loading...");
                return;
            }
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_TYPE, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i(TAG, "getLanguageType: " + response.toString());
                    String resultValue = XTHttpJSON.getJSONString(response.toString());
                    if (resultValue.equals("0")) {
                        try {
                            JSONArray jsonArray = response.getJSONArray("v");
                            // Only the first element of "v" is read. Its "v" becomes
                            // CURRENT_LANGUAGE unchanged, in the underscore form updateLanguage
                            // compares against, and its "c" options list the languages to
                            // download.
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            Constant.CURRENT_LANGUAGE = jsonObject.getString("v");
                            JSONArray jsonArray1 = jsonObject.getJSONArray("c");
                            // If "c" is empty, or the result is not "0", no file request is made
                            // and languageRunnable is never posted.
                            for (int i = 0; i < jsonArray1.length(); i++) {
                                JSONObject jsonObject1 = jsonArray1.getJSONObject(i);
                                // "_" becomes "/" for the list and the file path, so "zh_CN" is
                                // fetched and stored as "zh/CN".
                                String language = jsonObject1.getString("o").replace("_", "/");
                                Constant.LanguageList.add(language);
                                getJson(language);
                            }
                        } catch (JSONException e) {
                            Log.e(TAG, e.toString());
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e(TAG, "getLanguageType: " + error.getMessage());
                    // On failure the locale step is skipped and the first-run check runs directly,
                    // so a screen is still opened.
                    getFriRun();
                }
            });
            MyApp.get().getRequest().add(request);
        }
    }

    private void getEnableMenu() {
        Log.d(TAG, "getEnableMenu() called");
        // Passes the enable-record-menu boolean from the object "v" to MixUtils. A reply without
        // "v" changes nothing, and a "v" lacking that key throws and is only logged; request
        // errors are ignored.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_ENABLE_MENU, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.has("v")) {
                        JSONObject v = response.getJSONObject("v");
                        boolean enableRecordMenu = v.getBoolean("enable-record-menu");
                        MixUtils.getInstance().setEnableRecordMenu(enableRecordMenu);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.d(TAG, response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        MyApp.get().getRequest().add(request);
    }

    private void initNetWorkInfo() {
        //取得以太网设备配置
        EthernetManager ethernetManager = (EthernetManager) context.getSystemService("ethernet");
        mEthInfo = ethernetManager.getSavedConfig();
        String connectMode = mEthInfo.getConnectMode();
        // Compared exactly with "dhcp"; any other mode string counts as static.
        dhcp = connectMode.equals("dhcp");
        getIpAddress();
    }

    //状态查询
    private void getIpAddress() {
        // When the live status reports DHCP, sends one network event holding both the saved static
        // addresses and the live lease values. Otherwise the full network config is fetched
        // instead; request errors are ignored.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_NETWORK_STATUS, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "Address: " + response.toString() + "..");
                String resultValue = XTHttpJSON.getJSONString(response.toString());
                if (resultValue.equals("0")) {
                    try {
                        JSONObject jsonObject = response.getJSONObject("v");
                        if (jsonObject.getBoolean("dhcp")) {
                            boolean manual = jsonObject.getBoolean("dhcp-manual-dns");
                            if (manual) {
                                // With manual DNS, the stored "dhcp_dns1" preference (empty if
                                // unset) replaces the DNS from the reply.
                                dhcpdns = PreferenceUtil.getString("dhcp_dns1", "");
                            } else {
                                dhcpdns = jsonObject.getString("dns");
                            }
                            dhcpgateway = jsonObject.getString("gateway");
                            dhcpNetmask = jsonObject.getString("netmask");
                            dhcpip = jsonObject.getString("ip");
                            // The dhcp argument is the field set from the saved config, not the
                            // reply's "dhcp", which is true on this branch.
                            MixUtils.sendEvent(mEthInfo.getIpAddress(), mEthInfo.getDnsAddr(), mEthInfo.getNetMask(), mEthInfo.getRouteAddr(),
                                    dhcpip, dhcpdns, dhcpNetmask, dhcpgateway, dhcp, manual, "DataJson——getIpAddress");
                        } else {
                            getNetWorkInfo();
                        }
                        Log.d("Address: 1", mEthInfo.getNetMask() + "\n" + mEthInfo.getDnsAddr() + "\n" + mEthInfo.getIpAddress() + "\n"
                                + mEthInfo.getRouteAddr() + "\n" + dhcpgateway + "\n" + dhcpdns + "\n" + dhcpNetmask + "\n" + dhcpip);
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
        MyApp.get().getRequest().add(request);
    }

    //网络、手动、DHCP
    private void getNetWorkInfo() {
        // Fetches the network config, which carries both the static set (ip, dns, mask, gw) and
        // the dhcp- prefixed set, and sends them in one event. Here dhcp comes from the reply and
        // shadows the field; errors are ignored.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_NETWORK, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "getNetWorkInfo: " + response.toString() + "..");
                String resultValue = XTHttpJSON.getJSONString(response.toString());
                if (resultValue.equals("0")) {
                    try {
                        JSONObject jsonObject = response.getJSONObject("v");
                        boolean dhcp = jsonObject.getBoolean("dhcp");
                        boolean manual = jsonObject.getBoolean("dhcp-manual-dns");
                        MixUtils.sendEvent(jsonObject.getString("ip"), jsonObject.getString("dns"), jsonObject.getString("mask"),
                                jsonObject.getString("gw"), jsonObject.getString("dhcp-ip"), jsonObject.getString("dhcp-dns"),
                                jsonObject.getString("dhcp-mask"), jsonObject.getString("dhcp-gw"), dhcp, manual, "DataJson--- getConfig");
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
        MyApp.get().getRequest().add(request);
    }

    //OEM
    private void getOEMQuery(final boolean isEnable) {
        // Reads the OEM feature list and starts the account flow. Some flags go to fields that
        // later steps read, others straight to preferences read elsewhere, and a key absent from
        // the reply leaves its field unchanged. A non-"0" result or request error stops here, so
        // no mode query, provisioning or rate query follows.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_ZJY_OEM, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "OEM查询：" + response.toString());
                String resultValue = XTHttpJSON.getJSONString(response.toString());
                if (resultValue.equals("0")) {
                    try {
                        JSONArray jsonArray = response.getJSONArray("v");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            switch (jsonObject.getString("k")) {
                                case "enable-zijingcloud":
                                    isUseZJY = jsonObject.getBoolean("v");
                                    break;
                                case "enable-drpeng":
                                    isDrpeng = jsonObject.getBoolean("v");
                                    PreferenceUtil.commitBoolean("isUsePBS", jsonObject.getBoolean("v"));
                                    break;
                                case "enable-new-gui":
                                    // getQuertCallList reads this as IS_SHOW_OLD_VIEW. With an
                                    // empty call list, true leads to MenuActivity or
                                    // RXeagleActivity and false to OldMenuActivity.
                                    PreferenceUtil.commitBoolean(Constant.IS_SHOW_OLD_VIEW, jsonObject.getBoolean("v"));
                                    break;
                                case "oem-call-rates":
                                    PreferenceUtil.commitBoolean("isUseRate", jsonObject.getBoolean("v"));
                                    isUseRate = jsonObject.getBoolean("v");
                                    break;
                                case "enable-sip-protocol":
                                    PreferenceUtil.commitBoolean("IS_SIP", jsonObject.getBoolean("v"));
                                    break;
                                case "enable-263":
                                    PreferenceUtil.commitBoolean("isUse263", jsonObject.getBoolean("v"));
                                    break;
                                case "enable-h323-protocol":
                                    PreferenceUtil.commitBoolean("ISH323", jsonObject.getBoolean("v"));
                                    break;
                                case "enable-rxeagle":
                                    isRXeagle = jsonObject.getBoolean("v");
                                    // IS_RXEAGLE later decides whether the menu fallbacks open
                                    // RXeagleActivity instead of MenuActivity.
                                    PreferenceUtil.commitBoolean(Constant.IS_RXEAGLE, isRXeagle);
                                    break;
                                case "enable-meetime":
                                    isUseYZ = jsonObject.getBoolean("v");
                                    break;
                                case "enable-insease":
                                    PreferenceUtil.commitBoolean("isYSJ", jsonObject.getBoolean("v"));
                                    break;
                            }
                        }
                        // The count is set before either request is queued, because each reply or
                        // failure counts it down in modeCame. A JSON error in the loop above skips
                        // this line and everything after it.
                        modesToCome = 2;
                        getGkMode();
                        getSipMode();
                        if (isDrpeng || isUseRate) {
                            getChooseRate();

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
        MyApp.get().getRequest().add(request);
    }

    private void getYZ_Request() {
        // POSTs with no body to the YZ account endpoint and reads the reply through
        // JsonXmlRequest. Only a "0" result continues; errors are only logged.
        JsonXmlRequest request = new JsonXmlRequest(Request.Method.POST, XtHttpUtil.GET_YZ_ACCOUNT, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String string = XTHttpJSON.getJSONString(response.toString());
                if (string.equals("0")) {
                    Log.i(TAG, "getYZ_Request：" + " response received");
                    try {
                        JSONObject jsonObject = response.getJSONObject("v");  // 获取账号密码
                        // If either credential is empty, the flow falls back to the identity
                        // lookup through getSystemInfoQuery; with isUseZJY false, initInfo then
                        // ends in getRegisterQueryYZ. A missing key throws, and nothing follows.
                        if (jsonObject.getString("username").equals("") || jsonObject.getString("password").equals("")) {
                            getSystemInfoQuery();
                        } else {
                            // Stored credentials are checked with the server only while SIP is in
                            // a cloud mode with auto-config on.
                            if (isZjSip && isAutoConfigSip)
                                QueryYZConfig(jsonObject.getString("username"), jsonObject.getString("password"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "getYZ_Request：" + " onErrorResponse --> " + error.toString());
            }
        });
        MyApp.get().getRequest().add(request);
    }

    private void QueryYZConfig(final String username, final String pwd) {
        // The key is Md5.encryptToSHA of "username|password"; for example user u1 with password p1
        // hashes the text "u1|p1". It is sent with the shared Authorization credential header.
        String user_password = username + "|" + pwd;
        String encryptToSHA = Md5.encryptToSHA(user_password);  //加密
        String url = Constant.VOIP_CONFIG_URL + "/sipconfig" + "?key=" + encryptToSHA;
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {   //数据处理
                Log.i(TAG, "QueryYZConfig: onResponse --> " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only a reply with both outbound_proxy and auth_realm counts as a match. The
                    // credentials then go to the YZ account endpoint and into the SIP account, and
                    // the mode switches are saved.
                    if (jsonObject.has("outbound_proxy") && jsonObject.has("auth_realm")) {
                        AlterYZ(username, pwd);
                        YZ(username, pwd);
                        // GK auto-config is saved only when isUseZJY is also on; SIP is always
                        // saved here, with whatever isEmptySip holds at this moment, since this
                        // path does not set it.
                        if (isUseZJY)
                            saveRequest("gk-mode", XtHttpUtil.SET_ZJY_GK);
                        saveRequest("sip-mode", XtHttpUtil.SET_ZJY_SIP);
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
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", XtHttpUtil.credential);
                return headers;
            }
        };
        MyApp.get().getRequest().add(request);
    }

    /**
     * 获取系统信息：序列号、Mac地址、版本号
     */
    private void getSystemInfoQuery() {
        // Fetches serial, MAC and version; initInfo parses them and chooses which provisioning
        // lookup follows.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.VERSIONS_INFO, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i(TAG, "getSystemInfoQuery: onResponse --> " + response.toString());
                initInfo(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "getSystemInfoQuery: onErrorResponse --> " + error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * Reads sn, mac and sys-version into fields; keys not present keep their earlier values. Only
     * a "0" result goes on.
     */
    private void initInfo(JSONObject response) {
        String resultValue = XTHttpJSON.getJSONString(response.toString());
        if (resultValue.equals("0")) {
            try {
                JSONArray jsonArray = response.getJSONArray("v");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.getString("k").equals("sn")) {
                        serial = jsonObject.getString("v");
                    } else if (jsonObject.getString("k").equals("mac")) {
                        mac = jsonObject.getString("v");
                    } else if (jsonObject.getString("k").equals("sys-version")) {
                        version = jsonObject.getString("v");
                    }
                }
                // With isUseZJY, the status query runs when either protocol is in a cloud mode and
                // either has auto-config on. For example, isZjH323 with only isAutoConfigSip still
                // queries, and ParseXml_ then checks each protocol on its own.
                if (isUseZJY) {
                    android.util.Log.e(TAG, "initInfo: " + isAutoConfigH323 + "\n" + isAutoConfigSip);
                    if ((isZjH323 || isZjSip) && (isAutoConfigH323 || isAutoConfigSip)) {
                        android.util.Log.d(TAG, "System Info: " + isZjSip + isZjH323);
                        getRegisterQuery(serial, mac, version);
                    }
                } else if (isUseYZ && isZjSip && isAutoConfigSip) {
                    getRegisterQueryYZ(mac, serial);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void getRegisterQueryYZ(String mac, String serial) {
        // The MAC is passed through MixUtils.changeChars, then the key is Md5.encryptToSHA of
        // "serial|mac" and the request carries the shared Authorization header.
        String mac1 = MixUtils.changeChars(mac);
        String encryptToSHA = Md5.encryptToSHA(serial + "|" + mac1);
        String url = Constant.VOIP_CONFIG_URL + "/sip" + "?key=" + encryptToSHA;
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // An exact "{}" reply means no account for this device, so SIP auto-config is
                    // saved as off. The key check below is independent; "{}" has neither key, and
                    // a non-JSON reply throws after this test and is only logged.
                    if (response.equals("{}")) {
                        isEmptySip = false;
                        saveRequest("sip-mode", XtHttpUtil.SET_ZJY_SIP);
                    }
                    JSONObject jsonObject = new JSONObject(response);
                    Log.d(TAG, "查询是否注册:" + jsonObject.has("auth_user"));
                    // Both keys present marks isEmptySip true before handing on, so the later
                    // saveRequest in registerYzSip turns SIP auto-config on.
                    if (jsonObject.has("auth_user") && jsonObject.has("auth_password")) {
                        isEmptySip = true;
                        ParseYzInfo(jsonObject);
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
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", XtHttpUtil.credential);
                return headers;
            }
        };
        MyApp.get().getRequest().add(request);
    }

    private void ParseYzInfo(JSONObject jsonObject) {
        try {
            String username = jsonObject.getString("auth_user");
            String pwd = jsonObject.getString("auth_password");
            // Continues only with both credentials non-empty and SIP still in a cloud mode with
            // auto-config. Since this path runs only with isUseZJY false, getSipManual_Info goes
            // on to registerYzSip with this object.
            if (!username.equals("") && !pwd.equals("") && isZjSip && isAutoConfigSip)
                getSipManual_Info(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送注册状态查询
     */
    private void getRegisterQuery(String serial, String mac, String version) {
        // Builds the provisioning status request as XML text from the device identity. The
        // configuration requests go to the same provisioning path, distinguished by the action
        // attribute.
        String str = "<provisioning action=\"status\">" +//状态查询
                "<protocolVersion>1.0</protocolVersion>" +
                "<softversion>" + version + "</softversion>" +
                "<mac>" + mac + "</mac>" +
                "<serial>" + serial + "</serial>" +
                "</provisioning>";
        JsonStringRequest request = new JsonStringRequest(Request.Method.POST, "http://127.0.0.1:88/api/provisioning", str, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "ZJY-Query");
                ParseXml_(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(request);
    }

    //Xml解析
    private void ParseXml_(Object responses) {
        // Converts the XML reply with org.json's XML.toJSONObject and reads its response element.
        // A reply without that element, or without result, throws and is only logged.
        JSONObject jsonObject = null;
        try {
            jsonObject = XML.toJSONObject(responses.toString());
            Log.d(TAG, "initParseXml");
            JSONObject response = jsonObject.getJSONObject("response");
            if (response.getString("result").equals("ok")) {
                // On "ok" both switch values become true. They are not posted here; the
                // per-protocol account steps post them after saving each account.
                isEmptyH323 = true;
                isEmptySip = true;
                if (response.has("username") && response.has("password")) {
                    // Stored in fields because the H323 and SIP configuration steps read username
                    // and pwd from here, not from parameters.
                    username = response.getString("username");
                    pwd = response.getString("password");
                    android.util.Log.d(TAG, "initParseXml: " + username);
                    if (!(username.equals("")) && !(pwd.equals(""))) {
                        android.util.Log.d(TAG, "ParseXml_: " + isZjH323 + "=====" + isZjSip + "====" + isAutoConfigH323 + "========" + isAutoConfigSip);
                        // The two checks are independent, so both account lists may be fetched,
                        // and each branch later saves its own account and mode switch.
                        if (isZjH323 && isAutoConfigH323) {
                            getH323Manual_Info(null);
                        }
                        if (isZjSip && isAutoConfigSip) {
                            getSipManual_Info(null);
                        }
                        Log.d(TAG, "run: getZJYSaveRequest" + username + "isZjSip---" + isZjSip + "isZjH323=" + isZjH323 + "isAutoConfigSip=" + isAutoConfigSip + "isAutoConfigH323=" + isAutoConfigH323);
                    }
                }
                // The upgrade element is handled apart from the credentials: "no" does nothing,
                // "yes" selects USB upgrade, and any other text is passed on as the HTTP upgrade
                // address.
                if (response.has("upgrade")) {
                    android.util.Log.d(TAG, "upgrade: " + response.getString("upgrade"));
                    if (!(response.getString("upgrade").equals("no"))) {
                        if (response.getString("upgrade").equals("yes")) {
                            setUpgrade1();
                        } else {
                            setUpgrade2(response.getString("upgrade"));
                        }
                    }
                }
            }

            // A result of "error" sets both switch values false and posts them to the SIP and GK
            // mode endpoints, turning auto-config off. Results other than "ok" and "error" change
            // nothing.
            if (response.getString("result").equals("error")) {
                isEmptyH323 = false;
                isEmptySip = false;
                saveRequest("sip-mode", XtHttpUtil.SET_ZJY_SIP);
                saveRequest("gk-mode", XtHttpUtil.SET_ZJY_GK);
            }
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置USB升级模式
     */
    private void setUpgrade1() {
        // Sends a single object with mode=usb, not an array as setUpgrade2 does; the reply is only
        // logged.
        JSONObject jsonObject = XTHttpJSON.send_ss("mode", "usb");
        android.util.Log.d(TAG, "setUpgrade1: " + jsonObject);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.SET_UPGRADE, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "setUpgrade1" + response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(request);
    }

    private void setUpgrade2(String upgrade) {
        // Posts an array of two settings, the address first and mode=http second. An upgrade value
        // X gives [http-url=X, mode=http].
        List<JSONObject> list = new ArrayList<>();
        JSONObject urlParam = XTHttpJSON.send_ss("http-url", upgrade);
        JSONObject modeParam = XTHttpJSON.send_ss("mode", "http");
        list.add(urlParam);
        list.add(modeParam);
        JSONArray array = new JSONArray(list);
        android.util.Log.d(TAG, "setUpgrade2: " + array);
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.POST, XtHttpUtil.SET_UPGRADE, array, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "setUpgrade2" + response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(request);
    }

    private void setUpgrade(String upgrade) {
        // Sends only the http-url setting, as a single object, without the mode entry that
        // setUpgrade2 adds.
        JSONObject jsonObject = XTHttpJSON.send_ss("http-url", upgrade);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.SET_UPGRADE, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(request);
    }

    private void SaveRequest(String key, String value) {
        // Posts one key/value setting, wrapped in a one-element array, to the show-name endpoint;
        // here it carries "full-name". It differs from saveRequest only by the capital S, and
        // saveRequest posts the auto-config switches instead.
        List<JSONObject> list = new ArrayList<>();
        JSONObject jsonObject = XTHttpJSON.send_ss(key, value);
        list.add(jsonObject);
        JSONArray array = new JSONArray(list);
        android.util.Log.d(TAG, "SaveRequest: " + array);
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.POST, XtHttpUtil.SET_SHOWNAME, array, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                Log.d(TAG, response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(request);
    }

    private void getH323Manual_Info(final JSONObject yzInfo) {
        // Lists the existing H323 accounts. With isUseZJY it then requests the configuration with
        // the credentials from ParseXml_. isH323ExitAcc and h323Oid are set first, because
        // initZjyDataH323 and AlterManualH323 read them later.
        String type = "h323";
        JSONObject json = XTHttpJSON.send_h323(type);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.GET_H323ACCOUNT, json,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());
                        String resultValue = XTHttpJSON.getJSONString(response.toString());
                        if (resultValue.equals("0")) {
                            try {
                                JSONArray jsonArray = response.getJSONArray("v");
                                // A non-empty list means the later save edits the first account.
                                // An empty list clears the flag but leaves h323Oid as it was; the
                                // add payload does not use it.
                                isH323ExitAcc = jsonArray.length() != 0;
                                String oid = "";
                                if (jsonArray.length() > 0) {
                                    // Runs once, so only the first account's oid is kept.
                                    for (int i = 0; i < 1; i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        oid = jsonObject.getString("oid");
                                        h323Oid = oid;
                                    }
                                }
                                if (isUseZJY) {
                                    getZJY_H323Request(username, pwd);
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
        MyApp.get().getRequest().add(request);
    }

    private void registerYzSip(JSONObject yzInfo) {
        try {
            // Every key read here must be present: getString throws on a missing one, and the
            // catch then skips the whole save.
            String acc_type = yzInfo.getString("acc_type");
            String auth_password = yzInfo.getString("auth_password");
            String auth_realm = yzInfo.getString("auth_realm");
            String enabled = yzInfo.getString("enabled");
            String auth_user = yzInfo.getString("auth_user");
            String name = yzInfo.getString("name");
            String outbound_proxy = yzInfo.getString("outbound_proxy");
            boolean isEnable;
            // The enable flag mirrors the last enable-sip reply; this local shadows the field of
            // the same name.
            if (isEnableSip) {//判断是否启用了Sip
                isEnable = true;
            } else {
                isEnable = false;
            }
            android.util.Log.d(TAG, "SIP isEnabled: " + isEnable);
            JSONObject json;
            // The account uses auth_realm, outbound_proxy in both the server and proxy positions,
            // auth_user as user and auth name, TLS and timeout 120. With an existing account it is
            // edited through sipOid, otherwise a new one is added.
            if (isSipExitAcc) {
                json = XTHttpJSON.send_sipaccount(isEnable, auth_realm, outbound_proxy, "sip", "tls",
                        sipOid, "sip", auth_user, outbound_proxy, auth_user, auth_password, 120);
                AlterManualSip(json);
            } else {
                json = XTHttpJSON.send_sipacc(isEnable, auth_realm, outbound_proxy, "sip", "tls",
                        "sip", auth_user, outbound_proxy, auth_user, auth_password, 120);
                AlterManualSip(json);
            }
            // isEmptySip was set true by getRegisterQueryYZ on this path, so SIP auto-config is
            // saved on. The credentials are then posted to the SIP credential endpoint.
            saveRequest("sip-mode", XtHttpUtil.SET_ZJY_SIP);      //sip自动  保存结果
            AlterZJY(auth_user, auth_password, XtHttpUtil.SETS_ZJY_SIP); //配置账号密码
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getZJY_H323Request(String username, String pwd) {  //获取配置信息
        // The password goes out as Md5.caseByMd5(pwd) inside an element marked MD5, together with
        // fixed device info. The XML reply is handled by initZjyDataH323.
        String str = "<provisioning action=\"configuration\">" +//配置查询
                "<protocolVersion>1.0</protocolVersion>" +
                "<authentication>" +
                "<user>" + username + "</user>" +
                "<password type=\"MD5\">" + Md5.caseByMd5(pwd) + "</password>" +
                "</authentication>" +
                "<deviceInfo>" +
                "<softwareVersion>2.222.21</softwareVersion>" +
                "<productName>C9</productName>" +
                "</deviceInfo>" +
                "</provisioning>";
        android.util.Log.d(TAG, "getZJYSaveRequest: " + username);
        JsonStringRequest request = new JsonStringRequest(Request.Method.POST, "http://127.0.0.1:88/api/provisioning", str, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, response);
                initZjyDataH323(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(request);
    }

    private void initZjyDataH323(String obj) {
        try {
            JSONObject jsonObject = XML.toJSONObject(obj);
            JSONObject response = jsonObject.getJSONObject("response");
            // An "error" result only logs a localized message, and nothing is saved.
            if (response.getString("result").equals("error")) {
                Log.d(TAG, MyApp.getString("Bad username/password"));
            } else {
                // Both the sip and h323 elements must exist: getJSONObject and getString throw on
                // a missing one, and the catch then skips every save below.
                JSONObject configuration = response.getJSONObject("configuration");
                JSONObject sip = configuration.getJSONObject("sip");
                String proxyAddress = sip.getString("proxyAddress");
                String defaultTransport = sip.getString("defaultTransport");
                String displayName = sip.getString("displayName");
                String loginName = sip.getString("loginName");
                String realm = sip.getString("realm");
                String uri = sip.getString("uri");
                JSONObject h323 = configuration.getJSONObject("h323");
                String DisplayName = h323.getString("displayName");
                // A non-empty displayName from the h323 element is posted as full-name.
                if (!DisplayName.equals("")) {
                    SaveRequest("full-name", DisplayName);
                }
                String extension = h323.getString("extension");
                String gk = h323.getString("gk");
                String id = h323.getString("id");
                String loginName1 = h323.getString("loginName");
                // This list query only logs its reply. isH323ExitAcc was already set by
                // getH323Manual_Info and is not refreshed here.
                getManual_Look("h323");
                Log.d(TAG, "ish323ExitAcc..." + isH323ExitAcc);
                boolean isEnable;
                if (isEnableH323) {//判断是否启用了H323
                    isEnable = true;
                } else {
                    isEnable = false;
                }
                android.util.Log.d(TAG, "H323 isEnabled: " + isEnable);
                JSONObject json;
                // Built from gk and extension, with the ParseXml_ username twice and pwd, timeout
                // 120. The account is edited through h323Oid when one exists, otherwise added.
                if (isH323ExitAcc) {
                    json = XTHttpJSON.send_h323account(isEnable, gk, "h323", extension, h323Oid, "gk",
                            this.username, pwd, 120, this.username);
                    AlterManualH323(json);
                } else {
                    json = XTHttpJSON.send_h323acc(isEnable, gk, "h323", extension, "gk",
                            this.username, pwd, 120, this.username);
                    AlterManualH323(json);
                }
                // isEmptyH323 is true after an "ok" status, so GK auto-config is saved on. The
                // credentials then go to the GK credential endpoint.
                saveRequest("gk-mode", XtHttpUtil.SET_ZJY_GK);      //h323自动
                AlterZJY(username, pwd, XtHttpUtil.SETS_ZJY_GK);  //配置账号密码
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * SIP counterpart of initZjyDataH323 over the same reply layout, with the same rule that both
     * elements must be present.
     */
    private void initZjyData(String obj) {
        try {
            JSONObject jsonObject = XML.toJSONObject(obj);
            JSONObject response = jsonObject.getJSONObject("response");
            if (response.getString("result").equals("error")) {
                Log.d(TAG, MyApp.getString("Bad username/password"));
            } else {
                JSONObject configuration = response.getJSONObject("configuration");
                JSONObject sip = configuration.getJSONObject("sip");
                String proxyAddress = sip.getString("proxyAddress");
                String defaultTransport = sip.getString("defaultTransport");
                String displayName = sip.getString("displayName");
                String loginName = sip.getString("loginName");
                String realm = sip.getString("realm");
                String uri = sip.getString("uri");
                JSONObject h323 = configuration.getJSONObject("h323");
                String DisplayName = h323.getString("displayName");
                // This handler also posts the h323 displayName, so when both protocols are
                // provisioned the name is posted twice.
                if (!DisplayName.equals("")) {
                    SaveRequest("full-name", DisplayName);
                }
                String extension = h323.getString("extension");
                String gk = h323.getString("gk");
                String id = h323.getString("id");
                String loginName1 = h323.getString("loginName");
                getManual_Look("sip");
                Log.d(TAG, "isSipExitAcc..." + isSipExitAcc);
                boolean isEnable;
                if (isEnableSip) {//判断是否启用了Sip
                    isEnable = true;
                } else {
                    isEnable = false;
                }
                android.util.Log.d(TAG, "SIP isEnabled: " + isEnable);
                JSONObject json;
                // realm, proxyAddress (in both server and proxy positions) and defaultTransport
                // come from the reply's sip element. The username doubles as user and auth name,
                // and edit or add follows isSipExitAcc.
                if (isSipExitAcc) {
                    json = XTHttpJSON.send_sipaccount(isEnable, realm, proxyAddress, "sip",
                            defaultTransport, sipOid, "sip", this.username, proxyAddress, this.username, pwd, 120);
                    AlterManualSip(json);
                } else {
                    json = XTHttpJSON.send_sipacc(isEnable, realm, proxyAddress, "sip",
                            defaultTransport, "sip", this.username, proxyAddress, this.username, pwd, 120);
                    AlterManualSip(json);
                }
                saveRequest("sip-mode", XtHttpUtil.SET_ZJY_SIP);    //sip自动
                AlterZJY(username, pwd, XtHttpUtil.SETS_ZJY_SIP);   //配置账号密码
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //sip
    private void getSipManual_Info(final JSONObject yzInfo) {
        // Lists the existing SIP accounts, then branches on the flow, with isUseZJY taking
        // precedence.
        String type = "sip";
        JSONObject json = XTHttpJSON.send_sip(type);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.GET_SIPACCOUNT, json, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "手动配置：" + response.toString());
                String resultValue = XTHttpJSON.getJSONString(response.toString());
                if (resultValue.equals("0")) {
                    try {
                        JSONArray jsonArray = response.getJSONArray("v");
                        // Same pattern as the H323 list: only index 0's oid is kept, and an empty
                        // list leaves sipOid as it was.
                        isSipExitAcc = jsonArray.length() != 0;
                        String oid = "";
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < 1; i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                oid = jsonObject.getString("oid");
                                sipOid = oid;
                            }
                        }
                        // With isUseZJY, the configuration is requested with the ParseXml_
                        // credentials and yzInfo is not read. On the ParseXml_ path, which passes
                        // null, the status query was sent only under isUseZJY, so this branch is
                        // the one taken.
                        if (isUseZJY) {
                            getZJY_SIPRequest(username, pwd);
                        } else if (isUseYZ) {
                            registerYzSip(yzInfo);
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
        MyApp.get().getRequest().add(request);
    }

    private void getZJY_SIPRequest(String username, String pwd) {
        // Same request as getZJY_H323Request; only the reply handler differs.
        String str = "<provisioning action=\"configuration\">" +//配置查询
                "<protocolVersion>1.0</protocolVersion>" +
                "<authentication>" +
                "<user>" + username + "</user>" +
                "<password type=\"MD5\">" + Md5.caseByMd5(pwd) + "</password>" +
                "</authentication>" +
                "<deviceInfo>" +
                "<softwareVersion>2.222.21</softwareVersion>" +
                "<productName>C9</productName>" +
                "</deviceInfo>" +
                "</provisioning>";
        android.util.Log.d(TAG, "getZJYSaveRequest: " + username);
        JsonStringRequest request = new JsonStringRequest(Request.Method.POST, "http://127.0.0.1:88/api/provisioning", str, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, response);
                initZjyData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(request);
    }

    //h323修改、添加
    private void AlterManualH323(JSONObject json) {
        // Edit when isH323ExitAcc is true, add otherwise, so the flag must match the payload: the
        // edit payload carries an oid, the add payload none. The payload is re-parsed from its
        // text before sending.
        Log.d(TAG, json.toString() + ">>");
        if (isH323ExitAcc) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json.toString());
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.SET_H323ACCOUNT_EDIT, jsonObject, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String resultValue = XTHttpJSON.getJSONString(response.toString());
                        if (resultValue.equals("0")) {
                            Log.d(TAG, "SET_H323ACCOUNT_EDIT..." + response.toString());
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d(TAG, error.toString() + "...");

                    }
                });
                MyApp.get().getRequest().add(request);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json.toString());
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.SET_H323ACCOUNT_ADD, jsonObject, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, "SET_H323ACCOUNT_ADD..." + response.toString());
                        // Only the add reply tells "4" apart, logging it as a save failure; other
                        // codes are silent.
                        String resultValue = XTHttpJSON.getJSONString(response.toString());
                        if (resultValue.equals("0")) {
                            Log.d(TAG, response.toString());
                        } else if (resultValue.equals("4")) {
                            Log.d(TAG, MyApp.getString("Save Fail") + "!");
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d(TAG, error.toString() + "...");
                    }
                });
                MyApp.get().getRequest().add(request);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //sip修改、添加
    private void AlterManualSip(JSONObject json) {
        // Same edit-or-add choice, driven by isSipExitAcc. The oid comes inside the payload built
        // by the caller: sipOid from getSipManual_Info, or the listed account's own oid in YZ.
        Log.d(TAG, "AlterManualSip:" + json.toString());
        if (isSipExitAcc) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json.toString());
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.SET_SIPACCOUNT_EEDIT, jsonObject, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String resultValue = XTHttpJSON.getJSONString(response.toString());
                        if (resultValue.equals("0")) {
                            Log.d(TAG, "SET_SIPACCOUNT_EEDIT..." + response.toString());
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d(TAG, error.toString() + "...");

                    }
                });
                MyApp.get().getRequest().add(request);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json.toString());
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.SET_SIPACCOUNT_ADD, jsonObject, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, "SET_SIPACCOUNT_ADD..." + response.toString());
                        String resultValue = XTHttpJSON.getJSONString(response.toString());
                        if (resultValue.equals("0")) {
                            Log.d(TAG, response.toString());
                        } else if (resultValue.equals("4")) {
                            Log.d(TAG, MyApp.getString("Save Fail") + "!");
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d(TAG, error.toString() + "...");
                    }
                });
                MyApp.get().getRequest().add(request);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void getManual_Look(String type) {
        // Posts an account-list query of the given type to the SIP account endpoint. It only logs
        // the reply and changes no field.
        JSONObject json = XTHttpJSON.send_sip(type);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json.toString());
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.GET_SIPACCOUNT, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.d(TAG, "getManual_Look..." + response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d(TAG, error.toString() + "...");
                }
            });
            MyApp.get().getRequest().add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void AlterZJY(String username, String pwd, String url) {
        // Posts username and password, built with send_h323Zjyaccount, to the endpoint the caller
        // passes: SETS_ZJY_GK or SETS_ZJY_SIP. Errors are silently dropped.
        JSONObject jsonObject = XTHttpJSON.send_h323Zjyaccount(username, pwd);
        JSONObject object = null;
        try {
            object = new JSONObject(jsonObject.toString());
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, object, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.d(TAG, "SETS_ZJY_GK..." + response.toString());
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
    }


    private void saveRequest(String type, String url) {
        // Posts the auto-config switch for one protocol as a one-element array. "sip-mode" sends
        // sip-auto-config with isEmptySip and "gk-mode" sends gk-auto-config with isEmptyH323. The
        // flag is read at call time, so callers set it first; isEmptySip false gives
        // [sip-auto-config=false]. Any other type sends an empty array.
        List<JSONObject> list = new ArrayList<>();
        if (type.equals("sip-mode")) {
            JSONObject jsonObject = XTHttpJSON.send_auto("sip-auto-config", isEmptySip);
            list.add(jsonObject);
        }
        if (type.equals("gk-mode")) {
            JSONObject jsonObjectH323 = XTHttpJSON.send_auto("gk-auto-config", isEmptyH323);
            list.add(jsonObjectH323);
        }
        JSONArray array = new JSONArray(list);
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.POST, url, array, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, response.toString());
                String resultValue = XTHttpJSON.getJSONString(response.toString());
                if (resultValue.equals("0")) {
                    Log.d(TAG, response.toString());
                } else if (resultValue.equals("4")) {
                    Log.d(TAG, MyApp.getString("Save Failure") + "!");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * 查询是否隐藏GUI Register Info
     */
    private void getHideGUIRequest() {
        // Queries the same output-format endpoint as getDpiQuery and also writes IS_ENABLE_DTMF
        // and HIDE_GUI_REGISTER_INFO from it, so both requests store the same values.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_OUTPUTFORMAT, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String resultValue = XTHttpJSON.getJSONString(response.toString());
                if (resultValue.equals("0")) {
                    try {
                        JSONArray jsonArray = response.getJSONArray("v");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            if (jsonObject.getString("k").equals("display-dtmf-keyboard")) {
                                PreferenceUtil.commitBoolean("IS_ENABLE_DTMF", jsonObject.getBoolean("v"));
                                android.util.Log.e(TAG, "onResponse: 812" + jsonObject.getBoolean("v"));
                            }
                            // Every entry is read for "t". A missing one throws and ends the scan,
                            // skipping later entries. isHideGui is set only for toggle entries
                            // keyed is-hide-gui.
                            if (jsonObject.getString("t").equals("toggle")) {
                                if (jsonObject.getString("k").equals("is-hide-gui")) {
                                    if (jsonObject.getBoolean("v")) {
                                        UtilsList.mapBoo.put("isHideGui", true);
                                    } else {
                                        UtilsList.mapBoo.put("isHideGui", false);
                                    }
                                }
                            }
                            if (jsonObject.getString("k").equals("hide-gui-register-info")) {
                                PreferenceUtil.commitBoolean(Constant.HIDE_GUI_REGISTER_INFO, jsonObject.getBoolean("v"));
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
        MyApp.get().getRequest().add(request);
    }

    private void initReset() {
        // Starts EReportService; languageRunnable calls this just before the first-run check.
        Intent intent = new Intent(context, EReportService.class);
        context.startService(intent);
    }

    //判断是否为首次运行
    private void getFriRun() {
        // A reply goes to initData. On failure a menu opens at once: RXeagleActivity when the
        // stored IS_RXEAGLE flag is true, MenuActivity otherwise.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.FIRST_RUN, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "firstRun查询：" + response.toString());
                initData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
                if (!PreferenceUtil.getBoolean(Constant.IS_RXEAGLE, false)) {
                    context.startActivity(new Intent(context, MenuActivity.class));
                } else {
                    context.startActivity(new Intent(context, RXeagleActivity.class));
                }
            }
        });
        MyApp.get().getRequest().add(request);
    }

    //清除firstRun
    public static void clearFirstRun() {
        // Static, so it can be called without an instance; it goes through MyApp's request queue
        // and only logs the outcome.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.CLEAR_FIRST_RUN, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "firstRun清除：" + response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(request);
    }

    private void initData(JSONObject response) {
        // A non-"0" result opens the menu directly.
        String resultValue = XTHttpJSON.getJSONString(response.toString());
        if (resultValue.equals("0")) {
            try {
                JSONObject ss = response.getJSONObject("v");
                // Clears the isUpgrade and isUsb entries, then reads first-run. Any failure,
                // including a missing first-run key, is caught and logged, and then no screen is
                // opened.
                UtilsList.mapBoo.put("isUpgrade", false);
                UtilsList.mapBoo.put("isUsb", false);
                boolean run = ss.getBoolean("first-run");
                // First run opens the setup guide. Otherwise first_run is recorded false and the
                // call list decides the screen.
                if (run) {
                    UtilsList.mapBoo.put("first_run", true);
                    context.startActivity(new Intent(context, GuideLanguageActivity.class));
                } else {
                    UtilsList.mapBoo.put("first_run", false);
                    getQuertCallList();
                }
            } catch (Exception e) {
                Log.d(TAG, "Exception...." + e.toString());
            }
        } else {
            if (!PreferenceUtil.getBoolean(Constant.IS_RXEAGLE, false)) {
                context.startActivity(new Intent(context, MenuActivity.class));
            } else {
                context.startActivity(new Intent(context, RXeagleActivity.class));
            }
            Log.e(TAG, "response !0");
        }
    }

    //返回呼叫列表
    private void getQuertCallList() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_CALLLIST, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, response.toString());
                String resultValue = XTHttpJSON.getJSONString(response.toString());
                if (resultValue.equals("0")) {
                    try {
                        JSONArray jsonArray = response.getJSONArray("v");
                        // Read with false as the default, for use when there are no calls.
                        Boolean isOldView = PreferenceUtil.getBoolean(Constant.IS_SHOW_OLD_VIEW, false);
                        android.util.Log.e(TAG, "onResponse: array：" + jsonArray + "\nisOldView： " + isOldView);
                        // Any entry opens the call screen. With no calls, IS_SHOW_OLD_VIEW true
                        // opens the menu chosen by IS_RXEAGLE and false opens OldMenuActivity. A
                        // JSON error opens nothing.
                        if (jsonArray.length() > 0) {
                            toActivity();

                            android.util.Log.e(TAG, "startActivity > CallConnectActivity.class");

                        } else if (isOldView) {
                            if (!PreferenceUtil.getBoolean(Constant.IS_RXEAGLE, false)) {
                                context.startActivity(new Intent(context, MenuActivity.class));
                                android.util.Log.e(TAG, "startActivity > MenuActivity.class ");
                            } else {
                                context.startActivity(new Intent(context, RXeagleActivity.class));
                            }

                        } else {
                            context.startActivity(new Intent(context, OldMenuActivity.class));
                            android.util.Log.e(TAG, "startActivity > OldMenuActivity.class ");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A non-"0" result and a request error both fall back to the menu choice.
                    toMenuActivity();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString());
                toMenuActivity();
            }
        });
        MyApp.get().getRequest().add(request);
    }

    private void toMenuActivity() {
        // A missing IS_RXEAGLE flag counts as false, giving MenuActivity.
        if (!PreferenceUtil.getBoolean(Constant.IS_RXEAGLE, false)) {
            context.startActivity(new Intent(context, MenuActivity.class));
        } else {
            context.startActivity(new Intent(context, RXeagleActivity.class));
        }
    }

    private void toActivity() {
        // Opens the call screen; reached when the call list is not empty.
        Intent intent = new Intent(context, CallConnectActivity.class);
        context.startActivity(intent);
    }

    private void AlterYZ(String username, String pwd) {
        // Posts the credentials, built with the same send_h323Zjyaccount helper that AlterZJY
        // uses, to the YZ account endpoint. The reply and errors are only logged.
        JSONObject jsonObject = XTHttpJSON.send_h323Zjyaccount(username, pwd);
        android.util.Log.i(TAG, "AlterYZ: list = " + jsonObject.toString());
        JSONObject object = null;
        try {
            object = new JSONObject(jsonObject.toString());
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.SET_YZ_ACCOUNT, object, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i(TAG, "AlterYZ: response --> " + response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e(TAG, "AlterYZ: onErrorResponse --> " + error.toString());
                }
            });
            MyApp.get().getRequest().add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void YZ(final String user, final String password) {
        // Writes the YZ credentials into the SIP account and always enables it.
        JSONObject json = XTHttpJSON.send_sip("sip");
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.GET_SIPACCOUNT, json, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {  // 获取sip信息
                android.util.Log.i(TAG, "YZ: onResponse --> " + response.toString());
                try {
                    JSONArray array = response.getJSONArray("v");
                    // Set before AlterManualSip, which reads it to choose edit or add; it matches
                    // whichever branch runs below.
                    isSipExitAcc = array.length() != 0;
                    if (array.length() > 0) {
                        // Edits the first existing account. Its realm, host, transport, oid, name,
                        // outbound proxy and timeout are kept, and the user and password are
                        // replaced.
                        JSONObject account = array.getJSONObject(0);
                        JSONObject jsonObject = XTHttpJSON.send_sipaccount(true, account.getString("auth_realm"),
                                account.getString("host"), "sip", account.getString("transport")
                                , account.getString("oid"), account.getString("name"),
                                user, account.getString("outbound_proxy"),
                                user, password, account.getInt("timeout"));
                        AlterManualSip(jsonObject);
                    } else {
                        // With no account, a new one is added with fixed provider hosts, tcp and
                        // timeout 10.
                        JSONObject jsonObject = XTHttpJSON.send_sipacc(true, "voip-provider.example", "voip-provider.example", "sip", "tcp"
                                , "", user, "sip.voip-provider.example", user,
                                password, 10);
                        AlterManualSip(jsonObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "YZ: onErrorResponse --> " + error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(request);
    }

    private void updateLanguage(final String language) {
        // Takes an underscore code such as "zh_CN" and applies it in three steps: default input
        // method, the system configuration locale, then a background UpdateLanguageUtils call.
        IActivityManager am = ActivityManagerNative.getDefault();
        // en_US selects one input method package; every other code, including unknown ones,
        // selects the Android pinyin one.
        if (TextUtils.equals(language, "en_US")) {
            MyApp.setDefaultIme("com.zalmezo.inputmethod.pinyin");
        } else {
            MyApp.setDefaultIme("com.android.inputmethod.pinyin");
        }
        try {
            // getConfiguration and updateConfiguration are binder calls. A RemoteException from
            // either skips the rest, including the background task.
            Configuration config = am.getConfiguration();
            if (TextUtils.equals(language, "zh_CN")) {
                config.locale = Locale.SIMPLIFIED_CHINESE;
            } else if (TextUtils.equals(language, "zh_TW")) {
                config.locale = Locale.TRADITIONAL_CHINESE;
            } else if (TextUtils.equals(language, "en_US")) {
                config.locale = Locale.US;
            } else if (TextUtils.equals(language, "pl_PL")) {
                config.locale = new Locale("pl", "PL");
            } else if (TextUtils.equals(language, "ja_JP")) {
                config.locale = Locale.JAPAN;
            } else if (TextUtils.equals(language, "ru_RU")) {
                config.locale = new Locale("ru", "RU");
            } else if (TextUtils.equals(language, "fr_FR")) {
                config.locale = Locale.FRANCE;
            } else if (TextUtils.equals(language, "es_ES")) {
                config.locale = new Locale("es", "ES");
            } else if (TextUtils.equals(language, "pt_PT")) {
                config.locale = new Locale("pt", "PT");
            } else if (TextUtils.equals(language, "it_IT")) {
                config.locale = Locale.ITALY;
            }
            am.updateConfiguration(config);
            // Maps the same ten codes again on ThreadPoolManager; for an unknown code the task
            // does nothing.
            ThreadPoolManager.getInstance().executeTask(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.equals(language, "zh_CN")) {
                        UpdateLanguageUtils.updateLanguage(Locale.SIMPLIFIED_CHINESE);
                    } else if (TextUtils.equals(language, "zh_TW")) {
                        UpdateLanguageUtils.updateLanguage(Locale.TRADITIONAL_CHINESE);
                    } else if (TextUtils.equals(language, "en_US")) {
                        UpdateLanguageUtils.updateLanguage(Locale.US);
                    } else if (TextUtils.equals(language, "pl_PL")) {
                        UpdateLanguageUtils.updateLanguage(new Locale("pl", "PL"));
                    } else if (TextUtils.equals(language, "ja_JP")) {
                        UpdateLanguageUtils.updateLanguage(Locale.JAPAN);
                    } else if (TextUtils.equals(language, "ru_RU")) {
                        UpdateLanguageUtils.updateLanguage(new Locale("ru", "RU"));
                    } else if (TextUtils.equals(language, "fr_FR")) {
                        UpdateLanguageUtils.updateLanguage(Locale.FRANCE);
                    } else if (TextUtils.equals(language, "es_ES")) {
                        UpdateLanguageUtils.updateLanguage(new Locale("es", "ES"));
                    } else if (TextUtils.equals(language, "pt_PT")) {
                        UpdateLanguageUtils.updateLanguage(new Locale("pt", "PT"));
                    } else if (TextUtils.equals(language, "it_IT")) {
                        UpdateLanguageUtils.updateLanguage(Locale.ITALY);
                    }
                }
            });
            android.util.Log.i(TAG, "updateLanguage: " + language);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
