/*
 * Sends a bodyless GET to the replay pause endpoint on Constants.LINK_HOST and maps the reply into
 * Response.
 */
package cn.com.garvozo.gui.fragment.conferenceList.request.live;

import cn.com.garvozo.gui.activity.detect.request.AbsObjRequest;
import cn.com.garvozo.gui.utils.Constants;

public class MasterPlaybackPause extends AbsObjRequest<MasterPlaybackPause.Response> {

    public MasterPlaybackPause(com.android.volley.Response.Listener<Response> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(Method.GET, "http://" + Constants.LINK_HOST + "/api/v1/replay/pause", "", listener, errorListener);
    }

    public static class V {
        String status;
    }

    public static class Response {
        int code;
        V v;

        /**
         * Only code is checked: a reply with code 0 counts as success even if v or its status is
         * absent.
         */
        public boolean success() {
            return code == 0;
        }
    }
}
