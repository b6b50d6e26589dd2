/*
 * Parses a "getSipAccount" server message into a SipConfig and publishes it through a read-only
 * LiveData. initActionList registers that single action name, and processData reacts only to it,
 * ignoring any other action it is handed.
 */
package com.zalmezo.paradise.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonElement
import com.zalmezo.paradise.data.ResponseMessage
import com.zalmezo.paradise.data.SipConfig

class AccountObservable : BaseObservable() {

    companion object {
        @JvmStatic
        val SIP_ACCOUNT: String = "getSipAccount"
    }

    private val _sipConfigLiveData = MutableLiveData<SipConfig>()
    val sipConfigLiveData: LiveData<SipConfig> get() = _sipConfigLiveData

    override fun initActionList(actionList: MutableList<String>) {
        // 添加处理actions
        actionList.add(SIP_ACCOUNT)
    }

    override fun processData(
        action: String,
        message: ResponseMessage
    ) {
        if (action == SIP_ACCOUNT) {
            // postValue lets this run off the main thread, and observers get the value later on
            // the main thread. data must be a JsonElement or the cast throws before anything is
            // posted.
            _sipConfigLiveData.postValue(gson.fromJson(message.data as JsonElement, SipConfig::class.java))
        }
    }
}
