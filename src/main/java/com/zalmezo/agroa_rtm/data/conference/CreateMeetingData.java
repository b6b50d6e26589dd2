package com.zalmezo.agroa_rtm.data.conference;

import java.util.List;

/**
 * Request body for creating a meeting; field initializers supply defaults that each constructor
 * overrides only for the values it takes.
 */
public class CreateMeetingData {
    public String roomNum;
    public Integer duration;
    public Integer joinMute;
    /**
     * Initializers run before either constructor body, so these defaults stay unless a constructor
     * assigns them; roomNum, duration, watermarkTemplate and fileMd5 remain null.
     */
    public Integer record = 2;
    public Integer roomPwdSwitch = 2;
    public String roomPwd;
    public Integer roomType;
    public Integer roomSource = 1;
    public Integer watermark = 2;
    public String watermarkTemplate;
    public String subject = "";
    public List<String> fileMd5 = null;
    public List<ParticipantData> participants;

    public CreateMeetingData(String subject, Integer joinMute, Integer roomPwdSwitch, String roomPwd, Integer roomType, List<ParticipantData> participants) {
        this.subject = subject;
        this.joinMute = joinMute;
        this.roomPwdSwitch = roomPwdSwitch;
        this.roomPwd = roomPwd;
        this.roomType = roomType;
        this.participants = participants;
    }

    /**
     * Keeps roomPwdSwitch at 2 and roomPwd null, e.g. new CreateMeetingData(s, 0, 1, list) yields
     * roomPwdSwitch 2.
     */
    public CreateMeetingData(String subject, Integer joinMute, Integer roomType, List<ParticipantData> participants) {
        this.subject = subject;
        this.joinMute = joinMute;
        this.roomType = roomType;
        this.participants = participants;
    }


}
