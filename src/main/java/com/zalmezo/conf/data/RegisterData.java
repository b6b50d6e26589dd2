/*
 * Holds one account registration record read through Gson: the JSON keys acc_type and
 * outbound_proxy fill type and server, and the other keys match the field names.
 */
package com.zalmezo.conf.data;

import com.google.gson.annotations.SerializedName;

public class RegisterData extends Data {
    /**
     * The empty-string defaults mean absent keys leave "" rather than null.
     */
    public String alias = "";

    @SerializedName("acc_type")
    public String type = "";

    public String status = "";

    @SerializedName("outbound_proxy")
    public String server = "";
    public String username = "";

    public static class Status {
        public static final String FAILURE = "Register Fail";
        public static final String SUCCESS = "Registered";
        public static final String PROCESSING = "Processing";
        public static final String UNREGISTERED = "Unregistered";
    }
}
