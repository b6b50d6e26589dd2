/*
 * Turns an asynchronous HTTP callback into suspending calls that either return a parsed JSON
 * object or throw RequestException. The raw request serializes the body with the base class's gson
 * and switches to the IO dispatcher. It then suspends until httpRequest.requestAsync calls back,
 * and it accepts only a JSON object whose integer "code" passes isSuccess. The converter overloads
 * run the raw request and pass its JsonObject to a Converter. get and post only fix the method
 * name, and get always sends no body.
 */
package com.zalmezo.conf.request.base

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zalmezo.conf.converter.Converter
import com.zalmezo.utility.request.HttpRequest
import com.zalmezo.utility.request.HttpResponse
import com.zalmezo.utility.request.RequestException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

open class SuspendRequest : Request() {
    suspend fun request(
        method: String,
        path: String,
        params: Map<String, Any>?,
        body: Any?
    ): JsonObject? = withContext(Dispatchers.IO) {
        // A null body is passed on as null instead of being serialized by gson.
        val trueBody = if (body != null) {
            gson.toJson(body)
        } else {
            null
        }

        // A suspendCoroutine continuation may be resumed only once, so each callback branch below
        // resumes it exactly once, with either the JSON or an exception.
        return@withContext suspendCoroutine {
            log.v("request, path: $path, body: $body")
            httpRequest.requestAsync(method, host, port, path, params, trueBody, object : HttpRequest.Callback {
                override fun onSuccess(response: HttpResponse?) {
                    if (response?.body != null) {
                        try {
                            val json = JsonParser.parseString(response.body).asJsonObject

                            // A body that is not a JSON object, or one with no "code" field,
                            // throws here and ends in the catch below as a parsing error.
                            val code = json["code"].asInt

                            if (!isSuccess(code)) {
                                it.resumeWithException(RequestException("Fail to request, url: $path", getErrMsg(code), response))
                                // Without this return the code would fall through to resume(json)
                                // and resume the continuation a second time, which the coroutine
                                // library rejects with IllegalStateException.
                                return
                            }

                            it.resume(json)
                        } catch (e: Exception) {
                            it.resumeWithException(RequestException("Exception while parsing response, url: $path", response))
                        }
                    } else {
                        it.resumeWithException(RequestException("Empty response, url: $path"))
                    }
                }

                override fun onFail(e: RequestException) {
                    it.resumeWithException(RequestException("Exception while requesting, url: $path", e))
                }
            })
        }
    }

    suspend fun <T> request(
        method: String,
        path: String,
        params: Map<String, Any>?,
        body: Any?,
        converter: Converter<T>
    ): T = withContext(Dispatchers.IO) {
        // If convert returns null, the !! turns that into a NullPointerException for the caller.
        return@withContext converter.convert(request(method, path, params, body))!!
    }

    suspend fun get(path: String, params: Map<String, Any>?): JsonObject? =
        request("GET", path, params, null)

    suspend fun <T> get(path: String, params: Map<String, Any>?, converter: Converter<T>): T =
        request("GET", path, params, null, converter)

    suspend fun post(path: String, params: Map<String, Any>?, body: Any?): JsonObject? =
        request("POST", path, params, body)

    suspend fun <T> post(path: String, params: Map<String, Any>?, body: Any?, converter: Converter<T>): T =
        request("POST", path, params, body, converter)
}
