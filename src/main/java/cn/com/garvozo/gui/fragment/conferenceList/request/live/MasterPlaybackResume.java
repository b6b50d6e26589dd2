/*
 * Sends a bodyless GET to the replay play endpoint on Constants.LINK_HOST to resume playback,
 * mapping the reply into Response.
 */
package cn.com.garvozo.gui.fragment.conferenceList.request.live;

import cn.com.garvozo.gui.activity.detect.request.AbsObjRequest;
import cn.com.garvozo.gui.utils.Constants;

public class MasterPlaybackResume extends AbsObjRequest<MasterPlaybackResume.Response> {

    public MasterPlaybackResume( com.android.volley.Response.Listener<Response> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(Method.GET, "http://" + Constants.LINK_HOST + "/api/v1/replay/play", "", listener, errorListener);
    }

    /**
     * Unlike the pause and stop replies, status here is numeric and comes with a description.
     */
    public static class V {
        int status;
        String description;
    }

    public static class Response {
        int code;
        V v;

        /**
         * Success depends on code 0 alone; v is parsed but not consulted.
         */
        public boolean success() {
            return code == 0;
        }
    }

}
