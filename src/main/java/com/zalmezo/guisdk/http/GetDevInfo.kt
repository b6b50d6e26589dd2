/*
 * Fetches device info and stores the response in devInfo, even when it is null, then moves to the
 * register step. On failure it posts a retry of this same step to mHandler after sleepTime,
 * without blocking the callback.
 */
package com.zalmezo.guisdk.http

import android.util.Log
import com.zalmezo.guisdk.http.NsstecHandler.Step
import com.zalmezo.conf.data.NsstecDevInfoBean

private const val TAG = "NsstecHandler"

internal suspend fun NsstecHandler.getDevInfo() {
    nsstecRequest.getDevInfo(object : NsstecRequest.Callback<NsstecDevInfoBean> {
        override fun onSuccess(res: NsstecDevInfoBean?) {

            devInfo = res

            updateStatus(Step.STEP_REGISTER)
        }

        override fun onFail(e: Exception?) {
            Log.w(TAG, "getDevInfo failed: ${e?.message}")
            mHandler.postDelayed({ updateStatus(Step.STEP_GET_DEVINFO) }, sleepTime)

        }

    })
}
