/*
 * Wraps a user lookup reply whose dataDetail is a list of UserDetailData, renamed by Gson onto
 * code, msg and data.
 */
package com.zalmezo.agroa_rtm.data.addressbook;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserInfoData {
    @SerializedName("returnCode")
    public Integer code;
    @SerializedName("returnMsg")
    public String msg;
    public Integer total;
    @SerializedName("dataDetail")
    public List<UserDetailData> data;

    /**
     * Accepts a null data, which is printed as "null".
     */
    @Override
    public String toString() {
        // The list prints through List.toString, so each element appears via
        // UserDetailData.toString, e.g. data=[UserDetailData{...}].
        return "UserInfoData{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", total=" + total +
                ", data=" + data +
                '}';
    }
}
