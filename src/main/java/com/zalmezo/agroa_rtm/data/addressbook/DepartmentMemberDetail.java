/*
 * One page of department members. It holds paging figures such as page number, page size, row
 * range and neighbouring pages, plus list, the Members on this page. Booleans default to false
 * when absent.
 */
package com.zalmezo.agroa_rtm.data.addressbook;

import java.util.List;

public class DepartmentMemberDetail {
    public Integer total;
    public Integer pageNum;
    public Integer pageSize;
    public Integer size;
    public Integer startRow;
    public Integer endRow;
    public Integer pages;
    public Integer prePage;
    public Integer nextPage;
    public boolean isFirstPage;
    public boolean isLastPage;
    public boolean hasPreviousPage;
    public boolean hasNextPage;
    public Integer navigatePages;
    public Integer navigateFirstPage;
    public Integer navigateLastPage;
    public List<Integer> navigatepageNums;
    public List<Members> list;
}
