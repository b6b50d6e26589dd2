package com.zalmezo.vilin.data;

import com.google.gson.annotations.SerializedName;

/**
 * Body of reInviteSubscribers: calls every absent participant again.
 */
public class ConferenceReInviteAll {
    @SerializedName("meeting_id")
    public String conferenceId;

    public ConferenceReInviteAll(String conferenceId) {
        this.conferenceId = conferenceId;
    }
}
