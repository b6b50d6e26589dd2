/*
 * Single eagerly created BaseWebSocket instance, reached through getInstance; the private
 * constructor prevents any other instance.
 */
package com.zalmezo.vilin.event;

public class ConferenceWebSocket extends BaseWebSocket {

    private static final ConferenceWebSocket instance = new ConferenceWebSocket();
    public static ConferenceWebSocket getInstance() {
        return instance;
    }

    private ConferenceWebSocket() {
    }

}
