/*
 * Passes a non-empty reply and its API path to nsstecRequest.postPlatformRes, logging any
 * exception rather than rethrowing it.
 */
package com.zalmezo.guisdk.http

import android.util.Log

internal suspend fun sendPlatformRes(res: String, api: String) {
    // If either string is empty, nothing is sent; it is only logged.
    if (res.isNotEmpty() && api.isNotEmpty()) {
        try {
            NsstecHandler.nsstecRequest.postPlatformRes(api, res, PostPlatformResCallback())
        } catch (e: Exception) {
            Log.i("NsstecHandler", e.message ?: "")
        }
    } else {
        Log.i("NsstecHandler", "postPlatformRes is empty")
    }
}
