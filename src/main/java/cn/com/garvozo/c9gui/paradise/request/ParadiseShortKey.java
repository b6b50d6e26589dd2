/*
 * Posts a space id and a shortcut key string as a Gson-built JSON body to the shortcut-key path,
 * and reads back only the base status.
 */
package cn.com.garvozo.c9gui.paradise.request;

import com.android.volley.Request;

public class ParadiseShortKey extends RequestWrapper<ParadiseShortKey.Response> {
    String coSpaceId;
    String shortcutKey;

    public ParadiseShortKey(String coSpaceId, String shortcutKey) {
        this.coSpaceId = coSpaceId;
        this.shortcutKey = shortcutKey;
    }

    @Override
    protected int getMethod() {
        return Request.Method.POST;
    }

    @Override
    protected String getUrl() {
        return "/v1/conference/shortcut_key";
    }

    public static class Response extends BaseResponse {
    }
}
