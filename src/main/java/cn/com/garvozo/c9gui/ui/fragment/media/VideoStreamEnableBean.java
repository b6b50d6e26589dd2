/*
 * Holds a response made of a numeric code and a nested V object with request and retransport
 * strings, and reduces that response to start-success and stop-success checks.
 */
package cn.com.garvozo.c9gui.ui.fragment.media;

import android.text.TextUtils;

public class VideoStreamEnableBean {

    private int code;
    private V v;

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
     * True only when v exists, request is exactly "success" and retransport is exactly "start";
     * any other value, null included, gives false.
     */
    public boolean isStartSuccess() {
        return v != null && TextUtils.equals(v.request, "success") && TextUtils.equals(v.retransport, "start");
    }

    /**
     * Ignores request: any v whose retransport is "stop" counts as stopped.
     */
    public boolean isStopSuccess() {
        return v != null && TextUtils.equals(v.retransport, "stop");
    }

    @Override
    public String toString() {
        return "VideoStreamEnableBean{" +
                "code=" + code +
                ", v=" + v +
                '}';
    }

    public static class V {

        /**
         * Starts as empty strings, so a fresh V fails both success checks.
         */
        private String request = "";
        private String retransport = "";

        public V() {

        }

        public String getRequest() {
            return request;
        }

        public void setRequest(String request) {
            this.request = request;
        }

        public String getRetransport() {
            return retransport;
        }

        public void setRetransport(String retransport) {
            this.retransport = retransport;
        }

        @Override
        public String toString() {
            return "V{" +
                    "request='" + request + '\'' +
                    ", retransport='" + retransport + '\'' +
                    '}';
        }
    }
}
