package cn.com.garvozo.c9gui.legacy.request.inter;

import org.json.JSONObject;

public interface OnDepartmentChangeListener {
    /**
     * @param data 后台返回的部门信息
     */
    void onDepartmentChange(JSONObject data);

    /**
     * Delivers search results together with the keyword that produced them.
     */
    void onSearchResultChange(JSONObject data, String keyword);

    /**
     * @param data         后台返回的部门下用户信息
     * @param departmentId 部门ID
     */
    void onDepartmentUserChange(JSONObject data, String departmentId, String lastuserid, boolean isShowTip);

    /**
     * @param data         后台返回的部门下用户信息
     * @param departmentId 部门ID
     */
    void onSubordinateDepartmentChange(JSONObject data, String departmentId, String lastuserid);

    /**
     * Reports a failed request along with the URL it was sent to.
     */
    void onErrorResponse(String url, Exception e);
}
