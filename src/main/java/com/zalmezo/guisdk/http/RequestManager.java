package com.zalmezo.guisdk.http;

import android.os.Handler;
import android.os.Looper;

import com.zalmezo.guisdk.http.inter.Callback;
import com.zalmezo.guisdk.utils.LogUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends the SDK's requests to the device. The reply body is handed to the callback as a String
 * whatever the HTTP status (callers look for "401" themselves); a request that gets no reply ends
 * in onErrorResponse. Callbacks run on the main thread.
 */
public class RequestManager {
    private static final String TAG = "RequestManager";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final RequestManager instance = new RequestManager(10);

    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    RequestManager(int timeoutSeconds) {
        client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
    }

    public static void getAsyncRequest(String url, Callback callback) {
        instance.get(url, null, callback);
    }

    /** A GET that sends basic as its Authorization header. */
    public static void getAsyncRequest(String url, String basic, Callback callback) {
        instance.get(url, basic, callback);
    }

    public static void postJson(String url, Callback callback) {
        instance.post(url, "", callback);
    }

    public static void postJson(String url, Callback callback, JSONObject body) {
        instance.post(url, body == null ? "" : body.toString(), callback);
    }

    public static void postJson(String url, Callback callback, JSONArray body) {
        instance.post(url, body == null ? "" : body.toString(), callback);
    }

    public static void postJson(String url, Callback callback, String body) {
        instance.post(url, body == null ? "" : body, callback);
    }

    /** A POST of body that sends basic as its Authorization header. */
    public static void postJson(String url, Callback callback, String basic, String body) {
        instance.send(url, new Request.Builder().header("Authorization", basic)
                .post(RequestBody.create(JSON, body == null ? "" : body)), callback);
    }

    void get(String url, String basic, Callback callback) {
        Request.Builder builder = new Request.Builder().get();
        if (basic != null) {
            builder.header("Authorization", basic);
        }
        send(url, builder, callback);
    }

    void post(String url, String body, Callback callback) {
        send(url, new Request.Builder().post(RequestBody.create(JSON, body)), callback);
    }

    private void send(String url, Request.Builder builder, Callback callback) {
        Request request;
        try {
            request = builder.url(url).build();
        } catch (IllegalArgumentException e) {
            LogUtils.e(TAG, "bad url: " + url);
            mainHandler.post(() -> callback.onErrorResponse(e));
            return;
        }
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, url + ": " + e);
                mainHandler.post(() -> callback.onErrorResponse(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String text;
                try (ResponseBody body = response.body()) {
                    text = body == null ? "" : body.string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                mainHandler.post(() -> callback.onResponse(text));
            }
        });
    }
}
