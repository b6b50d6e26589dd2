/*
 * Requests a live access and refresh token pair from the OAuth app path for a mobile number and
 * client credentials. It sends only a JSON content type header, without the X-ACCESS-TOKEN header
 * the base adds. It also turns off automatic renewal, so a 10403 reply to this request never
 * triggers another token renewal.
 */
package cn.com.garvozo.c9gui.legacy.request.live;

import android.util.Log;

import cn.com.garvozo.c9gui.legacy.request.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class LiveGetToken extends LiveRequestWrapper<LiveGetToken.LiveGetTokenResponse> {


    private String clientId;
    private String clientSecret;
    private String mobile;

    public LiveGetToken(String mobile, String clientId, String clientSecret) {
        this.mobile = mobile;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    @Override
    protected Map<String, String> getHeaders() {

        Map<String, String> headers = new HashMap<>();
        try {
            headers.put("Content-Type", "application/json; charset=utf-8");
            Log.d(TAG, "getHeaders: " + headers);
            return headers;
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

        /**
         * Each token getter returns an empty string when the data block is missing; expiresTime is
         * kept as text.
         */
        public String getAccessToken() {
            return data == null ? "" : data.accessToken;
        }

        public String getRefreshToken() {
            return data == null ? "" : data.refreshToken;
        }

        public String getExpiresTime() {
            return data == null ? "" : data.expiresTime;
        }

        public class Data {
            String accessToken;
            String refreshToken;
            String expiresTime;
        }
    }
}
