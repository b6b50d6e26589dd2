/*
 * Builds Volley requests whose parameters come from the concrete subclass's own fields, and parses
 * replies with Gson into the subclass's response type. request() joins getUrlPrefix() and
 * getUrl(), adds a query string for GET or a JSON body for POST, attaches getHeaders() and a retry
 * policy, and queues the request on the app's shared queue. Replies pass through
 * responseIntercept() before reaching the listener that request() stored. cancel() clears that
 * listener, and the synchronized callbacks then drop late replies.
 */
package cn.com.garvozo.gui.fragment.conferenceList.request;

import android.text.TextUtils;
import android.util.Log;

import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.account.AccountManager;
import cn.com.garvozo.gui.fragment.contacts.company.Sign;
import cn.com.garvozo.gui.state.MeetingStateProvider;
import com.zalmezo.device_manger.utils.Prefs;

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

public abstract class RequestWrapper<T extends BaseResponse> {
    /**
     * Logs written by this class's methods keep the tag "RequestWrapper". LiveRequestWrapper's own
     * TAG hides this one only for code in that class and its subclasses.
     */
    String TAG = "RequestWrapper";
    protected static final String TAG_TOKEN = "X-ACCESS-TOKEN";
    /**
     * Number of automatic token invalidations left for this instance. It starts at 1 and
     * LiveRequestWrapper decrements it, so a reused wrapper triggers at most one.
     */
    @Ignore
    protected int mAutoRefreshTime = 1;
    protected BaseRequestListener<T> mCallbackListener;
    @Ignore
    Object mTag;

    /**
     * 是否支持自动刷新token
     */
    protected boolean autoRefreshToken() {
        return true;
    }


    protected boolean printLog() {
        return true;
    }

    protected int autoFrefreshTime() {
        return mAutoRefreshTime;
    }

