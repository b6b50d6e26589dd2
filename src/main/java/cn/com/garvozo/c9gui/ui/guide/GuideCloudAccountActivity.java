/*
 * Runs the setup-guide step where a call account type is chosen and its settings are entered.
 * onCreate builds the drop-downs and toggles, and setConfig restores the saved type from Prefs and
 * requests its account and extra settings, whose replies fill the form. On confirm, setMoreAccount
 * checks the form, setAccountStatus sends extra settings or an activation code, and saveAccount
 * adds or edits the account. Add or edit depends on currentRegister and mOid, shared by all types
 * and set by whichever reply came last. With VERSION_PROPERTY "MX", confirm instead publishes the
 * enable flag and server URL, or rewrites the SIP account.
 */
package cn.com.garvozo.c9gui.ui.guide;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.lifecycle.ViewModelProvider;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.GuideAccountActivityBinding;
import cn.com.garvozo.c9gui.global.GlobalEventHandler;
import cn.com.garvozo.c9gui.global.paradise.bean.AccountEnableBean;
import cn.com.garvozo.c9gui.global.viewmodel.GlobalViewModelProvider;
import cn.com.garvozo.c9gui.global.viewmodel.VilinViewModel;
import cn.com.garvozo.c9gui.legacy.guard.Publisher;
import cn.com.garvozo.c9gui.legacy.utils.Constants;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.legacy.utils.Prefs;
import cn.com.garvozo.c9gui.legacy.utils.PrefsTool;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.tool.Notification;
import cn.com.garvozo.c9gui.ui.base.BaseActivity;
import cn.com.garvozo.c9gui.view.spinner.AccountModeSpinner;
import cn.com.garvozo.c9gui.view.spinner.AccountTypeSpinner;

import com.google.gson.Gson;
import com.zalmezo.conf.data.AccountData;
import com.zalmezo.conf.data.AccountExtraConfig;
import com.zalmezo.conf.data.VilinAccountData;
import com.zalmezo.conf.request.Account;
import com.zalmezo.gui.sdk.account.AccountViewModel;
import com.zalmezo.paradise.ParadiseConfig;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for its own key, click, focus and drop-down dismiss events, and for picks
 * in both drop-downs; onIvClick tells the two drop-downs apart by the position number each spinner
 * was built with, 0 for type and 1 for GK mode.
 */
