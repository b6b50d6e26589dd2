/*
 * Holds one page of address-book members with its paging and navigation numbers, nested as
 * dataDetail inside PersonalMemberInfoData.
 */
package com.zalmezo.agroa_rtm.data.addressbook;

import java.util.List;

public class PersonalMemberDetail {
    public Integer endRow;
    public boolean hasNextPage;
    public boolean hasPreviousPage;
    /**
     * Gson maps by field name, so the keys read here are isFirstPage and isLastPage, unlike
     * firstPage and lastPage in MeetingListDetailData.
     */
    public boolean isFirstPage;
    public boolean isLastPage;
    public List<Members> list;
    public Integer navigateFirstPage;
    public Integer navigateLastPage;
    public Integer navigatePages;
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
