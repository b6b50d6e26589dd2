/*
 * Describes one meeting with its schedule, room switches, owner name and a list of
 * MeetingMembersData entries.
 */
package com.zalmezo.agroa_rtm.data.conference;

import java.util.List;

public class MeetingListHisDetailData {
    /**
     * Appointment times are primitive longs that read 0 when missing, while appointmentJoinTime is
     * an Integer that reads null.
     */
    public long appointmentEndTime;
    public long appointmentStartTime;
    public Integer appointmentJoinTime;
    public List<MeetingMembersData> meetingMembers;
    public Integer advanceJoin;
    public Integer duration;
    public Integer lockSwitch;
    public Integer muteSwitch;
    public Integer pwdSwitch;
    public Integer recordingSwitch;
    public String roomNum;
    public String roomPwd;
    public Integer roomSource;
    public Integer roomStatus;
    public Integer roomType;
    public Integer shareLock;
    public String subject;
    public Integer toneSwitch;
    public String userUniqueId;
    public Integer videoSwitch;
    public Integer waitingRoomSwitch;
    public Integer watermarkSwitch;
    public Integer watermarkUniqueId;
    public String belongUserName;

}
