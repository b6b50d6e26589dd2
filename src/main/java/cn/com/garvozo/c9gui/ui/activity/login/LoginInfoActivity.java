/*
 * Runs the login screen of a touch panel. It first works out how the device is reached, then lets
 * the user sign in and hands over to the next screen. A wired link is found by polling the eth0
 * carrier. Its kind is then read from a system property that is cleared first and polled until
 * filled. Wi-Fi events come through a network receiver, and every delayed step runs on one
 * handler. The detected kind lives in networkStatus. For "DMIC" and direct Wi-Fi, login starts on
 * its own; "Ethernet" and plain Wi-Fi show a form. That form is checked by VerifyLoginInfo, then
 * getVersionInfo, then requestLogin. onResume starts detection and registers the receiver; onPause
 * unregisters it and drops all pending handler work.
 */
package cn.com.garvozo.c9gui.ui.activity.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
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

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.common.Constants;
import cn.com.garvozo.c9gui.common.HttpCommonRequest;
import cn.com.garvozo.c9gui.http.OnDisposeBeanListener;
import cn.com.garvozo.c9gui.http.request.Login;
import cn.com.garvozo.c9gui.receiver.NetworkChangeReceiver;
import cn.com.garvozo.c9gui.service.BatteryService;
import cn.com.garvozo.c9gui.ui.activity.MainActivity;
import cn.com.garvozo.c9gui.ui.dialog.AlertDialog;
import cn.com.garvozo.c9gui.ui.login.ethernet.EthernetMain;
import cn.com.garvozo.c9gui.utils.NatrueInterface;
import cn.com.garvozo.c9gui.utils.NetTool;
import cn.com.garvozo.c9gui.utils.PrefsTool;
import cn.com.garvozo.c9gui.utils.PropertyUtil;
import com.zalmezo.utility.ShellUtils;
import cn.com.garvozo.c9gui.utils.StrUtils;
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.c9gui.vTouchApp;
import cn.com.garvozo.c9gui.view.NewClearWriteEditTextView;
import cn.com.garvozo.c9gui.view.ZNEditText;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.SplashActivity;
import cn.com.garvozo.gui.activity.settings.AboutUpgradeActivity;
import cn.com.garvozo.gui.activity.settings.viewmodel.GuideViewModel;
import cn.com.garvozo.gui.state.CommonState;
import cn.com.garvozo.gui.utils.MixUtils;
import cn.com.garvozo.gui.utils.upgrade.VersionInfo;
import cn.com.garvozo.gui.view.LoadingDialog;

import com.zalmezo.conf.vTouchConfig;
import com.zalmezo.guisdk.http.APIRequest;
import com.zalmezo.guisdk.http.inter.OnDisposeDataListener;
import com.zalmezo.guisdk.service.ReportingEventService;
import com.zalmezo.guisdk.utils.SDKSharedPreferences;

import java.lang.ref.WeakReference;
import java.net.Inet4Address;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself both as the click listener for its buttons and as the receiver's callback, so
 * UI clicks and network events all mutate the same fields on the main thread.
 */
