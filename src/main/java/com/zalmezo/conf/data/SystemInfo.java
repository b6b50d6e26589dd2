/*
 * Carries device identity and software version strings that Gson binds from hyphenated JSON keys,
 * and toString lists every field by its Java name.
 */
package com.zalmezo.conf.data;

import com.google.gson.annotations.SerializedName;

public class SystemInfo {
    @SerializedName("sn")
    public String sn;

    @SerializedName("mac")
    public String mac;

    @SerializedName("sys-version")
    public String systemVersion;

    @SerializedName("control-version")
    public String controlVersion;

    @SerializedName("gui-version")
    public String guiVersion;

    @SerializedName("media-version")
    public String mediaVersion;

    @SerializedName("camera-version")
    public String cameraVersion;

    @SerializedName("terminal-model")
    public String terminalModel;

    @SerializedName("check-code")
    public String checkCode;

    @SerializedName("device-info")
    public String deviceInfo;

    /**
     * The JSON key comes from the annotation, cmei-number, not from the field name imei, so
     * renaming the field leaves the wire format unchanged.
     */
    @SerializedName("cmei-number")
    public String imei;

    /**
     * Likewise, terminal-version fills hardwareVersion.
     */
    @SerializedName("terminal-version")
    public String hardwareVersion;

    @Override
    public String toString() {
        // No field has a default, so any key missing from the reply prints as null here.
        return "SystemInfo{" +
                "sn='" + sn + '\'' +
                ", mac='" + mac + '\'' +
                ", systemVersion='" + systemVersion + '\'' +
                ", controlVersion='" + controlVersion + '\'' +
                ", guiVersion='" + guiVersion + '\'' +
                ", mediaVersion='" + mediaVersion + '\'' +
                ", cameraVersion='" + cameraVersion + '\'' +
                ", terminalModel='" + terminalModel + '\'' +
                ", checkCode='" + checkCode + '\'' +
                ", deviceInfo='" + deviceInfo + '\'' +
                ", imei='" + imei + '\'' +
                ", hardwareVersion='" + hardwareVersion + '\'' +
                '}';
    }
}
