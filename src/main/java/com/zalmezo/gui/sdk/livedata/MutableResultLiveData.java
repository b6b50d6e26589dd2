/*
 * Writable result LiveData. The overrides of postValue and setValue make the LiveData setters
 * public. The helpers wrap data in a successful Result or an exception in a failed Result before
 * setting it, either by posting it or setting it on the main thread.
 */
package com.zalmezo.gui.sdk.livedata;

import com.zalmezo.gui.sdk.data.Result;

public class MutableResultLiveData<T> extends ResultLiveData<T> {
    @Override
    public void postValue(Result<T> value) {
        super.postValue(value);
    }

    @Override
    public void setValue(Result<T> value) {
        super.setValue(value);
    }

    public void postResult(T data) {
        super.postValue(Result.success(data));
    }

    public void postResult(Exception exception) {
        super.postValue(Result.fail(exception));
    }

    public void setResult(T data) {
        super.setValue(Result.success(data));
    }

    public void setResult(Exception exception) {
        super.setValue(Result.fail(exception));
    }
}
