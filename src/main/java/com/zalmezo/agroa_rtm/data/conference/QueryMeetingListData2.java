/*
 * Request body for a paged meeting list filtered by an appointment start and end time.
 */
package com.zalmezo.agroa_rtm.data.conference;

public class QueryMeetingListData2 {//通过开始时间 结束时间

    public PaginationData pagination;
    /**
     * Both bounds are primitive longs and cannot be null, so an unset bound is sent as 0 rather
     * than left out.
     */
    public long appointmentStartTime;
    public long appointmentEndTime;

    public QueryMeetingListData2(long appointmentStartTime, long appointmentEndTime, PaginationData pagination) {
        this.appointmentStartTime = appointmentStartTime;
        this.appointmentEndTime = appointmentEndTime;
        this.pagination = pagination;
    }
}
