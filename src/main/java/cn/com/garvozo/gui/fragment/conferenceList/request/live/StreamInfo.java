/*
 * Serializable holder for one live stream's type, RTMP and HLS addresses and a status flag, with
 * checks that match the type against fixed labels.
 */
package cn.com.garvozo.gui.fragment.conferenceList.request.live;

import android.text.TextUtils;

import java.io.Serializable;

public class StreamInfo implements Serializable {

    String stream_type;
    String live_rtmp_url;
    String live_hls_url;
    boolean status;

    /**
     * TextUtils.equals accepts null, so a missing stream_type makes all three type checks false
     * instead of throwing.
     */
    public boolean isMainStream() {
        return TextUtils.equals("MainStream", stream_type);
    }
    public boolean isAssiStream() {
        return TextUtils.equals("AssitStream", stream_type);
    }
    public boolean isMixStream() {
        return TextUtils.equals("MixStream", stream_type);
    }

    public String getStream_type() {
        return stream_type;
    }

    public boolean isStatus() {
        return status;
    }

    public String getLive_rtmp_url() {
        return live_rtmp_url;
    }

    public String getLive_hls_url() {
        return live_hls_url;
    }
}
