/*
 * Wraps a list of RecordInfoBean under the key data, readable directly or through the accessor
 * pair; the list is null when the key is absent.
 */
package com.zalmezo.paradise.data;

import java.util.List;

public class RecordInfoList {
    public List<RecordInfoBean> data;

    public List<RecordInfoBean> getData() {
        return data;
    }

    public void setData(List<RecordInfoBean> data) {
        this.data = data;
    }
}
