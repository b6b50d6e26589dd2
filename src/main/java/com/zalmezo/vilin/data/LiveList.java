package com.zalmezo.vilin.data;

import com.zalmezo.vilin.data.base.ListBase;

/**
 * One page of live broadcasts.
 */
public class LiveList extends ListBase<LiveInfo> {
}
