package com.zalmezo.utility.serializer;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/**
 * Prints arrays and collections element by element, maps as key=value pairs, objects with their
 * own toString through it, and any other object as its class name with its instance fields.
 */
public class SimpleObjectSerializer implements ObjectSerializer {

    @Override
    public String toString(Object object) {
        StringBuilder text = new StringBuilder();
        append(text, object);
        return text.toString();
    }

    private void append(StringBuilder text, Object object) {
        if (object == null) {
            text.append("null");
        } else if (object.getClass().isArray()) {
            text.append('[');
            for (int i = 0; i < Array.getLength(object); i++) {
                if (i > 0) text.append(", ");
                append(text, Array.get(object, i));
            }
            text.append(']');
        } else if (object instanceof Iterable) {
            text.append('[');
            boolean first = true;
            for (Object item : (Iterable<?>) object) {
                if (!first) text.append(", ");
                append(text, item);
                first = false;
            }
            text.append(']');
        } else if (object instanceof Map) {
            text.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
                if (!first) text.append(", ");
                append(text, entry.getKey());
                text.append('=');
                append(text, entry.getValue());
                first = false;
            }
            text.append('}');
        } else if (hasOwnToString(object.getClass())) {
            text.append(object);
        } else {
            appendFields(text, object);
        }
    }

    private void appendFields(StringBuilder text, Object object) {
        text.append(object.getClass().getSimpleName()).append('{');
        boolean first = true;
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) continue;
                if (!first) text.append(", ");
                text.append(field.getName()).append('=');
                try {
                    field.setAccessible(true);
                    Object value = field.get(object);
                    text.append(value == object ? "(this)" : String.valueOf(value));
                } catch (RuntimeException | IllegalAccessException e) {
                    text.append('?');
                }
                first = false;
            }
        }
        text.append('}');
    }

    private static boolean hasOwnToString(Class<?> clazz) {
        try {
            return clazz.getMethod("toString").getDeclaringClass() != Object.class;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }
}
