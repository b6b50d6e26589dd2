/*
 * Keeps one MQTT session between this terminal and the conference server, whose broker host is
 * read from stored preferences. connect() checks that a supported platform is registered, builds a
 * tcp URI on port 1883 and hands it to ParadiseMqttClient with a client id taken from the device
 * serial; this object is that client's callback. On connection it announces itself on
 * terminal/init and subscribes to its own id and to the broadcast topic. Incoming JSON is routed
 * by the topic field inside the payload: heartbeats are answered on terminal/online, and an init
 * message starts an HTTP lookup of the SIP account, whose result is merged with server settings
 * from the message and published on terminal/modify.
 */
package cn.com.garvozo.c9gui.paradise;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.common.Constant;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.paradise.data.DeviceId;
import cn.com.garvozo.c9gui.paradise.data.MqttTypeReport;
import cn.com.garvozo.c9gui.paradise.mqtt.MqttModel;
import cn.com.garvozo.c9gui.paradise.mqtt.ParadiseMqttClient;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Logger;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description paradise platform mqtt
 */
public class ParadiseMqtt implements ParadiseMqttClient.ClientCallback {

    /**
     * Action codes carried in the 'action' field of terminal/action payloads; handsUp sends
     * ACTION_TERMINAL_REQUEST_SPEAK (15).
     */
    public static final int ACTION_HAND_UP = 1;
    public static final int ACTION_ENTER_CONF = 2;
    public static final int ACTION_EXIT_CONF = 3;
    public static final int ACTION_MUTE = 4;
    public static final int ACTION_RESERVE_CONF = 5;
    public static final int ACTION_CONF_BEGIN = 6;
    public static final int ACTION_CONF_END = 7;
    public static final int ACTION_CONF_RENAME = 8;
    public static final int ACTION_STREAMING_AUDIENCE_LIST_DELETE = 9;
    public static final int ACTION_CONF_INVITED = 10;
    public static final int ACTION_STREAMING_INVITED = 11;
    public static final int ACTION_TERMINAL_ENTER_CONF = 12;
    public static final int ACTION_TERMINAL_RECALL = 13;
    public static final int ACTION_DEVICE_INFO_DELETE = 14;
    public static final int ACTION_TERMINAL_REQUEST_SPEAK = 15;

    /**
     * This is a value of the topic field inside a received payload, not an MQTT topic subscribed
     * here; onMessageReceive answers it with an online report.
     */
    public static final String LOGIC_TOPIC_HEART_BEAT = "server/online";

    /**
     * Topics this terminal publishes to. PUBLISH_INIT is also matched as a payload topic value: a
     * received message whose inner topic equals it starts the SIP account lookup.
     */
    public static final String PUBLISH_ACTION = "terminal/action";
    public static final String PUBLISH_INIT = "terminal/init";
    public static final String PUBLISH_RESET = "terminal/reset";
    public static final String PUBLISH_PROXY = "terminal/proxy/http";
    public static final String PUBLISH_MODIFY = "terminal/modify";
    public static final String PUBLISH_ONLINE = "terminal/online";

    /**
     * Subscribed on each connection, next to the topic named after clientId.
     */
    public static final String SUBSCRIBE_BROADCAST = "DeviceServer/";

    /**
     * Sent with clientId in the init report published from onConnect.
     */
    public static final int TERMINAL_TYPE = 5;
    /**
     * Broker credentials passed unchanged to every connect call.
     */
    public static final String USERNAME = "terminal";
    public static final String PASSWORD = "YOUR_MQTT_PASSWORD";

    private final Logger log = Logger.get(this);
    /**
     * init() replaces this during construction. The value then serves as the MQTT client id, as
     * the private topic subscribed in onConnect and as the id inside published payloads.
     */
    private String clientId = "vhd2020";
    ParadiseMqttClient mqttClient;
    private String mUri = "";

    /**
     * Set once by initializeInstance; getInstance throws until then.
     */
    private static ParadiseMqtt instance;
    Gson gson = new Gson();

    /**
     * A second call keeps the existing instance and only logs a warning, so the Context from the
     * first call is the one passed to the client.
     */
    public static void initializeInstance(Context context) {
        if (instance == null) {
            instance = new ParadiseMqtt(context);
        } else {
            instance.log.w("Already initialized. Skip.");
        }
    }

    public static ParadiseMqtt getInstance() {
        if (instance == null) {
            throw new RuntimeException("Should initialize instance first.");
        }

        return instance;
    }

