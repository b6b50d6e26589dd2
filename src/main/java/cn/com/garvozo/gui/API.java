package cn.com.garvozo.gui;

import cn.com.garvozo.gui.fragment.contacts.company.Sign;

/**
 * Where the gui screens send their requests. IP is the terminal's REST base, set by SplashActivity
 * from its "url" extra; the other members build the cloud meeting (mixapi) URLs on Sign.getURL(),
 * with the query parameters of the cloud's methods.
 */
public class API {

    public static String IP = "http://169.254.0.1:6080";

    public static String createMeeting(String mobile, String password) {
        return Sign.getURL() + "createMeeting?mobile=" + mobile + "&password=" + password;
    }

    public static String getMeetingInfo(String meetingId) {
        return Sign.getURL() + "getMeetingInfo" + meetingQuery(meetingId);
    }

    public static String getMeetingDevices(String meetingId) {
        return Sign.getURL() + "getMeetingDevices" + meetingQuery(meetingId);
    }

    public static String getMultiScreenOnlineDevices(String meetingId) {
        return Sign.getURL() + "getMultiScreenOnlineDevices" + meetingQuery(meetingId);
    }

    public static String setMeetingChairman(String serialNo) {
        return Sign.getURL() + "setMeetingChairman?serialno=" + serialNo;
    }

    public static String removeMeetingDevice() {
        return Sign.getURL() + "removeSubscriber";
    }

    public static String GET_ENTERPRISE_DEPARTMENT(String enterpriseId) {
        return Sign.getURL() + "enterprise/department/list?enterpriseId=" + enterpriseId;
    }

    public static String GET_SUBORDINATE_DEPARTMENT(String enterpriseId, String departmentId) {
        return Sign.getURL() + "department/list?enterpriseId=" + enterpriseId + "&pdepartmentId=" + departmentId;
    }

    public static String GET_DEPARTMENT_USER(String enterpriseId, String departmentId) {
        return Sign.getURL() + "department/user/list?enterpriseId=" + enterpriseId + "&departmentId=" + departmentId;
    }

    public static String GET_DEPARTMENT_USER(String enterpriseId, String departmentId, int page) {
        return GET_DEPARTMENT_USER(enterpriseId, departmentId) + "&page=" + page;
    }

    public static String GET_SEARCH_RESULTS(String enterpriseId, String key) {
        return Sign.getURL() + "user/list?enterpriseId=" + enterpriseId + "&key=" + key;
    }

    public static String PROLONG_MEETING() {
        return Sign.getURL() + "prolongMeeting";
    }

    public static String COLLECT_METTING() {
        return Sign.getURL() + "collectionMeeting";
    }

    public static String SET_MEETING_ROLL_CALL() {
        return Sign.getURL() + "setMeetingRollCall";
    }

    public static String SET_MEETING_SILENCE() {
        return Sign.getURL() + "setMeetingSilence";
    }

    public static String SET_BOARDROOM_SILENCE_STATE() {
        return Sign.getURL() + "setBoardroomSilenceState";
    }

    public static String END_MEETING() {
        return Sign.getURL() + "endMeeting";
    }

    public static String RESTART_INVITE_SUBSCRIBER() {
        return Sign.getURL() + "reInviteSubscribers";
    }

    public static String INVITE_SUBSCRIBER() {
        return Sign.getURL() + "inviteSubscribers";
    }

    public static String SET_MULTI_SCREEN() {
        return Sign.getURL() + "setMultiScreen";
    }

    public static String JOIN_MEETING() {
        return Sign.getURL() + "joinMeeting";
    }

    private static String meetingQuery(String meetingId) {
        return "?meeting_operate_type=0&meeting_id=" + meetingId;
    }
}
