/*
 * Request naming a room, a status and the participants it applies to; the constructor takes
 * participants first, unlike the field order.
 */
package com.zalmezo.agroa_rtm.data.conference;

import java.util.List;

public class MemberMuteData {
    public String roomNum;
    public Integer status;
    public List<String> participants;

    public MemberMuteData(List<String> participants, String roomNum, Integer status) {
        this.roomNum = roomNum;
        this.participants = participants;
        this.status = status;
    }
}
