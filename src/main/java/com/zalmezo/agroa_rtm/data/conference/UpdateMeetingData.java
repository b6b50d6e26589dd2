/*
 * Request body for updating a meeting. Both constructors set the room, subject, start time,
 * switches, duration and participants, and only the second also sets roomPwd. roomType and
 * watermark start at 2. watermarkTemplate and fileMd5 stay null unless assigned later, since
 * neither constructor sets them.
 */
package com.zalmezo.agroa_rtm.data.conference;

import java.util.List;

public class UpdateMeetingData {

    public String roomNum;
    public String subject;
    public long appointmentStartTime;
    public Integer roomPwdSwitch;
    public String roomPwd;
    public Integer record;
    public Integer joinMute;
    public Integer duration;
    /**
     * Neither constructor changes this default; assign the field after construction to send
     * another value.
     */
    public Integer roomType = 2;
    public Integer watermark = 2;
    public String watermarkTemplate;
    public List<String> fileMd5 = null;
    public List<ParticipantData> participants;

    /**
     * Leaves roomPwd null; the overload below takes it as the fifth argument.
     */
    public UpdateMeetingData(String roomNum, String subject, long appointmentStartTime, Integer roomPwdSwitch, Integer record, Integer joinMute, Integer duration, List<ParticipantData> participants) {
        this.roomNum = roomNum;
        this.subject = subject;
        this.appointmentStartTime = appointmentStartTime;
        this.roomPwdSwitch = roomPwdSwitch;
        this.record = record;
        this.joinMute = joinMute;
        this.duration = duration;
        this.participants = participants;
    }

    public UpdateMeetingData(String roomNum, String subject, long appointmentStartTime, Integer roomPwdSwitch, String roomPwd, Integer record, Integer joinMute, Integer duration, List<ParticipantData> participants) {
        this.roomNum = roomNum;
        this.subject = subject;
        this.appointmentStartTime = appointmentStartTime;
        this.roomPwdSwitch = roomPwdSwitch;
        this.roomPwd = roomPwd;
        this.record = record;
        this.joinMute = joinMute;
        this.duration = duration;
        this.participants = participants;
    }
}
