/*
 * Response wrapper whose dataDetail maps to data as a DepartmentMemberDetail page. returnCode and
 * returnMsg map to code and msg.
 */
package com.zalmezo.agroa_rtm.data.addressbook;

import com.google.gson.annotations.SerializedName;

public class DepartmentMemberInfoData {
    @SerializedName("returnCode")
    public Integer code;
    @SerializedName("returnMsg")
    public String msg;
    public Integer total;
    @SerializedName("dataDetail")
    public DepartmentMemberDetail data;

    public DepartmentMemberInfoData(Integer code, String msg, Integer total, DepartmentMemberDetail data) {
        this.code = code;
        this.msg = msg;
        this.total = total;
        this.data = data;
    }
}
