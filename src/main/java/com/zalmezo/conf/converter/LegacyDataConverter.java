/*
 * Builds a T from key/value entries of the form
 * {"v":[{"k":key,"v":value,"c":[{"o":option},...]},...]} by setting public fields through
 * reflection. The constructor makes sure a ClassCache for T exists, keyed by class name and shared
 * by all converters. convert then creates a new instance on each call and walks the entries,
 * filling a scalar field and an option-list field whose keys match. Keys with no matching field
 * are skipped, and fields with no entry keep their constructor values.
 */
package com.zalmezo.conf.converter;

import android.os.Build;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.zalmezo.conf.annotation.OptionListName;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LegacyDataConverter<T> extends Converter<T> {

    /**
     * Reflection data for one class, built once: its public no-arg constructor and its public
     * non-static fields, including inherited ones, indexed by JSON key.
     */
    private static class ClassCache<T> {

        public Constructor<T> constructor;
        public Map<String, Field> fieldMap = new HashMap<>();
        public Map<String, Field> optionListMap = new HashMap<>();

        public ClassCache(Class<T> clazz) throws NoSuchMethodException {
            constructor = clazz.getConstructor();
            for (Field field : clazz.getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    SerializedName serializedName = field.getAnnotation(SerializedName.class);
                    // The key is the @SerializedName value if present, otherwise the field name;
                    // two fields with the same key leave only the one seen last.
                    String serializedValue = serializedName != null ? serializedName.value() : field.getName();
                    fieldMap.put(serializedValue, field);

                    // fields annotated with OptionListName are also registered under the option list key
                    OptionListName optionListName = field.getAnnotation(OptionListName.class);
                    if (optionListName != null) {
                        optionListMap.put(optionListName.value(), field);
                    }
                }
            }

        }

        public T newInstance() throws IllegalAccessException, InvocationTargetException, InstantiationException {
            return constructor.newInstance();
        }

    }

    private static final Map<String, ClassCache<?>> classCacheMap = new ConcurrentHashMap<>();

    private final Class<T> tClass;

    public LegacyDataConverter(Class<T> tClass) {
        this.tClass = tClass;
        // On first use of a class the cache is built; getConstructor finds only a public no-arg
        // constructor, so classes without one fail here with IllegalArgumentException.
        if (!classCacheMap.containsKey(tClass.getName())) {
            try {
                // Two threads can both pass the check above; on API N and later putIfAbsent keeps
                // the first cache, otherwise put replaces it with an equivalent one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    classCacheMap.putIfAbsent(tClass.getName(), new ClassCache<>(tClass));
                } else {
                    classCacheMap.put(tClass.getName(), new ClassCache<>(tClass));
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                throw new IllegalArgumentException("Could not get default constructor for class: " + tClass.getName());
            }
        }
    }

    @Override
    public T convert(JsonObject data) {
        ClassCache<T> cache = (ClassCache<T>) classCacheMap.get(tClass.getName());

        T t;
        try {
            t = cache.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Could not initiate class: " + tClass.getName());
        }

        // Example: the entry {"k":"port","v":"8080"} with an Integer field port sets 8080, since
        // getAsInt parses string primitives.
        JsonArray dataArray = data.get("v").getAsJsonArray();
        for (JsonElement element : dataArray) {
            JsonObject objectJson = element.getAsJsonObject();
            String key = objectJson.get("k").getAsString();
            JsonElement valueJson = objectJson.get("v");

            Field field = cache.fieldMap.get(key);
            if (field != null) {
                Object value;
                // Types are compared exactly, so primitive int or boolean fields fall through to
                // the exception below.
                if (field.getType() == String.class) {
                    value = valueJson.getAsString();
                } else if (field.getType() == Integer.class) {
                    value = valueJson.getAsInt();
                } else if (field.getType() == Boolean.class) {
                    value = valueJson.getAsBoolean();
                } else {
                    throw new IllegalArgumentException("Field type must be String, Integer or Boolean, field: " + field.getName() + " in class: " + tClass.getName());
                }
                try {
                    field.set(t, value);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    throw new IllegalArgumentException("Could not set value: " + value + " to field: " + field.getName() + " in class: " + tClass.getName());
                }
            }

            Field optionListField = cache.optionListMap.get(key);
            if (optionListField != null) {
                // A key may match both maps; the option list is then filled from the same entry's
                // "c" array, which must exist.
                if (!List.class.isAssignableFrom(optionListField.getType())) {
                    throw new IllegalArgumentException("Field type must be List, field: " + optionListField.getName() + " in class: " + tClass.getName());
                }
                List<String> list = new ArrayList<>();
                JsonArray optionJsonArray = objectJson.get("c").getAsJsonArray();
                for (JsonElement optionJson : optionJsonArray) {
                    // Only each option's "o" string is kept, in array order; other keys in an
                    // option are ignored.
                    list.add(optionJson.getAsJsonObject().get("o").getAsString());
                }
                try {
                    optionListField.set(t, list);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    throw new IllegalArgumentException("Could not set value: " + list + " to field: " + optionListField.getName() + " in class: " + tClass.getName());
                }
            }
        }
        return t;
    }

}
