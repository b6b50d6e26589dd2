/*
 * Carries either a value or an exception, built through success or fail, with isSuccess telling
 * which one was set.
 */
package com.zalmezo.gui.sdk.data;

import androidx.annotation.NonNull;

public class Result<T> {
    private T data;
    private Exception exception;
    private final boolean isSuccess;

    public Result(T data) {
        this.data = data;
        this.isSuccess = true;
    }

    public Result(Exception exception) {
        this.exception = exception;
        this.isSuccess = false;
    }

    public static <T> Result<T> success(T data) {
        return new Result<>(data);
    }

    public static <T> Result<T> fail(Exception exception) {
        return new Result<>(exception);
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    /**
     * Throws whenever data is null, so even a success built with null data fails here; check
     * isSuccess first.
     */
    @NonNull
    public T getData() {
        if (data == null) {
            throw new IllegalStateException("Data not set");
        }
        return data;
    }

    /**
     * Likewise throws on a success result, which never has an exception.
     */
    @NonNull
    public Exception getException() {
        if (exception == null) {
            throw new IllegalStateException("Exception not set");
        }
        return exception;
    }
}
