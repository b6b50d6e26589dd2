/*
 * Single shared BaseWebSocket whose URL is a base (system property c9gui.live.ws, or a fallback)
 * plus "/wssub" and a mobile number.
 */
package com.zalmezo.vilin.event;

public class LiveWebSocket extends BaseWebSocket {

    public static final String LIVE_WEB_SOCKET_URL_PREFIX = System.getProperty("c9gui.live.ws", "wss://ws.live.example") + "/wssub";

    private static final LiveWebSocket instance = new LiveWebSocket();
    public static LiveWebSocket getInstance() {
        return instance;
    }

    private LiveWebSocket() {
    }

    public void connectMobile(String mobile) {
        // A 10-digit number gets a leading zero, so "1234567890" connects to prefix +
        // "/01234567890". A number of any other length is used unchanged.
        String url = LIVE_WEB_SOCKET_URL_PREFIX + "/" + (mobile.length() == 10 ? ("0" + mobile) : mobile);
        connect(url);
    }
}
