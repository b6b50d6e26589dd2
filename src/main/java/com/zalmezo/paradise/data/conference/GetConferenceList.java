/*
 * Extends the page and size request with a clientId; Gson also writes inherited fields, so all
 * three values go out together.
 */
package com.zalmezo.paradise.data.conference;

import com.zalmezo.paradise.data.GetList;

public class GetConferenceList extends GetList {

    public GetConferenceList(String clientId, int page, int size) {
        super(page, size);
        this.clientId = clientId;
    }

    public String clientId;


}
