/*
 * Edits the device's call accounts. Most builds show SIP and H.323 panels, MX builds show a single
 * Paradise Cloud panel, and the default branches handle a cloud video panel. Picking a type shows
 * its panel and starts async lookups. Their callbacks copy the first stored record into fields and
 * then into the form. Confirm checks the visible panel, writes extra config or an activation code,
 * and then saves the account as an add or an edit, chosen from currentRegister and mOid as set by
 * the latest lookup. On MX builds, confirm instead publishes the Paradise Cloud enable state and
 * server address to the GUI.
 */
package cn.com.garvozo.c9gui.ui.setting;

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
import cn.com.garvozo.c9gui.databinding.SettingsAccountBinding;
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
import cn.com.garvozo.c9gui.tool.LedManager;
import cn.com.garvozo.c9gui.tool.Notification;
import cn.com.garvozo.c9gui.ui.base.BaseActivity;
import cn.com.garvozo.c9gui.ui.main.HomeActivity;
import cn.com.garvozo.c9gui.view.spinner.AccountModeSpinner;
import cn.com.garvozo.c9gui.view.spinner.AccountTypeSpinner;

import com.google.gson.Gson;
import com.zalmezo.conf.data.AccountData;
import com.zalmezo.conf.data.AccountExtraConfig;
import com.zalmezo.conf.data.VilinAccountData;
import com.zalmezo.conf.request.Account;
import com.zalmezo.gui.sdk.account.AccountViewModel;
import com.zalmezo.gui.sdk.device.DeviceDelegate;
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
 * The activity is its own listener for clicks, key events, focus changes, popup dismissal and
 * spinner picks. Each callback branches on the view id or on the picked value, so a new row or
 * button needs a case in the matching switch.
 */
public class SettingAccountActivity extends BaseActivity<SettingsAccountBinding> implements View.OnClickListener, PopupWindow.OnDismissListener, AccountTypeSpinner.MyIvClickListener, AccountModeSpinner.MyIvClickListener, View.OnFocusChangeListener, View.OnKeyListener {
    /**
     * These labels play three roles. They fill the type spinner, they are stored as the
     * ACCOUNT_TYPE preference, and they are matched against tvAccountTypeV's text in
     * setMoreAccount, saveAccount and setAccountStatus. Changing one of them changes all three.
     */
    public static final String H323 = "H323";
    public static final String PARADISE_CLOUD = "Paradise Cloud";
    public static final String SIP = "SIP";
    private static final String TAG = "SettingAccountActivity";
    /**
     * The lowercase keys pick which lookup getAccountInfo, getAccountStatus and getRegisterStatus
     * run. The save methods also write them into accType or name, so they reach the stored account
     * as well as the branch logic.
     */
    public static final String cloudvideo = "cloudvideo";
    public static final String h323 = "h323";
    public static final String paradise = "paradise";
    public static final String sip = "sip";
    /**
     * "manual" and "auto" are compared with gkMode and vilinConfigMode from the extra config in
     * initUpData. The string literals "manual" and "auto" are also written back by the H.323
     * branch of setAccountStatus.
     */
    private final String manual = "manual";
    private final String auto = "auto";
    /**
     * This is the cloud video configuration mode read by getAccountStatus. initUpData matches it
     * against manual and activation_code to decide which checkbox and panel to show.
     */
    private String mConfigMode;
    /**
     * The H.323 alias from the first account record. setUpData shows it in etAuthNameV, which
     * SetH323Account later reads back into AccountData.alias.
     */
    private String alias;
    private String mGkFindMode;
    private boolean mEnableH323;
    /**
     * The gatekeeper port string from the extra config. initUpData shows it in etGkPortV, and
     * setAccountStatus reads that field back into gkPort when H.323 is saved.
     */
    private String mGkPort;
    private String mPassword;
    private String mUser;
    private String mAuth_realm;
    private String mAuth_user;
    /**
     * Copied from the record by parseData, but neither setUpData nor any save path reads it. Every
     * save writes the literal 10 as timeout instead.
     */
    private int mTimeout;
    private String mName;
    /**
     * Only the SIP/H.323 parseData sets this field. The cloud video save still sends it as host,
     * so that save carries the host of whichever SIP or H.323 record was parsed last, or null if
     * none was.
     */
    private String mHost;
    /**
     * The stored account's id, set by parseData. Together with currentRegister it decides add
     * versus edit. While it is null the save methods always add, even when currentRegister is
     * true.
     */
    private String mOid;
    private boolean mEnabled;
    /**
     * Holds the H.323 gatekeeper mode derived from the tvGkMode label just before setAccountStatus
     * builds the extra config.
     */
    private String mMode;
    private String mTransport;
    private boolean mEnableH460;
    /**
     * Matched against vilinConfigMode to recognise activation-code configuration in initUpData.
     */
    private String activation_code = "activation_code";
    /**
     * Set by every successful lookup in getAccountInfo and getRegisterStatus: true when the list
     * is non-empty, false when it is null or empty. A failed lookup leaves the previous value.
     */
    private boolean currentRegister = false;
    /**
     * True when the last SIP account fetch failed, so add and edit cannot be told apart.
     */
    private boolean sipLookupFailed = false;
    /**
     * Both spinner openings in onClick set this to 1, and no other code assigns it. After the
     * first spinner is opened, onWindowFocusChanged no longer refreshes the H.323 state or
     * reinstalls the key listeners.
     */
    private int currentStatus = 0;
    /**
     * Passed to the AccountTypeSpinner constructor and matched against the position argument in
     * onIvClick. The account-type branch runs only when position equals 0.
     */
    private int accountType = 0;
    /**
     * Passed to the AccountModeSpinner constructor. onIvClick runs its gatekeeper-mode branch when
     * position equals 1.
     */
    private int gkMode = 1;
    /**
     * The cloud video fields are filled only by the cloud video parseData, and setUpData shows
     * them in the cloud video panel.
     */
    private String mSbc1;
    private String mSbc2;
    private String mPortal;
    private String mOutbound_proxy;
    private String mActivationCode;
    /**
     * Created on first use in connectionMqtt and reused for later publishes.
     */
    private Gson gson;
    /**
     * Main-thread handler, so the SIP rewrite in cancelRegisterAccount touches views on
     * the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The type and mode popups are built in onCreate from accountTypeList and mModeList. They must
     * exist before the ll_default_type and ll_gk_mode clicks open them.
     */
    private AccountTypeSpinner mAccountTypeSpinner;
    private AccountModeSpinner mAccountModeSpinner;
    /**
     * Order matters here: on MX builds the list holds only Paradise Cloud, otherwise SIP then
     * H323.
     */
    private List<String> accountTypeList;
    private List<String> mModeList;
    /**
     * A single request object that serves every extra-config read and write, the activation code
     * and the SIP register mode.
     */
    private final Account account = new Account();
    /**
     * The view models come from GlobalViewModelProvider rather than the activity's own
     * ViewModelStore, and are resolved during field initialisation, before onCreate runs.
     */
    private final ViewModelProvider viewModelProvider = GlobalViewModelProvider.get();
    private final VilinViewModel vilinViewModel = viewModelProvider.get(VilinViewModel.class);
    private final AccountViewModel accountViewModel = viewModelProvider.get(AccountViewModel.class);
    /**
     * Drives the device LED that getRegisterStatus switches on when cloud video is enabled.
     */
    private final LedManager ledManger = LedManager.getInstance();
    /**
     * Records which spinner was opened last: true for the type spinner, false for the
     * gatekeeper-mode spinner. onDismiss uses it to restore the right row's background.
     */
    private boolean mCureentDefaultType;
    /**
     * setAccountStatus sets this from the activation checkbox. saveAccount's default branch reads
     * it to report success without sending an account when activation-code configuration was used.
     */
    private boolean activationCode;

