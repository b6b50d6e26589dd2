/*
 * Page of UserInfo entries that reuses the page fields and list key of ListBase.
 */
package com.zalmezo.vilin.data;

import com.zalmezo.vilin.data.base.ListBase;

public class UserList extends ListBase<UserInfo> {
}
