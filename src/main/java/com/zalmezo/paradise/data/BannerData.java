/*
 * Banner text with its colours and size kept as strings; Gson reads them from the keys bgcolor,
 * textcolor and textsize.
 */
package com.zalmezo.paradise.data;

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
