/*
 * Turns call events from the conferencing engine into changes on screen. It is a singleton created
 * by init. addEvent registers an inner callback with the AsyncEvent bus. The callback decodes the
 * "v" payload of each CallCore event into a CallInfo and uses it to drive dialogs, activity
 * navigation and LiveData flags. Two code paths run side by side, chosen by whether
 * Constants.VERSION_PROPERTY equals "MX". The other path keeps lists of ringing and established
 * call ids, so several incoming calls can be shown and answered together. The counters
 * establishCount and clearCount are shared across events and stop repeated establish and clear
 * events from re-running setup, navigation and toasts. The public methods forward answer, reject
 * and hangup requests to the Call request object and map engine end-reason text to localized
 * strings.
 */
package cn.com.garvozo.c9gui.global;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.legacy.utils.Constants;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.legacy.utils.Prefs;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.gui.utils.NonNullMutableLiveData;
import cn.com.garvozo.c9gui.tool.ActivityInfo;
import cn.com.garvozo.c9gui.ui.VoiceActivity;
import cn.com.garvozo.c9gui.ui.conference.ConferenceControlActivity;
import cn.com.garvozo.c9gui.ui.dialog.CallInDialog;
import cn.com.garvozo.c9gui.ui.dialog.CallOutDialog;
import cn.com.garvozo.c9gui.ui.dialog.EMcuCallInDialog;
import cn.com.garvozo.c9gui.ui.main.HomeActivity;
import cn.com.garvozo.c9gui.view.AddContactsDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalmezo.conf.asyncevent.base.AsyncEvent;
import com.zalmezo.conf.data.CallInfo;
import com.zalmezo.conf.data.CallListData;
import com.zalmezo.conf.request.Call;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.log4j.Logger;

/**
 * Holds the whole call UI state in one instance. Callers must run init before getInstance, and
 * addEvent must run before any engine event reaches the handlers below.
 */
public class CallEventHandler {
    private static final String TAG = "CallEventHandler";
    /**
     * Set only by init. Each init call replaces the previous handler, together with its dialogs,
     * lists and counters.
     */
    private static CallEventHandler instance;
    private final Context context;
    private final Call call;
    private final Logger logger = Logger.getLogger(CallEventHandler.class.getSimpleName());

    /**
     * Built in the constructor with the init context. The incoming-call path builds a new one if
     * this field has been set to null.
     */
    public CallInDialog callInDialog;
    public CallOutDialog callOutDialog;
    /**
     * Used only on the non-MX path, when more than one call is ringing and none is established. It
     * is created lazily with the top activity as its context.
     */
    private EMcuCallInDialog eMcuCallInDialog;
    /**
     * Counts established_call events since the last reset. A value of one means full
     * first-connection setup. Higher values mean the call is already up, so only a switch between
     * audio and video is handled. missed_call, cleared_call and resetLabel set it back to zero.
     */
    public AtomicInteger establishCount = new AtomicInteger();
    /**
     * Counts cleared_call events since the last first-connection setup, which sets it to zero.
     * Only the first clear in a row shows an end-reason toast.
     */
    public AtomicInteger clearCount = new AtomicInteger();
    /**
     * Records whether the current call was routed to VoiceActivity. Later established_call events
     * compare their payload against it to detect a change of media type.
     */
    public boolean isAudioCall = false;
    /**
     * True from the first connection until the call ends. Event handlers update it with setValue,
     * so readers on the main thread see the new value at once; updateCallStatus posts it from its
     * request callback instead.
     */
    public final NonNullMutableLiveData<Boolean> isCalling;
    public final NonNullMutableLiveData<Boolean> isCallIn;
    public final NonNullMutableLiveData<Boolean> secondVideoSendStatus;

    public final NonNullMutableLiveData<Boolean> isShowMenu;
    public final NonNullMutableLiveData<Boolean> setPresetMode;
    public final NonNullMutableLiveData<String> setPresetPosition;
    /**
     * Only read in this class. On the non-MX path, true sends even audio calls to the conference
     * screen. It also makes cleared_call keep the other established calls instead of ending the
     * session.
     */
    public final NonNullMutableLiveData<Boolean> mcuState;
    public final MutableLiveData<CallInfo> callEndInfoLiveData;
    public final MutableLiveData<Boolean> emcuMeetingStatus;
    public final MutableLiveData<Boolean> isIngoreEndCall;

