/*
 * Fetches a locale's strings.json file from a local HTTP server on port 88 and hands the raw body
 * text to the callback. It calls the inherited httpRequest directly instead of the get and post
 * helpers.
 */
package com.zalmezo.conf.request;

import com.zalmezo.conf.request.base.RequestGroup;
import com.zalmezo.utility.request.HttpRequest;
import com.zalmezo.utility.request.HttpResponse;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

public class Translation extends RequestGroup {
    public static final int PORT = 88;
    public static final String HOST = "http://localhost";

    public static final String PATH = "/resources/";


    /**
     * 获取指定语言json文件数据
     *
     * @param locale
     * @param callback
     */
    public void get(String locale, Request.Callback<String> callback) {
        // Each Locale value contains a slash, so CN gives /resources/zh/CN/strings.json, and a
        // null locale yields the segment null.
        String path = PATH + locale + "/" + "strings.json";
        httpRequest.requestAsync("GET", HOST, PORT, path, null, null, new HttpRequest.Callback() {
            @Override
            public void onSuccess(HttpResponse response) {
                callback.onSuccess(response.body);
            }

            @Override
            public void onFail(RequestException e) {
                // Failures are forwarded unchanged, so callers see the same RequestException the
                // HTTP layer raised.
                callback.onFail(e);
            }
        });
    }

    public static class Locale {
        public static final String CN = "zh/CN"; //中文
        public static final String US = "en/US"; //英文
        public static final String FR = "fr/FR"; //法国
        public static final String RU = "ru/RU"; //俄文
        public static final String JP = "jp/JP"; //日文
        public static final String TW = "zh/TW"; //繁体
        public static final String PO = "po/PO"; //葡萄牙
    }
}
