/*
 * Transport that replaces per-call headers with maps stored on the instance: header for host-based
 * and plain-url requests, and headers for the HashMap-typed request and file uploads.
 * requestHeaders arguments passed to the overrides are ignored.
 */
package com.zalmezo.utility.request;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class WithHeadersHttpRequest extends HttpRequest {

    /**
     * Sent with host/port and plain-url requests; replaced as a whole by updateHeader.
     */
    private Map<String, String> header = new HashMap<>();
    /**
     * Sent only with the HashMap-typed requestAsync and with file uploads; set by updateHeaders.
     */
    private HashMap<String, String> headers = new HashMap<>();

    public WithHeadersHttpRequest() {
        super();
    }

    public WithHeadersHttpRequest(int timeout, int maxConcurrentRequests) {
        super(timeout, maxConcurrentRequests);
    }

    /**
     * Keeps the caller's map reference, so later changes to that map affect later requests.
     */
    public void updateHeader(Map<String, String> header) {
        this.header = header;
    }

    public void updateHeaders(HashMap<String, String> headers){
        this.headers = headers;
    }

    @Override
    public HttpResponse request(String method, String host, int port, String url, @Nullable Map<String, Object> params, String body) throws IOException {
        log.v("requestAsync", ", url: ", host, ":", port, url);
        okhttp3.Request request = buildRequest(method, host, port, url, params, header, body);
        return buildResponse(client.newCall(request).execute());
    }

    @Override
    public void requestAsync(String method, String url, String body, HttpRequest.Callback callback) {
        log.v("requestAsync", ", url: ", url);
        enqueueRequest(buildRequest(method, url, header, body), callback);
    }

    @Override
    public void requestAsync(String method, String url, Map<String, String> requestHeaders, String body, HttpRequest.Callback callback) {
        // The requestHeaders argument is dropped in favour of the stored header map.
        super.requestAsync(method, url, header, body, callback);
    }

    @Override
    public void requestAsync(String method, String host, int port, String url, @Nullable Map<String, Object> params, String body, HttpRequest.Callback callback) {
        log.v("requestAsync", ", url: ", host, ":", port, url);
        enqueueRequest(buildRequest(method, host, port, url, params, header, body), callback);
    }

    @Override
    public void requestAsync(String method, String host, int port, String url, @Nullable Map<String, Object> params, @Nullable Map<String, String> requestHeaders, String body, HttpRequest.Callback callback) {
        // Same replacement: the requestHeaders argument is ignored and header is sent instead.
        super.requestAsync(method, host, port, url, params, header, body, callback);
    }

    @Override
    public void requestAsync(String method, String url, String body, HashMap<String, String> requestHeaders, HttpRequest.Callback callback) {
        // Uses headers, not header, so updateHeader has no effect on this path.
        super.requestAsync(method, url, body, headers, callback);
    }

    @Override
    public Call requestFilesAsync(String method, String url, File file, HashMap<String, String> params, HashMap<String, String> requestHeaders, HttpRequest.Callback callback, FileProgressRequestBody.ProgressListener listener) {
        // The requestHeaders argument is replaced by the stored headers map; params and listener
        // pass through unchanged.
        return super.requestFilesAsync(method, url, file, params, headers, callback, listener);
    }
}
