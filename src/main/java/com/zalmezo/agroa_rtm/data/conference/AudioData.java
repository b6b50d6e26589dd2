/*
 * Bundles an audio-status notification message: a NotifyAudioData payload plus data type, message
 * type, sender, receiver, fingerprint and timestamp.
 */
package com.zalmezo.agroa_rtm.data.conference;

public class AudioData {
    public NotifyAudioData dataContent;
    public Integer dataType;
    public String fingerprint;
    public String from;
    public Integer messageType;
    /**
     * A primitive long, so it reads 0 rather than null when unset, unlike the Integer type fields.
     */
    public long timestamp;
    public String to;

    public AudioData(NotifyAudioData dataContent, Integer dataType, String fingerprint, String from, Integer messageType, long timestamp, String to) {
        this.dataContent = dataContent;
        this.dataType = dataType;
        this.fingerprint = fingerprint;
        this.from = from;
        this.messageType = messageType;
        this.timestamp = timestamp;
        this.to = to;


    }
}
