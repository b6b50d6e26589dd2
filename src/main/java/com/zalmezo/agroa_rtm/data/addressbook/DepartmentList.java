/*
 * One department entry in ContactDetail's departmentList. Field names match the JSON keys
 * directly. isInPersonalAddressBook is a primitive and defaults to false, unlike the nullable
 * Integer fields.
 */
package com.zalmezo.agroa_rtm.data.addressbook;

public class DepartmentList {
    public String phone;
    public String userName;
    public String picture;
    public String userId;
    public String departmentName;
    public String departmentId;
    public String email;
    public String enterpriseName;
    public String label;
    public String positionId;
    public String gender;
    public String positionName;
    public Integer positionLevel;
    public Integer userType;
    public Integer type;
    public Integer deviceType;
    public Integer dataSource;
    public Integer authorityLevel;
    public boolean isInPersonalAddressBook;
    public Integer userSort;
    public String position;
}
