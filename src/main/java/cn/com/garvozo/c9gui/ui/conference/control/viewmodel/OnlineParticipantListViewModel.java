/*
 * Fetches the online participants of a conference and publishes them in list, which starts as an
 * empty ArrayList so observers see an empty list rather than null before the first load.
 */
package cn.com.garvozo.c9gui.ui.conference.control.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;
import com.zalmezo.vilin.data.OnlineParticipantInfo;

import java.util.ArrayList;
import java.util.List;

public class OnlineParticipantListViewModel extends ConferenceViewModel {
    public final MutableLiveData<List<OnlineParticipantInfo>> list = new MutableLiveData<>(new ArrayList<>());

    public void update(String conferenceId) {
        conference.getOnlineParticipantList(conferenceId, new Request.Callback<>() {
            @Override
            public void onSuccess(List<OnlineParticipantInfo> data) {
                list.postValue(data);
            }

            // Failures only print the stack trace; list keeps its previous contents.
            @Override
            public void onFail(RequestException exception) {
                exception.printStackTrace();
            }
        });
    }
}
