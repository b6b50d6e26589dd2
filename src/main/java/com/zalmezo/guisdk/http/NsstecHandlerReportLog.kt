package com.zalmezo.guisdk.http

import com.zalmezo.guisdk.model.NsstecLogReportBean
import com.zalmezo.guisdk.utils.Md5
import kotlinx.coroutines.delay

/**
 * 上报数据
 */
internal
suspend fun NsstecHandler.reportLog(reportBean: NsstecLogReportBean){
    // The bean is sent as a one-element list, and the sign covers that same list JSON.
    val resJson = GmHttpClient.sendPost(
        server_base_url + "/client/v1/log/save",
        headers,
        mutableMapOf(
            "params" to gsonInstance.toJson(mutableListOf(reportBean)),
            "sign" to Md5.caseByMd5(gsonInstance.toJson(mutableListOf(reportBean)) + SEPARATOR + CLIENT_KEY)
        )
    )
    // With no response, this waits sleepTime and retries with the same bean, with no retry limit.
    if (resJson.isNullOrEmpty()) {
        delay(sleepTime)
        reportLog(reportBean)
        return
    }
    postPlatformRes("/client/v1/log/save", resJson)
}
