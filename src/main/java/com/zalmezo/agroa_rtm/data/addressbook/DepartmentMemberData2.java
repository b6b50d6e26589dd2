/*
 * Carries a PaginationData with a department id and a key. The constructor sets only the first
 * two, so key stays null unless assigned afterwards.
 */
package com.zalmezo.agroa_rtm.data.addressbook;

import com.zalmezo.agroa_rtm.data.conference.PaginationData;

public class DepartmentMemberData2 {
    public PaginationData pagination;
    public String departmentId;
    public String key;

    public DepartmentMemberData2(PaginationData pagination, String departmentId) {
        this.pagination = pagination;
        this.departmentId = departmentId;
    }
}