public class LoginInfoActivity extends AppCompatActivity implements View.OnClickListener,
        NetworkChangeReceiver.NetChangeListener {

    private static final String TAG = "LoginInfoActivity";
    private LinearLayout ll_layout_parent;
    private LinearLayout ll_about;
    private LinearLayout ll_network;
    private FrameLayout login_default;
    private FrameLayout login_network;
    private TextView tv_login_err, tv_network_err;
    private LinearLayout ll_login;
    private Button btn_confirm, btn_network, btn_login;
    private FrameLayout fl_network;
    private NewClearWriteEditTextView mPwd;
    private NewClearWriteEditTextView mVc;
    private NewClearWriteEditTextView mIP;
    private RadioGroup rg_net_type, rg_net_way;
    private RadioButton rb_ethernet, rb_wifi, cb_static, cb_dhcp;
    private LinearLayout ll_ipv4;
    private TextView tv_get_way;
    private ZNEditText et_ip_1, et_ip_2, et_ip_3, et_ip_4;
    private ZNEditText et_mask_1, et_mask_2, et_mask_3, et_mask_4;
    private ZNEditText et_gateway_1, et_gateway_2, et_gateway_3, et_gateway_4;
    private ZNEditText et_dns_1, et_dns_2, et_dns_3, et_dns_4;
    private ZNEditText et_dns_2_1, et_dns_2_2, et_dns_2_3, et_dns_2_4;
    private List<ZNEditText> mIPv4List;
    private List<ZNEditText> mMaskList;
    private List<ZNEditText> mGatewayList;
    private List<ZNEditText> mDns1List;
    private List<ZNEditText> mDns2List;
    private LoadingDialog loggingDialog;

    private EthernetMain ethernetMain;
    private NetworkChangeReceiver networkChangeReceiver;
    private NatrueInterface mInterface;
    private Map<String, String> mLinkProperties;
    /**
     * Every delayed step (detection retries, property polling, delayed layout changes) is posted
     * here, so one removeCallbacksAndMessages(null) cancels the whole pending chain at once.
     */
    private MyHander handler;
    /**
     * Counts wired-detection passes. While it is non-zero, the about and network buttons do
     * nothing. It is reset to 0 when detection resolves in initLoginLayout or doMsg, or gives up
     * after 8 passes.
     */
    private int connectCount = 0;
    private final static int MY_PERMISSIONS_REQUEST_WRITE_SETTINGS = 1;
    /**
     * Makes the first onResume run the permission prompts and start wired detection. Later resumes
     * only restore the panel and re-register the receiver.
     */
    private AtomicBoolean isFirst = new AtomicBoolean(true);
    /**
     * While true, onChangeListener ignores the -1 event. It is set after a cable appears during
     * Wi-Fi and cleared by initLoginLayout or when detection gives up.
     */
    private AtomicBoolean isInsertDmic = new AtomicBoolean(false);
    private AtomicBoolean isWithoutWifi = new AtomicBoolean(false);
    /**
     * Guards the confirm button against a second login while one is running. Every failure path in
     * VerifyLoginInfo, getVersionInfo and requestLogin sets it back to false.
     */
    private AtomicBoolean isLogging = new AtomicBoolean(false);
    private AtomicBoolean isAbouting = new AtomicBoolean(false);
    private AtomicBoolean isSetting = new AtomicBoolean(false);
    /**
     * Compared against "", "Ethernet", "Wi-Fi", "WiFi-Direct" and "DMIC". It is set from the
     * polled property, from receiver events, or switched to "WiFi-Direct" in initLoginLayout.
     */
    private String networkStatus = "";
    /**
     * Filled by initEthernetInfo with "DHCP" or "STATIC". initNetWorkLayout uses it to pick the
     * radio button and whether the address fields are editable; while it is still empty, the
     * fields are left editable.
     */
    private String ipv4Status = "";
    /**
     * Locale string such as "en_US", used as the suffix of the mConnectImg key when choosing a
     * status image.
     */
    private String localLanguage = "";
    /**
     * Filled only by VerifyLoginInfo. getVersionInfo compares the server's check code with mStrVc.
     * The DMIC and direct Wi-Fi paths never reach that comparison, so they do not need these
     * fields.
     */
    private String mStrIP, mStrPwd, mStrVc;
    /**
     * Number of property polls done by doMsg in the current detection; reset to 0 whenever the
     * poll resolves or gives up.
     */
    private AtomicInteger count = new AtomicInteger(0);
    /**
     * Address handed to the Login request and to the next screen. It is overwritten by
     * setEthernetInfo and by the DMIC and direct Wi-Fi branches of initLoginLayout.
     */
    private String localIp = "";
    private ImageView img_connection;
    private final ViewModelProvider viewModelProvider;
    private final GuideViewModel guideViewModel;

    /**
     * The view model comes from an application-scoped provider, so it does not depend on this
     * activity's lifecycle. That is why it can be built in the constructor, before onCreate.
     */
    public LoginInfoActivity() {
        this.viewModelProvider = new ViewModelProvider(MyApp.getInstance());
        this.guideViewModel = viewModelProvider.get(GuideViewModel.class);
    }

    private JSONObject mSourcesJson;

    /**
     * Holds the activity only weakly. Once the activity has been collected, queued messages are
     * dropped instead of being routed to doMsg.
     */
    public class MyHander extends Handler {
        private final WeakReference<LoginInfoActivity> mActivity;

        private MyHander(LoginInfoActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (mActivity.get() == null) {
                return;
            }
            doMsg(msg);
        }
    }

    /**
     * Only message 1 is handled: it polls the connection-type property once per second. Each pass
     * below five increments count. Starting from 0, polls run at counts 0 through 4. If all five
     * read empty, the sixth message (count 5) gives up: it resets the detection state and shows
     * the "connectionless" image. That is about six seconds after detectWiredType posts the first
     * message.
     */
    private void doMsg(Message msg) {
        Log.i(TAG, "doMsg: " + msg.what);
        switch (msg.what) {
            case 1:
                if (count.get() < 5) {
                    // detectWiredType clears this property before posting the first message, so a
                    // non-empty value here was written after detection started.
                    String network = PropertyUtil.getProperty("vhd.vtouch.net.connect.type", "");
                    Log.i(TAG, "count =  " + count.getAndIncrement() + " network = " + network);
                    if (network.isEmpty()) {
                        handler.sendEmptyMessageDelayed(1, 1000);
                    } else {
                        connectCount = 0;
                        count.set(0);
                        networkStatus = network;
                        // A non-empty value ends polling, and initLoginLayout decides which screen
                        // follows from the exact string.
                        initLoginLayout(network);
                    }
                } else {
                    connectCount = 0;
                    count.set(0);
                    networkStatus = "";
                    isInsertDmic.set(false);
                    setConnectionImg("connectionless");
                }
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, or the platform rejects it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login_info);
        Log.i(TAG, "onCreate: ");
        // The previously stored version is read before initPackageInfo overwrites it, so the
        // comparison sees the old value.
        String savedVersionCode = PrefsTool.getString("versionCode");
        initPackageInfo(savedVersionCode);
        startBattery();
        // The heartbeat and reporting services are stopped while this screen is shown. Only a
        // successful requestLogin starts them again.
        stopHeartbeat();
        stopAsyncService();
        // The handler must exist before any step posts to it; onResume and the receiver both rely
        // on it.
        handler = new MyHander(this);
        ethernetMain = new EthernetMain(this);
        mInterface = new NatrueInterface(this);
        guideViewModel.setSystemSleepTime(this, true);
        // Read before initView, because initView hides the Wi-Fi radio button when this is true.
        isWithoutWifi.set(SystemProperties.getBoolean("ro.vhd.wifi.module.disable", false));
        SystemProperties.set("persist.vhd.key.skip_system", "false");
        ll_layout_parent = findViewById(R.id.ll_layout_parent);
        ll_layout_parent.setOnClickListener(v -> {
            // close the soft keyboard
            Util.closeSoftKeyboard(LoginInfoActivity.this, ll_layout_parent);
        });
        initView();
        initBatteryInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        localLanguage = Locale.getDefault().toString();
        Log.i(TAG, "onResume: localLanguage = " + localLanguage);
        // Permission prompts and the initial wired detection run on the first resume only. Later
        // resumes come back from the about or settings screens.
        if (isFirst.get()) {
            isFirst.set(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    // Without the overlay permission, only a dialog is shown; the user must grant
                    // it in settings.
                    AlertDialog.getInstance().AlertTipNet(
                            LoginInfoActivity.this, vTouchApp.getTranslation("It is detected that the " +
                                    "vTouch permission is not enabled, otherwise it will not work properly!"),
                            "Go to", false);
                }
                // Opens the system page for the write-settings permission for this package; the
                // request code is not handled anywhere in this class.
                if (!Settings.System.canWrite(this)) {
                    Intent permission_setting = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                            Uri.parse("package:" + getPackageName()));
                    permission_setting.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivityForResult(permission_setting, MY_PERMISSIONS_REQUEST_WRITE_SETTINGS);
                }
            }
            // The receiver is registered before detection starts so that cable and Wi-Fi events
            // during detection are not missed.
            registerReceiver();
            loopDetectWiredConnection();
        } else {
            // Coming back from the about screen clears the guard, so the about button works again.
            isAbouting.set(false);
            // For Ethernet or plain Wi-Fi the login form is shown again and the settings panel
            // closed, because onClick may have left the settings panel open before leaving.
            if (TextUtils.equals(networkStatus, "Ethernet") || TextUtils.equals(networkStatus, "Wi-Fi")) {
                login_network.setVisibility(View.VISIBLE);
                tv_network_err.setVisibility(View.GONE);
                login_default.setVisibility(View.GONE);
                fl_network.setVisibility(View.GONE);
            }
            // onPause set the receiver to null, so a new one is registered on every resume. Wired
            // detection is not restarted here; after a resume it continues only through receiver
            // events.
            registerReceiver();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (networkChangeReceiver != null) {
            // Unregistering here pairs with registerReceiver in onResume; clearing the field lets
            // the next resume build a fresh receiver.
            unregisterReceiver(networkChangeReceiver);
            networkChangeReceiver = null;
        }
        if (handler != null) {
            // Drops every pending detection, poll and delayed layout step, so nothing runs against
            // a paused screen.
            handler.removeCallbacksAndMessages(null);
        }
        Log.e(TAG, "onPause：");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: ");
        // The image map is cleared and nulled, so getTranslationImg must not run after this point.
        if (mConnectImg != null) {
            mConnectImg.clear();
            mConnectImg = null;
        }
        // Several failure callbacks check handler for null, because network replies can arrive
        // after destruction.
        handler = null;
        ethernetMain = null;
        mInterface = null;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                //Login Information Confirmation Button
                Log.i(TAG, "btn_confirm: Logging = " + isLogging.get());
                // The flag is set before validation starts, so repeated taps cannot start a second
                // login.
                if (!isLogging.get()) {
                    isLogging.set(true);
                    VerifyLoginInfo();
                }
                break;
            case R.id.ll_about:
                //About And Upgrade Button
                Log.i(TAG, "ll_about: Abouting = " + isAbouting.get() + " connectCount = " + connectCount + " networkStatus = " + networkStatus);
                // The about screen opens only while no wired detection is running; the current
                // connection kind is passed along.
                if (!isAbouting.get() && connectCount == 0) {
                    isAbouting.set(true);
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.setClass(this, AboutUpgradeActivity.class);
                    intent.putExtra("extra", "LoginInfoActivity");
                    intent.putExtra("connection", networkStatus);
                    startActivity(intent);
                }
                break;
            case R.id.ll_network:
                //Network Settings Button
                Log.i(TAG, "ll_network: connectCount = " + connectCount + " networkStatus = " + networkStatus);
                // While detection is running, the settings panel cannot be toggled, so the panel
                // state cannot fight the detection's own layout changes.
                if (connectCount != 0) {
                    return;
                }
                // The button toggles between the settings panel and whichever login panel fits
                // networkStatus. Ethernet and Wi-Fi show the form; anything else shows the default
                // panel.
                if (fl_network.getVisibility() != View.VISIBLE) {
                    Log.i(TAG, "ll_network: fl_network = VISIBLE");
                    login_default.setVisibility(View.GONE);
                    login_network.setVisibility(View.GONE);
                    fl_network.setVisibility(View.VISIBLE);
                    initNetWorkLayout(networkStatus);
                } else {
                    Log.i(TAG, "ll_network: fl_network = GONE");
                    fl_network.setVisibility(View.GONE);
                    tv_network_err.setVisibility(View.GONE);
                    if (TextUtils.equals(networkStatus, "Ethernet") || TextUtils.equals(networkStatus, "Wi-Fi")) {
                        login_default.setVisibility(View.GONE);
                        login_network.setVisibility(View.VISIBLE);
                    } else {
                        login_network.setVisibility(View.GONE);
                        login_default.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.rb_ethernet:
                Log.i(TAG, "rb_ethernet: ");
                // isWifiConnected only checks that Wi-Fi is enabled. While it is, choosing
                // Ethernet is refused and the Wi-Fi button is re-checked.
                if (isWifiConnected()) {
                    Toast.makeText(this, getString(R.string.tv_open_ethernet), Toast.LENGTH_LONG).show();
                    rb_wifi.setChecked(true);
                } else {
                    initNetWorkLayout("Ethernet");
                }
                break;
            case R.id.rb_wifi:
                Log.i(TAG, "rb_wifi: ");
                // Choosing Wi-Fi is refused while the eth0 carrier reads 1; the Ethernet button is
                // re-checked.
                if (isWiredConnected()) {
                    Toast.makeText(this, getString(R.string.tv_open_wifi), Toast.LENGTH_LONG).show();
                    rb_ethernet.setChecked(true);
                } else {
                    initNetWorkLayout("Wi-Fi");
                }
                break;
            case R.id.rb_static:
                Log.i(TAG, "rb_static: ");
                // Static mode makes all twenty octet fields editable; DHCP below makes them
                // read-only.
                initEthernetFocus(true);
                break;
            case R.id.rb_dhcp:
                Log.i(TAG, "rb_dhcp: ");
                initEthernetFocus(false);
                break;
            case R.id.btn_net_set:
                //Network confirms settings button
                Log.i(TAG, "btn_net_set: netSetting = " + isSetting.get());
                // isSetting guards against double taps. Each branch clears it right after acting,
                // so the guard only covers the synchronous part of the click.
                if (!isSetting.get()) {
                    isSetting.set(true);
                    if (rb_wifi.isChecked()) {
                        // Opens the system Wi-Fi settings. The extras ask for a button bar with
                        // localised next and back labels.
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.setAction("android.settings.WIFI_SETTINGS");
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
                        Log.i(TAG, "btn_net_set: invalid");
                        Toast.makeText(this, getString(R.string.net_ethernet_error), Toast.LENGTH_LONG).show();
                        isSetting.set(false);
                    }
                }
                break;
        }
    }

    @Override
    public void onChangeListener(int type) {
        // The log calls -1 an abnormal network. The event resets the whole screen to the
        // disconnected state unless isInsertDmic says this drop was expected.
        if (type == -1) {
            if (isInsertDmic.get()) {
                //Ignore this state.
                Log.e(TAG, "onChangeListener: Ignore this state...");
            } else {
                Log.e(TAG, "onChangeListener: type --> Abnormal Network");
                // All pending detection and delayed layout steps are dropped, so a stale runnable
                // cannot re-show a login form after the link is gone.
                handler.removeCallbacksAndMessages(null);
                isSetting.set(false);
                networkStatus = "";
                connectCount = 0;
                login_network.setVisibility(View.GONE);
                fl_network.setVisibility(View.GONE);
                login_default.setVisibility(View.VISIBLE);
                setConnectionImg("connectionless");
            }
        } else if (type == 1) {
            //1: Wi-Fi
            Log.i(TAG, "onChangeListener: type --> Wi-Fi");
            // On devices with the Wi-Fi module disabled, Wi-Fi events are ignored completely.
            if (isWithoutWifi.get()) return;
            handler.removeCallbacksAndMessages(null);
            networkStatus = "Wi-Fi";
            rb_wifi.setChecked(true);
            login_default.setVisibility(View.VISIBLE);
            setConnectionImg("connecting");
            // The runnable reads networkStatus when it runs, one second later. If another event
            // changes the field in between, the later value picks the initLoginLayout branch.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initLoginLayout(networkStatus);
                }
            }, 1000);
        } else if (type == 9) {
            Log.i(TAG, "onChangeListener: type --> Wired");
            handler.removeCallbacksAndMessages(null);
            login_default.setVisibility(View.VISIBLE);
            login_network.setVisibility(View.GONE);
            fl_network.setVisibility(View.GONE);
            tv_network_err.setVisibility(View.GONE);
            loopDetectWiredConnection();
        }
    }

    @Override
    public void onEthernetChangeListener(int status) {
        Log.i(TAG, "onEthernetChangeListener: status --> " + status);
        if (TextUtils.equals(networkStatus, "Wi-Fi") || TextUtils.equals(networkStatus, "WiFi-Direct")) {
            //Detect wired connection again.
            if (status == 1) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loopDetectWiredConnection();
                        // This flag makes onChangeListener ignore the next -1 (abnormal) event,
                        // which is expected when Wi-Fi goes down for the cable. It is cleared when
                        // initLoginLayout sets up the detected network or the detection gives up.
                        isInsertDmic.set(true);
                    }
                }, 500);
            } else if (status == 2) {
                // Pending work is dropped before Wi-Fi is closed, so an earlier delayed step
                // cannot run against the old Wi-Fi state.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //Wi-Fi currently existing in the current network, you need to turn off Wi-Fi.
                        performCloseWifi();
                    }
                }, 500);
            }
        } else if (status == 1) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loopDetectWiredConnection();
                }
            }, 1000);
        }
    }

    /**
     * Binds every view and groups the four octet fields of each address into a list. The order is
     * first octet to last, and setEthernetInfo and setEditTextAppend depend on it.
     */
    private void initView() {
        Log.i(TAG, "initView: ");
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
        et_ip_1 = findViewById(R.id.et_ip_1);
        et_ip_2 = findViewById(R.id.et_ip_2);
        et_ip_3 = findViewById(R.id.et_ip_3);
        et_ip_4 = findViewById(R.id.et_ip_4);
        et_mask_1 = findViewById(R.id.et_mask_1);
        et_mask_2 = findViewById(R.id.et_mask_2);
        et_mask_3 = findViewById(R.id.et_mask_3);
        et_mask_4 = findViewById(R.id.et_mask_4);
        et_gateway_1 = findViewById(R.id.et_gateway_1);
        et_gateway_2 = findViewById(R.id.et_gateway_2);
        et_gateway_3 = findViewById(R.id.et_gateway_3);
        et_gateway_4 = findViewById(R.id.et_gateway_4);
        et_dns_1 = findViewById(R.id.et_dns_1);
        et_dns_2 = findViewById(R.id.et_dns_2);
        et_dns_3 = findViewById(R.id.et_dns_3);
        et_dns_4 = findViewById(R.id.et_dns_4);
        et_dns_2_1 = findViewById(R.id.et_dns_2_1);
        et_dns_2_2 = findViewById(R.id.et_dns_2_2);
        et_dns_2_3 = findViewById(R.id.et_dns_2_3);
        et_dns_2_4 = findViewById(R.id.et_dns_2_4);
        btn_network = findViewById(R.id.btn_net_set);
        tv_network_err = findViewById(R.id.tv_err);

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
        mDns2List.add(et_dns_2_1);
        mDns2List.add(et_dns_2_2);
        mDns2List.add(et_dns_2_3);
        mDns2List.add(et_dns_2_4);

        btn_confirm.setOnClickListener(this);
        ll_about.setOnClickListener(this);
        ll_network.setOnClickListener(this);
        rb_ethernet.setOnClickListener(this);
        rb_wifi.setOnClickListener(this);
        cb_static.setOnClickListener(this);
        cb_dhcp.setOnClickListener(this);
        btn_network.setOnClickListener(this);

        // The screen starts on the default panel; detection or receiver events decide when the
        // form or settings panel appear.
        login_default.setVisibility(View.VISIBLE);
        login_network.setVisibility(View.GONE);
        fl_network.setVisibility(View.GONE);
        if (isWithoutWifi.get()) {
            rb_wifi.setEnabled(false);
            rb_wifi.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Stores the running versionName and compares it with the value saved before. On a mismatch, a
     * reboot intent without confirmation is sent. The new value is saved before comparing, so the
     * next launch matches and does not reboot again. If the package lookup throws,
     * versionNumber_cur keeps whatever it held before.
     */
    private void initPackageInfo(String savedVersionCode) {
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            PrefsTool.put("versionCode", pi.versionName);
            VersionInfo.versionNumber_cur = pi.versionName;
        } catch (Exception e) {
            Log.e(TAG, "initUpdateInfo: " + e.getMessage());
        }

        if (!TextUtils.equals(savedVersionCode, VersionInfo.versionNumber_cur)) {
            Log.i(TAG, "initUpdateInfo: The application has been upgraded.");
            Intent reboot = new Intent();
            reboot.setAction("android.intent.action.REBOOT");
            reboot.putExtra("android.intent.extra.KEY_CONFIRM", false);
            startActivity(reboot);
        }
    }

    /**
     * The battery area is shown only when the product model equals one fixed value. Its observers
     * are bound to this activity's lifecycle, so they stop with the activity. The charging icon is
     * visible only for BATTERY_STATUS_CHARGING; every other status hides it.
     */
    private void initBatteryInfo() {
        LinearLayout ll_battery = findViewById(R.id.ll_battery);
        final ImageView btIcon = findViewById(R.id.icon_battery);
        final ImageView btStatusIcon = findViewById(R.id.icon_battery_status);
        String deviceMode = SystemProperties.get("ro.product.model");
        Log.i(TAG, "initBatteryInfo: deviceMode = " + deviceMode);
        if (TextUtils.equals(deviceMode, "CP100")) {
            ll_battery.setVisibility(View.VISIBLE);
            CommonState.getInstance().batteryCapacity.observe(this, remainingBatteryCapacity -> {
                Log.i(TAG, "observeBatteryInfo: " + remainingBatteryCapacity + "% battery capacity");
                btIcon.setImageDrawable(Util.getBatteryDrawable(LoginInfoActivity.this, remainingBatteryCapacity));
            });
            CommonState.getInstance().batterystatus.observe(this, batteryStatus -> {
                Log.i(TAG, "observeBatteryInfo: the batteryPropertyStatus is " + batteryStatus);
                if (batteryStatus == BatteryManager.BATTERY_STATUS_CHARGING) {
                    btStatusIcon.setVisibility(View.VISIBLE);
                } else {
                    btStatusIcon.setVisibility(View.INVISIBLE);
                }
            });
        } else {
            ll_battery.setVisibility(View.GONE);
            Log.e(TAG, "initBatteryInfo: The device does not support the display of battery capacity.");
        }
    }

    /**
     * The locals shadow the fields of the same names, so this only fills the form and leaves
     * mStrIP, mStrPwd and mStrVc untouched. Empty or missing saved values leave the fields as they
     * were. The cursor is put at the end of the address.
     */
    private void initUserInfo() {
        String mStrIP = PrefsTool.get("Ip", "");
        String mStrPwd = PrefsTool.get("password", "");
        String mStrVc = PrefsTool.get("verification code", "");
        Log.i(TAG, "initUserInfo: ip = " + mStrIP);
        if (mStrIP != null && !mStrIP.isEmpty()) {
            mIP.setText(mStrIP);
            mIP.setSelection(mStrIP.length());
        }

        if (mStrPwd != null && !mStrPwd.isEmpty()) {
            mPwd.setText(mStrPwd);
        }

        if (mStrVc != null && !mStrVc.isEmpty()) {
            mVc.setText(mStrVc);
        }
        mPwd.setClearIconVisible(false);
        mVc.setClearIconVisible(false);
        mIP.setClearIconVisible(false);
    }

    private void initEthernetInfo() {
        String ip = "", mask = "", gateway = "", dns1 = "", dns2 = "";
        try {
            mLinkProperties = mInterface.getEthernetLinkProperties();
            if (mLinkProperties != null) {
                Log.i(TAG, "initEthernetInfo: mLinkProperties>> " + mLinkProperties.toString());
                ip = mLinkProperties.get("ipAddress1");
                mask = mLinkProperties.get("mask");
                gateway = mLinkProperties.get("gateway");
                dns1 = mLinkProperties.get("dns1");
                dns2 = mLinkProperties.get("dns2");
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        if (ip != null && ip.contains("169.254.")) {
            setEthernetInfo("", "", "", "", "");
        } else {
            setEthernetInfo(ip, mask, gateway, dns1, dns2);
        }
        // Anything other than "DHCP" is treated as static, including an unknown configuration.
        if (TextUtils.equals(ethernetMain.getIpConfiguration(), "DHCP")) {
            Log.i(TAG, "initEthernetInfo: status>> dhcp");
            ipv4Status = "DHCP";
            cb_dhcp.setChecked(true);
            initEthernetFocus(false);
        } else {
            Log.i(TAG, "initEthernetInfo: status>> static");
            ipv4Status = "STATIC";
            cb_static.setChecked(true);
            initEthernetFocus(true);
        }
    }

    /**
     * Applies one state to all five address rows: true makes the fields editable with the selected
     * background, false makes them disabled with the default one. Used for static versus DHCP, and
     * to lock the fields in Wi-Fi mode.
     */
    private void initEthernetFocus(boolean isFocus) {
        Log.i(TAG, "initEthernetFocus: isFocus = " + isFocus);
        for (int i = 0; i < mIPv4List.size(); i++) {
            mIPv4List.get(i).setBackgroundResource(isFocus ? R.drawable.btn_ethernet_sel : R.mipmap.ethernet_default);
            mIPv4List.get(i).setEnabled(isFocus);
        }

        for (int i = 0; i < mMaskList.size(); i++) {
            mMaskList.get(i).setBackgroundResource(isFocus ? R.drawable.btn_ethernet_sel : R.mipmap.ethernet_default);
            mMaskList.get(i).setEnabled(isFocus);
        }
        for (int i = 0; i < mGatewayList.size(); i++) {
            mGatewayList.get(i).setBackgroundResource(isFocus ? R.drawable.btn_ethernet_sel : R.mipmap.ethernet_default);
            mGatewayList.get(i).setEnabled(isFocus);
        }
        for (int i = 0; i < mDns1List.size(); i++) {
            mDns1List.get(i).setBackgroundResource(isFocus ? R.drawable.btn_ethernet_sel : R.mipmap.ethernet_default);
            mDns1List.get(i).setEnabled(isFocus);
        }
        for (int i = 0; i < mDns2List.size(); i++) {
            mDns2List.get(i).setBackgroundResource(isFocus ? R.drawable.btn_ethernet_sel : R.mipmap.ethernet_default);
            mDns2List.get(i).setEnabled(isFocus);
        }
    }

    /**
     * Both radio groups are cleared first, so only the buttons checked below stay selected. Wi-Fi
     * hides the address controls. Ethernet shows them and restores the mode from ipv4Status. An
     * empty status unchecks both modes and leaves the fields editable. Any other value changes
     * nothing after the clearing.
     */
    private void initNetWorkLayout(String network) {
        Log.i(TAG, "initNetWorkLayout: networkStatus = " + network + " ipv4Status = " + ipv4Status);
        rg_net_type.clearCheck();
        rg_net_way.clearCheck();
        if (TextUtils.equals(network, "Wi-Fi") || TextUtils.equals(network, "WiFi-Direct")) {
            rb_wifi.setChecked(true);
            tv_get_way.setVisibility(View.INVISIBLE);
            rg_net_way.setVisibility(View.INVISIBLE);
            ll_ipv4.setVisibility(View.INVISIBLE);
            btn_network.setText(getString(R.string.btn_wifi_set));
            initEthernetFocus(false);
        } else if (TextUtils.equals(network, "Ethernet")) {
            rb_ethernet.setChecked(true);
            tv_get_way.setVisibility(View.VISIBLE);
            rg_net_way.setVisibility(View.VISIBLE);
            ll_ipv4.setVisibility(View.VISIBLE);
            btn_network.setText(getString(R.string.btn_net));
            if (TextUtils.equals(ipv4Status, "DHCP")) {
                cb_dhcp.setChecked(true);
                initEthernetFocus(false);
            } else if (TextUtils.equals(ipv4Status, "STATIC")) {
                cb_static.setChecked(true);
                initEthernetFocus(true);
            } else {
                initEthernetFocus(true);
            }
        } else if (TextUtils.equals(network, "")) {
            cb_static.setChecked(false);
            cb_dhcp.setChecked(false);
            // With no known connection, the address rows are hidden while Wi-Fi is enabled and
            // shown otherwise.
            ll_ipv4.setVisibility(isWifiConnected() ? View.INVISIBLE : View.VISIBLE);
            initEthernetFocus(true);
        }
    }

    /**
     * Turns a detected connection kind into a screen. It first ends detection (connectCount 0,
     * flag off). "DMIC" and direct Wi-Fi point the API at a built-in host and start login after
     * one second without asking for credentials. "Ethernet" and plain Wi-Fi show the form after
     * one second. Any other value resets to the disconnected state.
     */
    private void initLoginLayout(String network) {
        Log.i(TAG, "initLoginLayout: networkStatus = " + network);
        connectCount = 0;
        isInsertDmic.set(false);
        if (TextUtils.equals(network, "DMIC")) {
            isInsertDmic.set(false);
            setConnectionImg("dmic");
            // The host must be set in both the request client and the config, because later
            // requests and the next screen read it from these two places.
            APIRequest.getInstance().setIp(vTouchConfig.DEFAULT_PLATFORM_HOST);
            vTouchConfig.setHost(vTouchConfig.DEFAULT_PLATFORM_HOST);
            localIp = "169.254.0.2";
            String lastNetIp = getNetIpByWired();
            // The fixed static setup is applied only when the wired address differs from it, so an
            // address that is already right is not reset.
            if (!TextUtils.equals(lastNetIp, "169.254.0.2")) {
                ethernetMain.staticEth("169.254.0.2", "255.255.255.0",
                        "169.254.0.1", "8.8.8.8", "");
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setConnectionImg("finish");
                    // The old dialog reference is dropped before a new one is built, so the
                    // failure callbacks always dismiss the newest dialog.
                    if (loggingDialog != null) {
                        loggingDialog = null;
                    }
                    loggingDialog = new LoadingDialog(LoginInfoActivity.this, R.style.dialog_custom_transparent);
                    loggingDialog.setText(getString(R.string.tips_login));
                    loggingDialog.setCanceledOnTouchOutside(false);
                    loggingDialog.show();
                    getVersionInfo();
                }
            }, 1000);
        } else if (TextUtils.equals(network, "Ethernet")) {
            setConnectionImg("ethernet");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setConnectionImg("finish");
                    tv_get_way.setVisibility(View.VISIBLE);
                    rg_net_way.setVisibility(View.VISIBLE);
                    tv_network_err.setVisibility(View.GONE);
                    login_default.setVisibility(View.GONE);
                    fl_network.setVisibility(View.GONE);
                    // The error area stays hidden until setErrorText has something to show.
                    ll_login.setVisibility(View.INVISIBLE);
                    login_network.setVisibility(View.VISIBLE);
                    initEthernetInfo();
                    initUserInfo();
                }
            }, 1000);
        } else if (TextUtils.equals(network, "Wi-Fi")) {
            tv_get_way.setVisibility(View.INVISIBLE);
            rg_net_way.setVisibility(View.INVISIBLE);
            // getNetInfoByWifi also fills the address fields and localIp. It returns true only for
            // a 169.254.3. address, which is treated as a direct link.
            if (getNetInfoByWifi()) {
                setConnectionImg("wifi");
                login_network.setVisibility(View.GONE);
                fl_network.setVisibility(View.GONE);
                login_default.setVisibility(View.VISIBLE);
                // From here on, networkStatus reads "WiFi-Direct". getVersionInfo and requestLogin
                // then take their no-credential paths, and onEthernetChangeListener treats it like
                // Wi-Fi.
                networkStatus = "WiFi-Direct";
                APIRequest.getInstance().setIp(vTouchConfig.WIFI_HOST);
                vTouchConfig.setHost(vTouchConfig.WIFI_HOST);
                localIp = "169.254.3.2";
                Log.i(TAG, "initLoginLayout: The current status is wifi direct connection");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setConnectionImg("finish");
                        if (loggingDialog != null) {
                            loggingDialog = null;
                        }
                        loggingDialog = new LoadingDialog(LoginInfoActivity.this, R.style.dialog_custom_transparent);
                        loggingDialog.setText(getString(R.string.tips_login));
                        loggingDialog.setCanceledOnTouchOutside(false);
                        loggingDialog.show();
                        getVersionInfo();
                    }
                }, 1000);
            } else {
                setConnectionImg("wifi");
                Log.i(TAG, "initLoginLayout: The current status is normal wifi");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setConnectionImg("finish");
                        tv_network_err.setVisibility(View.GONE);
                        login_default.setVisibility(View.GONE);
                        fl_network.setVisibility(View.GONE);
                        login_network.setVisibility(View.VISIBLE);
                        initUserInfo();
                    }
                }, 1000);
            }
        } else {
            login_network.setVisibility(View.GONE);
            fl_network.setVisibility(View.GONE);
            login_default.setVisibility(View.VISIBLE);
            setConnectionImg("connectionless");
            networkStatus = "";
            connectCount = 0;
            isSetting.set(false);
        }
    }

    /**
     * Each pass increments connectCount. If the carrier is up, the type check follows after 500
     * ms. Otherwise the pass repeats every second until the count reaches 8. Starting from 0,
     * passes 1 to 7 reschedule, and pass 8 gives up about seven seconds after the first.
     * connectCount is left non-zero when the type check starts; doMsg or initLoginLayout reset it
     * later.
     */
    private void loopDetectWiredConnection() {
        setConnectionImg("connecting");
        connectCount++;
        Log.i(TAG, "loopDetectWiredConnection: connectCount = " + connectCount);
        if (isWiredConnected()) {
            //Detect wired connection again.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    detectWiredType();
                }
            }, 500);
        } else {
            if (connectCount >= 8) {
                connectCount = 0;
                isInsertDmic.set(false);
                // Giving up also cancels everything else pending, so only a new receiver event can
                // restart detection.
                handler.removeCallbacksAndMessages(null);
                setConnectionImg("connectionless");
            } else {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loopDetectWiredConnection();
                    }
                }, 1000);
            }
        }
    }

    /**
     * Turns Wi-Fi off, selects Ethernet, then clears the connection-type property before setting
     * the start-check property. Clearing first means doMsg cannot read a value left over from an
     * earlier check. Polling starts one second later.
     */
    private void detectWiredType() {
        Log.i(TAG, "detectWiredType: ");
        performCloseWifi();
        rb_ethernet.setChecked(true);
        PropertyUtil.setProperty("vhd.vtouch.net.connect.type", "");
        PropertyUtil.setProperty("vhd.vtouch.start.netcheck", "true");
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * Reads the eth0 carrier file through a shell command. Only output that trims to exactly "1"
     * counts as connected; no output or any other text means not connected.
     */
    private boolean isWiredConnected() {
        boolean isConnected = false;
        ShellUtils.CommandResult result = ShellUtils.execCommand("cat /sys/class/net/eth0/carrier", false, true);
        if (result.successMsg != null && TextUtils.equals("1", result.successMsg.trim())) {
            isConnected = true;
        }
        Log.i(TAG, "isWiredConnected: " + isConnected);
        return isConnected;
    }

    /**
     * Checks only whether Wi-Fi is enabled, not whether it is joined to a network. Both the
     * Ethernet button refusal and the settings layout rely on this meaning.
     */
    private boolean isWifiConnected() {
        boolean isConnected = false;
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wm != null && wm.isWifiEnabled()) {
            isConnected = true;
        }
        Log.i(TAG, "isWifiConnected: " + isConnected);
        return isConnected;
    }

    /**
     * Turns Wi-Fi off only when it is enabled or turning on, and shows a toast first. Disabled or
     * disabling states are left alone, so repeated calls are harmless.
     */
    private void performCloseWifi() {
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int wifiState = wm.getWifiState();
        Log.i(TAG, "performCloseWifi: " + wifiState);
        if (wifiState == WifiManager.WIFI_STATE_ENABLED || wifiState == WifiManager.WIFI_STATE_ENABLING) {
            Toast.makeText(this, getString(R.string.tv_close_wifi), Toast.LENGTH_LONG).show();
            wm.setWifiEnabled(false);
        }
    }

    private void startBattery() {
        Log.i(TAG, "startBattery: ");
        Intent batteryIntent = new Intent(this, BatteryService.class);
        startService(batteryIntent);
    }

    /**
     * The heartbeat service is addressed by action plus this package. Android requires an explicit
     * package or component for service intents from API 21 on.
     */
    private void startHeartbeat() {
        Log.i(TAG, "startHeartbeat: ");
        Intent heartIntent = new Intent("com.zalmezo.vtouch.heart");
        heartIntent.setPackage("cn.com.garvozo.c9gui");
        startService(heartIntent);
    }

    private void startAsyncService() {
        Log.i(TAG, "startAsyncService: ");
        Intent vTouchServiceIntent = new Intent(this, ReportingEventService.class);
        startService(vTouchServiceIntent);
    }

    private void stopHeartbeat() {
        Log.i(TAG, "stopHeartbeat: ");
        Intent heartIntent = new Intent("com.zalmezo.vtouch.heart");
        heartIntent.setPackage("cn.com.garvozo.c9gui");
        stopService(heartIntent);
    }

    private void stopAsyncService() {
        Log.i(TAG, "stopAsyncService: ");
        Intent vTouchServiceIntent = new Intent(this, ReportingEventService.class);
        stopService(vTouchServiceIntent);
    }

    /**
     * A new receiver is built on every call and stored in the field; onPause unregisters exactly
     * this one. It listens for connectivity changes and for the Ethernet state action.
     */
    private void registerReceiver() {
        Log.i(TAG, "register NetWorkReceiver... ");
        networkChangeReceiver = new NetworkChangeReceiver();
        networkChangeReceiver.setNetChangeListener(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction("android.net.ethernet.ETHERNET_STATE_CHANGED");
        registerReceiver(networkChangeReceiver, intentFilter);
    }

    private String getMaskByPrefixLength(int prefixLength) {
        int mask = -1 << (32 - prefixLength);
        int partsNum = 4;
        int bitsOfPart = 8;
        int maskParts[] = new int[partsNum];
        int selector = 0x000000ff;

        for (int i = 0; i < maskParts.length; i++) {
            int pos = maskParts.length - 1 - i;
            maskParts[pos] = (mask >> (i * bitsOfPart)) & selector;
        }

        String result = "";
        result = result + maskParts[0];
        for (int i = 1; i < maskParts.length; i++) {
            result = result + "." + maskParts[i];
        }
        Log.i(TAG, "getMaskByPrefixLength: " + result);
        return result;
    }

    /**
     * Returns the mask of the first IPv4 address found on the first matching interface, in the
     * platform's enumeration order. A socket error, or no IPv4 address on any matching interface,
     * returns the text "error".
     */
    private String getMaskByWifiAP() {
        Log.i(TAG, "getMaskByWifiAP: ");
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface networkInterface = en.nextElement();
                // interfaces that are down are skipped, except eth0
                if (!networkInterface.isUp() && !TextUtils.equals(networkInterface.getDisplayName(), "eth0")) {
                    continue;
                }
                for (InterfaceAddress interfaceAddress : networkInterface.getInterfaceAddresses()) {
                    if (interfaceAddress.getAddress() instanceof Inet4Address) {
                        return getMaskByPrefixLength(interfaceAddress.getNetworkPrefixLength());
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "error";
    }

    private boolean getNetInfoByWifi() {
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wm == null) {
            Log.e(TAG, "getNetInfoByWifi: WifiManager is null");
            setEthernetInfo("", "", "", "", "");
            return false;
        } else {
            Log.i(TAG, "getNetInfoByWifi: ");
            String ip = Formatter.formatIpAddress(wm.getDhcpInfo().ipAddress);
            setEthernetInfo(ip, getMaskByWifiAP(),
                    Formatter.formatIpAddress(wm.getDhcpInfo().gateway),
                    Formatter.formatIpAddress(wm.getDhcpInfo().dns1),
                    Formatter.formatIpAddress(wm.getDhcpInfo().dns2));
            return (ip != null && ip.contains("169.254.3."));
        }
    }

    /**
     * Returns the Ethernet link address only while the active network is connected and available;
     * otherwise, or when the lookup fails, it returns "". It also refreshes mLinkProperties as a
     * side effect.
     */
    private String getNetIpByWired() {
        String ip = "";
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo;
        if (connectivityManager != null && (activeNetInfo = connectivityManager.getActiveNetworkInfo()) != null) {
            if (activeNetInfo.isConnected() && activeNetInfo.isAvailable()) {
                try {
                    mLinkProperties = mInterface.getEthernetLinkProperties();
                    if (mLinkProperties != null) {
                        ip = mLinkProperties.get("ipAddress1");
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                Log.i(TAG, "getNetIpByWired: " + ip);
                return ip;
            }
        }
        Log.i(TAG, "getNetIpByWired: " + ip);
        return ip;
    }

    /**
     * Asks the current host for version data, an array of k/v pairs. "check-code" gives the
     * expected verification code, and "device-info" gives the terminal mode. An empty mode fails
     * the login. DMIC and direct Wi-Fi log in without checking the code; other connections need
     * the code to equal the one the user typed.
     */
    private void getVersionInfo() {
        APIRequest.getInstance().getVersionInfo(new OnDisposeDataListener() {
            @Override
            public void onSuccess(final JSONObject response) {
                if (Util.isEquals(response)) {
                    Log.i(TAG, "getVersionInfo:  Success！ " + response.toString());
                    String vc = "";
                    // Reset before parsing, so a mode from an earlier attempt cannot satisfy the
                    // empty check when this response has no "device-info".
                    Constants.TERMINAL_MODE = "";
                    try {
                        JSONArray mArray = response.getJSONArray("v");
                        for (int i = 0; i < mArray.length(); i++) {
                            JSONObject jObject = mArray.getJSONObject(i);
                            String k = jObject.getString("k");
                            String v = jObject.getString("v");
                            if (k.equals("check-code")) {
                                vc = v.trim();
                            } else if (k.equals("device-info")) {
                                Constants.TERMINAL_MODE = getTerminalInfo(v);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // For DMIC or direct links, failure shows the disconnected image. For form
                    // logins, the address field is shaken, because an unknown device usually means
                    // the wrong host.
                    if (Constants.TERMINAL_MODE == null || Constants.TERMINAL_MODE.isEmpty()) {
                        Toast.makeText(LoginInfoActivity.this, getString(R.string.login_fail3), Toast.LENGTH_SHORT).show();
                        if (loggingDialog != null && loggingDialog.isShowing()) {
                            loggingDialog.dismiss();
                        }
                        isLogging.set(false);
                        if (handler != null) handler.removeCallbacksAndMessages(null);
                        if (TextUtils.equals(networkStatus, "DMIC") || TextUtils.equals(networkStatus, "WiFi-Direct")) {
                            setConnectionImg("connectionless");
                        } else {
                            mIP.setShakeAnimation();
                            mIP.requestFocus();
                        }
                    } else if (TextUtils.equals(networkStatus, "DMIC") || TextUtils.equals(networkStatus, "WiFi-Direct")) {
                        requestLogin();
                    } else {
                        if (TextUtils.equals(vc, mStrVc)) {
                            requestLogin();
                        } else {
                            mVc.setShakeAnimation();
                            setErrorText(getString(R.string.login_vc_fail));
                            isLogging.set(false);
                        }
                    }
                } else {
                    // A response the utility rejects is routed through the same onFailure path as
                    // a transport error.
                    onFailure(new RuntimeException("getVersionInfo: response is not ok"));
                }
            }

            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                Log.e(TAG, "getVersionInfo: onFailure!");
                if (loggingDialog != null && loggingDialog.isShowing()) {
                    loggingDialog.dismiss();
                }
                isLogging.set(false);
                if (TextUtils.equals(networkStatus, "DMIC") || TextUtils.equals(networkStatus, "WiFi-Direct")) {
                    if (handler != null) handler.removeCallbacksAndMessages(null);
                    setConnectionImg("connectionless");
                } else {
                    // Only the exception text is checked: any mention of "401" is treated as a
                    // wrong password, and everything else as an unreachable address.
                    if (e.toString().contains("401")) {
                        mPwd.setShakeAnimation();
                        mPwd.requestFocus();
                        setErrorText(getString(R.string.login_fail));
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
     * Maps the server's device string to two globals. DeviceINFO carries a "vhd_" or "cloudvideo_"
     * prefix, which requestLogin uses to choose the next screen. The returned mode is stored as
     * TERMINAL_MODE. Several strings share the mode "C9", and two share "vhd_C9S". An unknown
     * string leaves both empty, and getVersionInfo treats that as a failed login.
     */
    private String getTerminalInfo(String deviceINFO) {
        String terminalMode = "";
        Constants.DeviceINFO = "";
        switch (deviceINFO) {
            case "C-vhd-T730-C7":
                Constants.DeviceINFO = "vhd_C7";
                terminalMode = "C7";
                break;
            case "C9-cloudvideo-C9S-C8S":
                Constants.DeviceINFO = "cloudvideo_C9S";
                terminalMode = "C9S";
                break;
            case "C9-vhd-C3-C3":
                Constants.DeviceINFO = "vhd_C3";
                terminalMode = "C9";
                break;
            case "C9-vhd-C8-C8":
                Constants.DeviceINFO = "vhd_C8";
                terminalMode = "C9";
                break;
            case "C9-cloudvideo-CW10-C8":
                Constants.DeviceINFO = "cloudvideo_CW10";
                terminalMode = "CW10";
                break;
            case "C9-cloudvideo-C3-C3":
                Constants.DeviceINFO = "cloudvideo_C3";
                terminalMode = "C3";
                break;
            case "C9-vhd-C8S-C8S":
            case "C9-vhd-C9S-C8S":
                Constants.DeviceINFO = "vhd_C9S";
                terminalMode = "C9";
                break;
            case "C10-cloudvideo-CW30-C10X":
                Constants.DeviceINFO = "cloudvideo_CW30";
                terminalMode = "CW30";
                break;
            case "T-cloudvideo-T730-C16":
                Constants.DeviceINFO = "cloudvideo_C16";
                terminalMode = "C16";
                break;
            case "C10-vhd-C10X-C10X":
                Constants.DeviceINFO = "vhd_C10X";
                terminalMode = "C10";
                break;
            case "C10-cloudvideo-P51-C10D":
                Constants.DeviceINFO = "cloudvideo_P51";
                terminalMode = "P51";
                break;
            case "C10-cloudvideo-P53-C10D":
                Constants.DeviceINFO = "cloudvideo_P53";
                terminalMode = "P53";
                break;
            case "C-vhd-T635-CX200":
                Constants.DeviceINFO = "vhd_CX200";
                terminalMode = "CX200";
                break;
            default:
                Log.e(TAG, "unknown: " + deviceINFO);
                break;
        }
        Log.i(TAG, "getTerminalInfo: " + terminalMode);
        return terminalMode;
    }

    /**
     * Fetches one translation set and stores the whole response under its path, for example under
     * "zh/CN". The call is asynchronous and a failure is only logged, so the next screen may start
     * before it finishes.
     */
    private void getTranslationFiles(final String sources) {
        APIRequest.getInstance().getTranslationFiles(sources,
                new OnDisposeDataListener() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        Log.i(TAG, "getTranslationFiles: onSuccess");
                        try {
                            mSourcesJson = new JSONObject(response.toString());
                            PrefsTool.put(sources, mSourcesJson.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        Log.e(TAG, "getTranslationFiles: onFailure --> " + e.toString());
                    }
                });
    }

    /**
     * Keys are the image kind plus "_" plus the locale string. Only three locales have entries;
     * setConnectionImg falls back to the default image for the others.
     */
    private HashMap<String, Integer> mConnectImg = new HashMap<String, Integer>() {
        {
            put("connectionless_zh_CN", R.mipmap.icon_connectionless);
            put("connectionless_zh_TW", R.mipmap.icon_connectionless_tw);
            put("connectionless_en_US", R.mipmap.icon_connectionless_us);
            put("connecting_zh_CN", R.mipmap.icon_connecting);
            put("connecting_zh_TW", R.mipmap.icon_connecting_tw);
            put("connecting_en_US", R.mipmap.icon_connecting_us);
            put("dmic_zh_CN", R.mipmap.icon_connected_dmic);
            put("dmic_zh_TW", R.mipmap.icon_connected_dmic_tw);
            put("dmic_en_US", R.mipmap.icon_connected_dmic_us);
            put("ethernet_zh_CN", R.mipmap.icon_connected_ethernet);
            put("ethernet_zh_TW", R.mipmap.icon_connected_ethernet_tw);
            put("ethernet_en_US", R.mipmap.icon_connected_ethernet_us);
            put("wifi_zh_CN", R.mipmap.icon_connected_wifi);
            put("wifi_zh_TW", R.mipmap.icon_connected_wifi_tw);
            put("wifi_en_US", R.mipmap.icon_connected_wifi_us);
        }
    };

    /**
     * Builds the key from kind and locale and returns 0 when there is no entry. Example:
     * "connecting" with "en_US" finds "connecting_en_US", while "fr_FR" gives 0 and falls back.
     */
    private int getTranslationImg(String language, String type) {
        int img = 0;
        String key = type + "_" + language;
        Log.i(TAG, "getTranslationImg: imgName = " + key);
        if (mConnectImg.containsKey(key)) {
            img = mConnectImg.get(key);
        }
        return img;
    }

    /**
     * DHCP is applied directly. In static mode the four-octet strings are checked in order:
     * address, mask, gateway, first DNS. The first bad one shows its message and stops. A bad
     * second DNS is not an error; it is just left out of the setup.
     */
    private void setEthernetConfig() {
        if (cb_dhcp.isChecked()) {
            Log.i(TAG, "setEthernetConfig: cb_dhcp");
            ethernetMain.dhcpEth();
        } else {
            String ip = setEditTextAppend(mIPv4List);
            String mask = setEditTextAppend(mMaskList);
            String gateway = setEditTextAppend(mGatewayList);
            String dns1 = setEditTextAppend(mDns1List);
            String dns2 = setEditTextAppend(mDns2List);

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
     * Also stores the address as localIp. A valid address is split on dots into the four octet
     * fields of its row; null or invalid input puts "0" into every field of that row, and each of
     * the five rows is handled on its own.
     */
    private void setEthernetInfo(String ipv4, String mask, String gateway, String dns1, String dns2) {
        localIp = ipv4;
        Log.i(TAG, "SplitEthernetInfo: ipv4 = " + ipv4 + " mask = " + mask + " gateway = " + gateway + " dns1 = " + dns1 + " dns2 = " + dns2);
        if (ipv4 != null && MixUtils.isboolIp(ipv4)) {
            String[] list = ipv4.split("\\.");
            for (int i = 0; i < list.length; i++) {
                mIPv4List.get(i).setText(list[i]);
            }
        } else {
            for (int i = 0; i < mIPv4List.size(); i++) {
                mIPv4List.get(i).setText("0");
            }
        }

        if (mask != null && MixUtils.isboolIp(mask)) {
            String[] list = mask.split("\\.");
            for (int i = 0; i < list.length; i++) {
                mMaskList.get(i).setText(list[i]);
            }
        } else {
            for (int i = 0; i < mMaskList.size(); i++) {
                mMaskList.get(i).setText("0");
            }
        }

        if (gateway != null && MixUtils.isboolIp(gateway)) {
            String[] list = gateway.split("\\.");
            for (int i = 0; i < list.length; i++) {
                mGatewayList.get(i).setText(list[i]);
            }
        } else {
            for (int i = 0; i < mGatewayList.size(); i++) {
                mGatewayList.get(i).setText("0");
            }
        }

        if (dns1 != null && MixUtils.isboolIp(dns1)) {
            String[] list = dns1.split("\\.");
            for (int i = 0; i < list.length; i++) {
                mDns1List.get(i).setText(list[i]);
            }
        } else {
            for (int i = 0; i < mDns1List.size(); i++) {
                mDns1List.get(i).setText("0");
            }
        }
        if (dns2 != null && MixUtils.isboolIp(dns2)) {
            String[] list = dns2.split("\\.");
            for (int i = 0; i < list.length; i++) {
                mDns2List.get(i).setText(list[i]);
            }
        } else {
            for (int i = 0; i < mDns2List.size(); i++) {
                mDns2List.get(i).setText("0");
            }
        }
    }

    private String setEditTextAppend(List<ZNEditText> list) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            builder.append(list.get(i).getText().toString());
            if (i < 3) {
                builder.append(".");
            }
        }
        return builder.toString();
    }

    /**
     * Shows the message and reveals the error area if it was hidden, for example after
     * VerifyLoginInfo or initLoginLayout set it invisible.
     */
    private void setErrorText(final String errStr) {
        tv_login_err.setText(errStr);
        if (ll_login.getVisibility() == View.INVISIBLE) {
            ll_login.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks the image for the current locale and falls back to the default image when the map has
     * none. "finish" and any unknown tag hide the status image instead.
     */
    private void setConnectionImg(String tag) {
        Log.i(TAG, "setConnectionImg: " + tag);
        int img = getTranslationImg(localLanguage, tag);
        switch (tag) {
            case "connectionless":
                if (img != 0) img_connection.setBackgroundResource(img);
                else img_connection.setBackgroundResource(R.mipmap.icon_connectionless);
                img_connection.setVisibility(View.VISIBLE);
                break;
            case "connecting":
                if (img != 0) img_connection.setBackgroundResource(img);
                else img_connection.setBackgroundResource(R.mipmap.icon_connecting);
                img_connection.setVisibility(View.VISIBLE);
                break;
            case "dmic":
                if (img != 0) img_connection.setBackgroundResource(img);
                else img_connection.setBackgroundResource(R.mipmap.icon_connected_dmic);
                img_connection.setVisibility(View.VISIBLE);
                break;
            case "ethernet":
                if (img != 0) img_connection.setBackgroundResource(img);
                else img_connection.setBackgroundResource(R.mipmap.icon_connected_ethernet);
                img_connection.setVisibility(View.VISIBLE);
                break;
            case "wifi":
                if (img != 0) img_connection.setBackgroundResource(img);
                else img_connection.setBackgroundResource(R.mipmap.icon_connected_wifi);
                img_connection.setVisibility(View.VISIBLE);
                break;
            case "finish":
            default:
                img_connection.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Checks run in order: network available, address not empty and valid, host answers a ping,
     * password not empty, code present and exactly 6 characters. Each value is saved to
     * preferences as soon as it passes, so a rejected later field still keeps the earlier ones.
     * Every early exit clears isLogging. On success the host is set in three places and version
     * info is requested.
     */
    private void VerifyLoginInfo() {
        if (!NetTool.isAvailable(this)) {
            setErrorText(getString(R.string.network_fail));
            isLogging.set(false);
            return;
        }
        if (!StrUtils.isNull(mIP.getText().toString().trim())) {
            mStrIP = mIP.getText().toString().trim();
            Log.i(TAG, "VerifyLoginInfo: ip =  " + mStrIP);
            // The address is saved before the format check, so even a badly formed address is
            // shown again on the next visit.
            PrefsTool.put("Ip", mStrIP);
            if (!NetTool.isboolIp(mIP.getText().toString().trim())) {
                setErrorText(getString(R.string.check_ip_address));
                mIP.setShakeAnimation();
                mIP.requestFocus();
                isLogging.set(false);
                return;
            }
            if (!NetTool.startPing(mIP.getText().toString().trim())) {
                mIP.setShakeAnimation();
                mIP.requestFocus();
                setErrorText(getString(R.string.tips_check));
                isLogging.set(false);
                return;
            }
            if (!StrUtils.isNull(mPwd.getText().toString().trim())) {
                mStrPwd = mPwd.getText().toString().trim();
                Log.i(TAG, "VerifyLoginInfo: password set");
                PrefsTool.put("password", mStrPwd);
                if (!StrUtils.isNull(mVc.getText().toString().trim())) {
                    if (mVc.getText().toString().trim().length() == 6) {
                        mStrVc = mVc.getText().toString().trim();
                        Log.i(TAG, "VerifyLoginInfo: verification code set");
                        PrefsTool.put("verification code", mStrVc);
                    } else {
                        mVc.setShakeAnimation();
                        mVc.requestFocus();
                        setErrorText(getString(R.string.login_vc_fail2));
                        isLogging.set(false);
                        return;
                    }
                } else {
                    mVc.setShakeAnimation();
                    mVc.requestFocus();
                    setErrorText(getString(R.string.vc_not_null));
                    isLogging.set(false);
                    return;
                }
                APIRequest.getInstance().setIp(mStrIP);
                vTouchConfig.setHost(mStrIP);
                SDKSharedPreferences.put("addressIP", mStrIP);
                // The error area is hidden while the request runs; failures reveal it again
                // through setErrorText.
                ll_login.setVisibility(View.INVISIBLE);
                getVersionInfo();
            } else {
                mPwd.setShakeAnimation();
                mPwd.requestFocus();
                setErrorText(getString(R.string.login_empty_password));
                isLogging.set(false);
            }
        } else {
            mIP.setShakeAnimation();
            mIP.requestFocus();
            setErrorText(getString(R.string.ip_not_null));
            isLogging.set(false);
        }
    }

    /**
     * Sends the login for localIp. On success it records the connection kind, starts the heartbeat
     * and reporting services, and picks the next screen from DeviceINFO. "vhd" devices fetch three
     * translation sets and the MCU state, then open the main screen one second later. "cloudvideo"
     * devices open the splash screen with connection details. The password goes along only for
     * Ethernet or plain Wi-Fi.
     */
    private void requestLogin() {
        new Login(localIp).request(new OnDisposeBeanListener<Login.ConnectBean>() {

            @Override
            public void onSuccess(final Login.ConnectBean response) {
                Log.i(TAG, "requestLogin: " + response.toString());
                if (response.isSuccess()) {
                    Constants.CONNECT_MODE = networkStatus;
                    startHeartbeat();
                    startAsyncService();
                    if (loggingDialog != null && loggingDialog.isShowing()) {
                        loggingDialog.dismiss();
                    }
                    Log.i(TAG, "onSuccess: networkStatus = " + networkStatus + " deviceINFO = " + Constants.DeviceINFO + " terminalModel = " + Constants.TERMINAL_MODE);
                    if (Constants.DeviceINFO.contains("vhd")) {
                        getTranslationFiles("zh/CN");
                        getTranslationFiles("zh/TW");
                        getTranslationFiles("en/US");
                        HttpCommonRequest.getInstance().getMcuState();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Log.i(TAG, "start: vhd");
                                Intent intent = new Intent(LoginInfoActivity.this, MainActivity.class);
                                // CLEAR_TOP together with finish() leaves the main screen without
                                // this login screen beneath it.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }
                        }, 1000);
                    } else if (Constants.DeviceINFO.contains("cloudvideo")) {
                        Log.i(TAG, "start: cloudvideo");
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.setClass(LoginInfoActivity.this, SplashActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("connection", networkStatus);
                        bundle.putString("vTouch_ip", localIp);
                        bundle.putString("url", APIRequest.getInstance().getIp());
                        bundle.putString("device_info", Constants.TERMINAL_MODE);
                        if (TextUtils.equals(networkStatus, "Ethernet") || TextUtils.equals(networkStatus, "Wi-Fi")) {
                            Log.i(TAG, "onSuccess: password set");
                            bundle.putString("password", mPwd.getText().toString().trim());
                        }
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    // A reply that reports failure is sent to onFailure with the server's reason,
                    // so both kinds of failure share one cleanup.
                    onFailure(new RuntimeException(response.getReason()));
                }
            }

            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "requestLogin: onFailure --> " + e.getLocalizedMessage());
                if (loggingDialog != null && loggingDialog.isShowing()) {
                    loggingDialog.dismiss();
                }
                isLogging.set(false);
                // Auto-login links only show the disconnected image. Form logins shake the address
                // field and show the message that the terminal is occupied.
                if (TextUtils.equals(networkStatus, "DMIC") || TextUtils.equals(networkStatus, "WiFi-Direct")) {
                    if (handler != null) handler.removeCallbacksAndMessages(null);
                    setConnectionImg("connectionless");
                } else {
                    mIP.setShakeAnimation();
                    setErrorText(getString(R.string.tips_occupied));
                }
            }
        });
    }
}
