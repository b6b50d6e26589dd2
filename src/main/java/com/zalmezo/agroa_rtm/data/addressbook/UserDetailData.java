/*
 * Describes one address-book user as found in UserInfoData's list, with a toString that is used
 * when that list is printed.
 */
package com.zalmezo.agroa_rtm.data.addressbook;

public class UserDetailData {
    public Integer authorityLevel;
    public Integer dataSource;
    public String enterpriseId;
    public Integer type;
    public Integer userType;
    public String userId;
    public String phone;
    public String userName;
    public String picture;

    /**
     * Quotes the String fields and leaves numbers bare, so a null userName prints as
     * userName='null' while a null type prints as type=null.
     */
    @Override
    public String toString() {
        return "UserDetailData{" +
                "authorityLevel=" + authorityLevel +
                ", dataSource=" + dataSource +
                ", enterpriseId='" + enterpriseId + '\'' +
                ", type=" + type +
                ", userType=" + userType +
                ", userId='" + userId + '\'' +
                ", phone='" + phone + '\'' +
                ", userName='" + userName + '\'' +
                ", picture='" + picture + '\'' +
                '}';
    }
}
