/*
 * Holds which right-hand panel is shown, starting at HIDE so observers get a value immediately.
 */
package cn.com.garvozo.c9gui.ui.conference.control.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class RightSlotFragmentViewModel extends ViewModel {
    public final MutableLiveData<Index> index = new MutableLiveData<>(Index.HIDE);

    public enum Index {
        HIDE, SELECT_PARTICIPANT, CONTACT
    }
}
