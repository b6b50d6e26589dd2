/*
 * Carries a single conference number as a string.
 */
package com.zalmezo.paradise.data.conference;

public class ConferenceNum {
    public String conferenceNum;
}
