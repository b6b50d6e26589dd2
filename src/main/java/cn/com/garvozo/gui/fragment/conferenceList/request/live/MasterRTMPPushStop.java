/*
 * POSTs a caller-built JSON string to the RTMP stop endpoint on Constants.LINK_HOST, with an empty
 * Response type for the reply.
 */
package cn.com.garvozo.gui.fragment.conferenceList.request.live;

import cn.com.garvozo.gui.activity.detect.request.AbsObjRequest;
import cn.com.garvozo.gui.utils.Constants;

public class MasterRTMPPushStop extends AbsObjRequest<MasterRTMPPushStop.Response> {

    public MasterRTMPPushStop(String jsonStrParams, com.android.volley.Response.Listener<Response> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(Method.POST, "http://" + Constants.LINK_HOST + "/api/v1/rtmp/stoprtmp/", jsonStrParams, listener, errorListener);
    }

    /**
     * Declares no fields, so no reply values are kept.
     */
    public static class Response {
    }
}
