/*
 * Paging request for meeting lists, the same shape as PersonalPagination.
 */
package com.zalmezo.agroa_rtm.data.conference;

public class PaginationData {
    public Integer pageIndex;
    public Integer pageNum;
    public Integer pageSize;


    /**
     * Leaves pageIndex null.
     */
    public PaginationData(Integer pageNum, Integer pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
