/*
 * Fetches the full contact list and filtered searches through one Contact client. The two results
 * go into separate LiveData, so a search never overwrites the full list.
 */
package cn.com.garvozo.c9gui.ui.conference.control.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;

import com.zalmezo.conf.data.ContactData;
import com.zalmezo.conf.request.Contact;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.util.List;

public class LocalContactListViewModel extends ViewModel {
    /**
     * Package-private and per instance, unlike the static clients in the conference view models.
     */
    Contact contact = new Contact();
    public final MutableLiveData<List<ContactData>> contactList = new MutableLiveData<>();
    public final MutableLiveData<List<ContactData>> searchContactList = new MutableLiveData<>();

    public void update() {
        contact.get(new Request.Callback<List<ContactData>>() {
            @Override
            public void onSuccess(List<ContactData> data) {
                // postValue lets the callback deliver from any thread.
                contactList.postValue(data);
            }

            @Override
            public void onFail(RequestException exception) {
                exception.printStackTrace();
                ToastUtils.ToastError(R.string.contact_get_fail);
            }
        });
    }

    /**
     * Results go to searchContactList. On failure a toast is shown, but unlike update no stack
     * trace is printed, and the previous search result stays.
     */
    public void search(String filter) {
        contact.get(filter, new Request.Callback<List<ContactData>>() {
            @Override
            public void onSuccess(List<ContactData> data) {
                searchContactList.postValue(data);
            }

            @Override
            public void onFail(RequestException exception) {
                ToastUtils.ToastError(R.string.contact_get_fail);
            }
        });
    }
}
