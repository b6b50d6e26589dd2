/*
 * Failure type handed to Request callbacks. It carries a message and, depending on the
 * constructor, either the underlying cause or the decoded non-200 response.
 */
package com.zalmezo.device_manger.request;

import com.zalmezo.device_manger.data.ResponseMessage;

public class RequestException extends Exception {
    private ResponseMessage response;

    public RequestException(String msg) {
        super(msg);
    }

    public RequestException(String msg, Exception e) {
        super(msg, e);
    }

    public RequestException(String msg, ResponseMessage response) {
        super(msg);
        this.response = response;
    }
}
