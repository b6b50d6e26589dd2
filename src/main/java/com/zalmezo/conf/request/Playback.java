/*
 * Sends replay controls as GET requests through the inherited request method with a
 * CallbackNoData, so callers learn only success or failure. start and updateProgress put their
 * argument into a parameter map passed as request's third argument; the other three send nothing
 * but the path.
 */
package com.zalmezo.conf.request;

import com.zalmezo.conf.request.base.RequestGroup;
import com.zalmezo.utility.request.Request;

import java.util.HashMap;
import java.util.Map;

public class Playback extends RequestGroup {
    public static final String START = "/api/v1/replay/start";
    public static final String STOP = "/api/v1/replay/stop";
    public static final String PAUSE = "/api/v1/replay/pause";
    public static final String RESUME = "/api/v1/replay/play";
    public static final String UPDATE_PROGRESS = "/api/v1/replay/updateprogress";

    public void start(String url, Request.CallbackNoData callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("url", url);
        request("GET", START, params, null,
                null, callback);
    }

    public void stop(Request.CallbackNoData callback) {
        request("GET", STOP, null, null,
                null, callback);
    }

    public void pause(Request.CallbackNoData callback) {
        request("GET", PAUSE, null, null,
                null, callback);
    }

    public void resume(Request.CallbackNoData callback) {
        request("GET", RESUME, null, null,
                null, callback);
    }

    public void updateProgress(long pos, Request.CallbackNoData callback) {
        Map<String, Object> params = new HashMap<>();
        // The long is boxed to a Long with no unit conversion, so the value reaches request
        // exactly as given.
        params.put("pos", pos);
        request("GET", UPDATE_PROGRESS, params, null,
                null, callback);
    }
}
