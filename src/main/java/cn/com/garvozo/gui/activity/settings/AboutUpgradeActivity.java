/*
 * Runs the settings screen that shows the app and system versions and drives an in-app
 * self-upgrade, built as a state machine on one Handler. Clicking upgrade posts MSG_START, and
 * doMsg then moves stat step by step: it downloads and parses an XML descriptor, downloads the
 * package, checks its MD5 and signing certificates, and hands the file to Installer. Each step
 * first calls assertState, so a message that arrives in the wrong state resets the whole flow. The
 * Downloader and the dialogs are given the same handler, and NOTIFY_* messages update the dialogs,
 * so every state change runs on the main thread in queue order. An advanced view offers a system
 * upgrade broadcast and a language switch, and battery state is shown on one device model.
 */
package cn.com.garvozo.gui.activity.settings;

import android.app.ActivityManagerNative;
import android.app.IActivityManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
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

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.spinner.AccountTypeSpinner;
import cn.com.garvozo.gui.state.CommonState;
import cn.com.garvozo.gui.utils.Constants;
import cn.com.garvozo.gui.utils.MixUtils;
import com.zalmezo.device_manger.utils.Prefs;
import cn.com.garvozo.gui.utils.ThreadPoolManager;
import cn.com.garvozo.gui.utils.ToastUtils;
import cn.com.garvozo.gui.utils.UpdateLanguageUtils;
import cn.com.garvozo.gui.utils.upgrade.Downloader;
import cn.com.garvozo.gui.utils.upgrade.FileUtils;
import cn.com.garvozo.gui.utils.upgrade.Installer;
import cn.com.garvozo.c9gui.ui.upgrade.Md5;
import cn.com.garvozo.gui.utils.upgrade.StringUtils;
import cn.com.garvozo.gui.utils.upgrade.VersionInfo;
import cn.com.garvozo.gui.view.TipDialog;
import cn.com.garvozo.c9gui.ui.dialog.vTouchDialog;
import cn.com.garvozo.c9gui.ui.dialog.vTouchDownloadDialog;
import cn.com.garvozo.c9gui.ui.dialog.vTouchDownloadedDialog;
import cn.com.garvozo.c9gui.ui.dialog.vTouchUpgradeDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Also acts as the click listener for its own buttons, the dismiss listener for the language
 * popup, and the item listener (onIvClick) for that popup.
 */
