/*
 * Wraps a reply whose dataDetail is a JoinDetailData, the same shape as JoinMeetingInfoData but
 * with no no-argument constructor.
 */
package com.zalmezo.agroa_rtm.data.conference;

import com.google.gson.annotations.SerializedName;

public class BackInfoData {
    @SerializedName("returnCode")
    public Integer code;
    @SerializedName("returnMsg")
    public String msg;
    public Integer total;
    @SerializedName("dataDetail")
    public JoinDetailData data;

    public BackInfoData(Integer code, String msg, Integer total, JoinDetailData data) {
        this.code = code;
        this.msg = msg;
        this.total = total;
        this.data = data;
    }

    /**
     * Accepts a null data, which is printed as "null".
     */
    @Override
    public String toString() {
        // JoinDetailData defines no toString, so data prints as Object's class name and hash and
        // its room fields do not appear.
        return "MeetingInfoData{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", total=" + total +
                ", data=" + data +
                '}';
    }
}
