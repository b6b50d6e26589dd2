/*
 * Response wrapper for the personal group list. JSON keys returnCode, returnMsg and dataDetail map
 * to code, msg and data, read as PersonalDetail entries.
 */
package com.zalmezo.agroa_rtm.data.addressbook;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//个人分组列表
public class PersonalGroupData {
    @SerializedName("returnCode")
    public Integer code;
    @SerializedName("returnMsg")
    public String msg;
    public Integer total;
    @SerializedName("dataDetail")
    public List<PersonalDetail> data;

    public PersonalGroupData(Integer code, String msg, Integer total, List<PersonalDetail> data) {
        this.code = code;
        this.msg = msg;
        this.total = total;
        this.data = data;
    }
}
