/*
 * Dispatches incoming JSON messages on the passthrough service to the rest of the app. Each
 * message names an event in e and carries a string payload in v; handMessage switches on e, parses
 * v where needed, and hands the result to shared LiveData holders, view models, configuration
 * setters, toasts, dialogs or activity launches. init announces this side to the GUI as an online
 * pc role through Publisher, and several cases send replies back the same way. The Gson and view
 * model fields are set up when the single instance is built, so they are ready before any message
 * is handled.
 */
package cn.com.garvozo.c9gui.legacy.guard;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.global.CallEventHandler;
import cn.com.garvozo.c9gui.global.GlobalEventHandler;
import cn.com.garvozo.c9gui.global.account.AccountManager;
import cn.com.garvozo.c9gui.global.paradise.bean.ConferenceListData;
import cn.com.garvozo.c9gui.global.paradise.bean.DepartmentListBean;
import cn.com.garvozo.c9gui.global.paradise.bean.GenericUserListBean;
import cn.com.garvozo.c9gui.global.paradise.bean.OnlinePartInfoList;
import cn.com.garvozo.c9gui.global.viewmodel.GlobalViewModelProvider;
import cn.com.garvozo.c9gui.global.viewmodel.GuideViewModel;
import cn.com.garvozo.c9gui.global.viewmodel.ParadiseConfigViewModel;
import cn.com.garvozo.c9gui.legacy.IMessageHandler;
import cn.com.garvozo.c9gui.legacy.state.MeetingStateProvider;
import cn.com.garvozo.c9gui.legacy.utils.Constants;
import cn.com.garvozo.c9gui.legacy.utils.Prefs;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.ui.StandbyActivity;
import cn.com.garvozo.c9gui.ui.VoiceActivity;
import cn.com.garvozo.c9gui.ui.conference.ConferenceControlActivity;
import cn.com.garvozo.c9gui.ui.dialog.General2ButtonDialog;
import cn.com.garvozo.c9gui.ui.main.MainActivity;
import cn.com.garvozo.c9gui.utility.ActivityUtility;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.zalmezo.conf.asyncevent.RegisterObservable;
import com.zalmezo.conf.data.CallListData;
import com.zalmezo.conf.data.RegisterData;
import com.zalmezo.conf.request.LoginRequest;
import com.zalmezo.paradise.ParadiseConfig;
import com.zalmezo.paradise.data.ExtendTimeResult;
import com.zalmezo.paradise.data.RecordInfoList;
import com.zalmezo.paradise.data.RecordListBean;
import com.zalmezo.paradise.data.conference.ConferenceDetail;
import com.zalmezo.paradise.data.contact.Department;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.lang.reflect.Method;
import java.util.List;

import org.apache.log4j.Logger;
import org.json.JSONException;
import org.json.JSONObject;

public class Receiver implements IMessageHandler {

    /**
     * volatile makes sure other threads see the instance only after it is fully constructed, which
     * the double-checked lock in getInstance relies on.
     */
    private static volatile Receiver mInstance;
    String TAG = getClass().getSimpleName();

    private final Logger logger = Logger.getLogger(Receiver.class.getSimpleName());

    /**
     * Builds the instance lazily; the inner null check inside the lock keeps it to one instance
     * when two threads race past the outer check.
     */
    public static Receiver getInstance() {
        if (mInstance == null) {
            synchronized (Receiver.class) {
                if (mInstance == null) {
                    mInstance = new Receiver();
                }
            }
        }
        return mInstance;
    }

