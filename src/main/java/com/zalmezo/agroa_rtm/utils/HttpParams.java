/*
 * Builds the JSON request bodies for the login, token, conference, contact and group calls as Gson
 * JsonObjects. Every builder is static, creates a fresh object and copies its arguments in under
 * fixed key names, so callers share no state and may change the returned object freely. String
 * arguments become JSON strings and Integer arguments become JSON numbers. A null argument is
 * stored as a JSON null entry rather than left out, except in buildModifyPersonal, which calls
 * isEmpty on two of its arguments.
 */
package com.zalmezo.agroa_rtm.utils;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

/**
 * 构造http请求参数
 */
public class HttpParams {

    /**
     * 登录
     */
    @NonNull
    public static JsonObject buildLogin(String imageVerificationCodeKey,
                                        String imageVerificationCodeValue,
                                        String phone,
                                        String password) {
        JsonObject jsonBody = new JsonObject();
        // Every body from this builder carries the two constant codes as JSON numbers next to the
        // captcha key/value pair, phone and password. The password is written exactly as passed,
        // with no hashing here.
        jsonBody.addProperty("clientType", VALUE_CLIENT_TYPE_WEB); //web端
        jsonBody.addProperty("imageVerificationCodeKey",imageVerificationCodeKey);
        jsonBody.addProperty("imageVerificationCodeValue",imageVerificationCodeValue);
        jsonBody.addProperty("loginType", VALUE_LOGIN_TYPE_NORMAL); //普通用户
        jsonBody.addProperty("phone",phone);
        jsonBody.addProperty("password",password);
        return jsonBody;
    }

    /**
     * Unlike buildLogin, this sends only cmei, password and phone, with no client type, login type
     * or captcha fields.
     */
    @NonNull
    public static JsonObject buildNewLogin(String cmei,
                                        String password,
                                        String phone
                                         ) {
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("cmei",cmei);
        jsonBody.addProperty("password",password);
        jsonBody.addProperty("phone",phone);
        return jsonBody;
    }
    /**
     * 刷新token
     */
    @NonNull
    public static JsonObject buildRefreshToken(String userId) {
        JsonObject jsonBody = new JsonObject();
        // Only the userId goes into this body; no existing token value is included.
        jsonBody.addProperty("userId",userId);
        return jsonBody;
    }

    /**
     * 通过手机号查询用户信息
     */
    @NonNull
    public static JsonObject buildQueryUser(String phone) {
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("phone",phone);
        return jsonBody;
    }

    /**
     * 查询企业部门信息
     */
    @NonNull
    public static JsonObject buildQueryDepartmentInfo(String enterpriseId) {
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("enterpriseId",enterpriseId);
        return jsonBody;
    }

    /**
     * 离开会议
     */
    @NonNull
    public static JsonObject buildLeaveConference(String roomNum) {
        // buildLeaveConference, buildEndConference and buildQueryMeetingMember produce identical
        // bodies; for example, "1001" gives {"roomNum":"1001"}.
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("roomNum",roomNum);
        return jsonBody;
    }

    /**
     * 结束会议
     */
    @NonNull
    public static JsonObject buildEndConference(String roomNum) {
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("roomNum",roomNum);
        return jsonBody;
    }

    /**
     * 查询会议成员列表
     */
    @NonNull
    public static JsonObject buildQueryMeetingMember(String roomNum) {
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("roomNum",roomNum);
        return jsonBody;
    }

    /**
     * 查询会议状态实时信息
     */
    @NonNull
    public static JsonObject buildQueryMeetingListInfo(String roomNum) {
        JsonObject jsonBody = new JsonObject();
        // The roomNum argument is written under the key roomUniqueId, so here the JSON key differs
        // from both the parameter name and the other room builders.
        jsonBody.addProperty("roomUniqueId",roomNum);
        return jsonBody;
    }

    /**
     * 主持人踢出会议
     */
    @NonNull
    public static JsonObject buildMeetingShiftOut(String roomNum,String userId) {
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("roomNum",roomNum);
        jsonBody.addProperty("userId",userId);
        return jsonBody;
    }

    /**
     * 加入会议/拒绝加入会议
     * @param status 状态
     */
    @NonNull
    public static JsonObject buildJoinMeetingStatus(String roomNum,Integer status) {
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("roomNum",roomNum);
        // status is sent as a number; for example, ("1001", 1) gives
        // {"roomNum":"1001","status":1}. A null Integer becomes a JSON null.
        jsonBody.addProperty("status",status);
        return jsonBody;
    }

    /**
     * 会议时长延长
     * @param duration 延长时长
     */
    @NonNull
    public static JsonObject buildExtendDuration(String roomNum,Integer duration) {
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("roomNum",roomNum);
        // duration is written as a JSON number exactly as given; no unit conversion or range check
        // happens here.
        jsonBody.addProperty("duration",duration);
        return jsonBody;
    }

