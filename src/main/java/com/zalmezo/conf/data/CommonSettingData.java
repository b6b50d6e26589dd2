/*
 * Maps general terminal settings from hyphenated JSON keys to fields whose names often differ,
 * such as font-string to terminalName and enable-undisturbed to autoReject. All fields are boxed
 * types, so absent keys stay null, except enableInfrared.
 */
package com.zalmezo.conf.data;

import com.google.gson.annotations.SerializedName;

public class CommonSettingData {
    @SerializedName("font-string")
    public String terminalName;
    @SerializedName("enable-undisturbed")
    public Boolean autoReject;
    @SerializedName("enable-autoclose-web")
    public Boolean autoDisableWeb;
    @SerializedName("auto-standby")
    public Boolean autoSleep;
    @SerializedName("auto-standby-timeout")
    public Integer autoSleepTime;
    /**
     * sipTransport, position, size and color are free strings; this class checks no set of allowed
     * values.
     */
    @SerializedName("sip-transport-mode")
    public String sipTransport;
    @SerializedName("location-mode")
    public String position;
    @SerializedName("font-size")
    public String size;
    @SerializedName("font-color")
    public String color;
    @SerializedName("enable-ai-audio-control")
    public Boolean aiAudioControl;
    @SerializedName("ai-audio-mode")
    public String aiAudioMode;
    @SerializedName("auto-answer")
    public Boolean autoAnswer;
    @SerializedName("enable-web")
    public Boolean enableWeb;
    @SerializedName("enable-https")
    public Boolean enableHttps;
    @SerializedName("enable-qr-code")
    public Boolean enableQrCode;
    @SerializedName("enable-conference-notice")
    public Boolean enableConferenceNotice;
    @SerializedName("enable-ssh")
    public Boolean enableSsh;
    /**
     * Starts false, so unlike its neighbours a missing enable-infrared key reads as false rather
     * than null.
     */
    @SerializedName("enable-infrared")
    public Boolean enableInfrared=false;
    @SerializedName("enable-cloud-capabilities")
    public Boolean enableCloudCapabilities;
}
