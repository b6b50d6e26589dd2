/*
 * Android settings screen that loads, edits and saves one of three account kinds (a cloud-video
 * account, an H.323 gatekeeper account or a SIP account) through a local HTTP API whose requests
 * go on the app's Volley queue. On start, setConfig reads the remembered type from Prefs, shows
 * the matching panel and fires getAccountInfo and getAccountStatus, whose replies fill the fields
 * through parseData/setUpData and initUpData; picking another type in the dropdown repeats that.
 * Saving is a chain of asynchronous callbacks: checkConnectStatus stops while a meeting runs,
 * setMoreAccount validates the fields, getRegisterStatus refreshes currentRegister, and
 * setAccountStatus posts per-type settings and the register mode before saveAccount picks an add
 * or edit request. Fields such as currentRegister, mOid, mHost, mTimeout and activationCode carry
 * state between these callbacks, so each step relies on what an earlier reply stored.
 */
package cn.com.garvozo.gui.activity.settings;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.account.AccountManager;
import cn.com.garvozo.gui.base.BaseActivity;
import cn.com.garvozo.gui.fragment.contacts.company.Sign;
import cn.com.garvozo.gui.guard.Publisher;
import cn.com.garvozo.gui.request.HttpParams;
import cn.com.garvozo.gui.request.JsonObjectRequest;
import cn.com.garvozo.gui.request.common.CommonRequest;
import cn.com.garvozo.gui.spinner.AccountModeSpinner;
import cn.com.garvozo.gui.spinner.AccountTypeSpinner;
import cn.com.garvozo.gui.utils.Constants;
import cn.com.garvozo.gui.utils.MixUtils;
import com.zalmezo.device_manger.utils.Prefs;
import cn.com.garvozo.gui.utils.ToastUtils;
import cn.com.garvozo.gui.view.ScaleLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click, focus, popup-dismiss and spinner-item listener, so one onClick,
 * onFocusChange, onDismiss and onIvClick each branch on the view id or the spinner number to know
 * which widget fired.
 */
public class SettingAccountActivity extends BaseActivity implements View.OnClickListener, PopupWindow.OnDismissListener, AccountTypeSpinner.MyIvClickListener, AccountModeSpinner.MyIvClickListener, View.OnFocusChangeListener {

    /**
     * Display labels for the two fixed account types; they are shown in the type dropdown, stored
     * under the ACCOUNT_TYPE preference and matched against tv_account_type's text when saving.
     */
    public static final String SIP = "SIP";
    public static final String H323 = "H323";
    public static final String sip = "sip";
    public static final String h323 = "h323";

    /**
     * Number handed to the account-type spinner; onIvClick treats a callback whose position equals
     * 0 as a choice from that spinner.
     */
    private int accountType = 0;
    /**
     * Number handed to the GK-mode spinner; onIvClick treats a callback whose position equals 1 as
     * a choice from that spinner.
     */
    private int gkMode = 1;

    /**
     * Wire values for the server's config-mode setting, compared with mConfigMode in initUpData
     * and sent back in setAccountStatus.
     */
    private String activation_code = "activation_code";
    private String manual = "manual";
    private boolean mEnableH460;
    private boolean mEnableH323;
    private int mTimeout;
    private String mName;
    private String mTransport;
    private String mAuth_realm;
    private String mAuth_user;
    private String mOutbound_proxy;
    private String mPortal;
    private String mGkPort;
    private String mGkFindMode;
    private String mSbc2;
    private String mSbc1;
    /**
     * Wire value for the server's gk-find-mode setting; the localized AUTO/MANUAL labels are what
     * the user sees, and setAccountStatus maps the label back to this value or manual.
     */
    private String auto = "auto";
    private String mActivationCode;
    private String mConfigMode;
    /**
     * Set in setAccountStatus before the save request is sent and read later in saveAccount's
     * default branch, where true skips the account add/edit request and goes straight to the
     * success screen.
     */
    private boolean activationCode; // 激活码方式的标识
    private String alias;
    private String mOid;
    private boolean mEnabled;
    private String mHost;
    private String mPassword;
    private String mUser;
    /**
     * Whether the server already holds an account of the shown type: set from the array length in
     * getAccountInfo and getRegisterStatus, and read by SetSipAccount and SetH323Account to choose
     * the edit request (which needs mOid) over the add request.
     */
    private boolean currentRegister = false;

    /**
     * Records which dropdown onClick opened last, so onDismiss restores the selected background on
     * that same row.
     */
    private boolean mCureentDefaultType;
    private String mMode;
    private AccountTypeSpinner mAccountTypeSpinner;
    private List<String> mModeList;
    private List<String> accountTypeList;
    private AccountModeSpinner mAccountModeSpinner;

    private ToggleButton mToggleSip;
    private ToggleButton mToggleH323;
    private ToggleButton mToggleH460;
    private EditText mETSipAccount;
    private EditText mETSipPwd;
    private EditText mETSipRegisterServer;
    private EditText mETSipRegisterProxy;

    private LinearLayout ll_type_sip;
    private ScrollView type_cloud_video;
    private TextView tv_account_type;
    private LinearLayout ll_config;
    private LinearLayout ll_activation;
    private LinearLayout ll_manual_config;
    private ScrollView type_h323;
    private TextView tv_gk_mode;
    private LinearLayout ll_gk_address;
    private LinearLayout ll_gk_port;
    private LinearLayout ll_enable_gk;
    private RelativeLayout ll_default_type;
    private RelativeLayout ll_gk_mode;




    private ToggleButton mToggleCloudVideo;
    private ToggleButton tbLoginCloudVideo;
    private EditText mEtplatform;
    private RadioButton cb_activation;
    private RadioButton cb_manual_config;
    private EditText mEtActivationCode;
    private EditText mEtCloudAccount;
    private EditText mEtPortalPwd;
    private EditText mEtProxyServer;
    private EditText et_sip_auth_user_v;
    private EditText mEtProxyServer2;


    private EditText mEtRegisterPwd;
    private ImageButton iv_control_pwd;




    private ToggleButton mToggleRegisterGk;

    private EditText mEtGkAddressV;
    private EditText mEtGkPortV;
    private EditText mEtGkAccountV;
    private EditText mEtAuthNameV;
    private EditText mEtAuthPwdV;
    private ImageButton iv_register_pwd;

    private LinearLayout ll_back;
    private ScaleLayout btn_confirm;
    private ScaleLayout btn_cancel;

    /**
     * Localized labels for the GK modes, read in initView; they are both the spinner entries and
     * the text compared in tv_gk_mode, so a label change must stay in step with the comparisons in
     * initUpData, setAccountStatus and setMoreAccount.
     */
    private String AUTO,MANUAL;
    /**
     * Payload built by SetSipAccount or SetH323Account and posted straight after in the same
     * method.
     */
    private JSONObject mJsonObject;
    /**
     * Set to 1 when a dropdown opens, so onWindowFocusChanged skips one server refresh of the
     * H.323 toggle when focus comes back.
     */
    private int currentStatus = 0;//0:表示正常，1表示点击事件相应过程
    /**
     * Created with the activity, so its messages are handled on the thread that built the
     * activity.
     */
    private final ZNHandler handler = new ZNHandler(this);

