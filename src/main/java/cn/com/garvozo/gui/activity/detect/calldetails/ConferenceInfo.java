/*
 * Fetches call statistics and exposes each one as a string looked up by key. AbsObjRequest decodes
 * the reply with Gson into Response, because Response is this class's type argument. Response
 * holds a status code and a list of V entries, each pairing a key k with a value v. Every named
 * getter passes one key constant to getValue, which scans the list through findV, so the constants
 * must match the k strings the server sends. Entries are read only when code is 0; otherwise, or
 * when a key is absent, the result is "-".
 */
package cn.com.garvozo.gui.activity.detect.calldetails;

import android.text.TextUtils;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.activity.detect.request.AbsObjRequest;

import java.util.List;

/**
 * AbsObjRequest reads the type argument Response by reflection to choose the Gson target type, so
 * it must stay a concrete type here.
 */
public class ConferenceInfo extends AbsObjRequest<ConferenceInfo.Response> {


    public ConferenceInfo(String json, com.android.volley.Response.Listener<Response> listener,
                          com.android.volley.Response.ErrorListener errorListener) {
        // A POST, so the given json is sent as the request body.
        super(Method.POST, API.IP + "/api/v1/call/stat/get/1/", json, listener, errorListener);
    }

    public static class Response {

        /**
         * Keys are compared exactly, case included, against V.k, so spellings such as callbiteRate
         * must match the server's keys character for character; each transmitted and received pair
         * below follows the same pattern.
         */
        public static final String TRANSMITTED_CALL_BITERATE = "transmitted-callbiteRate";
        public static final String RECEIVE_CALL_BITERATE = "received-callbiteRate";

        public static final String TRANSMITTED_VIDEO_CALL_BITERATE = "transmitted-video-callbiteRate";
        public static final String RECEIVE_VIDEO_CALL_BITERATE = "received-video-callbiteRate";

        public static final String TRANSMITTED_VIDEO_RESOLUTION = "transmitted-video-resolution";
        public static final String RECEIVE_VIDEO_RESOLUTION = "received-video-resolution";

        public static final String TRANSMITTED_VIDEO_FPS = "transmitted-fps";
        public static final String RECEIVE_VIDEO_FPS = "received-fps";

        public static final String TRANSMITTED_VIDEO_CODEC = "transmitted-video-codec";
        public static final String RECEIVE_VIDEO_CODEC = "received-video-codec";

        public static final String TRANSMITTED_VIDEO_BANDWIDTH = "transmitted-video-bandwidth";
        public static final String RECEIVE_VIDEO_BANDWIDTH = "received-video-bandwidth";

        public static final String TRANSMITTED_AUDIO_BANDWIDTH = "transmitted-audio-bandwidth";
        public static final String RECEIVE_AUDIO_BANDWIDTH = "received-audio-bandwidth";

        public static final String TRANSMITTED_JITTER = "transmitted-jitter";
        public static final String RECEIVE_JITTER = "received-jitter";

        public static final String TRANSMITTED_AUDIO_CODEC = "transmitted-audio-codec";
        public static final String RECEIVE_AUDIO_CODEC = "received-audio-codec";

        public static final String TRANSMITTED_ASSI_CALL_BITERATE = "transmitted-assi-callbiteRate";
        public static final String RECEIVE_ASSI_CALL_BITERATE = "received-assi-callbiteRate";

        public static final String TRANSMITTED_ASSI_VIDEO_RESOLUTION = "transmitted-assi-video-resolution";
        public static final String RECEIVE_ASSI_VIDEO_RESOLUTION = "received-assi-video-resolution";

        public static final String TRANSMITTED_ASSI_VIDEO_FPS = "transmitted-assi-fps";
        public static final String RECEIVE_ASSI_VIDEO_FPS = "received-assi-fps";

        public static final String TRANSMITTED_ASSI_VIDEO_CODEC = "transmitted-assi-video-codec";
        public static final String RECEIVE_ASSI_VIDEO_CODEC = "received-assi-video-codec";

        public static final String TRANSMITTED_ASSI_VIDEO_BANDWIDTH = "transmitted-assi-video-bandwidth";
        public static final String RECEIVE_ASSI_VIDEO_BANDWIDTH = "received-assi-video-bandwidth";


        /**
         * This value comes back as a string like every other; no boolean parsing happens here.
         */
        public static final String TRANSMITTED_MEDIA_CRYPTO_SECURED = "transmitted-media-is-crypto-secured";
        public static final String RECEIVE_MEDIA_CRYPTO_SECURED = "received-media-is-crypto-secured";

        /**
         * The transmitted side is read from the remote-lost-packets entry and the received side
         * from lost-packets.
         */
        public static final String TRANSMITTED_LOST_PKG = "remote-lost-packets";
        public static final String RECEIVE_LOST_PKG = "lost-packets";

        /**
         * Gson fills this from the reply; any value other than 0 makes findV skip the list, so
         * every getter then returns "-".
         */
        int code;
        /**
         * Entries are kept in the order the server sends them; when two entries share a key, the
         * first one wins.
         */
        List<V> v;

