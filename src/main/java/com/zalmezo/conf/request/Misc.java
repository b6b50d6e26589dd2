/*
 * Holds two endpoint paths and one call that posts a caller-built JsonObject unchanged to the
 * passthrough path, reporting only success or failure.
 */
package com.zalmezo.conf.request;

import com.google.gson.JsonObject;
import com.zalmezo.conf.request.base.RequestGroup;
import com.zalmezo.utility.request.Request;

public class Misc extends RequestGroup {
    public static final String MESSAGE_FORWARD = "/api/v1/message/passthrough/";

    public static final String GET_VILIN_CONFIG = "/api/v1/clodevideo/env/get/";

    public void passThrough(JsonObject data, Request.CallbackNoData callback) {
        post(MESSAGE_FORWARD, null, data, buildCallbackForNoData(MESSAGE_FORWARD, callback));
    }
}
