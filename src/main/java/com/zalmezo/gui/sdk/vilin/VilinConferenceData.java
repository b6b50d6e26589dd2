package com.zalmezo.gui.sdk.vilin;

import com.zalmezo.gui.sdk.data.GenericConferenceData;

/** A cloud conference or live broadcast in the conference list. */
public class VilinConferenceData extends GenericConferenceData {
    public boolean isCollected;
    public boolean isLive;
}
