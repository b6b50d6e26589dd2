/*
 * Describes one device taking part in an online meeting, with a plain getter and setter for each
 * field. Identity rests on the device ID alone: equals and hashCode both read only device_id. Two
 * instances with different names, call IDs or HD flags still count as the same entry in a set, map
 * or list lookup, and two instances whose IDs are both null are equal.
 */
package cn.com.garvozo.c9gui.legacy.bean;

import android.text.TextUtils;

public class OnLineMeetingDevicesBean  {
    //当前邀请设备的是否支持高清码流
    private boolean enable_hd;

    //当前邀请设备的设备ID
    private String device_id;

    //参与设备号
    private String meeting_call_id;

    //设备所属部门名字
    private String device_depart_name;

    //设备名称
    private String device_name;

    //呼叫的sip号
    private Object sip_no;

    //参与者用户号
    private String enterprise_userid;

    //参与者名称
    private String enterprise_name;


    public boolean isEnable_hd() {
        return enable_hd;
    }

    public void setEnable_hd(boolean enable_hd) {
        this.enable_hd = enable_hd;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getMeeting_call_id() {
        return meeting_call_id;
    }

    public void setMeeting_call_id(String meeting_call_id) {
        this.meeting_call_id = meeting_call_id;
    }

    public String getDevice_depart_name() {
        return device_depart_name;
    }

    public void setDevice_depart_name(String device_depart_name) {
        this.device_depart_name = device_depart_name;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public Object getSip_no() {
        return sip_no;
    }

    /**
     * sip_no is typed as Object, so any value type is accepted and stored as given.
     */
    public void setSip_no(Object sip_no) {
        this.sip_no = sip_no;
    }

    public String getEnterprise_userid() {
        return enterprise_userid;
    }

    public void setEnterprise_userid(String enterprise_userid) {
        this.enterprise_userid = enterprise_userid;
    }

    public String getEnterprise_name() {
        return enterprise_name;
    }

    public void setEnterprise_name(String enterprise_name) {
        this.enterprise_name = enterprise_name;
    }

    @Override
    public String toString() {
        // Prints every field; string fields are wrapped in single quotes, while sip_no is printed
        // through its own toString without quotes.
        return "OnLineMeetingDevicesBean{" +
                "enable_hd=" + enable_hd +
                ", device_id='" + device_id + '\'' +
                ", meeting_call_id='" + meeting_call_id + '\'' +
                ", device_depart_name='" + device_depart_name + '\'' +
                ", device_name='" + device_name + '\'' +
                ", sip_no=" + sip_no +
                ", enterprise_userid='" + enterprise_userid + '\'' +
                ", enterprise_name='" + enterprise_name + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        // Any object of another type, null included, is never equal.
        if (obj != null && obj instanceof OnLineMeetingDevicesBean) {
            OnLineMeetingDevicesBean m = (OnLineMeetingDevicesBean) obj;
            // TextUtils.equals treats two null IDs as equal and compares non-null IDs by content,
            // so "A1" matches a separate "A1" string instance.
            return TextUtils.equals(m.device_id, this.device_id);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal beans share a hash code; a
        // null ID hashes to 0, which keeps the null-equals-null case consistent.
        return device_id != null ? device_id.hashCode() : 0;
    }
}
