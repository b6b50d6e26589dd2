/*
 * Holds a response made of a numeric code and a nested V with request and retransport strings,
 * plus getters and setters for each. Both success checks read only V: start needs request
 * "success" and retransport "start", while stop needs only retransport "stop".
 */
package cn.com.garvozo.c9gui.ui.media;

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
     * TextUtils.equals accepts nulls, so a null field gives false instead of throwing. The code
     * field is never consulted.
     */
    public boolean isStartSuccess() {
        return v != null && TextUtils.equals(v.request, "success") && TextUtils.equals(v.retransport, "start");
    }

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
         * Empty defaults mean a V with no values set fails both the start and stop checks.
         */
        private String request = "";
        private String retransport = "";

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
