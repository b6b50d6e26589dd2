/*
 * Generic Gson-mapped page of results: the current page number, the page size, the page count, the
 * total item count, and this page's items under the key list.
 */
package com.zalmezo.vilin.data.base;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** 分页列表类型 */
public class ListBase<T> {

    @SerializedName("page")
    public Integer currentPage;

    @SerializedName("page_size")
    public Integer pageSize;

    @SerializedName("page_count")
    public Integer pageCount;

    @SerializedName("total")
    public Integer total;

    @SerializedName("list")
    public List<T> list;

}
