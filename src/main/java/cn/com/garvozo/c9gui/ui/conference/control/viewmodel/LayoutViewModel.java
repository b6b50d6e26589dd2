/*
 * Sends a multi-screen layout request for a conference and records the chosen type and layout as
 * observable values only after it succeeds.
 */
package cn.com.garvozo.c9gui.ui.conference.control.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;
import com.zalmezo.vilin.data.ConferenceMultiScreen;

import java.util.List;

public class LayoutViewModel extends ConferenceViewModel {
    public final MutableLiveData<String> type = new MutableLiveData<>();
    public final MutableLiveData<String> layout = new MutableLiveData<>();

    public void set(String id, String type, String layout, List<ConferenceMultiScreen.SelectedParticipantInfo> list) {
        conference.setMultiScreen(id, layout, type, list, new Request.CallbackNoData() {
            @Override
            public void onSuccess() {
                // The qualified names are needed because the parameters type and layout shadow the
                // fields; setValue requires the callback to run on the main thread.
                LayoutViewModel.this.type.setValue(type);
                LayoutViewModel.this.layout.setValue(layout);
            }

            @Override
            public void onFail(RequestException exception) {
                exception.printStackTrace();
            }
        });
    }
}
