/*
 * Common reply body with a numeric code and a message, filled by field name. A code of 200 counts
 * as success and 10403 as a token failure; any other code is neither.
 */
package cn.com.garvozo.c9gui.legacy.request;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    int code;
    String msg;

    public int getCode() {
        return code;
    }

    public boolean isTokenFail() {
        return code == 10403;
    }

    public boolean isSuccess() {
        return code == 200;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
