/*
 * Reads the fan control settings as a list of JSON objects, and posts a single menu id/value
 * change built by buildMap. For that change, it reports only success or failure.
 */
package com.zalmezo.conf.request;

import com.google.gson.JsonObject;
import com.zalmezo.conf.request.base.RequestGroup;
import com.zalmezo.utility.request.Request;

import java.util.List;

public class Fan extends RequestGroup
{
    public static final String GET_FAN = "/api/v1/camera/fan/control/get/0/";
    public static final String SET_FAN = "/api/v1/camera/fan/control/set/";

    public void getFan(Request.Callback<List<JsonObject>> callback)
    {
        get(GET_FAN, null, buildCallbackForJsonObjectList(GET_FAN, callback));
    }

    public void setFan(String menuId, String menuValue, Request.CallbackNoData callback)
    {
        post(SET_FAN, null, buildMap(menuId, menuValue), buildCallbackForNoData(SET_FAN, callback));
    }


}
