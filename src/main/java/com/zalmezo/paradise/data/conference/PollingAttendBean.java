/*
 * Holds an int conference number and a polling flag bound to the keys conferenceNum and
 * pollingAttend. Missing keys leave 0 and false, and toString prints both.
 */
package com.zalmezo.paradise.data.conference;

import com.google.gson.annotations.SerializedName;

public class PollingAttendBean {

    @SerializedName("conferenceNum")
    private int conferenceNum;
    @SerializedName("pollingAttend")
    private boolean pollingAttend;

    public int getConferenceNum() {
        return conferenceNum;
    }

    public void setConferenceNum(int conferenceNum) {
        this.conferenceNum = conferenceNum;
    }

    public boolean isPollingAttend() {
        return pollingAttend;
    }

    public void setPollingAttend(boolean pollingAttend) {
        this.pollingAttend = pollingAttend;
    }

    @Override
    public String toString() {
        return "PollingAttendBean{" +
                "conferenceNum=" + conferenceNum +
                ", pollingAttend=" + pollingAttend +
                '}';
    }
}
