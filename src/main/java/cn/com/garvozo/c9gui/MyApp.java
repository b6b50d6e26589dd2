package cn.com.garvozo.c9gui;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.startup.AppInitializer;

import cn.com.garvozo.c9gui.global.CallEventHandler;
import cn.com.garvozo.c9gui.global.GlobalEventHandler;
import cn.com.garvozo.c9gui.global.ParadiseHandler;
import cn.com.garvozo.c9gui.global.ScreenStatusReceiver;
import cn.com.garvozo.c9gui.global.UpgradeHandler;
import cn.com.garvozo.c9gui.global.VilinEventHandler;
import cn.com.garvozo.c9gui.global.VilinLiveHandler;
import cn.com.garvozo.c9gui.global.WifiCastHandler;
import cn.com.garvozo.c9gui.legacy.AsyncMessageDispatcher;
import cn.com.garvozo.c9gui.legacy.guard.Receiver;
import cn.com.garvozo.c9gui.legacy.state.CommonState;
import cn.com.garvozo.c9gui.legacy.state.MeetingStateProvider;
import cn.com.garvozo.c9gui.paradise.ParadiseMqtt;
import cn.com.garvozo.c9gui.tool.ActivityInfo;
import cn.com.garvozo.c9gui.tool.Notification;
import cn.com.garvozo.c9gui.tool.WifiHelper;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.ToastTool;
import cn.com.garvozo.gui.utils.NotificationUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.blankj.utilcode.util.Utils;
import com.zalmezo.conf.asyncevent.base.AsyncEvent;
import com.zalmezo.conf.vTouchConfig;
import com.zalmezo.gui.sdk.init.SdkInitializer;
import com.zalmezo.gui.sdk.network.SoftApController;
import com.zalmezo.device_manger.utils.Prefs;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.Locale;

/**
 * The application: one Volley queue for every request, the language table that MyApp.getString
 * reads, and the app-wide ViewModelStore. cn.com.garvozo.gui.MyApp and vTouchApp hand on to it.
 */
public class MyApp extends Application implements ViewModelStoreOwner {

    private static final String TAG = "MyApp";
    /** The terminal serves one table per language, e.g. /resources/zh_CN/strings.json. */
    public static final String TRANSLATION_URL = "http://127.0.0.1:88/resources/";

    public static MyApp myApp;
    /** The overlay message (ToastTool) that the old GUI's screens pop and hide. */
    public static ToastTool toastUtil;

    private final ViewModelStore viewModelStore = new ViewModelStore();
    private RequestQueue requestQueue;
    /** The vTouch panel's watch of the heartbeat, registered once it has logged in. */
    private BroadcastReceiver heartReceiver;
    /**
     * The handlers that subscribe to the terminal's events start once a process (UpgradeHandler,
     * VilinEventHandler and Paradise refuse a second init).
     */
    private static boolean eventHandlersStarted;

    private static volatile JSONObject translations;
    private static volatile String translationsLanguage;

    public static MyApp get() {
        return myApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        myApp = this;
        Utils.init(this);
        // the terminal's address and credentials that the conf requests and event loop read
        vTouchConfig.init(this);
        toastUtil = new ToastTool(this);
        vTouchApp.toastUtil = toastUtil;
        // the GUI SDK's start, which the manifest's InitializationProvider runs on a device; done
        // here as well for where providers are not run (an initializer runs once either way)
        AppInitializer.getInstance(this).initializeComponent(SdkInitializer.class);
        Prefs.init(this);
        // the gui screens' notices; once a process (a test run may create the application again)
        if (NotificationUtils.getInstance() == null) {
            NotificationUtils.init(this);
        }
        // and the vTouch panel's, as its screens post them (Notification.info and the like)
        if (Notification.getInstance() == null) {
            Notification.init(this);
        }
        startVTouchHandlers();
        // the old GUI's Paradise client (its control screen and in-call hand-up read the instance)
        ParadiseMqtt.initializeInstance(this);
        initLanguage();
    }

    /**
     * The vTouch panel's global handlers that need no terminal yet: the event, call and hotspot
     * handlers the screens read, the screen-state watch, and the dispatcher of the terminal's
     * events with its receivers.
     */
    private void startVTouchHandlers() {
        // the watch of the live screens that the call handler reads the top one from
        ActivityInfo.init(this);
        GlobalEventHandler.init(this);
        CallEventHandler.init(this);
        WifiHelper.Companion.init(this);
        SoftApController.Companion.init(this);
        WifiCastHandler.Companion.init(this);
        ScreenStatusReceiver.init(this);
        AsyncMessageDispatcher.getInstance().start(this);
        AsyncMessageDispatcher.getInstance().registerReceiver(CommonState.getInstance());
        AsyncMessageDispatcher.getInstance().registerReceiver(Receiver.getInstance());
        AsyncMessageDispatcher.getInstance().registerReceiver(MeetingStateProvider.getInstance());
    }

