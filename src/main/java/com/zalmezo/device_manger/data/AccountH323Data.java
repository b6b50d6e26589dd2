/*
 * Holds H.323 account settings that AccountRequest turns into JSON with Gson, so renaming a field
 * changes the key the receiver gets.
 */
package com.zalmezo.device_manger.data;

public class AccountH323Data {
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

    public String transport;

    public String alias;

    public String user;

    public String host;

    public int registerAccountType;

    public int isH323Register;
}
