/*
 * Connects the terminal to the Paradise management service, tracks a login state, and turns the
 * service's events into local SIP account, call and device actions. When the connection comes up,
 * it registers the terminal for a SIP account and uploads device info. The SIP config that comes
 * back is written into the local account list, and then the login state becomes LOGIN. Conference
 * invitations, exits and conference details all flow into currentConferenceNum, whose observer
 * records the number in ParadiseConfig and dials it. One instance is created by the companion
 * init, and network and device work runs on an IO coroutine scope whose handler only logs uncaught
 * errors.
 */
package cn.com.garvozo.c9gui.global

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemProperties

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cn.com.garvozo.c9gui.R
import cn.com.garvozo.c9gui.global.paradise.ConferenceControlViewModel
import cn.com.garvozo.c9gui.global.viewmodel.GlobalViewModelProvider
import cn.com.garvozo.c9gui.global.viewmodel.ParadiseConfigViewModel
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils
import cn.com.garvozo.c9gui.tool.LogUploader
import cn.com.garvozo.c9gui.ui.conference.ConferenceControlActivity

import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.zalmezo.conf.asyncevent.NetworkObservable
import com.zalmezo.conf.data.AccountData
import com.zalmezo.conf.kt.request.Account
import com.zalmezo.conf.kt.request.Call
import com.zalmezo.conf.kt.request.Setting
import com.zalmezo.conf.kt.request.Upgrade
import com.zalmezo.conf.request.CallConfig
import com.zalmezo.conf.request.base.SuspendRequest
import com.zalmezo.gui.sdk.device.DeviceDelegate
import com.zalmezo.paradise.Paradise
import com.zalmezo.paradise.ParadiseConfig
import com.zalmezo.paradise.ParadiseProvider
import com.zalmezo.paradise.data.BannerData
import com.zalmezo.paradise.data.ExtendTimeResult
import com.zalmezo.paradise.data.GetSipConfig
import com.zalmezo.paradise.data.MuteAllResult
import com.zalmezo.paradise.data.SipConfig
import com.zalmezo.paradise.data.TerminalInfo
import com.zalmezo.paradise.data.conference.CommingEndBean
import com.zalmezo.paradise.data.conference.ConferenceCreateResult
import com.zalmezo.paradise.data.conference.ConferenceDetail
import com.zalmezo.paradise.data.conference.ConferenceInfo
import com.zalmezo.paradise.data.conference.ConferenceListNew
import com.zalmezo.paradise.data.conference.ConferenceNum
import com.zalmezo.paradise.data.conference.ConferenceParticipant
import com.zalmezo.paradise.data.conference.PollingAttendBean
import com.zalmezo.paradise.data.conference.RequestUploadSnapshot
import com.zalmezo.paradise.event.AccountObservable
import com.zalmezo.paradise.event.ConferenceInfoObservable
import com.zalmezo.paradise.event.ConferenceObservable
import com.zalmezo.paradise.event.MiscObservable
import com.zalmezo.paradise.event.TerminalObservable
import com.zalmezo.paradise.request.suspend.SuspendConference
import com.zalmezo.paradise.request.suspend.SuspendTerminal
import com.zalmezo.utility.Logger
import com.zalmezo.utility.request.Request
import com.zalmezo.utility.request.RequestException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Paradise 管理类 登录/配置信息等
 */
class ParadiseHandler private constructor(context: Context) {

    private val log = Logger.get(this)

    enum class LoginStatus {
        LOGIN,
        LOGOUT
    }

    /**
     * Starts at LOGOUT and is changed only by setLoginStatus and setLogoutStatus, which post, so
     * they can be called from the IO scope.
     */
    private val _loginStatus = MutableLiveData(LoginStatus.LOGOUT)
    val loginStatus: LiveData<LoginStatus>
        get() = _loginStatus

    private val terminal = SuspendTerminal()
    private val conference = SuspendConference()
    private val account = Account()
    private val call = Call()
    private val callConfig = CallConfig()
    /**
     * Written fully qualified because the bare name System would resolve to java.lang.System in
     * Kotlin.
     */
    private val system = com.zalmezo.conf.kt.request.System()
    private val setting = Setting()
    private val terminalUpgradeConfig = Upgrade()
    // 终端名称
    private var terminalRealName = ""

