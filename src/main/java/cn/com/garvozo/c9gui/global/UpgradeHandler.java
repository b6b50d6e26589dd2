/*
 * Connects the GUI to an OTA service and to TR-069 upgrade events. It sends broadcast intents that
 * carry upgrade settings and commands, and it turns the events it receives into dialogs and
 * toasts. init must run exactly once before getInstance. The constructor builds every dialog and
 * subscribes to the check-update and TR-069 observables, while OTA events only arrive after
 * addEvent registers an OtaCallback with AsyncEvent. Settings stored by setUpgradeinfo feed both
 * the START broadcast in checkUpgrade and the UPDATE_INFO broadcast. The last OTA state seen is
 * kept in the state field and sent back with CANCEL and CONTINUE commands.
 */
package cn.com.garvozo.c9gui.global;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemProperties;
import android.util.Log;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.legacy.request.common.CommonRequest;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.ui.dialog.DownloadCompleteDialog;
import cn.com.garvozo.c9gui.ui.dialog.DownloadProgressDialog;
import cn.com.garvozo.c9gui.ui.dialog.TipDialog;
import cn.com.garvozo.c9gui.ui.dialog.Tr069DownloadCompleteDialog;
import cn.com.garvozo.c9gui.ui.dialog.Tr069DownloadProgressDialog;
import cn.com.garvozo.c9gui.ui.dialog.UpgradeDialog;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalmezo.conf.asyncevent.CheckUpdateObservable;
import com.zalmezo.conf.asyncevent.Gb28181Observable;
import com.zalmezo.conf.asyncevent.Tr069Observable;
import com.zalmezo.conf.asyncevent.base.AsyncEvent;
import com.zalmezo.conf.data.OtaCommand;
import com.zalmezo.conf.data.UpgradeConfig;
import com.zalmezo.conf.request.Upgrade;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import org.apache.log4j.Logger;

public class UpgradeHandler {
    private static final String TAG = "UpgradeHandler";

    /**
     * One shared Gson instance maps the "v" object of each OTA event onto OtaCommand.
     */
    protected static final Gson gson = new Gson();

    /**
     * These strings are compared with the action field of OTA events in OtaCallback.onEvent. DROP
     * has no case there, so it falls through to the default log line.
     */
    public static class Action {
        public static final String IS_LATEST = "com.garvozo.ota.otaservice.NOTIFY_IS_NEWEST";
        public static final String NEW_VERSION = "com.garvozo.ota.otaservice.NOTIFY_HAS_NEW_VER";
        public static final String VERIFYING = "com.garvozo.ota.otaservice.NOTIFY_IMG_VERIFYING";
        public static final String DOWNLOAD_PROGRESS = "com.garvozo.ota.otaservice.NOTIFY_DL_PROGRESS";
        public static final String DOWNLOADING = "com.garvozo.ota.otaservice.NOTIFY_IMG_DLING";
        public static final String DOWNLOAD_PAUSED = "com.garvozo.ota.otaservice.NOTIFY_DL_PAUSE";
        public static final String REBOOT = "com.garvozo.ota.otaservice.NOTIFY_REBOOT";
        public static final String CANCELED = "com.garvozo.ota.otaservice.NOTIFY_CANCELED";
        public static final String TIMED_OUT = "com.garvozo.ota.otaservice.NOTIFY_TIMED_OUT";
        public static final String FAILED = "com.garvozo.ota.otaservice.NOTIFY_FAILED";
        public static final String DROP = "com.garvozo.ota.otaservice.NOTIFY_DROP";
    }

    /**
     * These are the action strings of the broadcasts sent to the OTA service by checkUpgrade,
     * updateUpgradeInfo and sendIntent.
     */
    public static class Command {
        public static final String PAUSE = "com.garvozo.ota.otaservice.PAUSE";
        public static final String CONTINUE = "com.garvozo.ota.otaservice.CONTINUE";
        public static final String CANCEL = "com.garvozo.ota.otaservice.CANCEL";
        public static final String START = "com.garvozo.ota.otaservice.START";
        public static final String START_AGGRESSIVE = "com.garvozo.ota.otaservice.START_AGGRESSIVE";
        public static final String UPDATE_INFO = "com.ethernetservice.SET_UPDATE_QUERY";
    }

