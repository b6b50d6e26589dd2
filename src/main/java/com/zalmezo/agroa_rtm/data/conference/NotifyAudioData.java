/*
 * Payload for an audio-status notification, carried inside AudioData; the constructor takes the
 * user id first, unlike the field order.
 */
package com.zalmezo.agroa_rtm.data.conference;

public class NotifyAudioData {
    public Integer audioStatus;
    public String channelUniqueId;
    public String userUniqueId;

    public NotifyAudioData(String userUniqueId, Integer audioStatus, String channelUniqueId) {
        this.userUniqueId = userUniqueId;
        this.audioStatus = audioStatus;
        this.channelUniqueId = channelUniqueId;
    }
}
