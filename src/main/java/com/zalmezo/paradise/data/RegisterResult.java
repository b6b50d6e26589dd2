/*
 * Adds deptId, type and userId to IdResult's id. type and userId start as empty strings, so a
 * reply without those keys leaves them non-null.
 */
package com.zalmezo.paradise.data;

public class RegisterResult extends IdResult {
    public String deptId;
    public String type = "";
    public String userId = "";

    /**
     * True only for a non-null, non-empty deptId; for example, null gives false and "7" gives
     * true.
     */
    public boolean isRegistered() {
        return deptId != null && !deptId.isEmpty();
    }

    @Override
    public String toString() {
        return "RegisterResult{" +
                "deptId='" + deptId + '\'' +
                ", type='" + type + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
