/*
 * Returns the objects of the "v" array as a list, in order, without mapping them; a missing "v"
 * fails on null, and any non-object element throws.
 */
package com.zalmezo.conf.converter;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class JsonObjectListConverter extends Converter<List<JsonObject>> {

    @Override
    public List<JsonObject> convert(JsonObject data) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray dataArray = data.get("v").getAsJsonArray();
        for (JsonElement jsonElement : dataArray) {
            list.add(jsonElement.getAsJsonObject());
        }
        return list;
    }

}
