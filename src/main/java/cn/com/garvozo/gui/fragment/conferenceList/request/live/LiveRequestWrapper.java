/*
 * Points RequestWrapper at the live server. The URL prefix comes from Sign.getURLLive(), the
 * headers carry the live token instead of the main one, and a 10403 reply may report the live
 * token as invalid.
 */
package cn.com.garvozo.gui.fragment.conferenceList.request.live;

import android.text.TextUtils;
import android.util.Log;

import cn.com.garvozo.gui.account.AccountManager;
import cn.com.garvozo.gui.fragment.conferenceList.request.BaseResponse;
import cn.com.garvozo.gui.fragment.conferenceList.request.RequestWrapper;
import cn.com.garvozo.gui.fragment.contacts.company.Sign;

import java.util.HashMap;
import java.util.Map;

public abstract class LiveRequestWrapper<T extends BaseResponse> extends RequestWrapper<T> {

    /**
     * Hides RequestWrapper's TAG only for code in this class and its subclasses.
     */
    String TAG = LiveRequestWrapper.class.getSimpleName();

    @Override
    protected String getUrlPrefix() {
        return Sign.getURLLive();
    }



    @Override
    protected Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        try {
            headers.put(TAG_TOKEN,
                    AccountManager.getInstance().getLiveToken());
            headers.put("Content-Type", "application/json; charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return headers;
    }

    /**
     * Always returns false, so the reply still reaches the listener. The budget is decremented
     * before the mobile check, so a 10403 with an empty mobile still uses up the instance's single
     * attempt.
     */
    @Override
    protected boolean responseIntercept(T response) {
        if (null == response) {
            return false;
        }
        if (response.getCode() == 10403) {
            if (autoRefreshToken() && mAutoRefreshTime > 0) {
                Log.d(TAG, "auto refresh token");
                mAutoRefreshTime--;
                String mobile = AccountManager.getInstance().getAccountInfo().getMobile();
                if (TextUtils.isEmpty(mobile)) {
                    return false;
                }
                AccountManager.getInstance().onLiveTokenInvalid();
            }
        }
        return false;
    }
}
