/*
 * Fetches the registration status list each time get() is called and publishes it through the
 * read-only list LiveData. Observers see nothing until the first successful response, and a
 * failure keeps the last value.
 */
package com.zalmezo.gui.sdk.account;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmezo.conf.data.RegisterData;
import com.zalmezo.conf.request.Account;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.util.List;

public class RegisterStatusViewModel extends ViewModel {
    private final Account account = new Account();

    private final MutableLiveData<List<RegisterData>> _list = new MutableLiveData<>();
    public final LiveData<List<RegisterData>> list = _list;

    public void get() {
        account.getRegisterStatusList(new Request.Callback<List<RegisterData>>() {
            @Override
            public void onSuccess(List<RegisterData> data) {
                // postValue can be called from any thread; observers get the value later on the
                // main thread.
                _list.postValue(data);
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }
}
