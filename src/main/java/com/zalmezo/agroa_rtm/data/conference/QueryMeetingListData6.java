/*
 * Request body for a paged meeting list filtered by an appointment time range and a
 * subjectOrRoomNum text, with no status filter.
 */
package com.zalmezo.agroa_rtm.data.conference;

public class QueryMeetingListData6 { //通过开始时间结束时间 会议主题 房间号

    public PaginationData pagination;
    /**
     * Primitive longs: a bound that is not set is sent as 0, never null.
     */
    public long appointmentStartTime;
    public long appointmentEndTime;
    public String subjectOrRoomNum;

    public QueryMeetingListData6(long appointmentStartTime, long appointmentEndTime, String subjectOrRoomNum, PaginationData pagination) {
        this.appointmentStartTime = appointmentStartTime;
        this.appointmentEndTime = appointmentEndTime;
        this.subjectOrRoomNum = subjectOrRoomNum;
        this.pagination = pagination;
    }
}
