/*
 * Holds shared selection state: the target being chosen (MAIN_VIDEO by default), the chosen online
 * participant (null until picked) and a title that starts empty.
 */
package cn.com.garvozo.c9gui.ui.conference.control.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.com.garvozo.gui.utils.NonNullMutableLiveData;

import com.zalmezo.vilin.data.OnlineParticipantInfo;

public class SelectParticipantViewModel extends ViewModel {

    public enum SelectTarget {
        MAIN_VIDEO, SPEAKER
    }
    public final MutableLiveData<SelectTarget> target = new MutableLiveData<>(SelectTarget.MAIN_VIDEO);
    public final MutableLiveData<OnlineParticipantInfo> participant = new MutableLiveData<>(null);
    public final NonNullMutableLiveData<String> title = new NonNullMutableLiveData<>("");
}
