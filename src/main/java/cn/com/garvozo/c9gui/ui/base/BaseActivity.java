/*
 * Base activity that places a subclass's ViewBinding inside a shared status-bar layout and keeps
 * that bar current. onCreate inflates the root layout, inflates the subclass binding into rootSlot
 * and attaches LiveData observers for network, audio mute, H323 and SIP registration, USB disk,
 * auto-answer and heartbeat restart. Between onResume and onPause it holds two broadcast
 * receivers: one for webservice events that redraw the IP and signal icons, and one for
 * connectivity changes that can turn Wi-Fi off. A weakly referenced handler refreshes the mobile
 * signal icon every second while the connected interface is "%usb0".
 */
package cn.com.garvozo.c9gui.ui.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.ActivityBaseBinding;
import cn.com.garvozo.c9gui.global.GlobalEventHandler;
import cn.com.garvozo.c9gui.global.UpgradeHandler;
import cn.com.garvozo.c9gui.global.viewmodel.BatteryViewModel;
import cn.com.garvozo.c9gui.global.viewmodel.GlobalViewModelProvider;
import cn.com.garvozo.c9gui.legacy.guard.Publisher;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.legacy.utils.Prefs;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.service.HeartService;
import cn.com.garvozo.c9gui.tool.ActivitysManager;
import cn.com.garvozo.c9gui.ui.dialog.DisconnectedDialog;
import cn.com.garvozo.c9gui.ui.login.ethernet.NetworkChangeReceiver;
import cn.com.garvozo.c9gui.utility.CommonUtils;
import cn.com.garvozo.c9gui.utility.MobileStrengthUtility;
import cn.com.garvozo.c9gui.utility.ReflectUtility;
import cn.com.garvozo.c9gui.utility.ViewBindingUtility;
import cn.com.garvozo.c9gui.utils.NetUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.zalmezo.conf.asyncevent.AudioObservable;
import com.zalmezo.conf.asyncevent.NetworkObservable;
import com.zalmezo.conf.asyncevent.RegisterObservable;
import com.zalmezo.conf.data.NetworkStatus;
import com.zalmezo.gui.sdk.account.RegisterStatusViewModel;
import com.zalmezo.utility.Logger;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity基类
 *
 * @param <Binding> 页面内容的ViewBinding类型
 */
public class BaseActivity<Binding extends ViewBinding> extends AppCompatActivity implements NetworkChangeReceiver.NetChangeListener {
    private static final String TAG = "BaseActivity";

    protected final Logger log = Logger.get(this);
    protected Binding binding;
    protected ActivityBaseBinding rootBinding;

