/*
 * Video counterpart of NotifyAudioData, holding a user id, video status and channel id; the
 * constructor order is user, status, channel.
 */
package com.zalmezo.agroa_rtm.data.conference;

public class NotifyVideoData {
    public String channelUniqueId;
    public String userUniqueId;
    public Integer videoStatus;

    public NotifyVideoData(String userUniqueId, Integer videoStatus, String channelUniqueId) {
        this.userUniqueId = userUniqueId;
        this.videoStatus = videoStatus;
        this.channelUniqueId = channelUniqueId;
    }
}
