/*
 * Sends a request to any URL with caller-supplied headers by calling the shared HttpRequest
 * directly, so no token header is added and checkResponseBody is not used, then reports the
 * reply's code and message to a DataReceive listener together with the caller's identifyCode so
 * replies can be matched to requests.
 */
package com.zalmezo.vilin.helper;

import com.google.gson.Gson;
import com.zalmezo.utility.request.HttpRequest;
import com.zalmezo.utility.request.HttpResponse;
import com.zalmezo.utility.request.RequestException;
import com.zalmezo.vilin.data.Data;

import java.util.HashMap;

public class ThroughRequest extends Request {
    public interface DataReceive {
        void onReceiveData(int code, String message, String identifyCode);
    }

    public void doThroughRequest(String method, final String url, String json, HashMap<String, String> header,
                                 final String identifyCode, final DataReceive receive) {
        // Only the exact string GET selects GET; anything else, including null or lowercase get,
        // is sent as POST.
        String methodLocal = "GET".equals(method) ? "GET" : "POST";

        getHttpRequest().requestAsync(methodLocal, url, json, header, new HttpRequest.Callback() {
            @Override
            public void onSuccess(HttpResponse response) {
                String strResponse;
                if (response == null) {
                    strResponse = "";
                } else {
                    strResponse = response.body;
                }
                log.i("doThroughRequest  response: " + strResponse);

                // Gson returns null for an empty body, which becomes code 8001 below.
                Data data = new Gson().fromJson(strResponse, Data.class);
                if (data == null) {
                    data = new Data();
                    data.setCode(8001);
                }
                // Code 10403 does not reach the authenticate-fail listeners here; only its message
                // is replaced with a fixed text.
                if (data.getCode() == 10403) {
                    data.setMessage("\u767b\u5f55\u72b6\u6001\u5931\u6548, \u7ec8\u7aef\u81ea\u52a8\u91cd\u65b0\u767b\u9646\u4e2d\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                }
                if (receive != null) {
                    receive.onReceiveData(data.getCode(), data.getMsg(), identifyCode);
                }
            }

            @Override
            public void onFail(RequestException e) {
                // A failed request reports code 8001 with whatever message a fresh Data holds.
                Data data = new Data();
                data.setCode(8001);
                if (receive != null) {
                    receive.onReceiveData(data.getCode(), data.getMsg(), identifyCode);
                }
            }
        });
    }
}
