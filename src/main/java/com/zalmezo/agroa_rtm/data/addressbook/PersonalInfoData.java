/*
 * Response wrapper for one personal group contact. JSON keys returnCode, returnMsg and dataDetail
 * map to code, msg and data, read as a PersonalInfoDetail.
 */
package com.zalmezo.agroa_rtm.data.addressbook;

import com.google.gson.annotations.SerializedName;

//个人分组详情
public class PersonalInfoData {
    @SerializedName("returnCode")
    public Integer code;
    @SerializedName("returnMsg")
    public String msg;
    public Integer total;
    @SerializedName("dataDetail")
    public PersonalInfoDetail data;

    public PersonalInfoData(Integer code, String msg, Integer total, PersonalInfoDetail data) {
        this.code = code;
        this.msg = msg;
        this.total = total;
        this.data = data;
    }
}
