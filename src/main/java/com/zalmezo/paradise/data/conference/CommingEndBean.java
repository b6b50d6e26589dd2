/*
 * Holds a conference name and number, a flag saying the end is approaching, and remaining minutes
 * and seconds. Each private field is bound to the JSON key of the same name through
 * SerializedName, so renaming a field keeps the wire format. Absent keys leave the flag false, the
 * counts 0 and the strings null. toString prints all five fields.
 */
package com.zalmezo.paradise.data.conference;

import com.google.gson.annotations.SerializedName;

public class CommingEndBean {

    @SerializedName("conferenceName")
    private String conferenceName;
    /**
     * Its accessor is getConferenceComingToEnd rather than an is-prefixed name; both accessors use
     * this primitive field.
     */
    @SerializedName("conferenceComingToEnd")
    private boolean conferenceComingToEnd;
    @SerializedName("remainingMinutes")
    private int remainingMinutes;
    @SerializedName("conferenceNum")
    private String conferenceNum;
    /**
     * Stored separately from remainingMinutes; nothing here converts or combines the two values.
     */
    @SerializedName("remainingSeconds")
    private int remainingSeconds;

    public String getConferenceName() {
        return conferenceName;
    }

    public void setConferenceName(String conferenceName) {
        this.conferenceName = conferenceName;
    }

    public boolean getConferenceComingToEnd() {
        return conferenceComingToEnd;
    }

    public void setConferenceComingToEnd(boolean conferenceComingToEnd) {
        this.conferenceComingToEnd = conferenceComingToEnd;
    }

    public int getRemainingMinutes() {
        return remainingMinutes;
    }

    public void setRemainingMinutes(int remainingMinutes) {
        this.remainingMinutes = remainingMinutes;
    }

    public String getConferenceNum() {
        return conferenceNum;
    }

    public void setConferenceNum(String conferenceNum) {
        this.conferenceNum = conferenceNum;
    }

    public int getRemainingSeconds() {
        return remainingSeconds;
    }

    public void setRemainingSeconds(int remainingSeconds) {
        this.remainingSeconds = remainingSeconds;
    }

    @Override
    public String toString() {
        return "CommingEndBean{" +
                "conferenceName='" + conferenceName + '\'' +
                ", conferenceComingToEnd=" + conferenceComingToEnd +
                ", remainingMinutes=" + remainingMinutes +
                ", conferenceNum='" + conferenceNum + '\'' +
                ", remainingSeconds=" + remainingSeconds +
                '}';
    }
}
