package com.zalmezo.vilin.converter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalmezo.utility.converter.Converter;

/**
 * Maps the "data" member of a Vilin reply ({code, msg, data}) to the class given.
 */
public class DataConverter<T> extends Converter<T> {
    protected static final Gson gson = new Gson();
    private final Class<T> tClass;

    public DataConverter(Class<T> tClass) {
        this.tClass = tClass;
    }

    @Override
    public T convert(JsonObject json) {
        return gson.fromJson(json.get("data"), tClass);
    }
}
