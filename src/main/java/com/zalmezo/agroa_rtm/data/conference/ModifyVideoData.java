/*
 * Request setting whether the listed participants may turn on video in a given room.
 */
package com.zalmezo.agroa_rtm.data.conference;

import java.util.List;

public class ModifyVideoData {
    /**
     * 参会Id
     */
    public List<String> participants;
    /**
     * 会议Id
     */
    public String roomNum;
    /**
     * 参会方是否允许打开视频
     * 0不允许
     * 1允许
     */
    public Integer status;

    /**
     * Stores the arguments as given, so a status other than 0 or 1 is kept without any check.
     */
    public ModifyVideoData(List<String> participants, String roomNum, Integer status) {
        this.participants = participants;
        this.roomNum = roomNum;
        this.status = status;
    }
}
