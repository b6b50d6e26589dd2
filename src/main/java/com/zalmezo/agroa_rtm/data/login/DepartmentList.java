/*
 * Describes one department; NewUserData keeps a List of these.
 */
package com.zalmezo.agroa_rtm.data.login;

public class DepartmentList {
    public String enterpriseId;
    public String departmentId;
    public String departmentName;
    public Integer departmentType;
}
