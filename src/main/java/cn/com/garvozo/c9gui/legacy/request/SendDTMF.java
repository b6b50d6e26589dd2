/*
 * Sends a DTMF request as a POST with a caller-built body to a fixed local endpoint, and decodes
 * the reply into a code, where 0 means success.
 */
package cn.com.garvozo.c9gui.legacy.request;

import cn.com.garvozo.c9gui.MyApp;

public class SendDTMF extends AbsObjRequest<SendDTMF.Response> {
    public SendDTMF(String data, com.android.volley.Response.Listener<Response> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(com.android.volley.Request.Method.POST, "http://127.0.0.1:8080/api/v1/call/senddtmf/", data, listener, errorListener);
    }

    public static class Response {
        int code;

        public boolean isSuccess() {
            return this.code == 0;
        }

        /**
         * Code 0 maps to a sent message and 4 to an invalid-parameter message, each through
         * MyApp.getString; any other code gives the unknown-error text.
         */
        public String getMsg() {
            String msg;
            switch (this.code) {
                case 0:
                    msg = MyApp.getString("Send success");
                    break;
                case 4:
                    msg = MyApp.getString("Parameter is invalid");
                    break;
                default:
                    msg = MyApp.getString("Unknown error");
                    break;
            }
            return msg;
        }
    }
}
