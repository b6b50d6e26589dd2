/*
 * Lets an object render itself as an org.json JSONObject.
 */
package cn.com.garvozo.c9gui.paradise.request;

import org.json.JSONObject;

public interface IJsonParam {
    JSONObject toJSONObj();
}
