/*
 * Request body for a paged meeting list filtered by status codes and by a subjectOrRoomNum text,
 * combining the filters of QueryMeetingListData and QueryMeetingListData3.
 */
package com.zalmezo.agroa_rtm.data.conference;

import java.util.ArrayList;
import java.util.List;

public class QueryMeetingListData5 { //通过 会议状态 会议主题 房间号

    public PaginationData pagination;
    public List<Integer> meetingStatus = new ArrayList<>();
    /**
     * Stored as given, so it may be null.
     */
    public String subjectOrRoomNum;

    public QueryMeetingListData5(List<Integer> meetingStatus, String subjectOrRoomNum, PaginationData pagination) {
        this.meetingStatus = meetingStatus;
        this.subjectOrRoomNum = subjectOrRoomNum;
        this.pagination = pagination;
    }
}
