/*
 * Plain data holder describing a device: identifiers, names, department and enterprise fields, a
 * status string, several yes/no flags and two int counters. Each field has a setter and getter
 * that store and return the value unchanged. Boolean getters use the is prefix. Instances are
 * Serializable through BaseBean, so every field here is part of the serialized form.
 */
package cn.com.garvozo.gui.bean;

import cn.com.garvozo.gui.base.BaseBean;

public class MeetingDevicesBean extends BaseBean{
    /**
     * Fields start at Java defaults: null for strings, false for flags and 0 for ints. An unset
     * value therefore looks the same as an explicit false or 0.
     */
    private String serialno;
    private String device_id;
    /**
     * Status is free text; no set of allowed values is enforced here.
     */
    private String status;
    private boolean if_rollcall;
    private boolean if_attend;
    private boolean if_voice;
    private String device_depart_name;
    private String device_name;
    private String device_type;
    private boolean if_volte_invite;
    private String device_authority;
    private boolean is_vip;
    private String enterprise_userid;
    /**
     * Any int is accepted, negatives included, and nothing in this class increments it.
     */
    private int invitation_failed_times;
    private boolean if_radio_source;
    private String enterprise_id;
    private String enterprise_name;
    private String department_id;
    private boolean confidentiality_function;
    /**
     * A plain int with no bounds or uniqueness check.
     */
    private int user_defined_order;

    /**
     * Setters do no validation, so null and empty strings are stored as given.
     */
    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }
     public String getSerialno() {
        return serialno;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }
     public String getDevice_id() {
        return device_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }
     public String getStatus() {
        return status;
    }

    public void setIf_rollcall(boolean if_rollcall) {
        this.if_rollcall = if_rollcall;
    }
     /**
      * Because the getter uses the is prefix, bean-style introspection sees this property as
      * if_rollcall.
      */
     public boolean isIf_rollcall() {
        return if_rollcall;
    }

    public void setIf_attend(boolean if_attend) {
        this.if_attend = if_attend;
    }
     public boolean isIf_attend() {
        return if_attend;
    }

    public void setIf_voice(boolean if_voice) {
        this.if_voice = if_voice;
    }
     public boolean isIf_voice() {
        return if_voice;
    }

    public void setDevice_depart_name(String device_depart_name) {
        this.device_depart_name = device_depart_name;
    }
     public String getDevice_depart_name() {
        return device_depart_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }
     public String getDevice_name() {
        return device_name;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }
     public String getDevice_type() {
        return device_type;
    }

    public void setIf_volte_invite(boolean if_volte_invite) {
        this.if_volte_invite = if_volte_invite;
    }
     public boolean isIf_volte_invite() {
        return if_volte_invite;
    }

    public void setDevice_authority(String device_authority) {
        this.device_authority = device_authority;
    }
     public String getDevice_authority() {
        return device_authority;
    }

    public void setIs_vip(boolean is_vip) {
        this.is_vip = is_vip;
    }
     /**
      * The field name already starts with is, so the accessor reads isIs_vip, and bean
      * introspection names the property is_vip.
      */
     public boolean isIs_vip() {
        return is_vip;
    }

    public void setEnterprise_userid(String enterprise_userid) {
        this.enterprise_userid = enterprise_userid;
    }
     public String getEnterprise_userid() {
        return enterprise_userid;
    }

    public void setInvitation_failed_times(int invitation_failed_times) {
        this.invitation_failed_times = invitation_failed_times;
    }
     public int getInvitation_failed_times() {
        return invitation_failed_times;
    }

    public void setIf_radio_source(boolean if_radio_source) {
        this.if_radio_source = if_radio_source;
    }
     public boolean isIf_radio_source() {
        return if_radio_source;
    }

    public void setEnterprise_id(String enterprise_id) {
        this.enterprise_id = enterprise_id;
    }
     public String getEnterprise_id() {
        return enterprise_id;
    }

    public void setEnterprise_name(String enterprise_name) {
        this.enterprise_name = enterprise_name;
    }
     public String getEnterprise_name() {
        return enterprise_name;
    }

    public void setDepartment_id(String department_id) {
        this.department_id = department_id;
    }
     public String getDepartment_id() {
        return department_id;
    }

    public void setConfidentiality_function(boolean confidentiality_function) {
        this.confidentiality_function = confidentiality_function;
    }
     public boolean isConfidentiality_function() {
        return confidentiality_function;
    }

    public void setUser_defined_order(int user_defined_order) {
        this.user_defined_order = user_defined_order;
    }
     /**
      * Returns 0 when never set, the same as an explicit 0.
      */
     public int getUser_defined_order() {
        return user_defined_order;
    }

}
