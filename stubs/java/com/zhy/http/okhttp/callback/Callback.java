package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Stand-in for okhttputils' callback (see {@link com.zhy.http.okhttp.OkHttpUtils}): the body is
 * turned into a T off the main thread, then handed to onResponse; a failure goes to onError.
 */
public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
