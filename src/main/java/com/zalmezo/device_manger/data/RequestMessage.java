/*
 * Outgoing envelope that Request.post turns into JSON and publishes. msgId is the key under which
 * Request registers its timed callback.
 */
package com.zalmezo.device_manger.data;

import com.google.gson.JsonObject;

public class RequestMessage {
    public String action;

    public String msgId;

    public String clientId;

    public JsonObject data;

    public RequestMessage(String clientId, String action, String msgId, JsonObject myJsonObject) {
        this.clientId = clientId;
        this.action = action;
        this.msgId = msgId;
        this.data = myJsonObject;
    }
}
