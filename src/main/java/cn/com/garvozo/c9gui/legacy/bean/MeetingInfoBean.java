/*
 * Mutable holder for one meeting's details: a result code and message, meeting attributes such as
 * theme, times, status and flags, and a block of device fields that repeats every
 * MeetingDevicesBean field under the same name plus device_assist_status. Each top-level field has
 * a setter and a getter with no checks, and times and the countdown are kept as strings that are
 * never parsed here. The nested MeetingScreenSettingRestore holds screen-layout values and a list
 * of ChoosenDevices, and its toString is the only code here that reads that list.
 */
package cn.com.garvozo.c9gui.legacy.bean;

import java.util.List;

public class MeetingInfoBean {
    /**
     * Stays 0, and msg stays null, until set; no value of code is checked in this class.
     */
    private int code;
    private String msg;

    //会议内容
    private String meeting_content;
    //已经启动的会议时长
    private String meeting_countDown;
    //会议开始时间
    private String meeting_starttime;
    //会议主持人
    private String meeting_host_id;
    //每个会议的唯一标识
    private String meeting_id;
    //成功加入会议之后返回 会议对应的id值
    private String meeting_id_return;
    //是否直播
    private boolean meeting_iflive;
    //是否锁定会议
    private boolean meeting_iflock;

    /**
     * Stored and returned as given; nothing here checks it.
     */
    private String media_type;
    private String meeting_call_id;
    private String serialno;
    private String status;
    /**
     * Same name and int type as in MeetingDevicesBean; 0 when never set.
     */
    private int user_defined_order;
    /**
     * Null until setMeeting_screensettingrestore is called; the getter returns this same object,
     * so changes made through it show up here.
     */
    private MeetingScreenSettingRestore meeting_screensettingrestore;

    //会前会控设备相关属性
    //部门编号
    private String department_id;
    //机密功能
    private boolean confidentiality_function;
    //设备辅助状态
    private boolean device_assist_status;
    //设备权限
    private String device_authority;
    private String device_depart_name;
    /**
     * device_id and serialno are both kept, and neither is filled from the other.
     */
    private String device_id;
    //呼入终端名
    private String device_name;
    //終端类型
    private String device_type;
    //终端所属企业ID标识
    private String enterprise_id;
    //所属企业名称
    private String enterprise_name;
    //VoLTE的用户ID
    private String enterprise_userid;
    //是否参会
    private boolean if_attend;
    //部门间广播
    private boolean if_radio_source;
    //是否点名
    private boolean if_rollcall;
    //是否申请发言
    private boolean if_voice;
    //是否支持部门间VoLTE呼叫
    private boolean if_volte_invite;
    //当前呼叫VoLTE失败的次数
    private int invitation_failed_times;
    //是否是会议的VIP用户
    private boolean is_vip;

    //是否开启录制 true开启 false暂停
    private boolean meeting_ifrecord;
    //是否全局静音
    private boolean meeting_ifmute;
    //会议持续时间
    private int meeting_length;
    //会议模式
    private String meeting_mode;
    //会议密码
    private String meeting_password;
    //会议状态：  beforelive 、 live 、 afterlive
    //预约直播 、直播中 、 直播结束
    private String meeting_status;
    //会议主题
    private String meeting_theme;
    //会议类型
    private String meeting_type;
    private String meeting_voicemode;
    /**
     * Stored as given; nothing here ties it to meeting_host_id.
     */
    private String operator_id;
    //ws 地址
    private String websocket_url;


    /**
     * Returns the raw code; deciding between success and failure is left to the caller.
     */
    public int getCode() {
        return code;
    }

    /**
     * Setters assign without validation, so null is accepted for every object field.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMeeting_content() {
        return meeting_content;
    }

    public void setMeeting_content(String meeting_content) {
        this.meeting_content = meeting_content;
    }

    public String getMeeting_countDown() {
        return meeting_countDown;
    }

    public void setMeeting_countDown(String meeting_countDown) {
        this.meeting_countDown = meeting_countDown;
    }

    /**
     * Reads meeting_endtime, which is declared near the end of the class; its position in the
     * source has no effect on this access.
     */
    public String getMeeting_endtime() {
        return meeting_endtime;
    }

    public void setMeeting_endtime(String meeting_endtime) {
        this.meeting_endtime = meeting_endtime;
    }

    public String getMeeting_host_id() {
        return meeting_host_id;
    }

