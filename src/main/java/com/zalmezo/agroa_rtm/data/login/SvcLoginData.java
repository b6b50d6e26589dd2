/*
 * Top-level login response wrapping a LoginDetailData. Gson reads returnCode and returnMsg into
 * code and msg, while total and dataDetail keep their names.
 */
package com.zalmezo.agroa_rtm.data.login;

import com.google.gson.annotations.SerializedName;

public class SvcLoginData {
    @SerializedName("returnCode")
    public Integer code;
    @SerializedName("returnMsg")
    public String msg;
    public Integer total;
    public LoginDetailData dataDetail;

    public SvcLoginData(Integer code, String msg, Integer total, LoginDetailData dataDetail) {
        this.code = code;
        this.msg = msg;
        this.total = total;
        this.dataDetail = dataDetail;
    }

    /**
     * Prints the whole nested tree through LoginDetailData.toString, token strings included, and
     * prints a missing dataDetail as null.
     */
    @Override
    public String toString() {
        return "SvcLoginData{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", total=" + total +
                ", dataDetail=" + dataDetail +
                '}';
    }
}
