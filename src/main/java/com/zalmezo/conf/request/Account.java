/*
 * Wraps the device's account and registration HTTP endpoints as asynchronous calls that report
 * through Request callbacks. Each method picks a path constant and builds a JSON body where one is
 * needed. It passes both to the post, get or request helpers from RequestGroup, together with a
 * converter or callback wrapper that turns the reply into the caller's type. Reads filtered by
 * account kind POST an acc_type body to the shared GET path, and setters post small JSON objects
 * or key/value arrays. Account declares no fields of its own and serializes bodies with the gson
 * it inherits.
 */
package com.zalmezo.conf.request;

import com.google.gson.JsonObject;
import com.zalmezo.conf.converter.Converter;
import com.zalmezo.conf.converter.DataConverter;
import com.zalmezo.conf.converter.DataListConverter;
import com.zalmezo.conf.data.AccountData;
import com.zalmezo.conf.data.AccountExtraConfig;
import com.zalmezo.conf.data.RegisterData;
import com.zalmezo.conf.data.VilinAccountData;
import com.zalmezo.conf.request.base.RequestGroup;
import com.zalmezo.utility.request.Request;

import java.util.List;

public class Account extends RequestGroup {

    /**
     * Most methods pass their path both as the request target and to the callback builder, so the
     * two always name the same endpoint.
     */
    public static final String ADD = "/api/v1/account/add/";
    public static final String EDIT = "/api/v1/account/edit/";
    public static final String GET = "/api/v1/account/get/";
    public static final String SET_ACTIVATION_CODE = "/api/v1/account/ac/set/";
    public static final String GET_STATUS = "/api/v1/account/statuslist/get/";
    public static final String SIP_STATUS = "/api/v1/account/sip/status/get/";
    public static final String GK_STATUS = "/api/v1/account/gk/status/get/";
    public static final String VILIN_STATUS = "/api/v1/account/cloudvideo/status/get/";
    public static final String SET_SIP_REGISTER_MODE = "/api/v1/account/sip/register/mode/set/";
    public static final String GET_SIP_REGISTER_MODE = "/api/v1/account/sip/register/mode/get/0/";
    public static final String SET_GK_REGISTER_MODE = "/api/v1/account/gk/register/mode/set/";
    public static final String GET_GK_REGISTER_MODE = "/api/v1/account/gk/register/mode/get/0/";
    public static final String RESET_GK_REGISTER_MODE = "/api/v1/account/gk/register/mode/reset/";
    public static final String SET_EXTRA_CONFIG = "/api/v1/account/settings/set/";
    public static final String GET_EXTRA_CONFIG = "/api/v1/account/settings/get/";
    public static final String SET_GK = "/api/v1/account/gk/authentication/info/set/";
    public static final String SET_H323_ENABLE = "/api/v1/preferences/h323enable/set/";
    public static final String SET_SIP_ENABLE = "/api/v1/preferences/sipenable/set/";
    public static final String GET_H323_ENABLE = "/api/v1/preferences/h323enable/get/0/";
    public static final String GET_SIP_ENABLE = "/api/v1/preferences/sipenable/get/0/";

    public void add(AccountData data, Request.CallbackNoData callback) {
        // Serializes the whole AccountData with gson, so its fields and SerializedName keys make
        // up the body.
        String body = buildBody(data);
        // A null callback is forwarded as null instead of being wrapped.
        post(ADD, null, body, callback == null ? null : buildCallbackForNoData(ADD, callback));
    }

    public void edit(AccountData data, Request.CallbackNoData callback) {
        String body = buildBody(data);
        // Same body as add, posted to EDIT; the callback goes to buildCallbackForNoData as given.
        post(EDIT, null, body, buildCallbackForNoData(EDIT, callback));
    }

