/*
 * Turns a JSON reply into a typed bean with Gson, using the type argument fixed by the concrete
 * subclass, then passes it to onSuccess(T). Parse errors and null results go to onFailure instead.
 */
package cn.com.garvozo.gui.request.common;

import cn.com.garvozo.c9gui.utils.Log;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONObject;

public abstract class OnDisposeBeanListener<T> implements OnDisposeDataListener {
    String TAG = getClass().getSimpleName();

    @Override
    public void onSuccess(JSONObject bean) {
        Type superclass;
        Object o;
        try {
            superclass = getClass().getGenericSuperclass();
            // Needs the direct superclass to carry a concrete type argument; otherwise the cast or
            // lookup throws and onFailure runs.
            Type type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
            Log.d(TAG, bean.toString());
            o = new Gson().fromJson(bean.toString(), type);
        } catch (Exception e) {
            onFailure(e);
            return;
        }
        if (o == null) {
            onFailure(new RuntimeException("response is null"));
            return;
        }
        onSuccess((T) o);
    }


    public abstract void onSuccess(T t);


}
