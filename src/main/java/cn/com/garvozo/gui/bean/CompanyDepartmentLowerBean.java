package cn.com.garvozo.gui.bean;

/**
 * A department below the one shown in the enterprise directory.
 */
public class CompanyDepartmentLowerBean {
    private String id;
    private String name;
    private String enterpriseId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }
}
