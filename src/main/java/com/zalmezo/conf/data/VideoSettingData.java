/*
 * Binds the video settings object: main and presentation resolutions, input channels, two HDMI
 * outputs with their modes, RTP loss recovery and camera image mode. Most of the selected values
 * sit next to a List tagged through OptionListName with the same key.
 */
package com.zalmezo.conf.data;

import com.google.gson.annotations.SerializedName;
import com.zalmezo.conf.annotation.OptionListName;

import java.util.List;

public class VideoSettingData {

    /**
     * Field names differ from their keys here: inputFormat reads main-video-resolution, and
     * neither resolution field has an option list.
     */
    @SerializedName("main-video-resolution")
    public String inputFormat;

    @SerializedName("presentation-video-resolution")
    public String secondaryInputFormat;

    @SerializedName("channel-main")
    public String inputSource;

    @OptionListName("channel-main")
    public List<String> inputSourceList;

    @SerializedName("channel-presentation")
    public String secondaryInputSource;

    @OptionListName("channel-presentation")
    public List<String> secondaryInputSourceList;

    @SerializedName("hdmi-out1")
    public String output1Format;

    @OptionListName("hdmi-out1")
    public List<String> output1FormatList;

    @SerializedName("hdmi-out1-mode")
    public String output1Mode;

    @OptionListName("hdmi-out1-mode")
    public List<String> output1ModeList;

    @SerializedName("hdmi-out2")
    public String output2Format;

    @OptionListName("hdmi-out2")
    public List<String> output2FormatList;

    @SerializedName("hdmi-out2-mode")
    public String output2Mode;

    @OptionListName("hdmi-out2-mode")
    public List<String> output2ModeList;

    /**
     * The key enable-rtp-loss-recovery fills streamOptimization.
     */
    @SerializedName("enable-rtp-loss-recovery")
    public Boolean streamOptimization;

    @SerializedName("image-mode")
    public String cameraImageMode;

    @OptionListName("image-mode")
    public List<String> cameraImageModeList;
}
