/*
 * Holds an integer code and a nested V object carrying request and retransport strings. It has
 * only plain getters and setters, with no checks on the values.
 */
package cn.com.garvozo.c9gui.bean;

public class EnableVideoStreamBean extends BaseBean {

    private int code;

    private V v;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public V getV() {
        return v;
    }

    public void setV(V v) {
        this.v = v;
    }

    /**
     * Nested payload that stays null until setV is called, so callers of getV must handle null.
     */
    public static class V {
        private String request;
        private String retransport;

        public String getRequest() {
            return request;
        }

        public void setRequest(String request) {
            this.request = request;
        }

        public String getRetransport() {
            return retransport;
        }

        public void setRetransport(String retransport) {
            this.retransport = retransport;
        }
    }
}
