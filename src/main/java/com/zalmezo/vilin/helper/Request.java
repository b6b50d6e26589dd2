/*
 * Base class for the app's server calls on top of SuspendRequest: it aims requests at the host and
 * port from VilinConfig, sends them through one HttpRequest shared by every instance, and judges
 * each JSON reply by its code field. Subclasses build parameter maps with the map helpers and call
 * the get/post wrappers, which add the X-ACCESS-TOKEN header when named WithToken and choose a
 * converter for the reply data. Authentication failures reported by the server are passed to
 * listeners kept in a static list.
 */
package com.zalmezo.vilin.helper;

import com.google.gson.JsonObject;
import com.zalmezo.utility.converter.Converter;
import com.zalmezo.utility.request.HttpRequest;
import com.zalmezo.utility.request.SuspendRequest;
import com.zalmezo.vilin.VilinConfig;
import com.zalmezo.vilin.converter.DataConverter;
import com.zalmezo.vilin.converter.DataListConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Request extends SuspendRequest {

    public static final String HEADER_TOKEN_NAME = "X-ACCESS-TOKEN";
    public interface AuthenticateFailCallback {
        void onAuthenticateFail();
    }
    private static final HttpRequest httpRequest = new HttpRequest();
    private static final List<AuthenticateFailCallback> authenticateFailCallbackList = new ArrayList<>();
    /**
     * The list is static, so listeners hear failures from every Request instance; a callback
     * already present by equals is ignored.
     */
    public static void addAuthenticateFailCallback(AuthenticateFailCallback callback) {
        if (authenticateFailCallbackList.contains(callback)) {
            return;
        }
        authenticateFailCallbackList.add(callback);
    }

    @Override
    protected String getHost() {
        return VilinConfig.getHost();
    }

    @Override
    protected int getPort() {
        return VilinConfig.getPort();
    }

    @Override
    protected HttpRequest getHttpRequest() {
        return httpRequest;
    }

    @Override
    public boolean checkResponseBody(JsonObject body) {
        // The body must carry a numeric code; only 200 counts as success.
        final int code = body.get(Key.CODE).getAsInt();
        switch (code) {
            case 200:
                return true;
            // These codes are treated as authentication failures: each listener is posted to
            // defaultHandler rather than called inline, and the reply is still reported as failed.
            case 10403:
            case 99999:
                for (AuthenticateFailCallback callback : authenticateFailCallbackList) {
                    defaultHandler.post(callback::onAuthenticateFail);
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public String getErrorMessageFromBody(JsonObject body) {
        // The server's msg text wins when present; otherwise only code 10403 gets a fixed text and
        // everything else yields Unknown.
        if (body.has(Key.MESSAGE)) {
            return body.get(Key.MESSAGE).getAsString();
        }
        if (body.has(Key.CODE)) {
            int code = body.get(Key.CODE).getAsInt();
            switch (code) {
                case 10403:
                    return "Authenticate failed";
            }
        }
        return "Unknown";
    }

    private String tokenCache = "";
    private final Map<String,String> tokenHeaderMapCache = new HashMap<>();
    /**
     * Reads the current token from VilinConfig on each call and rewrites the header only when it
     * differs from the last stored token; the same map instance is returned every time, so callers
     * share it.
     */
    protected Map<String,String> buildTokenHeaderMap() {
        String token = VilinConfig.getToken();
        if (!tokenCache.equals(token)) {
            synchronized (tokenHeaderMapCache) {
                tokenHeaderMapCache.put(HEADER_TOKEN_NAME, VilinConfig.getToken());
                tokenCache = token;
            }
        }
        return tokenHeaderMapCache;
    }
    protected Map<String,Object> buildMobilePasswordMap(String mobile, String password) {
        Map<String,Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", password);
        return map;
    }

    protected Map<String,Object> buildVisibilityPublicMap() {
        Map<String,Object> map = new HashMap<>();
        map.put("meeting_operate_type", 0);
        return map;
    }
    /**
     * Starts from the visibility map, so the result carries meeting_operate_type 0 as well as
     * meeting_id.
     */
    protected Map<String,Object> buildMeetingIdMap(String meetingId) {
        Map<String,Object> map = buildVisibilityPublicMap();
        map.put("meeting_id", meetingId);
        return map;
    }

    protected Map<String, Object> buildPageParamMap(int page, int pageSize) {
        Map<String,Object> map = new HashMap<>();
        map.put("page", page);
        map.put("page_size", pageSize);
        return map;
    }

    /**
     * Passes null headers, so no token is sent; reply data is converted to clazz by DataConverter.
     */
    protected <T> void get(String path, Map<String,Object> params, Class<T> clazz, Callback<T> callback) {
        get(path, params, null, buildCallbackForTargetType(path, new DataConverter<>(clazz), callback));
    }

    protected void getWithToken(String path, Map<String,Object> params, CallbackNoData callback) {
        get(path, params, buildTokenHeaderMap(), buildCallbackForNoData(path, callback));
    }

    protected <T> void getWithToken(String path, Map<String,Object> params, Class<T> clazz, Callback<T> callback) {
        get(path, params, buildTokenHeaderMap(), buildCallbackForTargetType(path, new DataConverter<>(clazz), callback));
    }

    /**
     * DataListConverter delivers the data as a List of itemClass.
     */
    protected <T> void getListWithToken(String path, Map<String,Object> params, Class<T> itemClass, Callback<List<T>> callback) {
        get(path, params, buildTokenHeaderMap(), buildCallbackForTargetType(path, new DataListConverter<>(itemClass), callback));
    }

    /**
     * Takes a caller-supplied converter for replies that the class-based overloads do not cover.
     */
    protected <T> void postWithToken(String path, Map<String,Object> params, String bodyJson, Converter<T> converter, Callback<T> callback) {
        post(path, params, buildTokenHeaderMap(), bodyJson, buildCallbackForTargetType(path, converter, callback));
    }
    protected void postWithToken(String path, Map<String,Object> params, String bodyJson, CallbackNoData callback) {
        post(path, params, buildTokenHeaderMap(), bodyJson, buildCallbackForNoData(path, callback));
    }

    protected <T> void postWithToken(String path, Map<String,Object> params, String bodyJson, Class<T> clazz, Callback<T> callback) {
        post(path, params, buildTokenHeaderMap(), bodyJson, buildCallbackForTargetType(path, new DataConverter<>(clazz), callback));
    }

    public static class Key {
        public static final String MESSAGE = "msg";
        public static final String CODE = "code";
    }
}
