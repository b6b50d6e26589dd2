/*
 * GETs the conference-control registration status from the local service and reads it from the
 * object under the JSON key "v".
 */
package cn.com.garvozo.c9gui.legacy.request;

import android.text.TextUtils;

public class ConfControl extends AbsObjRequest<ConfControl.Response> {


    public ConfControl(com.android.volley.Response.Listener<Response> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(Method.GET, "http://127.0.0.1:8080/api/v1/conference_ctrl/status/get/", "", listener, errorListener);
    }

    public static class Response{

        public static final  String STATE_Processing = "Processing";
        public static final  String STATE_RegistrationFailed = "RegistrationFailed";
        public static final  String STATE_Registered = "Registered";
        public static final  String STATE_Unregistered = "Unregistered";


        int code;
        // field name matches the JSON key used by Gson
        V v;

        public boolean isSuccess(){
            // Success is judged by a status equal to "Registered", not by code; a reply without
            // "v" is never a success.
            return v != null  &&  TextUtils.equals(STATE_Registered, v.status);
        }

        public String getStatus() {
           // A missing "v" reads as "Unregistered", while a present "v" without a status returns
           // null.
           return v == null ? STATE_Unregistered : v.status;
        }
    }

    public static class V{
        String status;

    }
}
