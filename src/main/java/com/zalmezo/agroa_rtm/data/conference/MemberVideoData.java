/*
 * Same shape as MemberMuteData and ModifyVideoData: room number, status and participant list, with
 * participants first in the constructor.
 */
package com.zalmezo.agroa_rtm.data.conference;

import java.util.List;

public class MemberVideoData {
    public String roomNum;
    public Integer status;
    public List<String> participants;

    public MemberVideoData(List<String> participants, String roomNum, Integer status) {
        this.roomNum = roomNum;
        this.participants = participants;
        this.status = status;
    }
}
