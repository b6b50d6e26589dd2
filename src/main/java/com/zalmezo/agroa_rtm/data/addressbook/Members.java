/*
 * Member entry on one page of DepartmentMemberDetail. Every field is private and the class has no
 * setters or getters, so values can only arrive by reflection, as Gson does when deserializing.
 * toString is the only way the class itself exposes them.
 */
package com.zalmezo.agroa_rtm.data.addressbook;

public class Members {
    private Integer authorityLevel;
    private Integer dataSource;
    private boolean isInPersonalAddressBook;
    private Integer type;
    private Integer userType;
    private String label;
    private String userId;
    private String departmentId;
    private String departmentName;
    private String phone;
    private String email;
    private String userName;
    private String picture;
    private String enterpriseName;
    private String position;

    /**
     * Prints every field in declaration order. Strings are wrapped in single quotes, so a null
     * shows as 'null', while the numbers and the boolean print bare.
     */
    @Override
    public String toString() {
        return "Members{" +
                "authorityLevel=" + authorityLevel +
                ", dataSource=" + dataSource +
                ", isInPersonalAddressBook=" + isInPersonalAddressBook +
                ", type=" + type +
                ", userType=" + userType +
                ", label='" + label + '\'' +
                ", userId='" + userId + '\'' +
                ", departmentId='" + departmentId + '\'' +
                ", departmentName='" + departmentName + '\'' +
                ", phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                ", userName='" + userName + '\'' +
                ", picture='" + picture + '\'' +
                ", enterpriseName='" + enterpriseName + '\'' +
                ", position='" + position + '\'' +
                '}';
    }
}
