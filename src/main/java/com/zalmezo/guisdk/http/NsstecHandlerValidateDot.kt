/*
 * Posts the two usernames as firstId and secondId, signed like the other requests, and keeps
 * sleeping and retrying until a non-empty response arrives. The response is then forwarded and
 * passed to nsstecRequest.validateDot with a callback that does nothing on either outcome.
 */
package com.zalmezo.guisdk.http

import android.os.SystemClock
import com.zalmezo.guisdk.utils.Md5

/**
 * 校验打点
 */
internal
fun NsstecHandler.validateDot(
    firstUsername: String,
    secondUsername: String
) {
    val paramsMap = mutableMapOf("firstId" to firstUsername, "secondId" to secondUsername)

    val resStr = GmHttpClient.sendPost(
        server_base_url + "/client/v1/device/validateDot",
        headers,
        mutableMapOf(
            "params" to gsonInstance.toJson(paramsMap),
            "sign" to Md5.caseByMd5(gsonInstance.toJson(paramsMap) + SEPARATOR + CLIENT_KEY)
        )
    )
    if (resStr.isNullOrEmpty()) {
        // This function is not suspend, so it blocks the calling thread here, and it retries with
        // no limit.
        SystemClock.sleep(sleepTime)
        // recursively
        validateDot(firstUsername, secondUsername)
        return
    }
    postPlatformRes("/client/v1/device/validateDot", resStr)
    nsstecRequest.validateDot(
        "/client/v1/device/validateDot",
        resStr,
        object : NsstecRequest.Callback<Boolean> {
            override fun onFail(e: Exception?) {
            }

            override fun onSuccess(data: Boolean?) {
            }
        }
    )
}
