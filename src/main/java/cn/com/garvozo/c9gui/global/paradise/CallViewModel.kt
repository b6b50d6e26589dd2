/*
 * Wraps dialing, call-list checks and paged call-history requests as suspend calls that callers
 * must run in a coroutine. History results go out through the history LiveData, which starts
 * empty. The protocol and bandwidth defaults stay "auto" and 2000 until updateCallConfig runs.
 */
package cn.com.garvozo.c9gui.global.paradise

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalmezo.conf.data.CallHistoryData
import com.zalmezo.conf.kt.request.Call
import com.zalmezo.conf.kt.request.CallHistory
import com.zalmezo.utility.Logger

class CallViewModel : ViewModel() {
    private val log = Logger.get(this)
    private val call = Call()
    private val callHistory = CallHistory()

    /**
     * Only updateCallConfig overwrites these two defaults; nothing in this class reads them.
     */
    var defaultCallProtocol = "auto"
    var defaultCallBandwidth = 2000

    val history = MutableLiveData<List<CallHistoryData>>(arrayListOf())


    suspend fun isCalling(): Boolean = call.getCallList().isNotEmpty()

    suspend fun call( url: String, speed: Int) {
        log.i("call", ", url: ", url, ", speed: ", speed)
        call.dial(url, speed, "", "")
    }

    suspend fun loadHistory(page: Int, size: Int) {
        log.d("loadHistory", ", page: ", page, ", size: ", size)
        val list = callHistory.get(page, size)
        // postValue lets this run off the main thread; observers see only the latest list posted.
        history.postValue(list)
    }

    suspend fun searchHistory(pattern: String, page: Int, size: Int) {
        log.d("searchHistory", ", pattern: ", pattern, ", page: ", page, ", size: ", size)
        val list = callHistory.get(page, size, pattern)
        history.postValue(list)
    }

    suspend fun updateCallConfig() {
        log.d("updateCallConfig")
        call.getCallConfig().forEach { jo ->
            val k = jo["k"].asString
            val v = jo["v"]
            // A "call-rate" entry sets the bandwidth as an int, a "call-protocol" entry sets the
            // protocol as a string, and any other key is ignored.
            if (k == "call-rate") {
                defaultCallBandwidth = v.asInt
            } else if (k == "call-protocol") {
                defaultCallProtocol = v.asString
            }
        }
    }
}
