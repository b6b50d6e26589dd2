/*
 * A singleton client for address book calls on the server whose host and port come from RtmConfig.
 * It covers enterprise departments and their members, the user's own profile, personal contact
 * groups and their members, and a contact search by name. Each public method builds a JSON body,
 * which is an empty object, an HttpParams helper result, or a small data object serialized by
 * gson. It then calls post with the endpoint path, the fresh headers from getHeaders, and a
 * callback from buildCallbackForData that names the class to parse the result into.
 * checkResponseBody judges every response, and on a -201 code it notifies the static list of
 * token-invalid listeners that addTokenInvalidCallback fills.
 */
package com.zalmezo.agroa_rtm.request;

import com.google.gson.JsonObject;
import com.zalmezo.agroa_rtm.data.addressbook.AddMoreData;
import com.zalmezo.agroa_rtm.data.addressbook.AllContactData;
import com.zalmezo.agroa_rtm.data.addressbook.ContactInfoData;
import com.zalmezo.agroa_rtm.data.addressbook.DepartmentGroupData;
import com.zalmezo.agroa_rtm.data.addressbook.DepartmentInfoData;
import com.zalmezo.agroa_rtm.data.addressbook.DepartmentMemberData;
import com.zalmezo.agroa_rtm.data.addressbook.DepartmentMemberData2;
import com.zalmezo.agroa_rtm.data.addressbook.DepartmentMemberInfoData;
import com.zalmezo.agroa_rtm.data.addressbook.PersonalGroupData;
import com.zalmezo.agroa_rtm.data.addressbook.PersonalInfoData;
import com.zalmezo.agroa_rtm.data.addressbook.PersonalMemberData;
import com.zalmezo.agroa_rtm.data.addressbook.PersonalMemberInfoData;
import com.zalmezo.agroa_rtm.data.addressbook.PersonalPagination;
import com.zalmezo.agroa_rtm.data.addressbook.UserInfoData;
import com.zalmezo.agroa_rtm.data.conference.NoMeetingInfoData;
import com.zalmezo.agroa_rtm.data.conference.PaginationData;
import com.zalmezo.agroa_rtm.utils.HttpParams;
import com.zalmezo.conf.RtmConfig;
import com.zalmezo.conf.request.base.RequestGroup;
import com.zalmezo.utility.request.HttpRequest;
import com.zalmezo.utility.request.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class RtmAddressBookRequest extends RequestGroup {

    /**
     * volatile is required by the double-checked locking in getInstance: without it, a thread
     * could see a non-null reference to an instance whose construction is not yet visible.
     */
    private static volatile RtmAddressBookRequest singleton;

    /**
     * The outer null check skips the lock once the instance exists. The inner check, made while
     * holding the class lock, stops two threads that both passed the first check from each
     * creating an instance.
     */
    public static RtmAddressBookRequest getInstance() {
        if (singleton == null) {
            synchronized (RtmAddressBookRequest.class) {
                if (singleton == null)
                    singleton = new RtmAddressBookRequest();
            }
        }

        return singleton;
    }

    private static final String QUERY_DEPARTMENT_AND_MEMBER = "/bc/ums/addressBook/queryDepartmentAndMember";
    private static final String QUERY_DEPARTMENT_AND_MEMBER_TREE = "/bc/ums/addressBook/queryDepartmentAndMemberTree";
    private static final String QUERY_USER_INFO_BY_PHONE = "/bc/ums/addressBook/queryUserInfoByPhone";
    private static final String QUERY_DEPARTMENT_MEMBER_TREE_PORTAL = "/bc/ums/addressBook/queryDepartmentAndMemberTreeOnPortal";
    private static final String QUERY_USER_INFO = "/bc/ums/user/queryOwnEnterpriseAndDepartment";

    private static final String QUERY_GROUP_PERSONAL = "/bc/ums/addressBook/queryGroupPersonal";
    private static final String QUERY_GROUP_MEMBER_PERSONAL = "/bc/ums/addressBook/queryGroupMemberPersonal";
    private static final String QUERY_GROUP_AND_MEMBERS_PERSONAL = "/bc/ums/addressBook/queryGroupAndMembersPersonal";
    private static final String CREATE_GROUP_PERSONAL = "/bc/ums/addressBook/createGroupPersonal";
    private static final String QUERY_GROUP_USER_INFO_BY_USER_ID = "/bc/ums/addressBook/queryGroupUserInfoByUserId";
    private static final String MODIFY_CONTACTS_PERSON_PERSONAL = "/bc/ums/addressBook/modifyContactPersonPersonal";
    private static final String GROUP_DEL_CONTACTS_PERSON = "/bc/ums/addressBook/delContactPersonPersonal";
    private static final String PERSONAL_ADDRESS_BOOK_DEL_GROUP = "/bc/ums/addressBook/delGroupPersonal";
    private static final String MODIFY_GROUP_NAME_PERSONAL = "/bc/ums/addressBook/modifyGroupNamePersonal";
    private static final String QUERY_NEXT_DEPARTMENT = "/bc/ums/addressBook/queryNextLevelDepartmentOnPortal";
    private static final String QUERY_ENTERPRISE_DEPARTMENT_MEMBER = "/bc/ums/addressBook/queryEnterpriseDepartmentMember";
    private static final String QUERY_ENTERPRISE_USER_INFO_BY_USER_ID = "/bc/ums/addressBook/queryEnterpriseUserInfoByUserId";
    private static final String ADD_PERSONAL_MEMBER = "/bc/ums/addressBook/addContactPersonPersonal";
    private static final String BATCH_ADD_CONTACTS_PERSON = "/bc/ums/addressBook/createContactPersonPersonal";
    private static final String QUERY_CONTACT_PERSON_PERSONAL = "/bc/ums/addressBook/queryContactPersonPersonal";
    private static final String QUERY_CONTACT_PERSON_GROUP_INFO = "/bc/ums/addressBook/queryContactPersonGroupInfo";
    private static final String QUERY_ALL_DEPARTMENT = "/bc/ums/addressBook/queryAllDepartment";
    private static final String QUERY_NEXT_LEVEL_DEPARTMENT = "/bc/ums/addressBook/queryNextLevelDepartment";
    private static final String QUERY_ENTERPRISE_DEPARTMENT_MEMBER_PERSONAL = "/bc/ums/addressBook/queryEnterpriseDepartmentMemberPersonal";
    private static final String ADD_NEW_DEPARTMENT = "/bc/ums/addressBook/addDepartment";
    private static final String DEL_DEPARTMENT = "/bc/ums/addressBook/delDepartment";
    private static final String CHANGE_DEPARTMENT = "/bc/ums/addressBook/changeDepartment";
    private static final String EDIT_DEPARTMENT_NAME = "/bc/ums/addressBook/editDepartmentName";
    private static final String QUERY_ENTERPRISE_CONTACT_PERSON = "/bc/ums/addressBook/queryEnterpriseContactPerson";
    private static final String QUERY_ENTERPRISE_PERSONAL = "/bc/ums/addressBook/queryEnterprisePerson";
    private static final String BATCH_DEL_CONTACTS_PERSON = "/bc/ums/addressBook/batchDelContactPersonPersonal";

    @Override
    protected HttpRequest getHttpRequest() {
        return httpRtmRequest;
    }

    @Override
    protected String getHost() {
        return RtmConfig.getHost();
    }

    @Override
    protected int getPort() {
        return RtmConfig.getPort();
    }

    /**
     * A new map is built on every request, so the token is read from RtmConfig at send time and a
     * changed token takes effect on the next call without any reset here.
     */
    public Map<String, String > getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json;charset=UTF-8");
        headers.put("token", RtmConfig.getToken());
        return headers;
    }

    /**
     * Expects every response body to carry a numeric returnCode, and Gson's get returns null for
     * an absent member. Only the exact value 200 counts as success, so for example 201 or 500
     * returns false without notifying anyone.
     */
    @Override
    public boolean checkResponseBody(JsonObject body) {
        int returnCode = body.get("returnCode").getAsInt();
        // A -201 code is treated as an expired or invalid token. Each registered listener is
        // queued through defaultHandler.post instead of being called here, and the response is
        // still reported as failed.
        if (returnCode == -201) {
            // invalid token
            for (TokenInvalidCallback c : tokenInvalidCallbackList)
                defaultHandler.post(c::onTokenInvalid);
            return false;
        }

        return returnCode == 200;
    }

    /**
     * Returns the server's returnMsg text, so the body must contain that member as a string.
     */
    @Override
    public String getErrorMessageFromBody(JsonObject body) {
        return body.get("returnMsg").getAsString();
    }

    /**
     * Implemented by code that must react when any address book response returns -201.
     */
    public interface TokenInvalidCallback {
        void onTokenInvalid();
    }

    /**
     * Static, so listeners are shared by the whole process and not tied to the singleton.
     * CopyOnWriteArrayList lets checkResponseBody iterate a snapshot while another thread adds a
     * listener, without a ConcurrentModificationException.
     */
    private static final List<TokenInvalidCallback> tokenInvalidCallbackList = new CopyOnWriteArrayList<>();

    /**
     * A listener already in the list, judged by equals, is not added again, so one -201 response
     * notifies it only once.
     */
    public static void addTokenInvalidCallback(TokenInvalidCallback c) {
        if (tokenInvalidCallbackList.contains(c))
            return;

        tokenInvalidCallbackList.add(c);
    }


    /**
     * Sends the empty object {} as the body; the department tree is returned as
     * DepartmentMemberData.
     */
    public void queryDepartmentAndMemberTree(final Request.Callback<DepartmentMemberData> callback) {
        post(QUERY_DEPARTMENT_AND_MEMBER_TREE, null, getHeaders(), gson.toJson(new JsonObject()), buildCallbackForData(QUERY_DEPARTMENT_AND_MEMBER_TREE, DepartmentMemberData.class, callback));
    }

    /**
     * The phone number is wrapped by HttpParams.buildQueryUser and the matching user is parsed as
     * UserInfoData.
     */
    public void queryUserInfoByPhone(String phone, final Request.Callback<UserInfoData> callback) {
        post(QUERY_USER_INFO_BY_PHONE, null, getHeaders(), gson.toJson(HttpParams.buildQueryUser(phone)), buildCallbackForData(QUERY_USER_INFO_BY_PHONE, UserInfoData.class, callback));
    }

    /**
     * Uses the portal variant of the tree endpoint, scoped by enterpriseId, and parses into the
     * same DepartmentMemberData type as queryDepartmentAndMemberTree.
     */
    public void queryDepartmentAndMemberTreeOnPortal(String enterpriseId, final Request.Callback<DepartmentMemberData> callback) {
        post(QUERY_DEPARTMENT_MEMBER_TREE_PORTAL, null, getHeaders(), gson.toJson(HttpParams.buildQueryDepartmentInfo(enterpriseId)), buildCallbackForData(QUERY_DEPARTMENT_MEMBER_TREE_PORTAL, DepartmentMemberData.class, callback));
    }

    /**
     * Takes no parameters; the server identifies the user from the token header alone and returns
     * ContactInfoData.
     */
    public void queryUserInfo(final Request.Callback<ContactInfoData> callback) {
        post(QUERY_USER_INFO, null, getHeaders(), gson.toJson(new JsonObject()), buildCallbackForData(QUERY_USER_INFO, ContactInfoData.class, callback));
    }

    public void queryPersonalGroup(final Request.Callback<PersonalGroupData> callback) {
        post(QUERY_GROUP_PERSONAL, null, getHeaders(), gson.toJson(new JsonObject()), buildCallbackForData(QUERY_GROUP_PERSONAL, PersonalGroupData.class, callback));
    }

    /**
     * pageNum and pageSize go into a PersonalPagination that is nested with groupName inside
     * PersonalMemberData. The JSON field names therefore come from those two classes, not from
     * this method.
     */
    public void queryPersonalGroupMember(String groupName, Integer pageNum, Integer pageSize, final Request.Callback<PersonalMemberInfoData> callback) {
        PersonalPagination personalPagination = new PersonalPagination(pageNum, pageSize);
        PersonalMemberData personalMemberData = new PersonalMemberData(groupName, personalPagination);
        post(QUERY_GROUP_MEMBER_PERSONAL, null, getHeaders(), gson.toJson(personalMemberData), buildCallbackForData(QUERY_GROUP_MEMBER_PERSONAL, PersonalMemberInfoData.class, callback));
    }

    /**
     * Write operations such as this one parse their reply as NoMeetingInfoData, so callers get a
     * success or failure result rather than the created group.
     */
    public void createPersonalGroup(String groupName, final Request.Callback<NoMeetingInfoData> callback) {
        post(CREATE_GROUP_PERSONAL, null, getHeaders(), gson.toJson(HttpParams.buildCreateGroup(groupName)), buildCallbackForData(CREATE_GROUP_PERSONAL, NoMeetingInfoData.class, callback));
    }

    /**
     * userId and contactId go into buildQueryPersonalInfo, the same helper that
     * queryDepartmentInfo reuses for a different endpoint.
     */
    public void queryPersonalInfo(String userId, String contactId, final Request.Callback<PersonalInfoData> callback) {
        post(QUERY_GROUP_USER_INFO_BY_USER_ID, null, getHeaders(), gson.toJson(HttpParams.buildQueryPersonalInfo(userId, contactId)), buildCallbackForData(QUERY_GROUP_USER_INFO_BY_USER_ID, PersonalInfoData.class, callback));
    }

    public void modifyPersonal(String contactId, String userName, String userPhone, final Request.Callback<NoMeetingInfoData> callback) {
        post(MODIFY_CONTACTS_PERSON_PERSONAL, null, getHeaders(), gson.toJson(HttpParams.buildModifyPersonal(contactId, userName, userPhone)), buildCallbackForData(MODIFY_CONTACTS_PERSON_PERSONAL, NoMeetingInfoData.class, callback));
    }

    /**
     * Removes one contact identified by contactId and userId.
     */
    public void deletePersonalMember(String contactId, String userId, final Request.Callback<NoMeetingInfoData> callback) {
        post(GROUP_DEL_CONTACTS_PERSON, null, getHeaders(), gson.toJson(HttpParams.buildDelPersonalMember(contactId, userId)), buildCallbackForData(GROUP_DEL_CONTACTS_PERSON, NoMeetingInfoData.class, callback));
    }

    /**
     * The group to delete is passed under the parameter name contactId.
     */
    public void deletePersonalGroup(String contactId, final Request.Callback<NoMeetingInfoData> callback) {
        post(PERSONAL_ADDRESS_BOOK_DEL_GROUP, null, getHeaders(), gson.toJson(HttpParams.buildDelPersonalGroup(contactId)), buildCallbackForData(PERSONAL_ADDRESS_BOOK_DEL_GROUP, NoMeetingInfoData.class, callback));
    }

    public void modifyPersonalGroupName(String contactId, String groupName, final Request.Callback<NoMeetingInfoData> callback) {
        post(MODIFY_GROUP_NAME_PERSONAL, null, getHeaders(), gson.toJson(HttpParams.buildModifyPersonalGroupName(contactId, groupName)), buildCallbackForData(MODIFY_GROUP_NAME_PERSONAL, NoMeetingInfoData.class, callback));
    }

    /**
     * Posts to the next-level department portal endpoint, using id as the parent department and
     * enterpriseId as the enterprise.
     */
    public void queryDepartmentGroup(String id, String enterpriseId, final Request.Callback<DepartmentGroupData> callback) {
        post(QUERY_NEXT_DEPARTMENT, null, getHeaders(), gson.toJson(HttpParams.buildQueryDepartmentGroup(id, enterpriseId)), buildCallbackForData(QUERY_NEXT_DEPARTMENT, DepartmentGroupData.class, callback));
    }

    /**
     * Unlike queryPersonalGroupMember, the paging goes into PaginationData from the conference
     * package, wrapped with groupName in DepartmentMemberData2, whose constructor takes the
     * pagination first.
     */
    public void queryDepartmentMember(String groupName, Integer pageNum, Integer pageSize, final Request.Callback<DepartmentMemberInfoData> callback) {
        PaginationData paginationData = new PaginationData(pageNum, pageSize);
        DepartmentMemberData2 departmentMemberData2 = new DepartmentMemberData2(paginationData, groupName);
        post(QUERY_ENTERPRISE_DEPARTMENT_MEMBER, null, getHeaders(), gson.toJson(departmentMemberData2), buildCallbackForData(QUERY_ENTERPRISE_DEPARTMENT_MEMBER, DepartmentMemberInfoData.class, callback));
    }

    /**
     * Reuses buildQueryPersonalInfo with groupId passed where the personal query passes userId, so
     * both endpoints receive a body of the same shape, parsed here as DepartmentInfoData.
     */
    public void queryDepartmentInfo(String groupId, String contactId, final Request.Callback<DepartmentInfoData> callback) {
        post(QUERY_ENTERPRISE_USER_INFO_BY_USER_ID, null, getHeaders(), gson.toJson(HttpParams.buildQueryPersonalInfo(groupId, contactId)), buildCallbackForData(QUERY_ENTERPRISE_USER_INFO_BY_USER_ID, DepartmentInfoData.class, callback));
    }

    /**
     * Adds a single member, given by contactType and userName, to the group groupId.
     */
    public void addPersonalMember(String groupId, String contactType, String userName, final Request.Callback<NoMeetingInfoData> callback) {
        post(ADD_PERSONAL_MEMBER, null, getHeaders(), gson.toJson(HttpParams.buildAddPersonalMember(groupId, contactType, userName)), buildCallbackForData(ADD_PERSONAL_MEMBER, NoMeetingInfoData.class, callback));
    }

    /**
     * The batch form of addPersonalMember: contactId and the whole list are serialized together as
     * one AddMoreData body on the batch-create endpoint.
     */
    public void addMorePersonalMember(String contactId, List<String> list, final Request.Callback<NoMeetingInfoData> callback) {
        AddMoreData addMoreData = new AddMoreData(contactId, list);
        post(BATCH_ADD_CONTACTS_PERSON, null, getHeaders(), gson.toJson(addMoreData), buildCallbackForData(BATCH_ADD_CONTACTS_PERSON, NoMeetingInfoData.class, callback));
    }

    /**
     * A single name query searches both enterprise and personal contacts, and the combined result
     * is parsed as AllContactData.
     */
    public void queryEnterpriseAndPersonalContact(String name, final Request.Callback<AllContactData> callback) {
        post(QUERY_ENTERPRISE_CONTACT_PERSON, null, getHeaders(), gson.toJson(HttpParams.buildQueryAllContact(name)), buildCallbackForData(QUERY_ENTERPRISE_CONTACT_PERSON, AllContactData.class, callback));
    }
}
