/*
 * Holds a conference number and a minute count behind getter and setter pairs; a missing minutes
 * key leaves it at 0.
 */
package com.zalmezo.paradise.data;

public class ExtendTimeResult {
    private String conferenceNum;
    private int minutes;

    public String getConferenceNum() {
        return conferenceNum;
    }

    public void setConferenceNum(String conferenceNum) {
        this.conferenceNum = conferenceNum;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }
}
