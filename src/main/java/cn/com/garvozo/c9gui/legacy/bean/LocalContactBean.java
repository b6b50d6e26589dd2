package cn.com.garvozo.c9gui.legacy.bean;

/**
 * A contact of the terminal's local address book.
 */
public class LocalContactBean {
    private String name;
    private String uri;
    private boolean enable_volte;
    private boolean enable_hd;
    /** Picked in the select-all list. */
    private boolean _Selected;

    public String getName() {
        return name;
    }

    public String getUri() {
        return uri;
    }

    public boolean isEnable_volte() {
        return enable_volte;
    }

    public void setEnable_volte(boolean enable_volte) {
        this.enable_volte = enable_volte;
    }

    public boolean isEnable_hd() {
        return enable_hd;
    }

    public void setEnable_hd(boolean enable_hd) {
        this.enable_hd = enable_hd;
    }

    public boolean is_Selected() {
        return _Selected;
    }

    public void set_Selected(boolean selected) {
        this._Selected = selected;
    }
}
