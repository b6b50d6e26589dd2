/*
 * Base for typed HTTP calls sent through the app's Volley queue. A subclass supplies the path and
 * declares its parameters as its own instance fields. request() turns those fields into a query
 * string for GET or a JSON body for POST, attaches the token header, and queues the call. The
 * reply is decoded with Gson into the type argument the subclass gives this class, passes through
 * responseIntercept, and then reaches the listener stored by request(). request(), cancel() and
 * both callbacks synchronize on the wrapper, so cancel() clearing the listener cannot interleave
 * with a callback reading it.
 */
package cn.com.garvozo.c9gui.legacy.request;

import android.text.TextUtils;
import android.util.Log;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.global.account.AccountManager;
import cn.com.garvozo.c9gui.legacy.utils.Prefs;
import cn.com.garvozo.c9gui.legacy.vilin.Sign;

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
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The subclass must name the type argument directly, as in class X extends
 * RequestWrapper<XResponse>, because parsing reads it from the runtime class's generic superclass.
 */
public abstract class RequestWrapper<T extends BaseResponse> {
    protected static final String TAG_TOKEN = "X-ACCESS-TOKEN";
    String TAG = "RequestWrapper";
    protected BaseRequestListener<T> mCallbackListener;
    @Ignore Object mTag;
    @Ignore
    protected int mAutoRefreshTime = 1;

