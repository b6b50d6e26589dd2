/*
 * Logs in with the ukey signature held in mUkeySignBean and stores the token it returns. An empty
 * or null reply waits sleepTime and re-enters STEP_GET_TOKEN_WITH_UKEY. Otherwise the reply is
 * parsed and reported; code "200" queues MSG_QUERY_DEVICE_INFO, and any other code cancels it.
 */
package com.zalmezo.guisdk.http

import com.zalmezo.guisdk.http.NsstecHandler.Step
import com.zalmezo.guisdk.model.NsstecLoginPlatformResBean
import com.zalmezo.guisdk.utils.Md5
import kotlinx.coroutines.delay

/** ukey验证，获取登录token。 */
internal suspend fun NsstecHandler.getTokenWithUkey() {
    val params = mutableMapOf(
        "uKeyNo" to mUkeySignBean?.uKeyNo,
        "uKeySign" to mUkeySignBean?.uKeySign,
        "deviceId" to mUkeySignBean?.deviceId,
        "sipNumber" to mUkeySignBean?.sipnumber
    )

    val map = mutableMapOf(
        "params" to gsonInstance.toJson(params),
        "sign" to Md5.caseByMd5((gsonInstance.toJson(params) + SEPARATOR) + CLIENT_KEY)
    )

    val rs = GmHttpClient.sendPost(
        server_base_url + "/client/v1/uKey/login",
        headers,
        map
    )
    if (rs.isNullOrEmpty()) {
        delay(sleepTime)
        updateStatus(Step.STEP_GET_TOKEN_WITH_UKEY)
    } else {
        mLoginResBean =
            gsonInstance.fromJson(rs, NsstecLoginPlatformResBean::class.java)
        // A reply without a token still overwrites the header, with an empty string.
        headers["Authorization"] = mLoginResBean?.data?.token ?: ""
        postPlatformRes("/client/v1/uKey/login", rs)
        if (mLoginResBean?.code == "200") mHandler.sendEmptyMessage(MSG_QUERY_DEVICE_INFO)
        else mHandler.removeMessages(MSG_QUERY_DEVICE_INFO)
    }
}
