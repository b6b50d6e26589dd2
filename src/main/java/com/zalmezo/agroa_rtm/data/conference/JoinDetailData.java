/*
 * Room details returned on joining, read from dataDetail by BackInfoData and JoinMeetingInfoData;
 * it defines no toString, so those wrappers print it as a class name and hash.
 */
package com.zalmezo.agroa_rtm.data.conference;

public class JoinDetailData {
    public Integer advanceJoin;
    public Integer appointmentStartTime;
    public Integer duration;
    public Integer lockSwitch;
    public Integer muteSwitch;
    public Integer pwdSwitch;
    public String param;
    public Integer recordingSwitch;
    public String roomNum;
    public String roomPwd;
    public Integer roomSource;
    public Integer roomStatus;
    public Integer roomType;
    public Integer shareLock;
    public Integer shareStatus;
    public String shareUser;
    public String subject;
    public Integer toneSwitch;
    public String uniqueId;
    public String userUniqueId;
    public Integer videoSwitch;
    public Integer waitingRoomSwitch;
    public Integer watermarkSwitch;
    /**
     * An Integer here, while CallDetail holds its watermark setting as a nested object.
     */
    public Integer watermarkUniqueId;

}
