/*
 * Token request built on RequestWrapper: it sets the path "token", adds a JSON Content-Type header
 * and answers false to autoRefreshToken. The constructor stores identity, key, mobile and password
 * for the wrapper. TokenResponse exposes the fields of its nested Data through getters. Each
 * getter returns a neutral default when data is null: an empty string, an empty list or map, false
 * or 0. If data is present but one of its fields is missing, the String, List and Map getters
 * return null, because only the missing data object is guarded.
 */
package cn.com.garvozo.c9gui.legacy.request;

import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MixAPIGetToken extends RequestWrapper<MixAPIGetToken.TokenResponse> {
    private String identity;
    private String key;
    private String mobile;
    private String password;

    public MixAPIGetToken(String identity, String key, String mobile, String password) {
        this.identity = identity;
        this.key = key;
        this.mobile = mobile;
        this.password = password;
    }

    @Override
    protected String getUrl() {
        return "token";
    }

    @Override
    protected Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<String, String>();
        try {
            headers.put("Content-Type", "application/json; charset=utf-8");
            // Logs the header map at error level each time the headers are built. TAG comes from
            // the superclass.
            Log.e(TAG, "getHeaders: " + headers + "getCreateConferenceToken ;");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return headers;
    }

    @Override
    protected boolean autoRefreshToken() {
        return false;
    }

    public static class TokenResponse extends BaseResponse {
        Data data;

        public String getAccessToken(){
            return data == null ? "" : data.accessToken;
        }
        public String getRefreshToken(){
            return data == null ? "" : data.refreshToken;
        }
        public String getExpiresTime(){
            return data == null ? "" : data.expiresTime;
        }
        public String getUserId(){
            return data == null ? "" : data.userId;
        }
        public String getUserName(){
            return data == null ? "" : data.userName;
        }
        public String getEnterpriseId(){
            return data == null ? "" : data.enterpriseId;
        }
        public List<Integer> getBusinessType(){
            // The default lists and map are immutable, so callers must not add to the empty
            // results.
            return data == null ? Collections.emptyList() : data.businessType;
        }
        public List<String> getRoles(){
            return data == null ? Collections.emptyList() : data.roles;
        }
        public Map<String, String> getAuthorities(){
            return data == null ? Collections.emptyMap() : data.authorities;
        }
        public boolean isDiscussionFlag(){
            return data == null ? false : data.discussionFlag;
        }
        public boolean isWeakPwd(){
            return data == null ? false : data.weakPwd;
        }
        public int getSourceType(){
            return data == null ? 0 : data.sourceType;
        }
        public boolean isConfidentialityFunction(){
            return data == null ? false : data.confidentialityFunction;
        }
        public int getVoiceAIFlag(){
            return data == null ? 0 : data.voiceAIFlag;
        }

        /**
         * Non-static inner class, so each instance belongs to an enclosing TokenResponse. The
         * primitive fields default to false or 0 when absent.
         */
        public class Data {
            String accessToken;
            String refreshToken;
            String expiresTime;
            String userId;
            String userName;
            String enterpriseId;
            List<Integer> businessType;
            List<String> roles;
            Map<String, String> authorities;
            boolean discussionFlag;
            boolean weakPwd;
            int sourceType;
            boolean confidentialityFunction;
            int voiceAIFlag;
        }
    }
}
