/*
 * Lists one meeting member's department, phone, name, role, status and unique id.
 */
package com.zalmezo.agroa_rtm.data.conference;

public class MeetingMembers {
    public String departmentId;
    public String phone;
    public String userName;
    public String userRole;
    public Integer userStatus;
    public String userUniqueId;
}
