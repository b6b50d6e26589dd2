/*
 * One department member entry from DepartmentMemberData's dataDetail list. Field names match the
 * JSON keys directly.
 */
package com.zalmezo.agroa_rtm.data.addressbook;

import java.util.List;

public class DepartmentDetailData {
    public String label;
    public String parentId;
    public String userId;
    public String phone;
    public String position;
    public String userName;
    public String picture;
    public String enterpriseName;
    public String departmentId;
    public String departmentName;
    public Integer departmentType;
    public String email;
    public Integer userType;
    public Integer type;
    public Integer dataSource;
    public Integer authorityLevel;
    /**
     * Nested EmployeeInfo entries, which carry their own children, so one entry can head a tree.
     */
    public List<EmployeeInfo> children;


    @Override
    public String toString() {
        // Lists every field, with strings wrapped in single quotes and numbers bare. A null string
        // prints as 'null', inside the quotes. The children list prints through List.toString,
        // which calls EmployeeInfo.toString on each child, so the whole subtree appears in the
        // output.
        return "DepartmentDetailData{" +
                "label='" + label + '\'' +
                ", parentId='" + parentId + '\'' +
                ", userId='" + userId + '\'' +
                ", phone='" + phone + '\'' +
                ", userName='" + userName + '\'' +
                ", picture='" + picture + '\'' +
                ", enterpriseName='" + enterpriseName + '\'' +
                ", departmentId='" + departmentId + '\'' +
                ", departmentName='" + departmentName + '\'' +
                ", departmentType=" + departmentType +
                ", email='" + email + '\'' +
                ", position='" + position + '\'' +
                ", userType=" + userType +
                ", type=" + type +
                ", dataSource=" + dataSource +
                ", authorityLevel=" + authorityLevel +
                ", children=" + children +
                '}';
    }
}
