/*
 * Turns a raw JSON response into the subclass's type argument with Gson, then routes it to the
 * typed onSuccess or to onFailure.
 */
package cn.com.garvozo.c9gui.legacy.request.common;

import cn.com.garvozo.c9gui.utils.LogTool;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONObject;

/**
 * 处理json 到 javabean 的转化
 * @param <T>
 */
public abstract class OnDisposeBeanListener<T> implements  OnDisposeDataListener {
    String TAG=getClass().getSimpleName();

    public abstract void onSuccess(T t);

    @Override
    public void onSuccess(JSONObject JSONObject) {
        T bean;
        try {
            //response  转javabean   gson
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            String  callbackJson=JSONObject.toString();
            LogTool.d(TAG,callbackJson);
            bean = new Gson().fromJson(JSONObject.toString(), type);
        }catch (Exception e){
            onFailure(e);
            return;
        }
        // A null result, for example from a JSON null, is reported as a failure instead of being
        // delivered.
        if(bean==null) onFailure(new RuntimeException("response is null"));
        else onSuccess(bean);
    }
}
