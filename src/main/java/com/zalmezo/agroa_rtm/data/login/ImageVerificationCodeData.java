/*
 * Response wrapper for an image verification code, in which Gson maps returnCode, returnMsg and
 * dataDetail onto code, msg and data; data is a CodeDetailData.
 */
package com.zalmezo.agroa_rtm.data.login;

import com.google.gson.annotations.SerializedName;

public class ImageVerificationCodeData {
    @SerializedName("returnCode")
    public Integer code;
    @SerializedName("returnMsg")
    public String msg;
    public Integer total;
    @SerializedName("dataDetail")
    public CodeDetailData data;

    public ImageVerificationCodeData(Integer code, String msg, Integer total, CodeDetailData data) {
        this.code = code;
        this.msg = msg;
        this.total = total;
        this.data = data;
    }

    /**
     * The nested data prints through CodeDetailData.toString, so the output includes both the code
     * value and the key; a null data prints as null.
     */
    @Override
    public String toString() {
        return "ImageVerificationCodeData{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", total=" + total +
                ", data=" + data +
                '}';
    }
}
