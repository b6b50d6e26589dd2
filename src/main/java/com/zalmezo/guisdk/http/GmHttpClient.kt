package com.zalmezo.guisdk.http

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.util.concurrent.TimeUnit

/**
 * The client of the security platform: posts the signed params as JSON and returns the reply body,
 * or null when there is none. It speaks plain HTTP(S); the platform's national-cipher TLS needs a
 * crypto provider these machines lack.
 */
object GmHttpClient {
    private const val TAG = "GmHttpClient"
    private val JSON = MediaType.parse("application/json; charset=utf-8")

    var mContext: Context? = null

    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .build()

    /** Blocks until the reply comes; call it off the main thread. */
    fun sendPost(url: String, headers: Map<String, String>, params: Map<String, String?>): String? {
        return try {
            val builder = Request.Builder().url(url).post(RequestBody.create(JSON, Gson().toJson(params)))
            headers.forEach { (k, v) -> builder.header(k, v) }
            client.newCall(builder.build()).execute().use { response ->
                if (response.isSuccessful) response.body()?.string() else {
                    Log.w(TAG, "sendPost $url: ${response.code()}")
                    null
                }
            }
        } catch (e: Exception) {
            Log.w(TAG, "sendPost $url: $e")
            null
        }
    }
}
