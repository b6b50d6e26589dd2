package cn.com.garvozo.gui.bean;

/**
 * A department below the one shown in the enterprise directory.
 */
public class CompanyDepartmentLowerBean extends CompanyDepartmentBean {
}
