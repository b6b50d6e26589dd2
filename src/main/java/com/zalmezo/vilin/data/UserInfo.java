package com.zalmezo.vilin.data;

import com.google.gson.annotations.SerializedName;

/**
 * A user of the enterprise and the number that calls them.
 */
public class UserInfo {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("mobile")
    public String mobile;

    public UserInfo(String id, String name, String mobile) {
        this.id = id;
        this.name = name;
        this.mobile = mobile;
    }
}
