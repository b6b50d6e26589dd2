/*
 * Request body for creating a conference. Field initializers run before either constructor body.
 * So after construction, ifMute, mode, ifRecord, ifInvite, ifLive, layout and extra keep their
 * defaults until a caller changes the public fields. type, password, theme and participantList are
 * overwritten by the arguments.
 */
package com.zalmezo.paradise.data.conference;

import java.util.ArrayList;
import java.util.List;

public class ConferenceCreate {
    public ConferenceCreate(String theme, String hostUserId, int length, List<Participant> participantList, int type, String password) {
        this.theme = theme;
        this.hostUserId = hostUserId;
        this.participantList = participantList;
        this.length = length;
        this.type = type;
        this.password = password;
    }


    /**
     * Same as the first constructor plus startTime; the first constructor leaves startTime at its
     * initializer value.
     */
    public ConferenceCreate(String theme, String hostUserId, int length, List<Participant> participantList, String startTime, int type, String password) {
        this.theme = theme;
        this.hostUserId = hostUserId;
        this.participantList = participantList;
        this.length = length;
        this.startTime = startTime;
        this.type = type;
        this.password = password;
    }

    /**
     * Inside this class the name Participant refers to this nested type, not to the package-level
     * Participant class. It carries only a clientId.
     */
    public static class Participant {
        public String clientId;

        public Participant(String clientId) {
            this.clientId = clientId;
        }
    }

    public int type = 2;
    public String password = "";
    public String theme = "";
    public String hostUserId;
    public List<Participant> participantList = new ArrayList<>();
    public int length;
    public boolean ifMute = true;
    public String mode = "HD";
    public String startTime = "";
    public boolean ifRecord = true;
    public boolean ifInvite = false;
    public boolean ifLive = false;
    public String layout = "automatic";
    public Object extra = null;
}
