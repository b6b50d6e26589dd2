/*
 * Fetches a conference's participant list and publishes only the infoList part of the response;
 * list stays null until the first success.
 */
package cn.com.garvozo.c9gui.ui.conference.control.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;
import com.zalmezo.vilin.data.ParticipantInfo;
import com.zalmezo.vilin.data.ParticipantList;

import java.util.List;

public class ParticipantListViewModel extends ConferenceViewModel {
    public final MutableLiveData<List<ParticipantInfo>> list = new MutableLiveData<>();
    public int adaptor;

    public void update(String conferenceId) {
        conference.getParticipantList(conferenceId, new Request.Callback<>() {
            @Override
            public void onSuccess(ParticipantList data) {
                list.postValue(data.infoList);
            }

            // A failed request only prints the stack trace, so observers keep the last successful
            // list, or nothing if none has arrived.
            @Override
            public void onFail(RequestException exception) {
                exception.printStackTrace();
            }
        });
    }
}
