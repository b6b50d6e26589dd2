/*
 * Detail block of UpdateMeetingInfoData, with the same thirteen fields as the UpdateMeetingData
 * request, including the participant list and the fileMd5 entries.
 */
package com.zalmezo.agroa_rtm.data.conference;

import java.util.List;

public class UpdateDetailData {
    public long appointmentStartTime;
    public String roomNum;
    public Integer joinMute;
    public String watermarkTemplate;
    public Integer roomPwdSwitch;
    public Integer watermark;
    public Integer roomType;
    public Integer duration;
    public String roomPwd;
    public Integer record;
    public List<String> fileMd5;
    public String subject;
    public List<ParticipantData> participants;
}
