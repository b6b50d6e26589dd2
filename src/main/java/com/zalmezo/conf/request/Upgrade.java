/*
 * Wraps the device's upgrade, OTA, recovery and TR-069 HTTP endpoints as asynchronous calls whose
 * results arrive through callbacks. Each method picks one path constant, builds a JSON body where
 * the endpoint needs one, and hands both to the inherited request helpers together with either a
 * converter or a prebuilt callback. Upgrade preferences can be read in two shapes: as a typed
 * UpgradeConfig through LegacyDataConverter, or as a raw list of JSON objects. No state is kept
 * between calls apart from the constant paths.
 */
package com.zalmezo.conf.request;

import com.google.gson.JsonObject;
import com.zalmezo.conf.converter.LegacyDataConverter;
import com.zalmezo.conf.request.base.RequestGroup;
import com.zalmezo.utility.data.EmptyData;
import com.zalmezo.utility.request.Request;

import java.util.List;

public class Upgrade extends RequestGroup {

    /**
     * Read by both getConfig and get_v0, and SET by both setConfig and set, so changing either
     * path moves the typed and the raw variants together.
     */
    public static final String GET_V0 = "/api/v1/preferences/upgrade/get/0/";
    public static final String GET_V1 = "/api/v1/preferences/upgrade/get/1/";
    public static final String SET = "/api/v1/preferences/upgrade/set/";
    public static final String UPGRADE_STATUS = "api/v1/upgrade/status/";
    public static final String SEND_OTA_MSG = "/api/v1/ota/event/";
    public static final String SET_RECOVERY = "/api/v1/recovery/";
    public static final String SET_TR069_UPGRADE = "/api/v1/tr069/upgrade/";
    public static final String COMMAND = "api/v1/ota/command/";


    /**
     * Issues a GET with no query or body and lets LegacyDataConverter turn the reply into
     * UpgradeConfig, so the caller gets one typed object instead of a JSON list.
     */
    public void getConfig(Request.Callback<com.zalmezo.conf.data.UpgradeConfig> callback) {
        this.request("GET", GET_V0, null, null, null, new LegacyDataConverter(com.zalmezo.conf.data.UpgradeConfig.class), callback);
    }

    public void setUpgradeCancel(Request.Callback<EmptyData> callback) {
        JsonObject jsonBody = new JsonObject();
        // The cancel request carries only this single field, giving the body
        // {"upgradeStatus":"cancel"}.
        jsonBody.addProperty("upgradeStatus", "cancel");
        this.request("POST", UPGRADE_STATUS, null, null, jsonBody, callback);
    }

    public void setConfig(String name, Object value, Request.Callback<com.zalmezo.conf.data.UpgradeConfig> callback) {
        // buildKV wraps one name/value pair and buildArray puts it in an array, so each call
        // changes a single setting; the reply is converted the same way as in getConfig.
        this.request("POST", SET, null, null, this.buildArray(this.buildKV(name, value)), new LegacyDataConverter(com.zalmezo.conf.data.UpgradeConfig.class), callback);
    }


    /**
     * get_v0 and get_v1 differ only in the path, and both return the reply as raw JSON objects.
     */
    public void get_v0(Request.Callback<List<JsonObject>> callback) {
        this.get(GET_V0, null, this.buildCallbackForJsonObjectList(GET_V0, callback));
    }

    public void get_v1(Request.Callback<List<JsonObject>> callback) {
        this.get(GET_V1, null, this.buildCallbackForJsonObjectList(GET_V1, callback));
    }

    public void set(List<JsonObject> upgradeConfigIds, Request.Callback<List<JsonObject>> callback) {
        // Gson serialises the list into a JSON array string before posting, so an empty list is
        // sent as [].
        this.post(SET, null, null, this.gson.toJson(upgradeConfigIds), this.buildCallbackForJsonObjectList(SET, callback));
    }

    /**
     * Each argument is copied into its own field, e.g. ("start", 3, 0, "ok", 50) gives
     * {"action":"start","id":3,"stat":0,"msg":"ok","val":50}.
     */
    public void sendOtaMsg(String action, int id, int stat, String msg, int val, Request.Callback<EmptyData> callback) {
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("action", action);
        jsonBody.addProperty("id", id);
        jsonBody.addProperty("stat", stat);
        jsonBody.addProperty("msg", msg);
        jsonBody.addProperty("val", val);

        this.request("POST", SEND_OTA_MSG, null, null, jsonBody, callback);
    }

    /**
     * Same body shape as sendOtaMsg, but with a boolean "booleans" field in place of "msg", and it
     * goes to COMMAND.
     */
    public void sendCommand(String action, int id, int stat, boolean booleans, int val, Request.Callback<EmptyData> callback) {
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("action", action);
        jsonBody.addProperty("id", id);
        jsonBody.addProperty("stat", stat);
        jsonBody.addProperty("booleans", booleans);
        jsonBody.addProperty("val", val);

        this.request("POST", COMMAND, null, null, jsonBody, callback);
    }

    public void tr069Upgrade(String tftpServerAddress, Request.CallbackNoData callback) {
        JsonObject jsonBody = new JsonObject();
        // The address is the only field of the body, sent under the key "action".
        jsonBody.addProperty("action", tftpServerAddress);
        this.post(SET_TR069_UPGRADE, null, jsonBody, this.buildCallbackForNoData(SET_TR069_UPGRADE, callback));
    }

    public void setRecovery(Request.CallbackNoData callback) {
        // Issued as a GET with no body; only success or failure is reported.
        this.get(SET_RECOVERY, null, this.buildCallbackForNoData(SET_RECOVERY, callback));
    }
}
