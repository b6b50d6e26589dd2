/*
 * One menu entry of a login result. Its fields are private and have no accessors, so other code
 * sees them only through toString. Gson can still fill private fields by reflection.
 */
package com.zalmezo.agroa_rtm.data.login;

public class LoginMenu {
    private String description;
    private String menuId;
    private Integer menuLevel;
    private String name;
    private String parentId;
    private Integer rank;
    private Integer status;
    private String url;

    @Override
    public String toString() {
        return "LoginMenu{" +
                "description='" + description + '\'' +
                ", menuId='" + menuId + '\'' +
                ", menuLevel=" + menuLevel +
                ", name='" + name + '\'' +
                ", parentId='" + parentId + '\'' +
                ", rank=" + rank +
                ", status=" + status +
                ", url='" + url + '\'' +
                '}';
    }
}
