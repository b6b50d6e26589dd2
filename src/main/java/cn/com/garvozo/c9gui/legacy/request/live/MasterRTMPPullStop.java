/*
 * Volley POST to the local host's stop-pull endpoint, passing the given url through; the reply
 * type has no fields, so the listener receives no data from it.
 */
package cn.com.garvozo.c9gui.legacy.request.live;

import cn.com.garvozo.c9gui.legacy.request.AbsObjRequest;

import com.android.volley.Request;

public class MasterRTMPPullStop extends AbsObjRequest<MasterRTMPPullStop.Response> {
    public MasterRTMPPullStop(String url, com.android.volley.Response.Listener<Response> listener,
            com.android.volley.Response.ErrorListener errorListener) {
        super(Request.Method.POST, "http://127.0.0.1:8080/api/v1/live/pullflow/stop/", url, listener, errorListener);
    }

    public static class Response {

    }

}
