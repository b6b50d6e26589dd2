/*
 * Response wrapper for a department list. JSON keys returnCode, returnMsg and dataDetail map to
 * code, msg and data, with dataDetail read as a list of DepartmentGroupDetail entries.
 */
package com.zalmezo.agroa_rtm.data.addressbook;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//部门
public class DepartmentGroupData {
    @SerializedName("returnCode")
    public Integer code;
    @SerializedName("returnMsg")
    public String msg;
    public Integer total;
    @SerializedName("dataDetail")
    public List<DepartmentGroupDetail> data;

    public DepartmentGroupData(Integer code, String msg, Integer total, List<DepartmentGroupDetail> data) {
        this.code = code;
        this.msg = msg;
        this.total = total;
        this.data = data;
    }
}
