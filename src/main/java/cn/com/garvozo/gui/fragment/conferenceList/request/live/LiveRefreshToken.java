/*
 * Exchanges a refresh token for new live-server tokens by GET, with refreshToken, clientId and
 * clientSecret as query parameters and the live token header. Unlike LiveGetToken, it keeps
 * automatic refresh on, so a 10403 reply can call onLiveTokenInvalid() once. The getters return ""
 * when data is missing.
 */
package cn.com.garvozo.gui.fragment.conferenceList.request.live;

import cn.com.garvozo.gui.fragment.conferenceList.request.BaseResponse;

public class LiveRefreshToken extends LiveRequestWrapper<LiveRefreshToken.LiveRefreshTokenResponse> {

    private String clientId;
    private String refreshToken;
    private String clientSecret;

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
