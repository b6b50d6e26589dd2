/*
 * Request body with a page number and a page size, both set by the constructor.
 */
package com.zalmezo.paradise.data;

public class GetList {

    public GetList(int page, int size) {
        this.page = page;
        this.size = size;
    }

    public int page;
    public int size;
}
