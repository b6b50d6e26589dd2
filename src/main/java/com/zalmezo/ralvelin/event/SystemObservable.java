/*
 * Singleton counterpart of CourseObservable for System messages. A STATUS action is stored in the
 * systemStatus LiveData, and its enum number is posted to each Callback on the main thread. Unset
 * and other cases are only logged.
 */
package com.zalmezo.ralvelin.event;

import androidx.lifecycle.MutableLiveData;

import com.ralvelin.SystemStatus;
import com.ralvelin.hardware.Action;

import java.util.ArrayList;
import java.util.List;

public class SystemObservable extends BaseObservable<com.ralvelin.hardware.System> {
    private static final SystemObservable instance = new SystemObservable();

    public static SystemObservable getInstance() {
        return instance;
    }

    /* callback */
    public interface Callback {
        void onStatus(int value);
    }

    /* properties*/
    public final MutableLiveData<SystemStatus> systemStatus = new MutableLiveData<>();
    private final List<Callback> callbackList = new ArrayList<>();

    @Override
    public Action.ActionCase getCase() {
        return Action.ActionCase.SYSTEM;
    }

    @Override
    public void postMessage(com.ralvelin.hardware.System msg) {
        switch (msg.getActionCase()) {
            case STATUS:
                SystemStatus status = msg.getStatus();
                systemStatus.postValue(status);
                for (Callback callback : callbackList)
                    handler.post(() -> callback.onStatus(status.getNumber()));
                break;
            case ACTION_NOT_SET:
                log.w("Action not set, skip.");
                break;
            // Any other action case is logged as an error and dropped, with no LiveData update or
            // callback.
            default:
                log.e("Unknown action: ", msg.getActionCase());
                break;
        }
    }

    /**
     * Rejects a callback equal to one already added; callbacks run in the order added.
     */
    public void addCallback(Callback callback) {
        if (callbackList.contains(callback)) {
            log.w("Already added.");
            return;
        }

        callbackList.add(callback);
    }

    public void removeCallback(Callback callback) {
        callbackList.remove(callback);
    }

    public static class Status {
        public static final int OFF = 1;
        public static final int STANDBY = 2;
        public static final int ON = 3;
    }
}
