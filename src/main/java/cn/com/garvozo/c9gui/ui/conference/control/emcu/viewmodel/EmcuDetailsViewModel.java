/*
 * Fetches three kinds of call data, each posted into its own LiveData: the first active call's
 * info, the EMCU call list and the state of one call. Every failure posts an empty default object
 * or list, so observers get a value even when the request fails. The methods are independent and
 * can be called in any order.
 */
package cn.com.garvozo.c9gui.ui.conference.control.emcu.viewmodel;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmezo.conf.data.CallListData;
import com.zalmezo.conf.data.CallStateData;
import com.zalmezo.conf.data.EmcuCallListData;
import com.zalmezo.conf.request.Call;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.util.ArrayList;
import java.util.List;

public class EmcuDetailsViewModel extends ViewModel {
    public final String TAG = EmcuDetailsViewModel.class.getSimpleName();
    private final Call callRequest = new Call();
    private final MutableLiveData<List<EmcuCallListData>> _list = new MutableLiveData<>();
    public final LiveData<List<EmcuCallListData>> list = _list;

    private final MutableLiveData<CallListData> _info = new MutableLiveData<>();
    public final LiveData<CallListData> info = _info;

    private final MutableLiveData<CallStateData> _state = new MutableLiveData<>();
    public final LiveData<CallStateData> state = _state;

    /**
     * Only the first entry is published. Example: a reply with three calls posts index 0. A null
     * or empty success posts nothing, so info keeps its previous value, while a failure posts a
     * blank CallListData.
     */
    public void getList() {
        Log.i(TAG, "getList() called");
        callRequest.getCallingList(new Request.Callback<List<CallListData>>() {
            @Override
            public void onSuccess(List<CallListData> data) {
                if(data != null && data.size() > 0) {
                    _info.postValue(data.get(0));
                }
            }

            @Override
            public void onFail(RequestException e) {
                _info.postValue(new CallListData());
            }
        });

    }

    /**
     * Failure posts an empty list, so observers clear the list instead of keeping stale entries.
     */
    public void getEmcuList() {
        Log.i(TAG, "getEmcuList() called");
        callRequest.getEmcuCallList(new Request.Callback<List<EmcuCallListData>>() {
            @Override
            public void onSuccess(List<EmcuCallListData> data) {
                _list.postValue(data);
            }

            @Override
            public void onFail(RequestException e) {
                _list.postValue(new ArrayList<>());
            }
        });
    }

    /**
     * Every call id shares the one _state field. If two ids are requested, whichever reply posts
     * last wins, and this code gives observers no way to tell which request a value answers.
     */
    public void getEmcuState(String callId) {
        Log.d(TAG, "getEmcuState() called with: callId = [" + callId + "]");
        callRequest.getState(callId, new Request.Callback<CallStateData>() {
            @Override
            public void onSuccess(CallStateData data) {
                _state.postValue(data);
            }

            @Override
            public void onFail(RequestException e) {
                _state.postValue(new CallStateData());
            }
        });
    }
}
