package com.zalmezo.paradise.request

import com.zalmezo.paradise.data.ResponseMessage
import com.zalmezo.utility.request.HttpResponse

/**
 * Holds the server response when one exists; null when built from a message or cause only. The
 * HTTP requests of com.zalmezo.utility (SuspendRequest) report their failures with it as well.
 */
class RequestException : Exception {

    var response: ResponseMessage? = null

    constructor(message: String) : super(message)
    constructor(message: String, reason: Exception) : super(message, reason)
    constructor(responseMessage: ResponseMessage) : super() {
        response = responseMessage
    }

    constructor(message: String, responseMessage: ResponseMessage) : super(message) {
        response = responseMessage
    }

    /** The message names the URL and, for a reply that failed its check, the server's text. */
    constructor(message: String, httpResponse: HttpResponse?) : super(message)
    constructor(message: String, errorMessage: String, httpResponse: HttpResponse?) : super(message)
}