    /**
     * 修改会议名称
     * @param name 会议名称
     */
    @NonNull
    public static JsonObject buildModifyName(String name,String roomNum,String userId) {
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("name",name);
        jsonBody.addProperty("roomNum",roomNum);
        jsonBody.addProperty("userId",userId);
        return jsonBody;
    }

    /**
     * 创建个人分组
     * @param groupName 分组名称
     */
    @NonNull
    public static JsonObject buildCreateGroup(String groupName) {
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("groupName",groupName);
        return jsonBody;
    }

    /**
     * 查询联系人详情
     * @param departmentId 部门Id
     * @param userId 联系人id
     */
    @NonNull
    public static JsonObject buildQueryPersonalInfo(String departmentId,String userId) {
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("departmentId",departmentId);
        jsonBody.addProperty("userId",userId);
        return jsonBody;
    }

    /**
     * 修改联系人详情
     * @param userId 联系人id
     * @param groupId 分组id
     * @param contactRemarks 联系人备注
     */
    @NonNull
    public static JsonObject buildModifyPersonal(String userId,String groupId,String contactRemarks) {
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("userId",userId);
        // groupId and contactRemarks are optional, and an empty string leaves its key out. For
        // example, ("7", "", "vip") gives {"userId":"7","contactRemarks":"vip"}. A null for either
        // of them throws NullPointerException, because isEmpty is called on it.
        if(!groupId.isEmpty()) jsonBody.addProperty("groupId",groupId);
        if(!contactRemarks.isEmpty()) jsonBody.addProperty("contactRemarks",contactRemarks);
        return jsonBody;
    }

    /**
     * 删除自定义分组下的某个联系人
     * @param groupId 分组id
     * @param userId 联系人id
     */
    @NonNull
    public static JsonObject buildDelPersonalMember(String groupId,String userId) {
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("groupId",groupId);
        jsonBody.addProperty("userId",userId);
        return jsonBody;
    }

    /**
     * 删除自定义分组
     * @param groupId 分组id
     */
    @NonNull
    public static JsonObject buildDelPersonalGroup(String groupId) {
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("groupId",groupId);
        return jsonBody;
    }

    /**
     * 修改自定义分组名字
     * @param groupId  自定义分组Id
     * @param groupName 自定义分组名字
     */
    @NonNull
    public static JsonObject buildModifyPersonalGroupName(String groupId,String groupName) {
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("groupId",groupId);
        jsonBody.addProperty("groupName",groupName);
        return jsonBody;
    }

    /**
     * 查询部门及分组
     * @param enterpriseId 公司Id
     * @param departmentId 部门id
     */
    @NonNull
    public static JsonObject buildQueryDepartmentGroup(String enterpriseId,String departmentId) {
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("enterpriseId",enterpriseId);
        jsonBody.addProperty("departmentId",departmentId);
        return jsonBody;
    }

    /**
     * 添加新的联系人
     * @param groupId 自定义分组id
     * @param userId 联系人Id
     * @param contactRemarks 联系人备注
     */
    @NonNull
    public static JsonObject buildAddPersonalMember(String groupId,String userId,String contactRemarks) {
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("groupId",groupId);
        jsonBody.addProperty("userId",userId);
        // Here contactRemarks is always written, so an empty remark is sent as "", whereas
        // buildModifyPersonal leaves the key out.
        jsonBody.addProperty("contactRemarks",contactRemarks);
        return jsonBody;
    }

    /**
     * 查询企业和个人所有通讯录
     * @param userNamePhone 联系人的名字 or 手机号
     */
    @NonNull
    public static JsonObject buildQueryAllContact(String userNamePhone) {
        JsonObject jsonBody = new JsonObject();
        // The same key is used whether a name or a phone number is passed; this builder does not
        // tell the two apart.
        jsonBody.addProperty("userNamePhone",userNamePhone);
        return jsonBody;
    }

    /**
     * 一键呼叫
     * @param from 主叫
     * @param to 被叫
     */
    @NonNull
    public static JsonObject buildCallUser(Integer from,Integer to) {
        JsonObject jsonBody = new JsonObject();
        // from and to are Integers, so they serialize as JSON numbers, not as strings like the
        // userId fields in the other builders.
        jsonBody.addProperty("from",from);
        jsonBody.addProperty("to",to);
        return jsonBody;
    }


    /**
     * buildLogin writes these fixed codes as its clientType and loginType values.
     */
    private static final int VALUE_CLIENT_TYPE_WEB = 5;
    private static final int VALUE_LOGIN_TYPE_NORMAL = 1;
}