    /**
     * Builds the type and mode lists, loads the stored configuration, wires listeners and popups,
     * and binds LiveData observers to this activity's lifecycle.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: ");
        accountTypeList = new ArrayList<>();
        // On MX builds Paradise Cloud is committed as ACCOUNT_TYPE before setConfig runs, so
        // setConfig opens that panel. An "UpdateAccount" notice is also published to the GUI.
        if (Constants.VERSION_PROPERTY.equals("MX")) {
            Prefs.commitStr("ACCOUNT_TYPE", PARADISE_CLOUD);
            accountTypeList.add(PARADISE_CLOUD);
            Publisher.getInstance().publish2GUI("UpdateAccount", "");
        } else {
            accountTypeList.add(SIP);
            accountTypeList.add(H323);
        }
        // The mode list holds Auto first and Manual second. Both labels are localized strings, and
        // onIvClick and setAccountStatus compare against the same resources.
        mModeList = new ArrayList<>();
        mModeList.add(getString(R.string.Auto));
        mModeList.add(getString(R.string.Manual));

        // Must run after the ACCOUNT_TYPE commit above, because it reads that preference to choose
        // the panel and starts the async lookups that later fill the form.
        setConfig();

        binding.btnConfirm.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
        binding.llDefaultType.setOnKeyListener(this);
        binding.llDefaultType.setOnClickListener(this);
        binding.llDefaultType.setOnFocusChangeListener(this);
        binding.llGkMode.setOnClickListener(this);
        binding.llGkMode.setOnFocusChangeListener(this);
        binding.cbActivation.setOnFocusChangeListener(this);
        // setValueConversion later calls setOnKeyListener on this same field from
        // onWindowFocusChanged. A view keeps only one OnKeyListener, so the activity's onKey
        // handling for it lasts only until the first window focus gain.
        binding.etRegisterPwdV.setOnKeyListener(this);

        // Each popup gets its list, this activity as pick listener, and an identifier (accountType
        // or gkMode) that onIvClick compares against.
        mAccountTypeSpinner = new AccountTypeSpinner<>(this, accountTypeList, this, accountType);
        mAccountModeSpinner = new AccountModeSpinner<>(this, mModeList, this, gkMode);

        mAccountTypeSpinner.setOnDismissListener(this);
        mAccountModeSpinner.setOnDismissListener(this);

        // These listeners set the state the button already has. CompoundButton does not notify
        // again for an unchanged state, so they do not recurse.
        binding.loginConferenceControl.setOnCheckedChangeListener((buttonView, isChecked) -> binding.loginConferenceControl.setChecked(isChecked));
        // Observers keep the conference-control switch and platform URL field in step with
        // VilinViewModel while the activity is at least started.
        vilinViewModel.loginConferenceControl.observe(this, b -> binding.loginConferenceControl.setChecked(b));
        vilinViewModel.platformUrl.observe(this, url -> binding.vilinPlatformUrl.setText(url));

        // Besides echoing the state, this shows or hides the gatekeeper section, so the H.323
        // switch and llEnableGk stay in step as the user toggles.
        binding.toggleH323.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.toggleH323.setChecked(isChecked);
            binding.llEnableGk.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        binding.tbCloudVideo.setOnCheckedChangeListener((buttonView, isChecked) -> binding.tbCloudVideo.setChecked(isChecked));
        binding.toggleSip.setOnCheckedChangeListener((buttonView, isChecked) -> binding.toggleSip.setChecked(isChecked));
        binding.toggleRegisterGk.setOnCheckedChangeListener((buttonView, isChecked) -> binding.toggleRegisterGk.setChecked(isChecked));
        binding.toggleH460.setOnCheckedChangeListener((buttonView, isChecked) -> binding.toggleH460.setChecked(isChecked));

        // Together with the next listener, this makes the two checkboxes behave like a radio pair.
        // Checking activation stores CONFIG_WAY true, unchecks manual and swaps panels. Unchecking
        // a box does nothing here.
        binding.cbActivation.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                Prefs.commitBool("CONFIG_WAY", true);
                binding.llActivation.setVisibility(View.VISIBLE);
                binding.llManualConfig.setVisibility(View.GONE);
                binding.cbManualConfig.setChecked(false);
                binding.cbActivation.setChecked(true);
            }
        });

        // The manual side of the pair stores CONFIG_WAY false, unchecks activation and shows the
        // manual configuration panel.
        binding.cbManualConfig.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                Prefs.commitBool("CONFIG_WAY", false);
                binding.cbActivation.setChecked(false);
                binding.cbManualConfig.setChecked(true);
                binding.llActivation.setVisibility(View.GONE);
                binding.llManualConfig.setVisibility(View.VISIBLE);
            }
        });

        // Shows the toolbar's home button, and turns the settings icon into a back arrow that
        // closes this screen.
        rootBinding.llHome.setVisibility(View.VISIBLE);
        rootBinding.home.setOnClickListener(v -> GoToActivity(HomeActivity.class));
        rootBinding.setting.setImageResource(R.mipmap.iv_back);
        rootBinding.setting.setOnClickListener(v -> finish());

        // Mirrors the global MX enable flag onto the Paradise Cloud switch whenever it changes.
        GlobalEventHandler.getInstance().isEnableMX.observe(this, b -> binding.tbEnableParadiseCloud.setChecked(b));
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");

    }


    /**
     * On each focus gain, re-reads the H.323 enable flag, resets the background and reinstalls the
     * '#' and '.' key handling on the listed fields. This is skipped once a spinner has set
     * currentStatus to 1.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus && currentStatus != 1) {
            getIsEnableH323();
            binding.rlRoot.setBackgroundResource(R.drawable.commonbackground);
            setValueConversion(binding.etGkPortV, binding.etGkAddressV, binding.etGkAccountV, binding.etAuthNameV,
                    binding.etAuthPwdV, binding.etCloudAccount, binding.etRegisterPwd, binding.etSipAuthUserV,
                    binding.etControlPwd, binding.etProxyServer, binding.etProxyServer2, binding.etSipAccountV,
                    binding.etRegisterPwdV, binding.etRegisterServer, binding.etProxyServerV, binding.etActivationV);
        }
        super.onWindowFocusChanged(hasFocus);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Returning true consumes the event. Returning false lets the framework continue its normal
     * focus handling after this callback.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (v.getId()) {
            case R.id.ll_default_type:
                // Consuming DPAD_RIGHT on key-down keeps focus from leaving the type row to the
                // right.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    return true;
                }
                break;
            case R.id.et_register_pwd_v:
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP
                        && binding.etRegisterPwdV.hasFocus()) {
                    // The up-focus target is set while the key is being handled. Returning false
                    // below then lets the framework move focus to et_sip_account_v.
                    binding.etRegisterPwdV.setNextFocusUpId(R.id.et_sip_account_v);
                }
                break;
        }
        return false;
    }

    /**
     * Routes confirm, cancel and the two spinner rows. The spinner rows open their popup at the
     * row's width and mark currentStatus.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // MX builds skip all form checks: confirm publishes the Paradise Cloud state and
                // goes straight to SettingsActivity, tagged with this activity's name.
                if (Constants.VERSION_PROPERTY.equals("MX")) {
                    connectionMqtt();
                    MixUtils.StartActivity(this, SettingsActivity.class, "SettingAccountActivity");
                    return;
                }
                setMoreAccount();
                break;
            case R.id.btn_cancel:
                finish();
                break;
            // Opening the type spinner records which popup is open for onDismiss, shows the
            // pressed background and sizes the popup to the row.
            case R.id.ll_default_type:
                mCureentDefaultType = true;
                binding.llDefaultType.setBackgroundResource(R.mipmap.audio_up);
                mAccountTypeSpinner.setWidth(binding.llDefaultType.getWidth());
                mAccountTypeSpinner.showAsDropDown(binding.llDefaultType);
                currentStatus = 1;
                break;
            case R.id.ll_gk_mode:
                mCureentDefaultType = false;
                binding.llGkMode.setBackgroundResource(R.mipmap.audio_up);
                mAccountModeSpinner.setWidth(binding.llGkMode.getWidth());
                mAccountModeSpinner.showAsDropDown(binding.llGkMode);
                currentStatus = 1;
                break;
        }
    }

    /**
     * Swaps each spinner row's background between the default and selected images as focus arrives
     * or leaves.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.ll_default_type:
                binding.llDefaultType.setBackgroundResource(!hasFocus ? R.mipmap.proxy_default : R.mipmap.proxy_sel);
                break;
            case R.id.ll_gk_mode:
                binding.llGkMode.setBackgroundResource(!hasFocus ? R.mipmap.proxy_default : R.mipmap.proxy_sel);
                break;
        }
    }

    /**
     * Restores the selected-look background on the row whose popup just closed, chosen by
     * mCureentDefaultType.
     */
    @Override
    public void onDismiss() {
        Log.e(TAG, "onDismiss: " + mCureentDefaultType);
        if (mCureentDefaultType) {
            binding.llDefaultType.setBackgroundResource(R.mipmap.proxy_sel);
        } else {
            binding.llGkMode.setBackgroundResource(R.mipmap.proxy_sel);
        }
    }


