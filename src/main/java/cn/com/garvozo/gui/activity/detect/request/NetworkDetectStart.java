/*
 * Sends a GET to the onekey_detect start endpoint and decodes only the reply's code; Gson drops
 * any other fields.
 */
package cn.com.garvozo.gui.activity.detect.request;

import cn.com.garvozo.gui.API;

public class NetworkDetectStart extends AbsObjRequest<NetworkDetectStart.Response> {


    public NetworkDetectStart(com.android.volley.Response.Listener<Response> listener,
                              com.android.volley.Response.ErrorListener errorListener) {
        super(Method.GET, API.IP + "/api/v1/onekey_detect/start/", "", listener, errorListener);
    }


    public static class Response {
        int code;

    }

}
