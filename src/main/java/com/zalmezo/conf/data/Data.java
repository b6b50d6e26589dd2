package com.zalmezo.conf.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Base for typed entries. otype and oid are read from the JSON.
 */
public class Data implements Serializable {
    @SerializedName("otype")
    public String type;
    @SerializedName("oid")
    public String id;

    @Override
    public boolean equals(Object obj) {
        // Equal only for the same runtime class and the same oid. obj and id must be non-null.
        return getClass().equals(obj.getClass()) && id.equals(((Data) obj).id);
    }
}
