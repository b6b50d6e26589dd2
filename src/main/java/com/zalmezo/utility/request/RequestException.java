/*
 * Carries a failed request's HTTP response and the server's error message alongside the usual
 * cause. The response is null when a constructor without one is used, and the accessors then
 * return placeholders. printStackTrace logs the body and the message before the trace.
 */
package com.zalmezo.utility.request;

import androidx.annotation.Nullable;

import com.zalmezo.utility.Logger;

public class RequestException extends Exception {

    protected static final Logger log = Logger.get(RequestException.class);
    private HttpResponse response;
    private String requestMessage;

    public boolean hasResponse() { return response != null; }

    /**
     * Returns -1 when there is no response, e.g. a failure before any reply.
     */
    public int getResponseCode() { return response != null ? response.code : -1; }

    public String getResponseBody() {
        return response != null ? response.body : null;
    }

    /**
     * An empty message counts as absent.
     */
    public boolean hasRequestMessage() { return requestMessage != null && !requestMessage.isEmpty(); }

    @Nullable
    public String getRequestMessage() { return requestMessage; }

    public RequestException(Throwable cause, String requestMessage, HttpResponse response) {
        super(cause);
        this.requestMessage = requestMessage;
        this.response = response;
    }

    public RequestException(Throwable cause, HttpResponse response) {
        super(cause);
        this.response = response;
    }

    public RequestException(String message, String requestMessage, HttpResponse response) {
        super(message);
        this.requestMessage = requestMessage;
        this.response = response;
    }

    public RequestException(String message, HttpResponse response) {
        super(message);
        this.response = response;
    }

    public RequestException(String message) {
        super(message);
    }

    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }

    public RequestException(Throwable cause) {
        super(cause);
    }

    @Override
    public void printStackTrace() {
        // Logs "Response body: null" when there is no response.
        log.w("Response body: " + getResponseBody());
        if (hasRequestMessage())
            log.w("Request message: " + requestMessage);
        super.printStackTrace();
    }
}
