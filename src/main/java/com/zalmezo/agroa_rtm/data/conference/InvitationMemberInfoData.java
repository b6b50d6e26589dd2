/*
 * Reply to an invitation whose dataDetail list is read into participants as ParticipantData, not
 * into a field named data.
 */
package com.zalmezo.agroa_rtm.data.conference;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvitationMemberInfoData {
    @SerializedName("returnCode")
    public Integer code;
    @SerializedName("returnMsg")
    public String msg;
    public Integer total;
    @SerializedName("dataDetail")
    public List<ParticipantData> participants;
}
