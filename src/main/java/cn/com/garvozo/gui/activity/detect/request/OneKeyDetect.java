/*
 * Fetches a one-key detection report from the device at API.IP with a GET request and delivers it
 * to a listener as a Response. Response holds the decoded payload in V, where every measurement
 * and link status is a raw string. Response's getters turn status strings into the three-value
 * State enum and pass measurement strings through unchanged. When the payload or a status field is
 * missing, the getters fall back to disconnect or "", so callers need no null checks on v itself.
 */
package cn.com.garvozo.gui.activity.detect.request;

import android.text.TextUtils;

import cn.com.garvozo.gui.API;

import com.google.gson.annotations.SerializedName;

/**
 * The type argument matches the Listener<Response> taken by the constructor, so a successful reply
 * reaches the listener as a Response.
 */
public class OneKeyDetect extends AbsObjRequest<OneKeyDetect.Response> {

    public static class Response {
        /**
         * These three strings are the only status values recognised. Matching is exact and
         * case-sensitive, so "Success" or any new value falls through to disconnect.
         */
        static final String CONNECTED = "success";
        static final String CONNECTING = "processing";
        static final String DISCONNECTED = "failure";
        /**
         * No getter in this class reads code, and it stays 0 when the reply omits it.
         */
        int code;
        /**
         * Null when the reply has no payload object; every getter below checks this before reading
         * a field.
         */
        V v;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public V getV() {
            return v;
        }

        public void setV(V v) {
            this.v = v;
        }

        /**
         * Returns "" only when v is null; if v exists but the reply omits delay, this returns
         * null, so callers should still guard.
         */
        public String getDelay() {
            return v == null ? "" : v.delay;
        }

        /**
         * The isEmpty check must come first because TextUtils.isEmpty treats null as empty, and a
         * switch on a null String would throw a NullPointerException. For example, "processing"
         * gives connecting, while null, "" or "idle" all give disconnect.
         */
        public State getDvi_in() {
            if (v == null || TextUtils.isEmpty(v.dvi_in)) {
                return State.disconnect;
            }
            switch (v.dvi_in) {
                case CONNECTED:
                    return State.connected;
                case DISCONNECTED:
                    return State.disconnect;
                case CONNECTING:
                    return State.connecting;
            }
            return State.disconnect;
        }

        public State getGWState() {
            if (v == null) {
                return State.disconnect;
            }
            return TextUtils.isEmpty(getGw()) ? State.disconnect : State.connected;
        }

        public String getGw() {
            return v == null ? "" : v.gw;
        }

        /**
         * Uses the same status mapping as getDvi_in, applied to the gw-to-sbc field.
         */
        public State getGw_to_sbc() {
            if (v == null || TextUtils.isEmpty(v.gw_to_sbc)) {
                return State.disconnect;
            }
            switch (v.gw_to_sbc) {
                case CONNECTED:
                    return State.connected;
                case DISCONNECTED:
                    return State.disconnect;
                case CONNECTING:
                    return State.connecting;
            }
            return State.disconnect;
        }

        /**
         * Uses the same status mapping as getDvi_in, with the same disconnect fallback, for
         * hdmi-in.
         */
        public State getHdmi_in() {
            if (v == null || TextUtils.isEmpty(v.hdmi_in)) {
                return State.disconnect;
            }
            switch (v.hdmi_in) {
                case CONNECTED:
                    return State.connected;
                case DISCONNECTED:
                    return State.disconnect;
                case CONNECTING:
                    return State.connecting;
            }
            return State.disconnect;
        }

        public State getHdmi_out1() {
            if (v == null || TextUtils.isEmpty(v.hdmi_out1)) {
                return State.disconnect;
            }
            switch (v.hdmi_out1) {
                case CONNECTED:
                    return State.connected;
                case DISCONNECTED:
                    return State.disconnect;
                case CONNECTING:
                    return State.connecting;
            }
            return State.disconnect;
        }

        public State getHdmi_out2() {
            if (v == null || TextUtils.isEmpty(v.hdmi_out2)) {
                return State.disconnect;
            }
            switch (v.hdmi_out2) {
                case CONNECTED:
                    return State.connected;
                case DISCONNECTED:
                    return State.disconnect;
                case CONNECTING:
                    return State.connecting;
            }
            return State.disconnect;
        }

        /**
         * Like getGWState, any non-empty ip string counts as connected, whatever its contents.
         */
        public State getIpState() {
            if (v == null) {
                return State.disconnect;
            }
            return TextUtils.isEmpty(getIp()) ? State.disconnect : State.connected;
        }

        public String getIp() {
            return v == null ? "" : v.ip;
        }

        /**
         * Uses the same status mapping as getDvi_in, applied to the ip-to-gw link.
         */
        public State getIp_to_gw() {
            if (v == null || TextUtils.isEmpty(v.ip_to_gw)) {
                return State.disconnect;
            }
            switch (v.ip_to_gw) {
                case CONNECTED:
                    return State.connected;
                case DISCONNECTED:
                    return State.disconnect;
                case CONNECTING:
                    return State.connecting;
            }
            return State.disconnect;
        }

