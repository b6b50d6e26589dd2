/*
 * Describes the terminal disconnect request: its endpoint path and the bean its JSON reply is
 * parsed into. DisConnectResponse carries a code and a nested V whose disconnection string alone
 * decides isSuccess.
 */
package cn.com.garvozo.c9gui.http.request;

import android.text.TextUtils;

import cn.com.garvozo.c9gui.http.AbsHttpRequest;
import cn.com.garvozo.c9gui.http.AbsResponse;

public class Logout extends AbsHttpRequest<Logout.DisConnectResponse> {
    private String ip;

    public Logout(String ip) {
        this.ip = ip;
    }

    @Override
    protected String getUrl() {
        return "/api/v1/terminal/disconnect/";
    }

    public static class DisConnectResponse extends AbsResponse {


        /**
         * code : 0
         * v : {"disconnection":"success"}
         */

        private int code;
        private V v;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        /**
         * Unlike the connect reply, this returns null when the reply had no v, so callers must
         * check before dereferencing.
         */
        public V getV() {
            return v;
        }

        public void setV(V v) {
            this.v = v;
        }

        public boolean isSuccess() {
            // True only for v.disconnection equal to "success"; a missing v or a null value gives
            // false, and code is not consulted.
            return v != null && TextUtils.equals("success", v.disconnection);
        }

        public static class V {
            /**
             * disconnection : success
             */

            private String disconnection;

            public String getDisconnection() {
                return disconnection;
            }

            public void setDisconnection(String disconnection) {
                this.disconnection = disconnection;
            }
        }
    }
}
