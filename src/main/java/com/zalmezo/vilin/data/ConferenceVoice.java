package com.zalmezo.vilin.data;

import com.google.gson.annotations.SerializedName;

/**
 * Body of setMeetingSilence: mutes or unmutes one participant, named by serial.
 */
public class ConferenceVoice {
    @SerializedName("serialno")
    public String serial;
    @SerializedName("if_voice")
    public boolean muted;

    public ConferenceVoice(String serial, boolean muted) {
        this.serial = serial;
        this.muted = muted;
    }
}
