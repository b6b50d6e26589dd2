package cn.com.garvozo.c9gui.legacy.bean;

/**
 * A top-level department of the enterprise address book.
 */
public class CompanyDepartmentBean {
    private String name;

    public String getName() {
        return name;
    }
}
