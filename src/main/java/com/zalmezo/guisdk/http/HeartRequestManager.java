package com.zalmezo.guisdk.http;

import com.zalmezo.guisdk.http.inter.Callback;

import org.json.JSONObject;

/**
 * RequestManager for the heartbeat: its own connections and a short timeout, so a beat is neither
 * queued behind nor held up by the other requests.
 */
public class HeartRequestManager {
    private static final RequestManager instance = new RequestManager(3);

    public static void postJson(String url, Callback callback, JSONObject body) {
        instance.post(url, body == null ? "" : body.toString(), callback);
    }
}
