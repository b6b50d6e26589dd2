/*
 * Gson model of a terminal; the JSON keys sn and credential fill clientId and number.
 */
package com.zalmezo.paradise.data.contact;

import com.google.gson.annotations.SerializedName;

public class Terminal {

  public int type;
  @SerializedName("sn")
  public String clientId;
  public int onlineStatus;
  public Long createTime;
  public String ip;
  @SerializedName("credential")
  public String number;
  public Integer id;
  public String name;

}
