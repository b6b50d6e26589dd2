/*
 * Has no fields, so Gson can read any JSON object into it and ignore every key.
 */
package com.zalmezo.paradise.data;

public class EmptyResult {
}
