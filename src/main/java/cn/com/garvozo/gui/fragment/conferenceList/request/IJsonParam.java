/*
 * Declares one method that turns an object into a JSONObject.
 */
package cn.com.garvozo.gui.fragment.conferenceList.request;

import org.json.JSONObject;

public interface IJsonParam {
  JSONObject toJSONObj();
}
