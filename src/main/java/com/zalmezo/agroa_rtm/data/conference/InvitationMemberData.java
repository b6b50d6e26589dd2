/*
 * Request to invite a list of participant strings into the room with the given number.
 */
package com.zalmezo.agroa_rtm.data.conference;

import java.util.List;

public class InvitationMemberData {
    public String roomNum;
    public List<String> participants;

    public InvitationMemberData(String roomNum, List<String> participants) {
        this.roomNum = roomNum;
        this.participants = participants;
    }
}
