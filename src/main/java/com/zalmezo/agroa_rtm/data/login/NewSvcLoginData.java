/*
 * Top-level login response carrying a NewLoginDetailData. Gson renames returnCode and returnMsg to
 * code and msg, while dataDetail and total keep their JSON names.
 */
package com.zalmezo.agroa_rtm.data.login;

import com.google.gson.annotations.SerializedName;

public class NewSvcLoginData {
    @SerializedName("returnCode")
    public Integer code;
    @SerializedName("returnMsg")
    public String msg;
    public Integer total;
    public NewLoginDetailData dataDetail;

    public NewSvcLoginData(Integer code, String msg, Integer total, NewLoginDetailData dataDetail) {
        this.code = code;
        this.msg = msg;
        this.total = total;
        this.dataDetail = dataDetail;
    }
}
