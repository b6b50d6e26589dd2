/*
 * Holds which bottom panel is selected as an observable enum value, which stays null until a
 * caller sets an Index.
 */
package cn.com.garvozo.c9gui.ui.conference.control.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BottomSlotFragmentViewModel extends ViewModel {
    public final MutableLiveData<Index> index = new MutableLiveData<>();

    public enum Index {
        HIDE, EXTEND, LAYOUT, MUTE, PARTICIPANT_LIST, RE_INVITE, CHANGE_HOST
    }
}
