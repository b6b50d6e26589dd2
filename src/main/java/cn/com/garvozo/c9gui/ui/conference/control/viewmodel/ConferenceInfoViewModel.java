/*
 * Fetches a conference's detail by id and publishes it through info, which the duration and mute
 * view models observe.
 */
package cn.com.garvozo.c9gui.ui.conference.control.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.com.garvozo.c9gui.utility.NotificationUtility;

import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;
import com.zalmezo.vilin.data.ConferenceInfoDetail;

public class ConferenceInfoViewModel extends ConferenceViewModel {
    public final MutableLiveData<ConferenceInfoDetail> info = new MutableLiveData<>();

    public void update(String id) {
        log.d("update", ", conferenceId: ", id);

        // On failure info keeps its old value and the error is shown as a notification; on success
        // postValue lets the callback deliver from any thread.
        conference.getDetail(id, new Request.Callback<>() {
            @Override
            public void onSuccess(ConferenceInfoDetail data) {
                info.postValue(data);
            }

            @Override
            public void onFail(RequestException exception) {
                exception.printStackTrace();
                NotificationUtility.notify(exception);
            }
        });
    }
}
