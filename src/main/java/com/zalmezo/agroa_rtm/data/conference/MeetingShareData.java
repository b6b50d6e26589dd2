/*
 * Wraps a share reply whose dataDetail becomes a ShareDetailData; data starts null, but the
 * constructor assigns whatever is passed.
 */
package com.zalmezo.agroa_rtm.data.conference;

import com.google.gson.annotations.SerializedName;

public class MeetingShareData {
    @SerializedName("returnCode")
    public Integer code;
    @SerializedName("returnMsg")
    public String msg;
    public Integer total;
    @SerializedName("dataDetail")
    public ShareDetailData data = null;

    public MeetingShareData(Integer code, String msg, Integer total, ShareDetailData data) {
        this.code = code;
        this.msg = msg;
        this.total = total;
        this.data = data;
    }
}
