/*
 * A Data payload that carries only an integer code.
 */
package com.zalmezo.conf.data;

public class NoData extends Data {
    public int code;
}