    /**
     * The client is created with this object as its callback before init() picks the client id;
     * connect() reads clientId, so it must come after construction.
     */
    public ParadiseMqtt(Context context) {
        mqttClient = new ParadiseMqttClient(context, this);
        init();
    }

    String updateUri() {
        String host = ParadiseSharedPreferences.getInstance().getData(Constant.TAG_PARADISE_IP, "");
        if (TextUtils.isEmpty(host)) {
            log.d("host is null");
        }
        if (host.contains("http://")) {
            host = host.replace("http://", "");
        }

        if (host.contains(":")) {
            host = host.substring(0, host.indexOf(":"));
        }

        // This local name hides the field; connect() stores the returned value in the field.
        final String mUri = "tcp://" + host + ":1883";
        log.d("mqtt server: " + mUri);

        return mUri;
    }

    private void init() {

        log.d("init");

        // The serial is used only when it is non-empty and not "unknown" in any letter case.
        // Otherwise the id is "vhd" plus the current milliseconds, which differs on each
        // construction.
        if (!Build.SERIAL.isEmpty() && !Build.SERIAL.equalsIgnoreCase("UNKNOWN")) {
            clientId = Build.SERIAL;
        } else {
            clientId = "vhd" + System.currentTimeMillis();
        }
    }

    @Override
    public void onConnect() {
        // Announces this terminal's id and type 5 on terminal/init right after connecting; no
        // publish callback is given, so the outcome is not observed here.
        MqttTypeReport mqttTypeReport = new MqttTypeReport(clientId, TERMINAL_TYPE);
        mqttClient.publish(PUBLISH_INIT, gson.toJson(mqttTypeReport), null);

        // Listens on a topic equal to the client id for messages addressed to this terminal; a
        // failure is only logged and not retried.
        mqttClient.subscribe(clientId, new ParadiseMqttClient.Callback() {
            @Override
            public void onSuccess() {
                log.i("Subscribe: ", clientId, " success.");
            }

            @Override
            public void onFail(Throwable ex) {
                log.e("Could not subscribe: ", clientId);
            }
        });

        mqttClient.subscribe(SUBSCRIBE_BROADCAST, new ParadiseMqttClient.Callback() {
            @Override
            public void onSuccess() {
                log.i("Subscribe: ", SUBSCRIBE_BROADCAST, " success.");
            }

            @Override
            public void onFail(Throwable ex) {
                log.e("Could not subscribe: ", SUBSCRIBE_BROADCAST);
            }
        });
    }

    @Override
    public void onDisconnect() {

    }

    @Override
    public void onMessageSend(MqttMessage message) {

    }

    @Override
    public void onMessageSendError(Throwable ex) {

    }

    @Override
    public void onMessageReceive(String topic, MqttMessage message) {
        log.d("onMessageReceive, ", "topic: ", topic);

        // The message body is parsed as JSON into MqttModel. Routing below uses the topic field
        // inside that body, while the MQTT topic argument is only logged.
        MqttModel mqttModel = gson.fromJson(String.valueOf(message), MqttModel.class);

        final String realTopic = mqttModel.getTopic();
        log.d("topic: ", realTopic);
        switch (realTopic) {
            case LOGIC_TOPIC_HEART_BEAT:
                // Heartbeat: answer on terminal/online with a JSON object holding this terminal's
                // id.
                DeviceId idParam = new DeviceId(clientId);
                String param = gson.toJson(idParam);
                mqttClient.publish(PUBLISH_ONLINE, param, null);
                break;
            case PUBLISH_INIT:
               // The model is passed along so that its data map can supply SIP, STUN and TURN
               // settings once the HTTP reply arrives.
               querySipAccount(mqttModel);
                break;
            default:
                log.w("Unknown topic received, topic: ", realTopic);
        }
    }

