/*
 * Fetches dot info for the current device and forwards the raw reply, then either asks for the
 * meet info of the returned meetId or polls dot info again.
 */
package com.zalmezo.guisdk.http

import com.zalmezo.guisdk.model.NsstecDotInfoBean
import com.zalmezo.guisdk.utils.Md5
import kotlinx.coroutines.delay

internal suspend fun queryDotInfoLoop() {
    val params = mutableMapOf("deviceId" to NsstecHandler.mNsstecInfoBean?.deviceId)
    val ret = GmHttpClient.sendPost(
        "${NsstecHandler.server_base_url}/client/v1/device/dot/info", NsstecHandler.headers, mutableMapOf(
            "params" to NsstecHandler.gsonInstance.toJson(params), "sign" to Md5.caseByMd5(
                NsstecHandler.gsonInstance.toJson(params) + NsstecHandler.SEPARATOR + NsstecHandler.CLIENT_KEY
            )
        )
    )
    // On a null or empty reply it waits sleepTime, then calls queryDotInfo to ask again.
    if (ret.isNullOrEmpty()) {
        delay(NsstecHandler.sleepTime)
        NsstecHandler.queryDotInfo()
    } else {
        NsstecHandler.postPlatformRes("/client/v1/device/dot/info", ret)
        val bean = NsstecHandler.gsonInstance.fromJson(ret, NsstecDotInfoBean::class.java)
        // While isInMeeting is true but no meetId came back, it polls again after one second;
        // otherwise the meetId, or an empty string when missing, goes to queryMeetInfo.
        if (bean.data?.meetId.isNullOrEmpty() && NsstecHandler.isInMeeting) {
            delay(1000)
            NsstecHandler.queryDotInfo()
        } else {
            NsstecHandler.queryMeetInfo(bean.data?.meetId ?: "")
        }
    }
}
