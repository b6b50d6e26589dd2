/*
 * Wraps a call-room query reply, with Gson mapping returnCode, returnMsg and dataDetail onto code,
 * msg and a CallDetail in data.
 */
package com.zalmezo.agroa_rtm.data.conference;

import com.google.gson.annotations.SerializedName;

public class CallInfoData {
    @SerializedName("returnCode")
    public Integer code;
    @SerializedName("returnMsg")
    public String msg;
    public Integer total;
    @SerializedName("dataDetail")
    public CallDetail data;

    public CallInfoData(Integer code, String msg, Integer total, CallDetail data) {
        this.code = code;
        this.msg = msg;
        this.total = total;
        this.data = data;
    }
}
