package com.zalmezo.guisdk.http

import android.util.Log
import com.zalmezo.guisdk.http.NsstecHandler.Step
import com.zalmezo.guisdk.model.NsstecUkeyBean

/** 获取ukey （获取账号是否绑定ukey） */
internal suspend fun NsstecHandler.getUkey(){
    nsstecRequest.getUkey(object :NsstecRequest.Callback<NsstecUkeyBean>{
        // A failure asks again after sleepTime; a restart of the login drops that retry.
        override fun onFail(exception: Exception?) {
            Log.w("NsstecHandler", "getUkey failed: ${exception?.message}")
            mHandler.postDelayed({ updateStatus(Step.STEP_GET_UKEY) }, sleepTime)
        }

        override fun onSuccess(bean: NsstecUkeyBean?) {
            ukeyResBean = bean
            // exist true leads to the ukey request-code step; false or null leads to the no-ukey
            // login.
            if (ukeyResBean?.exist == true) updateStatus(Step.STEP_GET_REQUEST_CODE_WITH_UKEY)
            else updateStatus(Step.STEP_GET_TOKEN_NO_UKEY)
        }
    })
}
