/*
 * Requests the meetings in the given state, starts a meet info lookup for the first record when
 * there is one, then forwards the raw list reply; an empty reply retries after sleepTime.
 */
package com.zalmezo.guisdk.http

import com.zalmezo.guisdk.model.NsstecMeetListBean
import com.zalmezo.guisdk.utils.Md5
import kotlinx.coroutines.delay

internal suspend fun queryMeetListLoop(state: NsstecHandler.MeetState) {
    val params = mutableMapOf("meetState" to state.state)
    val ret = GmHttpClient.sendPost(
        "${NsstecHandler.server_base_url}/client/v1/meet/list", NsstecHandler.headers, mutableMapOf(
            "params" to NsstecHandler.gsonInstance.toJson(params), "sign" to Md5.caseByMd5(
                NsstecHandler.gsonInstance.toJson(params) + NsstecHandler.SEPARATOR + NsstecHandler.CLIENT_KEY
            )
        )
    )
    if (!ret.isNullOrEmpty()) {
        val bean = NsstecHandler.gsonInstance.fromJson(ret, NsstecMeetListBean::class.java)
        // A missing data or records object counts as zero records, so no meet lookup is made; with
        // three records only records[0] is looked up.
        val size = bean.data?.records?.size ?: 0
        if (size > 0) {
            NsstecHandler.queryMeetInfo(bean.data?.records?.get(0)?.meetId ?: "")
        }
        NsstecHandler.postPlatformRes("/client/v1/meet/list", ret)
    } else {
        delay(NsstecHandler.sleepTime)
        NsstecHandler.queryMeetList(state)
    }
}
