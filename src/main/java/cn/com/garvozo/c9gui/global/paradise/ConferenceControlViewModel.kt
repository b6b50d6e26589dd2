/*
 * Sends a conference-info request for a conference number and client id without blocking the
 * caller. The outcome is reported only through log output under TAG.
 */
package cn.com.garvozo.c9gui.global.paradise

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalmezo.paradise.data.EmptyResult
import com.zalmezo.paradise.request.ConferenceControl
import com.zalmezo.paradise.request.Request
import com.zalmezo.paradise.request.RequestException
import kotlinx.coroutines.launch

class ConferenceControlViewModel() : ViewModel() {
    internal val TAG = "ConferenceControlVM"

    private val conferenceControl = ConferenceControl()

    fun requestConferenceInfo(conferenceNum: String, clientId: String) {
        // The request runs in viewModelScope, so it is cancelled when this ViewModel is cleared.
        viewModelScope.launch {
            conferenceControl.requestConferenceInfo(
                conferenceNum,
                clientId,
                object : Request.Callback<EmptyResult> {
                    // Both outcomes are only logged, so callers get no result or error from this
                    // method.
                    override fun onSuccess(data: EmptyResult?) {
                        Log.d(TAG, "requestConferenceInfo onSuccess: ")
                    }

                    override fun onFail(exception: RequestException?) {
                        Log.d(TAG, "requestConferenceInfo onFail: ${exception?.message}")
                    }

                })
        }
    }
}
