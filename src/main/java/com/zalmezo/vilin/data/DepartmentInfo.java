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
    /** The enterprise the department belongs to. */
    @SerializedName("enterpriseId")
    public String enterpriseId;
    /** Whether departments lie below this one (else its members are listed). */
    @SerializedName("hasChild")
    public boolean hasChild;

    public DepartmentInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