public class AboutUpgradeActivity extends AppCompatActivity implements View.OnClickListener,
        PopupWindow.OnDismissListener, AccountTypeSpinner.MyIvClickListener {

    private static final String TAG = "AboutUpgradeActivity";

    private Button bt_vtouch_upgrade;
    private Button bt_vtouch_default;
    private Button bt_system_upgrade;
    private Button bt_vtouch_exit;
    private Button bt_vtouch_advanced;

    private EditText et_vtouch_url;
    private TextView tv_vtouch_version_value;
    private TextView tv_system_version_value;

    private LinearLayout ll_about_vtouch;
    private LinearLayout ll_vtouch_version;
    private LinearLayout ll_system_version;
    private LinearLayout ll_vtouch_upgrade;
    private LinearLayout ll_system_upgrade;

    /**
     * The one handler shared by the Downloader, the dialogs and the step methods. Every step is
     * queued through it, so doMsg handles events one at a time.
     */
    private MyHandler handler ;

    /**
     * The dialogs are created lazily inside doMsg, and doMsg sets each one back to null when it
     * closes it.
     */
    private vTouchUpgradeDialog upgradeDialog;
    private vTouchDownloadDialog downloadProgressDialog;
    private vTouchDownloadedDialog downloadCompleteDialog;
    private vTouchDialog vtouchDialog ;
    private TipDialog tipDialog;

    private LinearLayout ll_language;
    private TextView tv_language_type;
    private RelativeLayout rl_language_type;
    private AccountTypeSpinner mAccountTypeSpinner;
    private List<String> mLanguageList;
    /**
     * These labels are the display text and also the keys used by initLanguage, onIvClick and
     * setConfiguration. The background task in setConfiguration repeats the same texts as
     * literals, so a changed label must be changed there too.
     */
    private static final String SIMPLIFIED_CHINESE = "中文(简体)";
    private static final String TRADITIONAL_CHINESE = "中文(繁體)";
    private static final String ENGLISH = "English";
    /**
     * Holds the label of the locale found at startup. It stays empty when the locale matches none
     * of the three, which makes every popup choice count as a change in onIvClick.
     */
    private String defaultLanguage = "";

    private Downloader downloader = null;

    /**
     * The URL read from Prefs in onResume, or the default if none was saved. The upgrade click
     * compares against it, so Prefs is written only when the user has edited the address.
     */
    private String vtouchUpgardeUrl = "";

    // Enum of download statement
    public static final int STAT_INVALID = -1;
    /**
     * Normal order of stat: STOPPED, PREPARING, DLING_XML, PARSING_XML, XML_PARSED, DLING_IMG,
     * VERIFYING_IMG, IMG_VERIFIED. startUpgrade then returns stat to STOPPED as the install is
     * requested.
     */
    public static final int STAT_STOPPED = 0;
    public static final int STAT_PREPARING = 1;
    public static final int STAT_DLING_XML = 2;
    public static final int STAT_PARSING_XML = 3;
    public static final int STAT_XML_PARSED = 4;
    public static final int STAT_DLING_IMG = 5;
    public static final int STAT_VERIFYING_IMG = 6;
    public static final int STAT_IMG_VERIFIED = 7;
    public static final int STAT_UPGRADE = 8;

    // Enum for Message what
    public static final int MSG_START = 0;
    /**
     * MSG_START to MSG_PAUSE are control requests. Apart from MSG_START, which the upgrade click
     * sends, this class never posts them itself; the dialogs, which are handed the handler, are
     * their other possible source.
     */
    public static final int MSG_CANCEL = 1;
    public static final int MSG_CONTINUE = 2;
    public static final int MSG_PAUSE = 3;

    /**
     * Results of a transfer. MSG_DL_SUCC, MSG_DL_FAIL and MSG_DL_REFRESH are not sent anywhere in
     * this class; the Downloader, which holds the same handler, is their other possible source.
     * verifyImg also posts MSG_DL_CANCELED.
     */
    public static final int MSG_DL_SUCC = 4;
    public static final int MSG_DL_FAIL = 5;
    public static final int MSG_DL_CANCELED = 6;
    public static final int MSG_DL_REFRESH = 7;
    public static final int MSG_DL_PAUSE = 8;

    /**
     * UI notifications that this class posts to itself so that dialog changes happen in doMsg.
     */
    public static final int NOTIFY_IS_NEWEST = 9;
    public static final int NOTIFY_HAS_NEW_VER = 10;
    public static final int NOTIFY_DL_PROGRESS = 11;
    public static final int NOTIFY_IMG_VERIFYING = 12;
    public static final int NOTIFY_IMG_VERIFY_FAIL = 13;
    public static final int NOTIFY_IMG_VERIFIED = 14;
    public static final int NOTIFY_UPGRADE = 15;
    public static final int NOTIFY_FAILED = 16;


    /**
     * Keys for the message data bundle: EXTRA_STR_MSG is read as the failure text of MSG_DL_FAIL,
     * and EXTRA_INT_VAL as the progress value of MSG_DL_REFRESH.
     */
    public static final String EXTRA_INT_STAT = "stat";
    public static final String EXTRA_STR_MSG = "msg";
    public static final String EXTRA_INT_VAL = "val";

    /**
     * The current step of the flow. It is changed only by doMsg, the step methods that doMsg
     * calls, and reset. All of these run on the main thread.
     */
    private int stat = STAT_STOPPED;
    /**
     * Cancel flag for the steps that have no transfer. MSG_START sets it; onCancel and reset clear
     * it. checkVersion, parseXml and verifyImg check it before moving to the next step.
     */
    private boolean should_continue = true;

    /**
     * The XML address built in checkVersion. parseXml also uses it as the base when the package
     * url is not absolute.
     */
    private String src_xml_name = "";
    /**
     * The local file of the downloaded XML. parseXml deletes it right after parsing.
     */
    private String dst_xml_name = "";
    /**
     * A copy of VersionInfo.versionNumber_cur, which getVersionName fills during onResume.
     */
    private String current_ver = "";
    private String new_ver = "";
    /**
     * The expected digest from the XML, compared in verifyImg with the digest of the downloaded
     * file.
     */
    private String md5 = "";
    private String url = "";
    /**
     * The local package file, which NOTIFY_UPGRADE passes to Installer.install.
     */
    private String dst_img_name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_about_upgrade);
        Log.i(TAG, "onCreate: ");

        // The handler must exist before the Downloader, which is given it, and before any click
        // can post MSG_START.
        handler = new MyHandler(this);
        downloader = new Downloader(getApplicationContext(), handler);

        initBatteryInfo();
        // initLanguage binds rl_language_type, and onResume later sets a click listener on it, so
        // initLanguage has to run here first.
        initLanguage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");

        // These views are looked up again on every resume. The language views are bound only once,
        // in initLanguage.
        et_vtouch_url = (EditText) findViewById(R.id.et_vtouch_url);
        tv_vtouch_version_value = (TextView) findViewById(R.id.tv_vtouch_version_value);
        tv_system_version_value = (TextView) findViewById(R.id.tv_system_version_value);

        bt_vtouch_upgrade = (Button) findViewById(R.id.bt_vtouch_upgrade);
        bt_vtouch_default = (Button) findViewById(R.id.bt_vtouch_default);
        bt_system_upgrade = (Button) findViewById(R.id.bt_system_upgrade);
        bt_vtouch_exit = (Button) findViewById(R.id.bt_vtouch_exit);
        bt_vtouch_advanced = (Button) findViewById(R.id.bt_vtouch_advanced);

        ll_vtouch_version = (LinearLayout) findViewById(R.id.ll_vtouch_version);
        ll_vtouch_upgrade = (LinearLayout) findViewById(R.id.ll_vtouch_upgrade);
        ll_system_version = (LinearLayout) findViewById(R.id.ll_system_version);
        ll_system_upgrade = (LinearLayout) findViewById(R.id.ll_system_upgrade);

        ll_about_vtouch = (LinearLayout) findViewById(R.id.ll_about_vtouch);
        // Tapping the background area closes the soft keyboard.
        ll_about_vtouch.setOnClickListener(v -> MixUtils.closeSoftKeyboard(AboutUpgradeActivity.this, ll_about_vtouch));

        // getVersionName also stores the version in VersionInfo.versionNumber_cur, which parseXml
        // later reads as the current version.
        String vtouchVersion = getVersionName();
        tv_vtouch_version_value.setText("V" + vtouchVersion);

        // A saved non-empty URL is used; an empty value falls back to
        // VersionInfo.downloadDefaultUrl.
        vtouchUpgardeUrl = Prefs.getStr("vtouch_upgarde_url","");
        Log.i(TAG, "vtouchUpgardeUrl: " + vtouchUpgardeUrl);
        if (vtouchUpgardeUrl.isEmpty()){
            vtouchUpgardeUrl = VersionInfo.downloadDefaultUrl;
        }
        et_vtouch_url.setText(vtouchUpgardeUrl);

        String systemVersion = Build.DISPLAY;
        Log.i(TAG, "system_version_value: " + systemVersion);
        tv_system_version_value.setText(systemVersion);

        bt_vtouch_upgrade.setOnClickListener(this);
        bt_vtouch_default.setOnClickListener(this);
        bt_system_upgrade.setOnClickListener(this);
        bt_vtouch_exit.setOnClickListener(this);
        bt_vtouch_advanced.setOnClickListener(this);

        // rl_language_type was bound in initLanguage during onCreate, so it is not null here.
        rl_language_type.setOnClickListener(this);

        et_vtouch_url.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit is copied into the static VersionInfo.downloadUrl. The default button
                // relies on this, because its setText goes through the watcher.
                VersionInfo.downloadUrl = s.toString();
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Does anything only when the activity was started with the extra "LoginInfoActivity".
        // Each time the window gains focus, it copies the "connection" extra into
        // Constants.CONNECTION, which both upgrade buttons check.
        if (getIntent() == null || !TextUtils.equals(getIntent().getStringExtra("extra"), "LoginInfoActivity")) return;
        if (hasFocus){
            Log.i(TAG, "onWindowFocusChanged: connection = " + getIntent().getStringExtra("connection"));
            Constants.CONNECTION = getIntent().getStringExtra("connection");
        }
    }

    @Override
    protected void onDestroy() {
        Log.i(TAG, "onDestroy: ");
        // Only the two downloading states have a transfer to cancel. Removing all callbacks and
        // messages then drops the pending tip dismissals and the delayed NOTIFY_IMG_VERIFIED, so
        // they cannot run after destroy.
        if (stat == STAT_DLING_XML || stat == STAT_DLING_IMG) {
            downloader.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * get the version name of vtouch
     */
    private String getVersionName() {
        // Reads this package's versionName and also stores it in VersionInfo.versionNumber_cur. If
        // the lookup throws, it logs the error and returns the empty string.
        String versionName = "";
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pi.versionName;
            VersionInfo.versionNumber_cur = versionName;
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_vtouch_upgrade:
                Log.i(TAG, "onClick: vTouch --> upgrade");
                // The box's text becomes the download URL before the connection checks run.
                VersionInfo.downloadUrl = et_vtouch_url.getText().toString();
                // When CONNECTION is empty, a tv_upgrade_tip message is shown; "DMIC" or
                // "WiFi-Direct" shows tv_vtouch_tip; any other value starts the flow. Each tip is
                // closed by a runnable posted 3000 ms later on the handler.
                if (Constants.CONNECTION.isEmpty()) {
                    if (tipDialog != null) {
                        tipDialog = null;
                    }
                    tipDialog = new TipDialog(this, getString(R.string.vtouch_tip2), getString(R.string.tv_upgrade_tip));
                    tipDialog.show();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (tipDialog != null && tipDialog.isShowing()) {
                                tipDialog.dismiss();
                            }
                        }
                    }, 3000);
                } else if (TextUtils.equals(Constants.CONNECTION, "DMIC") || TextUtils.equals(Constants.CONNECTION, "WiFi-Direct")) {
                    if (tipDialog != null) {
                        tipDialog = null;
                    }
                    tipDialog = new TipDialog(this, getString(R.string.vtouch_tip2), getString(R.string.tv_vtouch_tip));
                    tipDialog.show();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (tipDialog != null && tipDialog.isShowing()) {
                                tipDialog.dismiss();
                            }
                        }
                    }, 3000);
                } else {
                    // Prefs is written only when the address differs from the one loaded in
                    // onResume.
                    if (!TextUtils.equals(VersionInfo.downloadUrl, vtouchUpgardeUrl)) {
                        Prefs.commitStr("vtouch_upgarde_url", VersionInfo.downloadUrl);
                        Log.i(TAG, "save: vtouchUpgardeUrl = " + VersionInfo.downloadUrl);
                    }
                    // MSG_START goes through the handler, so checkVersion runs after this click
                    // handler returns.
                    sendMsg(MSG_START);
                }
                break;
            case R.id.bt_vtouch_default:
                Log.i(TAG, "onClick: vTouch --> default");
                // Setting the text fires the watcher, which copies the default into
                // VersionInfo.downloadUrl. Nothing is saved to Prefs until upgrade is clicked.
                et_vtouch_url.setText(VersionInfo.downloadDefaultUrl);
                break;
            case R.id.bt_system_upgrade:
                Log.i(TAG, "onClick: system --> upgrade");
                // Uses the same connection gating as the app upgrade, but the DMIC and WiFi-Direct
                // case shows tv_system_tip.
                if (Constants.CONNECTION.isEmpty()) {
                    if (tipDialog != null) {
                        tipDialog = null;
                    }
                    tipDialog = new TipDialog(this, getString(R.string.vtouch_tip2), getString(R.string.tv_upgrade_tip));
                    tipDialog.show();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (tipDialog != null && tipDialog.isShowing()) {
                                tipDialog.dismiss();
                            }
                        }
                    }, 3000);
                } else if (TextUtils.equals(Constants.CONNECTION, "DMIC") || TextUtils.equals(Constants.CONNECTION, "WiFi-Direct")) {
                    if (tipDialog != null) {
                        tipDialog = null;
                    }
                    tipDialog = new TipDialog(this, getString(R.string.vtouch_tip2), getString(R.string.tv_system_tip));
                    tipDialog.show();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (tipDialog != null && tipDialog.isShowing()) {
                                tipDialog.dismiss();
                            }
                        }
                    }, 3000);
                } else {
                    // Otherwise it sends an explicit broadcast, with action vhd.upgrade.startup,
                    // to the receiver component named here. This screen expects no reply.
                    ComponentName componentName = new ComponentName("com.ota_c4", "com.ota_c4.EnvReceiver");
                    Intent intent = new Intent("vhd.upgrade.startup");
                    intent.setComponent(componentName);
                    sendBroadcast(intent);
                }
                break;
            case R.id.bt_vtouch_exit:
                Log.i(TAG, "onClick: exit --> ");
                // When started with the extra "AboutActivity", it navigates to AboutActivity; from
                // any other caller it just finishes.
                if (TextUtils.equals(getIntent().getStringExtra("extra"), "AboutActivity")) {
                    MixUtils.StartActivity(AboutUpgradeActivity.this, AboutActivity.class);
                }else {
                    finish();
                }
                break;
            case R.id.bt_vtouch_advanced:
                Log.i(TAG, "onClick: advanced --> ");
                // The button's current label is the toggle state. While it reads
                // tv_vtouch_advanced, a click shows the system rows and the language row and hides
                // the app rows; the other label reverses this.
                if (TextUtils.equals(bt_vtouch_advanced.getText(), getString(R.string.tv_vtouch_advanced))) {
                    bt_vtouch_advanced.setText(getString(R.string.tv_vtouch_hide));
                    ll_vtouch_version.setVisibility(View.GONE);
                    ll_vtouch_upgrade.setVisibility(View.GONE);
                    ll_system_version.setVisibility(View.VISIBLE);
                    ll_system_upgrade.setVisibility(View.VISIBLE);
                    ll_language.setVisibility(View.VISIBLE);
                } else {
                    bt_vtouch_advanced.setText(getString(R.string.tv_vtouch_advanced));
                    ll_vtouch_version.setVisibility(View.VISIBLE);
                    ll_vtouch_upgrade.setVisibility(View.VISIBLE);
                    ll_system_version.setVisibility(View.GONE);
                    ll_system_upgrade.setVisibility(View.GONE);
                    ll_language.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_language_type:
                Log.i(TAG, "onClick: language_type --> ");
                // A new popup is built on each click, with this activity as both its item listener
                // and its dismiss listener.
                mAccountTypeSpinner = new AccountTypeSpinner<>(this, mLanguageList, this, 3);
                mAccountTypeSpinner.setOnDismissListener(this);
                // The selector keeps a pressed background while the popup is open; onDismiss
                // restores it.
                rl_language_type.setBackgroundDrawable(getResources().getDrawable(R.mipmap.audio_up));
                //Match the popup width to the language selector
                mAccountTypeSpinner.setWidth(rl_language_type.getWidth());
                //Call the drop-down effect by showing the method
                mAccountTypeSpinner.showAsDropDown(rl_language_type);
                break;
            default:
                break;
        }
    }

    private void sendMsg(int what) {
        // Queues a bare message. doMsg handles it after any messages already in the queue.
        Message msg = new Message();
        msg.what = what;
        handler.sendMessage(msg);
    }

    /**
     * The single dispatcher for every message on the handler. Control and download messages move
     * stat through the step methods, and NOTIFY_* messages only change dialogs or start the
     * install.
     */
    private void doMsg(Message msg) {
        int what = msg.what;
        Log.i(TAG, "doMsg: " + what);
        switch (what) {
            case MSG_START:
                // Re-arms the cancel flag that an earlier reset cleared, so the new run can pass
                // its checks.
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
                // Pausing is honoured only during the package download; in any other state the
                // request is dropped.
                if (stat == STAT_DLING_IMG) {
                    Log.i(TAG, "MSG_PAUSE: About to pause...");
                    downloader.pause();
                }
                break;
            case MSG_DL_SUCC:
                onSucceed();
                break;
            case MSG_DL_FAIL:
                // The error text is queued as NOTIFY_FAILED and shown later, while onFailed resets
                // the state at once.
                sendStrMsg(NOTIFY_FAILED, "Downloading error: " + msg.getData().getString(EXTRA_STR_MSG));
                onFailed(msg.getData().getString(EXTRA_STR_MSG));
                break;
            case MSG_DL_CANCELED:
                onCanceled();
                break;
            // The progress value comes from the message data bundle and is forwarded as arg1 of
            // NOTIFY_DL_PROGRESS.
            case MSG_DL_REFRESH:
                onRefresh(msg.getData().getInt(EXTRA_INT_VAL));
                break;
            case MSG_DL_PAUSE:
                break;
            case NOTIFY_IS_NEWEST:
                ToastUtils.ToastNotification(this, getString(R.string.vtouch_tip1));
                break;
            case NOTIFY_HAS_NEW_VER:
                // msg.obj holds the version text built in xmlParsed. The dialog gets the handler
                // so that its buttons can post back.
                upgradeDialog = new vTouchUpgradeDialog(AboutUpgradeActivity.this, msg.obj.toString(), handler);
                upgradeDialog.show();
                break;
            case NOTIFY_DL_PROGRESS:
                // The first progress update closes the version dialog. The progress dialog is
                // created once, reused for later updates, and reopened if it was hidden.
                if (upgradeDialog != null) {
                    upgradeDialog.dismiss();
                    upgradeDialog = null;
                }
                if (downloadProgressDialog == null) {
                    downloadProgressDialog = new vTouchDownloadDialog(AboutUpgradeActivity.this, msg.arg1, handler);
                    downloadProgressDialog.show();
                }
                if (!downloadProgressDialog.isShowing()){
                    downloadProgressDialog.show();
                }
                downloadProgressDialog.setParams(msg.arg1);
                Log.i(TAG, "NOTIFY_DL_PROGRESS: " + msg.arg1);
                break;
            case NOTIFY_IMG_VERIFYING:
                // Once the package is downloaded, the progress dialog closes and a tip with
                // vtouch_tip3 appears, reusing the existing TipDialog when there is one.
                if (downloadProgressDialog != null) {
                    downloadProgressDialog.dismiss();
                    downloadProgressDialog = null;
                }
                if (tipDialog == null) {
                    tipDialog = new TipDialog(AboutUpgradeActivity.this, getString(R.string.vtouch_tip2), getString(R.string.vtouch_tip3));
                    tipDialog.show();
                }
                if (!tipDialog.isShowing()) {
                    tipDialog.showText(getString(R.string.vtouch_tip2), getString(R.string.vtouch_tip3));
                    tipDialog.show();
                }
                break;
            case NOTIFY_IMG_VERIFY_FAIL:
                // On failure, the vtouch_tip4 tip is shown, then dismissed and cleared 3000 ms
                // later, so the next notification builds a fresh dialog.
                if (downloadProgressDialog != null) {
                    downloadProgressDialog.dismiss();
                    downloadProgressDialog = null;
                }
                if (tipDialog == null) {
                    tipDialog = new TipDialog(AboutUpgradeActivity.this, getString(R.string.vtouch_tip2), getString(R.string.vtouch_tip4));
                    tipDialog.show();
                } else if (!tipDialog.isShowing()) {
                    tipDialog.showText(getString(R.string.vtouch_tip2), getString(R.string.vtouch_tip4));
                    tipDialog.show();
                }

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (tipDialog != null && tipDialog.isShowing()) {
                            tipDialog.dismiss();
                            tipDialog = null;
                        }
                    }
                }, 3000);
                break;
            case NOTIFY_IMG_VERIFIED:
                // Closes the progress dialog and the tip, then shows the download-complete dialog,
                // which gets the handler so it can post the next step.
                if (downloadProgressDialog != null) {
                    downloadProgressDialog.dismiss();
                    downloadProgressDialog = null;
                }
                if (tipDialog != null) {
                    tipDialog.dismiss();
                    tipDialog = null;
                }
                if (downloadCompleteDialog == null) {
                    downloadCompleteDialog = new vTouchDownloadedDialog(AboutUpgradeActivity.this, handler);
                    downloadCompleteDialog.show();
                }
                if (!downloadCompleteDialog.isShowing()) {
                    downloadCompleteDialog.show();
                }
                break;
            case NOTIFY_UPGRADE:
                // Any exception from Installer is only logged. stat is already STAT_STOPPED from
                // startUpgrade, so a new check can start.
                if (downloadCompleteDialog != null) {
                    downloadCompleteDialog.dismiss();
                    downloadCompleteDialog = null;
                }
                try {
                    Log.i(TAG, "NOTIFY_UPGRADE: install...");
                    Installer.install(getApplicationContext(), dst_img_name);
                } catch (Exception e) {
                    Log.i(TAG, "install: " + e.getMessage());
                    e.printStackTrace();
                }
                break;
            case NOTIFY_FAILED:
                Log.i(TAG, "NOTIFY_FAILED: " + msg.obj.toString());
                if (upgradeDialog != null) {
                    upgradeDialog.dismiss();
                    upgradeDialog = null;
                }
                if (downloadProgressDialog != null) {
                    downloadProgressDialog.dismiss();
                    downloadProgressDialog = null;
                }

                // For a "failed to connect to" error, the shown text is vtouch_tip8 followed by
                // everything from the first '/' of the message.
                String otaTip = msg.obj.toString();
                boolean contains = otaTip.contains("failed to connect to");
                if (contains) {
                    Log.i(TAG, "otaTips: " + otaTip);
                    Log.i(TAG, "otaTips1: " + otaTip.substring(0, otaTip.indexOf("/")));
                    String tipStr = otaTip.substring(otaTip.indexOf("/"));
                    Log.i(TAG, "otaTips2: " + tipStr);
                    otaTip = getString(R.string.vtouch_tip8) + " " + tipStr;
                    Log.i(TAG, "otaTips: " + otaTip);
                }

                // For other errors, the detail is the text after the first ':'. If it contains
                // another ':' and the part before it equals "Connection error, code", that part
                // becomes connection_error_code followed by the rest. A "Software caused
                // connection abort" detail becomes connection_error_net. Any exception keeps
                // otaTips as far as it got.
                String otaTips = msg.obj.toString().substring(msg.obj.toString().indexOf(":") + 1);
                try {
                    if (otaTips.contains(":")) {
                        Log.i(TAG, "otaTip: " + otaTips);
                        String otaTip2 = otaTips.substring(0, otaTips.indexOf(":"));
                        Log.i(TAG, "otaTip2: " + otaTip2);//Connection error, code
                        String otaTip3 = otaTips.substring(otaTips.indexOf(":") + 1);
                        Log.i(TAG, "otaTip3: " + otaTip3);
                        if (TextUtils.equals(otaTip2, "Connection error, code")) {
                            otaTips = getString(R.string.connection_error_code) + otaTip3;
                        }
                        Log.i(TAG, "otaTip: " + otaTips);
                    } else if (otaTips.contains("Software caused connection abort")) {
                        otaTips = getString(R.string.connection_error_net);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An existing TipDialog is shown with its old text. A new one uses the connection
                // text when contains is true, otherwise vtouch_tip5 plus the detail.
                if (tipDialog == null) {
                    if (contains) {
                        tipDialog = new TipDialog(AboutUpgradeActivity.this, getString(R.string.vtouch_tip2), otaTip);
                    } else
                        tipDialog = new TipDialog(AboutUpgradeActivity.this, getString(R.string.vtouch_tip2), getString(R.string.vtouch_tip5) + ": " + otaTips);
                }
                tipDialog.show();

                // After 3000 ms the tip is dismissed and the field is always cleared, so the next
                // failure builds a dialog with its own text.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (tipDialog != null && tipDialog.isShowing()) {
                            tipDialog.dismiss();
                        }
                        tipDialog = null;
                    }
                }, 3000);
                break;
            default:
                Log.e(TAG, "Invalid message with what: " + what);
                break;
        }
    }

    /**
     * Queues a message whose text travels in obj, which is how the NOTIFY_HAS_NEW_VER and
     * NOTIFY_FAILED branches read it.
     */
    private void sendStrMsg(int what, String msg) {
        Message m = new Message();
        m.what = what;
        m.obj = msg;
        handler.sendMessage(m);
    }

    /**
     * Queues a message whose int payload travels in arg1, which is how the NOTIFY_DL_PROGRESS
     * branch reads it.
     */
    private void sendIntMsg(int what, int val) {
        Message m = new Message();
        m.what = what;
        m.arg1 = val;
        handler.sendMessage(m);
    }

    /**
     * Guard at the start of each step. If stat is not the expected step, it logs func, resets the
     * whole flow and returns false so the caller stops. For example, xmlParsed reached while stat
     * is STAT_STOPPED resets and returns without sending NOTIFY_HAS_NEW_VER.
     */
    private boolean assertState(int should, String func) {
        if (stat != should) {
            Log.i(TAG, "assertState: From current state should not " + func);
            reset();
            return false;
        }
        return true;
    }

    /**
     * Returns to STAT_STOPPED and clears should_continue, so later checks of the flag stop the
     * flow. It asks FileUtils to delete the external cache folder by path. The progress dialog is
     * closed in a posted runnable, which runs after messages already queued.
     */
    private void reset() {
        stat = STAT_STOPPED;
        should_continue = false;
        Log.i(TAG, "reset: deleteFolderFile..." + getExternalCacheDir().getAbsolutePath());
        FileUtils.deleteFolderFile(getExternalCacheDir().getAbsolutePath());
        handler.post(() -> {
            if (downloadProgressDialog != null) {
                downloadProgressDialog.dismiss();
                downloadProgressDialog = null;
            }
        });
    }

    /**
     * The response depends on the step. When stopped there is nothing to do. For steps without a
     * transfer, it only clears should_continue, and the next check of that flag resets. During a
     * download it cancels the Downloader and resets. In the waiting states XML_PARSED and
     * IMG_VERIFIED it resets at once.
     */
    private void onCancel() {
        switch (stat) {
            case STAT_STOPPED:
                Log.i(TAG, "onCancel: Ignore...");
                break;
            case STAT_PREPARING:
            case STAT_PARSING_XML:
            case STAT_VERIFYING_IMG:
                Log.i(TAG, "onCancel: About to stop...");
                should_continue = false;
                break;
            case STAT_DLING_XML:
            case STAT_DLING_IMG:
                Log.i(TAG, "onCancel: About to stop...DLING");
                downloader.cancel();
                reset();
                break;
            case STAT_XML_PARSED:
            case STAT_IMG_VERIFIED:
                Log.i(TAG, "onCancel: ");
                reset();
                break;
            default:
                Log.i(TAG, "onCancel: Invalid state");
                break;
        }
    }

    /**
     * Moves the flow out of the two waiting states: XML_PARSED starts the package download, and
     * IMG_VERIFIED starts the install. In STAT_DLING_IMG, the state MSG_PAUSE acts in, it calls
     * download again with the same url and "img". The other busy states only log.
     */
    private void onContinue() {
        switch (stat) {
            case STAT_STOPPED:
                Log.i(TAG, "onContinue: Ignore...");
                break;
            case STAT_PREPARING:
            case STAT_DLING_XML:
            case STAT_PARSING_XML:
            case STAT_VERIFYING_IMG:
                Log.i(TAG, "onContinue...");
                break;
            case STAT_DLING_IMG:
                downloader.download(url, "img");
                break;
            case STAT_XML_PARSED:
                Log.i(TAG, "onContinue: about to continue downloadImg...");
                downloadImg();
                break;
            case STAT_IMG_VERIFIED:
                Log.i(TAG, "onContinue: imgVerified...");
                startUpgrade();
                break;
            default:
                Log.e(TAG, "onContinue: Invalid state!");
                break;
        }
    }

    /**
     * Routes a successful transfer to the XML or package handler by state. In any other state the
     * success is logged and ignored.
     */
    private void onSucceed() {
        switch (stat) {
            case STAT_DLING_XML:
                xmlDownloadingSucceed();
                break;
            case STAT_DLING_IMG:
                imgDownloadingSucceed();
                break;
            default:
                Log.e(TAG, "Got msg DL_SUC while stat is " + stat);
                break;
        }
    }

    /**
     * Routes a failed transfer by state. In any other state the failure is only logged; the
     * NOTIFY_FAILED tip has already been queued by doMsg.
     */
    private void onFailed(String info) {
        switch (stat) {
            case STAT_DLING_XML:
                xmlDownloadingFailed(info);
                break;
            case STAT_DLING_IMG:
                imgDownloadingFailed(info);
                break;
            default:
                Log.e(TAG, "Got msg DL_FAIL while stat is " + stat);
                break;
        }
    }

    /**
     * A cancel outside the two download states resets the flow. verifyImg relies on this: its
     * MSG_DL_CANCELED arrives while stat is STAT_VERIFYING_IMG, or STAT_STOPPED after its own
     * reset, and lands in the default branch.
     */
    private void onCanceled() {
        switch (stat) {
            case STAT_DLING_XML:
                Log.i(TAG, "xmlDownloadingCanceled...");
                xmlDownloadingCanceled();
                break;
            case STAT_DLING_IMG:
                Log.d(TAG, "imgDownloadingCanceled...");
                imgDownloadingCanceled();
                break;
            default:
                Log.e(TAG, "Got msg DL_CANCELED while stat is " + stat);
                reset();
                break;
        }
    }

    /**
     * Progress from both the XML download and the package download feeds the same dialog. Progress
     * seen in any other state resets the flow.
     */
    private void onRefresh(int val) {
        switch (stat) {
            case STAT_DLING_XML:
            case STAT_DLING_IMG:
                sendIntMsg(NOTIFY_DL_PROGRESS, val);
                break;
            default:
                Log.e(TAG, "Got msg DL_REFRESH while stat is " + stat);
                reset();
                break;
        }
    }

    private void checkVersion() {
        Log.i(TAG, "checkVersion: ");
        if (!assertState(STAT_STOPPED, "prepare")) {
            return;
        }
        stat = STAT_PREPARING;

        src_xml_name = et_vtouch_url.getText().toString().trim();
        Log.i(TAG, "checkVersion: xml url>> " + src_xml_name);
        src_xml_name = StringUtils.format(src_xml_name);
        Log.i(TAG, "checkVersion: format url>> " + src_xml_name);
        if (!StringUtils.partMatch(src_xml_name, "[^/]+\\.xml$")) {
            src_xml_name = StringUtils.appendPath(src_xml_name, VersionInfo.downloadXmlUrl);
            Log.i(TAG, "checkVersion: final xml url>> " + src_xml_name);

        }
        // A cancel that arrived while preparing shows up here as a cleared flag.
        if (should_continue) {
            downloadXml(src_xml_name);
        } else {
            reset();
        }
    }

    private void downloadXml(String xml) {
        if (!assertState(STAT_PREPARING, "downloadXml")) {
            return;
        }
        // stat is set before the call, so result messages find STAT_DLING_XML.
        stat = STAT_DLING_XML;
        downloader.download(xml, "xml");
    }

    /**
     * Logs the downloader's text and resets; the user sees the NOTIFY_FAILED tip that doMsg
     * queued.
     */
    private void xmlDownloadingFailed(String info) {
        if (!assertState(STAT_DLING_XML, "xmlDownloadingFailed")) {
            return;
        }
        Log.e(TAG, "xmlDownloadingFailed: Downloading error: " + info);
        reset();
    }

    private void xmlDownloadingCanceled() {
        if (!assertState(STAT_DLING_XML, "xmlDownloadingCanceled")) {
            return;
        }
        Log.i(TAG, "xmlDownloadingCanceled ...");
        reset();
    }

    private void xmlDownloadingSucceed() {
        if (!assertState(STAT_DLING_XML, "xmlDownloadingSucceed")) {
            return;
        }

        // The local file name is taken from the Downloader, then parsing runs in the same message.
        dst_xml_name = downloader.getLastDownloadName();
        Log.i(TAG, "xmlDownloadingSucceed: XML file successfully downloaded into " + dst_xml_name);
        parseXml();
    }

    private void parseXml() {
        if (!assertState(STAT_DLING_XML, "parseXml")) {
            return;
        }
        stat = STAT_PARSING_XML;

        // The DOM is built first; the file is then removed whether or not parsing worked.
        Document doc = FileUtils.getDomElement(TAG, dst_xml_name);

        File file = new File(dst_xml_name);
        file.delete();
        file.deleteOnExit();

        if (doc == null) {
            Log.i(TAG, "parseXml: Failed on getting element from " + dst_xml_name);
            reset();
            return;
        }

        String version = "";
        Element e = null;
        int i;
        current_ver = VersionInfo.versionNumber_cur;


        // Takes the first updatenode whose formatted version attribute equals "vTouch". With no
        // match, or no nodes at all, i ends equal to getLength() and the flow resets.
        NodeList list = doc.getElementsByTagName("updatenode");
        for (i = 0; i < list.getLength(); i++) {
            e = (Element) list.item(i);
            if (e == null) {
                continue;
            }
            version = StringUtils.format(e.getAttribute("version"));
            if (version.equals("vTouch")) {
                break;
            }
        }
        if (i >= list.getLength()) {
            Log.i(TAG, "parseXml: Could not find configure for current version 'vTouch'");
            reset();
            return;
        }

        // Reads newVersion, md5 and the package address. "newurl" is used first, and "url" is used
        // only when "newurl" gives null.
        new_ver = FileUtils.getAttrText(e, "newVersion");
        md5 = FileUtils.getAttrText(e, "md5");
        url = FileUtils.getAttrText(e, "newurl");
        if (url == null)
            url = FileUtils.getAttrText(e, "url");

        Log.i(TAG, "parseXml: version " + e.getAttribute("version")
                + ", newVersion " + new_ver
                + ", md5 " + md5
                + ", url " + url);

        // substitute gets a pattern matching ';' with any surrounding whitespace and "\n" as the
        // replacement, so entries separated by semicolons become separate lines before the
        // comparison.
        new_ver = StringUtils.substitute(new_ver, "\\s*;\\s*", "\n");
        new_ver = StringUtils.format(new_ver);
        md5 = StringUtils.format(md5);
        url = StringUtils.format(url);
        Log.i(TAG, "parseXml: url>> " + url);
        // An address without a trailing ".apk" is passed to appendPath with ".apk".
        if (!StringUtils.partMatch(url, "\\.apk$")) {
            url = StringUtils.appendPath(url, ".apk");
            Log.i(TAG, "parseXml: url2>> " + url);
        }
        if (!StringUtils.partMatch(url, "^((f|ht)tps?:/)?/")) {
            url = StringUtils.substitute(src_xml_name, "[^/]+.xml$", url);
            Log.i(TAG, "parseXml: url3>> " + url);
        }
        Log.i(TAG, "parseXml: Optimized XML: version " + version
                + ", newVersion " + new_ver
                + ", md5 " + md5
                + ", url " + url);

        // Versions are compared as exact strings. Equal means newest; any other value moves on to
        // xmlParsed unless the flow was cancelled.
        if (current_ver.equals(new_ver)) {
            Log.i(TAG, "parseXml: Current version " + current_ver
                    + " is the newest. (provided: " + new_ver + " )");
            sendMsg(NOTIFY_IS_NEWEST);
            reset();
        } else if (should_continue) {
            xmlParsed();
        } else {
            Log.i(TAG, "parseXml: cancel...");
            reset();
        }
    }

    private void xmlParsed() {
        // Stops in STAT_XML_PARSED and shows both versions. The flow waits there until
        // MSG_CONTINUE or MSG_CANCEL arrives.
        if (!assertState(STAT_PARSING_XML, "xmlParsed")) {
            return;
        }
        stat = STAT_XML_PARSED;
        Log.i(TAG, "xmlParsed: current version>> " + current_ver + " new version>> " + new_ver);
        sendStrMsg(NOTIFY_HAS_NEW_VER, getString(R.string.vtouch_tip6) + ": " + current_ver + ", " + getString(R.string.vtouch_tip7) + ": " + new_ver);
    }

    private void downloadImg() {
        if (!assertState(STAT_XML_PARSED, "downloadImg")) {
            return;
        }
        // stat is set before the call, so progress and result messages find STAT_DLING_IMG.
        stat = STAT_DLING_IMG;
        downloader.download(url, "img");
    }

    /**
     * Same as the XML failure: the tip comes from NOTIFY_FAILED, and this only resets.
     */
    private void imgDownloadingFailed(String info) {
        if (!assertState(STAT_DLING_IMG, "imgDownloadingFailed")) {
            return;
        }
        Log.i(TAG, "imgDownloadingFailed: Downloading error: " + info);
        reset();
    }

    private void imgDownloadingCanceled() {
        if (!assertState(STAT_DLING_IMG, "imgDownloadingCanceled")) {
            Log.d(TAG, "STAT_DLING_IMG...");
            return;
        }
        Log.i(TAG, "imgDownloadingCanceled ...");
        reset();
    }

    private void imgDownloadingSucceed() {
        if (!assertState(STAT_DLING_IMG, "imgDownloadingSucceed")) {
            return;
        }
        // Records the local package file that verification and NOTIFY_UPGRADE use.
        dst_img_name = downloader.getLastDownloadName();
        Log.i(TAG, "imgDownloadingSucceed: IMG file successfully downloaded into " + dst_img_name);
        verifyImg();
    }

    /**
     * Runs within one message. NOTIFY_IMG_VERIFYING is only queued, so its tip appears after this
     * method returns. Both the Md5.md5sum digest and the signing check must pass.
     */
    private void verifyImg() {
        if (!assertState(STAT_DLING_IMG, "verifyImg")) {
            return;
        }
        stat = STAT_VERIFYING_IMG;
        sendMsg(NOTIFY_IMG_VERIFYING);

        String md5_cal = Md5.md5sum(dst_img_name);
        Log.i(TAG, "verifyImg: MD5 of downloaded IMG: " + md5_cal);
        if (md5.equals(md5_cal) && isSignedAsInstalled(dst_img_name)) {
            if (should_continue) {
                imgVerified();
            } else {
                Log.i(TAG, "verifyImg: cancel...");
                // The cancel message is queued before reset runs. When it arrives stat is
                // STAT_STOPPED, so onCanceled's default branch resets once more.
                sendMsg(MSG_DL_CANCELED);
                reset();
            }
        } else {
            Log.i(TAG, "verifyImg: Failed to verify MD5: expected " + md5 + ", but got " + md5_cal);
            // MSG_DL_CANCELED is queued first and resets the flow, because stat is still
            // STAT_VERIFYING_IMG. NOTIFY_IMG_VERIFY_FAIL then shows the failure tip.
            sendMsg(MSG_DL_CANCELED);
            sendMsg(NOTIFY_IMG_VERIFY_FAIL);
        }
    }

    /**
     * Returns true only when the archive declares this app's own package name and its signature
     * array equals the installed one: non-empty, with the same length, each entry equal in the
     * same position. An installed app and an archive both signed by one identical certificate
     * pass. Any exception while reading counts as false.
     */
    private boolean isSignedAsInstalled(String apkPath) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            if (archive == null || !TextUtils.equals(getPackageName(), archive.packageName)) {
                Log.i(TAG, "verifyImg: downloaded package does not match " + getPackageName());
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] archiveSigs = archive.signatures;
            Signature[] installedSigs = installed.signatures;
            boolean match = archiveSigs != null && installedSigs != null && archiveSigs.length > 0
                    && Arrays.equals(archiveSigs, installedSigs);
            if (!match) {
                Log.i(TAG, "verifyImg: signing certificate of downloaded package does not match");
            }
            return match;
        } catch (Exception e) {
            Log.e(TAG, "verifyImg: failed to read package signatures", e);
            return false;
        }
    }

    private void imgVerified() {
        if (!assertState(STAT_VERIFYING_IMG, "imgVerified")) {
            return;
        }
        // The completed dialog appears 1500 ms later. stat is already STAT_IMG_VERIFIED, so a
        // MSG_CONTINUE in that window already starts the upgrade.
        stat = STAT_IMG_VERIFIED;
        Log.i(TAG, "imgVerified: ");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendMsg(NOTIFY_IMG_VERIFIED);
            }
        }, 1500);
    }

    private void startUpgrade() {
        if (!assertState(STAT_IMG_VERIFIED, "startUpgrade")) {
            return;
        }
        // stat returns to STOPPED before the install message is handled, so a new MSG_START is
        // accepted even if the install throws.
        stat = STAT_STOPPED;
        Log.i(TAG, "startUpgrade: ");
        sendMsg(NOTIFY_UPGRADE);
    }

    /**
     * Closes the popup and asks for confirmation only when the chosen label differs from the
     * startup label. Choosing the same language does nothing.
     */
    @Override
    public void onIvClick(String currentLanguage, int type) {
        Log.i(TAG, "onIvClick: currentLanguage = " + currentLanguage + "   defaultLanguage = " + defaultLanguage);
        mAccountTypeSpinner.dismiss();
        if (!TextUtils.equals(currentLanguage, defaultLanguage)) {
            languageTip(currentLanguage);
        }
    }

    /**
     * Restores the selector's normal background after the popup opened in onClick closes.
     */
    @Override
    public void onDismiss() {
        rl_language_type.setBackgroundDrawable(getResources().getDrawable(R.mipmap.proxy_default));
    }

    /**
     * Messages are dropped once the activity is destroyed or the weak reference to it has been
     * cleared.
     */
    public class MyHandler extends Handler {
        /**
         * A weak reference, so a queued or delayed message does not by itself keep a finished
         * activity reachable.
         */
        private final WeakReference<AboutUpgradeActivity> mActivity;

        private MyHandler(AboutUpgradeActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mActivity.get() != null && !mActivity.get().isDestroyed()) {
                doMsg(msg);
            }
        }
    }

    /**
     * Shows the battery row only when ro.product.model equals the one model checked here; on other
     * devices the row is made invisible. The observers are registered with this activity as owner.
     */
    private void initBatteryInfo() {
        LinearLayout ll_battery = (LinearLayout)findViewById(R.id.ll_battery);
        ImageView iv_battery = (ImageView)findViewById(R.id.icon_battery);
        ImageView iv_battery_status = (ImageView)findViewById(R.id.icon_battery_status);

        String deviceModel = SystemProperties.get("ro.product.model");
        Log.i(TAG, "initBatteryInfo: deviceMode = " + deviceModel);
        if (TextUtils.equals(deviceModel, "CP100")) {
            //The device supports the display battery capacity
            ll_battery.setVisibility(View.VISIBLE);
            CommonState.getInstance().batteryCapacity.observe(this, (capacity)-> {
                Log.i(TAG, "observeBatteryInfo: " + capacity + "% battery capacity");
                iv_battery.setImageDrawable(MixUtils.getBatteryDrawable(this, capacity));
            });

            // Only the charging status shows the icon; every other status hides it while keeping
            // its space.
            CommonState.getInstance().batterystatus.observe(this, (status)-> {
                Log.i(TAG, "observeBatteryInfo: the batteryPropertyStatus is " + status);
                //Only the charging status is shown to the user
                if (status == BatteryManager.BATTERY_STATUS_CHARGING)
                    iv_battery_status.setVisibility(View.VISIBLE);
                else
                    iv_battery_status.setVisibility(View.INVISIBLE);
            });
        } else {
            //The device does not support the display of battery capacity
            ll_battery.setVisibility(View.INVISIBLE);
            Log.e(TAG, "initBatteryInfo: The device does not support the display of battery capacity...");
        }
    }

    /**
     * Builds the three-entry list and labels the current locale. localLanguage joins language and
     * country with '_': Chinese in Taiwan gives "zh_TW", which selects the traditional label, and
     * US English gives "en_US", which selects English. A locale outside the cases leaves the label
     * as the layout set it and defaultLanguage empty.
     */
    private void initLanguage() {
        ll_language = (LinearLayout) findViewById(R.id.ll_language);
        rl_language_type = (RelativeLayout) findViewById(R.id.rl_language_type);
        tv_language_type = (TextView) findViewById(R.id.tv_language_type);
        mLanguageList = new ArrayList<>();
        mLanguageList.add(SIMPLIFIED_CHINESE);
        mLanguageList.add(TRADITIONAL_CHINESE);
        mLanguageList.add(ENGLISH);
        String localLanguage = Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();
        switch (localLanguage) {
            case "en":
            case "en_US":
                tv_language_type.setText(ENGLISH);
                defaultLanguage = ENGLISH;
                break;
            case "zh_HK":
            case "zh_MO":
            case "zh_TW":
                tv_language_type.setText(TRADITIONAL_CHINESE);
                defaultLanguage = TRADITIONAL_CHINESE;
                break;
            case "zh_CN":
            case "zh_CN_#Hans":
                tv_language_type.setText(SIMPLIFIED_CHINESE);
                defaultLanguage = SIMPLIFIED_CHINESE;
                break;
            default:
                break;
        }
        Log.i(TAG, "localLanguage: " + localLanguage + " defaultLanguage: " + defaultLanguage);
    }

    /**
     * Only the button whose id is btn_confirm acts. It waits 200 ms on the handler before updating
     * the label and applying the language.
     */
    private void languageTip(String str) {
        vtouchDialog = new vTouchDialog(AboutUpgradeActivity.this, getString(R.string.LangSwitcher_tip) + " " + str, getString(R.string.LangSwitcher_content), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                switch (which) {
                    case R.id.btn_confirm:
                        Log.i(TAG, "onClick: btn_confirm");
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tv_language_type.setText(str);
                                setConfiguration(str);
                            }
                        }, 200);
                        break;
                }
            }
        });
        vtouchDialog.show();
    }

    /**
     * Fetches the system configuration through the activity manager and picks a locale for the
     * label. The change itself is requested by UpdateLanguageUtils.updateLanguage on a
     * ThreadPoolManager thread, so this method returns and logs completion without waiting for
     * that task. A RemoteException is printed and the task is not submitted.
     */
    private void setConfiguration(String str) {
        Log.i(TAG, "setConfiguration: str>> " + str);
        IActivityManager mIam = ActivityManagerNative.getDefault();
        try {
            Configuration config = mIam.getConfiguration();
            switch (str) {
                case SIMPLIFIED_CHINESE:
                    config.locale = Locale.SIMPLIFIED_CHINESE;
                    break;
                case TRADITIONAL_CHINESE:
                    config.locale = Locale.TRADITIONAL_CHINESE;
                    break;
                case ENGLISH:
                    config.locale = Locale.US;
                    break;
            }
            ThreadPoolManager.getInstance().executeTask(new Runnable() {
                @Override
                public void run() {
                    // Matches the same texts as the three label constants. Any other label changes
                    // nothing.
                    if (str.equals("English"))
                        UpdateLanguageUtils.updateLanguage(Locale.US);
                    else if (str.equals("中文(简体)"))
                        UpdateLanguageUtils.updateLanguage(Locale.SIMPLIFIED_CHINESE);
                    else if (str.equals("中文(繁體)"))
                        UpdateLanguageUtils.updateLanguage(Locale.TRADITIONAL_CHINESE);
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "The language changes are complete...");
    }
}
