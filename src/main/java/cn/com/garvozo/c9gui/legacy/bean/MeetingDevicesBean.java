/*
 * Mutable data holder for one terminal taking part in a meeting: twenty fields, each with one
 * setter and one getter, and no checks or derived values. Boolean getters add the is prefix to the
 * full field name, such as isIf_rollcall for if_rollcall, and accessor names keep the fields'
 * snake_case spelling. Fields that were never set read back as null, false or 0.
 */
package cn.com.garvozo.c9gui.legacy.bean;

public class MeetingDevicesBean {
    //与会终端序列号
    private String serialno;
    //与会终端标识
    private String device_id;
    //与会者状态
    private String status;
    //签到权限
    private boolean if_rollcall;
    //参会权限
    private boolean if_attend;
    //申请发言权限
    private boolean if_voice;
    //部门名称
    private String device_depart_name;
    //终端名称
    private String device_name;
    //终端类型
    private String device_type;
    //是否分配 VoLTE
    private boolean if_volte_invite;
    //终端权限类型
    private String device_authority;
    //应用 VIP 会议权限
    private boolean is_vip;
    //VoLTE用户ID
    private String enterprise_userid;
    /**
     * Stored as given; the setter accepts negative values and nothing here increments it.
     */
    private int invitation_failed_times;
    /**
     * Plain flag, false until setIf_radio_source(true) is called.
     */
    private boolean if_radio_source;
    //所属企业标识
    private String enterprise_id;
    //所属企业名称
    private String enterprise_name;
    //终端所属部门标识编号
    private String department_id;
    /**
     * False by default; no logic in this class reads it.
     */
    private boolean confidentiality_function;
    /**
     * Only stored; this class neither sorts nor compares instances by it.
     */
    private int user_defined_order;

    /**
     * Setters assign without validation, so null or empty strings are stored as given.
     */
    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setIf_rollcall(boolean if_rollcall) {
        this.if_rollcall = if_rollcall;
    }

    public void setIf_attend(boolean if_attend) {
        this.if_attend = if_attend;
    }

    public void setIf_voice(boolean if_voice) {
        this.if_voice = if_voice;
    }

    public void setDevice_depart_name(String device_depart_name) {
        this.device_depart_name = device_depart_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setIf_volte_invite(boolean if_volte_invite) {
        this.if_volte_invite = if_volte_invite;
    }

    public void setDevice_authority(String device_authority) {
        this.device_authority = device_authority;
    }

    public void setIs_vip(boolean is_vip) {
        this.is_vip = is_vip;
    }

    public void setEnterprise_userid(String enterprise_userid) {
        this.enterprise_userid = enterprise_userid;
    }

    /**
     * Overwrites the count; it does not add to the current value.
     */
    public void setInvitation_failed_times(int invitation_failed_times) {
        this.invitation_failed_times = invitation_failed_times;
    }

    public void setIf_radio_source(boolean if_radio_source) {
        this.if_radio_source = if_radio_source;
    }

    public void setEnterprise_id(String enterprise_id) {
        this.enterprise_id = enterprise_id;
    }

    public void setEnterprise_name(String enterprise_name) {
        this.enterprise_name = enterprise_name;
    }

    public void setDepartment_id(String department_id) {
        this.department_id = department_id;
    }

    public void setConfidentiality_function(boolean confidentiality_function) {
        this.confidentiality_function = confidentiality_function;
    }

    public void setUser_defined_order(int user_defined_order) {
        this.user_defined_order = user_defined_order;
    }

    /**
     * Returns null until setSerialno is called.
     */
    public String getSerialno() {
        return serialno;
    }

    /**
     * device_id and serialno are separate fields; neither is derived from the other.
     */
    public String getDevice_id() {
        return device_id;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Reads if_rollcall, which is false when never set.
     */
    public boolean isIf_rollcall() {
        return if_rollcall;
    }

    public boolean isIf_attend() {
        return if_attend;
    }

    public boolean isIf_voice() {
        return if_voice;
    }

    public String getDevice_depart_name() {
        return device_depart_name;
    }

    public String getDevice_name() {
        return device_name;
    }

    public String getDevice_type() {
        return device_type;
    }

    public boolean isIf_volte_invite() {
        return if_volte_invite;
    }

    public String getDevice_authority() {
        return device_authority;
    }

    public boolean isIs_vip() {
        return is_vip;
    }

    public String getEnterprise_userid() {
        return enterprise_userid;
    }

    /**
     * Returns 0 when never set, the same as an explicit zero, so the two cases cannot be told
     * apart.
     */
    public int getInvitation_failed_times() {
        return invitation_failed_times;
    }

    public boolean isIf_radio_source() {
        return if_radio_source;
    }

    public String getEnterprise_id() {
        return enterprise_id;
    }

    public String getEnterprise_name() {
        return enterprise_name;
    }

    public String getDepartment_id() {
        return department_id;
    }

    public boolean isConfidentiality_function() {
        return confidentiality_function;
    }

    /**
     * Returns 0 if never set, which equals an explicit order of 0.
     */
    public int getUser_defined_order() {
        return user_defined_order;
    }
}
