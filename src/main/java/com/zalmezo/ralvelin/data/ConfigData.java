/*
 * Public string fields for a school id, publish, subscribe, URL and login.
 */
package com.zalmezo.ralvelin.data;

public class ConfigData {
    public String schoolId;
    public String publish;
    public String subscribe;
    public String url;
    public String username;
    public String password;
}
