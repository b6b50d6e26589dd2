/*
 * Static helpers that build Gson request bodies: a {"k": ..., "v": ...} pair, a one-entry object,
 * and an array whose elements keep the argument order.
 */
package com.zalmezo.gui.sdk.utility;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class RequestUtility {
    public static JsonObject buildKV(String k, Object v){
        JsonObject kv = new JsonObject();
        kv.addProperty("k", k);
        // Only String, Integer and Boolean values are accepted; anything else, including null or a
        // Long, reaches the exception below.
        if(v instanceof String){
            kv.addProperty("v", (String) v);
        }else if(v instanceof Integer){
            kv.addProperty("v", (Integer) v);
        }else if(v instanceof Boolean){
            kv.addProperty("v", (Boolean) v);
        }else{
            throw new IllegalArgumentException("Parameter v must be String, Integer or Boolean");
        }
        return kv;
    }

    public static JsonObject buildMap(String k, String v){
        JsonObject map = new JsonObject();
        map.addProperty(k, v);
        return map;
    }

    public static JsonObject buildMap(String k, Boolean v){
        JsonObject map = new JsonObject();
        map.addProperty(k, v);
        return map;
    }

    public static JsonArray buildArray(JsonElement... items){
        JsonArray array = new JsonArray();
        // With no arguments the loop is skipped and an empty array is returned.
        for(JsonElement item : items){
            array.add(item);
        }
        return array;
    }
}
