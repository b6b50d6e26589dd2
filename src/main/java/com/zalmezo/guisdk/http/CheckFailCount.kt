/*
 * Asks nsstecRequest.getFailCount whether another attempt is allowed. An enabled result moves on
 * to the server-lookup step. Otherwise the server's message is shown as a toast and no further
 * step is requested. A failed request blocks this thread for sleepTime and then retries this same
 * step.
 */
package com.zalmezo.guisdk.http

import android.os.SystemClock
import android.util.Log
import android.widget.Toast
import com.zalmezo.guisdk.http.NsstecHandler.Step
import com.zalmezo.conf.data.NsstecFailCountBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "NsstecHandler"

internal suspend fun NsstecHandler.checkFailCount() {
    nsstecRequest.getFailCount(object : NsstecRequest.Callback<NsstecFailCountBean> {
        override fun onSuccess(res: NsstecFailCountBean?) {
            Log.i(TAG, "checkFailCount res is $res")
            val enable: Boolean? = res?.enable
            // enable is nullable, so a null response or a null flag takes the else branch, just as
            // false does.
            if (true == enable) {
                updateStatus(Step.STEP_GET_SERVER)
            } else {
                Log.i(TAG, "failcount is over limit ${res?.number}： ${res?.message}")
                // The toast is launched on Dispatchers.Main so it is shown from the UI thread,
                // whichever thread runs this callback.
                CoroutineScope(Dispatchers.Main).launch {

                    Toast.makeText(mAppContext, res?.message, Toast.LENGTH_SHORT).show()

                }

            }
        }

        override fun onFail(e: Exception?) {
            Log.e(TAG, "checkSupportNsstec failed: ${e?.message}")
            SystemClock.sleep(sleepTime)
            updateStatus(Step.STEP_CHECK_FAIL_COUNT)
        }

    })
}
