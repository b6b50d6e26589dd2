/*
 * Binds banner text and its styling keys; color and size arrive as plain strings.
 */
package com.zalmezo.conf.data;

import com.google.gson.annotations.SerializedName;

public class BannerData {
    public String text;
    @SerializedName("bgcolor")
    public String backgroundColor;
    @SerializedName("textcolor")
    public String textColor;
    @SerializedName("textsize")
    public String textSize;
}
