/*
 * Gson-mapped request body that names one participant by serial within a conference and carries a
 * roll-call flag under the JSON key isRollCall.
 */
package com.zalmezo.vilin.data;

import com.google.gson.annotations.SerializedName;

public class ParticipantCall {
    @SerializedName("serialno")
    public String serial;

    @SerializedName("meeting_id")
    public String conferenceId;

    @SerializedName("isRollCall")
    public Boolean isCall;

    public ParticipantCall(String conferenceId, String serial, Boolean isCall) {
        this.conferenceId = conferenceId;
        this.serial = serial;
        this.isCall = isCall;
    }

}
