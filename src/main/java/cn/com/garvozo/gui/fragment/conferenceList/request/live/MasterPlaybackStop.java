/*
 * Sends a bodyless GET to the replay stop endpoint on Constants.LINK_HOST and maps the reply into
 * Response.
 */
package cn.com.garvozo.gui.fragment.conferenceList.request.live;

import cn.com.garvozo.gui.activity.detect.request.AbsObjRequest;
import cn.com.garvozo.gui.utils.Constants;

public class MasterPlaybackStop extends AbsObjRequest<MasterPlaybackStop.Response> {

    public MasterPlaybackStop( com.android.volley.Response.Listener<Response> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(Method.GET, "http://" + Constants.LINK_HOST + "/api/v1/replay/stop", "", listener, errorListener);
    }

    public static class V {
        String status;
    }

    public static class Response {
        int code;
        V v;

        /**
         * Success is code 0 alone; v.status is parsed but not checked.
         */
        public boolean success() {
            return code == 0;
        }
    }
}
