/*
 * Loads users either by department or by an enterprise-wide search, passing the fixed arguments 1
 * and 20 each time, into separate LiveData for browsing and search results. Both methods use a
 * static User client and only print failures, which leaves earlier results in place.
 */
package cn.com.garvozo.c9gui.ui.conference.control.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.com.garvozo.c9gui.legacy.utils.PhoneFormatCheckUtils;

import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;
import com.zalmezo.vilin.data.UserInfo;
import com.zalmezo.vilin.data.UserList;
import com.zalmezo.vilin.request.User;

import java.util.ArrayList;
import java.util.List;

public class UserListViewModel extends ViewModel {
    /**
     * Static, so every instance shares one User client.
     */
    public static final User user = new User();

    public final MutableLiveData<List<UserInfo>> userList = new MutableLiveData<>();
    public final MutableLiveData<List<UserInfo>> searchUserList = new MutableLiveData<>();

    public void update(String enterpriseId, String departmentId) {
        user.getDepartmentUserList(enterpriseId, departmentId, 1, 20, new Request.Callback<UserList>() {
            @Override
            public void onSuccess(UserList data) {
                userList.postValue(data.list);
            }

            @Override
            public void onFail(RequestException exception) {
                exception.printStackTrace();
            }
        });
    }

    public void search(String enterpriseId, final String searchText) {
        user.getEnterpriseUserList(enterpriseId, searchText, 1, 20, new Request.Callback<UserList>() {
            @Override
            public void onSuccess(UserList data) {
                // 关键词为手机号的时候，当查询结果为空时手动插入一个
                if (data.list.size() == 0 && (PhoneFormatCheckUtils.isCellPhone(searchText) || PhoneFormatCheckUtils.isFixedPhone(searchText))) {
                    // When a search such as a phone number finds no matches, one UserInfo is built
                    // with the search text in all three fields, so the list shows a single entry
                    // for the typed number.
                    List<UserInfo> lst = new ArrayList<>();
                    lst.add(new UserInfo(searchText, searchText, searchText));
                    searchUserList.postValue(lst);
                } else {
                    // Any other result, including an empty list for text that is not a phone
                    // number, is posted as returned.
                    searchUserList.postValue(data.list);
                }
            }

            @Override
            public void onFail(RequestException exception) {
                exception.printStackTrace();
            }
        });
    }
}
