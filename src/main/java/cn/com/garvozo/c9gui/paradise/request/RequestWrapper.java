/*
 * Turns a subclass that names its path, and optionally its method, headers and retry settings,
 * into a Volley JsonRequest on the queue from MyApp. For GET the subclass's own fields become a
 * query string; for other methods Gson serializes the object itself as the body. Replies are
 * decoded into the subclass's generic type argument, passed through responseIntercept and then
 * handed to the stored listener. A status 1004 reply triggers one re-login with stored credentials
 * and a replay of the same request.
 */
package cn.com.garvozo.c9gui.paradise.request;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.common.Constant;
import cn.com.garvozo.c9gui.paradise.ParadiseSharedPreferences;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.HashMap;
import java.util.Map;

/**
 * @param <T> Response must extends BaseResponse
 */
public abstract class RequestWrapper<T extends BaseResponse> {
    /**
     * Transient fields are left out of the Gson body, so none of this bookkeeping is sent to the
     * server.
     */
    transient String TAG = RequestWrapper.class.getSimpleName();
    /**
     * Refresh attempts left for this instance. Starting at 1, at most one re-login happens before
     * a 1004 reply is passed on.
     */
    @Ignore
    protected transient int mAutoRefreshTime = 1;
    protected static final String TAG_TOKEN = "X-ACCESS-TOKEN";
    protected transient BaseRequestListener<T> mCallbackListener;
    @Ignore
    transient Object mTag;
    protected transient Gson gson = new Gson();

