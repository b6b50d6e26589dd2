package com.zalmezo.vilin.data;

import com.google.gson.annotations.SerializedName;
import com.zalmezo.vilin.data.base.ConferenceInfo;

import java.util.List;

/**
 * One conference with its mute state and its participants.
 */
public class ConferenceInfoDetail extends ConferenceInfo {
    @SerializedName("meeting_ifmute")
    public Boolean isMute;
    @SerializedName("meeting_id_return")
    public String number;
    @SerializedName("user_list")
    public List<ParticipantInfo> participantInfoList;
}
