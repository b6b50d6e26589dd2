/*
 * Base for the typed requests: sends a JSON body through Volley, adds an Authorization header from
 * vTouchConfig, and turns the reply into T with Gson. T is found by reflection on the runtime
 * class's generic superclass. A request class must therefore extend AbsObjRequest directly with a
 * concrete type argument, as AccountState and CallDial do.
 */
package cn.com.garvozo.c9gui.legacy.request;

import android.text.TextUtils;
import android.util.Log;

import cn.com.garvozo.c9gui.MyApp;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.Gson;
import com.zalmezo.conf.vTouchConfig;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

public class AbsObjRequest<T> extends JsonRequest<T> {
    String TAG = "AbsObjRequest";
    private static final String AUTHORIZATION = "Authorization";
    private final Map<String, String> headerMapCache = new HashMap<>();
    private String headerCache = "";
    public AbsObjRequest(int method, String url, String jsonRequest, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decoded with the platform default charset, not any charset named in the response
            // headers.
            String jsonString = new String(response.data,
                    Charset.defaultCharset());
            Log.d(TAG, getUrl() + ":" + jsonString);
            T t;
            try {
                // For a subclass of a subclass, the generic superclass is a plain class, so the
                // cast throws and the request fails with a VolleyError.
                Type tType = ((ParameterizedType) getClass().getGenericSuperclass())
                        .getActualTypeArguments()[0];
                t = new Gson().fromJson(jsonString, tType);
            } catch (Exception je) {
                // Reflection or Gson failures come back as a VolleyError wrapping the cause;
                // anything else thrown in this method becomes a ParseError.
                return Response.error(new VolleyError(je));
            }
            return Response.success(t, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        // The header map is rebuilt only when the credential string differs from the one last
        // cached, and the same map instance is returned on every call.
        String basic = vTouchConfig.getStringBasic();
        if(!TextUtils.equals(headerCache, basic)){
            synchronized(headerMapCache){
                headerMapCache.put(AUTHORIZATION, vTouchConfig.getStringBasic());
                headerCache = basic;
            }
        }
        return headerMapCache;
    }

    /**
     * Enqueues this request on the app's shared Volley queue.
     */
    public void request() {
        MyApp.get().getRequest().add(this);
    }
}
