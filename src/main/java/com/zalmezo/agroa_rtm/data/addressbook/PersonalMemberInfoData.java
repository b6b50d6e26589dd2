/*
 * Wraps an address-book reply: Gson reads returnCode, returnMsg and dataDetail into code, msg and
 * data, while total keeps its own key name; data holds one PersonalMemberDetail page.
 */
package com.zalmezo.agroa_rtm.data.addressbook;

import com.google.gson.annotations.SerializedName;

public class PersonalMemberInfoData {
    @SerializedName("returnCode")
    public Integer code;
    @SerializedName("returnMsg")
    public String msg;
    public Integer total;
    @SerializedName("dataDetail")
    public PersonalMemberDetail data;

    public PersonalMemberInfoData(Integer code, String msg, Integer total, PersonalMemberDetail data) {
        this.code = code;
        this.msg = msg;
        this.total = total;
        this.data = data;
    }
}
