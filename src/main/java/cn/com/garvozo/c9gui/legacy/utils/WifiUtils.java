/*
 * Wraps the platform WifiManager to switch Wi-Fi on and off, add and join networks, scan on a
 * timer, and pass system Wi-Fi broadcasts on to listeners set by the caller. The constructor
 * registers the inner WifiBroadcast receiver on the application object. That receiver writes the
 * adapter state into STATE, starts the scan thread when Wi-Fi turns on (only if a state listener
 * is set) and stops it when Wi-Fi turns off. Scanning runs on one background thread, gated by the
 * search flag, which asks for a scan every sleepTime milliseconds. Two of the connect methods save
 * the chosen SSID (quoted) and password in PrefsTool, where startConnectWifi and the
 * password-error path read them back. Call release when done, so that the thread ends and the
 * receiver is unregistered.
 */
package cn.com.garvozo.c9gui.legacy.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import cn.com.garvozo.c9gui.MyApp;

import com.zalmezo.utility.Logger;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class WifiUtils {
    private static final String TAG = "WifiUtils";
    private final Context context;
    private final WifiManager mWifiManager;
    /**
     * Holds this class's own codes below, not the platform's, and changes only in the receiver. It
     * is volatile because the receiver writes it on the main thread while the scan thread reads
     * it.
     */
    private volatile int STATE = WifiManager.WIFI_STATE_DISABLED;
    protected final Logger log = Logger.get(this);
    private WifiBroadcast mWifiReceiver = new WifiBroadcast();
    /**
     * Guards registration so the receiver is registered and unregistered at most once per cycle.
     * Android throws if a receiver that is not registered is unregistered.
     */
    private boolean isRegisterReceiver = false;
    /**
     * These codes are the values passed to OnWifiStateChangeListener and returned by getWifiState.
     * They use this class's own numbering, not WifiManager's.
     */
    public static final int DISABLED = 1;
    public static final int DISABLING = 2;
    public static final int ENABLE = 3;
    public static final int ENABLING = 4;
    public static final int UNKNOWN = 5;


    public WifiManager getmWifiManager() {
        return mWifiManager;
    }

    /**
     * Registers the receiver at once, so each instance keeps getting Wi-Fi broadcasts until
     * closeReceiver or release is called.
     */
    public WifiUtils(Context context) {
        this.context = context;
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        registerReceiver();
    }

    /**
     * Stops scanning first, which waits for the scan thread to end, and only then unregisters the
     * receiver.
     */
    public void release() {
        this.stopScanMode();
        this.closeReceiver();
    }

    private void registerReceiver() {
        if (!isRegisterReceiver) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);// 监听搜索结果
            intentFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);// 监听强度变化
            intentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);// 监听连接状态变化
            intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);// 监听网络状态变化
            // Registration uses the application object from MyApp, not the context passed to the
            // constructor, so closeReceiver must unregister on the same object.
            MyApp.get().registerReceiver(mWifiReceiver, intentFilter);
            isRegisterReceiver = true;
        }
    }

    public void closeReceiver() {
        if (isRegisterReceiver) {
            MyApp.get().unregisterReceiver(mWifiReceiver);
            isRegisterReceiver = false;
        }
    }

    //这个监听wifi变化的类，网络变化也在此
    public class WifiBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            log.e("onReceive: " + intent.getAction()+"  WifiState:"+mWifiManager.getWifiState());
            // The branches below read the live state from WifiManager rather than from the intent
            // extra, and map it onto this class's codes.
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                // 这个监听wifi的打开与关闭，与wifi的连接无关
                if(mWifiManager.getWifiState()==WifiManager.WIFI_STATE_DISABLED){
                    STATE = DISABLED;
                    if (null != onWifiStateChangeListener) {
                        onWifiStateChangeListener.onWifiStateChange(DISABLED);
                    }
                    // Ending the scan loop here means no scan requests keep going out while the
                    // adapter is off.
                    stopScanMode();//wifi disable stop scan
                }else if(mWifiManager.getWifiState()==WifiManager.WIFI_STATE_DISABLING){
                    STATE = DISABLING;
                    if (null != onWifiStateChangeListener) {
                        onWifiStateChangeListener.onWifiStateChange(DISABLING);
                    }
                }else if(mWifiManager.getWifiState()==WifiManager.WIFI_STATE_ENABLING){
                    STATE = ENABLING;
                    if (null != onWifiStateChangeListener) {
                        onWifiStateChangeListener.onWifiStateChange(ENABLING);
                    }
                }else if (mWifiManager.getWifiState()==WifiManager.WIFI_STATE_ENABLED){
                    // Scanning restarts only when a state listener is set. Without one, STATE
                    // still becomes ENABLE but no scan thread starts.
                    STATE = ENABLE;
                    if (null != onWifiStateChangeListener) {
                        Log.i(TAG, "onReceive: WIFI_STATE_ENABLED: start scan");
                        onWifiStateChangeListener.onWifiStateChange(ENABLE);
                        startScanMode();
                    }
                }else {
                    // Any other platform value, such as the platform's unknown state, is reported
                    // as UNKNOWN.
                    STATE = UNKNOWN;
                    if (null != onWifiStateChangeListener) {
                        onWifiStateChangeListener.onWifiStateChange(UNKNOWN);
                    }
                }
            } else if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction()))
            {
                //这个监听wifi的扫描结果
                if (null != onWifiScanResultsListener) onWifiScanResultsListener.onWifiScanResults(mWifiManager.getScanResults(),mWifiManager.getConfiguredNetworks());
            }else if(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(intent.getAction())){
                //Wifi热点的情况的监听
                SupplicantState  statusCode =  intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
                // The three listeners in this branch are checked one after another, so a single
                // supplicant broadcast can fire all of them.
                if (null != onWifiConnectSuccessListener) {
                    //这个状态在连接到有效路由后自动会触发
                    if (WifiInfo.getDetailedStateOf(statusCode).equals(NetworkInfo.DetailedState.OBTAINING_IPADDR))
                    {
                        //true为当前网络加密（找不到扫描结果时也为true），false为不加密
                        ScanResult scanResult = getScanResult(mWifiManager.getConnectionInfo().getSSID());
                        // The flag is true when no scan result matches the current SSID, or when
                        // the type is neither 0 nor 1. For example "[WPA2-PSK-CCMP][ESS]" gives 3,
                        // so true; "[WPS][ESS]" gives 1 and "[ESS]" gives 0, so both are false.
                        boolean b = scanResult == null || (getCapabilityType(scanResult.capabilities) != 0 && getCapabilityType(scanResult.capabilities) != 1);
                        onWifiConnectSuccessListener.onWifiSuccess(mWifiManager.getConnectionInfo(),b);
                    }
                }
                // When the error extra is missing, the fallback value is used; any value other
                // than ERROR_AUTHENTICATING skips this block.
                if (null != onWifiPWDErrorListener) {
                    //这个状态是密码错误的时候弹出的
                    if (intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 123) == WifiManager.ERROR_AUTHENTICATING)
                    {
                        // Both lookups need quoted SSIDs: getSSID returns the name in quotes, and
                        // connectNewNetwork saves "SSID" with quotes. A name with no match gives
                        // null, which removeNetWork ignores.
                        WifiConfiguration wifiCon1 = getWifiConfiguration(mWifiManager.getConnectionInfo().getSSID());//wifi名
                        WifiConfiguration wifiCon2 = getWifiConfiguration(PrefsTool.getString("SSID"));//wifi名
                        removeNetWork(wifiCon1);//从wifimanager中删除
                        removeNetWork(wifiCon2);//从wifimanager中删除
                        // The listener always gets null here, not the configuration that was
                        // removed.
                        onWifiPWDErrorListener.onWifiPWDError(null);//密码错误
                    }
                }
                // Fires on every supplicant state change and passes fresh scan and saved-network
                // lists.
                if (null != onWifiSupplicantStateChangeListener) {
                    onWifiSupplicantStateChangeListener.OnWifiSupplicantStateChange(mWifiManager.getScanResults(),mWifiManager.getConfiguredNetworks());
                }
            }else if(WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())){
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                Log.d(TAG, "NETWORK_STATE_CHANGED_ACTION: state = " + networkInfo.getState());
                /**
                 * 监听当前连接的热点WiFi的状态
                 */
                if (networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    // Connection and DHCP details are read only once the network reports
                    // CONNECTED, so the listener gets the address data as it is at that moment.
                    WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
                    DhcpInfo dhcpInfo = mWifiManager.getDhcpInfo();
                    if (null != onNetWorkConnectSuccessListener) {
                        onNetWorkConnectSuccessListener.onNetWorkSuccess(wifiInfo,dhcpInfo);
                    }
                }
            }
        }
    }

    /**
     * 连接到指定的未联网的WiFi
     * @param results 扫描到的wifi列表
     * @param ssid wifi名称
     * @param psw wifi密码
     * @return 是否连接成功
     */
    public boolean connectNewNetwork(List<ScanResult> results, String ssid, String psw) {
        // An empty or null SSID is rejected before anything is written to storage.
        if (ssid == null || ssid.isEmpty()) return false;
        // The result is -1 when no scan result has exactly this SSID, or when every addNetwork
        // attempt failed.
        int net_id = addWifiConfig(results, ssid, psw);
        // The SSID is saved in quotes to match the form of WifiConfiguration.SSID and
        // WifiInfo.getSSID, which the password-error path looks up. It is saved even when net_id
        // ends up as -1.
        PrefsTool.put("SSID","\""+ssid+"\"");
        PrefsTool.put("PWD",psw);
        MixUtils.mapDv.put("\""+ssid+"\"",psw);
        ToastUtils.ToastNotification(MyApp.getString("Please wait while connecting")+"...");
        if (net_id != -1) {
            // enableNetwork with true also disables the other saved networks. It returns whether
            // the request was accepted, not whether the connection succeeded.
            return mWifiManager.enableNetwork(net_id, true);
        }
        return false;
    }

    /**
     * signalError picks the security type: 0 for open, 1 for WEP, 2 for WPA. Any other value gives
     * a config with no key management set.
     */
    public boolean connectNewNetwork(String ssid,String password,int signalError) {
        log.e("connectNewNetwork: "+ssid+"==="+signalError);
        if (ssid == null || ssid.isEmpty()) return false;
        // addWifiConfig removes any saved network with the same SSID before this call adds the new
        // one.
        WifiConfiguration wifiConfig = addWifiConfig(ssid, password,signalError);
        int net_id = mWifiManager.addNetwork(wifiConfig);
        PrefsTool.put("SSID","\""+ssid+"\"");
        PrefsTool.put("PWD",password);
        MixUtils.mapDv.put("\""+ssid+"\"",password);
        ToastUtils.ToastNotification(MyApp.getString("Please wait while connecting")+"...");
        if (net_id != -1) {
            return mWifiManager.enableNetwork(net_id, true);
        }
        return false;
    }

    /**
     * 连接到指定的未联网的WiFi
     * @param ssid wifi名称
     * @param psw wifi密码
     * @return 是否连接成功
     */
    public boolean connectNewNetwork(String ssid, String psw) {
        log.e("connectNewNetwork: ssid" + ssid);
        if (ssid == null || ssid.isEmpty()) return false;
        int net_id = addWifiConfig(ssid, psw);
        if (net_id != -1) {
            return mWifiManager.enableNetwork(net_id, true);
        }
        return false;
    }

    /**
     * 创建wifi信息
     * @param list 返回的wifi列表
     * @param ssid wifi名称
     * @param psw wifi密码
     * @return netID
     */
    private int addWifiConfig(List<ScanResult> list, String ssid, String psw) {
        int netID = -1;
        for (int i = 0; i < list.size(); i++) {
            ScanResult scanResult = list.get(i);
            if (!scanResult.SSID.equals(ssid)) continue;
            WifiConfiguration wifiConfig = new WifiConfiguration();
            wifiConfig.allowedAuthAlgorithms.clear();
            wifiConfig.allowedGroupCiphers.clear();
            wifiConfig.allowedKeyManagement.clear();
            wifiConfig.allowedPairwiseCiphers.clear();
            wifiConfig.allowedProtocols.clear();
            // WifiConfiguration expects a text SSID in double quotes; scan results carry it
            // without them.
            wifiConfig.SSID = "\"" + scanResult.SSID + "\"";
            // An empty or null password makes an open network. Otherwise only preSharedKey is set,
            // and key management is left cleared.
            if (psw == null || psw.equals("")) {
                //没有密码时为开放网络，不设置密码
                wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            } else {
                //preSharedKey需要使用双引号引起来
                wifiConfig.preSharedKey = "\"" + psw + "\"";
                wifiConfig.hiddenSSID = false;
                wifiConfig.status = WifiConfiguration.Status.ENABLED;
            }

            netID = mWifiManager.addNetwork(wifiConfig);

            if (netID != -1) {
                break;
            }
        }

        return netID;
    }

    /**
     * 创建wifi信息
     * @param ssid wifi名称
     * @param psw wifi密码
     * @return netID
     */
    private int addWifiConfig(String ssid, String psw) {
        WifiConfiguration wifiConfig = new WifiConfiguration();
        wifiConfig.allowedAuthAlgorithms.clear();
        wifiConfig.allowedGroupCiphers.clear();
        wifiConfig.allowedKeyManagement.clear();
        wifiConfig.allowedPairwiseCiphers.clear();
        wifiConfig.allowedProtocols.clear();
        wifiConfig.SSID = "\"" + ssid + "\"";
        if (psw == null || psw.equals("")) {
            //没有密码时为开放网络，不设置密码
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            //preSharedKey需要使用双引号引起来
            wifiConfig.preSharedKey = "\"" + psw + "\"";
            wifiConfig.hiddenSSID = false;
            wifiConfig.status = WifiConfiguration.Status.ENABLED;
        }

        return mWifiManager.addNetwork(wifiConfig);
    }

    /**
     * Values accepted by the signalError parameter of the three-argument overloads.
     */
    private static final int WIFICIPHER_NOPASS = 0;
    private static final int WIFICIPHER_WEP = 1;
    private static final int WIFICIPHER_WPA = 2;
    private WifiConfiguration addWifiConfig(String ssid, String psw,int signalError) {
        WifiConfiguration wifiConfig = new WifiConfiguration();
        wifiConfig.allowedAuthAlgorithms.clear();
        wifiConfig.allowedGroupCiphers.clear();
        wifiConfig.allowedKeyManagement.clear();
        wifiConfig.allowedPairwiseCiphers.clear();
        wifiConfig.allowedProtocols.clear();
        wifiConfig.SSID = "\"" + ssid + "\"";
        // Any saved entry with the same quoted SSID is dropped, so the caller adds a new one in
        // its place.
        WifiConfiguration wcg = isExist(ssid);
        if (wcg!=null) {
            mWifiManager.removeNetwork(wcg.networkId);
        }

        if (signalError==WIFICIPHER_NOPASS) {
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);

        }else if (signalError==WIFICIPHER_WEP) {
            // The WEP and WPA branches set hiddenSSID, which makes the supplicant probe for the
            // SSID directly.
            wifiConfig.hiddenSSID = true;
            // A key in quotes is taken as an ASCII passphrase.
            wifiConfig.wepKeys[0]= "\"" + psw + "\"";
            wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            wifiConfig.wepTxKeyIndex = 0;

        }else if (signalError==WIFICIPHER_WPA) {
            wifiConfig.preSharedKey = "\"" + psw + "\"";
            wifiConfig.hiddenSSID = true;
            wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            // Both TKIP and CCMP are allowed, as group and pairwise ciphers, so WPA and WPA2
            // access points are both accepted.
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            wifiConfig.status = WifiConfiguration.Status.ENABLED;
        }
        return wifiConfig;
    }

    /**
     * Returns the first saved network whose SSID equals the given name wrapped in quotes, or null
     * when none matches.
     */
    private WifiConfiguration isExist(String SSID) {
        List<WifiConfiguration> existingConfigs = mWifiManager.getConfiguredNetworks();

        for (WifiConfiguration wifiConfig : existingConfigs) {

            if (wifiConfig.SSID.equals("\"" + SSID + "\"")) {

                return wifiConfig;

            }

        }

        return null;

    }

    /**
     * The single scan thread; null when no scan loop is running.
     */
    private Thread thread;
    private final AtomicBoolean search = new AtomicBoolean(false);
    /**
     * Creates a thread only when none exists. search must already be true, or the loop exits at
     * once; startScanMode sets it first.
     */
    private void startScan() {
        //query wifi list
        if (thread == null) {
            thread = new Thread(() -> {
                while (search.get()) {
                    if (mWifiManager != null) {
                        log.i("thread getWifiState():" + getWifiState());
                        // Scans are requested only while STATE equals the platform's enabled
                        // constant, 3, which is the same value as ENABLE.
                        if (getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
                            mWifiManager.startScan();
                        }
                    }
                    try {
                        log.i("thread sleep:" + getWifiState());
                        // stopScanMode interrupts this sleep. The exception is swallowed, and the
                        // loop then sees search as false and ends.
                        Thread.sleep(sleepTime);
                    } catch (InterruptedException e) {
                    }
                }
            });
            thread.start();
        }
    }
    /**
     * Interval between scan requests in milliseconds, 4000 by default. It is read on each pass, so
     * setScanCycle takes effect at the next wait.
     */
    private Long sleepTime = 4000L;
    public void startScanMode() {
        Log.i(TAG, "startScanMode: is searched: " + search.get());
        // A second call while scanning is running does nothing, so there is never more than one
        // loop started from here.
        if (!search.get()) {
            search.set(true);
            this.startScan();
        }
    }

    public void setScanCycle(Long sleepTime){
        this.sleepTime = sleepTime;
    }

    public void stopScanMode() {
        Log.i(TAG, "stopScanMode: is searched: " + search.get());
        // The flag is cleared before the interrupt, so the woken thread leaves its loop instead of
        // sleeping again. join then blocks the caller until the thread has ended.
        search.set(false);
        if (thread != null) {
            thread.interrupt();
            try {
                thread.join();
            } catch (InterruptedException e) {
            }
            // Clearing the field lets the next startScanMode create a new thread.
            thread = null;
        }
    }

    /**
     * 启用指定的网络
     * @param net_id id
     * @return 启用是否成功
     */
    public boolean enableNetWork(int net_id) {
        if (null != mWifiManager) {
            return mWifiManager.enableNetwork(net_id,true);
        } else {
            return false;
        }
    }
    /**
     * 获取当前连接的WiFi名称
     * @return 当前连接的WiFi名称
     */
    public String getConnectWifiSSID() {
        if (null != mWifiManager) {
            // The platform returns the SSID in double quotes.
            return mWifiManager.getConnectionInfo().getSSID();
        } else {
            return "";
        }
    }
    /**
     * 获取当前连接的WiFi信息
     * @return 当前连接的WiFi信息
     */
    public WifiInfo getConnectInfo(){
        if (null != mWifiManager) {
            return mWifiManager.getConnectionInfo();
        } else {
            return null;
        }
    }
    /**
     * 断开指定ID的网络
     * @param netId netID
     */
    public void disconnectWifi(int netId) {
        if (null != mWifiManager) {
            // The network is disabled before disconnecting, so it is not rejoined on its own right
            // away.
            mWifiManager.disableNetwork(netId);
            mWifiManager.disconnect();
        }
    }


    /**
     * 删除指定的网络
     *
     * @param wifiCon 需要删除的网络
     */
    public void removeNetWork(WifiConfiguration wifiCon) {
        if (null != mWifiManager && null != wifiCon) {
            // saveConfiguration makes the removal persist in the stored network list.
            mWifiManager.removeNetwork(wifiCon.networkId);
            mWifiManager.saveConfiguration();
        }
    }

    /**
     * 删除指定的网络
     *
     * @param netId 需要删除的网络
     */
    public void removeNetWork(int netId) {
        if (null != mWifiManager) {
            mWifiManager.removeNetwork(netId);
            mWifiManager.saveConfiguration();
        }
    }


    /**
     * 获得当前的WiFi状态
     * @return wifi状态码
     */
    public int getWifiState() {
        // Returns the value cached from the last broadcast, not a live query. Before any broadcast
        // arrives it is still the initial value.
        return STATE;
    }

    public void setWifiEnabled(boolean enabled) {
        int state = mWifiManager.getWifiState();
        Log.i(TAG, "setWifiEnabled: " + enabled + " current state = " + state);
        // Does nothing while the platform state is unknown. Otherwise it toggles only when the
        // adapter is not already in, or moving to, the requested state.
        if (state == WifiManager.WIFI_STATE_UNKNOWN) {
            return;
        }
        if (enabled) {
            // Registering again covers the case where closeReceiver was called earlier, so the
            // enable broadcast is still received.
            this.registerReceiver();
            if (state == WifiManager.WIFI_STATE_DISABLED || state == WifiManager.WIFI_STATE_DISABLING) {
                mWifiManager.setWifiEnabled(true);
            }
        } else {
            if (state == WifiManager.WIFI_STATE_ENABLED || state == WifiManager.WIFI_STATE_ENABLING) {
                mWifiManager.setWifiEnabled(false);
            }
        }
    }

    /**
     * Each listener type holds one listener; a new setter call replaces it, and null turns it off.
     */
    private OnWifiScanResultsListener onWifiScanResultsListener;

    public void setOnScanResultsListener(OnWifiScanResultsListener onWifiScanResultsListener) {
        this.onWifiScanResultsListener = onWifiScanResultsListener;
    }

    private OnWifiSupplicantStateChangeListener onWifiSupplicantStateChangeListener;
    public void setOnWifiSupplicantStateChangeListener(OnWifiSupplicantStateChangeListener onWifiSupplicantStateChangeListener) {
        this.onWifiSupplicantStateChangeListener = onWifiSupplicantStateChangeListener;
    }

    private OnWifiPWDErrorListener onWifiPWDErrorListener;
    public void setOnWifiPWDErrorListener(OnWifiPWDErrorListener onWifiPWDErrorListener) {
        this.onWifiPWDErrorListener = onWifiPWDErrorListener;
    }

    private OnWifiConnectSuccessListener onWifiConnectSuccessListener;
    public void setOnWifiConnectSuccessListener(OnWifiConnectSuccessListener onWifiConnectSuccessListener) {
        this.onWifiConnectSuccessListener = onWifiConnectSuccessListener;
    }

    private OnWifiStateChangeListener onWifiStateChangeListener;
    public void setOnWifiStateChangeListener(OnWifiStateChangeListener onWifiStateChangeListener) {
        this.onWifiStateChangeListener = onWifiStateChangeListener;
    }
    private OnNetWorkConnectSuccessListener onNetWorkConnectSuccessListener;
    public void setOnNetWorkConnectSuccessListener(OnNetWorkConnectSuccessListener onNetWorkConnectSuccessListener) {
        this.onNetWorkConnectSuccessListener = onNetWorkConnectSuccessListener;
    }

    /**
     * 根据SSID获取已经保存过的WiFi
     * @param SSID wifi名称
     * @return WifiConfiguration
     */
    private WifiConfiguration getWifiConfiguration(String SSID) {
        if (null != mWifiManager) {
            List<WifiConfiguration> wifiConfigurationList = mWifiManager.getConfiguredNetworks();
            for (WifiConfiguration wifiConfiguration : wifiConfigurationList) {
                if (wifiConfiguration.SSID.equals(SSID)) {
                    return wifiConfiguration;
                }
            }
        }
        return null;
    }

    /**
     * 根据ssid获取扫描到的对应的wifi信息
     * @param ssid wifi名称，可带双引号
     * @return ScanResult
     */
    private ScanResult getScanResult(String ssid) {
        ScanResult rssdkinfo = null;
        if (null != mWifiManager) {
             List<ScanResult> scanList = mWifiManager.getScanResults();
            if (null != scanList && scanList.size() != 0) {
                for (ScanResult item : scanList) {
                    if (item != null && ssid != null && item.SSID.equals(ssid.replace("\"",""))) {
                        rssdkinfo = item;
                        break;
                    }
                }
            }
        }

        return rssdkinfo;
    }

    /**
     * 根据扫描到的wifi加密信息获取加密类型的描述
     * @param capStrings 加密信息
     * @return 加密类型的描述
     */
    public static String getCapability(String capStrings,Context context) {
        Log.i(TAG, "getCapability1: " + capStrings);
        // Any string containing "WPA2" also contains "WPA", so "[WPA2-PSK-CCMP][WPS][ESS]" returns
        // the "Encryption" label. With none of these words, this overload returns an empty string,
        // while the one-argument overload returns "None".
        if (capStrings.contains("WPA2")) {
            if (capStrings.contains("WPA")) {

                return MyApp.getString("Encryption");
            } else {
                if (capStrings.contains("WPS")) {

                    return MyApp.getString("Protection via WPA2 (WPS available)");
                } else {

                    return MyApp.getString("Protection via WPA2");
                }
            }
        } else {
            if (capStrings.contains("WPA")) {

                return MyApp.getString("Encryption");
            } else {
                if (capStrings.contains("WPS")) {

                    return MyApp.getString("WPS available");
                } else {

                    return "";
                }
            }
        }
    }
    public static String getCapability(String capStrings) {
        Log.i(TAG, "getCapability2: " + capStrings);
        // "[WPA2-PSK-CCMP][WPS]" gives the WPA2 (WPS available) label, "[WPA-PSK-TKIP]" gives
        // "Encryption", and "[ESS]" gives "None".
        if (capStrings.contains("WPA2")) {
            if (capStrings.contains("WPS")) {

                return MyApp.getString("Protection via WPA2 (WPS available)");
            } else {

                return MyApp.getString("Protection via WPA2");
            }
        } else {
            if (capStrings.contains("WPA")) {

                return MyApp.getString("Encryption");
            } else {
                if (capStrings.contains("WPS")) {

                    return MyApp.getString("WPS available");
                } else {

                    return MyApp.getString("None");
                }
            }
        }
    }

    /**
     * Returns 3 for any string containing WPA, 1 for WPS without WPA, and 0 otherwise; it never
     * returns 2. A WEP-only string such as "[WEP][ESS]" gives 0, which the receiver treats as not
     * encrypted.
     */
    public static int getCapabilityType(String capStrings) {
        Log.i(TAG, "getCapabilityType: " + capStrings);
        if (capStrings.contains("WPA")) {

            return 3;
        } else {
            if (capStrings.contains("WPS")) {

                return 1;
            } else {

                return 0;
            }
        }
    }

    /**
     *  这里的逻辑为重连上次连接的wifi
     */
    public void startConnectWifi() {
        String ssid = PrefsTool.getString("SSID");
        String pwd = PrefsTool.getString("PWD");
        // Both the saved SSID and password must be non-empty, so open networks saved with an empty
        // password are never rejoined here.
        if (ssid!=null&&pwd!=null&&!ssid.isEmpty()&&!pwd.isEmpty()){
            log.i("getConnectInfo().getSSID() : " + getConnectInfo().getSSID());
            // The platform reports the placeholder "<unknown ssid>" when no network is joined.
            // Only then is the current network id removed and the saved network tried again.
            if (getConnectInfo().getSSID().equals("<unknown ssid>")) {
                removeNetWork(getConnectInfo().getNetworkId());
                // Strips the quotes added when saving, so a saved "\"Home\"" becomes Home, which
                // addWifiConfig quotes again.
                connectNewNetwork(ssid.contains("\"") ? ssid.replace("\"", "").replace("\"", "") : ssid, pwd);
            }
        }
    }
    private Timer connectWifiTimer;
    private TimerTask connectWifiTimerTask;

    public interface OnWifiScanResultsListener {
        void onWifiScanResults(List<ScanResult> scanList, List<WifiConfiguration> savedList);
    }
    public interface OnWifiSupplicantStateChangeListener {
        void OnWifiSupplicantStateChange(List<ScanResult> scanList, List<WifiConfiguration> savedList);
    }
    /**
     * The receiver calls this with null after removing the saved entries for the failed network.
     */
    public interface OnWifiPWDErrorListener {
        void onWifiPWDError(WifiConfiguration wifiConfiguration);
    }
    public interface OnWifiConnectSuccessListener {
        /**
         * isEncryption is true when the current network's scan result has a type other than 0 or
         * 1, or when no scan result was found.
         */
        void onWifiSuccess(WifiInfo wifiInfo, boolean isEncryption);
    }
    public interface OnWifiStateChangeListener {
        /**
         * wifiStatus is one of DISABLED, DISABLING, ENABLE, ENABLING or UNKNOWN.
         */
        void onWifiStateChange(int wifiStatus);
    }

    public interface OnNetWorkConnectSuccessListener {
        void onNetWorkSuccess(WifiInfo wifiInfo,DhcpInfo dhcpInfo);
    }

}
