/*
 * Keeps one on/off flag as observable state: it starts false, is then replaced asynchronously by
 * the value stored under ENABLE (default false), and each setEnable call updates the live value
 * and writes it back to Prefs.
 */
package cn.com.garvozo.c9gui.global.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import cn.com.garvozo.c9gui.legacy.utils.Prefs;
import cn.com.garvozo.gui.utils.NonNullMutableLiveData;

public class RalvelinViewModel extends ViewModel {
    public static final String ENABLE = "ralvelin-enable";

    private final NonNullMutableLiveData<Boolean> _enable = new NonNullMutableLiveData<>(false);
    public final LiveData<Boolean> enable = _enable;

    public RalvelinViewModel() {
        // load setting from preference
        _enable.postValue(Prefs.getBool(ENABLE, false));
    }

    public void setEnable(boolean enable) {
        _enable.setValue(enable);
        Prefs.commitBool(ENABLE, enable);
    }

    public void loadSetting() {
    }
}
