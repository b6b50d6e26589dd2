/*
 * Response wrapper filled by Gson. JSON keys returnCode, returnMsg and dataDetail map to code, msg
 * and data, while total keeps its own name. Data holds the contact lists as an AllContactDetail.
 */
package com.zalmezo.agroa_rtm.data.addressbook;

import com.google.gson.annotations.SerializedName;

public class AllContactData {

    @SerializedName("returnCode")
    public Integer code;
    @SerializedName("returnMsg")
    public String msg;
    public Integer total;
    @SerializedName("dataDetail")
    public AllContactDetail data;

    public AllContactData(Integer code, String msg, Integer total, AllContactDetail data) {
        this.code = code;
        this.msg = msg;
        this.total = total;
        this.data = data;
    }
}
