/*
 * Holds one Integer id, which stays null when the JSON has no id key.
 */
package com.zalmezo.paradise.data;

public class IdResult {
    public Integer id;
}
