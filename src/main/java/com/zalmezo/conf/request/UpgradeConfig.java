/*
 * Reads and writes upgrade preferences through the same paths that Upgrade uses for GET_V0 and
 * SET. Results come back either as raw JSON object lists or, in getConfig, as an UpgradeConfigNew
 * built by LegacyDataConverter. Nothing is stored between calls.
 */
package com.zalmezo.conf.request;

import com.google.gson.JsonObject;
import com.zalmezo.conf.converter.LegacyDataConverter;
import com.zalmezo.conf.data.UpgradeConfigNew;
import com.zalmezo.conf.request.base.RequestGroup;
import com.zalmezo.utility.request.Request;

import java.util.List;

public class UpgradeConfig extends RequestGroup {

    public static final String GET = "/api/v1/preferences/upgrade/get/0/";
    public static final String SET = "/api/v1/preferences/upgrade/set/";

    /**
     * Takes one argument, so it overloads rather than clashes with the inherited three-argument
     * get that it calls.
     */
    public void get(Request.Req.Callback<List<JsonObject>> callback) {
        this.get(GET, null, this.buildCallbackForJsonObjectList(GET, callback));
    }

    public void set(List<JsonObject> jsonObjects, Request.Callback<List<JsonObject>> callback) {
        // The list is serialised to a JSON array string, and the reply is returned as raw objects.
        this.post(SET, null, null, this.gson.toJson(jsonObjects), this.buildCallbackForJsonObjectList(SET, callback));
    }

    public void getConfig(Request.Callback<UpgradeConfigNew> callback) {
        this.request("GET", GET, null, null, null, new LegacyDataConverter(UpgradeConfigNew.class), callback);
    }

}
