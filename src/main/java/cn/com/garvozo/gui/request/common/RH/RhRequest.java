/*
 * Sends the app's cloud-conference requests (create, extend, end, mute, invite, roll call, screen
 * layout, chairman, directory lookups) and turns the JSON answers into toasts, stored preferences
 * and listener callbacks. Each public method builds a body with HttpParams or a URL with API and
 * hands it to RequestManager. In the callback it re-parses the answer and branches on its "code":
 * 200 is success, 10403 shows a relogin toast and may tell AccountManager the token is invalid,
 * and anything else goes to rhToast. One shared instance holds at most one listener of each kind
 * plus the last device lists it parsed, so a listener set by one screen replaces the one set by
 * another. Listener fields are read only when an answer arrives, so a listener set after a call
 * but before its answer still receives it.
 */
package cn.com.garvozo.gui.request.common.RH;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.account.AccountManager;
import cn.com.garvozo.gui.bean.LocalContactBean;
import cn.com.garvozo.gui.bean.MeetingDevicesBean;
import cn.com.garvozo.c9gui.legacy.bean.MeetingInfoBean;
import cn.com.garvozo.c9gui.legacy.bean.OnLineMeetingDevicesBean;
import cn.com.garvozo.gui.inter.Callback;
import cn.com.garvozo.gui.inter.OnDepartmentChangeListener;
import cn.com.garvozo.gui.request.HttpParams;
import cn.com.garvozo.gui.request.JsonObjectRequest;
import cn.com.garvozo.gui.request.RequestManager;
import cn.com.garvozo.gui.state.MeetingStateProvider;
import cn.com.garvozo.gui.utils.CloudConferenceUtils;
import cn.com.garvozo.gui.utils.MixUtils;
import com.zalmezo.device_manger.utils.Prefs;
import cn.com.garvozo.gui.utils.ToastUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * getInstance returns one shared object, and the listeners and lists below live on it, so every
 * caller that goes through getInstance reads and replaces the same ones.
 */
public class RhRequest {
    private final static String TAG = "RhRequest";
    /**
     * Scratch member number written by getAllSubscriber and getInviteSubscriber for each entry
     * before it is turned into a member object; being a field, it keeps its last value between
     * calls and between the two methods.
     */
    private String mobile;
    /**
     * Each listener field holds at most one callback, set through the matching setter below;
     * setting another replaces it, and passing null stops the callbacks whose call sites test for
     * null first.
     */
    private RhRequest.MeetingChairManListener mMeetingChairManListener;
    private RhRequest.TokenStateListener mOnTokenStateListener;
    private RhRequest.OnLineDevicesListener mOnLineDevicesListener;
    private RhRequest.ResponseListener mResponseListener;
    private RhRequest.MeetingInfoListener mMeetingInfoListener;
    private RhRequest.DataListener mDataListener;
    private OnDepartmentChangeListener mOnDepartmentChangeListener;
    /**
     * Replaced by getMeetingDevices only when the server returns a non-empty user_list; the old
     * list is emptied first, and contact lookups started by setDevicesBean keep appending to
     * whichever list this field holds when they answer.
     */
    private List<MeetingDevicesBean> mDevicesBeanList;
    /**
     * Rebuilt by getMultiScreenOnlineDevices only when its data array is non-empty; otherwise the
     * previous list, or null, is handed to the listener again.
     */
    private List<OnLineMeetingDevicesBean> mOnLineMeetingDevicesBeanList;
    /**
     * Rebuilt on each successful getMeetingInfo answer and holds one bean; the same list object is
     * given to MeetingInfoListener, and the next successful answer clears it before replacing it.
     */
    private List<MeetingInfoBean> meetingInfoBeans;

    /**
     * onConferenceInfoChange receives the whole parsed answer after a 200 from CreateConference or
     * CollectMeeting; onErrorConferenceInfoChange is called only by CreateConference when the
     * request fails at the transport level, with its boolean argument passed through as isView.
     */
    public interface OnConferenceInfoListener {
        void onConferenceInfoChange(JSONObject jsonObject);

        void onErrorConferenceInfoChange(boolean isView, Exception e);
    }

    /**
     * Receives true after a 200 answer to setMeetingChairman; no shown code passes false.
     */
    public interface MeetingChairManListener {
        void onMeetingChairManListener(boolean isChairManListener);
    }

    public interface TokenStateListener {
        void onTokenState(boolean isToken);
    }

    /**
     * Receives the online-device list, which may be the previous one or null before any non-empty
     * answer, together with the currentMode value given to getMultiScreenOnlineDevices, unchanged.
     */
    public interface OnLineDevicesListener {
        void onLineDevices(List<OnLineMeetingDevicesBean> onLineMeetingDevicesBeans, int currentMode);
    }

    /**
     * responseCode tells callers which request answered: ProlongMeeting sends 9249,
     * setBoardroomSilenceState 4259, endMeeting 5749 for any server answer and 0 when the request
     * itself fails. responseInfo is empty except from endMeeting, which sends the server msg or
     * the timeout text.
     */
    public interface ResponseListener {
        void onResponse(String responseInfo, int responseCode);
    }

    /**
     * CodeState is whatever the request chain passed to getMeetingDevices; one fetch can call this
     * several times, first with a partial list and later with more devices appended to the same
     * list.
     */
    public interface DataListener {
        void onDataCallBack(List<MeetingDevicesBean> list, int CodeState);
    }

    /**
     * The list holds the single bean built by ParseMeetingInfo.
     */
    public interface MeetingInfoListener {
        void onMeetingInfoListener(List<MeetingInfoBean> mList);
    }

    /**
     * The holder class is initialized by the JVM on first access to its field, so the object is
     * created on the first call and every later call returns that same object.
     */
    public static RhRequest getInstance() {
        return RhRequest.SingletonHolder.instance;
    }

    /**
     * Keeping the instance in a nested class defers construction until getInstance first touches
     * it.
     */
    private static class SingletonHolder {
        private static RhRequest instance = new RhRequest();
    }

