/*
 * Carries signals between conference screens as an observable Index value, which is null until
 * first set.
 */
package cn.com.garvozo.c9gui.ui.conference.control.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ConferenceFragmentContact extends ViewModel {
    public final MutableLiveData<Index> index = new MutableLiveData<>();

    public enum Index {
        HIDE_RIGHT_AREA, ON_KEY_DOWN_RIGHT
    }
}
