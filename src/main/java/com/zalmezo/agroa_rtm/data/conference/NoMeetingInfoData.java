/*
 * Wraps a reply that carries only a code and message; dataDetail maps onto a NoDetailData with no
 * fields, so Gson drops any keys inside it.
 */
package com.zalmezo.agroa_rtm.data.conference;

import com.google.gson.annotations.SerializedName;

public class NoMeetingInfoData {
    @SerializedName("returnCode")
    public Integer code;
    @SerializedName("returnMsg")
    public String msg;
    public Integer total;
    @SerializedName("dataDetail")
    public NoDetailData data = null;

    public NoMeetingInfoData(Integer code, String msg, Integer total, NoDetailData data) {
        this.code = code;
        this.msg = msg;
        this.total = total;
        this.data = data;
    }
}
