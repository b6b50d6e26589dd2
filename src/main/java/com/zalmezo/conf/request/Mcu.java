/*
 * Reads and writes one preference, the key mcu-videoin, through the inherited get and post
 * helpers. Both calls decode the reply with buildCallbackForJsonObjectList, so callers receive a
 * List<JsonObject>.
 */
package com.zalmezo.conf.request;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalmezo.conf.request.base.RequestGroup;
import com.zalmezo.utility.request.Request;

import java.util.List;

public class Mcu extends RequestGroup {

    public static final String GET = "/api/v1/preferences/emcu/get/0/";
    public static final String SET = "/api/v1/preferences/emcu/set/0/";

    /**
     * MCU视频输入源
     *
     * @param callback
     */
    public void get(Request.Callback<List<JsonObject>> callback) {
        get(GET, null, buildCallbackForJsonObjectList(GET, callback));
    }

    /**
     * 设置 MCU视频输入源
     *
     * @param value
     * @param callback
     */
    public void set(String value, Request.Callback<List<JsonObject>> callback) {
        // The body is a one-element array: a value of x gives [{"k":"mcu-videoin","v":"x"}]. A
        // null value is stored by Gson as a JSON null.
        JsonObject json = new JsonObject();
        json.addProperty("k", "mcu-videoin");
        json.addProperty("v", value);
        JsonArray jsonArray = new JsonArray();
        jsonArray.add(json);
        post(SET, null, jsonArray, buildCallbackForJsonObjectList(SET, callback));
    }
}
