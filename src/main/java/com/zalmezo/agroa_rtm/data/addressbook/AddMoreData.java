/*
 * Pairs a group id with a list of user ids; the constructor stores the given list reference as is.
 */
package com.zalmezo.agroa_rtm.data.addressbook;

import java.util.List;

public class AddMoreData {
    public String groupId;
    public List<String> userIdList;

    public AddMoreData(String groupId, List<String> userIdList) {
        this.groupId = groupId;
        this.userIdList = userIdList;
    }
}
