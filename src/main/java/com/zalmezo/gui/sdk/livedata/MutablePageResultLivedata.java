/*
 * Writable page-result LiveData. Each method wraps its input in a Result before publishing: a page
 * index and item list become a Page in a successful Result, and an exception becomes a failed
 * Result. The post variants use postValue, which may be called from any thread and delivers on the
 * main thread. The set variants use setValue and must run on the main thread.
 */
package com.zalmezo.gui.sdk.livedata;

import com.zalmezo.gui.sdk.data.Page;
import com.zalmezo.gui.sdk.data.Result;

import java.util.List;

public class MutablePageResultLivedata<T> extends PageResultLiveData<T> {
    public void postResult(int pageIndex, List<T> items) {
        super.postValue(Result.success(new Page<>(pageIndex, items)));
    }

    public void postResult(Page<T> page) {
        super.postValue(Result.success(page));
    }

    public void postResult(Exception exception) {
        super.postValue(Result.fail(exception));
    }

    public void setResult(int pageIndex, List<T> items) {
        super.setValue(Result.success(new Page<>(pageIndex, items)));
    }

    public void setResult(Page<T> page) {
        super.setValue(Result.success(page));
    }

    public void setResult(Exception exception) {
        super.setValue(Result.fail(exception));
    }
}
