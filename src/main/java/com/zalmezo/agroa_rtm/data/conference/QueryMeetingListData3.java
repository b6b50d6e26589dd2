/*
 * Request body for a paged meeting list filtered by a single subjectOrRoomNum text.
 */
package com.zalmezo.agroa_rtm.data.conference;

public class QueryMeetingListData3 { //通过 会议主题 房间号

    public PaginationData pagination;
    public String subjectOrRoomNum;

    public QueryMeetingListData3(String subjectOrRoomNum, PaginationData pagination) {
        this.subjectOrRoomNum = subjectOrRoomNum;
        this.pagination = pagination;
    }
}
