/*
 * Turns events from the device's conference services into app state and on-screen feedback.
 * init(Context) builds the single instance that getInstance returns, so init must run first.
 * addEvent then registers an inner callback with AsyncEvent, and Standby handling unregisters it
 * again through removeEvent. Each event is rebroadcast as an Intent and then routed by service
 * name into LiveData posts, toasts, dialogs, preference writes or activity launches. getStatus
 * seeds several of the same observables from CommonState's cached JSON, and the public LiveData
 * fields are the shared state that screens observe.
 */
package cn.com.garvozo.c9gui.global;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.global.paradise.bean.ConferenceListData;
import cn.com.garvozo.c9gui.global.paradise.bean.DepartmentListBean;
import cn.com.garvozo.c9gui.global.paradise.bean.GenericUserListBean;
import cn.com.garvozo.c9gui.global.paradise.bean.OnlinePartInfoList;
import cn.com.garvozo.c9gui.legacy.recevier.BatteryReceiver;
import cn.com.garvozo.c9gui.legacy.state.CommonState;
import cn.com.garvozo.c9gui.legacy.state.MeetingStateProvider;
import cn.com.garvozo.c9gui.legacy.utils.Constants;
import cn.com.garvozo.c9gui.legacy.utils.Prefs;
import cn.com.garvozo.c9gui.legacy.utils.PrefsTool;
import cn.com.garvozo.c9gui.legacy.utils.ThreadPoolManager;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.legacy.utils.UpdateLanguageUtils;
import cn.com.garvozo.c9gui.service.HeartService;
import cn.com.garvozo.c9gui.ui.StandbyActivity;
import cn.com.garvozo.c9gui.ui.conference.ConferenceControlActivity;
import cn.com.garvozo.c9gui.ui.dialog.DisconnectedDialog;
import cn.com.garvozo.c9gui.ui.dialog.GeneralNoticeDialog;
import cn.com.garvozo.c9gui.ui.main.HomeActivity;
import cn.com.garvozo.c9gui.utility.ActivityUtility;
import cn.com.garvozo.c9gui.utility.VideoLayoutUtility;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.zalmezo.conf.asyncevent.AudioObservable;
import com.zalmezo.conf.asyncevent.NetworkObservable;
import com.zalmezo.conf.asyncevent.RegisterObservable;
import com.zalmezo.conf.asyncevent.base.AsyncEvent;
import com.zalmezo.conf.data.InterfaceDetectionData;
import com.zalmezo.conf.data.NetworkStatus;
import com.zalmezo.conf.data.RegisterData;
import com.zalmezo.conf.request.Misc;
import com.zalmezo.paradise.data.ExtendTimeResult;
import com.zalmezo.paradise.data.RecordInfoList;
import com.zalmezo.paradise.data.RecordListBean;
import com.zalmezo.paradise.data.conference.ConferenceDetail;
import com.zalmezo.paradise.data.contact.Department;
import com.zalmezo.utility.SystemProperty;
import com.zalmezo.utility.livedata.MutableNonNullLiveData;

import java.util.Locale;

