/*
 * Wraps the endpoints used around connecting to the device: system info, the connect call carrying
 * the client IP, the heartbeat, the current call list and the OEM configuration. Each method
 * builds its small JSON body, if it needs one, and chooses the callback builder that matches the
 * expected result type.
 */
package com.zalmezo.conf.request;

import com.google.gson.JsonObject;
import com.zalmezo.conf.converter.LegacyDataConverter;
import com.zalmezo.conf.data.CallListData;
import com.zalmezo.conf.data.LoginData;
import com.zalmezo.conf.data.OemConfigData;
import com.zalmezo.conf.data.SystemInfo;
import com.zalmezo.conf.request.base.RequestGroup;
import com.zalmezo.utility.request.Request;

import java.util.List;

public class LoginRequest extends RequestGroup
{

    public static final String GET_SYSINFO = "/api/v1/sysinfo/get/0/";
    public static final String LOGIN = "/api/v1/terminal/connect/";
    public static final String HEART = "/api/v1/heart/pc/";
    public static final String CALLING_List = "/api/v1/call/list/get/0";
    public static final String OEM_CONFIG = "/api/v1/oem/config/get/";

    protected JsonObject buildLogin(String ip)
    {
        JsonObject obj = new JsonObject();
        obj.addProperty("ip", ip);
        return obj;
    }

    /**
     * The body always has role "pc" plus the caller's timeout as time; for example, timeout 30
     * gives {"role":"pc","time":30}.
     */
    protected JsonObject buildHeart(int timeout)
    {
        JsonObject obj = new JsonObject();
        obj.addProperty("role", "pc");
        obj.addProperty("time", timeout);
        return obj;
    }

    /**
     * The response is mapped into SystemInfo by LegacyDataConverter, the same way the layout
     * SettingData getters build VideoLayoutData.
     */
    public void getSysInfo(Request.Callback<SystemInfo> callback)
    {
        request("GET", GET_SYSINFO, null, null,null,
                new LegacyDataConverter(SystemInfo.class), callback);
    }

    public void login(String ip, Request.Callback<LoginData> callback)
    {
        post(LOGIN, null, buildLogin(ip), buildCallbackForData(LOGIN, LoginData.class, callback));
    }

    /**
     * Posts the body from buildHeart and reports only success or failure.
     */
    public void Heart(int timeout, Request.CallbackNoData callback)
    {
        post(HEART, null, buildHeart(timeout), buildCallbackForNoData(HEART, callback));
    }
    /**
     * This get call passes an extra null argument before the callback, unlike the other get calls
     * in this class, and the result is parsed into CallListData items.
     */
    public void getCallList(Request.Callback<List<CallListData>> callback)
    {
        get(CALLING_List, null, null, buildCallbackForDataList(CALLING_List, CallListData.class, callback));
    }
    public void getOemConfig(Request.Callback<OemConfigData> callback)
    {
        get(OEM_CONFIG, null, buildCallbackForData(OEM_CONFIG, OemConfigData.class, callback));
    }
}
