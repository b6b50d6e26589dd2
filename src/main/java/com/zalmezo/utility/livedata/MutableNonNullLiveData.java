package com.zalmezo.utility.livedata;

import androidx.annotation.NonNull;

public class MutableNonNullLiveData<T> extends NonNullLiveData<T> {
    /**
     * Creates a MutableLiveData with the given {@code value} as the initial value
     *
     * @param value initial value
     */
    public MutableNonNullLiveData(@NonNull T value) {
        super(value);
    }

    @Override
    public void postValue(@NonNull T value) {
        if (value == null) {
            throw new IllegalArgumentException("Value cannot be null");
        }
        super.postValue(value);
    }

    @Override
    public void setValue(@NonNull T value) {
        if (value == null) {
            throw new IllegalArgumentException("Value cannot be null");
        }
        super.setValue(value);
    }
}
