/*
 * Full record of one company address-book user, used as the data of ContactInfoData. No field
 * carries SerializedName, so each field name is matched directly to the JSON key. Numbers are
 * boxed Integers and stay null when a key is absent.
 */
package com.zalmezo.agroa_rtm.data.addressbook;

import java.util.List;

//公司通讯录用户详情
public class ContactDetail {
    public String picture;
    public String userName;
    public Integer userType;
    public String departmentId;
    public String phone;
    public String position;
    public String enterpriseId;
    public String email;
    public String departmentName;
    public String updateTime;
    public String updater;
    public Integer departmentType;
    public Integer deviceType;
    public String creator;
    public String createTime;
    public Integer id;
    public Integer clientType;
    public String userId;
    public Integer authorityLevel;
    public Integer dataSource;
    //角色列表
    public List<Role> role;
    //每个角色对应的部门列表
    public List<com.zalmezo.agroa_rtm.data.addressbook.DepartmentList> departmentList;
    public String enterpriseName;
    public Integer type;
    public Integer isFirstLogin;

}
