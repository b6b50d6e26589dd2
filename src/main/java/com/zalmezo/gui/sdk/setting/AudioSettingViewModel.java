/*
 * Reads and writes audio settings through the shared static Setting request. update fetches
 * AudioSettingData and posts it into setting. Each setter sends one named key with its value.
 * Successes are ignored and failures are only printed, so setting does not reflect a write until
 * update runs again. Both mode-list getters return the same list of "auto" and "customize".
 */
package com.zalmezo.gui.sdk.setting;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.zalmezo.conf.data.AudioSettingData;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.util.ArrayList;
import java.util.List;

public class AudioSettingViewModel extends BaseSettingViewModel {
    public final MutableLiveData<AudioSettingData> setting = new MutableLiveData<>();

    /**
     * Both getters return this mutable list itself, so a caller who changes it changes the input
     * and output options alike.
     */
    private final List<String> sourceList = new ArrayList<>();

    {
        // Instance initializer that fills the list once for each view model.
        sourceList.add("auto");
        sourceList.add("customize");
    }

    @Override
    public void update() {
        settingRequest.getAudioSettingData(new Request.Callback<AudioSettingData>() {
            @Override
            public void onSuccess(AudioSettingData data) {
                Log.e("TAG","onSuccess guide loude: "+data.inputVolume+" guide loude mode"+data.inputMode);
                // postValue, because the request callback is not assumed to run on the main
                // thread.
                setting.postValue(data);
            }
            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }

    public void setInputGain(int value) {
        log.i("setInputGain", ", gain: ", value);
        // Input gain goes through setAudioInSetting, while output gain and both modes go through
        // setAudioSetting.
        settingRequest.setAudioInSetting("input-gain", value, new Request.CallbackNoData() {
            @Override
            public void onSuccess() {

            }
            @Override
            public void onFail(RequestException e) {

                e.printStackTrace();
            }
        });
    }

    public List<String> getInputModeList() {
        return sourceList;
    }

    public List<String> getOutputModeList() {
        return sourceList;
    }

    public void setInputMode(String value) {
        log.i("setInputMode", ", mode: ", value);
        // The mode string is sent unchecked, so it should be one of getInputModeList's entries.
        settingRequest.setAudioSetting("audio-in-mode", value, new Request.CallbackNoData() {
            @Override
            public void onSuccess() {}
            @Override
            public void onFail(RequestException e) {

                e.printStackTrace();
            }
        });
    }

    public void setOutputMode(String value) {
        log.i("setOutputMode", ", mode: ", value);
        settingRequest.setAudioSetting("audio-out-mode", value, new Request.CallbackNoData() {
            @Override
            public void onSuccess() {}
            @Override
            public void onFail(RequestException e) {

                e.printStackTrace();
            }
        });
    }

    public void setOutputGain(int value) {
        log.i("setOutputGain", ", gain: ", value);
        // The same key-value path as the modes, with an int value.
        settingRequest.setAudioSetting("output-gain", value, new Request.CallbackNoData() {
            @Override
            public void onSuccess() {

            }
            @Override
            public void onFail(RequestException e) {

                e.printStackTrace();
            }
        });
    }


}
