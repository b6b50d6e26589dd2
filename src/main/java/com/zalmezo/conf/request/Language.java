/*
 * Posts the chosen language as {"language": value} to the language endpoint; the callback learns
 * only whether the call succeeded.
 */
package com.zalmezo.conf.request;

import com.google.gson.JsonObject;
import com.zalmezo.conf.request.base.RequestGroup;
import com.zalmezo.utility.request.Request;

public class Language extends RequestGroup
{
    public static final String SET_LANGUAGE_INFO = "/api/v1/language/set/";

    public void setLanguage(String language, Request.CallbackNoData callback)
    {
        JsonObject paramsJson = new JsonObject();
        paramsJson.addProperty("language", language);
        post(SET_LANGUAGE_INFO, null, paramsJson, buildCallbackForNoData(SET_LANGUAGE_INFO, callback));
    }
}