    /**
     * Ids of established calls on the non-MX path. An empty list means no call is connected; this
     * decides whether a new incoming call gets the single dialog or the list dialog.
     */
    public List<String> callId;
    /**
     * Ids of calls still ringing on the non-MX path, iterated by answerAll and rejectAll. Kept in
     * step with callList: ids are added on setup_call_called and removed on establish, miss and
     * clear.
     */
    private List<String> callInfoId;
    /**
     * The ringing CallInfo objects, matching callInfoId. The same list instance is posted to
     * callListData, so observers hold a reference that later additions and removals also change.
     */
    private List<CallInfo> callList;
    public final MutableLiveData<List<CallInfo>> callListData;
    private EventCallback eventCallback;
    /**
     * lastShowMsg and lastShowTime hold the last toast text and its wall-clock time, for
     * showNotify's duplicate check.
     */
    private String lastShowMsg;
    private long lastShowTime;
    /**
     * Created on the first CallCore event and reused for every later decode.
     */
    private Gson gson;
    protected final com.zalmezo.utility.Logger log = com.zalmezo.utility.Logger.get(this);

    /**
     * All LiveData start with a non-null value (false, empty text or an empty list), so the event
     * handlers can call getValue without null checks. Both call dialogs are built up front with
     * the init context.
     */
    private CallEventHandler(Context context){
        this.context = context;
        this.call = new Call();
        isCalling = new NonNullMutableLiveData<>(false);
        isCallIn = new NonNullMutableLiveData<>(false);
        secondVideoSendStatus = new NonNullMutableLiveData<>(false);
        isShowMenu = new NonNullMutableLiveData<>(false);
        setPresetMode = new NonNullMutableLiveData<>(false);
        setPresetPosition = new NonNullMutableLiveData<>("");
        mcuState = new NonNullMutableLiveData<>(false);
        callEndInfoLiveData = new MutableLiveData<>();
        emcuMeetingStatus = new MutableLiveData<>(false);
        isIngoreEndCall = new MutableLiveData<>(false);
        callId = new ArrayList<>();
        callInfoId = new ArrayList<>();
        callList = new ArrayList<>();
        callListData = new MutableLiveData<>(new ArrayList<>());
        lastShowMsg = "";
        lastShowTime = 0;
        callInDialog = new CallInDialog(context);
        callOutDialog = new CallOutDialog(context);
    }

    /**
     * Fails fast with IllegalStateException before init has run, rather than handing back null.
     */
    public static CallEventHandler getInstance() {
        if(instance == null) {
            throw new IllegalStateException("Uninitialized");
        }
        return instance;
    }
    /**
     * Builds a fresh handler on every call. It does not subscribe to events; that is left to
     * addEvent.
     */
    public static void init(Context context) {
        instance = new CallEventHandler(context);
    }

    /**
     * Queries the engine's current calls so that isCalling is true at start-up if a call is
     * already up, before any event arrives.
     */
    public void load() {
        updateCallStatus();
    }

    /**
     * Keeps one EventCallback across calls, so removeEvent can unregister the same object that was
     * added.
     */
    public void addEvent() {
        logger.info("add Call Event");
        if(eventCallback == null){
            eventCallback = new EventCallback();
        }
        Log.e(TAG,"add call event");
        AsyncEvent.getInstance().addCallback(eventCallback);
    }

    /**
     * Does nothing if addEvent never ran. The callback object is kept after removal, so a later
     * addEvent registers that same instance again.
     */
    public void removeEvent() {
        logger.info("remove Call Event");
        if(eventCallback != null){
            Log.e(TAG,"remove call event");
            logger.info("check event had,start remove call event interface");
            AsyncEvent.getInstance().removeCallback(eventCallback);
        }
    }

    /**
     * Receives every AsyncEvent but acts only on the CallCore service. Events from other services
     * pass through untouched.
     */
    private class EventCallback implements AsyncEvent.Callback {

        /**
         * Asks for delivery on the main looper, which lets onEvent show dialogs, start activities
         * and call setValue directly.
         */
        @Override
        public Looper getLooper() {
            return Looper.getMainLooper();
        }

