/*
 * Node of a department and employee tree, with the same fields as DepartmentDetailData. Field
 * names match the JSON keys directly.
 */
package com.zalmezo.agroa_rtm.data.addressbook;

import java.util.List;

public class EmployeeInfo {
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
     * Child nodes of the same type, so the tree can nest to any depth the JSON gives.
     */
    public List<EmployeeInfo> children;

    /**
     * Strings print single-quoted, so a null prints as 'null', and numbers print bare. Children
     * print through List.toString, which recurses into every child's toString, so the output
     * covers the whole subtree below this node.
     */
    @Override
    public String toString() {
        return "EmployeeInfo{" +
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
