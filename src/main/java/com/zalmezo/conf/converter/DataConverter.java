/*
 * Maps a response object to one T through the shared builder, which unwraps a "v" object if
 * present.
 */
package com.zalmezo.conf.converter;

import com.google.gson.JsonObject;

public class DataConverter<T> extends Converter<T> {

    private final Class<T> tClass;

    public DataConverter(Class<T> tClass) {
        this.tClass = tClass;
    }

    @Override
    public T convert(JsonObject data) {
        return dataBuilder.buildItem(data, tClass);
    }

}
