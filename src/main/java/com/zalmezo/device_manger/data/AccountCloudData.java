/*
 * Holds cloud account settings that AccountRequest serializes with Gson, so each field name
 * becomes the JSON key that is sent.
 */
package com.zalmezo.device_manger.data;

public class AccountCloudData {
    /**
     * enabled
     */
    public boolean enabled;
    /**
     * portal
     */
    public String portal;
    /**
     * authUser
     */
    public String authUser;
    /**
     * password
     */
    public String password;

    /**
     * transport
     */
    public String transport;

    /**
     * activationCode
     */
    public String activationCode;

    public String outboundProxySbc1;
    public String outboundProxySbc2;

    /**
     * 注册账号类型
     */
    public int registerAccountType;

    public int isSipRegister;
}
