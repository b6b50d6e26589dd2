/*
 * Holds a meeting query response: Gson maps returnCode, returnMsg and dataDetail onto code, msg
 * and data, while total keeps its JSON name.
 */
package com.zalmezo.agroa_rtm.data.conference;

import com.google.gson.annotations.SerializedName;

public class QueryMeetingData {
    @SerializedName("returnCode")
    public Integer code;
    @SerializedName("returnMsg")
    public String msg;
    public Integer total;
    @SerializedName("dataDetail")
    public QueryMeetingDetailsData data = null;

    public QueryMeetingData(Integer code, String msg, Integer total, QueryMeetingDetailsData data) {
        this.code = code;
        this.msg = msg;
        this.total = total;
        this.data = data;
    }
}
