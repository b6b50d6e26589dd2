/*
 * User profile carried by LoginDetailData: identity, enterprise and department, contact details,
 * timestamps held as strings, and numeric codes for authority, client, data source and user type.
 * Here role is a list of plain strings, unlike the Role objects in NewUserData, and toString
 * prints every field.
 */
package com.zalmezo.agroa_rtm.data.login;

import java.util.List;

public class UserData {
    /**
     * The Integer fields are boxed, so an absent key leaves them null, and unboxing such a null
     * throws NullPointerException.
     */
    public Integer authorityLevel;
    public Integer clientType;
    public String createTime;
    public String creator;
    public Integer dataSource;
    public String departmentId;
    public String departmentName;
    public String email;
    public String enterpriseId;
    public String enterpriseName;
    public Integer id;
    public Integer isFirstLogin;
    public String phone;
    public String picture;
    public String position;
    public List<String> role;
    public Integer type;
    public String updateTime;
    public String updater;
    public String userId;
    public String userName;
    public Integer userType;

    /**
     * String fields are wrapped in single quotes while numbers and the role list are not, so a
     * null String prints as 'null' and a null Integer prints as null.
     */
    @Override
    public String toString() {
        return "UserData{" +
                "authorityLevel=" + authorityLevel +
                ", clientType=" + clientType +
                ", createTime='" + createTime + '\'' +
                ", creator='" + creator + '\'' +
                ", dataSource=" + dataSource +
                ", departmentId='" + departmentId + '\'' +
                ", departmentName='" + departmentName + '\'' +
                ", email='" + email + '\'' +
                ", enterpriseId='" + enterpriseId + '\'' +
                ", enterpriseName='" + enterpriseName + '\'' +
                ", id=" + id +
                ", isFirstLogin=" + isFirstLogin +
                ", phone='" + phone + '\'' +
                ", picture='" + picture + '\'' +
                ", position='" + position + '\'' +
                ", role=" + role +
                ", type=" + type +
                ", updateTime='" + updateTime + '\'' +
                ", updater='" + updater + '\'' +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userType=" + userType +
                '}';
    }
}
