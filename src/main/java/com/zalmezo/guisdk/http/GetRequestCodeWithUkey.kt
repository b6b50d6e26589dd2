/*
 * Posts the ukey number to the uKey login-code endpoint. A non-empty reply is passed to
 * postPlatformRes, parsed into ukeyCodeResBean, and advances to the ukey sign step. An empty or
 * null reply suspends for sleepTime and retries this step.
 */
package com.zalmezo.guisdk.http

import com.zalmezo.guisdk.http.NsstecHandler.Step
import com.zalmezo.guisdk.model.NsstecUkeyCodeResBean
import com.zalmezo.guisdk.utils.Md5
import kotlinx.coroutines.delay

internal suspend fun NsstecHandler.getRequestCodeWithUkey() {
    val params = mutableMapOf(
        "uKeyNo" to ukeyResBean?.uKeyNo

    )

    // This relies on server_base_url, which getServer sets. The sign is an Md5 of the same params
    // JSON, SEPARATOR and CLIENT_KEY.
    val sendPost = GmHttpClient.sendPost(
        "$server_base_url/client/v1/uKey/login-code",
        headers,
        mutableMapOf(
            "params" to gsonInstance.toJson(params),
            "sign" to Md5.caseByMd5("${gsonInstance.toJson(params)}${SEPARATOR}${CLIENT_KEY}")

        )
    )
    if (!sendPost.isNullOrEmpty()) {

        postPlatformRes("/client/v1/uKey/login-code", sendPost)
        ukeyCodeResBean = gsonInstance.fromJson(sendPost, NsstecUkeyCodeResBean::class.java)
        updateStatus(Step.STEP_GET_REQUEST_UKEY_SIGN)
    } else {
        delay(sleepTime)
        updateStatus(Step.STEP_GET_REQUEST_CODE_WITH_UKEY)
    }
}
