/*
 * Follows the same contact fetch and search flow as the first version, but converts each result
 * element by element into GenericUserData before publishing it. The full list and search results
 * stay in separate LiveData, and failures show a toast without touching either.
 */
package cn.com.garvozo.c9gui.ui.conference.control.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.global.paradise.bean.GenericUserData;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;

import com.zalmezo.conf.data.ContactData;
import com.zalmezo.conf.request.Contact;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.util.ArrayList;
import java.util.List;

public class LocalContactListViewModelV2 extends ViewModel {
    Contact contact = new Contact();
    public final MutableLiveData<List<GenericUserData>> contactList = new MutableLiveData<>();
    public final MutableLiveData<List<GenericUserData>> searchContactList = new MutableLiveData<>();

    /**
     * Builds a new ArrayList in input order with one GenericUserData per ContactData; an empty
     * input yields an empty list, which is still posted.
     */
    private List<GenericUserData> convertData(List<ContactData> contactDataList) {
        List<GenericUserData> genericUserDataList = new ArrayList<>();
        for (ContactData contactData : contactDataList) {
            genericUserDataList.add(new GenericUserData(contactData));
        }

        return genericUserDataList;
    }

    public void update() {
        contact.get(new Request.Req.Callback<List<ContactData>>() {
            @Override
            public void onSuccess(List<ContactData> data) {
                // Conversion runs inside the callback before posting, so observers receive the
                // converted list rather than raw ContactData.
                contactList.postValue(convertData(data));
            }

            @Override
            public void onFail(RequestException exception) {
                exception.printStackTrace();
                ToastUtils.ToastError(R.string.contact_get_fail);
            }
        });
    }

    public void search(String filter) {
        contact.get(filter, new Request.Req.Callback<List<ContactData>>() {
            @Override
            public void onSuccess(List<ContactData> data) {
                searchContactList.postValue(convertData(data));
            }

            // Search failures only show a toast; the stack trace is printed only when update
            // fails.
            @Override
            public void onFail(RequestException exception) {
                ToastUtils.ToastError(R.string.contact_get_fail);
            }
        });
    }
}
