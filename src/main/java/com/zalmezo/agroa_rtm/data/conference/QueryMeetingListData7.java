/*
 * Request body for a paged meeting list that uses every filter at once: status codes, an
 * appointment time range and a subjectOrRoomNum text. Its fields are the union of those in
 * QueryMeetingListData4, 5 and 6.
 */
package com.zalmezo.agroa_rtm.data.conference;

import java.util.ArrayList;
import java.util.List;

public class QueryMeetingListData7 { //通过所有 会议状态 开始时间 结束时间 会议主题 房间号

    public PaginationData pagination;
    public List<Integer> meetingStatus = new ArrayList<>();
    public long appointmentStartTime;
    public long appointmentEndTime;
    public String subjectOrRoomNum;

    /**
     * Arguments are stored as given, and the list is kept by reference, so later changes the
     * caller makes to it show up in this body.
     */
    public QueryMeetingListData7(List<Integer> meetingStatus, long appointmentStartTime, long appointmentEndTime, String subjectOrRoomNum, PaginationData pagination) {
        this.meetingStatus = meetingStatus;
        this.appointmentStartTime = appointmentStartTime;
        this.appointmentEndTime = appointmentEndTime;
        this.subjectOrRoomNum = subjectOrRoomNum;
        this.pagination = pagination;
    }
}
