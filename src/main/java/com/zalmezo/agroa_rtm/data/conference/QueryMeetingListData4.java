/*
 * Request body for a paged meeting list that combines a status code filter with an appointment
 * time range. It holds the status list of QueryMeetingListData plus the two bounds of
 * QueryMeetingListData2.
 */
package com.zalmezo.agroa_rtm.data.conference;

import java.util.ArrayList;
import java.util.List;

public class QueryMeetingListData4 { //通过会议状态 开始时间 结束时间

    public PaginationData pagination;
    /**
     * The only constructor always replaces this empty list.
     */
    public List<Integer> meetingStatus = new ArrayList<>();
    public long appointmentStartTime;
    public long appointmentEndTime;

    public QueryMeetingListData4(List<Integer> meetingStatus, long appointmentStartTime, long appointmentEndTime, PaginationData pagination) {
        this.meetingStatus = meetingStatus;
        this.appointmentStartTime = appointmentStartTime;
        this.appointmentEndTime = appointmentEndTime;
        this.pagination = pagination;
    }
}
