/*
 * Looks up users by key with one token-bearing GET to the user list endpoint, starting from the
 * inherited meeting id map built from modeId.
 */
package com.zalmezo.vilin.request;

import com.zalmezo.vilin.data.UserList;
import com.zalmezo.vilin.helper.Request;

import java.util.Map;

public class Enterprise extends Request {
    public static final String
        GET_USER = "/mixapi/user/list";

    public void getUserList(String modeId, String key, Callback<UserList> callback) {
        Map<String, Object> param = buildMeetingIdMap(modeId);
        param.put("key", key);
        getWithToken(GET_USER, param, UserList.class, callback);
    }
}
