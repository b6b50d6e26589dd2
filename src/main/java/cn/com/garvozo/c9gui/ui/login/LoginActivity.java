/*
 * Runs the login screen of a conference terminal. It finds out how the device is connected, helps
 * the user configure the network, then logs in and hands over to HomeActivity. Wired detection
 * polls the eth0 carrier, asks the system to run a network check, and then polls a system property
 * through MyHander message 1 until a mode ("DMIC", "Ethernet", "Wi-Fi") appears. initLoginLayout
 * either starts an automatic login (DMIC, Wi-Fi direct) or shows the form for manual entry. Login
 * is a strict chain: getSysInfo, then login, then Initialization, then finish. The static
 * Constants.NETWORK_STATUS, connectCount, the atomic guards and the handler's queue are shared by
 * all these steps, and removeCallbacksAndMessages is used throughout to cancel any pending step.
 */
package cn.com.garvozo.c9gui.ui.login;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemProperties;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import cn.com.garvozo.c9gui.BackService;
import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.global.CallEventHandler;
import cn.com.garvozo.c9gui.global.GlobalEventHandler;
import cn.com.garvozo.c9gui.global.UpgradeHandler;
import cn.com.garvozo.c9gui.global.viewmodel.BatteryViewModel;
import cn.com.garvozo.c9gui.global.viewmodel.GlobalViewModelProvider;
import cn.com.garvozo.c9gui.global.viewmodel.GuideViewModel;
import cn.com.garvozo.c9gui.legacy.API;
import cn.com.garvozo.c9gui.legacy.guard.Publisher;
import cn.com.garvozo.c9gui.legacy.guard.Receiver;
import cn.com.garvozo.c9gui.legacy.state.CommonState;
import cn.com.garvozo.c9gui.legacy.state.MeetingStateProvider;
import cn.com.garvozo.c9gui.legacy.utils.Constants;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.legacy.utils.Prefs;
import cn.com.garvozo.c9gui.legacy.utils.PrefsTool;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.service.HeartService;
import cn.com.garvozo.c9gui.ui.login.ethernet.EthernetMain;
import cn.com.garvozo.c9gui.ui.login.ethernet.NatrueInterface;
import cn.com.garvozo.c9gui.ui.login.ethernet.NetworkChangeReceiver;
import cn.com.garvozo.c9gui.ui.main.HomeActivity;
import cn.com.garvozo.c9gui.ui.upgrade.UpgradeActivity;
import cn.com.garvozo.c9gui.ui.upgrade.VersionInfo;
import cn.com.garvozo.c9gui.utils.NetUtil;
import cn.com.garvozo.c9gui.view.AlertDialog;
import cn.com.garvozo.c9gui.view.LoadingDialog;
import cn.com.garvozo.c9gui.view.NewClearWriteEditTextView;
import cn.com.garvozo.c9gui.view.ZNEditText;