        // Field names match the JSON keys read by Gson
        public class V {
            /**
             * findV matches this against the requested key with TextUtils.equals, which accepts
             * nulls on either side.
             */
            String k;
            String t;
            /**
             * getValue returns this as is, so a matched entry that lacks this field yields null
             * rather than "-".
             */
            String v;
            String l;
            String l2;
        }

        /**
         * Each getter is a one-line lookup that gives "-" when the reply failed or lacks the key.
         */
        public String getTransmittedCallBiterate() {
            return getValue(TRANSMITTED_CALL_BITERATE);
        }

        public String getReceiveCallBiterate() {
            return getValue(RECEIVE_CALL_BITERATE);
        }

        public String getTransmittedMediaCryptoSecured() {
            return getValue(TRANSMITTED_MEDIA_CRYPTO_SECURED);
        }

        public String getReceiveMediaCryptoSecured() {
            return getValue(RECEIVE_MEDIA_CRYPTO_SECURED);
        }

        public String getTransmittedLostPkg() {
            return getValue(TRANSMITTED_LOST_PKG);
        }

        public String getReceiveLostPkg() {
            return getValue(RECEIVE_LOST_PKG);
        }

        public String getTransmittedJitter() {
            return getValue(TRANSMITTED_JITTER);
        }

        public String getReceiveJitter() {
            return getValue(RECEIVE_JITTER);
        }

        public String getTransmittedAudioBandwidth() {
            return getValue(TRANSMITTED_AUDIO_BANDWIDTH);
        }

        public String getReceiveAudioBandwidth() {
            return getValue(RECEIVE_AUDIO_BANDWIDTH);
        }

        public String getTransmittedAudioCodec() {
            return getValue(TRANSMITTED_AUDIO_CODEC);
        }

        public String getReceiveAudioCodec() {
            return getValue(RECEIVE_AUDIO_CODEC);
        }

        public String getTransmittedAssiVideoFPS() {
            return getValue(TRANSMITTED_ASSI_VIDEO_FPS);
        }

        public String getReceiveAssiVideoFPS() {
            return getValue(RECEIVE_ASSI_VIDEO_FPS);
        }

        public String getTransmittedAssiVideoResolution() {
            return getValue(TRANSMITTED_ASSI_VIDEO_RESOLUTION);
        }

        public String getReceiveAssiVideoResolution() {
            return getValue(RECEIVE_ASSI_VIDEO_RESOLUTION);
        }

        public String getTransmittedAssiVideoCodec() {
            return getValue(TRANSMITTED_ASSI_VIDEO_CODEC);
        }

        public String getReceiveAssiVideoCodec() {
            return getValue(RECEIVE_ASSI_VIDEO_CODEC);
        }

        public String getTransmittedAssiVideoBandwidth() {
            return getValue(TRANSMITTED_ASSI_CALL_BITERATE);
        }

        public String getReceiveAssiVideoBandwidth() {
            return getValue(RECEIVE_ASSI_CALL_BITERATE);
        }

        public String getTransmittedAssiVideoBiterate() {
            return getValue(TRANSMITTED_ASSI_VIDEO_BANDWIDTH);
        }

        public String getReceiveAssiVideoBiterate() {
            return getValue(RECEIVE_ASSI_VIDEO_BANDWIDTH);
        }

        public String getTransmittedVideoFPS() {
            return getValue(TRANSMITTED_VIDEO_FPS);
        }

        public String getReceiveVideoCallFPS() {
            return getValue(RECEIVE_VIDEO_FPS);
        }

        public String getTransmittedVideoResolution() {
            return getValue(TRANSMITTED_VIDEO_RESOLUTION);
        }


        public String getReceiveVideoCallResolution() {
            return getValue(RECEIVE_VIDEO_RESOLUTION);
        }

        public String getTransmittedVideoBandwidth() {
            return getValue(TRANSMITTED_VIDEO_CALL_BITERATE);
        }

        public String getReceiveVideoCallBandwidth() {
            return getValue(RECEIVE_VIDEO_CALL_BITERATE);
        }

        public String getTransmittedVideoCallBiterate() {
            return getValue(TRANSMITTED_VIDEO_BANDWIDTH);
        }

        public String getReceiveVideoCallBiterate() {
            return getValue(RECEIVE_VIDEO_BANDWIDTH);
        }

        public String getTransmittedVideoCodec() {
            return getValue(TRANSMITTED_VIDEO_CODEC);
        }

        public String getReceiveVideoCodec() {
            return getValue(RECEIVE_VIDEO_CODEC);
        }

        /**
         * Public so callers can read keys that have no named getter. For example, with code 0 and
         * v = [{k:"transmitted-jitter", v:"12"}], getValue("transmitted-jitter") returns "12" and
         * getValue("received-jitter") returns "-".
         */
        public String getValue(String key) {
            V item = findV(key);
            return item == null ? "-" : item.v;
        }

        /**
         * Does a linear scan and returns the first entry whose k equals key. It returns null when
         * code is nonzero, when the list is null or empty, or when nothing matches.
         */
        private V findV(String key) {
            // All three conditions must hold; with code 1, even a full list is ignored and the
            // method returns null.
            if (this.code == 0 && this.v != null && this.v.size() > 0) {
                for (V item : this.v) {
                    if (TextUtils.equals(item.k, key)) {
                        return item;
                    }
                }
            }
            return null;
        }
    }
}
