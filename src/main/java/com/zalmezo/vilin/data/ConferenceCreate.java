package com.zalmezo.vilin.data;

import com.google.gson.annotations.SerializedName;
import com.zalmezo.vilin.data.base.ConferenceBase;

import java.util.List;

/**
 * Body of createMeeting: an instant HD conference of the given length with these participants.
 */
public class ConferenceCreate extends ConferenceBase {
    @SerializedName("meeting_theme")
    public String title;
    @SerializedName("meeting_attendee")
    public List<ConferenceParticipant> participants;
    @SerializedName("meeting_length")
    public Integer duration;
    @SerializedName("meeting_type")
    public Integer type = Type.INSTANT;
    @SerializedName("meeting_mode")
    public String mode = Mode.HD;
    @SerializedName("meeting_operate_type")
    public Integer visibility = Visibility.PUBLIC;

    public ConferenceCreate(String title, List<ConferenceParticipant> participants, int duration) {
        this.title = title;
        this.participants = participants;
        this.duration = duration;
    }
}
