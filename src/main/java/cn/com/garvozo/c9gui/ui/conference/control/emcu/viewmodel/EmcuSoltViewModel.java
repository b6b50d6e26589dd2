/*
 * Holds UI panel state for the EMCU screen: which right-side and bottom panel is open, plus a
 * re-invite flag. The two panel fields are public MutableLiveData that start at HIDE, and callers
 * set them directly. moreReInvite is read-only outside and changes only through setMoreReInvite.
 */
package cn.com.garvozo.c9gui.ui.conference.control.emcu.viewmodel;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class EmcuSoltViewModel extends ViewModel {
    public final String TAG = EmcuSoltViewModel.class.getSimpleName();

    public final MutableLiveData<Right> rightIndex = new MutableLiveData<>(Right.HIDE);
    public final MutableLiveData<Bottom> bottomIndex = new MutableLiveData<>(Bottom.HIDE);

    private final MutableLiveData<Boolean> _moreReInvite = new MutableLiveData<>(false);
    public final LiveData<Boolean> moreReInvite = _moreReInvite;

    public EmcuSoltViewModel() {
    }

    public enum Right {
        HIDE,
        CONTACT
    }

    public enum Bottom {
        HIDE,
        PARTICIPANT_LIST,
        MUTE,
        RE_INVITE,
        INVITE,
        MEETING_MODE
    }

    /**
     * postValue lets this be called from any thread. The log line does not include the new value.
     */
    public void setMoreReInvite(boolean b) {
        Log.i(TAG, "setMoreReInvite: ");
        _moreReInvite.postValue(b);
    }
}
