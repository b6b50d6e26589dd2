/*
 * Holds a login result read from the connection, ip and reason keys.
 */
package com.zalmezo.conf.data;

import com.google.gson.annotations.SerializedName;

public class LoginData {
    @SerializedName("connection")
    public String connection;

    @SerializedName("ip")
    public String ip;
    @SerializedName("reason")
    public String reason;

    /**
     * Lists all three fields in single quotes; null fields print as null.
     */
    @Override
    public String toString() {
        return "LoginData{" +
                "connection='" + connection + '\'' +
                ", ip='" + ip + '\'' +
                ", reason='" + reason + '\'' +
                '}';
    }
}