    /**
     * Starts as the app-wide provider. onCreate replaces it with an activity-scoped one only after
     * initBatteryInfo has run, so BatteryViewModel comes from the app-wide provider.
     */
    protected ViewModelProvider viewModelProvider = GlobalViewModelProvider.get();
    /**
     * True while GUIInfoReceiver and networkChangeReceiver are both registered. It keeps repeated
     * onResume calls from registering them twice, and keeps onPause from unregistering them when
     * they were never registered.
     */
    private boolean eventTag = false;
    /**
     * Set true when performHeartDialog shows the disconnected dialog and false when
     * dismissHeartDialog closes it.
     */
    public boolean showHeartStopDialog = false;
    /**
     * Last network type recorded by onChangeListener, either "" or "Wi-Fi". The lambda parameter
     * in initObserver and the local in doMsg share this name and shadow it.
     */
    private String networkStatus = "";
    private org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger("BaseActivity");
    private DisconnectedDialog disconnectedDialog;
    /**
     * Stays null unless both product checks pass in onCreate and initBatteryInfo, so onResume and
     * onPause must null-check it.
     */
    private BatteryViewModel batteryViewModel = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView below, or the framework throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置全屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The root layout is inflated first because the subclass binding is placed inside its
        // rootSlot.
        rootBinding = ViewBindingUtility.createViewBinding(getLayoutInflater(), ActivityBaseBinding.class);
        setContentView(rootBinding.getRoot());
        // Registers the activity with ActivitysManager. onDestroy removes it again through
        // destoryActivity.
        ActivitysManager.getActivityManager().pushActivity(this);
        Log.i(TAG, "onCreate>> " + this);
        String name = SystemProperties.get("ro.build.product", "");
        // Battery UI is only considered when ro.build.product is "px30_evb". The empty default
        // makes this check fail when the property is absent, and initBatteryInfo adds a second
        // check on the model.
        if (!name.isEmpty() && name.equals("px30_evb")){
            initBatteryInfo();
        }
        // The Binding class is resolved from the runtime subclass at type-parameter index 0, then
        // inflated into rootBinding.rootSlot.
        Class<Binding> clazz = ReflectUtility.getTypeParameterClass(getClass(), 0);
        binding = ViewBindingUtility.createViewBinding(getLayoutInflater(), clazz, rootBinding.rootSlot, true);
        viewModelProvider = new ViewModelProvider(this);
        // Runs after the binding and the activity-scoped provider exist. Each observer is tied to
        // this lifecycle, so LiveData removes it when the activity is destroyed.
        initObserver();
        rootBinding.sipAccount.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        rootBinding.h323Account.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A MARQUEE TextView only scrolls while it is selected. onPause halts both of them with
        // stopScroll.
        rootBinding.sipAccount.setSelected(true);
        rootBinding.h323Account.setSelected(true);
    }

    /**
     * Registers GUIInfoReceiver for the webservice event action and then a fresh
     * networkChangeReceiver. eventTag makes this run once per resume, until onPause clears the
     * flag.
     */
    private void initBroadcastReceiver() {
        if (!eventTag) {
            IntentFilter intentFilter = new IntentFilter();
            eventTag = true;
            intentFilter.addAction("com.garvozo.webservice.Event");
            registerReceiver(GUIInfoReceiver, intentFilter);
            registerReceiver();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // postValue applies asynchronously, so the getValue logged on the next line can still show
        // the previous value.
        GlobalEventHandler.getInstance().isStartApp.postValue(false);
        logger.info("onResume >> set isStartApp :" + GlobalEventHandler.getInstance().isStartApp.getValue());
        // onPause calls release on the battery view model, so resuming asks it for a fresh
        // reading.
        if (batteryViewModel != null) {
            batteryViewModel.updateBattery();
        }
        initBroadcastReceiver();
        // The status request runs 200 ms later through the handler. onDestroy's
        // removeCallbacksAndMessages drops it if it is still pending.
        handler.postDelayed(() -> {
            GlobalEventHandler.getInstance().getStatus();
        }, 200);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closing the dialog here also resets showHeartStopDialog. Removing the message stops the
        // one-second mobile icon refresh loop while the activity is paused.
        dismissHeartDialog();
        handler.removeMessages(MSG_UPDATE_MOBILE_IMAGE);
        if (eventTag) {
            unregisterReceiver(GUIInfoReceiver);
            eventTag = false;
            Log.e(TAG, "Abs unregisterReceiver: ");
            unregisterReceiver(networkChangeReceiver);
            // The receiver is detached and nulled, so the next registerReceiver builds a new
            // instance instead of reusing this one.
            networkChangeReceiver.removeNetChangeListener();
            networkChangeReceiver = null;
            logger.info("onPause：unregister NetWorkReceiver.");
        }
        rootBinding.sipAccount.stopScroll();
        rootBinding.h323Account.stopScroll();
        if (batteryViewModel != null) {
            batteryViewModel.release();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every pending message and the delayed status runnable, so none of them runs
        // against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        ActivitysManager.getActivityManager().destoryActivity(this);
    }

    protected void initObserver() {
        NetworkObservable.getInstance().networkStatus.observe(this, networkStatus -> {
            Log.i(TAG, "networkStatus: conflict = " + networkStatus.conflict + ", connected = " + networkStatus.connected + ", isWifi = " + networkStatus.isWifi + ", iFace = " + networkStatus.iFace);
            // A conflict takes precedence: it shows the conflict text, leaves the icon unchanged
            // and skips the "IPv4" preference update.
            if (networkStatus.conflict) {
                rootBinding.ipv4Address.setText(R.string.status_bar_ip_conflict);
                return;
            }
            rootBinding.ipv4Address.setText(networkStatus.ip);
            if (networkStatus.connected) {
                // The connected IP is saved under "IPv4". The disconnected branch below saves the
                // localized "Network disconnected" string under the same key instead.
                Prefs.commitStr("IPv4", networkStatus.ip);
                Pattern pattern = Pattern.compile("\\n");
                Matcher matcher = pattern.matcher(networkStatus.ip);
                // An ip containing a newline is drawn at 20 px and a single line at 30 px. Both
                // cases keep start and center-vertical gravity.
                if (matcher.find()) {
                    rootBinding.ipv4Address.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f);
                    rootBinding.ipv4Address.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                } else {
                    rootBinding.ipv4Address.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f);
                    rootBinding.ipv4Address.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                }
                // On "%usb0", a mobile_warn image means no signal level is known yet, so
                // "getSignalStrengths" is published instead of drawing it. Either way, the
                // one-second refresh in doMsg starts.
                if (networkStatus.iFace.equals("%usb0")) {
                    if (MobileStrengthUtility.INSTANCE.getMobileImg() == R.mipmap.mobile_warn) {
                        Publisher.getInstance().publish2GUI("getSignalStrengths", "");
                    } else {
                        rootBinding.ipv4Status.setImageResource(MobileStrengthUtility.INSTANCE.getMobileImg());
                    }
                    handler.sendEmptyMessageDelayed(MSG_UPDATE_MOBILE_IMAGE, 1000);
                } else {
                    if (networkStatus.isWifi) {
                        rootBinding.ipv4Status.setImageResource(R.mipmap.title_wifi_connect_in);
                    } else {
                        rootBinding.ipv4Status.setImageResource(R.mipmap.title_network_success);
                    }
                }
            } else {
                Prefs.commitStr("IPv4", MyApp.getString("Network disconnected"));
                rootBinding.ipv4Address.setText(R.string.status_network_disconnect);
                // While disconnected, Wi-Fi shows the wifi_strength_5 drawable and any other
                // interface shows title_network_fail. Gravity drops START here.
                if (networkStatus.isWifi) {
                    rootBinding.ipv4Status.setImageResource(R.drawable.wifi_strength_5);
                } else {
                    rootBinding.ipv4Status.setImageResource(R.mipmap.title_network_fail);
                }
                rootBinding.ipv4Address.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f);
                rootBinding.ipv4Address.setGravity(Gravity.CENTER_VERTICAL);
            }
        });
        AudioObservable.getInstance().update();
        AudioObservable.getInstance().muteIn.observe(this, b -> {
            Log.i(TAG, "initObserver: muteIn = " + b);
            // The icon is shown while muteIn is true and removed from layout (GONE) otherwise.
            // muteOut below follows the same rule.
            rootBinding.audioInput.setVisibility(b ? View.VISIBLE : View.GONE);
        });
        AudioObservable.getInstance().muteOut.observe(this, b -> {
            Log.i(TAG, "initObserver: muteOut = " + b);
            rootBinding.audioOutput.setVisibility(b ? View.VISIBLE : View.GONE);
        });
        RegisterObservable.getInstance().gkStatus.observe(this, h323Data -> {
            Log.i(TAG, "initObserver: gkRegisterData = " + h323Data);
            // Null registration data is ignored. Otherwise the bar is updated and then
            // RegisterStatusViewModel.get() is called on the app-wide provider.
            if (h323Data != null) {
                updateH323Status(h323Data.username, h323Data.status);
                GlobalViewModelProvider.get().get(RegisterStatusViewModel.class).get();
            }
        });

        RegisterObservable.getInstance().sipStatus.observe(this, sipData -> {
            Log.i(TAG, "initObserver: sipRegisterData = " + sipData);
            if (sipData != null) {
                updateSipStatus(sipData.username, sipData.status);
                GlobalViewModelProvider.get().get(RegisterStatusViewModel.class).get();
            }
        });
        GlobalEventHandler.getInstance().isUDiskPlugIn.observe(this, isUDiskIn -> {
            Log.i(TAG, "initObserver: USB = " + isUDiskIn);
            // The USB state is saved under the "USB" preference as well as shown on the bar.
            Prefs.commitBool("USB",isUDiskIn);
            rootBinding.usb.setVisibility(isUDiskIn ? View.VISIBLE : View.GONE);
        });

        GlobalEventHandler.getInstance().isAutoAnswer.observe(this, autoAnswer -> {
            Log.i(TAG, "initObserver: autoAnswer = " + autoAnswer);
            rootBinding.autoAnswer.setVisibility(autoAnswer ? View.VISIBLE : View.GONE);
        });

        GlobalEventHandler.getInstance().needStartHeart.observe(this, restart -> {
            // Only a true value starts HeartService; false is ignored. startService on a service
            // that is already running delivers another start command instead of creating a second
            // instance.
            if (restart) {
                logger.info("restart heart");
                startService(new Intent(this, HeartService.class));
            }
        });
        rootBinding.rootSlot.setOnClickListener(v -> {
            // A tap on the content area closes the soft keyboard.
            CommonUtils.closeSoftKeyboard(this, rootBinding.rootSlot);
        });
    }

    /**
     * H323状态
     *
     * @param gkName
     * @param status "Processing"
     *               "Unregistered"
     *               "UnregistrationFailed"
     */
    private void updateH323Status(String gkName, String status) {
        // A blank status leaves the bar untouched. Note that the account text and background are
        // still set below for hidden states, so they are current if the status later makes them
        // visible again.
        if (TextUtils.isEmpty(status.trim())) {
            return;
        }

        if (status.equals("Unregistered") || status.equals("UnregistrationFailed")) {
            rootBinding.h323Account.setVisibility(View.GONE);
            rootBinding.h323Status.setVisibility(View.GONE);
        } else {
            rootBinding.h323Account.setVisibility(View.VISIBLE);
            rootBinding.h323Status.setVisibility(View.VISIBLE);
        }
        rootBinding.h323Account.setText("H323:" + gkName);

        // Example: "Registered" gives visible "H323:<gkName>" with the success icon, while an
        // unlisted value such as "RegistrationFailed" stays visible with the fail icon.
        switch (status) {
            case "Processing":
                rootBinding.h323Status.setBackgroundResource(R.mipmap.title_register_in);
                break;
            case "Registered":
                rootBinding.h323Status.setBackgroundResource(R.mipmap.title_register_success);
                break;
            default:
                rootBinding.h323Status.setBackgroundResource(R.mipmap.title_register_fail);
                break;
        }
    }

    /**
     * SIP状态
     *
     * @param username
     * @param status   "Unregistered"
     *                 "UnregistrationFailed"
     *                 "Processing"
     */
    private void updateSipStatus(String username, String status) {
        // Follows the same rules as updateH323Status: blank is skipped, "Unregistered" and
        // "UnregistrationFailed" hide the text and icon, and any unlisted status shows the fail
        // icon.
        if (status.trim().isEmpty()) {
            log.w("Empty status, skip");
            return;
        }

        if (status.equals("Unregistered") || status.equals("UnregistrationFailed")) {
            rootBinding.sipAccount.setVisibility(View.GONE);
            rootBinding.sipStatus.setVisibility(View.GONE);
        } else {
            rootBinding.sipAccount.setVisibility(View.VISIBLE);
            rootBinding.sipStatus.setVisibility(View.VISIBLE);
        }
        rootBinding.sipAccount.setText("Sip:" + username);

        switch (status) {
            case "Processing":
                rootBinding.sipStatus.setBackgroundResource(R.mipmap.title_register_in);
                break;
            case "Registered":
                rootBinding.sipStatus.setBackgroundResource(R.mipmap.title_register_success);
                break;
            default:
                rootBinding.sipStatus.setBackgroundResource(R.mipmap.title_register_fail);
                break;
        }
    }

    /**
     * 电池信息
     */
    private void initBatteryInfo() {
        String productModel = SystemProperties.get("ro.product.model");
        // Second check: the battery row appears only when ro.product.model is exactly "CP100"
        // (TextUtils.equals also handles a null value).
        if (TextUtils.equals(productModel, "CP100")) {
            rootBinding.llBattery.setVisibility(View.VISIBLE);
            if (batteryViewModel != null) {
                batteryViewModel = null;
            }
            batteryViewModel = viewModelProvider.get(BatteryViewModel.class);
            // Each capacity percentage is mapped to a drawable by MixUtils.getBatteryDrawable.
            batteryViewModel.batteryCapacity.observe(this, value -> {
                Log.i(TAG, "observeBatteryInfo: " + value + "% battery capacity");
                rootBinding.iconBattery.setImageDrawable(MixUtils.getBatteryDrawable(this, value));
            });

            GlobalEventHandler.batterystatus.observe(this, value -> {
                Log.i(TAG, "observeBatteryInfo: the batteryPropertyStatus is " + value);
                // The charging icon is visible only for BATTERY_STATUS_CHARGING. INVISIBLE keeps
                // its space in the row, so the layout does not shift.
                rootBinding.iconBatteryStatus.setVisibility(value == BatteryManager.BATTERY_STATUS_CHARGING ? View.VISIBLE : View.INVISIBLE);
            });
        }
    }

    // 广播接受GUI端发送的webservice事件
    BroadcastReceiver GUIInfoReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String service = bundle.getString("service");
                // Packetloss events are only logged. Every other service carries a JSON string in
                // "jsonObject".
                if (TextUtils.equals(service, "Packetloss")) {
                    String jsonObject = bundle.getString("jsonObject");
                    Log.d(TAG, "Packetloss: " + jsonObject);
                } else {
                    String jsonObject = bundle.getString("jsonObject");
                    Log.i(TAG, "onReceive: " + jsonObject);
                    if (jsonObject == null) {
                        return;
                    }
                    try {
                        JSONObject json = new JSONObject(jsonObject);
                        // Only payloads that have both "e" and "service" are handled. A missing
                        // key inside "v", such as is_wifi, throws JSONException, which is caught
                        // below, and the rest of the event is dropped.
                        if (json.has("e") && json.has("service")) {
                            String event = json.getString("e");
                            if (TextUtils.equals(event, "onSignalStrengthsChanged")) {
                                String v = json.getString("v");
                                MobileStrengthUtility.INSTANCE.updateLevel(v);
                                // Removing before posting keeps a single one-second refresh loop
                                // running, instead of stacking one loop per signal event.
                                handler.removeMessages(MSG_UPDATE_MOBILE_IMAGE);
                                handler.sendEmptyMessageDelayed(MSG_UPDATE_MOBILE_IMAGE, 1000);
                            }
                            if (event.equals("StatusChanged")) {
                                JSONObject statusJson = json.getJSONObject("v");
                                boolean conflict = statusJson.getBoolean("conflict");
                                boolean isWifi = statusJson.getBoolean("is_wifi");
                                if (conflict) {
                                    // A conflict shows the fail icon and conflict text and also
                                    // raises an error toast, which the LiveData path does not do.
                                    rootBinding.ipv4Status.setImageResource(R.mipmap.title_network_fail);
                                    rootBinding.ipv4Address.setText(R.string.status_bar_ip_conflict);
                                    ToastUtils.ToastError(R.string.status_bar_ip_conflict);
                                } else {
                                    boolean connected = statusJson.getBoolean("connected");
                                    if (connected) {
                                        String ip = statusJson.getString("ip");
                                        boolean ipv6Enable = statusJson.getBoolean("enable-ipv6");
                                        setResponseIPStatus(ipv6Enable, ip, isWifi);
                                    } else {
                                        // A disconnect stops the mobile icon refresh loop before
                                        // the bar is redrawn.
                                        handler.removeMessages(MSG_UPDATE_MOBILE_IMAGE);
                                        rootBinding.ipv4Address.setText(R.string.status_network_disconnect);
                                        if (isWifi){
                                            rootBinding.ipv4Status.setImageResource(R.drawable.wifi_strength_5);
                                        }else{
                                            rootBinding.ipv4Status.setImageResource(R.mipmap.title_network_fail);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "onReceive: invalid event " + jsonObject, e);
                    }
                }
            }
        }
    };

    /**
     * The message code for the mobile icon refresh. doMsg handles it and reschedules it itself.
     */
    private final int MSG_UPDATE_MOBILE_IMAGE = 1;
    /**
     * Passes messages to doMsg only while the weakly held activity can still be reached. It is
     * created during construction on the main thread, so the no-argument Handler uses the main
     * Looper.
     */
    private class MyHandler extends Handler {
        private final WeakReference<BaseActivity<?>> mActivity;

        private MyHandler(BaseActivity<?> baseActivity) {
            mActivity = new WeakReference<>(baseActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseActivity<?> baseActivity = mActivity.get();
            if (baseActivity != null) {
                doMsg(msg);
            }
        }
    }

    private final BaseActivity<Binding>.MyHandler handler = new MyHandler(this);
    /**
     * Does nothing once the activity is finishing or destroyed. The dialog is created on first use
     * and reused afterwards.
     */
    public void performHeartDialog() {
        if (isFinishing() || isDestroyed()) {
            logger.error("performHeartDialog: Activity is null");
            return;
        }
        if (disconnectedDialog == null) {
            disconnectedDialog = new DisconnectedDialog(BaseActivity.this);
        }
        // When the dialog is not already showing, upgrade and notice dialogs are closed first so
        // it appears alone. A call while it is already showing changes nothing.
        if (!disconnectedDialog.isShowing()) {
            logger.error("disconnectedDialog is showing , need dismiss");
            UpgradeHandler.getInstance().dismissAll();
            if (GlobalEventHandler.getInstance().noticeDialog.isShowing()) {
                GlobalEventHandler.getInstance().noticeDialog.dismiss();
            }
            if (GlobalEventHandler.getInstance().noticeDeviceDialog != null && GlobalEventHandler.getInstance().noticeDeviceDialog.isShowing()) {
                GlobalEventHandler.getInstance().noticeDeviceDialog.dismiss();
            }
            showHeartStopDialog = true;
            disconnectedDialog.show();
        }
    }

    public void dismissHeartDialog() {
        // The flag is only reset when a showing dialog is actually dismissed.
        if (disconnectedDialog != null && disconnectedDialog.isShowing()) {
            showHeartStopDialog = false;
            disconnectedDialog.dismiss();
        }
    }

    public void GoToActivity(Class<? extends Activity> cls) {
        ActivityUtils.startActivity(cls);
    }

    public void GoToActivity(Bundle bundle, Class<? extends Activity> cls) {
        ActivityUtils.startActivity(bundle, cls);
    }

    /**
     * Each flag is added to the intent with addFlags. With an empty flags array no flags are
     * added, and the bundle becomes the intent extras.
     */
    public void GoToActivity(Bundle bundle, Class<? extends Activity> cls, int... flags) {
        Intent intent = new Intent(this, cls);
        if (flags.length > 0) {
            for (int flag : flags) {
                intent.addFlags(flag);
            }
        }
        intent.putExtras(bundle);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Writes ip to the bar and to the "IPv4" preference and picks the Wi-Fi or wired success icon.
     * Text size and gravity keep whatever values the observer last set.
     */
    private void setResponseIPStatus(boolean enableIpv6, String ip, boolean isWifi) {
        rootBinding.ipv4Address.setText(ip);
        Prefs.commitStr("IPv4", ip);
        if (isWifi){
            rootBinding.ipv4Status.setImageResource(R.mipmap.title_wifi_connect_in);
        }else{
            rootBinding.ipv4Status.setImageResource(R.mipmap.title_network_success);
        }
    }

    //注册广播
    private NetworkChangeReceiver networkChangeReceiver;

    /**
     * A no-argument overload of registerReceiver. It builds a new NetworkChangeReceiver with this
     * activity as listener, watching connectivity and ethernet state actions.
     */
    private void registerReceiver() {
        Log.i(TAG, "register NetWorkReceiver... ");
        networkChangeReceiver = new NetworkChangeReceiver();
        networkChangeReceiver.setNetChangeListener(this);
        IntentFilter networkChangeFilter = new IntentFilter();
        networkChangeFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkChangeFilter.addAction("android.net.ethernet.ETHERNET_STATE_CHANGED");
        registerReceiver(networkChangeReceiver, networkChangeFilter);
    }

    @Override
    public void onChangeListener(int status) {
        logger.info("onChangeListener: status --> " + status);
        // Only NETWORK_NONE and TYPE_WIFI change the state; any other value keeps the last
        // network type.
        if (status == NetUtil.NETWORK_NONE) {
            networkStatus = "";
        } else if (status == ConnectivityManager.TYPE_WIFI) {
            networkStatus = "Wi-Fi";
        }
    }

    @Override
    public void onEthernetChangeListener(int status) {
        logger.info("onEthernetChangeListener: status --> " + status);
        // 以太网接入且当前为Wi-Fi时关闭Wi-Fi
        if (status == 1 && networkStatus.equals("Wi-Fi")) {
            performCloseWifi();
        }
    }

    private void performCloseWifi() {
        WifiManager mWiFiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        int status = mWiFiManager.getWifiState();
        Log.i(TAG, "performCloseWifi: " + status);
        // Only acts while Wi-Fi is enabling or enabled. It shows a toast and then requests that
        // Wi-Fi be turned off.
        if (status == WifiManager.WIFI_STATE_ENABLING || status == WifiManager.WIFI_STATE_ENABLED) {
            Toast.makeText(this, getString(R.string.tv_close_wifi), Toast.LENGTH_LONG).show();
            mWiFiManager.setWifiEnabled(false);
        }
    }

    // UI更新信号强度图标
    private void doMsg(Message msg) {
        if (msg.what == MSG_UPDATE_MOBILE_IMAGE) {
            // Removing pending copies first keeps a single loop. It reschedules only while the
            // current status is connected on "%usb0". For example, after a switch to Wi-Fi the
            // next tick draws nothing and posts nothing, which ends the loop.
            handler.removeMessages(MSG_UPDATE_MOBILE_IMAGE);
            NetworkStatus networkStatus = NetworkObservable.getInstance().networkStatus.getValue();
            if (networkStatus != null && networkStatus.connected) {
                if (TextUtils.equals(networkStatus.iFace, "%usb0")) {
                    rootBinding.ipv4Status.setImageResource(MobileStrengthUtility.INSTANCE.getMobileImg());
                    handler.sendEmptyMessageDelayed(MSG_UPDATE_MOBILE_IMAGE, 1000);
                }
            }
        }
    }
}
