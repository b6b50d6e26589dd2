package com.zalmezo.utility.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import java.util.Objects;

public class NonNullLiveData<T> extends LiveData<T> {
    /**
     * Creates a LiveData, which publishes any Object that is  non null
     *
     * @param value initial value should be non null
     */
    public NonNullLiveData(@NonNull T value) {
        super(value);

        if (value == null) {
            throw new IllegalArgumentException("Can not initialize with null value");
        }
    }

    @NonNull
    @Override
    public T getValue() {
        return Objects.requireNonNull(super.getValue());
    }
}
