/*
 * Shows the running app version and the system build, lets the user edit the update URL, and runs
 * a step-by-step upgrade. The steps are: fetch an XML descriptor, pick its "vTouch" node, ask the
 * user to confirm, download the package, check its MD5 on a pool thread, then install. Every step
 * runs through MyHandler messages dispatched by doMsg, so the state fields are only changed from
 * the handler's thread. The shared field stat gates each step through assertState, which resets
 * the whole procedure on any mismatch. The same screen also starts the system OTA by broadcast,
 * switches the system language, shows battery state on one device model, and reacts to a
 * disconnect broadcast while logged in.
 */
package cn.com.garvozo.c9gui.ui.upgrade;

import android.app.ActivityManagerNative;
import android.app.IActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemProperties;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.global.GlobalEventHandler;
import cn.com.garvozo.c9gui.global.UpgradeHandler;
import cn.com.garvozo.c9gui.global.viewmodel.BatteryViewModel;
import cn.com.garvozo.c9gui.global.viewmodel.GlobalViewModelProvider;
import cn.com.garvozo.c9gui.legacy.utils.Constants;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.legacy.utils.PrefsTool;
import cn.com.garvozo.c9gui.legacy.utils.ThreadPoolManager;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.legacy.utils.UpdateLanguageUtils;
import cn.com.garvozo.c9gui.ui.dialog.DisconnectedDialog;
import cn.com.garvozo.c9gui.ui.dialog.vTouchDialog;
import cn.com.garvozo.c9gui.ui.dialog.vTouchDownloadDialog;
import cn.com.garvozo.c9gui.ui.dialog.vTouchDownloadedDialog;
import cn.com.garvozo.c9gui.ui.dialog.vTouchTipDialog;
import cn.com.garvozo.c9gui.ui.dialog.vTouchUpgradeDialog;
import cn.com.garvozo.c9gui.view.spinner.AccountTypeSpinner;

import com.zalmezo.conf.asyncevent.base.AsyncEvent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Implements three callbacks: button clicks, the PopupWindow dismissal that restores the language
 * selector background, and the spinner item choice that may trigger a language switch.
 */
public class UpgradeActivity extends AppCompatActivity implements View.OnClickListener, PopupWindow.OnDismissListener, AccountTypeSpinner.MyIvClickListener {
    private static final String TAG = "UpgradeActivity";

    /**
     * Bundle keys read from incoming messages: msg carries the error text of MSG_DL_FAIL and val
     * carries the progress value of MSG_DL_REFRESH.
     */
    public static final String EXTRA_STR_MSG			= "msg";
    public static final String EXTRA_INT_VAL			= "val";
    public static final String EXTRA_INT_STAT           = "stat";

    /**
     * Codes 0 to 8 are commands and downloader results that feed the state machine. Codes 9 to 16
     * are screen notifications. All of them go through the one switch in doMsg, so every value
     * must stay distinct.
     */
    public static final int MSG_START                   = 0;
    public static final int MSG_CANCEL                  = 1;
    public static final int MSG_CONTINUE                = 2;
    public static final int MSG_PAUSE                   = 3;
    public static final int MSG_DL_SUCC                 = 4;
    public static final int MSG_DL_FAIL                 = 5;
    public static final int MSG_DL_CANCELED             = 6;
    public static final int MSG_DL_REFRESH              = 7;
    public static final int MSG_DL_PAUSE                = 8;

    public static final int NOTIFY_IS_NEWEST            = 9;
    public static final int NOTIFY_HAS_NEW_VER          = 10;
    public static final int NOTIFY_DL_PROGRESS          = 11;
    public static final int NOTIFY_IMG_VERIFYING        = 12;
    public static final int NOTIFY_IMG_VERIFY_FAIL      = 13;
    public static final int NOTIFY_IMG_VERIFIED         = 14;
    public static final int NOTIFY_UPGRADE              = 15;
    public static final int NOTIFY_FAILED               = 16;

    /**
     * Procedure states in their normal order: STOPPED, PREPARING, DLING_XML, PARSING_XML,
     * XML_PARSED, DLING_IMG, VERIFYING_IMG, IMG_VERIFIED. startUpgrade then sets STOPPED again
     * before installing.
     */
    public static final int STAT_STOPPED                = 0;
    public static final int STAT_PREPARING              = 1;
    public static final int STAT_DLING_XML              = 2;
    public static final int STAT_PARSING_XML            = 3;
    public static final int STAT_XML_PARSED             = 4;
    public static final int STAT_DLING_IMG              = 5;
    public static final int STAT_VERIFYING_IMG          = 6;
    public static final int STAT_IMG_VERIFIED           = 7;
    public static final int STAT_UPGRADE                = 8;
    public static final int STAT_INVALID                = -1;


    /**
     * These labels fill the language dropdown, are stored as defaultLanguage, and are matched by
     * the switches in setConfiguration, so all of those places depend on these exact strings.
     */
    private static final String SIMPLIFIED_CHINESE = "中文(简体)";
    private static final String TRADITIONAL_CHINESE = "中文(繁體)";
    private static final String ENGLISH = "English";

    /**
     * Built in onCreate with the handler, so its results can come back on the same queue as the
     * MSG_DL_* codes handled in doMsg.
     */
    private Downloader downloader                       = null;
    /**
     * Dialogs are built on demand and usually set to null after dismissal, so the next
     * notification builds a new one. tipDialog is shared by the offline warning, the verifying
     * notice and the failure messages.
     */
    private vTouchTipDialog tipDialog;
    private vTouchUpgradeDialog upgradeDialog;
    private vTouchDownloadDialog downloadProgressDialog;
    private vTouchDownloadedDialog downloadCompleteDialog;
    private EditText et_vtouch_url;
    /**
     * Every step of the upgrade is posted here and runs in doMsg on the thread that created it in
     * onCreate.
     */
    private MyHandler handler;

    private Button bt_vtouch_advanced;
    private LinearLayout ll_vtouch_version,ll_vtouch_upgrade,ll_system_version,ll_system_upgrade,ll_about_vtouch,ll_language;
    /**
     * Label of the locale found at creation. It stays empty when the locale matches none of the
     * cases, and then any dropdown choice asks for confirmation.
     */
    private String defaultLanguage = "" ;///记录默认系统语言
    /**
     * URL read from preferences (or the default) in onResume. On an upgrade click it is compared
     * with the field text to decide whether to save the edited URL.
     */
    private String vtouchUpgardeUrl = "" ;
    private final Logger logger = Logger.getLogger(TAG);
    /**
     * Tracks whether heartReceiver is registered, so onPause only unregisters a receiver that is
     * registered. Android throws IllegalArgumentException for an unknown receiver.
     */
    private boolean isRegisterReceiver=false;
    private DisconnectedDialog disconnectedDialog;
    private final ViewModelProvider viewModelProvider = GlobalViewModelProvider.get();

