package com.zalmezo.paradise.data;

import java.util.List;

/**
 * The terminal's recordings: how many there are, and one RecordBean each.
 */
public class RecordListBean {
    public int size;
    public List<RecordBean> data;
}
