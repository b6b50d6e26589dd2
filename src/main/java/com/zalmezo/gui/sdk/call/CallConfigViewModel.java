/*
 * Holds the call protocol and bandwidth, starting at "sip" and 1920. get() loads the device's call
 * configuration and posts both values. The getters read the current LiveData value, so they return
 * the defaults before a load succeeds. Because postValue is deferred, the old values can also
 * still show right after the response arrives.
 */
package com.zalmezo.gui.sdk.call;

import androidx.lifecycle.ViewModel;

import com.zalmezo.conf.data.CallConfigData;
import com.zalmezo.conf.request.Call;
import com.zalmezo.utility.livedata.MutableNonNullLiveData;
import com.zalmezo.utility.livedata.NonNullLiveData;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

public class CallConfigViewModel extends ViewModel {
    public static final String DEFAULT_PROTOCOL = "sip";
    public static final int DEFAULT_BANDWIDTH = 1920;

    private final MutableNonNullLiveData<String> _protocol = new MutableNonNullLiveData<>(DEFAULT_PROTOCOL);
    public final NonNullLiveData<String> protocol = _protocol;
    private final MutableNonNullLiveData<Integer> _bandwidth = new MutableNonNullLiveData<>(DEFAULT_BANDWIDTH);
    public final NonNullLiveData<Integer> bandwidth = _bandwidth;

    private final Call call = new Call();

    public void get() {
        call.getConfig(new Request.Callback<CallConfigData>() {
            @Override
            public void onSuccess(CallConfigData data) {
                _bandwidth.postValue(data.bandwidth);
                _protocol.postValue(data.protocol);
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Reads the current value at once and does not trigger a load.
     */
    public String getProtocol() {
        return protocol.getValue();
    }
    public Integer getBandwidth() {return bandwidth.getValue();}

}
