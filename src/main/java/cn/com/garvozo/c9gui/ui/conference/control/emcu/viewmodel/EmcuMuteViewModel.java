/*
 * Tracks the mute-all state for the EMCU "audiodec-mute" control, starting at false. set writes
 * the value for target "all" and updates mute only when the request succeeds. get reads the
 * current state back from the device. A failed set or get leaves mute unchanged.
 */
package cn.com.garvozo.c9gui.ui.conference.control.emcu.viewmodel;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.zalmezo.conf.request.Call;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

public class EmcuMuteViewModel extends ViewModel {
    public final String TAG = EmcuMuteViewModel.class.getSimpleName();
    /**
     * Starts at false, so observers see unmuted until get or set succeeds.
     */
    private final MutableLiveData<Boolean> _mute = new MutableLiveData<>(false);
    public final LiveData<Boolean> mute = _mute;

    private Call callRequest = new Call();

    public EmcuMuteViewModel() {
    }

    /**
     * Uses the same control key as per-call mute in EmcuParticipantViewModel, but with target
     * "all".
     */
    public void set(boolean mute) {
        Log.i(TAG, "set: mute = " + mute);
        callRequest.setEmcuControl("audiodec-mute", "all", mute, new Request.CallbackNoData() {
            @Override
            public void onSuccess() {
                _mute.postValue(mute);
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Reads the nested "v" object and takes its "MuteAllInState" boolean. If the key is absent or
     * the request fails, mute keeps its current value.
     */
    public void get() {
        callRequest.getEmcuMuteStatus(new Request.Callback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data) {
                JsonObject temp = data.getAsJsonObject("v");
                if (temp.has("MuteAllInState")) {
                    Boolean muteIn = temp.get("MuteAllInState").getAsBoolean();
                    _mute.postValue(muteIn);
                }
            }

            @Override
            public void onFail(RequestException e) {

            }
        });
    }
}
