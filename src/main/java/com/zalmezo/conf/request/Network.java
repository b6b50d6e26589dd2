/*
 * Groups the network endpoints: reads go out as GET requests whose replies are parsed into
 * NetworkStatus or BluetoothWirelessStatus, and writes go out as POST requests with a JsonObject
 * body built from a caller's map. Three builders share the same loop that copies map entries into
 * the body, and two of them post to the same SET_NETWORK path. No state is kept between calls;
 * each method issues one request and hands its outcome to the callback.
 */
package com.zalmezo.conf.request;

import com.google.gson.JsonObject;
import com.zalmezo.conf.data.BluetoothWirelessStatus;
import com.zalmezo.conf.data.NetworkStatus;
import com.zalmezo.conf.request.base.RequestGroup;
import com.zalmezo.utility.request.Request;

import java.util.HashMap;
import java.util.Map;

public class Network extends RequestGroup {
    public static final String STATUS_GET = "/api/v1/network/status/";
    public static final String CONFIG_GET = "/api/v1/network/config-get/";
    public static final String CONFIG_SET = "/api/v1/network/config-set/";
    public static final String CONFIG_RESET = "/api/v1/network/config-reset/";
    public static final String SPEED_SET = "/api/v1/network/ethspeed-set/";
    public static final String SPEED_GET = "/api/v1/network/ethspeed-get/";
    public static final String SET_NETWORK = "/api/v1/network/set/";
    public static final String INFO_SET = "/api/v1/network/config-report/";
    public static final String SEND_AP_STATUS = "/api/v1/network/setwifistatus/";
    public static final String BLUETOOTH_AND_WIRELESS = "/api/v1/nsstec/support/bluetoothandwireless/";

    public static final String SET_IPV6 = "/api/v1/ipv6/set/";
    public static final String GET_IPV6 = "/api/v1/ipv6/get/";

    public static final String PING_GET = "/api/v1/preferences/ping/get/0/";
    public static final String PING_GET_ALL = "/api/v1/preferences/ping/get/1/";
    public static final String PING_SET = "/api/v1/preferences/ping/set/";

    /**
     * Unlike the other paths, this is an instance field rather than a static one, so it can only
     * be read through a Network object.
     */
    public final String TEST = "/api/v1/call/pingip/";

    public void getStatus(Request.Callback<NetworkStatus> callback) {
        get(STATUS_GET, null, buildCallbackForData(STATUS_GET, NetworkStatus.class, callback));
    }

    /**
     * Status and config reads share the NetworkStatus type, so both replies are parsed by the same
     * mapping.
     */
    public void getConfig(Request.Callback<NetworkStatus> callback) {
        get(CONFIG_GET, null, buildCallbackForData(CONFIG_GET, NetworkStatus.class, callback));
    }

    public void networkSet(HashMap<String, String> params, Request.CallbackNoData callback) {
        JsonObject json = new JsonObject();
        // A null or empty map skips the loop and posts an empty object {}. Entries are added in
        // HashMap iteration order, and a null String value becomes a JSON null.
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                json.addProperty(entry.getKey(), entry.getValue());
            }
        }
        post(SET_NETWORK, null, json, buildCallbackForNoData(SET_NETWORK, callback));
    }

    public void setNetworkConfig(HashMap<String, Object> params, Request.CallbackNoData callback) {
        JsonObject json = new JsonObject();
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Only Boolean and String values are copied. Any other value, such as an Integer
                // 5, a nested map or a null, is dropped without error, so a number reaches the
                // body only if it is passed as a string.
                if (entry.getValue() instanceof Boolean) {
                    json.addProperty(entry.getKey(), (Boolean) entry.getValue());
                } else if (entry.getValue() instanceof String) {
                    json.addProperty(entry.getKey(), (String) entry.getValue());
                }
            }
        }
        post(CONFIG_SET, null, json, buildCallbackForNoData(CONFIG_SET, callback));
    }

    /**
     * Builds the same body as setNetworkConfig but posts it to SET_NETWORK, the path networkSet
     * also uses. It differs from networkSet only in also accepting Boolean values.
     */
    public void networkSetObject(HashMap<String, Object> params, Request.CallbackNoData callback) {
        JsonObject json = new JsonObject();
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() instanceof Boolean) {
                    json.addProperty(entry.getKey(), (Boolean) entry.getValue());
                } else if (entry.getValue() instanceof String) {
                    json.addProperty(entry.getKey(), (String) entry.getValue());
                }
            }
        }
        post(SET_NETWORK, null, json, buildCallbackForNoData(SET_NETWORK, callback));
    }

    public void sendApStatus(boolean isHotspot, Request.CallbackNoData callback) {
        // buildMap receives the single pair is-hotspot and the flag, and its result is posted as
        // the request body.
        post(SEND_AP_STATUS, null, buildMap("is-hotspot", isHotspot), buildCallbackForNoData(SEND_AP_STATUS, callback));
    }

    public void getBluetoothandwireless(Request.Callback<BluetoothWirelessStatus> callback) {
        get(BLUETOOTH_AND_WIRELESS, null, buildCallbackForData(BLUETOOTH_AND_WIRELESS, BluetoothWirelessStatus.class, callback));
    }
}
