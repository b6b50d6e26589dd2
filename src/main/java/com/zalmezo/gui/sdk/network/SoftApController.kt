/*
 * Controls the device's Wi-Fi hotspot (soft AP) by calling WifiManager, ConnectivityManager and
 * TetheringManager methods, most of them found by reflection, with the path chosen by SDK level.
 * On P and above, construction registers a proxy callback that posts the client count and AP state
 * into LiveData, which the rest of the class reads and writes. enableSoftAp builds a WPA2
 * configuration, does nothing if the AP is already enabling or enabled, then applies the
 * configuration and starts the AP. waitTillHotspotEnabled polls getSoftApState and the posted
 * state until the AP is enabled or the timeout passes. One shared instance is kept in the
 * companion object; init must run before instance is read.
 */
package com.zalmezo.gui.sdk.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.TetheringManager
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import com.zalmezo.utility.Logger
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SoftApController (private val context: Context) {

    private val log = Logger.get(javaClass)

    private val wifiManager: WifiManager =
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * One background thread runs both the S+ soft AP callback and the tethering start and event
     * callbacks, so these callbacks never run at the same time.
     */
    val executor = Executors.newSingleThreadExecutor()

    /**
     * Kept so the tethering event callback is registered only once per controller, even when
     * enableSoftApAboveSDK31 is called several times.
     */
    private var tetheringEventCallback: TetheringManager.TetheringEventCallback? = null

    /**
     * Starts at 0 and changes only through postValue from callback threads.
     */
    private val _connectedDeviceCount = MutableLiveData<Int>(0)

    @JvmField
    val connectedDeviceCount: MutableLiveData<Int> = _connectedDeviceCount

    /**
     * Has no initial value, so its value stays null until a callback or a poll posts a state;
     * waitTillHotspotEnabled checks for that null.
     */
    private val _state = MutableLiveData<Int>()
    @JvmField
    val state: MutableLiveData<Int> = _state
    init {
        // Below P no callback is registered, so state changes only through waitTillHotspotEnabled
        // and disableSoftAp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            addSoftApCallback()
        }
    }

    // Registers a proxy implementing the hidden WifiManager.SoftApCallback through reflection
    private fun addSoftApCallback () {
        var callbackClass:Class<*>? = null
        // Searches the runtime WifiManager class's nested classes by binary name; callbackClass
        // stays null if none matches.
        for( declaredClass in wifiManager.javaClass.declaredClasses) {
            if ( declaredClass.name == "android.net.wifi.WifiManager\$SoftApCallback") {
                callbackClass = declaredClass
            }
        }
        // The value of the when block is returned to whoever called the proxy method; inside the
        // lambda, this is the controller, so toString and hashCode return the controller's values.
        val handler = InvocationHandler { proxy, method, args ->
            val name = method.name
            when{
                name.contains("onNumClientsChanged") -> {
                    val count = args[0] as Int
                    log.i("Connect client count: ", count)
                    // Uses postValue rather than setValue because callbacks arrive on a background
                    // thread, not the main thread.
                    _connectedDeviceCount.postValue(count)
                }
                name.contains("onStateChanged") -> {
                    val state = args[0] as Int
                    log.i("Soft AP state: ", state)
                    _state.postValue(state)
                }
                name.contains("toString") -> {
                    this.toString()
                }
                name.contains("hashCode") -> {
                    this.hashCode()
                }
                else -> {
                    Unit
                }
            }
        }
        val softApCallbackProxy = Proxy.newProxyInstance(callbackClass?.classLoader, arrayOf(callbackClass), handler)
        // From S on, the method takes an Executor before the callback; earlier levels take the
        // callback and then a Handler, passed as null here.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val registerMethod = wifiManager.javaClass.getMethod("registerSoftApCallback", Executor::class.java, callbackClass)
            try {
                registerMethod.invoke(wifiManager, executor, softApCallbackProxy)
            } catch (e: InvocationTargetException) {
                // Exceptions thrown inside the hidden method are printed and swallowed, but if
                // getMethod cannot find the method, its NoSuchMethodException escapes from the
                // constructor.
                e.targetException.printStackTrace()
            }
        } else {
            val registerMethod = wifiManager.javaClass.getMethod("registerSoftApCallback", callbackClass, Handler::class.java)
            try {
                registerMethod.invoke(wifiManager, softApCallbackProxy, null)
            } catch (e: InvocationTargetException) {
                e.targetException.printStackTrace()
            }
        }
    }

    /**
     * Any reflection failure, including a missing method or a wrong cast, is printed and rethrown
     * as a RuntimeException.
     */
    fun getWifiApConfiguration (): WifiConfiguration {
        try {
            return wifiManager.javaClass
                .getDeclaredMethod("getWifiApConfiguration")
                .invoke(wifiManager) as WifiConfiguration
        } catch ( e:Exception) {
            e.printStackTrace()
            throw RuntimeException("Could not get wifi configuration")
        }
    }

    suspend fun enableSoftAp(ssid: String, password: String, use5G: Boolean = true) {
        withContext(Dispatchers.IO) {
            log.i("enableSoftAp method called")
            // getSoftApState rethrows any failure, which ends this call before anything is
            // changed.
            val apState = getSoftApState()
            // For example, a state of 13 (enabled) skips the whole setup and only logs a warning.
            if (apState != WIFI_AP_STATE_ENABLING && apState != WIFI_AP_STATE_ENABLED) {
                log.i("enableSoftAp")
                val wifiConfig = WifiConfiguration()
                wifiConfig.SSID = ssid
                wifiConfig.preSharedKey = password
                wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA2_PSK)
                // apBand is hidden: 1 selects 5 GHz, 0 selects 2.4 GHz
                val apBandField = WifiConfiguration::class.java.getDeclaredField("apBand")
                if (use5G) {
                    // With the default use5G = true, apBand is set to 1, which the comment above
                    // ties to 5 GHz.
                    apBandField[wifiConfig] = 1
                } else {
                    apBandField[wifiConfig] = 0
                }
                // Read only in the P-to-R and pre-P branches; the S+ branch throws by itself on
                // failure.
                var configured = false
                if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    enableSoftApAboveSDK31(wifiConfig)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    log.i("setWifiApConfiguration")
                    val setWifiApConfigurationMethod = wifiManager.javaClass
                        .getMethod("setWifiApConfiguration", WifiConfiguration::class.java)
                    configured = setWifiApConfigurationMethod.invoke(wifiManager, wifiConfig) as Boolean
                    if (!configured) {
                        log.e("Failed to setWifiConfiguration")
                        throw  RuntimeException("Failed to setWifiConfiguration")
                    }
                    log.i("startSoftAp")
                    val startTethering = ConnectivityManager::class.java
                        .getMethod("startTethering", Integer.TYPE, java.lang.Boolean.TYPE, ConnectivityManager.OnStartTetheringCallback::class.java)
                    // The start callback overrides nothing, so the outcome is not seen here; on
                    // this path the soft AP proxy callback reports the resulting state.
                    startTethering.invoke(connectivityManager, 0, true, object : ConnectivityManager.OnStartTetheringCallback() {})
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    log.i("setWifiApEnabled")
                    val setWifiApEnabledMethod = wifiManager.javaClass
                        .getMethod("setWifiApEnabled", WifiConfiguration::class.java, Boolean::class.java)
                    configured =  setWifiApEnabledMethod.invoke(wifiManager, wifiConfig, true) as Boolean
                    if (!configured) {
                        throw RuntimeException("Failed to setWifiApEnabled")
                    }
                }
            } else {
                log.w("softAp is enabled or enabling, do not enable again")
            }
        }
    }

    /**
     * Applies the configuration through reflection, then starts tethering through the public
     * TetheringManager, passing ConnectivityManager.TYPE_MOBILE as the type. Only success posts a
     * state (ENABLED); failure is just logged, which leaves waitTillHotspotEnabled to rely on
     * polling.
     */
    fun enableSoftApAboveSDK31(apConfig: WifiConfiguration) {
        val setWifiApConfigurationMethod = wifiManager.javaClass
            .getMethod("setWifiApConfiguration", WifiConfiguration::class.java)
        val configured = setWifiApConfigurationMethod.invoke(wifiManager, apConfig) as Boolean
        if ( !configured) {
            log.e("Failed to setWifiConfiguration")
            throw RuntimeException("Failed to setWifiConfiguration")
        } else {
            val manager = context.applicationContext.getSystemService(Context.TETHERING_SERVICE) as TetheringManager
            manager.startTethering(ConnectivityManager.TYPE_MOBILE, executor, object: TetheringManager.StartTetheringCallback {
                override fun onTetheringStarted() {
                    super.onTetheringStarted()
                    _state.postValue(WIFI_AP_STATE_ENABLED)
                    log.e("start softAp success")
                }

                override fun onTetheringFailed(p0: Int) {
                    super.onTetheringFailed(p0)
                    log.e("start softAp failed:$p0")
                }
            })
            // The callback only defers to its default methods, so nothing observes these events.
            if (tetheringEventCallback == null) {
                val callback = object: TetheringManager.TetheringEventCallback{
                    override fun onTetheringSupported(supported: Boolean) {
                        super.onTetheringSupported(supported)
                    }
                }
                manager.registerTetheringEventCallback(executor, callback)
                tetheringEventCallback = callback
            }
        }

    }


    /**
     * Restarts the AP with the stored SSID and key, always on 5 GHz. It runs in GlobalScope, so it
     * returns at once, and its errors are only printed.
     */
    fun enableSoftAp() {
        GlobalScope.launch {
            try {
                val config = getWifiApConfiguration()
                enableSoftAp(config.SSID, config.preSharedKey, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun disableSoftAp(): Boolean {
        log.i("disableSoftAp")
        // At M and below, a false result throws; a true result posts DISABLED, and the method then
        // returns true.
        return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            log.i("setWifiApEnabled")
            val setWifiApEnabledMethod: Method = wifiManager.javaClass
                .getMethod("setWifiApEnabled", WifiConfiguration::class.java, Boolean::class.java)
            val disabled = setWifiApEnabledMethod.invoke(wifiManager, WifiConfiguration(), false) as Boolean
            if ( disabled) {
                _state.postValue(WIFI_AP_STATE_DISABLED)
            } else {
                throw RuntimeException("Failed to disableSoftAp")
            }
            true
        } else {
            // Returns the hidden method's result and posts no state; on P and above, the soft AP
            // callback reports the change.
            val stopSoftAp = wifiManager.javaClass.getMethod("stopSoftAp")
            stopSoftAp.invoke(wifiManager) as Boolean
        }
    }

    fun setAutoOffSoftAp(isAutoOff: Boolean) {
        log.d("setAutoOffSoftApp"  , ", isAutoOff: " , isAutoOff)
        // Settings.Global was added in API 17, so older levels only log an error.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Settings.Global.putInt(
                context.contentResolver,
                "soft_ap_timeout_enabled",
                if ( isAutoOff) {1}else {0}
            )
        } else {
            log.e("Could not set soft AP auto off in Android 4.1 and below")
        }
    }

    fun getSoftApState (): Int {
        try {
           // The result is cast from the boxed return value; callers depend on this exception
           // reaching them.
           return  wifiManager.javaClass.getMethod("getWifiApState").invoke(wifiManager) as Int
        }catch ( e:Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Polls about once a second, so the default 10000 ms allows roughly eleven checks. It returns
     * early if a callback has already posted ENABLED, even while polling still reports enabling or
     * another state.
     */
    suspend fun waitTillHotspotEnabled(timeoutMs: Int = 10000) {
        withContext(Dispatchers.IO) {
            log.d("waitTillHotspotEnabled")
            val startTime = System.currentTimeMillis()
            while (System.currentTimeMillis() - startTime <= timeoutMs) {
                when (getSoftApState()) {
                    WIFI_AP_STATE_ENABLED -> {
                        log.i("Soft AP enabled")
                        if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                            // Below P no callback posts the state, so polling is the only way
                            // ENABLED reaches observers.
                            _state.postValue(WIFI_AP_STATE_ENABLED)
                        }
                        return@withContext
                    }
                    WIFI_AP_STATE_ENABLING -> {
                        log.d("Soft AP enabling")
                        val currentState = _state.value
                        if ( currentState != null && currentState == WIFI_AP_STATE_ENABLED) {
                            return@withContext
                        }
                        delay(1000)
                    }
                    else -> {
                        log.d("Soft AP other status")
                        val currentState = _state.value
                        if ( currentState != null && currentState == WIFI_AP_STATE_ENABLED) {
                            return@withContext
                        }
                        delay(1000)
                    }
                }
            }
            // Thrown inside withContext, so it reaches the suspending caller.
            throw RuntimeException("Open soft AP timeout")
        }
    }

    /**
     * These are instance fields, not companion constants, and are compared against both polled and
     * posted states.
     */
    @JvmField
    val WIFI_AP_STATE_DISABLED = 11
    @JvmField
    val WIFI_AP_STATE_ENABLING = 12
    @JvmField
    val WIFI_AP_STATE_ENABLED = 13


    companion object {
        /**
         * Reading this before init runs throws UninitializedPropertyAccessException.
         */
        lateinit var instance : SoftApController

        fun init ( context: Context) {
            // Calling init again replaces the instance; the earlier controller's registered
            // callbacks are not removed here.
            instance = SoftApController(context)
        }
    }
}