    public void setMeeting_host_id(String meeting_host_id) {
        this.meeting_host_id = meeting_host_id;
    }

    public String getMeeting_id() {
        return meeting_id;
    }

    public void setMeeting_id(String meeting_id) {
        this.meeting_id = meeting_id;
    }

    /**
     * meeting_id and meeting_id_return are independent, and setting one does not copy into the
     * other.
     */
    public String getMeeting_id_return() {
        return meeting_id_return;
    }

    public void setMeeting_id_return(String meeting_id_return) {
        this.meeting_id_return = meeting_id_return;
    }

    /**
     * Boolean flags read false when never set, so an unset flag looks the same as an explicit
     * false.
     */
    public boolean isMeeting_iflive() {
        return meeting_iflive;
    }

    public void setMeeting_iflive(boolean meeting_iflive) {
        this.meeting_iflive = meeting_iflive;
    }

    public boolean isMeeting_iflock() {
        return meeting_iflock;
    }

    public void setMeeting_iflock(boolean meeting_iflock) {
        this.meeting_iflock = meeting_iflock;
    }

    public boolean isMeeting_ifmute() {
        return meeting_ifmute;
    }

    public void setMeeting_ifmute(boolean meeting_ifmute) {
        this.meeting_ifmute = meeting_ifmute;
    }

    public boolean isMeeting_ifrecord() {
        return meeting_ifrecord;
    }

    public void setMeeting_ifrecord(boolean meeting_ifrecord) {
        this.meeting_ifrecord = meeting_ifrecord;
    }

    /**
     * Returns 0 when never set; it is an int while meeting_countDown is a String, and neither is
     * computed from the other here.
     */
    public int getMeeting_length() {
        return meeting_length;
    }

    public void setMeeting_length(int meeting_length) {
        this.meeting_length = meeting_length;
    }

    public String getMeeting_mode() {
        return meeting_mode;
    }

    public void setMeeting_mode(String meeting_mode) {
        this.meeting_mode = meeting_mode;
    }

    public String getMeeting_password() {
        return meeting_password;
    }

    public void setMeeting_password(String meeting_password) {
        this.meeting_password = meeting_password;
    }

    public String getMeeting_starttime() {
        return meeting_starttime;
    }

    public void setMeeting_starttime(String meeting_starttime) {
        this.meeting_starttime = meeting_starttime;
    }

    /**
     * Returns whatever string was last set; no check against the listed states is made, and null
     * is accepted.
     */
    public String getMeeting_status() {
        return meeting_status;
    }

    public void setMeeting_status(String meeting_status) {
        this.meeting_status = meeting_status;
    }

    public String getMeeting_theme() {
        return meeting_theme;
    }

    public void setMeeting_theme(String meeting_theme) {
        this.meeting_theme = meeting_theme;
    }

    public String getMeeting_type() {
        return meeting_type;
    }

    public void setMeeting_type(String meeting_type) {
        this.meeting_type = meeting_type;
    }

    public String getMeeting_voicemode() {
        return meeting_voicemode;
    }

    public void setMeeting_voicemode(String meeting_voicemode) {
        this.meeting_voicemode = meeting_voicemode;
    }

    public String getOperator_id() {
        return operator_id;
    }

    public void setOperator_id(String operator_id) {
        this.operator_id = operator_id;
    }

    /**
     * Returned as the raw string; no URL parsing happens here.
     */
    public String getWebsocket_url() {
        return websocket_url;
    }

    public void setWebsocket_url(String websocket_url) {
        this.websocket_url = websocket_url;
    }

    public boolean isConfidentiality_function() {
        return confidentiality_function;
    }

    public void setConfidentiality_function(boolean confidentiality_function) {
        this.confidentiality_function = confidentiality_function;
    }

    public String getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(String department_id) {
        this.department_id = department_id;
    }

    /**
     * This is the one device field with no counterpart in MeetingDevicesBean.
     */
    public boolean isDevice_assist_status() {
        return device_assist_status;
    }

    public void setDevice_assist_status(boolean device_assist_status) {
        this.device_assist_status = device_assist_status;
    }

    public String getDevice_authority() {
        return device_authority;
    }

    public void setDevice_authority(String device_authority) {
        this.device_authority = device_authority;
    }

    /**
     * The device fields mirror MeetingDevicesBean, but the two classes share no code or type, so
     * each is filled separately.
     */
    public String getDevice_depart_name() {
        return device_depart_name;
    }

