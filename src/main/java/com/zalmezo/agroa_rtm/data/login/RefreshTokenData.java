/*
 * Response wrapper carrying a RefreshTokenDetail in dataDetail, whose fields match those of
 * CloudSignalData. returnCode and returnMsg are read into code and msg.
 */
package com.zalmezo.agroa_rtm.data.login;

import com.google.gson.annotations.SerializedName;

public class RefreshTokenData {
    @SerializedName("returnCode")
    public Integer code;
    @SerializedName("returnMsg")
    public String msg;
    public Integer total;
    public RefreshTokenDetail dataDetail;

    public RefreshTokenData(Integer code, String msg, Integer total, RefreshTokenDetail dataDetail) {
        this.code = code;
        this.msg = msg;
        this.total = total;
        this.dataDetail = dataDetail;
    }
}
