/*
 * Covers two numbered layouts, each with live get/set endpoints and stored-preference
 * get/set/reset endpoints. Preference calls exchange lists of JSON objects: either the whole list,
 * or a single key/value pair wrapped in an array. setLayout1 and setLayout2 post a layout mode and
 * pass the response object through unchanged. The SettingData getters read the same preference
 * paths as getLayout1Setting and getLayout2Setting, but map the result to VideoLayoutData.
 */
package com.zalmezo.conf.request;

import com.google.gson.JsonObject;
import com.zalmezo.conf.converter.Converter;
import com.zalmezo.conf.converter.LegacyDataConverter;
import com.zalmezo.conf.data.VideoLayoutData;
import com.zalmezo.conf.request.base.RequestGroup;
import com.zalmezo.utility.request.Request;

import java.util.List;

public class Layout extends RequestGroup
{
    public static final String GET_LAYOUT_1 = "/api/v1/layout/1/get/";
    public static final String GET_LAYOUT_2 = "/api/v1/layout/2/get/";

    public static final String SET_LAYOUT_1 = "/api/v1/layout/1/set/";
    public static final String SET_LAYOUT_2 = "/api/v1/layout/2/set/";

    public static final String GET_LAYOUT_1_SETTING = "/api/v1/preferences/layout/1/get/0/";
    public static final String GET_LAYOUT_2_SETTING = "/api/v1/preferences/layout/2/get/0/";

    public static final String SET_LAYOUT_1_SETTING = "/api/v1/preferences/layout/1/set/";
    public static final String SET_LAYOUT_2_SETTING = "/api/v1/preferences/layout/2/set/";

    public static final String RESET_LAYOUT_1_SETTING = "/api/v1/preferences/layout/1/reset/";
    public static final String RESET_LAYOUT_2_SETTING = "/api/v1/preferences/layout/2/reset/";

    // Preference layout settings.
    public void getLayout1Setting(Request.Callback<List<JsonObject>> callback)
    {
        get(GET_LAYOUT_1_SETTING, null, buildCallbackForJsonObjectList(GET_LAYOUT_1_SETTING, callback));
    }

    public void getLayout2Setting(Request.Callback<List<JsonObject>> callback)
    {
        get(GET_LAYOUT_2_SETTING, null, buildCallbackForJsonObjectList(GET_LAYOUT_2_SETTING, callback));
    }

    /**
     * The list is serialized with the shared gson instance, and the reply is parsed back as a list
     * of JSON objects for the callback.
     */
    public void setLayout1Setting(List<JsonObject> data,Request.Callback<List<JsonObject>> callback)
    {
        post(SET_LAYOUT_1_SETTING, null, gson.toJson(data), buildCallbackForJsonObjectList(SET_LAYOUT_1_SETTING, callback));
    }

    public void setLayout2Setting(List<JsonObject> data,Request.Callback<List<JsonObject>> callback)
    {
        post(SET_LAYOUT_2_SETTING, null, gson.toJson(data), buildCallbackForJsonObjectList(SET_LAYOUT_2_SETTING, callback));
    }

    /**
     * Reset is a GET with no body; the callback receives whatever list the server returns from the
     * reset path.
     */
    public void resetLayout1Setting(Request.Callback<List<JsonObject>> callback)
    {
        get(RESET_LAYOUT_1_SETTING, null, buildCallbackForJsonObjectList(RESET_LAYOUT_1_SETTING, callback));
    }

    public void resetLayout2Setting(Request.Callback<List<JsonObject>> callback)
    {
        get(RESET_LAYOUT_2_SETTING, null, buildCallbackForJsonObjectList(RESET_LAYOUT_2_SETTING, callback));
    }

    // Live video layout options.
    public void getLayout1(Request.Callback<List<JsonObject>> callback)
    {
        get(GET_LAYOUT_1, null, buildCallbackForJsonObjectList(GET_LAYOUT_1, callback));
    }

    public void getLayout2(Request.Callback<List<JsonObject>> callback)
    {
        get(GET_LAYOUT_2, null, buildCallbackForJsonObjectList(GET_LAYOUT_2, callback));
    }

    public void setLayout1(String mode, Request.Callback<JsonObject> callback)
    {
        JsonObject args = new JsonObject();
        try
        {
            args.addProperty("layout", mode);
            // The body is always {"layout": mode, "save": true}; neither setter sends any other
            // value for save.
            args.addProperty("save", true);
        }
        catch (Exception ignored)
        {
        }

        post(SET_LAYOUT_1, null, args, buildCallbackForTargetType(SET_LAYOUT_1, new Converter<JsonObject>()
        {
            // The converter returns its input, so the callback gets exactly the object that
            // buildCallbackForTargetType passes to it.
            @Override
            public JsonObject convert(JsonObject v)
            {
                return v;
            }
        }, callback));
    }

    public void setLayout2(String mode, Request.Callback<JsonObject> callback)
    {
        JsonObject args = new JsonObject();
        try
        {
            args.addProperty("layout", mode);
            args.addProperty("save", true);
        }
        catch (Exception ignored)
        {
        }

        post(SET_LAYOUT_2, null, args, buildCallbackForTargetType(SET_LAYOUT_2, new Converter<JsonObject>()
        {
            @Override
            public JsonObject convert(JsonObject v)
            {
                return v;
            }
        }, callback));
    }

    /**
     * Posts a one-entry array built from key and value, so one preference can be set without
     * sending the whole list that setLayout1Setting takes.
     */
    public void setLayout1SettingData(String key, Object value, Request.CallbackNoData callback)
    {
        request("POST", SET_LAYOUT_1_SETTING, null, null, buildArray(buildKV(key, value)), callback);
    }

    public void setLayout2SettingData(String key, Object value, Request.CallbackNoData callback)
    {
        request("POST", SET_LAYOUT_2_SETTING, null, null, buildArray(buildKV(key, value)), callback);
    }

    /**
     * Reads the same path as getLayout1Setting, but LegacyDataConverter maps the response into a
     * VideoLayoutData object instead of a raw list.
     */
    public void getLayout1SettingData(Request.Callback<VideoLayoutData> callback)
    {
        request("GET", GET_LAYOUT_1_SETTING, null, null, null,
                new LegacyDataConverter(VideoLayoutData.class), callback);
    }

    public void getLayout2SettingData(Request.Callback<VideoLayoutData> callback)
    {
        request("GET", GET_LAYOUT_2_SETTING, null, null, null,
                new LegacyDataConverter(VideoLayoutData.class), callback);
    }
}
