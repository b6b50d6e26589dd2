/*
 * Status envelope that reply classes extend; success and token failure are judged from the numeric
 * status alone.
 */
package cn.com.garvozo.c9gui.paradise.request;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    int status;
    boolean success;
    String msg;
    String TAG = getClass().getSimpleName();

    public int getStatus() {
        return status;
    }

    /**
     * True only when status is exactly 1001.
     */
    public boolean isTokenFail() {
        return status == 1001;
    }

    /**
     * Reads status, not the success field, so status 200 counts even if success is false.
     */
    public boolean isSuccess() {
        return status == 200;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return TAG + " {" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                '}';
    }
}