    /**
     * mList is sent as the member array; duration counts 30-minute steps, not minutes; b is not
     * used in the request and only travels back through onErrorConferenceInfoChange. On 200 the
     * new meeting id is stored and the listener gets the whole answer; other codes and transport
     * failures reset the meeting flags in Prefs.
     */
    public void CreateConference(List<JSONObject> mList, String account, String pwd, String theme, long duration, boolean b, OnConferenceInfoListener listener) {

        // An absent or empty theme is replaced by the account followed by a fixed suffix, so the
        // server always gets a non-empty theme.
        if (theme == null || TextUtils.equals("", theme)) {
            theme = account + "新建的会议";
        }

        // Example: duration 3 gives 3 * 30 * 60 = 5400 seconds; 0 gives 0.
        long lengthSeconds = durationStepsToSeconds(duration);
        JSONArray jsonArray = new JSONArray(mList);
        // The account and password go into the URL built by API.createMeeting, not into the JSON
        // body.
        String url = API.createMeeting(account, pwd);
        // The body gets the length in seconds, the fixed quality value "HD", the theme and the
        // member array.
        JSONObject list = HttpParams.CreateMeeting(lengthSeconds, "HD", theme, jsonArray);
        Log.i(TAG, "CreateConference：list = " + list.toString());

        // The body is sent as the string form of the JSON object; the callback runs when the
        // server answers or the request fails.
        RequestManager.postJson(url, new Callback() {
            @Override
            public void onResponse(Object object) {
                Log.i(TAG, "onResponse: " + object.toString());

                try {
                    // The callback hands over an Object whose string form is parsed again; any
                    // parse failure lands in the catch below and nothing else happens, with no
                    // toast and no listener call.
                    JSONObject jsonObject = new JSONObject(object.toString());
                    // msg is read before code, so an answer without a "msg" key throws here and is
                    // dropped even when its code is 200.
                    String msg = jsonObject.getString("msg");
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        ToastUtils.ToastNormal(MyApp.get(), MyApp.get().getString(R.string.callfragment_title_200));
                        // On success "data" must hold the meeting id; it is committed under
                        // meeting_id before the listener runs, so the listener can already read it
                        // from Prefs.
                        String meetingId = jsonObject.getString("data");
                        Prefs.commitStr("meeting_id", meetingId);
                        // END_MEETING false marks a meeting as running; the failure paths below
                        // and a successful endMeeting set it back to true. meeting_connect is not
                        // touched on success.
                        Prefs.commitBool("END_MEETING", false);
                        if (listener != null) {
                            listener.onConferenceInfoChange(jsonObject);
                        }
                    } else {
                        // A non-200 answer clears meeting_connect and sets END_MEETING, then shows
                        // the code's message through rhToast; the listener is not told.
                        Prefs.commitBool("meeting_connect", false);
                        Prefs.commitBool("END_MEETING", true);
                        rhToast(code, msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                Log.e(TAG, "CreateConference: " + error.getMessage());
                Prefs.commitBool("meeting_connect", false);
                Prefs.commitBool("END_MEETING", true);
                ToastUtils.ToastError(MyApp.get(), MyApp.get().getString(R.string.setting_account_timeout));
                if (listener != null) {
                    listener.onErrorConferenceInfoChange(b, error);
                }
            }
        }, list.toString());
    }

    /**
     * 延长会议时长
     *
     * @param meeting_id：会议ID，要延长的会议ID
     * @param duration_time：会议时长，增加多少分钟
     */
    public void ProlongMeeting(String meeting_id, int duration_time) {

        JSONObject list = HttpParams.prolongMeeting(meeting_id, duration_time);
        Log.i(TAG, "prolongMeeting：list = " + list.toString());

        RequestManager.postJson(API.PROLONG_MEETING(), new Callback() {
            @Override
            public void onResponse(Object object) {
                Log.i(TAG, "ProlongMeeting: " + object.toString());

                try {
                    JSONObject jsonObject = new JSONObject(object.toString());
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 200) {
                        if (mResponseListener != null) {
                            mResponseListener.onResponse("", 9249);
                        }
                        ToastUtils.ToastNormal(MyApp.get(), MyApp.get().getString(R.string.callfragment_title_200));
                    } else if (code == 10403) {
                        ToastUtils.ToastError(MyApp.get(), MyApp.get().getString(R.string.cloudvideo_relogin));
                        String mobile = Prefs.getStr("MOBILE", "");
                        String password = Prefs.getStr("PASSWORD", "");
                        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(password)) {
                            AccountManager.getInstance().onRhTokenInvalid();
                        }
                    } else {
                        // Any other code shows its mapped message, or the server msg for an
                        // unknown code.
                        rhToast(code, msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onErrorResponse(Exception error) {
                // A transport failure only logs and toasts; ResponseListener is not told.
                Log.e(TAG, "ProlongMeeting: " + error.toString());
                ToastUtils.ToastError(MyApp.get(), MyApp.get().getString(R.string.setting_account_timeout));
            }
        }, list.toString());
    }

    /**
     * 收藏会议
     * 可以将已经开过的会议设置为收藏状态，便于随时召开。
     *
     * @param meeting_id，，会议id
     * @param isCollection,是否收藏
     */
    public void CollectMeeting(String meeting_id, boolean isCollection, OnConferenceInfoListener listener) {

        JSONObject list = HttpParams.setCollectMeeting(meeting_id, isCollection);
        Log.i(TAG, "CollectMeeting：list = " + list.toString());

        RequestManager.postJson(API.COLLECT_METTING(), new Callback() {
            @Override
            public void onResponse(Object object) {
                Log.i(TAG, "CollectMeeting: " + object.toString());

                try {
                    JSONObject jsonObject = new JSONObject(object.toString());
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");

                    if (code == 200) {
                        ToastUtils.ToastNormal(MyApp.get(), MyApp.get().getString(R.string.callfragment_title_200));
                        if (listener != null) {
                            listener.onConferenceInfoChange(jsonObject);
                        }

                    } else {
                        rhToast(code, msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                Log.e(TAG, "CollectMeeting: " + error.getMessage());
                ToastUtils.ToastError(MyApp.get(), MyApp.get().getString(R.string.setting_account_timeout));
            }
        }, list.toString());
    }

    /**
     * 设置、取消设置终端设备为签到状态
     *
     * @param meeting_id：会议id号
     * @param serial_no：会议终端设备序列号
     * @param isRollCall：是否签到
     */
    public void setMeetingRollCall(String meeting_id, String serial_no, boolean isRollCall) {

        JSONObject list = HttpParams.setMeetingRollCall(meeting_id, serial_no, isRollCall);
        Log.i(TAG, "setMeetingRollCall: list = " + list.toString());

        RequestManager.postJson(API.SET_MEETING_ROLL_CALL(), new Callback() {
            @Override
            public void onResponse(Object object) {
                Log.i(TAG, "setMeetingRollCall: " + object.toString());

                try {
                    JSONObject jsonObject = new JSONObject(object.toString());
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");

                    if (code == 200) {
                        // The refresh runs before the success toast; its answer arrives later
                        // through getMeetingDevices.
                        getMeetingDevices(MeetingStateProvider.getInstance().getValue().getmCloundMeetingId(), 2);
                        ToastUtils.ToastNormal(MyApp.get(), MyApp.get().getString(R.string.callfragment_title_200));
                    } else if (code == 10403) {
                        ToastUtils.ToastError(MyApp.get(), MyApp.get().getString(R.string.cloudvideo_relogin));
                        String mobile = Prefs.getStr("MOBILE", "");
                        String password = Prefs.getStr("PASSWORD", "");
                        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(password)) {
                            AccountManager.getInstance().onRhTokenInvalid();
                        }
                    } else {
                        rhToast(code, msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onErrorResponse(Exception error) {
                Log.e(TAG, "setMeetingRollCall: " + error.getMessage());
                ToastUtils.ToastError(MyApp.get(), MyApp.get().getString(R.string.setting_account_timeout));
            }
        }, list.toString());

    }

    /**
     * 设置会议中各终端语音静音
     *
     * @param serial_no：用户序列号
     * @param is_voice：是否语音，true：发言权；false:静音
     */
    public void setMeetingSilence(String serial_no, boolean is_voice) {
        JSONObject list = HttpParams.setMeetingSilence(serial_no, is_voice);
        Log.i(TAG, "setMeetingSilence: list = " + list.toString());

        RequestManager.postJson(API.SET_MEETING_SILENCE(), new Callback() {
            @Override
            public void onResponse(Object object) {
                Log.i(TAG, "setMeetingSilence: " + object.toString());

                try {
                    JSONObject jsonObject = new JSONObject(object.toString());
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");

                    if (code == 200) {
                        getMeetingDevices(MeetingStateProvider.getInstance().getValue().getmCloundMeetingId(), 2);
                        ToastUtils.ToastNormal(MyApp.get(), MyApp.get().getString(R.string.callfragment_title_200));
                    } else if (code == 10403) {
                        ToastUtils.ToastError(MyApp.get(), MyApp.get().getString(R.string.cloudvideo_relogin));
                        String mobile = Prefs.getStr("MOBILE", "");
                        String password = Prefs.getStr("PASSWORD", "");
                        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(password)) {
                            AccountManager.getInstance().onRhTokenInvalid();
                        }
                    } else {
                        rhToast(code, msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onErrorResponse(Exception error) {
                Log.e(TAG, "setMeetingSilence: " + error.getMessage());
                ToastUtils.ToastError(MyApp.get(), MyApp.get().getString(R.string.setting_account_timeout));
            }
        }, list.toString());

    }


    /**
     * 设置会议全体静音
     *
     * @param meeting_id：会议ID
     * @param is_mute：是否全体静音
     */
    public void setBoardroomSilenceState(String meeting_id, boolean is_mute) {
        JSONObject list = HttpParams.setBoardroomSilenceState(meeting_id, is_mute);
        Log.i(TAG, "setBoardroomSilenceState: list = " + list.toString());

        RequestManager.postJson(API.SET_BOARDROOM_SILENCE_STATE(), new Callback() {
            @Override
            public void onResponse(Object object) {
                Log.i(TAG, "setBoardroomSilenceState: " + object.toString());

                try {
                    JSONObject jsonObject = new JSONObject(object.toString());
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");

                    if (code == 200) {
                        if (mResponseListener != null) {
                            mResponseListener.onResponse("", 4259);
                        }
                        ToastUtils.ToastNormal(MyApp.get(), MyApp.get().getString(R.string.callfragment_title_200));
                    } else if (code == 10403) {
                        ToastUtils.ToastError(MyApp.get(), MyApp.get().getString(R.string.cloudvideo_relogin));
                        String mobile = Prefs.getStr("MOBILE", "");
                        String password = Prefs.getStr("PASSWORD", "");
                        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(password)) {
                            AccountManager.getInstance().onRhTokenInvalid();
                        }
                    } else {
                        rhToast(code, msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onErrorResponse(Exception error) {
                Log.e(TAG, "setBoardroomSilenceState: " + error.getMessage());
                ToastUtils.ToastError(MyApp.get(), MyApp.get().getString(R.string.setting_account_timeout));
            }
        }, list.toString());

    }

    /**
     * 获取会议基本信息
     *
     * @param meeting_id：会议id号
     */
    public void getMeetingInfo(String meeting_id) {

        String url = API.getMeetingInfo(meeting_id);
        Log.i(TAG, "getMeetingInfo: url = " + url);

        RequestManager.getAsyncRequest(url, new Callback() {
            @Override
            public void onResponse(Object object) {
                try {
                    JSONObject jsonObject = new JSONObject(object.toString());
                    // Only a failure to parse the raw text is caught here; ParseMeetingInfo
                    // catches its own errors.
                    ParseMeetingInfo(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                Log.e(TAG, "getMeetingInfo: " + error.getMessage());
                // A transport failure only toasts; MeetingInfoListener is not called and the
                // previous list is kept.
                ToastUtils.ToastError(MyApp.get(), MyApp.get().getString(R.string.setting_account_timeout));
            }
        });
    }

    /**
     * 接口异步回调结果解析
     */
    private void ParseMeetingInfo(JSONObject jsonObject) {

        Log.i(TAG, "ParseMeetingInfo: " + jsonObject.toString());

        try {
            int code = jsonObject.getInt("code");
            String msg = jsonObject.getString("msg");
            if (code == 200) {

                // clear() empties the list object a listener received last time before the field
                // moves to a new list, so a listener that kept the old reference sees it become
                // empty.
                if (meetingInfoBeans != null) {
                    meetingInfoBeans.clear();
                    meetingInfoBeans = null;
                }
                // 用于保存MeetingInfoBean集合列表
                meetingInfoBeans = new ArrayList<>();
                // A single bean is built for the whole answer.
                MeetingInfoBean meetingInfoBean = new MeetingInfoBean();
                // 通过data键获取JSONObject类型的数据，下面的所有数据从此解析
                JSONObject objectData = jsonObject.getJSONObject("data");

                // meeting_memberlist is optional; when it is missing or empty every member field
                // stays at its default.
                if (objectData.has("meeting_memberlist")) {
                    //JSONArray类型的数据：解析会议成员列表
                    JSONArray array = objectData.getJSONArray("meeting_memberlist");
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject listObject = array.getJSONObject(i);
                            if (listObject.has("confidentiality_function")) {
                                meetingInfoBean.setConfidentiality_function(listObject.getBoolean("confidentiality_function"));
                            }

                            if (listObject.has("department_id")) {
                                meetingInfoBean.setDepartment_id(listObject.getString("department_id"));
                            }
                            if (listObject.has("device_assist_status")) {
                                meetingInfoBean.setDevice_assist_status(listObject.getBoolean("device_assist_status"));
                            }
                            if (listObject.has("device_authority")) {
                                meetingInfoBean.setDevice_authority(listObject.getString("device_authority"));
                            }
                            if (listObject.has("device_depart_name")) {
                                meetingInfoBean.setDevice_depart_name(listObject.getString("device_depart_name"));
                            }
                            if (listObject.has("device_id")) {
                                meetingInfoBean.setDevice_id(listObject.getString("device_id"));
                            }
                            if (listObject.has("device_name")) {
                                meetingInfoBean.setDevice_name(listObject.getString("device_name"));
                            }
                            if (listObject.has("device_type")) {
                                meetingInfoBean.setDevice_type(listObject.getString("device_type"));
                            }
                            if (listObject.has("enterprise_id")) {
                                meetingInfoBean.setEnterprise_id(listObject.getString("enterprise_id"));
                            }
                            if (listObject.has("enterprise_name")) {
                                meetingInfoBean.setEnterprise_name(listObject.getString("enterprise_name"));
                            }
                            if (listObject.has("enterprise_userid")) {
                                meetingInfoBean.setEnterprise_userid(listObject.getString("enterprise_userid"));
                            }
                            if (listObject.has("if_attend")) {
                                meetingInfoBean.setIf_attend(listObject.getBoolean("if_attend"));
                            }
                            if (listObject.has("if_radio_source")) {
                                meetingInfoBean.setIf_radio_source(listObject.getBoolean("if_radio_source"));
                            }
                            if (listObject.has("if_rollcall")) {
                                meetingInfoBean.setIf_rollcall(listObject.getBoolean("if_rollcall"));
                            }
                            if (listObject.has("if_voice")) {
                                meetingInfoBean.setIf_voice(listObject.getBoolean("if_voice"));
                            }
                            if (listObject.has("if_volte_invite")) {
                                meetingInfoBean.setIf_volte_invite(listObject.getBoolean("if_volte_invite"));
                            }
                            if (listObject.has("invitation_failed_times")) {
                                meetingInfoBean.setInvitation_failed_times(listObject.getInt("invitation_failed_times"));
                            }
                            if (listObject.has("is_vip")) {
                                meetingInfoBean.setIs_vip(listObject.getBoolean("is_vip"));
                            }
                            if (listObject.has("media_type")) {
                                meetingInfoBean.setMedia_type(listObject.getString("media_type"));
                            }
                            if (listObject.has("meeting_call_id")) {
                                meetingInfoBean.setMeeting_call_id(listObject.getString("meeting_call_id"));
                            }
                            if (listObject.has("serialno")) {
                                meetingInfoBean.setSerialno(listObject.getString("serialno"));
                            }
                            if (listObject.has("status")) {
                                meetingInfoBean.setStatus(listObject.getString("status"));
                            }
                            if (listObject.has("user_defined_order")) {
                                meetingInfoBean.setUser_defined_order(listObject.getInt("user_defined_order"));
                            }
                        }
                    }
                }

                // Meeting-level fields are read from "data" itself, not from the member entries.
                if (objectData.has("meeting_content")) {
                    meetingInfoBean.setMeeting_content(objectData.getString("meeting_content"));
                }
                if (objectData.has("meeting_countDown")) {
                    meetingInfoBean.setMeeting_countDown(objectData.getString("meeting_countDown"));
                }
                if (objectData.has("meeting_id")) {
                    meetingInfoBean.setMeeting_id(objectData.getString("meeting_id"));
                }
                if (objectData.has("meeting_id_return")) {
                    meetingInfoBean.setMeeting_id_return(objectData.getString("meeting_id_return"));
                }
                if (objectData.has("meeting_iflive")) {
                    meetingInfoBean.setMeeting_iflive(objectData.getBoolean("meeting_iflive"));
                }
                if (objectData.has("meeting_iflock")) {
                    meetingInfoBean.setMeeting_iflock(objectData.getBoolean("meeting_iflock"));
                }
                if (objectData.has("meeting_ifrecord")) {
                    meetingInfoBean.setMeeting_ifrecord(objectData.getBoolean("meeting_ifrecord"));
                }
                if (objectData.has("meeting_mode")) {
                    meetingInfoBean.setMeeting_mode(objectData.getString("meeting_mode"));
                }
                if (objectData.has("meeting_password")) {
                    meetingInfoBean.setMeeting_password(objectData.getString("meeting_password"));
                }
                if (objectData.has("meeting_starttime")) {
                    meetingInfoBean.setMeeting_starttime(objectData.getString("meeting_starttime"));
                }
                if (objectData.has("meeting_status")) {
                    meetingInfoBean.setMeeting_status(objectData.getString("meeting_status"));
                }
                if (objectData.has("meeting_theme")) {
                    meetingInfoBean.setMeeting_theme(objectData.getString("meeting_theme"));
                }
                if (objectData.has("meeting_type")) {
                    meetingInfoBean.setMeeting_type(objectData.getString("meeting_type"));
                }
                if (objectData.has("meeting_voicemode")) {
                    meetingInfoBean.setMeeting_voicemode(objectData.getString("meeting_voicemode"));
                }
                if (objectData.has("operator_id")) {
                    meetingInfoBean.setOperator_id(objectData.getString("operator_id"));
                }
                if (objectData.has("meeting_starttime")) {
                    meetingInfoBean.setMeeting_starttime(objectData.getString("meeting_starttime"));
                }
                if (objectData.has("meeting_endtime")) {
                    meetingInfoBean.setMeeting_endtime(objectData.getString("meeting_endtime"));
                }
                if (objectData.has("meeting_length")) {
                    meetingInfoBean.setMeeting_length(objectData.getInt("meeting_length"));
                }
                if (objectData.has("meeting_ifmute")) {
                    meetingInfoBean.setMeeting_ifmute(objectData.getBoolean("meeting_ifmute"));
                }
                // websocket_url is committed to Prefs under meeting_url as well as stored on the
                // bean, so it stays available after the bean list is cleared.
                if (objectData.has("websocket_url")) {
                    // 保存会议websocket地址
                    Prefs.commitStr("meeting_url", objectData.getString("websocket_url"));
                    meetingInfoBean.setWebsocket_url(objectData.getString("websocket_url"));
                }
                if (objectData.has("meeting_host_id")) {
                    meetingInfoBean.setMeeting_host_id(objectData.getString("meeting_host_id"));
                }
                if (objectData.has("meeting_screensettingrestore")) {

                    // meeting_screensettingrestore holds JSON encoded inside a string, so it is
                    // parsed a second time; text that is not a JSON object throws, leaving
                    // meetingInfoBeans as the new empty list and the listener uncalled.
                    String jsonPro = objectData.getString("meeting_screensettingrestore");
                    // String类型数据转为JSON类型
                    JSONObject objectRestore = new JSONObject(jsonPro);

                    MeetingInfoBean.MeetingScreenSettingRestore screenSetting = new MeetingInfoBean.MeetingScreenSettingRestore();
                    // Either key may be missing; the setting object is attached to the bean
                    // regardless.
                    if (objectRestore.has("meeting_screentype")) {
                        // 选择的多画面模式
                        screenSetting.setMeeting_screentype(objectRestore.getString("meeting_screentype"));
                    }
                    if (objectRestore.has("image_type")) {
                        // 画面类型
                        screenSetting.setImage_type(objectRestore.getString("image_type"));
                    }
                    meetingInfoBean.setMeeting_screensettingrestore(screenSetting);
                }

                // 把会议信息存到MeetingInfoBean list中
                meetingInfoBeans.add(meetingInfoBean);

                // The listener gets the field itself, not a copy, so the next successful answer
                // empties what it holds.
                if (mMeetingInfoListener != null) {
                    // 回调结果
                    mMeetingInfoListener.onMeetingInfoListener(meetingInfoBeans);
                }

            } else if (code == 10403) {
                // Unlike the other 10403 branches, the token is reported invalid only while
                // MeetingStateProvider says a meeting is in progress; the toast is shown either
                // way.
                ToastUtils.ToastError(MyApp.get(), MyApp.get().getString(R.string.cloudvideo_relogin));
                if (MeetingStateProvider.getInstance().getValue().isInMeeting()) {
                    String mobile = Prefs.getStr("MOBILE", "");
                    String password = Prefs.getStr("PASSWORD", "");
                    if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(password)) {
                        AccountManager.getInstance().onRhTokenInvalid();
                    }
                }
            } else {
                // Any other code shows its mapped or server message; the listener is not called
                // and the previous list is kept.
                rhToast(code, msg);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * 结束会议
     *
     * @param meeting_id：会议id
     */
    public void endMeeting(String meeting_id) {
        JSONObject list = HttpParams.endMeeting(meeting_id);
        Log.i(TAG, "endMeeting: list = " + list.toString());

        RequestManager.postJson(API.END_MEETING(), new Callback() {
            @Override
            public void onResponse(Object object) {
                Log.i(TAG, "endMeeting: " + object.toString());

                try {
                    JSONObject jsonObject = new JSONObject(object.toString());
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");

                    // Called first, so the listener runs before the success toast and before
                    // END_MEETING is committed.
                    if (mResponseListener != null) {
                        mResponseListener.onResponse(msg, 5749);
                    }
                    if (code == 200) {
                        ToastUtils.ToastNormal(MyApp.get(), MyApp.get().getString(R.string.callfragment_title_200));
                        // The 10403 and other branches leave END_MEETING unchanged.
                        Prefs.commitBool("END_MEETING", true);
                    } else if (code == 10403) {
                        ToastUtils.ToastError(MyApp.get(), MyApp.get().getString(R.string.cloudvideo_relogin));
                        String mobile = Prefs.getStr("MOBILE", "");
                        String password = Prefs.getStr("PASSWORD", "");
                        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(password)) {
                            AccountManager.getInstance().onRhTokenInvalid();
                        }
                    } else {
                        rhToast(code, msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onErrorResponse(Exception error) {
                Log.e(TAG, "endMeeting: " + error.getMessage());
                ToastUtils.ToastError(MyApp.get(), MyApp.get().getString(R.string.setting_account_timeout));
                // A transport failure reports code 0 with the same timeout text that the toast
                // shows.
                if (mResponseListener != null) {
                    mResponseListener.onResponse(MyApp.get().getString(R.string.setting_account_timeout), 0);
                }
            }
        }, list.toString());
    }

    /**
     * 从现有的会议中移除终端设备
     */
    public void removeMeetingDevice(String serial_no) {
        // url is only logged; the request calls API.removeMeetingDevice again for its address.
        String url = API.removeMeetingDevice();
        Log.i(TAG, "removeMeetingDevice: url = " + url);

        RequestManager.postJson(API.removeMeetingDevice(), new Callback() {
            @Override
            public void onResponse(Object object) {
                Log.i(TAG, "removeMeetingDevice: " + object.toString());

                try {
                    JSONObject jsonObject = new JSONObject(object.toString());
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");

                    if (code == 200) {
                        ToastUtils.ToastNormal(MyApp.get(), MyApp.get().getString(R.string.callfragment_title_200));
                    } else if (code == 10403) {
                        ToastUtils.ToastError(MyApp.get(), MyApp.get().getString(R.string.cloudvideo_relogin));
                        String mobile = Prefs.getStr("MOBILE", "");
                        String password = Prefs.getStr("PASSWORD", "");
                        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(password)) {
                            AccountManager.getInstance().onRhTokenInvalid();
                        }
                    } else {
                        rhToast(code, msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onErrorResponse(Exception error) {
                Log.e(TAG, "removeMeetingDevice: " + error.getMessage());
                ToastUtils.ToastError(MyApp.get(), MyApp.get().getString(R.string.setting_account_timeout));
            }
        }, HttpParams.removeSubscriber(serial_no).toString());
    }

    /**
     * 重新邀请终端设备
     *
     * @param meeting_id：会议id
     * @param serial_no：终端设备编号
     * @param is_volte：是否呼叫VoLTE设备，（true：是；false：不是）
     */
    public void RestartInviteSubscriber(String meeting_id, String serial_no, boolean is_volte) {

        JSONObject list = HttpParams.reInviteSubscriber(meeting_id, serial_no, is_volte);
        Log.i(TAG, "RestartInviteSubscriber：list = " + list.toString());

        RequestManager.postJson(API.RESTART_INVITE_SUBSCRIBER(), new Callback() {
            @Override
            public void onResponse(Object object) {
                Log.i(TAG, "RestartInviteSubscriber: " + object.toString());

                try {
                    JSONObject jsonObject = new JSONObject(object.toString());
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");

                    if (code == 200) {
                        ToastUtils.ToastNormal(MyApp.get(), MyApp.get().getString(R.string.callfragment_title_200));
                    } else if (code == 10403) {
                        ToastUtils.ToastError(MyApp.get(), MyApp.get().getString(R.string.cloudvideo_relogin));
                        String mobile = Prefs.getStr("MOBILE", "");
                        String password = Prefs.getStr("PASSWORD", "");
                        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(password)) {
                            AccountManager.getInstance().onRhTokenInvalid();
                        }
                    } else {
                        rhToast(code, msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onErrorResponse(Exception error) {
                Log.e(TAG, "RestartInviteSubscriber: " + error.getMessage());
                ToastUtils.ToastError(MyApp.get(), MyApp.get().getString(R.string.setting_account_timeout));
            }
        }, list.toString());

    }

    /**
     * 邀请终端设备
     *
     * @param meeting_id：会议id
     * @param objects：会议成员列表
     */
    public void inviteSubscriber(String meeting_id, List<JSONObject> objects, int CodeState) {

        JSONObject list = HttpParams.inviteAllSubscriber(meeting_id, new JSONArray(objects));
        Log.i(TAG, "inviteSubscriber: list = " + list.toString());

        RequestManager.postJson(API.INVITE_SUBSCRIBER(), new Callback() {
            @Override
            public void onResponse(Object object) {
                Log.i(TAG, "inviteSubscriber: " + object.toString());

                try {
                    JSONObject jsonObject = new JSONObject(object.toString());
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");

                    if (code == 200) {
                        ToastUtils.ToastNormal(MyApp.get(), MyApp.get().getString(R.string.callfragment_title_200));
                        // The meeting id for the refresh comes from MeetingStateProvider, not from
                        // meeting_id.
                        if (CodeState != 1)
                            getMeetingDevices(MeetingStateProvider.getInstance().getValue().getmCloundMeetingId(), 2);
                    } else if (code == 10403) {
                        ToastUtils.ToastError(MyApp.get(), MyApp.get().getString(R.string.cloudvideo_relogin));
                        String mobile = Prefs.getStr("MOBILE", "");
                        String password = Prefs.getStr("PASSWORD", "");
                        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(password)) {
                            AccountManager.getInstance().onRhTokenInvalid();
                        }
                    } else {
                        rhToast(code, msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onErrorResponse(Exception error) {
                Log.e(TAG, "inviteSubscriber: " + error.getMessage());
                ToastUtils.ToastError(MyApp.get(), MyApp.get().getString(R.string.setting_account_timeout));
            }

        }, list.toString());

    }

    /**
     * 获取当前会议终端列表
     */
    public void getMeetingDevices(String meeting_id, int CodeState) {

        String url = API.getMeetingDevices(meeting_id);
        Log.i(TAG, "getMeetingDevices: url = " + url);

        RequestManager.getAsyncRequest(url, new Callback() {
            @Override
            public void onResponse(Object object) {
                Log.i(TAG, "getMeetingDevices: " + object.toString());

                try {
                    JSONObject jsonObject = new JSONObject(object.toString());
                    int code = jsonObject.getInt("code");
                    if (code == 200) {

                        // data.user_list must exist; if it does not, JSONException skips the
                        // listener entirely for this fetch.
                        JSONObject objectData = jsonObject.getJSONObject("data");
                        JSONArray user_list = objectData.getJSONArray("user_list");

                        if (user_list.length() > 0) {
                            // Emptying the old list also empties it for a listener still holding
                            // it from an earlier delivery.
                            if (mDevicesBeanList != null) {
                                mDevicesBeanList.clear();
                                mDevicesBeanList = null;
                            }

                            // 用于保存终端用户集合列表
                            mDevicesBeanList = new ArrayList<>();
                            // If an entry has a key of an unconvertible type, setDevicesBean
                            // throws before scheduling its delayed delivery, the catch below takes
                            // over and no callback follows; lookups already queued for earlier
                            // entries still add their beans when they answer, without a delivery.
                            setDevicesBean(user_list, CodeState);  // 设置终端用户值
                        }

                        // With a non-empty user_list the data listener is called here with the
                        // beans added so far, and again 500 ms later from setDevicesBean (and for
                        // each contact lookup that answers after that). With an empty user_list
                        // the stored list is not replaced, so the listener gets the previous
                        // devices, or null if none were ever loaded.
                        setMeetingDevices(mDevicesBeanList, CodeState);

                    } else if (code == 10403) {
                        ToastUtils.ToastError(MyApp.get(), MyApp.get().getString(R.string.cloudvideo_relogin));
                        String mobile = Prefs.getStr("MOBILE", "");
                        String password = Prefs.getStr("PASSWORD", "");
                        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(password)) {
                            AccountManager.getInstance().onRhTokenInvalid();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                Log.e(TAG, "getMeetingDevices: " + error.getMessage());
                ToastUtils.ToastError(MyApp.get(), MyApp.get().getString(R.string.setting_account_timeout));
            }
        });
    }

    /**
     * 设置当前会议终端列表 setDevicesBean()
     */
    private void setDevicesBean(JSONArray user_list, final int CodeState) throws JSONException {

        // Builds one bean per entry of user_list. A key missing from an entry leaves the bean's
        // default for that field.
        // Set once the list has gone to the data listener 500 ms after the loop: a contact lookup
        // that answers later hands the list over again with its device.
        final boolean[] delivered = {false};
        for (int i = 0; i < user_list.length(); i++) {
            JSONObject object = user_list.getJSONObject(i);
            final MeetingDevicesBean devicesBean = new MeetingDevicesBean();
            if (object.has("serialno")) {
                devicesBean.setSerialno(object.getString("serialno")); // 授权设备序列号
            }
            if (object.has("device_id")) {
                devicesBean.setDevice_id(object.getString("device_id")); // 终端ID
            }
            if (object.has("status")) {
                devicesBean.setStatus(object.getString("status")); // 在线状态
            }
            if (object.has("if_rollcall")) {
                devicesBean.setIf_rollcall(object.getBoolean("if_rollcall")); // 是否签到
            }
            if (object.has("if_attend")) {
                devicesBean.setIf_attend(object.getBoolean("if_attend")); // 是否出席
            }
            if (object.has("if_voice")) {
                devicesBean.setIf_voice(object.getBoolean("if_voice")); // 是否发言
            }
            if (object.has("device_depart_name")) {
                devicesBean.setDevice_depart_name(object.getString("device_depart_name")); // 所属部门
            }
            if (object.has("device_name")) {
                devicesBean.setDevice_name(object.getString("device_name")); // 设备名称
            }
            if (object.has("device_type")) {
                devicesBean.setDevice_type(object.getString("device_type")); // 设备类型
            }
            if (object.has("if_volte_invite")) {
                devicesBean.setIf_volte_invite(object.getBoolean("if_volte_invite")); // 是否VoLTE邀请
            }
            if (object.has("device_authority")) {
                devicesBean.setDevice_authority(object.getString("device_authority")); // 设备权限
            }
            if (object.has("is_vip")) {
                devicesBean.setIs_vip(object.getBoolean("is_vip")); // 是否VIP
            }
            if (object.has("enterprise_userid")) {
                devicesBean.setEnterprise_userid(object.getString("enterprise_userid")); // 用户的企业ID
            }
            if (object.has("invitation_failed_times")) {
                devicesBean.setInvitation_failed_times(object.getInt("invitation_failed_times")); // 邀请失败次数
            }
            if (object.has("enterprise_id")) {
                devicesBean.setEnterprise_id(object.getString("enterprise_id")); // 设备所属的企业
            }
            if (object.has("enterprise_name")) {
                devicesBean.setEnterprise_name(object.getString("enterprise_name")); // 所属企业的名称
            }
            if (object.has("department_id")) {
                devicesBean.setDepartment_id(object.getString("department_id")); // 所属部门的ID
            }
            if (object.has("confidentiality_function")) {
                devicesBean.setConfidentiality_function(object.getBoolean("confidentiality_function")); // 企业的保密功能
            }
            if (object.has("user_defined_order")) {
                devicesBean.setUser_defined_order(object.getInt("user_defined_order")); // 用户自定义排序
            }

            // A lookup starts only when the name is the same as the id; for example an entry with
            // device_id "A1" and device_name "A1" is looked up, while "A1" with name "Room" is
            // added directly.
            if (!devicesBean.getDevice_id().isEmpty() && TextUtils.equals(devicesBean.getDevice_id(), devicesBean.getDevice_name())) {
                // 搜索本地联系人姓名
                JSONObject list = HttpParams.search_history2(devicesBean.getDevice_id());
                Log.i(TAG, "searchLocalContacts: list = " + list.toString());
                try {
                    JSONObject jsonObject = new JSONObject(list.toString());
                    // Sent straight to the app's Volley queue at API.IP plus the contacts path,
                    // not through RequestManager.
                    JsonObjectRequest request = new JsonObjectRequest(com.android.volley.Request.Method.POST, API.IP + "/api/v1/simplebook/contacts/", jsonObject,
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    // An answer counts as a hit only when HttpParams.getJSONString
                                    // returns "0"; then each entry of "v" overwrites the name, so
                                    // with several matches the last one's name is kept.
                                    if (HttpParams.getJSONString(response.toString()).equals("0")) {
                                        try {
                                            JSONArray array = response.getJSONArray("v");
                                            if (array.length() > 0) {
                                                for (int i = 0; i < array.length(); i++) {
                                                    JSONObject result = array.getJSONObject(i);
                                                    String searchName = result.getString("name");
                                                    Log.i(TAG, "searchLocalContacts: searchName = " + searchName);
                                                    devicesBean.setDevice_name(searchName);
                                                }
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // Added in both the success and the error listener, so every
                                    // looked-up bean reaches the list once its request answers, in
                                    // answer order rather than user_list order.
                                    mDevicesBeanList.add(devicesBean); // 把当前会议列表的所有参会终端对象加入集合列表
                                    // Before the 500 ms delivery has run, the bean just waits in
                                    // the list and goes out with it; after that, each late bean
                                    // triggers one more delivery of the whole list.
                                    if (delivered[0]) setMeetingDevices(mDevicesBeanList, CodeState);
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            mDevicesBeanList.add(devicesBean); // 把当前会议列表的所有参会终端对象加入集合列表
                            if (delivered[0]) setMeetingDevices(mDevicesBeanList, CodeState);
                        }
                    });
                    // The request runs on the queue returned by MyApp.getInstance().getRequest().
                    MyApp.getInstance().getRequest().add(request);
                } catch (JSONException e) {
                    // Only the re-parse of the body can fail here; a failure skips the lookup and
                    // that bean is never added to the list.
                    e.printStackTrace();
                }
            } else {
                // 把当前会议列表的所有参会终端对象加入集合列表
                mDevicesBeanList.add(devicesBean);
            }

        }

        // The list goes to the data listener 500 ms after this loop ends, whether or not the
        // contact lookups started above have answered. A bean whose lookup answers later is
        // appended to the same list object, which then goes to the listener again. new Handler()
        // binds to the calling thread's Looper, so this method must run on a thread that has one,
        // and the runnable runs on that thread too.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Set before delivering, so any lookup answering from now on triggers its own
                // delivery.
                delivered[0] = true;
                // Reads the field when the timer fires, so if another getMeetingDevices replaced
                // the list within those 500 ms, the newer list is delivered.
                setMeetingDevices(mDevicesBeanList, CodeState);
            }
        }, 500);

    }

    /**
     * 获取多画面模式可选择的设备列表
     *
     * @param meeting_id：会议ID
     * @param currentMode：多画面模式
     */
    public void getMultiScreenOnlineDevices(String meeting_id, int currentMode) {

        String url = API.getMultiScreenOnlineDevices(meeting_id);
        Log.i(TAG, "getMultiScreenOnlineDevices: url = " + url);

        RequestManager.getAsyncRequest(url, new Callback() {
            @Override
            public void onResponse(Object object) {
                Log.i(TAG, "getMultiScreenOnlineDevices: " + object.toString());

                try {
                    JSONObject jsonObject = new JSONObject(object.toString());
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 200) {

                        // "data" here is an array, unlike getMeetingDevices, where it is an object
                        // holding user_list.
                        JSONArray array = jsonObject.getJSONArray("data");
                        if (array.length() > 0) {

                            if (mOnLineMeetingDevicesBeanList != null) {
                                mOnLineMeetingDevicesBeanList.clear();
                                mOnLineMeetingDevicesBeanList = null;
                            }

                            // 用于保存在线终端设备集合列表
                            mOnLineMeetingDevicesBeanList = new ArrayList<>();

                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object1 = array.getJSONObject(i);
                                // Only six fields are copied from each entry; absent keys leave
                                // the bean's defaults.
                                final OnLineMeetingDevicesBean meetingDevicesBean = new OnLineMeetingDevicesBean();

                                if (object1.has("device_id")) {
                                    // 设备ID
                                    meetingDevicesBean.setDevice_id(object1.getString("device_id"));
                                }
                                if (object1.has("meeting_call_id")) {
                                    // 会议呼叫ID
                                    meetingDevicesBean.setMeeting_call_id(object1.getString("meeting_call_id"));
                                }
                                if (object1.has("device_depart_name")) {
                                    // 所属部门
                                    meetingDevicesBean.setDevice_depart_name(object1.getString("device_depart_name"));
                                }
                                if (object1.has("device_name")) {
                                    // 设备名称
                                    meetingDevicesBean.setDevice_name(object1.getString("device_name"));
                                }
                                if (object1.has("enterprise_userid")) {
                                    // 用户的企业ID
                                    meetingDevicesBean.setEnterprise_userid(object1.getString("enterprise_userid"));
                                }
                                if (object1.has("enterprise_name")) {
                                    // 所属企业的名称
                                    meetingDevicesBean.setEnterprise_name(object1.getString("enterprise_name"));
                                }

                                mOnLineMeetingDevicesBeanList.add(meetingDevicesBean);

                            }
                        }

                        // currentMode comes from the method argument, captured by the callback,
                        // and is passed back unchanged.
                        mOnLineDevicesListener.onLineDevices(mOnLineMeetingDevicesBeanList, currentMode);

                    } else if (code == 10403) {
                        ToastUtils.ToastError(MyApp.get(), MyApp.get().getString(R.string.cloudvideo_relogin));
                        String mobile = Prefs.getStr("MOBILE", "");
                        String password = Prefs.getStr("PASSWORD", "");
                        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(password)) {
                            AccountManager.getInstance().onRhTokenInvalid();
                        }
                    } else {
                        rhToast(code, msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onErrorResponse(Exception error) {
                Log.e(TAG, "getMultiScreenOnlineDevices: " + error.getMessage());
                ToastUtils.ToastError(MyApp.get(), MyApp.get().getString(R.string.setting_account_timeout));
            }
        });

    }

    /**
     * 获取企业下级部门
     *
     * @param enterPriseId：企业id
     * @param id：当前部门id
     */
    public void getSubordinateDepartment(String enterPriseId, String id) {
        String url = API.GET_SUBORDINATE_DEPARTMENT(enterPriseId, id);

        RequestManager.getAsyncRequest(url, new Callback() {
            @Override
            public void onResponse(Object object) {
                try {
                    JSONObject jsonObject = new JSONObject(object.toString());
                    if (mOnDepartmentChangeListener != null) {
                        mOnDepartmentChangeListener.onSubordinateDepartmentChange(jsonObject, enterPriseId, id);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                Log.e(TAG, "getSubordinateDepartment: " + error.getMessage());
                ToastUtils.ToastError(MyApp.get(), MyApp.get().getString(R.string.setting_account_timeout));
                if (mOnDepartmentChangeListener != null) {
                    mOnDepartmentChangeListener.onErrorResponse("subordinate_department", error);
                }

            }
        });
    }

    /**
     * 获取部门下的用户
     *
     * @param enterPriseId：企业id
     * @param id：部门id
     */
    public void getDepartmentUsers(String enterPriseId, String id, boolean bld) {
        String url = API.GET_DEPARTMENT_USER(enterPriseId, id);

        RequestManager.getAsyncRequest(url, new Callback() {
            @Override
            public void onResponse(Object object) {
                try {
                    JSONObject jsonObject = new JSONObject(object.toString());
                    if (mOnDepartmentChangeListener != null) {
                        mOnDepartmentChangeListener.onDepartmentUserChange(jsonObject, enterPriseId, id, bld);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                Log.e(TAG, "getDepartmentUsers: " + error.getMessage());
                ToastUtils.ToastError(MyApp.get(), MyApp.get().getString(R.string.setting_account_timeout));
                if (mOnDepartmentChangeListener != null) {
                    mOnDepartmentChangeListener.onErrorResponse("department_users", error);
                }
            }
        });

    }

    /*
     * 分页获取部门下的用户
     *
     * @param enterPriseId：企业id
     * @param id：部门id
     * */
    public void getDepartmentUsers(String enterPriseId, String id, boolean bld, int newpage) {
        String url = API.GET_DEPARTMENT_USER(enterPriseId, id, newpage);

        RequestManager.getAsyncRequest(url, new Callback() {
            @Override
            public void onResponse(Object object) {
                try {
                    JSONObject jsonObject = new JSONObject(object.toString());
                    if (mOnDepartmentChangeListener != null) {
                        mOnDepartmentChangeListener.onDepartmentUserChange(jsonObject, enterPriseId, id, bld);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                Log.e(TAG, "getDepartmentUsers: " + error.getMessage());
                ToastUtils.ToastError(MyApp.get(), MyApp.get().getString(R.string.setting_account_timeout));
                if (mOnDepartmentChangeListener != null) {
                    mOnDepartmentChangeListener.onErrorResponse("department_users", error);
                }
            }
        });

    }

    /**
     * 设置选择的多画面模式显示分屏
     *
     * @param meeting_id：会议ID
     * @param image_type：选择完成后需要使用此类型
     * @param meeting_screen_type：多画面布局类型
     * @param list：在线终端设备集合列表
     */
    public void setMultiScreen(String meeting_id, String image_type, String meeting_screen_type, List<OnLineMeetingDevicesBean> list) {
        JSONObject jsonObject = HttpParams.setMultiScreenParams(meeting_id, image_type, meeting_screen_type, list);
        Log.i(TAG, "setMultiScreen: list = " + jsonObject.toString());

        // The body is passed through StringEscapeUtils.unescapeJava before sending, which turns
        // escapes that JSONObject.toString writes, such as \/ for a slash, back into plain
        // characters.
        RequestManager.postJson(API.SET_MULTI_SCREEN(), new Callback() {
            @Override
            public void onResponse(Object object) {
                Log.i(TAG, "setMultiScreen: " + object.toString());

                try {
                    // This local shadows the request body of the same name; it holds the answer.
                    JSONObject jsonObject = new JSONObject(object.toString());
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 200) {
                        ToastUtils.ToastNormal(MyApp.get(), MyApp.get().getString(R.string.callfragment_title_200));
                    } else if (code == 10403) {
                        ToastUtils.ToastError(MyApp.get(), MyApp.get().getString(R.string.cloudvideo_relogin));
                        String mobile = Prefs.getStr("MOBILE", "");
                        String password = Prefs.getStr("PASSWORD", "");
                        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(password)) {
                            AccountManager.getInstance().onRhTokenInvalid();
                        }
                    } else {
                        rhToast(code, msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onErrorResponse(Exception error) {
                Log.e(TAG, "setMultiScreen: " + error.getMessage());
                ToastUtils.ToastError(MyApp.get(), MyApp.get().getString(R.string.setting_account_timeout));
            }
        }, StringEscapeUtils.unescapeJava(jsonObject.toString()));

    }

    /**
     * 设置某设备为主持人
     *
     * @param serial_no：用户序列号
     */
    public void setMeetingChairman(String serial_no) {
        String url = API.setMeetingChairman(serial_no);
        Log.i(TAG, "setMeetingChairman: url = " + url);

        RequestManager.getAsyncRequest(url, new Callback() {
            @Override
            public void onResponse(Object object) {
                Log.i(TAG, "setMeetingChairman: " + object.toString());

                try {
                    JSONObject jsonObject = new JSONObject(object.toString());
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 200) {
                        ToastUtils.ToastNormal(MyApp.get(), MyApp.get().getString(R.string.callfragment_title_200));
                        if (mMeetingChairManListener != null) {
                            mMeetingChairManListener.onMeetingChairManListener(true);
                        }
                    } else if (code == 10403) {
                        ToastUtils.ToastError(MyApp.get(), MyApp.get().getString(R.string.cloudvideo_relogin));
                        String mobile = Prefs.getStr("MOBILE", "");
                        String password = Prefs.getStr("PASSWORD", "");
                        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(password)) {
                            AccountManager.getInstance().onRhTokenInvalid();
                        }
                    } else {
                        rhToast(code, msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                Log.e(TAG, "setMeetingChairman: " + error.getMessage());
                ToastUtils.ToastError(MyApp.get(), MyApp.get().getString(R.string.setting_account_timeout));
            }
        });
    }

    /*
     * 搜索获取企业联系人列表
     * */
    public void searchEnterpriseContacts(String keyWords) {
        String enterPriseId = Prefs.getStr("enterprise_id", "");
        String url = API.GET_SEARCH_RESULTS(enterPriseId, keyWords);

        RequestManager.getAsyncRequest(url, new Callback() {
            @Override
            public void onResponse(Object object) {
                try {
                    JSONObject jsonObject = new JSONObject(object.toString());
                    if (mOnDepartmentChangeListener != null) {
                        mOnDepartmentChangeListener.onSearchResultChange(jsonObject, keyWords);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                Log.e(TAG, "searchEnterpriseContacts: " + error.getMessage());
                ToastUtils.ToastError(MyApp.get(), MyApp.get().getString(R.string.setting_account_timeout));
                if (mOnDepartmentChangeListener != null) {
                    mOnDepartmentChangeListener.onErrorResponse("search_corporate_contacts", error);
                }
            }
        });
    }

    /**
     * 将时长档位换算为秒数，每档30分钟
     */
    private long durationStepsToSeconds(long duration) {
        Log.i(TAG, "currentTimeMillis: progress = " + duration);
        return duration * 30 * 60;
    }

    /**
     * 组成终端成员列表
     */
    public List<JSONObject> getAllSubscriber() {
        List<JSONObject> list = new ArrayList<>();

        for (int i = 0; i < MixUtils.sCompanyList.size(); i++) {
            // Each company entry becomes a LocalContactBean: its mobile becomes the uri, and its
            // two checked states become the VoLTE and HD flags.
            LocalContactBean bean = new LocalContactBean();
            bean.setName(MixUtils.sCompanyList.get(i).getName());
            bean.setUri(MixUtils.sCompanyList.get(i).getMobile());
            bean.setEnable_volte(MixUtils.sCompanyList.get(i).isCheckedVoLTE());
            bean.setEnable_hd(MixUtils.sCompanyList.get(i).isChecked());
            MixUtils.sLocalList.add(bean);
        }

        for (int i = 0; i < MixUtils.sLocalList.size(); i++) {

            if (MixUtils.sLocalList.get(i).isEnable_volte() || MixUtils.sLocalList.get(i).isEnable_hd()) {
                mobile = CloudConferenceUtils.SubString(MixUtils.sLocalList.get(i).getUri());
            }

            // Each entry's VoLTE flag goes into its member object.
            list.add(HttpParams.MemberList(mobile, MixUtils.sLocalList.get(i).isEnable_volte()));
        }

        // Clearing both static lists ends the hand-off; callers must refill sCompanyList before
        // the next call.
        MixUtils.sCompanyList.clear();
        MixUtils.sLocalList.clear();
        Log.i(TAG, "getAllSubscriber: size = " + list.size());
        return list;
    }

    /*
     * 组成会议邀请列表
     * */
    public List<JSONObject> getInviteSubscriber(List<MeetingDevicesBean> objects) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            mobile = CloudConferenceUtils.SubString(objects.get(i).getDevice_id());
            boolean isVoLTE = objects.get(i).isIf_volte_invite();
            list.add(HttpParams.MemberList(mobile, isVoLTE));
        }
        Log.i(TAG, "getInviteSubscriber: size" + list.size());
        return list;
    }

    //设置RhRequest.MeetingChairManListener接口
    public void setMeetingChairManListener(RhRequest.MeetingChairManListener l) {
        mMeetingChairManListener = l;
    }

    //设置RhRequest.TokenStateListener接口
    public void setOnTokenStateListener(RhRequest.TokenStateListener onTokenStateListener) {
        mOnTokenStateListener = onTokenStateListener;
    }

    //设置OnLineDevicesListener接口
    public void setOnLineDevicesListener(RhRequest.OnLineDevicesListener l) {
        mOnLineDevicesListener = l;
    }

    //设置ResponseListener接口
    public void setResponseListener(RhRequest.ResponseListener l) {
        // Read when each answer arrives, so the latest listener set receives answers to requests
        // already sent.
        mResponseListener = l;
    }

    //设置MeetingInfoListener接口
    public void setMeetingInfoListener(RhRequest.MeetingInfoListener l) {
        mMeetingInfoListener = l;
    }

    //通过DataListener接口回调终端列表
    public void setMeetingDevices(List<MeetingDevicesBean> list, int CodeState) {
        if (mDataListener != null) {
            mDataListener.onDataCallBack(list, CodeState);
        }
    }

    //设置DataListener接口
    public void setDataListener(RhRequest.DataListener l) {
        mDataListener = l;
    }

    //设置OnDepartmentChangeListener接口
    public void setOnDepartmentChangeListener(OnDepartmentChangeListener l) {
        // Shared by the department, user and search requests, so one listener receives all three
        // kinds of answer.
        mOnDepartmentChangeListener = l;
    }

    /**
     * Shows an error toast for a server code: known codes map to string resources, any other shows
     * the server's msg. Callers reach it only for codes other than 200, and reach 10403 only from
     * CreateConference and CollectMeeting, which have no 10403 branch of their own.
     */
    private void rhToast(int code, String msg) {
        switch (code) {
            case 200:
                ToastUtils.ToastError(MyApp.get(), MyApp.get().getString(R.string.callfragment_title_200));
                break;
            case 10400:
                ToastUtils.ToastError(MyApp.get(), MyApp.get().getString(R.string.callfragment_title_10400));
                break;
            case 10403:
                ToastUtils.ToastError(MyApp.get(), MyApp.get().getString(R.string.callfragment_title_10403));
                break;
            case 10404:
                ToastUtils.ToastError(MyApp.get(), MyApp.get().getString(R.string.callfragment_title_10404));
                break;
            case 10138:
                ToastUtils.ToastError(MyApp.get(), MyApp.get().getString(R.string.callfragment_title_10138));
                break;
            case 10150:
                ToastUtils.ToastError(MyApp.get(), MyApp.get().getString(R.string.callfragment_title_10150));
                break;
            case 10801:
                ToastUtils.ToastError(MyApp.get(), MyApp.get().getString(R.string.callfragment_title_10801));
                break;
            // Unknown codes show msg exactly as the server sent it.
            default:
                ToastUtils.ToastError(MyApp.get(), msg);
                break;
        }
    }
}
