/*
 * One role entry, an id and a name, used in the list NewUserData.role.
 */
package com.zalmezo.agroa_rtm.data.login;

public class Role {
    public Integer roleId;
    public String roleName;
}
