/*
 * Connects a cast adapter's broadcasts to the device's soft access point. A receiver registered at
 * runtime handles device-state and hotspot-request intents. An observer of the soft AP state
 * reports each enabled or disabled change through the network request and, once the AP is enabled,
 * looks for the dongle on USB. When the dongle is present and the AP is up, the hotspot SSID,
 * password, channel and IP are broadcast to the media service package. Enabling goes through
 * enableSoftAp, which may first ask the user to give up WiFi, and then through realEnableSoftAp,
 * which a mutex serializes. The companion's init creates the single shared instance, and it must
 * run before handler is read.
 */
package cn.com.garvozo.c9gui.global

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbManager
import android.os.Build
import android.os.SystemProperties
import android.util.Log

import cn.com.garvozo.c9gui.R
import cn.com.garvozo.c9gui.legacy.state.MeetingStateProvider
import cn.com.garvozo.c9gui.legacy.utils.FastClickUtils
import cn.com.garvozo.c9gui.legacy.utils.Prefs
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils
import cn.com.garvozo.c9gui.tool.WifiHelper
import cn.com.garvozo.c9gui.ui.dialog.General2ButtonDialog

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.zalmezo.conf.request.Network
import com.zalmezo.gui.sdk.network.SoftApController
import com.zalmezo.utility.Logger
import com.zalmezo.utility.request.Request
import com.zalmezo.utility.request.RequestException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Constructing an instance immediately registers the receiver and the AP-state observer, so every
 * extra instance adds another pair that reacts to the same events.
 */
