/*
 * Describes a meeting with its settings and participant list, carried as data in MeetingInfoData,
 * whose toString prints it through this class's own toString.
 */
package com.zalmezo.agroa_rtm.data.conference;

import java.util.List;

public class MeetingDetailData {
    public Integer appointmentStartTime;
    public Integer duration;
    public String meetingId;
    public String meetingStatus;
    public Integer muteSwitch;
    public List<ParticipantData> participants;
    public Integer record;
    public String roomNum;
    public String roomPwd;
    public Integer roomPwdSwitch;
    public Integer roomSource;
    public Integer roomType;
    public String subject;
    public Integer watermark;


    /**
     * Quotes String fields only; participants prints via List.toString and
     * ParticipantData.toString, e.g. participants=[ParticipantData{departmentId='null', ...}], and
     * a null list prints as participants=null.
     */
    @Override
    public String toString() {
        return "MeetingDetailData{" +
                "appointmentStartTime=" + appointmentStartTime +
                ", duration=" + duration +
                ", meetingId='" + meetingId + '\'' +
                ", meetingStatus='" + meetingStatus + '\'' +
                ", muteSwitch=" + muteSwitch +
                ", participants=" + participants +
                ", record=" + record +
                ", roomNum='" + roomNum + '\'' +
                ", roomPwd='" + roomPwd + '\'' +
                ", roomPwdSwitch=" + roomPwdSwitch +
                ", roomSource=" + roomSource +
                ", roomType=" + roomType +
                ", subject='" + subject + '\'' +
                ", watermark=" + watermark +
                '}';
    }
}
