/*
 * Holds the server's reply to a stream start or stop request: a code plus a V carrying request and
 * retransport texts, with two checks that read V.
 */
package cn.com.garvozo.gui.fragment.media;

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

    //START 流成功
    public boolean isStartSuccess() {
        // Start counts as successful only when V exists, request equals "success" and retransport
        // equals "start"; a null V gives false.
        return v != null && TextUtils.equals(v.request, "success") && TextUtils.equals(v.retransport, "start");
    }

    //STOP 流成功
    public boolean isStopSuccess() {
        // Stop success looks at retransport alone and ignores request.
        return v != null && TextUtils.equals(v.retransport, "stop");
    }


    @Override
    public String toString() {
        return "VideoStreamEnableBean{" +
                "code=" + code +
                ", v=" + v +
                '}';
    }

    /**
     * Both fields start as empty strings, so a V whose setters were never called fails both
     * success checks.
     */
    public static class V {
        @Override
        public String toString() {
            return "V{" +
                    "request='" + request + '\'' +
                    ", retransport='" + retransport + '\'' +
                    '}';
        }

        /**
         * request : success
         * retransport : start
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
    }
}
