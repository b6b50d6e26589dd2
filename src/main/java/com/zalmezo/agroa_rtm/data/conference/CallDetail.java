/*
 * Describes the full state of a call room as read from CallInfoData's dataDetail: schedule times,
 * many on/off switches, sharing and whiteboard state, and a nested watermark setting.
 */
package com.zalmezo.agroa_rtm.data.conference;

public class CallDetail {
    public Integer actualEndTime;
    public Integer actualStartTime;
    public Integer advanceJoin;
    public Integer appointmentStartTime;
    public String belongUserName;
    public Integer duration;
    public Integer groupChatSwitch;
    public Integer joinMute;
    public Integer lockSwitch;
    public Integer muteSwitch;
    public Integer nickNameSwitchStatus;
    public String param;
    public Integer pwdSwitch;
    public Integer recordingStatus;
    public Integer recordingSwitch;
    public String roomNum;
    public String roomPwd;
    public Integer roomSource;
    public Integer roomStatus;
    public Integer roomType;
    public Integer shareLock;
    public Integer shareStatus;
    public String shareUser;
    public Integer singleChatSwitch;
    public String subject;
    public Integer toneSwitch;
    public String uniqueId;
    public String userUniqueId;
    public Integer videoSwitch;
    public Integer waitingRoomSwitch;
    /**
     * Null when the reply has no watermark object.
     */
    public WaterMarkDto waterMarkDto;
    public Integer watermarkSwitch;
    public Integer whiteBoardShareStatus;
    public String whiteBoardShareUserUniqueId;

    /**
     * A non-static inner class, so building one in code needs an enclosing CallDetail instance,
     * e.g. callDetail.new WaterMarkDto().
     */
    public class WaterMarkDto{
        public Integer waterMarkStyle;
        public Integer waterMarkShowContent;
    }

}
