/*
 * Response holding a private integer code and a public list v of CallListBean entries that is read
 * directly.
 */
package cn.com.garvozo.c9gui.bean.call;

import cn.com.garvozo.c9gui.bean.BaseBean;

import java.util.List;

public class CallListResponse extends BaseBean {
    private int code;

    public List<CallListBean> v;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
