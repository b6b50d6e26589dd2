/*
 * Group address-book contact from AllContactDetail's group list. Unlike the enterprise types,
 * gender here is an Integer, and the entry carries the group id, group name and contact remarks.
 */
package com.zalmezo.agroa_rtm.data.addressbook;

import java.util.List;

//群通讯录信息
public class PersonContact {

    public String phone;
    public String userName;


    public String picture;
    public Integer userType;

    public Integer authorityLevel;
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
}
