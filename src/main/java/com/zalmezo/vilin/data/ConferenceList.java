package com.zalmezo.vilin.data;

import com.zalmezo.vilin.data.base.ConferenceInfo;
import com.zalmezo.vilin.data.base.ListBase;

/**
 * One page of conferences.
 */
public class ConferenceList extends ListBase<ConferenceInfo> {
}
