/*
 * Request body for one page of a department's terminals; callers pass a one-based page, so page 1
 * reaches GetList as 0.
 */
package com.zalmezo.paradise.data.contact;

import com.zalmezo.paradise.data.GetList;

public class GetTerminalList extends GetList {

  public int deptId;

  public GetTerminalList(int deptId, int page, int size) {
    super(page - 1, size);

    this.deptId = deptId;
  }

}
