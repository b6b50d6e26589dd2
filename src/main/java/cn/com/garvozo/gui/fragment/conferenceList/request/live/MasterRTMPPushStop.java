package cn.com.garvozo.gui.fragment.conferenceList.request.live;

import cn.com.garvozo.gui.activity.detect.request.AbsObjRequest;

public class MasterRTMPPushStop extends AbsObjRequest<MasterRTMPPushStop.Response> {

    public MasterRTMPPushStop(String jsonStrParams, com.android.volley.Response.Listener<Response> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(Method.POST, "http://169.254.0.1/api/v1/rtmp/stoprtmp/", jsonStrParams, listener, errorListener);
    }

    public static class Response {
    }
}