    /**
     * Paradise.init must run before any Paradise.getInstance() call. The observer is registered
     * with observeForever and is never removed, so it lasts as long as this singleton.
     */
    init {
        Paradise.init(context)
        Paradise.getInstance().connectStatusLiveData.observeForever {
            log.i("Connect status: ", it)
            when (it) {
                Paradise.ConnectStatus.CONNECTED -> {
                    // A null value in the enable LiveData counts as disabled, so a connection made
                    // while the setting is off or unknown triggers neither SIP registration nor
                    // the info upload.
                    val config = (paradiseConfigViewModel as ParadiseConfigViewModel).enable.value == true
                    if (!config) {
                        return@observeForever
                    }
                    // getSipAccount launches its own coroutine, so SIP registration and the device
                    // info upload below run independently of each other.
                    getSipAccount()
                    // 上传设备信息
                    scope.launch {
                        try {
                            val terminalInfo = TerminalInfo()
                            terminalInfo.terminalType = system.getInfo().terminalModel
                            terminalInfo.terminalName = setting.getCommonSetting().terminalName
                            log.i("Uploading device info, model: ", terminalInfo.terminalType, ", name: ", terminalInfo.terminalName)
                            // The serial number sent is the Paradise client id, the same id used
                            // in conference requests.
                            terminalInfo.sn = ParadiseConfig.getClientId()
                            terminalInfo.systemVersion = Build.VERSION.INCREMENTAL
                            terminal.uploadInfo(terminalInfo)
                        } catch (e: Exception) {
                            // If any of the system, setting or upload calls throws, the whole
                            // upload is skipped and only the message is logged.
                            log.e(e.message.toString())
                        }
                    }
                }
                // Other connect states leave the login state unchanged.
                Paradise.ConnectStatus.DISCONNECTED -> {
                    setLogoutStatus()
                }
                else -> {}
            }
        }
    }

    // 当前会议号
    val currentConferenceNum = MutableLiveData("")

    private val accountObservable: AccountObservable =
        ParadiseProvider.get(AccountObservable::class.java)
    private val conferenceObservable: ConferenceObservable =
        ParadiseProvider.get(ConferenceObservable::class.java)
    private val terminalObservable: TerminalObservable =
        ParadiseProvider.get(TerminalObservable::class.java)
    private val miscObservable: MiscObservable =
        ParadiseProvider.get(MiscObservable::class.java)

    /**
     * The provider's return type needs casts, which is why both enable reads cast to
     * ParadiseConfigViewModel.
     */
    private val paradiseConfigViewModel =
        GlobalViewModelProvider.get(ParadiseConfigViewModel::class.java)

    val conferenceControlViewModel =
        GlobalViewModelProvider.get(ConferenceControlViewModel::class.java) as ConferenceControlViewModel


    // 会议信息
    val conferenceInfoLiveData: LiveData<ConferenceInfo> =
        ParadiseProvider.get(ConferenceInfoObservable::class.java).conferenceInfoLiveData
    /**
     * These LiveData all come from the same ConferenceInfoObservable; this class only re-exposes
     * them to the UI.
     */
    val conferenceDetailLiveData: LiveData<ConferenceDetail> =
        ParadiseProvider.get(ConferenceInfoObservable::class.java).conferenceDetailLiveData
    val conferenceExtendLiveData: LiveData<ExtendTimeResult> =
        ParadiseProvider.get(ConferenceInfoObservable::class.java).conferenceExtendLiveData

    val conferenceMutAllLiveData: LiveData<MuteAllResult> =
        ParadiseProvider.get(ConferenceInfoObservable::class.java).conferenceMutAllLiveData

    val conferenceAttendeeLiveData: LiveData<ConferenceParticipant> =
        ParadiseProvider.get(ConferenceInfoObservable::class.java).conferenceParticipant

    val createConferenceLiveData: LiveData<ConferenceCreateResult> =
        ParadiseProvider.get(ConferenceInfoObservable::class.java).conferenceCreate



