/*
 * Gets and sets caption names, asks the service to save a banner image, reports SMS send status,
 * and writes text to an OLED through a shell command. The first four go through the inherited get
 * and post helpers, while showOled bypasses them and runs a command through ShellUtils.
 */
package com.zalmezo.conf.request;

import com.google.gson.JsonObject;
import com.zalmezo.conf.request.base.RequestGroup;
import com.zalmezo.utility.ShellUtils;
import com.zalmezo.utility.request.Request;

import java.util.List;

public class Subtitle extends RequestGroup {

    public static final String GET = "/api/v1/caption/getname/";
    public static final String SET = "/api/v1/caption/sendname/";

    //通知服务进行保存字幕条图片
    public static final String SAVE_BANNER = "/api/v1/caption/sendbannerbmp/";


    //短信接收状态
    public static final String SMS_STATUS = "/api/v1/call/smsstatus/";

    /**
     * 获取字幕
     *
     * @param callback
     */
    public void get(Request.Callback<List<JsonObject>> callback) {
        get(GET, null, buildCallbackForJsonObjectList(GET, callback));
    }

    public void set(String jsonKey, String name, Request.CallbackNoData callback) {
        // buildMap takes the caller's key, so the field name sent is chosen per call rather than
        // fixed.
        post(SET, null, buildMap(jsonKey, name), buildCallbackForNoData(SET, callback));
    }

    public void saveBanner(String path, String text, String type, Request.CallbackNoData callback) {
        JsonObject params = new JsonObject();
        params.addProperty("path", path);
        params.addProperty("text", text);
        params.addProperty("type", type);
        post(SAVE_BANNER, null, params, buildCallbackForNoData(SAVE_BANNER, callback));
    }

    public void smsStatus(boolean sendStatus, Request.CallbackNoData callback) {
        JsonObject json = new JsonObject();
        json.addProperty("sendstatus", sendStatus);
        post(SMS_STATUS, null, json, buildCallbackForNoData(SMS_STATUS, callback));
    }

    /**
     * 设置 WT2000 X700 OLED 显示内容
     *
     * @param text
     */
    public void showOled(String text) {
        // single-quote the text so the shell treats it as one literal argument
        String quoted = "'" + String.valueOf(text).replace("'", "'\\''") + "'";
        // Quoting turns it's into 'it'\''s', and a null text becomes the word null through
        // String.valueOf. The shell redirect then writes the echoed line into the control file.
        ShellUtils.execCommandWithReply("echo show " + quoted + " > /sys/i2c_oled/control");
    }
}
