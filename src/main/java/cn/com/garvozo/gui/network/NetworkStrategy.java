/*
 * Keeps Ethernet preferred over WiFi. Whenever eth0 is reported connected, it posts "Ethernet" to
 * the local web API and disables WiFi. init covers both paths: it checks the cached network state
 * at once and listens for later Network status broadcasts. The static helpers read the state cache
 * and send reports without needing an instance.
 */
package cn.com.garvozo.gui.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.request.JsonObjectRequest;
import cn.com.garvozo.gui.state.CommonState;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一旦有网线接入（eth0 已连接），将上报 Ethernet 状态并关闭 WiFi。
 */

public class NetworkStrategy {

    private String TAG = getClass().getSimpleName();

    private Context mContext;

    public NetworkStrategy(Context context) {
        mContext = context;
    }

    public void init() {
        mContext.registerReceiver(mNetworkStateChangeReceiver,
                new IntentFilter("cn.com.garvozo.c9gui.webservice.Event"));
        // Checking right after registering handles a cable that was already plugged in before any
        // StatusChanged event arrives.
        checkNetworkState();
    }

    void performCloseWifi() {
        WifiManager mWifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        Log.i(TAG, "performCloseWifi, wifi state: " + mWifiManager.getWifiState());
        // Only the ENABLED and ENABLING states pass this test, so WiFi is never switched off again
        // while it is already off or turning off.
        if (mWifiManager.getWifiState() != WifiManager.WIFI_STATE_DISABLED &&
                mWifiManager.getWifiState() != WifiManager.WIFI_STATE_DISABLING &&
                mWifiManager.getWifiState() != WifiManager.WIFI_STATE_UNKNOWN) {
            mWifiManager.setWifiEnabled(false);
        }

    }

    void checkNetworkState() {
        if (isEthConnected()) {
            reportNetworkEth();
            performCloseWifi();
        }
    }

    public static boolean isEthConnected() {
        // The cached info must be an object whose "v" holds "connected" and "iface". For example,
        // iface "eth0" with connected true gives true, and "wlan0" gives false. A missing key
        // throws and is treated as not connected.
        JSONObject jsonObject = CommonState.getInstance().getNetWorkInfoWithJson();
        if (jsonObject != null) {
            try {
                JSONObject vObj = jsonObject.getJSONObject("v");
                boolean connected = vObj.getBoolean("connected");
                String iface = vObj.getString("iface");
                if (!TextUtils.isEmpty(iface) && iface.contains("eth0") && connected) {
                    return true;
                }
                else {
                    return false;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        }
        else {
            return false;
        }
    }

    public static void reportNetworkEth() {
        reportNetwork("Ethernet");
    }

    public static void reportNetworkWifi() {
        reportNetwork("Wifi");
    }

    /**
     * Posts {"NetType": type} asynchronously through the app's shared request queue. Success and
     * failure are only logged, so callers get no result and nothing is retried.
     */
    public static void reportNetwork(String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("NetType", type);
        } catch (JSONException jsonExp) {
            jsonExp.printStackTrace();
        }
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST,
                API.IP + "/api/v1/network/set/", jsonObject,
                new Response.Listener<JSONObject>() {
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
        MyApp.getInstance().getRequest().add(postRequest);
    }

    BroadcastReceiver mNetworkStateChangeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only webservice Events whose "service" extra is "Network" are handled. All other
            // broadcasts on this action pass through untouched.
            if ("cn.com.garvozo.c9gui.webservice.Event".equals(intent.getAction())
                    && "Network".equals(intent.getStringExtra("service"))) {

                String jsonObj = intent.getExtras().getString("jsonObject");
                try {
                    JSONObject jsonObject = new JSONObject(jsonObj);
                    // Only "StatusChanged" events are checked. The eth0 test repeats
                    // isEthConnected's, but reads the event payload instead of the cached state.
                    if ("StatusChanged".equals(jsonObject.getString("e"))) {
                        try {
                            JSONObject vObj = jsonObject.getJSONObject("v");
                            boolean connected = vObj.getBoolean("connected");
                            String iface = vObj.getString("iface");
                            if (!TextUtils.isEmpty(iface) && iface.contains("eth0") && connected) {
                                reportNetworkEth();
                                performCloseWifi();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

}
