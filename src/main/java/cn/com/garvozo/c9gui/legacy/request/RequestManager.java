package cn.com.garvozo.c9gui.legacy.request;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.legacy.request.inter.Callback;

import com.android.volley.Request;

import org.json.JSONArray;

/**
 * One-call requests to the terminal (paths under API.IP) whose answer goes to a Callback.
 */
public class RequestManager {

    /** POSTs the array to the path; the callback gets the answer's JSONObject or the error. */
    public static void postJson(String url, Callback callback, JSONArray body) {
        MyApp.get().getRequest().add(new JsonArrayRequest(Request.Method.POST, url, body,
                callback::onResponse, callback::onErrorResponse));
    }

    /** GETs the path; the callback gets the answer's JSONObject or the error. */
    public static void getAsyncRequest(String url, Callback callback) {
        MyApp.get().getRequest().add(new JsonObjectRequest(Request.Method.GET, url, null,
                callback::onResponse, callback::onErrorResponse));
    }
}
