/*
 * Extends the shared audio settings with extra fields that Gson maps to and from the hyphenated
 * JSON keys named in each SerializedName. Every field is a boxed Boolean or Integer, so a key
 * absent from the JSON leaves its field null, and Gson by default leaves null fields out when
 * serializing.
 */
package com.zalmezo.gui.sdk.data;

import com.google.gson.annotations.SerializedName;

public class AudioSettingData extends com.zalmezo.conf.data.AudioSettingData {
    @SerializedName("enable-line-in")
    public Boolean enableLineIn;

    @SerializedName("enable-tone")
    public Boolean enableTone;

    @SerializedName("enable-hdmi-in")
    public Boolean enableHdmiIn;

    @SerializedName("enable-usb-in")
    public Boolean enableUsbIn;

    @SerializedName("enalbe-line-out")
    public Boolean enableLineOut;

    @SerializedName("enable-usb-out")
    public Boolean enableUsbOut;

    @SerializedName("enable-hdmi1-out")
    public Boolean enableHdmi1Out;

    /**
     * Gains are plain Integers and no range is enforced in this class.
     */
    @SerializedName("input-gain")
    public Integer inputGain;

    @SerializedName("output-gain")
    public Integer outputGain;

    /**
     * This flag and the next two choose which sources feed the right line-out channel; the three
     * after them do the same for the left channel.
     */
    @SerializedName("lineout-right-enable-linein")
    public Boolean enableLineOutRightIncludeLineIn;

    @SerializedName("lineout-right-enable-mic")
    public Boolean enableLineOutRightIncludeMic;

    @SerializedName("lineout-right-enable-remote")
    public Boolean enableLineOutRightIncludeRemote;

    @SerializedName("lineout-left-enable-linein")
    public Boolean enableLineOutLeftIncludeLineIn;

    @SerializedName("lineout-left-enable-mic")
    public Boolean enableLineOutLeftIncludeMic;

    @SerializedName("lineout-left-enable-remote")
    public Boolean enableLineOutLeftIncludeRemote;

    @SerializedName("enable-usbin-auto-aec")
    public Boolean enableUsbAec;

    /**
     * This flag and the next one choose which sources are included in the HDMI1 output.
     */
    @SerializedName("hdmi1-enable-linein")
    public Boolean enableHdmi1IncludeLineIn;

    @SerializedName("hdmi1-enable-mic")
    public Boolean enableHdmi1IncludeMic;

    @SerializedName("mute-mic-when-usb-connected")
    public Boolean muteMicWhenUsbConnected;

    @SerializedName("mute-hdmi1-when-usb-connected")
    public Boolean muteHdmi1WhenUsbConnected;

    @SerializedName("enable-audioout-advanced")
    public Boolean enableAdvancedAudioOut;

    @SerializedName("enable-usbaudio-advanced")
    public Boolean enableAdvancedUsbAudio;
}
