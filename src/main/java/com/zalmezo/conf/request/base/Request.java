/*
 * Sends requests whose host and port come from vTouchConfig, all through one shared client that
 * gets a Basic Authorization header taken from vTouchConfig before each use. Response bodies are
 * judged by their integer code field: 0 means success, and the other known codes map to fixed
 * English messages. Helper builders make JSON bodies such as key/value objects and arrays. The
 * callback builders pick a converter for the wanted result type and hand it to the inherited
 * buildCallbackForTargetType.
 */
package com.zalmezo.conf.request.base;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalmezo.conf.converter.DataConverter;
import com.zalmezo.conf.converter.DataListConverter;
import com.zalmezo.conf.converter.JsonObjectListConverter;
import com.zalmezo.conf.vTouchConfig;
import com.zalmezo.utility.request.HttpRequest;
import com.zalmezo.utility.request.WithHeadersHttpRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Request extends com.zalmezo.utility.request.Request {

    // 通用客户端请求
    public static final int MAX_CONCURRENT_REQUEST = 16;
    public static final int REQUEST_TIMEOUT = 1000;
    public static final int REQUEST_TIMEOUT_5 = 5000;
    public static final int REQUEST_TIMEOUT_10 = 10000;
    /**
     * These clients are static, so every Request instance and subclass shares the same client
     * objects.
     */
    protected static final HttpRequest httpRequest = new HttpRequest(REQUEST_TIMEOUT, MAX_CONCURRENT_REQUEST);
    protected static final HttpRequest httpRtmRequest = new HttpRequest(REQUEST_TIMEOUT_10, MAX_CONCURRENT_REQUEST);
    // 带有Authorization的请求(basic)
    protected static final WithHeadersHttpRequest withHeadersHttpRequest = new WithHeadersHttpRequest(REQUEST_TIMEOUT_5, MAX_CONCURRENT_REQUEST);

    private static final String host = "127.0.0.1";
    private static final int port = 8080;

    @Override
    protected String getHost() {
        return vTouchConfig.getHost();
    }

    @Override
    protected int getPort() {
        return vTouchConfig.getPort();
    }

    private static final String AUTHORIZATION = "Authorization";
    /**
     * Holds the last auth string written into headerMapCache, so the map is rewritten only when
     * the credentials differ by content from the previous call.
     */
    private String headerCache = "";
    private final Map<String, String> headerMapCache = new HashMap<>();

    private Map<String, String> getHeaders() {
        String auth = vTouchConfig.getStringBasic();
        if (!TextUtils.equals(headerCache, auth)) {
            synchronized (headerMapCache) {
                headerMapCache.put(AUTHORIZATION, vTouchConfig.getStringBasic());
                headerCache = auth;
            }
        }
        // The cached map itself is returned, not a copy, so later header changes show up in the
        // same object.
        return headerMapCache;
    }

    @Override
    protected HttpRequest getHttpRequest() {
        // The static client is shared by all instances, so each call gives it headers built from
        // the credentials vTouchConfig holds right now.
        final WithHeadersHttpRequest request = withHeadersHttpRequest;
        request.updateHeader(getHeaders());
        return request;
    }

    @Override
    public boolean checkResponseBody(JsonObject obj) {
        // Gson's get returns null for a missing field, so a body without a code field throws
        // NullPointerException here instead of counting as a failure.
        int code = obj.get(Key.CODE).getAsInt();
        return isSuccess(code);
    }

    @Override
    public String getErrorMessageFromBody(JsonObject obj) {
        int code = obj.get(Key.CODE).getAsInt();
        return getErrMsg(code);
    }

    /**
     * Builds a key/value pair, e.g. buildKV("mode", 3) gives {"k":"mode","v":3}. A Long, Double or
     * null value matches no branch and throws IllegalArgumentException.
     */
    protected JsonObject buildKV(String k, Object v) {
        JsonObject o = new JsonObject();
        o.addProperty(Key.K, k);
        if (v instanceof String) {
            o.addProperty(Key.V, (String) v);
        } else if (v instanceof Integer) {
            o.addProperty(Key.V, (Integer) v);
        } else if (v instanceof Boolean) {
            o.addProperty(Key.V, (Boolean) v);
        } else {
            throw new IllegalArgumentException("Parameter v must be String, Integer or Boolean");
        }
        return o;
    }

    protected JsonObject buildMap(String k, String v) {
        JsonObject o = new JsonObject();
        o.addProperty(k, v);
        return o;
    }

    protected JsonObject buildMap(String k, Boolean v) {
        JsonObject o = new JsonObject();
        o.addProperty(k, v);
        return o;
    }

    /**
     * Elements keep their argument order, and no arguments gives an empty array.
     */
    protected JsonArray buildArray(JsonElement... objects) {
        JsonArray ary = new JsonArray();
        for (JsonElement obj : objects) {
            ary.add(obj);
        }
        return ary;
    }

    protected JsonObject getFirstElementInV(JsonObject data) {
        // Expects a body shaped like {"v":[{...}, ...]}. An empty v array throws
        // IndexOutOfBoundsException, and a non-object first element throws IllegalStateException.
        return data.get(Key.V).getAsJsonArray().get(0).getAsJsonObject();
    }

    /**
     * Each builder differs only in its converter: one object of cls, a list of cls, or a list of
     * raw JsonObjects.
     */
    protected <T> HttpRequest.Callback buildCallbackForData(final String event, Class<T> cls, final com.zalmezo.utility.request.Request.Callback<T> callback) {
        return buildCallbackForTargetType(event, new DataConverter<>(cls), callback);
    }

    protected <T> HttpRequest.Callback buildCallbackForDataList(final String event, Class<T> cls, final com.zalmezo.utility.request.Request.Callback<List<T>> callback) {
        return buildCallbackForTargetType(event, new DataListConverter<>(cls), callback);
    }

    protected HttpRequest.Callback buildCallbackForJsonObjectList(final String event, final com.zalmezo.utility.request.Request.Callback<List<JsonObject>> callback) {
        return buildCallbackForTargetType(event, new JsonObjectListConverter(), callback);
    }

    public static class Key {
        public static final String K = "k";
        public static final String V = "v";
        public static final String ID = "id";
        public static final String CODE = "code";
    }

    public static class Code {
        public static final int SUCCESS = 0;
        public static final int NOT_FOUND = 1;
        public static final int UNSUPPORTED = 2;
        public static final int FORBIDDEN = 3;
        public static final int INVALID_PARAM = 4;
    }

    /**
     * Example: code 3 gives "Operation forbidden." Code 7 gives "Unknown code.", and so does
     * SUCCESS (0), since it has no case of its own.
     */
    protected String getErrMsg(int code) {
        switch (code) {
            case Code.NOT_FOUND:
                return "Not found.";
            case Code.UNSUPPORTED:
                return "Unsupported operation.";
            case Code.FORBIDDEN:
                return "Operation forbidden.";
            case Code.INVALID_PARAM:
                return "Invalid parameter.";
            default:
                return "Unknown code.";
        }
    }

    protected boolean isSuccess(int code) {
        return code == Code.SUCCESS;
    }
}
