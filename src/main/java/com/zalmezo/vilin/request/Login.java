/*
 * Obtains access tokens. getToken calls the meeting API's token path with identity, mobile and
 * password. getLiveToken calls the OAuth path for live streaming with mobile, client id and client
 * secret. Both parse the reply into TokenData.
 */
package com.zalmezo.vilin.request;

import com.google.gson.JsonObject;
import com.zalmezo.vilin.VilinConfig;
import com.zalmezo.vilin.converter.DataConverter;
import com.zalmezo.vilin.data.TokenData;
import com.zalmezo.vilin.helper.Request;

import java.util.Map;
import java.util.TreeMap;

public class Login extends Request {
    public static final String
        GET_TOKEN = "/mixapi/token",
        GET_LIVE_TOKEN = "/oauth2/oauth2/app";

    /**
     * A TreeMap keeps the keys in alphabetical order (identity, mobile, password) whenever the map
     * is iterated. identity comes from VilinConfig rather than from the caller.
     */
    protected Map<String, Object> buildGetTokenParam(String mobile, String password) {
        Map<String, Object> param = new TreeMap<String, Object>();
        param.put("identity", VilinConfig.getIdentity());
        param.put("mobile", mobile);
        param.put("password", password);
        return param;
    }

    public void getToken(String mobile, String password, Callback<TokenData> callback) {
        get(GET_TOKEN, buildGetTokenParam(mobile, password), TokenData.class, callback);
    }

    public void getLiveToken(String mobile, String clientId, String clientSecret, Callback<TokenData> callback) {
        JsonObject param = new JsonObject();
        param.addProperty("mobile", mobile);
        param.addProperty("clientId", clientId);
        param.addProperty("clientSecret", clientSecret);
        // No header map is passed, and the parameters go as a JSON object in the payload slot even
        // though the verb is GET.
        request("GET", GET_LIVE_TOKEN, null, null, param, new DataConverter(TokenData.class), callback);
    }
}
