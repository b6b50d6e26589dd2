package cn.com.garvozo.c9gui.bean;

/**
 * A choice of a settings row: its label l and its value o.
 */
public class ChoiceBean {

    private String l;
    private String o;

    public String getL() {
        return l;
    }

    public void setL(String l) {
        this.l = l;
    }

    public String getO() {
        return o;
    }

    public void setO(String o) {
        this.o = o;
    }
}
