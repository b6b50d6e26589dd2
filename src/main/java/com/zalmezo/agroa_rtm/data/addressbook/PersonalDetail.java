/*
 * One personal group entry with id, name and label, exposed through plain getters as well as
 * public fields.
 */
package com.zalmezo.agroa_rtm.data.addressbook;

public class PersonalDetail {
    public String groupId;
    public String groupName;
    public String label;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getLabel() {
        return label;
    }
}
