/*
 * Sends HTTP calls through a transport supplied by a subclass, to the subclass's host and port,
 * and turns raw responses into typed results. The typed request overloads serialize the body with
 * Gson and wrap the caller's callback with one of the buildCallbackFor methods. That wrapper
 * parses the response body as a JSON object, asks checkResponseBody whether it counts as success,
 * and then converts it or reports the message from getErrorMessageFromBody. The result is posted
 * to a Handler, which is the main looper unless one is given. The raw get, post and put overloads
 * pass their HttpRequest.Callback straight through, with no parsing and no thread switch.
 */
package com.zalmezo.utility.request;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalmezo.utility.Logger;
import com.zalmezo.utility.converter.Converter;
import com.zalmezo.utility.data.EmptyData;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public abstract class Request {

    /**
     * Posts onto the main thread's looper; shared by all instances and used whenever a builder
     * gets a null handler.
     */
    protected final static Handler defaultHandler = new Handler(Looper.getMainLooper());
    public final Logger log = Logger.get(this);
    /**
     * Shared Gson instance used only to turn request body objects into JSON strings in the request
     * overloads.
     */
    protected final static Gson gson = new Gson();

    /** The HTTP method codes that Volley requests take, e.g. Request.Method.POST. */
    public interface Method extends com.android.volley.Request.Method {
    }

    /**
     * Typed result callback: the built wrappers deliver either the converted data or a
     * RequestException, posted on their handler.
     */
    public interface Callback<D> {

        void onSuccess(D data);
        void onFail(RequestException e);
    }
    /**
     * Like Callback, but receives the parsed body object itself with no conversion step.
     */
    public interface CallbackJson {

        void onSuccess(JsonObject data);
        void onFail(RequestException e);
    }
    /**
     * Success carries no data; used where only the outcome matters.
     */
    public interface CallbackNoData {

        void onSuccess();
        void onFail(RequestException e);
    }
    /**
     * The nested interfaces add no members to the top-level ones, so any implementation is also a
     * Request.Callback or Request.CallbackNoData.
     */
    @Deprecated
    public static class Req {
        @Deprecated
        public interface Callback<D> extends Request.Callback<D> {
        }
        @Deprecated
        public interface CallbackNoData extends Request.CallbackNoData {
        }
    }

    /**
     * Every overload below calls this on each request, so it decides which transport and headers
     * are used.
     */
    protected abstract HttpRequest getHttpRequest();

    protected abstract String getHost();

    protected abstract int getPort();

    /**
     * Returning false sends the response to onFail with the text from getErrorMessageFromBody,
     * even when the HTTP call itself succeeded.
     */
    public abstract boolean checkResponseBody(JsonObject body);

    public abstract String getErrorMessageFromBody(JsonObject body);

    /**
     * A null body sends no body; otherwise any object is serialized with Gson, e.g. a map {a=1}
     * becomes {"a":1}. The response is converted by converter on the transport's thread before
     * being posted.
     */
    public final <T> void request(String method, String url, @Nullable Map<String, Object> params, @Nullable Map<String, String> requestHeaders, @Nullable Object body, Converter<T> converter, Callback<T> callback) {
        getHttpRequest().requestAsync(method, getHost(), getPort(), url, params, requestHeaders, body == null ? null : gson.toJson(body), buildCallbackForTargetType(url, converter, callback));
    }
    /**
     * With this callback a missing or empty response body counts as success without any check.
     */
    public final void request(String method, String url, @Nullable Map<String, Object> params, @Nullable Map<String, String> requestHeaders, @Nullable Object body, CallbackNoData callback) {
        getHttpRequest().requestAsync(method, getHost(), getPort(), url, params, requestHeaders, body == null ? null : gson.toJson(body), buildCallbackForNoData(url, callback));
    }
    /**
     * Chosen over the generic overload when no converter is passed; results are posted to the main
     * looper because the handler is null.
     */
    public final void request(String method, String url, @Nullable Map<String, Object> params, @Nullable Map<String, String> requestHeaders, @Nullable Object body, Callback<EmptyData> callback) {
        getHttpRequest().requestAsync(method, getHost(), getPort(), url, params, requestHeaders, body == null ? null : gson.toJson(body), buildCallbackForEmptyData(url, null, callback));
    }

    /**
     * Raw GET: the callback runs wherever the transport calls it, and the body is never parsed or
     * checked.
     */
    public final void get(String url, @Nullable Map<String, Object> params, @Nullable Map<String, String> requestHeaders, HttpRequest.Callback callback) {
        getHttpRequest().requestAsync("GET", getHost(), getPort(), url, params, requestHeaders, null, callback);
    }
    /**
     * Calls the transport overload without a headers argument.
     */
    public final void get(String url, @Nullable Map<String, Object> params, HttpRequest.Callback callback) {
        getHttpRequest().requestAsync("GET", getHost(), getPort(), url, params, null, callback);
    }
    /**
     * Passes a null callback, so the response is not delivered anywhere.
     */
    public final void getNoCallback(String url, @Nullable Map<String, Object> params) {
        get(url, params, null);
    }
    public final void post(String url, @Nullable Map<String, Object> params, @Nullable Map<String, String> requestHeaders, String body, HttpRequest.Callback callback) {
        getHttpRequest().requestAsync("POST", getHost(), getPort(), url, params, requestHeaders, body, callback);
    }
    public final void post(String url, @Nullable Map<String, Object> params, String body, HttpRequest.Callback callback) {
        getHttpRequest().requestAsync("POST", getHost(), getPort(), url, params, body, callback);
    }
    public final void postNoCallback(String url, @Nullable Map<String, Object> params, String body) {
        post(url, params, body, null);
    }
    /**
     * The JsonObject is sent as its toString text.
     */
    public final void post(String url, @Nullable Map<String, Object> params, JsonObject body, HttpRequest.Callback callback) {
        getHttpRequest().requestAsync("POST", getHost(), getPort(), url, params, body.toString(), callback);
    }
    public final void post(String url, @Nullable Map<String, Object> params, JsonArray body, HttpRequest.Callback callback) {
        getHttpRequest().requestAsync("POST", getHost(), getPort(), url, params, body.toString(), callback);
    }
    public final void postNoCallback(String url, @Nullable Map<String, Object> params, JsonObject body) {
        post(url, params, body, null);
    }
    public final void put(String url, @Nullable Map<String, Object> params, @Nullable Map<String, String> requestHeaders, @Nullable String body, HttpRequest.Callback callback) {
        getHttpRequest().requestAsync("PUT", getHost(), getPort(), url, params, requestHeaders, body, callback);
    }
    /**
     * The url is taken as the full address; getHost and getPort are not consulted.
     */
    public final void requestWithNoHost(String method, String url, @Nullable Map<String, String> requestHeaders, String body, HttpRequest.Callback callback) {
        getHttpRequest().requestAsync(method, url, requestHeaders, body, callback);
    }

    /**
     * Returns the OkHttp Call so the caller can cancel the upload; progress goes to listener.
     */
    public final Call uploadFile(String method, String url, File file, HashMap<String, String> params, HashMap<String, String> requestHeaders, HttpRequest.Callback callback, FileProgressRequestBody.ProgressListener listener) {
        return getHttpRequest().requestFilesAsync(method, url, file, params, requestHeaders, callback, listener);
    }

    /**
     * Steps in order: no callback ends the work; a null body fails; the body is parsed as a JSON
     * object and checked by checkResponseBody; then it is converted. Every outcome is posted to
     * cbHandler, so the caller's code runs on that handler's thread rather than the transport's.
     */
    protected <T> HttpRequest.Callback buildCallbackForTargetType(final String url, final Converter<T> converter, @Nullable final Handler handler, final Callback<T> callback) {
        final Handler cbHandler = handler == null ? defaultHandler : handler;
        return new HttpRequest.Callback() {

            @Override
            public void onSuccess(final HttpResponse response) {

                // With no callback the response is dropped and parse errors are not even logged.
                if (callback == null)
                    return;

                try {

                    if (response.body == null) {
                        cbHandler.post(() -> callback.onFail(new RequestException("Response body is null.", response)));
                        return;
                    }

                    // getAsJsonObject throws for an array or primitive body such as [1]; the catch
                    // below turns that into onFail.
                    JsonObject bodyJson = JsonParser.parseString(response.body).getAsJsonObject();

                    if (!checkResponseBody(bodyJson)) {
                        String msg = getErrorMessageFromBody(bodyJson);
                        // The exception message carries the url, while the raw server message is
                        // kept separately as the requestMessage.
                        cbHandler.post(() -> callback.onFail(new RequestException("url: " + url + ", " + msg, msg, response)));
                        return;
                    }

                    // Converter exceptions are caught below and reported as onFail with the
                    // response attached.
                    final T data = converter.convert(bodyJson);
                    cbHandler.post(() -> callback.onSuccess(data));

                } catch (Exception e) {

                    log.e("Error while parsing response from url: ", url, ", body: ", response.body);
                    cbHandler.post(() -> callback.onFail(new RequestException(e, response)));
                }
            }

            @Override
            public void onFail(final RequestException e) {

                // Logged before the null check, so transport failures are logged even without a
                // callback.
                log.e("Failed to call: ", url, ", reason: ", e.getMessage());

                if (callback == null)
                    return;

                cbHandler.post(() -> callback.onFail(e));
            }
        };
    }

    /**
     * Same flow as the typed builder, but the checked JsonObject is handed over as is.
     */
    protected HttpRequest.Callback buildCallbackForJsonObject(final String url, @Nullable final Handler handler, final CallbackJson callback) {
        final Handler cbHandler = handler == null ? defaultHandler : handler;
        return new HttpRequest.Callback() {

            @Override
            public void onSuccess(final HttpResponse response) {

                if (callback == null)
                    return;

                try {
                    if (response.body == null) {
                        cbHandler.post(() -> callback.onFail(new RequestException("Response body is null.", response)));
                        return;
                    }

                    JsonObject bodyJson = JsonParser.parseString(response.body).getAsJsonObject();

                    if (!checkResponseBody(bodyJson)) {
                        String msg = getErrorMessageFromBody(bodyJson);
                        cbHandler.post(() -> callback.onFail(new RequestException("url: " + url + ", " + msg, msg, response)));
                        return;
                    }

                    cbHandler.post(() -> callback.onSuccess(bodyJson));

                } catch (Exception e) {
                    
                    log.e("Error while parsing response from url: ", url, ", body: ", response.body);
                    cbHandler.post(() -> callback.onFail(new RequestException(e, response)));
                }
            }

            @Override
            public void onFail(final RequestException e) {

                log.e("Failed to call: ", url, ", reason: ", e.getMessage());

                if (callback == null)
                    return;

                cbHandler.post(() -> callback.onFail(e));
            }
        };
    }

    /**
     * Null handler, so results go to the main looper.
     */
    protected <T> HttpRequest.Callback buildCallbackForTargetType(String url, Converter<T> converter, Callback<T> callback) {
        return buildCallbackForTargetType(url, converter, null, callback);
    }

    /**
     * Unlike the typed builders, the handler fallback is resolved inside each method, and an empty
     * body is a success rather than a failure.
     */
    protected HttpRequest.Callback buildCallbackForNoData(final String url, @Nullable final Handler handler, final CallbackNoData callback) {
        return new HttpRequest.Callback() {

            @Override
            public void onSuccess(final HttpResponse response) {

                if (callback == null)
                    return;

                Handler tmpHandler = handler;
                if (tmpHandler == null)
                    tmpHandler = defaultHandler;
                final Handler cbHandler = tmpHandler;

                try {

                    // A body of "" goes straight to onSuccess without checkResponseBody; a
                    // whitespace-only body is not empty and goes on to parsing.
                    if (response.body == null || response.body.isEmpty()) {
                        cbHandler.post(callback::onSuccess);
                        return;
                    }

                    JsonObject bodyJson = JsonParser.parseString(response.body).getAsJsonObject();

                    if (!checkResponseBody(bodyJson)) {
                        String msg = getErrorMessageFromBody(bodyJson);
                        cbHandler.post(() -> callback.onFail(new RequestException("url: " + url + ", " + msg, msg, response)));
                        return;
                    }

                    // Only reached when checkResponseBody accepts the body; its content is
                    // otherwise discarded.
                    cbHandler.post(callback::onSuccess);

                } catch (Exception e) {

                    log.e("Error while parsing response from url: ", url, ", body: ", response.body);
                    cbHandler.post(() -> callback.onFail(new RequestException(e, response)));
                }
            }

            @Override
            public void onFail(final RequestException e) {

                log.e("Failed to call: ", url, ", reason: ", e.getMessage());

                if (callback == null)
                    return;

                Handler tmpHandler = handler;
                if (tmpHandler == null)
                    tmpHandler = defaultHandler;
                final Handler cbHandler = tmpHandler;

                cbHandler.post(() -> callback.onFail(e));
            }
        };
    }

    protected HttpRequest.Callback buildCallbackForNoData(String url, CallbackNoData callback) {
        return buildCallbackForNoData(url, null, callback);
    }

    /**
     * Mirrors the no-data builder but completes a Callback<EmptyData>, so it fits APIs that expect
     * a typed callback.
     */
    protected HttpRequest.Callback buildCallbackForEmptyData(final String url, @Nullable final Handler handler, final Callback<EmptyData> callback) {
        return new HttpRequest.Callback() {

            @Override
            public void onSuccess(final HttpResponse response) {

                if (callback == null)
                    return;

                Handler tmpHandler = handler;
                if (tmpHandler == null)
                    tmpHandler = defaultHandler;
                final Handler cbHandler = tmpHandler;

                try {
                    if (response.body == null || response.body.isEmpty()) {
                        // Every success hands over the same shared EmptyData.instance, never a new
                        // object.
                        cbHandler.post(() -> callback.onSuccess(EmptyData.instance));
                        return;
                    }

                    JsonObject bodyJson = JsonParser.parseString(response.body).getAsJsonObject();

                    if (!checkResponseBody(bodyJson)) {
                        String msg = getErrorMessageFromBody(bodyJson);
                        cbHandler.post(() -> callback.onFail(new RequestException("url: " + url + ", " + msg, msg, response)));
                        return;
                    }

                    cbHandler.post(() -> callback.onSuccess(EmptyData.instance));

                } catch (Exception e) {
                    
                    log.e("Error while parsing response from url: ", url, ", body: ", response.body);
                    cbHandler.post(() -> callback.onFail(new RequestException(e, response)));
                }
            }

            @Override
            public void onFail(final RequestException e) {

                log.e("Failed to call: ", url, ", reason: ", e.getMessage());

                if (callback == null)
                    return;

                Handler tmpHandler = handler;
                if (tmpHandler == null)
                    tmpHandler = defaultHandler;
                final Handler cbHandler = tmpHandler;

                cbHandler.post(() -> callback.onFail(e));
            }
        };
    }
}
