package com.zalmezo.vilin.data;

import com.google.gson.annotations.SerializedName;

/**
 * Body of reInviteSubscriber: calls one participant again.
 */
public class ConferenceReInvite {
    @SerializedName("meeting_id")
    public String conferenceId;
    @SerializedName("serialno")
    public String serial;

    public ConferenceReInvite(String conferenceId, String serial) {
        this.conferenceId = conferenceId;
        this.serial = serial;
    }
}
