/*
 * Request body for creating a meeting at a set start time: like CreateMeetingData, but adds
 * appointmentStartTime and lets callers pass duration and record.
 */
package com.zalmezo.agroa_rtm.data.conference;

import java.util.List;

public class CreateMeetingData2 {
    public String roomNum;
    public Integer duration;
    public Integer joinMute;
    public Integer record = 2;
    /**
     * A primitive long, so it would read 0 rather than null if left unset; both constructors
     * assign it.
     */
    public long appointmentStartTime;
    public Integer roomPwdSwitch = 2;
    public String roomPwd;
    public Integer roomType;
    public Integer roomSource = 1;
    public Integer watermark = 2;
    public String watermarkTemplate;
    public String subject = "";
    public List<String> fileMd5 = null;
    public List<ParticipantData> participants;

    /**
     * Leaves roomPwdSwitch at 2 and roomPwd null; passing a null record replaces the default 2
     * with null.
     */
    public CreateMeetingData2(String subject,Integer duration, Integer joinMute, Integer record ,  Integer roomType,long appointmentStartTime, List<ParticipantData> participants) {
        this.subject = subject;
        this.duration = duration;
        this.joinMute = joinMute;
        this.record = record;
        this.roomType = roomType;
        this.appointmentStartTime = appointmentStartTime;
        this.participants = participants;
    }

    /**
     * Sets everything the first constructor sets plus roomPwdSwitch and roomPwd; roomNum,
     * watermarkTemplate and fileMd5 keep their initial values.
     */
    public CreateMeetingData2(String subject,Integer duration, Integer joinMute, Integer record, Integer roomPwdSwitch, String roomPwd, Integer roomType,long appointmentStartTime, List<ParticipantData> participants) {
        this.subject = subject;
        this.duration = duration;
        this.joinMute = joinMute;
        this.record = record ;
        this.roomPwdSwitch = roomPwdSwitch;
        this.roomPwd = roomPwd;
        this.roomType = roomType;
        this.appointmentStartTime = appointmentStartTime;
        this.participants = participants;
    }
}