    /**
     * A plain GET with no body, so no acc_type value is sent, unlike getSip and getH323; the reply
     * is converted to a list of AccountData.
     */
    public void get(Request.Callback<List<AccountData>> callback) {
        get(GET, null, buildCallbackForDataList(GET, AccountData.class, callback));
    }

    public void getSip(Request.Callback<List<AccountData>> callback) {
        // Uses the same GET path but by POST with {"acc_type":"sip"}; the per-kind readers differ
        // only in that value.
        post(GET, null, buildTypeBody("sip"), buildCallbackForDataList(GET, AccountData.class, callback));
    }

    public void getH323(Request.Callback<List<AccountData>> callback) {
        post(GET, null, buildTypeBody("h323"), buildCallbackForDataList(GET, AccountData.class, callback));
    }

    public void getVilin(Request.Callback<List<VilinAccountData>> callback) {
        // Calls request directly with a DataListConverter for VilinAccountData, so the list holds
        // the subclass with sbc1, sbc2 and portal; the type value sent is cloudvideo.
        request("POST", GET, null, null, buildTypeBody("cloudvideo"), new DataListConverter(VilinAccountData.class), callback);
    }

    public void getRegisterStatusList(Request.Callback<List<RegisterData>> callback) {
        // Fetches a list of RegisterData from the status-list path, while the three getters below
        // each return a single RegisterData.
        request("GET", GET_STATUS, null, null, null, new DataListConverter(RegisterData.class), callback);
    }

    public void getSipStatus(Request.Callback<RegisterData> callback) {
        get(SIP_STATUS, null, buildCallbackForData(SIP_STATUS, RegisterData.class, callback));
    }

    public void getGkStatus(Request.Callback<RegisterData> callback) {
        get(GK_STATUS, null, buildCallbackForData(GK_STATUS, RegisterData.class, callback));
    }

    public void getVilinStatus(Request.Callback<RegisterData> callback) {
        get(VILIN_STATUS, null, buildCallbackForData(VILIN_STATUS, RegisterData.class, callback));
    }

    public void getSipRegisterMode(Request.Callback<String> callback) {
        get(GET_SIP_REGISTER_MODE, null, buildCallbackForTargetType(GET_SIP_REGISTER_MODE, new Converter<String>() {
            @Override
            public String convert(JsonObject jsonObject) {
                // Takes the mode from a reply shaped like {"v":[{"v":"Manual"}]}: the top-level v
                // array, its first element, then that element's own v as a string, giving
                // "Manual". An empty array or a missing key throws instead of yielding null.
                return jsonObject.get("v").getAsJsonArray().get(0).getAsJsonObject().get("v").getAsString();
            }
        }, callback));
    }

    public void setSipRegisterMode(String mode, Request.CallbackNoData callback) {
        // The body is a JSON array holding one key/value entry for sip-mode, built by the
        // inherited buildKV and buildArray.
        String body = buildArray(buildKV("sip-mode", mode)).toString();
        post(SET_SIP_REGISTER_MODE, null, body, buildCallbackForNoData(SET_SIP_REGISTER_MODE, callback));
    }

    public void getGkRegisterMode(Request.Callback<String> callback) {
        get(GET_GK_REGISTER_MODE, null, buildCallbackForTargetType(GET_GK_REGISTER_MODE, new Converter<String>() {
            @Override
            public String convert(JsonObject jsonObject) {
                // Reads the string under v of the object that getFirstElementInV returns for this
                // reply.
                return getFirstElementInV(jsonObject).get("v").getAsString();
            }
        }, callback));
    }

    public void setGkRegisterMode(String mode, Request.CallbackNoData callback) {
        String body = buildArray(buildKV("gk-mode", mode)).toString();
        post(SET_GK_REGISTER_MODE, null, body, buildCallbackForNoData(SET_GK_REGISTER_MODE, callback));
    }

    /**
     * Reset is a GET with no body, and its result arrives only through the no-data callback.
     */
    public void resetGkRegisterMode(Request.CallbackNoData callback) {
        get(RESET_GK_REGISTER_MODE, null, buildCallbackForNoData(RESET_GK_REGISTER_MODE, callback));
    }

