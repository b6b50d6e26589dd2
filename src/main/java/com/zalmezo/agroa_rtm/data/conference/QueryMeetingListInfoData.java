/*
 * Response wrapper shaped like QueryMeetingData but carrying a MeetingListDetailData under
 * dataDetail. Gson renames returnCode and returnMsg to code and msg.
 */
package com.zalmezo.agroa_rtm.data.conference;

import com.google.gson.annotations.SerializedName;

public class QueryMeetingListInfoData {
    @SerializedName("returnCode")
    public Integer code;
    @SerializedName("returnMsg")
    public String msg;
    public Integer total;
    @SerializedName("dataDetail")
    public MeetingListDetailData data = null;

    public QueryMeetingListInfoData(Integer code, String msg, Integer total, MeetingListDetailData data) {
        this.code = code;
        this.msg = msg;
        this.total = total;
        this.data = data;
    }
}
