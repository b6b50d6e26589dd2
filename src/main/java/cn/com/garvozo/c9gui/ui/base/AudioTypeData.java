package cn.com.garvozo.c9gui.ui.base;

/**
 * One audio port in a pick list: its name and whether it is the one in use.
 */
public class AudioTypeData {

    private boolean select;
    private String type;

    public AudioTypeData(boolean select, String type) {
        this.select = select;
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getType() {
        return type;
    }
}
