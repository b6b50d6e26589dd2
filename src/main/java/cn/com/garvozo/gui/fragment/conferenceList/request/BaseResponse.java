/*
 * Common status envelope of server replies: only code 200 counts as success, and code 10403 as a
 * token failure.
 */
package cn.com.garvozo.gui.fragment.conferenceList.request;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    /**
     * When the reply leaves code unset, it stays 0, which is neither success nor token failure.
     */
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
