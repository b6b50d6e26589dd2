/*
 * Runs a step-by-step client login and registration sequence against a platform server, plus a
 * device-info poll and a handler for pushed JSON events. Each Step value maps, in updateStatus, to
 * a launcher that starts a new IO coroutine running a package-level function imported under a Step
 * alias; the launcher returns at once, and nothing here waits for the step to finish. Session
 * results live in public mutable fields of this singleton, such as token, devInfo and the response
 * beans. handleNsstecConfidentiality turns pushed events into LiveData updates, logout, a restart
 * of the sequence, dot validation, toasts or log reports.
 */
package com.zalmezo.guisdk.http

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zalmezo.conf.data.NsstecDevInfoBean
import com.zalmezo.guisdk.model.NsstecLogReportBean
import com.zalmezo.guisdk.model.NsstecLoginBean
import com.zalmezo.guisdk.model.NsstecLoginPlatformResBean
import com.zalmezo.guisdk.model.NsstecRegisterBean
import com.zalmezo.guisdk.model.NsstecUkeyBean
import com.zalmezo.guisdk.model.NsstecUkeyCodeResBean
import com.zalmezo.conf.data.NsstecUkeySignBean
import com.zalmezo.guisdk.http.checkFailCount as checkFailCountStep
import com.zalmezo.guisdk.http.getServer as getServerStep
import com.zalmezo.guisdk.http.checkSupportNsstec as checkSupportNsstecStep
import com.zalmezo.guisdk.http.getDevInfo as getDevInfoStep
import com.zalmezo.guisdk.http.registerDev as registerDevStep
import com.zalmezo.guisdk.http.getNsstecInfo as getNsstecInfoStep
import com.zalmezo.guisdk.http.getUkey as getUkeyStep
import com.zalmezo.guisdk.http.loginNoUkey as loginNoUkeyStep
import com.zalmezo.guisdk.http.getRequestCodeWithUkey as getRequestCodeWithUkeyStep
import com.zalmezo.guisdk.http.getUkeySign as getUkeySignStep
import com.zalmezo.guisdk.http.getTokenWithUkey as getTokenWithUkeyStep
import com.zalmezo.guisdk.http.validateDot as validateDotStep
import com.zalmezo.guisdk.http.reportLog as reportLogStep
import com.zalmezo.guisdk.http.logoutPlatform as logoutPlatformStep
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

object NsstecHandler {
    private const val TAG = "NsstecHandler"
    var mAppContext: Context? = null
    /**
     * Points both this object and GmHttpClient at the same context; until this is called,
     * mAppContext is null and the "call" event shows no toast.
     */
    fun updateContext(context: Context) {
        this.mAppContext = context
        GmHttpClient.mContext = context
    }

    var isSupported: Boolean = false
    /**
     * Set only by the "confidentiality" event, to one of four level strings; postValue lets the IO
     * or handler threads update it.
     */
    val nsstecSecret = MutableLiveData<String?>()
    val uKeyAuthentication = MutableLiveData<Boolean?>()
    val bidirectionalAuthentication = MutableLiveData<Boolean?>()


    /**
     * Mutable shared map that starts with only the JSON content type; anything added to it stays
     * for later reads.
     */
    val headers = mutableMapOf<String, String>(
        "Content-Type" to "application/json; charset=utf-8"
    )
    val sleepTime = 3000L
    val SEPARATOR = "~|~"
    val CLIENT_KEY = "YOUR_CLIENT_KEY"
    var server_base_url = ""
    var token = ""

    /**
     * Built on first access, not when the object is initialized.
     */
    val nsstecRequest by lazy {
        NsstecRequest()
    }

    /**
     * Each value has exactly one matching branch in updateStatus, so adding a value requires
     * adding a branch there.
     */
    enum class Step {
        STEP_CHECK_FAIL_COUNT, STEP_GET_SERVER, STEP_CHECK_SUPPORT,
        STEP_GET_DEVINFO, STEP_REGISTER, STEP_GET_NSSTEC_INFO,
        STEP_GET_UKEY, STEP_GET_TOKEN_NO_UKEY,
        STEP_GET_REQUEST_CODE_WITH_UKEY, STEP_GET_REQUEST_UKEY_SIGN, STEP_GET_TOKEN_WITH_UKEY
    }

    fun startNsstec() {
        // Clearing every pending message first also stops the device-info poll, since the poll
        // only lives on as a delayed MSG_QUERY_DEVICE_INFO message.
        mHandler.removeCallbacksAndMessages(null)
        updateStatus(Step.STEP_CHECK_FAIL_COUNT)
    }

