/*
 * Callback pair for requests: the reply object on success, the exception on failure.
 */
package cn.com.garvozo.gui.request.common;

import org.json.JSONObject;

public interface OnDisposeDataListener {
    /**
     * 请求成功回调事件处理
     */
    public void onSuccess(JSONObject responseObj);

    /**
     * 请求失败回调事件处理
     */
    void onFailure(Exception e);
}
