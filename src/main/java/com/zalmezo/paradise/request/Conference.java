/*
 * Sends conference detail, creation and list requests through Request.post; each reply's data is
 * parsed into the given result class for the callback.
 */
package com.zalmezo.paradise.request;

import com.google.gson.JsonObject;
import com.zalmezo.paradise.data.conference.ConferenceCreate;
import com.zalmezo.paradise.data.conference.ConferenceCreateResult;
import com.zalmezo.paradise.data.conference.ConferenceInfo;
import com.zalmezo.paradise.data.conference.ConferenceList;
import com.zalmezo.paradise.data.conference.GetConferenceList;

public class Conference extends Request {

  public static final String GET_LIST = "conferenceListNew";
  public static final String GET = "conferenceDetails";
  public static final String CREATE = "createConference";

  public void get(final String clientId, final String conferenceNumber, Callback<ConferenceInfo> callback) {
    JsonObject message = new JsonObject();
    message.addProperty("clientId", clientId);
    // The body holds only clientId and conferenceNum.
    message.addProperty("conferenceNum", conferenceNumber);

    post(GET, message, ConferenceInfo.class, callback);
  }

  public void create(final ConferenceCreate conference, Callback<ConferenceCreateResult> callback) {
    // The whole ConferenceCreate object becomes the request body as Gson serializes it.
    post(CREATE, gson.toJsonTree(conference), ConferenceCreateResult.class, callback);
  }

  public void getList(final String clientId, int page, int pageSize, Callback<ConferenceList> callback) {
    // Callers pass a one-based page; it is sent as page minus one, so page 1 goes out as 0.
    GetConferenceList conferenceList = new GetConferenceList(clientId, page - 1, pageSize);

    post(GET_LIST, gson.toJsonTree(conferenceList), ConferenceList.class, callback);
  }

}
