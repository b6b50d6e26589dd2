/*
 * Tracks whether the device's MCU and GUI are up, keeping both flags in one DeviceStateData
 * object. That object is posted to LiveData observers after each status event. processEvent joins
 * the service and event names into one key and switches on it. Observers register with a lifecycle
 * owner, or forever until removeDeviceStateObserver is called.
 */
package com.zalmezo.conf.asyncevent;

import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.gson.JsonObject;
import com.zalmezo.conf.asyncevent.base.BaseObservable;
import com.zalmezo.conf.data.DeviceStateData;

import java.util.List;

public class DeviceStateObservable extends BaseObservable {
    /**
     * 单例模式
     */
    private final static DeviceStateObservable instance = new DeviceStateObservable();
    /**
     * One instance is changed in place and posted each time, so observers always receive the same
     * object, holding both flags at once.
     */
    DeviceStateData deviceStateData = new DeviceStateData();
    MutableLiveData<DeviceStateData> deviceStateDataMutableLiveData = new MutableLiveData<>();

    /**
     * 服务名
     */
    public static class Service {
        public static final String MCU = "MCU";
        public static final String GUI = "GUI";
    }

    /**
     * MCU事件
     */
    public static class Event {
        public static final String STATUS = "Status";
    }

    /**
     * 获取observable对象
     */
    public static DeviceStateObservable getInstance() {
        return instance;
    }

    @Override
    public List<Pair<String, String>> getTopics() {
        List<Pair<String, String>> topics = super.getTopics();
        topics.add(pair(Service.MCU, Event.STATUS));
        topics.add(pair(Service.GUI, Event.STATUS));
        return topics;
    }

    @Override
    protected void processEvent(String service, String event, JsonObject object) {
        log.d(object);
        // For example, "MCU" + "Status" gives "MCUStatus", which matches the first case label; the
        // labels are constant expressions built the same way.
        String topic = service + event;
        JsonObject jsonObject = object.getAsJsonObject("v");

        switch (topic) {
            case Service.MCU + Event.STATUS:
                // v holds the state under the key "MCU". Only the exact string "ON" sets the flag
                // true, and anything else sets it false.
                String mcu = jsonObject.get(Service.MCU).getAsString();
                deviceStateData.setMCUOn(TextUtils.equals("ON",mcu));
                deviceStateDataMutableLiveData.postValue(deviceStateData);
                break;
            case Service.GUI + Event.STATUS:
                // Any GUI status event marks it on, whatever the payload; nothing in this class
                // sets it back to false.
                deviceStateData.setUbuntuOn(true);
                deviceStateDataMutableLiveData.postValue(deviceStateData);
                break;
        }
    }

    public void observeDeviceStateChanged(LifecycleOwner lifecycleOwner, Observer<DeviceStateData> observer) {
        deviceStateDataMutableLiveData.observe(lifecycleOwner, observer);
    }
    public void observeDeviceStateChanged(Observer<DeviceStateData> observer) {
        deviceStateDataMutableLiveData.observeForever(observer);
    }
    public void removeDeviceStateObserver(Observer<DeviceStateData> observer) {
        deviceStateDataMutableLiveData.removeObserver(observer);
    }
}