import org.apache.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GlobalEventHandler {
    private static final String TAG = "GlobalEventHandler";
    private final Logger logger = Logger.getLogger(TAG);

    /**
     * Context passed to init and kept for the life of the instance; it sends the outgoing event
     * broadcast, builds the notice dialogs and resolves string resources.
     */
    private Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Built once in the constructor from the init context and reused for the life of the instance.
     */
    public GeneralNoticeDialog noticeDialog;
    /**
     * Stays null until a Reboot or PowerOff event, each of which stores a freshly built dialog
     * here.
     */
    public GeneralNoticeDialog noticeDeviceDialog;

    /**
     * The one process-wide instance; getInstance returns null until init has run.
     */
    private static GlobalEventHandler instance = null;

    public static GlobalEventHandler getInstance() {
        return instance;
    }

    /**
     * Each call replaces the instance that getInstance returns. Fields of the old instance,
     * including its non-static LiveData, are not carried over to the new one.
     */
    public static void init(Context c) {
        instance = new GlobalEventHandler(c);
    }


    /**
     * Private, so instances come only from init.
     */
    private GlobalEventHandler(Context c) {
        this.context = c;
        noticeDialog = new GeneralNoticeDialog(context);
    }


    /**
     * Created lazily by addEvent and kept after removeEvent, so the object removed is the same one
     * that is later added again.
     */
    private EventCallback eventCallback;
    private Misc misc;

    /**
     * Creates a Misc on the first call and returns that same object on every later call.
     */
    public Misc getMisc() {
        if (misc == null) {
            misc = new Misc();
        }
        return misc;
    }

    /**
     * Shared by both showLoading overloads. dismissLoading resets it to null so the next call
     * builds a new dialog.
     */
    private WaitDialog loading = null;


    /**
     * Builds the dialog with fixed text on first use. A dialog that already exists keeps whatever
     * message it was built with, and show is called whether or not it is already visible.
     */
    public void showLoading() {
        if (loading == null) {
            loading = WaitDialog.build()
                    .setTheme(DialogX.THEME.LIGHT)
                    .setMessageContent("Loading");
        }
        loading.show();
    }

    /**
     * The message is applied only when the dialog is built. If a dialog from an earlier call still
     * exists, for example one built with "Loading", it is shown again with that text, and show is
     * skipped while it is already visible.
     */
    public void showLoading(String message) {
        if (loading == null) {
            loading = WaitDialog.build()
                    .setTheme(DialogX.THEME.LIGHT)
                    .setMessageContent(message);
        }
        if (!loading.isShow()) {
            loading.show();
        }

    }

    /**
     * Dismisses any current dialog and always clears the reference, so a later showLoading builds
     * a fresh dialog with its own message.
     */
    public void dismissLoading() {
        if (loading != null) {
            loading.doDismiss();
        }
        loading = null;
    }

    /**
     * Creates the callback on first use and registers it with the AsyncEvent singleton.
     */
    public void addEvent() {
        logger.info("add Global Event");
        if (eventCallback == null) eventCallback = new EventCallback();
        AsyncEvent.getInstance().addCallback(eventCallback);
    }

    /**
     * Unregisters the callback but keeps the reference, so a following addEvent registers the same
     * object again. With no callback created yet, it only logs.
     */
    public void removeEvent() {
        logger.info("remove Global Event");
        if (eventCallback != null) {
            logger.info("check event had,start remove global event interface");
            AsyncEvent.getInstance().removeCallback(eventCallback);
        }
    }

    /**
     * Replays the cached service state held by CommonState into the observables that live events
     * also feed. It returns early when any of the five checked JSON objects is still null. Any
     * read of an absent key or a wrong type raises JSONException, which is rethrown unchecked.
     */
    public void getStatus() {
        if (CommonState.getInstance().getAudioInMuteWithJson() == null
                || CommonState.getInstance().getGkInfoWithJson() == null
                || CommonState.getInstance().getSipInfoWithJson() == null
                || CommonState.getInstance().getUsbStatusWithJson() == null
                || CommonState.getInstance().getAutoAnswerWithJson() == null) {
            return;
        }
        try {
            // The network-info v object must carry conflict, connected, ip, is_wifi and iface. Any
            // absent key or wrong type takes the JSONException path.
            JSONObject nwObj = CommonState.getInstance().getNetWorkInfoWithJson().getJSONObject("v");
            NetworkStatus ns = new NetworkStatus();
            ns.conflict = nwObj.getBoolean("conflict");
            ns.connected = nwObj.getBoolean("connected");
            ns.ip = nwObj.getString("ip");
            ns.isWifi = nwObj.getBoolean("is_wifi");
            ns.iFace = nwObj.getString("iface");
            NetworkObservable.getInstance().updateSatus(ns);

            // Audio-out mute is posted only when the cached object has a v entry, and the blocks
            // below follow the same has("v") guard.
            JSONObject obj = CommonState.getInstance().getAudioOutMuteWithJson();
            if (obj.has("v")) {
                JSONObject mtObj = obj.getJSONObject("v");
                boolean muteOut = mtObj.getBoolean("mute-out");
                AudioObservable.getInstance().muteOut.postValue(muteOut);
            }

            if (CommonState.getInstance().getAudioInMuteWithJson().has("v")) {
                JSONObject ao = CommonState.getInstance().getAudioInMuteWithJson().getJSONObject("v");
                boolean muteIn = ao.getBoolean("mute-in");
                AudioObservable.getInstance().muteIn.postValue(muteIn);
            }

            // GK and SIP registration each become a RegisterData of username and status, the same
            // shape the GK and SIP branches of onEvent post.
            if (CommonState.getInstance().getGkInfoWithJson().has("v")) {
                JSONObject o = CommonState.getInstance().getGkInfoWithJson().getJSONObject("v");
                RegisterData rd = new RegisterData();

                rd.username = o.getString("username");
                rd.status = o.getString("status");
                RegisterObservable.getInstance().gkStatus.postValue(rd);
            }

            if (CommonState.getInstance().getSipInfoWithJson().has("v")) {
                JSONObject o = CommonState.getInstance().getSipInfoWithJson().getJSONObject("v");
                RegisterData rd = new RegisterData();
                rd.username = o.getString("username");
                rd.status = o.getString("status");
                RegisterObservable.getInstance().sipStatus.postValue(rd);
            }

            // The auto-answer cache is an array of entries with keys t, k and v. Only an entry
            // whose t is "toggle" and whose k is "auto-answer" sets isAutoAnswer. For example,
            // {t:"toggle", k:"auto-answer", v:true} posts true, and every other entry is skipped.
            if (CommonState.getInstance().getAutoAnswerWithJson().has("v")) {
                JSONArray o = CommonState.getInstance().getAutoAnswerWithJson().getJSONArray("v");
                for (int i = 0; i < o.length(); i++) {
                    JSONObject data = o.getJSONObject(i);
                    if (data.has("t"))
                        if (TextUtils.equals(data.getString("t"), "toggle")) {
                            String k = data.getString("k");
                            boolean v = data.getBoolean("v");
                            if (TextUtils.equals(k, "auto-answer"))
                                getInstance().isAutoAnswer.postValue(v);
                        }
                }
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Registers one BatteryReceiver with the application context for battery-changed broadcasts,
     * and the null check stops a second registration. Battery-changed is a sticky broadcast, so
     * the receiver gets the current state right after registering.
     */
    public void registerBatteryBroadcast() {
        if (batteryReceiver == null) {
            batteryReceiver = new BatteryReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_BATTERY_CHANGED);
            MyApp.get().registerReceiver(batteryReceiver, filter);
        }
    }

    /**
     * Unregisters and clears the receiver so a later registerBatteryBroadcast can register a new
     * one. A call with nothing registered does nothing.
     */
    public void unregisterBatteryBroadcast() {
        if (batteryReceiver != null) {
            MyApp.get().unregisterReceiver(batteryReceiver);
            batteryReceiver = null;
        }
    }

    /**
     * These public LiveData fields are the state screens observe. Most start with a fixed default
     * such as false, while those built without an argument hold null until something posts to
     * them.
     */
    public final MutableLiveData<Boolean> isUDiskPlugIn = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isAutoAnswer = new MutableLiveData<>(false);
    /**
     * The non-null variant begins at 0 rather than null.
     */
    public final MutableNonNullLiveData<Integer> backgroundTransparency = new MutableNonNullLiveData<>(0);
    /**
     * Static, unlike its neighbours, so its value is shared by every instance and outlives a
     * re-init. AdvancedT SettingsChanged events post to it.
     */
    public static MutableLiveData<Boolean> isInfraredOpen = new MutableLiveData<>();

    public final MutableLiveData<Boolean> isDMIC = new MutableLiveData<>(false);

    /**
     * Also static, and starts with no value.
     */
    public static MutableLiveData<Integer> batterystatus = new MutableLiveData<>();
    public final MutableLiveData<InterfaceDetectionData> interfaceDetectionDataMutableLiveData = new MutableLiveData<>();

    private BatteryReceiver batteryReceiver;
    private DisconnectedDialog disconnectedDialog;

    /**
     * Free-space threshold for the USB plug-in check: 100 * 1024 * 1024 = 104,857,600, in the unit
     * of the event's free field. The product fits in an int before widening to long. A plug-in
     * reporting free 52,428,800 is below it and adds the low-space toast, while 209,715,200 does
     * not.
     */
    public static final long U_DISK_FREE_SPACE_THRESHOLD = 100 * 1024 * 1024;

    public MutableLiveData<Boolean> needUpdateButton = new MutableLiveData<>();
    public MutableLiveData<Boolean> localVideFull = new MutableLiveData<>();
    public MutableLiveData<Boolean> hdmiVideoFull = new MutableLiveData<>();

    public static String currentSelectZoneTime = "";

    public MutableLiveData<Boolean> isStartApp = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isPreview = new MutableLiveData<>(false);
    /**
     * Set true by onEvent when HeartService is found not running while loginStatus holds true.
     */
    public final MutableLiveData<Boolean> needStartHeart = new MutableLiveData<>(false);

    /**
     * Read by onEvent. Only an exact true value counts, so null and false both skip the
     * heart-restart flag.
     */
    public final MutableLiveData<Boolean> loginStatus = new MutableLiveData<>(false);

    public final MutableLiveData<Boolean> clickOut = new MutableLiveData<>(false);

    public final MutableLiveData<Boolean> isFirst = new MutableLiveData<>(true);
    public final MutableLiveData<String> loginStatusMX = new MutableLiveData<>("LOGOUT");

    public final MutableLiveData<ConferenceListData> conferenceListNewMutableLiveData = new MutableLiveData<>();

    public final MutableLiveData<String> titles = new MutableLiveData<>();
    public final MutableLiveData<Boolean> toContact = new MutableLiveData<>(false);
    public final MutableLiveData<Department> departmentMutableLiveData = new MutableLiveData<>();
    public final MutableLiveData<DepartmentListBean> departmentListBeanMutableLiveData = new MutableLiveData<>();
    public final MutableLiveData<GenericUserListBean> genericUserListBeanMutableLiveData = new MutableLiveData<>();
    public final MutableLiveData<GenericUserListBean> localList = new MutableLiveData<>();
    public final MutableLiveData<GenericUserListBean> searchLocalList = new MutableLiveData<>();

    public final MutableLiveData<GenericUserListBean> searchRemoteList = new MutableLiveData<>();

    public final MutableLiveData<String> serverUrl = new MutableLiveData<>();

    public final MutableLiveData<Boolean> isEnableMX = new MutableLiveData<>();

    public final MutableLiveData<String> icn = new MutableLiveData<>();
    public final MutableLiveData<RecordListBean> recordListBeanMutableLiveData = new MutableLiveData<>();
    public final MutableLiveData<RecordInfoList> recordInfoListMutableLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> conferenceControlVisible = new MutableLiveData<>();
    public final MutableLiveData<ConferenceDetail> conferenceDataMutableLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> viewConfigLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> equallySizedLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> recordStatus = new MutableLiveData<>();
    public final MutableLiveData<ExtendTimeResult> extendTimeResult = new MutableLiveData<>();
    public final MutableLiveData<String> layout = new MutableLiveData<>();
    public final MutableLiveData<String> conferenceType = new MutableLiveData<>();
    public final MutableLiveData<OnlinePartInfoList> listMutableLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> updateBottomView = new MutableLiveData<>();
    public final MutableLiveData<String> currentConferenceNum = new MutableLiveData<>();
    public final MutableLiveData<String> muteStatus = new MutableLiveData<>();

    public final MutableLiveData<String> emcuMeetingChoice = new MutableLiveData<>();

    /**
     * Set true by ContactCore contact events; nothing in this class sets it back to false.
     */
    public final MutableLiveData<Boolean> emcuUpdateContact = new MutableLiveData<>(false);

    public final MutableLiveData<Boolean> isEnableRemoteVideo = new MutableLiveData<>(false);
    /**
     * Tracks RTMP push state from RtmpPushFlow events, and is true only for status start.
     */
    public final MutableLiveData<Boolean> isOpenRtmpPushFlow = new MutableLiveData<>(false);

    /**
     * Receives the whole Layout settings event object, v included, without parsing it.
     */
    public final MutableLiveData<JsonObject> layoutSetting = new MutableLiveData<>();

    /**
     * Handles only SettingsChanged. A v object with enable-infrared posts that boolean to the
     * static isInfraredOpen. Other events, and payloads without those keys, leave it unchanged.
     */
    private void handleAdvancedT(String event, JsonObject o) {
        switch (event) {
            case "SettingsChanged": {
                if (o.has("v")) {
                    JsonObject v = o.getAsJsonObject("v");
                    if (v.has("enable-infrared")) {
                        boolean isInfraredOpenVal = v.get("enable-infrared").getAsBoolean();
                        isInfraredOpen.postValue(isInfraredOpenVal);
                    }
                }
            }
                break;
            default: {

            }
        }
    }

    /**
     * Handles UpdateLanguage events whose v is an array of objects, each carrying its own v
     * language code. Each code starts its own thread-pool task, so the switch runs off the calling
     * thread. zh_CN, en_US and zh_TW map to locales, and any other code does nothing. With two
     * entries, two tasks are queued and the pool decides which finishes last.
     */
    private void changeLanguage(String event, JsonObject o) {
        if (event.equals("UpdateLanguage")) {
            if (o.has("v")) {
                JsonArray array = o.getAsJsonArray("v");
                for (JsonElement ele : array) {
                    JsonObject innerJsonArray = ele.getAsJsonObject();
                    String lang = innerJsonArray.get("v").getAsString();
                    ThreadPoolManager.getInstance().executeTask(() -> {
                        switch (lang) {
                            case "zh_CN":
                                UpdateLanguageUtils.updateLanguage(Locale.SIMPLIFIED_CHINESE);
                                break;
                            case "en_US":
                                UpdateLanguageUtils.updateLanguage(Locale.US);
                                break;
                            case "zh_TW":
                                UpdateLanguageUtils.updateLanguage(Locale.TRADITIONAL_CHINESE);
                                break;
                        }

                    });
                }
            }
        }
    }

    /**
     * Unless it is already showing, the dialog is built again for whichever activity is on top at
     * the call. Before it is shown, upgrade dialogs and the notice dialog are closed so the
     * disconnect dialog stands alone. Nothing happens if it is already showing.
     */
    public void performHeartDialog() {

        if (disconnectedDialog == null || !disconnectedDialog.isShowing()) {
            disconnectedDialog = new DisconnectedDialog(ActivityUtils.getTopActivity());
        }
        if (disconnectedDialog.isShowing() == false) {
            Logger logger = Logger.getLogger("GlobalEventHandler");
            logger.error("disconnectedDialog is showing , need dismiss");
            UpgradeHandler.getInstance().dismissAll();
            if (getInstance().noticeDialog.isShowing()) {
                getInstance().noticeDialog.dismiss();
            }
            disconnectedDialog.show();
        }
    }

    /**
     * getLooper names the main looper for AsyncEvent. The USB branch's setValue and the Handler
     * created with no argument in NearRecord both need the calling thread to be a looper thread.
     */
    private class EventCallback implements AsyncEvent.Callback {

        @Override
        public Looper getLooper() {
            return Looper.getMainLooper();
        }

        @Override
        public void onEvent(final String service, final String event, final JsonObject o) {
            // Each event also serves as a liveness check. If HeartService isn't running and
            // loginStatus holds true, needStartHeart is posted true for its observers, and the
            // event is still processed afterwards.
            final boolean checkService = ActivityUtility.checkService("HeartService", MyApp.myApp);
            if (checkService == false) {
                logger.warn("check heart stop,need to restart");
                if (Boolean.valueOf(true).equals(GlobalEventHandler.getInstance().loginStatus.getValue()) == true) {
                    needStartHeart.postValue(true);
                }
            }
            logger.info("GlobalEventHandler called with: service = [" + service + "]" + ", event = [" + event + "]" +
                    ", obj = [" + o + "]");
            // Every event goes on as the event broadcast, to the dispatcher's handlers (the
            // meeting state, the common state, the passthrough receiver) and the screens'
            // receivers, before any branch below can end onEvent.
            context.sendBroadcast(new Intent("com.garvozo.webservice.Event")
                    .putExtra("service", service).putExtra("jsonObject", o.toString()));
            // Routing is by service name, and event names are then compared inside each branch or
            // helper. Branches that read o.get("v") throw when the payload lacks it, because Gson
            // returns null for an absent member.
            switch (service) {
                case "Power":
                    processPowerEvent(event, o);
                    break;
                case "Presentation":
                    processPresentationEvent(event, o);
                    break;
                case "Calls":
                    processCallEvent(event, o);
                    break;
                case "MCU":
                    // Only the Status event counts. v.MCU equal to "ON" posts true, and any other
                    // text posts false.
                    if (TextUtils.equals(event, "Status")) {
                        String msg = o.get("v").getAsJsonObject().get("MCU").getAsString();
                        Log.i(TAG, "MCU: " + msg);
                        boolean mcuState = TextUtils.equals(msg, "ON");
                        CallEventHandler.getInstance().mcuState.postValue(mcuState);
                    }
                    break;
                case "GK":
                    // GK and SIP carry the same shape: v.username and v.status become a
                    // RegisterData for the matching RegisterObservable stream.
                    JsonObject obj = o.get("v").getAsJsonObject();
                    RegisterData rd = new RegisterData();
                    rd.username = obj.get("username").getAsString();
                    rd.status = obj.get("status").getAsString();
                    RegisterObservable.getInstance().gkStatus.postValue(rd);
                    break;
                case "SIP":
                    JsonObject sipObj = o.get("v").getAsJsonObject();
                    RegisterData regData = new RegisterData();
                    regData.username = sipObj.get("username").getAsString();
                    regData.status = sipObj.get("status").getAsString();
                    RegisterObservable.getInstance().sipStatus.postValue(regData);
                    break;
                case "HardWareInfo":
                    // The v.value field is itself a JSON string, so Gson parses it a second time
                    // into InterfaceDetectionData.
                    JsonObject hardWareInfo = o.get("v").getAsJsonObject();
                    String interfaceDetectionDatStr = hardWareInfo.get("value").getAsString();
                    InterfaceDetectionData interfaceDetectionData = new Gson().fromJson(interfaceDetectionDatStr, InterfaceDetectionData.class);
                    interfaceDetectionDataMutableLiveData.postValue(interfaceDetectionData);
                    // falls through to AudioIn
                case "AudioIn":
                    if (event.equals("MuteOn")) {
                        AudioObservable.getInstance().muteIn.postValue(true);
                    } else if (event.equals("MuteOff")) {
                        AudioObservable.getInstance().muteIn.postValue(false);
                    }
                    break;
                case "AudioOut": {
                    if (event.equals("MuteOn")) {
                        AudioObservable.getInstance().muteOut.postValue(true);
                    } else if (event.equals("MuteOff")) {
                        AudioObservable.getInstance().muteOut.postValue(false);
                    }
                }
                break;
                case "RtmpPushFlow":
                    // Any status other than "start" posts false. A payload without status leaves
                    // the value as it was.
                    JsonObject rtmpObj = o.get("v").getAsJsonObject();
                    if (rtmpObj.has("status")) {
                        if (rtmpObj.get("status").getAsString().equals("start")) {
                            isOpenRtmpPushFlow.postValue(true);
                        } else {
                            isOpenRtmpPushFlow.postValue(false);
                        }
                    }
                    break;
                case "CameraControl":
                    // The meeting flag is read once up front. A "local" status disables remote
                    // camera control only during a meeting; outside one nothing happens. Any other
                    // status enables it in a meeting, while outside a meeting it shows the
                    // connection notice and posts false. Without a status key nothing changes.
                    boolean isMeeting = MeetingStateProvider.getInstance().getValue().isInMeeting();
                    if (o.get("v").getAsJsonObject().has("status")) {
                        if (o.get("v").getAsJsonObject().get("status").getAsString().equals("local")) {
                            if (isMeeting) {
                                ToastUtils.ToastNotification(R.string.notice_disable_remote_camera_control);
                                isEnableRemoteVideo.postValue(false);
                            }
                        } else {
                            if (isMeeting) {
                                ToastUtils.ToastNotification(R.string.notice_enable_remote_camera_control);
                                isEnableRemoteVideo.postValue(true);
                            } else {
                                ToastUtils.ToastNotification(R.string.conference_connection_established_notice);
                                isEnableRemoteVideo.postValue(false);
                            }
                        }
                    }
                    break;
                case "ContactCore":
                    if (TextUtils.equals(event, "contact")) {
                        emcuUpdateContact.postValue(true);
                    }
                    break;
                case "Peripheral":
                    // mic and dmic are checked independently, so a payload carrying both shows two
                    // toasts. For example, {mic:true, dmic:false} gives the mic plug-in toast,
                    // then the dmic plug-out toast.
                    JsonObject peObj = o.get("v").getAsJsonObject();
                    if (peObj.has("mic")) {
                        boolean isMicIn = peObj.get("mic").getAsBoolean();
                        if (isMicIn) {
                            ToastUtils.ToastNotification(R.string.notice_mic_plug_in);
                        } else {
                            ToastUtils.ToastNotification(R.string.notice_mic_plug_out);
                        }
                    }

                    if (peObj.has("dmic")) {
                        boolean isMicIn = peObj.get("dmic").getAsBoolean();
                        if (isMicIn) {
                            ToastUtils.ToastNotification(R.string.notice_d_mic_plug_in);
                        } else {
                            ToastUtils.ToastNotification(R.string.notice_d_mic_plug_out);
                        }
                    }
                    break;

                case "USB":
                    // Plug-in sets isUDiskPlugIn at once with setValue, shows a toast, and then
                    // compares the reported free space with U_DISK_FREE_SPACE_THRESHOLD. free must
                    // be present for plug-in, or the call on the absent member throws. A plug
                    // value other than in or out is ignored.
                    JsonObject usbObj = o.get("v").getAsJsonObject();
                    logger.info("get usb info:" + usbObj + " time:" + System.currentTimeMillis());
                    if (usbObj.has("plug")) {
                        String plugObj = usbObj.get("plug").getAsString();
                        if (plugObj.equals("in")) {
                            isUDiskPlugIn.setValue(true);
                            ToastUtils.ToastNotification(R.string.notice_u_disk_plug_in);
                            long free = usbObj.get("free").getAsLong();
                            if (free < U_DISK_FREE_SPACE_THRESHOLD) {
                                ToastUtils.ToastNotification(R.string.notice_u_disk_low_space);
                            }
                        } else if (plugObj.equals("out")) {
                            isUDiskPlugIn.setValue(false);
                            ToastUtils.ToastNotification(R.string.notice_u_disk_plug_out);
                        }
                    }
                    break;
                case "NearRecord":
                    // An error key ends onEvent at once with the not-found toast, so the status
                    // field is never read.
                    JsonObject recordObj = o.get("v").getAsJsonObject();
                    if (recordObj.has("error")) {
                        ToastUtils.ToastError(R.string.notice_u_disk_not_found);
                        return;
                    }
                    String recordMsg = recordObj.get("status").getAsString();
                    if (recordMsg.equals("start")) {
                        ToastUtils.ToastNotification(R.string.notice_start_usb_record);
                        // The second notice comes 1000 ms after the start toast, through a Handler
                        // bound to the current thread's looper. A stop shows only one toast.
                        Handler handler = new Handler();
                        handler.postDelayed(() -> ToastUtils.ToastNotification(R.string.notice_not_preview), 1000);
                    } else if (recordMsg.equals("stop")) {
                        ToastUtils.ToastNotification(R.string.notice_stop_usb_record);
                    }
                    break;
                case "Resolution":
                // Both service names go to processSettingEvent, which switches on the event name.
                // For example, a SettingsChanged service with event AudioIn updates the input
                // volume.
                case "SettingsChanged":
                    processSettingEvent(event, o);
                    break;
                case "Layout":
                    if (event.equals("LayoutChange")) {
                        // VideoLayoutUtility turns the layout value into a string resource, which
                        // is appended after the switch title with one space.
                        String result = o.get("v").getAsJsonObject().get("layout").getAsString();
                        ToastUtils.ToastNotification(context.getString(R.string.setting_layout_switch_title) + " " + context.getString(VideoLayoutUtility.getLayoutName(result)));
                    }
                    break;
                case "Language":
                    changeLanguage(event, o);
                    break;
                case "TR069":
                    processTr069Event(event, o);
                    break;
                case "VCH":
                    handleVchEvent(event, o);
                    break;
                case "Account": {
                    // Only sip accounts with a transport field write it to the sip-transport-mode
                    // preference; other account types leave it untouched.
                    if (event.equals("account")) {
                        JsonObject v = o.get("v").getAsJsonObject();
                        if (v.has("acc_type") && v.get("acc_type").getAsString().equals("sip")) {
                            if (v.has("transport")) {
                                PrefsTool.put("sip-transport-mode", v.get("transport").getAsString());
                            }
                        }
                    }
                }
                break;
                case "AdvancedT": {
                    handleAdvancedT(event, o);
                }
                break;
                case "EMCU":
                    // v is an array of k/v entries, and each mcu-videoin entry posts its value.
                    // With two such entries, observers end with the value posted last.
                    JsonArray jar = o.get("v").getAsJsonArray();
                    for (JsonElement json : jar) {
                        JsonObject jo = json.getAsJsonObject();
                        if (jo.get("k").getAsString().equals("mcu-videoin")) {
                            emcuMeetingChoice.postValue(jo.get("v").getAsString());
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * Returns silently unless the payload has v.msg. Then, for VCHStatus only, one of four
         * messages, matched ignoring case, picks the plug-in or plug-out toast for channel 1 or 2.
         * Any other message shows nothing.
         */
        private void handleVchEvent(String event, JsonObject o) {
            if (!o.has("v")) return;
            JsonObject jo = o.get("v").getAsJsonObject();
            if (!jo.has("msg")) return;
            String message = jo.get("msg").getAsString();
            if ("VCHStatus".equals(event)) {
                if ("VCH1 Video Src PlugIn".equalsIgnoreCase(message)) {
                    ToastUtils.ToastNotification(R.string.VCH1_PlugIn);
                } else if ("VCH1 Video Src PlugOut".equalsIgnoreCase(message)) {
                    ToastUtils.ToastNotification(R.string.VCH1_PlugOut);
                } else if ("VCH2 Video Src PlugIn".equalsIgnoreCase(message)) {
                    ToastUtils.ToastNotification(R.string.VCH2_PlugIn);
                } else if ("VCH2 Video Src PlugOut".equalsIgnoreCase(message)) {
                    ToastUtils.ToastNotification(R.string.VCH2_PlugOut);
                }
            }
        }

        /**
         * v is read before the event switch, so even an unhandled presentation event needs a v
         * object. Plug status, open and close results, and preview state become toasts, and
         * preview changes may also open the conference control screen.
         */
        private void processPresentationEvent(String event, JsonObject o) {
            JsonObject jo = o.get("v").getAsJsonObject();
            switch (event) {
                case "Status":
                    if (jo.get("status").getAsString().equals("plugin")) {
                        ToastUtils.ToastNotification(R.string.notice_presentation_plug_in);
                    } else if (jo.get("status").getAsString().equals("plugout")) {
                        ToastUtils.ToastNotification(R.string.notice_presentation_plug_out);
                    }
                    break;
                case "Open":
                    // Open fields are tried in this order: msg, then reason with role, then result
                    // with role, then result alone. A msg or reason string goes through
                    // MyApp.getString before the toast. With role, local selects the local toasts
                    // and any other role the remote ones, and any result other than success counts
                    // as failure.
                    if (jo.has("msg")) {
                        String msg = jo.get("msg").getAsString();
                        ToastUtils.ToastNotification(MyApp.getString(msg));
                    } else if (jo.has("reason") && jo.has("role")) {
                        String reason = jo.get("reason").getAsString();
                        ToastUtils.ToastNotification(MyApp.getString(reason));
                    } else if (jo.has("result") && jo.has("role")) {
                        String result = jo.get("result").getAsString();
                        String role = jo.get("role").getAsString();
                        if (role.equals("local")) {
                            if (result.equals("success")) {
                                ToastUtils.ToastNotification(R.string.notice_presentation_start_success);
                            } else {
                                ToastUtils.ToastError(R.string.notice_presentation_start_fail);
                            }
                        } else {
                            if (result.equals("success")) {
                                ToastUtils.ToastNotification(R.string.notice_presentation_remote_start_success);
                            } else {
                                ToastUtils.ToastError(R.string.notice_presentation_remote_start_fail);
                            }
                        }
                    } else {
                        String result = jo.get("result").getAsString();
                        if (result.equals("success")) {
                            ToastUtils.ToastNotification(R.string.notice_presentation_start_success);
                        } else {
                            ToastUtils.ToastError(R.string.notice_presentation_start_fail);
                        }
                    }
                    break;
                case "Close":
                    // Close has only two forms: msg, or result and role together. A payload with
                    // neither throws on the absent field.
                    if (jo.has("msg")) {
                        String msg = jo.get("msg").getAsString();
                        ToastUtils.ToastNotification(MyApp.getString(msg));
                    } else {
                        String result = jo.get("result").getAsString();
                        String role = jo.get("role").getAsString();
                        if (role.equals("local")) {
                            if (result.equals("success")) {
                                ToastUtils.ToastNotification(R.string.notice_presentation_stop_success);
                            } else {
                                ToastUtils.ToastError(R.string.notice_presentation_stop_fail);
                            }
                        } else {
                            if (result.equals("success")) {
                                ToastUtils.ToastNotification(R.string.notice_presentation_remote_stop_success);
                            } else {
                                ToastUtils.ToastError(R.string.notice_presentation_remote_stop_fail);
                            }
                        }

                    }
                    break;
                case "PreviewStatus":
                    // isPreview follows enabled. When enabling, the control screen opens with
                    // extra VIDEO_PREVIEW unless it is already on top or a call is in progress.
                    // When disabling, it opens unless the home screen or the control screen is on
                    // top, or a call is in progress. The empty branches are these no-launch cases.
                    if (jo.has("enabled")) {
                        boolean result = jo.get("enabled").getAsBoolean();
                        if (result) {
                            isPreview.postValue(true);
                            ToastUtils.ToastNotification(R.string.notice_preview_open);
                            if (ActivityUtils.getTopActivity() instanceof ConferenceControlActivity) {
                            } else if (CallEventHandler.getInstance().isCalling.getValue() == true) {
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("extra", "VIDEO_PREVIEW");
                                ActivityUtils.startActivity(bundle, ConferenceControlActivity.class);
                            }
                        } else {
                            isPreview.postValue(false);
                            ToastUtils.ToastNotification(R.string.notice_preview_close);
                            if ((ActivityUtils.getTopActivity() instanceof HomeActivity || CallEventHandler.getInstance().isCalling.getValue() == true) || ActivityUtils.getTopActivity() instanceof ConferenceControlActivity) {

                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("extra", "VIDEO_PREVIEW");
                                ActivityUtils.startActivity(bundle, ConferenceControlActivity.class);
                            }
                        }
                    }
                    break;
            }
        }

        /**
         * Only AcCode is handled. One exact message maps to the invalid-activation-code error, and
         * any other message goes through MyApp.getString and is shown as a plain notice.
         */
        private void processTr069Event(String event, JsonObject o) {
            switch (event) {
                case "AcCode":
                    JsonObject jo = o.get("v").getAsJsonObject();
                    String message = jo.get("msg").getAsString();
                    if (message.equals("Activation code has been used or matching failed")) {
                        ToastUtils.ToastError(R.string.notice_tr069_invalid_activation_code);
                    } else {
                        ToastUtils.ToastNotification(MyApp.getString(message));
                    }
                    break;
            }
        }

        /**
         * Reboot and PowerOff each build a fresh notice dialog on the init context with the
         * matching text and show it. Standby either just brings up the standby screen or tears
         * down the session, depending on isDMIC.
         */
        private void processPowerEvent(String event, JsonObject o) {
            switch (event) {
                case "Reboot":
                    if (noticeDeviceDialog != null) {
                        noticeDeviceDialog = null;
                    }
                    noticeDeviceDialog = new GeneralNoticeDialog(context);
                    noticeDeviceDialog.setText(R.string.notice_reboot);
                    noticeDeviceDialog.show();
                    // Constants.isReboot is set only when Constants.NETWORK_STATUS equals "DMIC";
                    // otherwise it keeps its value.
                    if (Constants.NETWORK_STATUS.equals("DMIC")) {
                        Constants.isReboot = true;
                    }
                    break;
                case "PowerOff":
                    if (noticeDeviceDialog != null) {
                        noticeDeviceDialog = null;
                    }
                    noticeDeviceDialog = new GeneralNoticeDialog(context);
                    noticeDeviceDialog.setText(R.string.notice_shut_down);
                    noticeDeviceDialog.show();
                    break;
                case "Standby":
                    String currentNetAddr = SystemProperty.get("vhd.vtouch.net.connect.type", "");
                    // Only an exact true counts here. startFromTop is tried first, a new task is
                    // started only when it reports false, and the method then returns with the
                    // connection left up.
                    if (Boolean.TRUE.equals(isDMIC.getValue())) {
                        // DMIC: show standby screen without disconnecting
                        if (!ActivityUtility.startFromTop(StandbyActivity.class)) {
                            ActivityUtility.startNewTask(StandbyActivity.class);
                        }
                        return;
                    }

                    // Otherwise the session is torn down in order: the disconnect broadcast,
                    // stopping HeartService, clearing call events and labels, unregistering this
                    // callback from AsyncEvent, removing upgrade events, and resetting meeting
                    // state. addEvent must run again before this handler receives events.
                    Intent intent = new Intent();
                    intent.setAction("cn.com.garvozo.c9gui.heartservice.disconnect");
                    ActivityUtils.getTopActivity().sendBroadcast(intent);
                    Intent serviceHeart = new Intent(ActivityUtils.getTopActivity(), HeartService.class);
                    ActivityUtils.getTopActivity().stopService(serviceHeart);
                    CallEventHandler.getInstance().removeEvent();
                    CallEventHandler.getInstance().resetLabel();
                    removeEvent();
                    UpgradeHandler.getInstance().removeEvent();
                    MeetingStateProvider.getInstance().resetState();
                    break;
            }
        }

        /**
         * Two call events map to toasts. Every other Calls event is ignored and its payload is not
         * read.
         */
        private void processCallEvent(String event, JsonObject o) {
            switch (event) {
                case "ConferencesLock":
                    ToastUtils.ToastNotification(R.string.notice_conference_lock);
                    break;
                case "exceeds":
                    ToastUtils.ToastError(R.string.notice_call_exceed);
                    break;
            }
        }

        /**
         * Dispatches on the event name for both Resolution and SettingsChanged services. Every
         * case except Camera reads v without a guard.
         */
        private void processSettingEvent(String event, JsonObject o) {
            switch (event) {
                case "AudioIn":
                    // v is an array of k/v entries, and only input-gain is used, with its integer
                    // posted as the input volume. For example, {k:"input-gain", v:8} posts 8.
                    // Entries without k are skipped.
                    JsonArray jsonElements = o.get("v").getAsJsonArray();
                    for (int i = 0; i < jsonElements.size(); i++) {
                        JsonObject audioInObj = jsonElements.get(i).getAsJsonObject();
                        if (audioInObj.has("k") && TextUtils.equals(audioInObj.get("k").getAsString(), "input-gain")) {
                            int vInt = audioInObj.get("v").getAsInt();
                            AudioObservable.getInstance().volumeIn.postValue(vInt);
                        }
                    }
                    break;
                case "Camera":
                    // Camera payload errors are caught and logged, so a malformed refresh result
                    // shows no toast instead of throwing out of onEvent. Only the exact finished
                    // message counts as success, and any other msg shows the failure toast.
                    try {
                        JsonObject jo = o.get("v").getAsJsonObject();
                        String m = jo.get("msg").getAsString();
                        if ("video stream refresh finished".equals(m)) {
                            ToastUtils.ToastNotification(R.string.refresh_video_success);
                            Log.i(TAG, "refreshVideo success");
                        } else {
                            ToastUtils.ToastNotification(R.string.refresh_video_failed);
                            Log.e(TAG, "refreshVideo failed");
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "processSettingEvent: Camera --> ", e);
                    }
                    break;
                case "Layout":
                    // The whole event object is posted, not just v, for observers of layoutSetting
                    // to parse.
                    layoutSetting.postValue(o);
                    break;
                case "CallOptions":
                    JsonArray arryData = o.get("v").getAsJsonArray();
                    Log.e(TAG, " onEvent get CallOptions arryData " + arryData);
                    // Each entry needs a k field, because its string is read before any
                    // comparison. enable-qr-code is committed to the QR_CODE_ENABLE preference.
                    // auto-answer posts its boolean to isAutoAnswer, the same field getStatus
                    // seeds.
                    for (int j = 0; j < arryData.size(); j++) {
                        JsonObject jsonObj = arryData.get(j).getAsJsonObject();
                        if (TextUtils.equals(jsonObj.get("k").getAsString(), "auto-standby")) {
                            Log.e(TAG, " processSettingEvent come in auto-standby ");
                            boolean autoAnswer = jsonObj.get("v").getAsBoolean();
                        } else if (TextUtils.equals(jsonObj.get("k").getAsString(), "auto-standby-timeout")) {
                            Log.e(TAG, " auto-standby-timeout ");
                            int autoAnswer = jsonObj.get("v").getAsInt();
                        } else if (TextUtils.equals(jsonObj.get("k").getAsString(), "enable-qr-code")) {
                            Log.e(TAG, " enable-qr-code: " + jsonObj.get("v").getAsBoolean());
                            Prefs.commitBool("QR_CODE_ENABLE", jsonObj.get("v").getAsBoolean());
                        } else if (TextUtils.equals(jsonObj.get("k").getAsString(), "auto-answer")) {
                            if (jsonObj.get("v").getAsBoolean()) {
                                GlobalEventHandler.getInstance().isAutoAnswer.postValue(true);
                            } else {
                                GlobalEventHandler.getInstance().isAutoAnswer.postValue(false);
                            }
                        }
                    }
                    break;
            }
        }
    }
}