    public void getSipEnable(Request.Callback<Boolean> callback) {
        get(GET_SIP_ENABLE, null, buildCallbackForTargetType(GET_SIP_ENABLE, new Converter<Boolean>() {
            @Override
            public Boolean convert(JsonObject jsonObject) {
                // Reads the flag as a boolean from the v key of the object that getFirstElementInV
                // returns.
                return getFirstElementInV(jsonObject).get("v").getAsBoolean();
            }
        }, callback));
    }

    public void setSipEnable(boolean enable, Request.CallbackNoData callback) {
        // The body comes from buildMap with the key enable-sip and the boolean as given.
        post(SET_SIP_ENABLE, null, buildMap("enable-sip", enable), buildCallbackForNoData(SET_SIP_ENABLE, callback));
    }

    public void getH323Enable(Request.Callback<Boolean> callback) {
        get(GET_H323_ENABLE, null, buildCallbackForTargetType(GET_H323_ENABLE, new Converter<Boolean>() {
            @Override
            public Boolean convert(JsonObject jsonObject) {
                return getFirstElementInV(jsonObject).get("v").getAsBoolean();
            }
        }, callback));
    }

    public void setH323Enable(boolean enable, Request.CallbackNoData callback) {
        // Same as setSipEnable, but with the key enable-h323 and its own path.
        post(SET_H323_ENABLE, null, buildMap("enable-h323", enable), buildCallbackForNoData(SET_H323_ENABLE, callback));
    }

    /**
     * @param callback Callback<AccountExtraConfig>
     */
    public void getExtraConfig(Request.Callback<AccountExtraConfig> callback) {
        // Uses a DataConverter, so the reply becomes a single AccountExtraConfig rather than a
        // list.
        request("GET", GET_EXTRA_CONFIG, null, null, null, new DataConverter(AccountExtraConfig.class), callback);
    }

    /**
     * @param data     AccountExtraConfig
     * @param callback CallbackNoData
     */
    public void setExtraConfig(AccountExtraConfig data, Request.CallbackNoData callback) {
        // Passes the config object itself as the body and leaves its serialization to request.
        request("POST", SET_EXTRA_CONFIG, null, null, data, callback);
    }

    /**
     * @param activationCode String
     * @param callback       CallbackNoData
     */
    public void setActivationCode(String activationCode, Request.CallbackNoData callback) {
        JsonObject body = new JsonObject();
        // Builds {"config-mode":"activation_code","activation-code":code,"enable":true}; the
        // enable value is fixed at true here.
        body.addProperty("config-mode", "activation_code");
        body.addProperty("activation-code", activationCode);
        body.addProperty("enable", true);
        request("POST", SET_ACTIVATION_CODE, null, null, body, callback);
    }

    public void setGk(String username, String password, Request.CallbackNoData callback) {
        // Sends the credentials as the username and password properties of one JSON object.
        JsonObject body = new JsonObject();
        body.addProperty("username", username);
        body.addProperty("password", password);
        request("POST", SET_GK, null, null, body, callback);
    }

    protected String buildBody(AccountData data) {
        // Both add and edit go through this, so an override changes both bodies.
        return gson.toJson(data);
    }

    protected JsonObject buildTypeBody(String type) {
        // Builds {"acc_type":type}, the same key that RegisterData maps to its type field.
        JsonObject body = new JsonObject();
        body.addProperty("acc_type", type);
        return body;
    }

    /**
     * Mode strings kept beside the register-mode calls; VILIN holds CloudVideo, the same word used
     * in the cloudvideo path and type value above.
     */
    public static class RegisterMode {
        public static final String MANUAL = "Manual";
        public static final String UNREGISTER = "Unregister";
        public static final String VILIN = "CloudVideo";
    }

}
