/*
 * Hands out JSON-to-object builders; each call returns a new Gson-backed instance.
 */
package com.zalmezo.conf.builder;

public class DataBuilderFactory {

    public static IDataBuilder dataBuilder() {
        return new GsonDataBuilder();
    }

}
