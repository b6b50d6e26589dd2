/*
 * Login result detail that bundles the cloud signal credentials, the menu list, the token and a
 * UserData. toString calls each nested object's own toString, and the list prints each LoginMenu
 * in turn.
 */
package com.zalmezo.agroa_rtm.data.login;

import java.util.List;

public class LoginDetailData {
    public CloudSignalData cloudSignalInfo;
    public List<LoginMenu> menuList;
    public String token;
    public UserData userInfo;

    @Override
    public String toString() {
        return "LoginDetailData{" +
                "cloudSignalInfo=" + cloudSignalInfo +
                ", menuList=" + menuList +
                ", token='" + token + '\'' +
                ", userInfo=" + userInfo +
                '}';
    }
}
