/*
 * Fetches login information and stores it in mNsstecInfoBean before moving to the ukey step, so a
 * null response is stored and still advances. A failed request schedules a retry of this step on
 * mHandler after sleepTime.
 */
package com.zalmezo.guisdk.http

import android.util.Log
import com.zalmezo.guisdk.http.NsstecHandler.Step
import com.zalmezo.guisdk.model.NsstecLoginBean

private const val TAG = "NsstecHandler"

/**
 * 从平台端获取登陆信息
 */
internal suspend fun NsstecHandler.getNsstecInfo() {
    nsstecRequest.getLoginInfo(object : NsstecRequest.Callback<NsstecLoginBean> {
        override fun onSuccess(res: NsstecLoginBean?) {
            mNsstecInfoBean = res

            Log.i(TAG, "getNsstecInfo : ${res != null}")
            updateStatus(Step.STEP_GET_UKEY)
        }

        override fun onFail(e: Exception?) {
            Log.e(TAG, "getNsstecInfo failed")
            mHandler.postDelayed({ updateStatus(Step.STEP_GET_NSSTEC_INFO) }, sleepTime)
        }

    })
}
