package com.zalmezo.vilin.data;

import com.google.gson.annotations.SerializedName;

/**
 * Body of prolongMeeting: minutes added to the conference.
 */
public class ConferenceExtend {
    @SerializedName("meeting_id")
    public String conferenceId;
    @SerializedName("prolong_time_min")
    public int minutes;

    public ConferenceExtend(String conferenceId, int minutes) {
        this.conferenceId = conferenceId;
        this.minutes = minutes;
    }
}