    /**
     * Set once by init and returned by getInstance.
     */
    private static UpgradeHandler instance;

    private final Context context;
    private final Logger logger = Logger.getLogger("UpgradeHandler");
    private final com.zalmezo.utility.Logger log = com.zalmezo.utility.Logger.get(this);
    /**
     * Bound to the main looper and used here only to delay the platform-cancel toast.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TipDialog tipDialog;
    private final UpgradeDialog upgradeDialog;
    private final DownloadCompleteDialog downloadCompleteDialog;
    private final DownloadProgressDialog downloadProgressDialog;
    private final Tr069DownloadCompleteDialog tr069DownloadCompleteDialog;
    private final Tr069DownloadProgressDialog tr069DownloadProgressDialog;

    /**
     * Throws until init has run, so callers cannot get a half-built handler.
     */
    public static UpgradeHandler getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Uninitialized");
        }
        return instance;
    }

    /**
     * A second call throws, so the constructor's observers are registered only once.
     */
    public static void init(Context context) {
        if (instance != null) {
            throw new IllegalStateException("Already initialized");
        }
        instance = new UpgradeHandler(context);
    }

    private UpgradeHandler(Context context) {
        // Broadcasts go through the application context. The dialogs below are built from the
        // context passed in, not from the application one.
        this.context = context.getApplicationContext();

        this.tipDialog = new TipDialog(context);
        this.upgradeDialog = new UpgradeDialog(context);
        this.downloadCompleteDialog = new DownloadCompleteDialog(context);
        this.downloadProgressDialog = new DownloadProgressDialog(context);
        this.tr069DownloadCompleteDialog = new Tr069DownloadCompleteDialog(context);
        this.tr069DownloadProgressDialog = new Tr069DownloadProgressDialog(context);

        // Each check-update notification sends a START broadcast with whatever settings
        // setUpgradeinfo last stored.
        CheckUpdateObservable.getInstance().addCallback(() -> {
            log.i("Start querying new version");
            checkUpgrade();
        });

        // The "status" field is read before the type is checked, so every TR-069 payload must
        // carry it or getAsString fails. A "DownLoad" event either updates progress, finishes or
        // fails. An "Upgrade" event reacts only to the actions "upgrade" and "cancel".
        Tr069Observable.getInstance().observe((type, v) -> {
            JsonObject jsonObject = v.get("v").getAsJsonObject();
            String status = jsonObject.get("status").getAsString();
            if (type.equals("DownLoad")) {
                // Progress is shown only when a progress field is present and the status is
                // "downloading". show() is called again on every progress event.
                if (jsonObject.has("progress") && status.equals("downloading")) {
                    tr069DownloadProgressDialog.show();
                    tr069DownloadProgressDialog.setProgress(jsonObject.get("progress").getAsInt());
                } else if (status.equals("success")) {
                    dismissAll();
                    // 立即安装更新
                    if (jsonObject.get("force").getAsBoolean()) {
                        CommonRequest.getInstance().CommonRequest("/api/v1/recovery/");
                    } else {
                        tr069DownloadCompleteDialog.show();
                    }
                } else if (status.equals("failed")) {
                    tr069DownloadProgressDialog.dismiss();
                    ToastUtils.ToastError(R.string.notice_download_error);
                }
            } else if (type.equals("Upgrade")) {
                String action = jsonObject.get("action").getAsString();
                // An "upgrade" action requests recovery directly, the same as a forced download
                // success. Any action other than "upgrade" or "cancel" is ignored.
                if (action.equals("upgrade")) {
                    dismissAll();
                    CommonRequest.getInstance().CommonRequest("/api/v1/recovery/");
                } else if (action.equals("cancel")) {
                    log.i("is tr0690 an cancel action");
                    dismissAll();
                    ToastUtils.ToastNotification(R.string.notice_upgrade_cancel);
                }
            }
        });
    }

    /**
     * Set to true by IS_LATEST and never reset here, so from then on a CANCELED event produces no
     * cancel toast.
     */
    private Boolean isNewest = false;

    /**
     * Receives OTA events from AsyncEvent and hands the main looper back through getLooper,
     * because onEvent shows and dismisses dialogs.
     */
    private final class OtaCallback implements AsyncEvent.Callback {
        @Override
        public Looper getLooper() {
            return Looper.getMainLooper();
        }

        @Override
        public void onEvent(String type, String key, JsonObject v) {
            // Events of any type other than "OTA" are ignored.
            if (type.equals("OTA")) {
                OtaCommand otaCommand = gson.fromJson(v.get("v").getAsJsonObject(), OtaCommand.class);
                String action = otaCommand.action;
                Boolean isContinue = otaCommand.isContinue;
                // The state is stored before the switch, so any CANCEL or CONTINUE sent while
                // handling this event carries this event's value.
                state = otaCommand.state;
                int progress = otaCommand.progress;

                log.d("onOtaMessage, action: ", action, ", isContinue: ", isContinue, ", state: ", state, ", progress: ", progress, ", pause: ", otaCommand.pause);

                log.i("onOtaMessage, action: ", action);

                // Every OTA event refreshes the state held by the dialogs before its action is
                // handled.
                updateState(state);
                switch (action) {
                    case Action.NEW_VERSION:
                        dismissAll();
                        // While a platform action is running, a new version is cancelled straight
                        // away instead of being offered to the user.
                        if (Gb28181Observable.getInstance().isAnyActionStarted()) {
                            sendIntent(Command.CANCEL, state);
                            // The toast is posted 1000 ms later, after dismissAll and
                            // the CANCEL broadcast have run.
                            handler.postDelayed(() -> ToastUtils.ToastNotification(R.string.notice_upgrade_cancel_due_to_platform), 1000);
                        } else {
                            showUpgradeTip(otaCommand.msg);
                        }
                        break;
                    case Action.VERIFYING:
                        dismissAll();
                        showNotify(R.string.upgrade_verify);
                        break;
                    // DOWNLOAD_PROGRESS only updates the progress dialog and does not show it.
                    // DOWNLOADING also clears the tip and other dialogs, then shows the dialog.
                    case Action.DOWNLOAD_PROGRESS:
                        setProgress(progress);
                        setPauseStatus(false);
                        break;
                    case Action.DOWNLOADING:
                        dismissTip();
                        setProgress(progress);
                        setPauseStatus(false);
                        showProgressDialog();
                        break;
                    case Action.DOWNLOAD_PAUSED:
                        setPauseStatus(true);
                        break;
                    case Action.CANCELED:
                        dismissAll();
                        // A "not detect USB" substring in msg selects the USB message. Any other
                        // cancel gives the generic toast unless IS_LATEST was seen before.
                        if (otaCommand.msg != null && otaCommand.msg.contains("not detect USB")) {
                            ToastUtils.ToastNotification(R.string.upgrade_no_usb);
                        } else {
                            log.i();
                            Log.e(TAG, " onReceive cancel upgrade " + SystemProperties.get("persist.vhd.ota.autoforce"));
                            if (!isNewest) {
                                ToastUtils.ToastNotification(R.string.upgrade_cancel);
                            }
                        }
                        break;
                    case Action.REBOOT:
                        dismissAll();
                        // Whether to reboot depends on the fetched config. If forceUpgrade is set,
                        // CONTINUE is sent with the last state; otherwise the reboot dialog is
                        // shown. On failure, only the stack trace is printed and no dialog
                        // appears.
                        upgrade.getConfig(new Request.Callback<UpgradeConfig>() {
                            @Override
                            public void onSuccess(UpgradeConfig data) {
                                if (data.forceUpgrade) {
                                    sendIntent(Command.CONTINUE, state);
                                } else {
                                    showRebootTip(state);
                                }
                            }

                            @Override
                            public void onFail(RequestException e) {
                                e.printStackTrace();
                            }
                        });
                        break;
                    case Action.IS_LATEST:
                        isNewest = true;
                        ToastUtils.ToastNotification(R.string.upgrade_already_latest);
                        break;
                    // FAILED and TIMED_OUT are handled the same way. whenFailShowTipDialogNow
                    // picks a tip dialog, which stays until dismissed, over a toast.
                    case Action.FAILED:
                    case Action.TIMED_OUT:
                        dismissAll();
                        if (whenFailShowTipDialogNow) {
                            showNotify(R.string.notice_download_error);
                        } else {
                            ToastUtils.ToastError(R.string.notice_download_error);
                        }
                        break;
                    default:
                        log.i("onOtaMessage, unknown action: ", action);
                        break;
                }
            }
        }
    }

    /**
     * Stores all five settings and at once broadcasts UPDATE_INFO. A later checkUpgrade reuses the
     * same values.
     */
    public void setUpgradeinfo(String upgradeMode, String upgradeUrl, boolean startUp, boolean enableUp, boolean forceUp) {
        this.upgradeMode = upgradeMode;
        this.upgradeUrl = upgradeUrl;
        this.startUpCheck = startUp;
        this.enableUpgrade = enableUp;
        this.forceUpgrade = forceUp;
        updateUpgradeInfo();
    }

    private final Upgrade upgrade = new Upgrade();

    private OtaCallback otaCallback;

    /**
     * The OtaCallback is created once and reused, so removeEvent can unregister the same object.
     * Every call adds it to AsyncEvent again.
     */
    public void addEvent() {
        logger.info("add Call Event");
        if (otaCallback == null) {
            otaCallback = new OtaCallback();
        }
        Log.e(TAG, "add call event");
        AsyncEvent.getInstance().addCallback(otaCallback);
    }

    /**
     * The callback object is kept after removal, so a later addEvent re-registers that same
     * instance.
     */
    public void removeEvent() {
        logger.info("remove Call Event");
        if (otaCallback != null) {
            Log.e(TAG, "remove call event");
            logger.info("check event had,start remove call event interface");
            AsyncEvent.getInstance().removeCallback(otaCallback);
        }
    }

    private String currentAction = "";

    /**
     * The extra keys here are "upgrade_mode" and "upgrade_url", while updateUpgradeInfo uses
     * "mode" and "url" for the same values.
     */
    public void checkUpgrade() {
        Intent intent = new Intent();
        intent.putExtra("upgrade_mode", upgradeMode);
        intent.putExtra("upgrade_url", upgradeUrl);
        intent.putExtra("force", forceUpgrade);
        intent.putExtra("enable_upgrade", enableUpgrade);
        intent.putExtra("startUp", startUpCheck);
        intent.setAction(Command.START);
        context.sendBroadcast(intent);
        log.i("send upgrade check: " + intent.getExtras().toString());
    }

    public void updateUpgradeInfo() {
        Intent intent = new Intent();
        intent.putExtra("mode", upgradeMode);
        intent.putExtra("url", upgradeUrl);
        intent.putExtra("force", forceUpgrade);
        intent.putExtra("enable_upgrade", enableUpgrade);
        intent.putExtra("startUp", startUpCheck);
        // The mode match ignores case. For example, "USB" sets isUdisk to true and isNet to false,
        // and "Http" does the reverse. Any other mode, including the initial empty one, adds
        // neither extra.
        if ("usb".equalsIgnoreCase(upgradeMode)) {
            intent.putExtra("isUdisk", true);
            intent.putExtra("isNet", false);
        } else if ("http".equalsIgnoreCase(upgradeMode)) {
            intent.putExtra("isUdisk", false);
            intent.putExtra("isNet", true);
        }
        intent.setAction(Command.UPDATE_INFO);
        context.sendBroadcast(intent);
        log.i("send upgrade info: " + intent.getExtras().toString());
    }

    public void cancelUpgrade() {
        log.i("cancelUpgrade");
        // Acts only when one of these five dialogs is visible; the tip dialog does not count.
        // Otherwise the call does nothing and no CANCEL is sent.
        if (upgradeDialog.isShowing()
                || downloadProgressDialog.isShowing()
                || downloadCompleteDialog.isShowing()
                || tr069DownloadProgressDialog.isShowing()
                || tr069DownloadCompleteDialog.isShowing()) {
            dismissAll();
            sendIntent(Command.CANCEL, state);
            currentAction = "";
            ToastUtils.ToastNotification(R.string.upgrade_cancel);
        }
    }

    public void setWhenFailShowTipDialogNow(boolean whenFailShowTipDialogNow) {
        this.whenFailShowTipDialogNow = whenFailShowTipDialogNow;
    }

    private void sendIntent(String action, int state) {
        log.i("sendIntent", ", action: ", action, ", state: ", state);
        Intent intent = new Intent();
        intent.setAction(action);
        // The state is sent under the extra key "stat".
        intent.putExtra("stat", state);
        context.sendBroadcast(intent);
    }

    /**
     * The TR-069 complete dialog and the tip dialog are not given the state.
     */
    private void updateState(int state) {
        upgradeDialog.setState(state);
        downloadCompleteDialog.setState(state);
        downloadProgressDialog.setState(state);
        tr069DownloadProgressDialog.setState(state);
    }

    private void showUpgradeTip(String version) {
        log.d("showUpgradeTip");
        logger.info("showUpgradeTip");
        upgradeDialog.setMessage(version);
        upgradeDialog.show();
    }

    private void showRebootTip(int state) {
        log.d("showRebootTip");
        // The state is set on the complete dialog before setMessage builds its text.
        downloadCompleteDialog.setState(state);
        downloadCompleteDialog.setMessage();
        downloadCompleteDialog.show();
    }

    private void dismissTip() {
        tipDialog.dismiss();
    }

    /**
     * The tip dialog is dismissed unconditionally. Each other dialog is dismissed only if it is
     * showing.
     */
    public void dismissAll() {
        log.d("dismissAll");
        dismissTip();
        if (upgradeDialog.isShowing()) {
            upgradeDialog.dismiss();
        }
        if (downloadProgressDialog.isShowing()) {
            downloadProgressDialog.dismiss();
        }
        if (downloadCompleteDialog.isShowing()) {
            downloadCompleteDialog.dismiss();
        }
        if (tr069DownloadProgressDialog.isShowing()) {
            tr069DownloadProgressDialog.dismiss();
        }
        if (tr069DownloadCompleteDialog.isShowing()) {
            tr069DownloadCompleteDialog.dismiss();
        }
    }

    private String upgradeMode = "";
    private String upgradeUrl = "";
    private boolean startUpCheck = false;
    private boolean enableUpgrade = false;
    private boolean forceUpgrade = false;
    /**
     * Stays -1 until the first OTA event arrives, so a cancelUpgrade before then sends -1 as
     * "stat".
     */
    private int state = -1;

    private void setPauseStatus(boolean pauseStatus) {
        downloadProgressDialog.setPauseStatus(pauseStatus);
    }

    private void setProgress(int progress) {
        log.d("setProgress, progress: ", progress);
        downloadProgressDialog.setProgress(progress);
    }

    private void showProgressDialog() {
        // Dismisses everything first, so the progress dialog ends up as the only upgrade dialog on
        // screen.
        dismissAll();
        log.d("showProgressDialog");
        downloadProgressDialog.setMessage();
        downloadProgressDialog.show();
    }

    private void showNotify(int stringId) {
        tipDialog.setContent(stringId);
        tipDialog.show();
    }

    /**
     * Defaults to false, so a download failure gives a toast until
     * setWhenFailShowTipDialogNow(true) is called.
     */
    private boolean whenFailShowTipDialogNow = false;
}
