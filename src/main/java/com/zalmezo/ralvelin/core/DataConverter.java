/*
 * Turns a Gson JsonObject into an instance of the class given at construction, using one Gson
 * object shared by every DataConverter.
 */
package com.zalmezo.ralvelin.core;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalmezo.utility.converter.Converter;

public class DataConverter<T> extends Converter<T> {
    protected static Gson gson = new Gson();
    private final Class<T> tClass;

    public DataConverter(Class<T> tClass) {
        this.tClass = tClass;
    }

    @Override
    public T convert(JsonObject data) {
        return gson.fromJson(data, tClass);
    }
}