    public void setDevice_depart_name(String device_depart_name) {
        this.device_depart_name = device_depart_name;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getEnterprise_id() {
        return enterprise_id;
    }

    public void setEnterprise_id(String enterprise_id) {
        this.enterprise_id = enterprise_id;
    }

    public String getEnterprise_name() {
        return enterprise_name;
    }

    public void setEnterprise_name(String enterprise_name) {
        this.enterprise_name = enterprise_name;
    }

    public String getEnterprise_userid() {
        return enterprise_userid;
    }

    public void setEnterprise_userid(String enterprise_userid) {
        this.enterprise_userid = enterprise_userid;
    }

    public boolean isIf_attend() {
        return if_attend;
    }

    public void setIf_attend(boolean if_attend) {
        this.if_attend = if_attend;
    }

    public boolean isIf_radio_source() {
        return if_radio_source;
    }

    public void setIf_radio_source(boolean if_radio_source) {
        this.if_radio_source = if_radio_source;
    }

    public boolean isIf_rollcall() {
        return if_rollcall;
    }

    public void setIf_rollcall(boolean if_rollcall) {
        this.if_rollcall = if_rollcall;
    }

    public boolean isIf_voice() {
        return if_voice;
    }

    public void setIf_voice(boolean if_voice) {
        this.if_voice = if_voice;
    }

    public boolean isIf_volte_invite() {
        return if_volte_invite;
    }

    public void setIf_volte_invite(boolean if_volte_invite) {
        this.if_volte_invite = if_volte_invite;
    }

    /**
     * Overwritten by the setter and never incremented here.
     */
    public int getInvitation_failed_times() {
        return invitation_failed_times;
    }

    public void setInvitation_failed_times(int invitation_failed_times) {
        this.invitation_failed_times = invitation_failed_times;
    }

    public boolean isIs_vip() {
        return is_vip;
    }

    public void setIs_vip(boolean is_vip) {
        this.is_vip = is_vip;
    }

    public String getMedia_type() {
        return media_type;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public String getMeeting_call_id() {
        return meeting_call_id;
    }

    public void setMeeting_call_id(String meeting_call_id) {
        this.meeting_call_id = meeting_call_id;
    }

    public String getSerialno() {
        return serialno;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    /**
     * status is a separate field from meeting_status, and setting one leaves the other unchanged.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getUser_defined_order() {
        return user_defined_order;
    }

    public void setUser_defined_order(int user_defined_order) {
        this.user_defined_order = user_defined_order;
    }

    /**
     * Returns the same object that was set, or null.
     */
    public MeetingScreenSettingRestore getMeeting_screensettingrestore() {
        return meeting_screensettingrestore;
    }

    public void setMeeting_screensettingrestore(MeetingScreenSettingRestore meeting_screensettingrestore) {
        this.meeting_screensettingrestore = meeting_screensettingrestore;
    }

    /**
     * Declared after all accessors; Java lets the methods above use it regardless of its position.
     */
    private String meeting_endtime;

    public static class ChoosenDevices {
    }


    /**
     * Static nested, so it can be built without a MeetingInfoBean, and its fields have package
     * access, so same-package code may read them directly; choosenDevices has no setter or getter,
     * so only such direct access or toString reaches it.
     */
    public static class MeetingScreenSettingRestore {
        String meeting_screentype;
        String image_type;
        List<ChoosenDevices> choosenDevices;

        /**
         * Plain assignment with no check against any known screen type.
         */
        public void setMeeting_screentype(String meeting_screentype) {
            this.meeting_screentype = meeting_screentype;
        }

        public String getMeeting_screentype() {
            return meeting_screentype;
        }

        public String getImage_type() {
            return image_type;
        }

        public void setImage_type(String image_type) {
            this.image_type = image_type;
        }

        @Override
        public String toString() {
            // Example: meeting_screentype "a", image_type null and choosenDevices null give
            // MeetingScreenSettingRestore{meeting_screentype='a', image_type='null',
            // choosenDevices=null}; a null string prints inside quotes, while the list prints
            // without them.
            return "MeetingScreenSettingRestore{" +
                    "meeting_screentype='" + meeting_screentype + '\'' +
                    ", image_type='" + image_type + '\'' +
                    ", choosenDevices=" + choosenDevices +
                    '}';
        }
    }


}
