/*
 * Queries nsstecRequest.getSupport and records the answer in isSupported. Only a supportNsstec of
 * exactly true advances to the device-info step. A false or null answer, or a failed request, sets
 * isSupported to false and ends the sequence without any retry.
 */
package com.zalmezo.guisdk.http

import android.util.Log
import com.zalmezo.guisdk.http.NsstecHandler.Step
import com.zalmezo.guisdk.model.NsstecSupportBean

private const val TAG = "NsstecHandler"

internal suspend fun NsstecHandler.checkSupportNsstec() {

    nsstecRequest.getSupport(object : NsstecRequest.Callback<NsstecSupportBean> {
        override fun onSuccess(res: NsstecSupportBean?) {
            if (res?.supportNsstec == true) {
                isSupported = true
                Log.i(TAG, "support nsstec")

                updateStatus(Step.STEP_GET_DEVINFO)
            } else {
                isSupported = false
                Log.i(TAG, "not support nsstec")

            }
        }

        override fun onFail(e: Exception?) {
            isSupported = false
            Log.e(TAG, "checkSupportNsstec failed: ${e?.message}")
        }

    })
}
