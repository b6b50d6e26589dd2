/*
 * Generic page of results: page, size, total and a records list of element type T.
 */
package com.zalmezo.paradise.data;

import java.util.List;

public class ListData<T> {
    public int page;
    public int size;
    public int total;
    public List<T> records;
}
