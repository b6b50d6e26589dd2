/*
 * Listener for a department and user directory: department lists, user selection changes, search
 * results with their key, subordinate departments under a parent, and errors tagged with a URL
 * string.
 */
package cn.com.garvozo.gui.inter;

import org.json.JSONObject;

/**
 * 用户列表回调
 */
public interface OnDepartmentChangeListener {
    void onDepartmentChange(JSONObject userList);
    void onDepartmentUserChange(JSONObject jsonObject, String accountId, String userName, boolean isSelect);
    void onSearchResultChange(JSONObject searchList, String searchKey);
    void onSubordinateDepartmentChange(JSONObject jsonObject, String parentId, String parentName);
    void onErrorResponse(String UrlStr, Exception e);
}
