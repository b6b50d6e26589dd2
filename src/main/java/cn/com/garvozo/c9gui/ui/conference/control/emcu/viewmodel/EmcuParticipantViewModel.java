/*
 * Drives the participant list and the per-call controls of an EMCU conference. updatelist loads
 * the call list into list, and each control action reports only its outcome through the shared
 * status. status is true on success and false on failure. Every action shares that single field,
 * so quick successive actions overwrite each other's result. None of the actions refreshes list,
 * so callers must call updatelist again to see an added, removed or hung-up call.
 */
package cn.com.garvozo.c9gui.ui.conference.control.emcu.viewmodel;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmezo.conf.data.EmcuCallListData;
import com.zalmezo.conf.request.Call;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.util.ArrayList;
import java.util.List;

public class EmcuParticipantViewModel extends ViewModel {
    public final String TAG = EmcuParticipantViewModel.class.getSimpleName();
    private Call callRequest = new Call();

    /**
     * Created without a value, so it holds null until the first post.
     */
    private final MutableLiveData<Boolean> _status = new MutableLiveData<>();
    public final LiveData<Boolean> status = _status;

    private final MutableLiveData<List<EmcuCallListData>> _list = new MutableLiveData<>();
    public final LiveData<List<EmcuCallListData>> list = _list;

    public EmcuParticipantViewModel() {
    }

    /**
     * Posting false first means a true from an earlier action is not left as the latest status.
     * Observers see this false the same way as a failure.
     */
    public void updatelist() {
        _status.postValue(false);
        callRequest.getEmcuCallList(new Request.Callback<List<EmcuCallListData>>() {
            @Override
            public void onSuccess(List<EmcuCallListData> data) {
                _list.postValue(data);
                Log.i(TAG, "updatelist: " + data.size());
            }

            @Override
            public void onFail(RequestException e) {
                _list.postValue(new ArrayList<>());
            }
        });
    }

    /**
     * Sends "audiodec-mute" for one call id, with mute as the on/off value.
     */
    public void setAudioInMute(String callId, boolean mute) {
        Log.i(TAG, "setAudioStatus() called with: value = [" + callId + "], mute = [" + mute + "]");
        callRequest.setEmcuControl("audiodec-mute", callId, mute, new Request.CallbackNoData() {
            @Override
            public void onSuccess() {
                _status.postValue(true);
            }

            @Override
            public void onFail(RequestException e) {
                _status.postValue(false);
            }
        });
    }

    /**
     * Same as setAudioInMute but with the "audioenc-mute" control key.
     */
    public void setAudioOutMute(String value, boolean mute) {
        Log.i(TAG, "setAudioStatus() called with: value = [" + value + "], mute = [" + mute + "]");
        callRequest.setEmcuControl("audioenc-mute", value, mute, new Request.CallbackNoData() {
            @Override
            public void onSuccess() {
                _status.postValue(true);
            }

            @Override
            public void onFail(RequestException e) {
                _status.postValue(false);
            }
        });
    }

    /**
     * Sends "large-frame-assignment" for the given id, with on as the value.
     */
    public void setLayout(String id, boolean on) {
        Log.i(TAG, "setLayout() called with: id = [" + id + "]");
        callRequest.setEmcuControl("large-frame-assignment", id, on, new Request.CallbackNoData() {
            @Override
            public void onSuccess() {
                _status.postValue(true);
            }

            @Override
            public void onFail(RequestException e) {
                _status.postValue(false);
            }
        });
    }

    public void hangup(String callId) {
        Log.i(TAG, "hangup() called with: callId = [" + callId + "]");
        callRequest.hangup(callId, new Request.CallbackNoData() {
            @Override
            public void onSuccess() {
                _status.postValue(true);
            }

            @Override
            public void onFail(RequestException e) {
                _status.postValue(false);
            }
        });
    }

    /**
     * autoDetectCodec is passed through unchanged, and the two following arguments are sent as
     * null.
     */
    public void dial(String url, int autoDetectCodec) {
        Log.i(TAG, "dial() called with: url = [" + url + "], rate = [" + autoDetectCodec + "]");
        callRequest.dial(url, autoDetectCodec, null,null,new Request.CallbackNoData() {
            @Override
            public void onSuccess() {
                _status.postValue(true);
            }

            @Override
            public void onFail(RequestException e) {
                _status.postValue(false);
            }
        });
    }

    /**
     * Asks the device to drop the call from its EMCU list. list here changes only after a later
     * updatelist.
     */
    public void remove(String callId) {
        Log.i(TAG, "remove() called with: callId = [" + callId + "]");
        callRequest.removeEmcuCallList(callId, new Request.CallbackNoData() {
            @Override
            public void onSuccess() {
                _status.postValue(true);
            }

            @Override
            public void onFail(RequestException e) {
                _status.postValue(false);
            }
        });
    }
}
