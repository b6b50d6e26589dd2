/*
 * Tracks the state of a single call from call-info events and passes each event on to registered
 * listeners. One eager instance registers itself with CallCoreObservable when the class loads.
 * Each onChanged maps the event name to a CallState, stores it in a volatile field and posts it to
 * LiveData. It then invokes the matching Callback method on each listener in registration order,
 * and events with other names are ignored.
 */
package com.zalmezo.conf.call;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.zalmezo.conf.asyncevent.CallCoreObservable;
import com.zalmezo.conf.data.CallInfo;
import com.zalmezo.conf.request.Call;
import com.zalmezo.utility.Logger;

import java.util.ArrayList;
import java.util.List;

public class CallManager implements Observer<CallInfo> {

    private static final CallManager instance = new CallManager();

    public static CallManager getInstance() {
        return instance;
    }

    protected final Logger log = Logger.get(this);

    private MutableLiveData<CallState> _callState = new MutableLiveData<>();
    public LiveData<CallState> callState = _callState;

    /**
     * Read by getCallState; unlike LiveData.getValue it reflects a state as soon as updateState
     * sets it, before any main-thread dispatch.
     */
    private volatile CallState currentState = CallState.IDLE;

    public enum CallState {
        IDLE,
        SETUP_CALL,
        ESTABLISH,
        RING;

        /**
         * Enum constants are shared, so this info belongs to the state itself: setCallInfo
         * overwrites it for every holder of that constant, and a later event into the same state
         * replaces it.
         */
        private CallInfo callInfo = new CallInfo();

        public CallInfo getCallInfo() {
            return callInfo;
        }

        public CallState setCallInfo(CallInfo callInfo) {
            this.callInfo = callInfo;
            return this;
        }
    }

    private final Call call = new Call();

    /**
     * A plain ArrayList: a callback added twice is called twice per event, and removeCallback
     * removes one occurrence.
     */
    private final List<Callback> callbackList = new ArrayList<>();

    private CallManager() {
        // postValue is asynchronous, so getValue stays null until dispatch; getCallState reads
        // the latest state directly and reports IDLE here.
        _callState.postValue(CallState.IDLE);
        CallCoreObservable.getInstance().observeCallInfoChanged(this);
    }

    public CallState getCallState() {
        return currentState;
    }

    /**
     * Sets the field before posting, so getCallState already returns the new state when the
     * callbacks in onChanged run.
     */
    private void updateState(CallState state) {
        currentState = state;
        _callState.postValue(state);
    }

    /**
     * True only in ESTABLISH; SETUP_CALL and RING count as not calling.
     */
    public boolean isCalling() {
        return getCallState() == CallState.ESTABLISH;
    }

    public void addCallback(Callback callback) {
        callbackList.add(callback);
    }

    public void removeCallback(Callback callback) {
        callbackList.remove(callback);
    }

    @Override
    public void onChanged(CallInfo callInfo) {
        log.d("onChanged", ", callInfo: ", callInfo);
        // With no callbacks registered only the state is updated.
        if (callbackList.isEmpty()) {
            log.d("onChanged: callbackList is empty");
        }
        switch (callInfo.event) {
            case "setup_call_calling":
                updateState(CallState.SETUP_CALL.setCallInfo(callInfo));
                for (Callback callback : callbackList) {
                    callback.onCallOut(callInfo);
                }
                break;
            case "setup_call_called":
                updateState(CallState.RING.setCallInfo(callInfo));
                for (Callback callback : callbackList) {
                    callback.onCallIn(callInfo);
                }
                break;
            case "established_call":
                updateState(CallState.ESTABLISH.setCallInfo(callInfo));
                for (Callback callback : callbackList) {
                    callback.onEstablish(callInfo);
                }
                break;
            case "cleared_call":
                // Cleared and missed calls both return to IDLE, carrying the closing call info.
                updateState(CallState.IDLE.setCallInfo(callInfo));
                for (Callback callback : callbackList) {
                    callback.onCleared(callInfo);
                }
                break;
            case "missed_call":
                updateState(CallState.IDLE.setCallInfo(callInfo));
                for (Callback callback : callbackList) {
                    callback.onMissed(callInfo);
                }
                break;
            case "errors":
                // Unlike the other cases, IDLE keeps whatever call info it last held, so
                // getCallInfo does not show the error event.
                updateState(CallState.IDLE);
                for (Callback callback : callbackList) {
                    callback.onError(callInfo);
                }
                break;
        }
    }

    public interface Callback {
        void onCallOut(CallInfo callInfo);

        void onCallIn(CallInfo callInfo);

        void onEstablish(CallInfo callInfo);

        void onCleared(CallInfo callInfo);

        void onCancelByLocal(CallInfo callInfo);

        void onCancelByRemote(CallInfo callInfo);

        void onMissed(CallInfo callInfo);

        void onError(CallInfo callInfo);
    }

}
