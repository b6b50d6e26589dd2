/*
 * Holds an observable participant number that starts empty; set posts asynchronously, while get
 * reads the configured user number instead of the LiveData.
 */
package cn.com.garvozo.c9gui.ui.conference.control.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmezo.vilin.VilinConfig;

public class LocalParticipantNumberViewModel extends ViewModel {
    public final MutableLiveData<String> number = new MutableLiveData<>("");

    public void set(String number) {
        this.number.postValue(number);
    }

    public String get() {
        return VilinConfig.getUserNumber();
    }
}
