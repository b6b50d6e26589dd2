/*
 * Response wrapper for department members. Unlike the other wrappers, the list field keeps the
 * JSON name dataDetail instead of being renamed to data. It holds DepartmentDetailData entries.
 */
package com.zalmezo.agroa_rtm.data.addressbook;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//各部门成员信息
public class DepartmentMemberData {
    @SerializedName("returnCode")
    public Integer code;
    @SerializedName("returnMsg")
    public String msg;
    public Integer total;   //部门成员总数
    public  List<DepartmentDetailData> dataDetail;

    public DepartmentMemberData(Integer code, String msg, Integer total, List<DepartmentDetailData> dataDetail) {
        this.code = code;
        this.msg = msg;
        this.total = total;
        this.dataDetail = dataDetail;
    }

    /**
     * Prints code, msg, total and the list. The list expands through each
     * DepartmentDetailData.toString, including nested children.
     */
    @Override
    public String toString() {
        return "DepartmentMemberData{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", total=" + total +
                ", dataDetail =" + dataDetail +
                '}';
    }
}
