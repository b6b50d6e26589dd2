package cn.com.garvozo.c9gui.legacy.bean;

/**
 * A member of an enterprise department, and whether it is picked (for video or VoLTE).
 */
public class CompanyContactBean {
    private String name;
    private String mobile;
    private boolean checked;
    private boolean checkedVoLTE;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isCheckedVoLTE() {
        return checkedVoLTE;
    }

    public void setCheckedVoLTE(boolean checkedVoLTE) {
        this.checkedVoLTE = checkedVoLTE;
    }
}
