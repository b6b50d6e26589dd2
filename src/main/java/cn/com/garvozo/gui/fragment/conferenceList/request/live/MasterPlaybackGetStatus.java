/*
 * Builds a GET to the replay status endpoint on Constants.LINK_HOST, with the status number
 * appended straight onto the path, and maps the reply into Response.
 */
package cn.com.garvozo.gui.fragment.conferenceList.request.live;

import cn.com.garvozo.gui.activity.detect.request.AbsObjRequest;
import cn.com.garvozo.gui.utils.Constants;

public class MasterPlaybackGetStatus extends AbsObjRequest<MasterPlaybackGetStatus.Response> {

    public MasterPlaybackGetStatus(int status, com.android.volley.Response.Listener<Response> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(Method.GET, "http://" + Constants.LINK_HOST + "/api/v1/replay/getstatus" + status, "", listener, errorListener);
    }

    public static class V {
        String status;
    }

    public static class Response {
        int code;
        V v;

        public boolean success() {
            // Success needs all three: code 0, a non-null v, and v.status exactly "success"; any
            // other status string counts as failure.
            return code == 0 && v != null && "success".equals(v.status);
        }
    }
}
