/*
 * Holds connection and identity settings mapped by Gson. Four fields use hyphenated JSON names,
 * while username and password use their field names as keys. toString prints all six fields.
 */
package com.zalmezo.guisdk.model;

import com.google.gson.annotations.SerializedName;

public class NsstecParamBean {
    @SerializedName("http-serveraddress")
    public String httpServeraddress; //nsstec http base url
    @SerializedName("ws-serveraddress")
    public String wsServeraddress;
    @SerializedName("device-name")
    public String deviceName;
    @SerializedName("dept-name")
    public String deptName;
    /**
     * With no annotation, these fields match JSON keys "username" and "password" exactly.
     */
    public String username;
    public String password;

    public NsstecParamBean() {
    }

    @Override
    public String toString() {
        return "NsstecParamBean{" +
                "httpServeraddress='" + httpServeraddress + '\'' +
                ", username='" + username + '\'' +
                ", password='" + password + '\'' +
                ", deptName='" + deptName + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", wsServeraddress='" + wsServeraddress + '\'' +
                '}';
    }
}
