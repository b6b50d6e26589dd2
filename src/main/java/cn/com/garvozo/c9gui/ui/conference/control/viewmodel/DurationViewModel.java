/*
 * Recomputes duration from each conference detail posted while the owner is active.
 */
package cn.com.garvozo.c9gui.ui.conference.control.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

public class DurationViewModel extends ConferenceViewModel {
    public final MutableLiveData<Double> duration = new MutableLiveData<>();

    public void observeConference(LifecycleOwner owner, ConferenceInfoViewModel conferenceInfoViewModel) {
        // length is truncated to int and then divided by 3600.0, so 5400 posts 1.5.
        conferenceInfoViewModel.info.observe(owner, conferenceInfoDetail ->
                duration.postValue(conferenceInfoDetail.length.intValue() / 3600.0));
    }
}
