/*
 * Keeps MQTT connection settings in a Preference store named "Mqtt", and each getter falls back to
 * a built-in default while its key is unset. init must run before any getter or setter, because
 * all of them use the static preference that init creates. updateBaseConfig requests remote
 * configuration and writes the "mqtt-url", "mqtt-username" and "mqtt-password" entries from the
 * response into the same keys getUrl, getUsername and getPassword read.
 */
package com.zalmezo.device_manger;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;
import com.zalmezo.device_manger.utils.CommonUtils;
import com.zalmezo.utility.Preference;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MqttConfig {

    public static final int DEFAULT_PORT = 1883;
    public static final String DEFAULT_IP = "203.0.113.10";

    public static String DEFAULT_PROTOCOL = "tcp";

    public static String USERNAME = "mqtt-user";

    public static String PASSWORD = "YOUR_MQTT_PASSWORD";

    /**
     * Built once, when the class is initialised, from protocol, IP and port; reassigning
     * DEFAULT_PROTOCOL later does not change it.
     */
    public static String INIT_URL = DEFAULT_PROTOCOL + "://"+ DEFAULT_IP + ":" + DEFAULT_PORT;
    public static final String TAG = "MqttConfig";

    /**
     * Null until init runs; shared by every accessor in the class.
     */
    private static Preference preference;

    public static void init(Context context) {
        // The store is created only on the first call, but each call to init fetches the remote
        // configuration again.
        if (preference == null) {
            preference = new Preference(context, "Mqtt");
        }
        updateBaseConfig();
    }



    public static void updateBaseConfig() {
        MqttRequest mqttRequest = new MqttRequest();
        mqttRequest.updateBaseConfig(new Request.CallbackJson() {
            @Override
            public void onSuccess(JsonObject data) {
                Log.i(TAG, "MqttConfig: onResponse");
                try {
                    JSONObject jsonObject = new JSONObject(data.toString());

                    // Expects a top-level "v" array of objects, each with "k" and "v" strings, and
                    // ignores unknown keys. A malformed entry stops the loop, and values already
                    // written from earlier entries stay stored.
                    JSONArray jsonArray = jsonObject.getJSONArray("v");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        String key = object.getString("k");
                        if (key.equals("mqtt-url")) {
                            MqttConfig.setUrl(object.getString("v").toString());
                        }

                        if (key.equals("mqtt-username")) {
                            MqttConfig.setUsername(object.getString("v").toString());
                        }

                        if (key.equals("mqtt-password")) {
                            MqttConfig.setPassword(object.getString("v").toString());
                        }
                    }


                } catch (JSONException e) {
                    // Malformed JSON is logged and the remaining stored values are kept.
                    Log.e(TAG, "MqttConfig: invalid config response", e);
                }
            }

            // On failure nothing is written, so the stored values or the defaults stay in effect.
            @Override
            public void onFail(RequestException e) {
            }
        });
        // Called after the request is issued, whatever the callback's outcome.
        CommonUtils.getOutNetIP();
    }

    public static void setClientId(String clientId) {
        preference.set("clientId", clientId);
    }

    public static String getClientId() {
        return preference.get("clientId", "");
    }


    public static void setProtocol(String protocol) {
        preference.set("protocol", protocol);
    }

    public static String getProtocol() {
        return preference.get("protocol", "tcp");
    }

    public static void setIp(String ip) {
        preference.set("ip", ip);
    }

    public static String getIp() {
        return preference.get("ip", DEFAULT_IP);
    }

    public static void setPort(int port) {
        preference.set("port", port);
    }

    public static int getPort() {
        return preference.get("port", DEFAULT_PORT);
    }


    public static void setUrl(String url) {
        preference.set("mqtt-url", url);
    }

    public static String getUrl() {
        // getUrl does not combine protocol, IP and port; setProtocol, setIp and setPort leave the
        // stored URL unchanged.
        return preference.get("mqtt-url", INIT_URL);
    }


    public static void setTerminalType(String terminalType) {
        preference.set("terminal-type", terminalType);
    }

    public static String getTerminalType() {
        return preference.get("terminal-type","");
    }

    public static String getUsername() {
        // Returns the built-in username until a value is stored by setUsername or the remote
        // configuration; getPassword follows the same rule.
        return preference.get("mqtt-username", USERNAME);
    }

    public static void setUsername(String username) {
        preference.set("mqtt-username", username);
    }

    public static String getPassword() {
        return preference.get("mqtt-password", PASSWORD);
    }

    public static void setPassword(String password) {
        preference.set("mqtt-password", password);
    }

    public static void setEnabled(Boolean enabled){
        preference.set("enabled",enabled);
    }

    public static Boolean getEnabled(){
        // Reports false until setEnabled stores a value.
        return preference.get("enabled",false);
    }

}
