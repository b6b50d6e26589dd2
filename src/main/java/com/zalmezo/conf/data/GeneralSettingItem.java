/*
 * One generic setting keyed by single letters. Gson fills the Object value as a Double, String,
 * Boolean, List or map, depending on the JSON type.
 */
package com.zalmezo.conf.data;

import com.google.gson.annotations.SerializedName;

public class GeneralSettingItem {
    @SerializedName("k")
    public String key;
    @SerializedName("t")
    public String type;
    @SerializedName("l")
    public String desc;
    @SerializedName("v")
    public Object value;
    public String dk;
    public String dv;
    public int max;
}
