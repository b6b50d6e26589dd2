/*
 * Loads contacts page by page for one department, or searches users across an enterprise, through
 * a shared static User request object. Every returned UserInfo is converted into a
 * GenericUserData. Paged results replace list and update currentPage and totalPage. Search results
 * go to searchList, so a search never overwrites the browsed page.
 */
package com.zalmezo.gui.sdk.vilin;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmezo.gui.sdk.data.GenericUserData;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;
import com.zalmezo.vilin.data.UserInfo;
import com.zalmezo.vilin.data.UserList;
import com.zalmezo.vilin.request.User;

import java.util.ArrayList;
import java.util.List;

public class ContactViewModel extends ViewModel {

    public static final User user = new User();

    public final MutableLiveData<List<GenericUserData>> list = new MutableLiveData<>();

    public final MutableLiveData<List<GenericUserData>> searchList = new MutableLiveData<>();

    /**
     * Holds 1 until a response arrives; after that it holds the page number the server reports.
     */
    public final MutableLiveData<Integer> currentPage = new MutableLiveData<>(1);
    public final MutableLiveData<Integer> totalPage = new MutableLiveData<>();

    public ContactViewModel() {

    }
    /**
     * Uses the default page size of 20.
     */
    public void update(String enterpriseId, String departmentId, int pageNumber) {
        update(enterpriseId, departmentId, pageNumber, 20);
    }

    public void update(String enterpriseId, String departmentId, int pageNumber, int size) {
        user.getDepartmentUserList(enterpriseId, departmentId, pageNumber,size, new Request.Callback<UserList>() {
            @Override
            public void onSuccess(UserList userList) {
                List<GenericUserData> contactData = parseContactData(userList);
                list.postValue(contactData);
                currentPage.postValue(userList.currentPage);
                totalPage.postValue(userList.pageCount);
            }

            @Override
            public void onFail(RequestException exception) {
                // On failure, list and the page counters keep their previous values, unlike
                // search, which clears its results.
                exception.printStackTrace();
            }
        });
    }


    public void search(String enterpriseId, String searchString) {
        // Always asks for the first page of 20 matches; further matches are not fetched.
        user.getEnterpriseUserList(enterpriseId, searchString, 1,20, new Request.Callback<UserList>() {
            @Override
            public void onSuccess(UserList userList) {
                List<GenericUserData> contactData = parseContactData(userList);
                searchList.postValue(contactData);
            }

            @Override
            public void onFail(RequestException exception) {
                exception.printStackTrace();
                // Posting an empty list lets observers clear earlier results after a failed
                // search.
                searchList.postValue(new ArrayList<>());
            }
        });

    }
    /**
     * A null or empty list yields an empty result. Each entry keeps its id, name and mobile and is
     * tagged with the source "vilin".
     */
    private List<GenericUserData> parseContactData(UserList userList){
        List<UserInfo> userInfoList = userList.list;
        List<GenericUserData> contactDataList = new ArrayList<>();
        if(userInfoList != null && userInfoList.size() > 0){
            for(int i = 0; i < userInfoList.size(); i++){
                UserInfo userInfo = userInfoList.get(i);
                GenericUserData genericUserData = new GenericUserData(userInfo.id, userInfo.name, userInfo.mobile, "vilin");
                contactDataList.add(genericUserData);
            }
        }
        return contactDataList;
    }
}
