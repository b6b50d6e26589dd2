/*
 * Callback pair: onResponse gets a successful result as Object; onErrorResponse gets the failure
 * exception.
 */
package com.zalmezo.guisdk.http.inter;

public interface Callback {

    /**
     * 请求成功时调用此回调
     *
     *            请求成功回来所响应的数据
     */
    public void onResponse(Object response);

    /**
     * 请求失败时调用此回调
     *
     *            请求响应的错误信息
     */
    public void onErrorResponse(Exception error);
}
