/*
 * Obtains live-server tokens by GET, with mobile, clientId and clientSecret as query parameters.
 * The headers omit X-ACCESS-TOKEN, and automatic refresh is off, so a 10403 reply here never calls
 * onLiveTokenInvalid(). The reply's access token, refresh token and expiry are each "" when data
 * is missing.
 */
package cn.com.garvozo.gui.fragment.conferenceList.request.live;

import android.util.Log;

import cn.com.garvozo.gui.fragment.conferenceList.request.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class LiveGetToken extends LiveRequestWrapper<LiveGetToken.LiveGetTokenResponse> {

    private String clientId;
    private String mobile;
    private String clientSecret;

    public LiveGetToken(String mobile, String clientId, String clientSecret) {
        this.mobile = mobile;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    @Override
    protected Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        try {
            headers.put("Content-Type", "application/json; charset=utf-8");
            Log.d(TAG, "getHeaders: " + headers);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return headers;
    }

    @Override
    protected boolean autoRefreshToken() {
        return false;
    }

    @Override
    protected String getUrl() {
        return "/oauth2/oauth2/app";
    }


    public static class LiveGetTokenResponse extends BaseResponse {
        Data data;

        public String getAccessToken() {
            return null == data ? "" : data.accessToken;
        }

        public String getRefreshToken() {
            return null == data ? "" : data.refreshToken;
        }

        public String getExpiresTime() {
            return null == data ? "" : data.expiresTime;
        }

        public class Data {
            String accessToken;
            String refreshToken;
            String expiresTime;
        }
    }

}
