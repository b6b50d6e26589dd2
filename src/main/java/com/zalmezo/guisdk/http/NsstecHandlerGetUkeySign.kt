/*
 * Requests a ukey signature for the login code in ukeyCodeResBean, stores it, and advances to
 * STEP_GET_TOKEN_WITH_UKEY.
 */
package com.zalmezo.guisdk.http

import android.os.SystemClock
import com.zalmezo.guisdk.http.NsstecHandler.Step
import com.zalmezo.conf.data.NsstecUkeySignBean

/** 获取ukey签名值 */
internal suspend fun NsstecHandler.getUkeySign() {
    nsstecRequest.getUkeySign(
        loginCode = ukeyCodeResBean?.data!!,
        callback = object : NsstecRequest.Callback<NsstecUkeySignBean> {
            override fun onFail(exception: Exception?) {
                // Blocks the callback's thread for sleepTime before retrying this step.
                SystemClock.sleep(sleepTime)
                updateStatus(Step.STEP_GET_REQUEST_UKEY_SIGN)
            }

            override fun onSuccess(bean: NsstecUkeySignBean?) {
                mUkeySignBean = bean
                updateStatus(Step.STEP_GET_TOKEN_WITH_UKEY)
            }
        }
    )
}
