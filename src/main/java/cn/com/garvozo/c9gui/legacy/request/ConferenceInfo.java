/*
 * Requests call statistics from a local HTTP service and exposes each statistic as a string
 * getter. The nested Response holds a status code and a list of key/value entries. Every getter
 * passes one of the key constants to getValue, which asks findV to scan the list for the entry
 * whose k equals that key. A nonzero code, a missing or empty list, or an absent key all make a
 * getter return "-". The transmitted and received getters come in pairs that differ only in the
 * key they read.
 */
package cn.com.garvozo.c9gui.legacy.request;

import android.text.TextUtils;

import java.util.List;

public class ConferenceInfo extends AbsObjRequest<ConferenceInfo.Response> {

    public ConferenceInfo(String params, com.android.volley.Response.Listener<Response> listener,
            com.android.volley.Response.ErrorListener errorListener) {
        // Always POSTs to the same loopback address on port 8080, so the statistics come from a
        // service on the device itself. params is handed unchanged to AbsObjRequest together with
        // the two listeners, and the listener receives a Response.
        super(Method.POST, "http://127.0.0.1:8080/api/v1/call/stat/get/1/", params, listener, errorListener);
    }
    /**
     * Each getter scans the whole entry list on every call, so reading all of them costs one
     * linear pass per getter.
     */
    public static class Response{
        /**
         * findV looks at entries only when this is 0, so any other value makes every getter return
         * "-".
         */
        int code;

        /**
         * Statistic entries in reply order. If this is null, findV treats it the same as an empty
         * list.
         */
        List<V> v;

        /**
         * 发送包的码流
         */
        public String getTransmittedCallBiterate() {
            // Like every getter here, it delegates to getValue with its key. A reply with code 0
            // and an entry whose k is "transmitted-callbiteRate" and v is "2048" returns "2048";
            // without that entry it returns "-".
            return getValue(TRANSMITTED_CALL_BITERATE);
        }

        /**
         * The key constants must match the entries' k strings exactly, because TextUtils.equals
         * compares case-sensitively. If one stops matching, only its own getter changes, and it
         * then always returns "-".
         */
        public static final String TRANSMITTED_CALL_BITERATE = "transmitted-callbiteRate";

        /**
         * 本地接收包的码流
         */
        public String getReceiveCallBiterate() {
            return getValue(RECEIVE_CALL_BITERATE);
        }
        public static final String RECEIVE_CALL_BITERATE = "received-callbiteRate" ;


        /**
         * 发送包是否是加密的包
         */
        public String getTransmittedMediaCryptoSecured() {
            return getValue(TRANSMITTED_MEDIA_CRYPTO_SECURED);
        }

        public static final String TRANSMITTED_MEDIA_CRYPTO_SECURED = "transmitted-media-is-crypto-secured";

        /**
         * 接收包是否是加密包
         */
        public String getReceiveMediaCryptoSecured() {
            return getValue(RECEIVE_MEDIA_CRYPTO_SECURED);
        }

        public static final String RECEIVE_MEDIA_CRYPTO_SECURED = "received-media-is-crypto-secured";

        /**
         * 发送的包被远端丢掉的包数
         */
        public String getTransmittedLostPkg() {
            return getValue(TRANSMITTED_LOST_PKG);
        }

        public static final String TRANSMITTED_LOST_PKG = "remote-lost-packets" ;

        /**
         * 接收的包被本机丢掉的包数
         */
        public String getReceiveLostPkg() {
            return getValue(RECEIVE_LOST_PKG);
        }

        public static final String RECEIVE_LOST_PKG = "lost-packets" ;

        /**
         * 发送Jitter
         */
        public String getTransmittedJitter() {
            return getValue(TRANSMITTED_JITTER);
        }
        public static final String TRANSMITTED_JITTER = "transmitted-jitter";

        /**
         * 本地接收jitter
         */
        public String getReceiveJitter() {
            return getValue(RECEIVE_JITTER);
        }
        public static final String RECEIVE_JITTER = "received-jitter" ;

