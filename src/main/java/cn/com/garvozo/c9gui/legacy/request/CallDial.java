package cn.com.garvozo.c9gui.legacy.request;

import cn.com.garvozo.c9gui.MyApp;

public class CallDial extends AbsObjRequest<CallDial.Response> {
    public CallDial(String jsonRequest, com.android.volley.Response.Listener<Response> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(Method.POST, "http://127.0.0.1:8080/api/v1/call/dial/", jsonRequest, listener, errorListener);
    }

    public static class Response{
        int code;

        public boolean isSuccess(){
            // Here code 0 means success, unlike BaseResponse, where success is 200.
            return code == 0;
        }

        public String getMsg() {
            // Only codes 0 and 4 have their own text; any other code falls back to the
            // unknown-error string from MyApp.getString.
            switch (code){
                case 0:
                    return MyApp.getString("Call success");
                case 4:
                    return MyApp.getString("Parameter is invalid");
                default:
                    return MyApp.getString("Unknown error");
            }
        }
    }
}
