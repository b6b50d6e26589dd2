/*
 * Posts a dial request with caller-built parameters to the call/dial API on Constants.LINK_HOST
 * and parses the reply into Response.
 */
package cn.com.garvozo.gui.fragment.conferenceList.request;

import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.activity.detect.request.AbsObjRequest;
import cn.com.garvozo.gui.utils.Constants;

public class CallDial extends AbsObjRequest<CallDial.Response> {
    public CallDial(String params, com.android.volley.Response.Listener<Response> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(Method.POST, "http://" + Constants.LINK_HOST + "/api/v1/call/dial/", params, listener, errorListener);
    }

    public static class Response {
        int code;

        public boolean isSuccess() {
            // Unlike BaseResponse, success here is code 0; getMsg maps codes 0 and 4 to their own
            // strings and every other code to a generic unknown message.
            return code == 0;
        }

        public String getMsg() {
            switch (code) {
                case 0:
                    return MyApp.get().getString(R.string.call_success);
                case 4:
                    return MyApp.get().getString(R.string.parameter_invalid);
                default:
                    return MyApp.get().getString(R.string.delete_unknown_title);

            }
        }
    }
}
