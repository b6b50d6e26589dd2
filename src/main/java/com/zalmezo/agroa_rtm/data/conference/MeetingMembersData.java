/*
 * One entry in MeetingListHisDetailData's member list, with times, join and leave timestamps, and
 * attendDuration held as a String.
 */
package com.zalmezo.agroa_rtm.data.conference;

/**
 * 会议成员
 */
public class MeetingMembersData {
    public String departmentId;
    public Integer times;
    public String phone;
    public String userName;
    public Integer firstJoinTimestamp;
    public Integer appointmentLastLeaveTime;
    public String userRole;
    public String userId;
    public String userUniqueId;
    public String attendDuration;
    public Integer joinMethod;
}
