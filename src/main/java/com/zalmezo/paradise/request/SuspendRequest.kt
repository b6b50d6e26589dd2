/*
 * Sends request messages by action name over the Paradise connection and suspends the caller until
 * a reply, a timeout or an error arrives. Each post wraps the payload in a RequestMessage with a
 * fresh message id and sends it to the topic for the action. It then registers a timed Dispatcher
 * callback under that id, which resumes the coroutine with the decoded data or with a
 * RequestException. Subclasses build the JSON payload for each action and choose the result class.
 */
package com.zalmezo.paradise.request

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.zalmezo.paradise.Paradise
import com.zalmezo.paradise.core.Dispatcher
import com.zalmezo.paradise.data.RequestMessage
import com.zalmezo.paradise.data.ResponseMessage

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class SuspendRequest : Request() {
    @Throws(RequestException::class)
    suspend fun <T> post(
        action: String,
        message: Any?,
        dataClass: Class<T>
    ): T {
        // Any payload is first turned into a Gson tree, and it must become a JSON object because
        // the overload below calls asJsonObject on it.
        val element = gson.toJsonTree(message)
        return post(action, element, dataClass)
    }

    @Throws(RequestException::class)
    suspend fun <T> post(action: String, message: JsonElement, dataClass: Class<T>): T =
        withContext(Dispatchers.IO) {
            suspendCoroutine { continuation ->
                if (!Paradise.instance.isConnected) {
                    // When not connected, nothing is sent and no callback is registered, so the
                    // failure is delivered at once instead of after TIMEOUT.
                    log.w("Mqtt not connected, skip")
                    continuation.resumeWithException(RequestException("Mqtt not connected"))
                    return@suspendCoroutine
                }
                val messageId = genMessageId()
                val requestMessage =
                    RequestMessage(clientId, action, messageId, message.asJsonObject)
                Paradise.instance.sendMessage(getTopic(action), gson.toJson(requestMessage))
                // The callback is registered under the same messageId that was placed in the
                // request, with TIMEOUT passed as its time limit.
                Paradise.instance.dispatcher.addTimedCallback(
                    messageId,
                    TIMEOUT,
                    object : Dispatcher.Callback {
                        override fun onData(tag: String, data: JsonObject?) {
                            if (data == null) {
                                log.w("Response is null, action: $action")
                                continuation.resumeWithException(RequestException("Response is null, action: $action"))
                                return
                            }
                            val responseMessage: ResponseMessage
                            try {
                                responseMessage = gson.fromJson(data, ResponseMessage::class.java)
                            } catch (e: JsonSyntaxException) {
                                log.e("Response is malformed: ", data)
                                // Throwing and catching at once only gives log.e an exception
                                // object to record. The caller receives a separate
                                // RequestException that does not carry it as cause, and every
                                // failure branch below follows the same pattern.
                                try {
                                    throw RuntimeException("Response malformed, action: $action")
                                } catch (e: Exception) {
                                    log.e(e)
                                    continuation.resumeWithException(RequestException("Response malformed, action: $action"))
                                    return
                                }
                            }
                            // Any code other than 200 fails. For example, code 404 on
                            // createConference ends as RequestException "Response code 404,
                            // action: createConference" with response set, so callers can read the
                            // full reply.
                            if (responseMessage.code != 200) {
                                try {
                                    throw RuntimeException("Response code ${responseMessage}.code, action: $action, message${responseMessage}")
                                } catch (e: Exception) {
                                    log.e(e)
                                    continuation.resumeWithException(RequestException("Response code ${responseMessage.code}, action: $action", responseMessage))
                                    return
                                }
                            }
                            try {
                                // Only a code-200 reply gets its data field decoded into
                                // dataClass. A JsonSyntaxException here resumes with a failure
                                // instead, and each branch resumes the continuation once and then
                                // stops.
                                continuation.resume(gson.fromJson(responseMessage.data, dataClass))
                            } catch (e: JsonSyntaxException) {
                                log.e("Response data is malformed: ", data)
                                try {
                                    throw RuntimeException("Response data malformed, action: $action")
                                } catch (e: Exception) {
                                    log.e(e)
                                    continuation.resumeWithException(RequestException("Response data malformed, action: $action"))
                                }
                            }
                        }

                        override fun onTimeOut() {
                            try {
                                throw RuntimeException("Request timed out, action: $action")
                            } catch (e: Exception) {
                                log.e(e)
                                continuation.resumeWithException(RequestException("Request timed out, action: $action"))
                            }
                        }

                        override fun onError(e: Exception) {
                            try {
                                throw RuntimeException("Other error, action: $action",e)
                            } catch (e: Exception) {
                                log.e(e)
                                // The underlying error e is only logged, so the RequestException
                                // passed to the caller names the action but keeps no cause.
                                continuation.resumeWithException(RequestException("Other error, action: $action"))
                            }
                        }
                    }
                )
            }
        }
}
