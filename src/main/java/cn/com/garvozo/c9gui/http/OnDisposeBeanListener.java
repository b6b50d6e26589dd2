/*
 * Bridges a raw JSONObject callback to a typed one: the JSON text is parsed with Gson into the
 * type argument T that a concrete subclass declares, and the result goes to the abstract
 * onSuccess(T). Any parsing error, or a null parse result, is routed to onFailure instead, so
 * exactly one of the two paths runs per response.
 */
package cn.com.garvozo.c9gui.http;

import cn.com.garvozo.c9gui.utils.LogTool;

import com.google.gson.Gson;
import com.zalmezo.guisdk.http.inter.OnDisposeDataListener;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONObject;

public abstract class OnDisposeBeanListener<T> implements OnDisposeDataListener {

    String TAG = getClass().getSimpleName();

    public abstract void onSuccess(T bean);

    @Override
    public void onSuccess(JSONObject response) {
        Object bean = null;
        try {
            // T is read from the direct generic superclass, so the concrete subclass must name a
            // concrete type argument, e.g. new OnDisposeBeanListener<Login.ConnectBean>() {...}; a
            // raw subclass makes the ParameterizedType cast throw, which ends in onFailure.
            Type type = ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            LogTool.d(TAG, response.toString());
            bean = new Gson().fromJson(response.toString(), type);
        } catch (Exception e) {
            onFailure(e);
            return;
        }
        // A null parse result is reported as a failure rather than passed on.
        if (bean != null) {
            onSuccess((T) bean);
        } else {
            onFailure(new RuntimeException("response is null"));
        }
    }
}
