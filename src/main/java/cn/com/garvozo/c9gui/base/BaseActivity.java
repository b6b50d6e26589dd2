/*
 * Base for the app's screens: it binds the layout with ButterKnife, registers each screen with
 * ActivitysManager, optionally subscribes it to EventBus, and, while the screen is resumed,
 * listens for three broadcast actions that carry terminal events. A heartbeat broadcast raises the
 * disconnect prompt; any other broadcast is handed as JSON text to onMsgReceive, and OTA events
 * among them drive a set of dialogs (upgrade offer, download progress, completion and short
 * messages). Each of those dialogs is held in a field so a later event can update, replace or
 * close it. The user's choices in them go back as POST requests to /api/v1/ota/command/.
 * Subclasses also get shared "submitting" and "submit failed" dialogs.
 */
package cn.com.garvozo.c9gui.base;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.common.HttpCommonRequest;
import cn.com.garvozo.c9gui.other.Event;
import cn.com.garvozo.c9gui.ui.dialog.SubmitFailDialog;
import cn.com.garvozo.c9gui.ui.dialog.SubmitLoadingDialog;
import cn.com.garvozo.c9gui.utils.EventBusUtil;
import cn.com.garvozo.c9gui.utils.ToastTool;
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.c9gui.vTouchApp;
import cn.com.garvozo.c9gui.view.MarqueeTextView;
import cn.com.garvozo.c9gui.tool.ActivitysManager;

import com.zalmezo.guisdk.http.APIRequest;
import com.zalmezo.guisdk.http.inter.OnDisposeDataListener;
import com.zalmezo.guisdk.http.params.RequestParams;
import com.zalmezo.guisdk.service.ReportingEventService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses opt in through hooks: a non-zero onLayoutView turns on binding-based setup,
 * isRegisterEventBus turns on EventBus delivery, and receiveEvent, receiveStickyEvent and
 * onMsgReceive take the events.
 */
public abstract class BaseActivity extends AbstractActivity {

    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder unBinder;
    public BaseActivity mActivity;
    private EventReceiver eventReceiver;
    /**
     * True while eventReceiver is registered. It is set in receiveDownload and cleared in onPause,
     * so registering and unregistering always alternate and the receiver is never registered
     * twice.
     */
    private boolean eventTag = false;
    int recordTime = 0;
    /**
     * The "stat" of the last OTA event's "v" object, or -1 until one arrives.
     */
    private int stat = -1;
    //dialog
    private AlertDialog mDownloadingDialog;
    /**
     * These three fields and mDownloadingDialog each hold at most one dialog of their kind. They
     * are null when none is shown, and the dismiss helpers reset them so a later event can tell
     * whether a dialog is open.
     */
    private AlertDialog mUpgradeDialog;
    private AlertDialog mCompleteDialog;
    private AlertDialog mMessageDialog;

