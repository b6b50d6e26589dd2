/*
 * Fixes ListData's type parameter to ConferenceInfo, so Gson can resolve the element type of
 * records from a concrete class.
 */
package com.zalmezo.paradise.data.conference;

import com.zalmezo.paradise.data.ListData;

public class ConferenceList extends ListData<ConferenceInfo> {
}
