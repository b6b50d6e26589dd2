/*
 * Connects a UI to a device OTA upgrade flow that runs over broadcasts. Commands such as start,
 * continue, pause and cancel go out as broadcast intents. Status comes back two ways: as
 * broadcasts caught by OtaMessageReceiver, or as OtaCommand objects from OtaObservable. Both paths
 * store the latest action and state, then map the action to one EventCallback method. The stored
 * state is sent back in every continue, pause or cancel command, and the stored action drives
 * isUpgrading. The upgrade mode is kept in a system property, which is read when a check-update
 * event triggers a START broadcast.
 */
package com.zalmezo.gui.sdk.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmezo.conf.asyncevent.CheckUpdateObservable;
import com.zalmezo.conf.asyncevent.OtaObservable;
import com.zalmezo.conf.data.OtaCommand;
import com.zalmezo.conf.data.UpgradeConfig;
import com.zalmezo.conf.request.Upgrade;
import com.zalmezo.utility.Logger;
import com.zalmezo.utility.SystemProperty;
import com.zalmezo.utility.data.EmptyData;
import com.zalmezo.utility.livedata.MutableNonNullLiveData;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@SuppressWarnings({"unused", "WeakerAccess"})
public class UpgradeController extends ViewModel {
    public static final String UPGRADE_URL_PROPERTY = "persist.vhd.ota.user_url";
    public static final String UPGRADE_MODE_PROPERTY = "persist.c9.ota.mode";
    protected final Logger log = Logger.get(this);
    private final Context context;
    private final Upgrade upgrade = new Upgrade();
    // Last state code reported with a notification. It starts at -1 until the first notification
    // arrives, and proceed, pause and cancel send it back unchanged.
    private final MutableNonNullLiveData<Integer> state = new MutableNonNullLiveData<>(-1);
    // Action string of the last notification. The empty start value means nothing has been
    // received yet, which makes isUpgrading return false.
    private final MutableNonNullLiveData<String> action = new MutableNonNullLiveData<>("");
    private final MutableLiveData<UpgradeConfig> _config = new MutableLiveData<>();
    // Read-only view of _config. getConfig fills it through postValue, so observers get the value
    // even though the request callback may run off the main thread.
    public final LiveData<UpgradeConfig> config = _config;
    private final EventCallback callback;
    private final OtaMessageReceiver otaMessageReceiver = new OtaMessageReceiver();

    // Registers the broadcast receiver, the OTA observer and the check-update callback.
    // Notifications can therefore arrive as soon as construction finishes, and callback must
    // already be non-null by then.
    public UpgradeController(Context context, EventCallback callback) {
        this.context = context;
        this.callback = callback;
        initOtaMessageReceiver();
        OtaObservable.getInstance().observeOta(new OtaCallback());
        CheckUpdateObservable.getInstance().addCallback(checkUpdateCallback);
    }

    @Override
    protected void onCleared() {
        // Undoes the check-update and receiver registrations from the constructor.
        // unregisterReceiver throws IllegalArgumentException if the receiver is not currently
        // registered.
        CheckUpdateObservable.getInstance().removeCallback(checkUpdateCallback);
        context.unregisterReceiver(otaMessageReceiver);
    }

