/*
 * Response wrapper for a meeting update, in which Gson maps returnCode, returnMsg and dataDetail
 * onto code, msg and data.
 */
package com.zalmezo.agroa_rtm.data.conference;

import com.google.gson.annotations.SerializedName;

public class UpdateMeetingInfoData {
    @SerializedName("returnCode")
    public Integer code;
    @SerializedName("returnMsg")
    public String msg;
    public Integer total;
    @SerializedName("dataDetail")
    public UpdateDetailData data;

    /**
     * Lets the fields be set one at a time; they are all null until assigned.
     */
    public UpdateMeetingInfoData() {
    }

    public UpdateMeetingInfoData(Integer code, String msg, Integer total, UpdateDetailData data) {
        this.code = code;
        this.msg = msg;
        this.total = total;
        this.data = data;
    }
}
