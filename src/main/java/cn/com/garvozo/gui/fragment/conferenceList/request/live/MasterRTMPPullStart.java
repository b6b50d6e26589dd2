package cn.com.garvozo.gui.fragment.conferenceList.request.live;

import cn.com.garvozo.gui.activity.detect.request.AbsObjRequest;

import com.google.gson.annotations.SerializedName;

public class MasterRTMPPullStart extends AbsObjRequest<MasterRTMPPullStart.Response> {

    public MasterRTMPPullStart(String jsonStrParams, com.android.volley.Response.Listener<Response> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(Method.POST, "http://169.254.0.1/api/v1/live/pullflow/start/", jsonStrParams, listener, errorListener);
    }

    public static class V {
        @SerializedName("pull-flow")
        String pull_flow;
    }

    public static class Response {
        int code;
        V v;
    }
}
