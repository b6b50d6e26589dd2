/*
 * One meeting row in MeetingListDetailData's list; roomType is a String here, whereas the other
 * meeting classes hold it as Integer.
 */
package com.zalmezo.agroa_rtm.data.conference;

public class ListInfoData {
    public long appointmentEndTime;
    public long appointmentStartTime;
    public String belongUserId;
    public String belongUserName;
    public Integer duration;
    public String param;
    public String roomNum;
    public String roomType;
    public Integer roomStatus;
    public String roomUniqueId;
    public String subject;
}
