/*
 * Looks up the current call in two steps. get() fetches the calling list, posts its first entry to
 * info, and asks for that call's detailed state by id, which goes to state. The two LiveData
 * fields are filled by separate async results, so observers can see info and state arrive in
 * either order.
 */
package com.zalmezo.gui.sdk.call;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmezo.conf.data.CallListData;
import com.zalmezo.conf.data.CallStateData;
import com.zalmezo.conf.request.Call;
import com.zalmezo.utility.Logger;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.util.List;

public class CallStateViewModel extends ViewModel {
    protected final Logger log = Logger.get(this);

    private final MutableLiveData<CallStateData> _state = new MutableLiveData<>();
    public final LiveData<CallStateData> state = _state;
    private final MutableLiveData<CallListData> _info = new MutableLiveData<>();
    public final LiveData<CallListData> info = _info;

    private final Call call = new Call();

    public void get() {
        log.i("get");
        call.getCallingList(new Request.Callback<List<CallListData>>() {
            @Override
            public void onSuccess(List<CallListData> data) {
                // An empty list only logs a warning and leaves both info and state at their
                // previous values.
                if (data.isEmpty()) {
                    log.w("No call available, skip");
                } else {
                    get(data.get(0).id);
                    _info.postValue(data.get(0));
                }
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Can be called directly with a known id, which skips the list lookup and leaves info
     * unchanged.
     */
    public void get(String callId) {
        log.i("get", ", callId: ", callId);
        call.getState(callId, new Request.Callback<CallStateData>() {
            @Override
            public void onSuccess(CallStateData data) {
                _state.postValue(data);
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }
}
