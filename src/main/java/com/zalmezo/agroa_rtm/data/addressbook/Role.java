/*
 * Pairs a role id with its name, both null until set.
 */
package com.zalmezo.agroa_rtm.data.addressbook;

public class Role {
    public Integer roleId;
    public String roleName;
}
