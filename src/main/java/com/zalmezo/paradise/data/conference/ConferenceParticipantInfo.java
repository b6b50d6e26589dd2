/*
 * Live participant state whose integer status codes the helper methods turn into booleans. Each
 * helper unboxes its field, so the matching key must be present. Only isRequestingSpeak has an
 * initializer, 2, which reads as false when raiseHandStatus is missing. clientId comes from the
 * key sn, and uuid from id.
 */
package com.zalmezo.paradise.data.conference;

import com.google.gson.annotations.SerializedName;

public class ConferenceParticipantInfo {
    public Integer callTheRollStatus;

    @SerializedName("sn")
    public String clientId;
    public String name;
    public String ip;
    public Integer mixingStatus;
    public Integer meetingStatus;
    public Integer onlineStatus;
    public Boolean meetingJoined;
    @SerializedName("id")
    public String uuid;
    @SerializedName(value = "raiseHandStatus")
    public Integer isRequestingSpeak = 2;

    public boolean isRollCall(){
        return callTheRollStatus == 1;
    }

    public boolean isMute(){
        return mixingStatus == 2;
    }

    public boolean isInConference() {
        return meetingStatus == 1;
    }

    public boolean isRequestingSpeak(){
        return isRequestingSpeak == 1;
    }

    public boolean isKicked() {
        return !meetingJoined;
    }
}
