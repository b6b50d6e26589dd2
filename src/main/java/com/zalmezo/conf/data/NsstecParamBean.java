/*
 * Holds server and device parameters bound by Gson. The two server addresses and the two names use
 * hyphenated keys, while username and password keep their own names.
 */
package com.zalmezo.conf.data;

import com.google.gson.annotations.SerializedName;

public class NsstecParamBean {
    @SerializedName("http-serveraddress")
    public String httpServeraddress;
    public String username;
    public String password;
    @SerializedName("dept-name")
    public String deptName;
    @SerializedName("device-name")
    public String deviceName;
    @SerializedName("ws-serveraddress")
    public String wsServeraddress;

    /**
     * Builds a single line with all six fields in single quotes, printing nulls as null.
     */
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