        /**
         * 发送音频码流
         */
        public String getTransmittedAudioBandwidth() {
            return getValue(TRANSMITTED_AUDIO_BANDWIDTH);
        }
        public static final String TRANSMITTED_AUDIO_BANDWIDTH = "transmitted-audio-bandwidth";

        /**
         * 接收音频码流
         */
        public String getReceiveAudioBandwidth() {
            return getValue(RECEIVE_AUDIO_BANDWIDTH);
        }
        public static final String RECEIVE_AUDIO_BANDWIDTH = "received-audio-bandwidth" ;

        /**
         * 发送音频编解码器
         */
        public String getTransmittedAudioCodec() {
            return getValue(TRANSMITTED_AUDIO_CODEC);
        }
        public static final String TRANSMITTED_AUDIO_CODEC = "transmitted-audio-codec";

        /**
         * 接收音频编解码器
         */
        public String getReceiveAudioCodec() {
            return getValue(RECEIVE_AUDIO_CODEC);
        }
        public static final String RECEIVE_AUDIO_CODEC = "received-audio-codec" ;

        /**
         * 发送辅流FPS
         */
        public String getTransmittedAssiVideoFPS() {
            return getValue(TRANSMITTED_ASSI_VIDEO_FPS);
        }
        public static final String TRANSMITTED_ASSI_VIDEO_FPS = "transmitted-assi-fps";

        /**
         * 接收辅流FPS
         */
        public String getReceiveAssiVideoFPS() {
            return getValue(RECEIVE_ASSI_VIDEO_FPS);
        }
        public static final String RECEIVE_ASSI_VIDEO_FPS = "received-assi-fps" ;


        /**
         * 发送辅流分辨率
         */
        public String getTransmittedAssiVideoResolution() {
            return getValue(TRANSMITTED_ASSI_VIDEO_RESOLUTION);
        }
        public static final String TRANSMITTED_ASSI_VIDEO_RESOLUTION = "transmitted-assi-video-resolution";

        /**
         * 接收辅流分辨率
         */
        public String getReceiveAssiVideoResolution() {
            return getValue(RECEIVE_ASSI_VIDEO_RESOLUTION);
        }
        public static final String RECEIVE_ASSI_VIDEO_RESOLUTION = "received-assi-video-resolution" ;

        /**
         * 发送辅流编解码器
         */
        public String getTransmittedAssiVideoCodec() {
            return getValue(TRANSMITTED_ASSI_VIDEO_CODEC);
        }
        public static final String TRANSMITTED_ASSI_VIDEO_CODEC = "transmitted-assi-video-codec";

        /**
         * 接收辅流编解码器
         */
        public String getReceiveAssiVideoCodec() {
            return getValue(RECEIVE_ASSI_VIDEO_CODEC);
        }
        public static final String RECEIVE_ASSI_VIDEO_CODEC = "received-assi-video-codec" ;

        /**
         * 发送辅流码流
         */
        public String getTransmittedAssiVideoBandwidth() {
            // Reads the transmitted-assi-callbiteRate entry. getTransmittedAssiVideoBiterate below
            // reads transmitted-assi-video-bandwidth instead, so pick a getter by the key it reads
            // rather than by its name.
            return getValue(TRANSMITTED_ASSI_CALL_BITERATE);
        }
        public static final String TRANSMITTED_ASSI_CALL_BITERATE = "transmitted-assi-callbiteRate";


        /**
         * 接收辅流码流
         */
        public String getReceiveAssiVideoBandwidth() {
            return getValue(RECEIVE_ASSI_CALL_BITERATE);
        }

        public static final String RECEIVE_ASSI_CALL_BITERATE = "received-assi-callbiteRate" ;

        /**
         * 发送辅流码流
         */
        public String getTransmittedAssiVideoBiterate() {
            // Reads the transmitted-assi-video-bandwidth entry, the counterpart of
            // getTransmittedAssiVideoBandwidth above.
            return getValue(TRANSMITTED_ASSI_VIDEO_BANDWIDTH);
        }
        public static final String TRANSMITTED_ASSI_VIDEO_BANDWIDTH = "transmitted-assi-video-bandwidth";