    /**
     * 自定义接口，继承基础的popupwindow，回调接口
     */
    private AccountTypeSpinner mAccountTypeSpinner;
    private RelativeLayout rl_language_type;
    private TextView tv_language_type;
    /**
     * Filled by initLanguage in the order simplified Chinese, traditional Chinese, English, and
     * handed to the dropdown.
     */
    private List<String> mLanguageList;
    private BatteryViewModel batteryViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_about_upgrade);
        Log.i(TAG, "onCreate: ");
        // The handler is built before the downloader because the downloader's constructor receives
        // it.
        handler = new MyHandler(this);
        downloader = new Downloader(getApplicationContext(), handler);


        //设备的型号
        String android_id = SystemProperties.get("ro.build.product", "");
        // Battery display is only considered when the product property is px30_evb;
        // initBatteryInfo then also checks the model.
        if(!android_id.isEmpty()) {
            if (android_id.equals("px30_evb")){
                initBatteryInfo();
            }
        }

        // Must run in onCreate, because onResume uses rl_language_type, which initLanguage looks
        // up.
        initLanguage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
        // Enabled here and disabled in onPause, so toasts only appear while this screen is in the
        // foreground.
        ToastUtils.enable();
        et_vtouch_url = findViewById(R.id.et_vtouch_url);
        TextView tv_vtouch_version_value = findViewById(R.id.tv_vtouch_version_value);
        TextView tv_system_version_value = findViewById(R.id.tv_system_version_value);
        Button bt_vtouch_upgrade = findViewById(R.id.bt_vtouch_upgrade);
        Button bt_vtouch_default = findViewById(R.id.bt_vtouch_default);
        Button bt_system_upgrade = findViewById(R.id.bt_system_upgrade);
        Button bt_vtouch_exit = findViewById(R.id.bt_vtouch_exit);
        bt_vtouch_advanced = findViewById(R.id.bt_vtouch_advanced);
        ll_vtouch_version = findViewById(R.id.ll_vtouch_version);
        ll_vtouch_upgrade = findViewById(R.id.ll_vtouch_upgrade);
        ll_system_version = findViewById(R.id.ll_system_version);
        ll_system_upgrade = findViewById(R.id.ll_system_upgrade);
        ll_about_vtouch = findViewById(R.id.ll_about_vtouch);
        // Tapping the about area hides the soft keyboard opened by the URL field.
        ll_about_vtouch.setOnClickListener(v ->
                MixUtils.closeSoftKeyboard(this, ll_about_vtouch));

        /**
         * 获取当前正在运行的版本号
         */
        String version_value = getVersionName();
        // getVersionName also stores the version in VersionInfo.versionNumber_cur, which parseXml
        // later compares with the offered version.
        tv_vtouch_version_value.setText("V" + version_value);

        /**
         * 读取配置文件，优先用配置文件中的url，其次用默认的url
         */
        vtouchUpgardeUrl = PrefsTool.getString("vtouch_upgarde_url");
        Log.i(TAG,"vtouchUpgardeUrl: "+vtouchUpgardeUrl);
        // An empty stored value falls back to VersionInfo.downloadDefaultUrl.
        if(vtouchUpgardeUrl.isEmpty()){
            vtouchUpgardeUrl = VersionInfo.downloadDefaultUrl;
        }
        // The TextWatcher is attached further down, so on the first resume this setText does not
        // update VersionInfo.downloadUrl. The upgrade click copies the field text itself.
        et_vtouch_url.setText(vtouchUpgardeUrl);

        // Build.DISPLAY, the build display ID, is what is shown as the system version.
        String system_version_value = Build.DISPLAY;
        Log.i(TAG,"system_version_value: "+system_version_value);
        tv_system_version_value.setText(system_version_value);

        bt_vtouch_upgrade.setOnClickListener(this);
        bt_vtouch_default.setOnClickListener(this);
        bt_system_upgrade.setOnClickListener(this);
        bt_vtouch_exit.setOnClickListener(this);
        bt_vtouch_advanced.setOnClickListener(this);
        // rl_language_type was looked up in initLanguage during onCreate; the other views are
        // looked up here on each resume.
        rl_language_type.setOnClickListener(this);

        /**
         * 输入框
         */
        et_vtouch_url.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies every edit into the static VersionInfo.downloadUrl.
                VersionInfo.downloadUrl = s.toString();
            }
        });

        // The disconnect receiver is only registered while the login LiveData holds true.
        // Boolean.TRUE.equals also covers a null value.
        if(Boolean.TRUE.equals(GlobalEventHandler.getInstance().loginStatus.getValue())){
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("cn.com.garvozo.c9gui.heartservice.disconnect");
            registerReceiver(heartReceiver, intentFilter);
            isRegisterReceiver=true;
        }




    }
    @Override
    protected void onPause() {
        super.onPause();
        dismissHeartDialog();
        if(isRegisterReceiver){
            unregisterHeartReceiver();
        }
        ToastUtils.disable();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: ");
        // Only the two download states have a transfer to cancel. In the other states nothing is
        // running in the downloader.
        if (stat == STAT_DLING_XML || stat == STAT_DLING_IMG) {
            downloader.cancel();
        }
        // Drops queued messages and delayed runnables, such as the 3000 ms tip dismissals and the
        // 1500 ms verified notice, so none of them runs against a destroyed screen.
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * 获取版本号
     * @return 当前应用的版本号
     */
    private String getVersionName() {
        // Stays empty if the package lookup throws. The label then shows only "V" and
        // VersionInfo.versionNumber_cur keeps its previous value.
        String versionName = "";
        try {
            // 获取packagemanager的实例
            PackageManager packageManager = getPackageManager();
            // getPackageName()是你当前类的包名，0代表是获取版本信息
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(),0);
            // The 0 flags argument asks for the basic PackageInfo, which is enough for
            // versionName.
            versionName = packInfo.versionName;
            VersionInfo.versionNumber_cur = versionName;

        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.bt_vtouch_upgrade) {
            Log.i(TAG, "onClick: vTouch --> upgrade");
            // The field text is copied even when the upgrade is then refused.
            VersionInfo.downloadUrl = et_vtouch_url.getText().toString();
            // An empty Constants.CONNECT_MODE blocks both upgrade buttons. A tip dialog appears
            // instead and is closed after 3000 ms.
            if (Constants.CONNECT_MODE.isEmpty()) {
                // The old dialog reference is only dropped here, not dismissed, before a new tip
                // replaces it.
                if (tipDialog != null) {
                    tipDialog = null;
                }

                tipDialog = new vTouchTipDialog(UpgradeActivity.this, getString(R.string.vtouch_tip2), getString(R.string.tv_upgrade_tip));
                tipDialog.show();
                handler.postDelayed(() -> {
                    if (tipDialog != null && tipDialog.isShowing()) {
                        tipDialog.dismiss();
                    }
                }, 3000);
            } else {
                /**
                 * 判断输入框的url与读 取配置文件中的url是否一致，若不一致就更新
                 */
                if(!TextUtils.equals(VersionInfo.downloadUrl, vtouchUpgardeUrl)){
                    // The URL is saved only when it differs from the one loaded in onResume, so an
                    // unchanged URL causes no write.
                    PrefsTool.put("vtouch_upgarde_url", VersionInfo.downloadUrl);
                    Log.i(TAG,"save: vtouchUpgardeUrl = "+VersionInfo.downloadUrl);
                }
                // Sent as a message rather than called directly, so doMsg can set should_continue
                // again (reset clears it) before checkVersion runs.
                sendMsg(MSG_START);
            }
        } else if (id == R.id.bt_vtouch_default) {
            Log.i(TAG, "onClick: vTouch --> default");
            // setText fires the TextWatcher, so VersionInfo.downloadUrl also switches to the
            // default.
            et_vtouch_url.setText(VersionInfo.downloadDefaultUrl);
        } else if (id == R.id.bt_system_upgrade) {
            Log.i(TAG, "onClick: system --> upgrade");
            if (Constants.CONNECT_MODE.isEmpty()) {
                if (tipDialog != null) {
                    tipDialog = null;
                }
                tipDialog = new vTouchTipDialog(UpgradeActivity.this, getString(R.string.vtouch_tip2), getString(R.string.tv_upgrade_tip));
                tipDialog.show();
                handler.postDelayed(() -> {
                    if (tipDialog != null && tipDialog.isShowing()) {
                        tipDialog.dismiss();
                    }
                }, 3000);
            } else {
                // The broadcast names an explicit component, so only that receiver in the OTA
                // package gets the startup action.
                ComponentName comp = new ComponentName("com.ota_c4", "com.ota_c4.EnvReceiver");
                Intent intent = new Intent("vhd.upgrade.startup");
                intent.setComponent(comp);
                sendBroadcast(intent);
            }
        } else if (id == R.id.bt_vtouch_exit) {
            Log.i(TAG, "onClick: exit --> ");
            finish();
        } else if (id == R.id.bt_vtouch_advanced) {
            Log.i(TAG, "onClick: advanced --> ");
            // The mode is decided by comparing the button text with the advanced label. Advanced
            // mode hides the vTouch rows and shows the system version, system upgrade and language
            // rows; the hide label switches back.
            if(TextUtils.equals(bt_vtouch_advanced.getText(),getString(R.string.tv_vtouch_advanced))){
                bt_vtouch_advanced.setText(getString(R.string.tv_vtouch_hide));
                ll_vtouch_version.setVisibility(View.GONE);
                ll_vtouch_upgrade.setVisibility(View.GONE);
                ll_system_version.setVisibility(View.VISIBLE);
                ll_system_upgrade.setVisibility(View.VISIBLE);
                ll_language.setVisibility(View.VISIBLE);

            }else {
                bt_vtouch_advanced.setText(getString(R.string.tv_vtouch_advanced));
                ll_vtouch_version.setVisibility(View.VISIBLE);
                ll_vtouch_upgrade.setVisibility(View.VISIBLE);
                ll_system_version.setVisibility(View.GONE);
                ll_system_upgrade.setVisibility(View.GONE);
                ll_language.setVisibility(View.GONE);
            }
        } else if (id == R.id.rl_language_type) {
            Log.i(TAG, "onClick: language_type --> ");
            // A new dropdown is built on every click, sized to the selector's width. The selector
            // background shows the up image until onDismiss restores it.
            mAccountTypeSpinner = new AccountTypeSpinner(this, mLanguageList, this, 3);
            mAccountTypeSpinner.setOnDismissListener(this);
            rl_language_type.setBackgroundDrawable(getResources().getDrawable(R.mipmap.audio_up));
            mAccountTypeSpinner.setWidth(rl_language_type.getWidth());
            mAccountTypeSpinner.showAsDropDown(rl_language_type);
        }

    }
    /**
     * Posting defers the step until the current message finishes. For example, reset in parseXml
     * runs before the queued NOTIFY_IS_NEWEST toast.
     */
    private void sendMsg(int what){
        Message msg = new Message();
        msg.what = what;
        handler.sendMessage(msg);
    }

    /**
     * The single dispatch point for the procedure. Commands and downloader results go to the state
     * handlers, and NOTIFY_* codes only update dialogs and toasts.
     */
    private void doMsg(Message msg){
        int what = msg.what;
        Log.i(TAG, "doMsg: "+what);
        switch (what){
            case MSG_START:
                // reset sets should_continue to false, so each new start re-arms it before
                // checkVersion.
                should_continue = true;
                checkVersion();
                break;
            case MSG_CANCEL:
                onCancel();
                break;
            case MSG_CONTINUE:
                onContinue();
                break;
            case MSG_PAUSE:
                // Pausing is only acted on during the package download; in other states the
                // message is ignored.
                if (stat == STAT_DLING_IMG){
                    Log.i(TAG, "MSG_PAUSE: About to pause...");
                    downloader.pause();
                }
                break;
            case MSG_DL_SUCC:
                onSucceed();
                break;
            case MSG_DL_FAIL:
                // Queues a NOTIFY_FAILED with the error text and runs onFailed at once. By the
                // time the notification is handled, the procedure has already been reset.
                sendStrMsg(NOTIFY_FAILED, "Downloading error: " + msg.getData().getString(EXTRA_STR_MSG));
                onFailed(msg.getData().getString(EXTRA_STR_MSG));
                break;
            case MSG_DL_CANCELED:
                onCanceled();
                break;
            case MSG_DL_REFRESH:
                onRefresh(msg.getData().getInt(EXTRA_INT_VAL));
                break;
            case MSG_DL_PAUSE:
                break;
            case NOTIFY_IS_NEWEST:
                ToastUtils.ToastNotification(getString(R.string.vtouch_tip1));
                break;
            case NOTIFY_HAS_NEW_VER:
                // msg.obj is the version summary built in xmlParsed. The dialog receives the
                // handler so it can post back into doMsg.
                upgradeDialog = new vTouchUpgradeDialog(this, msg.obj.toString(), handler);
                upgradeDialog.show();
                break;
            case NOTIFY_DL_PROGRESS:
                // The first progress update closes the upgrade prompt.
                if (upgradeDialog != null) {
                    upgradeDialog.dismiss();
                    upgradeDialog = null;
                }
                // The progress dialog is built once per download and then reused. msg.arg1 is the
                // progress value forwarded by onRefresh.
                if(downloadProgressDialog == null){
                    downloadProgressDialog = new vTouchDownloadDialog(this,msg.arg1, handler);
                    downloadProgressDialog.show();
                }
                if(!downloadProgressDialog.isShowing()){
                    downloadProgressDialog.show();
                }
                downloadProgressDialog.setParams(msg.arg1);
                Log.i(TAG, "NOTIFY_DL_PROGRESS: "+msg.arg1);

                break;
            case NOTIFY_IMG_VERIFYING:
                // Verification replaces the progress dialog with the tip dialog, reusing it if it
                // exists.
                if(downloadProgressDialog != null){
                    downloadProgressDialog.dismiss();
                    downloadProgressDialog = null;
                }
                if(tipDialog == null){
                    tipDialog = new vTouchTipDialog(UpgradeActivity.this,getString(R.string.vtouch_tip2), getString(R.string.vtouch_tip3));
                    tipDialog.show();
                }
                if(!tipDialog.isShowing()){
                    tipDialog.showText(getString(R.string.vtouch_tip2), getString(R.string.vtouch_tip3));
                    tipDialog.show();
                }
                break;
            // Verification failure shows its tip, which closes itself after 3000 ms and clears the
            // reference.
            case NOTIFY_IMG_VERIFY_FAIL:
                if (downloadProgressDialog != null) {
                    downloadProgressDialog.dismiss();
                    downloadProgressDialog = null;
                }
                if (tipDialog == null) {
                    tipDialog = new vTouchTipDialog(this, getString(R.string.vtouch_tip2), getString(R.string.vtouch_tip4));
                    tipDialog.show();
                } else if (!tipDialog.isShowing()) {
                    tipDialog.showText(getString(R.string.vtouch_tip2), getString(R.string.vtouch_tip4));
                    tipDialog.show();
                }
                handler.postDelayed(() -> {
                    if (tipDialog != null && tipDialog.isShowing()) {
                        tipDialog.dismiss();
                        tipDialog = null;
                    }
                }, 3000);
                break;
            case NOTIFY_IMG_VERIFIED:
                // Closes the progress and verifying dialogs before showing the downloaded dialog,
                // which is given the handler.
                if (downloadProgressDialog != null) {
                    downloadProgressDialog.dismiss();
                    downloadProgressDialog = null;
                }
                if (tipDialog != null) {
                    tipDialog.dismiss();
                    tipDialog = null;
                }
                if(downloadCompleteDialog == null){
                    downloadCompleteDialog = new vTouchDownloadedDialog(this, handler);
                    downloadCompleteDialog.show();
                }
                if(!downloadCompleteDialog.isShowing()){
                    downloadCompleteDialog.show();
                }
                break;
            case NOTIFY_UPGRADE:
                // Installs the file recorded by imgDownloadingSucceed. Any exception is logged and
                // shown as a toast with its message.
                if(downloadCompleteDialog != null){
                    downloadCompleteDialog.dismiss();
                    downloadCompleteDialog = null;
                }
                try {
                    Log.i(TAG, "NOTIFY_UPGRADE: install...");
                    Installer.install(getApplicationContext(), dst_img_name);
                } catch (Exception e) {
                    Log.i(TAG, "install: " + e.getMessage());
                    e.printStackTrace();
                    ToastUtils.ToastNotification(getString(R.string.vtouch_tip5) + ": " + e.getMessage());
                }
                break;
            case NOTIFY_FAILED:
                Log.i(TAG, "NOTIFY_FAILED: "+msg.obj.toString());
                // Any dialog of a running download is closed before the error is shown.
                if (upgradeDialog != null) {
                    upgradeDialog.dismiss();
                    upgradeDialog = null;
                }
                if (downloadProgressDialog != null) {
                    downloadProgressDialog.dismiss();
                    downloadProgressDialog = null;
                }
                String otaTips = msg.obj.toString();
                boolean otaResult = false;
                if (otaTips.contains("failed to connect to")) {
                    otaResult = true;
                    Log.i(TAG, "otaTips: " + otaTips);
                    String otaTips1 = otaTips.substring(0, otaTips.indexOf("/"));
                    Log.i(TAG, "otaTips1: " + otaTips1);
                    String otaTips2 = otaTips.substring(otaTips.indexOf("/"));
                    Log.i(TAG, "otaTips2: " + otaTips2);
                    otaTips = getString(R.string.vtouch_tip8) + " " + otaTips2;
                    Log.i(TAG, "otaTips: " + otaTips);
                }

                // Takes the text after the first colon. If another colon remains and the part
                // before it equals "Connection error, code", that part is replaced by the
                // localized connection_error_code string.
                String otaTip = msg.obj.toString().substring(msg.obj.toString().indexOf(":") + 1);
                // The substring work is wrapped so a failure keeps the unmodified text instead of
                // ending the handler.
                try {
                    if (otaTip.contains(":")) {
                        Log.i(TAG, "otaTip: " + otaTip);
                        String otaTip2 = otaTip.substring(0, otaTip.indexOf(":"));
                        Log.i(TAG, "otaTip2: " + otaTip2);
                        String otaTip3 = otaTip.substring(otaTip.indexOf(":") + 1);
                        Log.i(TAG, "otaTip3: " + otaTip3);
                        if (TextUtils.equals(otaTip2, "Connection error, code")) {
                            String tipStr = getString(R.string.connection_error_code);
                            otaTip = tipStr + otaTip3;
                        }
                        Log.i(TAG, "otaTip: " + otaTip);
                    } else if (otaTip.contains("Software caused connection abort")) {
                        String tipStr = getString(R.string.connection_error_net);
                        otaTip = tipStr;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The "failed to connect to" text takes priority. Otherwise vtouch_tip5 is shown
                // followed by the remaining text.
                if (tipDialog == null) {
                    if (otaResult) {
                        tipDialog = new vTouchTipDialog(UpgradeActivity.this, getString(R.string.vtouch_tip2), otaTips);
                    } else {
                        tipDialog = new vTouchTipDialog(UpgradeActivity.this, getString(R.string.vtouch_tip2), getString(R.string.vtouch_tip5) + ": " + otaTip);
                    }
                } else if (otaResult) {
                    tipDialog.showText(getString(R.string.vtouch_tip2), otaTips);
                } else {
                    tipDialog.showText(getString(R.string.vtouch_tip2), getString(R.string.vtouch_tip5) + ": " + otaTip);
                }
                tipDialog.show();
                // Closes the tip after 3000 ms and clears the reference even if it is already
                // closed, so the next failure builds a new dialog.
                handler.postDelayed(() -> {
                    if (tipDialog != null && tipDialog.isShowing()) {
                        tipDialog.dismiss();
                    }
                    tipDialog = null;
                }, 3000);
                break;
            default:
                Log.e(TAG, "Invalid message with what: "+what);
                break;
        }

    }
    /**
     * Carries a text in msg.obj, as read by NOTIFY_HAS_NEW_VER and NOTIFY_FAILED.
     */
    private void sendStrMsg(int what, String msgStr){
        Message msg = new Message();
        msg.what = what;
        msg.obj = msgStr;
        handler.sendMessage(msg);
    }
    /**
     * Carries a number in msg.arg1, as read by NOTIFY_DL_PROGRESS.
     */
    private void sendIntMsg(int what, int arg1){
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = arg1;
        handler.sendMessage(msg);
    }
    /**
     * Drops messages when the referenced activity is gone or destroyed. Otherwise it passes them
     * to doMsg.
     */
    public class MyHandler extends Handler {
        private final WeakReference<UpgradeActivity> mActivity;

        private MyHandler(UpgradeActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(mActivity.get() == null || mActivity.get().isDestroyed()){
                return;
            }
            doMsg(msg);
        }
    }

    /**
     * Per-procedure data. new_ver, md5 and url come from the parsed XML, and the dst_* names are
     * local paths returned by the downloader.
     */
    private String current_ver = "";
    private String new_ver = "";
    private String md5 = "";
    private String url = "";
    private String src_xml_name = "";
    private String dst_xml_name = "";
    private String dst_img_name = "";
    /**
     * Current step. Only the handler's thread reads or changes it, including the MD5 result, which
     * is posted back.
     */
    private int stat = STAT_STOPPED;

    /**
     * Cancel flag for the steps that are not downloads. Those steps check it before moving on, and
     * reset clears it.
     */
    private boolean should_continue = true;

    /**
     * Returns false after a full reset on any mismatch. For example, a second MSG_START while stat
     * is DLING_XML resets the running procedure.
     */
    private boolean assertState(int expected_stat, String from_what){
        if(stat != expected_stat){
            Log.i(TAG, "assertState: From current state should not " + from_what);
            reset();
            return false;
        }
        return true;
    }

    /**
     * Returns to STOPPED, clears the continue flag, empties the external cache directory and
     * closes the progress dialog.
     */
    private void reset(){
        // finish upgrade procedure
        stat = STAT_STOPPED;
        should_continue = false;
        Log.i(TAG, "reset: deleteFolderFile..."+getExternalCacheDir().getAbsolutePath());
        FileUtils.deleteFolderFile(getExternalCacheDir().getAbsolutePath());
        if (downloadProgressDialog != null) {
            downloadProgressDialog.dismiss();
            downloadProgressDialog = null;
        }
    }

    /**
     * Cancelling depends on the current step.
     */
    private void onCancel(){
        switch (stat) {
            case STAT_STOPPED: {
                Log.i(TAG, "onCancel: Ignore...");
                break;
            }
            // These states are working synchronously or on a thread, so only the flag is cleared.
            // The step checks it before moving on and then resets.
            case STAT_PREPARING:
            case STAT_PARSING_XML:
            case STAT_VERIFYING_IMG: {
                Log.i(TAG, "onCancel: About to stop...");
                should_continue = false;
                break;
            }
            // A running transfer is cancelled and the procedure reset at once. A later
            // MSG_DL_CANCELED then finds STOPPED and only resets again.
            case STAT_DLING_XML:
            case STAT_DLING_IMG: {
                Log.i(TAG, "onCancel: About to stop...DLING");
                downloader.cancel();
                reset();
                break;
            }
            // These states wait for the user with nothing running, so a direct reset is enough.
            case STAT_XML_PARSED:
            case STAT_IMG_VERIFIED: {
                Log.i(TAG, "onCancel: ");
                reset();
                break;
            }
            default: {
                Log.i(TAG, "onCancel: Invalid state");
                break;
            }
        }
    }

    /**
     * Advances from the two waiting states: XML_PARSED starts the package download after
     * confirmation, and IMG_VERIFIED starts the install.
     */
    private void onContinue(){
        switch (stat){
            case STAT_STOPPED:{
                Log.i(TAG, "onContinue: Ignore...");
                break;
            }
            case STAT_PARSING_XML:
            case STAT_DLING_XML:
            case STAT_VERIFYING_IMG:
            case STAT_PREPARING:{
                Log.i(TAG, "onContinue...");
                break;
            }
            case STAT_IMG_VERIFIED:{
                Log.i(TAG, "onContinue: imgVerified...");
                startUpgrade();
                break;
            }
            case STAT_XML_PARSED:{
                Log.i(TAG, "onContinue: about to continue downloadImg...");
                downloadImg();
                break;
            }
            case STAT_DLING_IMG:{
                // Calls download again with the same package url, after a pause.
                downloader.download(url, "img");
                break;
            }
            default:{
                Log.e(TAG, "onContinue: Invalid state!");
                break;
            }
        }
    }

    /**
     * Routes a finished download to the XML or package handler by state. Any other state only
     * logs.
     */
    private void onSucceed(){
        switch (stat){
            case STAT_DLING_XML: {
                xmlDownloadingSucceed();
                break;
            }
            case STAT_DLING_IMG:{
                imgDownloadingSucceed();
                break;
            }
            default:{
                Log.e(TAG, "Got msg DL_SUC while stat is " + stat);
                break;
            }
        }
    }

    private void onFailed(String errMsg){
        switch (stat){
            case STAT_DLING_XML: {
                xmlDownloadingFailed(errMsg);
                break;
            }
            case STAT_DLING_IMG: {
                imgDownloadingFailed(errMsg);
                break;
            }
            default:{
                Log.e(TAG, "Got msg DL_FAIL while stat is " + stat);
                break;
            }
        }
    }

    private void onCanceled(){
        switch (stat){
            case STAT_DLING_XML: {
                Log.i(TAG, "xmlDownloadingCanceled...");
                xmlDownloadingCanceled();
                break;
            }
            case STAT_DLING_IMG: {
                Log.d(TAG, "imgDownloadingCanceled...");
                imgDownloadingCanceled();
                break;
            }
            default:{
                Log.e(TAG, "Got msg DL_CANCELED while stat is " + stat);
                reset();
                break;
            }
        }
    }

    /**
     * Both the XML and the package downloads show progress through the same NOTIFY_DL_PROGRESS
     * dialog. A refresh outside those states resets.
     */
    private void onRefresh(int progress){
        switch (stat){
            case STAT_DLING_XML:
            case STAT_DLING_IMG:{
                sendIntMsg(NOTIFY_DL_PROGRESS, progress);
                break;
            }
            default:{
                Log.e(TAG, "Got msg DL_REFRESH while stat is " + stat);
                reset();
                break;
            }
        }
    }

    /**
     * Builds the descriptor URL from the field text and starts its download.
     */
    private void checkVersion(){
        Log.i(TAG, "checkVersion: ");
        if(!assertState(STAT_STOPPED, "prepare"))
            return;

        stat = STAT_PREPARING;

        /**
         * 升级url由使用者提供，使用自己的略作修改及可在自己的server上发起升级
         */
        String xml_url = et_vtouch_url.getText().toString().trim();
        Log.i(TAG,"checkVersion: xml url>> "+xml_url);
        src_xml_name = StringUtils.format(xml_url);
        Log.i(TAG,"checkVersion: format url>> "+src_xml_name);
        if(!StringUtils.partMatch(src_xml_name, "[^/]+\\.xml$")){
            src_xml_name = StringUtils.appendPath(src_xml_name, VersionInfo.downloadXmlUrl);
            Log.i(TAG,"checkVersion: final xml url>> "+src_xml_name);
        }
        // A cancel during PREPARING is honoured here, before any download begins.
        if(should_continue)
            downloadXml(src_xml_name);
        else
            reset();
    }

    private void downloadXml(String xmlUrl){
        if(!assertState(STAT_PREPARING, "downloadXml"))
            return;

        // The state is set before download is called, so a result message always finds DLING_XML.
        stat = STAT_DLING_XML;
        downloader.download(xmlUrl, "xml");
    }

    private void xmlDownloadingFailed(String errMsg){
        if (!assertState(STAT_DLING_XML, "xmlDownloadingFailed"))
            return;

        Log.e(TAG, "xmlDownloadingFailed: Downloading error: " + errMsg);
        reset();
    }

    private void xmlDownloadingCanceled(){
        if (!assertState(STAT_DLING_XML, "xmlDownloadingCanceled"))
            return;
        Log.i(TAG, "xmlDownloadingCanceled ...");
        reset();
    }

    private void xmlDownloadingSucceed(){
        if (!assertState(STAT_DLING_XML, "xmlDownloadingSucceed"))
            return;

        // The path of the file just fetched is taken from the downloader and used by parseXml.
        dst_xml_name = downloader.getLastDownloadName();
        Log.i(TAG, "xmlDownloadingSucceed: XML file successfully downloaded into " + dst_xml_name);

        parseXml();
    }

    private void parseXml(){
        if(!assertState(STAT_DLING_XML, "parseXml"))
            return;

        String version, new_version, url, md5;
        // Set before parsing, so an MSG_CANCEL during this step only clears the continue flag.
        stat = STAT_PARSING_XML;

        Document doc = FileUtils.getDomElement(TAG, dst_xml_name);

        // The XML file is deleted right after parsing, since the parsed Document is already in
        // memory.
        File file = new File(dst_xml_name);
        file.delete();
        file.deleteOnExit();

        if (doc == null){
            Log.i(TAG, "parseXml: Failed on getting element from " + dst_xml_name);
            reset();
            return;
        }

        // get the version current running
        current_ver = VersionInfo.versionNumber_cur;

        // get the version update configuration from the doc
        Element element = null;
        // Looks for the first updatenode whose formatted version attribute equals "vTouch". If the
        // loop ends without a break, i equals the node count.
        NodeList nodes = doc.getElementsByTagName("updatenode");
        int i;
        for (i = 0, version = ""; i < nodes.getLength(); ++i){
            element = (Element) nodes.item(i);
            if (element != null){
                version = StringUtils.format(element.getAttribute("version"));
                if (version.equals("vTouch"))
                    break;
            }
        }

        if (i >= nodes.getLength()){
            Log.i(TAG, "parseXml: Could not find configure for current version \'vTouch\'");
            reset();
            return;
        }

        // newurl is preferred; url is read only when newurl is null.
        new_version = FileUtils.getAttrText(element, "newVersion");
        new_ver = new_version;
        md5         = FileUtils.getAttrText(element, "md5");
        if ((url = FileUtils.getAttrText(element, "newurl")) == null)
            url         = FileUtils.getAttrText(element, "url");

        // Raw values are logged first. Next, each ";" with its surrounding spaces in newVersion
        // becomes a line break, and all three values pass through StringUtils.format.
        Log.i(TAG, "parseXml: version " + element.getAttribute("version") + ", newVersion " + new_version + ", md5 " + md5 + ", url " + url);

        // analyze according the format
        new_version = StringUtils.format(StringUtils.substitute(new_version, "\\s*;\\s*", "\n"));
        md5         = StringUtils.format(md5);
        url         = StringUtils.format(url);
        Log.i(TAG,"parseXml: url>> "+url);

        // A url that does not end in .apk gets ".apk" appended through appendPath.
        if(!StringUtils.partMatch(url, "\\.apk$")){
            url = StringUtils.appendPath(url, ".apk");
            Log.i(TAG,"parseXml: url2>> "+url);
        }

        if(!StringUtils.partMatch(url, "^((f|ht)tps?:/)?/")){
            url = StringUtils.substitute(src_xml_name, "[^/]+.xml$", url);
            Log.i(TAG,"parseXml: url3>> "+url);
        }

        Log.i(TAG, "parseXml: Optimized XML: version " + version + ", newVersion " + new_version + ", md5 " + md5 + ", url "
                + url);

        // Saved for later steps: downloadImg uses url and verifyImg compares against md5.
        this.new_ver = new_version;
        this.md5 = md5;
        this.url = url;

        // An exact string match with the running version counts as newest. The toast is queued and
        // the procedure reset.
        if(current_ver.equals(new_version)){
            Log.i(TAG, "parseXml: Current version " + current_ver + " is the newest. (provided: " + new_version + " )");
            sendMsg(NOTIFY_IS_NEWEST);
            reset();
            return;
        }

        // A cancel that arrived during parsing is honoured here, before the user is asked.
        if (should_continue)
            xmlParsed();
        else {
            Log.i(TAG, "parseXml: cancel...");
            reset();
        }
    }

    /**
     * Stops in XML_PARSED and asks the user. The message reads, for example, tip6 + ": 1.0.0, " +
     * tip7 + ": 1.1.0", and the confirmation arrives later as MSG_CONTINUE handled by onContinue.
     */
    private void xmlParsed(){
        if(!assertState(STAT_PARSING_XML, "xmlParsed"))
            return;

        stat = STAT_XML_PARSED;
        Log.i(TAG, "xmlParsed: current version>> " + current_ver + " new version>> " + new_ver);
        sendStrMsg(NOTIFY_HAS_NEW_VER,getString(R.string.vtouch_tip6)+ ": " + current_ver + ", " + getString(R.string.vtouch_tip7)  + ": " + new_ver);
    }

    private void downloadImg(){
        if(!assertState(STAT_XML_PARSED, "downloadImg"))
            return;

        // The state is set before download is called, so progress and result messages are
        // accepted.
        stat = STAT_DLING_IMG;
        downloader.download(url, "img");
    }

    private void imgDownloadingFailed(String errMsg){
        if (!assertState(STAT_DLING_IMG, "imgDownloadingFailed"))
            return;

        Log.i(TAG, "imgDownloadingFailed: Downloading error: " + errMsg);
        reset();
    }

    private void imgDownloadingCanceled(){
        if (!assertState(STAT_DLING_IMG, "imgDownloadingCanceled")) {
            Log.d(TAG, "STAT_DLING_IMG...");
            return;
        }

        Log.i(TAG, "imgDownloadingCanceled ...");
        reset();
    }

    private void imgDownloadingSucceed(){
        if (!assertState(STAT_DLING_IMG, "imgDownloadingSucceed"))
            return;

        // The installer later uses this path through NOTIFY_UPGRADE.
        dst_img_name = downloader.getLastDownloadName();
        Log.i(TAG, "imgDownloadingSucceed: IMG file successfully downloaded into " + dst_img_name);
        verifyImg();
    }

    private void verifyImg(){
        if(!assertState(STAT_DLING_IMG, "verifyImg"))
            return;

        stat = STAT_VERIFYING_IMG;
        sendMsg(NOTIFY_IMG_VERIFYING);

        // The MD5 is computed on a pool thread, and the result is posted back so that stat and the
        // dialogs are only touched on the handler's thread.
        ThreadPoolManager.getInstance().executeTask(() -> {
            String current_md5 = Md5.md5sum(dst_img_name);
            handler.post(() -> {
                Log.i(TAG, "verifyImg: MD5 of downloaded IMG: " + current_md5);
                // The check is case-sensitive because it uses String.equals. On a match with the
                // continue flag set, imgVerified runs. If cancelled, MSG_DL_CANCELED is queued and
                // reset runs first, so the message then finds STOPPED.
                if(md5.equals(current_md5)){
                    if (should_continue)
                        imgVerified();
                    else {
                        Log.i(TAG, "verifyImg: cancel...");
                        sendMsg(MSG_DL_CANCELED);
                        reset();
                    }

                    return;
                }

                // On a mismatch stat is still VERIFYING_IMG. The queued MSG_DL_CANCELED falls into
                // the default case of onCanceled and resets, then the failure tip appears.
                Log.i(TAG, "verifyImg: Failed to verify MD5: expected " + md5 + ", but got " + current_md5);
                sendMsg(MSG_DL_CANCELED);
                sendMsg(NOTIFY_IMG_VERIFY_FAIL);
            });
        });
    }

    /**
     * The verifying tip stays visible for 1500 ms before NOTIFY_IMG_VERIFIED replaces it with the
     * downloaded dialog.
     */
    private void imgVerified(){
        if(!assertState(STAT_VERIFYING_IMG, "imgVerified"))
            return;

        stat = STAT_IMG_VERIFIED;
        Log.i(TAG, "imgVerified: ");
        handler.postDelayed(() -> {
            sendMsg(NOTIFY_IMG_VERIFIED);
        }, 1500);
    }

    private void startUpgrade(){
        if(!assertState(STAT_IMG_VERIFIED, "startUpgrade"))
            return;

        // Set back to STOPPED before the install notification, so a new check can start
        // afterwards.
        stat = STAT_STOPPED;
        Log.i(TAG, "startUpgrade: ");
        sendMsg(NOTIFY_UPGRADE);

    }


    /**
     * On the disconnect action: marks login as false through postValue, unregisters itself
     * (clearing the flag so onPause skips it), stops AsyncEvent and shows the disconnect dialog.
     */
    BroadcastReceiver heartReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("MyApp", "onReceive() called with: context = [" + context + "], intent = [" + intent + "]");
            String action = intent.getAction();
            if (TextUtils.equals(action,"cn.com.garvozo.c9gui.heartservice.disconnect")){

                /**心跳 会议断开*/
                GlobalEventHandler.getInstance().loginStatus.postValue(false);
                unregisterHeartReceiver();
                AsyncEvent.getInstance().stop();
                performHeartDialog();
            }
        }
    };


    /**
     * Choosing the label already in use only closes the dropdown. Any other label asks for
     * confirmation.
     */
    @Override
    public void onIvClick(String item, int position) {
        Log.i(TAG, "onIvClick: currentLanguage = "+item+"   defaultLanguage = "+defaultLanguage);
        mAccountTypeSpinner.dismiss();
        if(!TextUtils.equals(item,defaultLanguage)){
            languageTip(item);
        }
    }

    @Override
    public void onDismiss() {
        // Restores the idle background that onClick swapped for the up image when the dropdown
        // opened.
        rl_language_type.setBackgroundDrawable(getResources().getDrawable(R.mipmap.proxy_default));
    }

    /**
     * 在支持的设备上显示电量和充电状态
     */
    private void initBatteryInfo(){
        // Shows battery level and charging state, but only when the model property is CP100.
        // Otherwise the block is made invisible.
        LinearLayout ll_battery = findViewById(R.id.ll_battery);
        ImageView currentV = findViewById(R.id.icon_battery);
        ImageView currentC = findViewById(R.id.icon_battery_status);

        String deviceMode = SystemProperties.get("ro.product.model");
        Log.i(TAG, "initBatteryInfo: deviceMode = "+deviceMode);
        if (TextUtils.equals(deviceMode,"CP100")) {
            ll_battery.setVisibility(View.VISIBLE);
            batteryViewModel = viewModelProvider.get(BatteryViewModel.class);
            // Both observers are bound to this activity's lifecycle, so updates stop when it is
            // destroyed.
            batteryViewModel.batteryCapacity.observe(this,capacity->{
                Log.i(TAG, "observeBatteryInfo: "+ capacity +"% battery capacity");
                currentV.setImageDrawable(MixUtils.getBatteryDrawable(this,capacity));
            });
            GlobalEventHandler.batterystatus.observe(this,status->{
                Log.i(TAG, "observeBatteryInfo: the batteryPropertyStatus is "+status);
                // The charging icon is visible only when the status equals
                // BATTERY_STATUS_CHARGING; it is invisible otherwise, so the layout keeps its
                // space.
                currentC.setVisibility(status == BatteryManager.BATTERY_STATUS_CHARGING?View.VISIBLE:View.INVISIBLE);
            });
        } else {
            ll_battery.setVisibility(View.INVISIBLE);
            Log.e(TAG, "initBatteryInfo: The device does not support the display of battery capacity...");
        }
    }

    private void initLanguage() {
        ll_language = findViewById(R.id.ll_language);
        rl_language_type = findViewById(R.id.rl_language_type);
        tv_language_type = findViewById(R.id.tv_language_type);
        mLanguageList = new ArrayList<>();
        mLanguageList.add(SIMPLIFIED_CHINESE);
        mLanguageList.add(TRADITIONAL_CHINESE);
        mLanguageList.add(ENGLISH);
        // The key is language, "_", country. For example, zh-TW gives "zh_TW", which selects
        // traditional Chinese. Unmatched keys leave the label and defaultLanguage unchanged.
        String localLanguage = Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();
        switch (localLanguage) {
            case "en_US":
            case "en":
                tv_language_type.setText(ENGLISH);
                defaultLanguage = ENGLISH;
                break;
            case "zh_CN_#Hans":
            case "zh_CN":
                tv_language_type.setText(SIMPLIFIED_CHINESE);
                defaultLanguage = SIMPLIFIED_CHINESE;
                break;
            case "zh_HK":
            case "zh_MO":
            case "zh_TW":
                tv_language_type.setText(TRADITIONAL_CHINESE);
                defaultLanguage = TRADITIONAL_CHINESE;
                break;
        }
        Log.i(TAG, "localLanguage: "+localLanguage+" defaultLanguage: "+defaultLanguage);
    }

    private vTouchDialog vtouchDialog;
    private void languageTip(String str){
        // After confirmation, the label update and the locale change run 200 ms later through the
        // handler. Any other button does nothing.
        vtouchDialog = new vTouchDialog(this, getString(R.string.LangSwitcher_tip) + " " + str, getString(R.string.LangSwitcher_content), (dialogInterface, i) -> {
            if (i == R.id.btn_confirm) {
                Log.i(TAG, "onClick: btn_confirm");
                handler.postDelayed(() -> {
                    tv_language_type.setText(str);
                    setConfiguration(str);
                },200);
            }
        });
        vtouchDialog.show();
    }
    private void setConfiguration(String str){
        Log.i(TAG, "setConfiguration: str>> "+str);
        // Reads the current global configuration through the hidden ActivityManagerNative
        // interface. A RemoteException is logged and no language task is started.
        IActivityManager activityManager = ActivityManagerNative.getDefault();
        Configuration configuration = null;
        try {
            configuration = activityManager.getConfiguration();
            // The locale is set on the fetched configuration. The change itself is made by
            // UpdateLanguageUtils on a pool thread, using the same Locale for each label.
            switch (str) {
                case SIMPLIFIED_CHINESE:
                    configuration.locale = Locale.SIMPLIFIED_CHINESE;
                    break;
                case TRADITIONAL_CHINESE:
                    configuration.locale = Locale.TRADITIONAL_CHINESE;
                    break;
                case ENGLISH:
                    configuration.locale = Locale.US;
                    break;
            }
            ThreadPoolManager.getInstance().executeTask(() -> {
                switch (str) {
                    case SIMPLIFIED_CHINESE:
                        UpdateLanguageUtils.updateLanguage(Locale.SIMPLIFIED_CHINESE);
                        break;
                    case TRADITIONAL_CHINESE:
                        UpdateLanguageUtils.updateLanguage(Locale.TRADITIONAL_CHINESE);
                        break;
                    case ENGLISH:
                        UpdateLanguageUtils.updateLanguage(Locale.US);
                        break;
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "The language changes are complete...");
    }
    //移除监听
    public void unregisterHeartReceiver(){
        Log.i("MyApp", "unregisterHeartReceiver: ");
        // Clears the flag, so a later onPause does not unregister a second time.
        unregisterReceiver(heartReceiver);
        isRegisterReceiver=false;
    }

    public void performHeartDialog(){
        // A dialog cannot be shown on a finishing or destroyed activity, because Android would
        // throw BadTokenException.
        if(isFinishing() || isDestroyed()){
            logger.error(
                "performHeartDialog: Activity is null");
            return;

        }
        if (disconnectedDialog == null) {

            disconnectedDialog = new DisconnectedDialog(this);
        }
        // Only when the dialog is not yet showing, upgrade dialogs and the global notice dialogs
        // are closed first so the disconnect dialog stays on top.
        if (!disconnectedDialog.isShowing()) {
            logger.error("disconnectedDialog is showing , need dismiss");
            UpgradeHandler.getInstance().dismissAll();
            if (GlobalEventHandler.getInstance().noticeDialog.isShowing()){
                GlobalEventHandler.getInstance().noticeDialog.dismiss();
            }
            if (GlobalEventHandler.getInstance().noticeDeviceDialog!=null&&GlobalEventHandler.getInstance().noticeDeviceDialog.isShowing()){
                GlobalEventHandler.getInstance().noticeDeviceDialog.dismiss();
            }

            disconnectedDialog.show();

        }
    }

    public void dismissHeartDialog() {
        // Called from onPause, so the dialog never outlives the foreground screen. It is shown
        // again only by a new disconnect broadcast.
        if (disconnectedDialog != null&&disconnectedDialog.isShowing()) {
            disconnectedDialog.dismiss();
        }
    }
}
