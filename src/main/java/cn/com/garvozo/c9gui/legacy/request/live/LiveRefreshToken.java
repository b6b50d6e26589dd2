/*
 * Exchanges a refresh token and client credentials for a new live token pair at the OAuth refresh
 * path. Unlike LiveGetToken, it keeps the base headers, including the current X-ACCESS-TOKEN, and
 * does not override autoRefreshToken. Its response has the same shape, with each getter returning
 * an empty string when the data block is absent.
 */
package cn.com.garvozo.c9gui.legacy.request.live;

import cn.com.garvozo.c9gui.legacy.request.BaseResponse;

public class LiveRefreshToken extends LiveRequestWrapper<LiveRefreshToken.LiveRefreshTokenResponse> {


    private String clientId;
    private String clientSecret;
    private String refreshToken;

    public LiveRefreshToken(String refreshToken, String clientId, String clientSecret) {
        this.refreshToken = refreshToken;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    @Override
    protected String getUrl() {
        return "/oauth2/oauth2/app/refreshToken";
    }

    public static class LiveRefreshTokenResponse extends BaseResponse {
        Data data;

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