    public synchronized void request(BaseRequestListener<T> listener) {
        this.mCallbackListener = listener;
        // With an empty prefix only the path remains; it has no host and is rejected just below.
        String url = getUrlPrefix() + getUrl();
        if (getMethod() == Request.Method.GET) {
            url = url + getUrlParam();
        }
        try {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            // getHost() returns null for a URL without a host, so this call throws and the catch
            // reports "url invalid" through the listener instead of queueing.
            host.hashCode();
        } catch (Exception e) {
            onErrorResponse(new VolleyError("url invalid"));
            return;
        }
        // GET sends an empty body and carries its data in the query string; other methods carry
        // data only in the JSON body.
        JsonRequest<T> jsonRequest = new JsonRequest<T>(getMethod(), url, getMethod() != Request.Method.GET ? getJsonParam() : "", new Response.Listener<T>() {
            @Override
            public void onResponse(T response) {
                // An intercepted reply never reaches the listener here; the replay delivers a
                // result later.
                if (!responseIntercept(response)) {
                    RequestWrapper.this.onResponse(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(com.android.volley.VolleyError volleyError) {
                RequestWrapper.this.onErrorResponse(volleyError);
            }
        }) {
            @Override
            protected Response<T> parseNetworkResponse(NetworkResponse response) {
                try {
                    String tmp = new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers));
                    if (printLog()) {
                        Log.d(TAG, "request complete url: " + getUrl());
                    }
                    BaseResponse t;
                    try {
                        // Reads the type argument from the concrete class's generic superclass, so
                        // each subclass must extend RequestWrapper<ItsResponse> directly. Any
                        // failure, including a malformed body or a class further down the
                        // hierarchy, becomes a VolleyError.
                        t = gson.fromJson(tmp, ((ParameterizedType) RequestWrapper.this.getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
                    } catch (Exception e) {
                        return Response.error(new VolleyError(e));
                    }
                    return Response.success((T) t, HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return RequestWrapper.this.getHeaders();
            }
        };
        // Defaults give a 5000 ms timeout, one retry and a multiplier of 1.0, so a stalled call is
        // tried twice before failing.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(getTimeoutMs(), getRetryNum(), getBackoffMultiplier()));
        jsonRequest.setTag(mTag == null ? this : mTag);
        MyApp.get().getRequest().add(jsonRequest);
        if (printLog()) {
            Log.d(TAG, "request start url: " + url);
        }
    }

    protected int getRetryNum() {
        return 1;
    }


    public synchronized void cancel() {
        // Dropping the listener first means a reply already on its way is swallowed even if Volley
        // cannot cancel it.
        mCallbackListener = null;
        MyApp.get().getRequest().cancelAll(this);
    }

    public RequestWrapper<T> setTag(Object tag) {
        mTag = tag;
        return this;
    }

    protected Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        try {
            // The saved token is read on each call, so a token stored by the refresh path is
            // picked up by the replay.
            headers.put("accessToken", ParadiseSharedPreferences.getInstance().getData(Constant.TAG_TOKEN_PARADISE, ""));
            headers.put("Content-Type", "application/json; charset=utf-8");
            if (printLog()) {
                Log.d(TAG, "getHeaders: " + headers.keySet());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return headers;
    }

    protected String getUrlParam() {
        // getDeclaredFields sees only the concrete class's own fields, never the base fields, and
        // returns them in no guaranteed order.
        Field[] fields = getClass().getDeclaredFields();
        StringBuilder param = new StringBuilder();
        param.append("?");
        for (int i = 0; i < fields.length; i++) {
            try {
                Field field = fields[i];
                field.setAccessible(true);
                String name = field.getName();
                Object value = field.get(this);
                // Null values and values whose text is empty are left out. An int 0 or false still
                // appears, because its text is not empty.
                if (value == null || TextUtils.isEmpty(String.valueOf(value))) {
                    if (printLog()) {
                        Log.d(TAG, " skip param: " + name);
                    }
                } else if (field.isAnnotationPresent(Ignore.class)) {
                    if (printLog()) {
                        Log.d(TAG, " ignore param: " + name);
                    }
                } else {
                    param.append(name).append("=").append(String.valueOf(value)).append("&");
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // Drops the trailing "&", or the lone "?" when nothing was added. For example, "?a=x&b=2&"
        // becomes "?a=x&b=2", and "?" becomes "".
        param.deleteCharAt(param.length() - 1);
        return param.toString();
    }


    protected String getJsonParam() {
        // Serializes the whole object, including subclass fields of any visibility; Gson skips the
        // transient base fields.
        return gson.toJson(this);
    }

    protected int getTimeoutMs() {
        return 5 * 1000;
    }

    protected float getBackoffMultiplier() {
        return 1.0f;
    }

    protected String getUrlPrefix() {
        return ParadiseSharedPreferences.getInstance().getData(Constant.TAG_CONTROL_URL_PARADISE, "");
    }


    protected abstract String getUrl();

    protected int getMethod() {
        return Request.Method.GET;
    }

    protected boolean printLog() {
        return true;
    }

    /**
     * Both callbacks run under this instance's lock, which request() and cancel() share, so a
     * cancel cannot interleave with a delivery.
     */
    protected synchronized void onResponse(T t) {
        if (mCallbackListener != null) {
            mCallbackListener.onResponse(t);
        }
    }

    protected synchronized void onErrorResponse(VolleyError volleyError) {
        if (mCallbackListener != null) {
            mCallbackListener.onErrorResponse(volleyError);
        }
    }


    protected int autoFrefreshTime() {
        return mAutoRefreshTime;
    }

    protected boolean responseIntercept(T data) {
        if (data == null) {
            return false;
        }
        // On status 1004 the request logs in again. Any other status, or refresh turned off or
        // used up, falls through to the listener.
        if (data.status == 1004) {
            if (autoRefreshToken() && mAutoRefreshTime > 0) {
                Log.d(TAG, "auto refresh token");
                // Decremented before the login starts, so a replay that gets 1004 again is passed
                // on instead of looping.
                mAutoRefreshTime--;
                String user = ParadiseSharedPreferences.getInstance().getData(Constant.TAG_PARADISE_USER, "");
                String pass = ParadiseSharedPreferences.getInstance().getData(Constant.TAG_PARADISE_PASS, "");
                new ParadiseLogin(user, pass).request(new BaseRequestListener<ParadiseLogin.Response>() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Log.d(TAG, "ParadiseLogin onErrorResponse() called with: volleyError = [" + volleyError + "]");
                        RequestWrapper.this.onErrorResponse(volleyError);
                    }

                    @Override
                    public void onResponse(ParadiseLogin.Response loginResponse) {
                        Log.d(TAG, "ParadiseLogin onResponse() called with: response = [" + loginResponse + "]");
                        if (loginResponse.isSuccess()) {
                            ParadiseSharedPreferences.getInstance().putData(Constant.TAG_TOKEN_PARADISE, loginResponse.getAccessToken());
                            // Replays this same wrapper with the original listener; getHeaders
                            // then picks up the new token.
                            request(mCallbackListener);
                        } else {
                            // This unqualified call resolves to the anonymous listener's own
                            // onErrorResponse, which logs and then forwards to the wrapper's
                            // listener.
                            onErrorResponse(new VolleyError(loginResponse.getMsg()));
                        }

                    }
                });
                // Returning true keeps the original 1004 reply from the listener, which instead
                // gets the replay's result or the login error.
                return true;
            }
        }
        return false;
    }

    /**
     * Subclasses return false to opt out; the login request does so to avoid recursive refresh.
     */
    protected boolean autoRefreshToken() {
        return true;
    }
}