    /**
     * Exposed as MutableLiveData, so callers can also post to these streams.
     */
    val commingEndLiveData: MutableLiveData<CommingEndBean> =
        ParadiseProvider.get(ConferenceInfoObservable::class.java).commingEndBean
    val uploadSnapshotLiveData: MutableLiveData<RequestUploadSnapshot> =
        ParadiseProvider.get(ConferenceInfoObservable::class.java).uploadSnapshot

    //轮询状态
    val pollingAttendLiveData: MutableLiveData<PollingAttendBean> = ParadiseProvider.get(ConferenceInfoObservable::class.java).pollingAttendBean

    //刷新会议列表
    val conferenceListLiveData: MutableLiveData<ConferenceListNew> = ParadiseProvider.get(ConferenceInfoObservable::class.java).updateConferenceList


    /**
     * Set in the conferenceDetailLiveData observer by comparing the SIP userId, as text, with the
     * detail's presenter.
     */
    private var isHost = false

    private val exceptionHandler =
        CoroutineExceptionHandler { _, exception ->
            log.e("Unprocessed exception in coroutine, ", exception.message)
            exception.printStackTrace()
        }
    /**
     * Shared by every background task in this class. An uncaught error reaches exceptionHandler
     * and is logged without stopping the scope's other work.
     */
    private val scope = CoroutineScope(Dispatchers.IO + exceptionHandler)

    private val logUploader = LogUploader(context)

    // 创建会议用户Id
    private var createUserId = -1

    // 上一次处理的会议号
    private var lastConferenceNum: String? = null

