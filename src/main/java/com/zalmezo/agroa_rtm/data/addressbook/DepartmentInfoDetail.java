/*
 * Detail of one department member, with field names matched directly to JSON keys. The primitive
 * isInPersonalAddressBook stays false when the key is absent, while the Integer fields stay null.
 */
package com.zalmezo.agroa_rtm.data.addressbook;

public class DepartmentInfoDetail {
    public String userId;
    public String phone;
    public String label;
    public String userName;
    public String picture;
    public String departmentId;
    public String departmentName;
    public String email;
    public Integer userType;
    public Integer type;
    public Integer dataSource;
    public Integer authorityLevel;
    public boolean isInPersonalAddressBook;
    public Integer deviceType;
    public String position;
    public String gender;
    public Integer positionLevel;
    public String positionId;
    public String enterpriseName;
    public String positionName;
    public Integer userSort;
}
