/*
 * Request body setting a conference's default view: a layout name, display flags and a weighted
 * participant list built from attendees. isDisplaySelf, isBroadcast, isFill and pollingInterval
 * keep their initializer values, 1, 1, 2 and 10, unless changed after construction. The flags are
 * written under defaultView-prefixed keys.
 */
package com.zalmezo.paradise.data.conference;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ConferenceLayout {
    public String conferenceNum;
    @SerializedName("defaultViewLayout")
    public String layout;
    @SerializedName("defaultViewIsDisplaySelf")
    public Integer isDisplaySelf = 1;
    @SerializedName("defaultViewIsBroadcast")
    public Integer isBroadcast = 1;
    @SerializedName("defaultViewIsFill")
    public Integer isFill = 2;
    public Integer pollingInterval = 10;
    public List<Object> defaultViewDepts = new ArrayList<>();
    @SerializedName("defaultViewPaticipants")
    public List<ParticipantLayout> participants = new ArrayList<>();

    /**
     * Weights follow the attendees' iteration order, starting at 1, so three attendees get 1, 2
     * and 3. An empty list leaves participants empty.
     */
    public ConferenceLayout(String conferenceNum, String layout, List<ConferenceDetail.Attendee> attendees) {
        this.conferenceNum = conferenceNum;
        this.layout = layout;
        int index = 1;
        for (ConferenceDetail.Attendee s : attendees) {
            participants.add(new ParticipantLayout(s, index));
            index++;
        }
    }

    /**
     * Constant strings for the layout argument; the constructor itself accepts any string.
     */
    public static class Layout {
        public static final String ONE_PLUS_N = "onePlusN";
        public static final String NINE = "allEqualNinths";
        public static final String ALL_EQUAL = "allEqual";
    }

    /**
     * Copies name and clientId from the attendee's getName and getId; cellSequenceNumber and
     * terminalId stay null.
     */
    public static class ParticipantLayout {
        public ParticipantLayout(ConferenceDetail.Attendee attendee, int weight) {
            name = attendee.getName();
            clientId = attendee.getId();
            this.weight = weight;
        }

        public Integer cellSequenceNumber = null;
        public String name;
        public String clientId;
        public int weight;
        public String terminalId;
    }
}
