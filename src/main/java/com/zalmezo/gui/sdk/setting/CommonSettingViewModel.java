/*
 * Device-wide settings. update fetches CommonSettingData and posts it into setting. Most setters
 * send one key and value through setCommonSetting with a null callback, so neither success nor
 * failure is reported and setting is not refreshed. Two methods write Android's SCREEN_OFF_TIMEOUT
 * directly through a caller-supplied Context, which needs the WRITE_SETTINGS permission. The
 * language methods pass the caller's callback straight through.
 */
package com.zalmezo.gui.sdk.setting;

import android.content.Context;
import android.provider.Settings;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.zalmezo.conf.data.CommonSettingData;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.util.Arrays;
import java.util.List;

public class CommonSettingViewModel extends BaseSettingViewModel {
    /**
     * Unlike the other view models this field is not final; replacing it would leave existing
     * observers on the old object.
     */
    public MutableLiveData<CommonSettingData> setting = new MutableLiveData<>();

    @Override
    public void update() {
        settingRequest.getCommonSettingData(new Request.Callback<CommonSettingData>() {
            @Override
            public void onSuccess(CommonSettingData data) {
                setting.postValue(data);
            }
            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Arrays.asList gives a fixed-size list: elements can be replaced, but add and remove throw
     * UnsupportedOperationException. The getter returns this same list.
     */
    private final List<String> sipTransportList = Arrays.asList("tcp", "udp", "tls");

    public void setAutoAnswer(boolean value) {
        log.i("setAutoAnswer", ", autoAnswer: ", value);
        settingRequest.setCommonSetting("auto-answer", value, null);
    }

    public void setAutoReject(boolean value) {
        log.i("setAutoReject", ", autoReject: ", value);
        // The method name and the key differ: auto-reject is stored as "enable-undisturbed".
        settingRequest.setCommonSetting("enable-undisturbed", value, null);
    }

    public void setAutoSleep(boolean value) {
        log.i("setAutoSleep", ", autoSleep: ", value);
        // Auto sleep is stored under "auto-standby", and its timeout under "auto-standby-timeout".
        settingRequest.setCommonSetting("auto-standby", value, null);
    }

    public void setAutoSleepTimeout(int value) {
        log.i("setAutoSleepTimeout", ", autoSleepTimeoutMinutes: ", value);
        // Sent as a number of minutes, with no unit conversion, unlike the system timeout below.
        settingRequest.setCommonSetting("auto-standby-timeout", value, null);
    }

    /**
     * Only false writes anything: the screen-off timeout becomes Integer.MAX_VALUE milliseconds.
     * True leaves the current system timeout as it is; setSystemAutoSleepTimeout sets the value.
     */
    public void setSystemAutoSleep(Context context, boolean value) {
        log.i("setSystemAutoSleep", ", autoSleep: ", value);
        if (!value) {
            Settings.System.putInt(
                    context.getContentResolver(),
                    Settings.System.SCREEN_OFF_TIMEOUT,
                    Integer.MAX_VALUE);
        }
    }

    public void setSystemAutoSleepTimeout(Context context, int minutes) {
        log.i("setSystemAutoSleepTimeout", ", autoSleepTimeoutMinutes: ", minutes);
        // Minutes are turned into milliseconds, so 5 gives 300000. The int product overflows above
        // 35791 minutes.
        Settings.System.putInt(
                context.getContentResolver(),
                Settings.System.SCREEN_OFF_TIMEOUT,
                minutes * 60 * 1000);

    }

    public void setEnableWeb(boolean value) {
        log.i("setEnableWeb", ", enableWeb: ", value);
        settingRequest.setCommonSetting("enable-web", value, null);
    }

    public void setAutoCloseWeb(boolean value) {
        log.i("setAutoCloseWeb", ", autoCloseWeb: ", value);
        settingRequest.setCommonSetting("enable-autoclose-web", value, null);
    }

    public void setSipTransportMode(String mode) {
        log.i("setSipTransportMode", ", sipTransportMode: ", mode);
        // The mode is sent unchecked, so it should be one of getSipTransportList's entries.
        settingRequest.setCommonSetting("sip-transport-mode", mode, null);
    }

    public void setEnableHttps(boolean value) {
        log.i("setEnableHttps", ", enableHttps: ", value);
        settingRequest.setCommonSetting("enable-https", value, null);
    }

    public void setEnableCloudCapabilities(boolean value) {
        log.i("setEnableCloud", ", enableCloud: ", value);
        // The log label says enableCloud, while the key is "enable-cloud-capabilities".
        settingRequest.setCommonSetting("enable-cloud-capabilities", value, null);
    }

    public void setEnableSsh(boolean value) {
        log.i("setEnableSsh", ", enableSsh: ", value);
        settingRequest.setCommonSetting("enable-ssh", value, null);
    }

    public void setEnableInfrared(boolean value) {
        log.i("setEnableInfrared", ", enableInfrared: ", value);
        settingRequest.setCommonSetting("enable-infrared", value, null);
    }

    public List<String> getSipTransportList() {
        return sipTransportList;
    }
    public void getLanguageList(Request.Callback<List<JsonObject>> callback) {
        settingRequest.getLanguage(callback);
    }

    public void setLanguage(String region, Object value, Request.CallbackNoData callback) {
        log.i("setLanguage", "name: "+region,"value: "+value);
        // The region names the language setting and value is its object; the caller's callback
        // gets the result.
        settingRequest.setLanguage( region,value, callback);
    }
}
