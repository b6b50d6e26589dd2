/*
 * Loads pages of call history into two separate LiveData fields. load() passes a null query and
 * fills history, while search() passes the caller's query and fills searchHistory. Each response
 * replaces the posted list rather than appending to it, so a caller that wants several pages must
 * merge them itself.
 */
package com.zalmezo.gui.sdk.call;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmezo.conf.data.CallHistoryData;
import com.zalmezo.conf.request.CallHistory;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.util.List;

public class CallHistoryViewModel extends ViewModel {
    private final CallHistory callHistory = new CallHistory();

    public MutableLiveData<List<CallHistoryData>> history = new MutableLiveData<>();
    public MutableLiveData<List<CallHistoryData>> searchHistory = new MutableLiveData<>();

    public void load(int pageNumber, int pageSize) {
        callHistory.get(pageNumber, pageSize, null, new Request.Callback<List<CallHistoryData>>() {
            @Override
            public void onSuccess(List<CallHistoryData> data) {
                history.postValue(data);
            }

            // A failed load is silently ignored, unlike search, and history keeps its previous
            // list.
            @Override
            public void onFail(RequestException e) {
                /** Do nothing */
            }
        });
    }

    public void search(String query, int pageNumber, int pageSize) {
        callHistory.get(pageNumber, pageSize, query, new Request.Callback<List<CallHistoryData>>() {
            @Override
            public void onSuccess(List<CallHistoryData> data) {
                searchHistory.postValue(data);
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }

}
