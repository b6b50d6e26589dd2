/*
 * Holds a conference's identity, time span, participants and state; Status gives each state a
 * fixed int code: running 0, pending 1, ended 2.
 */
package com.zalmezo.gui.sdk.data;

import java.util.Date;
import java.util.List;

public class GenericConferenceData {
    public String id;
    public String number;
    public String name;
    public Date startTime;
    public Date endTime;
    public List<GenericUserData> participantList;
    public Status status;

    public enum Status{
        RUNNING(0),PENDING(1), ENDED(2);
        public int value;
        Status(int value) {
            this.value = value;
        }

    }
}
