/*
 * Looks up the server address and stores it in server_base_url, which later steps use to build
 * their request URLs, then moves on to the support check. A null response or an empty address only
 * logs and stops the sequence. A failed request posts a retry of this step to mHandler after
 * sleepTime.
 */
package com.zalmezo.guisdk.http

import android.util.Log
import com.zalmezo.guisdk.http.NsstecHandler.Step
import com.zalmezo.guisdk.model.NsstecParamBean

private const val TAG = "NsstecHandler"

internal suspend fun NsstecHandler.getServer() {
    nsstecRequest.getNsstecServer(object : NsstecRequest.Callback<NsstecParamBean> {

        override fun onSuccess(serverRes: NsstecParamBean?) {
            if (serverRes != null && !serverRes.httpServeraddress.isNullOrEmpty()) {


                server_base_url = "${serverRes.httpServeraddress}"

                updateStatus(Step.STEP_CHECK_SUPPORT)
            } else {
                Log.e(TAG, "nsstec server is empty")
                Log.e(TAG, "serverRes is $serverRes")
            }
        }

        override fun onFail(e: Exception?) {
            Log.e(TAG, "onFail: ", e)
            mHandler.postDelayed({ updateStatus(Step.STEP_GET_SERVER) }, sleepTime)
        }
    })
}
