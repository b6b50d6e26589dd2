package com.zalmezo.utility.converter;

import com.google.gson.JsonObject;

abstract public class Converter<T> {
    /**
     * Convert JsonObject to object
     */
    public abstract T convert(JsonObject json);
}
