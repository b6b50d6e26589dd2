/*
 * Lists users of an enterprise, either across the whole enterprise or within one department,
 * through token-bearing GETs. Every query starts from a fresh enterprise id map. The overloads
 * differ only in the extra keys they add: paging, a search key, or a department id.
 */
package com.zalmezo.vilin.request;

import com.zalmezo.vilin.data.UserList;
import com.zalmezo.vilin.helper.Request;

import java.util.HashMap;
import java.util.Map;

public class User extends Request {
    public static final String
        GET_ENTERPRISE_USER = "/mixapi/user/list",
        GET_DEPARTMENT_USER = "/mixapi/department/user/list";

    /**
     * Same as Department's builder: a new HashMap per call, so each request adds its own keys.
     */
    protected Map<String, Object> buildEnterpriseIdMap(String enterpriseId) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("enterpriseId", enterpriseId);
        return param;
    }

    /**
     * Pages through the enterprise's users without a search key.
     */
    public void getEnterpriseUserList(String enterpriseId, int page, int page_size, Callback<UserList> callback) {
        Map<String, Object> param = buildEnterpriseIdMap(enterpriseId);
        param.putAll(buildPageParamMap(page, page_size));
        getWithToken(GET_ENTERPRISE_USER, param, UserList.class, callback);
    }

    /**
     * key is put even when null, so how a null key is sent is left to getWithToken.
     */
    public void getEnterpriseUserList(String enterpriseId, String key, int page, int page_size, Callback<UserList> callback) {
        Map<String, Object> param = buildEnterpriseIdMap(enterpriseId);
        param.putAll(buildPageParamMap(page, page_size));
        param.put("key", key);
        getWithToken(GET_ENTERPRISE_USER, param, UserList.class, callback);
    }

    /**
     * Sends no paging keys at all.
     */
    public void getDepartmentUserList(String enterpriseId, String departmentId, Callback<UserList> callback) {
        Map<String, Object> param = buildEnterpriseIdMap(enterpriseId);
        param.put("departmentId", departmentId);
        getWithToken(GET_DEPARTMENT_USER, param, UserList.class, callback);
    }

    public void getDepartmentUserList(String enterpriseId, String departmentId, int page, int page_size, Callback<UserList> callback) {
        Map<String, Object> param = buildEnterpriseIdMap(enterpriseId);
        param.put("departmentId", departmentId);
        // Paging here is written as page and page_size directly rather than through
        // buildPageParamMap.
        param.put("page", page);
        param.put("page_size", page_size);
        getWithToken(GET_DEPARTMENT_USER, param, UserList.class, callback);
    }
}