    /**
     * Posts a SIP account request to GET_SIPACCOUNT through the app's Volley queue and returns at
     * once; the reply is handled asynchronously. Only a result code of "0" is processed. The first
     * entry of array "v" whose acc_type is sip (any case) is used, and later sip entries are
     * ignored.
     */
    private void querySipAccount(MqttModel mqttModel) {
        JSONObject jsonObject = XTHttpJSON.send_sip("sip");
        try {
            // Rebuilds the request body from its string form; the JSONException catch below guards
            // this step.
            JSONObject jsonObject1 = new JSONObject(jsonObject.toString());

            JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.GET_SIPACCOUNT, jsonObject1,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            String result = XTHttpJSON.getJSONString(response.toString());
                            if (result.equals("0")) {
                                try {
                                    // If the "v" array or the user, password or auth_user key is
                                    // missing, a JSONException is thrown, printed, and ends the
                                    // scan without publishing.
                                    JSONArray jay = response.getJSONArray("v");
                                    for (int i = 0; i < jay.length(); i++) {
                                        JSONObject jsonob = jay.getJSONObject(i);

                                        String acc_type = jsonob.getString("acc_type");
                                        if ("sip".equalsIgnoreCase(acc_type)) {
                                            String user = jsonob.getString("user");
                                            String password = jsonob.getString("password");
                                            String auth_user = jsonob.getString("auth_user");

                                            changeSipAccount(user, password, auth_user, mqttModel);
                                            break;
                                        }

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network or server errors are only logged; nothing is retried or published.
                    log.d(error.toString());
                }
            });
            MyApp.get().getRequest().add(objectRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Publishes the account to terminal/modify as a flat object. clientId, sipUserName,
     * sipPassword and displayName (taken from auth_user) are always present; each server, port and
     * TURN credential key is added only when the received data map holds a non-null value for it.
     */
    private void changeSipAccount(String user, String password, String auth_user, MqttModel mqttModel) {
        HashMap<String, String> param = new HashMap<>();

        param.put("clientId", clientId);
        param.put("sipUserName", user);
        param.put("sipPassword", password);
        param.put("displayName", auth_user);

        putIfPresent(param, "sipServer", mqttModel.getData().get("sipServer"));
        putIfPresent(param, "sipPort", mqttModel.getData().get("sipPort"));

        putIfPresent(param, "stunServer", mqttModel.getData().get("stunServer"));
        putIfPresent(param, "stunPort", mqttModel.getData().get("stunPort"));

        putIfPresent(param, "turnServer", mqttModel.getData().get("turnServer"));
        putIfPresent(param, "turnPort", mqttModel.getData().get("turnPort"));

        putIfPresent(param, "turnUserName", mqttModel.getData().get("turnUserName"));
        putIfPresent(param, "turnPassword", mqttModel.getData().get("turnPassword"));

        // hashMapToJson writes every value as a quoted string, ports included.
        String json = ParadiseUtil.hashMapToJson(param);

        mqttClient.publish(PUBLISH_MODIFY, json, null);
    }

    /**
     * String.valueOf stores non-string values from the parsed data map as text; absent keys are
     * left out rather than sent as null.
     */
    private static void putIfPresent(HashMap<String, String> param, String key, Object value) {
        if (value != null) {
            param.put(key, String.valueOf(value));
        }
    }

    @Override
    public void onMessageReceiveError(Throwable ex) {

    }

    @Override
    public void onConnectError(Throwable ex) {

    }

    /**
     * Returns without action when already connected or when no supported H.323 or SIP platform is
     * stored. Otherwise it recomputes the URI, so a changed server address takes effect on each
     * new connection.
     */
    public void connect() {
        log.d("connect");

        if (mqttClient.isConnected()) {
            log.w("Already connected.");
            return;
        }

        if (!ParadiseUtil.isRegisteredParadisePlatform()) {
            log.w("Not in paradise conference platform.");
            return;
        }

        mUri = updateUri();
        mqttClient.connect(mUri, USERNAME, PASSWORD, clientId);
    }

    public void disconnect() {
        log.d("disconnect");
        mqttClient.disconnect();
    }

    public boolean isConnected() {
        return mqttClient.isConnected();
    }

    /**
     * Sends a request-to-speak action (15) for the conference number stored in preferences; if no
     * number is set, it is sent as an empty string.
     */
    public void handsUp() {
        log.d("handsUp");

        String confNum = ParadiseSharedPreferences.getInstance().getData(Constant.TAG_PARADISE_CONF_NUM, "");
        HashMap<String, String> param = new HashMap<>();
        param.put("confNum", confNum);
        param.put("displayName", "10004");
        String param1 = ParadiseUtil.hashMapToJson(param);

        // The payload is assembled by hand: action and clientId are quoted strings, and data is
        // the object string from hashMapToJson inserted without quotes.
        mqttClient.publish(PUBLISH_ACTION, "{'action':'" + ACTION_TERMINAL_REQUEST_SPEAK + "','clientId':'" + clientId + "','data':" + (param1).toString() + "}", null);
    }
}