    /**
     * The anonymous listeners call back through this instance, so a second request() call replaces
     * the listener that replies to earlier requests will use.
     */
    public synchronized void request(final BaseRequestListener<T> listener) {
        mCallbackListener = listener;
        String urlPrefix = getUrlPrefix();
        String url = urlPrefix + getUrl();
        // Only GET gets a query string and only POST gets a JSON body; any other method sends
        // neither.
        if (getMethod() == Request.Method.GET) {
            url += getUrlParam();
        }
        Log.i(TAG, "request: url>> " + urlPrefix + getUrl());
        JsonRequest getRequest = new JsonRequest<T>(getMethod(), url,
                getMethod() == Request.Method.POST ? getJsonParam() : "",
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T response) {
                        // Returning true would swallow the reply, but both shown implementations
                        // return false.
                        if (!responseIntercept(response)) {
                            RequestWrapper.this.onResponse(response);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                RequestWrapper.this.onErrorResponse(error);
            }
        }) {
            @Override
            protected Response<T> parseNetworkResponse(NetworkResponse response) {
                try {
                    String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                    if (printLog()) {
                        Log.d(TAG, "request complete url: " + RequestWrapper.this.getUrl());
                    }


                    T data = null;
                    // The runtime class must directly extend a parameterized wrapper whose first
                    // type argument is the response, as LiveGetLiveInfo extends
                    // LiveRequestWrapper<LiveGetLiveInfoResponse>. Otherwise the cast or lookup
                    // throws here and the failure reaches the error listener.
                    try {
                        // response type is the subclass's generic argument
                        Type type = ((ParameterizedType) RequestWrapper.this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                        data = new Gson().fromJson(jsonString, type);
                    } catch (Exception e) {
                        return Response.error(new VolleyError(e));
                    }
                    return Response.success(data,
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
        // With the defaults, Volley's DefaultRetryPolicy allows 2 attempts: the first with 5000
        // ms, the retry with 5000 + 5000×1 = 10000 ms.
        getRequest.setRetryPolicy(new DefaultRetryPolicy(
                getTimeoutMs(),
                getRetryNum(),
                getBackoffMultiplier()));
        // cancel() cancels by the wrapper itself, so requests given another tag through setTag()
        // stay queued, though their replies are dropped once the listener is cleared.
        getRequest.setTag(mTag != null ? mTag : RequestWrapper.this);
        MyApp.getInstance().getRequest().add(getRequest);
    }

    /**
     * The token is put first, so if reading it throws, the map comes back without Content-Type as
     * well.
     */
    protected Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        try {
            headers.put(TAG_TOKEN,
                    AccountManager.getInstance().getRhToken());
            headers.put("Content-Type", "application/json; charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return headers;
    }

    public RequestWrapper<T> setTag(Object tag) {
        mTag = tag;
        return this;
    }

    /**
     * The listener is cleared first, so a reply already in flight becomes a no-op even if Volley
     * cannot cancel it.
     */
    public synchronized void cancel() {
        mCallbackListener = null;
        MyApp.getInstance().getRequest().cancelAll(this);
    }

    protected String getUrlParam() {
        StringBuilder builder = new StringBuilder();
        builder.append("?");
        Field[] fields = this.getClass().getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            try {
                Field field = fields[i];
                field.setAccessible(true);
                String fieldName = field.getName();
                Object valueObj = field.get(this);
                if (valueObj != null && !TextUtils.isEmpty(String.valueOf(valueObj))) {
                    if (field.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    builder.append(fieldName).append("=")
                            .append(URLEncoder.encode(String.valueOf(valueObj), "UTF-8")).append("&");
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    /**
     * Applies the same field rules as getUrlParam() and logs each skip when printLog() is true.
     * IJsonParam values are replaced by toJSONObj() before being put. A field that fails to read
     * or put is left out, and the other fields are still written.
     */
    protected String getJsonParam() {
        JSONObject body = new JSONObject();
        Field[] fields = this.getClass().getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            try {
                Field field = fields[i];
                field.setAccessible(true);
                String fieldName = field.getName();
                Object valueObj = field.get(this);
                if (valueObj == null || TextUtils.isEmpty(String.valueOf(valueObj))) {
                    if (printLog()) {
                        Log.d(TAG, " skip param: " + fieldName);
                    }
                    continue;
                }
                if (field.isAnnotationPresent(Ignore.class)) {
                    if (printLog()) {
                        Log.d(TAG, " ignore param: " + fieldName);
                    }
                    continue;
                }
                if (valueObj instanceof IJsonParam) {
                    valueObj = ((IJsonParam) valueObj).toJSONObj();
                }
                body.put(fieldName, valueObj);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return body.toString();
    }

    protected int getTimeoutMs() {
        return 5000;
    }

    protected float getBackoffMultiplier() {
        return 1;
    }

    protected int getRetryNum() {
        return 1;
    }

    protected String getUrlPrefix() {
        return Sign.getURL();
    }

    protected abstract String getUrl();

    protected int getMethod() {
        return Request.Method.GET;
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


    /**
     * Always returns false. For code 10403 with a logged-in account, it reports the token invalid
     * only while in a meeting and when both the MOBILE and PASSWORD prefs are non-empty.
     */
    protected boolean responseIntercept(T response) {
        if (null == response) {
            return false;
        }
        switch (response.code) {
            case 10403:
                Log.i(TAG, "responseIntercept --> refresh token --> isMeeting = " + MeetingStateProvider.getInstance().getValue().isInMeeting());
                if (!AccountManager.getInstance().isLogin()){
                    Log.i(TAG, "responseIntercept: invalid refresh ");
                    return false;
                }

                if (MeetingStateProvider.getInstance().getValue().isInMeeting()) {
                    String mobile = Prefs.getStr("MOBILE", "");
                    String pwd = Prefs.getStr("PASSWORD", "");
                    if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(pwd)) {
                        AccountManager.getInstance().onRhTokenInvalid();
                    }
                }
                break;
        }
        return false;
    }
}