    /**
     * Views inside the current download dialog. They are only valid while mDownloadingDialog is
     * non-null, and they are replaced each time isDownloadingDialog builds a new dialog.
     */
    private SeekBar mPro_sb;
    private TextView mPro_tv;
    private Button pause;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds, because binding looks up views in it;
        // the init hooks run after binding so subclasses can use bound fields.
        // The old GUI's screens name no layout here: they set their content and build their views
        // in their own onCreate.
        int layout = onLayoutView();
        // With onLayoutView returning 0, no content is set and the three init hooks below are
        // skipped, but the screen is still pushed, bound and maybe registered.
        if (layout != 0) {
            setContentView(layout);
        }
        // Paired with destoryActivity in onDestroy, so ActivitysManager tracks every live screen.
        ActivitysManager.getActivityManager().pushActivity(this);
        unBinder = ButterKnife.bind(this);//绑定初始化控件组件
        mActivity = this;
        if (layout != 0) {
            initView();
            initData();
            initListener();
        }
        // The first registration happens here. After that, onStop unregisters and onRestart
        // registers again, so the screen only receives events while it is started.
        if (isRegisterEventBus()) {
            //注册eventBus
            EventBusUtil.register(this);
        }
    }

    /**
     * Default 0 means "no layout here"; see onCreate for what that skips.
     */
    protected int onLayoutView() {
        return 0;
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    /**
     * Read in onCreate, onRestart and onStop, so it must return the same value for the whole life
     * of the screen or the register and unregister calls fall out of step.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    //获取Eventbus传过来的消息通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        // Null events are dropped so receiveEvent overrides can assume a non-null argument.
        if (event != null) {
            receiveEvent(event);
        }
    }

    //注册方法 在事件发生时主动发送消息到订阅者，然后订阅者对应的处理方法会被调用
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(Event event) {
        // On registration EventBus delivers the latest sticky Event straight away, so a screen can
        // pick up one posted before it started.
        if (event != null) {
            receiveStickyEvent(event);
        }
    }

    /**
     * 当收到eventbus消息的时候走这个方法
     *
     * @param event
     */
    protected void receiveEvent(Event event) {
    }

    /**
     * 当收到eventbus粘性消息的时候走这个方法
     *
     * @param event
     */
    protected void receiveStickyEvent(Event event) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        //注册异步事件
        registerAsyncEvent();
        // Called on every resume, and only registers when eventTag is false; onPause undoes it, so
        // broadcasts only reach the screen in the foreground.
        receiveDownload();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering a receiver that is not registered throws IllegalArgumentException, which
        // this flag prevents.
        if (eventTag) {
            eventTag = false;
            unregisterReceiver(eventReceiver);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart follows onStop, which unregistered this screen, so registering again here
        // keeps EventBus delivery going after the screen comes back.
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isRegisterEventBus()) {
            // Sticky events are removed from the default bus for all subscribers, not only this
            // screen, so any sticky Event posted earlier is gone once a subscribed screen stops.
            EventBusUtil.unregister(this);
            //清除粘性事件
            EventBus.getDefault().removeAllStickyEvents();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only if onCreate never reached the bind call.
        if (null != unBinder) {
            unBinder.unbind();
        }
        ActivitysManager.getActivityManager().destoryActivity(this);
    }

    /**
     * The three actions are the app's own event broadcast, the old GUI's re-broadcast and the
     * heartbeat action.
     */
    private void receiveDownload() {
        if (!eventTag) {
            eventTag = true;
            eventReceiver = new EventReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("cn.com.garvozo.c9gui.webservice.Event");
            // The terminal's events as the old GUI's event service re-broadcasts them.
            filter.addAction("com.garvozo.webservice.Event");
            filter.addAction("cn.com.garvozo.c9gui.heartservice.Event");
            // From Android 13, RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from
            // reaching this receiver; older versions take the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.registerReceiver(eventReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                this.registerReceiver(eventReceiver, filter);
            }
        }
    }

    /**
     * An inner class, so it can open dialogs against BaseActivity.this. A receiver registered
     * without a Handler runs onReceive on the main thread, which lets it touch views directly.
     */
    class EventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The heartbeat action shows the disconnect prompt; "yes" restarts from the launch
            // intent and clears the stack kept by ActivitysManager.
            if (TextUtils.equals(intent.getAction(), "cn.com.garvozo.c9gui.heartservice.Event")) {
                // The lambda gets the id of the pressed button in "which"; any id other than
                // default_yes does nothing.
                cn.com.garvozo.c9gui.ui.dialog.AlertDialog.getInstance().AlertTipExit(BaseActivity.this, getString(R.string.disconnected_tip_dialog), (DialogInterface dialog, int which) -> {
                    if (which == R.id.default_yes) {
                        Intent intent1 = getPackageManager()
                                .getLaunchIntentForPackage(getPackageName());
                        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent1);
                        ActivitysManager.getActivityManager().popAllActivityExceptOne(null);
                    }

                });

            } else {

                // Non-heartbeat broadcasts must carry a "jsonObject" string extra.
                String result = intent.getExtras().getString("jsonObject");
                // The raw text goes to onMsgReceive before any parsing, so screens see every
                // event, OTA or not, even ones whose JSON fails to parse below.
                onMsgReceive(result);
                try {
                    JSONObject json = new JSONObject(result);
                    // Only events with "e" equal to "Event" and "service" equal to "OTA" drive the
                    // upgrade dialogs. A missing key throws JSONException, which is caught and
                    // logged, so that event is skipped.
                    if (json.getString("e").equals("Event") && json.getString("service").equals("OTA")) {
                        JSONObject obj = json.getJSONObject("v");
                        stat = obj.getInt("stat");
                        Log.i(TAG, "initOTA: obj= " + obj.toString() + " stat = " + stat);
                        initOTA(obj);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Each event of the terminal, as its JSON text ({service, e, v}); a screen that acts on them
     * overrides this.
     */
    protected void onMsgReceive(String msg) {
    }

    /**
     * 注册异步事件
     */
    protected void registerAsyncEvent() {
        // Runs on each onResume; an override that skips super leaves out this service listener.
        ReportingEventService.initListener(this);
    }


    /**
     * 显示提交数据对话框
     */
    protected SubmitLoadingDialog submitLoadingDialog;

    /**
     * The destroyed or finishing check keeps a dialog from being shown on a window that is going
     * away. Any dialog still showing is dismissed and replaced, so only one loading dialog is ever
     * on screen.
     */
    protected void showSubmittingDialog(String content) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (submitLoadingDialog != null && submitLoadingDialog.isShowing()) {
            submitLoadingDialog.dismiss();
        }
        submitLoadingDialog = null;
        submitLoadingDialog = new SubmitLoadingDialog(this, content);
        submitLoadingDialog.setCanceledOnTouchOutside(false);
        submitLoadingDialog.show();
    }


    /**
     * The same as the String overload, but with the default text, and the cancelable flag decides
     * whether the back key closes it.
     */
    protected void showSubmittingDialog(boolean cancelable) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (submitLoadingDialog != null && submitLoadingDialog.isShowing()) {
            submitLoadingDialog.dismiss();
        }
        submitLoadingDialog = null;
        submitLoadingDialog = new SubmitLoadingDialog(this);
        submitLoadingDialog.setCancelable(cancelable);
        submitLoadingDialog.show();
    }


    /**
     * The reference is kept after dismissing, so a later show call just finds it not showing.
     */
    protected void dismissSubmittingDialog() {
        if (submitLoadingDialog != null && submitLoadingDialog.isShowing()) {
            submitLoadingDialog.dismiss();
        }
    }


    protected SubmitFailDialog submitFailDialog;

    /**
     * Replaces any fail dialog still showing with one that carries the new message; it is skipped
     * while the screen is finishing or destroyed.
     */
    protected void showSubmitFailDialog(String message) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (submitFailDialog != null && submitFailDialog.isShowing()) {
            submitFailDialog.dismiss();
        }
        submitFailDialog = null;
        submitFailDialog = new SubmitFailDialog(this, message);
        submitFailDialog.show();
    }


    /**
     * 返回按钮点击，默认空实现
     *
     * @param view
     */
    public void back(View view) {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the overlay-permission request; on Android M and later the result is
        // read back through Settings.canDrawOverlays.
        if (requestCode == 100) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 判断权限
                if (Settings.canDrawOverlays(this)) {
                    //创建悬浮框
                    WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                    lp.format = PixelFormat.RGBA_8888;

                } else {
                    // Shown when the user returned without granting the overlay permission.
                    ToastTool.showToast(this, "ACTION_MANAGE_OVERLAY_PERMISSION权限已被拒绝");
                }
            }
        }
    }

    /**
     * Each OTA action is tested in its own if rather than else-if. Because "action" can equal only
     * one string, at most one branch runs. A missing "msg", "val" or "stat" key throws
     * JSONException, which ends the method with the dialogs as they were.
     */
    private void initOTA(JSONObject json) {
        try {
            // "Already newest" shows a message that closes itself after 2000 ms.
            if (json.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_IS_NEWEST")) {//已经是最新版本
                isMessageDialog("Version is already up to date", 2000);
            }
            if (json.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_HAS_NEW_VER")) {//检测到新版本
                // Before offering the upgrade it asks HttpCommonRequest for a reply. If
                // Util.isEquals accepts that reply, a non-empty "v" array means a session is in
                // progress and only a notice is shown; an empty one opens the upgrade dialog with
                // this event's "msg" and "val".
                HttpCommonRequest.getInstance().callBackListener(jsonObject -> {
                    Log.i(TAG, "getConnect() called: " + jsonObject.toString());
                    if (Util.isEquals(jsonObject)) {
                        try {
                            if (jsonObject.getJSONArray("v").length() > 0) {
                                isMessageDialog("Upgrade operations are not supported during the session", 2000);
                            } else {
                                isUpgradeDialog(json.getString("msg"), json.getInt("val"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });

            }
            if (json.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_IMG_DLING")) {
            }
            if (json.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_DL_PROGRESS")) {//显示当前下载进度
                // Packs stat and val as "stat?val", and the text after the last "?" is the
                // percentage. For example, stat 1 and val 45 give "1?45", so the screen shows
                // "45%" and the bar is at 45.
                String progress = json.getInt("stat") + "?" + json.getInt("val");
                dismissUpgradeDialog();
                // The first progress event builds the download dialog. Later ones only update its
                // views, and they set the button back to "Pause", so a progress event after a
                // pause shows the download as running again.
                if (mDownloadingDialog == null) {
                    isDownloadingDialog(progress);
                } else {
                    pause.setText(vTouchApp.getTranslation("Pause"));
                    mPro_tv.setText(progress.substring(progress.lastIndexOf("?") + 1) + "%");
                    mPro_sb.setProgress(Integer.parseInt(progress.substring(progress.lastIndexOf("?") + 1)));
                }
            }
            if (json.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_DL_PAUSE")) {//升级包下载暂停
                // The button's text doubles as the download state that the dialog's click handlers
                // read, so a pause reported by the service flips it to "Continue".
                if (mDownloadingDialog != null)
                    pause.setText(vTouchApp.getTranslation("Continue"));
            }
            if (json.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_CANCELED")) {//升级已被取消
                // A "Not detect USB" cancel only shows that message and leaves the other dialogs
                // open; any other cancel closes all four kinds.
                if (json.has("msg") && TextUtils.equals("Not detect USB", json.getString("msg"))) {
                    isMessageDialog("Not detect USB", 2000);
                } else {
                    dismissMessageDialog();
                    dismissUpgradeDialog();
                    dismissDownloadingDialog();
                    dismissCompleteDialog();
                }
            }
            if (json.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_IMG_VERIFYING")) {//升级验证中
                dismissMessageDialog();
                dismissDownloadingDialog();
                // A sign of -1 keeps this message up until a later event, such as NOTIFY_REBOOT or
                // NOTIFY_FAILED, dismisses it.
                isMessageDialog("Verifying upgrade packs", -1);
            }
            // Download and verify are done, so the progress and verifying dialogs give way to the
            // reboot prompt.
            if (json.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_REBOOT")) {//升级完成后提示用户是否重启
                dismissMessageDialog();
                dismissDownloadingDialog();
                isCompleteDialog();
            }
            if (json.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_FAILED")) {//下载/校验/升级失败
                dismissMessageDialog();
                // Download errors also close the upgrade and progress dialogs and show the message
                // translated piece by piece. Other failures keep those dialogs open and show only
                // the text before the first ":".
                if (json.getString("msg").contains("Downloading error")) {
                    dismissUpgradeDialog();
                    dismissDownloadingDialog();
                    isErrorMessage(json.getString("msg"));
                } else {
                    isErrorMessage2(json.getString("msg"));
                }
            }
            // A downgrade notice stays up for 3000 ms.
            if (json.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_DROP")) {//降级通知
                dismissMessageDialog();
                dismissDownloadingDialog();
                isMessageDialog(json.getString("msg"), 3000);
            }
            // A timeout closes all four dialogs before showing the error, so only the error
            // remains.
            if (json.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_TIMED_OUT")) {//操作超时
                dismissMessageDialog();
                dismissUpgradeDialog();
                dismissDownloadingDialog();
                dismissCompleteDialog();
                isErrorMessage(json.getString("msg"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The content is a key passed through vTouchApp.getTranslation. The previous message dialog is
     * dismissed before the new one is stored, so at most one is held.
     */
    private void isMessageDialog(String content, int sign) {

        AlertDialog.Builder messageDialog = new AlertDialog.Builder(mActivity);
        View messageDialogView = LayoutInflater.from(mActivity).inflate(R.layout.save_dialog_layout, null);
        TextView mMessageTv = messageDialogView.findViewById(R.id.save_tv);
        mMessageTv.setText(vTouchApp.getTranslation(content));
        Log.i(TAG, "isMessageDialog: content = " + vTouchApp.getTranslation(content));
        messageDialog.setView(messageDialogView);
        final AlertDialog dialog = messageDialog.create();

        //sign > 0 时延时 sign 毫秒后自动关闭
        if (sign > 0) {
            // new Handler() binds to the calling thread's looper, which is the main thread when
            // called from the receiver, so the dismiss runs there.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delayed task dismisses only the dialog it was posted for.
                    dialog.dismiss();
                    if (mMessageDialog == dialog) {
                        mMessageDialog = null;
                    }
                }
            }, sign);
        }

        dismissMessageDialog();
        mMessageDialog = dialog;
        mMessageDialog.show();
    }

    /**
     * Precondition: after its last "?", content must contain a "," and a ":", or the substring
     * calls throw. For example, "x?cur:1.0,new:2.0" gives infos "cur:1.0,new:2.0", info "cur:1.0",
     * so the old version is "1.0" and the new one is "2.0".
     */
    public void isUpgradeDialog(String content, int val) {
        String infos = content.substring(content.lastIndexOf("?") + 1);
        String info = infos.substring(0, infos.lastIndexOf(","));
        String infoNew = infos.substring(infos.lastIndexOf(":") + 1);
        String infoOld = info.substring(info.lastIndexOf(":") + 1);
        String remindContent =
                vTouchApp.getTranslation("Current version") + ": " + infoOld + ", " + vTouchApp.getTranslation("New version") + ": " + infoNew;
        Log.i(TAG, "isUpgradeDialog: content = " + remindContent);
        AlertDialog.Builder upgradeDialog = new AlertDialog.Builder(mActivity);
        View upgradeDialogView = LayoutInflater.from(mActivity).inflate(R.layout.upgrade_dialog_activity, null);
        TextView showNewVersion = upgradeDialogView.findViewById(R.id.show_new_version);

        MarqueeTextView showTip = upgradeDialogView.findViewById(R.id.show_tip);
        showNewVersion.setText(vTouchApp.getTranslation("New version detected, do you want to download it") + "? ");
        showTip.setText(remindContent);
        showTip.startScroll();
        Button preserve = upgradeDialogView.findViewById(R.id.default_yes);
        Button quit = upgradeDialogView.findViewById(R.id.default_no);
        preserve.setText(vTouchApp.getTranslation("Yes"));
        quit.setText(vTouchApp.getTranslation("No"));

        // A newer offer replaces one still showing, so only the latest version pair is on screen.
        if (mUpgradeDialog != null && mUpgradeDialog.isShowing()) {
            Log.i(TAG, "isUpgradeDialog: isShowing");
            showTip.stopScroll();
            mUpgradeDialog.dismiss();
            mUpgradeDialog = null;
        }
        // Both buttons close the dialog and clear the field before sending the choice, and both
        // pass back the original msg and val of the event that raised the offer.
        preserve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTip.stopScroll();
                mUpgradeDialog.dismiss();
                mUpgradeDialog = null;
                setUpgrade(true, content, val);

            }
        });
        quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTip.stopScroll();
                mUpgradeDialog.dismiss();
                mUpgradeDialog = null;
                setUpgrade(false, content, val);

            }
        });

        upgradeDialog.setView(upgradeDialogView);
        // Stored before show, because the click handlers above read mUpgradeDialog when pressed.
        mUpgradeDialog = upgradeDialog.create();
        mUpgradeDialog.show();
    }

    /**
     * Takes the same "stat?val" text as the progress branch; the part after the last "?" must be a
     * whole number or parseInt throws NumberFormatException.
     */
    private void isDownloadingDialog(String content) {
        String info = content.substring(content.lastIndexOf("?") + 1);
        AlertDialog.Builder downloadingDialog = new AlertDialog.Builder(this);
        View downloadingDialogView = LayoutInflater.from(this).inflate(R.layout.progress_dialog_activity, null);
        TextView loading = downloadingDialogView.findViewById(R.id.loading);
        loading.setText(vTouchApp.getTranslation("Downloading upgrade packs") + "...");
        mPro_tv = (TextView) downloadingDialogView.findViewById(R.id.download_progress_tv);
        mPro_sb = (SeekBar) downloadingDialogView.findViewById(R.id.download_progress_sb);
        mPro_tv.setText(info + "%");
        mPro_sb.setProgress(Integer.parseInt(info));

        pause = downloadingDialogView.findViewById(R.id.pause);
        Button cancel = downloadingDialogView.findViewById(R.id.cancel);
        pause.setText(vTouchApp.getTranslation("Pause"));
        cancel.setText(vTouchApp.getTranslation("Cancel"));
        // Captured once, so the pause and cancel requests always carry the percentage from when
        // this dialog was built, even after later progress updates move the bar.
        int val = Integer.parseInt(info);
        // The translated button text is the state. "Pause" means the download is running, so a
        // press asks to pause with val. "Continue" means it is paused, so a press asks to
        // continue.
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(pause.getText().toString(), vTouchApp.getTranslation("Pause"))) {//下载暂停
                    pause.setText(vTouchApp.getTranslation("Continue"));
                    setUpgrade(true, val);

                } else if (TextUtils.equals(pause.getText().toString(), vTouchApp.getTranslation("Continue"))) {//下载继续
                    pause.setText(vTouchApp.getTranslation("Pause"));
                    setUpgrade(false, 0);

                }

            }
        });
        // Cancelling from the running state sends the cancel that carries val; from the paused
        // state it sends the other cancel request.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDownloadingDialog.dismiss();
                if (TextUtils.equals(pause.getText().toString(), vTouchApp.getTranslation("Pause"))) {
                    setUpgrade("Downloading", val);
                } else {
                    setUpgrade("Pause", val);
                }
                mDownloadingDialog = null;


            }
        });
        downloadingDialog.setView(downloadingDialogView);
        mDownloadingDialog = downloadingDialog.create();
        mDownloadingDialog.show();
    }

    /**
     * The reboot prompt: "Yes" and "No" each close it, clear the field and send the choice through
     * setUpgrade(boolean).
     */
    private void isCompleteDialog() {
        AlertDialog.Builder completeDialog = new AlertDialog.Builder(this);
        View completeDialogView = LayoutInflater.from(this).inflate(R.layout.complete_dialog_activity, null);
        TextView showTip = completeDialogView.findViewById(R.id.show_tip);
        showTip.setText(vTouchApp.getTranslation("Upgrade packs download complete, whether or not to upgrade"));
        Button preserve = completeDialogView.findViewById(R.id.default_yes);
        preserve.setText(vTouchApp.getTranslation("Yes"));
        Button quit = completeDialogView.findViewById(R.id.default_no);
        quit.setText(vTouchApp.getTranslation("No"));
        preserve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCompleteDialog.dismiss();
                mCompleteDialog = null;
                setUpgrade(true);
            }
        });
        quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCompleteDialog.dismiss();
                mCompleteDialog = null;
                setUpgrade(false);

            }
        });
        completeDialog.setView(completeDialogView);
        mCompleteDialog = completeDialog.create();
        mCompleteDialog.show();
    }

    /**
     * Each of the four setUpgrade overloads builds a different RequestParams payload and POSTs it
     * to the same OTA command path. Success and failure are only logged, and no dialog changes
     * here.
     */
    private void setUpgrade(boolean isReboot) {
        //isReboot true 确认升级重启 false取消升级重启
        JSONObject jsonObject = RequestParams.send_Reboot(isReboot);
        APIRequest.getInstance().RequestPOST("/api/v1/ota/command/", jsonObject, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject result) {
                Log.i(TAG, result.toString());

            }

            @Override
            public void onFailure(Exception exception) {
                Log.e(TAG, exception.toString());
            }
        });
    }

    /**
     * The pause request carries the percentage; the continue request carries nothing.
     */
    private void setUpgrade(boolean isPause, int val) {
        //isPause true 暂停 false继续
        JSONObject jsonObject = isPause ? RequestParams.send_pause(val) : RequestParams.send_continue();
        APIRequest.getInstance().RequestPOST("/api/v1/ota/command/", jsonObject, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject result) {
                Log.i(TAG, result.toString());

            }

            @Override
            public void onFailure(Exception exception) {
                Log.e(TAG, exception.toString());
            }
        });
    }

    /**
     * "Downloading" picks the cancel request with val; any other type picks the one without it.
     */
    private void setUpgrade(String type, int val) {
        //取消下载，type 为下载中或暂停状态
        JSONObject jsonObject = TextUtils.equals(type, "Downloading") ? RequestParams.send_cancel2(val) : RequestParams.send_cancel3();
        APIRequest.getInstance().RequestPOST("/api/v1/ota/command/", jsonObject, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject result) {
                Log.i(TAG, result.toString());

            }

            @Override
            public void onFailure(Exception exception) {
                Log.e(TAG, exception.toString());
            }
        });
    }

    /**
     * Sends the yes or no answer to the upgrade offer, with that offer's msg and val.
     */
    private void setUpgrade(boolean isUpgrade, String msg, int val) {
        //isUpgrade true 开始升级 false取消升级
        JSONObject jsonObject = RequestParams.send_param(isUpgrade, msg, val);
        APIRequest.getInstance().RequestPOST("/api/v1/ota/command/", jsonObject, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject result) {
                Log.i(TAG, result.toString());

            }

            @Override
            public void onFailure(Exception exception) {
                Log.e(TAG, exception.toString());
            }
        });
    }

    /**
     * The four dismiss helpers are null-safe and clear their field, so each can be called whether
     * or not that dialog is open.
     */
    private void dismissMessageDialog() {
        if (mMessageDialog != null) {
            mMessageDialog.dismiss();
            mMessageDialog = null;
        }
    }

    private void dismissUpgradeDialog() {
        if (mUpgradeDialog != null) {
            mUpgradeDialog.dismiss();
            mUpgradeDialog = null;
        }
    }

    private void dismissDownloadingDialog() {
        if (mDownloadingDialog != null) {
            mDownloadingDialog.dismiss();
            mDownloadingDialog = null;
        }
    }

    private void dismissCompleteDialog() {
        if (mCompleteDialog != null) {
            mCompleteDialog.dismiss();
            mCompleteDialog = null;
        }
    }

    /**
     * 检查下载错误信息
     *
     */
    private void isErrorMessage(String info) {
        // Records that the "failed to connect to" form was rebuilt, so that whole text is shown
        // instead of the split below.
        boolean flag = false;
        // That form needs a "/" in the message; the part before it is translated and the rest is
        // kept. For example, "failed to connect to host/path" becomes the translation of "failed
        // to connect to host" plus " /path".
        if (info.contains("failed to connect to")) {
            String newInfo2 = info.substring(0, info.indexOf("/"));
            String newInfo3 = info.substring(info.indexOf("/"));
            info = vTouchApp.getTranslation(newInfo2) + " " + newInfo3;
            Log.i(TAG, "infos: " + info);
            flag = true;
        }
        // Drops everything up to the first ":", then translates the two halves around the next
        // ":". For example, "Downloading error: reason: detail" gives " reason" and ": detail",
        // each translated and then joined.
        String infos = info.substring(info.indexOf(":") + 1);
        try {
            if (infos.contains(":")) {
                String infos1 = infos.substring(0, infos.indexOf(":"));
                String infos2 = infos.substring(infos.indexOf(":"));
                infos = vTouchApp.getTranslation(infos1) + vTouchApp.getTranslation(infos2);
                Log.i(TAG, "info: " + infos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If a message dialog is held, the error only closes it and is not shown; NOTIFY_FAILED
        // and NOTIFY_TIMED_OUT clear the field first so their errors appear.
        if (mMessageDialog != null) {
            mMessageDialog.dismiss();
            mMessageDialog = null;
        } else if (flag) {
            isMessageDialog(info, 3000);
        } else {
            isMessageDialog(infos, 3000);
        }

    }

    private void isErrorMessage2(String info) {
        String info2 = null;
        // Only the text before the first ":" is shown. For example, "Verify failed: bad sum" shows
        // "Verify failed", and a message with no ":" is shown whole.
        if (info.contains(":")) {
            info2 = info.substring(0, info.indexOf(":"));
        }
        Log.i(TAG, "info: " + info + " info2: " + info2);
        // As in isErrorMessage, a held message dialog is closed and the new text is not shown.
        if (mMessageDialog != null) {
            mMessageDialog.dismiss();
            mMessageDialog = null;
        } else if (info2 != null) {
            isMessageDialog(info2, 3000);
        } else {
            isMessageDialog(info, 3000);
        }
    }


}
