/*
 * Describes one stream entry with its type, active flag and RTMP and HLS addresses. The type
 * checks use TextUtils.equals, so a null type fails every check. Because it is Serializable, it
 * can be carried inside LiveMessage.
 */
package cn.com.garvozo.c9gui.legacy.request.live;

import android.text.TextUtils;

import java.io.Serializable;

public class StreamInfo implements Serializable {
    String stream_type;  //  "MainStream", "AssitStream" or "MixStream"
    boolean status;
    String live_rtmp_url;
    String live_hls_url;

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
