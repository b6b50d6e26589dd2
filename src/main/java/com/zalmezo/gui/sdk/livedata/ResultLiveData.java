/*
 * Read-only LiveData of Result with direct accessors. Each accessor except hasResult throws
 * IllegalStateException while no Result has been set, so callers check hasResult first or read
 * only after a value has arrived.
 */
package com.zalmezo.gui.sdk.livedata;

import androidx.lifecycle.LiveData;

import com.zalmezo.gui.sdk.data.Result;

public class ResultLiveData<T> extends LiveData<Result<T>> {

    /**
     * False until the first setValue or postValue delivery; no exception is thrown here.
     */
    public final boolean hasResult() {
        return getValue() != null;
    }

    public final boolean isSuccess() {
        if (getValue() == null) {
            throw new IllegalStateException("Result not set yet");
        }
        return getValue().isSuccess();
    }

    public final T getData() {
        if (getValue() == null) {
            throw new IllegalStateException("Result not set yet");
        }
        return getValue().getData();
    }

    public final Exception getException() {
        if (getValue() == null) {
            throw new IllegalStateException("Result not set yet");
        }
        return getValue().getException();
    }
}
