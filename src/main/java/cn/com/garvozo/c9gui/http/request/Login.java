/*
 * Describes the terminal connect request: its endpoint path and the bean its JSON reply is parsed
 * into. ConnectBean carries a numeric code and a nested V with connection, ip and reason strings.
 * getV, isSuccess and getReason each cope with a reply that has no v object, so callers can query
 * any parsed reply without a null check.
 */
package cn.com.garvozo.c9gui.http.request;

import android.text.TextUtils;

import cn.com.garvozo.c9gui.http.AbsHttpRequest;
import cn.com.garvozo.c9gui.http.AbsResponse;

public class Login extends AbsHttpRequest<Login.ConnectBean> {
    private String ip;

    public Login(String ip) {
        this.ip = ip;
    }

    @Override
    protected String getUrl() {
        return "/api/v1/terminal/connect/";
    }

    public static class ConnectBean extends AbsResponse {


        /**
         * code : 0
         * v : {"connection":"success","ip":"127.0.0.1"}
         */

        private int code;
        private V v;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public V getV() {
            // A missing v yields a fresh empty V that is not stored, so each such call returns a
            // new object and chained getters return null instead of throwing.
            return v == null ? new V() : v;
        }

        public void setV(V v) {
            this.v = v;
        }

        /**
         * Success depends only on v.connection being exactly "success"; code is ignored. For
         * example {"code":0,"v":{"connection":"fail"}} gives false, and a null connection also
         * gives false.
         */
        public boolean isSuccess() {
            return v != null && TextUtils.equals("success", v.connection);
        }

        /**
         * Empty string only when v is absent; if v exists without a reason the result is null.
         */
        public String getReason() {
            return v == null ? "" : v.reason;
        }

        @Override
        public String toString() {
            return "ConnectBean{" +
                    "code=" + code +
                    ", v=" + v +
                    '}';
        }

        /**
         * Nested JSON object "v"; Gson fills these private fields by name, so field names must
         * match the JSON keys.
         */
        public static class V {
            /**
             * connection : success
             * ip : 127.0.0.1
             */

            private String connection;
            private String ip;
            private String reason;

            public String getConnection() {
                return connection;
            }

            public void setConnection(String connection) {
                this.connection = connection;
            }

            public String getIp() {
                return ip;
            }

            public void setIp(String ip) {
                this.ip = ip;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            @Override
            public String toString() {
                return "V{" +
                        "connection='" + connection + '\'' +
                        ", ip='" + ip + '\'' +
                        ", reason='" + reason + '\'' +
                        '}';
            }
        }
    }
}
