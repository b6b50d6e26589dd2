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
        // Equal only for the same runtime class and the same non-null oid.
        if (this == obj) return true;
        return obj != null && getClass().equals(obj.getClass()) && id != null && id.equals(((Data) obj).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
