/*
 * Reply envelope with a numeric code, action, text msg, msgId and JSON data. Its only constructor
 * sets all five fields, and nothing here interprets code.
 */
package com.zalmezo.paradise.data;

import com.google.gson.JsonObject;

public class ResponseMessage {
    public int code;
    public String action;
    public String msg;
    public String msgId;
    public JsonObject data;


    public ResponseMessage(int code, String action, String msg, String msgId, JsonObject data) {
        this.code = code;
        this.action = action;
        this.msg = msg;
        this.msgId = msgId;
        this.data = data;
    }
}