    /**
     * Both popups call this method. The position argument is matched against accountType (0) and
     * gkMode (1) to tell a type pick from a mode pick.
     */
    @Override
    public void onIvClick(String value, int position) {
        Log.i(TAG, "onIvClick: " + value + " position: " + position);
        // For example, picking "H323" shows panel 3, starts the h323 account and extra-config
        // lookups, stores ACCOUNT_TYPE "H323", and sends focus down to the H.323 switch.
        if (position == accountType) {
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
                    getAccountInfo(SettingAccountActivity.h323);
                    getAccountStatus(SettingAccountActivity.h323);
                    Prefs.commitStr("ACCOUNT_TYPE", H323);
                    binding.llDefaultType.setNextFocusDownId(R.id.toggle_h323);
                    break;
                // Picking Paradise Cloud only switches the panel and focus chain. It neither
                // stores ACCOUNT_TYPE nor starts any lookup.
                case PARADISE_CLOUD:
                    setLayoutVisibility(4);
                    binding.llDefaultType.setNextFocusDownId(R.id.tb_enable_paradise_cloud);
                    break;
                // Any other value opens the cloud video panel and stores the localized cloud_video
                // label as ACCOUNT_TYPE. It then shows whichever of the manual or activation
                // panels matches the checked box.
                default:
                    setLayoutVisibility(1);
                    getAccountInfo(SettingAccountActivity.cloudvideo);
                    getAccountStatus(SettingAccountActivity.cloudvideo);
                    Prefs.commitStr("ACCOUNT_TYPE", getResources().getString(R.string.cloud_video));
                    binding.llDefaultType.setNextFocusDownId(R.id.tb_cloud_video);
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
        // Picking a gatekeeper mode shows the address row for Manual and hides it for Auto.
        // GK_MODE stores the localized label rather than "manual" or "auto".
        if (position == gkMode) {
            mAccountModeSpinner.dismiss();
            binding.tvGkMode.setText(value);
            if (value.equals(getString(R.string.Auto))) {
                setModeVisibility(0);
                Prefs.commitStr("GK_MODE", getString(R.string.Auto));
            } else if (value.equals(getString(R.string.Manual))) {
                setModeVisibility(1);
                Prefs.commitStr("GK_MODE", getString(R.string.Manual));
            }
        }
    }

    /**
     * Chooses the starting panel from the stored ACCOUNT_TYPE. For example, an empty preference
     * becomes SIP: it is committed, panel 2 is shown, and the SIP account and extra-config lookups
     * start.
     */
    private void setConfig() {
        String accountType = Prefs.getStr("ACCOUNT_TYPE", "");
        Log.i(TAG, "setConfig: accountType = " + accountType);
        // When VERSION_PROPERTY is empty, a stored Paradise Cloud type is cleared, so the next
        // check falls back to SIP.
        if (Constants.VERSION_PROPERTY.equals("") && accountType.equals(PARADISE_CLOUD)) {
            accountType = "";
        }
        if (accountType.equals("")) {
            Prefs.commitStr("ACCOUNT_TYPE", SIP);
            accountType = SIP;
        }
        switch (accountType) {
            case SIP:
                setLayoutVisibility(2);
                getAccountInfo(SettingAccountActivity.sip);
                getAccountStatus(SettingAccountActivity.sip);
                binding.llDefaultType.requestFocus();
                binding.llDefaultType.setNextFocusDownId(R.id.toggle_sip);
                binding.llDefaultType.setBackgroundResource(R.mipmap.proxy_sel);
                break;
            case H323:
                setLayoutVisibility(3);
                getAccountInfo(SettingAccountActivity.h323);
                getAccountStatus(SettingAccountActivity.h323);
                binding.llDefaultType.requestFocus();
                binding.llDefaultType.setNextFocusDownId(R.id.toggle_h323);
                binding.llDefaultType.setBackgroundResource(R.mipmap.proxy_sel);
                break;
            // The Paradise Cloud panel is filled from ParadiseConfig's SIP number and the current
            // server URL. It then keeps observing serverUrl so later changes also reach the field.
            case PARADISE_CLOUD:
                setLayoutVisibility(4);
                binding.etParadiseCloudAccount.setText(ParadiseConfig.getSipNumber());
                binding.etParadiseCloudServer.setText(GlobalEventHandler.getInstance().serverUrl.getValue());
                GlobalEventHandler.getInstance().serverUrl.observe(this, url -> binding.etParadiseCloudServer.setText(url));
                binding.llDefaultType.requestFocus();
                binding.llDefaultType.setNextFocusDownId(R.id.tb_enable_paradise_cloud);
                binding.llDefaultType.setBackgroundDrawable(getResources().getDrawable(R.mipmap.proxy_sel));
                break;
            // Any other stored value, such as the cloud video label, is overwritten with SIP. This
            // branch focuses the activation checkbox instead of the type row.
            default:
                Prefs.commitStr("ACCOUNT_TYPE", SIP);
                binding.cbActivation.requestFocus();
                setLayoutVisibility(2);
                getAccountInfo(SettingAccountActivity.sip);
                getAccountStatus(SettingAccountActivity.sip);
                binding.llDefaultType.setNextFocusDownId(R.id.toggle_sip);
                binding.llDefaultType.setBackgroundResource(R.mipmap.proxy_sel);
                accountType = SIP;
                break;
        }
        // This label is what setMoreAccount later switches on, so it must match one of the type
        // constants for the matching validation to run.
        binding.tvAccountTypeV.setText(accountType);

    }

    /**
     * Installs a key-up handler on each view that passes '#' and '.' releases to MixUtils. It
     * casts the view to EditText, so every view passed in must be an EditText.
     */
    public void setValueConversion(View... views) {
        for (View view : views) {
            view.setOnKeyListener((v, keyCode, event) -> {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_POUND:
                            MixUtils.getInstance().setValueConversion(KeyEvent.KEYCODE_POUND, (EditText) view);
                            break;
                        case KeyEvent.KEYCODE_PERIOD:
                            MixUtils.getInstance().setValueConversion(KeyEvent.KEYCODE_PERIOD, (EditText) view);
                            break;
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // normal handling in addition to the MixUtils conversion.
                return false;
            });
        }
    }

    /**
     * Mode 1 (manual gatekeeper discovery) shows the gatekeeper address row, and any other value
     * hides it.
     */
    private void setModeVisibility(int mode) {
        if (mode == 1) {
            binding.llGkAddress.setVisibility(View.VISIBLE);
        } else {
            binding.llGkAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Shows exactly one panel: 1 for cloud video, 2 for SIP, 3 for H.323, 4 for Paradise Cloud.
     * Any other number leaves visibility unchanged.
     */
    private void setLayoutVisibility(int type) {
        if (type == 1) {
            binding.typeCloudVideo.setVisibility(View.VISIBLE);
            binding.llTypeH323.setVisibility(View.GONE);
            binding.llTypeSip.setVisibility(View.GONE);
            binding.typeParadiseCloud.setVisibility(View.GONE);

        } else if (type == 2) {
            binding.typeCloudVideo.setVisibility(View.GONE);
            binding.llTypeH323.setVisibility(View.GONE);
            binding.llTypeSip.setVisibility(View.VISIBLE);
            binding.typeParadiseCloud.setVisibility(View.GONE);

        } else if (type == 3) {
            binding.typeCloudVideo.setVisibility(View.GONE);
            binding.llTypeH323.setVisibility(View.VISIBLE);
            binding.llTypeSip.setVisibility(View.GONE);
            binding.typeParadiseCloud.setVisibility(View.GONE);
        } else if (type == 4) {
            binding.typeCloudVideo.setVisibility(View.GONE);
            binding.llTypeH323.setVisibility(View.GONE);
            binding.llTypeSip.setVisibility(View.GONE);
            binding.typeParadiseCloud.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads only enableH323 from the extra config, to set the switch and the gatekeeper section. A
     * failed request leaves both as they were.
     */
    private void getIsEnableH323() {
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

    /**
     * A lookup with no follow-up. The SIP reply still updates currentRegister, sipLookupFailed
     * and, when records exist, the form.
     */
    private void getAccountInfo(String type) {
        getAccountInfo(type, null);
    }

    /**
     * then, when given, runs on the main thread once the SIP account reply has been read.
     */
    private void getAccountInfo(String type, Runnable then) {
        // On success, the SIP branch clears sipLookupFailed, sets currentRegister from whether the
        // list is empty, and parses the first record. Only then does it post the follow-up to the
        // main thread. On failure the follow-up is never run and currentRegister and mOid keep
        // their old values.
        if (TextUtils.equals(type, SettingAccountActivity.sip)) {
            accountViewModel.getSipAccount(new Request.Callback<List<AccountData>>() {
                @Override
                public void onSuccess(List<AccountData> data) {
                    sipLookupFailed = false;
                    if (data == null || data.size() == 0) {
                        currentRegister = false;
                        Log.i(TAG, "sip：未注册");
                    } else {
                        Log.i(TAG, "sip：已注册");
                        currentRegister = true;
                        parseData(data, SettingAccountActivity.sip);
                    }
                    if (then != null) {
                        handler.post(then);
                    }
                }

                @Override
                public void onFail(RequestException e) {
                    Log.e(TAG, e.toString() + "...");
                    sipLookupFailed = true;
                }
            });
        } else if (TextUtils.equals(type, SettingAccountActivity.h323)) {
            // The H.323 reply updates currentRegister and, for a non-empty list, the H.323 fields
            // and form. Failures are only logged and do not touch sipLookupFailed.
            accountViewModel.getH323Account(new Request.Callback<List<AccountData>>() {
                @Override
                public void onSuccess(List<AccountData> data) {
                    if (data == null || data.size() == 0) {
                        currentRegister = false;
                        Log.i(TAG, "h323：未注册");
                    } else {
                        Log.i(TAG, "h323：已注册");
                        currentRegister = true;
                        parseData(data, SettingAccountActivity.h323);
                    }
                }

                @Override
                public void onFail(RequestException e) {
                    Log.e(TAG, e.toString() + "...");
                }
            });
        } else if (TextUtils.equals(type, SettingAccountActivity.cloudvideo)) {
            // An empty cloud video reply turns the cloud video switch on, so a device without that
            // account starts with it enabled. A non-empty reply fills the cloud video panel
            // instead. Type keys other than these three start no request.
            accountViewModel.getVilinAccount(new Request.Callback<List<VilinAccountData>>() {
                @Override
                public void onSuccess(List<VilinAccountData> data) {
                    if (data == null || data.size() == 0) {
                        currentRegister = false;
                        binding.tbCloudVideo.setChecked(true);
                        Log.i(TAG, "cloudvideo：未注册");
                    } else {
                        Log.i(TAG, "cloudvideo：已注册");
                        currentRegister = true;
                        parseData(data);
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
     * Copies the first record into the shared fields and then fills the form for currentType. The
     * loop runs once with index 0, so further records are ignored, and an empty list changes
     * nothing.
     */
    private void parseData(List<AccountData> data, String currentType) {
        Log.i(TAG, "parseData: AccountData = " + data.toString());
        if (data.size() > 0) {
            for (int i = 0; i < 1; i++) {
                mOid = data.get(i).id;
                mEnabled = data.get(i).enabled;
                mHost = data.get(i).host;
                mTimeout = data.get(i).timeout;
                mName = data.get(i).name;
                mTransport = data.get(i).transport;
                mPassword = data.get(i).password;
                mUser = data.get(i).user;
                mAuth_realm = data.get(i).authRealm;
                mAuth_user = data.get(i).authUser;
                mOutbound_proxy = data.get(i).proxy;
                alias = data.get(i).alias;
            }
            setUpData(currentType);
        }
    }

    /**
     * Reads only record 0 and also commits its portal and user to the PORTAL and USER preferences
     * before the form is filled. mHost is not updated here.
     */
    private void parseData(List<VilinAccountData> data) {
        Log.i(TAG, "parseData: VilinAccountData = " + data.size());
        if (data.size() > 0) {
            for (int i = 0; i < 1; i++) {
                mEnabled = data.get(0).enabled;
                mOid = data.get(0).id;
                mUser = data.get(0).user;
                mPassword = data.get(0).password;
                mPortal = data.get(0).portal;
                mSbc1 = data.get(0).sbc1;
                mSbc2 = data.get(0).sbc2;
                Prefs.commitStr("PORTAL", mPortal);
                Prefs.commitStr("USER", mUser);
            }
            setUpData(SettingAccountActivity.cloudvideo);
        }
    }

    /**
     * Pushes the parsed fields into the panel for currentType. The SIP register-server field shows
     * authRealm, and SetSipAccount later writes that field into both authRealm and host. Unknown
     * types do nothing.
     */
    private void setUpData(String currentType) {
        switch (currentType) {
            case SettingAccountActivity.h323:
                binding.toggleRegisterGk.setChecked(mEnabled);
                binding.etGkAddressV.setText(mHost);
                binding.etGkAccountV.setText(mUser);
                binding.etAuthNameV.setText(alias);
                binding.etAuthPwdV.setText(mPassword);
                Log.i(TAG, "setUpData: currentType = " + currentType + "  -->mEnabled：" + mEnabled
                        + "  mHost: " + mHost + " mUser: " + mUser + "  alias: " + alias);
                break;
            case SettingAccountActivity.sip:
                binding.toggleSip.setChecked(mEnabled);
                binding.etSipAccountV.setText(mUser);
                binding.etRegisterPwdV.setText(mPassword);
                binding.etRegisterServer.setText(mAuth_realm);
                binding.etProxyServerV.setText(mOutbound_proxy);
                binding.etSipAuthUserV.setText(mAuth_user);
                Log.i(TAG, "setUpData: currentType = " + currentType + "  -->mEnabled：" + mEnabled
                        + "    mUser:" + mUser
                        + "    mHost:" + mHost + "  mOutbound_proxy:" + mOutbound_proxy);
                break;
            case SettingAccountActivity.cloudvideo:
                binding.tbCloudVideo.setChecked(mEnabled);
                binding.etCloudAccount.setText(mUser);
                binding.etRegisterPwd.setText(mPassword);
                binding.etControlPwd.setText(mPortal);
                binding.etProxyServer.setText(mSbc1);
                binding.etProxyServer2.setText(mSbc2);
                Log.i(TAG, "setUpData: currentType = " + currentType + "  -->mEnabled：" + mEnabled
                        + " mUser: " + mUser + " mSbc1: " + mSbc1 + " mSbc2: " + mSbc2);
                break;

        }

    }


    /**
     * The extra-config request is the same for every type. type only decides which views
     * initUpData fills once the reply arrives, and a failed reply leaves the form untouched.
     */
    private void getAccountStatus(String type) {
        account.getExtraConfig(new Request.Callback<AccountExtraConfig>() {
            @Override
            public void onSuccess(AccountExtraConfig data) {
                mActivationCode = data.activationCode;
                mConfigMode = data.vilinConfigMode;
                mEnableH323 = data.enableH323;
                mEnableH460 = data.enableH460;
                mGkFindMode = data.gkMode;
                mGkPort = data.gkPort;
                initUpData(type);
            }

            @Override
            public void onFail(RequestException e) {
            }
        });
    }


    /**
     * For H.323, maps the stored gkMode "auto" or "manual" to the localized label, row visibility
     * and GK_MODE. For cloud video, the config mode picks the checkbox and panel. Any other stored
     * mode leaves the label as it was.
     */
    private void initUpData(String type) {
        Log.i(TAG, "initUpData: " + type);
        if (type.equals(h323)) {
            binding.toggleH323.setChecked(mEnableH323);
            binding.toggleH460.setChecked(mEnableH460);
            binding.etGkPortV.setText(mGkPort);
            if (mGkFindMode.equals(auto)) {
                binding.tvGkMode.setText(getString(R.string.Auto));
                setModeVisibility(0);
                Prefs.commitStr("GK_MODE", getString(R.string.Auto));
            } else if (mGkFindMode.equals(manual)) {
                binding.tvGkMode.setText(getString(R.string.Manual));
                setModeVisibility(1);
                Prefs.commitStr("GK_MODE", getString(R.string.Manual));
            }

        } else if (type.equals(cloudvideo)) {
            if (mConfigMode.equals(manual)) {
                binding.cbManualConfig.setChecked(true);
                binding.cbActivation.setChecked(false);
                binding.llManualConfig.setVisibility(View.VISIBLE);
                binding.llActivation.setVisibility(View.GONE);
            } else if (mConfigMode.equals(activation_code)) {
                binding.cbActivation.setChecked(true);
                binding.cbManualConfig.setChecked(false);
                binding.llManualConfig.setVisibility(View.GONE);
                binding.llActivation.setVisibility(View.VISIBLE);
            }
        }
        // The activation code field is filled for every type whenever the extra config carries a
        // non-null code.
        if (mActivationCode != null) {
            binding.etActivationV.setText(mActivationCode);
        }
    }

    /**
     * Dispatches on the type label. Any label other than H323 and SIP, including the cloud video
     * label, takes the default branch.
     */
    private void saveAccount(String accountType) {
        Log.d(TAG, "saveAccount: " + accountType);
        switch (accountType) {
            case H323:
                SetH323Account();
                break;
            case SIP:
                SetSipAccount(accountType);
                break;
            default:
                // With activation-code configuration, setActivationCode has already succeeded
                // before this call, so only success is reported and no account request is sent.
                if (activationCode) {
                    Log.e(TAG, "saveAccount: 激活码保存");
                    ToastUtils.ToastNotification(MyApp.getString("Save success") + "!");
                    MixUtils.StartActivity(this, RegisterSuccessActivity.class);
                } else SetSipAccount(accountType);
                break;
        }
    }

    /**
     * The SIP branch needs a completed SIP lookup. The cloud video branch runs only when
     * accountType equals the localized cloud_video string. Any other value sends nothing.
     */
    private void SetSipAccount(String accountType) {
        Log.d(TAG, "SetSipAccount: " + accountType + " >>currentRegister :" + currentRegister);
        if (accountType.equals(SIP)) {
            AccountData accountData = new AccountData();
            // If the last SIP lookup failed, currentRegister and mOid may be stale, so the save
            // stops with a failure toast rather than guessing between add and edit.
            if (sipLookupFailed) {
                ToastUtils.ToastError(MyApp.getString("Save Failure"));
                return;
            }
            // Adds a new record when no account is known. For example, with currentRegister false,
            // the server, account, proxy and password fields become a new SIP record with timeout
            // 10 and an empty transport.
            if (!currentRegister || mOid == null) {
                accountData.enabled = binding.toggleSip.isChecked();
                accountData.authRealm = binding.etRegisterServer.getText().toString();
                accountData.host = binding.etRegisterServer.getText().toString();
                accountData.accType = sip;
                accountData.transport = "";
                accountData.name = sip;
                accountData.authUser = binding.etSipAuthUserV.getText().toString();
                accountData.proxy = binding.etProxyServerV.getText().toString();
                accountData.user = binding.etSipAccountV.getText().toString();
                accountData.password = binding.etRegisterPwdV.getText().toString();
                accountData.timeout = 10;

                Log.e(TAG, "SetSipAccount: SIP.Add：accountData = " + accountData.toString());
                accountViewModel.addSipAccount(accountData, new Request.Req.CallbackNoData() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.ToastNotification(getString(R.string.add_success) + "!");
                        MixUtils.StartActivity(SettingAccountActivity.this, RegisterSuccessActivity.class);
                    }

                    @Override
                    public void onFail(RequestException e) {
                        ToastUtils.ToastError(MyApp.getString("Save Failure"));
                    }
                });
            } else {
                // MX builds always send enabled false on edit. cancelRegisterAccount relies on
                // this to unregister SIP when Paradise Cloud is switched off.
                if (Constants.VERSION_PROPERTY.equals("MX")) {
                    accountData.enabled = false;
                } else {
                    accountData.enabled = binding.toggleSip.isChecked();
                }
                accountData.authRealm = binding.etRegisterServer.getText().toString();
                accountData.host = binding.etRegisterServer.getText().toString();
                accountData.accType = sip;
                accountData.transport = "";
                accountData.id = mOid;
                accountData.name = sip;
                accountData.authUser = binding.etSipAuthUserV.getText().toString();
                accountData.proxy = binding.etProxyServerV.getText().toString();
                accountData.user = binding.etSipAccountV.getText().toString();
                accountData.password = binding.etRegisterPwdV.getText().toString();
                accountData.timeout = 10;
                Log.e(TAG, "SetSipAccount: SIP.Edit：accountData = " + accountData.toString());
                accountViewModel.editSipAccount(accountData, new Request.Req.CallbackNoData() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.ToastNotification(getString(R.string.Edit_successfully) + " !");
                        MixUtils.StartActivity(SettingAccountActivity.this, RegisterSuccessActivity.class);
                    }

                    @Override
                    public void onFail(RequestException e) {
                        ToastUtils.ToastError(MyApp.getString("Save Failure"));
                    }
                });
            }
        } else if (accountType.equals(getResources().getString(R.string.cloud_video))) {
            // The account number and conference-control password are committed to MOBILE and
            // PASSWORD before the request is sent, so they persist even if the add or edit fails.
            String accountNumber = binding.etCloudAccount.getText().toString();
            String controlPwd = binding.etControlPwd.getText().toString();

            Log.e(TAG, "SetSipAccount: CloudVideo.Edit：user = " + accountNumber);

            Prefs.commitStr("MOBILE", accountNumber);
            Prefs.commitStr("PASSWORD", controlPwd);

            VilinAccountData vilinAccountData = new VilinAccountData();
            // For add, the first proxy field (etProxyServer) fills authRealm, proxy and sbc1. Host
            // comes from mHost, and transport comes from the "sip-transport-mode" setting.
            if (!currentRegister || mOid == null) {
                vilinAccountData.enabled = binding.tbCloudVideo.isChecked();
                vilinAccountData.authRealm = binding.etProxyServer.getText().toString();
                vilinAccountData.host = mHost;
                vilinAccountData.accType = cloudvideo;
                vilinAccountData.transport = PrefsTool.getString("sip-transport-mode");
                vilinAccountData.name = sip;
                vilinAccountData.authUser = accountNumber;
                vilinAccountData.proxy = binding.etProxyServer.getText().toString();
                vilinAccountData.user = accountNumber;
                vilinAccountData.password = binding.etRegisterPwd.getText().toString();
                vilinAccountData.timeout = 10;
                vilinAccountData.portal = binding.etControlPwd.getText().toString();
                vilinAccountData.sbc1 = binding.etProxyServer.getText().toString();
                vilinAccountData.sbc2 = binding.etProxyServer2.getText().toString();

                Log.e(TAG, "SetSipAccount: CloudVideo.Add：vilinAccountData = " + vilinAccountData.toString());
                accountViewModel.addVilinAccount(vilinAccountData, new Request.Req.CallbackNoData() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.ToastNotification(getString(R.string.add_success) + "!");
                        MixUtils.StartActivity(SettingAccountActivity.this, RegisterSuccessActivity.class);
                    }

                    @Override
                    public void onFail(RequestException e) {
                        ToastUtils.ToastError(getString(R.string.save_failure));
                    }
                });
            } else {
                // For edit, authRealm and proxy come from the second proxy field (etProxyServer2),
                // while sbc1 and sbc2 still come from their own fields. The record is matched by
                // mOid.
                vilinAccountData.enabled = binding.tbCloudVideo.isChecked();
                vilinAccountData.authRealm = binding.etProxyServer2.getText().toString();
                vilinAccountData.host = mHost;
                vilinAccountData.accType = cloudvideo;
                vilinAccountData.transport = PrefsTool.getString("sip-transport-mode");
                vilinAccountData.id = mOid;
                vilinAccountData.name = sip;
                vilinAccountData.authUser = accountNumber;
                vilinAccountData.proxy = binding.etProxyServer2.getText().toString();
                vilinAccountData.user = accountNumber;
                vilinAccountData.password = binding.etRegisterPwd.getText().toString();
                vilinAccountData.timeout = 10;
                vilinAccountData.portal = controlPwd;
                vilinAccountData.sbc1 = binding.etProxyServer.getText().toString();
                vilinAccountData.sbc2 = binding.etProxyServer2.getText().toString();
                Log.e(TAG, "SetSipAccount: CloudVideo.Edit：vilinAccountData = " + vilinAccountData.toString());
                accountViewModel.editVilinAccount(vilinAccountData, new Request.Req.CallbackNoData() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.ToastNotification(getString(R.string.Edit_successfully) + " !");
                        MixUtils.StartActivity(SettingAccountActivity.this, RegisterSuccessActivity.class);
                    }

                    @Override
                    public void onFail(RequestException e) {
                        ToastUtils.ToastError(getString(R.string.save_failure));
                    }
                });
            }
        }

    }

    /**
     * 设置H.323账号
     */
    private void SetH323Account() {
        // Builds the gatekeeper record from the H.323 panel. It adds when no account is known and
        // edits the record with id mOid otherwise. Both paths send name "gk" and timeout 10, and a
        // failure shows the interface-timeout toast.
        AccountData accountData = new AccountData();

        String gkAddress = binding.etGkAddressV.getText().toString();
        String gkAccount = binding.etGkAccountV.getText().toString();
        if (!currentRegister || mOid == null) {
            accountData.enabled = binding.toggleRegisterGk.isChecked();
            accountData.host = gkAddress;
            accountData.accType = h323;
            accountData.alias = binding.etAuthNameV.getText().toString();
            accountData.name = "gk";
            accountData.user = gkAccount;
            accountData.password = binding.etAuthPwdV.getText().toString();
            accountData.timeout = 10;
            Log.e(TAG, "SetH323Account: H323.Add：accountData = " + accountData.toString());
            accountViewModel.addH323Account(accountData, new Request.Req.CallbackNoData() {
                @Override
                public void onSuccess() {
                    ToastUtils.ToastNotification(getString(R.string.Edit_successfully) + " !");
                    MixUtils.StartActivity(SettingAccountActivity.this, RegisterSuccessActivity.class);
                }

                @Override
                public void onFail(RequestException e) {
                    ToastUtils.ToastError(getString(R.string.interface_timeout) + " !");
                }
            });
        } else {
            accountData.enabled = binding.toggleRegisterGk.isChecked();
            accountData.host = gkAddress;
            accountData.accType = h323;
            accountData.alias = binding.etAuthNameV.getText().toString();
            accountData.id = mOid;
            accountData.name = "gk";
            accountData.user = gkAccount;
            accountData.password = binding.etAuthPwdV.getText().toString();
            accountData.timeout = 10;
            Log.e(TAG, "SetH323Account: H323.Edit：accountData = " + accountData.toString());
            accountViewModel.editH323Account(accountData, new Request.Req.CallbackNoData() {
                @Override
                public void onSuccess() {
                    ToastUtils.ToastNotification(getString(R.string.Edit_successfully) + " !");
                    MixUtils.StartActivity(SettingAccountActivity.this, RegisterSuccessActivity.class);
                }

                @Override
                public void onFail(RequestException e) {
                    ToastUtils.ToastError(getString(R.string.interface_timeout) + " !");
                }
            });

        }

    }

    /**
     * Validates the panel named by the type label, then hands off to getRegisterStatus. Each
     * failed check shows one toast and returns before anything is sent.
     */
    private void setMoreAccount() {
        String accountType = binding.tvAccountTypeV.getText().toString();
        Log.i(TAG, "setMoreAccount: accountType = " + accountType);
        String controlPwd;
        switch (accountType) {
            case H323:
                String gkMode = binding.tvGkMode.getText().toString();
                String gkAddress = binding.etGkAddressV.getText().toString();
                String gkAccount = binding.etGkAccountV.getText().toString();
                Log.i(TAG, "H323: gkMode = " + gkMode + " gkAddress = " + gkAddress
                        + " gkAccount = " + gkAccount);
                // H.323 fields are required only when both the gatekeeper-registration and H.323
                // switches are on. For example, Manual mode with an empty address stops here. With
                // either switch off, empty fields are allowed.
                if (binding.toggleRegisterGk.isChecked() && binding.toggleH323.isChecked()) {
                    if (TextUtils.equals(getString(R.string.Manual), gkMode)) {
                        if (TextUtils.equals("", gkAddress)) {
                            ToastUtils.ToastError(MyApp.getString("Manual mode GK address cannot be empty") + "!");
                            return;
                        }
                    }
                    if (TextUtils.equals("", gkAccount)) {
                        ToastUtils.ToastError(getString(R.string.Account_input_cannot_be_empty) + " !");
                        return;
                    }
                }
                getRegisterStatus("h323", accountType);
                break;
            case SIP:
                String sipRegisterServer = binding.etRegisterServer.getText().toString();
                String sipAccount = binding.etSipAccountV.getText().toString();
                String sipProxyServer = binding.etProxyServerV.getText().toString();
                Log.i(TAG, "SIP: sipRegisterServer = " + sipRegisterServer + " sipAccount = " + sipAccount
                        + " sipProxyServer = " + sipProxyServer);
                // With SIP enabled, the register server, account and proxy must all be non-empty,
                // checked in that order, and the first empty one stops the save.
                if (binding.toggleSip.isChecked()) {
                    if (TextUtils.equals("", sipRegisterServer)) {
                        ToastUtils.ToastError(getString(R.string.The_registration_server_address_cannot_be_empty) + "!");
                        return;
                    }
                    if (TextUtils.equals("", sipAccount)) {
                        ToastUtils.ToastError(getString(R.string.notice_empty_account) + "!");
                        return;
                    }
                    if (TextUtils.equals("", sipProxyServer)) {
                        ToastUtils.ToastError(MyApp.getString("Please enter the proxy server, proxy server is required") + "!");
                        return;
                    }
                }
                getRegisterStatus("sip", accountType);
                break;
            default:
                String activation = binding.etActivationV.getText().toString();
                String proxyServer = binding.etProxyServer.getText().toString();
                String cloudAccount = binding.etCloudAccount.getText().toString();
                controlPwd = binding.etControlPwd.getText().toString();

                Log.i(TAG, "CloudVideo: Activation = " + activation + " ProxyServer = " + proxyServer
                        + " Account = " + cloudAccount);

                // With cloud video enabled, activation mode needs only the code. Otherwise the
                // first proxy and account fields are required.
                if (binding.tbCloudVideo.isChecked()) {
                    if (binding.cbActivation.isChecked()) {
                        if (TextUtils.equals("", activation)) {
                            ToastUtils.ToastError(getString(R.string.The_activation_code_cannot_be_empty) + "!");
                            return;
                        }
                    } else {
                        if (TextUtils.equals("", proxyServer)) {
                            ToastUtils.ToastError(MyApp.getString("Please enter the proxy server, proxy server is required") + "!");
                            return;
                        }
                        if (TextUtils.equals("", cloudAccount)) {
                            ToastUtils.ToastError(getString(R.string.notice_empty_account) + " !");
                            return;
                        }
                    }
                }
                // 人工配置 平台会控密码必填
                if (binding.loginConferenceControl.isChecked() && binding.cbManualConfig.isChecked()) {
                    if (TextUtils.equals("", controlPwd)) {
                        ToastUtils.ToastError(MyApp.getString("Please enter the conference control password, the conference control password is required") + " !");
                        return;
                    }
                    if (binding.vilinPlatformUrl.getText().toString().isEmpty()) {
                        ToastUtils.ToastError(R.string.setting_account_empty_platform_url);
                        return;
                    }

                    // Only well-formedness is checked: java.net.URL throws MalformedURLException
                    // for text without a known protocol, such as a bare host name. Nothing is
                    // contacted.
                    try {
                        new URL(binding.vilinPlatformUrl.getText().toString());
                    } catch (MalformedURLException e) {
                        ToastUtils.ToastError(R.string.setting_account_malform_platform_url);
                        return;
                    }
                }
                getRegisterStatus(cloudvideo, accountType);
                break;
        }
    }

    /**
     * 注册状态
     *
     * @param currentType 当前设置的类型
     * @param accountType 账号类型名称
     */
    private void getRegisterStatus(String currentType, String accountType) {
        // Sets the LED only when saving an enabled cloud video account. T730 and T631 get blue,
        // T632 and T635 get green, and other models are left unchanged.
        String deviceModel = DeviceDelegate.getDeviceModel();
        if (cloudvideo.equals(currentType) && binding.tbCloudVideo.isChecked()) {
            if (TextUtils.equals(deviceModel, "T730")) {
                //打开蓝灯
                ledManger.setLed("on", "blue");
            } else if (TextUtils.equals(deviceModel, "T632") || DeviceDelegate.getDeviceModel().equals("T635")) {
                //开启绿灯
                ledManger.setLed("on", "green");
            } else if (DeviceDelegate.getDeviceModel().equals("T631")) {
                //打开蓝灯
                ledManger.setLed("on", "blue");
            }
        }

        // These lookups refresh currentRegister asynchronously. The setAccountStatus call at the
        // end runs without waiting for them, so the later add-or-edit choice uses whatever value
        // currentRegister holds when the save request is built.
        if (TextUtils.equals(currentType, SettingAccountActivity.sip)) {
            accountViewModel.getSipAccount(new Request.Callback<List<AccountData>>() {
                @Override
                public void onSuccess(List<AccountData> data) {
                    if (data == null || data.size() == 0) {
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
        } else if (TextUtils.equals(currentType, SettingAccountActivity.h323)) {
            accountViewModel.getH323Account(new Request.Callback<List<AccountData>>() {
                @Override
                public void onSuccess(List<AccountData> data) {
                    if (data == null || data.size() == 0) {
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
        } else if (TextUtils.equals(currentType, SettingAccountActivity.cloudvideo)) {
            accountViewModel.getVilinAccount(new Request.Callback<List<VilinAccountData>>() {
                @Override
                public void onSuccess(List<VilinAccountData> data) {
                    if (data == null || data.size() == 0) {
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
        setAccountStatus(accountType);
    }


    /**
     * Writes the type's configuration and then saves the account through callbacks, so the account
     * is saved only after the config write succeeds. The register mode is sent separately and is
     * not ordered with the save.
     */
    private void setAccountStatus(String accountType) {

        // For cloud video, activation mode goes through setActivationCode and manual mode through
        // the extra config, each followed by saveAccount. If neither box is checked, no account is
        // saved, but the register mode, platform URL and conference-control flag are still sent.
        if (accountType.equals(getResources().getString(R.string.cloud_video))) {
            AccountExtraConfig accountExtraConfig = new AccountExtraConfig();
            if (binding.cbActivation.isChecked()) {
                activationCode = true;
                String activationCode = binding.etActivationV.getText().toString();
                setActivationCode(accountType, activationCode);
            } else if (binding.cbManualConfig.isChecked()) {
                activationCode = false;
                accountExtraConfig.vilinConfigMode = "manual";
                accountExtraConfig.enable = binding.tbCloudVideo.isChecked();
                setAccountStatus(accountType, accountExtraConfig);
            }
            if (binding.tbCloudVideo.isChecked()) {
                setRegisterMode("CloudVideo");
            } else {
                setRegisterMode("Unregister");
            }
            try {
                // setPlatformUrl can throw MalformedURLException. It is only logged here, so the
                // register mode set above has already been sent either way.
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
            vilinViewModel.setLoginConferenceControl(binding.loginConferenceControl.isChecked());

        } else if (accountType.equals(SIP)) {
            // SIP writes no extra config and saves straight away. The register mode becomes
            // "Manual" when SIP is enabled and "Unregister" otherwise.
            saveAccount(accountType);
            if (binding.toggleSip.isChecked()) {
                setRegisterMode("Manual");
            } else {
                setRegisterMode("Unregister");
            }

        } else if (accountType.equals(H323)) {
            AccountExtraConfig accountExtraConfig = new AccountExtraConfig();
            // The gatekeeper mode is taken from the label: exactly the localized Manual text gives
            // "manual", and anything else, including an empty label, gives "auto".
            if (binding.tvGkMode.getText().toString().equals(getString(R.string.Manual))) {
                mMode = "manual";
            } else {
                mMode = "auto";
            }
            accountExtraConfig.enableH323 = binding.toggleH323.isChecked();
            accountExtraConfig.enableH460 = binding.toggleH460.isChecked();
            accountExtraConfig.gkMode = mMode;
            accountExtraConfig.gkPort = binding.etGkPortV.getText().toString();

            setAccountStatus(accountType, accountExtraConfig);
            if (binding.toggleH323.isChecked()) {
                setRegisterMode("Manual");
            } else {
                setRegisterMode("Unregister");
            }
        }

    }

    /**
     * Sends the activation code. Only on success does saveAccount run, and with activationCode set
     * it just reports success. A failure shows the save-exception toast.
     */
    private void setActivationCode(String accountType, String code) {
        account.setActivationCode(code, new Request.Req.CallbackNoData() {
            @Override
            public void onSuccess() {
                saveAccount(accountType);
            }

            @Override
            public void onFail(RequestException e) {
                ToastUtils.ToastError(getString(R.string.save_exception) + " !");
            }
        });
    }

    /**
     * Writes the extra config, then decides whether to save the account. enableH323 is only set on
     * the H.323 path, so a cloud video config with it null always continues to saveAccount.
     */
    private void setAccountStatus(String accountType, AccountExtraConfig extraConfig) {
        account.setExtraConfig(extraConfig, new Request.Req.CallbackNoData() {
            @Override
            public void onSuccess() {
                // For example, H.323 saved with its switch off sets enableH323 false. Success is
                // reported and RegisterSuccessActivity opens without sending the gatekeeper
                // account.
                if (extraConfig.enableH323 == null || extraConfig.enableH323) {
                    saveAccount(accountType);
                } else {
                    ToastUtils.ToastNotification(getString(R.string.Edit_successfully) + " !");
                    MixUtils.StartActivity(SettingAccountActivity.this, RegisterSuccessActivity.class);
                }
            }

            @Override
            public void onFail(RequestException e) {
                ToastUtils.ToastError(getString(R.string.save_exception) + " !");
            }
        });
    }


    /**
     * 连接Mqtt并根据开关状态向gui发送不同通知
     */
    private void connectionMqtt() {
        // With Paradise Cloud on, an empty server shows a notice and returns before publishing.
        // With it off, the SIP unregister starts asynchronously and the publish below does not
        // wait for it.
        String ParadiseCloudSever = binding.etParadiseCloudServer.getText().toString();
        if (binding.tbEnableParadiseCloud.isChecked()) {
            if (ParadiseCloudSever.isEmpty()) {
                Notification.info(R.string.notice_empty_url);
                return;
            }
        } else {
            cancelRegisterAccount();
        }
        // The published JSON holds the switch state and the server field's current text. It is
        // sent to the GUI under "UpdateAccountInfo" even when the server is empty but the switch
        // is off.
        AccountEnableBean sipAccount = new AccountEnableBean(binding.tbEnableParadiseCloud.isChecked(),
                binding.etParadiseCloudServer.getText().toString());
        if (gson == null) {
            gson = new Gson();
        }
        Publisher.getInstance().publish2GUI("UpdateAccountInfo", gson.toJson(sipAccount));
    }

    /**
     * 取消注册sip用的
     */
    private void cancelRegisterAccount() {
        // SetSipAccount runs only after the SIP account reply has set currentRegister and mOid.
        // In MX builds the edit branch forces enabled to false, and that is what unregisters SIP.
        getAccountInfo(SettingAccountActivity.sip, () -> SetSipAccount(SIP));
    }

    /**
     * Sends the register mode ("Manual", "CloudVideo" or "Unregister" in the shown callers). The
     * result is only logged, so a failure never reaches the user.
     */
    private void setRegisterMode(String mode) {
        Log.i(TAG, "setRegisterMode: " + mode);
        account.setSipRegisterMode(mode, new Request.Req.CallbackNoData() {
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
}
