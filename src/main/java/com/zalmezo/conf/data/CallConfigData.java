/*
 * Maps call-rate and call-protocol; both are boxed, so absent keys stay null.
 */
package com.zalmezo.conf.data;

import com.google.gson.annotations.SerializedName;

public class CallConfigData {
    @SerializedName("call-rate")
    public Integer bandwidth;
    @SerializedName("call-protocol")
    public String protocol;
}
