/*
 * Contract for objects that can turn themselves into a JSONObject through toJSONObj.
 */
package cn.com.garvozo.c9gui.legacy.request;

import org.json.JSONObject;

public interface IJsonParam {
    JSONObject toJSONObj();
}
