/*
 * Turns the callback-based HTTP client into suspend functions that return a parsed JSON object or
 * throw one exception type. Every call goes through request, which starts the async call on the IO
 * dispatcher, parses and checks the reply body, then resumes the coroutine with the object or a
 * RequestException. The get and post overloads only fix the method, turn a JsonObject body into
 * text, or run the result through a Converter.
 */
package com.zalmezo.utility.request

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zalmezo.utility.converter.Converter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

abstract class SuspendRequest : Request() {

    /**
     * host and port are not parameters; they are read from the request object, so callers pass
     * only the path, query params, headers and optional body text.
     */
    suspend fun request(
        method: String,
        path: String,
        params: Map<String, Any>,
        headers: Map<String, String>,
        body: String?
    ): JsonObject {
        return withContext(Dispatchers.IO) {
            // Each branch of the callback resumes the continuation exactly once; resuming a second
            // time would throw IllegalStateException.
            suspendCoroutine { continuation ->
                httpRequest.requestAsync(
                    method,
                    host,
                    port,
                    path,
                    params,
                    headers,
                    body,
                    object : HttpRequest.Callback {
                        override fun onSuccess(response: HttpResponse?) {
                            // A null response and a response with a null body both end in the
                            // Empty response branch, which attaches no response.
                            if (response?.body != null) {
                                try {

                                    // asJsonObject throws when the body is valid JSON but not an
                                    // object, for example a top-level array, so that case also
                                    // lands in the parse-failure branch below.
                                    val body = JsonParser.parseString(response.body).asJsonObject

                                    // A body that parses but fails checkResponseBody still fails:
                                    // with path sipRegister and an error message of denied, the
                                    // exception text is "Request failed, url: sipRegister,
                                    // denied".
                                    if (checkResponseBody(body)) {
                                        continuation.resume(body)
                                    } else {
                                        val errMsg: String = getErrorMessageFromBody(body)
                                        continuation.resumeWithException(
                                            com.zalmezo.paradise.request.RequestException(
                                                "Request failed, url: $path, $errMsg",
                                                errMsg,
                                                response
                                            )
                                        )
                                    }

                                } catch (e: Exception) {
                                    // The catch also takes exceptions thrown by checkResponseBody
                                    // or getErrorMessageFromBody and reports them as parse
                                    // failures, with the raw response attached.
                                    continuation.resumeWithException(
                                        com.zalmezo.paradise.request.RequestException(
                                            "Exception while parsing response, url: $path",
                                            response
                                        )
                                    )
                                }
                            } else {
                                continuation.resumeWithException(
                                    com.zalmezo.paradise.request.RequestException("Empty response, url: $path")
                                )
                            }
                        }

                        override fun onFail(e: RequestException) {
                            // The transport error is wrapped, so callers only need to catch
                            // com.zalmezo.paradise.request.RequestException.
                            continuation.resumeWithException(
                                com.zalmezo.paradise.request.RequestException(
                                    "Exception while requesting, url: $path",
                                    e
                                )
                            )
                        }

                    }
                )
            }
        }
    }

    suspend fun get(
        path: String,
        params: Map<String, Any>,
        headers: Map<String, String>
    ): JsonObject {
        // With no body text, GET follows the same parsing and error rules as request.
        return request("GET", path, params, headers, null)
    }

    suspend fun <T> get(
        path: String,
        params: Map<String, Any>,
        headers: Map<String, String>,
        converter: Converter<T>
    ): T {
        // The converter also runs on the IO dispatcher, so a slow conversion stays off the
        // caller's thread.
        return withContext(Dispatchers.IO) {
            converter.convert(get(path, params, headers))
        }
    }

    suspend fun post(
        path: String,
        params: Map<String, Any>,
        headers: Map<String, String>,
        body: String?
    ): JsonObject {
        return request("POST", path, params, headers, body)
    }

    suspend fun post(
        path: String,
        params: Map<String, Any>,
        headers: Map<String, String>,
        body: JsonObject
    ): JsonObject {
        // toString gives Gson's compact JSON; for example, an object holding a=1 is sent as
        // {"a":1}.
        return post(path, params, headers, body.toString())
    }

    suspend fun <T> post(
        path: String,
        params: Map<String, Any>,
        headers: Map<String, String>,
        body: String?,
        converter: Converter<T>
    ): T {
        return withContext(Dispatchers.IO) {
            converter.convert(post(path, params, headers, body))
        }
    }

    suspend fun <T> post(
        path: String,
        params: Map<String, Any>,
        headers: Map<String, String>,
        body: JsonObject,
        converter: Converter<T>
    ): T {
        return post(path, params, headers, body.toString(), converter)
    }
}
