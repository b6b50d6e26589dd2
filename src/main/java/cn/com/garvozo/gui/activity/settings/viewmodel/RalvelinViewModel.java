/*
 * Holds one Boolean flag, starting false, in a NonNullMutableLiveData that views read and observe
 * through getEnable and change through setEnable.
 */
package cn.com.garvozo.gui.activity.settings.viewmodel;

import androidx.lifecycle.ViewModel;

import cn.com.garvozo.gui.utils.NonNullMutableLiveData;

public class RalvelinViewModel extends ViewModel {
    public static final String TAG = "RalvelinViewModel";

    private NonNullMutableLiveData<Boolean> enable = new NonNullMutableLiveData<>(false);

    public NonNullMutableLiveData<Boolean> getEnable() {
        if (enable == null) {
            enable = new NonNullMutableLiveData<>();
        }
        return enable;
    }

    public void setEnable(boolean enable) {
        if (this.enable == null) {
            this.enable = new NonNullMutableLiveData<>();
        }
        // setValue has to be called on the main thread, and observers are notified right away.
        this.enable.setValue(enable);
    }
}
