/*
 * Reply envelope that Request decodes with Gson from a dispatched message. Code 200 leads to data
 * being parsed into the caller's result type, and any other code becomes a RequestException
 * carrying this object.
 */
package com.zalmezo.device_manger.data;

import com.google.gson.JsonObject;

public class ResponseMessage {
    public int code;

    public String action;

    public String msg;

    public String msgId;

    public String clientId;

    public JsonObject data;

    public ResponseMessage(int code, String action, String msg, String msgId, String clientId, JsonObject data) {
        this.code = code;
        this.clientId = clientId;
        this.action = action;
        this.msg = msg;
        this.msgId = msgId;
        this.data = data;
    }
}
