/*
 * Wraps a reply whose dataDetail is a list of MeetingMemberInfoData; the no-argument constructor
 * lets a caller or Gson build it empty and fill it later.
 */
package com.zalmezo.agroa_rtm.data.conference;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MeetingMemberData {
    @SerializedName("returnCode")
    public Integer code;
    @SerializedName("returnMsg")
    public String msg;
    public Integer total;
    @SerializedName("dataDetail")
    public List<MeetingMemberInfoData> data = null;

    /**
     * Leaves data at its null initializer.
     */
    public MeetingMemberData() {
    }

    public MeetingMemberData(Integer code, String msg, Integer total, List<MeetingMemberInfoData> data) {
        this.code = code;
        this.msg = msg;
        this.total = total;
        this.data = data;
    }
}
