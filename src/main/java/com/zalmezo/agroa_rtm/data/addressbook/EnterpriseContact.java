/*
 * Enterprise contact entry from AllContactDetail. Here departmentList is a plain list of strings,
 * not the DepartmentList objects used by ContactDetail. Field names are matched directly to JSON
 * keys.
 */
package com.zalmezo.agroa_rtm.data.addressbook;

import java.util.List;

public class EnterpriseContact {
    public String phone;
    public String positionId;
    public String userName;
    public String gender;
    public String picture;
    public String userId;
    public Integer positionLevel;
    public Integer deviceType;
    public String departmentName;
    public String departmentId;
    public String email;
    public List<String> departmentList;
    public String enterpriseName;
    public String label;
    public String positionName;
    public boolean isInPersonalAddressBook;
    public Integer userType;
    public Integer type;
    public Integer authorityLevel;
    public Integer dataSource;
    public String position;
    public Integer userSort;
}
