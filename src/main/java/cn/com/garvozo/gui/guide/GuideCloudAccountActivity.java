/*
 * Runs the guide step where the user picks a call account type (cloud video, H323 or SIP), sees
 * that type's form filled from the HTTP API at API.IP, and saves the input back. At start,
 * setConfig restores the last chosen type from Prefs and fires two parallel requests:
 * getAccountInfo fills the form and sets currentRegister, and getAccountStatus reads the shared
 * account settings. Confirm runs a chain of callbacks: checkConnectStatus, then the field checks
 * in setMoreAccount, then getRegisterStatus to refresh currentRegister, then setAccountStatus,
 * which posts settings and register mode and leads to saveAccount. Whether saveAccount adds or
 * edits an account depends on the shared currentRegister flag and on mOid from the last parsed
 * account, and a good reply opens the register-success screen. Uppercase labels such as SIP and
 * H323 are what the UI and Prefs hold, while lowercase sip, h323 and the literal "cloudvideo" are
 * the type strings sent to the API.
 */
package cn.com.garvozo.gui.guide;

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

public class GuideCloudAccountActivity extends BaseActivity implements View.OnClickListener, PopupWindow.OnDismissListener ,
        AccountTypeSpinner.MyIvClickListener ,AccountModeSpinner.MyIvClickListener,View.OnFocusChangeListener{
    private final static String TAG = "GuideAccountActivity";

    /**
     * Display labels for the account type dropdown. They are also the values stored under the
     * ACCOUNT_TYPE pref and compared with tv_account_type's text in setConfig, setMoreAccount,
     * setAccountStatus and saveAccount.
     */
    public final static String SIP = "SIP";
    public final static String H323 = "H323";

    /**
     * Lowercase type strings passed to HttpParams and compared in the load-side helpers
     * getAccountInfo, initUpData and setUpData. They are not interchangeable with the uppercase
     * labels above.
     */
    public final static String sip = "sip";
    public final static String h323 = "h323";
    /**
     * Localized label for the cloud video type, read from resources in initView. Because it is
     * public static, it is null until some instance has run initView and then holds the last value
     * read.
     */
    public static String cloudvideo;

    /**
     * Localized labels for the gatekeeper find mode shown in the mode dropdown and stored under
     * GK_MODE. The values the API uses are the lowercase auto and manual fields declared further
     * down.
     */
    private String AUTO;
    private String MANUAL;


    private RelativeLayout ll_default_type;
    private TextView tv_account_type;
    private List<String> accountTypeList;
    private AccountTypeSpinner mAccountTypeSpinner;

    /**
     * True while the account type dropdown is the one opened last, false for the GK mode dropdown.
     * onDismiss reads it to know which row's background to restore.
     */
    private boolean mCureentDefaultType;
    /**
     * Passed to AccountTypeSpinner when it is built and compared with the clicked position in
     * onIvClick. Nothing in this class changes it from 0.
     */
    private int accountType = 0;

    private RelativeLayout ll_gk_mode;
    private TextView tv_gk_mode;
    private List<String> mModeList;
    private AccountModeSpinner mAccountModeSpinner;
    /**
     * Passed to AccountModeSpinner when it is built and compared with the clicked position in
     * onIvClick. Nothing in this class changes it from 1.
     */
    private int gkMode = 1;

    private ScrollView type_cloud_video;
    private LinearLayout ll_config;


    private ImageButton iv_register_pwd;
    private ImageButton iv_control_pwd;

    private RadioButton cb_activation;
    private LinearLayout ll_activation;
    private EditText mEtActivationCode;

    private RadioButton cb_manual_config;
    private LinearLayout ll_manual_config;

    private EditText mEtCloudAccount;
    private EditText mEtRegisterPwd;
    private EditText mEtPortalPwd;
    private EditText mEtProxyServer;
    private EditText mEtProxyServer2;
    private EditText mEtplatform;

    private ToggleButton mToggleSip,mToggleH323;
    private LinearLayout ll_type_sip;

    private EditText mETSipAccount;
    private EditText mETSipPwd;
    private EditText mETSipRegisterServer;
    private EditText et_sip_auth_user_v;
    private EditText mETSipRegisterProxy;

    private LinearLayout ll_enable_gk;
    private ToggleButton mToggleRegisterGk,mToggleH460;
    private ScrollView type_h323;

    private LinearLayout ll_gk_address, ll_gk_port;
    private EditText mEtGkAddressV, mEtGkPortV, mEtGkAccountV, mEtAuthNameV, mEtAuthPwdV;

    private ToggleButton mToggleCloudVideo,tbLoginCloudVideo;
    private boolean mEnableH323;//h323开关
    private boolean mEnableH460;
    private String mGkFindMode;
    private String mGkPort;//注册到网守端口

    /**
     * Settings read by getAccountStatus and applied by initUpData. mActivationCode is copied into
     * the activation field whenever it is non-null, whatever the account type.
     */
    private String mActivationCode;
    private String alias;
    /**
     * Request body built by SetH323Account or SetSipAccount just before it is posted. Each build
     * overwrites it, so it always holds the body of the latest save attempt.
     */
    private JSONObject mJsonObject;

    /**
     * Fields of the first stored account, filled by parseData and read by setUpData and by the
     * add/edit body builders. When a later reply lacks one of the optional keys, the value from an
     * earlier parse stays in place.
     */
    private String mPortal;
    private String mUser;
    private String mOid;
    private boolean mEnabled;
    private String mHost;
    private int mTimeout;
    private String mName;
    private String mTransport;
    private String mPassword;
    private String mAuth_realm;
    private String mAuth_user;
    private String mOutbound_proxy;
    /**
     * Cloud video configuration method from the settings API. initUpData compares it with the
     * activation_code and manual values to pick the radio.
     */
    private String mConfigMode;
    /**
     * Proxy addresses read from outbound_proxy_sbc1 and outbound_proxy_sbc2. setUpData shows a
     * fixed default in the first proxy field when mSbc1 is an empty string.
     */
    private String mSbc1;
    private String mSbc2;
    /**
     * Lowercase find-mode value (auto or manual), derived from tv_gk_mode's label in
     * setAccountStatus just before the GK settings are posted.
     */
    private String mMode;



    @Override
    protected int onLayoutView() {
        return R.layout.guide_account_activity;
    }

    @Override
    protected void initView() {
        // The labels are read here because the dropdown lists built in setArrayList and the text
        // comparisons in onIvClick and setConfig use them. Building those lists before this point
        // would put null entries in them.
        AUTO = getString(R.string.auto);
        MANUAL = getString(R.string.manual);
        cloudvideo = getString(R.string.acccount_cloudvideo);
        ll_default_type = $(R.id.ll_default_type);
        tv_account_type = $(R.id.tv_account_type_v);

        mToggleCloudVideo = $(R.id.tb_cloud_video);
        Log.i(TAG, "initView: tbLoginCloudVideo = " + Constants.TB_LOGIN);
        tbLoginCloudVideo = $(R.id.tb_login_cloud_video);
        // The login toggle starts from the process-wide Constants.TB_LOGIN, which setAccountStatus
        // writes on each cloud video save, so the choice survives leaving and reopening this
        // screen.
        tbLoginCloudVideo.setChecked(Constants.TB_LOGIN);
        mEtplatform = $(R.id.et_platform);
        // The platform field is editable only while login is on; the listener below keeps it in
        // step with later toggles.
        mEtplatform.setText(Sign.getPlatformUrl());
        mEtplatform.setEnabled(tbLoginCloudVideo.isChecked());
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

        mToggleSip = $(R.id.toggle_sip);
        ll_type_sip = $(R.id.ll_type_sip);
        mETSipAccount = $(R.id.et_sip_account_v);
        mETSipPwd = $(R.id.et_register_pwd_v);
        mETSipRegisterServer = $(R.id.et_register_server);
        mETSipRegisterProxy = $(R.id.et_proxy_server_v);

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

        // The back row returns to the previous guide step, the network screen, without saving
        // anything.
        final LinearLayout ll_back = $(R.id.ll_back);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MixUtils.StartActivity(GuideCloudAccountActivity.this, GuideNetworkActivity.class);
            }
        });

    }

    @Override
    protected void initData() {
        // setArrayList builds the lists that the spinners in initListener receive. setConfig then
        // restores the saved account type and starts loading that type's data.
        setArrayList();
        setConfig();
    }

    @Override
    protected void initListener() {

        // The gatekeeper panel is shown only while H323 is enabled. getIsEnableH323 applies the
        // same rule when the server value arrives.
        mToggleH323.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // CompoundButton does not fire the listener again when setChecked gets the
                    // value the button already holds, so these calls do not recurse.
                    mToggleH323.setChecked(true);
                    ll_enable_gk.setVisibility(View.VISIBLE);
                } else {
                    mToggleH323.setChecked(false);
                    ll_enable_gk.setVisibility(View.GONE);
                }
            }
        });

        // The cloud video, SIP, register-GK and H.460 toggles only echo their own state here.
        // Their values matter later, when the validation in setMoreAccount runs and the request
        // bodies are built.
        mToggleCloudVideo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mToggleCloudVideo.setChecked(true);
                } else {
                    mToggleCloudVideo.setChecked(false);
                }
            }
        });

        mToggleSip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Log.i(TAG, "onCheckedChanged: ToggleSip "+ b);
                if (b) {
                    mToggleSip.setChecked(true);
                } else {
                    mToggleSip.setChecked(false);
                }
            }
        });

        mToggleRegisterGk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Log.i(TAG, "onCheckedChanged: RegisterGk "+ b);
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

        // The activation and manual radios are kept mutually exclusive by hand. Only the checked
        // branch acts: unchecking the other radio fires its listener with false, which does
        // nothing, so the pair cannot loop.
        cb_activation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Log.i(TAG, "onCheckedChanged: 激活码 "+ b);
                if (b) {
                    // CONFIG_WAY records the chosen method in Prefs, true for activation code and
                    // false for manual config. The manual listener below writes false.
                    Prefs.commitBool("CONFIG_WAY", true);
                    ll_activation.setVisibility(View.VISIBLE);
                    ll_manual_config.setVisibility(View.GONE);
                    cb_manual_config.setChecked(false);
                    cb_activation.setChecked(true);
                }
            }
        });
        cb_manual_config.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Log.i(TAG, "onCheckedChanged: 手动配置 "+ b);
                if (b) {
                    Prefs.commitBool("CONFIG_WAY", false);
                    cb_activation.setChecked(false);
                    cb_manual_config.setChecked(true);
                    ll_activation.setVisibility(View.GONE);
                    ll_manual_config.setVisibility(View.VISIBLE);
                }
            }
        });

        // Each spinner is created once and reused afterwards. It gets this activity as its item
        // listener and its fixed index (accountType or gkMode), the same value onIvClick compares
        // with the clicked position.
        if (mAccountTypeSpinner == null) {
            mAccountTypeSpinner = new AccountTypeSpinner(this, accountTypeList, this,accountType);
        }
        if(mAccountModeSpinner == null){
            mAccountModeSpinner = new AccountModeSpinner(this,mModeList,this,gkMode);
        }
        // Both dropdowns report their dismissal to onDismiss, which restores the selected
        // background of whichever row opened them.
        mAccountTypeSpinner.setOnDismissListener(this);
        mAccountModeSpinner.setOnDismissListener(this);

        // The two dropdown rows open on click and swap their background as focus moves onto or off
        // them.
        ll_default_type.setOnClickListener(this);
        ll_default_type.setOnFocusChangeListener(this);
        ll_gk_mode.setOnClickListener(this);
        ll_gk_mode.setOnFocusChangeListener(this);
        cb_activation.setOnFocusChangeListener(this);

    }

    /**
     * onClick sets this to 1 when a dropdown is opened, and nothing in this class sets it back.
     * After the first dropdown, window focus changes therefore no longer reload the H323 state.
     */
    private int currentStatus = 0;
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Each time the window gains focus while no dropdown has been opened yet, the H323 enable
        // flag is fetched again and the root background is set.
        if (hasFocus && currentStatus != 1) {
            getIsEnableH323();
            $(R.id.rl_root).setBackgroundDrawable(getResources().getDrawable(R.mipmap.w1348_h908_background));
        }
        super.onWindowFocusChanged(hasFocus);
    }

    /*
     * 使用handler处理消息队列
     * sendMsg方法发送消息
     * doMsg方法处理消息
     */
    private void sendMsg(int which, String msg) {
        Message m = Message.obtain();//获取系统已存在的msg对象
        m.what = which;
        m.obj = msg;
        handler.sendMessage(m);
    }

    /**
     * The codes match those sent from onReceiveMsg: 1 carries GK status text and 2 carries SIP or
     * cloud video status text. No case takes any further action.
     */
    private void doMsg(Message msg) {
        switch (msg.what) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            default:
                break;
        }
    }

    /**
     * Built in a field initializer, so the Handler binds to the Looper of the thread that creates
     * the activity.
     */
    private final ZNHandler handler = new ZNHandler(this);

    /**
     * Holds the activity only through a WeakReference and drops a message once the activity has
     * been collected.
     */
    private class ZNHandler extends Handler {
        private final WeakReference<GuideCloudAccountActivity> mActivity;

        private ZNHandler(GuideCloudAccountActivity activity) {
            mActivity = new WeakReference<GuideCloudAccountActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            GuideCloudAccountActivity activity = mActivity.get();
            if (activity != null) {
                doMsg(msg);
            }
        }
    }

    /*
     * 接收消息
     */
    @Override
    protected void onReceiveMsg(String msg) {
        // Pushed events arrive as JSON text, and only events whose e key equals status are used.
        // Malformed text or a missing key ends in the JSONException catch, and nothing is sent.
        Log.e(TAG, "onReceiveMsg: " + msg);
        try {
            JSONObject jsonObject = new JSONObject(msg);
            String what = jsonObject.getString("e");
            switch (what) {
                case "status":
                    // Only GK, SIP and CloudVideo services are handled. Other services fall
                    // through without effect.
                    if (jsonObject.getString("service").equals("GK")) {
                        JSONObject j = jsonObject.getJSONObject("v");
                        // GK status becomes "username/alias:status". For example, user 1001, alias
                        // room and status ok give "1001/room:ok", sent with code 1.
                        sendMsg(1, j.getString("username") + "/" + j.getString("alias") + ":" + j.getString("status"));
                    } else if (jsonObject.getString("service").equals("SIP")) {
                        // SIP and cloud video status both clear FIRST_INFO in Prefs and send
                        // "username:status" with code 2.
                        Prefs.commitBool("FIRST_INFO",false);
                        JSONObject j = jsonObject.getJSONObject("v");
                        sendMsg(2, j.getString("username") + ":" + j.getString("status"));
                    }else if (jsonObject.getString("service").equals("CloudVideo")){
                        Prefs.commitBool("FIRST_INFO",false);
                        JSONObject j = jsonObject.getJSONObject("v");
                        sendMsg(2, j.getString("username") + ":" + j.getString("status"));
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Opening a dropdown records which one is open for onDismiss, sets currentStatus to stop
        // the focus-driven reload, marks the row as pressed, and sizes the popup to the row's
        // width before anchoring it below the row.
        switch (v.getId()) {
            case R.id.ll_default_type:
                mCureentDefaultType = true;
                currentStatus = 1;
                ll_default_type.setBackgroundDrawable(getResources().getDrawable(R.mipmap.audio_up));
                mAccountTypeSpinner.setWidth(ll_default_type.getWidth());
                mAccountTypeSpinner.showAsDropDown(ll_default_type);
                break;
            case R.id.ll_gk_mode:
                mCureentDefaultType = false;
                currentStatus = 1;
                ll_gk_mode.setBackgroundDrawable(getResources().getDrawable(R.mipmap.audio_up));
                mAccountModeSpinner.setWidth(ll_gk_mode.getWidth());
                mAccountModeSpinner.showAsDropDown(ll_gk_mode);
                break;
            case R.id.btn_back_previous:
                MixUtils.StartActivity(this, GuideNetworkActivity.class);
                break;
            // Confirm first checks that no meeting is in progress. The whole validate-and-save
            // chain starts from there.
            case R.id.btn_confirm:
                checkConnectStatus();
                break;
            // Skip moves on to the microphone detection step without saving anything.
            case R.id.btn_skip:
                MixUtils.StartActivity(this, GuideMicDetectionActivity.class);
                break;
        }
    }

    @Override
    public void onDismiss() {
        Log.e(TAG, "onDismiss: " + mCureentDefaultType );
        // The choice of row rests on mCureentDefaultType, which the last onClick set.
        if(mCureentDefaultType){
            ll_default_type.setBackgroundDrawable(getResources().getDrawable(R.mipmap.proxy_sel));
        }else{
            ll_gk_mode.setBackgroundDrawable(getResources().getDrawable(R.mipmap.proxy_sel));
        }
    }

    @Override
    public void onIvClick(String text, int position) {
        Log.e(TAG, "onIvClick: " + text + ">>>>>position>>>>" + position );
        if(position == accountType){
            mAccountTypeSpinner.dismiss();
            tv_account_type.setText(text);
            // Picking a type swaps the visible form, stores the label under ACCOUNT_TYPE, reloads
            // that type's account and settings, and points down-focus from the type row to the
            // type's first toggle.
            if (text.equals(SIP)) {
                //SIP模式布局
                setLayoutVisibility(2);
                Prefs.commitStr("ACCOUNT_TYPE", SIP);
                getAccountInfo(sip);
                getAccountStatus(sip);
                ll_default_type.setNextFocusDownId(R.id.toggle_sip);
            } else if (text.equals(H323)) {
                //H323模式布局
                setLayoutVisibility(3);
                getAccountInfo(h323);
                getAccountStatus(h323);
                Prefs.commitStr("ACCOUNT_TYPE", H323);
                ll_default_type.setNextFocusDownId(R.id.toggle_h323);
            } else {
                //云视讯模式布局
                setLayoutVisibility(1);
                // Any label other than SIP or H323 is treated as cloud video. The API gets the
                // literal "cloudvideo", while Prefs gets the localized label.
                getAccountInfo("cloudvideo");
                getAccountStatus("cloudvideo");
                Prefs.commitStr("ACCOUNT_TYPE", cloudvideo);
                ll_default_type.setNextFocusDownId(R.id.tb_cloud_video);
                ll_config.setVisibility(View.VISIBLE);
                // The config sub-panel follows whichever radio is checked. If neither is checked,
                // both panels keep their current visibility.
                if (cb_manual_config.isChecked()) {
                    ll_manual_config.setVisibility(View.VISIBLE);
                    ll_activation.setVisibility(View.GONE);
                }
                if (cb_activation.isChecked()) {
                    ll_manual_config.setVisibility(View.GONE);
                    ll_activation.setVisibility(View.VISIBLE);
                }
            }
        }
        // A mode pick stores the localized label under GK_MODE. setModeVisibility(1) shows the
        // manual address and port rows, and 0 hides them.
        if(position == gkMode){
            mAccountModeSpinner.dismiss();
            tv_gk_mode.setText(text);
            if (text.equals(AUTO)) {
                setModeVisibility(0);
                Prefs.commitStr("GK_MODE", AUTO);
            } else if (text.equals(MANUAL)) {
                setModeVisibility(1);
                Prefs.commitStr("GK_MODE", MANUAL);
            }
        }
    }

    /**
     * Lowercase values the settings API uses for config-mode and gk-find-mode. initUpData compares
     * the server's strings with them, and setAccountStatus sends them.
     */
    private String activation_code = "activation_code", manual = "manual", auto = "auto";

    /**
     * Posts the type to account/get and fills the form from the first account returned. An empty
     * list clears currentRegister, so a later save adds an account rather than editing one.
     */
    private void getAccountInfo(final String currentType) {

        JSONObject j = HttpParams.send_sip(currentType);
        try {
            // The body from HttpParams.send_sip is copied by a toString and parse round trip. That
            // parse is what the outer JSONException catch covers.
            JSONObject jsonObject = new JSONObject(j.toString());
            JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/account/get/0/",
                    jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    Log.d(TAG, "Get SipAccount：" + jsonObject.toString());
                    // A reply that fails MixUtils.isEquals is ignored, and currentRegister keeps
                    // its previous value.
                    if (MixUtils.isEquals(jsonObject)) {
                        try {
                            final JSONArray jsonArray = jsonObject.getJSONArray("v");

                            // With no stored account of this type, the cloud video toggle is
                            // switched on and the first proxy field gets the fixed default
                            // address, whichever type was asked for.
                            if (jsonArray.length() == 0) {
                                currentRegister = false;
                                mToggleCloudVideo.setChecked(true);
                                mEtProxyServer.setText("203.0.113.69");
                                Log.d(TAG, "未注册");
                            } else {
                                // A stored account exists, so a later save goes to account/edit
                                // with that account's oid.
                                currentRegister = true;
                                parseData(jsonObject,currentType);
                            }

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
            MyApp.getInstance().getRequest().add(jsonRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the shared account settings. Any missing key throws inside the try, so initUpData runs
     * only after all six values have been read.
     */
    private void getAccountStatus(final String currentType) {

        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, API.IP + "/api/v1/account/settings/get/", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.d(TAG, "Get TYPE_STATUS：" + jsonObject.toString());
                if (MixUtils.isEquals(jsonObject)) {
                    try {
                        JSONObject j = jsonObject.getJSONObject("v");
                        mActivationCode = j.getString("activation-code");
                        mConfigMode = j.getString("config-mode");

                        mEnableH323 = j.getBoolean("enable-h323");
                        mEnableH460 = j.getBoolean("enable-h460");
                        mGkFindMode = j.getString("gk-find-mode");
                        mGkPort = j.getString("gk-port");
                        // currentType is passed through so that only the matching form is updated
                        // from these shared settings.
                        initUpData(currentType);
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
        MyApp.getInstance().getRequest().add(jsonRequest);

    }

    /**
     * Applies the settings for the type that was requested; for SIP it only logs. For H323, the GK
     * find-mode label and the address rows follow gk-find-mode, and a value other than auto or
     * manual leaves them as they were.
     */
    private void initUpData(String currentType) {
        if (currentType.equals(sip)) {
            Log.d(TAG, "initUpData: " + currentType);
        } else if (currentType.equals(h323)) {
            mToggleH323.setChecked(mEnableH323);
            mToggleH460.setChecked(mEnableH460);
            mEtGkPortV.setText(mGkPort);
            if (mGkFindMode.equals(auto)) {
                tv_gk_mode.setText(AUTO);
                setModeVisibility(0);
                Prefs.commitStr("GK_MODE", AUTO);
            } else if (mGkFindMode.equals(manual)) {
                tv_gk_mode.setText(MANUAL);
                setModeVisibility(1);
                Prefs.commitStr("GK_MODE", MANUAL);
            }
        } else if (currentType.equals("cloudvideo")) {
            // Setting the radios here fires their listeners when the state changes, and those
            // listeners also write CONFIG_WAY to Prefs.
            if (mConfigMode.equals(manual)) {
                cb_manual_config.setChecked(true);
                cb_activation.setChecked(false);
                ll_manual_config.setVisibility(View.VISIBLE);
                ll_activation.setVisibility(View.GONE);
            } else if (mConfigMode.equals(activation_code)) {
                cb_activation.setChecked(true);
                cb_manual_config.setChecked(false);
                ll_manual_config.setVisibility(View.GONE);
                ll_activation.setVisibility(View.VISIBLE);
            }
        }
        // The activation code is applied for every type, not only cloud video, so the field always
        // shows the server value once settings have loaded.
        if (mActivationCode != null) {
            mEtActivationCode.setText(mActivationCode);
        }

    }

    /**
     * Called only when the v array is non-empty, so index 0 exists. Any JSONException stops
     * parsing before setUpData runs.
     */
    private void parseData(JSONObject jsonObject,String currentType) {
        try {
            final JSONArray jsonArray = jsonObject.getJSONArray("v");

            // 只取第一个账号
            for (int i = 0; i < 1; i++) {
                JSONObject j = jsonArray.getJSONObject(i);

                // The keys oid, enabled, host, timeout, name, password, user and auth_user are
                // required; a missing one aborts the parse, but fields already assigned keep their
                // new values. The optional keys keep their earlier values when absent.
                mOid = j.getString("oid");
                mEnabled = j.getBoolean("enabled");
                mHost = j.getString("host");
                mTimeout = j.getInt("timeout");
                mName = j.getString("name");
                if (j.has("transport")) {
                    mTransport = j.getString("transport");
                }
                mPassword = j.getString("password");
                mUser = j.getString("user");
                if (j.has("auth_realm")) {
                    mAuth_realm = j.getString("auth_realm");
                }
                mAuth_user = j.getString("auth_user");
                if (j.has("outbound_proxy")) {
                    mOutbound_proxy = j.getString("outbound_proxy");
                }
                // PORTAL and USER go to Prefs only when the account carries a portal value.
                if (j.has("portal")) {
                    mPortal = j.getString("portal");
                    Prefs.commitStr("PORTAL", mPortal);
                    Prefs.commitStr("USER", mUser);
                }
                if (j.has("outbound_proxy_sbc1")) {
                    mSbc1 = j.getString("outbound_proxy_sbc1");
                }
                if (j.has("outbound_proxy_sbc2")) {
                    mSbc2 = j.getString("outbound_proxy_sbc2");
                }
                if (j.has("alias")) {
                    alias = j.getString("alias");
                }
            }
            // The form is filled only after every field has been read, so a parse failure leaves
            // the inputs as they were.
            setUpData(currentType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the parsed account into the form of the requested type. The same fields map to
     * different inputs per type: for example, alias fills the H323 auth name field, and mPortal
     * fills the cloud video portal password field.
     */
    private void setUpData(String currentType) {
        if (currentType.equals(sip)) {
            mToggleSip.setChecked(mEnabled);
            mETSipAccount.setText(mUser);
            mETSipPwd.setText(mPassword);
            // The SIP register server field is filled from auth_realm, not from host.
            mETSipRegisterServer.setText(mAuth_realm);
            mETSipRegisterProxy.setText(mOutbound_proxy);
            et_sip_auth_user_v.setText(mAuth_user);

            Log.e(TAG, "setUpData: mEnabled："+mEnabled+"    mUser:"+mUser + "    mHost:"+mHost + "  mOutbound_proxy:"+mOutbound_proxy );

        } else if (currentType.equals(h323)) {
            mToggleRegisterGk.setChecked(mEnabled);
            mEtGkAddressV.setText(mHost);
            mEtGkAccountV.setText(mUser);
            mEtAuthNameV.setText(alias);
            mEtAuthPwdV.setText(mPassword);
        } else if (currentType.equals("cloudvideo")) {
            mToggleCloudVideo.setChecked(mEnabled);
            mEtCloudAccount.setText(mUser);
            mEtRegisterPwd.setText(mPassword);
            mEtPortalPwd.setText(mPortal);
            // TextUtils.equals treats only an empty mSbc1 as missing. A null mSbc1 is passed
            // straight to setText.
            if(TextUtils.equals(mSbc1,"")){
                mEtProxyServer.setText("203.0.113.69");
            }else{
                mEtProxyServer.setText(mSbc1);
            }
            mEtProxyServer2.setText(mSbc2);
        }
    }

    /**
     * Restores the last chosen account type from Prefs at start and loads its data. An empty pref
     * defaults to the cloud video label, which is also saved.
     */
    private void setConfig() {
        String current_accountType = Prefs.getStr("ACCOUNT_TYPE", "");
        Log.i(TAG, "setConfig: accountType = " + current_accountType);
        if (current_accountType.equals(""))
        {
            current_accountType = cloudvideo;
            Prefs.commitStr("ACCOUNT_TYPE", current_accountType);
        }
        // Stored labels other than SIP and H323 fall into the cloud video branch, including a
        // cloud video label saved under another locale. That branch also sets the displayed text
        // to the current label.
        if (current_accountType.equals(SIP))
        {
            //SIP模式布局
            setLayoutVisibility(2);
            getAccountInfo(sip);
            getAccountStatus(sip);

            // SIP and H323 start with focus on the type row, shown in its selected state.
            ll_default_type.requestFocus();
            ll_default_type.setNextFocusDownId(R.id.toggle_sip);
            ll_default_type.setBackgroundDrawable(getResources().getDrawable(R.mipmap.proxy_sel));

        } else if (current_accountType.equals(H323)) {
            //H323模式布局
            setLayoutVisibility(3);
            getAccountInfo(h323);
            getAccountStatus(h323);
            ll_default_type.requestFocus();
            ll_default_type.setNextFocusDownId(R.id.toggle_h323);
            ll_default_type.setBackgroundDrawable(getResources().getDrawable(R.mipmap.proxy_sel));

        } else {
            // Cloud video starts with focus on the activation radio instead of the type row.
            cb_activation.requestFocus();
            setLayoutVisibility(1);
            getAccountInfo("cloudvideo");
            getAccountStatus("cloudvideo");
            ll_default_type.setNextFocusDownId(R.id.tb_cloud_video);
            current_accountType = cloudvideo;
        }
        tv_account_type.setText(current_accountType);
    }

    /**
     * These lists feed the two spinners built in initListener. Their entries are the same strings
     * onIvClick compares against.
     */
    private void setArrayList() {
        accountTypeList = new ArrayList<>();
        accountTypeList.add(cloudvideo);
        accountTypeList.add(H323);
        accountTypeList.add(SIP);

        mModeList = new ArrayList<>();
        mModeList.add(AUTO);
        mModeList.add(MANUAL);

    }

    /**
     * Reads preference entries as k/v pairs and applies only enable-h323, setting the H323 switch
     * and the GK panel to match. Other entries are ignored.
     */
    private void getIsEnableH323() {
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, API.IP + "/api/v1/preferences/h323enable/get/1/", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.d(TAG, "ENABLE_H323_GET..." + jsonObject.toString());
                if (MixUtils.isEquals(jsonObject)) {
                    try {
                        JSONArray jsonArray = jsonObject.getJSONArray("v");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject j = jsonArray.getJSONObject(i);
                            if (j.getString("k").equals("enable-h323")) {
                                if (j.getBoolean("v")) {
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
        MyApp.getInstance().getRequest().add(jsonRequest);
    }

    /**
     * The first save step after getRegisterStatus. currentType is the label from tv_account_type,
     * so the comparisons use the uppercase labels and the localized cloud video label.
     */
    private void setAccountStatus(final String currentType) {
        if (currentType.equals(cloudvideo)) {
            //配置方式（激活码设置、手动配置）
            if (cb_activation.isChecked()) {
                // activationCode is set before the request goes out because saveAccount, run later
                // from the response, reads it to choose between finishing at once and saving an
                // account through SetSipAccount.
                activationCode = true;
                setActivationCode(currentType, HttpParams.setParams("config-mode", activation_code,
                        "activation-code", mEtActivationCode.getText().toString(),
                        "enable", mToggleCloudVideo.isChecked()));

            } else if (cb_manual_config.isChecked()) {
                activationCode = false;
                // Manual config posts only the mode and the enable flag, through the two-argument
                // overload below.
                setAccountStatus(currentType, HttpParams.setParams("config-mode", manual,
                        "enable", mToggleCloudVideo.isChecked(), null, null));
            }

            // The register mode is posted alongside the settings request. Volley gives no order
            // between the two replies.
            if (mToggleCloudVideo.isChecked()) {
                setRegisterMode("CloudVideo");
            } else {
                setRegisterMode("Unregister");
            }
            // A malformed platform URL is only logged. The text is still published and the login
            // steps still run.
            try {
                Sign.setPlatformUrl(mEtplatform.getText().toString());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("platform",mEtplatform.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Other parts of the GUI learn the platform text through Publisher under the
            // vilinPlatform topic.
            Publisher.getInstance().publish2GUI("vilinPlatform", jsonObject.toString());

            // TB_LOGIN keeps the login toggle across screens, and initView reads it back.
            Constants.TB_LOGIN = tbLoginCloudVideo.isChecked();

            // With login off, AccountManager logs out. With login on, it logs in with the cloud
            // account and the portal password field.
            if(!Constants.TB_LOGIN) {
                AccountManager.getInstance().onLoginOut();
            } else {
                String user = mEtCloudAccount.getText().toString();
                String portalPwd = mEtPortalPwd.getText().toString();
                Log.i(TAG, "setAccountStatus: user = " + user);
                AccountManager.getInstance().login(user,portalPwd);
            }
        } else if (currentType.equals(SIP)) {

            // SIP skips the settings request and saves the account straight away, then sets the
            // register mode.
            saveAccount(currentType);

            if (mToggleSip.isChecked()) {
                setRegisterMode("Manual");
            } else {
                setRegisterMode("Unregister");
            }
        } else if (currentType.equals(H323)) {

            // The GK mode label is turned back into the lowercase API value: MANUAL gives manual,
            // and any other label, even an empty one, gives auto.
            String mode = tv_gk_mode.getText().toString();
            if(mode.equals(MANUAL)){
                mMode = manual;
            }else {
                mMode = auto;
            }

            setAccountStatus(currentType, HttpParams.setGkParams(
                    mToggleH323.isChecked(), mToggleH460.isChecked(),
                    mMode,
                    mEtGkPortV.getText().toString()));

            if (mToggleH323.isChecked()) {
                setRegisterMode("Manual");
            } else {
                setRegisterMode("Unregister");
            }
        }
    }

    /**
     * Posts the register mode string (CloudVideo, Manual or Unregister from the callers). The
     * result is only logged and never stops the save flow.
     */
    private void setRegisterMode(String mode) {
        JSONObject obj = HttpParams.setParams(mode);
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/account/sip/register/mode/set/", obj, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                if (MixUtils.isEquals(jsonObject)) {
                    Log.i(TAG, "onResponse: "+ jsonObject.toString());
                } else {
                    Log.e(TAG, "onResponse: set error!");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, error.toString() + "...");
            }
        });
        MyApp.getInstance().getRequest().add(jsonRequest);
    }

    /**
     * Posts account settings and moves on to saveAccount when the reply passes MixUtils.isEquals.
     * A failed reply or a network error shows a toast and ends the chain.
     */
    private void setAccountStatus(final String currentType, final JSONObject jsonObject) {
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/account/settings/set/", jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "Get TYPE_STATUS：" + response.toString());
                if (MixUtils.isEquals(response)) {
                    // 检查的是发送的参数，而不是返回结果
                    if (jsonObject.has("enable-h323")) {
                        try {
                            // With H323 disabled, no gatekeeper account is saved: the user gets
                            // the edit toast and is sent to the success screen.
                            if (!jsonObject.getBoolean("enable-h323")) {
                                ToastUtils.ToastNormal(GuideCloudAccountActivity.this, getString(R.string.setting_account_edittitle));
                                MixUtils.StartActivity(GuideCloudAccountActivity.this, GuideRegisterSuccessActivity.class);
                            } else {
                                saveAccount(currentType);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Bodies without enable-h323, such as the cloud video manual settings,
                        // always continue to the account save.
                        saveAccount(currentType);
                    }
                } else {
                    ToastUtils.ToastError(GuideCloudAccountActivity.this, getString(R.string.setting_account_savefail));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
                ToastUtils.ToastError(GuideCloudAccountActivity.this, getString(R.string.setting_account_timeout));
            }
        });
        MyApp.getInstance().getRequest().add(jsonRequest);
    }

    /**
     * Posts the activation code settings and, on success, continues to saveAccount. There
     * activationCode is true, so the flow finishes without saving an account.
     */
    private void setActivationCode(final String currentType, JSONObject jsonObject) {
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/account/ac/set/", jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.d(TAG, "Get TYPE_STATUS：" + jsonObject.toString());
                if (MixUtils.isEquals(jsonObject)) {
                    saveAccount(currentType);
                } else {
                    ToastUtils.ToastError(GuideCloudAccountActivity.this, getString(R.string.setting_account_savefail));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
                ToastUtils.ToastError(GuideCloudAccountActivity.this, getString(R.string.setting_account_timeout));
            }
        });
        MyApp.getInstance().getRequest().add(jsonRequest);
    }

    /**
     * Routes by label: H323 and SIP save their accounts. Any other label is cloud video, which
     * ends here when configured by activation code and otherwise saves through SetSipAccount.
     */
    private void saveAccount(String currentType) {
        Log.d(TAG, "saveAccount: "+currentType);
        switch (currentType) {
            case H323:
                SetH323Account();
                break;
            case SIP:
                SetSipAccount(currentType);
                break;
            default:
                if (activationCode) {
                    Log.i(TAG, "saveAccount: activationCode");
                    ToastUtils.ToastNormal(GuideCloudAccountActivity.this, getString(R.string.setting_account_savetitle));
                    MixUtils.StartActivity(GuideCloudAccountActivity.this, GuideRegisterSuccessActivity.class);
                } else {
                    SetSipAccount(currentType);
                }
                break;
        }
    }

    /**
     * Builds the H323 body from the GK fields and posts it to account/edit when an account exists,
     * passing mOid, or to account/add otherwise. Both paths open the success screen on a good
     * reply.
     */
    private void SetH323Account() {
        String host = mEtGkAddressV.getText().toString();
        String user = mEtGkAccountV.getText().toString();

        if (currentRegister) {
            mJsonObject = HttpParams.send_h323account(
                    mToggleRegisterGk.isChecked(),
                    host,
                    h323,
                    mEtAuthNameV.getText().toString(),
                    mOid,
                    "gk",
                    user,
                    mEtAuthPwdV.getText().toString());
        } else {
            mJsonObject = HttpParams.send_h323acc(
                    mToggleRegisterGk.isChecked(),
                    host,
                    h323,
                    mEtAuthNameV.getText().toString(),
                    "gk",
                    user,
                    mEtAuthPwdV.getText().toString());
        }
        Log.d(TAG, "SetH323Account: "+mJsonObject);
        // The same currentRegister check decides the endpoint, so the body and the URL always
        // agree.
        if (currentRegister) {
            JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/account/edit/", mJsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    if (MixUtils.isEquals(jsonObject)) {
                        Log.i(TAG, "SetH323Account: AlterManual..SET_H323ACCOUNT_EDIT..." + jsonObject.toString());
                        ToastUtils.ToastNormal(GuideCloudAccountActivity.this, getString(R.string.setting_account_edittitle));
                        MixUtils.StartActivity(GuideCloudAccountActivity.this, GuideRegisterSuccessActivity.class);
                    } else {
                        ToastUtils.ToastError(GuideCloudAccountActivity.this, getString(R.string.setting_account_savefail));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d(TAG, error.toString() + "...");
                    ToastUtils.ToastError(GuideCloudAccountActivity.this, getString(R.string.setting_account_timeout));
                }
            });
            MyApp.getInstance().getRequest().add(jsonRequest);
        } else {
            JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/account/add/", mJsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    Log.d(TAG, jsonObject.toString());
                    if (MixUtils.isEquals(jsonObject)) {
                        Log.d(TAG, "AlterManual..SET_H323ACCOUNT_ADD..." + jsonObject.toString());
                        ToastUtils.ToastNormal(GuideCloudAccountActivity.this, getString(R.string.setting_account_addtitle));
                        MixUtils.StartActivity(GuideCloudAccountActivity.this, GuideRegisterSuccessActivity.class);
                    } else {
                        ToastUtils.ToastError(GuideCloudAccountActivity.this, getString(R.string.setting_account_savefail));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d(TAG, error.toString() + "...");
                    ToastUtils.ToastError(GuideCloudAccountActivity.this, getString(R.string.setting_account_timeout));
                }
            });
            MyApp.getInstance().getRequest().add(jsonRequest);
        }
    }

    /**
     * Serves both the SIP and cloud video labels, with currentRegister choosing add or edit. For
     * cloud video, the proxy field text is passed three times, the account text twice, and mHost
     * comes from the last parsed account.
     */
    private void SetSipAccount(String currentType) {
        Log.d(TAG, "SetSipAccount: "+currentType +" >>currentRegister :"+currentRegister);
        if (currentType.equals(SIP)) {
            if (currentRegister) {
                mJsonObject = HttpParams.send_sipaccount(
                        mToggleSip.isChecked(),
                        mETSipRegisterServer.getText().toString(),
                        mETSipRegisterServer.getText().toString(),
                        sip,
                        "",
                        mOid,
                        sip,
                        et_sip_auth_user_v.getText().toString(),
                        mETSipRegisterProxy.getText().toString(),
                        mETSipAccount.getText().toString(),
                        mETSipPwd.getText().toString(),
                        mTimeout);
            } else {
                mJsonObject = HttpParams.send_sipacc(
                        mToggleSip.isChecked(),
                        mETSipRegisterServer.getText().toString(),
                        mETSipRegisterServer.getText().toString(),
                        sip,
                        "",
                        sip,
                        et_sip_auth_user_v.getText().toString(),
                        mETSipRegisterProxy.getText().toString(),
                        mETSipAccount.getText().toString(),
                        mETSipPwd.getText().toString(),
                        mTimeout);
            }
        } else if (currentType.equals(cloudvideo)) {
            // The portal password is read up front, though the add branch reads the field again
            // when building its body.
            String cloudAccount = mEtCloudAccount.getText().toString();
            String portalPwd = mEtPortalPwd.getText().toString();
            Log.e(TAG, "SetSipAccount: ADD："+cloudAccount );
            if (currentRegister) {
                 mJsonObject = HttpParams.send_cloudevideo_account(
                            mToggleCloudVideo.isChecked(),
                        mEtProxyServer.getText().toString(),
                        mHost,
                        "cloudvideo",
                        "",
                        mOid,
                        sip,
                        cloudAccount,
                        mEtProxyServer.getText().toString(),
                        cloudAccount,
                        mEtRegisterPwd.getText().toString(),
                        mTimeout,
                        portalPwd,
                        mEtProxyServer.getText().toString(),
                        mEtProxyServer2.getText().toString());
            } else {
                mJsonObject = HttpParams.send_cloudevideo_sipacc(
                            mToggleCloudVideo.isChecked(),
                            mEtProxyServer.getText().toString(),
                            mHost,
                            "cloudvideo",
                            "",
                            sip,
                            cloudAccount,
                            mEtProxyServer.getText().toString(),
                            cloudAccount,
                            mEtRegisterPwd.getText().toString(),
                            mTimeout,
                            mEtPortalPwd.getText().toString(),
                            mEtProxyServer.getText().toString(),
                            mEtProxyServer2.getText().toString());
            }

        }

        // The edit and add replies differ only in the toast text. Both open the success screen on
        // success.
        if (currentRegister) {
            Log.d(TAG, "Edit:>>"+mJsonObject.toString());
            JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/account/edit/", mJsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    Log.d(TAG, "SET_SIPACCOUNT_EDIT..." + jsonObject.toString());
                    if (MixUtils.isEquals(jsonObject)) {
                        Log.d(TAG, jsonObject.toString());
                        ToastUtils.ToastNormal(GuideCloudAccountActivity.this, getString(R.string.setting_account_savetitle));
                        MixUtils.StartActivity(GuideCloudAccountActivity.this, GuideRegisterSuccessActivity.class);
                    } else {
                        ToastUtils.ToastError(GuideCloudAccountActivity.this, getString(R.string.setting_account_savefail));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d(TAG, error.toString() + "...");
                    ToastUtils.ToastError(GuideCloudAccountActivity.this, getString(R.string.setting_account_timeout));
                }
            });
            MyApp.getInstance().getRequest().add(jsonRequest);
        } else {
            Log.d(TAG, "ADD:>>"+mJsonObject.toString());
            JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/account/add/", mJsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    Log.d(TAG, "SET_SIPACCOUNT_ADD...." + jsonObject.toString());
                    if (MixUtils.isEquals(jsonObject)) {
                        Log.d(TAG,  jsonObject.toString());
                        ToastUtils.ToastNormal(GuideCloudAccountActivity.this, getString(R.string.setting_account_addtitle));
                        MixUtils.StartActivity(GuideCloudAccountActivity.this, GuideRegisterSuccessActivity.class);
                    } else {
                        ToastUtils.ToastError(GuideCloudAccountActivity.this, getString(R.string.setting_account_savefail));
                    }
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                        Log.d(TAG, error.toString() + "...");
                        ToastUtils.ToastError(GuideCloudAccountActivity.this, getString(R.string.setting_account_timeout));
                }
            });
            MyApp.getInstance().getRequest().add(jsonRequest);
        }

    }

    /**
     * A device in a meeting refuses the change with a toast. Otherwise validation and saving begin
     * in setMoreAccount.
     */
    private void checkConnectStatus() {
        CommonRequest.getInstance().getConnectStatus(new CommonRequest.MeetingStatusListener() {
                    @Override
                    public void onMeetingStatus(boolean isConnect) {
                        Log.i(TAG, "onMeetingStatus: " + isConnect);
                        if(isConnect) {
                            ToastUtils.ToastError(GuideCloudAccountActivity.this, getString(R.string.setting_account_meetingtitle));
                        }
                        else {
                            setMoreAccount();
                        }
                    }
                });
    }

    /**
     * Whether an account of the current type already exists. getAccountInfo sets it and
     * getRegisterStatus refreshes it just before saving; it decides between account/add and
     * account/edit.
     */
    private boolean currentRegister = false;

    /**
     * Validates the form for the displayed type and stops at the first empty required field with a
     * toast. A disabled account skips the checks, so it can still be saved switched off.
     */
    private void setMoreAccount() {
        String current_accountType = tv_account_type.getText().toString();
        String sGkMode = tv_gk_mode.getText().toString();

        switch (current_accountType) {
            case SIP:
                // SIP needs a register server, an account and a proxy, but only while SIP is
                // enabled.
                if (mToggleSip.isChecked()) {
                    if (mETSipRegisterServer.getText().toString().equals("")) {
                        ToastUtils.ToastError(this, getString(R.string.setting_account_servertitle));
                        return;
                    }
                    if (mETSipAccount.getText().toString().equals("")) {
                        ToastUtils.ToastError(this, getString(R.string.setting_account_accounttitle));
                        return;
                    }
                    if (mETSipRegisterProxy.getText().toString().equals("")) {
                        ToastUtils.ToastError(this, getString(R.string.setting_account_proxytitle));
                        return;
                    }
                }

                getRegisterStatus(sip, current_accountType);
                break;
            case H323:
                // H323 fields are checked only when both H323 and GK registration are on. The GK
                // address is needed only in manual find mode.
                if (mToggleRegisterGk.isChecked() && mToggleH323.isChecked()) {
                    if (sGkMode.equals(MANUAL)) {
                        if (mEtGkAddressV.getText().toString().equals("")) {
                            ToastUtils.ToastError(this, getString(R.string.setting_account_gkaddresstitle));
                            return;
                        }
                    }
                    if (mEtGkAccountV.getText().toString().equals("")) {
                        ToastUtils.ToastError(this, getString(R.string.setting_account_accounttitle));
                        return;
                    }
                }
                getRegisterStatus(h323, current_accountType);
                break;
            default:
                // 云视讯
                if (mToggleCloudVideo.isChecked()) {
                    if (cb_activation.isChecked()) {
                        if (mEtActivationCode.getText().toString().equals("")) {
                            ToastUtils.ToastError(this, getString(R.string.setting_account_activationtitle));
                            return;
                        }
                    } else {
                        if (mEtProxyServer.getText().toString().equals("")) {
                            ToastUtils.ToastError(this, getString(R.string.setting_account_proxytitle));
                            return;
                        }
                        if (mEtCloudAccount.getText().toString().equals("")) {
                            ToastUtils.ToastError(this, getString(R.string.setting_account_accounttitle));
                            return;
                        }
                        if (tbLoginCloudVideo.isChecked() && mEtPortalPwd.getText().toString().equals("")) {
                            ToastUtils.ToastError(this, getString(R.string.setting_account_ccpasswordtitle));
                            return;
                        }
                        if (tbLoginCloudVideo.isChecked() && mEtplatform.getText().toString().equals("")) {
                            ToastUtils.ToastError(this, getString(R.string.setting_account_platformtitle));
                            return;
                        }
                    }
                }
                // The API type string is the literal cloudvideo, while the label is passed on for
                // setAccountStatus and saveAccount.
                getRegisterStatus("cloudvideo", current_accountType);
                break;
        }
        Log.d(TAG, "onClick: " + current_accountType);
    }

    /**
     * Swaps a row's background between the selected and default images as focus moves. The
     * activation radio case only logs.
     */
    @Override
    public void onFocusChange(View v, boolean isFocus) {
        Log.e(TAG, "onFocusChange isFocus: " + isFocus);
        switch (v.getId()){
            case R.id.ll_default_type:
                Log.e(TAG, "onFocusChange >>ll_default_type >> isFocus>>> "+ isFocus);
                if(isFocus){
                    ll_default_type.setBackgroundDrawable(getResources().getDrawable(R.mipmap.proxy_sel));
                }else{
                    ll_default_type.setBackgroundDrawable(getResources().getDrawable(R.mipmap.proxy_default));
                }
                break;
            case R.id.ll_gk_mode:
                Log.e(TAG, "onFocusChange >>ll_gk_mode >> isFocus>>> "+ isFocus);
                if(isFocus){
                    ll_gk_mode.setBackgroundDrawable(getResources().getDrawable(R.mipmap.proxy_sel));
                }else{
                    ll_gk_mode.setBackgroundDrawable(getResources().getDrawable(R.mipmap.proxy_default));
                }
                break;
            case R.id.cb_activation:
                Log.e(TAG, "onFocusChange >>cb_activation");
                break;

        }

    }

    /**
     * Re-reads whether an account of this type exists just before saving, then calls
     * setAccountStatus with the label. A failed or unparsable reply still proceeds, using the
     * previous currentRegister; only a network error stops the save.
     */
    private void getRegisterStatus(String currentAccount, final String currentType) {

        // The body is copied through a toString and parse round trip, as in getAccountInfo.
        JSONObject j = HttpParams.send_sip(currentAccount);
        try {
            JSONObject jsonObject = new JSONObject(j.toString());
            JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/account/get/0/",
                    jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    Log.d(TAG, "Get RegisterStatus：" + jsonObject.toString());
                    if (MixUtils.isEquals(jsonObject)) {
                        try {
                            final JSONArray jsonArray = jsonObject.getJSONArray("v");
                            if (jsonArray.length() == 0) {
                                currentRegister = false;
                                Log.d(TAG, "未注册：" + currentRegister);
                            } else {
                                currentRegister = true;
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Called outside the success check on purpose of flow: the save proceeds even
                    // when this reply was not a success.
                    setAccountStatus(currentType);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    Log.d(TAG, volleyError.toString() + "...");
                    // A network error shows the timeout toast and stops the chain, so nothing is
                    // saved.
                    ToastUtils.ToastError(GuideCloudAccountActivity.this, getString(R.string.setting_account_timeout));
                }
            });
            MyApp.getInstance().getRequest().add(jsonRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Position 1 shows the manual GK address and port rows; any other value hides them.
     */
    private void setModeVisibility(int position) {
        if (position == 1) {
            ll_gk_address.setVisibility(View.VISIBLE);
            ll_gk_port.setVisibility(View.VISIBLE);

        } else {
            ll_gk_address.setVisibility(View.GONE);
            ll_gk_port.setVisibility(View.GONE);
        }
    }

    /**
     * Position 1 shows cloud video, 2 shows SIP and 3 shows H323. Any other value leaves all three
     * panels unchanged.
     */
    private void setLayoutVisibility(int position) {
        if (position == 1) {
            type_cloud_video.setVisibility(View.VISIBLE);
            type_h323.setVisibility(View.GONE);
            ll_type_sip.setVisibility(View.GONE);
        } else if (position == 2) {
            type_cloud_video.setVisibility(View.GONE);
            type_h323.setVisibility(View.GONE);
            ll_type_sip.setVisibility(View.VISIBLE);
        } else if (position == 3) {
            type_cloud_video.setVisibility(View.GONE);
            type_h323.setVisibility(View.VISIBLE);
            ll_type_sip.setVisibility(View.GONE);
        }
    }

    /**
     * True when the last cloud video save used the activation code. setAccountStatus sets it
     * before any request, and saveAccount reads it from the response callback.
     */
    private boolean activationCode;
}
