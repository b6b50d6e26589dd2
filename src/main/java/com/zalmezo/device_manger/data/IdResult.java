/*
 * Result type requests decode replies into, with id left null when the key is absent.
 */
package com.zalmezo.device_manger.data;

public class IdResult {
    public Integer id;
}
