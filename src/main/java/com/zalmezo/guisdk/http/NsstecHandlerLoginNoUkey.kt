/*
 * Logs in with the username and password in mNsstecInfoBean when no ukey is bound. The params JSON
 * is sent with a sign over that JSON, SEPARATOR and CLIENT_KEY. An empty or null reply waits
 * sleepTime and re-enters STEP_GET_TOKEN_NO_UKEY.
 */
package com.zalmezo.guisdk.http

import com.zalmezo.guisdk.http.NsstecHandler.Step
import com.zalmezo.guisdk.model.NsstecLoginPlatformResBean
import com.zalmezo.guisdk.utils.Md5
import kotlinx.coroutines.delay

/** 未绑定ukey，登录平台，获取登录token。 */
internal suspend fun NsstecHandler.loginNoUkey() {
    val params = mutableMapOf(
        "username" to mNsstecInfoBean?.username,
        "password" to mNsstecInfoBean?.password,
        "deviceId" to mNsstecInfoBean?.deviceId,
        "sipNumber" to mNsstecInfoBean?.sipnumber
    )

    val map = mutableMapOf(
        "params" to gsonInstance.toJson(params),
        "sign" to Md5.caseByMd5((gsonInstance.toJson(params) + SEPARATOR) + CLIENT_KEY)
    )

    val loginRes = GmHttpClient.sendPost(
        server_base_url + "/client/v1/login",
        headers,
        map
    )
    if (loginRes.isNullOrEmpty()) {
        delay(sleepTime)
        updateStatus(Step.STEP_GET_TOKEN_NO_UKEY)
    } else {
        // Unlike the ukey path, the raw reply is reported before it is parsed.
        postPlatformRes("/client/v1/login", loginRes)
        // 获取token，后续都要用到
        mLoginResBean =
            gsonInstance.fromJson(loginRes, NsstecLoginPlatformResBean::class.java)
        headers["Authorization"] = mLoginResBean?.data?.token ?: ""
        // Any code other than "200" drops a pending device-info query instead of sending one.
        if (mLoginResBean?.code == "200") mHandler.sendEmptyMessage(MSG_QUERY_DEVICE_INFO)
        else mHandler.removeMessages(MSG_QUERY_DEVICE_INFO)
    }
}
