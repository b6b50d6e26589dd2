/*
 * Sends a playback seek position by GET to the link host's updateprogress endpoint; for example,
 * pos 1500 becomes "?pos=1500". success() holds only when code is 0, v exists and v's status is
 * "success".
 */
package cn.com.garvozo.gui.fragment.conferenceList.request.live;

import cn.com.garvozo.gui.activity.detect.request.AbsObjRequest;
import cn.com.garvozo.gui.utils.Constants;

public class MasterPlaybackDrag extends AbsObjRequest<MasterPlaybackDrag.Response> {

    public MasterPlaybackDrag(long pos, com.android.volley.Response.Listener<Response> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(Method.GET, "http://" + Constants.LINK_HOST + "/api/v1/replay/updateprogress" + String.format("?pos=%s", String.valueOf(pos)),
                "", listener, errorListener);
    }

    public static class Response {
        int code;
        PlaybackResult v;

        public boolean success() {
            return code == 0 && v != null && "success".equals(v.status);
        }
    }

    public static class PlaybackResult {
        String status;

    }
}
