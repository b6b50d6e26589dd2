package com.zalmezo.vilin.data;

import com.google.gson.annotations.SerializedName;

/**
 * Body of setMeetingRecord: starts or stops recording.
 */
public class ConferenceRecord {
    @SerializedName("meeting_id")
    public String conferenceId;
    @SerializedName("meeting_ifrecord")
    public boolean isStart;

    public ConferenceRecord(String conferenceId, boolean isStart) {
        this.conferenceId = conferenceId;
        this.isStart = isStart;
    }
}
