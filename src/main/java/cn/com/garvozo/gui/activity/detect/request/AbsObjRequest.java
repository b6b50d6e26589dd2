/*
 * Base for the app's JSON requests: it sends the body as given, adds an Authorization header, and
 * turns the reply into the subclass's model type with Gson. The model type comes from reflection
 * on the runtime class's generic superclass. Each subclass must therefore extend AbsObjRequest
 * with a concrete type argument, as ConferenceInfo and AccountState do. request() hands the
 * instance to the app-wide queue.
 */
package cn.com.garvozo.gui.activity.detect.request;

import android.util.Log;

import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.request.BaseEncryption;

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
import java.util.LinkedHashMap;
import java.util.Map;

public class AbsObjRequest<T> extends JsonRequest<T> {
    String TAG = "AbsObjRequest";

    public AbsObjRequest(int method,
                         String url,
                         String requestBody,
                         Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, requestBody, listener, errorListener);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decodes the raw bytes as UTF-8 whatever charset the response headers declare.
            String jsonString = new String(response.data, "UTF-8");
            // Logs the URL together with the full body at debug level.
            Log.d(TAG, getUrl() + ":" + jsonString);

            T t = null;
            try {
                // The model type is the subclass's type argument
                ParameterizedType pt = (ParameterizedType) getClass().getGenericSuperclass();
                // Index 0 is the only type argument AbsObjRequest declares.
                Type modelType = pt.getActualTypeArguments()[0];
                t = new Gson().fromJson(jsonString, modelType);
            } catch (Exception e) {
                return Response.error(new VolleyError(e));
            }

            // Cache headers come from the HTTP response, so the queue caches the result as the
            // server's headers direct.
            return Response.success(t,
                    HttpHeaderParser.parseCacheHeaders(response));

        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        }
    }

    /**
     * Enqueuing starts the request; the queue calls the listener or the error listener when it
     * finishes.
     */
    public void request() {
        MyApp.getInstance().getRequest().add(this);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new LinkedHashMap<>();
        try {
            // If building the credentials throws, the stack trace is printed and the request goes
            // out without an Authorization header.
            headers.put("Authorization", BaseEncryption.getInstance().getStringBasic());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return headers;
    }

}
