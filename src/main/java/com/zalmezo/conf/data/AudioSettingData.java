/*
 * Maps the audio setting keys onto fields. The gains are Integer, so an absent key stays null, and
 * enable-app-aec is read as a String, not a Boolean.
 */
package com.zalmezo.conf.data;

import com.google.gson.annotations.SerializedName;

public class AudioSettingData {
    @SerializedName("call-ring-tone")
    public String callTone;
    @SerializedName("input-gain")
    public Integer inputVolume;
    @SerializedName("audio-in-mode")
    public String inputMode;
    @SerializedName("audio-out-mode")
    public String outputMode;
    @SerializedName("output-gain")
    public Integer outputVolume;

    @SerializedName("enable-app-aec")
    public String enableAppAec;

}
