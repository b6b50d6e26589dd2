/*
 * Issues GET requests to fixed relative API paths through RequestGroup. Each method passes its
 * path both to get and to buildCallbackForJsonObject, which also receives the caller's JSON
 * callback; the other arguments are null.
 */
package com.zalmezo.device_manger;

import com.zalmezo.conf.request.base.RequestGroup;
import com.zalmezo.utility.request.Request;

public class MqttRequest extends RequestGroup {
    public static final String VERSIONS_INFO = "/api/v1/sysinfo/get/0/";
    public static final String MQTT_BASE_CONFIG = "/api/v1/account/mqttConfig/get/";
    public static final String GET_ACCOUNT = "/api/v1/account/get/0/";
    public static final String GET_SYSSOFT = "/api/v1/preferences/security/system/get/1/";
    public static final String GET_RESET_PWD = "/api/v1/factory/password/get/";
    public static final String GET_ZIMU_NAME = "/api/v1/caption/getname/";
    public static final String SET_ZIMU_UPDATE = "/api/v1/caption/sendname/";

    public void updateBaseConfig(Request.CallbackJson callbackJsonObject) {
        get(MQTT_BASE_CONFIG, null, null,
                buildCallbackForJsonObject(MQTT_BASE_CONFIG, null, callbackJsonObject));
    }

    public void getVersionInfo(Request.CallbackJson callbackJsonObject) {
        get(VERSIONS_INFO, null, null,
                buildCallbackForJsonObject(VERSIONS_INFO, null, callbackJsonObject));
    }

    public void getTerminalName(Request.CallbackJson callbackJsonObject) {
        get(GET_ZIMU_NAME, null, null,
                buildCallbackForJsonObject(GET_ZIMU_NAME, null, callbackJsonObject));
    }

    /**
     * Despite the "set" in its name, it only issues a GET on GET_SYSSOFT, like the other methods.
     */
    public void setGetSyssoft(Request.CallbackJson callbackJsonObject) {
        get(GET_SYSSOFT, null, null,
                buildCallbackForJsonObject(GET_SYSSOFT, null, callbackJsonObject));
    }

    public void getGetResetPwd(Request.CallbackJson callbackJsonObject) {
        get(GET_RESET_PWD, null, null,
                buildCallbackForJsonObject(GET_RESET_PWD, null, callbackJsonObject));
    }
}
