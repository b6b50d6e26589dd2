/*
 * Sends power-state commands, reads and writes system info, resets a PHY interface and fetches
 * version properties through the inherited helpers. Within this package an unqualified System
 * names this class, not java.lang.System, because a same-package type shadows the implicit
 * java.lang import.
 */
package com.zalmezo.conf.request;

import com.google.gson.JsonObject;
import com.zalmezo.conf.converter.Converter;
import com.zalmezo.conf.converter.LegacyDataConverter;
import com.zalmezo.conf.data.SystemInfo;
import com.zalmezo.conf.request.base.RequestGroup;
import com.zalmezo.utility.request.Request;

public class System extends RequestGroup {
    public static final String REBOOT = "/api/v1/reboot/";
    public static final String SHUTDOWN = "/api/v1/poweroff/";
    public static final String STANDBY = "/api/v1/standby/";
    public static final String RESUME = "/api/v1/resume/";
    public static final String GET_INFO = "/api/v1/sysinfo/get/0/";
    public static final String SET_INFO = "/api/v1/sysinfo/set/";
    //重置以太网接口
    public static final String NSSTEC_RESET = "/api/v1/nsstec/phyinterface/reset/";
    public static final String GET_VERSION = "/api/v1/version/property/get/";

    /**
     * These no-body commands use the four-argument get with two nulls, unlike the three-argument
     * form in other groups, and callers learn only success or failure.
     */
    public void shutdown(Request.CallbackNoData callback) {
        get(SHUTDOWN, null, null, buildCallbackForNoData(SHUTDOWN, callback));
    }

    public void reboot(Request.CallbackNoData callback) {
        get(REBOOT, null, null, buildCallbackForNoData(REBOOT, callback));
    }

    public void standby(Request.CallbackNoData callback) {
        get(STANDBY, null, null, buildCallbackForNoData(STANDBY, callback));
    }

    public void resume(Request.CallbackNoData callback) {
        get(RESUME, null, null, buildCallbackForNoData(RESUME, callback));
    }

    /**
     * This overload of resume posts a {"role": role} body to the same RESUME path that the
     * no-argument form reads with GET.
     */
    public void resume(String role, Request.CallbackNoData callback) {
        JsonObject params = new JsonObject();
        params.addProperty("role", role);
        request("POST", RESUME, null, null,
                params, callback);
    }

    public void getInfo(Request.Callback<SystemInfo> callback) {
        request("GET", GET_INFO, null, null,
                null, new LegacyDataConverter<>(SystemInfo.class), callback);
    }

    public void setInfo(String key, Object value, Request.CallbackNoData callback) {
        // Wraps one key/value pair with buildArray, the same shape Setting uses for general
        // settings.
        request("POST", SET_INFO, null, null,
                buildArray(buildKV(key, value)), callback);
    }

    public void setNsstecReset(Request.CallbackNoData callback) {
        get(NSSTEC_RESET, null, null, buildCallbackForNoData(NSSTEC_RESET, callback));
    }

    public void setGetVersion(Request.Callback<JsonObject> callback) {
        get(GET_VERSION, null, null, buildCallbackForTargetType(GET_VERSION, new Converter<JsonObject>() {
            @Override
            public JsonObject convert(JsonObject data) {
                // Returns the reply object unchanged, so callers receive the whole JSON rather
                // than a mapped type.
                return data;
            }
        }, callback));
    }
}
