/*
 * Tracks the conference mute state from two sources: the server value in each conference detail,
 * and the result of a successful set request. Both write the same mute LiveData, so the latest
 * posted value wins.
 */
package cn.com.garvozo.c9gui.ui.conference.control.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.utility.NotificationUtility;

import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

public class MuteViewModel extends ConferenceViewModel {
    public final MutableLiveData<Boolean> mute = new MutableLiveData<>();

    public void observeConferenceInfo(LifecycleOwner observer, ConferenceInfoViewModel conferenceInfoViewModel) {
        conferenceInfoViewModel.info.observe(observer, conferenceInfoDetail ->
                mute.postValue(conferenceInfoDetail.isMute));
    }

    public void set(String id, boolean isMute) {
        log.d("setMute", ", conferenceId: ", id, ", mute: ", isMute);

        conference.setMute(id, isMute, new Request.CallbackNoData() {
            @Override
            public void onSuccess() {
                // The state changes only after the server accepts the request, and then a toast
                // for the new state is shown; on failure mute keeps its old value.
                mute.postValue(isMute);

                ToastUtils.ToastNotification(isMute ?
                        R.string.conference_control_notice_mute_success :
                        R.string.conference_control_un_mute_success);
            }

            @Override
            public void onFail(RequestException exception) {
                exception.printStackTrace();
                NotificationUtility.notify(exception, R.string.conference_control_notice_mute_fail);
            }
        });
    }

    public Boolean get() {
        return mute.getValue();
    }

    /**
     * False until the first detail or successful set posts a value, because mute starts without
     * one.
     */
    public boolean hasValue() {
        return mute.getValue() != null;
    }
}
