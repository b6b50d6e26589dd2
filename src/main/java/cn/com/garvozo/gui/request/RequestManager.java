package cn.com.garvozo.gui.request;

import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.account.AccountManager;
import cn.com.garvozo.gui.inter.Callback;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Plain requests whose reply goes to a Callback as text: to the terminal (with its Basic
 * credentials) and to the cloud meeting service (with the account's X-ACCESS-TOKEN).
 */
public class RequestManager {

    public static void getAsyncRequest(String url, Callback callback) {
        send(Request.Method.GET, url, null, callback);
    }

    /** Posts body, a JSON text. */
    public static void postJson(String url, Callback callback, String body) {
        send(Request.Method.POST, url, body, callback);
    }

    private static void send(int method, String url, String body, Callback callback) {
        StringRequest request = new StringRequest(method, url, callback::onResponse, callback::onErrorResponse) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", BaseEncryption.getInstance().getStringBasic());
                String token = AccountManager.getInstance().getRhToken();
                if (token != null) {
                    headers.put("X-ACCESS-TOKEN", token);
                }
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
            }
        };
        MyApp.getInstance().getRequest().add(request);
    }
}