    public synchronized void request(BaseRequestListener<T> listener) {
        mCallbackListener = listener;
        // Only GET gets the query string; POST sends the fields as a JSON body, and any other
        // method sends neither.
        String url = getUrlPrefix() + getUrl();
        if (getMethod() == Request.Method.GET) {
            url += getUrlParam();
        }
        JsonRequest<T> request = new JsonRequest<T>(getMethod(), url, getMethod() == Request.Method.POST ? getJsonParam() : "",
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T response) {
                        // The base responseIntercept always returns false, so the listener is
                        // reached unless a subclass overrides it to swallow the reply.
                        if (!responseIntercept(response)) {
                            RequestWrapper.this.onResponse(response);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                RequestWrapper.this.onErrorResponse(volleyError);
            }
        }) {
            @Override
            protected Response<T> parseNetworkResponse(NetworkResponse response) {
                try {
                    String jsonString = new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers));
                    if (printLog()) Log.d(TAG, "request complete url: " + RequestWrapper.this.getUrl());
                    T t;
                    try {
                        // T is read from the subclass declaration; if that superclass is not
                        // parameterized, the cast fails inside this try and the call ends as an
                        // error response instead of a crash.
                        Type mClass = ((ParameterizedType) RequestWrapper.this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                        t = new Gson().fromJson(jsonString, mClass);
                    } catch (Exception e) {
                        return Response.error(new VolleyError(e));
                    }
                    return Response.success(t,
                            HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return RequestWrapper.this.getHeaders();
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(getTimeoutMs(), getRetryNum(), getBackoffMultiplier()));
        // Without setTag the wrapper itself is the tag, which is what cancel() matches; with a
        // custom tag, cancel() still clears the listener, but cancelAll(this) matches no queued
        // request.
        request.setTag(mTag != null ? mTag : this);
        MyApp.get().getRequest().add(request);
    }

    protected abstract String getUrl();

    public synchronized void cancel() {
        // The listener is cleared first, so a reply already in flight is dropped by onResponse and
        // onErrorResponse even if cancelAll does not stop the request.
        mCallbackListener = null;
        MyApp.get().getRequest().cancelAll(this);
    }

    protected int getTimeoutMs() {
        // Per-attempt timeout in milliseconds, combined with getRetryNum and getBackoffMultiplier
        // into the Volley retry policy.
        return 5000;
    }

    protected int getRetryNum() {
        return DefaultRetryPolicy.DEFAULT_MAX_RETRIES;
    }

    protected float getBackoffMultiplier() {
        return DefaultRetryPolicy.DEFAULT_BACKOFF_MULT;
    }

    protected int getMethod() {
        return Request.Method.GET;
    }

    protected Map<String, String> getHeaders() {
        HashMap<String, String> head = new HashMap<>();
        try {
            // If fetching the token throws, neither header is added and an empty map is sent.
            String cookie = AccountManager.getInstance().getRhToken();
            head.put(TAG_TOKEN, cookie);
            head.put("Content-Type", "application/json; charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return head;
    }

    // domain name
    protected String getUrlPrefix() {
        return Sign.getURL();
    }

    public RequestWrapper<T> setTag(Object tag) {
        mTag = tag;
        return this;
    }

    protected boolean printLog() {
        return true;
    }

    protected String getUrlParam() {
        // getDeclaredFields covers the runtime subclass only, including its private and static
        // fields, and no inherited ones.
        Field[] field = getClass().getDeclaredFields();
        StringBuilder string = new StringBuilder();
        string.append("?");
        for (int i = 0; i < field.length; i++) {
            try {
                Field f = field[i];
                f.setAccessible(true);
                String iName = f.getName();
                Object v = f.get(this);
                // Values are appended with String.valueOf and URL-encoded as UTF-8.
                if (v != null && !TextUtils.isEmpty(String.valueOf(v))) {
                    if ((f.isAnnotationPresent(Ignore.class)))
                        continue;
                    // Null and empty values are dropped before the @Ignore check; for example,
                    // fields name="a b" and page=2 produce "?name=a+b&page=2" once the trailing
                    // '&' is removed.
                    string.append(iName).append("=").append(URLEncoder.encode(String.valueOf(v), "UTF-8")).append("&");

                }
            } catch (IllegalAccessException e) {
                // A field that fails here is skipped, and the remaining fields are still appended.
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Removes the trailing '&', or the lone '?' when no field qualified, so an empty parameter
        // set yields an empty string.
        string.deleteCharAt(string.length() - 1);
        return string.toString();
    }
    
    protected String getJsonParam() {
        Field[] field = getClass().getDeclaredFields();
        JSONObject jsonObject = new JSONObject();
        for (int i = 0; i < field.length; i++) {
            try {
                Field f = field[i];
                f.setAccessible(true);
                String iName = f.getName();
                Object v = f.get(this);

                if (v == null || TextUtils.isEmpty(String.valueOf(v))) {
                    if (printLog()) Log.d(TAG, " skip param: " + iName);
                    continue;
                }
                //use @Ignore annotation ignore param
                if ((f.isAnnotationPresent(Ignore.class))) {
                    if (printLog()) Log.d(TAG, " ignore param: " + iName);
                    continue;
                }
                // Values implementing IJsonParam are nested as the object their toJSONObj builds;
                // other values go to JSONObject.put as they are.
                if (v instanceof IJsonParam) {
                    v = ((IJsonParam) v).toJSONObj();
                }

                jsonObject.put(iName, v);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // With no qualifying fields the body is "{}".
        return jsonObject.toString();
    }

    protected synchronized void onResponse(T response) {
        if (mCallbackListener != null) {
            mCallbackListener.onResponse(response);
        }
    }

    protected synchronized void onErrorResponse(VolleyError error) {
        if (mCallbackListener != null) {
            mCallbackListener.onErrorResponse(error);
        }
    }

    protected boolean autoRefreshToken() {
        return false;
    }

    protected int autoFrefreshTime() {
        return mAutoRefreshTime;
    }

    /**
     * Only a reply with code 10403 is considered. A refresh runs only when the subclass opts in
     * through autoRefreshToken, the counter is still positive, and a stored mobile and password
     * are both non-empty.
     */
    protected boolean responseIntercept(T response) {
        if (response == null) {
            return false;
        }
        if (response.code != 10403) {
            return false;
        }

        if (autoRefreshToken() && mAutoRefreshTime > 0) {
            Log.d(TAG, "auto refresh token");
            // The counter drops even when no credentials are stored, so the attempt is spent
            // either way.
            mAutoRefreshTime--;
            String mobile = Prefs.getStr("MOBILE", "");
            String pwd = Prefs.getStr("PASSWORD", "");
            if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(pwd)) {
                AccountManager.getInstance().onRhTokenInvalid();
            }
        }
        // Always false, so the 10403 reply is still passed to the listener after any refresh has
        // been triggered.
        return false;
    }
}
