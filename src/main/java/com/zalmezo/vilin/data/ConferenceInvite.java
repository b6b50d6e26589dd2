package com.zalmezo.vilin.data;

import com.google.gson.annotations.SerializedName;
import com.zalmezo.vilin.data.base.ConferenceBase;

import java.util.List;

/**
 * Body of inviteSubscribers, sent as it is (not wrapped in a target).
 */
public class ConferenceInvite {
    @SerializedName("meeting_operate_type")
    public Integer visibility = ConferenceBase.Visibility.PUBLIC;
    @SerializedName("meeting_id")
    public String conferenceId;
    @SerializedName("join_user")
    public List<ParticipantInvite> participants;

    public ConferenceInvite(String conferenceId, List<ParticipantInvite> participants) {
        this.conferenceId = conferenceId;
        this.participants = participants;
    }
}
