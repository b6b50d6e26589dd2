/*
 * Asks the device to start replaying a recording by a GET that carries the address as the url
 * query value, allows one long attempt, and maps the reply into Response.
 */
package cn.com.garvozo.gui.fragment.conferenceList.request.live;

import cn.com.garvozo.gui.activity.detect.request.AbsObjRequest;
import cn.com.garvozo.gui.utils.Constants;

import com.android.volley.DefaultRetryPolicy;

public class MasterPlaybackStart extends AbsObjRequest<MasterPlaybackStart.Response> {

    public MasterPlaybackStart(String vodUrl, com.android.volley.Response.Listener<Response> listener, com.android.volley.Response.ErrorListener errorListener) {
        // vodUrl is concatenated as given, so any encoding it needs must be done by the caller.
        super(Method.GET, "http://" + Constants.LINK_HOST + "/api/v1/replay/start?url=" + vodUrl, "", listener, errorListener);
        // Timeout 30 000 ms, 0 retries, backoff multiplier 1: the request is sent once and may
        // wait up to 30 seconds.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(30 * 1000, 0, 1);
        setRetryPolicy(retryPolicy);
    }

    public static class V {
        int status;
        String description;
    }

    public static class Response {
        int code;
        V v;

        /**
         * Code 0 with v.description "success" or "replaying" both count, so a replay reported as
         * already running is treated as started.
         */
        public boolean success() {
            return code == 0 && v != null && ("success".equals(v.description) || "replaying".equals(v.description));
        }
    }

}
