/*
 * Wraps one page of items with its page number, which defaults to 1; neither constructor sets
 * pageSize, so it stays 0 unless assigned.
 */
package com.zalmezo.gui.sdk.data;

import java.util.List;

/**
 * 分页对象，用于分页数据封装
 *
 * @param <T> 数据类型
 */
public class Page<T> {
    /**
     * 当前页
     */
    public int page = 1;
    /**
     * 分页大小
     */
    public int pageSize;
    /**
     * 当前页数据列表
     */
    public List<T> list;

    public Page(List<T> list) {
        this.list = list;
    }

    public Page(int page, List<T> list) {
        this.page = page;
        this.list = list;
    }
}
