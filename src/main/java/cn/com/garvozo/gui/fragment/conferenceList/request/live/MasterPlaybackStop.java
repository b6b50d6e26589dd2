package cn.com.garvozo.gui.fragment.conferenceList.request.live;

import cn.com.garvozo.gui.activity.detect.request.AbsObjRequest;

public class MasterPlaybackStop extends AbsObjRequest<MasterPlaybackStop.Response> {

    public MasterPlaybackStop( com.android.volley.Response.Listener<Response> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(Method.GET, "http://169.254.0.1/api/v1/replay/stop", "", listener, errorListener);
    }

    public static class V {
        String status;
    }

    public static class Response {
        int code;
        V v;

        public boolean success() {
            return code == 0;
        }
    }
}
