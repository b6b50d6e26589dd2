/*
 * Holds three strings, an id, an issuer-by value and an issuer-to value, each with a plain getter
 * and setter. All three start as null, and none is validated.
 */
package cn.com.garvozo.c9gui.bean;

public class TLSBean {

    /**
     * id : id
     * issuerBy : issuerBy
     * issuerTo : issuerTo
     */

    private String id;
    private String issuerBy;
    private String issuerTo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIssuerBy() {
        return issuerBy;
    }

    public void setIssuerBy(String issuerBy) {
        this.issuerBy = issuerBy;
    }

    public String getIssuerTo() {
        return issuerTo;
    }

    public void setIssuerTo(String issuerTo) {
        this.issuerTo = issuerTo;
    }
}
