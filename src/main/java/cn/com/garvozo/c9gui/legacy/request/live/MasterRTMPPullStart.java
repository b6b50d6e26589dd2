/*
 * Volley POST to a service on the local host that starts a stream pull, passing the given url to
 * AbsObjRequest. The reply carries a code and the pull-flow value, which SerializedName maps from
 * its hyphenated JSON key.
 */
package cn.com.garvozo.c9gui.legacy.request.live;

import cn.com.garvozo.c9gui.legacy.request.AbsObjRequest;

import com.android.volley.Request;
import com.google.gson.annotations.SerializedName;

public class MasterRTMPPullStart extends AbsObjRequest<MasterRTMPPullStart.Response> {

    public MasterRTMPPullStart(String url, com.android.volley.Response.Listener<Response> listener,
            com.android.volley.Response.ErrorListener errorListener) {
        super(Request.Method.POST, "http://127.0.0.1:8080/api/v1/live/pullflow/start/", url, listener, errorListener);
    }

    public static class PullFlowInfo {
        @SerializedName("pull-flow")
        String pull_flow;
    }

    public static class Response {
        int code;
        PullFlowInfo v;
    }
}
