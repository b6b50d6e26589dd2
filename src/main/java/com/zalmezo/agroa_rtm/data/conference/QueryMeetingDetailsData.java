/*
 * Carries the detail of one queried meeting, reached through QueryMeetingData.data, as plain
 * public fields with no renaming, so each field name must match its JSON key exactly.
 */
package com.zalmezo.agroa_rtm.data.conference;

import java.util.List;

public class QueryMeetingDetailsData {
    public String userUniqueId;
    public String controlPwd;
    public Integer recordingStatus;
    public String shareUser;
    public String param;
    public Integer watermarkSwitch;
    public String userName;
    public String roomPwd;
    public Integer joinMute;
    public String url;
    public Integer roomStatus;
    public Integer duration;
    public String roomNum;
    public String whiteBoardShareUserUniqueId;
    public Integer watermarkUniqueId;
    /**
     * Null if the JSON omits the member list.
     */
    public List<MeetingMembers> toStartmeetingMembers;
    public Integer lockSwitch;
    public Integer shareStatus;
    /**
     * Primitive long, unlike the Integer fields, so an absent value reads as 0 rather than null;
     * appointmentEndTime behaves the same way.
     */
    public long appointmentStartTime;
    public Integer advanceJoin;
    public Integer toneSwitch;
    public Integer shareLock;
    public Integer recordingSwitch;
    public Integer roomType;
    public Integer waitingRoomSwitch;
    public Integer videoSwitch;
    public Integer muteSwitch;
    public Integer whiteBoardShareStatus;
    public Integer nickSwitch;
    public Integer pwdSwitch;
    public long appointmentEndTime;
    public String subject;
    public Integer roomSource;
    public Integer nickNameSwitchStatus;
}
