/*
 * Extends AccountData with two outbound proxy entries, under the keys outbound_proxy_sbc1 and
 * outbound_proxy_sbc2, and a portal string.
 */
package com.zalmezo.conf.data;

import com.google.gson.annotations.SerializedName;

public class VilinAccountData extends AccountData {
    @SerializedName("outbound_proxy_sbc1")
    public String sbc1;

    @SerializedName("outbound_proxy_sbc2")
    public String sbc2;

    public String portal;
}
