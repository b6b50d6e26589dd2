/*
 * Builds and drives the SIP account settings screen, reading and writing device settings through
 * Volley requests to the device's web service. Setup is a chain of asynchronous calls: the
 * enable-sip query builds the toggles, the OEM query decides which provider choices exist, the
 * page query builds the provider selector, and the account query finally builds the account rows
 * in initSipUI. Every widget lives in one of five index-addressed lists (cvList, evList, epvList,
 * tbList, tvList), and all handlers show, hide and fill rows by position. Saving posts the SIP
 * account through AlterManual and the provider choice plus auto flag through saveRequest, usually
 * after a provisioning reply has filled the fields.
 */
package cn.com.garvozo.c9gui.fragment.set;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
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

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

/**
 * All Volley callbacks here run on the main thread, so the many fields and lists are shared
 * without locking. The broadcast receivers are registered in onResume and removed in onPause, so
 * service events sent while the screen is paused are not seen.
 */
public class SipAccountFragment extends BaseFragment {
    private static final String TAG = "SipAccountFragment";
    /**
     * oid, enabled, timeout, name and the strings below mirror the first account returned by
     * GET_SIPACCOUNT. inPutData and initZJYData overwrite them, and AlterManual sends oid, name
     * and timeout back with the other fields it rebuilds.
     */
    private String oid;
    private boolean enabled = false;
    private int timeout;
    private String name;
    /**
     * password and user start empty so that initSipUI can still fill its fields when the account
     * query returned an empty list and no account exists yet.
     */
    private String password = "";
    private String user = "";
    private String auth_realm = "";
    private String auth_user = "";
    private String outbound_proxy = "";
    /**
     * Lower-case protocol code from the stored account; initSipUI shows "tcp", "udp" and "tls" as
     * such and any other value, the empty string included, as Auto, but only when an account
     * exists.
     */
    private String transport = "";
    /**
     * Value shown in status rows 1 to 5 when initSipUI builds them; initEvent sets it to the
     * localized Disabled only for a saved Manual choice, otherwise it stays empty.
     */
    String isEnable = "";
    /**
     * Transport labels shared by both transport selectors; initSipUI appends to it. Its order
     * depends on isUsePBS, and AlterManual's last PBS branch maps by position: with isUsePBS the
     * order is TLS, Auto, UDP, TCP, so index 1 becomes the empty (automatic) code.
     */
    private List<String> list1 = new ArrayList<>();
    /**
     * Index 0 is the provider selector from initEvent, index 1 the transport selector from
     * initSipUI, and index 2 a second transport selector that initSipUI adds only when isUsePBS;
     * reads of index 2 sit behind isUsePBS checks.
     */
    private List<PopWindowView> cvList = new ArrayList<>();
    /**
     * Index 0 username, 1 proxy, 2 authentication username, 3 authentication realm. Index 4 is the
     * first provider username view initSipUI adds: zjyUser when isUseZJY, else yzUser when
     * isUseYZ, else the isUsePBS zjyUser. Later provider views follow in that same order.
     */
    private List<AccountView> evList = new ArrayList<>();
    /**
     * Index 0 is the manual password; index 1 is the first provider password view, added in the
     * same provider order as evList index 4.
     */
    private List<AccountPassView> epvList = new ArrayList<>();
    /**
     * Index 0 is the row holding tb and index 1 the auto-obtain row holding tbAuto, both built in
     * getIsEnableSip; index 2 is the row holding tb1 from initSipUI. Of these, only the index 1
     * row is passed to layout.addView in this class.
     */
    private List<View> tbList = new ArrayList<>();
    /**
     * Six read-only status rows built in initSipUI: 0 message, 1 transport, 2 proxy, 3 username, 4
     * authentication username, 5 authentication realm. Loops that start at 1 handle row 0 apart,
     * because it carries the waiting and error texts.
     */
    private List<ToggleStatusView> tvList = new ArrayList<>();
    private LinearLayout layout;
    /**
     * Register SIP toggle; its checked state is the starting enable value in AlterManual, and
     * tb1's change listener copies tb1's state onto it.
     */
    private ToggleButton tb;
    private ToggleButton tb1;
    /**
     * Auto-obtain toggle; its state is mirrored into mIsCheckedAutoConfig, which saveRequest sends
     * as sip-auto-config.
     */
    private ToggleButton tbAuto;
    private AccountView zjyUser;
    private AccountPassView zjyPwd;
    private AccountView yzUser;
    private AccountPassView yzPwd;
    private EventReceiver eventReceiver;
    private boolean isClickYZ = false;
    private boolean isDataYZ = false;
    private boolean isEqualZjy = false;
    private boolean isRegZJY = false;
    /**
     * Starts true and turns false as soon as any provider username or password field is edited.
     * AlterManual's PBS branch rebuilds the account from the provider fields only while it is
     * false; a ZJY save sets it back to true.
     */
    private boolean isAlertZjy = true;
    /**
     * Value sent as sip-auto-config by saveRequest; set from the page toggle in initEvent, by the
     * auto-obtain confirmation paths and cleared when tbAuto is turned off.
     */
    private boolean mIsCheckedAutoConfig;
    private Button btnSave;
    /**
     * Button text colors captured before anything recolors the button, so getQuertCallList can
     * restore them once the call list is empty again.
     */
    private ColorStateList mSaveTextColors;
    private TextView mCurrentState;
    private String sipStatus;
    private boolean tagFlag = false;
    /**
     * Enable SIP switch; clicks on it are reverted at once and applied only through the
     * confirmation dialog in EnableDialogTip.
     */
    private ToggleButton tb_enable;
    private boolean isUseZJY;
    private boolean isUseYZ;
    private boolean isUse263;
    private boolean isUsePBS;
    /**
     * True while the Unregister choice is active; AlterManual then sends the edited account with
     * enabled false whatever the fields hold.
     */
    private boolean isRegister;
    /**
     * Holds the one confirmation dialog; EnableDialogTip dismisses a showing one before building
     * the next, and the Yes and No handlers close it through this field.
     */
    private AlertDialog downloadDialog;
    private static final String str263Url = "vc.263.net";
    /**
     * Read by initSipUI on the isUse263 path: true keeps the proxy field editable with the stored
     * proxy, false shows it empty and not focusable.
     */
    private boolean isCfg263 = false;
    /**
     * Loaded by getIsEnableSip before the rest of the setup chain runs, so initEvent and initSipUI
     * see it when deciding whether rows start hidden.
     */
    private boolean isEnableSip = false;
    /**
     * Set when the user confirms disabling SIP; a later close-fail event then brings the provider
     * rows back and turns the switch on again.
     */
    private boolean isSipClose = false;
    /**
     * Whether the device already holds a SIP account: AlterManual posts an edit when true and an
     * add when false, and initSipUI shows the stored transport only when true.
     */
    private boolean isExitAcc = false;
    private boolean isSavYz = true;
    private boolean isSavZjy = true;
    /**
     * Set by initTrueUi and cleared by initFalseUi; changeChoice shows a provider's status rows
     * only while it is true.
     */
    private boolean isInfo = false;
    /**
     * Set by tb1's first change listener; AlterManual's PBS branch then rebuilds the account from
     * the provider fields once and clears it.
     */
    private boolean isClickTb = false;
    private boolean isShowZjy = false;
    /**
     * One-shot flag set by the PBS save path when the auto row is hidden; AlterManual reads it to
     * build the account from zjyUser and cvList index 2, then clears it.
     */
    private boolean isPBSAuto = false;
    /**
     * Auto-config state loaded from the page toggle; initSipUI locks the provider fields when it
     * is true.
     */
    private boolean isAuto;
    /**
     * serial, mac and version are filled by initInfo and used to build the binding lookup keys and
     * the status provisioning request.
     */
    private String serial;
    private String mac;
    private String version;
    /**
     * True while getQuertCallList sees a non-empty call list; the layout then blocks focus to its
     * children and the save button swallows D-pad up.
     */
    private boolean isMeet = false;
    private TextView mTvShow;

