/*
 * Response pairing an integer code with a public list v of GetCallListBean entries; v stays null
 * until it is assigned.
 */
package cn.com.garvozo.c9gui.bean.call;

import cn.com.garvozo.c9gui.bean.BaseBean;

import java.util.List;

/**
 * Info: callInfo
 */
public class GetCallInfoResponse extends BaseBean {
    private int code;

    public List<GetCallListBean> v;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
