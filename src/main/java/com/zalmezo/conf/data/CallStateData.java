/*
 * Holds per-call media statistics that Gson binds to hyphenated keys. Each statistic has a
 * transmitted and a received value, covering audio, main video, the second video (whose keys
 * contain "assi") and packet loss. Every field starts at "" or 0, so a key missing from the JSON
 * still reads as a usable value rather than null.
 */
package com.zalmezo.conf.data;

import com.google.gson.annotations.SerializedName;

public class CallStateData {
    /**
     * The crypto-secured flags are kept as strings, not booleans.
     */
    @SerializedName("transmitted-media-is-crypto-secured")
    public String isTransmitMediaEncrypted = "";
    @SerializedName("received-media-is-crypto-secured")
    public String isReceiveMediaEncrypted =  "";
    /**
     * The key spelling "callbiteRate" is what binds these fields. A field can be renamed freely,
     * but the key text must stay exactly as written for values to arrive.
     */
    @SerializedName("transmitted-callbiteRate")
    public Integer transmitBitrate = 0;
    /**
     * receiveTargetBitrate binds to the plain received-callbiteRate key, the counterpart of
     * transmitBitrate.
     */
    @SerializedName("received-callbiteRate")
    public Integer receiveTargetBitrate = 0;
    @SerializedName("transmitted-audio-codec")
    public String transmitAudioCodec = "";
    @SerializedName("received-audio-codec")
    public String receiveAudioCodec = "";
    @SerializedName("transmitted-audio-bandwidth")
    public Integer transmitAudioBandwidth = 0;
    @SerializedName("received-audio-bandwidth")
    public Integer receiveAudioBandwidth = 0;
    @SerializedName("transmitted-video-callbiteRate")
    public Integer transmitVideoBitrate = 0;
    @SerializedName("received-video-callbiteRate")
    public Integer receiveVideoBitrate = 0;
    @SerializedName("transmitted-video-bandwidth")
    public Integer transmitVideoBandwidth = 0;
    @SerializedName("received-video-bandwidth")
    public Integer receiveVideoBandwidth = 0;
    @SerializedName("transmitted-video-codec")
    public String transmitVideoCodec = "";
    @SerializedName("received-video-codec")
    public String receiveVideoCodec = "";
    @SerializedName("transmitted-video-resolution")
    public String transmitVideoResolution = "";
    @SerializedName("received-video-resolution")
    public String receiveVideoResolution = "";
    @SerializedName("transmitted-fps")
    public Integer transmitVideoFrameRate = 0;
    @SerializedName("received-fps")
    public Integer receiveVideoFrameRate = 0;

    /**
     * The second-video fields pair with the keys containing "assi" and follow the same
     * transmitted/received pattern as the main video fields above.
     */
    @SerializedName("transmitted-assi-video-codec")
    public String transmitSecondVideoCodec = "";
    @SerializedName("received-assi-video-codec")
    public String receiveSecondVideoCodec = "";
    @SerializedName("transmitted-assi-video-resolution")
    public String transmitSecondVideoResolution = "";
    @SerializedName("received-assi-video-resolution")
    public String receiveSecondVideoResolution = "";
    @SerializedName("transmitted-assi-callbiteRate")
    public Integer transmitSecondVideoBitrate = 0;
    @SerializedName("received-assi-callbiteRate")
    public Integer receiveSecondVideoBitrate = 0;
    @SerializedName("transmitted-assi-video-bandwidth")
    public Integer transmitSecondVideoBandwidth = 0;
    @SerializedName("received-assi-video-bandwidth")
    public Integer receiveSecondVideoBandwidth = 0;
    @SerializedName("transmitted-assi-fps")
    public Integer transmitSecondVideoFrameRate = 0;
    @SerializedName("received-assi-fps")
    public Integer receiveSecondVideoFrameRate = 0;

    @SerializedName("transmitted-jitter")
    public Integer transmitJitter = 0;
    @SerializedName("received-jitter")
    public Integer receiveJitter = 0;
    /**
     * There are two loss counters: remotePacketLoss from remote-lost-packets and packetLoss from
     * lost-packets, each 0 until a value arrives.
     */
    @SerializedName("remote-lost-packets")
    public Integer remotePacketLoss = 0;
    @SerializedName("lost-packets")
    public Integer packetLoss = 0;
}