    /**
     * The handlers whose observables subscribe to the terminal's event loop at their start: the
     * loop must run first, and LoginActivity starts it just before it registers the heart receiver.
     */
    private void startEventHandlers() {
        if (eventHandlersStarted) {
            return;
        }
        eventHandlersStarted = true;
        UpgradeHandler.init(this);
        VilinEventHandler.init(this);
        VilinLiveHandler.init();
        ParadiseHandler.init(this);
    }

    /**
     * After login: when HeartService reports the terminal lost, the panel logs out, stops the event
     * loop and shows the disconnect dialog.
     */
    public void registerHeartReceiver() {
        startEventHandlers();
        if (heartReceiver != null) {
            return;
        }
        heartReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                GlobalEventHandler.getInstance().loginStatus.postValue(false);
                unregisterHeartReceiver();
                AsyncEvent.getInstance().stop();
                GlobalEventHandler.getInstance().performHeartDialog();
            }
        };
        registerReceiver(heartReceiver, new IntentFilter("cn.com.garvozo.c9gui.heartservice.disconnect"));
    }

    public void unregisterHeartReceiver() {
        if (heartReceiver != null) {
            unregisterReceiver(heartReceiver);
            heartReceiver = null;
        }
    }

    public synchronized RequestQueue getRequest() {
        if (requestQueue == null) {
            // as Volley.newRequestQueue builds it, without its branch for the Apache client of old Androids
            requestQueue = new RequestQueue(new DiskBasedCache(new File(getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack()));
            requestQueue.start();
        }
        return requestQueue;
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    /**
     * The text for an English key in the language table of the current locale, or the key itself
     * while no table is loaded or the table lacks the key.
     */
    public static String getString(String key) {
        String language = Locale.getDefault().toString();
        if (translations == null || !language.equals(translationsLanguage)) {
            loadStoredTranslations(language);
        }
        JSONObject table = language.equals(translationsLanguage) ? translations : null;
        if (key == null || table == null || !table.has(key)) {
            return key;
        }
        return table.optString(key, key);
    }

    /**
     * Loads the table of the current locale: first the copy kept in the preferences (where the
     * start, DataJsonUtil, keeps each language under its code), then the terminal's own.
     */
    public static void initLanguage() {
        final String language = Locale.getDefault().toString();
        loadStoredTranslations(language);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
                TRANSLATION_URL + language + "/strings.json", null,
                response -> {
                    PreferenceUtil.commitString(language, response.toString());
                    translations = response;
                    translationsLanguage = language;
                },
                error -> Log.e(TAG, "initLanguage: " + language + " " + error));
        myApp.getRequest().add(request);
    }

    private static void loadStoredTranslations(String language) {
        String stored = PreferenceUtil.getString(language, null);
        if (stored == null) {
            // the V3 panel keeps its tables under the path form, e.g. "zh/CN"
            stored = PreferenceUtil.getString(language.replace('_', '/'), null);
        }
        if (stored == null) {
            return;
        }
        try {
            translations = new JSONObject(stored);
            translationsLanguage = language;
        } catch (JSONException e) {
            Log.e(TAG, "loadStoredTranslations: " + language + " " + e);
        }
    }

    /** Makes the input method of the given package the default one. */
    public static void setDefaultIme(String imePackage) {
        InputMethodManager imm = (InputMethodManager) myApp.getSystemService(INPUT_METHOD_SERVICE);
        for (InputMethodInfo info : imm.getInputMethodList()) {
            if (info.getPackageName().equals(imePackage)) {
                Settings.Secure.putString(myApp.getContentResolver(),
                        Settings.Secure.DEFAULT_INPUT_METHOD, info.getId());
                return;
            }
        }
        Log.e(TAG, "setDefaultIme: no input method in " + imePackage);
    }

    /** The part of text before separator, or the whole text when it lacks the separator. */
    public static String getSplit(String text, String separator) {
        int index = text.indexOf(separator);
        return index < 0 ? text : text.substring(0, index);
    }
}
