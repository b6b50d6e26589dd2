/*
 * Describes the one-key device detection query: a GET request whose reply holds a result code and
 * a V object of raw status strings. Response hides null handling from callers. Plain values come
 * back as strings, "" when V is absent. Link and port fields are turned into State through
 * getStateValue. Gateway, IP and SBC are judged only by whether their text is non-empty. The two
 * register flags become booleans.
 */
package cn.com.garvozo.c9gui.legacy.request;

import android.text.TextUtils;

import cn.com.garvozo.c9gui.legacy.API;

import com.android.volley.Request;
import com.google.gson.annotations.SerializedName;

public class OneKeyDetect extends AbsObjRequest<OneKeyDetect.Response> {
    public OneKeyDetect(com.android.volley.Response.Listener<Response> listener,
            com.android.volley.Response.ErrorListener errListener) {
        // The third argument passes an empty string as the request body. The endpoint path is
        // appended straight to API.IP, so API.IP must not end with a slash.
        super(Request.Method.GET, API.IP + "/api/v1/onekey_detect/get/", "", listener, errListener);
    }

    public static class V {
        public String delay;
        public String gk;
        @SerializedName(value = "dvi-in")
        public String dvi_in;
        public String grade;
        public String gw;
        @SerializedName(value = "gw-to-gk")
        public String gw_to_gk;
        @SerializedName(value = "gw-to-sbc")
        public String gw_to_sbc;
        @SerializedName(value = "h323-register-enable")
        public String h323_register_enable;
        @SerializedName(value = "hdmi-in")
        public String hdmi_in;
        @SerializedName(value = "hdmi-out1")
        public String hdmi_out1;
        @SerializedName(value = "hdmi-out2")
        public String hdmi_out2;
        public String ip;
        @SerializedName(value = "ip-to-gw")
        public String ip_to_gw;
        public String jitter;
        public String mic;
        @SerializedName(value = "received-lost-packets")
        public String received_lost_packets;
        public String sbc;
        @SerializedName(value = "sip-register-enable")
        public String sip_register_enable;
        @SerializedName(value = "transmitted-lost-packets")
        public String transmitted_lost_packets;
    }

    public static class Response {

        /**
         * These are the only status texts getStateValue recognises, matched case-sensitively; for
         * example "processing" becomes State.connecting.
         */
        static final String CONNECTING = "processing";
        static final String CONNECTED = "success";
        static final String DISCONNECTED = "failure";

        int code;

        /**
         * May be null when the reply carries no detail object, which is why every getter below
         * checks it first.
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

        public String getDelay() {
            // The guard only covers a missing v: if v exists but has no delay key, this returns
            // null rather than "".
            return v == null ? "" : v.delay;
        }

        public String getGk() {
            return v == null ? "" : v.gk;
        }

        public State getDvi_in() {
            // Example: a null v, or dvi_in null or "", gives disconnect; "success" gives
            // connected; "failure" or any other text gives disconnect.
            return v == null ? State.disconnect : TextUtils.isEmpty(v.dvi_in) ? State.disconnect : getStateValue(v.dvi_in);
        }

        public State getGWState() {
            // Unlike the link getters, this parses no status text: any non-empty gw string counts
            // as connected.
            return v == null ? State.disconnect : TextUtils.isEmpty(getGw()) ? State.disconnect : State.connected;
        }

        public String getGw() {
            return v == null ? "" : v.gw;
        }

        public State getGw_to_sbc() {
            return v == null ? State.disconnect : TextUtils.isEmpty(v.gw_to_sbc) ? State.disconnect : getStateValue(v.gw_to_sbc);
        }

        public State getHdmi_in() {
            return v == null ? State.disconnect : TextUtils.isEmpty(v.hdmi_in) ? State.disconnect : getStateValue(v.hdmi_in);
        }

        public State getHdmi_out1() {
            return v == null ? State.disconnect : TextUtils.isEmpty(v.hdmi_out1) ? State.disconnect : getStateValue(v.hdmi_out1);
        }

        public State getHdmi_out2() {
            return v == null ? State.disconnect : TextUtils.isEmpty(v.hdmi_out2) ? State.disconnect : getStateValue(v.hdmi_out2);
        }

        public State getIpState() {
            return v == null ? State.disconnect : TextUtils.isEmpty(getIp()) ? State.disconnect : State.connected;
        }

        public String getIp() {
            return v == null ? "" : v.ip;
        }

        public State getIp_to_gw() {
            return v == null ? State.disconnect : TextUtils.isEmpty(v.ip_to_gw) ? State.disconnect : getStateValue(v.ip_to_gw);
        }

        public String getJitter() {
            return v == null ? "" : v.jitter;
        }

        public State getGw_to_gk() {
            return v == null ? State.disconnect : TextUtils.isEmpty(v.gw_to_gk) ? State.disconnect : getStateValue(v.gw_to_gk);
        }

        public State getMic1() {
            return v == null ? State.disconnect : TextUtils.isEmpty(v.mic) ? State.disconnect : getStateValue(v.mic);
        }

        public String getReceived_lost_packets() {
            return v == null ? "" : v.received_lost_packets;
        }

        public State getSBCState() {
            return v == null ? State.disconnect : TextUtils.isEmpty(getSbc()) ? State.disconnect : State.connected;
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
         * Both an explicit "failure" and an absent or unrecognised value collapse into disconnect,
         * so callers cannot tell them apart.
         */
        public static enum State {
            connected,
            connecting,
            disconnect,
        }

        // Maps the server's status text to a State; unknown values count as disconnected.
        private State getStateValue(String src) {
            // A switch on a null String throws NullPointerException, so callers must filter out
            // null and "" first, as every getter above does with TextUtils.isEmpty.
            switch (src) {
                case CONNECTED:
                    return State.connected;
                case CONNECTING:
                    return State.connecting;
                case DISCONNECTED:
                    return State.disconnect;
                default:
                    return State.disconnect;
            }
        }

        public boolean sip_register_enable() {
            if (v != null) {
                // Only the exact lowercase text "true" yields true; "TRUE", "1", null or a missing
                // v all give false.
                return "true".equals(v.sip_register_enable);
            }
            return false;
        }

        public boolean h323_register_enable() {
            if (v != null) {
                return "true".equals(v.h323_register_enable);
            }
            return false;
        }
    }
}