        public String getJitter() {
            return v == null ? "" : v.jitter;
        }

        public State getMic() {
            if (v == null || TextUtils.isEmpty(v.mic)) {
                return State.disconnect;
            }
            switch (v.mic) {
                case CONNECTED:
                    return State.connected;
                case DISCONNECTED:
                    return State.disconnect;
                case CONNECTING:
                    return State.connecting;
            }
            return State.disconnect;
        }

        public State getLineIn() {
            if (v == null || TextUtils.isEmpty(v.line_in)) {
                return State.disconnect;
            }
            switch (v.line_in) {
                case CONNECTED:
                    return State.connected;
                case DISCONNECTED:
                    return State.disconnect;
                case CONNECTING:
                    return State.connecting;
            }
            return State.disconnect;
        }

        public State getUsbIn() {
            if (v == null || TextUtils.isEmpty(v.usb_in)) {
                return State.disconnect;
            }
            switch (v.usb_in) {
                case CONNECTED:
                    return State.connected;
                case DISCONNECTED:
                    return State.disconnect;
                case CONNECTING:
                    return State.connecting;
            }
            return State.disconnect;
        }

        /**
         * Passed through as received, with no parsing to a number here, so any arithmetic must
         * parse the string first.
         */
        public String getReceived_lost_packets() {
            return v == null ? "" : v.received_lost_packets;
        }

        /**
         * Also presence-based: a non-empty sbc string gives connected, and a missing one gives
         * disconnect.
         */
        public State getSBCState() {
            if (v == null) {
                return State.disconnect;
            }
            return TextUtils.isEmpty(getSbc()) ? State.disconnect : State.connected;
        }

        public String getSbc() {
            return v == null ? "" : v.sbc;
        }

        public String getGrade() {
            return v == null ? "" : v.grade;
        }

        public String getTransmitted_lost_packets() {
            return v == null ? "" : v.transmitted_lost_packets;
        }

        /**
         * disconnect covers a reported failure, a missing field, a missing payload and an
         * unrecognised value alike, so callers cannot tell these cases apart.
         */
        public enum State {
            connected, connecting, disconnect
        }
    }

    public OneKeyDetect(com.android.volley.Response.Listener<Response> listener,
            com.android.volley.Response.ErrorListener errorListener) {
        // The empty string is the request body. The path is appended
        // to API.IP, so the device address must be set before this request is built.
        super(Method.GET, API.IP + "/api/v1/onekey_detect/get/", "", listener, errorListener);
    }

    /**
     * Plain holder filled from the reply's JSON object. Every field is a String, including
     * numeric-looking ones such as delay and jitter.
     */
    public static class V {

        @Override
        public String toString() {
            // Plain concatenation prints a missing field as delay='null', which tells an absent
            // key apart from delay='' in logs.
            return "V{" +
                    "delay='" + delay + '\'' +
                    ", dvi_in='" + dvi_in + '\'' +
                    ", gw='" + gw + '\'' +
                    ", gw_to_sbc='" + gw_to_sbc + '\'' +
                    ", line_in='" + line_in + '\'' +
                    ", usb_in='" + usb_in + '\'' +
                    ", hdmi_in='" + hdmi_in + '\'' +
                    ", hdmi_out1='" + hdmi_out1 + '\'' +
                    ", hdmi_out2='" + hdmi_out2 + '\'' +
                    ", ip='" + ip + '\'' +
                    ", ip_to_gw='" + ip_to_gw + '\'' +
                    ", jitter='" + jitter + '\'' +
                    ", mic='" + mic + '\'' +
                    ", received_lost_packets='" + received_lost_packets + '\'' +
                    ", sbc='" + sbc + '\'' +
                    ", grade='" + grade + '\'' +
                    ", transmitted_lost_packets='" + transmitted_lost_packets + '\'' +
                    '}';
        }

        public String delay;
        /**
         * Maps the hyphenated JSON key onto a legal Java name; without the annotation the key
         * would not match, the field would stay null, and getDvi_in would report disconnect.
         */
        @SerializedName("dvi-in")
        public String dvi_in;
        public String gw;
        @SerializedName("gw-to-sbc")
        public String gw_to_sbc;
        @SerializedName("line-in")
        public String line_in;
        @SerializedName("usb-in")
        public String usb_in;
        @SerializedName("hdmi-in")
        public String hdmi_in;
        @SerializedName("hdmi-out1")
        public String hdmi_out1;
        @SerializedName("hdmi-out2")
        public String hdmi_out2;
        /**
         * Read by getIpState only for emptiness, so its format is never checked here.
         */
        public String ip;
        @SerializedName("ip-to-gw")
        public String ip_to_gw;
        public String jitter;
        public String mic;
        @SerializedName("received-lost-packets")
        public String received_lost_packets;
        public String sbc;
        public String grade;
        /**
         * Hyphenated in JSON like received-lost-packets; both loss figures stay raw strings, like
         * jitter and delay.
         */
        @SerializedName("transmitted-lost-packets")
        public String transmitted_lost_packets;
    }
}
