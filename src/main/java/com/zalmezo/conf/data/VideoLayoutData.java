/*
 * Holds the meeting layout and the layout used with a presentation, each beside an option list
 * tagged with the same JSON key as its value.
 */
package com.zalmezo.conf.data;

import com.google.gson.annotations.SerializedName;
import com.zalmezo.conf.annotation.OptionListName;

import java.util.List;

public class VideoLayoutData {
    @SerializedName("layout-when-meeting")
    public String layout;

    @SerializedName("layout-when-meeting-with-presentation")
    public String layoutWithPresentation;

    @OptionListName("layout-when-meeting")
    public List<String> layoutList;

    @OptionListName("layout-when-meeting-with-presentation")
    public List<String> layoutWithPresentationList;
}
