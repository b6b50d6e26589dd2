package cn.com.garvozo.c9gui.bean;

import java.util.List;

/**
 * A contact of the local address book: oid, address, name, rate and groups.
 */
public class LocalAddressBean {

    private String oid;
    private String uri;
    private String name;
    private int bw;
    private List<String> tags;

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getBw() {
        return bw;
    }

    public void setBw(int bw) {
        this.bw = bw;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