    @Override
    public View initView(LayoutInflater inflater) {
        // Inflated with a null parent, so the root's layout parameters from the XML are not
        // applied by inflation.
        View view = inflater.inflate(R.layout.layout_match_activity, null);
        layout = (LinearLayout) view.findViewById(R.id.ll_parent);
        TextView showTip = (TextView) view.findViewById(R.id.show_tip);
        mCurrentState = (TextView) view.findViewById(R.id.current_state);
        mCurrentState.setVisibility(View.VISIBLE);
        mTvShow = (TextView) view.findViewById(R.id.tv_textdisplay);
        showTip.setText(MyApp.getString("SIP Account"));
        btnSave = (Button) view.findViewById(R.id.btn_save);
        // Captured here, before any response can recolor the button, so the original colors are
        // what gets restored.
        mSaveTextColors = btnSave.getTextColors();

        /*隐藏263选项*/
        getCfg263();
        /*初始化sip状态*/
        getIsEnableSip();
        // These four queries run in parallel; only getIsEnableSip continues into the chain that
        // builds the account rows, the others set flags, status text and focus.
        getSipStatus();
        getQuertCallList();

        btnSave.setText(MyApp.getString("Save"));
        // Dispatches on the localized label the provider selector shows, so it depends on
        // MyApp.getString returning the same text used when the options were built; a label
        // matching no branch does nothing.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared on every save; toggle clicks elsewhere set isAlert back to true, so the
                // preference records whether toggles were touched since the last save.
                PreferenceUtil.commitBoolean("isAlert", false);
                // Manual: posts the typed account, queues a re-read of the stored account so oid
                // and isExitAcc follow what the device holds, and resets all provider flags so
                // changeChoice treats the providers as unsaved.
                if (cvList.get(0).getText().equals(MyApp.getString("Manual"))) {
                    isRegister = false;
                    AlterManual(false);
                    getManual_Look(false);
                    isShowZjy = false;
                    isClickTb = false;
                    isEqualZjy = false;
                    isRegZJY = false;
                    isDataYZ = false;
                    isClickYZ = false;
                    isSavYz = false;
                    isSavZjy = false;
                    tvList.get(0).setText(MyApp.getString("Disabled"));
                    // Stores the choice after the account post is queued; both requests go on the
                    // same Volley queue.
                    saveRequest();
                    MixUtils.showDia(MyApp.getString("Save success"));
                } else if (cvList.get(0).getText().equals(MyApp.getString("Unregister"))) {
                    isRegister = true;
                    AlterManual(false);
                    saveRequest();
                    MixUtils.showDia(MyApp.getString("Save success"));
                    // Only the selector stays; the transport selector is hidden to match
                    // changeChoice's Unregister layout.
                    cvList.get(1).setVisibility(View.GONE);
                } else if (cvList.get(0).getText().equals(MyApp.getString("ZijingCloud"))) {
                    isRegister = false;
                    isDataYZ = false;
                    isClickYZ = false;
                    isSavYz = false;
                    isSavZjy = true;
                    String userZJY = zjyUser.getText();
                    String pwdZJY = zjyPwd.getText();
                    if (((userZJY.equals("") && !pwdZJY.equals("")) || (!userZJY.equals("") && !pwdZJY.equals("")) || (!userZJY.equals("") && pwdZJY.equals("")) || (userZJY.equals("") && pwdZJY.equals("")))) {
                        // Row 0 shows a waiting text until the provisioning reply replaces it:
                        // initTrueUi hides it on success, changeUi writes the error on failure.
                        tvList.get(0).setVisibility(View.VISIBLE);
                        tvList.get(0).setText(MyApp.getString("Waiting for response"));
                        getZJYSaveRequest(userZJY, pwdZJY);
                        Log.d(TAG, "账号修改保存");
                        isShowZjy = true;
                        isAlertZjy = true;
                        saveRequest();
                    }
                    // Marks ZJY as the saved provider, which changeChoice uses together with
                    // isInfo to decide whether the status rows appear.
                    isEqualZjy = true;
                } else if (cvList.get(0).getText().equals(MyApp.getString("PengCloud"))) {
                    isRegister = false;
                    if (tbList.get(1).getVisibility() == View.VISIBLE) {
                        AlterManual(false);
                        saveRequest();
                    } else {
                        // Forces the first transport selector to TLS, so initWidget writes TLS
                        // into status row 1.
                        cvList.get(1).setText("TLS");
                        isPBSAuto = true;
                        String userZJY = zjyUser.getText();
                        String pwdZJY = zjyPwd.getText();
                        // Argument order is proxy, uri, realm, loginName: evList 1 is the proxy, 0
                        // the username, 3 the realm, 2 the authentication username, followed by
                        // the provider credentials.
                        initWidget(evList.get(1).getText(), evList.get(0).getText(), evList.get(3).getText(), evList.get(2).getText(), userZJY, pwdZJY, false, false);
                        cvList.get(2).setVisibility(View.VISIBLE);
                        tvList.get(1).setVisibility(View.GONE);
                        Log.d(TAG, "账号修改保存");
                    }
                    MixUtils.showDia(MyApp.getString("Save success"));
                } else if (cvList.get(0).getText().equals(MyApp.getString("meetime"))) {
                    isRegister = false;
                    // Tells getQueryConfigYZ that this save came from the button, which lets a
                    // TB_CLOSE state still enable the account when tb1 is off.
                    PreferenceUtil.commitBoolean("isOnClick", true);
                    isSavYz = true;
                    isSavZjy = false;
                    tvList.get(0).setVisibility(View.VISIBLE);
                    tvList.get(0).setText(MyApp.getString("Waiting for response"));
                    getQueryConfigYZ(yzUser.getText(), yzPwd.getText());
                    AlterYZ();
                    AlterManual(false);
                    saveRequest();
                    MixUtils.showDia(MyApp.getString("Save success"));
                    isEqualZjy = false;
                    isRegZJY = false;
                    isDataYZ = true;
                }
            }
        });

        // While isMeet is true, D-pad up is consumed so focus cannot move up off the button into
        // the blocked layout; returning false passes every other key on.
        btnSave.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && isMeet){
                    return true;
                }
                return false;
            }
        });

        return view;
    }

    /**
     * 获取sip的注册状态
     */
    private void getSipStatus() {
        // Sends the registration status query; on result code "0" (as extracted by
        // XTHttpJSON.getJSONString) it reads v.status and passes it to initSip, other codes are
        // ignored.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_SIP_REGISTER_STATUS, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "SIP: " + response.toString() + "..");
                String json = XTHttpJSON.getJSONString(response.toString());
                if (json.equals("0")) {
                    try {
                        JSONObject jsonObject = response.getJSONObject("v");
                        String str = jsonObject.getString("status");
                        initSip(str);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any error queues the same query again, so the status keeps being requested until
                // some response arrives.
                getSipStatus();
            }
        });
        // First attempt times out after 5 * 100000 = 500000 ms; with the default retry count and a
        // multiplier of 1.0 Volley doubles the timeout on each retry, to 1000000 ms for the second
        // attempt.
        request.setRetryPolicy(new DefaultRetryPolicy(5 * 100000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
        MyApp.get().getRequest().add(request);
    }

    /**
     * 转换sip注册状态语言
     *
     * @param str
     */
    private void initSip(String str) {
        // Maps the service keyword to its localized label; an empty status reads as Unregistered.
        // A keyword not listed leaves sipStatus at its previous value, which is null before the
        // first match.
        switch (str) {
            case "Unregistered":
                sipStatus = MyApp.getString("Unregistered");
                break;
            case "Processing":
                sipStatus = MyApp.getString("Processing");
                break;
            case "Registered":
                sipStatus = MyApp.getString("Registered");
                break;
            case "RegistrationFailed":
                sipStatus = MyApp.getString("RegistrationFailed");
                break;
            case "UnregistrationFailed":
                sipStatus = MyApp.getString("UnregistrationFailed");
                break;
            case "":
                sipStatus = MyApp.getString("Unregistered");
                break;
        }
        // Shown in parentheses next to the title, e.g. "Registered" becomes "(<localized
        // Registered>)".
        mCurrentState.setText("(" + sipStatus + ")");
    }

    private void getQuertCallList() {
        // Checks whether the call list is empty and sets focus and button styling to match; also
        // re-run by EventReceiver on each account settings event.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_CALLLIST, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                //会议快捷操作处理
                if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                    try {
                        JSONArray array = response.getJSONArray("v");
                        // A non-empty list sets isMeet, blocks focus for every child of layout and
                        // greys the save button; an empty list undoes all three.
                        if (array.length() > 0) {
                            isMeet = true;
                            //设置 view 及其子 view 是否即可获取焦点 在rootView 设置
                            //FOCUS_AFTER_DESCENDANTS：表示如果该控件的child view 已获取到焦点，那么仅由child view获取到焦点，该控件本身不获取焦点
                            //FOCUS_BEFORE_DESCENDANTS：表示该控件优先获取焦点，child view放到后面
                            //FOCUS_BLOCK_DESCENDANTS：表示该控件和child view均不争取焦点
                            layout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

                            // Made non-focusable as well, since the key listener alone does not
                            // stop focus reaching the button from other directions.
                            btnSave.setFocusable(false);
                            btnSave.setTextColor(getResources().getColor(R.color.bg_count));

                        } else {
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
            public void onErrorResponse(VolleyError error) {
                Log.d("TAG", error.toString());
            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * 隐藏263选项
     */
    private void getCfg263() {
        // Scans the key/value list for enable-configure and copies its boolean into isCfg263;
        // other keys are ignored and a missing key leaves the field false.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_CFG263, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "GET_CFG263..." + response.toString());
                String json = XTHttpJSON.getJSONString(response.toString());
                if (json.equals("0")) {
                    try {
                        JSONArray array = response.getJSONArray("v");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObj = array.getJSONObject(i);
                            if (jsonObj.getString("k").equals("enable-configure")) {
                                if (jsonObj.getBoolean("v")) {
                                    isCfg263 = true;
                                } else {
                                    isCfg263 = false;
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
        MyApp.get().getRequest().add(request);
    }

    /**
     * 初始化SIP开关
     */
    private void getIsEnableSip() {
        // First link of the setup chain: on code "0" it builds the enable switch, the Register SIP
        // and auto-obtain rows, then calls getOEMQuery. On any other code, an error or a parse
        // failure the chain stops and no account rows are built.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.ENABLE_SIP_GET, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "ENABLE_SIP_GET..." + response.toString());
                String json = XTHttpJSON.getJSONString(response.toString());
                if (json.equals("0")) {
                    try {
                        JSONArray array = response.getJSONArray("v");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObj = array.getJSONObject(i);
                            // A switch row is added for each entry of v and tb_enable is
                            // reassigned each time, so it refers to the button of the last row
                            // added.
                            View toggle_view = LayoutInflater.from(getActivity()).inflate(R.layout.toggle_2_layout, null);
                            TextView toggle_text = (TextView) toggle_view.findViewById(R.id.tb_text);
                            tb_enable = (ToggleButton) toggle_view.findViewById(R.id.tb_show);
                            toggle_text.setText(MyApp.getString("Enable SIP") + ":");
                            layout.addView(toggle_view);
                            // Only the enable-sip entry sets isEnableSip and the switch state;
                            // other keys leave both unchanged.
                            if (jsonObj.getString("k").equals("enable-sip")) {
                                if (jsonObj.getBoolean("v")) {
                                    isEnableSip = true;
                                    tb_enable.setChecked(true);
                                } else {
                                    isEnableSip = false;
                                    tb_enable.setChecked(false);
                                    // With SIP off the required-field hint is hidden as well.
                                    showText(View.GONE);
                                }
                            }

                        }

                        // tb exists before any account data loads, which initSipUI, changeUi and
                        // AlterManual rely on; its row becomes tbList index 0.
                        View toggle_view = LayoutInflater.from(getActivity()).inflate(R.layout.toggle_layout, null);
                        TextView toggle_text = (TextView) toggle_view.findViewById(R.id.tb_text);
                        tb = (ToggleButton) toggle_view.findViewById(R.id.tb_show);
                        toggle_text.setText(MyApp.getString("Register SIP") + ":");
                        // Clicking tb only marks isAlert; its checked state is read later when the
                        // account is saved.
                        tb.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PreferenceUtil.commitBoolean("isAlert", true);
                            }
                        });
                        // Order of these two adds fixes tbList indexes 0 and 1, which
                        // changeChoice, initUI and the save paths address directly.
                        tbList.add(toggle_view);

                        View toggle_view1 = LayoutInflater.from(getActivity()).inflate(R.layout.toggle_gk_layout, null);
                        TextView toggle_text1 = (TextView) toggle_view1.findViewById(R.id.tb_text);
                        tbAuto = (ToggleButton) toggle_view1.findViewById(R.id.tb_show);
                        if (getActivity() != null)
                            toggle_text1.setText(MyApp.getString("Automatically obtain account password") + ":");
                        tbList.add(toggle_view1);
                        layout.addView(toggle_view1);
                        // Next link of the chain; must run after tbAuto exists because initEvent
                        // sets it from the page toggle.
                        getOEMQuery();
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

    /**
     * 保存SIP开关状态
     *
     * @param success
     */
    private void setEnableSip(boolean success) {
        // Posts the enable-sip flag; the direct reply is only logged, and the screen reacts to the
        // enable-sip events that EventReceiver handles.
        JSONObject object = XTHttpJSON.enable_sip(success);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.ENABLE_SIP_SET, object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "ENABLE_SIP_SET..." + response.toString());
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
     * 获取紫荆云
     */
    private void getZJYSaveRequest(final String user, final String password) {
        // Builds a provisioning configuration request. The username goes through
        // TextUtils.htmlEncode so characters such as < or & cannot break the XML, and the password
        // is replaced by Md5.caseByMd5 of it, tagged type MD5.
        String urlEncode = "<provisioning action=\"configuration\"><protocolVersion>1.0</protocolVersion><authentication><user>" + TextUtils.htmlEncode(user) + "</user><password type=\"MD5\">" + Md5.caseByMd5(password) + "</password></authentication><deviceInfo><softwareVersion>2.222.21</softwareVersion><productName>C9</productName></deviceInfo></provisioning>";
        // The body is posted as a string and the raw XML reply is handed to initZjyData together
        // with the plain credentials typed by the user.
        JsonStringRequest request = new JsonStringRequest(Request.Method.POST, "http://127.0.0.1:88/api/provisioning", urlEncode, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, response);
                initZjyData(response, user, password);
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
     * 验证过，显示响应的配置示窗口
     *
     * @param xml
     * @param user
     * @param password
     */
    private void initZjyData(String xml, String user, String password) {
        try {
            // XML.toJSONObject turns the XML reply into nested objects, so the result and
            // response.configuration.sip fields are read with JSON getters.
            final JSONObject jsonObject = XML.toJSONObject(xml);
            JSONObject jsonObject1 = jsonObject.getJSONObject("response");
            String re = jsonObject1.getString("result");
            // A result of error means the credentials were rejected; any other result is treated
            // as success and must contain configuration.sip.
            if (re.equals("error")) {
                changeUi(user, password);
            } else {
                Log.d(TAG, jsonObject.toString());
                JSONObject jsonObject2 = jsonObject1.getJSONObject("configuration");
                JSONObject jsonObject3 = jsonObject2.getJSONObject("sip");
                String proxyAddress = jsonObject3.getString("proxyAddress");
                // The value is not kept, but getString still throws JSONException when
                // defaultTransport is missing, which aborts before any widget changes.
                jsonObject3.getString("defaultTransport");
                String uri = jsonObject3.getString("uri");
                Log.d(TAG, "result....");
                String realm = jsonObject3.getString("realm");
                String loginName = jsonObject3.getString("loginName");

                // save true makes AlterManual check tb1 and force the account enabled; isRegist
                // false lets initWidget show the status rows through initTrueUi.
                initWidget(proxyAddress, uri, realm, loginName, user, password, true, false);
                // Stores the accepted credentials for the provider, then the choice is saved again
                // after initWidget's own saveRequest.
                AlterZJY();
                saveRequest();
                MixUtils.showDia(MyApp.getString("Save success"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the current zjyUser and zjyPwd text through SETS_ZJY_SIP; the reply is only logged
     * and errors are ignored.
     */
    private void AlterZJY() {
        JSONObject object = XTHttpJSON.send_h323Zjyaccount(zjyUser.getText(), zjyPwd.getText());
        Log.d(TAG, "AlterZJY..." + object.toString());
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.SETS_ZJY_SIP, object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * Same post as AlterZJY, but on success re-reads the device account with getManual_Look(true),
     * which then checks the stored credentials with provisioning when isUseZJY.
     */
    private void saveZjyAccount() {
        JSONObject object = XTHttpJSON.send_h323Zjyaccount(zjyUser.getText(), zjyPwd.getText());
        Log.d(TAG, "AlterZJY..." + object.toString());
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.SETS_ZJY_SIP, object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, response.toString());
                getManual_Look(true);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * 用户名密码错误，修改 UI
     *
     * @param user
     * @param password
     */
    private void changeUi(String user, String password) {
        // Handles a rejected provisioning login: row 0 shows the error, the manual account rows
        // are blanked and the provider fields keep what the user typed.
        Log.d(TAG, "changeUi..." + user);
        initFalseUi(MyApp.getString("Invalid username or password"));
        // Unchecked first so that AlterManual's guard for a checked tb with an empty username does
        // not stop the blanked account from being posted.
        tb.setChecked(false);
        evList.get(0).setText("");
        evList.get(1).setText("");
        evList.get(2).setText("");
        evList.get(3).setText("");
        epvList.get(0).setText("");
        // The proxy row is hidden while the provider username row is shown in its place.
        evList.get(1).setVisibility(View.GONE);
        zjyUser.setVisibility(View.VISIBLE);
        zjyUser.setText(user);
        zjyPwd.setText(password);
        // Posts the blanked account, then AlterZJY stores the rejected credentials so they stay in
        // the provider fields on the next load.
        AlterManual(false);
        AlterZJY();
        MixUtils.showDia(MyApp.getString("Invalid username or password"));
    }

    /**
     * 查询手动看能否拿到账号密码 自动获取账号密码
     *
     * @param b
     */
    private void getManual_Look(final boolean b) {
        // Posts the sip type filter to GET_SIPACCOUNT and copies the first account into the fields
        // through initZJYData without rebuilding any widget.
        JSONObject jsonObject = XTHttpJSON.send_sip("sip");
        JSONObject object = null;
        try {
            object = new JSONObject(jsonObject.toString());
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.GET_SIPACCOUNT, object, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    Log.d(TAG, response.toString());
                    // isExitAcc is true only when v is present and non-empty, which decides
                    // whether the next AlterManual edits or adds.
                    isExitAcc = response.optJSONArray("v") != null && response.optJSONArray("v").length() > 0;
                    initZJYData(response);
                    // Only the saveZjyAccount path passes true; the provisioning check then runs
                    // with isRegist false, so the status rows are shown on success.
                    if (isUseZJY && b) {
                        getZJYConfigQuery(zjyUser.getText(), zjyPwd.getText(),false);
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

    /**
     * 保存与真信息
     */
    private void AlterYZ() {
        // Stores the yzUser and yzPwd text through SET_YZ_ACCOUNT, using the same body builder as
        // the ZJY path; the reply is only logged.
        JSONObject jsonObject = XTHttpJSON.send_h323Zjyaccount(yzUser.getText(), yzPwd.getText());
        JSONObject object = null;
        try {
            object = new JSONObject(jsonObject.toString());
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.SET_YZ_ACCOUNT, object, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.d(TAG, "与真账号修改" + response.toString());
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

    /**
     * 保存运营商选择及自动获取开关
     */
    private void saveRequest() {
        // Posts a two-entry array: the provider choice under the selector's key, then the
        // sip-auto-config flag taken from mIsCheckedAutoConfig.
        List<JSONObject> list = new ArrayList<>();
        // Only index 0, the provider selector, is sent; the transport selectors are saved inside
        // the account by AlterManual.
        for (int i = 0; i < 1; i++) {
            String k = cvList.get(i).getK();
            String choice = cvList.get(i).getText();
            // Turns the localized label back into its fixed code, e.g. the text of
            // MyApp.getString("Manual") becomes "Manual"; a label matching none of the five codes
            // is sent as the empty string.
            if (choice.equals(MyApp.getString("Manual"))) {
                choice = "Manual";
            } else if (cvList.get(i).getText().equals(MyApp.getString("ZijingCloud"))) {
                choice = "ZijingCloud";
            } else if (cvList.get(i).getText().equals(MyApp.getString("PengCloud"))) {
                choice = "PengCloud";
            } else if (cvList.get(i).getText().equals(MyApp.getString("meetime"))) {
                choice = "meetime";
            } else if (cvList.get(i).getText().equals(MyApp.getString("Unregister"))) {
                choice = "Unregister";
            } else {
                choice = "";
            }
            JSONObject object = XTHttpJSON.send_ss(k, choice);
            list.add(object);
        }
        JSONObject jsonObject = XTHttpJSON.send_auto("sip-auto-config", mIsCheckedAutoConfig);
        list.add(jsonObject);
        JSONArray jsonArray = new JSONArray(list);
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.POST, XtHttpUtil.SET_ZJY_SIP, jsonArray, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "saveRequest..." + response.toString());
                if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                    Log.d(TAG, response.toString());
                } else if (XTHttpJSON.getJSONString(response.toString()).equals("4")) {
                    MixUtils.showDia(MyApp.getString("Save Failure"));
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

    private void getOEMQuery() {
        // Reads which providers this device offers and continues the chain with getZJYSIP_Request
        // only on code "0" without a parse error.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_ZJY_OEM, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "OEM查询：" + response.toString());
                String json = XTHttpJSON.getJSONString(response.toString());
                if (json.equals("0")) {
                    try {
                        JSONArray jsonArray = response.getJSONArray("v");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String k = jsonObject.getString("k");
                            // A flag whose key is absent stays false, which drops that provider's
                            // option in initEvent and skips its widgets in initSipUI.
                            switch (k) {
                                case "enable-zijingcloud":
                                    isUseZJY = jsonObject.getBoolean("v");
                                    break;
                                case "enable-meetime":
                                    isUseYZ = jsonObject.getBoolean("v");
                                    break;
                                case "enable-263":
                                    isUse263 = jsonObject.getBoolean("v");
                                    break;
                                case "enable-drpeng"://是否使用鹏云
                                    isUsePBS = jsonObject.getBoolean("v");
                                    break;
                                // Only stored as a preference under Constant.IS_SHOW_OLD_VIEW;
                                // this screen does not read it back.
                                case "enable-new-gui":
                                    PreferenceUtil.commitBoolean(Constant.IS_SHOW_OLD_VIEW, jsonObject.getBoolean("v"));
                                    break;
                            }
                        }

                        // Called after the loop so every isUse flag is set before initEvent
                        // filters the options.
                        getZJYSIP_Request();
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

    /**
     * 查询SIP页面配置
     */
    private void getZJYSIP_Request() {
        // Fetches the page definition of toggle and choice entries and hands it to initEvent,
        // which continues the chain whatever the result code.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_ZJY_SIP, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "保存页面查询：" + response.toString());
                initEvent(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(request);
    }

    private void initEvent(JSONObject response) {
        // Walks the page entries: a toggle entry sets tbAuto and mIsCheckedAutoConfig, a choice
        // entry builds the provider selector that becomes cvList index 0.
        if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
            try {
                JSONArray jsonArray = response.getJSONArray("v");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // v is read as a string for every entry so an unknown choice value can be
                    // localized below; toggle entries read it again as a boolean.
                    String t = jsonObject.getString("t");
                    String v = jsonObject.getString("v");
                    // isAuto keeps the loaded value, which initSipUI later uses to lock or unlock
                    // the provider fields.
                    if (t.equals("toggle")) {
                        boolean flag = jsonObject.getBoolean("v");
                        isAuto = flag;
                        if (flag) {
                            tbAuto.setChecked(true);
                            mIsCheckedAutoConfig = true;
                        } else {
                            tbAuto.setChecked(false);
                            mIsCheckedAutoConfig = false;
                        }
                        android.util.Log.d(TAG, "initEvent: "+isAuto);
                    } else if (t.equals("choice")) {
                        // Sets the selected label and the flags tied to it: Manual also sets
                        // isEnable to Disabled, and only Unregister sets isRegister.
                        String message = "";
                        if (jsonObject.getString("v").equals("Manual")) {
                            message = MyApp.getString("Manual");
                            isEnable = MyApp.getString("Disabled");
                            isRegister = false;
                        } else if (jsonObject.getString("v").equals("ZijingCloud")) {
                            message = MyApp.getString("ZijingCloud");
                            isEqualZjy = true;
                            isRegister = false;
                        } else if (jsonObject.getString("v").equals("meetime")) {
                            message = MyApp.getString("meetime");
                            isDataYZ = true;
                            isRegister = false;
                        } else if (jsonObject.getString("v").equals("Unregister")) {
                            message = MyApp.getString("Unregister");
                            isRegister = true;
                        } else {
                            // An unknown stored value is shown as MyApp.getString of it and is not
                            // in the option list built below.
                            message = MyApp.getString(v);
                            isRegister = false;
                        }
                        // c lists the selectable options as objects with an o code.
                        JSONArray jsonArray1 = jsonObject.getJSONArray("c");
                        PopWindowView cv = new PopWindowView(getActivity(), getActivity());
                        cv.setK(jsonObject.getString("k"));
                        List<String> list = new ArrayList<>();
                        for (int j = 0; j < jsonArray1.length(); j++) {
                            JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                            // Options are filtered by the OEM flags: Manual and Unregister are
                            // always kept, provider options only when their isUse flag is true,
                            // and unknown codes are dropped. Example: codes Manual, the PBS code
                            // and the YZ code, with isUsePBS false and isUseYZ true, give two
                            // labels, Manual and the YZ label.
                            if (jsonObject1.getString("o").equals("PengCloud")) {
                                if (isUsePBS) {
                                    list.add(MyApp.getString("PengCloud"));
                                }
                            } else if (jsonObject1.getString("o").equals("Manual")) {
                                list.add(MyApp.getString("Manual"));
                            } else if (jsonObject1.getString("o").equals("Unregister")) {
                                list.add(MyApp.getString("Unregister"));
                            } else if (jsonObject1.getString("o").equals("ZijingCloud")) {
                                if (isUseZJY) {
                                    list.add(MyApp.getString("ZijingCloud"));
                                }
                            } else if (jsonObject1.getString("o").equals("meetime")) {
                                if (isUseYZ) {
                                    list.add(MyApp.getString("meetime"));
                                }
                            }
                        }
                        cv.setTextViewText(list, MyApp.getString(jsonObject.getString("l")) + ":", message);
                        cvList.add(cv);
                        // Also registered in the shared UtilsList.mapCv map under its key.
                        UtilsList.mapCv.put(jsonObject.getString("k"), cv);
                        // Every change of selection re-applies the row layout for the new label
                        // through changeChoice.
                        cv.setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
                            @Override
                            public void onChoiceChangeSuccess() {
                                changeChoice(cv.getText());
                            }
                        });

                        // With SIP off the selector is built but hidden, and the enable
                        // confirmation shows it again through changeChoice.
                        if (!isEnableSip) {
                            cv.setVisibility(View.GONE);
                        }
                        layout.addView(cv);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs after the loop even on a non-zero code or a parse error, so the account rows are
        // always requested.
        getManual_Request();
    }

    /***
     * 填写数据
     * @param response
     */
    private void initData(JSONObject response) {
        // Delegates to inPutData, which parses the account and builds the rows.
        inPutData(response);
    }

    private void inPutData(JSONObject response) {
        // Copies the first account into the fields, adjusts proxy and user for the provider flags,
        // then builds the rows with initSipUI; a non-zero code shows a toast and builds nothing.
        if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
            try {
                JSONArray jsonArray = response.getJSONArray("v");
                // One pass over index 0 only; getManual_Request calls this only when v is
                // non-empty, so that index exists.
                for (int i = 0; i < 1; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    oid = jsonObject.getString("oid");
                    enabled = jsonObject.getBoolean("enabled");
                    timeout = jsonObject.getInt("timeout");
                    name = jsonObject.getString("name");
                    password = jsonObject.getString("password");
                    user = jsonObject.getString("user");
                    auth_realm = jsonObject.getString("auth_realm");
                    auth_user = jsonObject.getString("auth_user");
                    // With isUsePBS and a selection other than Manual the stored proxy is
                    // replaced: empty when user is empty, otherwise the fixed PBS proxy host that
                    // AlterManual also uses.
                    if (isUsePBS) {
                        if (cvList.get(0).getText().equals(MyApp.getString("Manual"))) {
                            outbound_proxy = jsonObject.getString("outbound_proxy");
                        } else {
                            if (user.equals("")) {
                                outbound_proxy = "";
                            } else {
                                outbound_proxy = "tp.cloudp.cc";
                            }
                        }
                    } else {
                        outbound_proxy = jsonObject.getString("outbound_proxy");
                    }
                    transport = jsonObject.getString("transport");
                }
                // On the isUse263 path the stored user carries a domain; everything from the last
                // @ is cut, e.g. "1001@a@b" becomes "1001@a". AlterManual appends "@" + str263Url
                // again when saving.
                if (isUse263) {
                    if (!user.equals("") && user.contains("@")) {
                        user = user.substring(0, user.lastIndexOf("@"));
                        Log.d(TAG, "user...." + user);
                    }
                }

                initSipUI();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (getActivity() != null) {
            // The toast needs an attached activity; when the fragment is detached the failure
            // passes silently.
            Toast.makeText(getActivity(), "Request Wrong！", Toast.LENGTH_LONG).show();
        }
    }

    private void initZJYData(JSONObject response) {
        // Refreshes the account fields from a GET_SIPACCOUNT reply without touching widgets;
        // unlike inPutData it keeps the stored proxy and user exactly as returned.
        if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
            try {
                JSONArray jsonArray = response.getJSONArray("v");
                for (int i = 0; i < 1; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    oid = jsonObject.getString("oid");
                    enabled = jsonObject.getBoolean("enabled");
                    timeout = jsonObject.getInt("timeout");
                    name = jsonObject.getString("name");
                    password = jsonObject.getString("password");
                    user = jsonObject.getString("user");
                    auth_realm = jsonObject.getString("auth_realm");
                    auth_user = jsonObject.getString("auth_user");
                    outbound_proxy = jsonObject.getString("outbound_proxy");
                    transport = jsonObject.getString("transport");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (getActivity() != null) {
            Toast.makeText(getActivity(), "Request Wrong！", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds every account row once the account, the OEM flags and the selector are known, then
     * sets visibility. With SIP enabled initUI applies the layout for the saved choice; with SIP
     * disabled all rows are hidden and provider credentials are only loaded into their fields.
     */
    private void initSipUI() {
        if (enabled) {
            tb.setChecked(true);
        } else {
            tb.setChecked(false);
        }

        // This selector becomes cvList index 1, the one AlterManual reads for the transport.
        PopWindowView cv = new PopWindowView(getActivity(), getActivity());
        // The order of list1 matters: AlterManual's last PBS branch maps the selected label by its
        // position in this list.
        if (isUsePBS) {
            list1.add("TLS");
            list1.add(MyApp.getString("Auto"));
            list1.add("UDP");
            list1.add("TCP");
        } else {
            list1.add(MyApp.getString("Auto"));
            list1.add("TCP");
            list1.add("UDP");
            list1.add("TLS");
        }

        // The stored transport is shown only for an existing account; otherwise the default is TLS
        // with isUsePBS and TCP without.
        if (isExitAcc) {
            switch (transport) {
                case "tcp":
                    cv.setTextViewText(list1, MyApp.getString("Transport Protocol") + ":", "TCP");
                    break;
                case "udp":
                    cv.setTextViewText(list1, MyApp.getString("Transport Protocol") + ":", "UDP");
                    break;
                case "tls":
                    cv.setTextViewText(list1, MyApp.getString("Transport Protocol") + ":", "TLS");
                    break;
                default:
                    cv.setTextViewText(list1, MyApp.getString("Transport Protocol") + ":", MyApp.getString("Auto"));
                    break;
            }
        } else {
            if (isUsePBS) {
                cv.setTextViewText(list1, MyApp.getString("Transport Protocol") + ":", "TLS");
            } else {
                cv.setTextViewText(list1, MyApp.getString("Transport Protocol") + ":", "TCP");
            }
        }


        cvList.add(cv);
        layout.addView(cv);
        //账号用户名
        AccountView ev = new AccountView(getActivity());
        // Only the label differs on the isUse263 path; the value is the user already stripped of
        // its domain in inPutData.
        if (isUse263) {
            ev.setText("*" + MyApp.getString("Equipment Account") + ":", user);
        } else {
            ev.setText("*" + MyApp.getString("Username") + ":", user);
        }
        evList.add(ev);
        layout.addView(ev);
        AccountPassView evv = new AccountPassView(getActivity());
        evv.setText("*" + MyApp.getString("password") + ":", password);
        epvList.add(evv);
        layout.addView(evv);

        //sip代理
        AccountView evp = new AccountView(getActivity());
        // On the isUse263 path the proxy is editable only when isCfg263; AlterManual replaces the
        // proxy with str263Url either way.
        if (isUse263) {
            if (isCfg263) {
                evp.setFoucus(true);
                evp.setText(MyApp.getString("Proxy Server") + ":", outbound_proxy);
            } else {
                evp.setFoucus(false);
                evp.setText(MyApp.getString("Proxy Server") + ":", "");
            }
        } else {
            evp.setText(MyApp.getString("Proxy Server") + ":", outbound_proxy);
            evp.setFoucus(true);
        }

        // The key string marks the row as the proxy field for AccountView; the label above is the
        // localized text.
        evp.setK("Proxy Server:");
        evList.add(evp);
        layout.addView(evp);
        AccountView eau = new AccountView(getActivity());
        eau.setText(MyApp.getString("Authentication Username") + ":", auth_user);
        evList.add(eau);
        layout.addView(eau);
        AccountView ear = new AccountView(getActivity());
        ear.setText(MyApp.getString("Authentication Realm") + ":", auth_realm);
        evList.add(ear);
        layout.addView(ear);
        // ZJY widgets are created only when the OEM flag allows them; later code touching zjyUser
        // and zjyPwd is behind isUseZJY or isUsePBS checks or a null check.
        if (isUseZJY) {
            zjyUser = new AccountView(getActivity());
            zjyUser.setInfo(MyApp.getString("Username") + ":");
            zjyUser.setK("Username:");
            // Any edit of a provider field clears isAlertZjy, which lets AlterManual's PBS branch
            // take the account from the provider fields.
            zjyUser.setOnTextChangeListener(new AccountView.OnAccountChangeListener() {
                @Override
                public void onCheckedChanged() {
                    isAlertZjy = false;
                }
            });
            evList.add(zjyUser);
            // zjyUser was just added as the fifth item, so index 4 is this view; it starts with
            // the stored account user.
            evList.get(4).setText(user);
            layout.addView(zjyUser);
            zjyPwd = new AccountPassView(getActivity());
            zjyPwd.setInfo(MyApp.getString("Site Password") + ":");
            zjyPwd.setK("Site password:");
            zjyPwd.setOnTextChangeListener(new AccountPassView.OnAccountChangeListener() {
                @Override
                public void onCheckedChanged() {
                    isAlertZjy = false;
                }
            });
            // With auto config on the provider fields are locked and drawn in the alternate color
            // (setColorText(1)), since their values come from the binding lookup.
            if (isAuto) {
                zjyUser.setFoucus(false);
                zjyUser.setColorText(1);
                zjyPwd.setFoucus(false);
                zjyPwd.setColorText(1);
            } else {
                zjyUser.setFoucus(true);
                zjyUser.setColorText(0);
                zjyPwd.setFoucus(true);
                zjyPwd.setColorText(0);
            }
            epvList.add(zjyPwd);
            // Index 1 is this zjyPwd because it is the second password view added.
            epvList.get(1).setText(password);
            layout.addView(zjyPwd);
            // A click that turns the toggle on is undone at once and replaced by a confirmation;
            // Yes runs getSystemInfoQuery(true), which checks the toggle again only when
            // credentials are found. Turning it off takes effect immediately and unlocks the
            // fields.
            tbAuto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreferenceUtil.commitBoolean("isAlert", true);
                    if (tbAuto.isChecked()) {
                        tbAuto.setChecked(false);
                        EnableDialogTip(MyApp.getString("Whether to automatically obtain an account/password") + "?", false, true);
                    } else {
                        mIsCheckedAutoConfig = false;
                        tbAuto.setChecked(false);
                        zjyUser.setFoucus(true);
                        zjyUser.setColorText(0);
                        zjyPwd.setFoucus(true);
                        zjyPwd.setColorText(0);
                    }
                }
            });
        }
        // When both isUseZJY and isUseYZ are true, evList index 4 below still refers to zjyUser
        // and the tbAuto click listener set here replaces the one set above.
        if (isUseYZ) {
            yzUser = new AccountView(getActivity());
            yzUser.setInfo(MyApp.getString("Username") + ":");
            yzUser.setK("Username:");
            yzUser.setOnTextChangeListener(new AccountView.OnAccountChangeListener() {
                @Override
                public void onCheckedChanged() {
                    isAlertZjy = false;
                }
            });
            // yzUser lands at index 4 only when isUseZJY is false, otherwise at index 5.
            evList.add(yzUser);
            evList.get(4).setText(user);
            layout.addView(yzUser);
            yzPwd = new AccountPassView(getActivity());
            yzPwd.setInfo(MyApp.getString("Site Password") + ":");
            yzPwd.setK("Site password:");
            yzPwd.setOnTextChangeListener(new AccountPassView.OnAccountChangeListener() {
                @Override
                public void onCheckedChanged() {
                    isAlertZjy = false;
                }
            });
            if (isAuto) {
                yzUser.setFoucus(false);
                yzUser.setColorText(1);
                yzPwd.setFoucus(false);
                yzPwd.setColorText(1);
            } else {
                yzUser.setFoucus(true);
                yzUser.setColorText(0);
                yzPwd.setFoucus(true);
                yzPwd.setColorText(0);
            }
            epvList.add(yzPwd);
            epvList.get(1).setText(password);
            layout.addView(yzPwd);
            // Same confirmation pattern as the ZJY listener, but it unlocks the YZ fields.
            tbAuto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreferenceUtil.commitBoolean("isAlert", true);
                    if (tbAuto.isChecked()) {
                        tbAuto.setChecked(false);
                        EnableDialogTip(MyApp.getString("Whether to automatically obtain an account/password") + "?", false, true);
                    } else {
                        mIsCheckedAutoConfig = false;
                        tbAuto.setChecked(false);
                        yzUser.setFoucus(true);
                        yzUser.setColorText(0);
                        yzPwd.setFoucus(true);
                        yzPwd.setColorText(0);
                    }
                }
            });
        }
        // With isUsePBS a new zjyUser and zjyPwd pair is created and the fields point to it from
        // here on, so ZJY code reached later works on these views.
        if (isUsePBS) {
            zjyUser = new AccountView(getActivity());
            zjyUser.setInfo(MyApp.getString("Username") + ":");
            zjyUser.setK("Username:");
            zjyUser.setOnTextChangeListener(new AccountView.OnAccountChangeListener() {
                @Override
                public void onCheckedChanged() {
                    isAlertZjy = false;
                }
            });
            // The username is cut at the first @, e.g. "1001@a@b" gives "1001"; a value without @
            // is used whole.
            String string = evList.get(0).getText();
            if (string.contains("@")) {
                string = string.substring(0, string.indexOf("@"));
                zjyUser.setText(string);
            } else {
                zjyUser.setText(string);
            }
            evList.add(zjyUser);
            layout.addView(zjyUser);
            zjyPwd = new AccountPassView(getActivity());
            zjyPwd.setInfo(MyApp.getString("Site Password") + ":");
            zjyPwd.setK("Site password:");
            zjyPwd.setOnTextChangeListener(new AccountPassView.OnAccountChangeListener() {
                @Override
                public void onCheckedChanged() {
                    isAlertZjy = false;
                }
            });
            zjyPwd.setText(password);
            epvList.add(zjyPwd);
            layout.addView(zjyPwd);
            // cv2 becomes cvList index 2; for a new account it defaults to TLS.
            PopWindowView cv2 = new PopWindowView(getActivity(), getActivity());
            if (isExitAcc) {
                switch (transport) {
                    case "tcp":
                        cv2.setTextViewText(list1, MyApp.getString("Transport Protocol") + ":", "TCP");
                        break;
                    case "udp":
                        cv2.setTextViewText(list1, MyApp.getString("Transport Protocol") + ":", "UDP");
                        break;
                    case "tls":
                        cv2.setTextViewText(list1, MyApp.getString("Transport Protocol") + ":", "TLS");
                        break;
                    default:
                        cv2.setTextViewText(list1, MyApp.getString("Transport Protocol") + ":", MyApp.getString("Auto"));
                        break;
                }
            } else {
                cv2.setTextViewText(list1, MyApp.getString("Transport Protocol") + ":", "TLS");
            }

            cvList.add(cv2);
            layout.addView(cv2);
        }

        // Created in the tvList index order that initWidget, initYZUi and AlterManual address
        // directly.
        ToggleStatusView tvs1 = new ToggleStatusView(getActivity());
        tvs1.setText(MyApp.getString("Message") + ":", MyApp.getString("Disabled"));
        tvList.add(tvs1);
        layout.addView(tvs1);
        ToggleStatusView tvs2 = new ToggleStatusView(getActivity());
        // Rows 1 to 5 start with isEnable, which is the localized Disabled only for a saved Manual
        // choice.
        tvs2.setText(MyApp.getString("Transport Protocol") + ":", isEnable);
        tvList.add(tvs2);
        layout.addView(tvs2);
        ToggleStatusView tvs3 = new ToggleStatusView(getActivity());
        tvs3.setText(MyApp.getString("Proxy Server") + ":", isEnable);
        tvList.add(tvs3);
        layout.addView(tvs3);
        ToggleStatusView tvs4 = new ToggleStatusView(getActivity());
        tvs4.setText(MyApp.getString("Username") + ":", isEnable);
        tvList.add(tvs4);
        layout.addView(tvs4);
        ToggleStatusView tvs5 = new ToggleStatusView(getActivity());
        tvs5.setText(MyApp.getString("Authentication Username") + ":", isEnable);
        tvList.add(tvs5);
        layout.addView(tvs5);
        ToggleStatusView tvs6 = new ToggleStatusView(getActivity());
        tvs6.setText(MyApp.getString("Authentication Realm") + ":", isEnable);
        tvList.add(tvs6);
        layout.addView(tvs6);
        // tb1's row becomes tbList index 2 through the add below.
        View toggle_view = LayoutInflater.from(getActivity()).inflate(R.layout.toggle_1_layout, null);
        TextView toggle_text = (TextView) toggle_view.findViewById(R.id.tb_text);
        tb1 = (ToggleButton) toggle_view.findViewById(R.id.tb_show);
        tb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtil.commitBoolean("isAlert", true);
            }
        });
        toggle_text.setText(MyApp.getString("Register SIP") + ":");
        tbList.add(toggle_view);
        // Copies tb1 onto tb and records the direction in the TB_OPEN or TB_CLOSE preference,
        // which getQueryConfigYZ reads. Because setChecked also fires this listener when the state
        // changes, code that checks tb1 sets isClickTb too, not only user clicks.
        tb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isClickTb = true;
                if (isChecked) {
                    PreferenceUtil.commitBoolean("TB_OPEN", true);
                    tb.setChecked(true);
                } else {
                    PreferenceUtil.commitBoolean("TB_CLOSE", true);
                    tb.setChecked(false);
                }
            }
        });

        // SIP on: provider fields, all status rows and tbList from index 1 are hidden first, then
        // initUI shows what the saved choice needs.
        if (isEnableSip) {
            if (isUseZJY) {
                zjyUser.setVisibility(View.GONE);
                zjyPwd.setVisibility(View.GONE);
            }
            if (isUsePBS) {
                zjyUser.setVisibility(View.GONE);
                zjyPwd.setVisibility(View.GONE);
                cvList.get(2).setVisibility(View.GONE);
            }
            if (isUseYZ) {
                yzUser.setVisibility(View.GONE);
                yzPwd.setVisibility(View.GONE);
            }
            for (int i = 0; i < tvList.size(); i++) {
                tvList.get(i).setVisibility(View.GONE);
            }
            // Starts at 1, so the tbList index 0 row keeps its visibility here.
            for (int i = 1; i < tbList.size(); i++) {
                tbList.get(i).setVisibility(View.GONE);
            }
            // Must run after every list is filled, because initUI addresses rows by index.
            initUI();
        } else {
            // SIP off: the providers not chosen have their stored credentials loaded into their
            // fields, so they are filled if SIP is enabled later.
            String choice = cvList.get(0).getText();
            if (choice.equals(MyApp.getString("Manual"))) {
                showText(View.GONE);
                if (isUseZJY) {
                    getZJY_Account();
                }
                if (isUseYZ) {
                    getYZ_Account();
                }
            } else if (choice.equals(MyApp.getString("ZijingCloud"))) {
                showText(View.GONE);
                if (isUseZJY) {
                    // Only the other provider is loaded; the chosen one is left for the enable
                    // confirmation, which calls getZJY_Request or getYZ_Request.
                    if (isUseYZ) {
                        getYZ_Account();
                    }
                }
            } else if (choice.equals(MyApp.getString("meetime"))) {
                showText(View.GONE);
                if (isUseYZ) {
                    if (isUseZJY) {
                        getZJY_Account();
                    }
                }
            }
            // Hides every row in the lists, the selector included, as the disabled state requires.
            hideWidget();
        }


        // The click has already flipped the switch: it is flipped back and the change happens only
        // on the dialog's Yes. isChecked true here means the user tried to enable SIP.
        tb_enable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtil.commitBoolean("isAlert", true);
                if (tb_enable.isChecked()) {
                    tb_enable.setChecked(false);
                    EnableDialogTip(MyApp.getString("Enable SIP") + "?", true, false);
                } else {
                    tb_enable.setChecked(true);
                    EnableDialogTip(MyApp.getString("Disable SIP") + "?", false, false);
                }
            }
        });
    }

    /**
     * Shows a Yes/No dialog. isAutoUpdate selects the auto-obtain path; otherwise isUpdate picks
     * enabling (true) or disabling (false) SIP.
     */
    private void EnableDialogTip(String content, final boolean isUpdate, final boolean isAutoUpdate) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.default_set_dialog, null);
        TextView tips = (TextView) view.findViewById(R.id.show_tip);
        Button mBtnYes = (Button) view.findViewById(R.id.default_yes);
        mBtnYes.setText(MyApp.getString("Yes"));
        Button mBtnNo = (Button) view.findViewById(R.id.default_no);
        mBtnNo.setText(MyApp.getString("No"));
        tips.setText(content);
        // Keeps at most one dialog on screen before the field is pointed at the new one.
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
        mBtnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
                // Auto path: Yes only starts the binding lookup; tbAuto is checked by the lookup
                // when credentials are found.
                if (isAutoUpdate) {
                    getSystemInfoQuery(true);
                } else {
                    if (isUpdate) {
                        // The row layout for the current choice is restored before the enable
                        // post, and stored provider credentials are re-checked.
                        changeChoice(cvList.get(0).getText());
                        setEnableSip(true);
                        tb_enable.setChecked(true);
                        if (isUseZJY) {
                            // isXml true passes isRegist true, so the provider rows are filled
                            // without initTrueUi showing the status rows.
                            getZJY_Request(true);
                        }
                        if (isUseYZ) {
                            getYZ_Request();
                        }
                        isSipClose = false;
                    } else {
                        // All rows are hidden at once; if the service reports close-fail,
                        // isSipClose lets EventReceiver bring them back.
                        hideWidget();
                        setEnableSip(false);
                        tb_enable.setChecked(false);
                        // isSipClose stays true until SIP is enabled again through the dialog.
                        isSipClose = true;
                    }
                }
            }
        });
        mBtnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
                if (isAutoUpdate) {
                    // Refusing the auto-obtain prompt leaves the toggle off.
                    tbAuto.setChecked(false);
                }
            }
        });
        builder.setView(view);
        // Stored before show so the button handlers, which run later, can dismiss it.
        downloadDialog = builder.create();
        downloadDialog.show();
    }

    /**
     * 控件隐藏
     */
    private void hideWidget() {
        // Hides all five lists; provider views are members of evList and epvList, so they go too,
        // while mTvShow keeps its state.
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
     * num is a View visibility constant; the hint text is set on every call regardless of
     * visibility.
     */
    public void showText(int num) {
        mTvShow.setVisibility(num);
        mTvShow.setText(MyApp.getString("Required field"));
    }

    /**
     * 运营商变化
     *
     * @param choiceText
     */
    private void changeChoice(String choiceText) {
        // Applies the row layout for a selector label using fixed list indexes. A provider branch
        // does nothing when that provider's isUse flag is off, and the selector is always made
        // visible first.
        if (cvList.get(0).getVisibility() == View.GONE) {
            cvList.get(0).setVisibility(View.VISIBLE);
        }
        // Manual: the four account rows, the manual password and the tb row are shown, the status
        // rows and all provider fields hidden.
        if (choiceText.equals(MyApp.getString("Manual"))) {
            showText(View.VISIBLE);
            cvList.get(1).setVisibility(View.VISIBLE);
            // Items from index 4 on are provider views, hidden for the manual layout.
            for (int i = 0; i < evList.size(); i++) {
                if (i < 4) {
                    evList.get(i).setVisibility(View.VISIBLE);
                } else {
                    evList.get(i).setVisibility(View.GONE);
                }
            }
            for (int i = 0; i < tbList.size(); i++) {
                if (i == 0) {
                    tbList.get(i).setVisibility(View.VISIBLE);
                } else {
                    tbList.get(i).setVisibility(View.GONE);
                }
            }
            for (int i = 0; i < epvList.size(); i++) {
                if (i == 0) {
                    epvList.get(i).setVisibility(View.VISIBLE);
                } else {
                    epvList.get(i).setVisibility(View.GONE);
                }
            }
            for (int i = 0; i < tvList.size(); i++) {
                tvList.get(i).setVisibility(View.GONE);
            }
            // On the isUse263 path the realm row (evList index 3) is hidden, since AlterManual
            // forces the realm to str263Url.
            if (isUse263) {
                evList.get(3).setVisibility(View.GONE);
            }
            if (isUseZJY) {
                zjyUser.setVisibility(View.GONE);
                zjyPwd.setVisibility(View.GONE);
            }
            if (isUsePBS) {
                zjyUser.setVisibility(View.GONE);
                zjyPwd.setVisibility(View.GONE);
                cvList.get(2).setVisibility(View.GONE);
            }
            if (isUseYZ) {
                yzUser.setVisibility(View.GONE);
                yzPwd.setVisibility(View.GONE);
            }
        } else if (choiceText.equals(MyApp.getString("ZijingCloud"))) {
            showText(View.GONE);
            if (isUseZJY) {
                cvList.get(1).setVisibility(View.GONE);
                // With isUsePBS also on, the PBS zjyUser sits at a later index and is hidden here.
                for (int i = 0; i < evList.size(); i++) {
                    if (i == 4) {
                        evList.get(i).setVisibility(View.VISIBLE);
                    } else {
                        evList.get(i).setVisibility(View.GONE);
                    }
                }
                for (int i = 0; i < tbList.size(); i++) {
                    if (i == 1) {
                        tbList.get(i).setVisibility(View.VISIBLE);
                    } else {
                        tbList.get(i).setVisibility(View.GONE);
                    }
                }
                for (int i = 0; i < epvList.size(); i++) {
                    if (i == 1) {
                        epvList.get(i).setVisibility(View.VISIBLE);
                    } else {
                        epvList.get(i).setVisibility(View.GONE);
                    }
                }
                // Status rows 1 to 5 appear only after a ZJY save and a successful provisioning
                // reply (isInfo); otherwise row 0 shows its message.
                if (isEqualZjy && isInfo) {
                    for (int i = 0; i < tbList.size(); i++) {
                        if (i == 1) {
                            tbList.get(i).setVisibility(View.VISIBLE);
                        } else {
                            tbList.get(i).setVisibility(View.GONE);
                        }
                    }
                    for (int i = 1; i < tvList.size(); i++) {
                        tvList.get(i).setVisibility(View.VISIBLE);
                    }
                    tvList.get(0).setVisibility(View.GONE);
                } else {
                    for (int i = 1; i < tvList.size(); i++) {
                        tvList.get(i).setVisibility(View.GONE);
                    }
                    tvList.get(0).setVisibility(View.VISIBLE);
                    // When ZJY was not the last saved provider, row 0 reads Disabled instead of a
                    // stale message.
                    if (!isSavZjy) {
                        tvList.get(0).setText(MyApp.getString("Disabled"));
                    }
                }

                if (isUseYZ) {
                    yzUser.setVisibility(View.GONE);
                    yzPwd.setVisibility(View.GONE);
                }
            }
        } else if (choiceText.equals(MyApp.getString("Unregister"))) {
            showText(View.GONE);
            for (int i = 0; i < cvList.size(); i++) {
                if (i == 0) {
                    cvList.get(i).setVisibility(View.VISIBLE);
                } else {
                    cvList.get(i).setVisibility(View.GONE);
                }
            }
            for (int i = 0; i < evList.size(); i++) {
                evList.get(i).setVisibility(View.GONE);
            }
            for (int i = 0; i < epvList.size(); i++) {
                epvList.get(i).setVisibility(View.GONE);
            }
            if (isEqualZjy && isInfo) {
                for (int i = 0; i < tbList.size(); i++) {
                    tbList.get(i).setVisibility(View.GONE);
                }
                for (int i = 0; i < tvList.size(); i++) {
                    tvList.get(i).setVisibility(View.GONE);
                }
                tvList.get(0).setVisibility(View.GONE);
            } else {
                for (int i = 0; i < tbList.size(); i++) {
                    tbList.get(i).setVisibility(View.GONE);
                }
                for (int i = 0; i < tvList.size(); i++) {
                    tvList.get(i).setVisibility(View.GONE);
                }
            }
            if (isUseYZ) {
                yzUser.setVisibility(View.GONE);
                yzPwd.setVisibility(View.GONE);
            }
        } else if (choiceText.equals(MyApp.getString("PengCloud"))) {
            showText(View.GONE);
            if (isUsePBS) {
                cvList.get(1).setVisibility(View.GONE);
                // cvList index 2 exists because this branch runs only with isUsePBS.
                cvList.get(2).setVisibility(View.VISIBLE);
                for (int i = 0; i < evList.size(); i++) {
                    if (i == 4) {
                        evList.get(i).setVisibility(View.VISIBLE);
                    } else {
                        evList.get(i).setVisibility(View.GONE);
                    }
                }
                for (int i = 0; i < epvList.size(); i++) {
                    if (i == 1) {
                        epvList.get(i).setVisibility(View.VISIBLE);
                    } else {
                        epvList.get(i).setVisibility(View.GONE);
                    }
                }
                // Both branches hide all toggle rows; they differ in showing status rows 1 to 5
                // after a successful provisioning reply.
                if (isEqualZjy && isInfo) {
                    for (int i = 0; i < tbList.size(); i++) {
                        tbList.get(i).setVisibility(View.GONE);
                    }
                    for (int i = 1; i < tvList.size(); i++) {
                        tvList.get(i).setVisibility(View.VISIBLE);
                    }
                    tvList.get(0).setVisibility(View.GONE);
                } else {
                    for (int i = 0; i < tbList.size(); i++) {
                        tbList.get(i).setVisibility(View.GONE);
                    }
                    for (int i = 1; i < tvList.size(); i++) {
                        tvList.get(i).setVisibility(View.GONE);
                    }
                    tvList.get(0).setVisibility(View.GONE);
                }

                if (isUseYZ) {
                    yzUser.setVisibility(View.GONE);
                    yzPwd.setVisibility(View.GONE);
                }
            }
        } else if (choiceText.equals(MyApp.getString("meetime"))) {
            showText(View.GONE);
            cvList.get(1).setVisibility(View.GONE);

            // Hiding the whole list also hides zjyUser, so the isUseZJY hide further down only
            // repeats it.
            for (int i = 0; i < evList.size(); i++) {
                evList.get(i).setVisibility(View.GONE);
            }
            for (int i = 0; i < epvList.size(); i++) {
                epvList.get(i).setVisibility(View.GONE);
            }
            for (int i = 0; i < tbList.size(); i++) {
                if (i == 1) {
                    tbList.get(i).setVisibility(View.VISIBLE);
                } else {
                    tbList.get(i).setVisibility(View.GONE);
                }
            }
            // After a saved YZ lookup succeeded, every status row except the transport row (index
            // 1) is shown.
            if (isDataYZ && isInfo) {
                for (int i = 0; i < tbList.size(); i++) {
                    if (i == 1) {
                        tbList.get(i).setVisibility(View.VISIBLE);
                    } else {
                        tbList.get(i).setVisibility(View.GONE);
                    }
                }
                // Row 1 is hidden because initYZUi always writes Auto into it.
                for (int i = 0; i < tvList.size(); i++) {
                    if (i == 1) {
                        tvList.get(i).setVisibility(View.GONE);
                    } else {
                        tvList.get(i).setVisibility(View.VISIBLE);
                    }
                }
            } else {
                for (int i = 1; i < tvList.size(); i++) {
                    tvList.get(i).setVisibility(View.GONE);
                }
                for (int i = 0; i < tbList.size(); i++) {
                    if (i == 1) {
                        tbList.get(i).setVisibility(View.VISIBLE);
                    } else {
                        tbList.get(i).setVisibility(View.GONE);
                    }
                }
                tvList.get(0).setVisibility(View.VISIBLE);
                if (!isSavYz) {
                    tvList.get(0).setText(MyApp.getString("Disabled"));
                }
            }

            if (isUseZJY) {
                zjyUser.setVisibility(View.GONE);
                zjyPwd.setVisibility(View.GONE);
            }

            // Shown last so the blanket hides above cannot override them.
            if (isUseYZ) {
                yzUser.setVisibility(View.VISIBLE);
                yzPwd.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 手动配置
     */
    private void getManual_Request() {
        // Last link of the setup chain: stores the account's enabled flag, user and password as
        // preferences, then builds the rows through initSipUI, directly for an empty list or
        // through initData otherwise.
        JSONObject jsonObject = XTHttpJSON.send_sip("sip");
        JSONObject object = null;
        try {
            object = new JSONObject(jsonObject.toString());
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.GET_SIPACCOUNT, object, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    Log.d(TAG, "手动配置：" + response.toString());
                    if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                        try {
                            JSONArray array = response.getJSONArray("v");
                            // Each account writes the same keys, so with several accounts the last
                            // one's values remain.
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObject1 = array.getJSONObject(i);
                                PreferenceUtil.commitBoolean("ENABLED", jsonObject1.getBoolean("enabled"));
                                PreferenceUtil.commitString("USER", jsonObject1.getString("user"));
                                PreferenceUtil.commitString("PASSWORD", jsonObject1.getString("password"));
                            }
                            // No account: isExitAcc false makes initSipUI use default transports
                            // and AlterManual post an add later.
                            if (array.length() == 0) {
                                Log.d(TAG, "未注册");
                                isExitAcc = false;
                                initSipUI();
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
            MyApp.get().getRequest().add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 按当前运营商初始化控件显示
     */
    private void initUI() {
        // Applies the start-up layout for the saved choice and starts the lookups it needs: the
        // chosen provider's credentials are fetched and checked, the other provider's are only
        // loaded into their fields.
        String choiceStr = cvList.get(0).getText();
        if (choiceStr.equals(MyApp.getString("Manual"))) {
            showText(View.VISIBLE);
            // With isUsePBS every selector except the PBS transport selector (index 2) is shown.
            if (isUsePBS){
                for (int i = 0;i<cvList.size();i++){
                    if (i == 2) {
                        cvList.get(i).setVisibility(View.GONE);
                    } else {
                        cvList.get(i).setVisibility(View.VISIBLE);
                    }
                }
            }else {
                cvList.get(1).setVisibility(View.VISIBLE);
            }
            // Items 0 to 3 are the manual account rows; items from 4 on are provider views.
            for (int i = 0; i < evList.size(); i++) {
                if (i < 4) {
                    evList.get(i).setVisibility(View.VISIBLE);
                } else {
                    evList.get(i).setVisibility(View.GONE);
                }
            }
            for (int i = 0; i < tbList.size(); i++) {
                if (i == 1) {
                    tbList.get(i).setVisibility(View.GONE);
                } else {
                    tbList.get(i).setVisibility(View.GONE);
                }
            }
            for (int i = 0; i < epvList.size(); i++) {
                if (i == 0) {
                    epvList.get(i).setVisibility(View.VISIBLE);
                } else {
                    epvList.get(i).setVisibility(View.GONE);
                }
            }
            for (int i = 0; i < tvList.size(); i++) {
                tvList.get(i).setVisibility(View.GONE);
            }
            if (isUse263) {
                evList.get(3).setVisibility(View.GONE);
            }
            // Both providers' stored credentials are loaded so their fields are filled if the user
            // switches choice.
            if (isUseZJY) {
                getZJY_Account();
            }
            if (isUseYZ) {
                getYZ_Account();
            }
        } else if (choiceStr.equals(MyApp.getString("ZijingCloud"))) {
            // ZJY: row 0 shows a waiting text until getZJY_Request and the provisioning reply
            // replace it.
            showText(View.GONE);
            cvList.get(1).setVisibility(View.GONE);
            if (isUseZJY) {
                for (int i = 0; i < evList.size(); i++) {
                    evList.get(i).setVisibility(View.GONE);
                }
                zjyUser.setVisibility(View.VISIBLE);
                zjyPwd.setVisibility(View.VISIBLE);
                for (int i = 0; i < tbList.size(); i++) {
                    if (i == 1) {
                        tbList.get(i).setVisibility(View.VISIBLE);
                    } else {
                        tbList.get(i).setVisibility(View.GONE);
                    }
                }
                for (int i = 0; i < epvList.size(); i++) {
                    if (i == 1) {
                        epvList.get(i).setVisibility(View.VISIBLE);
                    } else {
                        epvList.get(i).setVisibility(View.GONE);
                    }
                }
                tvList.get(0).setVisibility(View.VISIBLE);
                tvList.get(0).setText(MyApp.getString("Waiting for response"));
                // isXml false means isRegist false, so a successful check shows the status rows.
                getZJY_Request(false);
                if (isUseYZ) {
                    getYZ_Account();
                }
            } else {
                Log.d(TAG, "未启用紫荆云");
            }
        } else if (choiceStr.equals(MyApp.getString("Unregister"))) {
            showText(View.GONE);
            // Applied only when initEvent read Unregister as the stored choice, which set
            // isRegister.
            if (isRegister) {
                for (int i = 0; i < cvList.size(); i++) {
                    if (i == 0) {
                        cvList.get(i).setVisibility(View.VISIBLE);
                    } else {
                        cvList.get(i).setVisibility(View.GONE);
                    }
                }
                for (int i = 0; i < evList.size(); i++) {
                    evList.get(i).setVisibility(View.GONE);
                }
                if (zjyUser != null && zjyPwd != null) {
                    zjyUser.setVisibility(View.GONE);
                    zjyPwd.setVisibility(View.GONE);
                }
                for (int i = 0; i < tbList.size(); i++) {
                    tbList.get(i).setVisibility(View.GONE);
                }
                for (int i = 0; i < epvList.size(); i++) {
                    if (i == 1) {
                        epvList.get(i).setVisibility(View.GONE);
                    } else {
                        epvList.get(i).setVisibility(View.GONE);
                    }
                }
                // Without an account, row 0 gets the invalid-credentials text but stays hidden.
                if (isExitAcc) {
                    tbList.get(1).setVisibility(View.GONE);
                } else {
                    tvList.get(0).setVisibility(View.GONE);
                    tvList.get(0).setText(MyApp.getString("Invalid username or password"));
                }
            }
        } else if (choiceStr.equals(MyApp.getString("PengCloud"))) {
            showText(View.GONE);
            // PBS: every selector but the first transport selector (index 1) is shown, and the
            // provider fields replace the account rows.
            if (isUsePBS) {
                for (int i = 0; i < cvList.size(); i++) {
                    if (i == 1) {
                        cvList.get(i).setVisibility(View.GONE);
                    } else {
                        cvList.get(i).setVisibility(View.VISIBLE);
                    }
                }
                for (int i = 0; i < evList.size(); i++) {
                    evList.get(i).setVisibility(View.GONE);
                }
                zjyUser.setVisibility(View.VISIBLE);
                zjyPwd.setVisibility(View.VISIBLE);
                for (int i = 0; i < tbList.size(); i++) {
                    tbList.get(i).setVisibility(View.GONE);
                }
                for (int i = 0; i < epvList.size(); i++) {
                    if (i == 1) {
                        epvList.get(i).setVisibility(View.VISIBLE);
                    } else {
                        epvList.get(i).setVisibility(View.GONE);
                    }
                }
                cvList.get(2).setVisibility(View.VISIBLE);
                tvList.get(1).setVisibility(View.GONE);
                // With an account but empty provider fields the PBS transport selector is reset to
                // TLS; with filled fields the tb row appears and the status rows copy the account
                // rows.
                if (isExitAcc) {
                    if (zjyUser.getText().equals("") && zjyPwd.getText().equals("")) {
                        cvList.get(2).setText(MyApp.getString("TLS"));
                    } else {
                        tbList.get(0).setVisibility(View.VISIBLE);
                        if (enabled) {
                            tb1.setChecked(true);
                        } else {
                            tb1.setChecked(false);
                        }
                        // Rows 2 to 5 take proxy (evList 0), username (zjyUser), authentication
                        // user (evList 2) and realm (evList 3) as listed.
                        tvList.get(2).setText(evList.get(0).getText());
                        tvList.get(3).setText(zjyUser.getText());
                        tvList.get(4).setText(evList.get(2).getText());
                        tvList.get(5).setText(evList.get(3).getText());
                    }
                } else {
                    tvList.get(0).setVisibility(View.VISIBLE);
                    tvList.get(0).setText(MyApp.getString("Invalid username or password"));
                }
            }
        } else if (choiceStr.equals(MyApp.getString("meetime"))) {
            showText(View.GONE);
            cvList.get(1).setVisibility(View.GONE);
            // YZ: row 0 shows a waiting text until getYZ_Request's chain replaces it.
            if (isUseYZ) {
                for (int i = 0; i < evList.size(); i++) {
                    evList.get(i).setVisibility(View.GONE);
                }
                yzUser.setVisibility(View.VISIBLE);
                yzPwd.setVisibility(View.VISIBLE);
                for (int i = 0; i < tbList.size(); i++) {
                    if (i == 1) {
                        tbList.get(i).setVisibility(View.VISIBLE);
                    } else {
                        tbList.get(i).setVisibility(View.GONE);
                    }
                }
                for (int i = 0; i < epvList.size(); i++) {
                    if (i == 1) {
                        epvList.get(i).setVisibility(View.VISIBLE);
                    } else {
                        epvList.get(i).setVisibility(View.GONE);
                    }
                }
                tvList.get(0).setVisibility(View.VISIBLE);
                tvList.get(0).setText(MyApp.getString("Waiting for response"));
                // The ZJY fields are only filled in the background, with no check.
                getYZ_Request();
                if (isUseZJY) {
                    getZJY_Account();
                }
            }
        }
    }

    /**
     * 获取紫荆云的账号密码
     */
    private void getZJY_Request(final boolean isXml) {
        // Loads the stored provider credentials into zjyUser and zjyPwd, then decides the next
        // step from them; isXml is passed on as isRegist.
        JsonXmlRequest request = new JsonXmlRequest(Request.Method.POST, XtHttpUtil.GETS_ZJY_SIP, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                    Log.d(TAG, response.toString());
                    try {
                        JSONObject object = response.getJSONObject("v");
                        zjyUser.setText(object.getString("username"));
                        zjyPwd.setText(object.getString("password"));
                        // Both values must be non-empty to be checked with provisioning.
                        if (!object.getString("username").equals("") && !object.getString("password").equals("")) {
                            getZJYConfigQuery(zjyUser.getText(), zjyPwd.getText(), isXml);
                        } else {
                            // With no stored credentials a binding lookup runs only when auto
                            // config is on, via the device identity query.
                            if (tbAuto.isChecked()) {
                                getSystemInfoQuery(false);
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
                Log.d(TAG, error.toString());
            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * 查询绑定关系，拿到账号密码 - 紫荆云
     */
    private void getRegisterQueryZJY(final String serial, final String mac, final String version, final boolean isRegist) {
        // Builds a provisioning status request with version, mac and serial inserted into the XML
        // as they are; the reply goes to initParseXml with isRegist.
        String urlEncode = "<provisioning action=\"status\"><protocolVersion>1.0</protocolVersion><softversion>" + version + "</softversion><mac>" + mac + "</mac><serial>" + serial + "</serial></provisioning>";
        JsonStringRequest request = new JsonStringRequest(Request.Method.POST, "http://127.0.0.1:88/api/provisioning", urlEncode, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                initParseXml(response, isRegist);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(request);
    }

    private void initParseXml(String response, boolean isReg) {
        try {
            // The XML reply is converted to JSON so result, username and password are read as keys
            // of response.
            final JSONObject jsonObject = XML.toJSONObject(response);
            JSONObject jsonObject1 = jsonObject.getJSONObject("response");
            String re = jsonObject1.getString("result");
            if (re.equals("ok")) {
                // An ok result changes nothing unless both username and password are present and
                // non-empty.
                if (jsonObject.getJSONObject("response").has("username") && jsonObject.getJSONObject("response").has("password")) {
                    JSONObject object = jsonObject.getJSONObject("response");
                    String user = object.getString("username");
                    String pwd = object.getString("password");
                    android.util.Log.d(TAG, "initParseXml: "+user);
                    if (!user.equals("") && !pwd.equals("")) {
                        zjyUser.setText(user);
                        zjyPwd.setText(pwd);
                        // isReg false saves the found credentials with saveZjyAccount, which then
                        // re-checks them; isReg true only turns auto config on and locks the
                        // fields.
                        if (!isReg) {
                            saveZjyAccount();
                        } else {
                            // Sets mIsCheckedAutoConfig before tbAuto so the next saveRequest
                            // sends the auto flag.
                            mIsCheckedAutoConfig = true;
                            tbAuto.setChecked(true);
                            zjyUser.setFoucus(false);
                            zjyUser.setColorText(1);
                            zjyPwd.setFoucus(false);
                            zjyPwd.setColorText(1);
                        }
                    }
                }
            }
            // An error result shows a toast and writes the invalid-credentials text into row 0.
            if (re.equals("error")) {
                MixUtils.showToast(MyApp.getString("Unbound automatically get account/password"), 2000);
                tvList.get(0).setText(MyApp.getString("Invalid username or password"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 无效的的用户名或密码
     */
    private void zjyWrongUI(String message) {
        for (int i = 1; i < 6; i++) {
            tvList.get(i).setVisibility(View.GONE);
        }

        tvList.get(0).setText(message);
        tvList.get(0).setVisibility(View.VISIBLE);
        tbList.get(1).setVisibility(View.GONE);
    }

    /**
     * 获取系统信息
     */
    private void getSystemInfoQuery(final boolean isAuto) {
        // Fetches the device information list; isAuto is carried through to initInfo to choose
        // which binding lookup follows.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.VERSIONS_INFO, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, response.toString());
                initInfo(response, isAuto);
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
     * 查询用于绑定关系的必要信息
     *
     * @param response
     * @param isAuto
     */
    private void initInfo(JSONObject response, boolean isAuto) {
        // Collects sn, mac and sys-version from the key/value list; a key not present leaves the
        // previous serial, mac or version in place.
        if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
            try {
                JSONArray jsonArray = response.getJSONArray("v");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    if (object.getString("k").equals("sn")) {
                        serial = object.getString("v");
                    } else if (object.getString("k").equals("mac")) {
                        mac = object.getString("v");
                    } else if (object.getString("k").equals("sys-version")) {
                        version = object.getString("v");
                    }
                }
                // Only one lookup runs: the auto path prefers YZ, the other path prefers ZJY.
                // Example: with both providers on, the auto path runs YZRegisterQuery and the
                // other path getRegisterQueryZJY.
                if (isAuto){
                    if (isUseYZ){
                        YZRegisterQuery();
                    }else if(isUseZJY){
                        getRegisterQueryZJY(serial, mac, version,true);
                    }
                }else{
                    // The non-auto ZJY lookup passes isRegist false, so found credentials are
                    // saved, not just shown.
                    if (isUseZJY) {
                        getRegisterQueryZJY(serial, mac, version, false);
                    } else if (isUseYZ) {
                        getRegisterQueryYZ();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 查询配置信息  - 紫荆云
     *
     * @param user
     * @param pwd
     * @param isRegist
     */
    private void getZJYConfigQuery(final String user, final String pwd, final boolean isRegist) {
        // Same configuration XML as getZJYSaveRequest, but the reply goes to initZJYUi, which
        // fills and posts the account without storing the provider credentials.
        String urlEncode = "<provisioning action=\"configuration\"><protocolVersion>1.0</protocolVersion><authentication><user>" + TextUtils.htmlEncode(user) + "</user><password type=\"MD5\">" + Md5.caseByMd5(pwd) + "</password></authentication><deviceInfo><softwareVersion>2.222.21</softwareVersion><productName>C9</productName></deviceInfo></provisioning>";
        JsonStringRequest request = new JsonStringRequest(Request.Method.POST, "http://127.0.0.1:88/api/provisioning", urlEncode, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, response);
                initZJYUi(response, user, pwd, isRegist);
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
     * 用户名或密码错误，ui界面变化
     */
    private void initFalseUi(String wrong) {
        // Does nothing while SIP is disabled. Otherwise clears isInfo so changeChoice stops
        // showing status rows, shows the auto row, and writes the message into row 0.
        if (isEnableSip) {
            isInfo = false;
            for (int i = 1; i < tvList.size(); i++) {
                tvList.get(i).setVisibility(View.GONE);
            }
            for (int i = 0; i < tbList.size(); i++) {
                if (i == 1) {
                    tbList.get(i).setVisibility(View.VISIBLE);
                } else {
                    tbList.get(i).setVisibility(View.GONE);
                }
            }
            // For Manual the message row and the auto row stay hidden; for providers row 0 is
            // shown with the message and the YZ fields come back.
            if (cvList.get(0).getText().equals(MyApp.getString("Manual"))) {
                tvList.get(0).setVisibility(View.GONE);
                tbList.get(1).setVisibility(View.GONE);
            } else {
                if (isUseYZ) {
                    yzUser.setVisibility(View.VISIBLE);
                    yzPwd.setVisibility(View.VISIBLE);
                }
                tvList.get(0).setVisibility(View.VISIBLE);
            }
            tvList.get(0).setText(wrong);
        }
    }

    /***
     * 解析紫荆云配置并填充控件
     * @param xml
     * @param user
     * @param password
     */
    private void initZJYUi(String xml, String user, String password, boolean isRegist) {
        // Parses a provisioning reply: an error shows the invalid message through initFalseUi,
        // anything else must carry configuration.sip and fills the widgets with save false.
        try {
            final JSONObject jsonObject = XML.toJSONObject(xml);
            JSONObject jsonObject1 = jsonObject.getJSONObject("response");
            String re = jsonObject1.getString("result");
            if (re.equals("error")) {
                initFalseUi(MyApp.getString("Invalid username or password"));
            } else {
                Log.d(TAG, jsonObject.toString());
                JSONObject jsonObject2 = jsonObject1.getJSONObject("configuration");
                JSONObject jsonObject3 = jsonObject2.getJSONObject("sip");
                String proxyAddress = jsonObject3.getString("proxyAddress");
                // Value unused; a missing key still throws JSONException and stops before
                // initWidget.
                jsonObject3.getString("defaultTransport");
                String uri = jsonObject3.getString("uri");
                String realm = jsonObject3.getString("realm");
                String loginName = jsonObject3.getString("loginName");
                // save false leaves the enable state to tb; isRegist decides whether the status
                // rows are shown.
                initWidget(proxyAddress, uri, realm, loginName, user, password, false, isRegist);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks provisioning as succeeded and shows status rows 1 to 5 in place of message row 0; with
     * isUsePBS the PBS transport selector is hidden and the auto row appears when any provider is
     * on.
     */
    private void initTrueUi() {
        isInfo = true;
        for (int i = 1; i < tvList.size(); i++) {
            tvList.get(i).setVisibility(View.VISIBLE);
        }
        tvList.get(0).setVisibility(View.GONE);
        if (isUsePBS) {
            cvList.get(2).setVisibility(View.GONE);
        }
        // tbList index 1 is the auto row, relevant only when a provider can auto-obtain
        // credentials.
        if (isUseYZ || isUseZJY) {
            tbList.get(1).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies provisioning values into both the status rows and the editable account rows, then
     * posts them with AlterManual(save) and saveRequest. isRegist true skips initTrueUi, so the
     * rows are filled without being shown.
     */
    private void initWidget(String proxy, String uri, String realm, String loginName, final String user, final String password, boolean
            save, boolean isRegist) {
        android.util.Log.d(TAG, "initWidget: "+proxy+"=="+uri+"=="+realm+"=="+loginName+"=="+user);
        // Read before epvList index 0 is overwritten below, so equal tells whether the new
        // password matches the one already stored.
        String epv = epvList.get(0).getText();
        boolean equal = epv.equals(password);
        if (!isRegist) {
            initTrueUi();
        }
        // A transport label not among the four leaves row 1 unchanged.
        if (cvList.get(1).getText().equals(MyApp.getString("Auto"))) {
            tvList.get(1).setText(MyApp.getString("Auto"));
        } else if (cvList.get(1).getText().equals("TCP")) {
            tvList.get(1).setText("TCP");
        } else if (cvList.get(1).getText().equals("UDP")) {
            tvList.get(1).setText("UDP");
        } else if (cvList.get(1).getText().equals("TLS")) {
            tvList.get(1).setText("TLS");
        }
        // The uri goes into the username row and loginName into the authentication user row.
        tvList.get(2).setText(proxy);
        tvList.get(3).setText(uri);
        tvList.get(4).setText(loginName);
        tvList.get(5).setText(realm);

        // Account rows: 0 user, 1 proxy, 2 loginName, 3 realm, and index 4 the provider username;
        // both password views get the same password.
        evList.get(0).setText(user);
        evList.get(1).setText(proxy);
        evList.get(2).setText(loginName);
        evList.get(3).setText(realm);
        evList.get(4).setText(user);
        epvList.get(0).setText(password);
        epvList.get(1).setText(password);

        Log.d(TAG, "initWidget..." + user);
        // tb1 stays on only when the password did not change and tb was on; the setChecked call
        // also fires tb1's listener, which copies the state onto tb.
        if (equal && tb.isChecked()) {
            tb1.setChecked(true);
        } else {
            tb1.setChecked(false);
        }
        isShowZjy = true;
        // AlterManual reads the rows just filled, so this order has to stay after the setText
        // calls.
        AlterManual(save);
        saveRequest();
    }

    /**
     * 获取与真用户名密码
     */
    private void getYZ_Account() {
        // Only loads the stored YZ credentials into yzUser and yzPwd; no check follows, unlike
        // getYZ_Request.
        JsonXmlRequest request = new JsonXmlRequest(Request.Method.POST, XtHttpUtil.GET_YZ_ACCOUNT, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                    Log.d(TAG, "本地保存的与真账户： " + response.toString());
                    try {
                        JSONObject object = response.getJSONObject("v");
                        yzUser.setText(object.getString("username"));
                        yzPwd.setText(object.getString("password"));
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
        MyApp.get().getRequest().add(request);
    }

    /**
     * 初始化 与真数据
     */
    private void getYZ_Request() {
        // Loads stored YZ credentials and checks them, or looks for a binding when none are
        // stored.
        JsonXmlRequest request = new JsonXmlRequest(Request.Method.POST, XtHttpUtil.GET_YZ_ACCOUNT, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                    Log.d(TAG, "本地保存的与真账户： " + response.toString());
                    try {
                        JSONObject object = response.getJSONObject("v");
                        yzUser.setText(object.getString("username"));
                        yzPwd.setText(object.getString("password"));
                        // Both values non-empty are checked with getQueryConfigYZs, which never
                        // posts an enabled account on its own.
                        if (!object.getString("username").equals("") && !object.getString("password").equals("")) {
                            getQueryConfigYZs(yzUser.getText(), yzPwd.getText());
                        } else {
                            // Without stored credentials the device identity is fetched; initInfo
                            // reaches getRegisterQueryYZ from here only when isUseZJY is false.
                            getSystemInfoQuery(false);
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
        MyApp.get().getRequest().add(request);
    }

    /**
     * 自动玩去与真获取
     */
    private void YZRegisterQuery() {
        // Looks up the device's binding on the config service. The key is Md5.encryptToSHA of
        // serial + "|" + the MAC after MixUtils.changeChars, e.g. serial S1 and converted MAC M1
        // hash "S1|M1". Found credentials fill and lock the YZ fields; nothing is saved here.
        String newMac = MixUtils.changeChars(mac);
        String key = serial + "|" + newMac;
        String s_key = Md5.encryptToSHA(key);
        // The hashed key is appended as a query parameter to the /sip path of
        // Constant.SIP_CONFIG_URL.
        final String url = Constant.SIP_CONFIG_URL + "/sip" + "?key=" + s_key;
        StringRequest yzRegisterRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "与真注册信息： " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.d(TAG, "与真查询是否注册:" + jsonObject.toString());
                    if (jsonObject.has("auth_user") && jsonObject.has("auth_password")) {
                        String auth_User = jsonObject.getString("auth_user");
                        String auth_password = jsonObject.getString("auth_password");
                        yzUser.setText(auth_User);
                        yzPwd.setText(auth_password);
                        // Turns auto config on both in the toggle and in the flag saveRequest
                        // sends.
                        tbAuto.setChecked(true);
                        mIsCheckedAutoConfig = true;
                        yzUser.setFoucus(false);
                        yzUser.setColorText(1);
                        yzPwd.setFoucus(false);
                        yzPwd.setColorText(1);
                    } else {
                        // No binding: the toggle is left off and a toast explains it.
                        tbAuto.setChecked(false);
                        MixUtils.showToast(MyApp.getString("Unbound automatically get account/password"), 2000);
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
                // Every request to the config service carries the Authorization header from
                // XtHttpUtil.credential.
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", XtHttpUtil.credential);
                return headers;
            }
        };
        MyApp.get().getRequest().add(yzRegisterRequest);
    }

    /**
     * 查看与真配置信息
     *
     * @param name
     * @param pwd
     */
    private void getQueryConfigYZs(String name, String pwd) {
        // Checks YZ credentials by hashing username + "|" + password and querying /sipconfig;
        // unlike getQueryConfigYZ it never reads the stored preferences to decide on enabling.
        String key = name + "|" + pwd;
        String s_key = Md5.encryptToSHA(key);
        final String url = Constant.SIP_CONFIG_URL + "/sipconfig" + "?key=" + s_key;
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "与真查看配置 " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Both outbound_proxy and auth_realm must be present for success; any other
                    // JSON clears the manual rows, unchecks tb and posts that cleared account.
                    if (jsonObject.has("outbound_proxy") && jsonObject.has("auth_realm")) {
                        initYZUi(jsonObject);
                    } else {
                        // tb is unchecked before AlterManual so the empty username does not
                        // trigger its early return.
                        initFalseUi(MyApp.getString("Invalid username or password"));
                        evList.get(0).setText("");
                        evList.get(1).setText("");
                        evList.get(2).setText("");
                        evList.get(3).setText("");
                        epvList.get(0).setText("");
                        tb.setChecked(false);
                        AlterManual(false);
                    }
                    Log.d(TAG, "与真查看配置" + jsonObject.toString());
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
     * 查看与真配置信息
     *
     * @param name
     * @param pwd
     */
    private void getQueryConfigYZ(String name, String pwd) {
        // Save-path variant of getQueryConfigYZs: after a good reply it decides whether to post
        // the account enabled, from tb1 and from preferences written by getManual_Request, tb1's
        // listener and the save button.
        String key = name + "|" + pwd;
        String s_key = Md5.encryptToSHA(key);
        final String url = Constant.SIP_CONFIG_URL + "/sipconfig" + "?key=" + s_key;
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "与真查看配置 " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("outbound_proxy") && jsonObject.has("auth_realm")) {
                        initYZUi(jsonObject);
                        // TB_CLOSE is read as isOpen; it becomes true once tb1 has ever been
                        // turned off through its first listener.
                        Boolean isOnClick = PreferenceUtil.getBoolean("isOnClick", false);
                        Boolean isOpen = PreferenceUtil.getBoolean("TB_CLOSE", false);
                        Boolean isSaveData = PreferenceUtil.getBoolean("ENABLED", false);
                        String name = PreferenceUtil.getString("USER", "");
                        String pwd = PreferenceUtil.getString("PASSWORD", "");
                        // Trace: tb1 on posts the account as is. tb1 off and TB_CLOSE never set
                        // posts it enabled and returns. TB_CLOSE set posts enabled only when
                        // isOnClick is set, else as is. A disabled stored account with user and
                        // password gets an extra plain post queued first.
                        if (tb1.isChecked()) {
                            AlterManual(false);
                        } else {
                            // The three stored values come from the last account read by
                            // getManual_Request.
                            if (!isSaveData && !name.equals("") && !pwd.equals("")) {
                                AlterManual(false);
                                if (!isOpen) {
                                    AlterManual(true);
                                    return;
                                } else {
                                    if (isOnClick && !tb1.isChecked()) {
                                        AlterManual(true);
                                    } else {
                                        AlterManual(false);
                                    }
                                }

                            } else {
                                if (!isOpen) {
                                    AlterManual(true);
                                    return;
                                } else {
                                    if (isOnClick && !tb1.isChecked()) {
                                        AlterManual(true);
                                    } else {
                                        AlterManual(false);
                                    }
                                }
                            }
                        }
                    } else {
                        // The failed lookup is recorded in EmptySaveState before the manual rows
                        // are cleared and the cleared account is posted.
                        PreferenceUtil.commitBoolean("EmptySaveState", true);
                        initFalseUi(MyApp.getString("Invalid username or password"));
                        evList.get(0).setText("");
                        evList.get(1).setText("");
                        evList.get(2).setText("");
                        evList.get(3).setText("");
                        epvList.get(0).setText("");
                        tb.setChecked(false);
                        AlterManual(false);
                    }
                    Log.d(TAG, "与真查看配置" + jsonObject.toString());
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
     * 与真查询是否注册
     */
    private void getRegisterQueryYZ() {
        // Non-auto YZ binding lookup with the same key as YZRegisterQuery; found credentials are
        // applied only while tbAuto is checked.
        String newMac = MixUtils.changeChars(mac);
        String key = serial + "|" + newMac;
        String s_key = Md5.encryptToSHA(key);
        final String url = Constant.SIP_CONFIG_URL + "/sip" + "?key=" + s_key;
        StringRequest yzRegisterRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.d(TAG, "与真查询是否注册:" + jsonObject.toString());
                    if (jsonObject.has("auth_user") && jsonObject.has("auth_password")) {
                        String auth_User = jsonObject.getString("auth_user");
                        String auth_password = jsonObject.getString("auth_password");
                        // Present but empty credentials do nothing; a reply without the keys shows
                        // the invalid message through initFalseUi.
                        if (!auth_User.equals("") && !auth_password.equals("")) {
                            // With auto config on, the found credentials are checked, stored for
                            // YZ, posted as the account and the choice saved, all queued at once.
                            if (tbAuto.isChecked()) {
                                yzUser.setText(auth_User);
                                yzPwd.setText(auth_password);
                                getQueryConfigYZ(yzUser.getText(), yzPwd.getText());
                                AlterYZ();
                                AlterManual(false);
                                saveRequest();
                                isEqualZjy = false;
                                isRegZJY = false;
                                isDataYZ = true;
                            }
                        }
                    } else {
                        // Missing keys show the invalid message; when SIP is disabled initFalseUi
                        // does nothing.
                        initFalseUi(MyApp.getString("Invalid username or password"));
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
        MyApp.get().getRequest().add(yzRegisterRequest);
    }

    /**
     * Fills the status and account rows from a YZ config reply; initTrueUi first shows status rows
     * 1 to 5.
     */
    private void initYZUi(JSONObject jsonObject) {
        String strYZ = yzPwd.getText();
        String passWord = epvList.get(0).getText();
        // Compares the manual password with the YZ password before the manual one is overwritten
        // below, so tb1 stays on only when they already matched and tb is on.
        boolean equal = passWord.equals(strYZ);
        initTrueUi();
        try {
            // The transport row always reads Auto and the YZ username fills both the username and
            // authentication username rows.
            tvList.get(1).setText(MyApp.getString("Auto"));
            tvList.get(2).setText(jsonObject.getString("outbound_proxy"));
            tvList.get(3).setText(yzUser.getText());
            tvList.get(4).setText(yzUser.getText());
            tvList.get(5).setText(jsonObject.getString("auth_realm"));
            if (equal && tb.isChecked()) {
                tb1.setChecked(true);
            } else {
                tb1.setChecked(false);
            }

            // Replaces tb1's listener from initSipUI from here on: it sets isClickYZ instead of
            // isClickTb and writes no TB_OPEN or TB_CLOSE preference. The setChecked call above
            // still ran through the previous listener.
            tb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    isClickYZ = true;
                    if (isChecked) {
                        tb.setChecked(true);
                    } else {
                        tb.setChecked(false);
                    }
                }
            });
            // Account rows receive the same values so that the following AlterManual posts what
            // the status rows show.
            evList.get(0).setText(yzUser.getText());
            evList.get(1).setText(jsonObject.getString("outbound_proxy"));
            evList.get(2).setText(yzUser.getText());
            evList.get(3).setText(jsonObject.getString("auth_realm"));
            epvList.get(0).setText(yzPwd.getText());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存sip账号配置
     */
    private void AlterManual(final boolean save) {
        //认证账号
        String authAccount = evList.get(2).getText();
        // Builds the SIP account from the manual rows (evList 0 to 3, epvList 0, cvList 1) and
        // posts it, as an edit when isExitAcc and as an add otherwise. reg and domain both start
        // as the realm; provider paths below overwrite fields, and save true forces the account
        // on.
        String reg = evList.get(3).getText();
        //sip代理
        String out1 = evList.get(1).getText();
        // On the isUse263 path the proxy is always str263Url, whatever the proxy field holds.
        if (isUse263) {
            out1 = str263Url;
        }
        //密码
        String pwd1 = epvList.get(0).getText();
        //企业用户名
        String enterpriseUser = evList.get(0).getText();
        //域
        String domain = evList.get(3).getText();
        //协议
        String trans = cvList.get(1).getText();
        String tr = "";
        // Label to code: TCP, UDP and TLS become lower case, Auto becomes empty; any other label
        // leaves tr empty as well.
        if (trans.equals("TCP")) {
            tr = "tcp";
        } else if (trans.equals("UDP")) {
            tr = "udp";
        } else if (trans.equals("TLS")) {
            tr = "tls";
        } else if (trans.equals(MyApp.getString("Auto"))) {
            tr = "";
        }
        // A checked tb with no username is turned off and the method returns without posting
        // anything, so callers that want a post must uncheck tb first when the username may be
        // empty.
        if (tb.isChecked() && enterpriseUser.isEmpty()) {
            tb.setChecked(false);
            return;
        }
        // Checking tb1 fires its listener, which checks tb and sets isClickTb.
        if (save) {
            tb1.setChecked(true);
        }
        // Starts from tb; save and some PBS paths below override it.
        boolean enable = tb.isChecked();
        if (save) {
            enable = true;
        }
        // Example: user 1001 becomes "1001@" + str263Url; timeout is forced to 120 and realm and
        // domain to str263Url.
        if (isUse263) {
            enterpriseUser = enterpriseUser + "@" + str263Url;
            timeout = 120;
            reg = str263Url;
            domain = str263Url;
        }

        // One-shot PBS auto path: the username comes from zjyUser, the proxy is the fixed PBS host
        // unless the username is empty, and the transport comes from cvList index 2.
        if (isUsePBS) {
            if (isPBSAuto) {
                enterpriseUser = zjyUser.getText();
                if (enterpriseUser.equals("")) {
                    out1 = "";
                } else {
                    out1 = "tp.cloudp.cc";
                }
                if (cvList.get(2).getText().equals("TLS")) {
                    tr = "tls";
                } else if (cvList.get(2).getText().equals("UDP")) {
                    tr = "udp";
                } else if (cvList.get(2).getText().equals("TCP")) {
                    tr = "tcp";
                } else if (cvList.get(2).getText().equals(MyApp.getString("Auto"))) {
                    tr = "";
                }
                // Cleared here so the next call without a fresh PBS save takes the normal path.
                isPBSAuto = false;
                reg = "cloudp.cc";
            }
        }

        // Runs only for the PBS choice after the provider fields were edited (isAlertZjy false).
        if (isUsePBS) {
            if (cvList.get(0).getText().equals(MyApp.getString("PengCloud")) && !isAlertZjy) {
                // Both provider fields empty: the account is posted disabled and blank with TLS,
                // and the auto row is hidden.
                if (zjyUser.getText().equals("") && zjyPwd.getText().equals("")) {
                    enable = false;
                    if (enterpriseUser.equals("")) {
                        out1 = "";
                    } else {
                        out1 = "tp.cloudp.cc";
                    }
                    tbList.get(1).setVisibility(View.GONE);
                    enterpriseUser = "";
                    authAccount = "";
                    pwd1 = "";
                    reg = "";
                    domain = "";
                    tr = "tls";
                } else {
                    // After a tb1 change the account is rebuilt from the provider fields once,
                    // with realm and domain fixed to the PBS domain, and isClickTb is cleared.
                    if (isClickTb) {
                        authAccount = zjyUser.getText();
                        if (authAccount.equals("")) {
                            out1 = "";
                        } else {
                            out1 = "tp.cloudp.cc";
                        }
                        pwd1 = zjyPwd.getText();
                        enterpriseUser = zjyUser.getText();
                        if (cvList.get(2).getText().equals("TLS")) {
                            tr = "tls";
                        } else if (cvList.get(2).getText().equals("UDP")) {
                            tr = "udp";
                        } else if (cvList.get(2).getText().equals("TCP")) {
                            tr = "tcp";
                        } else if (cvList.get(2).getText().equals(MyApp.getString("Auto"))) {
                            tr = "";
                        }
                        tvList.get(2).setText(out1);
                        tvList.get(3).setText(enterpriseUser);
                        tvList.get(4).setText(authAccount);
                        tvList.get(5).setText("cloudp.cc");
                        // Cleared so only the first save after a tb1 change takes this path.
                        isClickTb = false;
                        reg = "cloudp.cc";
                        domain = "cloudp.cc";
                    } else {
                        enable = true;
                        authAccount = zjyUser.getText();
                        if (authAccount.equals("")) {
                            out1 = "";
                        } else {
                            out1 = "tp.cloudp.cc";
                        }
                        pwd1 = zjyPwd.getText();
                        enterpriseUser = zjyUser.getText();
                        // Maps by position in list1, which with isUsePBS is TLS, Auto, UDP, TCP,
                        // e.g. selecting the second entry (Auto) gives the empty code.
                        if (cvList.get(2).getText().equals(list1.get(0))) {
                            tr = "tls";
                        } else if (cvList.get(2).getText().equals(list1.get(1))) {
                            tr = "";
                        } else if (cvList.get(2).getText().equals(list1.get(2))) {
                            tr = "udp";
                        } else if (cvList.get(2).getText().equals(list1.get(3))) {
                            tr = "tcp";
                        }
                        tvList.get(2).setText(out1);
                        tvList.get(3).setText(enterpriseUser);
                        tvList.get(4).setText(authAccount);
                        tvList.get(5).setText("cloudp.cc");
                        reg = "cloudp.cc";
                        domain = "cloudp.cc";
                    }
                }
                // All status rows are hidden after a PBS post; initWidget or initUI shows them
                // again.
                for (int i = 0; i < tvList.size(); i++) {
                    tvList.get(i).setVisibility(View.GONE);
                }
            }
        }

        // Both toggles mirror the final enable value; each setChecked may fire tb1's listener.
        if (enable) {
            tb.setChecked(true);
            tb1.setChecked(true);
        } else {
            tb.setChecked(false);
            tb1.setChecked(false);
        }
        // SAVEDATA records the enable value of the last post.
        PreferenceUtil.commitBoolean("SAVEDATA", enable);
        JSONObject obj = null;
        // The edit body's enabled flag is false under Unregister; otherwise it is true when the
        // auth account or password is non-empty, e.g. auth "" and password "x" gives true. The
        // enable value above only sets the toggles and SAVEDATA.
        if (isRegister) {
            obj = XTHttpJSON.send_sipaccount(false, reg, domain, "sip", tr, oid, name, authAccount, out1, enterpriseUser, pwd1, timeout);
        } else {
            obj = XTHttpJSON.send_sipaccount((!authAccount.equals("") || !pwd1.equals("")) && (!authAccount.isEmpty() || !pwd1.isEmpty()), reg, domain, "sip", tr, oid, name, authAccount, out1, enterpriseUser, pwd1, timeout);
        }

        // The add body always sends enabled true and carries no oid, since the account does not
        // exist yet.
        JSONObject object = XTHttpJSON.send_sipacc(true, reg, domain, "sip", tr, name, authAccount, out1, enterpriseUser, pwd1, timeout);
        // isExitAcc decides between editing the stored account and adding a new one.
        if (isExitAcc) {
            Log.d(TAG, "list:" + obj.toString());
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.SET_SIPACCOUNT_EEDIT, obj, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.d(TAG, "SET_SIPACCOUNT_EEDIT..." + response.toString());
                    if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                        Log.d(TAG, response.toString());
                    } else if (XTHttpJSON.getJSONString(response.toString()).equals("4")) {
                        MixUtils.showDia(MyApp.getString("Save Failure"));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d(TAG, error.toString() + "...");
                }
            });
            MyApp.get().getRequest().add(request);
        } else {
            Log.d(TAG, "list1:" + object.toString());
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.SET_SIPACCOUNT_ADD, object, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.d(TAG, "SET_SIPACCOUNT_ADD...." + response.toString());
                    if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                        Log.d(TAG, response.toString());
                    } else if (XTHttpJSON.getJSONString(response.toString()).equals("4")) {
                        MixUtils.showDia(MyApp.getString("Save Failure"));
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
    }

    /**
     * 获取当前的账号密码
     */
    private void getZJY_Account() {
        // Only loads the stored ZJY credentials into zjyUser and zjyPwd; no check follows, unlike
        // getZJY_Request.
        JsonXmlRequest request = new JsonXmlRequest(Request.Method.POST, XtHttpUtil.GETS_ZJY_SIP, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                    Log.d(TAG, "getZJY_Account..." + response.toString());
                    try {
                        JSONObject object = response.getJSONObject("v");
                        zjyUser.setText(object.getString("username"));
                        zjyPwd.setText(object.getString("password"));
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
        MyApp.get().getRequest().add(request);
    }

    /**
     * Reacts to service events broadcast with the action registered in receiveAdDownload; the
     * jsonObject extra carries the event, with e naming the kind, service the source and v the
     * payload.
     */
    public class EventReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A JSON parse failure or a missing key is caught below and the event is dropped.
            Bundle bundle = intent.getExtras();
            String jsonObj = bundle.getString("jsonObject");
            Log.d(TAG, "jsonObj: " + jsonObj);
            try {
                JSONObject jsonObject = new JSONObject(jsonObj);
                //sip开关变化
                if (jsonObject.getString("e").equals("Setting") && jsonObject.getString("service").equals("Account_h323")) {
                    // Any h323 account settings event refreshes the call list; close-fail brings
                    // the provider rows back only when the user had just confirmed closing SIP.
                    getQuertCallList();
                    JSONObject jsonObj1 = jsonObject.getJSONObject("v");
                    // Reading v.enable-sip throws when absent, so such events end in the catch
                    // after the call list refresh.
                    if (jsonObj1.getString("enable-sip").equals("close-fail")) {
                        if (isSipClose) {
                            changeChoice(cvList.get(0).getText());
                            tb_enable.setChecked(true);
                        }
                    }
                }

                //sip开关变化
                if (jsonObject.getString("e").equals("Setting") && jsonObject.getString("service").equals("Account_sip")) {
                    // SIP account settings events also refresh the call list before reading the
                    // enable-sip result.
                    getQuertCallList();
                    JSONObject jsonObj1 = jsonObject.getJSONObject("v");
                    // open-success: stored provider credentials are re-checked and the layout for
                    // the current choice is restored.
                    if (jsonObj1.getString("enable-sip").equals("open-success")) {
                        if (isUseZJY) {
                            getZJY_Request(true);
                        }

                        if (isUseYZ) {
                            getYZ_Request();
                        }
                        changeChoice(cvList.get(0).getText());
                        tb_enable.setChecked(true);
                    } else if (jsonObj1.getString("enable-sip").equals("close-success")) {
                        hideWidget();
                        tb_enable.setChecked(false);
                        showText(View.GONE);
                    } else if (jsonObj1.getString("enable-sip").equals("close-fail")) {
                        if (isSipClose) {
                            changeChoice(cvList.get(0).getText());
                            tb_enable.setChecked(true);
                        }
                    }
                }

                // SIP status events update the registration text the same way getSipStatus does.
                if (jsonObject.getString("e").equals("status") && jsonObject.getString("service").equals("SIP")) {
                    JSONObject object = jsonObject.getJSONObject("v");
                    String status = object.getString("status");
                    initSip(status);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Registers the service event receiver and the external save receiver; both are removed in
     * onPause.
     */
    private void receiveAdDownload() {
        // A new EventReceiver is made on each resume, so onPause always unregisters the one from
        // the latest onResume.
        eventReceiver = new EventReceiver();
        IntentFilter dynamic_filter1 = new IntentFilter();
        dynamic_filter1.addAction("com.garvozo.webservice.Event");
        // Both receivers are registered on the activity, so the activity must be attached when
        // onResume runs.
        getActivity().registerReceiver(eventReceiver, dynamic_filter1);

        IntentFilter sendAlert = new IntentFilter();
        sendAlert.addAction("sendAlertSave");
        getActivity().registerReceiver(mAlertSaveReceiver, sendAlert);
    }

    /**
     * Registering in onResume pairs with unregistering in onPause, keeping the receivers active
     * only while the screen is in front.
     */
    @Override
    public void onResume() {
        super.onResume();
        receiveAdDownload();
    }

    /**
     * Android throws IllegalArgumentException when unregistering a receiver that is not
     * registered, so this relies on onResume having run first.
     */
    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(eventReceiver);
        getActivity().unregisterReceiver(mAlertSaveReceiver);
    }

    /**
     * The base class's data hook stays empty; all loading starts in initView.
     */
    @Override
    public void initData() {

    }

    /**
     * Runs the same save logic as the save button when another part of the app broadcasts
     * sendAlertSave with the value sipaccount; the YZ branch here does not set isOnClick, and
     * isAlert is not cleared.
     */
    BroadcastReceiver mAlertSaveReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            String name = bundle.getString("sendAlertSave");
            // Any other value of the extra is ignored.
            if (name.equals("sipaccount")) {
                // Manual: same steps as the button, but the success dialog is shown with the
                // activity passed.
                if (cvList.get(0).getText().equals(MyApp.getString("Manual"))) {
                    isRegister = false;
                    AlterManual(false);
                    getManual_Look(false);
                    isShowZjy = false;
                    isClickTb = false;
                    isEqualZjy = false;
                    isRegZJY = false;
                    isDataYZ = false;
                    isClickYZ = false;
                    isSavYz = false;
                    isSavZjy = false;
                    tvList.get(0).setText(MyApp.getString("Disabled"));
                    saveRequest();
                    MixUtils.showDia(MyApp.getString("Save success"), getActivity());
                } else if (cvList.get(0).getText().equals(MyApp.getString("ZijingCloud"))) {
                    isRegister = false;
                    isDataYZ = false;
                    isClickYZ = false;
                    isSavYz = false;
                    isSavZjy = true;
                    // Credentials are read from the provider fields, which exist only when
                    // isUseZJY or isUsePBS created them.
                    String user = zjyUser.getText();
                    String pwd = zjyPwd.getText();
                    if (((user.equals("") && !pwd.equals("")) || (!user.equals("") && !pwd.equals("")) || (!user.equals("") && pwd.equals("")) || (user.equals("") && pwd.equals("")))) {
                        tvList.get(0).setVisibility(View.VISIBLE);
                        tvList.get(0).setText(MyApp.getString("Waiting for response"));
                        getZJYSaveRequest(user, pwd);
                        Log.d(TAG, "账号修改保存");
                        isShowZjy = true;
                        isAlertZjy = true;
                        saveRequest();
                    }
                    isEqualZjy = true;
                } else if (cvList.get(0).getText().equals(MyApp.getString("PengCloud"))) {
                    isRegister = false;
                    if (tbList.get(1).getVisibility() == View.VISIBLE) {
                        AlterManual(false);
                        saveRequest();
                    } else {
                        cvList.get(1).setText("TLS");
                        isPBSAuto = true;
                        String userZJY = zjyUser.getText();
                        String pwdZJY = zjyPwd.getText();
                        initWidget(evList.get(1).getText(), evList.get(0).getText(), evList.get(3).getText(), evList.get(2).getText(), userZJY, pwdZJY, false, false);
                        cvList.get(2).setVisibility(View.VISIBLE);
                        tvList.get(1).setVisibility(View.GONE);
                        Log.d(TAG, "账号修改保存");
                    }
                    MixUtils.showDia(MyApp.getString("Save success"));
                } else if (cvList.get(0).getText().equals(MyApp.getString("meetime"))) {
                    // Without isOnClick set here, getQueryConfigYZ enables the account after a
                    // TB_CLOSE state only if an earlier button save left the preference true.
                    isRegister = false;
                    isSavYz = true;
                    isSavZjy = false;
                    tvList.get(0).setVisibility(View.VISIBLE);
                    tvList.get(0).setText(MyApp.getString("Waiting for response"));
                    getQueryConfigYZ(yzUser.getText(), yzPwd.getText());
                    AlterYZ();
                    AlterManual(false);
                    saveRequest();
                    MixUtils.showDia(MyApp.getString("Save success"), getActivity());
                    isEqualZjy = false;
                    isRegZJY = false;
                    isDataYZ = true;
                } else if (cvList.get(0).getText().equals(MyApp.getString("Unregister"))) {
                    isRegister = true;
                    AlterManual(false);
                    saveRequest();
                    MixUtils.showDia(MyApp.getString("Save success"));
                    cvList.get(1).setVisibility(View.GONE);
                }
            }
        }
    };
}
