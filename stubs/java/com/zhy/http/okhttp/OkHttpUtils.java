package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for the okhttputils library (no registry serves it), over okhttp3: only what the app
 * calls, {@code OkHttpUtils.post().url(u).build().execute(callback)}. The request runs on
 * OkHttp's threads; the callback's parseNetworkResponse runs there too, and onResponse or onError
 * on the main thread.
 */
public final class OkHttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private OkHttpUtils() {
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /** A POST with an empty form. */
    public static final class PostFormBuilder {
        private String url;

        public PostFormBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(new Request.Builder().url(url).post(RequestBody.create(null, new byte[0])).build());
        }
    }

    public static final class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        public <T> void execute(final Callback<T> callback) {
            final int id = 0;
            CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    MAIN.post(() -> callback.onError(call, e, id));
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    try (Response r = response) {
                        if (!r.isSuccessful()) {
                            throw new IOException("HTTP " + r.code());
                        }
                        final T result = callback.parseNetworkResponse(r, id);
                        MAIN.post(() -> callback.onResponse(result, id));
                    } catch (final Exception e) {
                        MAIN.post(() -> callback.onError(call, e, id));
                    }
                }
            });
        }
    }
}
