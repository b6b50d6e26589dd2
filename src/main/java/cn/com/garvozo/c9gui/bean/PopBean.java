package cn.com.garvozo.c9gui.bean;

/**
 * An entry of a pop-up list with a check mark.
 */
public class PopBean {

    private String name;
    private boolean checked;

    public PopBean(String name, boolean checked) {
        this.name = name;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
