/*
 * Process-wide singleton that tracks call state from core call events and sends call-control
 * requests. Each CallInfo event updates the shared CallStatus. Established and cleared calls also
 * start a fresh calling-list request, which updates callList and currentConferenceNumber. dial,
 * answer, answerAudio, reject and sendDtmf are fire-and-forget: success is ignored and a failure
 * only prints a stack trace.
 */
package com.zalmezo.gui.sdk.call;

import androidx.lifecycle.Observer;

import com.zalmezo.conf.asyncevent.CallCoreObservable;
import com.zalmezo.conf.data.CallInfo;
import com.zalmezo.conf.data.CallListData;
import com.zalmezo.conf.request.Call;
import com.zalmezo.gui.sdk.data.CallStatus;
import com.zalmezo.utility.Logger;
import com.zalmezo.utility.livedata.MutableNonNullLiveData;
import com.zalmezo.utility.livedata.NonNullLiveData;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.util.ArrayList;
import java.util.List;

public class CallManager {
    /**
     * Created eagerly when the class loads, so the subscription in the constructor happens exactly
     * once.
     */
    private static final CallManager instance = new CallManager();

    protected final Logger log = Logger.get(this);

    private CallManager() {
        // Instance field initializers, including callInfoObserver and _status, run before this
        // constructor body, so the observer passed here is already assigned.
        CallCoreObservable.getInstance().observeCallInfoChanged(callInfoObserver);
    }

    public static CallManager getInstance() {
        return instance;
    }

    private final MutableNonNullLiveData<CallStatus> _status = new MutableNonNullLiveData<>(getDefaultCallStatus());
    public final NonNullLiveData<CallStatus> status = _status;

    private final MutableNonNullLiveData<List<CallListData>> _callList = new MutableNonNullLiveData<>(new ArrayList<>());
    public final NonNullLiveData<List<CallListData>> callList = _callList;

    private final MutableNonNullLiveData<String> _currentConferenceNumber = new MutableNonNullLiveData<>("");
    public final NonNullLiveData<String> currentConferenceNumber = _currentConferenceNumber;

    private final Call call = new Call();
    /**
     * Only "established_call" and "cleared_call" refresh the call list; every event, including
     * those two, also becomes the new status.
     */
    private final Observer<CallInfo> callInfoObserver = callInfo -> {
        if(callInfo.event.equals("established_call") || callInfo.event.equals("cleared_call")) {
            getCallList();
        }

        CallStatus callStatus = _status.getValue();
        // The same CallStatus object is changed in place and set again, so any observer still
        // holding it also sees the new fields.
        callStatus.callInfo = callInfo;
        callStatus.status = callInfo.event;
        _status.setValue(callStatus);
    };


    private CallStatus getDefaultCallStatus() {
        return new CallStatus();
    }

    /**
     * True only while the latest event is "established_call"; any later event, such as
     * "cleared_call", makes it false.
     */
    public boolean isCalling () {
        return status.getValue().status.equals("established_call");
    }

    public String getCurrentConferenceNum() {
        return currentConferenceNumber.getValue();
    }
    
    public void getCallList() {
        call.getCallingList(new Request.Callback<List<CallListData>>() {
            @Override
            public void onSuccess(List<CallListData> data) {
                _callList.postValue(data);
                // An empty list leaves the conference number unchanged, so after the last call
                // clears it still holds the previous number ("" if none was ever set).
                if (data.size() > 0) {
                    // With several calls, only the first entry's conference number is kept.
                    _currentConferenceNumber.postValue(data.get(0).conferenceNum);
                }
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }

    public void dial(String number, int rate) {
        log.i("dial", ", url: ", number, ", rate: ", rate);
        // Only the number and rate are filled in; the two other dial arguments are passed as null.
        call.dial(number, rate,null, null, new Request.CallbackNoData() {
            @Override
            public void onSuccess() {
                // Do nothing.
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }
    public void answer(String callId) {
        log.i("answer", ", callId: ", callId);
        call.answer(callId, new Request.CallbackNoData() {
            @Override
            public void onSuccess() {
                // Do nothing.
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }

    public void answerAudio(String callId) {
        log.i("answerAudio", ", callId: ", callId);
        call.answerAudio(callId, new Request.CallbackNoData() {
            @Override
            public void onSuccess() {
                // Do nothing.
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }

    public void reject(String callId) {
        log.i("reject", ", callId: ", callId);
        call.reject(callId, new Request.CallbackNoData() {
            @Override
            public void onSuccess() {
                // Do nothing.
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }

    public void sendDtmf(String dtmf) {
        log.i("sendDtmf", ", key: ", dtmf);
        call.sendDtmf(dtmf, new Request.CallbackNoData() {
            @Override
            public void onSuccess() {
                // Do nothing
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });

    }
}
