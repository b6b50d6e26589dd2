/*
 * Keeps an observable conference id that starts as an empty string; hasValue treats null and empty
 * alike as absent.
 */
package cn.com.garvozo.c9gui.ui.conference.control.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmezo.vilin.VilinConfig;

public class CurrentConferenceIdViewModel extends ViewModel {
    public final MutableLiveData<String> id = new MutableLiveData<>("");

    public boolean hasValue() {
        return id.getValue() != null && !id.getValue().isEmpty();
    }

    public void set(String id) {
        this.id.setValue(id);
    }

    /**
     * Reads from VilinConfig, not from the id LiveData that set writes.
     */
    public String get() {
        return VilinConfig.getCurrentConferenceId();
    }
}
