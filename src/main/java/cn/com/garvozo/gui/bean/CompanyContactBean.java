package cn.com.garvozo.gui.bean;

/**
 * A user of the enterprise directory and whether it is picked for a meeting (video, or VoLTE).
 */
public class CompanyContactBean {
    private String name;
    private String mobile;
    private String departmentName;
    private boolean checked;
    private boolean checkedVoLTE;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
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