    fun checkFailCount() {
        // The scope is created per call and not kept, so these coroutines cannot be cancelled or
        // joined from this object.
        CoroutineScope(Dispatchers.IO).launch { checkFailCountTask() }
    }

    fun getServer() {
        CoroutineScope(Dispatchers.IO).launch { getServerTask() }
    }

    fun checkSupportNsstec() {
        CoroutineScope(Dispatchers.IO).launch { checkSupportNsstecTask() }
    }

    fun getDevInfo() {
        CoroutineScope(Dispatchers.IO).launch { getDevInfoTask() }
    }

    fun registerDev() {
        // The map is built on the caller's thread from devInfo as it is at call time; if devInfo
        // is null, all six keys map to null.
        val map = mutableMapOf(
            "deviceNo" to NsstecHandler.devInfo?.deviceNo,
            "deviceName" to NsstecHandler.devInfo?.deviceName,
            "deviceLevel" to NsstecHandler.devInfo?.deviceLevel,
            "deptName" to NsstecHandler.devInfo?.deptName,
            "deviceType" to NsstecHandler.devInfo?.deviceType,
            "deviceIp" to NsstecHandler.devInfo?.deviceIp,
        )
        CoroutineScope(Dispatchers.IO).launch { registerDevTask(map) }
    }

    fun getNsstecInfo() {
        CoroutineScope(Dispatchers.IO).launch { getNsstecInfoTask() }
    }

    fun getUkey() {
        CoroutineScope(Dispatchers.IO).launch { getUkeyTask() }
    }

    fun loginNoUkey() {
        CoroutineScope(Dispatchers.IO).launch { loginNoUkeyTask() }
    }

    fun getRequestCodeWithUkey() {
        CoroutineScope(Dispatchers.IO).launch { getRequestCodeWithUkeyTask() }
    }

    fun getUkeySign() {
        // With no request code data, nothing is launched and only a warning is logged, so the
        // sequence does not go on past this step from here.
        if (ukeyCodeResBean?.data.isNullOrEmpty()) {
            Log.w(TAG, "ukeyCodeResBean isNullOrEmpty ")
            return
        }
        CoroutineScope(Dispatchers.IO).launch { getUkeySignTask() }
    }

    fun getTokenWithUkey() {
        CoroutineScope(Dispatchers.IO).launch { getTokenWithUkeyTask() }
    }

    /**
     * Started once when the object is first initialized; its looper backs mHandler and is never
     * quit in this object.
     */
    val mHandlerThread =
        HandlerThread(TAG).apply {
            start()
        }

    val MSG_QUERY_DEVICE_INFO = 2001
    val QUERY_INTERVAL = 3000L

    /**
     * Each MSG_QUERY_DEVICE_INFO launches one query and schedules the next one QUERY_INTERVAL
     * (3000 ms) later, so once a first message is sent the poll repeats until the messages are
     * removed.
     */
    val mHandler = Handler(mHandlerThread.looper) {
        if (MSG_QUERY_DEVICE_INFO == it.what) {
            queryDeviceInfo()
            loopQueryDevInfo()
        }
        return@Handler false // 返回 false，消息仍交由 Handler 继续处理
    }

    private fun loopQueryDevInfo() {
        // Removing before sending keeps at most one pending poll message, so repeated triggers do
        // not stack up parallel loops.
        mHandler.removeMessages(MSG_QUERY_DEVICE_INFO)
        mHandler.sendEmptyMessageDelayed(MSG_QUERY_DEVICE_INFO, QUERY_INTERVAL)
    }

    fun queryDeviceInfo() {
        CoroutineScope(Dispatchers.IO).launch { queryDeviceInfoTask() }
    }

    /**
     * The caller picks which meetings to fetch by MeetState; its numeric code is carried in the
     * state property.
     */
    fun queryMeetList(state: MeetState) {
        CoroutineScope(Dispatchers.IO).launch { queryMeetListTask(state) }
    }

    fun queryMeetInfo(meetId: String) {
        CoroutineScope(Dispatchers.IO).launch { queryMeetInfoTask(meetId) }
    }

    fun validateDot(firstUsername: String, secondUsername: String) {
        CoroutineScope(Dispatchers.IO).launch { validateDotTask(firstUsername, secondUsername) }
    }

    fun reportLog(reportBean: NsstecLogReportBean) {
        CoroutineScope(Dispatchers.IO).launch { reportLogTask(reportBean) }
    }

    fun logoutPlatform() {
        CoroutineScope(Dispatchers.IO).launch { logoutPlatformTask() }
    }