import com.google.gson.JsonObject;
import com.zalmezo.conf.asyncevent.base.AsyncEvent;
import com.zalmezo.conf.data.CallListData;
import com.zalmezo.conf.data.LoginData;
import com.zalmezo.conf.data.SystemInfo;
import com.zalmezo.conf.request.LoginRequest;
import com.zalmezo.conf.request.Mcu;
import com.zalmezo.conf.vTouchConfig;
import com.zalmezo.gui.sdk.device.DeviceDelegate;
import com.zalmezo.gui.sdk.vtouch.LoginViewModel;
import com.zalmezo.utility.ShellUtils;
import com.zalmezo.utility.SystemProperty;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.log4j.Logger;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both the click listener for every interactive view and NetworkChangeReceiver's
 * callbacks, so network events and user clicks drive the same three panes: login_default (status
 * image), login_network (login form) and fl_network (network settings). At most one pane is meant
 * to be visible at a time.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener, NetworkChangeReceiver.NetChangeListener {
    private final String TAG = "LoginActivity";

    private FrameLayout login_default;
    private ImageView img_connection;
    private Button btn_login;

    private FrameLayout login_network;
    private NewClearWriteEditTextView mPwd, mIP;
    private NewClearWriteEditTextView mVc;
    private TextView tv_login_err;
    private LinearLayout ll_login;
    private Button btn_confirm;

    private FrameLayout fl_network;
    private RadioGroup rg_net_type;
    private RadioButton rb_ethernet, rb_wifi;
    private TextView tv_get_way;
    private RadioGroup rg_net_way;
    private RadioButton cb_static, cb_dhcp;
    private LinearLayout ll_ipv4;
    private List<ZNEditText> mIPv4List;
    private List<ZNEditText> mDns1List;
    private List<ZNEditText> mDns2List;
    private List<ZNEditText> mMaskList;
    private List<ZNEditText> mGatewayList;
    private Button btn_network, btn_network_cancel;
    private TextView tv_network_err;


    private LoadingDialog loggingDialog;

    /**
     * Every delayed step (detection retries, layout switches, message 1 polling) is queued on this
     * one handler, so clearing it cancels the whole detection or login sequence at once.
     */
    private MyHander handler;

    private String mStrVc;

    private BatteryViewModel batteryViewModel;
    /**
     * Counts wired-detection attempts; while non-zero a detection is in progress and the About and
     * Network entries ignore clicks. It is reset to 0 on success, on giving up and on network
     * loss.
     */
    private int connectCount = 0;

    /**
     * ipv4Status holds "DHCP" or "STATUS" only after initEthernetInfo has run; until then
     * initNetWorkLayout falls through to enabling the static fields. localLanguage is read in
     * onResume and keys the localized status images.
     */
    private String ipv4Status = "", localLanguage = "";

    private static final int MY_PERMISSIONS_REQUEST_WRITE_SETTINGS = 1;

    /**
     * Set while a Wi-Fi session sees the Ethernet status 1 event; while set, a NETWORK_NONE change
     * is ignored instead of resetting the UI. It is cleared when the DMIC layout is entered.
     */
    private final AtomicBoolean isInsertDmic = new AtomicBoolean(false);
    /**
     * True when the system property marks the Wi-Fi module as disabled; it hides the Wi-Fi radio
     * button and makes Wi-Fi connectivity events be ignored.
     */
    private final AtomicBoolean isWithoutWifi = new AtomicBoolean(false);
    /**
     * Re-entry guard for the confirm button; it stays true from the click until a failure path
     * resets it or the activity finishes after a successful login.
     */
    private final AtomicBoolean isLogging = new AtomicBoolean(false);
    /**
     * Blocks opening UpgradeActivity twice; onResume clears it when the user comes back.
     */
    private final AtomicBoolean isAbouting = new AtomicBoolean(false);
    /**
     * Guard around the apply/settings button; each branch of that click resets it right after
     * acting.
     */
    private final AtomicBoolean isSetting = new AtomicBoolean(false);
    /**
     * Poll counter for message 1 in doMsg, capped at 20 after a reboot and at 15 otherwise, and
     * reset whenever a mode is accepted.
     */
    private final AtomicInteger count = new AtomicInteger(0);


    /**
     * The view models come from a process-wide provider rather than this activity, so the login
     * and guide state outlive the activity and are visible to the screens opened after login.
     */
    private final ViewModelProvider viewModelProvider = GlobalViewModelProvider.get();
    private final GuideViewModel guideViewModel = viewModelProvider.get(GuideViewModel.class);

    private final LoginViewModel loginViewModel = viewModelProvider.get(LoginViewModel.class);

    private NetworkChangeReceiver networkChangeReceiver;

    private EthernetMain ethernetMain;

    private NatrueInterface mInterface;

    /**
     * Last Ethernet link properties read from mInterface, keyed "ipAddress1", "mask", "gateway",
     * "dns1", "dns2".
     */
    private Map<String, String> mLinkProperties;

    /**
     * A single static LoginRequest serves every instance of this activity for the sysinfo, login
     * and call-list requests.
     */
    private static final LoginRequest request = new LoginRequest();
    private Mcu mcu;

    private LinearLayout ll_layout_parent;
    private String tables = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature must be requested before setContentView, so the window setup stays
        // ahead of inflating the layout.
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login_info);
        logger.info("onCreate: ");
        // Runs before anything else: if the stored version differs from the installed one, the
        // device is asked to reboot.
        initPackageInfo(PrefsTool.getString("versionCode"));
        // The heartbeat service belongs to the logged-in state; it is stopped here and started
        // again only by a successful Initialization.
        stopHeartbeat();
        // Toasts through ToastUtils stay muted until login succeeds, where ToastUtils.enable is
        // called; plain Toast calls in this class are not affected.
        ToastUtils.disable();

        // Created before anything that posts to it; the network callbacks and detection steps all
        // dereference handler.
        handler = new MyHander(this);

        ethernetMain = new EthernetMain(this);

        mInterface = new NatrueInterface(this);

        guideViewModel.setSystemSleepTime(this, true);

        isWithoutWifi.set(SystemProperties.getBoolean("ro.vhd.wifi.module.disable", false));

        // This property is written "false" on every launch of the login screen.
        SystemProperties.set("persist.vhd.key.skip_system", "false");

        ll_layout_parent = findViewById(R.id.ll_layout_parent);

        ll_layout_parent.setOnClickListener(view -> MixUtils.closeSoftKeyboard(this, ll_layout_parent));

        String modelValue = SystemProperties.get("ro.build.product", "");
        // Battery UI is only considered on one build product value; initBatteryInfo then checks
        // the model property as well.
        if (!modelValue.isEmpty()) {
            if (modelValue.equals("px30_evb")) {
                initBatteryInfo();
            }
        }

        tables = getIntent().getStringExtra("extra");

        // BackService is started before initView; onResume (first run) then registers the receiver
        // and starts detection.
        startService(new Intent(this, BackService.class));
        initView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Both the app-start flag and isFirst are LiveData on GlobalEventHandler; postValue
        // applies asynchronously, so isFirst is read before its reset takes effect.
        GlobalEventHandler.getInstance().isStartApp.postValue(false);
        localLanguage = Locale.getDefault().toString();
        logger.info("onResume: localLanguage = " + localLanguage);
        // First resume only: check overlay and write-settings permissions, then start from a clean
        // wired detection. Later resumes just restore the form and re-register the receiver.
        if (Boolean.TRUE.equals(GlobalEventHandler.getInstance().isFirst.getValue())) {
            GlobalEventHandler.getInstance().isFirst.postValue(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    AlertDialog.getInstance().AlertTipNet(this, getString(R.string.vtouch_permission_title),
                            getString(R.string.vtouch_permission_title2), false);
                }
                // Write-settings permission is needed later, when Initialization rewrites
                // SCREEN_OFF_TIMEOUT.
                if (!Settings.System.canWrite(this)) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivityForResult(intent, MY_PERMISSIONS_REQUEST_WRITE_SETTINGS);
                }
            }

            registerReceiver();
            loopDetectWiredConnection();
        } else {
            isAbouting.set(false);
            // On return from another screen with a known network, the login form is shown again
            // without re-detecting.
            if (TextUtils.equals(Constants.NETWORK_STATUS, "Ethernet") ||
                    TextUtils.equals(Constants.NETWORK_STATUS, "Wi-Fi")) {
                login_network.setVisibility(View.VISIBLE);
                tv_network_err.setVisibility(View.GONE);
                login_default.setVisibility(View.GONE);
                fl_network.setVisibility(View.GONE);
            }
            registerReceiver();
        }
    }


    @Override
    protected void onPause() {
        // Clearing the queue stops the wired-detection loop and any pending layout switch while
        // the screen is not visible.
        handler.removeCallbacksAndMessages(null);
        if (networkChangeReceiver != null) {
            // Unregistering and nulling lets the next onResume register a fresh receiver.
            unregisterReceiver(networkChangeReceiver);
            networkChangeReceiver = null;
            logger.info("onPause：unregister NetWorkReceiver.");
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        ethernetMain = null;
        mInterface = null;
        mLinkProperties = null;
        logger.info("onDestroy: ");
        super.onDestroy();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                logger.info("btn_confirm: Logging = " + isLogging.get());
                // isLogging makes repeated taps on confirm start only one verification and request
                // chain.
                if (!isLogging.get()) {
                    isLogging.set(true);
                    VerifyLoginInfo();
                }
                break;
            case R.id.btn_net_cancel:
                logger.info("ll_network: fl_network = GONE");
                fl_network.setVisibility(View.GONE);
                tv_network_err.setVisibility(View.GONE);
                // Cancel returns to the login form when a network is known, otherwise to the
                // status pane.
                if (TextUtils.equals(Constants.NETWORK_STATUS, "Ethernet") ||
                        TextUtils.equals(Constants.NETWORK_STATUS, "Wi-Fi")) {
                    login_default.setVisibility(View.GONE);
                    login_network.setVisibility(View.VISIBLE);
                } else {
                    login_network.setVisibility(View.GONE);
                    login_default.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_net_set:
                logger.info("btn_net_set: netSetting = " + isSetting.get());
                if (!isSetting.get()) {
                    isSetting.set(true);
                    // For Wi-Fi the system Wi-Fi settings screen is opened; the extras ask it to
                    // show a button bar with localized next and back labels.
                    if (rb_wifi.isChecked()) {
                        String action = "android.settings.WIFI_SETTINGS";
                        Intent intent = new Intent("android.intent.action.MAIN");
                        intent.setAction(action);
                        intent.putExtra("extra_prefs_show_button_bar", true);
                        intent.putExtra("wifi_enable_next_on_connect", true);
                        intent.putExtra("extra_prefs_set_next_text", getString(R.string.vtouch_finish));
                        intent.putExtra("extra_prefs_set_back_text", getString(R.string.vtouch_back));
                        startActivity(intent);
                        isSetting.set(false);
                    } else if (rb_ethernet.isChecked() && isWiredConnected()) {
                        setEthernetConfig();
                        isSetting.set(false);
                    } else {
                        logger.info("btn_net_set: invalid");
                        Toast.makeText(this, getString(R.string.net_ethernet_error), Toast.LENGTH_LONG).show();
                        isSetting.set(false);
                    }
                }
                break;
            case R.id.ll_about:
                logger.info("ll_about: Abouting = " + isAbouting.get() + " connectCount = " + connectCount + " networkStatus = " + Constants.NETWORK_STATUS);
                // About opens only when no wired detection is counting; the current network status
                // is copied to CONNECT_MODE for UpgradeActivity.
                if (!isAbouting.get() && connectCount == 0) {
                    Constants.CONNECT_MODE = Constants.NETWORK_STATUS;
                    isAbouting.set(true);
                    Intent intent = new Intent("android.intent.action.MAIN");
                    intent.setClass(this, UpgradeActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_network:
                logger.info("ll_network: connectCount = " + connectCount + " networkStatus = " + Constants.NETWORK_STATUS);
                // Ignored while detection runs, so the settings pane cannot open in the middle of
                // a detection sequence.
                if (connectCount != 0) {
                    return;
                }
                // Toggles the settings pane. On close it goes to the form or status pane by the
                // same rule as the cancel button.
                if (fl_network.getVisibility() != View.VISIBLE) {
                    logger.info("ll_network: fl_network = VISIBLE");
                    login_default.setVisibility(View.GONE);
                    login_network.setVisibility(View.GONE);
                    fl_network.setVisibility(View.VISIBLE);
                    initNetWorkLayout(Constants.NETWORK_STATUS);
                } else {
                    logger.info("ll_network: fl_network = GONE");
                    fl_network.setVisibility(View.GONE);
                    tv_network_err.setVisibility(View.GONE);
                    if (TextUtils.equals(Constants.NETWORK_STATUS, "Ethernet") ||
                            TextUtils.equals(Constants.NETWORK_STATUS, "Wi-Fi")) {
                        login_default.setVisibility(View.GONE);
                        login_network.setVisibility(View.VISIBLE);
                    } else {
                        login_network.setVisibility(View.GONE);
                        login_default.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.rb_dhcp:
                logger.info("rb_dhcp: ");
                initEthernetFocus(false);
                break;
            case R.id.rb_static:
                logger.info("rb_static: ");
                initEthernetFocus(true);
                break;
            case R.id.rb_wifi:
                logger.info("rb_wifi: ");
                // Wi-Fi cannot be chosen while a cable has carrier; the selection is reverted to
                // Ethernet. rb_ethernet below does the mirror check against an enabled Wi-Fi
                // radio.
                if (isWiredConnected()) {
                    Toast.makeText(this, getString(R.string.tv_open_wifi), Toast.LENGTH_LONG).show();
                    rb_ethernet.setChecked(true);
                } else {
                    initNetWorkLayout("Wi-Fi");
                }
                break;
            case R.id.rb_ethernet:
                logger.info("rb_ethernet: ");
                if (isWifiConnected()) {
                    Toast.makeText(this, getString(R.string.tv_open_ethernet), Toast.LENGTH_LONG).show();
                    rb_wifi.setChecked(true);
                } else {
                    initNetWorkLayout("Ethernet");
                }
                break;
        }
    }

    @Override
    public void onChangeListener(int type) {
        // NETWORK_NONE resets everything to the disconnected state, unless a DMIC insertion is in
        // progress (isInsertDmic).
        if (type == NetUtil.NETWORK_NONE) {
            if (isInsertDmic.get()) {
                logger.error("onChangeListener: Ignore this state...");
            } else {
                logger.error("onChangeListener: type --> Abnormal Network");
                handler.removeCallbacksAndMessages(null);
                isSetting.set(false);
                Constants.NETWORK_STATUS = "";
                connectCount = 0;
                login_network.setVisibility(View.GONE);
                fl_network.setVisibility(View.GONE);
                login_default.setVisibility(View.VISIBLE);
                setConnectionImg("connectionless");
            }
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            logger.info("onChangeListener: type --> Wi-Fi");
            // Wi-Fi events are dropped on devices without a Wi-Fi module. Otherwise pending steps
            // are cancelled and the Wi-Fi layout is chosen one second later.
            if (!isWithoutWifi.get()) {
                handler.removeCallbacksAndMessages(null);
                Constants.NETWORK_STATUS = "Wi-Fi";
                rb_wifi.setChecked(true);
                login_default.setVisibility(View.VISIBLE);
                setConnectionImg("connecting");
                handler.postDelayed(() -> initLoginLayout(Constants.NETWORK_STATUS), 1000);
            }
        } else if (type == ConnectivityManager.TYPE_ETHERNET) {
            logger.info("onChangeListener: type --> Wired");
            // clickOut counts as set unless it is exactly FALSE, so null also takes this branch.
            // The flag is consumed and the layout for the current status is redrawn after 500 ms
            // instead of re-detecting.
            if (!Boolean.FALSE.equals(GlobalEventHandler.getInstance().clickOut.getValue())) {
                GlobalEventHandler.getInstance().clickOut.postValue(false);
                handler.postDelayed(() -> initLoginLayout(Constants.NETWORK_STATUS), 500);
            } else {
                handler.removeCallbacksAndMessages(null);
                login_default.setVisibility(View.VISIBLE);
                login_network.setVisibility(View.GONE);
                fl_network.setVisibility(View.GONE);
                tv_network_err.setVisibility(View.GONE);
                loopDetectWiredConnection();
            }
        }
    }

    @Override
    public void onEthernetChangeListener(int status) {
        logger.info("onEthernetChangeListener: status --> " + status);
        // While on Wi-Fi or Wi-Fi direct, status 1 restarts wired detection after 500 ms and marks
        // the DMIC insertion, and status 2 cancels pending steps and turns Wi-Fi off. In other
        // states only status 1 acts, restarting detection after one second.
        if (TextUtils.equals(Constants.NETWORK_STATUS, "Wi-Fi") ||
                TextUtils.equals(Constants.NETWORK_STATUS, "WiFi-Direct")) {
            if (status == 1) {
                handler.postDelayed(() -> {
                    loopDetectWiredConnection();
                    isInsertDmic.set(true);
                }, 500);
            } else if (status == 2) {
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(this::performCloseWifi, 500);
            }
        } else {
            if (status == 1) {
                handler.postDelayed(this::loopDetectWiredConnection, 1000);
            }
        }
    }

    /**
     * Binds every view, groups the four octet fields of each address into lists in display order
     * (index 0 is the first octet), wires the click targets and starts on the status pane.
     */
    private void initView() {
        logger.info("initView: ");
        LinearLayout ll_about, ll_network;
        ll_about = findViewById(R.id.ll_about);
        ll_network = findViewById(R.id.ll_network);

        login_default = findViewById(R.id.login_default);
        img_connection = findViewById(R.id.img_connection);
        btn_login = findViewById(R.id.btn_login);

        login_network = findViewById(R.id.login_network);
        mPwd = findViewById(R.id.pwd_et);
        mVc = findViewById(R.id.vc_et);
        mIP = findViewById(R.id.ip_et);
        tv_login_err = findViewById(R.id.err_tv);
        ll_login = findViewById(R.id.ll_login);
        btn_confirm = findViewById(R.id.btn_confirm);

        fl_network = findViewById(R.id.fl_network);
        rg_net_type = findViewById(R.id.rg_net_type);
        rb_ethernet = findViewById(R.id.rb_ethernet);
        rb_wifi = findViewById(R.id.rb_wifi);
        tv_get_way = findViewById(R.id.tv_get_way);
        rg_net_way = findViewById(R.id.rg_net_way);
        cb_static = findViewById(R.id.rb_static);
        cb_dhcp = findViewById(R.id.rb_dhcp);
        ll_ipv4 = findViewById(R.id.ll_ipv4);

        ZNEditText et_ip_1 = findViewById(R.id.et_ip_1);
        ZNEditText et_ip_2 = findViewById(R.id.et_ip_2);
        ZNEditText et_ip_3 = findViewById(R.id.et_ip_3);
        ZNEditText et_ip_4 = findViewById(R.id.et_ip_4);

        ZNEditText et_mask_1 = findViewById(R.id.et_mask_1);
        ZNEditText et_mask_2 = findViewById(R.id.et_mask_2);
        ZNEditText et_mask_3 = findViewById(R.id.et_mask_3);
        ZNEditText et_mask_4 = findViewById(R.id.et_mask_4);

        ZNEditText et_gateway_1 = findViewById(R.id.et_gateway_1);
        ZNEditText et_gateway_2 = findViewById(R.id.et_gateway_2);
        ZNEditText et_gateway_3 = findViewById(R.id.et_gateway_3);
        ZNEditText et_gateway_4 = findViewById(R.id.et_gateway_4);

        ZNEditText et_dns_1 = findViewById(R.id.et_dns_1);
        ZNEditText et_dns_2 = findViewById(R.id.et_dns_2);
        ZNEditText et_dns_3 = findViewById(R.id.et_dns_3);
        ZNEditText et_dns_4 = findViewById(R.id.et_dns_4);

        ZNEditText et_dns2_1 = findViewById(R.id.et_dns_2_1);
        ZNEditText et_dns2_2 = findViewById(R.id.et_dns_2_2);
        ZNEditText et_dns2_3 = findViewById(R.id.et_dns_2_3);
        ZNEditText et_dns2_4 = findViewById(R.id.et_dns_2_4);

        btn_network = findViewById(R.id.btn_net_set);
        btn_network_cancel = findViewById(R.id.btn_net_cancel);
        tv_network_err = findViewById(R.id.tv_err);

        // Each list must hold exactly four fields in order, since setEditTextAppend and
        // setEthernetInfo address octets by index.
        mIPv4List = new ArrayList<>();
        mIPv4List.add(et_ip_1);
        mIPv4List.add(et_ip_2);
        mIPv4List.add(et_ip_3);
        mIPv4List.add(et_ip_4);

        mMaskList = new ArrayList<>();
        mMaskList.add(et_mask_1);
        mMaskList.add(et_mask_2);
        mMaskList.add(et_mask_3);
        mMaskList.add(et_mask_4);

        mGatewayList = new ArrayList<>();
        mGatewayList.add(et_gateway_1);
        mGatewayList.add(et_gateway_2);
        mGatewayList.add(et_gateway_3);
        mGatewayList.add(et_gateway_4);

        mDns1List = new ArrayList<>();
        mDns1List.add(et_dns_1);
        mDns1List.add(et_dns_2);
        mDns1List.add(et_dns_3);
        mDns1List.add(et_dns_4);

        mDns2List = new ArrayList<>();
        mDns2List.add(et_dns2_1);
        mDns2List.add(et_dns2_2);
        mDns2List.add(et_dns2_3);
        mDns2List.add(et_dns2_4);

        btn_confirm.setOnClickListener(this);
        ll_about.setOnClickListener(this);
        ll_network.setOnClickListener(this);

        rb_ethernet.setOnClickListener(this);
        rb_wifi.setOnClickListener(this);

        cb_static.setOnClickListener(this);
        cb_dhcp.setOnClickListener(this);

        btn_network.setOnClickListener(this);
        btn_network_cancel.setOnClickListener(this);

        login_default.setVisibility(View.VISIBLE);
        login_network.setVisibility(View.GONE);
        fl_network.setVisibility(View.GONE);

        // On devices without Wi-Fi the radio is disabled and hidden; INVISIBLE keeps its space in
        // the layout.
        if (isWithoutWifi.get()) {
            rb_wifi.setEnabled(false);
            rb_wifi.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The installed versionName is written to prefs before comparing, so the comparison uses the
     * value passed in, which was read before this overwrite; after the reboot the two match and no
     * further reboot is asked for.
     */
    private void initPackageInfo(String versionCode) {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            PrefsTool.put("versionCode", packageInfo.versionName);
            VersionInfo.versionNumber_cur = packageInfo.versionName;
        } catch (Exception e) {
            logger.error("initUpdateInfo: " + e.getMessage());
        }
        // Any mismatch, for example a stored name that differs from the installed one, sends
        // ACTION_REBOOT with the confirm extra set to false.
        if (!TextUtils.equals(versionCode, VersionInfo.versionNumber_cur)) {
            logger.info("initUpdateInfo: The application has been upgraded.");
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_REBOOT);
            intent.putExtra("android.intent.extra.KEY_CONFIRM", false);
            startActivity(intent);
        }
    }

    private void initBatteryInfo() {
        LinearLayout batteryLayout = findViewById(R.id.ll_battery);
        ImageView batteryCapacity = findViewById(R.id.icon_battery);
        ImageView batteryPropertyStatus = findViewById(R.id.icon_battery_status);

        String value = SystemProperties.get("ro.product.model");
        logger.info("initBatteryInfo: deviceMode = " + value);
        // Battery capacity and charging status are observed only for one model value; status 2
        // shows the charging icon, and any other value hides it.
        if (TextUtils.equals(value, "CP100")) {
            batteryLayout.setVisibility(View.VISIBLE);
            batteryViewModel = viewModelProvider.get(BatteryViewModel.class);
            batteryViewModel.batteryCapacity.observe(this, integer -> {
                logger.info("observeBatteryInfo: " + integer + "% battery capacity");
                batteryCapacity.setImageDrawable(MixUtils.getBatteryDrawable(this, integer));
            });
            GlobalEventHandler.batterystatus.observe(this, integer -> {
                logger.info("observeBatteryInfo: the batteryPropertyStatus is " + integer);
                batteryPropertyStatus.setVisibility(integer == 2 ? View.VISIBLE : View.INVISIBLE);
            });
        } else {
            batteryLayout.setVisibility(View.GONE);
            logger.error("initBatteryInfo: The device does not support the display of battery capacity.");
        }
    }

    /**
     * Prefills the form from the credentials saved by VerifyLoginInfo. Empty saved values leave
     * the fields untouched, and the clear icons are hidden afterwards.
     */
    private void initUserInfo() {
        final String ip = PrefsTool.get("loginIp", "");
        final String pws = PrefsTool.get("loginPd", "");
        final String vc = PrefsTool.get("loginVc", "");
        logger.info("initUserInfo: ip = " + ip);
        if (ip != null && !ip.isEmpty()) {
            mIP.setText(ip);
            mIP.setSelection(ip.length());
        }
        if (pws != null && !pws.isEmpty()) {
            mPwd.setText(pws);
        }
        if (vc != null && !vc.isEmpty()) {
            mVc.setText(vc);
        }
        // 关闭显示清理按钮
        mPwd.setClearIconVisible(false);
        mVc.setClearIconVisible(false);
        mIP.setClearIconVisible(false);
    }

    /**
     * Loads the current Ethernet settings into the settings fields and selects DHCP or static to
     * match. Missing properties leave the values as "", which setEthernetInfo shows as "0" in
     * every octet.
     */
    private void initEthernetInfo() {
        String ipaddress = "", gateway = "", mask = "", dns1 = "", dns2 = "";
        try {
            mLinkProperties = mInterface.getEthernetLinkProperties();
            if (mLinkProperties != null) {
                logger.info("initEthernetInfo: mLinkProperties>> " + mLinkProperties);
                ipaddress = mLinkProperties.get("ipAddress1");
                mask = mLinkProperties.get("mask");
                gateway = mLinkProperties.get("gateway");
                dns1 = mLinkProperties.get("dns1");
                dns2 = mLinkProperties.get("dns2");
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // An address in 169.254.x.x is shown as all zeros rather than the actual value;
        // setEthernetInfo then also sets the local IP to "".
        if (ipaddress != null && ipaddress.contains("169.254.")) {
            setEthernetInfo("", "", "", "", "");
        } else {
            setEthernetInfo(ipaddress, mask, gateway, dns1, dns2);
        }
        // Any answer other than "DHCP" is treated as static, and the matching radio is checked and
        // the octet fields enabled.
        String status = ethernetMain.getIpConfiguration();
        if (TextUtils.equals(status, "DHCP")) {
            logger.info("initEthernetInfo: status>> dhcp");
            ipv4Status = "DHCP";
            cb_dhcp.setChecked(true);
            initEthernetFocus(false);
        } else {
            logger.info("initEthernetInfo: status>> static");
            ipv4Status = "STATIC";
            cb_static.setChecked(true);
            initEthernetFocus(true);
        }
    }


    /**
     * Enables the five octet groups and switches their background together: true for static entry,
     * false for DHCP or Wi-Fi, where the values are display-only.
     */
    private void initEthernetFocus(boolean focus) {
        logger.info("initEthernetFocus: isFocus = " + focus);
        for (int i = 0; i < mIPv4List.size(); i++) {
            mIPv4List.get(i).setBackgroundResource(focus ? R.drawable.btn_ethernet_sel : R.drawable.ethernet_default);
            mIPv4List.get(i).setEnabled(focus);
        }
        for (int j = 0; j < mMaskList.size(); j++) {
            mMaskList.get(j).setBackgroundResource(focus ? R.drawable.btn_ethernet_sel : R.drawable.ethernet_default);
            mMaskList.get(j).setEnabled(focus);
        }
        for (int m = 0; m < mGatewayList.size(); m++) {
            mGatewayList.get(m).setBackgroundResource(focus ? R.drawable.btn_ethernet_sel : R.drawable.ethernet_default);
            mGatewayList.get(m).setEnabled(focus);
        }
        for (int l = 0; l < mDns1List.size(); l++) {
            mDns1List.get(l).setBackgroundResource(focus ? R.drawable.btn_ethernet_sel : R.drawable.ethernet_default);
            mDns1List.get(l).setEnabled(focus);
        }
        for (int k = 0; k < mDns2List.size(); k++) {
            mDns2List.get(k).setBackgroundResource(focus ? R.drawable.btn_ethernet_sel : R.drawable.ethernet_default);
            mDns2List.get(k).setEnabled(focus);
        }
    }

    /**
     * Rebuilds the settings pane for a network status. Both radio groups are cleared first, so
     * only the branch taken here decides what is checked.
     */
    private void initNetWorkLayout(String networkStatus) {
        logger.info("initNetWorkLayout: networkStatus = " + networkStatus + " ipv4Status = " + ipv4Status);
        rg_net_type.clearCheck();
        rg_net_way.clearCheck();
        if (TextUtils.equals(networkStatus, "Wi-Fi") ||
                TextUtils.equals(networkStatus, "WiFi-Direct")) {
            rb_wifi.setChecked(true);
            tv_get_way.setVisibility(View.INVISIBLE);
            rg_net_way.setVisibility(View.INVISIBLE);
            ll_ipv4.setVisibility(View.INVISIBLE);
            btn_network.setText(getString(R.string.btn_wifi_set));
            initEthernetFocus(false);
        } else if (TextUtils.equals(networkStatus, "Ethernet")) {
            rb_ethernet.setChecked(true);
            tv_get_way.setVisibility(View.VISIBLE);
            rg_net_way.setVisibility(View.VISIBLE);
            ll_ipv4.setVisibility(View.VISIBLE);
            btn_network.setText(getString(R.string.sure));
            // Without a prior initEthernetInfo, ipv4Status is "", so the fields are enabled but
            // neither DHCP nor static is checked.
            if (TextUtils.equals(ipv4Status, "DHCP")) {
                cb_dhcp.setChecked(true);
                initEthernetFocus(false);
            } else if (TextUtils.equals(ipv4Status, "STATIC")) {
                cb_static.setChecked(true);
                initEthernetFocus(true);
            } else {
                initEthernetFocus(true);
            }
        } else if (TextUtils.equals(networkStatus, "")) {
            cb_static.setChecked(false);
            cb_dhcp.setChecked(false);
            ll_ipv4.setVisibility(isWifiConnected() ? View.INVISIBLE : View.VISIBLE);
            initEthernetFocus(true);
        }
    }

    /**
     * Chooses what to show once a network mode is known. DMIC and Wi-Fi direct log in on their own
     * after one second with a loading dialog; Ethernet and plain Wi-Fi show the login form;
     * anything else resets to disconnected.
     */
    private void initLoginLayout(String networkStatus) {
        logger.info("initLoginLayout: networkStatus = " + networkStatus);
        connectCount = 0;

        if (TextUtils.equals(networkStatus, "DMIC")) {
            isInsertDmic.set(false);
            GlobalEventHandler.getInstance().isDMIC.postValue(true);
            setConnectionImg("dmic");
            // For DMIC the platform host and local IP are fixed values, and the form and
            // verification code are skipped.
            loginViewModel.setLoginIp(vTouchConfig.DEFAULT_PLATFORM_HOST);
            loginViewModel.setLocalIp("169.254.0.2");
            String ip = getNetIpByWired();
            // eth0 is reconfigured to the fixed static address only when it does not already have
            // it, which avoids resetting the link on every entry.
            if (!TextUtils.equals(ip, "169.254.0.2")) {
                ethernetMain.staticEth("169.254.0.2", "255.255.255.0", "169.254.0.1", "8.8.8.8", "");
            }
            handler.postDelayed(() -> {
                setConnectionImg("finish");
                // A dialog left over from an earlier attempt is dismissed before a new one is
                // created, so only one loading dialog is ever held.
                if (loggingDialog != null) {
                    loggingDialog.dismiss();
                    loggingDialog = null;
                }
                loggingDialog = new LoadingDialog(this, R.style.dialog_custom_transparent);
                loggingDialog.setText(getString(R.string.tips_login));
                loggingDialog.setCanceledOnTouchOutside(false);
                loggingDialog.show();
                getSysInfo();
            }, 1000);
        } else if (TextUtils.equals(networkStatus, "Ethernet")) {
            setConnectionImg("ethernet");
            handler.postDelayed(() -> {
                setConnectionImg("finish");
                tv_get_way.setVisibility(View.VISIBLE);
                rg_net_way.setVisibility(View.VISIBLE);
                tv_network_err.setVisibility(View.GONE);
                login_default.setVisibility(View.GONE);
                fl_network.setVisibility(View.GONE);
                // The form row with the error text starts INVISIBLE; setErrorText makes it visible
                // on the first error.
                ll_login.setVisibility(View.INVISIBLE);
                login_network.setVisibility(View.VISIBLE);
                initEthernetInfo();
                initUserInfo();
            }, 1000);
        } else if (TextUtils.equals(networkStatus, "Wi-Fi")) {
            tv_get_way.setVisibility(View.INVISIBLE);
            rg_net_way.setVisibility(View.INVISIBLE);
            // getNetInfoByWifi also fills the octet fields; its result decides between Wi-Fi
            // direct (automatic login) and normal Wi-Fi (manual form).
            if (getNetInfoByWifi()) {
                setConnectionImg("wifi");
                login_network.setVisibility(View.GONE);
                fl_network.setVisibility(View.GONE);
                login_default.setVisibility(View.VISIBLE);
                // The status is rewritten to "WiFi-Direct", which getSysInfo, login and the
                // failure handlers use to skip the verification code and the form errors.
                Constants.NETWORK_STATUS = "WiFi-Direct";
                loginViewModel.setLoginIp(vTouchConfig.WIFI_HOST);
                loginViewModel.setLocalIp("169.254.3.2");
                logger.info("initLoginLayout: The current status is wifi direct connection");
                handler.postDelayed(() -> {
                    setConnectionImg("finish");
                    if (loggingDialog != null) {
                        loggingDialog.dismiss();
                        loggingDialog = null;
                    }
                    loggingDialog = new LoadingDialog(this, R.style.dialog_custom_transparent);
                    loggingDialog.setText(getString(R.string.tips_login));
                    loggingDialog.setCanceledOnTouchOutside(false);
                    loggingDialog.show();
                    getSysInfo();
                }, 1000);
            } else {
                setConnectionImg("wifi");
                logger.info("initLoginLayout: The current status is normal wifi");
                handler.postDelayed(() -> {
                    setConnectionImg("finish");
                    tv_network_err.setVisibility(View.GONE);
                    login_default.setVisibility(View.GONE);
                    fl_network.setVisibility(View.GONE);
                    login_network.setVisibility(View.VISIBLE);
                    initUserInfo();
                }, 1000);
            }
        } else {
            login_network.setVisibility(View.GONE);
            fl_network.setVisibility(View.GONE);
            login_default.setVisibility(View.VISIBLE);
            setConnectionImg("connectionless");
            Constants.NETWORK_STATUS = "";
            connectCount = 0;
            isSetting.set(false);
        }
    }

    /**
     * Polls eth0 carrier once per second, for up to 8 attempts in total, before showing
     * disconnected. On carrier it hands over to detectWiredType after 500 ms without resetting
     * connectCount; initLoginLayout or doMsg resets it later.
     */
    private void loopDetectWiredConnection() {
        setConnectionImg("connecting");
        connectCount++;
        logger.info("loopDetectWiredConnection: connectCount = " + connectCount);
        if (isWiredConnected()) {
            handler.postDelayed(this::detectWiredType, 500);
        } else {
            // Example: with no cable, calls 1 to 7 each queue a retry; on the 8th the count is
            // reset, the queue is cleared and the disconnected image is shown.
            if (connectCount >= 8) {
                connectCount = 0;
                handler.removeCallbacksAndMessages(null);
                setConnectionImg("connectionless");
            } else {
                handler.postDelayed(this::loopDetectWiredConnection, 1000);
            }
        }
    }

    /**
     * Turns Wi-Fi off, clears the system connect-type property and asks the system to run a
     * network check. Message 1 then polls that property once per second in doMsg.
     */
    private void detectWiredType() {
        logger.info("detectWiredType: ");
        performCloseWifi();
        rb_ethernet.setChecked(true);
        SystemProperties.set("vhd.vtouch.net.connect.type", "");
        SystemProperties.set("vhd.vtouch.start.netcheck", "true");
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    private boolean isWiredConnected() {
        boolean status;
        // The kernel's carrier file reads "1" when the link is up. Any other output, an error or
        // missing output counts as not connected.
        ShellUtils.CommandResult res = ShellUtils.execCommand("cat /sys/class/net/eth0/carrier", false, true);
        status = res.successMsg != null && TextUtils.equals("1", res.successMsg.trim());
        logger.info("isWiredConnected: " + status);
        return status;
    }

    private boolean isWifiConnected() {
        boolean status = false;
        // Returns true whenever the Wi-Fi radio is enabled, whether or not it is associated with a
        // network.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null && wifiManager.isWifiEnabled()) {
            status = true;
        }
        Log.i(TAG, "isWifiConnected: " + status);
        return status;
    }

    private void performCloseWifi() {
        WifiManager wifi =
                (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int state = wifi.getWifiState();
        Log.i(TAG, "performCloseWifi: " + state);
        // Wi-Fi is turned off (with a toast) only when it is enabled or enabling; other states are
        // left alone.
        if (state == WifiManager.WIFI_STATE_ENABLED || state == WifiManager.WIFI_STATE_ENABLING) {
            Toast.makeText(this, getString(R.string.tv_close_wifi), Toast.LENGTH_LONG).show();
            wifi.setWifiEnabled(false);
        }
    }

    private void startHeartbeat() {
        Log.i(TAG, "startHeartbeat: ");
        startService(new Intent(this, HeartService.class));
    }

    private void stopHeartbeat() {
        Log.i(TAG, "stopHeartbeat: ");
        stopService(new Intent(this, HeartService.class));
    }

    /**
     * A new receiver object is created on every call; onPause unregisters only the one held in
     * networkChangeReceiver.
     */
    private void registerReceiver() {
        Log.i(TAG, "register NetWorkReceiver... ");
        networkChangeReceiver = new NetworkChangeReceiver();
        networkChangeReceiver.setNetChangeListener(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction("android.net.ethernet.ETHERNET_STATE_CHANGED");
        registerReceiver(networkChangeReceiver, filter);
    }

    private String getMaskByPrefixLength(int length) {
        int intMask = 0xffffffff << (32 - length);
        int[] ints = new int[4];
        for (int i = 0; i < 4; i++) {
            // The & 255 drops the sign bits that the arithmetic >> copies in, so each slot stays
            // within 0 to 255.
            ints[3 - i] = (intMask >> (i * 8)) & 255;
        }
        StringBuilder mask = new StringBuilder();
        mask.append(ints[0]);
        for (int i = 1; i < ints.length; i++) {
            mask.append(".").append(ints[i]);
        }
        Log.i(TAG, "getMaskByPrefixLength: " + mask);
        return mask.toString();
    }

    /**
     * Finds the IPv4 interface address equal to the Wi-Fi DHCP address and converts its prefix
     * length to a mask. Down interfaces are searched only if named eth0, and the string "error" is
     * returned when nothing matches.
     */
    private String getMaskByWifiAP() {
        Log.i(TAG, "getMaskByWifiAP: ");
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String wifiIp = wifiManager == null ? "" : Formatter.formatIpAddress(wifiManager.getDhcpInfo().ipAddress);
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                if (networkInterface.isUp() ||
                        TextUtils.equals(networkInterface.getDisplayName(), "eth0")) {
                    List<InterfaceAddress> interfaceAddresses = networkInterface.getInterfaceAddresses();
                    for (InterfaceAddress interfaceAddress : interfaceAddresses) {
                        InetAddress inetAddress = interfaceAddress.getAddress();
                        if (inetAddress instanceof Inet4Address && TextUtils.equals(inetAddress.getHostAddress(), wifiIp)) {
                            return getMaskByPrefixLength(interfaceAddress.getNetworkPrefixLength());
                        }
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "error";
    }

    private boolean getNetInfoByWifi() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            Log.e(TAG, "getNetInfoByWifi: WifiManager is null");
            setEthernetInfo("", "", "", "", "");
            return false;
        }
        Log.i(TAG, "getNetInfoByWifi: ");
        String ipAddress = Formatter.formatIpAddress(wifiManager.getDhcpInfo().ipAddress);
        String mask = getMaskByWifiAP();
        String gateway = Formatter.formatIpAddress(wifiManager.getDhcpInfo().gateway);
        String dns1 = Formatter.formatIpAddress(wifiManager.getDhcpInfo().dns1);
        String dns2 = Formatter.formatIpAddress(wifiManager.getDhcpInfo().dns2);
        setEthernetInfo(ipAddress, mask, gateway, dns1, dns2);
        // An address containing "169.254.3." marks a Wi-Fi direct link, and the caller then logs
        // in automatically with the fixed Wi-Fi host.
        return ipAddress != null && ipAddress.contains("169.254.3.");
    }

    /**
     * Returns eth0's first address from the link properties, but only while the active network is
     * connected and available. Otherwise, or when the properties are missing, it returns "".
     */
    private String getNetIpByWired() {
        String ip = "";
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            if (connectivityManager.getActiveNetworkInfo() != null &&
                    connectivityManager.getActiveNetworkInfo().isConnected() &&
                    connectivityManager.getActiveNetworkInfo().isAvailable()) {
                try {
                    mLinkProperties = mInterface.getEthernetLinkProperties();
                    if (mLinkProperties != null) {
                        ip = mLinkProperties.get("ipAddress1");
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }
        Log.i(TAG, "getNetIpByWired: " + ip);
        return ip;
    }


    /**
     * Maps the deviceInfo string from the system-info response to a model code, publishes the code
     * through DeviceDelegate, and sets Constants.DeviceINFO and, for some entries, TERMINAL_ALIAS.
     */
    private String getTerminalInfo(String deviceINFO) {
        String mode = "";
        // DeviceINFO is cleared first, so an unknown device ends with it empty; TERMINAL_ALIAS is
        // not cleared and keeps any earlier value.
        Constants.DeviceINFO = "";

        switch (deviceINFO) {
            case "C-vhd-T632P-CX200":
            case "C-vhd-T632P-CX200L":
                Constants.DeviceINFO = "vhd_CX200L";
                Constants.TERMINAL_ALIAS = "CX200L";
                mode = "T632P";
                break;
            case "C-vhd-T730-C7":
                Constants.DeviceINFO = "vhd_C7";
                mode = "C7";
                break;
            case "C-vhd-T730P-C7Pro":
            case "C-vhd-T730P-C7P":
            case "C-vhd-T730P-C7 Pro":
                Constants.DeviceINFO = "vhd_C7P";
                Constants.TERMINAL_ALIAS = "C7 Pro";
                mode = "T730P";
                break;
            case "C-vhd-T635-C9S(1U) Pro":
                Constants.DeviceINFO = "vhd_C9";
                mode = "C9S(1U) Pro";
                break;
            case "C-vhd-CX310-C9H":
                Constants.DeviceINFO = "vhd_CX310L";
                Constants.TERMINAL_ALIAS = "C9H";
                mode = "CX310";
                break;
            case "C-vhd-CX310L-CX310L":
                Constants.DeviceINFO = "vhd_CX310L";
                mode = "CX310L";
                break;
            case "C-vhd-CX310-CX310":
                Constants.DeviceINFO = "vhd_CX310";
                mode = "CX310";
                break;
            case "C-vhd-T631P-CX210":
                Constants.DeviceINFO = "vhd_CX210";
                Constants.TERMINAL_ALIAS = "CX210";
                mode = "T631P";
                break;
            case "C-vhd-T635-CX200":
                Constants.DeviceINFO = "vhd_CX200";
                Constants.TERMINAL_ALIAS = "CX200";
                mode = "T635";
                break;
            // Unknown strings return "", which getSysInfo treats as a failed login.
            default:
                Log.e(TAG, "unknown: " + deviceINFO);
                break;
        }
        DeviceDelegate.setDeviceModel(mode);
        Log.i(TAG, "getTerminalInfo: " + mode);
        return mode;
    }


    /**
     * Localized status images keyed "<type>_<locale>", for example "wifi_en_US". Only the three
     * locales listed have entries.
     */
    private final HashMap<String, Integer> mConnectImg = new HashMap<String, Integer>() {
        {
            put("connectionless_" + "zh_CN", R.mipmap.icon_connectionless);
            put("connectionless_" + "zh_TW", R.mipmap.icon_connectionless_tw);
            put("connectionless_" + "en_US", R.mipmap.icon_connectionless_us);

            put("connecting_" + "zh_CN", R.mipmap.icon_connecting);
            put("connecting_" + "zh_TW", R.mipmap.icon_connecting_tw);
            put("connecting_" + "en_US", R.mipmap.icon_connecting_us);

            put("dmic_" + "zh_CN", R.mipmap.icon_connected_dmic);
            put("dmic_" + "zh_TW", R.mipmap.icon_connected_dmic_tw);
            put("dmic_" + "en_US", R.mipmap.icon_connected_dmic_us);

            put("ethernet_" + "zh_CN", R.mipmap.icon_connected_ethernet);
            put("ethernet_" + "zh_TW", R.mipmap.icon_connected_ethernet_tw);
            put("ethernet_" + "en_US", R.mipmap.icon_connected_ethernet_us);

            put("wifi_" + "zh_CN", R.mipmap.icon_connected_wifi);
            put("wifi_" + "zh_TW", R.mipmap.icon_connected_wifi_tw);
            put("wifi_" + "en_US", R.mipmap.icon_connected_wifi_us);
        }
    };

    /**
     * Returns 0 when no image exists for the pair, for example before onResume has set
     * localLanguage or for the "finish" type; setConnectionImg then uses the default image for
     * that type.
     */
    private int getTranslationImg(String local, String type) {
        String connectName = type + "_" + local;
        Log.i(TAG, "getTranslationImg: imgName = " + connectName);
        if (mConnectImg.containsKey(connectName)) {
            return mConnectImg.get(connectName);
        }
        return 0;
    }


    /**
     * DHCP is applied directly. For static, all fields are joined and checked in order IP, mask,
     * gateway, DNS1; the first invalid one shows its error and nothing is applied.
     */
    private void setEthernetConfig() {
        String ip, mask, gateway, dns1, dns2;
        if (cb_dhcp.isChecked()) {
            Log.i(TAG, "setEthernetConfig: cb_dhcp");
            ethernetMain.dhcpEth();
        } else {
            ip = setEditTextAppend(mIPv4List);
            mask = setEditTextAppend(mMaskList);
            gateway = setEditTextAppend(mGatewayList);
            dns1 = setEditTextAppend(mDns1List);
            dns2 = setEditTextAppend(mDns2List);
            if (!MixUtils.isboolIp(ip)) {
                tv_network_err.setText(getString(R.string.tv_ip_err));
                tv_network_err.setVisibility(View.VISIBLE);
            } else if (!MixUtils.isboolIp(mask)) {
                tv_network_err.setText(getString(R.string.tv_mask_err));
                tv_network_err.setVisibility(View.VISIBLE);
            } else if (!MixUtils.isboolIp(gateway)) {
                tv_network_err.setText(getString(R.string.tv_gateway_err));
                tv_network_err.setVisibility(View.VISIBLE);
            } else if (!MixUtils.isboolIp(dns1)) {
                tv_network_err.setText(getString(R.string.tv_dns1_err));
                tv_network_err.setVisibility(View.VISIBLE);
            } else {
                tv_network_err.setVisibility(View.GONE);
                // DNS2 is optional: an invalid value is sent as "" instead of blocking the other
                // settings.
                if (!MixUtils.isboolIp(dns2)) {
                    ethernetMain.staticEth(ip, mask, gateway, dns1, "");
                    Log.i(TAG, "setEthernetConfig: cb_static --> Ip = " + ip + " Mask = " + mask + " Gateway = " + gateway + " dns1 = " + dns1);
                } else {
                    ethernetMain.staticEth(ip, mask, gateway, dns1, dns2);
                    Log.i(TAG, "setEthernetConfig: cb_static --> Ip = " + ip + " Mask = " + mask + " Gateway = " + gateway + " dns1 = " + dns1 + " dns2 = " + dns2);
                }
            }
        }
    }


    /**
     * Spreads each dotted address over its four octet fields and shows "0" in every field of an
     * address that is null or fails MixUtils.isboolIp. ipv4 is also pushed to the login view model
     * as the local IP, even when invalid.
     */
    private void setEthernetInfo(String ipv4, String mask, String gateway, String dns1, String dns2) {
        loginViewModel.setLocalIp(ipv4);
        Log.i(TAG, "SplitEthernetInfo: ipv4 = " + ipv4 + " mask = " + mask + " gateway = " + gateway + " dns1 = " + dns1 + " dns2 = " + dns2);
        if (ipv4 != null && MixUtils.isboolIp(ipv4)) {
            String[] ipStr = ipv4.split("\\.");
            // The split is written by index into the four-field list, so it relies on isboolIp
            // having accepted exactly four parts.
            for (int i = 0; i < ipStr.length; i++) {
                mIPv4List.get(i).setText(ipStr[i]);
            }
        } else {
            for (int i = 0; i < mIPv4List.size(); i++) {
                mIPv4List.get(i).setText("0");
            }
        }

        if (mask != null && MixUtils.isboolIp(mask)) {
            String[] maskStr = mask.split("\\.");
            for (int i = 0; i < maskStr.length; i++) {
                mMaskList.get(i).setText(maskStr[i]);
            }
        } else {
            for (int i = 0; i < mMaskList.size(); i++) {
                mMaskList.get(i).setText("0");
            }
        }

        if (gateway != null && MixUtils.isboolIp(gateway)) {
            String[] gateWayStr = gateway.split("\\.");
            for (int i = 0; i < gateWayStr.length; i++) {
                mGatewayList.get(i).setText(gateWayStr[i]);
            }
        } else {
            for (int i = 0; i < mGatewayList.size(); i++) {
                mGatewayList.get(i).setText("0");
            }
        }

        if (dns1 != null && MixUtils.isboolIp(dns1)) {
            String[] dnsStr = dns1.split("\\.");
            for (int i = 0; i < dnsStr.length; i++) {
                mDns1List.get(i).setText(dnsStr[i]);
            }
        } else {
            for (int i = 0; i < mDns1List.size(); i++) {
                mDns1List.get(i).setText("0");
            }
        }

        if (dns2 != null && MixUtils.isboolIp(dns2)) {
            String[] dns2Str = dns2.split("\\.");
            for (int i = 0; i < dns2Str.length; i++) {
                mDns2List.get(i).setText(dns2Str[i]);
            }
        } else {
            for (int i = 0; i < mDns2List.size(); i++) {
                mDns2List.get(i).setText("0");
            }
        }
    }

    private String setEditTextAppend(List<ZNEditText> list) {
        StringBuilder ip = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            ip.append(list.get(i).getText().toString());
            if (i < 3) {
                ip.append(".");
            }
        }
        return ip.toString();
    }

    /**
     * Only INVISIBLE is switched to VISIBLE here; the row is hidden again by VerifyLoginInfo and
     * by the Ethernet layout.
     */
    private void setErrorText(String message) {
        tv_login_err.setText(message);
        if (ll_login.getVisibility() == View.INVISIBLE) {
            ll_login.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 绑定本地图片
     *
     * @param type 连接状态
     */
    private void setConnectionImg(String type) {
        // The localized image is used when the map has one; otherwise each state falls back to its
        // default drawable. "finish" and any unknown type hide the image.
        Log.i(TAG, "setConnectionImg: " + type);
        int imgHandle = getTranslationImg(localLanguage, type);
        switch (type) {
            case "connectionless"://无连接状态
                if (imgHandle != 0) {
                    img_connection.setBackgroundResource(imgHandle);
                } else {
                    img_connection.setBackgroundResource(R.mipmap.icon_connectionless);
                }
                img_connection.setVisibility(View.VISIBLE);
                break;
            case "connecting"://连接中
                if (imgHandle != 0) {
                    img_connection.setBackgroundResource(imgHandle);
                } else {
                    img_connection.setBackgroundResource(R.mipmap.icon_connecting);
                }
                img_connection.setVisibility(View.VISIBLE);
                break;
            case "dmic":
                if (imgHandle != 0) {
                    img_connection.setBackgroundResource(imgHandle);
                } else {
                    img_connection.setBackgroundResource(R.mipmap.icon_connected_dmic);
                }
                img_connection.setVisibility(View.VISIBLE);
                break;
            case "ethernet":
                if (imgHandle != 0) {
                    img_connection.setBackgroundResource(imgHandle);
                } else {
                    img_connection.setBackgroundResource(R.mipmap.icon_connected_ethernet);
                }
                img_connection.setVisibility(View.VISIBLE);
                break;
            case "wifi":
                if (imgHandle != 0) {
                    img_connection.setBackgroundResource(imgHandle);
                } else {
                    img_connection.setBackgroundResource(R.mipmap.icon_connected_wifi);
                }
                img_connection.setVisibility(View.VISIBLE);
                break;
            case "finish":
            default:
                img_connection.setVisibility(View.GONE);
        }
    }


    /**
     * Checks the form step by step, stopping at the first failure: network available, IP not blank
     * and well formed, ping reachable, password not blank, code exactly 6 characters. Each failure
     * shakes the field, shows the error and resets isLogging. After all pass it hides the form and
     * calls getSysInfo.
     */
    private void VerifyLoginInfo() {
        if (!MixUtils.isAvailable(this)) {
            setErrorText(getString(R.string.network_fail));
            isLogging.set(false);
        } else {
            if (!MixUtils.isNull(mIP.getText().toString().trim())) {
                String ip = mIP.getText().toString().trim();
                Log.i(TAG, "VerifyLoginInfo: ip =  " + ip);
                // The IP is saved before its format is checked, so even a rejected value is
                // prefilled next time.
                PrefsTool.put("loginIp", ip);
                if (!MixUtils.isboolIp(mIP.getText().toString().trim())) {
                    setErrorText(getString(R.string.check_ip_address));
                    mIP.setShakeAnimation();
                    mIP.requestFocus();
                    isLogging.set(false);
                } else {
                    // The ping runs before any request, so an unreachable host fails without
                    // contacting the server.
                    if (!MixUtils.startPing(mIP.getText().toString().trim())) {
                        mIP.setShakeAnimation();
                        mIP.requestFocus();
                        setErrorText(getString(R.string.tips_check));
                        isLogging.set(false);
                    } else {
                        if (!MixUtils.isNull(mPwd.getText().toString().trim())) {
                            String pwd = mPwd.getText().toString().trim();
                            Log.i(TAG, "VerifyLoginInfo: password = ***");
                            PrefsTool.put("loginPd", pwd);
                            loginViewModel.setPassword(pwd);
                            // The code is trimmed before the length check, so surrounding spaces
                            // do not count toward the 6 characters.
                            if (mVc.getText().toString().trim().length() != 6) {
                                mVc.setShakeAnimation();
                                mVc.requestFocus();
                                setErrorText(getString(R.string.login_vc_fail2));
                                isLogging.set(false);
                            } else {
                                mStrVc = mVc.getText().toString().trim();
                                Log.i(TAG, "VerifyLoginInfo: verification code = ***");
                                PrefsTool.put("loginVc", mStrVc);
                                loginViewModel.setLoginIp(ip);
                                ll_login.setVisibility(View.INVISIBLE);
                                getSysInfo();
                            }
                        } else {
                            mPwd.setShakeAnimation();
                            mPwd.requestFocus();
                            setErrorText(getString(R.string.login_empty_password));
                            isLogging.set(false);
                        }
                    }
                }
            } else {
                mIP.setShakeAnimation();
                mIP.requestFocus();
                setErrorText(getString(R.string.login_empty_ip));
                isLogging.set(false);
            }
        }
    }

    /**
     * Asks the terminal for its system info, resolves the model and, on success, calls login with
     * the local IP from the view model. Every failure path resets isLogging, so the user can try
     * again.
     */
    private void getSysInfo() {
        request.getSysInfo(new Request.Callback<SystemInfo>() {
            @Override
            public void onSuccess(@NonNull SystemInfo sysInfo) {
                Log.i(TAG, "sysInfo: " + sysInfo.toString());
                Constants.TERMINAL_MODE = getTerminalInfo(sysInfo.deviceInfo);
                // An unrecognized device aborts the login; automatic modes show disconnected, and
                // manual mode points at the IP field.
                if (Constants.TERMINAL_MODE == null || Constants.TERMINAL_MODE.isEmpty()) {
                    Toast.makeText(LoginActivity.this, getString(R.string.login_fail), Toast.LENGTH_SHORT).show();
                    if (loggingDialog != null && loggingDialog.isShowing()) {
                        loggingDialog.dismiss();
                    }
                    isLogging.set(false);
                    handler.removeCallbacksAndMessages(null);
                    if (TextUtils.equals(Constants.NETWORK_STATUS, "DMIC") ||
                            TextUtils.equals(Constants.NETWORK_STATUS, "WiFi-Direct")) {
                        setConnectionImg("connectionless");
                    } else {
                        mIP.setShakeAnimation();
                        mIP.requestFocus();
                    }
                } else {
                    // DMIC and Wi-Fi direct never go through the form, so they log in without
                    // comparing the verification code.
                    if (TextUtils.equals(Constants.NETWORK_STATUS, "DMIC") ||
                            TextUtils.equals(Constants.NETWORK_STATUS, "WiFi-Direct")) {
                        login(loginViewModel.localIp.getValue());
                    } else {
                        // In manual mode the code typed by the user must equal the checkCode
                        // returned by the terminal.
                        if (TextUtils.equals(sysInfo.checkCode, mStrVc)) {
                            login(loginViewModel.localIp.getValue());
                        } else {
                            mVc.setShakeAnimation();
                            setErrorText(getString(R.string.login_vc_fail));
                            isLogging.set(false);
                        }
                    }
                }
            }

            @Override
            public void onFail(@NonNull RequestException e) {
                if (loggingDialog != null && loggingDialog.isShowing()) {
                    loggingDialog.dismiss();
                }
                isLogging.set(false);
                if (TextUtils.equals(Constants.NETWORK_STATUS, "DMIC") ||
                        TextUtils.equals(Constants.NETWORK_STATUS, "WiFi-Direct")) {
                    handler.removeCallbacksAndMessages(null);
                    setConnectionImg("connectionless");
                } else {
                    // HTTP 401 is reported as a wrong password; every other failure is blamed on
                    // the address.
                    if (e.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) { // 401: 密码错误
                        mPwd.setShakeAnimation();
                        mPwd.requestFocus();
                        setErrorText(getString(R.string.login_fail_401));
                    } else {
                        mIP.setShakeAnimation();
                        mIP.requestFocus();
                        setErrorText(getString(R.string.tv_request_err));
                    }
                }
            }
        });
    }

    /**
     * Logs in with the local IP. Only a connection field equal to "success" is accepted; any other
     * response goes through onFail with the response text.
     */
    private void login(String ip) {
        request.login(ip, new Request.Callback<LoginData>() {
            @Override
            public void onSuccess(@NonNull LoginData loginData) {
                Log.i(TAG, "loginData: " + loginData.toString());
                if (TextUtils.equals(loginData.connection, "success")) {
                    // Global state for the logged-in session is set before Initialization: the
                    // connect mode, the terminal IP, and the API base URL built from the
                    // configured host and port. It is copied to both API classes.
                    Constants.CONNECT_MODE = Constants.NETWORK_STATUS;
                    Constants.VTOUCH_IP = ip;
                    API.IP = "http://" + vTouchConfig.getHost() + ":" + vTouchConfig.getPort();
                    // the lobby's contact page (the gui one) asks the terminal there as well
                    cn.com.garvozo.gui.API.IP = API.IP;
                    CommonState.getInstance().refreshStateManual();
                    ToastUtils.enable();
                    Prefs.commitInt("initData_MEETING_TIME", 0);
                    Receiver.getInstance().init();
                    Initialization();
                } else {
                    onFail(new RequestException(loginData.toString()));
                }
            }

            @Override
            public void onFail(@NonNull RequestException e) {
                if (loggingDialog != null && loggingDialog.isShowing()) {
                    loggingDialog.dismiss();
                }
                isLogging.set(false);
                if (TextUtils.equals(Constants.NETWORK_STATUS, "DMIC") ||
                        TextUtils.equals(Constants.NETWORK_STATUS, "WiFi-Direct")) {
                    handler.removeCallbacksAndMessages(null);
                    setConnectionImg("connectionless");
                } else {
                    mIP.setShakeAnimation();
                    setErrorText(getString(R.string.tips_occupied));
                }
            }
        });
    }


    /**
     * Finishes logging in: it gets the call list, then does the post-login setup, opens
     * HomeActivity and finishes this activity. Every step inside onSuccess runs whether or not the
     * list is empty.
     */
    private void Initialization() {
        request.getCallList(new Request.Callback<List<CallListData>>() {
            @Override
            public void onSuccess(@Nullable List<CallListData> callListData) {
                if (loggingDialog != null && loggingDialog.isShowing()) {
                    loggingDialog.dismiss();
                }
                GlobalEventHandler.getInstance().loginStatus.postValue(true);
                startHeartbeat();
                // The event loop is initialized here, and the event handlers are added a second
                // later; isReboot is cleared at the same time, so later detections take the
                // 15-poll path in doMsg.
                AsyncEvent.getInstance().init(new AsyncEvent.DefaultEventLoopFactory());
                new Handler().postDelayed(() -> {
                    GlobalEventHandler.getInstance().addEvent();
                    CallEventHandler.getInstance().addEvent();
                    UpgradeHandler.getInstance().addEvent();
                    Constants.isReboot = false;
                }, 1000);
                MyApp.get().registerHeartReceiver();
                MyApp.initLanguage();

                // Two seconds after login a "SendDate" passthrough message with role "gui" and an
                // empty message is sent; only its result is logged.
                new Handler().postDelayed(() -> {
                    JsonObject sendDate = new JsonObject();
                    sendDate.addProperty("event", "SendDate");
                    sendDate.addProperty("service", "passthrough");
                    sendDate.addProperty("role", "gui");
                    sendDate.addProperty("message", "");
                    GlobalEventHandler.getInstance().getMisc().passThrough(sendDate, new Request.CallbackNoData() {
                        @Override
                        public void onSuccess() {
                            Log.e("LoginActivity", "SendDate  onSuccess");
                        }

                        @Override
                        public void onFail(@NonNull RequestException e) {
                            Log.e(TAG, "SendDate RequestException:" + e.toString());
                        }
                    });
                }, 2000);

                if (callListData != null && callListData.size() > 0) {
                    // Only the first entry is checked. If it is "Connected", the meeting and call
                    // state are restored and an online status is published to the GUI two seconds
                    // after HomeActivity starts.
                    if (TextUtils.equals(callListData.get(0).callingState, "Connected")) {
                        logger.info("get call list > 0,had call.");
                        MeetingStateProvider.getInstance().initMeetingState();
                        UpgradeHandler.getInstance().cancelUpgrade();
                        CallEventHandler.getInstance().isCalling.setValue(true);
                        CallEventHandler.getInstance().isShowMenu.postValue(false);
                        CallEventHandler.getInstance().isCallIn.postValue(true);
                        final JSONObject pushJson = new JSONObject();
                        Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                        LoginActivity.this.startActivity(intent);
                        new Handler().postDelayed(() -> {
                            try {
                                pushJson.put("role", "gui");
                                pushJson.put("status", "online");
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                            Publisher.getInstance().publish2GUI("status", pushJson.toString());
                        }, 2000);
                    } else {
                        Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                        LoginActivity.this.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                    LoginActivity.this.startActivity(intent);
                }

                // The current screen-off timeout is saved in Constants.OFF_TIME and then set to
                // Integer.MAX_VALUE; this needs the write-settings permission requested in
                // onResume.
                try {
                    Constants.OFF_TIME = Settings.System.getInt(LoginActivity.this.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
                    Settings.System.putInt(LoginActivity.this.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, Integer.MAX_VALUE);
                } catch (Settings.SettingNotFoundException e) {
                    throw new RuntimeException(e);
                }

                if (mcu == null) {
                    mcu = new Mcu();
                }

                mcu.get(new Request.Callback<List<JsonObject>>() {
                    @Override
                    public void onSuccess(@NonNull List<JsonObject> jsonObjects) {
                        boolean isTry = false;
                        boolean isMcu = false;
                        // mcuState is posted once per item, with the OR of the two flags seen so
                        // far, so the last post reflects both keys when both are present.
                        for (JsonObject item : jsonObjects) {
                            if (item.get("k").getAsString().equals("enable-try-out-mcu")) {
                                isTry = item.get("v").getAsBoolean();
                            }
                            if (item.get("k").getAsString().equals("enable-mcu")) {
                                isMcu = item.get("v").getAsBoolean();
                            }
                            CallEventHandler.getInstance().mcuState.postValue(isTry || isMcu);
                        }
                    }

                    @Override
                    public void onFail(@NonNull RequestException e) {
                        logger.error(e);
                    }
                });

                // finish() runs without waiting for the MCU request; its callbacks only post to
                // CallEventHandler.
                finish();
            }

            @Override
            public void onFail(@NonNull RequestException e) {
                if (loggingDialog != null && loggingDialog.isShowing()) {
                    loggingDialog.dismiss();
                }
                isLogging.set(false);
                if (TextUtils.equals(Constants.NETWORK_STATUS, "DMIC") ||
                        TextUtils.equals(Constants.NETWORK_STATUS, "WiFi-Direct")) {
                    setConnectionImg("connectionless");
                } else {
                    setErrorText(getString(R.string.tv_request_err));
                }
            }
        });
    }


    /**
     * Handles message 1, the polling of the connect-type property after detectWiredType. After a
     * reboot it keeps polling even once a mode is found and reacts to each change; otherwise it
     * stops at the first non-empty mode.
     */
    private void doMsg(Message msg) {
        logger.info("doMsg: " + msg.what);
        if (msg.what == 1) {
            if (Constants.isReboot) {
                // 重启
                if (count.get() < 20) {
                    String netMode = SystemProperty.get("vhd.vtouch.net.connect.type", "");
                    logger.info("count =  " + count.getAndIncrement() + " network = " + netMode);
                    // A ping of the default platform host decides the mode: in "Ethernet" mode,
                    // output without "Unreachable" upgrades the mode to "DMIC".
                    ShellUtils.CommandResult res = ShellUtils.execCommand("ping -c 1 " + vTouchConfig.DEFAULT_PLATFORM_HOST, false, true);
                    if (!res.successMsg.contains("Unreachable") && netMode.equals("Ethernet")) {
                        netMode = "DMIC";
                    }
                    // checkNetwork holds the last mode seen, so initLoginLayout runs only when the
                    // mode actually changes.
                    if (!netMode.equals(checkNetwork)) {
                        connectCount = 0;
                        count.set(0);
                        Constants.NETWORK_STATUS = netMode;
                        initLoginLayout(netMode);
                    }
                    handler.sendEmptyMessageDelayed(1, 1000);
                    checkNetwork = netMode;
                } else {
                    connectCount = 0;
                    count.set(0);
                    Constants.NETWORK_STATUS = "";
                    setConnectionImg("connectionless");
                }
            } else {
                // Up to 15 one-second polls for a non-empty mode, after which the screen shows
                // disconnected.
                if (count.get() < 15) {
                    String netMode = SystemProperty.get("vhd.vtouch.net.connect.type", "");
                    logger.info("count =  " + count.getAndIncrement() + " network = " + netMode);
                    if (netMode.isEmpty()) {
                        handler.sendEmptyMessageDelayed(1, 1000);
                    } else {
                        connectCount = 0;
                        count.set(0);
                        Constants.NETWORK_STATUS = netMode;
                        initLoginLayout(netMode);
                    }
                } else {
                    connectCount = 0;
                    count.set(0);
                    Constants.NETWORK_STATUS = "";
                    setConnectionImg("connectionless");
                }
            }
        }
    }

    /**
     * Starts empty, so after a reboot the first non-empty mode always counts as a change, and an
     * empty property does not.
     */
    private String checkNetwork = "";

    /**
     * The activity is held through a weak reference, so queued messages do not keep it alive. When
     * it has been collected, messages are dropped; otherwise they are passed on to doMsg.
     */
    public class MyHander extends Handler {
        private final WeakReference<LoginActivity> mActivity;

        private MyHander(LoginActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            LoginActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            activity.doMsg(msg);
        }
    }

    /**
     * Instance logger named by TAG; lines written with Log.i go to logcat instead of this logger.
     */
    private final Logger logger = Logger.getLogger(TAG);

}
