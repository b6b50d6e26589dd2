/*
 * Handles the first-run flag, the end-of-init signal and keep-alive pings. Reads go out as GET,
 * and the flag is cleared by a POST of a k/v body built by buildBody.
 */
package com.zalmezo.conf.request;

import com.google.gson.JsonObject;
import com.zalmezo.conf.converter.Converter;
import com.zalmezo.conf.request.base.RequestGroup;
import com.zalmezo.utility.request.Request;

public class Setup extends RequestGroup {
    public static final String INIT_COMPLETE = "/api/v1/gui/init/completed";
    public static final String KEEP_ALIVE = "/api/v1/keepalive/";
    public static final String FIRST_RUN = "/api/v1/isfirstrun/";
    public static final String CLEAR_FIRST_RUN = "/api/v1/clearfirstrun/";

    protected JsonObject buildBody(boolean isFirstStart) {
        JsonObject json = new JsonObject();
        json.addProperty("k", "first-run");
        // The result is {"k":"first-run","v":true} or the same with false. The method is
        // protected, so a subclass may change the body that clearFirstRun sends.
        json.addProperty("v", isFirstStart);
        return json;
    }

    public void isFirstStart(Request.Callback<Boolean> callback) {
        get(FIRST_RUN, null, buildCallbackForTargetType(FIRST_RUN, new Converter<Boolean>() {
            @Override
            public Boolean convert(JsonObject data) {
                // Expects a reply like {"v":{"first-run":true}}. If v is missing, get returns null
                // and the chain throws NullPointerException; if v is not an object, Gson throws
                // IllegalStateException.
                return data.get("v").getAsJsonObject().get("first-run").getAsBoolean();
            }
        }, callback));
    }

    public void clearFirstRun(boolean isFirstStart, Request.CallbackNoData callback) {
        post(CLEAR_FIRST_RUN, null, buildBody(isFirstStart), buildCallbackForNoData(CLEAR_FIRST_RUN, callback));
    }

    public void initComplete(Request.CallbackNoData callback) {
        get(INIT_COMPLETE, null, buildCallbackForNoData(INIT_COMPLETE, callback));
    }

    public void keepAlive(Request.CallbackNoData callback) {
        request("GET", KEEP_ALIVE, null, null,
                null, callback);
    }
}