    /**
     * Device-management commands from the service: terminal info, upgrade, log upload, factory
     * reset, reboot and power off.
     */
    private val terminalCallback = object : TerminalObservable.Callback {
        override fun onTerminalInfoChanged(data: JsonObject?) {
            log.i("onTerminalInfoChanged: ", data)
            // 更新创建会议者Id
            if (data != null && data.has("createUserId")) {
                // createUserId stays -1 until a terminal info change carries a createUserId field.
                createUserId = data.get("createUserId").asInt
            }
        }

        // Reads the upgrade key/value list, overwrites four keys and writes the whole list back.
        // Keys not matched keep their value.
        override fun upgrade(upgradeConfig: TerminalObservable.UpgradeConfig) {
            scope.launch {
                try {
                    val list = terminalUpgradeConfig.getList()
                    for (item in list) {
                        // Each item has a key under "k" and a value under "v". For example,
                        // {"k":"http-url"} receives the server URL from the command as its "v".
                        when (item["k"].asString) {
                            "enable" -> item.addProperty("v", true)
                            "http-url" -> item.addProperty("v", upgradeConfig.serverUrl)
                            "mode" -> item.addProperty("v", "http")
                            "check-now" -> item.addProperty("v", true)
                        }
                    }
                    terminalUpgradeConfig.set(list)
                } catch (e: Exception) {
                    log.e(e.message.toString())
                }
            }
        }

        override fun uploadLog(uploadLogConfig: TerminalObservable.UploadLogConfig) {
            log.i("Uploading log")
            scope.launch {
                try {
                    // The log is compressed first because the upload sends that file to the URL
                    // given in the command.
                    val file = logUploader.compressLog()
                    logUploader.upload(uploadLogConfig.interfaceUrl, file)
                    log.i("Uploading done")
                } catch (e: Exception) {
                    log.e(e.message.toString())
                }
            }
        }

        override fun reset() {
            log.i("Resetting device")
            try {
                val intent = Intent()
                // Asks the system, via the "android" package, to run a factory reset. Only a
                // thrown exception is reported; whether the reset happened is not checked.
                intent.action = "android.intent.action.MASTER_CLEAR"
                intent.setPackage("android")
                context.sendBroadcast(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                // reset failed
                log.e("Unable to reset device")
            }
        }

        override fun reboot() {
            log.i("reboot")
            // Reboot and shutdown run on the calling thread with no catch, so a failure propagates
            // to the caller.
            DeviceDelegate.getDevice().powerManager.reboot()
        }

        override fun powerOff() {
            log.i("powerOff")
            DeviceDelegate.getDevice().powerManager.shutdown()
        }
    }

    private val miscEventCallback = object : MiscObservable.Callback {

        // Copies the service's banner fields into the conf library's BannerData type so that
        // callConfig can show it.
        override fun onBanner(data: BannerData) {
            log.d("Set banner, text: ", data.text)
            val bannerData = com.zalmezo.conf.data.BannerData()
            bannerData.text = data.text
            bannerData.textSize = data.textSize
            bannerData.textColor = data.textColor
            bannerData.backgroundColor = data.backgroundColor
            // Only a failure is acted on, by printing its stack trace.
            callConfig.setBanner(bannerData, object : Request.CallbackNoData {
                override fun onFail(e: RequestException) {
                    e.printStackTrace()
                }

                override fun onSuccess() {

                }

            })
        }
    }

    companion object {
        /**
         * The getter throws IllegalStateException until init has run. The setter is private, so
         * only init assigns it.
         */
        @JvmStatic
        var instance: ParadiseHandler? = null
            get() = field ?: throw IllegalStateException("Uninitialized")
            private set

        @JvmStatic
        fun init(context: Context) {
            // Each call replaces the instance with a new one, which registers its own observers
            // again.
            instance = ParadiseHandler(context)
        }
    }

    /**
     * Runs after all the property initializers above it, so the observables, view models and scope
     * are set when these observers are added.
     */
    init {
        accountObservable.sipConfigLiveData.observeForever {
            // 日志中不输出 sip 密码
            val safeGson = GsonBuilder().setExclusionStrategies(object : ExclusionStrategy {
                override fun shouldSkipField(f: FieldAttributes) = f.name == "sipPassword"
                override fun shouldSkipClass(clazz: Class<*>) = false
            }).create()
            log.i("sipConfigLiveData changed: " + safeGson.toJson(it))
            scope.launch {
                try {
                    // The login state becomes LOGIN only if writing the account did not throw.
                    updateSipAccount(it)
                    setLoginStatus()

                    log.i("sipConfig", ", about terminal name ", it.displayName)
                    terminalRealName = it.displayName
                    // When a conference number is already current, that conference is requested
                    // again using the client id and number.
                    if (ParadiseConfig.getCurrentConferenceNumber().isNotEmpty()) {
                        conference.get(
                                        ParadiseConfig.getClientId(),
                                        ParadiseConfig.getCurrentConferenceNumber()
                                )
                    }

                } catch (e: Exception) {
                    log.e(e.message.toString())
                }
            }

        }

        conferenceObservable.addCallback(object : ConferenceObservable.Callback {
            override fun onInviteConference(conferenceCreateResult: ConferenceCreateResult) {
                // An invite without data is logged and dropped, so currentConferenceNum is left as
                // it was.
                val data = conferenceCreateResult.data ?: run {
                    log.e(
                            "onInviteConference",
                            ", conferenceNumber is null"
                    )
                    return
                }
                val conferenceNum = data.conferenceNumX

                log.i(
                        "onInviteConference",
                        ", conferenceNumber ",
                        conferenceNum
                )
                // Posting the number makes the startObserve observer save it and dial it.
                currentConferenceNum.postValue("$conferenceNum")

            }

            override fun onExitConference(conferenceNum: ConferenceNum) {
                log.i("onExitConference: conferenceNum = " + conferenceNum)
                // An empty number is saved as current but is not dialled.
                currentConferenceNum.postValue("")
            }
        })

        terminalObservable.setCallback(terminalCallback)

        miscObservable.setCallback(miscEventCallback)

        // The stored setting at start, then each one the terminal's GUI sends: enabled connects.
        (paradiseConfigViewModel as ParadiseConfigViewModel).enable.observeForever {
            if (it == true) {
                connect()
            }
        }

        // Null details are ignored. Otherwise the number is the tenantId followed by the
        // conferenceNumber, so tenantId "12" and number "3456" give "123456".
        conferenceDetailLiveData.observeForever {
            if (it == null) {
                return@observeForever
            }
            log.i("conferenceDetailLiveData: ", it)
            currentConferenceNum.postValue("${it.tenantId}${it.conferenceNumber}")
            isHost = accountObservable.sipConfigLiveData.value?.userId?.toString().equals(it.presenter)
        }
        createConferenceLiveData.observeForever {
            log.i("createConferenceLiveData: ", it)
            // A code of 200 shows the success string; any other code shows the message the server
            // returned.
            if (it?.code == 200) {
                ToastUtils.ToastNormal(R.string.conference_create_success)
            } else {
                ToastUtils.ToastNormal(it?.msg)
            }
        }

        // Called last, so the currentConferenceNum observer is added after the callbacks that post
        // to it.
        startObserve()
    }

    private fun setLogoutStatus() {
        log.i("setLogoutStatus")
        // Compares with the current value, so repeating the state that is already held posts
        // nothing.
        if (loginStatus.value != LoginStatus.LOGOUT) {
            _loginStatus.postValue(LoginStatus.LOGOUT)
        }
    }

    internal fun setLoginStatus() {
        log.i("setLoginStatus")
        if (loginStatus.value != LoginStatus.LOGIN) {
            _loginStatus.postValue(LoginStatus.LOGIN)
        }
    }

    /**
     * Password, port and proxy are compared too. A config that differs in any of them is
     * rewritten.
     */
    private fun isSameConfig(accountData: AccountData, sipConfig: SipConfig): Boolean {
        return accountData.isSip
                && accountData.user == sipConfig.sipUserName
                && accountData.host == sipConfig.sipServer
                && accountData.password == sipConfig.sipPassword
                && accountData.authRealm == sipConfig.sipServer + ":" + sipConfig.sipPort
                && accountData.proxy == sipConfig.proxyServer + ":" + sipConfig.sipPort
                && accountData.enabled
    }

    /**
     * Reacts to every change of currentConferenceNum, whether it comes from an invite, an exit, a
     * conference detail or the UI.
     */
    private fun startObserve() {
        // 监听内部界面变更会议号
        currentConferenceNum.observeForever {
            if (it != null){
            log.i("currentConferenceNum = "+it," lastConferenceNum = "+ lastConferenceNum)
            // A repeated number is ignored only while ConferenceControlActivity is on top. On any
            // other screen the same number is dialled again.
            if (it.equals(lastConferenceNum)) {
                when (ActivityUtils.getTopActivity()) {
                    is ConferenceControlActivity -> {
                        log.i("same currentConferenceNum, ignore")
                        return@observeForever

                    }
                    else -> {}
                }
            }

            // Both the last number and ParadiseConfig are updated before dialling, for an empty
            // number too.
            lastConferenceNum = it
            ParadiseConfig.setCurrentConferenceNumber(it)
            if (it.isNotEmpty()) {
                scope.launch {
                    try {
                        log.i("type = "+conferenceDetailLiveData.value?.conferenceAppointment?.type)

                        log.i("Calling $it")
                        // Falls back to 1920 when no conference detail or bandwidth is known.
                        val bandwidth = conferenceDetailLiveData.value?.bandwidth ?: 1920
                        val conferenceInfoObservable = ParadiseProvider.get(ConferenceInfoObservable::class.java)
                        // The previous meeting's state is cleared before each dial.
                        conferenceInfoObservable.clearLastMeetingState()
                        // A number such as "123456" is dialled as "sip:123456". Any dial failure
                        // is only logged.
                        call.dial("sip:${it}", bandwidth, "", "")
                    } catch (e: Exception) {
                        log.e("Call $it error: ${e.message}")
                    }
                }
            }
            }
        }
    }

    // 主动连接
    fun connect() {
        // Does nothing when the setting stored in ParadiseConfig is off. Otherwise it sets fixed
        // credentials and turns retry on before connecting.
        val enabled: Boolean = ParadiseConfig.getEnabled()
        if (enabled) {
            log.i("connect")
            ParadiseConfig.setUsername("admin")
            ParadiseConfig.setPassword("<PARADISE_PASSWORD>")
            Paradise.getInstance().setRetryConnect(true)
            Paradise.getInstance().connect()
        } else {
            log.i("Paradise is disabled")
        }
    }

    fun getTerminalRealName(): String {
        log.i("is terminalRealName : " + terminalRealName)
        // Holds the displayName from the latest SIP config, or "" before the first config arrives.
        return terminalRealName
    }

    // 主动断开连接
    fun disconnect() {
        log.i("disconnect")
        // Retry is turned off before disconnecting.
        Paradise.getInstance().setRetryConnect(false)
        Paradise.getInstance().disconnect()
    }

    // 是否已经连接
    fun isConnected(): Boolean {
        return Paradise.getInstance().isConnected
    }

    /**
     * Overwrites the entry's fields in place. The user, host, password, authRealm, proxy and
     * enabled values written here are the ones isSameConfig compares.
     */
    private fun updateAccountData(accountData: AccountData, data: SipConfig) {
        accountData.apply {
            enabled = true
            accType = "sip"
            transport = "tcp"
            name = "sip"
            user = data.sipUserName
            authUser = data.sipUserName
            password = data.sipPassword
            authRealm = data.sipServer + ":" + data.sipPort
            host = data.sipServer
            proxy = data.proxyServer + ":" + data.sipPort
            timeout = 120
            compat = 0
        }
    }

    /**
     * Only the first SIP entry counts. If it matches, nothing is sent; if it differs, it is
     * rewritten and posted to the edit endpoint. With no SIP entry, a new one is added. Errors
     * propagate to the caller.
     */
    internal suspend fun updateSipAccount(sipConfig: SipConfig) {
        log.d("updateSipAccount")
        for (accountData in account.getSip()) {
            if (!accountData.isSip) {
                continue
            }
            if (isSameConfig(accountData, sipConfig)) {
                log.i("Config has already added, skip")
                return
            }
            log.i("Updating existing sip config")
            updateAccountData(accountData, sipConfig)
            SuspendRequest().post("/api/v1/account/edit/", null, accountData)
            return
        }
        log.i("Adding a new sip config")
        val accountData = AccountData()
        updateAccountData(accountData, sipConfig)
        SuspendRequest().post("/api/v1/account/add/", null, accountData)
    }

    /**
     * 从服务器中获取sip account
     */
    private fun getSipAccount() {
        log.i("getSipAccount")
        // The terminal code is generated once, saved, and reused on later registrations.
        var terminalCode = ParadiseConfig.getTerminalCode()
        if (terminalCode.isEmpty()) {
            terminalCode = Paradise.getInstance().generateTerminalCode()
            ParadiseConfig.setTerminalCode(terminalCode)
        }
        scope.launch {
            try {
                val mac = system.getInfo().mac
                // Strips the separators from the MAC, so "AA:BB-CC" becomes "AABBCC".
                val mac2 = mac.replace(":", "").replace("-", "").replace("-", "")
                val version: String = SystemProperties.get("ro.build.version.incremental", "")
                val terminalModel: String = SystemProperties.get("ro.product.model", "")
                // The IP is null when no network status has been reported yet.
                val value = NetworkObservable.getInstance().networkStatus.value
                val getSipConfig = GetSipConfig(
                    Paradise.getInstance().clientId,
                    mac2, value?.ip, terminalCode,
                    "", version, version, terminalModel
                )
                log.i("getSipConfig = " + getSipConfig)
                // 注册失败时仅记录警告
                val sipRegisterRes = try {
                    val registerSipAccount = terminal.registerSipAccount(getSipConfig)
                    log.i("getSipConfig result = " + getSipConfig)
                    registerSipAccount
                } catch (e: Exception) {
                    log.w(e)
                    null
                }
                log.i("sipRegisterRes: $sipRegisterRes")

                // A missing result or an empty userId shows a notification and stops; the client
                // type is then left unchanged.
                if (null == sipRegisterRes || sipRegisterRes.userId.isNullOrEmpty()) {
                    log.i("Sip account not registered")
                    ToastUtils.ToastNotification(R.string.paradise_sip_not_registered)
                    return@launch
                }
                // An empty type keeps the client type that was stored before.
                if (sipRegisterRes.type.isNotEmpty()) {
                    ParadiseConfig.setClientType(sipRegisterRes.type)
                }
            } catch (e: Exception) {
                log.e(e.message.toString())
            }
        }
    }

}
