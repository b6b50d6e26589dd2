/*
 * Provides a single shared EmptyData instance through a static field.
 */
package com.zalmezo.utility.data;

public class EmptyData {
	public static EmptyData instance = new EmptyData();
}
