/*
 * Holds one call account that Gson reads from or writes to JSON, with annotated fields for
 * underscore keys such as acc_type. Equality and hashing come from Data's oid.
 */
package com.zalmezo.conf.data;

import com.google.gson.annotations.SerializedName;

public class AccountData extends Data {

    public static class Type {
        public static final String H323 = "h323";
        public static final String SIP = "sip";
        public static final String VILIN = "cloudvideo";
    }

    public String name;
    public String alias;
    public String user;
    public String password;
    @SerializedName("acc_type")
    public String accType;
    public String host;
    @SerializedName("outbound_proxy")
    public String proxy;
    @SerializedName("backup_outbound_proxy")
    public String backupProxy;
    @SerializedName("auth_realm")
    public String authRealm;
    @SerializedName("auth_user")
    public String authUser;
    public int compat;
    public boolean enabled;
    public int timeout;
    public String transport;

    /**
     * Calls equals on accType, so accType must be non-null. A value of "cloudvideo" makes both
     * isSip and isH323 return false.
     */
    public boolean isSip() {
        return accType.equals(Type.SIP);
    }

    public boolean isH323() {
        return accType.equals(Type.H323);
    }
}
