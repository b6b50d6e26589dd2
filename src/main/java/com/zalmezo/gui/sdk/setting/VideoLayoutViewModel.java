/*
 * Manages two video layouts through a static Layout request shared by every instance. update
 * starts both fetches, and each posts its VideoLayoutData into its own LiveData when it succeeds.
 * The two fetches are independent, so either can arrive first or fail alone. The setters send a
 * mode string, ignore the JsonObject reply and only print failures, so layout1 and layout2 do not
 * change until the matching update method runs again.
 */
package com.zalmezo.gui.sdk.setting;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.zalmezo.conf.data.VideoLayoutData;
import com.zalmezo.conf.request.Layout;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

public class VideoLayoutViewModel extends BaseSettingViewModel {
    private static final Layout layoutRequest = new Layout();
    public final MutableLiveData<VideoLayoutData> layout1 = new MutableLiveData<>();
    public final MutableLiveData<VideoLayoutData> layout2 = new MutableLiveData<>();

    @Override
    public void update() {
        // Both requests start back to back without waiting for each other.
        updateLayout1Setting();
        updateLayout2Setting();
    }


    public void updateLayout1Setting() {
        layoutRequest.getLayout1SettingData(new Request.Callback<VideoLayoutData>() {
            @Override
            public void onSuccess(VideoLayoutData data) {
                // A failure leaves the previous layout1 value in place.
                layout1.postValue(data);
            }
            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }

    public void updateLayout2Setting() {
        layoutRequest.getLayout2SettingData(new Request.Callback<VideoLayoutData>() {
            @Override
            public void onSuccess(VideoLayoutData data) {
                layout2.postValue(data);
            }
            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }


    public void setLayout1Setting(String mode) {
        // The mode is passed through unchecked.
        layoutRequest.setLayout1(mode, new Request.Callback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }

    public void setLayout2Setting(String mode) {
        layoutRequest.setLayout2(mode, new Request.Callback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();

            }
        });
    }

}
