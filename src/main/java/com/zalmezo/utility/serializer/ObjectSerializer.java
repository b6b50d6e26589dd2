package com.zalmezo.utility.serializer;

/**
 * Turns an object into the text Logger prints for it.
 */
public interface ObjectSerializer {
    String toString(Object object);
}