        @Override
        public void onEvent(String service, String event, JsonObject obj) {
            logger.info("CallEventHandler called with: service = [" + service + "], event = [" + event + "], obj = [" + obj + "]");
            if (service.equals("CallCore")) {
                if (gson == null) {
                    gson = new Gson();
                }
                // Every CallCore event is decoded from its "v" member. The MX path also reads raw
                // fields such as is-audio-call and end_reason straight from the same JSON object.
                CallInfo callInfo = gson.fromJson(obj.get("v"), CallInfo.class);
                switch (event) {
                    // An outgoing call is ringing. The call-out dialog shows a label of the form
                    // name(uri). The alias is used as the name, or remote_party_name when the
                    // alias is empty.
                    case "setup_call_calling": {
                        String name = "";
                        if (!callInfo.remoteAliasName.isEmpty()) {
                            name = callInfo.remoteAliasName;
                        }
                        if (TextUtils.equals(name, "")) {
                            name = callInfo.remote_party_name;
                        }
                        // On the MX path the dialog is also held back while a call is already
                        // established, so a further outgoing attempt does not cover the call
                        // screen.
                        if (Constants.VERSION_PROPERTY.equals("MX")) {
                            if (callOutDialog != null && !callOutDialog.isShowing() && !isCalling.getValue()) {
                                callOutDialog.show();
                                callOutDialog.setCallUrl(name + "(" + callInfo.remoteUri + ")");
                            }
                        } else {
                            if (callOutDialog != null && !callOutDialog.isShowing()) {
                                callOutDialog.show();
                                callOutDialog.setCallUrl(name + "(" + callInfo.remoteUri + ")");
                            }
                        }
                        // Both variants mark a call as present and hide the menu.
                        isCallIn.postValue(true);
                        isShowMenu.postValue(false);
                    } break;
                    // An incoming call. The MX path always shows the single call-in dialog for the
                    // newest call. The other path shows it only when nothing is ringing or
                    // connected, and it collects every ringing call in callList.
                    case "setup_call_called": {
                        if (Constants.VERSION_PROPERTY.equals("MX")) {
                            String name = callInfo.remoteAliasName;
                            if (TextUtils.equals(name, "")) {
                                name = callInfo.remote_party_name;
                            }
                            String address = callInfo.remoteUri;
                            // MCU addresses are relabelled with the caller name and the original
                            // host. For example, name "Room1" with "sip:mcu-7@host" becomes
                            // "sip:Room1@host", because substring keeps everything from the last
                            // '@'.
                            if (address.contains("sip:mcu-")) {
                                address = "sip:" + name + address.substring(address.lastIndexOf("@"));
                            }
                            Log.i(TAG, "onCallIn: name = " + name + "(" + address + ")");
                            // An incoming call cancels any pending upgrade.
                            UpgradeHandler.getInstance().cancelUpgrade();
                            isShowMenu.postValue(false);
                            // In every branch the dialog ends up showing and bound to this call's
                            // id. An already-visible dialog is simply rebound to the newest id.
                            if (callInDialog == null) {
                                callInDialog = new CallInDialog(context);
                                callInDialog.show();
                                callInDialog.setCallId(callInfo.id);
                            } else {
                                if (callInDialog.isShowing()) {
                                    callInDialog.setCallId(callInfo.id);
                                } else {
                                    callInDialog.show();
                                    callInDialog.setCallId(callInfo.id);
                                }
                            }
                            callInDialog.setCallUrl(name + "(" + address + ")");
                        } else {
                            // The first ringing call with no established call gets the single
                            // call-in dialog.
                            if (callId.size() == 0 && callInfoId.size() == 0) {
                                String name = callInfo.remoteAliasName;
                                if (TextUtils.equals(name, "")) {
                                    name = callInfo.remote_party_name;
                                }
                                String address = callInfo.remoteUri;
                                if (address.contains("sip:mcu-")) {
                                    address = "sip:" + name + address.substring(address.lastIndexOf("@"));
                                }
                                Log.i(TAG, "onCallIn: name = " + name + "(" + address + ")");
                                UpgradeHandler.getInstance().cancelUpgrade();
                                isShowMenu.postValue(false);
                                if (callInDialog == null) {
                                    callInDialog = new CallInDialog(context);
                                    callInDialog.show();
                                    callInDialog.setCallId(callInfo.id);
                                } else {
                                    if (callInDialog.isShowing()) {
                                        callInDialog.setCallId(callInfo.id);
                                    } else {
                                        callInDialog.show();
                                        callInDialog.setCallId(callInfo.id);
                                    }
                                }
                                callInDialog.setCallUrl(name + "(" + address + ")");
                            } else if (callId.size() == 0) {
                                callInDialog.dismiss();
                            }

                            // Every incoming call on this path is recorded, including calls that
                            // arrive while another is established.
                            callInfoId.add(callInfo.id);
                            callList.add(callInfo);
                            Log.i(TAG, "onCallIn: add id = " + callInfo.id + ", size = " + callInfoId.size());

                            callListData.postValue(callList);

                            // Two or more calls ringing with none established opens or refreshes
                            // the list dialog with the current list. For example, calls A and B
                            // ringing give size 2 and show it.
                            if (callList.size() > 1 && callId.size() == 0) {
                                if (eMcuCallInDialog == null) {
                                    eMcuCallInDialog = new EMcuCallInDialog(ActivityUtils.getTopActivity(), callListData.getValue());
                                    eMcuCallInDialog.show();
                                } else {
                                    if (!eMcuCallInDialog.isShowing()) {
                                        eMcuCallInDialog.show();
                                        eMcuCallInDialog.updateCallInfo(callListData.getValue());
                                    } else {
                                        eMcuCallInDialog.updateCallInfo(callListData.getValue());
                                    }
                                }
                            }
                        }
                        // Posted for both paths, after the dialogs have been set up.
                        isCallIn.postValue(true);
                    } break;
                    // A call connected. Both paths count establish events. The first one does the
                    // full setup: it closes the dialogs, marks the call as active, records the
                    // meeting start and opens the voice or conference screen. Later events react
                    // only when the call has switched between audio and video.
                    case "established_call": {
                        if (Constants.VERSION_PROPERTY.equals("MX")) {
                            // The counter starts at 0, so the first event sees 1 and takes the
                            // full setup. A second established_call in the same session sees 2 and
                            // goes to the switch handling in the else branch.
                            if (establishCount.incrementAndGet() < 2) {
                                clearCount.set(0);
                                JsonObject jsonObject = obj.getAsJsonObject("v");
                                if (establishCount.get() == 1) {
                                    ToastUtils.ToastNotification(context.getString(R.string.call_establish));
                                    // The meeting start is stored as elapsedRealtime milliseconds,
                                    // which do not jump when the wall clock changes.
                                    Prefs.commitLong("START_MEETING_TIME", SystemClock.elapsedRealtime());
                                }
                                UpgradeHandler.getInstance().cancelUpgrade();
                                callInDialog.dismiss();
                                callOutDialog.dismiss();
                                // setValue rather than postValue, so isCalling is already true
                                // when the activity below starts.
                                isCalling.setValue(true);
                                isShowMenu.postValue(false);
                                isCallIn.postValue(true);
                                AddContactsDialog.dismissDialog();
                                // With no activity on screen there is nothing to navigate from, so
                                // the handler stops after updating state.
                                if(null == ActivityUtils.getTopActivity()){
                                    logger.info("established_call: getTopActivity is null");
                                    return;
                                }
                                logger.info("onEvent: is-audio-call = " + jsonObject.get("is-audio-call").getAsBoolean() + ", activity = " + ActivityInfo.getTopActivity().getClass().getName());
                                // An audio call opens VoiceActivity unless it is already on top,
                                // passing the received-only-audio flag, the remote URI and the
                                // call id. A video call opens ConferenceControlActivity.
                                if (jsonObject.get("is-audio-call").getAsBoolean()) {
                                    isAudioCall = true;
                                    if (!(ActivityUtils.getTopActivity() instanceof VoiceActivity)) {
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("isReceivedOnlyAudio", jsonObject.get("is_received_only_audio").getAsBoolean());
                                        bundle.putString("AnswerName", callInfo.remoteUri);
                                        bundle.putString("AnswerID", callInfo.id);
                                        ActivityUtils.startActivity(bundle, VoiceActivity.class);
                                    }

                                } else {
                                    isAudioCall = false;

                                    if (ActivityUtils.getTopActivity() instanceof VoiceActivity) {
                                        // Records in prefs that the call moved from the voice
                                        // screen to video.
                                        Prefs.commitBool("audio_to_video",true);
                                    }
                                    ActivityUtils.startActivity(ConferenceControlActivity.class);


                                }
                            } else {
                                // On a repeated establish, only a change of media type
                                // re-navigates. For example, isAudioCall true with a payload of
                                // false opens the conference screen.
                                JsonObject jsonObject = obj.getAsJsonObject("v");
                                if (jsonObject.get("is-audio-call").getAsBoolean() != isAudioCall) {
                                    if (jsonObject.get("is-audio-call").getAsBoolean()) {

                                        isAudioCall = true;
                                        if (!(ActivityUtils.getTopActivity() instanceof VoiceActivity)) {
                                            Bundle bundle = new Bundle();
                                            bundle.putBoolean("isReceivedOnlyAudio", jsonObject.get("is_received_only_audio").getAsBoolean());
                                            bundle.putString("AnswerName", callInfo.remoteUri);
                                            bundle.putString("AnswerID", callInfo.id);
                                            ActivityUtils.startActivity(bundle, VoiceActivity.class);
                                        }

                                    } else {
                                        isAudioCall = false;
                                        if (ActivityUtils.getTopActivity() instanceof VoiceActivity) {
                                            Prefs.commitBool("audio_to_video",true);
                                        }
                                        ActivityUtils.startActivity(ConferenceControlActivity.class);
                                    }

                                }
                            }
                        } else {
                            // The call that has just connected is no longer ringing, so it leaves
                            // callInfoId and callList. The loop breaks right after the removal, so
                            // iteration does not continue over the changed list.
                            callInfoId.remove(callInfo.id);
                            for (CallInfo call : callList) {
                                if (TextUtils.equals(call.id, callInfo.id)) {
                                    callList.remove(call);
                                    break;
                                }
                            }
                            callListData.postValue(callList);

                            // Full setup runs only for the first connection of a session. Joining
                            // further calls while one is up skips to recording the id below.
                            if (callId.size() == 0) {
                                if (establishCount.incrementAndGet() < 2) {
                                    clearCount.set(0);
                                    if (establishCount.get() == 1) {
                                        Prefs.commitLong("START_MEETING_TIME", SystemClock.elapsedRealtime());
                                    }
                                    UpgradeHandler.getInstance().cancelUpgrade();
                                    callInDialog.dismiss();
                                    callOutDialog.dismiss();
                                    isCalling.setValue(true);
                                    isShowMenu.postValue(false);
                                    isCallIn.postValue(true);
                                    AddContactsDialog.dismissDialog();
                                    if(null == ActivityUtils.getTopActivity()){
                                        logger.info("established_call: getTopActivity is null");
                                        return;
                                    }
                                    logger.info("onEvent: is-audio-call = " + callInfo.isAudioCall + ", activity = " + ActivityInfo.getTopActivity().getClass().getName());
                                    // An audio call goes to VoiceActivity only while mcuState is
                                    // false. When mcuState is true, even an audio call uses the
                                    // conference screen.
                                    if (callInfo.isAudioCall && Boolean.FALSE.equals(mcuState.getValue())) {
                                        isAudioCall = true;
                                        if (!(ActivityUtils.getTopActivity() instanceof VoiceActivity)) {
                                            Bundle bundle = new Bundle();
                                            bundle.putBoolean("isReceivedOnlyAudio", callInfo.isReceivedOnlyAudio);
                                            bundle.putString("AnswerName", callInfo.remoteUri);
                                            bundle.putString("AnswerID", callInfo.id);
                                            ActivityUtils.startActivity(bundle, VoiceActivity.class);
                                        }
                                    } else {
                                        isAudioCall = false;

                                        if (ActivityUtils.getTopActivity() instanceof VoiceActivity) {
                                            Prefs.commitBool("audio_to_video",true);
                                        }
                                        ActivityUtils.startActivity(ConferenceControlActivity.class);
                                    }

                                } else if (callInfo.isAudioCall != isAudioCall) {
                                    if (callInfo.isAudioCall && Boolean.FALSE.equals(mcuState.getValue())) {
                                        isAudioCall = true;
                                        if (!(ActivityUtils.getTopActivity() instanceof VoiceActivity)) {
                                            Bundle bundle = new Bundle();
                                            bundle.putBoolean("isReceivedOnlyAudio", callInfo.isReceivedOnlyAudio);
                                            bundle.putString("AnswerName", callInfo.remoteUri);
                                            bundle.putString("AnswerID", callInfo.id);
                                            ActivityUtils.startActivity(bundle, VoiceActivity.class);
                                        }
                                    } else {
                                        isAudioCall = false;

                                        if (ActivityUtils.getTopActivity() instanceof VoiceActivity) {
                                            Prefs.commitBool("audio_to_video",true);
                                        }
                                        ActivityUtils.startActivity(ConferenceControlActivity.class);
                                    }
                                }
                            }

                            // On the first establish for an id, the id is recorded,
                            // emcuMeetingStatus is posted, a toast is shown and every call dialog
                            // is closed, including the list dialog. A repeat for a known id opens
                            // the conference screen instead, if the call is video or was flagged
                            // as coming from audio and that screen is not already on top.
                            if (!callId.contains(callInfo.id)) {
                                callId.add(callInfo.id);
                                Log.i(TAG, "onEstablish: add id = " + callInfo.id + ", size = " + callId.size() + ", size(call in) = " + callInfoId.size());

                                emcuMeetingStatus.postValue(true);
                                ToastUtils.ToastNotification(context.getString(R.string.call_establish));
                                callInDialog.dismiss();
                                callOutDialog.dismiss();
                                if (eMcuCallInDialog != null && eMcuCallInDialog.isShowing()) {
                                    eMcuCallInDialog.dismiss();
                                }
                                AddContactsDialog.dismissDialog();

                            } else {
                                log.i("onEstablish", ", toVideo: ", Prefs.getBool("audio_to_video",false), ", isAudioCall: ", callInfo.isAudioCall);
                                if(null != ActivityUtils.getTopActivity() &&
                                        !(ActivityUtils.getTopActivity() instanceof ConferenceControlActivity) &&
                                (Prefs.getBool("audio_to_video",false) || !callInfo.isAudioCall)){
                                    // Sets the flag when the jump starts from VoiceActivity and
                                    // clears it otherwise.
                                    Prefs.commitBool("audio_to_video",ActivityUtils.getTopActivity() instanceof VoiceActivity);
                                    ActivityUtils.startActivity(ConferenceControlActivity.class);
                                }

                            }
                        }

                    } break;
                    // A call ended without connecting. The MX path resets all call state at once.
                    // The other path resets it only when the missed call was the last ringing one
                    // with nothing established, and otherwise just drops the call from the ringing
                    // lists.
                    case "missed_call": {
                        emcuMeetingStatus.postValue(true);
                        if (Constants.VERSION_PROPERTY.equals("MX")) {
                            JsonObject jsonObject = obj.getAsJsonObject("v");
                            callInDialog.dismiss();
                            callOutDialog.dismiss();
                    	    isCalling.setValue(false);
                            isCallIn.postValue(true);
                            isAudioCall = false;
                            // Every full reset puts IS_CLICK_SETTINGS to 1 in the shared MixUtils
                            // map.
                            MixUtils.mapInt.put("IS_CLICK_SETTINGS", 1);
                            establishCount.set(0);
                            // Picks the message to show: a non-empty end_reason is mapped through
                            // getCallEndReason; otherwise a non-empty reason is looked up through
                            // MyApp.getString; otherwise a generic unknown-error text is used.
                            if (jsonObject.has("end_reason") && !jsonObject.get("end_reason").getAsString().isEmpty()) {
                                showNotify(getCallEndReason(jsonObject.get("end_reason").getAsString()));
                            } else if (jsonObject.has("end_reason") && !jsonObject.get("end_reason").getAsString().isEmpty()) {
                                showNotify(MyApp.getString(jsonObject.get("reason").getAsString()));
                            } else if (jsonObject.has("reason") && !jsonObject.get("reason").getAsString().isEmpty()) {
                                showNotify(MyApp.getString(jsonObject.get("reason").getAsString()));
                            } else {
                                showNotify(context.getResources().getString(R.string.call_unknown_error));
                            }
                            // finishToActivity with true also closes the call screen itself, so
                            // the app falls back to whatever lay beneath it.
                            if (ActivityUtils.isActivityExistsInStack(ConferenceControlActivity.class)) {
                                ActivityUtils.finishToActivity(ConferenceControlActivity.class, true);
                            }
                            if (ActivityUtils.isActivityExistsInStack(VoiceActivity.class)) {
                                ActivityUtils.finishToActivity(VoiceActivity.class, true);
                            }
                        } else {
                            // Checks for null before isEmpty, because these CallInfo fields are
                            // filled from JSON and can be absent.
                            if (callInfo.endReason != null && !callInfo.endReason.isEmpty())
                                showNotify(getCallEndReason(callInfo.endReason));
                            else if (callInfo.reason != null && !callInfo.reason.isEmpty()){
                                showNotify(MyApp.getString(callInfo.reason));
                            }
                            else
                                showNotify(context.getResources().getString(R.string.call_unknown_error));
                            // Exactly one ringing call and none connected means this miss empties
                            // the session, so everything is reset. With two ringing calls, only
                            // the missed entry is removed.
                            if(callId.size() == 0 && callInfoId.size() == 1){
                                callInDialog.dismiss();
                                callOutDialog.dismiss();
                                if (eMcuCallInDialog != null && eMcuCallInDialog.isShowing())
                                    eMcuCallInDialog.dismiss();
                                isCalling.setValue(false);
                                isCallIn.postValue(true);
                                isAudioCall = false;
                                MixUtils.mapInt.put("IS_CLICK_SETTINGS", 1);
                                establishCount.set(0);

                                if (ActivityUtils.isActivityExistsInStack(ConferenceControlActivity.class)) {
                                    ActivityUtils.finishToActivity(ConferenceControlActivity.class, true);
                                }
                                if (ActivityUtils.isActivityExistsInStack(VoiceActivity.class)) {
                                    ActivityUtils.finishToActivity(VoiceActivity.class, true);
                                }
                            }
                            callInfoId.remove(callInfo.id);
                            for (CallInfo call : callList) {
                                if (TextUtils.equals(call.id, callInfo.id)) {
                                    callList.remove(call);
                                    break;
                                }
                            }
                            Log.i(TAG, "onMissed: remove id = " + callInfo.id + ", size = " + callInfoId.size());
                            callListData.postValue(callList);
                            // Any calls still ringing refresh the list dialog while no call is
                            // connected.
                            if(callList.size() > 0 && callId.size() == 0 && eMcuCallInDialog != null){
                                eMcuCallInDialog.updateCallInfo(callListData.getValue());
                            }
                        }
                    } break;
                    // A connected call was hung up. Call state is reset, the end reason is toasted
                    // once per run of clears, and the app returns to HomeActivity.
                    case "cleared_call": {
                        emcuMeetingStatus.postValue(true);
                        if (Constants.VERSION_PROPERTY.equals("MX")) {
                            JsonObject jsonObject = obj.getAsJsonObject("v");
                            callInDialog.dismiss();
                            callOutDialog.dismiss();
                            isCalling.setValue(false);
                            isShowMenu.postValue(false);
                            isCallIn.postValue(true);
                            MixUtils.mapInt.put("IS_CLICK_SETTINGS", 1);
                            isAudioCall = false;
                            establishCount.set(0);
                            secondVideoSendStatus.setValue(false);
                            // Only the first clear since the last setup shows a toast. For
                            // example, two cleared_call events in a row give counts 1 and 2, so
                            // only one toast appears.
                            if (clearCount.incrementAndGet() < 2) {
                                if (jsonObject.has("end_reason") && !jsonObject.get("end_reason").getAsString().isEmpty()) {
                                    showNotify(getCallEndReason(jsonObject.get("end_reason").getAsString()));
                                } else {
                                    showNotify(context.getResources().getString(R.string.call_unknown_error));
                                }
                            }

                            // If Home is already in the stack it is started again from the top
                            // activity. Otherwise it is started and every other activity is
                            // finished.
                            if (ActivityUtils.isActivityExistsInStack(HomeActivity.class)) {
                                ActivityUtils.startActivity(new Intent(ActivityUtils.getTopActivity(), HomeActivity.class));
                            } else {
                                if(null == ActivityUtils.getTopActivity()){
                                    Log.i(TAG,"cleared_call: getTopActivity is null");
                                    return;
                                }
                                ActivityUtils.startActivity(new Intent(ActivityUtils.getTopActivity(), HomeActivity.class));
                                ActivityUtils.finishOtherActivities(HomeActivity.class);
                            }


                        } else {
                            // Removes the call from the ringing lists in case it cleared before
                            // connecting. A call-in dialog that is still showing is logged and
                            // closed.
                            callInfoId.remove(callInfo.id);
                            for (CallInfo call : callList) {
                                if (TextUtils.equals(call.id, callInfo.id)) {
                                    callList.remove(call);
                                    break;
                                }
                            }
                            callListData.postValue(callList);
                            if (callInDialog.isShowing()) {
                                Log.e(TAG, "onCleared: error!");
                                callInDialog.dismiss();
                            }

                            // Drops the call from the established list. If other calls remain and
                            // mcuState is true, the session continues and the handler returns
                            // without a reset. With mcuState false the remaining ids are forgotten
                            // and the full reset below runs.
                            callId.remove(callInfo.id);
                            Log.i(TAG, "onCleared: remove id = " + callInfo.id + ", size = " + callId.size());
                            if (callId.size() > 0) {
                                for (String id : callId) {
                                    Log.e(TAG, "check callId:" + id);
                                }
                                if (callOutDialog.isShowing()) {
                                    callOutDialog.dismiss();
                                }
                                if (getInstance().mcuState.getValue()) {
                                    return;
                                } else {
                                    callId.clear();
                                }
                            }

                            callInDialog.dismiss();
                            callOutDialog.dismiss();
                            isCalling.setValue(false);
                            isShowMenu.postValue(false);
                            isCallIn.postValue(true);
                            MixUtils.mapInt.put("IS_CLICK_SETTINGS", 1);
                            isAudioCall = false;
                            establishCount.set(0);
                            secondVideoSendStatus.setValue(false);
                            if (clearCount.incrementAndGet() < 2) {
                                if (!callInfo.endReason.isEmpty()) {
                                    showNotify(getCallEndReason(callInfo.endReason));
                                } else {
                                    showNotify(context.getResources().getString(R.string.call_unknown_error));
                                }
                            }

                            if(ActivityUtils.isActivityExistsInStack(HomeActivity.class)){
                                ActivityUtils.startActivity(new Intent(ActivityUtils.getTopActivity(), HomeActivity.class));
                            }else {
                                if(null == ActivityUtils.getTopActivity()){
                                    Log.i(TAG,"cleared_call: getTopActivity is null");
                                    return;
                                }
                                ActivityUtils.startActivity(new Intent(ActivityUtils.getTopActivity(), HomeActivity.class));
                                ActivityUtils.finishOtherActivities(HomeActivity.class);
                            }
                        }
                    } break;
                    default: break;
                }
            }

        }
    }

