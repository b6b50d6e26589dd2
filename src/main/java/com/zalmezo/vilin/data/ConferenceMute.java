package com.zalmezo.vilin.data;

import com.google.gson.annotations.SerializedName;

/**
 * Body of setBoardroomSilenceState: mutes or unmutes the whole conference.
 */
public class ConferenceMute {
    @SerializedName("meeting_id")
    public String conferenceId;
    @SerializedName("meeting_ifmute")
    public boolean muted;

    public ConferenceMute(String conferenceId, boolean muted) {
        this.conferenceId = conferenceId;
        this.muted = muted;
    }
}
