package cn.com.garvozo.gui.bean;

import java.util.List;

/**
 * A contact of the terminal's address book (or picked for a meeting): name, uri, rate (bw), protocol (pro) and the HD and VoLTE choices.
 */
public class LocalContactBean {
    private String oid;
    private String name;
    private String uri;
    private int bw;
    private String pro;
    private List<String> tags;
    private boolean enable_hd;
    private boolean enable_volte;
    private boolean _Selected;

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public int getBw() {
        return bw;
    }

    public void setBw(int bw) {
        this.bw = bw;
    }

    public String getPro() {
        return pro;
    }

    public void setPro(String pro) {
        this.pro = pro;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public boolean isEnable_hd() {
        return enable_hd;
    }

    public void setEnable_hd(boolean enable_hd) {
        this.enable_hd = enable_hd;
    }

    public boolean isEnable_volte() {
        return enable_volte;
    }

    public void setEnable_volte(boolean enable_volte) {
        this.enable_volte = enable_volte;
    }

    public boolean is_Selected() {
        return _Selected;
    }

    public void set_Selected(boolean _Selected) {
        this._Selected = _Selected;
    }
}
