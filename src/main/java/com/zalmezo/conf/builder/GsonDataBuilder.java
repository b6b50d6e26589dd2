/*
 * Turns JSON text or parsed Gson trees into typed objects and lists. The String overloads parse
 * the text and pass it on to the JsonElement overloads. Those first find the payload, which may be
 * a bare value or one wrapped under a "v" key. A single shared Gson instance then maps the payload
 * onto the target class.
 */
package com.zalmezo.conf.builder;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class GsonDataBuilder implements IDataBuilder {

    /**
     * Shared by all calls; Gson instances are thread-safe.
     */
    protected final Gson gson = new Gson();

    @Override
    public <D> D buildItem(String json, Class<D> clazz) throws RuntimeException {
        return buildItem(JsonParser.parseString(json), clazz);
    }

    @Override
    public <D> D buildItem(JsonElement jsonElement, Class<D> clazz) {
        JsonObject jsonObject = null;
        if (jsonElement.isJsonObject()) {
            jsonObject = jsonElement.getAsJsonObject();
        } else if (jsonElement.isJsonArray()) {
            // For an array only the first element is used; an empty array makes get(0) throw, and
            // a non-object element makes getAsJsonObject throw.
            jsonObject = jsonElement.getAsJsonArray().get(0).getAsJsonObject();
        }
        if (jsonObject == null) {
            throw new IllegalArgumentException("Could not parse Json to target type, Json: " + jsonElement.toString() + ", target type: " + clazz.getName());
        }
        // Unwraps an envelope: {"v":{"id":1}} is mapped from {"id":1}, while {"id":1} is mapped as
        // is; a "v" that is not an object throws.
        JsonObject itemJson = jsonObject.has("v") ? jsonObject.getAsJsonObject("v") : jsonObject;
        return gson.fromJson(itemJson, clazz);
    }

    @Override
    public <D> List<D> buildArray(String json, Class<D> clazz) throws RuntimeException {
        return buildArray(JsonParser.parseString(json), clazz);
    }

    @Override
    public <D> List<D> buildArray(JsonElement jsonElement, Class<D> clazz) throws RuntimeException {
        // Every failure, including a missing or non-array "v", is thrown to the caller.
        try {
            JsonArray arrayJson;
            if (jsonElement.isJsonArray()) {
                arrayJson = jsonElement.getAsJsonArray();
            } else if (jsonElement.getAsJsonObject().has("v")) {
                arrayJson = jsonElement.getAsJsonObject().getAsJsonArray("v");
            } else {
                throw new IllegalArgumentException("No array to parse, Json: " + jsonElement.toString());
            }
            // Erasure hides D at runtime, so a synthetic List<clazz> type tells Gson to build
            // clazz elements rather than generic maps.
            return gson.fromJson(arrayJson, new ParameterizedTypeImpl(clazz));
        } catch (Exception e) {
            throw e;
        }
    }

    private static class ParameterizedTypeImpl implements ParameterizedType {

        Type genericType;

        public ParameterizedTypeImpl(Type type) {
            this.genericType = type;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{genericType};
        }

        @Override
        public Type getRawType() {
            return List.class;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }
    }

}
