package com.zalmezo.vilin.data;

import com.google.gson.annotations.SerializedName;

/**
 * A device that is in the conference now: its call id there, its number and its name.
 */
public class OnlineParticipantInfo {
    @SerializedName("meeting_call_id")
    public String callId;
    @SerializedName("device_id")
    public String number;
    @SerializedName("device_name")
    public String deviceName;
}
