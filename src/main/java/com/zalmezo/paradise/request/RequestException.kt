package com.zalmezo.paradise.request

import com.zalmezo.paradise.data.ResponseMessage

/**
 * Holds the server response when one exists; null when built from a message or cause only.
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
}
