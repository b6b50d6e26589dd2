package com.zalmezo.vilin.data;

import com.zalmezo.vilin.data.base.ListBase;

/**
 * The departments of an enterprise.
 */
public class DepartmentList extends ListBase<DepartmentInfo> {
}
