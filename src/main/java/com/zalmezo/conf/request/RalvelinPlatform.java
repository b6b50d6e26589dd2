/*
 * Reads the server-URL settings and writes two of them, the platform URL and the QR-code URL. Each
 * write is a one-element array posted to the same SET_SETTING path, and replies from both reads
 * and writes are decoded into a List<JsonObject>.
 */
package com.zalmezo.conf.request;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalmezo.conf.request.base.RequestGroup;
import com.zalmezo.utility.request.Request;

import java.util.List;

public class RalvelinPlatform extends RequestGroup {

    public static final String GET_SETTING = "/api/v1/account/serverurl/get/0/";
    public static final String SET_SETTING = "/api/v1/account/serverurl/set/";

    /**
     * 平台设置 相关配置
     *
     * @param callback
     */
    public void getSetting(Request.Callback<List<JsonObject>> callback) {
        get(GET_SETTING, null, buildCallbackForJsonObjectList(GET_SETTING, callback));
    }

    /***
     * 设置平台地址
     * @param url
     * @param callback
     */
    public void setPlatformUrl(String url, Request.Callback<List<JsonObject>> callback) {
        JsonObject jsonObject = buildKV("plat-server-url", url);
        JsonArray jsonArray = new JsonArray();
        jsonArray.add(jsonObject);
        // Unlike the Mcu setter, the array is serialised with toString and posted as a String, so
        // post receives text rather than a JsonArray.
        post(SET_SETTING, null, jsonArray.toString(), buildCallbackForJsonObjectList(SET_SETTING, callback));
    }

    /***
     * 设置平台二维码地址
     * @param url
     * @param callback
     */
    public void setQrCodeUrl(String url, Request.Callback<List<JsonObject>> callback) {
        JsonObject jsonObject = buildKV("wechat-server-url", url);
        JsonArray jsonArray = new JsonArray();
        jsonArray.add(jsonObject);
        post(SET_SETTING, null, jsonArray.toString(), buildCallbackForJsonObjectList(SET_SETTING, callback));
    }
}
