package com.zalmezo.conf.converter;

import com.google.gson.JsonObject;

import java.util.List;

public class DataListConverter<T> extends Converter<List<T>> {

    private final Class<T> tClass;

    public DataListConverter(Class<T> tClass) {
        this.tClass = tClass;
    }

    @Override
    public List<T> convert(JsonObject data) {
        // data must hold a "v" array; any failure is thrown.
        return dataBuilder.buildArray(data, tClass);
    }

}
