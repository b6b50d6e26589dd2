/*
 * Response wrapper for one department detail. JSON keys returnCode, returnMsg and dataDetail map
 * to code, msg and data, and data is read as a DepartmentInfoDetail.
 */
package com.zalmezo.agroa_rtm.data.addressbook;

import com.google.gson.annotations.SerializedName;

//部门详情
public class DepartmentInfoData {
    @SerializedName("returnCode")
    public Integer code;
    @SerializedName("returnMsg")
    public String msg;
    public Integer total;
    @SerializedName("dataDetail")
    public DepartmentInfoDetail data;

    public DepartmentInfoData(Integer code, String msg, Integer total, DepartmentInfoDetail data) {
        this.code = code;
        this.msg = msg;
        this.total = total;
        this.data = data;
    }
}
