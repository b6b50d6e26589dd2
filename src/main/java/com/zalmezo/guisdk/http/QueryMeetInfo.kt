/*
 * Requests the view of one meeting by meetId and forwards the reply to postPlatformRes.
 */
package com.zalmezo.guisdk.http

import com.zalmezo.guisdk.utils.Md5
import kotlinx.coroutines.delay

internal suspend fun queryMeetInfoLoop(meetId: String) {
    // The meetId is sent as given, including the empty string the dot lookup passes when no id was
    // found.
    val params = mutableMapOf("meetId" to meetId)
    val ret = GmHttpClient.sendPost(
        "${NsstecHandler.server_base_url}/client/v1/meet/view", NsstecHandler.headers, mutableMapOf(
            "params" to NsstecHandler.gsonInstance.toJson(params), "sign" to Md5.caseByMd5(
                NsstecHandler.gsonInstance.toJson(params) + NsstecHandler.SEPARATOR + NsstecHandler.CLIENT_KEY
            )
        )
    )
    // A null or empty reply leads to a wait of sleepTime and a new queryMeetInfo call with the
    // same id.
    if (!ret.isNullOrEmpty()) {
        NsstecHandler.postPlatformRes("/client/v1/meet/view", ret)
    } else {
        delay(NsstecHandler.sleepTime)
        NsstecHandler.queryMeetInfo(meetId)
    }
}
