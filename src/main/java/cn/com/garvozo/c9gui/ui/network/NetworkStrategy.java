/*
 * Turns Wi-Fi off and reports "Ethernet" to the web service whenever a connected interface whose
 * name contains "eth0" is seen. init registers a receiver for web-service event broadcasts and
 * then checks the cached state once, so both a link already up and later status changes are
 * handled. Both paths read the same JSON shape, a "v" object holding "connected" and "iface", and
 * then call reportNetworkEth followed by performCloseWifi. Reports are sent as Volley POSTs on the
 * app's shared request queue.
 */
package cn.com.garvozo.c9gui.ui.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.legacy.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.legacy.state.CommonState;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zalmezo.utility.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkStrategy {
    protected static final Logger log = Logger.get(NetworkStrategy.class);
    private final Context mContext;

    public NetworkStrategy(Context context) {
        this.mContext = context;
    }

    public void init() {
        // Registering first and then checking the cached state means a link that is already up is
        // acted on without waiting for the next event.
        mContext.registerReceiver(mNetworkStateChangeReceiver, new IntentFilter("com.garvozo.webservice.Event"));
        checkNetworkState();
    }

    /**
     * Handles only broadcasts whose string extra "jsonObject" names service "Network" and event
     * "StatusChanged". Other events are parsed and ignored, and malformed JSON is logged and
     * dropped.
     */
    BroadcastReceiver mNetworkStateChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Bundle extras = intent.getExtras();
            String jsonObject = extras.getString("jsonObject");
            try {
                JSONObject jsonObj = new JSONObject(jsonObject);
                if ("com.garvozo.webservice.Event".equals(action)) {
                    if (jsonObj.has("service") && jsonObj.getString("service").equals("Network")) {
                        String change = jsonObj.getString("e");
                        if (change.equals("StatusChanged")) {
                            JSONObject json = jsonObj.getJSONObject("v");
                            boolean connected = json.getBoolean("connected");
                            String iface = json.getString("iface");
                            // Example: iface "eth0" with connected true gives true. Iface "wlan0",
                            // or "eth0" with connected false, gives false, so nothing is reported
                            // and Wi-Fi is left as it is.
                            boolean ethConnected = !TextUtils.isEmpty(iface) && iface.contains("eth0") && connected;
                            if (ethConnected) {
                                reportNetworkEth();
                                performCloseWifi();
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    };

    void performCloseWifi() {
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        int state = wifiManager.getWifiState();
        log.i("performCloseWifi, wifi state: "+state);
        // Wi-Fi is switched off only when it is fully enabled. In any other state, such as
        // enabling or disabling, only the state is logged.
        if (state == WifiManager.WIFI_STATE_ENABLED){
            ToastUtils.ToastNormal(MyApp.getString("The wired network is connected. WIFI will be turned off soon")+"!");
            wifiManager.setWifiEnabled(false);
        }
    }

    void checkNetworkState() {
        boolean ethConnected = isEthConnected();
        if (ethConnected) {
            reportNetworkEth();
            performCloseWifi();
        }
    }

    /**
     * Reads the last network info kept in CommonState instead of querying the system. Returns
     * false when nothing is cached yet or when "v", "connected" or "iface" is missing.
     */
    public static boolean isEthConnected() {
        JSONObject netWorkInfoWithJson = CommonState.getInstance().getNetWorkInfoWithJson();
        if (netWorkInfoWithJson != null) {
            try {
                JSONObject jsonObject = netWorkInfoWithJson.getJSONObject("v");
                boolean connected = jsonObject.getBoolean("connected");
                String iface = jsonObject.getString("iface");
                return !TextUtils.isEmpty(iface) && iface.contains("eth0") && connected;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static void reportNetworkEth() {
        reportNetwork("Ethernet");
    }

    public static void reportNetworkWifi() {
        reportNetwork("Wifi");
    }

    /**
     * Posts {"NetType": type} asynchronously to the relative path /api/v1/network/set/. The
     * response is only logged, and errors are logged as warnings with no retry.
     */
    public static void reportNetwork(String type) {
        log.i("reportNetwork",", type: ", type);
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("NetType",type);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "/api/v1/network/set/", jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("NetworkStrategy", "SET_NETWORK_INFO: " + response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("NetworkStrategy", error.toString() + "...");
            }
        });
        RequestQueue requestQueue = MyApp.get().getRequest();
        requestQueue.add(jsonObjectRequest);
    }

}
