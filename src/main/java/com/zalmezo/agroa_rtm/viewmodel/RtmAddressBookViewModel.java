/*
 * Exposes address-book data to the UI as LiveData and forwards each query or edit to the
 * RtmAddressBookRequest singleton. Each public method starts one asynchronous request. A query
 * callback posts its result into a private MutableLiveData, whose read-only view is the matching
 * public field. Several queries also turn failures into a result object that holds only a return
 * code and message, so observers see errors on the same stream. Edits such as creating groups,
 * changing members and renaming post nothing on either outcome, so a screen has to run a fresh
 * query to see the change.
 */
package com.zalmezo.agroa_rtm.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmezo.agroa_rtm.data.addressbook.AllContactData;
import com.zalmezo.agroa_rtm.data.addressbook.ContactInfoData;
import com.zalmezo.agroa_rtm.data.addressbook.DepartmentGroupData;
import com.zalmezo.agroa_rtm.data.addressbook.DepartmentInfoData;
import com.zalmezo.agroa_rtm.data.addressbook.DepartmentMemberData;
import com.zalmezo.agroa_rtm.data.addressbook.DepartmentMemberInfoData;
import com.zalmezo.agroa_rtm.data.addressbook.PersonalGroupData;
import com.zalmezo.agroa_rtm.data.addressbook.PersonalInfoData;
import com.zalmezo.agroa_rtm.data.addressbook.PersonalMemberInfoData;
import com.zalmezo.agroa_rtm.data.addressbook.UserInfoData;
import com.zalmezo.agroa_rtm.data.conference.NoMeetingInfoData;
import com.zalmezo.agroa_rtm.request.RtmAddressBookRequest;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RtmAddressBookViewModel extends ViewModel {

    private final static String TAG = "RtmAddressBookViewModel";

    /**
     * Each private MutableLiveData is written only inside this class. The public field beside it
     * exposes the same object typed as LiveData, so observers cannot post values.
     */
    private final MutableLiveData<DepartmentMemberData> _departmentMemberData = new MutableLiveData<>();

    public final LiveData<DepartmentMemberData> departmentMemberData = _departmentMemberData;

    private final MutableLiveData<UserInfoData> _userInfo = new MutableLiveData<>();

    public final LiveData<UserInfoData> userInfo = _userInfo;

    private final MutableLiveData<ContactInfoData> _contactInfo = new MutableLiveData<>();

    public final LiveData<ContactInfoData> contactInfo = _contactInfo;

    private final MutableLiveData<PersonalGroupData> _personalGroup = new MutableLiveData<>();

    public final LiveData<PersonalGroupData>  personalGroup= _personalGroup;

    private final MutableLiveData<PersonalMemberInfoData> _personalMember = new MutableLiveData<>();

    public final LiveData<PersonalMemberInfoData>  personalMember= _personalMember;

    private final MutableLiveData<DepartmentGroupData> _departmentGroup = new MutableLiveData<>();

    public final LiveData<DepartmentGroupData>  departmentGroup= _departmentGroup;

    private final MutableLiveData<DepartmentMemberInfoData> _departmentMember = new MutableLiveData<>();

    public final LiveData<DepartmentMemberInfoData>  departmentMember= _departmentMember;

    /**
     * Holds the results of the name-or-phone search from queryEnterpriseAndPersonalContact. It is
     * separate from contactInfo, so search results and the full contact list never overwrite each
     * other.
     */
    private final MutableLiveData<AllContactData> _searchContactInfo = new MutableLiveData<>();

    public final LiveData<AllContactData>  searchContactInfo= _searchContactInfo;


    /**
     * Loads the department and member tree with no arguments. The result shares
     * departmentMemberData with queryDepartmentAndMemberTreeOnPortal, so observers see whichever
     * response arrives last.
     */
    public void getDepartmentMemberData() {
        RtmAddressBookRequest.getInstance().queryDepartmentAndMemberTree(new Request.Callback<DepartmentMemberData>() {
            @Override
            public void onSuccess(DepartmentMemberData data) {
                // postValue hands the value to the main thread, so it works whatever thread runs
                // the callback. If several posts land before that thread runs, observers receive
                // only the last one.
                _departmentMemberData.postValue(data);
            }

            @Override
            public void onFail(RequestException e) {
                // Failures here are only logged, so departmentMemberData keeps its previous value
                // and observers get no signal.
                e.printStackTrace();
            }
        });
    }

    /**
     * Looks up a single user by phone number. A failure posts nothing, so userInfo stays at its
     * last value.
     */
    public void queryUserInfo(String phone){
        RtmAddressBookRequest.getInstance().queryUserInfoByPhone(phone, new Request.Callback<UserInfoData>() {
            @Override
            public void onSuccess(UserInfoData data) {
                _userInfo.postValue(data);
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * Portal variant that limits the tree to one enterpriseId. It writes into the same
     * departmentMemberData stream as getDepartmentMemberData.
     */
    public void queryDepartmentAndMemberTreeOnPortal(String enterpriseId){
        RtmAddressBookRequest.getInstance().queryDepartmentAndMemberTreeOnPortal(enterpriseId, new Request.Callback<DepartmentMemberData>() {
            @Override
            public void onSuccess(DepartmentMemberData data) {
                _departmentMemberData.postValue(data);
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Loads the enterprise contact list through queryUserInfo and reports both success and failure
     * on contactInfo.
     */
    public void queryEnterpriseContact(){
        RtmAddressBookRequest.getInstance().queryUserInfo(new Request.Callback<ContactInfoData>() {
            @Override
            public void onSuccess(ContactInfoData data) {
                _contactInfo.postValue(data);
            }

            @Override
            public void onFail(RequestException e) {
                // The other posting queries map failures the same way. A JSON body that has
                // returnCode and returnMsg becomes a ContactInfoData with null payload fields. For
                // example, {"returnCode":401,"returnMsg":"expired"} becomes (401, "expired", null,
                // null). The object posted on failure therefore always has null payloads.
                if (e.getResponseBody() != null) {

                    try {
                        JSONObject jsonObject = new JSONObject(e.getResponseBody());
                        ContactInfoData info = new ContactInfoData(jsonObject.getInt("returnCode"),jsonObject.getString("returnMsg"),null,null);
                        _contactInfo.postValue(info);
                    } catch (JSONException ex) {
                        // Reached when the body is not JSON or lacks either key, because getInt
                        // and getString then throw; an HTML error page is one such body. The HTTP
                        // status code and the request message are used instead.
                        _contactInfo.postValue(new ContactInfoData(e.getResponseCode(),e.getRequestMessage(),null,null));
                    }
                } else {
                    // With no body at all, the status code and request message are posted
                    // directly, the same as on the parse-failure path.
                    ContactInfoData info1 = new ContactInfoData(e.getResponseCode(),e.getRequestMessage(),null,null);
                    _contactInfo.postValue(info1);
                }
                e.printStackTrace();
            }
        });
    }

    /**
     * Fetches the user's own custom groups. Failures are posted to personalGroup with the same
     * body-then-status fallback as queryEnterpriseContact.
     */
    public void queryPersonalGroup(){
        RtmAddressBookRequest.getInstance().queryPersonalGroup(new Request.Callback<PersonalGroupData>() {
            @Override
            public void onSuccess(PersonalGroupData data) {
                _personalGroup.postValue(data);
            }

            @Override
            public void onFail(RequestException e) {
                if (e.getResponseBody() != null) {

                    try {
                        JSONObject jsonObject = new JSONObject(e.getResponseBody());
                        // Both returnCode and returnMsg are read from the body, as in the other
                        // handlers.
                        PersonalGroupData info = new PersonalGroupData(jsonObject.getInt("returnCode"),jsonObject.getString("returnMsg"),null,null);
                        _personalGroup.postValue(info);

                    } catch (JSONException ex) {
                        _personalGroup.postValue(new PersonalGroupData(e.getResponseCode(),e.getRequestMessage(),null,null));
                    }
                } else {
                    PersonalGroupData info = new PersonalGroupData(e.getResponseCode(),e.getRequestMessage(),null,null);
                    _personalGroup.postValue(info);

                }
                e.printStackTrace();
            }
        });
    }

    /**
     * Pages through one custom group's members, with pageNo and pageCount passed on as given. Each
     * response replaces the previous page in personalMember rather than adding to it.
     */
    public void queryPersonalGroupMember(String groupId,Integer pageNo,Integer pageCount){
        RtmAddressBookRequest.getInstance().queryPersonalGroupMember(groupId,pageNo,pageCount,new Request.Callback<PersonalMemberInfoData>() {
            @Override
            public void onSuccess(PersonalMemberInfoData data) {
                _personalMember.postValue(data);
            }

            @Override
            public void onFail(RequestException e) {
                if (e.getResponseBody() != null) {

                    try {
                        JSONObject jsonObject = new JSONObject(e.getResponseBody());
                        PersonalMemberInfoData info = new PersonalMemberInfoData(jsonObject.getInt("returnCode"),jsonObject.getString("returnMsg"),null,null);
                        _personalMember.postValue(info);

                    } catch (JSONException ex) {
                        _personalMember.postValue(new PersonalMemberInfoData(e.getResponseCode(),e.getRequestMessage(),null,null));
                    }
                } else {
                    PersonalMemberInfoData info = new PersonalMemberInfoData(e.getResponseCode(),e.getRequestMessage(),null,null);
                    _personalMember.postValue(info);

                }
                e.printStackTrace();
            }
        });
    }

    /**
     * Creates a custom group. Nothing is posted, so the group list changes only after another
     * queryPersonalGroup call.
     */
    public void createPersonalGroup(String groupNAme){
        RtmAddressBookRequest.getInstance().createPersonalGroup(groupNAme, new Request.Callback<NoMeetingInfoData>() {
            @Override
            public void onSuccess(NoMeetingInfoData data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }

    public void queryPersonalInfo(String departmentId,String userId){
        RtmAddressBookRequest.getInstance().queryPersonalInfo(departmentId,userId, new Request.Callback<PersonalInfoData>() {
            @Override
            public void onSuccess(PersonalInfoData data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * Changes a contact's group or remark. Neither outcome is posted, so personalGroup and
     * personalMember stay stale until they are queried again.
     */
    public void modifyPersonal(String userId,String groupId,String contactRemarks){
        RtmAddressBookRequest.getInstance().modifyPersonal(userId,groupId,contactRemarks, new Request.Callback<NoMeetingInfoData>() {
            @Override
            public void onSuccess(NoMeetingInfoData data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Removes one user from a custom group. Like the other edits it posts nothing, so a refreshed
     * personalMember page has to be requested again.
     */
    public void deletePersonalMember(String groupId,String userId){
        RtmAddressBookRequest.getInstance().deletePersonalMember(groupId,userId, new Request.Callback<NoMeetingInfoData>() {
            @Override
            public void onSuccess(NoMeetingInfoData data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Deleting a group posts nothing, so personalGroup keeps listing the group until
     * queryPersonalGroup runs again.
     */
    public void deletePersonalGroup(String groupId){
        RtmAddressBookRequest.getInstance().deletePersonalGroup(groupId, new Request.Callback<NoMeetingInfoData>() {
            @Override
            public void onSuccess(NoMeetingInfoData data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }
    /**
     * A rename is also silent; personalGroup has to be queried again to show the new name.
     */
    public void modifyPersonalGroupName(String groupId,String groupName){
        RtmAddressBookRequest.getInstance().modifyPersonalGroupName(groupId,groupName, new Request.Callback<NoMeetingInfoData>() {
            @Override
            public void onSuccess(NoMeetingInfoData data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Loads the groups under one enterprise department. Failures reach departmentGroup through the
     * same fallback mapping as queryEnterpriseContact.
     */
    public void queryDepartmentGroup(String enterpriseId,String departmentId){
        RtmAddressBookRequest.getInstance().queryDepartmentGroup(enterpriseId,departmentId, new Request.Callback<DepartmentGroupData>() {
            @Override
            public void onSuccess(DepartmentGroupData data) {
                _departmentGroup.postValue(data);
            }

            @Override
            public void onFail(RequestException e) {
                if (e.getResponseBody() != null) {

                    try {
                        JSONObject jsonObject = new JSONObject(e.getResponseBody());
                        DepartmentGroupData info = new DepartmentGroupData(jsonObject.getInt("returnCode"),jsonObject.getString("returnMsg"),null,null);
                        _departmentGroup.postValue(info);

                    } catch (JSONException ex) {
                        _departmentGroup.postValue(new DepartmentGroupData(e.getResponseCode(),e.getRequestMessage(),null,null));
                    }
                } else {
                    DepartmentGroupData info = new DepartmentGroupData(e.getResponseCode(),e.getRequestMessage(),null,null);
                    _departmentGroup.postValue(info);

                }
                e.printStackTrace();
            }
        });
    }

    /**
     * Pages through a department group's members. Each page replaces the previous value of
     * departmentMember, and failures are mapped as in queryEnterpriseContact.
     */
    public void queryDepartmentMember(String groupId,Integer pageNum,Integer pageSize){
        RtmAddressBookRequest.getInstance().queryDepartmentMember(groupId, pageNum, pageSize,new Request.Callback<DepartmentMemberInfoData>() {
            @Override
            public void onSuccess(DepartmentMemberInfoData data) {
                _departmentMember.postValue(data);
            }

            @Override
            public void onFail(RequestException e) {
                if (e.getResponseBody() != null) {

                    try {
                        JSONObject jsonObject = new JSONObject(e.getResponseBody());
                        DepartmentMemberInfoData info = new DepartmentMemberInfoData(jsonObject.getInt("returnCode"),jsonObject.getString("returnMsg"),null,null);
                        _departmentMember.postValue(info);

                    } catch (JSONException ex) {
                        _departmentMember.postValue(new DepartmentMemberInfoData(e.getResponseCode(),e.getRequestMessage(),null,null));
                    }
                } else {
                    DepartmentMemberInfoData info = new DepartmentMemberInfoData(e.getResponseCode(),e.getRequestMessage(),null,null);
                    _departmentMember.postValue(info);

                }
                e.printStackTrace();
            }
        });
    }

    public void queryDepartmentInfo(String departmentId,String enterpriseId){
        RtmAddressBookRequest.getInstance().queryDepartmentInfo(departmentId,enterpriseId, new Request.Callback<DepartmentInfoData>() {
            @Override
            public void onSuccess(DepartmentInfoData data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * Adds one user with a remark to a custom group; the result is not posted.
     */
    public void addPersonalMember(String groupId,String userId,String contactRemarks){
        RtmAddressBookRequest.getInstance().addPersonalMember(groupId,userId,contactRemarks, new Request.Callback<NoMeetingInfoData>() {
            @Override
            public void onSuccess(NoMeetingInfoData data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Batch form of addPersonalMember: the whole userIds list goes in a single call, with no
     * remark argument.
     */
    public void addMorePersonalMember(String groupId, List<String>userIds){
        RtmAddressBookRequest.getInstance().addMorePersonalMember(groupId,userIds, new Request.Callback<NoMeetingInfoData>() {
            @Override
            public void onSuccess(NoMeetingInfoData data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Searches enterprise and personal contacts by name or phone and posts to searchContactInfo.
     * Failures are posted there too, mapped as in queryEnterpriseContact.
     */
    public void queryEnterpriseAndPersonalContact(String userName){
        RtmAddressBookRequest.getInstance().queryEnterpriseAndPersonalContact(userName, new Request.Callback<AllContactData>() {
            @Override
            public void onSuccess(AllContactData data) {
                _searchContactInfo.postValue(data);
            }

            @Override
            public void onFail(RequestException e) {
                if (e.getResponseBody() != null) {

                    try {
                        JSONObject jsonObject = new JSONObject(e.getResponseBody());
                        AllContactData info = new AllContactData(jsonObject.getInt("returnCode"),jsonObject.getString("returnMsg"),null,null);
                        _searchContactInfo.postValue(info);

                    } catch (JSONException ex) {
                        _searchContactInfo.postValue(new AllContactData(e.getResponseCode(),e.getRequestMessage(),null,null));
                    }
                } else {
                    AllContactData info = new AllContactData(e.getResponseCode(),e.getRequestMessage(),null,null);
                    _searchContactInfo.postValue(info);

                }
                e.printStackTrace();
            }
        });
    }
}
