/*
 * Mutable holder for one JSONObject, which stays null until setE is called.
 */
package com.zalmezo.guisdk.model;

import org.json.JSONObject;

public class BaseJSONObject {

  private JSONObject e;

  public JSONObject getE() {
        return e;
    }

  public void setE(JSONObject e) {
        this.e = e;
    }
}
