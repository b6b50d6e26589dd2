/*
 * Page of Terminal records returned by terminal listing and search requests.
 */
package com.zalmezo.paradise.data.contact;

import com.zalmezo.paradise.data.ListData;

public class TerminalList extends ListData<Terminal> {
}
