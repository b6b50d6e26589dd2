/*
 * Detail of one personal group contact, with the same fields as PersonContact. Gender is an
 * Integer, and field names match the JSON keys directly.
 */
package com.zalmezo.agroa_rtm.data.addressbook;

import java.util.List;

public class PersonalInfoDetail {
    public String phone;
    public String userName;
    public String picture;
    public Integer userType;
    public String email;
    public Integer deviceType;
    public String contactRemarks;
    public List<String> departmentIdList;
    public Integer gender;
    public Integer type;
    public Integer dataSource;
    public String userId;
    public String groupName;
    public String label;
    public String groupId;
    public Integer authorityLevel;
}
