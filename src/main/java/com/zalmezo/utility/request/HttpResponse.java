package com.zalmezo.utility.request;

import java.util.List;
import java.util.Map;

/**
 * A finished HTTP exchange as HttpRequest hands it to its callbacks: status code, headers and the
 * body decoded as text (null when the response had none).
 */
public class HttpResponse {
    public final int code;
    public final Map<String, List<String>> headers;
    public final String body;

    public HttpResponse(int code, Map<String, List<String>> headers, String body) {
        this.code = code;
        this.headers = headers;
        this.body = body;
    }

    @Override
    public String toString() {
        return "HttpResponse{code=" + code + ", body=" + body + "}";
    }
}
