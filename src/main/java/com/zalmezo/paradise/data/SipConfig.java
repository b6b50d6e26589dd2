package com.zalmezo.paradise.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Connection and account settings read from JSON. Each field is bound by SerializedName, so
 * renaming a field does not change the key it reads, and authDomain alone comes from a capitalized
 * key, AuthDomain. The numeric values are Integer rather than int, so absent keys leave them null
 * instead of 0. liveUrl leaves its element type open.
 */
public class SipConfig {

    @SerializedName("liveUrl")
    public List<?> liveUrl;
    @SerializedName("sipPort")
    public Integer sipPort;
    @SerializedName("password")
    public String password;
    @SerializedName("displayName")
    public String displayName;
    @SerializedName("sipUserName")
    public String sipUserName;
    @SerializedName("AuthDomain")
    public String authDomain;
    @SerializedName("deptName")
    public String deptName;
    @SerializedName("sipPassword")
    public String sipPassword;
    @SerializedName("sipServer")
    public String sipServer;
    @SerializedName("protocol")
    public String protocol;
    @SerializedName("proxyServer")
    public String proxyServer;
    @SerializedName("userId")
    public Integer userId;
    @SerializedName("userName")
    public String userName;
    @SerializedName("port")
    public Integer port;
    @SerializedName("name")
    public String name;
}
