/*
 * Gson model of one department tree node, with its nested child departments.
 */
package com.zalmezo.paradise.data.contact;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Department {

  @SerializedName("label")
  public String name;
  public int id;
  public List<Department> children;

}
