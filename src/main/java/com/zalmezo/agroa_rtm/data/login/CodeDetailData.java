/*
 * Holds an image verification code. Gson reads imageVerificationCodeBase64Code into codeValue and
 * imageVerificationCodeKey into codeKey, and toString prints both.
 */
package com.zalmezo.agroa_rtm.data.login;

import com.google.gson.annotations.SerializedName;

public class CodeDetailData {
    @SerializedName("imageVerificationCodeBase64Code")
    public String codeValue;
    @SerializedName("imageVerificationCodeKey")
    public String codeKey;

    @Override
    public String toString() {
        return "CodeDetailData{" +
                "codeValue='" + codeValue + '\'' +
                ", codeKey='" + codeKey + '\'' +
                '}';
    }
}
