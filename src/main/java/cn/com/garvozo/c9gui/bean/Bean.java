package cn.com.garvozo.c9gui.bean;

/**
 * A name in a list with a check mark (groups, cameras).
 */
public class Bean {

    private String name;
    private boolean checked;

    public Bean(String name, boolean checked) {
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
