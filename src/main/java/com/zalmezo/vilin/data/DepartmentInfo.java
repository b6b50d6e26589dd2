package com.zalmezo.vilin.data;

import com.google.gson.annotations.SerializedName;

/**
 * A department of the enterprise.
 */
public class DepartmentInfo {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;

    public DepartmentInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
