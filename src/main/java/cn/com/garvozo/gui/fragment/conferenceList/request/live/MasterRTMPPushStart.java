package cn.com.garvozo.gui.fragment.conferenceList.request.live;

import cn.com.garvozo.gui.activity.detect.request.AbsObjRequest;

public class MasterRTMPPushStart extends AbsObjRequest<MasterRTMPPushStart.Response> {

    public MasterRTMPPushStart(String jsonStrParams, com.android.volley.Response.Listener<Response> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(Method.POST, "http://169.254.0.1/api/v1/rtmp/startrtmp/", jsonStrParams, listener, errorListener);
    }

    public static class Response {
    }
}