    /**
     * Localized cloud-video label, filled in initView; it is the type dropdown's first entry, the
     * default ACCOUNT_TYPE value and the label matched in setAccountStatus. Being static, the
     * value is shared by all instances.
     */
    public static String cloudvideo;
    @Override
    protected int onLayoutView() {
        return R.layout.settings_account;
    }


    @Override
    protected void initView() {

        // The labels must be read before initData, because setArrayList puts them into the spinner
        // lists.
        AUTO = getString(R.string.auto);
        MANUAL = getString(R.string.manual);
        cloudvideo = getString(R.string.acccount_cloudvideo);

        //账户选择
        ll_default_type = $(R.id.ll_default_type);
        tv_account_type = $(R.id.tv_account_type_v);

        //CloudVideo
        mToggleCloudVideo = $(R.id.tb_cloud_video);
        Log.i(TAG, "initView: tbLoginCloudVideo = " + Constants.TB_LOGIN);
        tbLoginCloudVideo = $(R.id.tb_login_cloud_video);
        // The checked state is set before the listener below is attached, so that listener reacts
        // only to later user changes and does not set the platform field's enabled state at start.
        tbLoginCloudVideo.setChecked(Constants.TB_LOGIN);
        mEtplatform = $(R.id.et_platform);
        mEtplatform.setText(Sign.getPlatformUrl());
        // Lets the platform URL be edited only while cloud login is switched on; setMoreAccount
        // also requires the URL only in that case.
        tbLoginCloudVideo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                 mEtplatform.setEnabled(isChecked);
            }
        });
        type_cloud_video = $(R.id.type_cloud_video);
        ll_config = $(R.id.ll_config);
        cb_activation = $(R.id.cb_activation);
        ll_activation = $(R.id.ll_activation);
        mEtActivationCode = $(R.id.et_activation_v);
        cb_manual_config = $(R.id.cb_manual_config);
        ll_manual_config = $(R.id.ll_manual_config);
        mEtCloudAccount = $(R.id.et_cloud_account);
        mEtRegisterPwd = $(R.id.et_register_pwd);
        mEtPortalPwd = $(R.id.et_control_pwd);
        mEtProxyServer = $(R.id.et_proxy_server);
        et_sip_auth_user_v = $(R.id.et_sip_auth_user_v);
        mEtProxyServer2 = $(R.id.et_proxy_server2);

        //SIP账号
        mToggleSip = $(R.id.toggle_sip);
        ll_type_sip = $(R.id.ll_type_sip);
        mETSipAccount = $(R.id.et_sip_account_v);
        mETSipPwd = $(R.id.et_register_pwd_v);
        mETSipRegisterServer = $(R.id.et_register_server);
        mETSipRegisterProxy = $(R.id.et_proxy_server_v);


        //H323账号
        mToggleH323 = $(R.id.toggle_h323);
        type_h323 = $(R.id.ll_type_h323);
        ll_enable_gk = $(R.id.ll_enable_gk);
        mToggleRegisterGk = $(R.id.toggle_register_gk);
        mToggleH460 = $(R.id.toggle_h460);
        ll_gk_mode = $(R.id.ll_gk_mode);
        tv_gk_mode = $(R.id.tv_gk_mode);
        ll_gk_address = $(R.id.ll_gk_address);
        mEtGkAddressV = $(R.id.et_gk_address_v);
        ll_gk_port = $(R.id.ll_gk_port);
        mEtGkPortV = $(R.id.et_gk_port_v);
        mEtGkAccountV = $(R.id.et_gk_account_v);
        mEtAuthNameV = $(R.id.et_auth_name_v);
        mEtAuthPwdV = $(R.id.et_auth_pwd_v);
        //保存或取消
        btn_confirm = $(R.id.btn_confirm);
        btn_cancel = $(R.id.btn_cancel);
        //返回
        ll_back = $(R.id.ll_back);
        // Back and cancel both open SettingsActivity without saving anything.
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MixUtils.StartActivity(SettingAccountActivity.this, SettingsActivity.class);
            }
        });

    }

    @Override
    protected void initData() {
        // The spinner lists must exist before setConfig and before initListener builds the
        // spinners from them.
        setArrayList();
        setConfig();
        Log.i(TAG, "initData: ");
    }

    @Override
    protected void initListener() {
        //H323
        mToggleH323.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Shows the GK registration block only while H.323 is on; getIsEnableH323 and
                // initUpData set this toggle from server data, which runs this listener too.
                if (b) {
                    mToggleH323.setChecked(true);
                    ll_enable_gk.setVisibility(View.VISIBLE);
                } else {
                    mToggleH323.setChecked(false);
                    ll_enable_gk.setVisibility(View.GONE);
                }
            }
        });
        //CloudVideo
        mToggleCloudVideo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mToggleCloudVideo.setChecked(b);
            }
        });
        //SIP
        mToggleSip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Log.i(TAG, "onCheckedChanged: ToggleSip" + b);
                if (b) {
                    mToggleSip.setChecked(true);
                } else {
                    mToggleSip.setChecked(false);
                }
            }
        });
        //注册到GK
        mToggleRegisterGk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Log.i(TAG, "onCheckedChanged: RegisterGk" + b);
                if (b) {
                    mToggleRegisterGk.setChecked(true);
                } else {
                    mToggleRegisterGk.setChecked(false);
                }
            }
        });
        mToggleH460.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mToggleH460.setChecked(true);
                } else {
                    mToggleH460.setChecked(false);
                }
            }
        });

        // The two radio buttons are kept exclusive by hand: each listener acts only on becoming
        // checked, unchecks the other and records the choice in the CONFIG_WAY preference (true
        // for activation code, false for manual).
        cb_activation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Log.i(TAG, "onCheckedChanged: 激活码"+b);
                // Acting only when b is true keeps the two listeners from re-triggering each other
                // when one unchecks the other.
                if (b){
                    Prefs.commitBool("CONFIG_WAY",true);
                    ll_activation.setVisibility(View.VISIBLE);
                    ll_manual_config.setVisibility(View.GONE);
                    cb_manual_config.setChecked(false);
                    cb_activation.setChecked(true);
                }
            }
        });

        // Mirror of the activation listener: it shows the manual fields and hides the
        // activation-code field.
        cb_manual_config.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Log.i(TAG, "onCheckedChanged: 手动配置"+b);
            if (b){
                Prefs.commitBool("CONFIG_WAY",false);
                cb_activation.setChecked(false);
                cb_manual_config.setChecked(true);
                ll_activation.setVisibility(View.GONE);
                ll_manual_config.setVisibility(View.VISIBLE);
            }

            }
        });

        // Spinners are built once and reused; they receive the lists from setArrayList and the
        // numbers 0 and 1 that onIvClick later uses to tell them apart.
        if (mAccountTypeSpinner == null){
            mAccountTypeSpinner = new AccountTypeSpinner<>(this,accountTypeList,this,accountType);
        }
        if (mAccountModeSpinner == null){
            mAccountModeSpinner = new AccountModeSpinner<>(this,mModeList,this,gkMode);
        }

        mAccountTypeSpinner.setOnDismissListener(this);
        mAccountModeSpinner.setOnDismissListener(this);

        // The same activity listener serves both dropdown rows; onClick opens the matching spinner
        // and onFocusChange swaps the row background.
        ll_default_type.setOnClickListener(this);
        ll_default_type.setOnFocusChangeListener(this);
        ll_gk_mode.setOnClickListener(this);
        ll_gk_mode.setOnFocusChangeListener(this);
        cb_activation.setOnFocusChangeListener(this);


        btn_confirm.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    @Override
    protected void initTranslation() {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // A focus gain right after onClick opened a dropdown only clears currentStatus; any other
        // focus gain refetches the H.323 enable preference and overwrites the toggle with the
        // server value.
        if (hasFocus){
            if (currentStatus != 1){
                getIsEnableH323();
            }else {
                currentStatus = 0;
            }
        }
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Wraps a code and text into a pooled Message and posts it to the handler, which passes it to
     * doMsg while the activity is still referenced.
     */
    private void sendMsg(int what, String obj) {
        Message message = Message.obtain();
        message.what = what;
        message.obj = obj;
        handler.sendMessage(message);
    }

    private void doMsg(Message msg) {
        switch (msg.what) {

        }
    }

    @Override
    protected void onReceiveMsg(String msg) {
        Log.e(TAG, "onReceiveMsg: " + msg);
        // Handles pushed status events of the form {"e":"status","service":...,"v":{...}}. A
        // missing key throws JSONException, which is only printed, so the event is dropped.
        try {
            JSONObject object = new JSONObject(msg);
            if (object.getString("e").equals("status")) {
                if (object.getString("service").equals("GK")) {
                    JSONObject jsonObject = object.getJSONObject("v");
                    // GK events become code 1 with text "username/alias:status", e.g. username
                    // 100, alias a, status ok gives "100/a:ok".
                    sendMsg(1, jsonObject.getString("username") + "/" + jsonObject.getString("alias") + ":" + jsonObject.getString("status"));
                } else if (object.getString("service").equals("SIP")) {
                    // SIP and CloudVideo events both clear the FIRST_INFO preference and send code
                    // 2 with text "username:status".
                    Prefs.commitBool("FIRST_INFO", false);
                    JSONObject jsonObject = object.getJSONObject("v");
                    sendMsg(2, jsonObject.getString("username") + ":" + jsonObject.getString("status"));
                } else if (object.getString("service").equals("CloudVideo")){
                    Prefs.commitBool("FIRST_INFO", false);
                    JSONObject jsonObject = object.getJSONObject("v");
                    sendMsg(2, jsonObject.getString("username") + ":" + jsonObject.getString("status"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Both dropdown rows change to the pressed background, match the popup width to the row
        // and open it below; the confirm button starts the save chain through checkConnectStatus.
        int id = view.getId();
        if (id == R.id.ll_default_type) {
            // Remembered for onDismiss, which has no other way to know which row's popup closed.
            mCureentDefaultType = true;
            ll_default_type.setBackgroundDrawable(getResources().getDrawable(R.mipmap.audio_up));
            mAccountTypeSpinner.setWidth(ll_default_type.getWidth());
            mAccountTypeSpinner.showAsDropDown(ll_default_type);
            // Marks a click in progress so the window focus change caused by the popup does not
            // refetch the H.323 state.
            currentStatus = 1;
        } else if (id == R.id.ll_gk_mode) {
            mCureentDefaultType = false;
            ll_gk_mode.setBackgroundDrawable(getResources().getDrawable(R.mipmap.audio_up));
            mAccountModeSpinner.setWidth(ll_gk_mode.getWidth());
            mAccountModeSpinner.showAsDropDown(ll_gk_mode);
            currentStatus = 1;
        } else if (id == R.id.btn_confirm) {
            checkConnectStatus();
        } else if (id == R.id.btn_cancel) {
            MixUtils.StartActivity(SettingAccountActivity.this, SettingsActivity.class);
        }
    }

    /**
     * Fetches the stored account of the given lowercase type ("sip", "h323" or "cloudvideo") and
     * fills the form. An empty result marks the type as not registered; otherwise parseData copies
     * the first entry into fields and widgets.
     */
    private void getAccountInfo(final String type) {
        JSONObject params = HttpParams.send_sip(type);
        try {
            // The request gets a new JSONObject parsed from the params' text rather than the
            // object HttpParams returned.
            JSONObject paramsJson = new JSONObject(params.toString());
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/account/get/0/", paramsJson, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.d(TAG, "Get SipAccount：" + response.toString());
                    // Replies that MixUtils.isEquals rejects are ignored, leaving the form and
                    // currentRegister as they were.
                    if (MixUtils.isEquals(response)) {
                        try {
                            JSONArray jsonArray = response.getJSONArray("v");
                            // With no account on the server, the cloud-video toggle is switched on
                            // and the proxy field gets a fixed address, whichever type was
                            // requested.
                            if (jsonArray.length() == 0) {
                                currentRegister = false;
                                mToggleCloudVideo.setChecked(true);
                                // Fixed default for the first cloud-video proxy; setUpData uses
                                // the same value when the stored sbc1 proxy is empty.
                                mEtProxyServer.setText("203.0.113.10");
                                Log.d(TAG, "未注册");
                            } else {
                                currentRegister = true;
                                // A non-empty list marks the type as registered, so a later save
                                // sends an edit using the mOid that parseData stores.
                                parseData(response, type);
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
            MyApp.getInstance().getRequest().add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the shared account settings (activation code, config mode, H.323/H.460 switches, GK
     * find mode and port) and hands them to initUpData for the given type.
     */
    private void getAccountStatus(final String type) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, API.IP + "/api/v1/account/settings/get/", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "Get TYPE_STATUS：" + response.toString());
                if (MixUtils.isEquals(response)) {
                    try {
                        JSONObject jsonObject = response.getJSONObject("v");

                        // Every key here is required: if any is missing, JSONException is printed
                        // and initUpData is not called, though fields read before the missing key
                        // keep their new values.
                        mActivationCode = jsonObject.getString("activation-code");
                        mConfigMode = jsonObject.getString("config-mode");
                        mEnableH323 = jsonObject.getBoolean("enable-h323");
                        mEnableH460 = jsonObject.getBoolean("enable-h460");
                        mGkFindMode = jsonObject.getString("gk-find-mode");
                        mGkPort = jsonObject.getString("gk-port");

                        // Runs after all six settings fields are set, because initUpData reads
                        // them.
                        initUpData(type);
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

        MyApp.getInstance().getRequest().add(request);
    }

    /**
     * Applies the settings read by getAccountStatus to the panel of the given lowercase type; for
     * "sip" nothing is applied, only logged.
     */
    private void initUpData(String type) {
        if (type.equals("sip")) {
            Log.d(TAG, "initUpData: "+type);
            }else if (type.equals("h323")){
            // Setting these toggles runs their listeners, so the GK block's visibility follows
            // mEnableH323.
            mToggleH323.setChecked(mEnableH323);
            mToggleH460.setChecked(mEnableH460);
            mEtGkPortV.setText(mGkPort);
            // Maps the wire value to its localized label, shows or hides the address and port rows
            // and stores the label under GK_MODE; a value that is neither auto nor manual leaves
            // the label and rows as they were.
            if (mGkFindMode.equals(auto)){
                tv_gk_mode.setText(AUTO);
                setModeVisibility(0);
                Prefs.commitStr("GK_MODE",AUTO);
            }else if (mGkFindMode.equals(manual)){
                tv_gk_mode.setText(MANUAL);
                setModeVisibility(1);
                Prefs.commitStr("GK_MODE",MANUAL);
            }
        }else if (type.equals("cloudvideo")){
            // Checking a radio button here also runs its listener, which writes CONFIG_WAY, so
            // loading the page stores the server's config mode in that preference.
            if (mConfigMode.equals(manual)){
                cb_manual_config.setChecked(true);
                cb_activation.setChecked(false);
                ll_manual_config.setVisibility(View.VISIBLE);
                ll_activation.setVisibility(View.GONE);
            }else if(mConfigMode.equals(activation_code)){
                cb_activation.setChecked(true);
                cb_manual_config.setChecked(false);
                ll_manual_config.setVisibility(View.GONE);
                ll_activation.setVisibility(View.VISIBLE);
            }
        }
        // The activation-code field is refilled for every type, not only cloud video.
        if (mActivationCode != null){
            mEtActivationCode.setText(mActivationCode);
        }

    }

    /**
     * Copies the first account entry of the reply into fields, then fills the widgets for
     * currentType through setUpData.
     */
    private void parseData(JSONObject response, String currentType) {
        try {
            JSONArray jsonArray = response.getJSONArray("v");
            // The loop body runs once, for index 0, so only the first account in the array is
            // used; an empty array throws JSONException here, which getAccountInfo avoids by
            // checking the length first.
            for (int i = 0; i < 1; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                    mOid = jsonObject.getString("oid");
                    mEnabled = jsonObject.getBoolean("enabled");
                    mHost = jsonObject.getString("host");
                    mTimeout = jsonObject.getInt("timeout");
                    mName = jsonObject.getString("name");
                    // Keys read without has() are required, and a missing one aborts parsing
                    // before setUpData; optional keys keep whatever value an earlier parse left
                    // when absent.
                    if (jsonObject.has("transport")){
                        mTransport = jsonObject.getString("transport");
                    }
                    mPassword = jsonObject.getString("password");
                    mUser = jsonObject.getString("user");
                    if (jsonObject.has("auth_realm")){
                        mAuth_realm = jsonObject.getString("auth_realm");
                    }

                    mAuth_user = jsonObject.getString("auth_user");
                    if (jsonObject.has("outbound_proxy")){
                        mOutbound_proxy = jsonObject.getString("outbound_proxy");
                    }
                    // When a portal value comes back, it and the user name are also stored in
                    // Prefs under PORTAL and USER.
                    if (jsonObject.has("portal")){
                        mPortal = jsonObject.getString("portal");
                        Prefs.commitStr("PORTAL",mPortal);
                        Prefs.commitStr("USER",mUser);
                    }
                    if (jsonObject.has("outbound_proxy_sbc1")){
                        mSbc1 = jsonObject.getString("outbound_proxy_sbc1");
                    }
                    if (jsonObject.has("outbound_proxy_sbc2")){
                        mSbc2 = jsonObject.getString("outbound_proxy_sbc2");
                    }
                    if (jsonObject.has("alias")){
                        alias = jsonObject.getString("alias");
                    }

            }
            // Runs only when every required key was present; otherwise the exception skips it and
            // the widgets keep their old text.
            setUpData(currentType);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Moves the parsed fields into the widgets of one account type; the same fields (mEnabled,
     * mUser, mPassword) feed whichever panel matches currentType.
     */
    private void setUpData(String currentType) {
        if (currentType.equals("sip")) {
            mToggleSip.setChecked(mEnabled);
            mETSipAccount.setText(mUser);
            mETSipPwd.setText(mPassword);
            mETSipRegisterServer.setText(mAuth_realm);
            mETSipRegisterProxy.setText(mOutbound_proxy);
            et_sip_auth_user_v.setText(mAuth_user);
            Log.e(TAG, "setUpData: " + "mEnabled：" + mEnabled + "    " + "mUser:" + mUser
                    + "    " + "mHost:" + mHost + "  " +
                    "mOutbound_proxy:" + mOutbound_proxy);
            }else if(currentType.equals("h323")){
            // For H.323 the alias goes into the auth-name field and the host into the GK address
            // field.
            mToggleRegisterGk.setChecked(mEnabled);
            mEtGkAddressV.setText(mHost);
            mEtGkAccountV.setText(mUser);
            mEtAuthNameV.setText(alias);
            mEtAuthPwdV.setText(mPassword);
        } else if (currentType.equals("cloudvideo")) {
            mToggleCloudVideo.setChecked(mEnabled);
            mEtCloudAccount.setText(mUser);
            mEtRegisterPwd.setText(mPassword);
            // The portal value is shown in the field that setMoreAccount and setAccountStatus read
            // as the portal password for cloud login.
            mEtPortalPwd.setText(mPortal);
            // An sbc1 value equal to "" falls back to the fixed default proxy address; any other
            // value is shown as is.
            if (TextUtils.equals(mSbc1,"")){
               mEtProxyServer.setText("203.0.113.10");
            }else {
                mEtProxyServer.setText(mSbc1);
            }

            mEtProxyServer2.setText(mSbc2);
        }

    }

    /**
     * Chooses the start panel from the ACCOUNT_TYPE preference, stores the cloud-video label when
     * nothing is saved yet, and starts both fetches for that type.
     */
    private void setConfig() {
        String type = Prefs.getStr("ACCOUNT_TYPE", "");
        Log.i(TAG, "setConfig: accountType = " + type);
        // First run: an empty preference becomes the cloud-video label and is saved, so later runs
        // take the same branch.
        if (type.equals("")) {
            type = cloudvideo;
            Prefs.commitStr("ACCOUNT_TYPE", type);
        }
        // Each branch passes the lowercase key to the requests and sets which view gets focus next
        // when moving down from the type row.
        if (type.equals(SIP)) {
            setLayoutVisibility(2);
            getAccountInfo("sip");
            getAccountStatus("sip");
            ll_default_type.requestFocus();
            ll_default_type.setNextFocusDownId(R.id.toggle_sip);
            ll_default_type.setBackgroundDrawable(getResources().getDrawable(R.mipmap.proxy_sel));
        } else if (type.equals(H323)) {
            setLayoutVisibility(3);
            getAccountInfo("h323");
            getAccountStatus("h323");
            ll_default_type.requestFocus();
            ll_default_type.setNextFocusDownId(R.id.toggle_h323);
            ll_default_type.setBackgroundDrawable(getResources().getDrawable(R.mipmap.proxy_sel));
        } else {
            // Any stored value other than SIP or H323 ends here, including a cloud-video label
            // saved in another language.
            cb_activation.requestFocus();
            setLayoutVisibility(1);
            getAccountInfo("cloudvideo");
            getAccountStatus("cloudvideo");
            ll_default_type.setNextFocusDownId(R.id.tb_cloud_video);
            // The shown label is forced to the current cloud-video label, because setMoreAccount
            // and saveAccount choose their path from this text.
            type = cloudvideo;

        }
        tv_account_type.setText(type);
    }


    /**
     * List order fixes the spinner positions: cloud video, H323, SIP for the type list and AUTO,
     * MANUAL for the mode list.
     */
    private void setArrayList(){

        accountTypeList = new ArrayList<>();
        accountTypeList.add(cloudvideo);
        accountTypeList.add(H323);
        accountTypeList.add(SIP);

        mModeList = new ArrayList<>();
        mModeList.add(AUTO);
        mModeList.add(MANUAL);

    }

    /**
     * Reads the H.323 enable preference and sets the toggle and GK block from it;
     * onWindowFocusChanged calls this on most focus gains.
     */
    private void getIsEnableH323() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, API.IP + "/api/v1/preferences/h323enable/get/1/", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "ENABLE_H323_GET..." + response.toString());
                if (MixUtils.isEquals(response)) {
                    try {
                        JSONArray jsonArray = response.getJSONArray("v");
                        // Scans key/value pairs and acts only on the entry whose k is enable-h323;
                        // if none matches, the toggle is left alone.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            if (jsonObject.getString("k").equals("enable-h323")) {
                                if (jsonObject.getBoolean("v")) {
                                    mToggleH323.setChecked(true);
                                    ll_enable_gk.setVisibility(View.VISIBLE);
                                } else {
                                    mToggleH323.setChecked(false);
                                    ll_enable_gk.setVisibility(View.GONE);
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
        MyApp.getInstance().getRequest().add(request);
    }

    /**
     * Second step of saving, chosen by the displayed type label: it posts per-type settings, the
     * register mode and, for cloud video, platform and login changes. The account add/edit itself
     * happens later in saveAccount, called from the settings reply or directly for SIP.
     */
    private void setAccountStatus(final String accType) {

        if (accType.equals(cloudvideo)){
            // Activation-code mode posts to the activation endpoint; manual mode posts config-mode
            // manual to the settings endpoint. The flag set before each call tells saveAccount
            // which path is running.
            if (cb_activation.isChecked()){
                activationCode = true;
                setActivationCode(accType,HttpParams.setParams("config-mode",activation_code,
                        "activation-code",mEtActivationCode.getText().toString(),
                        "enable",mToggleCloudVideo.isChecked()));

            }else if (cb_manual_config.isChecked()){
                activationCode = false;
                setAccountStatus(accType,HttpParams.setParams("config-mode",manual,
                        "enable",mToggleCloudVideo.isChecked(),
                        null,null));

            }

            // The register-mode, platform and login steps below are sent at once and do not wait
            // for the settings reply.
            if (mToggleCloudVideo.isChecked()){
                setRegisterMode("CloudVideo");
            }else {
                setRegisterMode("Unregister");
            }

            // A MalformedURLException from Sign.setPlatformUrl is only printed; the URL is still
            // published and used below.
            try {
                Sign.setPlatformUrl(mEtplatform.getText().toString());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            // Publishes the platform URL as {"platform": url} on the vilinPlatform topic.
            JSONObject object = new JSONObject();
            try {
                object.put("platform",mEtplatform.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Publisher.getInstance().publish2GUI("vilinPlatform",object.toString());

            // Stores the cloud-login switch in Constants.TB_LOGIN, which initView reads to set the
            // switch next time, then logs in with the account and portal password or logs out.
            Constants.TB_LOGIN = tbLoginCloudVideo.isChecked();
            if (!Constants.TB_LOGIN){
                AccountManager.getInstance().onLoginOut();
            }else {
                String user = mEtCloudAccount.getText().toString();
                String portalPwd = mEtPortalPwd.getText().toString();
                Log.i(TAG, "setAccountStatus: user = "+user);
                AccountManager.getInstance().login(user,portalPwd);
            }
        }else if (accType.equals(SIP)){
            // SIP has no settings request, so the account save starts right away and runs
            // alongside the register-mode request.
            saveAccount(accType);
            if (mToggleSip.isChecked()){
                setRegisterMode("Manual");
            }else {
                setRegisterMode("Unregister");
            }
        }else if (accType.equals(H323)){
            // The localized GK mode label is mapped back to its wire value before being posted.
            if (tv_gk_mode.getText().toString().equals(MANUAL)){
                mMode = manual;
            }else {
                mMode = auto;
            }
            // The H.323 settings reply decides whether the GK account is saved; see the overload
            // below.
            setAccountStatus(accType,HttpParams.setGkParams(mToggleH323.isChecked(),mToggleH460.isChecked(),
                    mMode, mEtGkPortV.getText().toString()));
            if (mToggleH323.isChecked()){
                setRegisterMode("Manual");
            }else {
                setRegisterMode("Unregister");
            }
        }
    }

    //设置注册模式
    private void setRegisterMode(String mode) {
        // Posts the register mode (e.g. "CloudVideo", "Manual" or "Unregister"); the reply is only
        // logged, so a failure does not stop the save chain.
        JSONObject params = HttpParams.setParams(mode);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/account/sip/register/mode/set/", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (MixUtils.isEquals(response)){
                    Log.i(TAG, "onResponse: "+response.toString());
                }else {
                    Log.e(TAG, "onResponse: set error!" );
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, error.toString() + "...");
            }
        });

        MyApp.getInstance().getRequest().add(request);


    }

    /**
     * Posts per-type settings and, on a good reply, continues to saveAccount; the params object
     * itself chooses the H.323 rule.
     */
    private void setAccountStatus(final String accType, final JSONObject jsonObject) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/account/settings/set/", jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "Get TYPE_STATUS：" + response.toString());
                if (MixUtils.isEquals(response)) {
                    // Only the H.323 payload carries enable-h323; when it is false the account is
                    // not saved, a toast shows and the success screen opens.
                    if (jsonObject.has("enable-h323")){
                        try {
                            if (!jsonObject.getBoolean("enable-h323")){
                                ToastUtils.ToastNormal(SettingAccountActivity.this, getString(R.string.setting_account_edittitle));

                                MixUtils.StartActivity(SettingAccountActivity.this, RegisterSuccessActivity.class);
                            } else {
                                saveAccount(accType);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else {
                        // Payloads without enable-h323, such as the manual cloud-video settings,
                        // always continue to saveAccount on success.
                        saveAccount(accType);
                    }
                } else {
                    // A reply rejected by MixUtils.isEquals ends the chain with the save-failed
                    // toast; a network error ends it with the timeout toast.
                    ToastUtils.ToastError(SettingAccountActivity.this, getString(R.string.setting_account_savefail));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
                ToastUtils.ToastError(SettingAccountActivity.this, getString(R.string.setting_account_timeout));
            }
        });

        MyApp.getInstance().getRequest().add(request);

    }

    /**
     * Posts the activation code with the enable switch; on success saveAccount runs with
     * activationCode true, so it shows the saved toast and opens the success screen without an
     * add/edit request.
     */
    private void setActivationCode(final String accType,JSONObject jsonObject){
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/account/ac/set/", jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "Get TYPE_STATUS：" + response.toString());
                if (MixUtils.isEquals(response)) {
                    saveAccount(accType);
                } else {
                    ToastUtils.ToastError(SettingAccountActivity.this, getString(R.string.setting_account_savefail));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
                ToastUtils.ToastError(SettingAccountActivity.this, getString(R.string.setting_account_timeout));
            }
        });

        MyApp.getInstance().getRequest().add(request);

    }



    /**
     * 判断账户是沟为增加或修改
     */
    private void saveAccount(String accType) {
        // Last step of saving: SIP and H323 labels build and send their account requests, and any
        // other label is treated as cloud video.
        Log.d(TAG, "saveAccount: " + accType);
        switch (accType){
            case SIP:
                SetSipAccount(accType);
                break;

            case H323:
                SetH323Account();
                break;

            default:
                // Cloud video via activation code needs no account request, because the activation
                // endpoint already took the data.
                if (activationCode){
                    Log.i(TAG, "saveAccount: activationCode");
                    ToastUtils.ToastNormal(SettingAccountActivity.this, getString(R.string.setting_account_savetitle));
                    MixUtils.StartActivity(SettingAccountActivity.this, RegisterSuccessActivity.class);
                }else {
                    SetSipAccount(accType);
                }
                break;

        }
    }

    /**
     * Builds the GK account payload from the H.323 fields and sends it as an edit when
     * currentRegister is true or an add otherwise; both outcomes end on the success screen or an
     * error toast.
     */
    private void SetH323Account() {
        String gk_address = mEtGkAddressV.getText().toString();
        String account = mEtGkAccountV.getText().toString();
        // The edit payload carries mOid from the last parseData; the add payload has no id.
        if (currentRegister){
            mJsonObject = HttpParams.send_h323account(mToggleRegisterGk.isChecked(), gk_address, "h323",
                    mEtAuthNameV.getText().toString(), mOid, "gk", account, mEtAuthPwdV.getText().toString());
        }else {
            mJsonObject = HttpParams.send_h323acc(mToggleRegisterGk.isChecked(), gk_address, "h323",
                    mEtAuthNameV.getText().toString(), "gk", account, mEtAuthPwdV.getText().toString());
        }
        Log.d(TAG, "SetH323Account: "+mJsonObject);

        // Must test the same currentRegister value as the payload choice above, so that the edit
        // endpoint receives the payload that has the oid.
        if (currentRegister) {
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/account/edit/", mJsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (MixUtils.isEquals(response)) {
                        Log.i(TAG, "SetH323Account: AlterManual..SET_H323ACCOUNT_EDIT..." + response.toString());
                        ToastUtils.ToastNormal(SettingAccountActivity.this, getString(R.string.setting_account_edittitle));
                        MixUtils.StartActivity(SettingAccountActivity.this, RegisterSuccessActivity.class);
                    } else {
                        ToastUtils.ToastError(SettingAccountActivity.this, getString(R.string.setting_account_savefail));
                    }
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d(TAG, error.toString() + "...");
                    ToastUtils.ToastError(SettingAccountActivity.this, getString(R.string.setting_account_timeout));

                }
            });
            MyApp.getInstance().getRequest().add(request);

        } else {
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/account/add/", mJsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.d(TAG, response.toString());
                    if (MixUtils.isEquals(response)) {
                        Log.d(TAG, "AlterManual..SET_H323ACCOUNT_ADD..." + response.toString());
                        ToastUtils.ToastNormal(SettingAccountActivity.this, getString(R.string.setting_account_addtitle));

                        MixUtils.StartActivity(SettingAccountActivity.this, RegisterSuccessActivity.class);
                    } else {
                        ToastUtils.ToastError(SettingAccountActivity.this, getString(R.string.setting_account_savefail));

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d(TAG, error.toString() + "...");
                    ToastUtils.ToastError(SettingAccountActivity.this, getString(R.string.setting_account_timeout));

                }
            });
            MyApp.getInstance().getRequest().add(request);

        }
    }



    /**
     * Builds and sends a SIP-style account for either the SIP label or the cloud-video label, then
     * posts it to the edit or add endpoint according to currentRegister.
     */
    private void SetSipAccount(String accType) {
        Log.d(TAG, "SetSipAccount: "+accType + " >>currentRegister :"+currentRegister);
        // For SIP the register-server text fills two parameters, and mTimeout comes from the last
        // parsed account (0 if none was parsed).
        if (accType.equals(SIP)){
            if (currentRegister){
                mJsonObject = HttpParams.send_sipaccount(mToggleSip.isChecked(),
                        mETSipRegisterServer.getText().toString(),mETSipRegisterServer.getText().toString(),
                        "sip","",mOid,"sip",et_sip_auth_user_v.getText().toString(),
                        mETSipRegisterProxy.getText().toString(),mETSipAccount.getText().toString(),
                        mETSipPwd.getText().toString(),mTimeout);
            }else {
                mJsonObject = HttpParams.send_sipacc(mToggleSip.isChecked(), mETSipRegisterServer.getText().toString(),
                        mETSipRegisterServer.getText().toString(), "sip", "", "sip",
                        et_sip_auth_user_v.getText().toString(), mETSipRegisterProxy.getText().toString(),
                        mETSipAccount.getText().toString(), mETSipPwd.getText().toString(), mTimeout);
            }

        }else if (accType.equals(cloudvideo)){
            // For cloud video the account name fills two parameters and the first proxy field
            // fills three; mHost and mTimeout come from the last parsed account.
            String user = mEtCloudAccount.getText().toString();
            String portalPwd = mEtPortalPwd.getText().toString();
            Log.e(TAG, "SetSipAccount: ADD："+user);
            // The edit form adds mOid; the portal password goes in both forms.
            if (currentRegister){
                mJsonObject = HttpParams.send_cloudevideo_account(mToggleCloudVideo.isChecked(), mEtProxyServer.getText().toString(), mHost, "cloudvideo",
                        "", mOid, "sip", user, mEtProxyServer.getText().toString(), user, mEtRegisterPwd.getText().toString(),
                        mTimeout, portalPwd, mEtProxyServer.getText().toString(),mEtProxyServer2.getText().toString());
            }else {
                mJsonObject = HttpParams.send_cloudevideo_sipacc(mToggleCloudVideo.isChecked(), mEtProxyServer.getText().toString(),
                        mHost, "cloudvideo", "", "sip", user, mEtProxyServer.getText().toString(),
                       user,mEtRegisterPwd.getText().toString(),mTimeout,mEtPortalPwd.getText().toString(),
                        mEtProxyServer.getText().toString(),mEtProxyServer2.getText().toString());
            }


        }

        // Edit and add differ only in endpoint and success toast; both open
        // RegisterSuccessActivity on a good reply.
        if (currentRegister){
            Log.d(TAG, "Edit:>>"+mJsonObject.toString());
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/account/edit/", mJsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.d(TAG, "SET_SIPACCOUNT_EDIT..." + response.toString());
                    if (MixUtils.isEquals(response)) {
                        Log.d(TAG, response.toString());
                        ToastUtils.ToastNormal(SettingAccountActivity.this, getString(R.string.setting_account_savetitle));
                        MixUtils.StartActivity(SettingAccountActivity.this, RegisterSuccessActivity.class);

                    } else {
                        ToastUtils.ToastError(SettingAccountActivity.this, getString(R.string.setting_account_savefail));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d(TAG, error.toString() + "...");
                    ToastUtils.ToastError(SettingAccountActivity.this, getString(R.string.setting_account_timeout));
                }
            });

            MyApp.getInstance().getRequest().add(request);
        }else{
            Log.d(TAG, "ADD:>>"+mJsonObject.toString());
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/account/add/", mJsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.d(TAG, "SET_SIPACCOUNT_ADD...." + response.toString());
                    if (MixUtils.isEquals(response)) {
                        Log.d(TAG, response.toString());
                        ToastUtils.ToastNormal(SettingAccountActivity.this, getString(R.string.setting_account_addtitle));
                        MixUtils.StartActivity(SettingAccountActivity.this, RegisterSuccessActivity.class);

                    } else {
                        ToastUtils.ToastError(SettingAccountActivity.this, getString(R.string.setting_account_savefail));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d(TAG, error.toString() + "...");
                    ToastUtils.ToastError(SettingAccountActivity.this, getString(R.string.setting_account_timeout));
                }
            });
            MyApp.getInstance().getRequest().add(request);

        }

    }


    /**
     *
     * 确认是否会议状态
     */
    private void checkConnectStatus(){
    // First step of saving: asks whether a meeting is running and refuses to change accounts while
    // one is.
    CommonRequest.getInstance().getConnectStatus(new CommonRequest.MeetingStatusListener() {
        @Override
        public void onMeetingStatus(boolean status) {
            Log.i(TAG, "onMeetingStatus: "+status);
            // true shows the meeting toast and stops; false continues to field checks in
            // setMoreAccount.
            if (status){
                ToastUtils.ToastError(SettingAccountActivity.this, getString(R.string.setting_account_meetingtitle));

            }else{
                setMoreAccount();
            }
        }
    });

    }

    /**
     *  判断账户类型及保存
     */
    private void setMoreAccount() {
        // Validates the panel of the displayed type and, if it passes, starts the save with
        // getRegisterStatus. Each failed check shows one toast and returns, so only the first
        // missing field is reported.
        String account = tv_account_type.getText().toString();
        String h323mode = tv_gk_mode.getText().toString();

        // The switch keys on the label text; any label other than SIP or H323 goes to the
        // cloud-video checks.
        switch (account){
            case SIP:
                // Checks run only while SIP is enabled, so a disabled SIP account saves even with
                // empty fields.
                if (mToggleSip.isChecked()){
                    if (mETSipRegisterServer.getText().toString().equals("")){
                        ToastUtils.ToastError(SettingAccountActivity.this, getString(R.string.setting_account_servertitle));
                        return;
                    }else if(mETSipAccount.getText().toString().equals("")){
                        ToastUtils.ToastError(SettingAccountActivity.this, getString(R.string.setting_account_accounttitle));
                        return;
                    }else if (mETSipRegisterProxy.getText().toString().equals("")){
                        ToastUtils.ToastError(SettingAccountActivity.this, getString(R.string.setting_account_proxytitle));
                        return;
                    }
                }
                getRegisterStatus("sip",account);

                break;

            case H323:
                // GK fields are required only when both H.323 and GK registration are on, and the
                // GK address only in manual mode, e.g. auto mode with an empty address but a
                // filled account passes.
                if (mToggleRegisterGk.isChecked() && mToggleH323.isChecked()){
                    if (h323mode.equals(MANUAL)){
                        if (mEtGkAddressV.getText().toString().equals("")){
                            ToastUtils.ToastError(SettingAccountActivity.this, getString(R.string.setting_account_gkaddresstitle));
                            return;
                        }
                    }

                    if (mEtGkAccountV.getText().toString().equals("")){
                        ToastUtils.ToastError(SettingAccountActivity.this, getString(R.string.setting_account_accounttitle));
                        return;
                    }

                }
                getRegisterStatus("h323",account);
                break;

            default:
                // With cloud video off nothing is checked; with it on, activation mode needs only
                // the code and manual mode needs proxy and account.
                if (mToggleCloudVideo.isChecked()){
                    if (cb_activation.isChecked()){
                        if (mEtActivationCode.getText().toString().equals("")){
                            ToastUtils.ToastError(SettingAccountActivity.this, getString(R.string.setting_account_activationtitle));
                            return;
                        }
                    }else {
                        if (mEtProxyServer.getText().toString().equals("")){

                            ToastUtils.ToastError(SettingAccountActivity.this, getString(R.string.setting_account_proxytitle));
                            return;

                        }else if (mEtCloudAccount.getText().toString().equals("")){
                            ToastUtils.ToastError(SettingAccountActivity.this, getString(R.string.setting_account_accounttitle));
                            return;
                        }else if (tbLoginCloudVideo.isChecked() && mEtPortalPwd.getText().toString().equals("")){
                            ToastUtils.ToastError(SettingAccountActivity.this, getString(R.string.setting_account_ccpasswordtitle));
                            return;
                        }else if (tbLoginCloudVideo.isChecked() && mEtplatform.getText().toString().equals("")){
                            ToastUtils.ToastError(SettingAccountActivity.this, getString(R.string.setting_account_platformtitle));
                            return;
                        }
                    }
                }
                // Passes the lowercase key for the server query and the display label for the
                // later type switches.
                getRegisterStatus("cloudvideo",account);
                break;
        }
        Log.d(TAG, "onClick: "+account);
    }

    /**
     * Swaps each dropdown row between its focused and unfocused backgrounds as focus moves.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        Log.e(TAG, "onFocusChange isFocus: " +hasFocus );
        int id = v.getId();
        if (id == R.id.ll_default_type) {
            Log.e(TAG, "onFocusChange >>ll_default_type >> isFocus>>> "+hasFocus );
            if (hasFocus){
                ll_default_type.setBackgroundDrawable(getResources().getDrawable(R.mipmap.proxy_sel));
            }else {
                ll_default_type.setBackgroundDrawable(getResources().getDrawable(R.mipmap.proxy_default));
            }
        } else if (id == R.id.ll_gk_mode) {
            Log.e(TAG, "onFocusChange >>ll_gk_mode >> isFocus>>> "+hasFocus );
            if (hasFocus){
                ll_gk_mode.setBackgroundDrawable(getResources().getDrawable(R.mipmap.proxy_sel));
            }else {
                ll_gk_mode.setBackgroundDrawable(getResources().getDrawable(R.mipmap.proxy_default));
            }
        } else if (id == R.id.cb_activation) {
            Log.e(TAG, "onFocusChange >>cb_activation" );
        }

    }

    /**
     * Rechecks on the server whether an account of this type exists right before saving, so add or
     * edit follows the current server state rather than the state at page load.
     */
    private void getRegisterStatus(String currentAccount, final String currentType) {//是否注册
        JSONObject params = HttpParams.send_sip(currentAccount);

        try {
            // As in getAccountInfo, the body is a new object parsed from the params' text.
            JSONObject paramsJson = new JSONObject(params.toString());
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/account/get/0/", paramsJson, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.d(TAG, "Get RegisterStatus：" + response.toString());
                    if (MixUtils.isEquals(response)) {
                        try {
                            JSONArray jsonArray = response.getJSONArray("v");
                            // Only the registration flag changes here; the form is not refilled,
                            // so the user's edits are kept.
                            if (jsonArray.length() == 0) {
                                currentRegister = false;
                                Log.d(TAG, "未注册：false");
                            } else {
                                currentRegister = true;
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Runs whether or not the reply was a success. On a failed reply
                    // currentRegister keeps its earlier value. A network error skips this step, so
                    // nothing is saved and the timeout message is shown.
                    setAccountStatus(currentType);

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d(TAG, error.toString() + "...");
                    ToastUtils.ToastError(SettingAccountActivity.this, getString(R.string.setting_account_timeout));
                }
            });
            MyApp.getInstance().getRequest().add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Restores the selected background on the row whose popup just closed, as recorded by onClick.
     */
    @Override
    public void onDismiss() {
        Log.e(TAG, "onDismiss: "+mCureentDefaultType );
        if (mCureentDefaultType){
            ll_default_type.setBackgroundDrawable(getResources().getDrawable(R.mipmap.proxy_sel));
        }else {
            ll_gk_mode.setBackgroundDrawable(getResources().getDrawable(R.mipmap.proxy_sel));
        }
    }

    /**
     * Handles a pick from either spinner; the position value is compared with accountType (0) and
     * gkMode (1), the numbers the two spinners were built with.
     */
    @Override
    public void onIvClick(String entry, int position) {
        Log.e(TAG, "onIvClick: "+entry + ">>>>>position>>>>"+position);
        // An account-type pick closes the popup, shows the label, switches panels, saves
        // ACCOUNT_TYPE and refetches the account and settings for that type.
        if (position == accountType){
            mAccountTypeSpinner.dismiss();
            tv_account_type.setText(entry);

            if (entry.equals(SIP)){
                setLayoutVisibility(2);
                // Saving the pick means setConfig opens the same panel next time.
                Prefs.commitStr("ACCOUNT_TYPE",SIP);
                getAccountInfo("sip");
                getAccountStatus("sip");
                ll_default_type.setNextFocusDownId(R.id.toggle_sip);
            }else if(entry.equals(H323)){
                setLayoutVisibility(3);
                getAccountInfo("h323");
                getAccountStatus("h323");
                Prefs.commitStr("ACCOUNT_TYPE",H323);
                ll_default_type.setNextFocusDownId(R.id.toggle_h323);
            }else {
                setLayoutVisibility(1);
                getAccountInfo("cloudvideo");
                getAccountStatus("cloudvideo");
                Prefs.commitStr("ACCOUNT_TYPE",cloudvideo);
                ll_default_type.setNextFocusDownId(R.id.tb_cloud_video);
                // Re-syncs the activation and manual sub-panels with the radio buttons, because
                // the settings fetch started above has not returned yet.
                ll_config.setVisibility(View.VISIBLE);
                if (cb_manual_config.isChecked()){
                    ll_manual_config.setVisibility(View.VISIBLE);
                    ll_activation.setVisibility(View.GONE);
                }
                if (cb_activation.isChecked()){
                    ll_manual_config.setVisibility(View.GONE);
                    ll_activation.setVisibility(View.VISIBLE);
                }
            }
        }

        // A GK-mode pick shows the label, shows the address and port rows only for MANUAL and
        // stores the label under GK_MODE.
        if (position == gkMode){
            mAccountModeSpinner.dismiss();
            tv_gk_mode.setText(entry);
            if (entry.equals(AUTO)){
                setModeVisibility(0);
                Prefs.commitStr("GK_MODE",AUTO);
            }else if (entry.equals(MANUAL)){
                setModeVisibility(1);
                Prefs.commitStr("GK_MODE",MANUAL);
            }
        }
    }

    /**
     * 1 shows the GK address and port rows; any other value hides them.
     */
    private void setModeVisibility(int type) {
        if (type == 1){
            ll_gk_address.setVisibility(View.VISIBLE);
            ll_gk_port.setVisibility(View.VISIBLE);
        }else {
            ll_gk_address.setVisibility(View.GONE);
            ll_gk_port.setVisibility(View.GONE);
        }
    }

    /**
     * 1 shows the cloud-video panel, 2 the SIP panel and 3 the H.323 panel, hiding the other two;
     * other values change nothing.
     */
    private void setLayoutVisibility(int type) {
        if (type == 1){
            type_cloud_video.setVisibility(View.VISIBLE);
            type_h323.setVisibility(View.GONE);
            ll_type_sip.setVisibility(View.GONE);

        }else if(type == 2){
            type_cloud_video.setVisibility(View.GONE);
            type_h323.setVisibility(View.GONE);
            ll_type_sip.setVisibility(View.VISIBLE);

        }else if(type == 3){
            type_cloud_video.setVisibility(View.GONE);
            type_h323.setVisibility(View.VISIBLE);
            ll_type_sip.setVisibility(View.GONE);
        }
    }


    /**
     * Handler that forwards messages from sendMsg to doMsg.
     */
    private class ZNHandler extends Handler {

        /**
         * Weak reference to the activity, checked on each message.
         */
        private final WeakReference<SettingAccountActivity> mActivity;

        private ZNHandler(SettingAccountActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SettingAccountActivity activity = mActivity.get();
            // A message is dropped once the referenced activity has been collected.
            if (activity != null) {
                doMsg(msg);
            }
        }
    }

}
