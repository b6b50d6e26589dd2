/*
 * Response wrapper whose dataDetail is a MeetingListHisDetailData. Gson maps returnCode, returnMsg
 * and dataDetail onto code, msg and data, and total is read under its own name.
 */
package com.zalmezo.agroa_rtm.data.conference;

import com.google.gson.annotations.SerializedName;

public class QueryMeetingListHisInfoData {
    @SerializedName("returnCode")
    public Integer code;
    @SerializedName("returnMsg")
    public String msg;
    public Integer total;
    @SerializedName("dataDetail")
    public MeetingListHisDetailData data = null;

    public QueryMeetingListHisInfoData(Integer code, String msg, Integer total, MeetingListHisDetailData data) {
        this.code = code;
        this.msg = msg;
        this.total = total;
        this.data = data;
    }
}
