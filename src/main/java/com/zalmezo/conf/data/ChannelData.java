/*
 * Binds the single is-hands-free flag; a missing key reads as false.
 */
package com.zalmezo.conf.data;

import com.google.gson.annotations.SerializedName;

public class ChannelData {
    @SerializedName("is-hands-free")
    public boolean isHandsFree;
}
