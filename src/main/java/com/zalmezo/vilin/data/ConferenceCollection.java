package com.zalmezo.vilin.data;

import com.google.gson.annotations.SerializedName;

/**
 * Body of collectionMeeting: marks or unmarks the conference.
 */
public class ConferenceCollection {
    @SerializedName("meeting_id")
    public String conferenceId;
    @SerializedName("collection_type")
    public boolean isCollect;

    public ConferenceCollection(String conferenceId, boolean isCollect) {
        this.conferenceId = conferenceId;
        this.isCollect = isCollect;
    }
}
