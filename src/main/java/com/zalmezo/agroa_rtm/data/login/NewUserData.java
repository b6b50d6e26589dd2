/*
 * User profile carried by NewLoginDetailData. Unlike UserData, it adds a departmentList of
 * DepartmentList entries, a departmentType string and a deviceType, and its role is a list of Role
 * objects rather than strings. It has no toString, so printing it shows only the default Object
 * form.
 */
package com.zalmezo.agroa_rtm.data.login;

import java.util.List;

public class NewUserData {
    public Integer authorityLevel;
    public Integer clientType;
    public String createTime;
    public String creator;
    public List<DepartmentList> departmentList;
    public String deviceType;
    public Integer id;
    public String departmentType;
    public String email;
    public String enterpriseId;
    public String enterpriseName;
    public String departmentId;
    public String departmentName;
    public String position;
    public String updateTime;
    public String userId;
    public String userName;
    public Integer userType;
    public String phone;
    public String picture;
    public String updater;
    public Integer dataSource;
    public Integer type;
    public List<Role> role;
    public Integer isFirstLogin;
}
