/*
 * One page of meetings as ListInfoData rows with paging and navigation numbers; the first and last
 * page flags are read from keys firstPage and lastPage.
 */
package com.zalmezo.agroa_rtm.data.conference;

import java.util.List;

public class MeetingListDetailData {
    public Integer endRow;
    public boolean firstPage;
    public boolean hasNextPage;
    public boolean hasPreviousPage;
    public boolean lastPage;
    public List<ListInfoData> list;
    public Integer navigateFirstPage;
    public Integer navigateLastPage;
    public Integer navigatePages;
    /**
     * Spelled navigatepageNums, so Gson expects that exact key.
     */
    public List<Integer> navigatepageNums;
    public Integer nextPage;
    public Integer pageNum;
    public Integer pageSize;
    public Integer pages;
    public Integer prePage;
    public Integer size;
    public Integer startRow;
    public Integer total;

}
