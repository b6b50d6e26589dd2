/*
 * Holds SIP account settings that AccountRequest serializes with Gson, so field names are the JSON
 * keys sent.
 */
package com.zalmezo.device_manger.data;

public class AccountSipData {
    /**
     * enabled
     */
    public boolean enabled;

    public String user;

    public String authUser;

    public String authRealm;

    public String password;

    public String transport;

    public String outboundProxy;

    public String backupOutboundProxy;

    public int registerAccountType;

    public int isSipRegister;
}
