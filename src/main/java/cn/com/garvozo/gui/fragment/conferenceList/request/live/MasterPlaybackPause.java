package cn.com.garvozo.gui.fragment.conferenceList.request.live;

import cn.com.garvozo.gui.activity.detect.request.AbsObjRequest;

public class MasterPlaybackPause extends AbsObjRequest<MasterPlaybackPause.Response> {

    public MasterPlaybackPause(com.android.volley.Response.Listener<Response> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(Method.GET, "http://169.254.0.1/api/v1/replay/pause", "", listener, errorListener);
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
