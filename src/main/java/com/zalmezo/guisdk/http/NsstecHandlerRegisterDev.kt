/*
 * Registers the device by posting params as JSON, signed with an MD5 of that JSON plus SEPARATOR
 * and CLIENT_KEY. On an empty response or a parse error it waits sleepTime and sets STEP_REGISTER
 * again. On success it stores registerResBean and moves to STEP_GET_NSSTEC_INFO.
 */
package com.zalmezo.guisdk.http

import android.util.Log
import com.zalmezo.guisdk.model.NsstecRegisterBean
import com.zalmezo.guisdk.utils.Md5
import kotlinx.coroutines.delay

/**
 * 注册设备
 */
internal
suspend fun NsstecHandler.registerDev(params: Map<String, Any?>) {
    val resStr =
        GmHttpClient.sendPost(
            server_base_url + "/client/v1/device/save",
            headers,
            mutableMapOf(
                "params" to gsonInstance.toJson(params),
                "sign" to Md5.caseByMd5(gsonInstance.toJson(params) + SEPARATOR + CLIENT_KEY)
            )
        )

    if (resStr.isNullOrEmpty()) {
        Log.i("NsstecHandler", "registerDev: failed")
        delay(sleepTime)
        updateStatus(NsstecHandler.Step.STEP_REGISTER)
        return
    }
    Log.i("NsstecHandler", "registerDev: $resStr")


    // The raw response is forwarded before parsing, so it is passed on even when parsing then
    // fails.
    postPlatformRes("/client/v1/device/save", resStr)

    try {
        registerResBean = gsonInstance.fromJson(resStr, NsstecRegisterBean::class.java)

        delay(2000)
        updateStatus(NsstecHandler.Step.STEP_GET_NSSTEC_INFO)

    } catch (e: Exception){
        Log.e("NsstecHandler", "registerDev: ${e.message}", )
        delay(sleepTime)
        updateStatus(NsstecHandler.Step.STEP_REGISTER)
    }
}
