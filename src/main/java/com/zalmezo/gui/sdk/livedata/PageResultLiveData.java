/*
 * Read-only ResultLiveData whose data is a Page of items.
 */
package com.zalmezo.gui.sdk.livedata;

import com.zalmezo.gui.sdk.data.Page;

public class PageResultLiveData<T> extends ResultLiveData<Page<T>> {
}
