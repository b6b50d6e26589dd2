/*
 * Request body for a paged meeting list filtered only by a list of meeting status codes.
 */
package com.zalmezo.agroa_rtm.data.conference;

import java.util.ArrayList;
import java.util.List;

public class QueryMeetingListData { //全部

    public PaginationData pagination;
    /**
     * The constructor always overwrites this initial empty list, so passing null leaves it null.
     */
    public List<Integer> meetingStatus = new ArrayList<>();

    public QueryMeetingListData(List<Integer> meetingStatus, PaginationData pagination) {
        this.meetingStatus = meetingStatus;
        this.pagination = pagination;
    }
}