    /**
     * The lock only covers launching the coroutine; the send itself runs after the lock is
     * released, so concurrent posts are not serialized.
     */
    @Synchronized
    fun postPlatformRes(api: String, res: String) {
        CoroutineScope(Dispatchers.IO).launch { postPlatformResTask(res, api) }
    }

    fun queryDotInfo() {
        CoroutineScope(Dispatchers.IO).launch { queryDotInfoTask() }
    }

    private suspend fun checkFailCountTask() {
        checkFailCountStep()
    }

    private suspend fun getServerTask() {
        getServerStep()
    }

    private suspend fun checkSupportNsstecTask() {
        checkSupportNsstecStep()
    }

    private suspend fun getDevInfoTask() {
        getDevInfoStep()
    }

    private suspend fun registerDevTask(map: Map<String, Any?>) {
        registerDevStep(map)
    }

    private suspend fun getNsstecInfoTask() {
        getNsstecInfoStep()
    }

    private suspend fun getUkeyTask() {
        getUkeyStep()
    }

    private suspend fun loginNoUkeyTask() {
        loginNoUkeyStep()
    }

    private suspend fun getRequestCodeWithUkeyTask() {
        getRequestCodeWithUkeyStep()
    }

    private suspend fun getUkeySignTask() {
        getUkeySignStep()
    }

    private suspend fun getTokenWithUkeyTask() {
        getTokenWithUkeyStep()
    }

    private suspend fun queryDeviceInfoTask() {
        queryDeviceInfoLoop()
    }

    private suspend fun queryMeetListTask(state: MeetState) {
        queryMeetListLoop(state)
    }

    private suspend fun queryMeetInfoTask(meetId: String) {
        queryMeetInfoLoop(meetId)
    }

    private suspend fun validateDotTask(firstUsername: String, secondUsername: String) {
        validateDotStep(firstUsername, secondUsername)
    }

    private suspend fun reportLogTask(reportBean: NsstecLogReportBean) {
        reportLogStep(reportBean)
    }

    private suspend fun logoutPlatformTask() {
        logoutPlatformStep()
    }

    private suspend fun postPlatformResTask(res: String, api: String) {
        // sendPlatformRes takes the response body first and the api path second, the reverse of
        // postPlatformRes.
        sendPlatformRes(res, api)
    }

    private suspend fun queryDotInfoTask() {
        queryDotInfoLoop()
    }

    /**
     * Holding the object lock only while the coroutine is launched does not stop two steps from
     * running at the same time.
     */
    @Synchronized
    fun updateStatus(step: Step) {
        when (step) {
            Step.STEP_CHECK_FAIL_COUNT -> checkFailCount()
            Step.STEP_GET_SERVER -> getServer()
            Step.STEP_CHECK_SUPPORT -> checkSupportNsstec()
            Step.STEP_GET_DEVINFO -> getDevInfo()
            Step.STEP_REGISTER -> registerDev()
            Step.STEP_GET_NSSTEC_INFO -> getNsstecInfo()
            Step.STEP_GET_UKEY -> getUkey()
            Step.STEP_GET_TOKEN_NO_UKEY -> loginNoUkey()
            Step.STEP_GET_REQUEST_CODE_WITH_UKEY -> getRequestCodeWithUkey()
            Step.STEP_GET_REQUEST_UKEY_SIGN -> getUkeySign()
            Step.STEP_GET_TOKEN_WITH_UKEY -> getTokenWithUkey()
        }
    }

    /**
     * Relative endpoint paths, all under /client/v1.
     */
    const val API_LOGIN_NO_UKEY: String = "/client/v1/login"
    const val API_QUERY_UKEY_CODE: String = "/client/v1/uKey/login-code"
    const val API_QUERY_UKEY_LOGIN: String = "/client/v1/uKey/login"
    const val API_LOGIN_OUT: String = "/client/v1/loginOut"

    const val API_DEV_REGISTER: String = "/client/v1/device/save"
    const val API_QUERY_DEV_INFO: String = "/client/v1/device/list"
    const val API_VALIDATE_DOT: String = "/client/v1/device/validateDot"
    const val API_DOT_INFO: String = "/client/v1/device/dot/info"

    const val API_QUERY_MEET_LIST: String = "/client/v1/meet/list"
    const val API_QUERY_MEET_INFO: String = "/client/v1/meet/view"

    const val API_LOG_REPORT: String = "/client/v1/log/save"

    /**
     * Session state shared across steps; each field is null until something assigns it, and
     * startNsstec does not reset any of them.
     */
    var devInfo: NsstecDevInfoBean? = null
    var mLoginResBean: NsstecLoginPlatformResBean? = null

