/*
 * Gson binds the hyphenated keys to these fields. Every field is a boxed type, so a key missing
 * from the JSON leaves null, which callers can tell apart from false or an empty string.
 */
package com.zalmezo.conf.data;

import com.google.gson.annotations.SerializedName;

public class AccountExtraConfig {
    @SerializedName("enable-h323")
    public Boolean enableH323;
    @SerializedName("enable")
    public Boolean enable;
    @SerializedName("gk-port")
    public String gkPort;
    @SerializedName("enable-h460")
    public Boolean enableH460;
    @SerializedName("gk-find-mode")
    public String gkMode;
    @SerializedName("activation-code")
    public String activationCode;
    @SerializedName("config-mode")
    public String vilinConfigMode;
}
