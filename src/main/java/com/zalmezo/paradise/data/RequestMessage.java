/*
 * Outgoing envelope pairing an action and a message id with a JSON payload and a clientId, all
 * four set by its one constructor.
 */
package com.zalmezo.paradise.data;

import com.google.gson.JsonObject;

public class RequestMessage {

    public RequestMessage(String clientId, String action, String msgId, JsonObject data) {
        this.clientId = clientId;
        this.action = action;
        this.msgId = msgId;
        this.data = data;
    }

    public String clientId;
    public String action;
    public String msgId;
    public JsonObject data;
}
