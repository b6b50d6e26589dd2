/*
 * Wraps a meeting query reply, mapping returnCode, returnMsg and dataDetail onto code, msg and a
 * MeetingDetailData.
 */
package com.zalmezo.agroa_rtm.data.conference;

import com.google.gson.annotations.SerializedName;

public class MeetingInfoData {
    @SerializedName("returnCode")
    public Integer code;
    @SerializedName("returnMsg")
    public String msg;
    public Integer total;
    @SerializedName("dataDetail")
    public MeetingDetailData data;

    public MeetingInfoData(Integer code, String msg, Integer total, MeetingDetailData data) {
        this.code = code;
        this.msg = msg;
        this.total = total;
        this.data = data;
    }

    /**
     * Data may be null; it is then printed as "null".
     */
    @Override
    public String toString() {
        // Unlike the join wrappers, the nested detail here has its own toString, so the printed
        // text shows every meeting field and participant.
        return "MeetingInfoData{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", total=" + total +
                ", data=" + data +
                '}';
    }
}