class WifiCastHandler(
    private val context: Context
) {
    private val log: Logger = Logger.get(javaClass)
    val TAG = "WifiCastHandler"
    /**
     * Held for all of realEnableSoftAp, including the wait for the AP to come up, so a second
     * enable request queues until the first one settles.
     */
    private val mutex = Mutex()


    /**
     * Declared inner so it can use the enclosing handler's TAG, enableSoftAp and
     * issuedParamMediaservice.
     */
    inner class Receiver : BroadcastReceiver() {
        private val log: Logger = Logger.get(javaClass)
        override fun onReceive(context: Context?, intent: Intent?) {
            // Intents that are null or have no action are ignored before dispatch.
            if (intent == null || intent.action == null) return
            Log.i(TAG, "onReceive: action = ${intent.action}")

            when (intent.action) {
                // wificast-adapter's device state changed
                Action.DEVICE_STATE -> {
                    // The state arrives as a string extra; values other than "1" to "5", or a
                    // missing extra, match no branch and do nothing.
                    val stat = intent.getStringExtra("state")
                    Log.i(TAG, "onReceive: DEVICE_STATE = $stat")

                    when (stat) {
                        "1" -> {
                            // Gated by FastClickUtils.isFastDoubleClick with key -2 and 1500;
                            // state "3" passes a different key, -4.
                            if (!FastClickUtils.isFastDoubleClick(-2, 1500)) {
                                ToastUtils.ToastNotification(R.string.wifi_cast_dongle_paired_success)
                                // Written with commitBool under the key donglePairedSuccess, only
                                // on the same path that shows the toast.
                                Prefs.commitBool("donglePairedSuccess",true)

                            }
                        }

                        "2" -> {

                        }

                        "3" -> {
                            if (!FastClickUtils.isFastDoubleClick(-4, 1500)) {
                                Log.e(TAG, " onReceive dongle paired success ")
                                ToastUtils.ToastNotification(R.string.wifi_cast_device_paired_success)
                            }
                        }

                        "4" -> {
                            Log.e(TAG, " onReceive dongle paired failed ")
                        }

                        "5" -> {

                        }
                    }
                }

                // wificast requests hotspot enabled when dongle is plugged.
                // GUI should enable the hotspot if it's not enabled yet, and issue parameter to MediaService.
                Action.REQUEST_ENABLE_HOTSPOT -> {
                    Log.e(TAG, " onReceive getSoftApState ${SoftApController.instance.getSoftApState()}")
                    Log.e(TAG, " onReceive WIFI_AP_STATE_ENABLED ${SoftApController.instance.WIFI_AP_STATE_ENABLED}")
                    // When the AP is not yet enabled, only enabling is started; the parameters go
                    // out later from the state observer through traverseDongleIsExist. When it is
                    // already enabled, they are issued right away.
                    if(SoftApController.instance.getSoftApState() != SoftApController.instance.WIFI_AP_STATE_ENABLED){
                        Log.e(TAG, " onReceive Soft Ap not enabled ,now enabled Soft AP !!!!")
                        enableSoftAp()
                    }else{
                        issuedParamMediaservice()
                    }
                    // The projector toast is shown on both paths, but only when the receiver was
                    // given a non-null context.
                    context?.let {
                        ToastUtils.ToastNotification(
                            context.getString(R.string.projector_inserted)
                        )
                    }
                }

                // wificast requests hotspot disabled when dongle is pull out.
                Action.REQUEST_DISABLE_HOTSPOT -> {
                    Log.e(TAG, "onReceive Pulling out dongle,close hotspot")

                }
            }
        }
    }

    private val wifiHelper = WifiHelper.instance

    private val softApController = SoftApController.instance

    private val networkRequest = Network()

    /**
     * Receives uncaught exceptions from coroutines launched with it, logging them and printing the
     * stack trace instead of passing them on.
     */
    val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e(TAG, " ssssss $exception")
            exception.printStackTrace()
        }
    }

    /**
     * Main dispatcher, so the dialog and toasts in enableSoftAp run on the UI thread; only the AP
     * configuration read is switched to IO.
     */
    val scope = CoroutineScope(Dispatchers.Main + exceptionHandler)

    /**
     * USB vendor and product id of the wireless cast dongle
     */
    private val BOEGAM_DONGLE_VID = 5538
    private val BOEGAM_DONGLE_PID =48514

    companion object {
        /**
         * Reading handler before init throws UninitializedPropertyAccessException; calling init
         * again replaces it with a new instance, and the old one's receiver and observer remain
         * registered.
         */
        lateinit var handler: WifiCastHandler

        fun init(context: Context) {
            handler = WifiCastHandler(context)
        }
    }

    init {
        val receiver = Receiver()
        val filter = IntentFilter()
        filter.addAction(Action.REQUEST_ENABLE_HOTSPOT)
        filter.addAction(Action.DEVICE_STATE)
        filter.addAction(Action.REQUEST_DISABLE_HOTSPOT)
        context.registerReceiver(receiver, filter)

        /**
         * 注册wifi softAP的回调状态
         */
        softApController.state.observeForever {
            // Registered with observeForever, so the observer has no lifecycle owner and handles
            // every AP state change for as long as the process lives. States other than enabled
            // and disabled fall through the when unhandled.
            when (it) {
                softApController.WIFI_AP_STATE_ENABLED -> {
                    ToastUtils.ToastNotification(context.getString(R.string.soft_ap_enabled))
                    networkRequest.sendApStatus(true, object : Request.CallbackNoData {
                        override fun onSuccess() {
                        }

                        override fun onFail(exception: RequestException?) {
                        }
                    })
                    Log.e(TAG, " Soft Ap enabled success ${softApController.WIFI_AP_STATE_ENABLED}")
                    // This is where a dongle that is already plugged in receives its parameters,
                    // once the AP has actually reached the enabled state.
                    traverseDongleIsExist()
                }
                softApController.WIFI_AP_STATE_DISABLED -> {
                    ToastUtils.ToastNotification(context.getString(R.string.soft_ap_disabled))
                    networkRequest.sendApStatus(false, object : Request.CallbackNoData {
                        override fun onSuccess() {
                        }

                        override fun onFail(exception: RequestException?) {
                        }
                    })
                }
            }
        }
    }

    /**
     * Issues the hotspot parameters if the wireless cast dongle is already plugged in.
     */
    private fun traverseDongleIsExist() {
        // Checks every attached USB device against the vendor and product ids. Each match calls
        // issuedParamMediaservice once, and with no match nothing is sent.
        val usbManager = context.applicationContext.getSystemService(Context.USB_SERVICE) as UsbManager
        val deviceList = usbManager.getDeviceList()
        deviceList.values.forEach {
            if (it != null && it.vendorId == BOEGAM_DONGLE_VID && it.productId == BOEGAM_DONGLE_PID) {
                Log.e(TAG, " traverseDongleIsExist enabled dongle , enabled Ap ")
                issuedParamMediaservice()
            }
        }
    }

    /**
     * Enables the soft AP; when WiFi is on, asks for confirmation first.
     */
    fun enableSoftAp() {
        Log.i(TAG, "enableSoftAp: isWifiEnabled = ${wifiHelper.isWifiEnabled()}")
        // isWifiEnabled is read again inside the coroutine, so the logged value and the branch
        // taken can differ if WiFi changes in between.
        scope.launch(exceptionHandler) {
            if (!wifiHelper.isWifiEnabled()) {
                log.d("WiFi not enabled")
                realEnableSoftAp()
            } else {
                log.d("WiFi enabled")
                // During a meeting, enabling the hotspot while WiFi is on is refused with a toast.
                // A null meeting state is treated the same as not being in a meeting.
                if (MeetingStateProvider.getInstance().value != null) {
                    val event = MeetingStateProvider.getInstance().value
                    if (event?.isInMeeting() == true) {
                        ToastUtils.ToastNotification(context.getString(R.string.wifi_enabled_hotspot_cannot_enabled))
                        return@launch
                    }
                }
                // Shown on the current top activity. realEnableSoftAp runs only after
                // confirmation, in a new coroutine because the listener cannot suspend.
                General2ButtonDialog(ActivityUtils.getTopActivity())
                    .setNotice(R.string.wifi_cast_disable_wifi)
                    .setConfirmListener { scope.launch { realEnableSoftAp() }}
                    .show()
            }
        }
    }

    private suspend fun realEnableSoftAp() {
        mutex.withLock {
            log.d("realEnableSoftAp")
            // Starting is skipped while the AP is enabling or enabled, but the wait below still
            // runs. A call made during ENABLING therefore blocks until that attempt finishes and
            // records its outcome.
            if (softApController.getSoftApState() != softApController.WIFI_AP_STATE_ENABLING &&
                softApController.getSoftApState() != softApController.WIFI_AP_STATE_ENABLED
            ) {
                // Read the AP configuration on a background thread.
                val config = withContext(Dispatchers.IO) {
                    wifiHelper.getWifiApConfiguration()
                }

                // An empty stored SSID falls back to Build.MODEL and an empty key falls back to a
                // fixed default. For example, a blank configured SSID on a device whose model is
                // "X" yields the SSID "X".
                val SSID = config.SSID.ifEmpty { Build.MODEL }
                val password = config.preSharedKey.ifEmpty { "12345678" }

                softApController.enableSoftAp(SSID, password)
            }
            // A RuntimeException from the wait counts as failure and stores hotspotSelfEnabled as
            // false. Other exception types leave withLock, which releases the mutex, and reach
            // exceptionHandler.
            try {
                softApController.waitTillHotspotEnabled()
                Prefs.commitBool("hotspotSelfEnabled",true)
            } catch (e: RuntimeException) {
                Log.e(TAG, " realEnableSoftAp Open soft AP timeout $e ")
                Prefs.commitBool("hotspotSelfEnabled",false)
            }
        }
    }

    /**
     * Issues the hotspot parameters to MediaService.
     */
    private fun issuedParamMediaservice() {
        // An exception from any of the four getters or from the send skips
        // setAutoOffSoftAp(false), so auto-off is disabled only after the parameters were actually
        // broadcast.
        try {
            sendSoftApParameter(
                wifiHelper.getSsid(),
                wifiHelper.getPassword(),
                wifiHelper.getWifiChannel(),
                wifiHelper.getWifiIp()
            )
            softApController.setAutoOffSoftAp(false)
        } catch (e: Exception) {
            Log.e(TAG, " issuedParamMediaservice: not get wifi ip, dongle plug in terminal ")
        }
    }

    private fun sendSoftApParameter(SSID: String, password: String, channel: Int, ip: String) {
        log.d("sendSoftApParameter", ", channel: ", channel, ", ip: ", ip)

        // setPackage limits delivery to receivers in the media service package. The extras use the
        // Parameter keys, with channel sent as an Int.
        val intent = Intent(Action.HOTSPOT_PARAMETER)
        intent.setPackage("com.zalmezo.mediaservice")
        intent.putExtra(Parameter.SSID, SSID)
        intent.putExtra(Parameter.password, password)
        intent.putExtra(Parameter.channel, channel)
        intent.putExtra(Parameter.ip, ip)
        context.sendBroadcast(intent)
    }

    // Query the activity stack of the system. If the topActivity of a task is GUI,
    // force its activity stack to be brought up.
    private fun moveGUItoForeground(context: Context) {
        val activityManager: ActivityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Examines at most 100 tasks. It stops at the first task whose top activity belongs to
        // this app, moves that task to the front with home, and sets the OPEN_APP property to
        // "false".
        val appTasks = activityManager.getRunningTasks(100)
        for (task in appTasks) {
            if (task.topActivity!!.packageName == null) break
            if (task.topActivity!!.packageName.equals(AppUtils.getAppPackageName())) {
                activityManager.moveTaskToFront(task.id, ActivityManager.MOVE_TASK_WITH_HOME)

                SystemProperties.set("cn.com.garvozo.gui.OPEN_APP", "false")
                break
            }
        }
    }

    /**
     * Action strings for the wificast adapter: three are received by Receiver, and
     * HOTSPOT_PARAMETER is sent by sendSoftApParameter.
     */
    object Action {
        const val REQUEST_ENABLE_HOTSPOT = "com.zalmezo.wificastadapter.REQUEST_ENABLE_HOTSPOT"
        const val DEVICE_STATE = "com.zalmezo.wificastadapter.deviceStat"
        const val HOTSPOT_PARAMETER = "com.zalmezo.wificastadapter.HOTSPOT_PARAMETER"
        const val REQUEST_DISABLE_HOTSPOT = "com.zalmezo.wificastadapter.REQUEST_DISABLE_HOTSPOT"
    }

    /**
     * Extra keys of the HOTSPOT_PARAMETER broadcast; the receiving side must read them under the
     * same names.
     */
    object Parameter {
        const val SSID = "ssid"
        const val password = "password"
        const val channel = "channel"
        const val ip = "ip"
    }
}
