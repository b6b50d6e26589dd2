/*
 * LiveData that refuses null: setValue and postValue throw IllegalArgumentException on null, and
 * getValue insists on a non-null result.
 */
package cn.com.garvozo.gui.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

public class NonNullMutableLiveData<T> extends MutableLiveData<T> {


    /**
     * Creates a MutableLiveData initialized with the given {@code value}.
     *
     * @param value initial value
     */
    public NonNullMutableLiveData(T value) {
        super(value);
    }

    /**
     * Always throws: a value must be given on creation.
     */
    public NonNullMutableLiveData() {
        super();

        // super() runs first and then this throws, so this constructor never returns an instance.
        throw new IllegalArgumentException("Should not initialize with null value");
    }

    @Override
    public void postValue(T value) {
        if (value == null)
            throw new IllegalArgumentException("postValue: value cannot be null");
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        if (value == null)
            throw new IllegalArgumentException("setValue: value cannot be null");
        super.setValue(value);
    }

    @NonNull
    @Override
    public T getValue() {
        // The value constructor does not check for null, so an instance created with null throws
        // NullPointerException here until a value is set.
        return Objects.requireNonNull(super.getValue());
    }

    @Override
    protected void onInactive() {
        super.onInactive();
    }

}
