/*
 * Holds one LiveData slot naming a conference-control state from the Index enum; it has no value
 * until a caller sets one.
 */
package cn.com.garvozo.c9gui.ui.conference;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ConferenceControlFragmentViewModel extends ViewModel {
    public final MutableLiveData<Index> index=new MutableLiveData<Index>();
    public enum Index{
        HIDE,
        CLOSE,
        CONFERENCE_CONTROL,
        DETAILS,
        LAYOUT,
        AUDIO_INPUT,
        AUDIO_OUTPUT,
        RECORD,
        FLOW,
        PRESET,
        AI,
        MAIN_SOURCE_CHANGE
    }
}
