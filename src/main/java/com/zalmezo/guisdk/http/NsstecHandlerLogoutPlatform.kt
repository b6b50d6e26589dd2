/*
 * Logs out, sending "1" as params when the account has a bound ukey and "0" otherwise.
 */
package com.zalmezo.guisdk.http

import com.zalmezo.guisdk.utils.Md5
import kotlinx.coroutines.delay

internal suspend fun NsstecHandler.logoutPlatform() {

    val flag = if (ukeyResBean?.exist == true) "1" else "0"
    val rs = GmHttpClient.sendPost(
        server_base_url + "/client/v1/loginOut", headers,
        mutableMapOf(
            "params" to flag,
            "sign" to Md5.caseByMd5(flag + SEPARATOR + CLIENT_KEY)
        )
    )

    if (rs.isNullOrEmpty()) {
        delay(sleepTime)
        // Retries without limit until some reply arrives.
        logoutPlatform()
    } else {
        postPlatformRes("/client/v1/loginOut", rs)
        // Clears every pending message and callback on mHandler.
        mHandler.removeCallbacksAndMessages(null)
    }
}
