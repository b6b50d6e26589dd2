/*
 * Volley request that logs each response body and turns it into an object with Gson; request adds
 * it to the queue from MyApp.get().
 */
package cn.com.garvozo.c9gui.paradise.request;

import android.util.Log;

import cn.com.garvozo.c9gui.MyApp;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class AbsObjRequest<T> extends JsonRequest<T> {

    String TAG = "AbsObjRequest";
    public AbsObjRequest(int method, String url, String requestBody, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, requestBody, listener, errorListener);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decodes with the charset named in the response headers, or Volley's default when
            // none is given.
            String dataStr = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            Log.d(TAG, getUrl() + ":" + dataStr);
            T t = null;
            try {
                // The type is the first argument of the runtime class's generic superclass, so a
                // subclass must fix T, as in extends AbsObjRequest<Foo>. Any exception here or in
                // Gson becomes an error response.
                Type type = ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                t = (T) new Gson().fromJson(dataStr, type);
            } catch (Exception e) {
                return Response.error(new VolleyError(e));
            }

            return Response.success(t, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name becomes a ParseError.
            return Response.error(new ParseError(e));
        }
    }

    public void request() {
        MyApp.get().getRequest().add(this);
    }
}