    /**
     * Publishes {"role":"pc","status":"online"} as event "status" to the gui role. It is delivered
     * because gui is in Publisher's online list by default, unless a status change has since
     * removed it.
     */
    public void init() {
        JSONObject status = new JSONObject();
        try {
            status.put("role", "pc");
            status.put("status", "online");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Publisher.getInstance().publish2GUI("status", status.toString());
    }

    @Override
    public void handMessage(JSONObject msg) {
        Log.i(TAG, "handMessage() called with: msg = [" + msg + "]");
        logger.info( "handMessage() called with: msg = [" + msg + "]");
        try {
            // getString throws JSONException when a key is missing, so a message without service
            // or e is dropped by the catch at the end.
            String service = msg.getString("service");
            String e = msg.getString("e");
            // A message from any other service only logs a warning. An unknown e inside
            // passthrough matches no case and is ignored silently.
            if (TextUtils.equals("passthrough", service)) {
                switch (e) {
                    case "meetingState": {
                        // The meeting state is forwarded as the raw string, with no parsing here.
                        String v2 = msg.getString("v");
                        // 会议状态改变
                        MeetingStateProvider.getInstance().onMeetingStateChange(v2);
                        break;
                    }
                    // Both event names share one handler, which applies the time and then the same
                    // four settings that guideSettings sets.
                    case "currentTime":
                    case "currentTimeDevice": {
                        String v = msg.getString("v");
                        // v is itself a JSON string, so it is parsed a second time. A missing key
                        // throws partway through: if "timeZone" is absent, the time and language
                        // are already applied but the time format and auto-time are not.
                        JSONObject jsonObject = new JSONObject(v);
                        guideViewModel.updateCurrentTime(MyApp.get(),
                                jsonObject.getInt("year"),
                                jsonObject.getInt("month"),
                                jsonObject.getInt("day"),
                                jsonObject.getInt("hour"),
                                jsonObject.getInt("min")
                        );
                        guideViewModel.updateLanguage(jsonObject.getString("locale"));
                        guideViewModel.updateTimeZones(jsonObject.getString("timeZone"));
                        guideViewModel.updateTimeFormat(jsonObject.getBoolean("hourFormat"));
                        guideViewModel.updateAutoTime(jsonObject.getBoolean("autoTime"));
                        break;
                    }
                    // Same settings as the time events, without touching the clock.
                    case "guideSettings": {
                        String v1 = msg.getString("v");
                        JSONObject jsonObject = new JSONObject(v1);
                        guideViewModel.updateLanguage(jsonObject.getString("locale"));
                        guideViewModel.updateTimeZones(jsonObject.getString("timeZone"));
                        guideViewModel.updateTimeFormat(jsonObject.getBoolean("hourFormat"));
                        guideViewModel.updateAutoTime(jsonObject.getBoolean("autoTime"));
                        break;
                    }
                    case "MqttConfig": {
                        String v4 = msg.getString("v");
                        if (!v4.isEmpty()) {
                            JSONObject jsonObject = new JSONObject(v4);
                            if (jsonObject.has("clientID")) {
                                ParadiseConfig.setClientId(jsonObject.optString("clientID"));
                            }
                            if (jsonObject.has("url")) {
                                ParadiseConfig.setUrl(jsonObject.optString("url"));
                            }
                            if (jsonObject.has("protocol")) {
                                ParadiseConfig.setProtocol(jsonObject.optString("protocol"));
                            }
                            if (jsonObject.has("ip")) {
                                ParadiseConfig.setIp(jsonObject.optString("ip"));
                            }
                            if (jsonObject.has("port")) {
                                // optInt returns 0 when port is present but not numeric, and that
                                // 0 is stored.
                                ParadiseConfig.setPort(jsonObject.optInt("port"));
                            }
                            if (jsonObject.has("enable")) {
                                // The enable flag goes to the shared view model rather than to
                                // ParadiseConfig, so observers of that view model react to it.
                                viewModelProvider.get(ParadiseConfigViewModel.class).setEnable(jsonObject.optBoolean("enable"));
                            }
                        }
                        break;
                    }
                    case "MeetingTitle": {
                        String title = msg.getString("v");
                        GlobalEventHandler.getInstance().titles.postValue(title);
                        break;
                    }
                    case "account": {// the terminal's GUI answers a login or logout with the cloud account
                        // All three keys are read before the call, so if any one is missing,
                        // getBoolean or getString throws and no login state change is applied at
                        // all.
                        JSONObject account = new JSONObject(msg.getString("v"));
                        AccountManager.getInstance().onLoginStateChange(account.getBoolean(Constants.LOGIN_STATE),
                                account.getString(Constants.RHTOKEN), account.getString(Constants.LIVE_TOKEN));
                        break;
                    }
                    case "currentLogin": {//  登录状态
                        String v3 = msg.getString("v");
                        GlobalEventHandler.getInstance().loginStatusMX.postValue(v3);
                        break;
                    }
                    case "SIPStatus": {//sip注册状态
                        String v4 = msg.getString("v");
                        // An empty payload is skipped, so observers keep the last SIP registration
                        // state.
                        if (!v4.isEmpty()) {
                            RegisterData registerData = gson.fromJson(v4, RegisterData.class);
                            RegisterObservable.getInstance().sipStatus.postValue(registerData);
                        }
                        break;
                    }
                    case "UpdateMeetingList": {
                        String meetingListString = msg.getString("v");
                        // An empty list string is skipped rather than posting an empty or null
                        // list.
                        if (!meetingListString.isEmpty()) {
                            //刷新会议列表
                            ConferenceListData conferenceListData = gson.fromJson(meetingListString, ConferenceListData.class);
                            GlobalEventHandler.getInstance().conferenceListNewMutableLiveData.postValue(conferenceListData);
                        }
                        break;
                    }
                    case "SendMuteStatus": {//是否静音
                        String v3 = msg.getString("v");
                        GlobalEventHandler.getInstance().muteStatus.postValue(v3);
                        break;
                    }
                    case "SendRootDepartment": {
                        String rootDepartMentxtring = msg.getString("v");
                        // Gson returns null for empty input. In that case the contact request is
                        // skipped, but the null is still posted to observers.
                        Department department = this.gson.fromJson(rootDepartMentxtring, Department.class);
                        if (department != null) {
                            // Asks the GUI for the contacts of the received root department,
                            // sending its id as a string.
                            Publisher.getInstance().publish2GUI("UpdateContactInDepartment", String.valueOf(department.id));
                        }
                        GlobalEventHandler.getInstance().departmentMutableLiveData.postValue(department);
                        break;
                    }
                    case "SendDepartmentList":
                        String departmentListString = msg.getString("v");
                        // Declared without braces, so departmentListString is scoped to the whole
                        // switch and no other case can reuse that name.
                        DepartmentListBean departmentListBean = gson.fromJson(departmentListString, DepartmentListBean.class);
                        GlobalEventHandler.getInstance().departmentListBeanMutableLiveData.postValue(departmentListBean);
                        break;
                    case "SendTerminalList": {
                        String v3 = msg.getString("v");
                        GenericUserListBean terminalListBean = gson.fromJson(v3, GenericUserListBean.class);
                        GlobalEventHandler.getInstance().genericUserListBeanMutableLiveData.postValue(terminalListBean);
                        break;
                    }
                    case "SendLocalList": {
                        String v3 = msg.getString("v");
                        GenericUserListBean terminalListBeanLocal = gson.fromJson(v3, GenericUserListBean.class);
                        GlobalEventHandler.getInstance().localList.postValue(terminalListBeanLocal);
                        break;
                    }
                    case "LocalSearch": {
                        String v3 = msg.getString("v");
                        GenericUserListBean localSearchList = gson.fromJson(v3, GenericUserListBean.class);
                        GlobalEventHandler.getInstance().searchLocalList.postValue(localSearchList);
                        break;
                    }
                    case "RemoteSearch": {
                        String v3 = msg.getString("v");
                        GenericUserListBean remoteSearchList = gson.fromJson(v3, GenericUserListBean.class);
                        GlobalEventHandler.getInstance().searchRemoteList.postValue(remoteSearchList);
                        break;
                    }
                    case "AccountEnable": {//是否可用
                        String value = msg.getString("v");
                        // Only the exact string "true" enables; any other value, such as "True" or
                        // "1", posts false.
                        if (value.equals("true")) {
                            GlobalEventHandler.getInstance().isEnableMX.postValue(true);
                        } else {
                            GlobalEventHandler.getInstance().isEnableMX.postValue(false);
                        }
                        break;
                    }
                    case "ServerUrl": {//MX服务地址
                        String serverUrl = msg.getString("v");
                        GlobalEventHandler.getInstance().serverUrl.postValue(serverUrl);
                        break;
                    }
                    case "ImmediatelyConferenceNum": {
                        String icn = msg.getString("v");
                        GlobalEventHandler.getInstance().icn.postValue(icn);
                        break;
                    }
                    case "RecordList": {
                        String recordListString = msg.getString("v");
                        RecordListBean recordListBean = gson.fromJson(recordListString, RecordListBean.class);
                        GlobalEventHandler.getInstance().recordListBeanMutableLiveData.postValue(recordListBean);
                        break;
                    }
                    case "RecordInfo": {
                        String recordInfoListString = msg.getString("v");
                        RecordInfoList recordInfoList = gson.fromJson(recordInfoListString, RecordInfoList.class);
                        GlobalEventHandler.getInstance().recordInfoListMutableLiveData.postValue(recordInfoList);
                        break;
                    }
                    case "ConferenceControlView": {
                        String v2 = msg.getString("v");
                        GlobalEventHandler.getInstance().conferenceControlVisible.postValue(v2);
                        break;
                    }
                    case "SendMXParticipant": {
                        String v2 = msg.getString("v");
                        ConferenceDetail conferenceDetail = this.gson.fromJson(v2, ConferenceDetail.class);
                        GlobalEventHandler.getInstance().conferenceDataMutableLiveData.postValue(conferenceDetail);
                        break;
                    }
                    case "OnePlusN": {
                        String OnePlusNString = msg.getString("v");
                        GlobalEventHandler.getInstance().viewConfigLiveData.postValue(OnePlusNString);
                        break;
                    }
                    case "EquallySized": {
                        String EquallySizedString = msg.getString("v");
                        GlobalEventHandler.getInstance().equallySizedLiveData.postValue(EquallySizedString);
                        break;
                    }
                    case "StopCloudRecord": {
                        // Shows a confirmation dialog over the current top activity. The
                        // StopCloudRecord event goes back to the GUI, with empty content, only
                        // when the user confirms.
                        new General2ButtonDialog(ActivityUtils.getTopActivity()).setNotice(MyApp.getString("The meeting is recording. Sure to end recording?")).setConfirmListener(() -> {
                            Publisher.getInstance().publish2GUI("StopCloudRecord", "");
                        }).show();
                        break;
                    }
                    case "CreateMeetingResult": {
                        // The payload text is shown as the toast as given.
                        ToastUtils.ToastNormal(msg.getString("v"));
                        break;
                    }

                    case "SendCurrentConferenceNum": {
                        String spNum = msg.getString("v");
                        GlobalEventHandler.getInstance().currentConferenceNum.postValue(spNum);
                        break;
                    }
                    case "RecordStatus": {//录制功能
                        String v2 = msg.getString("v");
                        GlobalEventHandler.getInstance().recordStatus.postValue(v2);
                        break;
                    }
                    case "CreateConferenceResult": {//会议失败原因
                        // The result is shown only while MainActivity is on top; on any other
                        // screen it is dropped.
                        if (ActivityUtils.getTopActivity() instanceof MainActivity) {
                            String v = msg.getString("v");
                            // The exact string "success" shows the localized success text; any
                            // other value is shown as the error text itself.
                            if (TextUtils.equals(v, "success")) {
                                ToastUtils.ToastNormal(MyApp.get().getString(R.string.conference_create_success));
                            } else {
                                ToastUtils.ToastError(v);
                            }
                        }
                        break;
                    }
                    case "SendExtendTime": {
                        String v2 = msg.getString("v");
                        ExtendTimeResult result = gson.fromJson(v2, ExtendTimeResult.class);
                        GlobalEventHandler.getInstance().extendTimeResult.postValue(result);
                        break;
                    }

                    case "replyMeetingTime": {
                        String v2 = msg.getString("v");
                        // The time is read before the asynchronous call so the callback can use it
                        // as a final local value.
                        int time = new JSONObject(v2).getInt("time");
                        // Stores the time only if the first call in the list is exactly
                        // "Connected"; an empty list or another state leaves the stored value
                        // unchanged. A failed request resets it to 0.
                        new LoginRequest().getCallList(new Request.Callback<List<CallListData>>() {
                            @Override
                            public void onSuccess(List<CallListData> callListData) {
                                if (callListData != null && callListData.size() > 0) {//对方已接听
                                    if (TextUtils.equals(callListData.get(0).callingState, "Connected")) {
                                        Prefs.commitInt("initData_MEETING_TIME", time);
                                    }
                                }
                            }

                            @Override
                            public void onFail(RequestException cause) {
                                Prefs.commitInt("initData_MEETING_TIME", 0);
                            }
                        });

                        break;
                    }
                    case "closeRooms": {
                        //关闭其他应用程序
                        boolean isUserLogin = Boolean.TRUE.equals(GlobalEventHandler.getInstance().isStartApp.getValue());
                        if (isUserLogin) {
                            ActivityManager am = (ActivityManager) MyApp.get().getSystemService(Context.ACTIVITY_SERVICE);
                            // Looks at up to 100 running tasks. Each task whose top activity's
                            // package name does not contain this app's package string is
                            // force-stopped, so packages whose names include that string are
                            // spared.
                            List<ActivityManager.RunningTaskInfo> aTaskInfo = am.getRunningTasks(100);
                            for (ActivityManager.RunningTaskInfo ar : aTaskInfo) {
                                if (!ar.topActivity.getPackageName().contains("cn.com.garvozo.c9gui")) {
                                    stopAppByForce(MyApp.get(), ar.topActivity.getPackageName());
                                }
                            }
                            //发送关闭其他应用
                            Publisher.getInstance().publish2GUI("closeRooms", "close rooms app");
                        }
                        break;
                    }
                    case "ConferenceLayout": {
                        String ConferenceLayoutString = msg.getString("v");
                        GlobalEventHandler.getInstance().layout.postValue(ConferenceLayoutString);
                        break;
                    }
                    case "ConferenceType": {
                        String conferenceType = msg.getString("v");
                        GlobalEventHandler.getInstance().conferenceType.postValue(conferenceType);
                        break;
                    }
                    case "SendOnlineParticipantList": {
                        String v = msg.getString("v");
                        OnlinePartInfoList onlinePartInfos = this.gson.fromJson(v, OnlinePartInfoList.class);
                        GlobalEventHandler.getInstance().listMutableLiveData.postValue(onlinePartInfos);
                        break;
                    }
                    case "UpdateMultiScreen": {
                        // The payload is not read; the event alone triggers a bottom view refresh.
                        GlobalEventHandler.getInstance().updateBottomView.postValue(true);
                        break;
                    }
                    case "terminal_screen": {
                        String v = msg.getString("v");

                        // "off" brings StandbyActivity forward. When ActivityUtility.startFromTop
                        // returns false, StandbyActivity is started in a new task instead.
                        if (v.equals("off")) {//强制回到StandbyActivity
                            if (!ActivityUtility.startFromTop(StandbyActivity.class)) {
                                ActivityUtility.startNewTask(StandbyActivity.class);
                            }
                        } else if (v.equals("on")) {//关闭待机界面
                            // "on" finishes the top activity only when it is StandbyActivity. Any
                            // value other than "on" or "off" is ignored.
                            if (ActivityUtils.getTopActivity() instanceof StandbyActivity) {
                                ActivityUtils.getTopActivity().finish();
                            }
                        }
                        break;
                    }
                    case "meeting_type": {
                        // The event takes effect only while a call is in progress; otherwise the
                        // payload is not even read.
                        boolean isCalling = CallEventHandler.getInstance().isCalling.getValue();
                        if (isCalling) {
                            String v = msg.getString("v");
                            // "audio_call" opens the voice screen, "only_audio_call" opens it with
                            // the isReceivedOnlyAudio flag set, and any other value opens
                            // conference control.
                            if (v.equals("audio_call")) {
                                ActivityUtils.startActivity(VoiceActivity.class);
                            } else if (v.equals("only_audio_call")) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isReceivedOnlyAudio", true);
                                ActivityUtils.startActivity(bundle, VoiceActivity.class);
                            } else {
                                ActivityUtils.startActivity(ConferenceControlActivity.class);
                            }
                        }

                        break;
                    }
                    case "USBStatues": {//Usb状态
                        String usbStatus = msg.getString("v");
                        logger.info("get usb info h:"+ usbStatus+" time:"+System.currentTimeMillis());
                        // As with AccountEnable, only the exact string "true" counts as plugged
                        // in.
                        if (usbStatus.equals("true")) {
                            GlobalEventHandler.getInstance().isUDiskPlugIn.postValue(true);
                        } else {
                            GlobalEventHandler.getInstance().isUDiskPlugIn.postValue(false);
                        }
                        break;
                    }
                }
            } else {
                Log.w(TAG, "unknown msg");
            }
        } catch (JSONException jsonException) {
            // Only JSONException is caught here, so a bad or missing field ends the current
            // message after a stack trace.
            jsonException.printStackTrace();
        }

    }

    /**
     * Looks up ActivityManager.forceStopPackage by reflection and calls it with the package name.
     * Any failure, such as a missing method or a refused call, is printed and the loop in
     * closeRooms moves on.
     */
    private void stopAppByForce(Context c, String packageName) {
        ActivityManager activityManager = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
        try {
            Class<?> activityManagerClass = Class.forName("android.app.ActivityManager");
            Method method = activityManagerClass.getMethod("forceStopPackage", String.class);
            method.invoke(activityManager, packageName);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shared by every case that turns a payload string into a typed object.
     */
    private final Gson gson = new Gson();
    protected final ViewModelProvider viewModelProvider = GlobalViewModelProvider.get();

    /**
     * Must stay declared after viewModelProvider, since field initializers run in source order and
     * this line needs the provider already set.
     */
    private final GuideViewModel guideViewModel = viewModelProvider.get(GuideViewModel.class);

    /**
     * Returns the same service name that handMessage checks for, so messages routed here by
     * service pass that check.
     */
    @Override
    public String attentionService() {
        return "passthrough";
    }
}
