/*
 * Mutable holder for a role code, a display name and the layout mode chosen for it; each setter
 * returns this so calls can be chained.
 */
package cn.com.garvozo.c9gui.paradise.request;

public class LayoutRole {

    /**
     * Role codes with their labels; the constructor accepts any int, not only these two.
     */
    public static final int ROLE_MASTER = 0;
    public static final int ROLE_PARTICIPANT = 1;
    public static final String MASTER = "主讲";
    public static final String PARTICIPANT = "听讲";

    int role;
    String name;
    /**
     * Null until setCurMode runs.
     */
    LayoutMode mCurMode;

    public LayoutRole(int role, String name) {
        this.role = role;
        this.name = name;
    }

    public int getRole() {
        return role;
    }

    public LayoutRole setRole(int role) {
        this.role = role;
        return this;
    }

    public String getName() {
        return name;
    }

    public LayoutRole setName(String name) {
        this.name = name;
        return this;
    }

    public LayoutMode getCurMode() {
        return mCurMode;
    }

    public LayoutRole setCurMode(LayoutMode mCurMode) {
        this.mCurMode = mCurMode;
        return this;
    }
}
