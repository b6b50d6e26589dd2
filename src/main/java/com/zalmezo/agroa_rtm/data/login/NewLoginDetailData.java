/*
 * Login result detail like LoginDetailData, but with a NewUserData user and an extra
 * controlAuthority code. Because NewUserData defines no toString, userInfo prints in the default
 * Object form.
 */
package com.zalmezo.agroa_rtm.data.login;

import java.util.List;

public class NewLoginDetailData {
    public CloudSignalData cloudSignalInfo;
    public List<LoginMenu> menuList;
    public String token;
    public NewUserData userInfo;
    public Integer controlAuthority;

    @Override
    public String toString() {
        return "NewLoginDetailData{" +
                "cloudSignalInfo=" + cloudSignalInfo +
                ", controlAuthority=" + controlAuthority +
                ", menuList=" + menuList +
                ", token='" + token + '\'' +
                ", userInfo=" + userInfo +
                '}';
    }
}