    // Listens for every notification action declared in Action
    private void initOtaMessageReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // Only static fields are used; field.get(null) reads their values without an instance, and
        // each value becomes one filter action.
        for (Field field : Action.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                try {
                    intentFilter.addAction(field.get(null).toString());
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        context.registerReceiver(otaMessageReceiver, intentFilter);
    }

    // The state goes out as the "stat" extra, the same key OtaMessageReceiver reads from incoming
    // notifications.
    private void sendUpgradeCommand(String action, int stat) {
        log.i("sendIntent", ", action: ", action, ", state: ", stat);
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra("stat", stat);
        context.sendBroadcast(intent);
    }

    private void sendUpgradeMessageToWeb(Intent intent) {
        // Forwards every received notification to the Upgrade request. Missing int extras default
        // to 0 and a missing msg is passed as null. A failed request is only printed and does not
        // reach EventCallback.
        upgrade.sendOtaMsg(
                intent.getAction(),
                intent.getIntExtra("id", 0),
                intent.getIntExtra("stat", 0),
                intent.getStringExtra("msg"),
                intent.getIntExtra("val", 0),
                new Request.Callback<EmptyData>() {
                    @Override
                    public void onSuccess(EmptyData data) {
                    }

                    @Override
                    public void onFail(RequestException ex) {
                        ex.printStackTrace();
                    }
                }
        );
    }

    private int getState() {
        // Unboxes the LiveData value; this stays valid because state is created with -1 and is
        // only given ints afterwards.
        return state.getValue();
    }

    private String getAction() {
        return action.getValue();
    }

    // upgradeMode must be exactly Mode.HTTP or Mode.USB, otherwise IllegalArgumentException is
    // thrown before anything is stored. A null mode fails at the equals call.
    public void checkUpgrade(String upgradeMode) {
        log.i("checkUpgrade", ", mode: ", upgradeMode);
        if (!upgradeMode.equals(Mode.HTTP) && !upgradeMode.equals(Mode.USB)) {
            throw new IllegalArgumentException("Upgrade mode must be one of 'http' and 'usb'.");
        }
        // On legacy devices the mode is not persisted, so getUpgradeMode and the START broadcast
        // keep whatever the property already holds.
        if (!DeviceDelegate.isLegacyDevice()) {
            SystemProperty.set(UPGRADE_MODE_PROPERTY, upgradeMode);
        }
        UpgradeInternal.INSTANCE.checkUpgrade(upgradeMode);
    }

    public void getConfig() {
        log.i("getConfig");
        upgrade.getConfig(new Request.Callback<UpgradeConfig>() {
            @Override
            public void onSuccess(UpgradeConfig upgradeConfig) {
                log.d("Upgrade config loaded ", upgradeConfig);
                _config.postValue(upgradeConfig);
            }

            @Override
            public void onFail(RequestException ex) {
                ex.printStackTrace();
            }
        });
    }

    public String getUpgradeMode() {
        // Falls back to Mode.USB when the property is unset.
        return SystemProperty.get(UPGRADE_MODE_PROPERTY, Mode.USB);
    }

    public void proceed() {
        log.i("proceed");
        sendUpgradeCommand(Command.CONTINUE, getState());
    }

    public void pause() {
        log.i("pause");
        sendUpgradeCommand(Command.PAUSE, getState());
    }

    public void cancel() {
        log.i("cancel");
        sendUpgradeCommand(Command.CANCEL, getState());
    }

    // True for any stored action other than the five end-state actions and the empty start value.
    // For example, after NOTIFY_DL_PROGRESS it returns true, and after NOTIFY_FAILED it returns
    // false.
    public boolean isUpgrading() {
        String action = getAction();
        return !action.equals(Action.CANCELED)
                && !action.equals(Action.DROP)
                && !action.equals(Action.FAILED)
                && !action.equals(Action.TIMED_OUT)
                && !action.equals(Action.IS_LATEST)
                && !action.isEmpty();
    }

    private final class OtaMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            int stat = intent.getIntExtra("stat", 0);
            // Action and state are stored before the callbacks fire, so a callback that calls
            // proceed, pause or cancel sends this notification's stat back.
            UpgradeController.this.action.setValue(action);
            UpgradeController.this.state.setValue(stat);
            String msg = intent.getStringExtra("msg");
            int val = intent.getIntExtra("val", 0);
            log.d("onReceive, action: ", UpgradeController.this.action, ", stat: ", UpgradeController.this.state, ", msg: ", msg, ", progress: ", val);
            sendUpgradeMessageToWeb(intent);
            // FAILED and DROP both map to onFail, and only DOWNLOAD_PROGRESS passes the "val"
            // extra on. An action with no case here still updates the stored action and state and
            // is still forwarded by sendUpgradeMessageToWeb.
            switch (action) {
                case Action.REBOOT:
                    callback.onReboot();
                    break;
                case Action.TIMED_OUT:
                    callback.onTimeout();
                    break;
                case Action.IS_LATEST:
                    callback.onIsLatest();
                    break;
                case Action.NEW_VERSION:
                    callback.onNewVersion();
                    break;
                case Action.CANCELED:
                    callback.onCancel();
                    break;
                case Action.FAILED:
                case Action.DROP:
                    callback.onFail();
                    break;
                case Action.DOWNLOAD_PROGRESS:
                    callback.onDownloadProgress(val);
                    break;
                case Action.DOWNLOADING:
                    callback.onDownloadStart();
                    break;
                case Action.DOWNLOAD_PAUSED:
                    callback.onDownloadPause();
                    break;
                case Action.VERIFYING:
                    callback.onVerify();
                    break;
            }
        }
    }

    private final class OtaCallback implements OtaObservable.Callback {
        @Override
        public void onOtaMessage(OtaCommand command) {
            // A null isContinue means the command gives no continue-or-cancel decision.
            Boolean isContinue = command.isContinue;
            int progress = command.progress;
            action.setValue(command.action);
            // The state is stored first so that proceed or cancel below send command.state as
            // their "stat" extra.
            state.setValue(command.state);
            log.d("onOtaMessage, action: ", command.action, ", isContinue: ", isContinue, ", state: ", command.state, ", progress: ", progress, ", pause: ", command.pause);
            // For any action except DOWNLOAD_PAUSED, an explicit isContinue sends CONTINUE when
            // true and CANCEL when false. Paused commands are handled in their own case below.
            if (!command.action.equals(Action.DOWNLOAD_PAUSED) && isContinue != null) {
                if (isContinue) {
                    proceed();
                } else {
                    cancel();
                }
            }
            // Defaulting to true here means the paused case below cancels only when isContinue was
            // explicitly false.
            if (isContinue == null) {
                isContinue = true;
            }
            log.i("onOtaMessage, action: ", action);
            switch (command.action) {
                case Action.NEW_VERSION:
                    callback.onNewVersion();
                    break;

                case Action.DOWNLOADING:
                    callback.onDownloadStart();
                    break;

                case Action.DOWNLOAD_PAUSED:
                    // For example, a paused command with isContinue false and msg "Pause" sends
                    // CANCEL. A paused command with pause false and msg "Pause" sends CONTINUE.
                    // onDownloadPause is called in every case.
                    if (!isContinue && command.msg.equals("Pause")) {
                        cancel();
                    }
                    if (command.pause != null && !command.pause && command.msg.equals("Pause")) {
                        proceed();
                    }
                    callback.onDownloadPause();
                    break;

                case Action.VERIFYING:
                    callback.onVerify();
                    break;
                case Action.DOWNLOAD_PROGRESS:
                    callback.onDownloadProgress(progress);
                    break;
                case Action.REBOOT:
                    callback.onReboot();
                    break;
                // Actions with no case here, such as TIMED_OUT, FAILED or CANCELED, trigger no
                // EventCallback call on this path.
                default:
                    log.i("onOtaMessage, unknown action: ", action);
                    break;
            }
        }
    }

    // Turns a check-update event into a START broadcast that carries the stored upgrade mode.
    private final CheckUpdateObservable.Callback checkUpdateCallback = new CheckUpdateObservable.Callback() {
        @Override
        public void onCheckUpdate() {
            log.i("Start querying new version");
            Intent intent = new Intent(Command.START);
            intent.setAction(Command.START);
            String upgradeMode = SystemProperty.get(UPGRADE_MODE_PROPERTY, Mode.USB);
            log.i("Upgrade mode: ", upgradeMode);
            // The match uses contains and checks USB first, giving 0 for USB and 1 for HTTP. A
            // value containing neither string sends START with no "upgrade_mode" extra.
            if (upgradeMode.contains(Mode.USB)) {
                intent.putExtra("upgrade_mode", 0);
            } else if (upgradeMode.contains(Mode.HTTP)) {
                intent.putExtra("upgrade_mode", 1);
            }
            context.sendBroadcast(intent);
        }
    };

    // The two accepted upgrade mode values, which checkUpgrade compares against and which are
    // stored in UPGRADE_MODE_PROPERTY.
    public static class Mode {
        public static final String USB = "usb";
        public static final String HTTP = "http";
    }

    // Broadcast actions this controller sends; CONTINUE, PAUSE and CANCEL carry the stored state
    // as "stat".
    public static class Command {
        public static final String START = "com.garvozo.ota.otaservice.START";
        public static final String CONTINUE = "com.garvozo.ota.otaservice.CONTINUE";
        public static final String PAUSE = "com.garvozo.ota.otaservice.PAUSE";
        public static final String CANCEL = "com.garvozo.ota.otaservice.CANCEL";
    }

    // Notification actions received from the OTA side. Every static field here is added to the
    // receiver's filter by reflection, so a new constant is subscribed to automatically.
    public static class Action {
        public static final String REBOOT = "com.garvozo.ota.otaservice.NOTIFY_REBOOT";
        public static final String DOWNLOADING = "com.garvozo.ota.otaservice.NOTIFY_IMG_DLING";
        public static final String DOWNLOAD_PROGRESS = "com.garvozo.ota.otaservice.NOTIFY_DL_PROGRESS";
        public static final String DOWNLOAD_PAUSED = "com.garvozo.ota.otaservice.NOTIFY_DL_PAUSE";
        public static final String VERIFYING = "com.garvozo.ota.otaservice.NOTIFY_IMG_VERIFYING";
        public static final String TIMED_OUT = "com.garvozo.ota.otaservice.NOTIFY_TIMED_OUT";
        public static final String FAILED = "com.garvozo.ota.otaservice.NOTIFY_FAILED";
        public static final String DROP = "com.garvozo.ota.otaservice.NOTIFY_DROP";
        public static final String NEW_VERSION = "com.garvozo.ota.otaservice.NOTIFY_HAS_NEW_VER";
        public static final String IS_LATEST = "com.garvozo.ota.otaservice.NOTIFY_IS_NEWEST";
        public static final String CANCELED = "com.garvozo.ota.otaservice.NOTIFY_CANCELED";
    }

    // UI hooks called on both notification paths; one method is called per recognised action, and
    // onDownloadProgress receives the progress value.
    public interface EventCallback {
        void onReboot();
        void onDownloadStart();
        void onTimeout();
        void onVerify();
        void onDownloadPause();
        void onFail();
        void onCancel();
        void onDownloadProgress(int progress);
        void onIsLatest();
        void onNewVersion();
    }
}
