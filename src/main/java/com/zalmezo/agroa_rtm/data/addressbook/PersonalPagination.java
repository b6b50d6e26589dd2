/*
 * Paging request carrying a page number and a page size.
 */
package com.zalmezo.agroa_rtm.data.addressbook;

public class PersonalPagination {
    public Integer pageIndex;
    public Integer pageNum;
    public Integer pageSize;


    /**
     * Leaves pageIndex null; only pageNum and pageSize are set.
     */
    public PersonalPagination(Integer pageNum, Integer pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
