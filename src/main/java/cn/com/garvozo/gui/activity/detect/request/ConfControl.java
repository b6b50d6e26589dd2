/*
 * Queries the conference control registration status and reports whether it is registered. The URL
 * uses Constants.LINK_HOST over plain http rather than API.IP. The reply's v object carries a
 * single status string.
 */
package cn.com.garvozo.gui.activity.detect.request;

import cn.com.garvozo.gui.utils.Constants;

import android.text.TextUtils;

public class ConfControl extends AbsObjRequest<ConfControl.Response> {

    public ConfControl(com.android.volley.Response.Listener<Response> listener,
                       com.android.volley.Response.ErrorListener errorListener) {
        super(Method.GET, "http://" + Constants.LINK_HOST + "/api/v1/conference_ctrl/status/get/", "", listener, errorListener);
    }

    public static class Response {
        public static final String STATE_Unregistered = "Unregistered";
        public static final String STATE_Registered = "Registered";
        public static final String STATE_RegistrationFailed = "RegistrationFailed";
        public static final String STATE_Processing = "Processing";

        int code;
        V v;

        public boolean isSuccess() {
            // Only the exact string Registered counts; Processing and RegistrationFailed both give
            // false.
            return v != null && TextUtils.equals(STATE_Registered, v.status);
        }

        public String getStatus() {
            // A reply without v reads as Unregistered, but a v whose status is absent yields null.
            return v == null ? STATE_Unregistered : v.status;
        }
    }


    public static class V {
        String status;
    }
}
