package com.zalmezo.vilin.converter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalmezo.utility.converter.Converter;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the "data" array of a Vilin reply to a list of the class given; no array gives an empty
 * list.
 */
public class DataListConverter<T> extends Converter<List<T>> {
    private final Class<T> tClass;

    public DataListConverter(Class<T> tClass) {
        this.tClass = tClass;
    }

    @Override
    public List<T> convert(JsonObject json) {
        List<T> list = new ArrayList<>();
        JsonElement data = json.get("data");
        if (data != null && data.isJsonArray()) {
            for (JsonElement item : data.getAsJsonArray()) {
                list.add(DataConverter.gson.fromJson(item, tClass));
            }
        }
        return list;
    }
}
