/*
 * Wraps the system WifiManager. It publishes the Wi-Fi enabled state, the connection state and
 * scan results as LiveData, and offers connect, remove and scan calls. init registers a broadcast
 * receiver that turns the framework's Wi-Fi broadcasts into postValue updates, and release
 * unregisters it. The two calls must be paired, because unregistering a receiver that was never
 * registered throws IllegalArgumentException. All updates go through postValue, so observers get
 * them on the main thread even though the receiver and the constructor post them.
 */
package com.zalmezo.gui.sdk.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalmezo.utility.Logger;

import java.util.List;

public class WifiController {
    protected final Logger log = Logger.get(this);

    private final Context context;
    private final WifiManager wifiManager;

    public WifiController(Context context) {
        this.context = context;
        // The manager is taken from the application context, while receiver registration uses the
        // context passed in.
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        // Field initializers run before this constructor body, so _wifiState already exists here
        // even though it is declared further down.
        _wifiState.postValue(wifiManager.getWifiState());
    }

    public void init() {
        log.i("init");

        // Posts the current state again so observers are up to date from the moment broadcasts
        // start arriving.
        _wifiState.postValue(getWifiState());
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // Registration is on the stored context, and release must unregister on that same context.
        context.registerReceiver(receiver, filter);
    }

    public void release() {
        log.i("release");

        context.unregisterReceiver(receiver);
    }

    /**
     * One receiver instance, so register and unregister refer to the same object.
     */
    private final WifiBroadcastReceiver receiver = new WifiBroadcastReceiver();

    private class WifiBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            log.d("onReceive", ", intent: ", intent);

            // Actions other than the three in the filter are not expected; none of the cases match
            // them, so they fall through with no update.
            switch(intent.getAction()) {
                case WifiManager.WIFI_STATE_CHANGED_ACTION:
                    _wifiState.postValue(wifiManager.getWifiState());
                    break;
                case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                    NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                    NetworkInfo.State state = networkInfo.getState();
                    log.d("Network state: ", state);
                    _connectionState.postValue(state);
                    break;
                case WifiManager.SCAN_RESULTS_AVAILABLE_ACTION:
                    // Results are read from the manager, not from the intent, so this is the
                    // manager's latest full list.
                    List<ScanResult> scanResults = wifiManager.getScanResults();
                    _scanResult.postValue(scanResults);
                    break;
            }
        }
    }

    /**
     * Holds WifiManager WIFI_STATE_* integer values; it stays empty until the first post.
     */
    private final MutableLiveData<Integer> _wifiState = new MutableLiveData<>();
    public final LiveData<Integer> wifiState = _wifiState;

    /**
     * Empty until the first NETWORK_STATE_CHANGED broadcast after init.
     */
    private final MutableLiveData<NetworkInfo.State> _connectionState = new MutableLiveData<>();
    public final LiveData<NetworkInfo.State> connectionState = _connectionState;

    /**
     * Empty until a scan completes after init; startScan only asks for results, which then arrive
     * here.
     */
    private final MutableLiveData<List<ScanResult>> _scanResult = new MutableLiveData<>();
    public final LiveData<List<ScanResult>> scanResult = _scanResult;

    /**
     * addNetwork returns -1 on failure, which gives false. Otherwise the new id is enabled with
     * disableOthers set to true. For example, id 5 leads to enableNetwork(5, true), whose result
     * is returned. True means the request was accepted, not that the network is connected; watch
     * connectionState for that.
     */
    public boolean connect(String ssid, String password, boolean wpa) {
        log.i("connect", ", ssid: ", ssid, ", isWpa: ", wpa);
        WifiConfiguration config = buildConfig(ssid, password, wpa);
        int netId = wifiManager.addNetwork(config);
        if(netId == -1) {
            return false;
        }

        return wifiManager.enableNetwork(netId, true);
    }

    public void removeNetwork(int id) {
        log.i("removeNetwork", ", id: ", id);
        // The configuration is saved after removal so the change is stored.
        wifiManager.removeNetwork(id);
        wifiManager.saveConfiguration();
    }

    /**
     * Returns whether the scan request was accepted; results come later through scanResult.
     */
    public boolean startScan() {
        log.i("startScan");
        return wifiManager.startScan();
    }

    public int getWifiState() {
        return wifiManager.getWifiState();
    }

    public boolean isWifiEnabled() {
        return wifiManager.isWifiEnabled();
    }

    public WifiInfo getConnectionInfo() {
        return wifiManager.getConnectionInfo();
    }

    /**
     * The SSID is wrapped in double quotes, so Office becomes "Office", which is the framework's
     * form for a text SSID. With wpa, the password is quoted the same way, and the network uses
     * WPA-PSK and allows both TKIP and CCMP. Without wpa, key management is NONE and the password
     * is ignored.
     */
    private WifiConfiguration buildConfig(String ssid, String password, boolean wpa) {
        WifiConfiguration config = new WifiConfiguration();

        config.SSID = "\"" + ssid + "\"";

        if (wpa) {
            config.preSharedKey = '\"' + password + '\"';
            // Every WPA network built here is marked hidden, whatever the real access point
            // broadcasts.
            config.hiddenSSID = true;
            config.allowedAuthAlgorithms
                    .set(WifiConfiguration.AuthAlgorithm.OPEN);
            config.allowedGroupCiphers
                    .set(WifiConfiguration.GroupCipher.TKIP);
            config.allowedKeyManagement
                    .set(WifiConfiguration.KeyMgmt.WPA_PSK);
            config.allowedPairwiseCiphers
                    .set(WifiConfiguration.PairwiseCipher.TKIP);
            config.allowedGroupCiphers
                    .set(WifiConfiguration.GroupCipher.CCMP);
            config.allowedPairwiseCiphers
                    .set(WifiConfiguration.PairwiseCipher.CCMP);
            config.status = WifiConfiguration.Status.ENABLED;
        } else {
            config
                    .allowedKeyManagement
                    .set(WifiConfiguration.KeyMgmt.NONE);
        }

        return config;
    }
}
