package com.zalmezo.ralvelin.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalmezo.ralvelin.RalvelinConfig;
import com.zalmezo.utility.request.HttpRequest;
import com.zalmezo.utility.request.Request;

/**
 * Shared base for the ralvelin calls. Host and port are read from RalvelinConfig on every call, so
 * changes there apply to the next request.
 */
public class Base extends Request {

    protected static final String secretId = "YOUR_SECRET_ID";
    protected static final String secretKey = "YOUR_SECRET_KEY";
    protected static final Gson gson = new Gson();
    protected static final HttpRequest request = new HttpRequest(10100, 2);
    protected static final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected String getHost() {
        return RalvelinConfig.getHost();
    }

    @Override
    protected int getPort() {
        return RalvelinConfig.getPort();
    }

    @Override
    protected HttpRequest getHttpRequest() {
        return request;
    }

    /**
     * Every response body is accepted, and no error text is taken from it.
     */
    @Override
    public boolean checkResponseBody(JsonObject body) {
        return true;
    }

    @Override
    public String getErrorMessageFromBody(JsonObject body) {
        return "";
    }
}
