/*
 * Posts the username and password as a JSON body to "/login" and exposes the returned tokens. It
 * sends no access token header, turns logging off and refuses token auto-refresh. The base class's
 * refresh path itself issues this request, so refusing refresh keeps a 1004 answer to login from
 * looping.
 */
package cn.com.garvozo.c9gui.paradise.request;

import android.util.Log;

import com.android.volley.Request;

import java.util.HashMap;
import java.util.Map;

public class ParadiseLogin extends RequestWrapper<ParadiseLogin.Response> {

    private String username;
    private String password;


    public ParadiseLogin(String username, String password) {
        this.username = username;
        this.password = password;
    }

    @Override
    protected Map<String, String> getHeaders() {
        // Replaces the base headers entirely, so only the content type goes out and no stale token
        // is attached.
        HashMap<String, String> headers = new HashMap<>();
        try {
            headers.put("Content-Type", "application/json; charset=utf-8");
            if (printLog()) {
                Log.d(TAG, "getHeaders: " + headers);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return headers;
    }

    @Override
    protected int getMethod() {
        return Request.Method.POST;
    }

    @Override
    protected String getUrl() {
        return "/login";
    }

    @Override
    protected boolean autoRefreshToken() {
        return false;
    }

    @Override
    protected boolean printLog() {
        return false;
    }


    public static class Response extends BaseResponse {
        Data data;

        /**
         * Each getter returns an empty string or 0 when the reply has no data block. A present
         * block with a missing member still yields null or 0.
         */
        public String getAccessToken() {
            return data == null ? "" : data.accessToken;
        }

        public long getExpiredIn() {
            return data == null ? 0 : data.expiredIn;
        }

        public String getRefreshToken() {
            return data == null ? "" : data.refreshToken;
        }

    }

    public static class Data {
        String accessToken;
        long expiredIn;
        String refreshToken;

    }


}
