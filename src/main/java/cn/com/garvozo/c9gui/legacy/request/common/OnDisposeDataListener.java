/*
 * Callback pair that receives a JSON response or the failure's exception.
 */
package cn.com.garvozo.c9gui.legacy.request.common;

import org.json.JSONObject;

public interface OnDisposeDataListener {
    void onSuccess(JSONObject JSONObject);
    void onFailure(Exception reasonObject);
}
