/*
 * Gson-mapped record of one conference participant, with its status held as a string code from the
 * nested Status constants. isInConference compares status with Status.IN_CONFERENCE.
 * isSoftTerminal treats any non-null SIP number as a soft terminal. isSelf compares phone numbers
 * and ignores one leading zero on either side.
 */
package com.zalmezo.vilin.data;

import com.google.gson.annotations.SerializedName;

public class ParticipantInfo {
    @SerializedName("serialno")
    public String serial;

    @SerializedName("device_id")
    public String number;

    /**
     * 会控设备列表中：在会议中则为：0
     */
    @SerializedName("status")
    public String status;

    @SerializedName("device_name")
    public String deviceName;

    @SerializedName("if_rollcall")
    public Boolean isRolled;

    @SerializedName("if_attend")
    public Boolean isAttend;

    @SerializedName("if_voice")
    public Boolean isVoice;

    @SerializedName("if_volte_invite")
    public Boolean isVolte;

    @SerializedName("is_vip")
    public Boolean isVip;

    @SerializedName("sip_no")
    public String sipNumber;

    /**
     * Requires status to be set: if the JSON lacks the status key, the field stays null and equals
     * throws NullPointerException.
     */
    public boolean isInConference() {
        return status.equals(Status.IN_CONFERENCE);
    }

    public boolean isSoftTerminal() {
        return sipNumber != null;
    }

    /** 判断参会人是否为当前号码 */
    public boolean isSelf(String anotherNumber) {
        // A leading "0" on exactly one side is dropped before comparing, so number "0123" matches
        // "123". When both numbers or neither start with "0", they are compared as they are, so
        // "0123" does not match "00123". Both values must be non-null.
        if (number.startsWith("0") && !anotherNumber.startsWith("0")) {
            return number.substring(1).equals(anotherNumber);
        }
        if (!number.startsWith("0") && anotherNumber.startsWith("0")) {
            return number.equals(anotherNumber.substring(1));
        }
        return number.equals(anotherNumber);
    }

    @Override
    public String toString() {
        return "ParticipantInfo{" +
                "serial='" + serial + '\'' +
                ", number='" + number + '\'' +
                ", status='" + status + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", isRolled=" + isRolled +
                ", isAttend=" + isAttend +
                ", isVoice=" + isVoice +
                ", isVolte=" + isVolte +
                ", isVip=" + isVip +
                ", sipNumber='" + sipNumber + '\'' +
                '}';
    }

    /**
     * The codes are strings, not ints. IDLE is the letter "N" while the rest are digits, and "0"
     * means in conference.
     */
    public static class Status {
        public static final String IDLE = "N";

        /** 正在呼叫 */
        public static final String CALLING = "1";

        /** 正在响铃 */
        public static final String RINGING = "2";

        /** 正在开会 */
        public static final String IN_CONFERENCE = "0";

        /** 离开会议 */
        public static final String LEFT = "3";

        /** 未知错误 */
        public static final String UNKNOWN = "4";

        /** 占线 */
        public static final String BUSY = "5";

        /** 无响应 */
        public static final String NO_RESPONSE = "6";

        /** 拒绝邀请 */
        public static final String REFUSED = "7";

        /** 呼叫失败 */
        public static final String CALL_FAILED = "8";
    }
}
