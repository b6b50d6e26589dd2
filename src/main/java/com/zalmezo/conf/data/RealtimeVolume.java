/*
 * Holds the input and output levels from volume-in and volume-out, which are 0 if absent.
 */
package com.zalmezo.conf.data;

import com.google.gson.annotations.SerializedName;

public class RealtimeVolume {
    @SerializedName("volume-in")
    public int volIn;

    @SerializedName("volume-out")
    public int volOut;
}
