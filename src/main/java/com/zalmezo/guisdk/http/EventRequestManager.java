package com.zalmezo.guisdk.http;

import com.zalmezo.guisdk.http.inter.Callback;

/**
 * RequestManager for the event queue: its gets are long polls that the device holds open until an
 * event comes, so they may take ten minutes.
 */
public class EventRequestManager {
    private static final RequestManager instance = new RequestManager(10 * 60);

    public static void getAsyncRequest(String url, Callback callback) {
        instance.get(url, null, callback);
    }
}
