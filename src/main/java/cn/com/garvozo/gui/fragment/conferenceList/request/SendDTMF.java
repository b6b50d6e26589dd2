/*
 * Sends DTMF by POST to the link host's senddtmf endpoint, handing the caller's param string and
 * listeners to AbsObjRequest.
 */
package cn.com.garvozo.gui.fragment.conferenceList.request;

import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.activity.detect.request.AbsObjRequest;
import cn.com.garvozo.gui.utils.Constants;

public class SendDTMF extends AbsObjRequest<SendDTMF.Response> {

    public SendDTMF(String param, com.android.volley.Response.Listener<Response> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(Method.POST, "http://" + Constants.LINK_HOST + "/api/v1/call/senddtmf/", param, listener, errorListener);
    }

    public static class Response {
        int code;

        public boolean isSuccess() {
            return code == 0;
        }

        public String getMsg() {
            // Code 0 maps to the success text, 4 to the invalid-parameter text, and any other code
            // to the generic unknown text.
            switch (code) {
                case 0:
                    return MyApp.get().getString(R.string.send_successfully);
                case 4:
                    return MyApp.get().getString(R.string.parameter_invalid);
                default:
                    return MyApp.get().getString(R.string.delete_unknown_title);
            }
        }
    }

}
