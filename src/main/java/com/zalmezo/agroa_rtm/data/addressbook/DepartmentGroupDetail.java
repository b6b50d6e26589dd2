/*
 * One entry in a department list, with a sort number and a type next to the user and department
 * fields.
 */
package com.zalmezo.agroa_rtm.data.addressbook;

public class DepartmentGroupDetail {
    public String label;
    public String parentId;
    public String userId;
    public String phone;
    public String userName;
    public String picture;
    public String departmentId;
    public String departmentName;
    public Integer departmentSort;
    public Integer departmentType;

}