    var isInMeeting: Boolean = false
    var registerResBean: NsstecRegisterBean? = null
    var mNsstecInfoBean: NsstecLoginBean? = null
    var ukeyCodeResBean: NsstecUkeyCodeResBean? = null
    var ukeyResBean: NsstecUkeyBean? = null
    var mUkeySignBean: NsstecUkeySignBean? = null

    /**
     * MeetState codes run from 1 (ORDERED) to 4 (CANCELED).
     */
    enum class MeetState(val state: Int) {
        ORDERED(1),
        MEETING(2),
        FINISHED(3),
        CANCELED(4)
    }

    /**
     * A getter, so every access builds a fresh Gson; with HTML escaping off, characters such as <
     * > = & stay literal in JSON output.
     */
    val gsonInstance: Gson
        get() = GsonBuilder().disableHtmlEscaping().create()

    /**
     * Events it does not know are ignored, and so are known events whose object has no "v" key
     * (except "relogin"). A "v" that is not an object, or a missing inner key, throws
     * JSONException to the caller. Example: event "confidentiality" with {"v":{"level":"SECRET"}}
     * posts "SECRET"; a level of "TOP" posts nothing.
     */
    @Throws(JSONException::class)
    fun handleNsstecConfidentiality(event: String, obj: JSONObject) {
        when (event) {
            "login" -> {
                if (!obj.has("v")){
                    return
                }
                val v = obj.getJSONObject("v")
                // Only the exact status "loginout" triggers logoutPlatform; any other status is
                // ignored.
                if ("loginout" == v.get("status").toString()) {
                   logoutPlatform()
                }
            }

            "confidentiality" -> {
                if (!obj.has("v")){
                    return
                }
                val level = obj.getJSONObject("v")
                // toString on the value means a non-string level is compared by its text form, so
                // only the four exact uppercase strings match.
                if (TextUtils.equals(level["level"].toString(), "OPEN")) {
                    nsstecSecret.postValue("OPEN")
                } else if (TextUtils.equals(level["level"].toString(), "INSIDE")) {
                    nsstecSecret.postValue("INSIDE")
                } else if (TextUtils.equals(level["level"].toString(), "SECRET")) {
                    nsstecSecret.postValue("SECRET")
                } else if (TextUtils.equals(level["level"].toString(), "CONFIDENTIAL")) {
                    nsstecSecret.postValue("CONFIDENTIAL")
                }
            }

            "relogin" -> {
               // Starts the whole sequence again from STEP_CHECK_FAIL_COUNT and, through
               // startNsstec, drops any pending device-info poll.
               startNsstec()
            }

            "ukey" -> {
                if (!obj.has("v")){
                    return
                }
                val ukey = obj.getJSONObject("v")
                if (ukey != null) {
                    // The cast throws ClassCastException, not JSONException, if "enable" is not a
                    // JSON boolean (for example the string "true").
                    uKeyAuthentication.postValue(ukey["enable"] as Boolean)
                }
            }

            "bidirectional-authentication" -> {
                if (!obj.has("v")){
                    return
                }
                val v = obj.getJSONObject("v")
                if (v != null) {
                    bidirectionalAuthentication.postValue(v["status"] as Boolean)
                }
            }

            "validateDot" -> {
                if (!obj.has("v")){
                    return
                }
                val v = obj.getJSONObject("v")
                if (v != null) {
                    // A JSON null username becomes the text "null" through toString, and that text
                    // is passed on to validateDot.
                    validateDot(
                        v["firstUsername"].toString(),
                        v["secondUsername"].toString()
                    )
                }
            }

            "call" -> {
                if (!obj.has("v")){
                    return
                }
                val v = obj.getJSONObject("v")
                if (v != null) {
                    // Any JSON type is turned into text for the toast; a missing "message" key
                    // throws before the toast.
                    val tip = v["message"].toString()
                    mAppContext?.let {
                        Toast.makeText(it, tip, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            "savelog" -> {
                if (!obj.has("v")){
                    return
                }
                val v = obj.getJSONObject("v")
                if (v != null) {
                    try {
                        // Parses the "v" object again from its JSON text into the bean; a parse
                        // failure is only logged, and no report is sent.
                        val bean = gsonInstance.fromJson(obj["v"].toString(), NsstecLogReportBean::class.java)
                        reportLog(bean)
                    } catch (e: Exception) {
                        Log.e(TAG, e.message ?: "")
                    }
                }
            }
        }
    }
}
