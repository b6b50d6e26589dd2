/*
 * Holds feature switches read from hyphenated keys. Missing primitive flags read false, and
 * guiType stays null.
 */
package com.zalmezo.conf.data;

import com.google.gson.annotations.SerializedName;

public class OemConfigData {
    @SerializedName("enable-wifi")
    public boolean enableWifi;
    @SerializedName("hide-screencasting")
    public boolean hideScreencasting;
    /**
     * Starts true, so a missing gui-app-entry key leaves this flag on.
     */
    @SerializedName("gui-app-entry")
    public boolean guiAppEntry = true;
    @SerializedName("gui-type")
    public String guiType;
    @SerializedName("display-app-download")
    public boolean displayAppDownload;
    @SerializedName("display-wifi-mac")
    public boolean displayWifiMac;
}
