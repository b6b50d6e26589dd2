package cn.com.garvozo.gui.bean;

/**
 * An item of a pop-up choice list and whether it is the chosen one.
 */
public class PopWindowBean {
    private String name;
    private boolean checked;

    public PopWindowBean(String name, boolean checked) {
        this.name = name;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