public class GuideCloudAccountActivity extends BaseActivity<GuideAccountActivityBinding>
        implements View.OnKeyListener,
        View.OnClickListener,
        View.OnFocusChangeListener,
        PopupWindow.OnDismissListener,
        AccountModeSpinner.MyIvClickListener, AccountTypeSpinner.MyIvClickListener {
    private static final String TAG = "GuideAccountActivity";
    /**
     * Lower-case type keys that pick the request in getAccountInfo, getAccountStatus and
     * getRegisterStatus and the form part in setUpData; they differ from the display labels
     * further down, which Prefs and tvAccountTypeV hold.
     */
    public static final String sip = "sip", h323 = "h323", cloudvideo = "cloudvideo", paradise = "paradise";
    /**
     * True when the type drop-down was the last one opened, false for the GK-mode one; onDismiss
     * reads it to restore the background of the right row.
     */
    private boolean mCureentDefaultType;// 默认注册选择类型
    private AccountModeSpinner mAccountModeSpinner;
    private AccountTypeSpinner mAccountTypeSpinner;

    /**
     * Service value for the cloud video manual config mode, sent as vilinConfigMode in
     * setAccountStatus.
     */
    private final String manual = "manual";
    private final String auto = "auto";
    /**
     * Set in setAccountStatus when the cloud video activation-code path is taken; saveAccount
     * reads it to skip the account request, because only the code is sent on that path.
     */
    private boolean activationCode;

    // H323AccountInfo
    private String alias;
    /**
     * Snapshot of the last account or extra-settings reply. parseData and getAccountStatus
     * overwrite these for whichever type answered, and the save methods read mOid and mHost back,
     * so a reply for one type can leave values that another type then sends.
     */
    private boolean mEnabled,
            mEnableH323,
            mEnableH460;
    private String mOid,
            mHost,
            mPassword,
            mUser,
            mOutbound_proxy,    // 代理服务器
            mAuth_user,         // 权限用户
            mGkFindMode,
            mGkPort;

    // CloudVideo
    private String mPortal,
            mSbc1,
            mSbc2,
            mMode;
    /**
     * True when the last account reply, of any type, held at least one account; together with mOid
     * it picks add versus edit in SetSipAccount and SetH323Account.
     */
    private boolean currentRegister = false;
    /**
     * Activation code and cloud video config mode from the last extra-settings reply; initUpData
     * puts them on the form.
     */
    private String mActivationCode,
            mConfigMode;
    /**
     * authRealm of the last SIP or H323 account read; the SIP form shows it in the register server
     * field.
     */
    private String mAuth_realm;// 注册服务器

    // 账号类型
    public static final String PARADISE_CLOUD = "Paradise Cloud";
    public static final String H323 = "H323";
    public static final String SIP = "SIP";

    /**
     * Created on first use in connectionMqtt.
     */
    private Gson gson;
    /**
     * Runs on the main thread, so the save after the SIP account reply can touch the views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Request object for extra settings, the activation code and the SIP register mode; account
     * lists go through accountViewModel instead.
     */
    private final Account account = new Account();
    /**
     * View models come from GlobalViewModelProvider rather than from this activity, and are
     * fetched when the activity object is built, before onCreate runs.
     */
    private final ViewModelProvider viewModelProvider = GlobalViewModelProvider.get();
    private final VilinViewModel vilinViewModel = viewModelProvider.get(VilinViewModel.class);
    private final AccountViewModel accountViewModel = viewModelProvider.get(AccountViewModel.class);
    /**
     * Localised GK-mode labels shown in the drop-down and tvGkMode; the service uses the
     * lower-case "auto" and "manual", and initUpData and setAccountStatus translate between the
     * two.
     */
    private final String AUTO = MyApp.getString("Auto");
    private final String MANUAL = MyApp.getString("Manual");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: ");
        List<String> regisrerList = new ArrayList<>();
        List<String> typeList = new ArrayList<>();
        // The MX build offers only the PARADISE_CLOUD type and stores it at once, so setConfig
        // below restores that layout; other builds offer SIP and H323.
        if (Constants.VERSION_PROPERTY.equals("MX")) {
            Prefs.commitStr("ACCOUNT_TYPE", "Paradise Cloud");
            typeList.add("Paradise Cloud");
            Publisher.getInstance().publish2GUI("UpdateAccount", "");
        } else {
            typeList.add(SIP);
            typeList.add(H323);
        }
        regisrerList.add(AUTO);
        regisrerList.add(MANUAL);

        // Turning conference-control login off also disables the platform URL field, which
        // setMoreAccount checks only while this switch is on.
        binding.loginConferenceControl.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.loginConferenceControl.setChecked(isChecked);
            binding.vilinPlatformUrl.setEnabled(isChecked);
        });

        // These observers push the values held in vilinViewModel into the switch and the URL
        // field, and run again whenever those values change.
        vilinViewModel.loginConferenceControl.observe(this,
                aBoolean -> binding.loginConferenceControl.setChecked(aBoolean));
        vilinViewModel.platformUrl.observe(this, s -> binding.vilinPlatformUrl.setText(s));

        // The GK settings block is shown only while H323 is on; getIsEnableH323 and initUpData set
        // this switch from the service, which runs this same listener.
        binding.toggleH323.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.toggleH323.setChecked(isChecked);
            binding.llEnableGk.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });

        binding.tbCloudVideo.setOnCheckedChangeListener((buttonView, isChecked) -> binding.tbCloudVideo.setChecked(isChecked));
        binding.toggleSip.setOnCheckedChangeListener((buttonView, isChecked) -> binding.toggleSip.setChecked(isChecked));
        binding.toggleRegisterGk.setOnCheckedChangeListener((buttonView, isChecked) -> binding.toggleRegisterGk.setChecked(isChecked));
        binding.toggleH460.setOnCheckedChangeListener((buttonView, isChecked) -> binding.toggleH460.setChecked(isChecked));

        // Only a check is handled: CONFIG_WAY becomes true for the activation code and false for
        // manual config, and the matching block is shown; unchecking a box does nothing here.
        binding.cbActivation.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                Prefs.commitBool("CONFIG_WAY", true);
                binding.cbActivation.setChecked(true);
                binding.llActivation.setVisibility(View.VISIBLE);
                binding.llManualConfig.setVisibility(View.GONE);
            }
        });

        binding.cbManualConfig.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                Prefs.commitBool("CONFIG_WAY", false);
                binding.cbManualConfig.setChecked(true);
                binding.llManualConfig.setVisibility(View.VISIBLE);
                binding.llActivation.setVisibility(View.GONE);
            }
        });

        // Back goes straight to the network step without saving.
        binding.btnBack.setOnClickListener(v -> MixUtils.StartActivity(this, GuideNetworkActivity.class));
        // With VERSION_PROPERTY "MX", an enabled cloud switch publishes the server; otherwise the
        // SIP register mode is set to Manual or Unregister from toggleSip and the SIP account is
        // rewritten. Other builds run the form checks in setMoreAccount.
        binding.btnConfirm.setOnClickListener(v -> {
            if (Constants.VERSION_PROPERTY.equals("MX")) {
                if (binding.tbEnableParadiseCloud.isChecked()) {
                    connectionMqtt();
                } else {
                    setRegisterMode(binding.toggleSip.isChecked() ? "Manual" : "Unregister");
                    cancelRegisterAccount();
                }
            } else {
                setMoreAccount();
            }
        });
        // Skip moves on without saving anything, tagging the next screen with this screen's name.
        binding.btnSkip.setOnClickListener(v -> MixUtils.StartActivity(this, GuideMicDetectionActivity.class, "GuideCloudAccountActivity"));
        // The title-bar setting icon becomes a back arrow on this screen.
        rootBinding.setting.setImageResource(R.mipmap.iv_back);
        rootBinding.setting.setOnClickListener(v -> onBackPressed());

        // The cloud enable switch follows the global isEnableMX value for as long as this screen
        // lives.
        GlobalEventHandler.getInstance().isEnableMX.observe(this, isChecked -> binding.tbEnableParadiseCloud.setChecked(isChecked));
        // Only the type row gets onKey, which swallows D-pad right; the GK-mode row gets click and
        // focus handling only.
        binding.llDefaultType.setOnKeyListener(this);
        binding.llDefaultType.setOnClickListener(this);
        binding.llDefaultType.setOnFocusChangeListener(this);
        binding.llGkMode.setOnClickListener(this);
        binding.llGkMode.setOnFocusChangeListener(this);
        binding.cbActivation.setOnFocusChangeListener(this);
        // This onKey is replaced once setValueConversion runs in onWindowFocusChanged, because a
        // view holds a single key listener.
        binding.etRegisterPwdV.setOnKeyListener(this);

        // The last argument is the position onIvClick receives: 0 for this type list, 1 for the
        // GK-mode list. Both report dismissal to onDismiss.
        mAccountTypeSpinner = new AccountTypeSpinner<>(this, typeList, this, 0);
        mAccountModeSpinner = new AccountModeSpinner<>(this, regisrerList, this, 1);
        mAccountTypeSpinner.setOnDismissListener(this);
        mAccountModeSpinner.setOnDismissListener(this);

        // Runs after the listeners are set, so the service replies it triggers fire them when they
        // check boxes, for example cbManualConfig committing CONFIG_WAY false.
        setConfig(); // 默认配置
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
        // Focus moves to Confirm each time the screen resumes, away from wherever setConfig put
        // it.
        binding.btnConfirm.requestFocus();
    }

    /**
     * Becomes 1 once either drop-down opens; nothing here sets it back, so from then on regaining
     * window focus no longer refreshes the H323 switch or the key listeners.
     */
    private int currentStatus = 0;
    /**
     * These values equal the position numbers the two spinners were built with.
     */
    private final int accountType = 0;
    private final int gkMode = 1;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Until a drop-down has been opened, each gain of window focus asks the service for the
        // H323 flag again and re-attaches the # and . key handling to every listed field.
        if (hasFocus && currentStatus != 1) {
            // 进入页面即可获取是否支持H323
            getIsEnableH323();
            // Every view passed must be an EditText, because setValueConversion casts each one.
            setValueConversion(
                    binding.etGkPortV,
                    binding.etGkAddressV,
                    binding.etGkAccountV,
                    binding.etAuthNameV,
                    binding.etAuthPwdV,
                    binding.etCloudAccount,
                    binding.etRegisterPwd,
                    binding.etSipAuthUserV,
                    binding.etControlPwd,
                    binding.etProxyServer,
                    binding.etProxyServer2,
                    binding.etSipAccountV,
                    binding.etRegisterPwdV,
                    binding.etRegisterServer,
                    binding.etProxyServerV,
                    binding.etActivationCode);
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onBackPressed() {
        // The parent call runs first, so the network step is opened only after this screen has
        // been asked to finish, and only when the intent extra names that step.
        super.onBackPressed();
        String extra = getIntent().getStringExtra("extra");
        if (extra != null && extra.equals("GUIDE_NETWORK_ACTIVITY")) {
            MixUtils.StartActivity(this, GuideNetworkActivity.class);
        }
    }

    private void connectionMqtt() {
        // An empty server with the cloud switch on only shows a notice and keeps this screen open.
        String paradiseCloudServer = binding.etParadiseCloudServer.getText().toString();
        if (binding.tbEnableParadiseCloud.isChecked()) {
            if (paradiseCloudServer.isEmpty()) {
                Notification.info(R.string.notice_empty_url);
                return;
            }
        } else {
            cancelRegisterAccount();
        }
        // The bean carries the switch state and the server text; it is sent as JSON under
        // UpdateAccountInfo, and the guide then moves to the mic detection step without waiting
        // for any reply.
        AccountEnableBean accountEnableBean = new AccountEnableBean(binding.tbEnableParadiseCloud.isChecked(), binding.etParadiseCloudServer.getText().toString());
        if (gson == null) {
            gson = new Gson();
        }
        Publisher.getInstance().publish2GUI("UpdateAccountInfo", gson.toJson(accountEnableBean));
        MixUtils.StartActivity(this, GuideMicDetectionActivity.class, "GuideCloudAccountActivity");
    }

    /**
     * When the SIP account request fails the follow-up is never run, so nothing is saved and the
     * screen stays.
     */
    private void cancelRegisterAccount() {
        // SetSipAccount runs only after the SIP account reply has set currentRegister and mOid,
        // so it picks add or edit from the account the terminal has now.
        getAccountInfo(sip, () -> SetSipAccount(SIP));
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning true consumes the key; every other case ends in false, so the system still
        // moves focus.
        switch (v.getId()) {
            case R.id.ll_default_type:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // D-pad right is swallowed on the type row so focus cannot leave it sideways.
                    if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        return true;
                    }
                }
                break;
            case R.id.et_register_pwd_v:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                        // Sets the up target to the SIP account field before the system handles
                        // this key-down, which it still does because the method returns false.
                        if (binding.etRegisterPwdV.hasFocus()) {
                            binding.etRegisterPwdV.setNextFocusUpId(R.id.et_sip_account_v);
                        }
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // mCureentDefaultType records which drop-down is open for onDismiss; the row shows the
            // open background while the list appears below it at the row's width.
            case R.id.ll_default_type:  // 默认账号类型
                mCureentDefaultType = true;
                binding.llDefaultType.setBackgroundResource(R.mipmap.audio_up);
                mAccountTypeSpinner.setWidth(binding.llDefaultType.getWidth());
                mAccountTypeSpinner.showAsDropDown(binding.llDefaultType);
                // Marks that a drop-down has been used, which stops the refresh in
                // onWindowFocusChanged.
                currentStatus = 1;
                break;
            case R.id.ll_gk_mode:  // GK注册模式
                mCureentDefaultType = false;
                binding.llGkMode.setBackgroundResource(R.mipmap.audio_up);
                mAccountModeSpinner.setWidth(binding.llGkMode.getWidth());
                mAccountModeSpinner.showAsDropDown(binding.llGkMode);
                currentStatus = 1;
                break;
            default:
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.ll_gk_mode:
                // Focused rows use the selected background; an open drop-down replaces it with
                // audio_up until onDismiss runs.
                binding.llGkMode.setBackgroundResource(hasFocus ? R.mipmap.proxy_sel : R.mipmap.proxy_default);
                break;
            case R.id.ll_default_type:
                binding.llDefaultType.setBackgroundResource(hasFocus ? R.mipmap.proxy_sel : R.mipmap.proxy_default);
                break;
        }
    }

    @Override
    public void onDismiss() {
        Log.e(TAG, "onDismiss: " + mCureentDefaultType);
        // After a pick or a dismiss, the row that opened the list gets the selected background
        // back, not the default one, whatever its focus.
        if (mCureentDefaultType) {
            binding.llDefaultType.setBackgroundResource(R.mipmap.proxy_sel);
        } else {
            binding.llGkMode.setBackgroundResource(R.mipmap.proxy_sel);
        }
    }

    private void getIsEnableH323() {
        // Reads only the H323 flag from the extra settings; a failed request leaves the switch and
        // the GK block as they were.
        account.getExtraConfig(new Request.Callback<AccountExtraConfig>() {
            @Override
            public void onSuccess(AccountExtraConfig accountExtraConfig) {
                binding.toggleH323.setChecked(accountExtraConfig.enableH323);
                binding.llEnableGk.setVisibility(accountExtraConfig.enableH323 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFail(RequestException e) {
            }
        });
    }

    @Override
    public void onIvClick(String value, int position) {
        Log.i(TAG, "onIvClick: " + value + " position: " + position);
        // Position 0 is the type list: the label, layout, Prefs entry and D-pad down target all
        // follow the picked type, and SIP and H323 also fetch their account and extra settings
        // again.
        if (position == 0) {
            mAccountTypeSpinner.dismiss();
            binding.tvAccountTypeV.setText(value);
            switch (value) {
                case SIP:
                    setLayoutVisibility(2);
                    Prefs.commitStr("ACCOUNT_TYPE", SIP);
                    getAccountInfo(sip);
                    getAccountStatus(sip);
                    binding.llDefaultType.setNextFocusDownId(R.id.toggle_sip);
                    break;
                case H323:
                    setLayoutVisibility(3);
                    getAccountInfo(h323);
                    getAccountStatus(h323);
                    Prefs.commitStr("ACCOUNT_TYPE", H323);
                    binding.llDefaultType.setNextFocusDownId(R.id.toggle_h323);
                    break;
                // This branch reads the server URL once, while setConfig observes it, so later URL
                // changes do not reach the field after a pick made here.
                case PARADISE_CLOUD:
                    mAccountTypeSpinner.dismiss();
                    binding.tvAccountTypeV.setText(PARADISE_CLOUD);
                    setLayoutVisibility(4);
                    binding.etParadiseCloudAccount.setText(ParadiseConfig.getSipNumber());
                    binding.etParadiseCloudServer.setText(GlobalEventHandler.getInstance().serverUrl.getValue());
                    Prefs.commitStr("ACCOUNT_TYPE", PARADISE_CLOUD);
                    binding.llDefaultType.setNextFocusDownId(R.id.tb_enable_paradise_cloud);
                    break;
                // Any other value is treated as cloud video and stored as the localised
                // cloud_video string, which setConfig on a later start does not match and so
                // rewrites to SIP.
                default:
                    // 云会议
                    setLayoutVisibility(1);
                    getAccountInfo(cloudvideo);
                    getAccountStatus(cloudvideo);
                    Prefs.commitStr("ACCOUNT_TYPE", this.getResources().getString(R.string.cloud_video));
                    binding.llDefaultType.setNextFocusDownId(R.id.tb_cloud_video);
                    // Shows the block that matches the checked box; if both read checked, the
                    // activation block wins because it is applied last.
                    binding.llConfig.setVisibility(View.VISIBLE);
                    if (binding.cbManualConfig.isChecked()) {
                        binding.llManualConfig.setVisibility(View.VISIBLE);
                        binding.llActivation.setVisibility(View.GONE);
                    }
                    if (binding.cbActivation.isChecked()) {
                        binding.llManualConfig.setVisibility(View.GONE);
                        binding.llActivation.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }

        // Position 1 is the GK-mode list; the Prefs entry holds the localised label, and a value
        // matching neither label only updates the text.
        if (position == 1) {
            mAccountModeSpinner.dismiss();
            binding.tvGkMode.setText(value);
            if (value.equals(AUTO)) { // 自动
                setModeVisibility(0);
                Prefs.commitStr("GK_MODE", AUTO);
            } else if (value.equals(MANUAL)) { // 手动
                setModeVisibility(1);
                Prefs.commitStr("GK_MODE", MANUAL);
            }
        }
    }

    // 数值转换
    public void setValueConversion(View... views) {
        // Each listener acts on key-up only and returns false, so the key still reaches the
        // field's normal handling; # and . are handed to MixUtils to convert within that field.
        for (View view : views) {
            // setOnKeyListener replaces any earlier key listener on the view, such as the onKey
            // set on etRegisterPwdV in onCreate.
            view.setOnKeyListener((v, keyCode, event) -> {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_POUND) {
                        MixUtils.getInstance().setValueConversion(KeyEvent.KEYCODE_POUND, (EditText) view);
                    } else if (keyCode == KeyEvent.KEYCODE_PERIOD) {
                        MixUtils.getInstance().setValueConversion(KeyEvent.KEYCODE_PERIOD, (EditText) view);
                    }
                }
                return false;
            });
        }
    }

    /**
     * Index 1 (manual) shows the GK address row, which setMoreAccount then requires; any other
     * index hides it.
     */
    private void setModeVisibility(int index) {
        if (index == 1) {  // 手动
            binding.llGkAddress.setVisibility(View.VISIBLE);
        } else {          // 自动
            binding.llGkAddress.setVisibility(View.GONE);
        }
    }

    /**
     * 1 shows cloud video, 2 SIP, 3 H323 and 4 the cloud block of the MX build; any other number
     * changes nothing, so the block shown before stays shown.
     */
    private void setLayoutVisibility(int index) {
        if (index == 1) {   // 云视讯
            binding.typeCloudVideo.setVisibility(View.VISIBLE);
            binding.llTypeH323.setVisibility(View.GONE);
            binding.llTypeSip.setVisibility(View.GONE);
            binding.typeParadiseCloud.setVisibility(View.GONE);
        } else if (index == 2) { // Sip
            binding.typeCloudVideo.setVisibility(View.GONE);
            binding.llTypeH323.setVisibility(View.GONE);
            binding.llTypeSip.setVisibility(View.VISIBLE);
            binding.typeParadiseCloud.setVisibility(View.GONE);
        } else if (index == 3) { // H323
            binding.typeCloudVideo.setVisibility(View.GONE);
            binding.llTypeH323.setVisibility(View.VISIBLE);
            binding.llTypeSip.setVisibility(View.GONE);
            binding.typeParadiseCloud.setVisibility(View.GONE);
        } else if (index == 4) { // Paradise Cloud
            binding.typeCloudVideo.setVisibility(View.GONE);
            binding.llTypeH323.setVisibility(View.GONE);
            binding.llTypeSip.setVisibility(View.GONE);
            binding.typeParadiseCloud.setVisibility(View.VISIBLE);
        }
    }

    private void setConfig() {
        // ACCOUNT_TYPE holds a display label, and the label text set at the end is what
        // setMoreAccount later switches on.
        String currentConfig = Prefs.getStr("ACCOUNT_TYPE", "");
        Log.i(TAG, "setConfig: accountType = " + currentConfig);
        // No saved type means SIP, and that choice is written back at once.
        if (currentConfig.equals("")) {
            Prefs.commitStr("ACCOUNT_TYPE", "SIP");// 没有配置默认SIP
            currentConfig = "SIP";
        }
        if (currentConfig.equals("SIP")) {
            // SIP
            setLayoutVisibility(2);
            getAccountInfo(sip);
            getAccountStatus(sip);
            binding.llDefaultType.requestFocus();
            binding.llDefaultType.setNextFocusDownId(R.id.toggle_sip);
            binding.llDefaultType.setBackgroundResource(R.mipmap.proxy_sel);
        } else if (currentConfig.equals("H323")) {
            // H323
            setLayoutVisibility(3);
            getAccountInfo(h323);
            getAccountStatus(h323);
            binding.llDefaultType.requestFocus();
            binding.llDefaultType.setNextFocusDownId(R.id.toggle_h323);
            binding.llDefaultType.setBackgroundResource(R.mipmap.proxy_sel);
        } else if (currentConfig.equals("Paradise Cloud")) {
            // Unlike the other branches this one starts no account request; the server field
            // follows serverUrl live for the life of this screen.
            setLayoutVisibility(4);
            binding.etParadiseCloudAccount.setText(ParadiseConfig.getSipNumber());
            GlobalEventHandler.getInstance().serverUrl.observe(this,s->binding.etParadiseCloudServer.setText(s));
            binding.llDefaultType.requestFocus();
            binding.llDefaultType.setNextFocusDownId(R.id.tb_enable_paradise_cloud);
            binding.llDefaultType.setBackgroundDrawable(getResources().getDrawable(R.mipmap.proxy_sel));
        } else {
            // 其他类型回退为 SIP
            Prefs.commitStr("ACCOUNT_TYPE", "SIP");
            // Any other saved label, such as the localised cloud video label written by onIvClick,
            // becomes SIP both in Prefs and on the form.
            currentConfig = "SIP";

            // Unlike the other branches, focus goes to the activation box rather than the type
            // row.
            binding.cbActivation.requestFocus();
            setLayoutVisibility(2);
            getAccountInfo(sip);
            getAccountStatus(sip);
            binding.llDefaultType.setNextFocusDownId(R.id.toggle_sip);
            binding.llDefaultType.setBackgroundResource(R.mipmap.proxy_sel);
        }
        // For example a saved "H323" sets the label to H323, so Confirm later runs the H323
        // checks.
        binding.tvAccountTypeV.setText(currentConfig);
    }

    /**
     * Same request with no follow-up step.
     */
    private void getAccountInfo(String accountType) {
        getAccountInfo(accountType, null);
    }

    /**
     * then, when given, runs on the main thread once the SIP account reply has been read.
     */
    private void getAccountInfo(String accountType, Runnable then) {
        // SIP and H323 replies set currentRegister from whether the list is empty and, when it is
        // not, copy the first account into the shared fields and the form.
        if (TextUtils.equals(accountType, sip)) { // SIP
            accountViewModel.getSipAccount(new Request.Callback<List<AccountData>>() {
                @Override
                public void onSuccess(List<AccountData> list) {
                    if (list.size() == 0) {
                        currentRegister = false;
                        Log.i(TAG, "sip：未注册");
                    } else {
                        Log.i(TAG, "sip：已注册");
                        currentRegister = true;
                        parseData(list, sip);
                    }
                    // Posted for an empty list as well as a filled one, so the follow-up always
                    // sees currentRegister and mOid already updated.
                    if (then != null) {
                        handler.post(then);
                    }
                }

                @Override
                public void onFail(RequestException e) {
                    Log.e(TAG, e.toString() + "...");
                }
            });
        } else if (TextUtils.equals(accountType, h323)) { // H323
            accountViewModel.getH323Account(new Request.Callback<List<AccountData>>() {
                @Override
                public void onSuccess(List<AccountData> list) {
                    // Unlike the SIP branch, no follow-up step runs here.
                    if (list.size() == 0) {
                        currentRegister = false;
                        Log.i(TAG, "h323：未注册");
                    } else {
                        Log.i(TAG, "h323：已注册");
                        currentRegister = true;
                        parseData(list, h323);
                    }
                }

                @Override
                public void onFail(RequestException e) {
                    Log.e(TAG, e.toString() + "...");
                }
            });
        } else if (TextUtils.equals(accountType, cloudvideo)) { // CloudVideo
            accountViewModel.getVilinAccount(new Request.Callback<List<VilinAccountData>>() {
                @Override
                public void onSuccess(List<VilinAccountData> list) {
                    // With no cloud video account yet its switch is turned on, so an unconfigured
                    // form starts enabled.
                    if (list.size() == 0) {
                        currentRegister = false;
                        binding.tbCloudVideo.setChecked(true); // 默认开启
                        Log.i(TAG, "cloudvideo：未注册");
                    } else {
                        Log.i(TAG, "cloudvideo：已注册");
                        currentRegister = true;
                        parseData(list);
                    }
                }

                @Override
                public void onFail(RequestException e) {
                    Log.e(TAG, e.toString() + "...");
                }
            });
        }
    }

    /**
     * The loop runs once, so only the first account is copied even when the list holds more; its
     * id becomes mOid for a later edit.
     */
    private void parseData(List<AccountData> list, String accountType) {
        Log.i(TAG, "parseData: AccountData = " + list.toString());
        if (list.size() > 0) {
            for (int i = 0; i < 1; i++) {
                mOid = list.get(i).id;
                mEnabled = list.get(i).enabled;
                mHost = list.get(i).host;
                mPassword = list.get(i).password;
                mUser = list.get(i).user;
                mAuth_realm = list.get(i).authRealm;
                mAuth_user = list.get(i).authUser;
                mOutbound_proxy = list.get(i).proxy;
                alias = list.get(i).alias;
            }
            setUpData(accountType);
        }
    }

    /**
     * Reads only the first account and also stores its portal and user in Prefs under PORTAL and
     * USER; mHost and the other AccountData-only fields are left as they were.
     */
    private void parseData(List<VilinAccountData> list) {
        Log.i(TAG, "parseData: VilinAccountData = " + list.size());
        if (list.size() > 0) {
            for (int i = 0; i < 1; i++) {
                mEnabled = list.get(0).enabled;
                mOid = list.get(0).id;
                mUser = list.get(0).user;
                mPassword = list.get(0).password;
                mPortal = list.get(0).portal;
                mSbc1 = list.get(0).sbc1;
                mSbc2 = list.get(0).sbc2;
                Prefs.commitStr("PORTAL", mPortal);
                Prefs.commitStr("USER", mUser);
            }
            setUpData(cloudvideo);
        }
    }

    /**
     * Copies the shared fields into the form of one type; an unknown type changes nothing. For SIP
     * the register server field shows authRealm while mHost is only logged, and for H323 host
     * fills the GK address and alias the auth name field.
     */
    private void setUpData(String currentType) {
        switch (currentType) {
            case sip:
                binding.toggleSip.setChecked(mEnabled);
                binding.etSipAccountV.setText(mUser);
                binding.etRegisterPwdV.setText(mPassword);
                binding.etRegisterServer.setText(mAuth_realm);
                binding.etProxyServerV.setText(mOutbound_proxy);
                binding.etSipAuthUserV.setText(mAuth_user);
                Log.i(TAG, "setUpData: currentType = " + currentType + "  -->mEnabled：" + mEnabled + "    mUser:" + mUser + "    mHost:" + mHost + "  mOutbound_proxy:" + mOutbound_proxy);
                break;
            case h323:
                binding.toggleRegisterGk.setChecked(mEnabled);
                binding.etGkAddressV.setText(mHost);
                binding.etGkAccountV.setText(mUser);
                binding.etAuthNameV.setText(alias);
                binding.etAuthPwdV.setText(mPassword);
                Log.i(TAG, "setUpData: currentType = " + currentType + "  -->mEnabled：" + mEnabled + "  mHost: " + mHost + " mUser: " + mUser + "  alias: " + alias);
                break;
            // The portal goes into the conference control password field, and sbc1 and sbc2 into
            // the two proxy fields.
            case cloudvideo:
                binding.tbCloudVideo.setChecked(mEnabled);
                binding.etCloudAccount.setText(mUser);
                binding.etRegisterPwd.setText(mPassword);
                binding.etControlPwd.setText(mPortal);
                binding.etProxyServer.setText(mSbc1);
                binding.etProxyServer2.setText(mSbc2);
                Log.i(TAG, "setUpData: currentType = " + currentType + "  -->mEnabled：" + mEnabled + " mUser: " + mUser + " mSbc1: " + mSbc1 + " mSbc2: " + mSbc2);
                break;
        }
    }

    /**
     * The whole extra-settings reply is copied into the shared fields first; currentType only
     * picks which part of the form initUpData fills. A failed request changes nothing.
     */
    private void getAccountStatus(String currentType) {
        account.getExtraConfig(new Request.Callback<AccountExtraConfig>() {
            @Override
            public void onSuccess(AccountExtraConfig accountExtraConfig) {
                mActivationCode = accountExtraConfig.activationCode;
                mConfigMode = accountExtraConfig.vilinConfigMode;
                mEnableH323 = accountExtraConfig.enableH323;
                mEnableH460 = accountExtraConfig.enableH460;
                mGkFindMode = accountExtraConfig.gkMode;
                mGkPort = accountExtraConfig.gkPort;
                initUpData(currentType);
            }

            @Override
            public void onFail(RequestException e) {
            }
        });
    }

    private void initUpData(String currentType) {
        Log.i(TAG, "initUpData: " + currentType);
        // Only "auto" and "manual" from the service map to the localised labels and the GK_MODE
        // entry; any other value leaves the label as it was.
        if (currentType.equals(h323)) {
            binding.toggleH323.setChecked(mEnableH323);
            binding.toggleH460.setChecked(mEnableH460);
            binding.etGkPortV.setText(mGkPort);
            if (mGkFindMode.equals("auto")) { // 自动
                binding.tvGkMode.setText(AUTO);
                setModeVisibility(0);
                Prefs.commitStr("GK_MODE", AUTO);
            } else if (mGkFindMode.equals("manual")) { // 手动
                binding.tvGkMode.setText(MANUAL);
                setModeVisibility(1);
                Prefs.commitStr("GK_MODE", MANUAL);
            }
        } else if (currentType.equals(cloudvideo)) {
            // CloudVideo--方式
            if (mConfigMode.equals("manual")) { // 手动配置
                // Checking a box here also fires its onCreate listener, which commits CONFIG_WAY;
                // the other box is unchecked by hand because those listeners never uncheck
                // anything.
                binding.cbManualConfig.setChecked(true);
                binding.cbActivation.setChecked(false);
                binding.llManualConfig.setVisibility(View.VISIBLE);
                binding.llActivation.setVisibility(View.GONE);
            } else if (mConfigMode.equals("activation_code")) { // 激活码
                binding.cbActivation.setChecked(true);
                binding.cbManualConfig.setChecked(false);
                binding.llManualConfig.setVisibility(View.GONE);
                binding.llActivation.setVisibility(View.VISIBLE);
            }
        }
        // The activation code is filled in for any type whenever the reply carries one.
        if (mActivationCode != null) {
            binding.etActivationCode.setText(mActivationCode);
        }
    }

    /**
     * The displayed type label picks the checks; the first empty required field shows a toast and
     * returns, so nothing is sent.
     */
    private void setMoreAccount() {
        String accountType = binding.tvAccountTypeV.getText().toString();
        Log.i(TAG, "setMoreAccount: accountType = " + accountType);
        switch (accountType) {
            case SIP:
                String sipRegisterServer = binding.etRegisterServer.getText().toString();
                String sipAccount = binding.etSipAccountV.getText().toString();
                String sipProxyServer = binding.etProxyServerV.getText().toString();
                Log.i(TAG, "SIP: sipRegisterServer = " + sipRegisterServer + " sipAccount = " + sipAccount + " sipProxyServer = " + sipProxyServer);
                // The three fields are required only while toggleSip is on; for example an empty
                // proxy with SIP on stops here, while the same form with SIP off goes on to save.
                if (binding.toggleSip.isChecked()) {
                    if (TextUtils.equals("", sipRegisterServer)) {
                        ToastUtils.ToastError(MyApp.getString("The registration server address cannot be empty") + "!");
                        return;
                    }
                    if (TextUtils.equals("", sipAccount)) {
                        ToastUtils.ToastError(MyApp.getString("Account cannot be empty") + "!");
                        return;
                    }
                    if (TextUtils.equals("", sipProxyServer)) {
                        ToastUtils.ToastError(MyApp.getString("Please enter the proxy server, proxy server is required") + "!");
                        return;
                    }
                }
                getRegisterStatus(sip, accountType);
                break;
            case H323:
                String gkMode = binding.tvGkMode.getText().toString();
                String gkAddress = binding.etGkAddressV.getText().toString();
                String gkAccount = binding.etGkAccountV.getText().toString();
                Log.i(TAG, "H323: gkMode = " + gkMode + " gkAddress = " + gkAddress + " gkAccount = " + gkAccount);
                // GK fields are checked only when both GK registration and H323 are on; the
                // address is needed only in the manual mode.
                if (binding.toggleRegisterGk.isChecked() && binding.toggleH323.isChecked()) {
                    if (TextUtils.equals(MANUAL, gkMode) && TextUtils.equals("", gkAddress)) {
                        ToastUtils.ToastError(MyApp.getString("Manual mode GK address cannot be empty") + "!");
                        return;
                    }
                    if (TextUtils.equals("", gkAccount)) {
                        ToastUtils.ToastError(MyApp.getString("Account input cannot be empty") + " !");
                        return;
                    }
                }
                getRegisterStatus(h323, accountType);
                break;
            default:
                // 云视讯
                String activationCode = binding.etActivationCode.getText().toString();
                String proxyServer = binding.etProxyServer.getText().toString();
                String account = binding.etCloudAccount.getText().toString();
                String controlPwd = binding.etControlPwd.getText().toString();
                Log.i(TAG, "CloudVideo: Activation = " + activationCode + " ProxyServer = " + proxyServer + " Account = " + account);
                if (binding.tbCloudVideo.isChecked()) {
                    if (binding.cbActivation.isChecked()) {
                        if (TextUtils.equals("", activationCode)) {
                            ToastUtils.ToastError(MyApp.getString("The activation code cannot be empty") + "!");
                            return;
                        }
                    } else {
                        if (TextUtils.equals("", proxyServer)) {
                            ToastUtils.ToastError(MyApp.getString("Please enter the proxy server, proxy server is required") + "!");
                            return;
                        }
                        if (TextUtils.equals("", account)) {
                            ToastUtils.ToastError(MyApp.getString("Account cannot be empty") + " !");
                            return;
                        }
                    }
                }
                if (binding.loginConferenceControl.isChecked() && binding.cbManualConfig.isChecked()) {
                    if (TextUtils.equals("", controlPwd)) {
                        ToastUtils.ToastError(MyApp.getString("Please enter the conference control password, the conference control password is required") + " !");
                        return;
                    }
                    if (binding.vilinPlatformUrl.getText().toString().isEmpty()) {
                        ToastUtils.ToastError(R.string.setting_account_empty_platform_url);
                        return;
                    } else {
                        try {
                            new URL(binding.vilinPlatformUrl.getText().toString());
                        } catch (MalformedURLException e) {
                            ToastUtils.ToastError(R.string.setting_account_malform_platform_url);
                            return;
                        }
                    }
                }
                getRegisterStatus(cloudvideo, accountType);
                break;
        }
    }

    /**
     * The requests here only update currentRegister. A null or empty list counts as unregistered.
     */
    private void getRegisterStatus(String currentType, String accountType) {
        if (TextUtils.equals(currentType, sip)) {  // SIP
            accountViewModel.getSipAccount(new Request.Callback<List<AccountData>>() {
                @Override
                public void onSuccess(List<AccountData> list) {
                    if (list == null || list.isEmpty()) {
                        currentRegister = false;
                        Log.i(TAG, "未注册");
                    } else {
                        currentRegister = true;
                    }
                }

                // A failure leaves currentRegister unchanged.
                @Override
                public void onFail(RequestException e) {
                    Log.e(TAG, e.toString() + "...");
                }
            });
        } else if (TextUtils.equals(currentType, h323)) {  // H323
            accountViewModel.getH323Account(new Request.Callback<List<AccountData>>() {
                @Override
                public void onSuccess(List<AccountData> list) {
                    if (list == null || list.isEmpty()) {
                        currentRegister = false;
                        Log.i(TAG, "未注册");
                    } else {
                        currentRegister = true;
                    }
                }

                @Override
                public void onFail(RequestException e) {
                    Log.e(TAG, e.toString() + "...");
                }
            });
        } else if (TextUtils.equals(currentType, cloudvideo)) {  // CloudVideo
            accountViewModel.getVilinAccount(new Request.Callback<List<VilinAccountData>>() {
                @Override
                public void onSuccess(List<VilinAccountData> list) {
                    if (list == null || list.isEmpty()) {
                        currentRegister = false;
                        Log.i(TAG, "未注册");
                    } else {
                        currentRegister = true;
                    }
                }

                @Override
                public void onFail(RequestException e) {
                    Log.e(TAG, e.toString() + "...");
                }
            });
        }

        // Runs right after the request is sent, not from its reply, so the save sees
        // currentRegister as earlier replies left it.
        setAccountStatus(accountType);
    }

    /**
     * The cloud video label is compared with the localised cloud_video string, SIP and H323 with
     * literals; any other label matches no branch and nothing is saved.
     */
    private void setAccountStatus(String accountType) {
        if (accountType.equals(this.getResources().getString(R.string.cloud_video))) {
            // 云视讯
            AccountExtraConfig config = new AccountExtraConfig();
            // Activation path: the code is sent and saveAccount then only reports success. Manual
            // path: the config mode and enable flag are sent first and the account is saved from
            // that reply. With neither box checked neither request is made.
            if (binding.cbActivation.isChecked()) { // 激活码方式
                activationCode = true;
                setActivationCode(accountType, binding.etActivationCode.getText().toString());
            } else if (binding.cbManualConfig.isChecked()) { // 手动配置方式
                activationCode = false;
                config.vilinConfigMode = manual;                                   // 手动配置
                config.enable = binding.tbCloudVideo.isChecked();                  // 激活
                setAccountStatus(accountType, config);
            }

            // The register mode request is sent straight away and is not ordered against the save
            // started above.
            if (binding.tbCloudVideo.isChecked()) { // 激活后设置自动注册
                setRegisterMode("CloudVideo");
            } else {
                setRegisterMode("Unregister");
            }

            // A URL that vilinViewModel rejects is only printed, and the rest of this branch still
            // runs.
            try {
                vilinViewModel.setPlatformUrl(binding.vilinPlatformUrl.getText().toString());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("platform", binding.vilinPlatformUrl.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The conference-control switch state is stored in vilinViewModel whether or not the
            // URL was accepted.
            vilinViewModel.setLoginConferenceControl(binding.loginConferenceControl.isChecked());
        } else if (accountType.equals("SIP")) {
            // SIP
            saveAccount(accountType);
            if (binding.toggleSip.isChecked()) { // 激活后设置手动注册
                setRegisterMode("Manual");
            } else {
                setRegisterMode("Unregister");
            }
        } else if (accountType.equals("H323")) {
            // H323
            AccountExtraConfig config = new AccountExtraConfig();
            // The shown label is mapped back to the service value. Only the localised MANUAL label
            // gives "manual"; everything else gives "auto".
            if (binding.tvGkMode.getText().toString().equals(MANUAL)) {
                mMode = "manual"; // 手动
            } else {
                mMode = "auto"; // 自动
            }

            // Only these four settings are sent; the GK port goes as the raw field text, an empty
            // string included.
            config.enableH323 = binding.toggleH323.isChecked();        // H323激活
            config.enableH460 = binding.toggleH460.isChecked();        // H460激活
            config.gkMode = mMode;                                     // 模式
            config.gkPort = binding.etGkPortV.getText().toString();   // GK端口

            // The H323 account itself is saved from this request's reply, and only when enableH323
            // is not false.
            setAccountStatus(accountType, config);
            // The register mode follows the H323 switch, not the GK registration switch.
            if (binding.toggleH323.isChecked()) { // 激活后设置手动注册
                setRegisterMode("Manual");
            } else {
                setRegisterMode("Unregister");
            }
        }
    }


    /**
     * On success a null enableH323 counts as on, so saveAccount runs; only an explicit false skips
     * the account save.
     */
    private void setAccountStatus(String accountType, AccountExtraConfig extraConfig) {
        account.setExtraConfig(extraConfig, new Request.Req.CallbackNoData() {
            @Override
            public void onSuccess() {
                if (extraConfig.enableH323 == null || extraConfig.enableH323) {
                    saveAccount(accountType);
                } else {
                    // 关闭H323
                    ToastUtils.ToastNormal(MyApp.getString("Edit successfully") + " !");
                    // With H323 off the account is not touched; outside MX the guide still moves
                    // to the success step, while in MX it stays here after the toast.
                    if (!Constants.VERSION_PROPERTY.equals("MX")) {
                        MixUtils.StartActivity(GuideCloudAccountActivity.this, GuideRegisterSuccessActivity.class);
                    }
                }
            }

            @Override
            public void onFail(RequestException e) {
                // Any failure shows the same save toast and the guide stays on this screen.
                ToastUtils.ToastError(MyApp.getString("Save exception") + " !");
            }
        });
    }

    /**
     * Once the code is accepted, saveAccount runs with activationCode set, so it only reports
     * success and moves on.
     */
    private void setActivationCode(String accountType, String activationCode) { // 保存激活码参数设置
        account.setActivationCode(activationCode, new Request.Req.CallbackNoData() {
            @Override
            public void onSuccess() {
                saveAccount(accountType);
            }

            @Override
            public void onFail(RequestException e) {
                ToastUtils.ToastError(MyApp.getString("Save exception") + " !");
            }
        });
    }

    /**
     * accType is either the SIP label or the localised cloud video label; any other value does
     * nothing. Add is chosen when the last reply showed no account or gave no id, and edit sends
     * mOid.
     */
    private void SetSipAccount(String accType) {
        Log.d(TAG, "SetSipAccount: " + accType + " >>currentRegister :" + currentRegister);
        if (accType.equals(SIP)) { // 保存 Sip 账号密码
            AccountData accountData = new AccountData();
            if (!currentRegister || mOid == null) { // 添加Sip账号
                // Both host and authRealm take the register server field, so one address typed
                // there is sent in both.
                accountData.enabled = binding.toggleSip.isChecked();               // 激活
                accountData.authRealm = binding.etRegisterServer.getText().toString();             // 注册服务器
                accountData.host = binding.etRegisterServer.getText().toString();                  // 注册服务器
                accountData.accType = "sip";
                accountData.transport = "";
                accountData.name = "sip";
                accountData.authUser = binding.etSipAuthUserV.getText().toString(); // 权限用户
                accountData.proxy = binding.etProxyServerV.getText().toString();   // SIP代理
                accountData.user = binding.etSipAccountV.getText().toString();     // 帐号
                accountData.password = binding.etRegisterPwdV.getText().toString();   // 密码
                // timeout is fixed at 10 for every account this screen writes.
                accountData.timeout = 10;                                        // 過期時間超時
                Log.e(TAG, "SetSipAccount: SIP.Add：accountData = " + accountData.toString());
                accountViewModel.addSipAccount(accountData, new Request.Req.CallbackNoData() {
                    @Override
                    public void onSuccess() {
                        // Each success leads to the register success step; a failure shows a toast
                        // and stays here.
                        ToastUtils.ToastNormal(MyApp.getString("Add success") + "!");
                        MixUtils.StartActivity(GuideCloudAccountActivity.this, GuideRegisterSuccessActivity.class);
                    }

                    @Override
                    public void onFail(RequestException e) {
                        ToastUtils.ToastError(MyApp.getString("Save Failure"));
                    }
                });
            } else { // 编辑Sip账号
                // In the MX build an edit always sends enabled false, whatever toggleSip shows; an
                // add still follows the switch.
                if (Constants.VERSION_PROPERTY.equals("MX")) {
                    accountData.enabled = false;
                } else {
                    accountData.enabled = binding.toggleSip.isChecked();               // 激活
                }

                accountData.authRealm = binding.etRegisterServer.getText().toString();             // 注册服务器
                accountData.host = binding.etRegisterServer.getText().toString();
                accountData.accType = "sip";
                accountData.transport = "";
                accountData.id = mOid;
                accountData.name = "sip";
                accountData.authUser = binding.etSipAuthUserV.getText().toString(); // 权限用户
                accountData.proxy = binding.etProxyServerV.getText().toString();   // SIP代理
                accountData.user = binding.etSipAccountV.getText().toString();     // 帐号
                accountData.password = binding.etRegisterPwdV.getText().toString();   // 密码
                accountData.timeout = 10;                                        // 過期時間超時
                Log.e(TAG, "SetSipAccount: SIP.Edit：accountData = " + accountData.toString());
                accountViewModel.editSipAccount(accountData, new Request.Req.CallbackNoData() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.ToastNormal(MyApp.getString("Edit successfully") + " !");
                        MixUtils.StartActivity(GuideCloudAccountActivity.this, GuideRegisterSuccessActivity.class);
                    }

                    @Override
                    public void onFail(RequestException e) {
                        ToastUtils.ToastError(MyApp.getString("Save Failure"));
                    }
                });
            }
        } else if (accType.equals(this.getResources().getString(R.string.cloud_video))) { // 保存 云视讯 账号密码
            String user = binding.etCloudAccount.getText().toString();
            String portal = binding.etControlPwd.getText().toString();

            Log.e(TAG, "SetSipAccount: CloudVideo.Edit：user = " + user);
            // MOBILE gets the account text and PASSWORD the conference control field text, before
            // the request and whatever its result.
            Prefs.commitStr("MOBILE", user);
            Prefs.commitStr("PASSWORD", portal);
            VilinAccountData vilinAccountData = new VilinAccountData();
            // Add takes authRealm and proxy from the first proxy field, edit from the second; host
            // is mHost as the last SIP or H323 reply left it, because the cloud video parse does
            // not set it.
            if (!currentRegister || mOid == null) { // 添加"云视讯"账号
                vilinAccountData.enabled = binding.tbCloudVideo.isChecked();                     // 激活
                vilinAccountData.authRealm = binding.etProxyServer.getText().toString();        // 注册服务器
                vilinAccountData.host = mHost;
                vilinAccountData.accType = "cloudvideo";
                // Transport comes from the sip-transport-mode setting, while SIP accounts send an
                // empty transport.
                vilinAccountData.transport = PrefsTool.getString("sip-transport-mode");
                vilinAccountData.name = "sip";                                      // 自动生成
                // The account text is sent as both user and authUser.
                vilinAccountData.authUser = user;                                   // 权限用户
                vilinAccountData.proxy = binding.etProxyServer.getText().toString();   // 代理 1
                vilinAccountData.user = user;                                       // 帐号
                vilinAccountData.password = binding.etRegisterPwd.getText().toString();       // 密码
                vilinAccountData.timeout = 10;            // 過期時間超時
                vilinAccountData.portal = binding.etControlPwd.getText().toString();         // 会议控制密码
                vilinAccountData.sbc1 = binding.etProxyServer.getText().toString();         // Sbc1
                vilinAccountData.sbc2 = binding.etProxyServer2.getText().toString();       // Sbc2
                Log.e(TAG, "SetSipAccount: CloudVideo.Add：vilinAccountData = " + vilinAccountData.toString());
                accountViewModel.addVilinAccount(vilinAccountData, new Request.Req.CallbackNoData() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.ToastNormal(MyApp.getString("Add success") + "!");
                        MixUtils.StartActivity(GuideCloudAccountActivity.this, GuideRegisterSuccessActivity.class);
                    }

                    @Override
                    public void onFail(RequestException e) {
                        ToastUtils.ToastError(MyApp.getString("Save Failure"));
                    }
                });
            } else {  //编辑云视讯账号
                vilinAccountData.enabled = binding.tbCloudVideo.isChecked();                            // 激活
                vilinAccountData.authRealm = binding.etProxyServer2.getText().toString();      // 注册服务器
                vilinAccountData.host = mHost;
                vilinAccountData.accType = "cloudvideo";
                vilinAccountData.transport = PrefsTool.getString("sip-transport-mode");
                vilinAccountData.id = mOid;                                         // OID
                vilinAccountData.name = "sip";                                      // 自动生成
                vilinAccountData.authUser = user;                                   // 权限用户
                vilinAccountData.proxy = binding.etProxyServer2.getText().toString();  // 代理 2
                vilinAccountData.user = user;                                       // 帐号
                vilinAccountData.password = binding.etRegisterPwd.getText().toString();          // 密码
                vilinAccountData.timeout = 10;                                      // 過期時間超時
                vilinAccountData.portal = portal;                            // 会议控制密码
                vilinAccountData.sbc1 = binding.etProxyServer.getText().toString();             // Sbc1
                vilinAccountData.sbc2 = binding.etProxyServer2.getText().toString();            // Sbc2
                Log.e(TAG, "SetSipAccount: CloudVideo.Edit：vilinAccountData = " + vilinAccountData.toString());
                accountViewModel.editVilinAccount(vilinAccountData, new Request.Req.CallbackNoData() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.ToastNormal(MyApp.getString("Edit successfully") + " !");
                        MixUtils.StartActivity(GuideCloudAccountActivity.this, GuideRegisterSuccessActivity.class);
                    }

                    @Override
                    public void onFail(RequestException e) {
                        ToastUtils.ToastError(MyApp.getString("Save Failure"));
                    }
                });
            }
        }
    }

    /**
     * Same add-or-edit rule as SetSipAccount; host comes from the GK address field even in auto
     * mode, where that row is hidden.
     */
    private void SetH323Account() {
        AccountData accountData = new AccountData();
        String address = binding.etGkAddressV.getText().toString();
        String account = binding.etGkAccountV.getText().toString();
        if (!currentRegister || mOid == null) { // 添加H323账号
            accountData.enabled = binding.toggleRegisterGk.isChecked();      // 激活
            accountData.host = address;                      // GK服务器
            accountData.accType = "h323";
            accountData.alias = binding.etAuthNameV.getText().toString();   // 权限用户
            accountData.name = "gk";
            accountData.user = account;                      // 帐号
            accountData.password = binding.etAuthPwdV.getText().toString(); // 密码
            accountData.timeout = 10;                           // 過期時間超時
            Log.e(TAG, "SetH323Account: H323.Add：accountData = " + accountData.toString());
            accountViewModel.addH323Account(accountData, new Request.Req.CallbackNoData() {
                @Override
                public void onSuccess() {
                    ToastUtils.ToastNormal(MyApp.getString("Edit successfully") + " !");
                    MixUtils.StartActivity(GuideCloudAccountActivity.this, GuideRegisterSuccessActivity.class);
                }

                @Override
                public void onFail(RequestException e) {
                    // Any failure is reported as an interface timeout, whatever the actual error.
                    ToastUtils.ToastError(MyApp.getString("Interface timeout") + " !");
                }
            });
        } else {       // 编辑H323账号
            accountData.enabled = binding.toggleRegisterGk.isChecked();        // 激活
            accountData.host = address;                        // GK服务器
            accountData.accType = "h323";
            accountData.id = mOid;                                    // OID
            accountData.alias = binding.etAuthNameV.getText().toString();     // 权限用户
            accountData.name = "gk";
            accountData.user = account;                        // 帐号
            accountData.password = binding.etAuthPwdV.getText().toString();   // 密码
            accountData.timeout = 10;                             // 過期時間超時
            Log.e(TAG, "SetH323Account: H323.Edit：accountData = " + accountData.toString());
            accountViewModel.editH323Account(accountData, new Request.Req.CallbackNoData() {
                @Override
                public void onSuccess() {
                    ToastUtils.ToastNormal(MyApp.getString("Edit successfully") + " !");
                    MixUtils.StartActivity(GuideCloudAccountActivity.this, GuideRegisterSuccessActivity.class);
                }

                @Override
                public void onFail(RequestException e) {
                    ToastUtils.ToastError(MyApp.getString("Interface timeout") + " !");
                }
            });
        }
    }

    /**
     * The result is only logged; no caller waits for it before going on.
     */
    private void setRegisterMode(String currentMode) {
        Log.i(TAG, "setRegisterMode: " + currentMode);
        account.setSipRegisterMode(currentMode, new Request.Req.CallbackNoData() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "setSipRegisterMode: Success... ");
            }

            @Override
            public void onFail(RequestException e) {
                Log.i(TAG, "setSipRegisterMode: Fail... ");
            }
        });
    }

    /**
     * Dispatches by display label: H323 and SIP go to their writers, and any other label to the
     * cloud video path.
     */
    private void saveAccount(String mAccountType) {
        Log.d(TAG, "saveAccount: " + mAccountType);
        switch (mAccountType) {
            case H323:
                SetH323Account();
                break;
            case SIP:
                SetSipAccount(mAccountType);
                break;
            default:
                // activationCode true means setActivationCode already sent the code, so no account
                // request is made; otherwise SetSipAccount gets the label and acts only if it is
                // the localised cloud video one.
                if (activationCode) {
                    Log.e(TAG, "saveAccount: 激活码保存");
                    ToastUtils.ToastNormal(MyApp.getString("Save success") + "!");
                    MixUtils.StartActivity(this, GuideRegisterSuccessActivity.class);
                } else {
                    SetSipAccount(mAccountType);
                }
                break;
        }
    }
}