        /**
         * 接收辅流码流
         */
        public String getReceiveAssiVideoBiterate() {
            return getValue(RECEIVE_ASSI_VIDEO_BANDWIDTH);
        }
        public static final String RECEIVE_ASSI_VIDEO_BANDWIDTH = "received-assi-video-bandwidth" ;



        /**
         * 发送主流FPS
         */
        public String getTransmittedVideoFPS() {
            return getValue(TRANSMITTED_VIDEO_FPS);
        }
        public static final String TRANSMITTED_VIDEO_FPS = "transmitted-fps";

        /**
         * 接收主流FPS
         */
        public String getReceiveVideoCallFPS() {
            return getValue(RECEIVE_VIDEO_FPS);
        }

        public static final String RECEIVE_VIDEO_FPS = "received-fps" ;

        /**
         * 发送主流分辨率
         */
        public String getTransmittedVideoResolution() {
            return getValue(TRANSMITTED_VIDEO_RESOLUTION);
        }
        public static final String TRANSMITTED_VIDEO_RESOLUTION = "transmitted-video-resolution";

        /**
         * 接收主流分辨率
         */
        public String getReceiveVideoCallResolution() {
            return getValue(RECEIVE_VIDEO_RESOLUTION);
        }
        public static final String RECEIVE_VIDEO_RESOLUTION = "received-video-resolution" ;

        /**
         * 发送主流视频码流
         */
        public String getTransmittedVideoBandwidth() {
            // The main stream uses the same split: this getter reads
            // transmitted-video-callbiteRate, while getTransmittedVideoCallBiterate reads
            // transmitted-video-bandwidth. The received pair follows the same pattern.
            return getValue(TRANSMITTED_VIDEO_CALL_BITERATE);
        }
        public static final String TRANSMITTED_VIDEO_CALL_BITERATE = "transmitted-video-callbiteRate";

        /**
         * 接收主流视频码流
         */
        public String getReceiveVideoCallBandwidth() {
            return getValue(RECEIVE_VIDEO_CALL_BITERATE);
        }
        public static final String RECEIVE_VIDEO_CALL_BITERATE = "received-video-callbiteRate" ;

        /**
         * 发送主流视频码流
         */
        public String getTransmittedVideoCallBiterate() {
            return getValue(TRANSMITTED_VIDEO_BANDWIDTH);
        }
        public static final String TRANSMITTED_VIDEO_BANDWIDTH = "transmitted-video-bandwidth";

        /**
         * 接收主流视频码流
         */
        public String getReceiveVideoCallBiterate() {
            return getValue(RECEIVE_VIDEO_BANDWIDTH);
        }
        public static final String RECEIVE_VIDEO_BANDWIDTH = "received-video-bandwidth" ;


        /**
         * 发送主流编解码器
         */
        public String getTransmittedVideoCodec() {
            return getValue(TRANSMITTED_VIDEO_CODEC);
        }
        public static final String TRANSMITTED_VIDEO_CODEC = "transmitted-video-codec";

        /**
         * 接收主流编解码器
         */
        public String getReceiveVideoCodec() {
            return getValue(RECEIVE_VIDEO_CODEC);
        }
        public static final String RECEIVE_VIDEO_CODEC = "received-video-codec" ;




        // Field names match the JSON keys of each statistics entry
        public class V{
            String k;
            String l;
            String l2;
            String t;
            String v;
        }


        /**
         * Returns the v of the entry findV finds, or "-" when it finds none. An entry that matches
         * but has no v yields null rather than "-".
         */
        public String getValue(String key) {
            V entry = findV(key);
            return entry == null ? "-" : entry.v;
        }

        /**
         * Linear scan in list order that returns the first entry whose k equals key, so with
         * duplicate keys the earliest one wins. Returns null when code is nonzero, the list is
         * null or empty, or nothing matches.
         */
        private V findV(String key) {

            if (code == 0 && v != null && v.size() > 0) {
                for (V entry : v) {
                    // TextUtils.equals treats two nulls as equal, so a null key matches an entry
                    // that has no k.
                    if (TextUtils.equals(entry.k, key)) {
                        return entry;
                    }
                }
            }
            return null;
        }

    }

}
