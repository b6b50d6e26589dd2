package cn.com.garvozo.c9gui.legacy.bean;

/**
 * A department below another one in the enterprise address book.
 */
public class CompanyDepartmentLowerBean {
    private String name;

    public String getName() {
        return name;
    }
}
