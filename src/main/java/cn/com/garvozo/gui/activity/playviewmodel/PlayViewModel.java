/*
 * Holds two independent full-screen flags for the play screen as observable LiveData, both
 * starting false. Observers subscribe through the getters and the setters push new values to them.
 * Each accessor recreates its field if it is null, so a getter never returns null.
 */
package cn.com.garvozo.gui.activity.playviewmodel;

import androidx.lifecycle.ViewModel;

import cn.com.garvozo.gui.utils.NonNullMutableLiveData;

/**
 * @desc 用于播放界面变量管理
 */
public class PlayViewModel extends ViewModel {
    public static final String TAG = "VideoPlayViewModel";
    private NonNullMutableLiveData<Boolean> isPlayFull0 = new NonNullMutableLiveData<>(false);
    private NonNullMutableLiveData<Boolean> isPlayFull1 = new NonNullMutableLiveData<>(false);
    public PlayViewModel() {

    }

    /**
     * Returns the same instance on every call, so observers registered on it see later
     * setPlayFull0 values.
     */
    public NonNullMutableLiveData<Boolean> getPlayFull0() {
        if (isPlayFull0 == null) {
            isPlayFull0 = new NonNullMutableLiveData<>();
        }
        return isPlayFull0;
    }

    public NonNullMutableLiveData<Boolean> getPlayFull1() {
        if (isPlayFull1 == null) {
            isPlayFull1 = new NonNullMutableLiveData<>();
        }
        return isPlayFull1;
    }

    public void setPlayFull0(boolean enabled) {
        if (isPlayFull0 == null) {
            isPlayFull0 = new NonNullMutableLiveData<>();
        }
        isPlayFull0.setValue(enabled);
    }
    /**
     * Same as setPlayFull0, but for the flag behind getPlayFull1.
     */
    public void setPlayFull1(boolean enabled) {
        if (isPlayFull1 == null) {
            isPlayFull1 = new NonNullMutableLiveData<>();
        }
        isPlayFull1.setValue(enabled);
    }

}
