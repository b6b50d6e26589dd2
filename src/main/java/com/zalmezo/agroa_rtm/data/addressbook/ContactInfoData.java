/*
 * Response wrapper for one company contact's details. JSON keys returnCode, returnMsg and
 * dataDetail map to code, msg and data, and data is deserialized as a ContactDetail.
 */
package com.zalmezo.agroa_rtm.data.addressbook;

import com.google.gson.annotations.SerializedName;

//公司通讯录详情
public class ContactInfoData {
    @SerializedName("returnCode")
    public Integer code;
    @SerializedName("returnMsg")
    public String msg;
    public Integer total;
    @SerializedName("dataDetail")
    public ContactDetail data;

    public ContactInfoData(Integer code, String msg, Integer total, ContactDetail data) {
        this.code = code;
        this.msg = msg;
        this.total = total;
        this.data = data;
    }
}