    /**
     * The result is not passed back to the caller: success does nothing here and failure only
     * prints the stack trace.
     */
    public void answer(String callId) {
        call.answer(callId, new Request.CallbackNoData() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }
    /**
     * Works like answer, but sends answerAudio for the given call id.
     */
    public void answerAudio(String callId) {
        call.answerAudio(callId, new Request.CallbackNoData() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Rejects one call id. Like answer, it reports nothing back, and the id stays in the lists
     * until an event removes it.
     */
    public void reject(String callId) {
        call.reject(callId, new Request.CallbackNoData() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Only ever sets isCalling to true. An empty list leaves the current value unchanged. The
     * callback parameter shadows the callListData field, and only its size is used.
     */
    public void updateCallStatus() {
        call.getCallingList(new Request.Callback<List<CallListData>>() {
            @Override
            public void onSuccess(List<CallListData> callListData) {
                if (callListData.size() > 0) {
                    isCalling.postValue(true);
                }
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Maps the engine's English end-reason text to a localized string by exact, case-sensitive
     * match. Any text not listed falls to the unknown-error message in the default branch.
     */
    public String getCallEndReason(String errStr){
        String reason;
        switch (errStr){
            case "Local congestion":
                reason = context.getResources().getString(R.string.call_congestion);
                break;
            case "Remote host offline":
                reason = context.getResources().getString(R.string.call_remote_host_offline);
                break;
            case "Remote busy":
                reason = context.getResources().getString(R.string.call_remote_busy);
                break;
            case "No dial tone":
                reason = context.getResources().getString(R.string.call_no_dial_tone);
                break;
            case "Temporary failure":
                reason = context.getResources().getString(R.string.call_temp_error);
                break;
            case "Invalid conference ID":
                reason = context.getResources().getString(R.string.call_invalid_conference_id);
                break;
            case "Remote certifcate not authenticated":
                reason = context.getResources().getString(R.string.call_unauthenticated_certificate);
                break;
            case "Not registered":
                reason = context.getResources().getString(R.string.call_register_fail);
                break;
            case "Loss of media flow":
                reason = context.getResources().getString(R.string.call_media_loss);
                break;
            case "No ringback tone":
                reason = context.getResources().getString(R.string.call_no_ring_back_tone);
                break;
            case "Security denial":
                reason = context.getResources().getString(R.string.call_security);
                break;
            case "Answered by another extension":
                reason = context.getResources().getString(R.string.call_answered_by_other_extension);
                break;
            case "Remote unreachable":
                reason = context.getResources().getString(R.string.call_remote_unreachable);
                break;
            case "Ended by local user":
                reason = context.getResources().getString(R.string.call_local_end);
                break;
            case "Could not find user":
                reason = context.getResources().getString(R.string.call_user_not_found);
                break;
            case "Remote abort":
                reason = context.getResources().getString(R.string.call_remote_exit);
                break;
            case "Remote congestion":
                reason = context.getResources().getString(R.string.call_remote_congestion);
                break;
            case "Custom protocol code":
                reason = context.getResources().getString(R.string.call_custom_protocol_code);
                break;
            case "Transport fail":
                reason = context.getResources().getString(R.string.call_transport_error);
                break;
            case "Remote refused":
                reason = context.getResources().getString(R.string.call_remote_refuse);
                break;
            case "Answer denied":
                reason = context.getResources().getString(R.string.call_local_no_answer);
                break;
            case "No endpoint":
                reason = context.getResources().getString(R.string.call_no_endpoint);
                break;
            case "GK admission failed":
                reason = context.getResources().getString(R.string.call_gk_refuse);
                break;
            case "No accept":
                reason = context.getResources().getString(R.string.call_local_no_accept);
                break;
            case "Duration limit":
                reason = context.getResources().getString(R.string.call_duration_limit);
                break;
            case "Connect fail":
                reason = context.getResources().getString(R.string.call_connection_error);
                break;
            case "Illegal address":
                reason = context.getResources().getString(R.string.call_illegal_address);
                break;
            case "Ended by remote user":
                reason = context.getResources().getString(R.string.call_remote_end);
                break;
            case "Local busy":
                reason = context.getResources().getString(R.string.call_local_busy);
                break;
            case "No common capabilities":
                reason = context.getResources().getString(R.string.call_no_capability);
                break;
            case "Another call answered":
                reason = context.getResources().getString(R.string.call_answered);
                break;
            case "No answer":
                reason = context.getResources().getString(R.string.call_no_answer);
                break;
            case "No enough bandwidth":
                reason = context.getResources().getString(R.string.call_no_bandwidth);
                break;
            case "Call forwarded":
                reason = context.getResources().getString(R.string.call_forward);
                break;
            case "Ended by GK":
                reason = context.getResources().getString(R.string.call_gk_end);
                break;
            case "Q.931 cause":
                reason = context.getResources().getString(R.string.call_q_931);
                break;
            case "Out of service":
                reason = context.getResources().getString(R.string.call_no_service);
                break;
            default:
                reason = context.getResources().getString(R.string.call_unknown_error);
                break;
        }
        return reason;
    }

    /**
     * Clearing the counter lets the next established_call run the full first-connection setup
     * again.
     */
    public void resetLabel() {
        establishCount.set(0);
    }


    /**
     * Asks the engine to end every call. Local state is left for the following clear events to
     * reset.
     */
    public void hangupAll() {
        call.hangupAll(new Request.CallbackNoData() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Answers each ringing call in callInfoId; when nothing is ringing, no request is sent. Ids
     * are not removed here; they leave the list when the matching events arrive.
     */
    public void answerAll() {
        for (String call : callInfoId) {
            answer(call);
        }
    }

    /**
     * Rejects each ringing call in callInfoId. As with answerAll, the list is cleaned up only by
     * the later events.
     */
    public void rejectAll() {
        for (String call : callInfoId) {
            reject(call);
        }
    }

    /**
     * For example, the same text at t=0 ms and t=1500 ms is shown once, while at t=0 and t=2500 it
     * is shown twice. A different text always shows and starts a new window.
     */
    public void showNotify(String msg) {
        // Suppress the same message shown again within two seconds
        if (msg.equals(lastShowMsg) && System.currentTimeMillis() - lastShowTime < 2000) {
            log.i("too short for same msg, ignore");
            return;
        }

        ToastUtils.ToastNotification(msg);
        // The window is measured from when this toast was shown, and the text is stored for the
        // next comparison.
        lastShowTime = System.currentTimeMillis();
        lastShowMsg = msg;
    }
}
