/*
 * Pairs a group id with a PersonalPagination. Note the constructor takes groupId first, and key
 * stays null unless set later.
 */
package com.zalmezo.agroa_rtm.data.addressbook;

public class PersonalMemberData {
    public PersonalPagination pagination;
    public String groupId;
    public String key;

    public PersonalMemberData(String groupId, PersonalPagination pagination) {
        this.groupId = groupId;
        this.pagination = pagination;
    }
}
