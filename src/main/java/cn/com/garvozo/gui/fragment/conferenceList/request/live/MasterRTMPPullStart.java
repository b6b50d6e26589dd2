/*
 * POSTs a caller-built JSON string to the live pull-flow start endpoint on Constants.LINK_HOST;
 * the reply is mapped into Response, which holds code and v.
 */
package cn.com.garvozo.gui.fragment.conferenceList.request.live;

import cn.com.garvozo.gui.activity.detect.request.AbsObjRequest;
import cn.com.garvozo.gui.utils.Constants;

import com.google.gson.annotations.SerializedName;

public class MasterRTMPPullStart extends AbsObjRequest<MasterRTMPPullStart.Response> {

    public MasterRTMPPullStart(String jsonStrParams, com.android.volley.Response.Listener<Response> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(Method.POST, "http://" + Constants.LINK_HOST + "/api/v1/live/pullflow/start/", jsonStrParams, listener, errorListener);
    }

    public static class V {
        /**
         * Gson reads the JSON key "pull-flow" into this field, since a hyphen cannot appear in a
         * Java name.
         */
        @SerializedName("pull-flow")
        String pull_flow;
    }

    public static class Response {
        int code;
        V v;
    }
}
