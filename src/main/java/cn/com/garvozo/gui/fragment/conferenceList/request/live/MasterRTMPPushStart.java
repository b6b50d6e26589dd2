/*
 * POSTs a caller-built JSON string to the RTMP start endpoint on Constants.LINK_HOST to begin
 * pushing a stream, with an empty Response type for the reply.
 */
package cn.com.garvozo.gui.fragment.conferenceList.request.live;

import cn.com.garvozo.gui.activity.detect.request.AbsObjRequest;
import cn.com.garvozo.gui.utils.Constants;

public class MasterRTMPPushStart extends AbsObjRequest<MasterRTMPPushStart.Response> {

    public MasterRTMPPushStart(String jsonStrParams, com.android.volley.Response.Listener<Response> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(Method.POST, "http://" + Constants.LINK_HOST + "/api/v1/rtmp/startrtmp/", jsonStrParams, listener, errorListener);
    }

    /**
     * Has no fields, so no reply values reach the listener through it.
     */
    public static class Response {
    }
}
