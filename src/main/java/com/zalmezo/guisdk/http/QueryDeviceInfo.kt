/*
 * Posts the current device id to the device list endpoint, signed with an Md5 digest of the params
 * JSON, SEPARATOR and CLIENT_KEY, and forwards a non-empty reply to NsstecHandler.postPlatformRes.
 */
package com.zalmezo.guisdk.http

import com.zalmezo.guisdk.utils.Md5
import kotlinx.coroutines.delay

internal suspend fun queryDeviceInfoLoop() {
    val params = mutableMapOf("deviceId" to NsstecHandler.mNsstecInfoBean?.deviceId)
    val ret = GmHttpClient.sendPost(
        "${NsstecHandler.server_base_url}/client/v1/device/list", NsstecHandler.headers, mutableMapOf(
            "params" to NsstecHandler.gsonInstance.toJson(params), "sign" to Md5.caseByMd5(
                NsstecHandler.gsonInstance.toJson(params) + NsstecHandler.SEPARATOR + NsstecHandler.CLIENT_KEY
            )
        )
    )
    // A null or empty reply is not forwarded; the function only waits sleepTime and returns.
    if (ret.isNullOrEmpty()) {
        delay(NsstecHandler.sleepTime)
    } else {
        NsstecHandler.postPlatformRes("/client/v1/device/list", ret)
    }
}
