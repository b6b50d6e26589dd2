package cn.com.garvozo.c9gui.bean;

/**
 * A video output format offered by the terminal, and whether it is the one in use.
 */
public class ResolutionInfoBean {

    private String resolution;
    private boolean check;

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
