/*
 * Wraps the call-preference endpoints. get fetches the settings and returns them as a JSON array,
 * and set posts a JSON object that the caller builds. setBanner posts banner data through the
 * generic request helper. Each method is asynchronous and reports back through the callback it is
 * given.
 */
package com.zalmezo.conf.request;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalmezo.conf.converter.Converter;
import com.zalmezo.conf.data.BannerData;
import com.zalmezo.conf.request.base.RequestGroup;
import com.zalmezo.utility.request.Request;

public class CallConfig extends RequestGroup
{
    public static final String GET = "/api/v1/preferences/call/get/0";
    public static final String SET = "/api/v1/preferences/call/set";
    public static final String RESET = "/api/v1/preferences/call/reset";
    public static final String SET_BANNER = "/api/v1/call/sendbanner/";

    public void get(Request.Callback<JsonArray> callback)
    {
        get(GET, null, buildCallbackForTargetType(GET, new Converter<JsonArray>()
        {
            @Override
            public JsonArray convert(JsonObject v)
            {
                // The response's "v" member must be a JSON array; if it is missing, this throws a
                // NullPointerException, and if it is some other type, getAsJsonArray throws.
                return v.get("v").getAsJsonArray();
            }
        }, callback));
    }

    public void set(JsonObject data, Request.CallbackNoData callback)
    {
        post(SET, null, data, buildCallbackForNoData(SET, callback));
    }

    public void setBanner(BannerData data, Request.CallbackNoData callback)
    {
        // Unlike set, this hands the BannerData object and the raw callback straight to request,
        // without wrapping the callback first.
        request("POST", SET_BANNER, null, null, data, callback);
    }
}
