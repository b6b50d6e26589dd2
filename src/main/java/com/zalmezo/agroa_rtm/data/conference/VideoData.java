/*
 * Message envelope whose dataContent is a NotifyVideoData, together with from and to, a
 * fingerprint, two type codes and a timestamp. The constructor stores all seven fields exactly as
 * given.
 */
package com.zalmezo.agroa_rtm.data.conference;

public class VideoData {
    public NotifyVideoData dataContent;
    public Integer dataType;
    public String fingerprint;
    public String from;
    public Integer messageType;
    /**
     * Primitive long, so it reads 0 if it is never set.
     */
    public long timestamp;
    public String to;

    public VideoData(NotifyVideoData dataContent, Integer dataType, String fingerprint, String from, Integer messageType, long timestamp, String to) {
        this.dataContent = dataContent;
        this.dataType = dataType;
        this.fingerprint = fingerprint;
        this.from = from;
        this.messageType = messageType;
        this.timestamp = timestamp;
        this.to = to;
    }
}
