/*
 * Participant model built either from a ConferenceParticipantInfo or empty through the no-argument
 * constructor. clientId is written as sn and number as credential.
 */
package com.zalmezo.paradise.data.conference;

import com.google.gson.annotations.SerializedName;

public class Participant {
    /**
     * onlineStatus takes info.meetingStatus, so isInConference matches info.isInConference.
     * mqttSupports is set to 1, so isMqtt returns true. The flags come from info's helpers, which
     * need their status fields non-null.
     */
    public Participant(ConferenceParticipantInfo info) {
        this.name = info.name;
        this.clientId = info.clientId;
        this.ip = info.ip;
        this.onlineStatus = info.meetingStatus;
        this.isMute = info.isMute();
        this.isRollCall = info.isRollCall();
        this.isRequestingSpeak = info.isRequestingSpeak();
        mqttSupports = 1;
    }

    /**
     * Leaves mqttSupports null, so isMqtt returns false until it is set to 1.
     */
    public Participant() {
    }

    public String name = "";

    @SerializedName("sn")
    public String clientId;

    public String ip = "";

    public Boolean isMute = false;

    public Boolean isRollCall = false;

    public Boolean isRequestingSpeak = false;

    public Integer type = 1;

    public Integer onlineStatus = 1;

    public Integer mqttSupports;

    public String uuid = "";

    @SerializedName("credential")
    public String number = "";

    public boolean isMute() {
        return isMute;
    }

    public boolean isRollCall() {
        return isRollCall;
    }

    public boolean isMqtt() {
        return mqttSupports != null && mqttSupports == 1;
    }

    public boolean isRequestingSpeak() {
        return isRequestingSpeak;
    }

    public boolean isInConference() {
        return onlineStatus == 1;
    }
}
