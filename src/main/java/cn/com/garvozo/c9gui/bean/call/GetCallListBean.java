package cn.com.garvozo.c9gui.bean.call;

/**
 * A figure of the call statistics: key k and value v.
 */
public class GetCallListBean {

    private String k;
    private String v;

    public String getK() {
        return k;
    }

    public void setK(String k) {
        this.k = k;
    }

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }
}
