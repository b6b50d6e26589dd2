package cn.com.garvozo.c9gui.bean;

import java.util.List;

/**
 * The answer of a RESET_x: the reset settings under v.
 */
public class ResetBean {

    private List<VBean> v;

    public List<VBean> getV() {
        return v;
    }

    public void setV(List<VBean> v) {
        this.v = v;
    }

    /** A setting as reset: key k and value v. */
    public static class VBean {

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
}
