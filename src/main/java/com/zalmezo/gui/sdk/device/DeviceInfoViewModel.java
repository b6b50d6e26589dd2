/*
 * Fetches system information on request and exposes it read-only as info. A successful reply is
 * posted with postValue, so it may arrive on the request's callback thread. A failure is only
 * printed, and info keeps its last value, which is null before the first success.
 */
package com.zalmezo.gui.sdk.device;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmezo.conf.data.SystemInfo;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

public class DeviceInfoViewModel extends ViewModel {
    private final com.zalmezo.conf.request.System system = new com.zalmezo.conf.request.System();
    private final MutableLiveData<SystemInfo> _info = new MutableLiveData<>();
    public final LiveData<SystemInfo> info = _info;
    public void get() {
        system.getInfo(new Request.Callback<SystemInfo>(){
            @Override
                public void onSuccess(SystemInfo data) {
                _info.postValue(data);
            }

            @Override
            public void onFail(RequestException exception) {
                exception.printStackTrace();
            }
        });
    }
}
