package com.zalmezo.vilin.data;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope of every Vilin reply: a code (200 is success) and a message.
 */
public class Data {
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMessage(String msg) {
        this.msg = msg;
    }
}
