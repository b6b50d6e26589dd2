/*
 * Base for this package's JSON converters, giving every subclass one shared IDataBuilder created
 * at class initialization.
 */
package com.zalmezo.conf.converter;

import com.zalmezo.conf.builder.DataBuilderFactory;
import com.zalmezo.conf.builder.IDataBuilder;

public abstract class Converter<T> extends com.zalmezo.utility.converter.Converter<T> {
    protected static final IDataBuilder dataBuilder = DataBuilderFactory.dataBuilder();
}
