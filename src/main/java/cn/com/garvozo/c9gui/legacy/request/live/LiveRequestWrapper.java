/*
 * Base for requests to the live service. It points them at the host and port from VilinConfig and
 * attaches the live access token and a JSON content type. On an invalid-token reply it asks
 * AccountManager to renew the token. Subclasses supply the path through getUrl and may override
 * the headers, method, retry count or autoRefreshToken.
 */
package cn.com.garvozo.c9gui.legacy.request.live;

import android.text.TextUtils;
import android.util.Log;

import cn.com.garvozo.c9gui.global.account.AccountManager;
import cn.com.garvozo.c9gui.legacy.request.BaseResponse;
import cn.com.garvozo.c9gui.legacy.request.RequestWrapper;
import cn.com.garvozo.c9gui.legacy.utils.Prefs;

import com.zalmezo.vilin.VilinConfig;

import java.util.HashMap;
import java.util.Map;

public abstract class LiveRequestWrapper<T extends BaseResponse> extends RequestWrapper<T> {

    String TAG = LiveRequestWrapper.class.getSimpleName();

    @Override
    protected String getUrlPrefix() {
        return VilinConfig.getHost() + ":" + VilinConfig.getPort();
    }

    @Override
    protected Map<String, String> getHeaders() {

        // A new map is built on each call; if building it throws, whatever was already added is
        // still returned.
        Map<String, String> headers = new HashMap<>();
        try {
            headers.put("X-ACCESS-TOKEN", AccountManager.getInstance().getLiveToken());
            headers.put("Content-Type", "application/json; charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return headers;
    }

    /**
     * On an invalid live token (code 10403) asks the account manager to renew it,
     * as long as auto refresh is enabled, retries remain and a mobile number is stored.
     * The response is never consumed here.
     */
    @Override
    protected boolean responseIntercept(T resp) {
        if (resp == null) return false;
        if (resp.getCode() == 10403) {
            if (autoRefreshToken() && mAutoRefreshTime > 0) {
                Log.d(TAG, "auto refresh token");
                // Decremented before the mobile check, so an attempt is used up even when no
                // mobile number is stored.
                mAutoRefreshTime--;
                String mobile = Prefs.getStr("MOBILE", "");
                if (TextUtils.isEmpty(mobile)) {
                    return false;
                }
                AccountManager.getInstance().onLiveTokenInvalid();
                return false;
            }
        }
        return false;
    }
}
