/*
 * Sends a conference client's meeting, meeting-control, token and point-to-point call requests to
 * an RTM server as JSON POST bodies, through one shared instance returned by getInstance. Each
 * public operation builds a body, either as a dedicated data object or through an HttpParams
 * helper, serializes it with gson, and passes it to the inherited post along with a fresh header
 * map from getHeaders and a callback built for the expected result class. Host, port and session
 * token come from RtmConfig and are not cached here, so changes there reach later requests. The
 * checkResponseBody override accepts only returnCode 200, and on -201 it also queues every
 * listener registered through addTokenInvalidCallback onto defaultHandler.
 */
package com.zalmezo.agroa_rtm.request;

import com.google.gson.JsonObject;
import com.zalmezo.agroa_rtm.data.conference.AudioData;
import com.zalmezo.agroa_rtm.data.conference.BackInfoData;
import com.zalmezo.agroa_rtm.data.conference.CallInfoData;
import com.zalmezo.agroa_rtm.data.conference.CreateMeetingData;
import com.zalmezo.agroa_rtm.data.conference.CreateMeetingData2;
import com.zalmezo.agroa_rtm.data.conference.InvitationMemberData;
import com.zalmezo.agroa_rtm.data.conference.InvitationMemberInfoData;
import com.zalmezo.agroa_rtm.data.conference.JoinFeedBackData;
import com.zalmezo.agroa_rtm.data.conference.JoinMeetingData;
import com.zalmezo.agroa_rtm.data.conference.JoinMeetingInfoData;
import com.zalmezo.agroa_rtm.data.conference.MeetingInfoData;
import com.zalmezo.agroa_rtm.data.conference.MeetingMemberData;
import com.zalmezo.agroa_rtm.data.conference.MeetingShareData;
import com.zalmezo.agroa_rtm.data.conference.MemberMuteData;
import com.zalmezo.agroa_rtm.data.conference.MemberVideoData;
import com.zalmezo.agroa_rtm.data.conference.ModifyVideoData;
import com.zalmezo.agroa_rtm.data.conference.NoMeetingInfoData;
import com.zalmezo.agroa_rtm.data.conference.NotifyAudioData;
import com.zalmezo.agroa_rtm.data.conference.NotifyVideoData;
import com.zalmezo.agroa_rtm.data.conference.PaginationData;
import com.zalmezo.agroa_rtm.data.conference.ParticipantData;
import com.zalmezo.agroa_rtm.data.conference.QueryMeetingData;
import com.zalmezo.agroa_rtm.data.conference.QueryMeetingListData;
import com.zalmezo.agroa_rtm.data.conference.QueryMeetingListData2;
import com.zalmezo.agroa_rtm.data.conference.QueryMeetingListData3;
import com.zalmezo.agroa_rtm.data.conference.QueryMeetingListData4;
import com.zalmezo.agroa_rtm.data.conference.QueryMeetingListData5;
import com.zalmezo.agroa_rtm.data.conference.QueryMeetingListData6;
import com.zalmezo.agroa_rtm.data.conference.QueryMeetingListData7;
import com.zalmezo.agroa_rtm.data.conference.QueryMeetingListHisInfoData;
import com.zalmezo.agroa_rtm.data.conference.QueryMeetingListInfoData;
import com.zalmezo.agroa_rtm.data.conference.UpdateMeetingData;
import com.zalmezo.agroa_rtm.data.conference.UpdateMeetingInfoData;
import com.zalmezo.agroa_rtm.data.conference.VideoData;
import com.zalmezo.agroa_rtm.data.login.RefreshTokenData;
import com.zalmezo.agroa_rtm.utils.HttpParams;
import com.zalmezo.conf.RtmConfig;
import com.zalmezo.conf.request.base.RequestGroup;
import com.zalmezo.utility.request.HttpRequest;
import com.zalmezo.utility.request.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class RtmConferenceRequest extends RequestGroup {

    public interface TokenInvalidCallback {
        void onTokenInvalid();
    }

    /**
     * Each constant is passed both as the post path and as the first argument of
     * buildCallbackForData. Several operations below build the same body and differ only in which
     * of these paths they use, so the path alone selects the server operation.
     */
    private static final String CREATE_MEETING = "/bc/mms/meetingManage/create";
    private static final String JOIN_MEETING = "/bc/mms/meetingManage/join";
    private static final String JOIN_FREE_BACK_MEETING = "/bc/mms/meetingManage/joinFeedBack";
    private static final String LEAVE_MEETING = "/bc/mms/meetingManage/leave";
    private static final String END_MEETING = "/bc/mms/meetingManage/end";
    private static final String UPDATE_MEETING = "/bc/mms/meetingManage/update";
    private static final String QUERY_MEETING_MEMBER = "/bc/mms/meetingManage/queryMeetingMember";
    private static final String QUERY_MEETING_LIST = "/bc/mms/meetingSchedule/queryMeetingList";
    private static final String QUERY_MEETING_INFO = "/bc/mms/meetingSchedule/queryHistoricalMeetingDetails";
    private static final String CONFERENCE_INVITATION = "/bc/mms/meetingControl/invitation";
    private static final String CONFERENCE_ALL_MEMBER_MUTE = "/bc/mms/meetingControl/muteAll";
    private static final String CONFERENCE_ALL_MEMBER_UNMUTE = "/bc/mms/meetingControl/unMuteAll";
    private static final String CONFERENCE_SHIFT_OUT_MEMBER = "/bc/mms/meetingControl/shiftOut";
    private static final String CONFERENCE_MODIFY_MEMBER_AUDIO = "/bc/mms/meetingControl/modifyAudio";
    private static final String CONFERENCE_MODIFY_MYSELF_AUDIO = "/bc/mms/meetingControl/modifyMyselfAudio";
    private static final String CONFERENCE_JION_MUTE = "/bc/mms/meetingControl/joinMeetingMute";
    /**
     * Both notifyAudioClientMsg and notifyVideoClientMsg post to this single path; only the body
     * type they serialize differs.
     */
    private static final String CONFERENCE_NOTIFY_MESSAGE = "/bc/mms/svc/notifyClientMessage";
    private static final String CANCEL_MEETING = "/bc/mms/meetingManage/cancel";
    private static final String CONFERENCE_SHARE_PERMISSION = "/bc/mms/meetingControl/applySharePermission";
    private static final String CONFERENCE_SHARE_SUCCESS = "/bc/mms/meetingControl/sharedSuccess";
    private static final String CONFERENCE_SHARE_END = "/bc/mms/meetingControl/sharedEnd";
    private static final String CONFERENCE_START_RECORD = "/bc/mms/meetingControl/startRecord";
    private static final String CONFERENCE_STOP_RECORD = "/bc/mms/meetingControl/stopRecord";
    private static final String CONFERENCE_END_RECORD = "/bc/mms/meetingControl/endRecord";
    private static final String CONFERENCE_EXTEND_DURATION = "/bc/mms/meetingManage/extendDuration";
    private static final String CONFERENCE_QUERY_DETAILS = "/bc/mms/meetingSchedule/queryToDoMeetingDetails";
    private static final String CONFERENCE_OPEN_VIDEO_ALL = "/bc/mms/meetingControl/allVideoOpen";
    private static final String CONFERENCE_CLOSE_VIDEO_ALL = "/bc/mms/meetingControl/allVideoClose";
    private static final String CONFERENCE_MODIFY_MYSELF_VIDEO = "/bc/mms/meetingControl/modifyMyselfVideo";
    private static final String CONFERENCE_MODIFY_MEMBER_VIDEO = "/bc/mms/meetingControl/modifyVideo";
    private static final String CONFERENCE_TRANSFER_HOST = "/bc/mms/meetingControl/transferModerator";
    private static final String CONFERENCE_RETRIEVE_MODERATOR = "/bc/mms/meetingControl/retrieveModerator";
    private static final String CONFERENCE_SET_HOST = "/bc/mms/meetingControl/setModerator";
    private static final String CONFERENCE_LOOK = "/bc/mms/meetingControl/meetingLock";
    private static final String CONFERENCE_UNLOOK = "/bc/mms/meetingControl/meetingUnlock";
    private static final String CONFERENCE_MODIFY_NAME = "/bc/mms/meetingControl/modifyName";
    /**
     * Token refresh and logout use a different prefix from the meeting paths, but they go through
     * the same headers, host and response check as every other request here.
     */
    private static final String REFRESH_TOKEN = "/bc/ums/token/rtc/refresh";
    private static final String LOG_OUT = "/bc/ums/auth/logout";
    private static final String CALL_PTP = "/bc/mms/meetingManage/pTpMeeting";

    /**
     * Volatile so that a thread that reads a non-null reference in the unlocked first check of
     * getInstance also sees the fields of a fully constructed instance.
     */
    private static volatile RtmConferenceRequest singleton;

    /**
     * Double-checked locking. The unlocked check skips the class lock once the instance exists.
     * The second check inside the lock stops two threads that both saw null from each creating an
     * instance, so every caller gets the same object.
     */
    public static RtmConferenceRequest getInstance() {

        if (singleton == null) {
            synchronized (RtmConferenceRequest.class) {
                if
                (singleton == null) {
                    singleton = new RtmConferenceRequest();
                }
            }
        }
        return singleton;
    }

    @Override
    protected HttpRequest getHttpRequest() {
        // Returns the inherited httpRtmRequest field, so whatever transport that field holds
        // carries every request this class makes.
        return httpRtmRequest;
    }

    @Override
    protected String getHost() {
        // Delegates to RtmConfig on each call instead of keeping a copy, so a host changed there
        // applies to requests built afterwards.
        return RtmConfig.getHost();
    }

    @Override
    protected int getPort() {
        // Read from RtmConfig on each call, like the host.
        return RtmConfig.getPort();
    }

    /**
     * A new map is built for each request and never shared. Because the token is read from
     * RtmConfig at that moment, a token changed in RtmConfig is carried by the next request
     * without any other change here.
     */
    public Map<String, String> getHeaders() {
        Map<String, String> header = new HashMap<>();
        header.put(
                "Content-Type",
                "application/json;charset=UTF-8"
        );
        // The session token travels in a custom header literally named token, set to exactly what
        // RtmConfig.getToken returns.
        header.put(
                "token",
                RtmConfig.getToken()
        );
        return header;
    }

    /**
     * Returns true only when returnCode is 200. Traced cases: 200 returns true; -201 queues every
     * token listener and returns false; 500 or any other code returns false with no listener
     * notified. The body must hold a numeric returnCode: Gson's get returns null for a missing
     * member, so getAsInt would then throw a NullPointerException, and a value that cannot be read
     * as an int throws as well.
     */
    @Override
    public boolean checkResponseBody(JsonObject body) {
        int code = body.get("returnCode").getAsInt();
        if (code == -201) {
            // Iterating a CopyOnWriteArrayList walks a snapshot, so a listener added from another
            // thread during this loop does not disturb it. Each listener is handed to
            // defaultHandler.post rather than invoked here, so listener code runs wherever that
            // handler dispatches it.
            for (RtmAddressBookRequest.TokenInvalidCallback callback : tokenInvalidCallbackList) {
                defaultHandler.post(callback::onTokenInvalid);
            }
            // A -201 still returns false like any other non-200 code, so the token listeners are
            // an extra signal on top of the ordinary failed result.
            return false;
        } else if (code == 200) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String getErrorMessageFromBody(JsonObject body) {
        // The body must carry a returnMsg member: a missing member makes get return null and this
        // line throw a NullPointerException, and a JSON null value fails in getAsString too.
        return body.get("returnMsg").getAsString();
    }

    /**
     * Static, so one list of listeners is shared across the whole process. Copy-on-write lets
     * addTokenInvalidCallback run on any thread while checkResponseBody iterates. The element type
     * is the listener interface declared in RtmAddressBookRequest.
     */
    private static final List<RtmAddressBookRequest.TokenInvalidCallback> tokenInvalidCallbackList = new CopyOnWriteArrayList<>();

    /**
     * Adds the listener only if no equal one is already in the list, using equals through
     * contains. Registering the same object twice therefore still gives one notification per -201
     * response, not two.
     */
    public static void addTokenInvalidCallback(RtmAddressBookRequest.TokenInvalidCallback callback) {
        if (!tokenInvalidCallbackList.contains(callback)) {
            tokenInvalidCallbackList.add(callback);
        }
    }

    /**
     * Chooses the body class by meeting_mode and the body contents by pwd_flag. Mode 1 uses
     * CreateMeetingData, which takes no owner_type, period or start_time. Any other mode uses
     * CreateMeetingData2, which takes all three. Example: mode 1, pwd_flag 0, start_time 1000
     * builds CreateMeetingData(topic, time_len, 1, participants), so start_time, owner_type,
     * period and pwd are not passed.
     */
    public void createMeeting(String topic, Integer owner_type, Integer time_len, Integer period, Integer pwd_flag, String pwd, Integer meeting_mode, long start_time,
                              List<ParticipantData> participants, Request.Callback<MeetingInfoData> callback) {
        CreateMeetingData meetingData;
        CreateMeetingData2 meetingData2;
        // meeting_mode and pwd_flag are Integer and are unboxed by these == comparisons, so a null
        // for either throws a NullPointerException before any request is built.
        if (meeting_mode == 1) {
            // Only pwd_flag exactly 1 passes the flag and pwd into the body; 0, 2 or any other
            // value takes the shorter constructor and pwd is not passed.
            if (pwd_flag == 1) {
                meetingData = new CreateMeetingData(topic, time_len, pwd_flag, pwd, meeting_mode, participants);
            } else {
                meetingData = new CreateMeetingData(topic, time_len, meeting_mode, participants);
            }
            // Both branches post to the same path and decode the same MeetingInfoData result; only
            // the serialized body type differs.
            post(CREATE_MEETING,
                    null,
                    getHeaders(),
                    gson.toJson(meetingData),
                    this.<MeetingInfoData>buildCallbackForData(CREATE_MEETING, MeetingInfoData.class, callback));
        } else {
            // For non-1 modes the same pwd_flag rule applies: flag 1 passes pwd, any other value
            // leaves it out.
            if (pwd_flag == 1) {
                meetingData2 = new CreateMeetingData2(topic, owner_type, time_len, period, pwd_flag,
                        pwd,
                        meeting_mode, start_time, participants);
            } else {
                meetingData2 = new CreateMeetingData2(topic, owner_type, time_len, period,
                        meeting_mode,
                        start_time, participants);
            }
            post(CREATE_MEETING,
                    null,
                    getHeaders(),
                    gson.toJson(meetingData2),
                    this.<MeetingInfoData>buildCallbackForData(CREATE_MEETING, MeetingInfoData.class, callback));
        }
    }

    /**
     * Packs all arguments into one JoinMeetingData in parameter order. The meeting id here is an
     * Integer, while most other methods take their meeting identifier as a String.
     */
    public void joinMeeting(Integer meetings_id, Integer role, Integer mute, Integer camera, String attendee, String umsId,
                            String pwd, Request.Callback<JoinMeetingInfoData> callback) {
        JoinMeetingData meetingInfoData = new JoinMeetingData(meetings_id, role, mute, camera, attendee, umsId
                , pwd);
        post(JOIN_MEETING,
                null,
                getHeaders(),
                gson.toJson(meetingInfoData),
                this.<JoinMeetingInfoData>buildCallbackForData(JOIN_MEETING, JoinMeetingInfoData.class, callback));
    }

    /**
     * Builds its body with buildEndConference, the same helper endMeeting uses; only the path
     * constant decides whether the server cancels or ends the meeting.
     */
    public void cancelMeeting(String meeting_id, Request.Callback<NoMeetingInfoData> callback) {
        post(CANCEL_MEETING,
                null,
                getHeaders(),
                gson.toJson(HttpParams.buildEndConference(meeting_id)),
                this.<NoMeetingInfoData>buildCallbackForData(CANCEL_MEETING, NoMeetingInfoData.class,
                        callback));
    }

    /**
     * Only meeting_mode 1 sends mode 1 and passes pwd. Every other value is sent as mode 2 and pwd
     * is not passed. Example: meeting_mode 3 with pwd "x" produces a body built with mode 2 and no
     * pwd argument. A null meeting_mode throws a NullPointerException on unboxing.
     */
    public void editMeeting(String meetings_id, String topic, long start_time, Integer meeting_mode,
                            String pwd, Integer time_len, Integer period, Integer mute, List<ParticipantData> participants, Request.Callback<UpdateMeetingInfoData> callback) {
        UpdateMeetingData updateMeetingData;
        if (meeting_mode == 1) {
            updateMeetingData = new UpdateMeetingData(meetings_id, topic, start_time, 1, pwd, time_len,
                    period, mute, participants);
        } else {
            updateMeetingData = new UpdateMeetingData(meetings_id, topic, start_time, 2,
                    time_len, period, mute, participants);
        }
        post(UPDATE_MEETING,
                null,
                getHeaders(),
                gson.toJson(updateMeetingData),
                this.<UpdateMeetingInfoData>buildCallbackForData(UPDATE_MEETING,
                        UpdateMeetingInfoData.class, callback));
    }

    /**
     * Wraps the feedback flag and the meeting number in JoinFeedBackData and expects a
     * BackInfoData result, unlike the plain join call, which expects JoinMeetingInfoData.
     */
    public void joinFreeBackMeeting(boolean isFeedback, String meetings_no, Request.Callback<BackInfoData> callback) {
        JoinFeedBackData joinFeedBackData = new JoinFeedBackData(isFeedback, meetings_no);
        post(JOIN_FREE_BACK_MEETING, null, getHeaders(), gson.toJson(joinFeedBackData),
                this.<BackInfoData>buildCallbackForData(JOIN_FREE_BACK_MEETING, BackInfoData.class,
                        callback));
    }

    /**
     * The only method here that uses buildLeaveConference; the single-id operations below mostly
     * reuse buildEndConference instead.
     */
    public void leaveMeeting(String meeting_id, Request.Callback<NoMeetingInfoData> callback) {

        post(
                LEAVE_MEETING,
                null,
                getHeaders(),
                gson.toJson(HttpParams.buildLeaveConference(meeting_id)),
                this.<NoMeetingInfoData>buildCallbackForData(LEAVE_MEETING, NoMeetingInfoData.class, callback)
        );
    }

    /**
     * Shares its body builder with cancelMeeting and many meeting-control calls; the END_MEETING
     * path alone makes this an end request.
     */
    public void endMeeting(String meeting_id, Request.Callback<NoMeetingInfoData> callback) {

        post(
                END_MEETING,
                null,
                getHeaders(),
                gson.toJson(HttpParams.buildEndConference(meeting_id)),
                this.<NoMeetingInfoData>buildCallbackForData(END_MEETING, NoMeetingInfoData.class, callback)
        );
    }

    /**
     * The body helper used here is also reused by meetingLook and meetingUnLook, which differ from
     * this call only in path and result class.
     */
    public void queryMeetingMember(String meetings_no, Request.Callback<MeetingMemberData> callback) {

        post(
                QUERY_MEETING_MEMBER,
                null,
                getHeaders(),
                gson.toJson(HttpParams.buildQueryMeetingMember(meetings_no)),
                this.<MeetingMemberData>buildCallbackForData(QUERY_MEETING_MEMBER,
                        MeetingMemberData.class, callback)
        );
    }

    /**
     * All seven queryMeetingList overloads post to the same path and decode
     * QueryMeetingListInfoData. Each picks a different body class, from QueryMeetingListData to
     * QueryMeetingListData7, according to which filters are given: status list, time range,
     * keywords, or a mix of these. This one filters by status only.
     */
    public void queryMeetingList(List<Integer> status, Integer pageNumber,
                                 Integer pageSize,
                                 Request.Callback<QueryMeetingListInfoData> callback) {
        // Every overload builds PaginationData the same way. Page number and size are passed on as
        // given, with no null or range check here.
        PaginationData paginationData = new PaginationData(pageNumber, pageSize);
        QueryMeetingListData meetingInfoData = new QueryMeetingListData(status, paginationData);

        post(
                QUERY_MEETING_LIST,
                null,
                getHeaders(),
                gson.toJson(meetingInfoData),
                this.<QueryMeetingListInfoData>buildCallbackForData(QUERY_MEETING_LIST,
                        QueryMeetingListInfoData.class, callback)
        );
    }

    /**
     * Filters by a time range only. The bounds are primitive longs, so they cannot be null, and no
     * order between start and end is checked here.
     */
    public void queryMeetingList(long startTime,
                                 long endTime,
                                 Integer pageNumber,
                                 Integer pageSize,
                                 Request.Callback<QueryMeetingListInfoData> callback) {
        PaginationData paginationData = new PaginationData(pageNumber, pageSize);
        QueryMeetingListData2 meetingInfoData = new QueryMeetingListData2(startTime, endTime, paginationData);
        post(QUERY_MEETING_LIST, null, getHeaders(), gson.toJson(meetingInfoData),
                this.<QueryMeetingListInfoData>buildCallbackForData(QUERY_MEETING_LIST,
                        QueryMeetingListInfoData.class, callback));
    }

    /**
     * Filters by keywords only. A literal null first argument does not compile, because this
     * overload and the List one above both accept it. A caller must cast null to String or List to
     * choose one.
     */
    public void queryMeetingList(String keyWords,
                                 Integer pageNumber,
                                 Integer pageSize,
                                 Request.Callback<QueryMeetingListInfoData> callback) {
        PaginationData paginationData = new PaginationData(pageNumber, pageSize);
        QueryMeetingListData3 queryMeetingListData3 = new QueryMeetingListData3(keyWords, paginationData);
        post(QUERY_MEETING_LIST, null, getHeaders(), gson.toJson(queryMeetingListData3),
                this.<QueryMeetingListInfoData>buildCallbackForData(QUERY_MEETING_LIST,
                        QueryMeetingListInfoData.class, callback));
    }

    //查询时间范围内的指定状态
    public void queryMeetingList(List<Integer> status,
                                 long startTime,
                                 long endTime,
                                 Integer pageNumber,
                                 Integer pageSize,
                                 Request.Callback<QueryMeetingListInfoData> callback) {
        // Arguments go into QueryMeetingListData4 in the order status, start, end, pagination,
        // matching the parameter order.
        PaginationData paginationData = new PaginationData(pageNumber, pageSize);
        QueryMeetingListData4 meetingInfoData = new QueryMeetingListData4(status, startTime, endTime,
                paginationData);
        post(QUERY_MEETING_LIST, null, getHeaders(), gson.toJson(meetingInfoData),
                this.<QueryMeetingListInfoData>buildCallbackForData(QUERY_MEETING_LIST,
                        QueryMeetingListInfoData.class, callback));
    }

    //搜索包含关键字指定状态
    public void queryMeetingList(List<Integer> status,
                                 String keyWords,
                                 Integer pageNumber, Integer pageSize,
                                 Request.Callback<QueryMeetingListInfoData> callback) {
        // Passes status, then keywords, then pagination into QueryMeetingListData5.
        PaginationData paginationData = new PaginationData(pageNumber, pageSize);
        QueryMeetingListData5 queryMeetingListData5 = new QueryMeetingListData5(status, keyWords,
                paginationData);
        post(QUERY_MEETING_LIST, null, getHeaders(), gson.toJson(queryMeetingListData5),
                this.<QueryMeetingListInfoData>buildCallbackForData(QUERY_MEETING_LIST,
                        QueryMeetingListInfoData.class, callback));
    }

    //搜索包含关键字时间范围内
    public void queryMeetingList(long startTime,
                                 long endTime, String keyWords,
                                 Integer pageNumber, Integer pageSize,
                                 Request.Callback<QueryMeetingListInfoData> callback) {
        // Passes the time bounds before the keywords into QueryMeetingListData6, matching the
        // parameter order.
        PaginationData paginationData = new PaginationData(pageNumber, pageSize);
        QueryMeetingListData6 queryMeetingListData6 = new QueryMeetingListData6(startTime, endTime,
                keyWords, paginationData);
        post(QUERY_MEETING_LIST, null, getHeaders(), gson.toJson(queryMeetingListData6),
                this.<QueryMeetingListInfoData>buildCallbackForData(QUERY_MEETING_LIST,
                        QueryMeetingListInfoData.class, callback));
    }

    //搜索包含关键字，时间范围内的指定状态
    public void queryMeetingList(List<Integer> status, long startTime,
                                 long endTime, String keyWords, Integer pageNumber,
                                 Integer pageSize,
                                 Request.Callback<QueryMeetingListInfoData> callback) {
        // Takes every filter at once; QueryMeetingListData7 receives them in parameter order with
        // the pagination last.
        PaginationData paginationData = new PaginationData(pageNumber, pageSize);
        QueryMeetingListData7 queryMeetingListData7 = new QueryMeetingListData7(status, startTime,
                endTime, keyWords, paginationData);
        post(QUERY_MEETING_LIST, null, getHeaders(), gson.toJson(queryMeetingListData7),
                this.<QueryMeetingListInfoData>buildCallbackForData(QUERY_MEETING_LIST,
                        QueryMeetingListInfoData.class, callback));
    }

    /**
     * Posts to the historical-details path and decodes QueryMeetingListHisInfoData, which is a
     * different result class from the list queries above.
     */
    public void queryMeetingListInfo(String meetings_no,
                                     Request.Callback<QueryMeetingListHisInfoData> callback) {

        post(
                QUERY_MEETING_INFO,
                null,
                getHeaders(),
                gson.toJson(HttpParams.buildQueryMeetingListInfo(meetings_no)),
                this.<QueryMeetingListHisInfoData>buildCallbackForData(QUERY_MEETING_INFO,
                        QueryMeetingListHisInfoData.class, callback)
        );
    }

    /**
     * The method takes the id list first, but InvitationMemberData is built with the meeting
     * number first. Keep that order if either signature changes.
     */
    public void invitationMember(List<String> umsIds,
                                 String meetings_no,
                                 Request.Callback<InvitationMemberInfoData> callback) {
        InvitationMemberData invitationMemberData = new InvitationMemberData(meetings_no, umsIds);

        post(
                CONFERENCE_INVITATION,
                null,
                getHeaders(),
                gson.toJson(invitationMemberData),
                this.<InvitationMemberInfoData>buildCallbackForData(CONFERENCE_INVITATION,
                        InvitationMemberInfoData.class,
                        callback)
        );
    }

    /**
     * Mute-all and unmute-all both reuse buildEndConference for their single-id body and differ
     * only in path.
     */
    public void meetingMuteAll(String meetings_id, Request.Callback<NoMeetingInfoData> callback) {

        post(
                CONFERENCE_ALL_MEMBER_MUTE,
                null,
                getHeaders(),
                gson.toJson(HttpParams.buildEndConference(meetings_id)),
                this.<NoMeetingInfoData>buildCallbackForData(CONFERENCE_ALL_MEMBER_MUTE,
                        NoMeetingInfoData.class, callback)
        );
    }

    public void meetingUnMuteAll(String meetings_id, Request.Callback<NoMeetingInfoData> callback) {

        post(
                CONFERENCE_ALL_MEMBER_UNMUTE,
                null,
                getHeaders(),
                gson.toJson(HttpParams.buildEndConference(meetings_id)),
                this.<NoMeetingInfoData>buildCallbackForData(CONFERENCE_ALL_MEMBER_UNMUTE,
                        NoMeetingInfoData.class, callback)
        );
    }

    /**
     * meetingMemberMute and meetingMylesfMute build the same MemberMuteData from the same
     * arguments. Only the path separates changing other members' audio from changing one's own.
     * status is forwarded unchanged.
     */
    public void meetingMemberMute(List<String> umsIds, String meetings_id, Integer status,
                                  Request.Callback<NoMeetingInfoData> callback) {
        MemberMuteData memberMuteData = new MemberMuteData(umsIds, meetings_id, status);

        post(
                CONFERENCE_MODIFY_MEMBER_AUDIO,
                null,
                getHeaders(),
                gson.toJson(memberMuteData),
                this.<NoMeetingInfoData>buildCallbackForData(CONFERENCE_MODIFY_MEMBER_AUDIO,
                        NoMeetingInfoData.class, callback)
        );
    }

    public void meetingMylesfMute(List<String> umsIds, String meetings_id, Integer status,
                                  Request.Callback<NoMeetingInfoData> callback) {
        MemberMuteData memberMuteData = new MemberMuteData(umsIds, meetings_id, status);

        post(
                CONFERENCE_MODIFY_MYSELF_AUDIO,
                null,
                getHeaders(),
                gson.toJson(memberMuteData),
                this.<NoMeetingInfoData>buildCallbackForData(CONFERENCE_MODIFY_MYSELF_AUDIO,
                        NoMeetingInfoData.class, callback)
        );
    }

    /**
     * umsIds is a single String here, not a list. The same buildMeetingShiftOut body is reused by
     * transferHost, retrieveHost and setHost.
     */
    public void meetingShiftOut(String meetings_id, String umsIds, Request.Callback<NoMeetingInfoData> callback) {

        post(
                CONFERENCE_SHIFT_OUT_MEMBER,
                null,
                getHeaders(),
                gson.toJson(HttpParams.buildMeetingShiftOut(meetings_id, umsIds)),
                this.<NoMeetingInfoData>buildCallbackForData(CONFERENCE_SHIFT_OUT_MEMBER,
                        NoMeetingInfoData.class, callback)
        );
    }

    /**
     * Sends the meeting id and the mute flag through buildJoinMeetingStatus. The flag is passed on
     * as given.
     */
    public void meetingJoinMute(String meetings_id, Integer mute, Request.Callback<NoMeetingInfoData> callback) {

        post(
                CONFERENCE_JION_MUTE,
                null,
                getHeaders(),
                gson.toJson(HttpParams.buildJoinMeetingStatus(meetings_id, mute)),
                this.<NoMeetingInfoData>buildCallbackForData(CONFERENCE_JION_MUTE,
                        NoMeetingInfoData.class, callback)
        );
    }

    /**
     * Builds a two-level body. NotifyAudioData holds the meeting id, message type and target user,
     * and AudioData wraps it together with version, id, name, mute state, ts and sign. The sign
     * value is forwarded as received; nothing here computes or checks it.
     */
    public void notifyAudioClientMsg(String meetings_id,
                                     Integer client_msg_type,
                                     String term_user_id,
                                     Integer content_version,
                                     String id,
                                     String name,
                                     Integer mute,
                                     long ts,
                                     String sign,
                                     Request.Callback<NoMeetingInfoData> callback) {
        NotifyAudioData notifyAudioData = new NotifyAudioData(meetings_id, client_msg_type, term_user_id);
        AudioData audioData = new AudioData(notifyAudioData, content_version, id, name, mute, ts, sign);

        post(
                CONFERENCE_NOTIFY_MESSAGE,
                null,
                getHeaders(),
                gson.toJson(audioData),
                this.<NoMeetingInfoData>buildCallbackForData(CONFERENCE_NOTIFY_MESSAGE,
                        NoMeetingInfoData.class, callback)
        );
    }

    /**
     * Mirrors notifyAudioClientMsg with NotifyVideoData inside VideoData. It posts to the same
     * notify path and uses the same result class, so only the body type tells the two apart.
     */
    public void notifyVideoClientMsg(String meetings_id,
                                     Integer client_msg_type,
                                     String term_user_id,
                                     Integer content_version,
                                     String id,
                                     String name,
                                     Integer mute,
                                     long ts,
                                     String sign,
                                     Request.Callback<NoMeetingInfoData> callback) {
        NotifyVideoData notifyVideoData = new NotifyVideoData(meetings_id, client_msg_type, term_user_id);
        VideoData videoData = new VideoData(notifyVideoData, content_version, id, name, mute, ts, sign);

        post(
                CONFERENCE_NOTIFY_MESSAGE,
                null,
                getHeaders(),
                gson.toJson(videoData),
                this.<NoMeetingInfoData>buildCallbackForData(CONFERENCE_NOTIFY_MESSAGE,
                        NoMeetingInfoData.class, callback)
        );
    }

    /**
     * Unlike shareSuccess and shareEnd, which decode NoMeetingInfoData, this call decodes
     * MeetingShareData. All three share the buildEndConference body.
     */
    public void sharePermission(String meetings_id, Request.Callback<MeetingShareData> callback) {

        post(CONFERENCE_SHARE_PERMISSION, null, getHeaders(),
                gson.toJson(HttpParams.buildEndConference(meetings_id)),
                this.<MeetingShareData>buildCallbackForData(CONFERENCE_SHARE_PERMISSION,
                        MeetingShareData.class, callback));
    }

    public void shareSuccess(String meetings_id, Request.Callback<NoMeetingInfoData> callback) {

        post(CONFERENCE_SHARE_SUCCESS, null, getHeaders(),
                gson.toJson(HttpParams.buildEndConference(meetings_id)),
                this.<NoMeetingInfoData>buildCallbackForData(CONFERENCE_SHARE_SUCCESS,
                        NoMeetingInfoData.class, callback));
    }

    public void shareEnd(String meeting_id, Request.Callback<NoMeetingInfoData> callback) {

        post(CONFERENCE_SHARE_END, null, getHeaders(),
                gson.toJson(HttpParams.buildEndConference(meeting_id)),
                this.<NoMeetingInfoData>buildCallbackForData(CONFERENCE_SHARE_END,
                        NoMeetingInfoData.class, callback));
    }

    /**
     * Start, stop and end record all send the same single-id body; the path alone picks the
     * recording action.
     */
    public void startRecord(String meeting_id, Request.Callback<NoMeetingInfoData> callback) {

        post(CONFERENCE_START_RECORD, null, getHeaders(),
                gson.toJson(HttpParams.buildEndConference(meeting_id)),
                this.<NoMeetingInfoData>buildCallbackForData(CONFERENCE_START_RECORD,
                        NoMeetingInfoData.class, callback));
    }

    public void stopRecord(String meeting_id, Request.Callback<NoMeetingInfoData> callback) {

        post(CONFERENCE_STOP_RECORD, null, getHeaders(),
                gson.toJson(HttpParams.buildEndConference(meeting_id)),
                this.<NoMeetingInfoData>buildCallbackForData(CONFERENCE_STOP_RECORD,
                        NoMeetingInfoData.class, callback));
    }

    public void endRecord(String meeting_id, Request.Callback<NoMeetingInfoData> callback) {

        post(CONFERENCE_END_RECORD, null, getHeaders(),
                gson.toJson(HttpParams.buildEndConference(meeting_id)),
                this.<NoMeetingInfoData>buildCallbackForData(CONFERENCE_END_RECORD,
                        NoMeetingInfoData.class, callback));
    }

    /**
     * Sends the meeting number and the minutes count through buildExtendDuration. minutes is
     * passed on as given, so zero or negative values are not filtered here.
     */
    public void extendDuration(String meetings_no, Integer minutes, Request.Callback<NoMeetingInfoData> callback) {
        post(CONFERENCE_EXTEND_DURATION, null, getHeaders(), gson.toJson(HttpParams.buildExtendDuration(meetings_no, minutes)),
                this.<NoMeetingInfoData>buildCallbackForData(CONFERENCE_EXTEND_DURATION,
                        NoMeetingInfoData.class, callback));
    }

    /**
     * Sends the attendee value through the same single-argument builder the meeting-id calls use,
     * and decodes QueryMeetingData.
     */
    public void queryMeetingDetails(String attendee, Request.Callback<QueryMeetingData> callback) {

        post(CONFERENCE_QUERY_DETAILS, null, getHeaders(),
                gson.toJson(HttpParams.buildEndConference(attendee)),
                this.<QueryMeetingData>buildCallbackForData(CONFERENCE_QUERY_DETAILS,
                        QueryMeetingData.class, callback));
    }

    /**
     * Open-all and close-all video reuse the single-id body and differ only in path.
     */
    public void openAllVideo(String meetings_no, Request.Callback<NoMeetingInfoData> callback) {

        post(CONFERENCE_OPEN_VIDEO_ALL, null, getHeaders(),
                gson.toJson(HttpParams.buildEndConference(meetings_no)),
                this.<NoMeetingInfoData>buildCallbackForData(CONFERENCE_OPEN_VIDEO_ALL,
                        NoMeetingInfoData.class, callback));
    }

    public void closeAllVideo(String meetings_no, Request.Callback<NoMeetingInfoData> callback) {

        post(CONFERENCE_CLOSE_VIDEO_ALL, null, getHeaders(),
                gson.toJson(HttpParams.buildEndConference(meetings_no)),
                this.<NoMeetingInfoData>buildCallbackForData(CONFERENCE_CLOSE_VIDEO_ALL,
                        NoMeetingInfoData.class, callback));
    }

    /**
     * Uses ModifyVideoData, while modifyMemberVideo uses MemberVideoData. Both take ids, meeting
     * id and status in the same order, and the path decides whose video changes.
     */
    public void modifyMyselfVideo(List<String> umsIds, String meetings_id, Integer status,
                                  Request.Callback<NoMeetingInfoData> callback) {
        ModifyVideoData modifyVideoData = new ModifyVideoData(umsIds, meetings_id, status);

        post(
                CONFERENCE_MODIFY_MYSELF_VIDEO,
                null,
                getHeaders(),
                gson.toJson(modifyVideoData),
                this.<NoMeetingInfoData>buildCallbackForData(CONFERENCE_MODIFY_MYSELF_VIDEO,
                        NoMeetingInfoData.class, callback)
        );
    }

    public void modifyMemberVideo(List<String> umsIds, String meetings_id, Integer status,
                                  Request.Callback<NoMeetingInfoData> callback) {
        MemberVideoData memberVideoData = new MemberVideoData(umsIds, meetings_id, status);

        post(
                CONFERENCE_MODIFY_MEMBER_VIDEO,
                null,
                getHeaders(),
                gson.toJson(memberVideoData),
                this.<NoMeetingInfoData>buildCallbackForData(CONFERENCE_MODIFY_MEMBER_VIDEO,
                        NoMeetingInfoData.class, callback)
        );
    }

    /**
     * Transfer, retrieve and set moderator all send the same buildMeetingShiftOut body with one
     * user id, so the path constant alone sets the action.
     */
    public void transferHost(String meetings_id, String umsIds, Request.Callback<NoMeetingInfoData> callback) {

        post(
                CONFERENCE_TRANSFER_HOST,
                null,
                getHeaders(),
                gson.toJson(HttpParams.buildMeetingShiftOut(meetings_id, umsIds)),
                this.<NoMeetingInfoData>buildCallbackForData(CONFERENCE_TRANSFER_HOST,
                        NoMeetingInfoData.class, callback)
        );
    }

    public void retrieveHost(String meetings_id, String umsIds, Request.Callback<NoMeetingInfoData> callback) {

        post(
                CONFERENCE_RETRIEVE_MODERATOR,
                null,
                getHeaders(),
                gson.toJson(HttpParams.buildMeetingShiftOut(meetings_id, umsIds)),
                this.<NoMeetingInfoData>buildCallbackForData(CONFERENCE_RETRIEVE_MODERATOR,
                        NoMeetingInfoData.class, callback)
        );
    }

    public void setHost(String meetings_no, String UmsIds, Request.Callback<NoMeetingInfoData> callback) {

        post(
                CONFERENCE_SET_HOST,
                null,
                getHeaders(),
                gson.toJson(HttpParams.buildMeetingShiftOut(meetings_no, UmsIds)),
                this.<NoMeetingInfoData>buildCallbackForData(CONFERENCE_SET_HOST,
                        NoMeetingInfoData.class, callback)
        );
    }

    /**
     * Lock and unlock reuse the buildQueryMeetingMember body, so they send the same data as the
     * member query and differ only in path.
     */
    public void meetingLook(String meetings_no, Request.Callback<NoMeetingInfoData> callback) {

        post(
                CONFERENCE_LOOK,
                null,
                getHeaders(),
                gson.toJson(HttpParams.buildQueryMeetingMember(meetings_no)),
                this.<NoMeetingInfoData>buildCallbackForData(CONFERENCE_LOOK, NoMeetingInfoData.class,
                        callback)
        );
    }

    public void meetingUnLook(String meetings_no, Request.Callback<NoMeetingInfoData> callback) {

        post(
                CONFERENCE_UNLOOK,
                null,
                getHeaders(),
                gson.toJson(HttpParams.buildQueryMeetingMember(meetings_no)),
                this.<NoMeetingInfoData>buildCallbackForData(CONFERENCE_UNLOOK,
                        NoMeetingInfoData.class, callback)
        );
    }

    /**
     * Sends meeting number, user id and the new display name through buildModifyName. Nothing here
     * checks the name for being empty.
     */
    public void modifyMemberName(String meetings_no, String umsId, String display_name, Request.Callback<NoMeetingInfoData> callback) {

        post(
                CONFERENCE_MODIFY_NAME,
                null,
                getHeaders(),
                gson.toJson(HttpParams.buildModifyName(meetings_no, umsId, display_name)),
                this.<NoMeetingInfoData>buildCallbackForData(CONFERENCE_MODIFY_NAME,
                        NoMeetingInfoData.class, callback)
        );
    }

    /**
     * Goes through getHeaders like every other call, so the current token is sent along with the
     * refresh token in the body. Nothing here writes the returned RefreshTokenData into RtmConfig.
     * A caller that wants later requests to use the new token must store it from the callback.
     */
    public void refreshToken(String refresh_token, Request.Callback<RefreshTokenData> callback) {

        post(
                REFRESH_TOKEN,
                null,
                getHeaders(),
                gson.toJson(HttpParams.buildRefreshToken(refresh_token)),
                this.<RefreshTokenData>buildCallbackForData(REFRESH_TOKEN, RefreshTokenData.class
                        , callback)
        );
    }

    public void logOut(Request.Callback<NoMeetingInfoData> callback) {
        // An empty JsonObject serializes to {}, so the logout body is an empty JSON object rather
        // than no body. The session token travels only in the headers.
        JsonObject body = new JsonObject();

        post(
                LOG_OUT,
                null,
                getHeaders(),
                gson.toJson(body),
                this.<NoMeetingInfoData>buildCallbackForData(LOG_OUT, NoMeetingInfoData.class,
                        callback)
        );
    }

    /**
     * Both user ids are Integer and are passed to buildCallUser unchanged. The result is decoded
     * as CallInfoData from the point-to-point meeting path.
     */
    public void callUser(Integer uid, Integer calleeUid, Request.Callback<CallInfoData> callback) {

        post(CALL_PTP, null, getHeaders(), gson.toJson(HttpParams.buildCallUser(uid,
                calleeUid)), this.<CallInfoData>buildCallbackForData(CALL_PTP, CallInfoData.class,
                callback));
    }
}
