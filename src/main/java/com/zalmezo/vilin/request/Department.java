/*
 * Fetches department data for an enterprise. getByEnterpriseId asks for the enterprise's
 * departments by id, and getSubordinateList asks for the children of one parent department as a
 * list of DepartmentInfo. Both start from a fresh map from buildEnterpriseIdMap and go through the
 * inherited token-bearing GET helpers.
 */
package com.zalmezo.vilin.request;

import com.zalmezo.vilin.data.DepartmentInfo;
import com.zalmezo.vilin.data.DepartmentList;
import com.zalmezo.vilin.helper.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Department extends Request {
    public static final String
        GET = "/mixapi/enterprise/department/list",
        GET_SUBORDINATE = "/mixapi/department/list";

    /**
     * Returns a new mutable HashMap on each call, so a caller can add its own keys without
     * affecting other requests.
     */
    protected Map<String, Object> buildEnterpriseIdMap(String enterpriseId) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("enterpriseId", enterpriseId);
        return param;
    }

    public void getByEnterpriseId(String enterpriseId, Callback<DepartmentList> callback) {
        getWithToken(GET, buildEnterpriseIdMap(enterpriseId), DepartmentList.class, callback);
    }

    /**
     * @param pDepartmentId parent department id.
     * @param callback receives the DepartmentInfo list.
     */
    public void getSubordinateList(String enterpriseId, String pDepartmentId, Callback<List<DepartmentInfo>> callback) {
        Map<String, Object> param = buildEnterpriseIdMap(enterpriseId);
        // The query key is spelled pdepartmentId, with a lower-case d.
        param.put("pdepartmentId", pDepartmentId);
        getListWithToken(GET_SUBORDINATE, param, DepartmentInfo.class, callback);
    }
}
