/*
 * Publishes network detection results pushed by the device as read-only LiveData. Both topics use
 * the event name Network and are told apart by service: HardWareInfo fills interfaceData and
 * OneKeyDetect fills networkData.
 */
package com.zalmezo.conf.asyncevent;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.zalmezo.conf.asyncevent.base.BaseObservable;
import com.zalmezo.conf.data.InterfaceDetectionData;
import com.zalmezo.conf.data.NetworkDetectionData;

import java.util.List;

public class DetectionObservable extends BaseObservable {
    public static final String NETWORK_INFO = "OneKeyDetect";
    public static final String HARDWARE_INFO = "HardWareInfo";

    private final static DetectionObservable instance = new DetectionObservable();
    private final MutableLiveData<InterfaceDetectionData> _interfaceData = new MutableLiveData<>();
    public final LiveData<InterfaceDetectionData> interfaceData = _interfaceData;
    private final MutableLiveData<NetworkDetectionData> _networkData = new MutableLiveData<>();
    public final LiveData<NetworkDetectionData> networkData = _networkData;

    private DetectionObservable() {
    }

    public static DetectionObservable getInstance() {
        return instance;
    }

    @Override
    protected List<Pair<String, String>> getTopics() {
        List<Pair<String, String>> topics = super.getTopics();
        topics.add(pair(HARDWARE_INFO, "Network"));
        topics.add(pair(NETWORK_INFO, "Network"));
        return topics;
    }

    @Override
    protected void processEvent(String service, String event, JsonObject object) {
        // Both services put their payload under v, which has to be a JSON object.
        JsonObject valueObj = object.get("v").getAsJsonObject();
        if (service.equals(HARDWARE_INFO)) {
            // The hardware payload is JSON text held as a string in v.value, as in
            // {"v":{"value":"{...}"}}, so it is parsed a second time.
            InterfaceDetectionData data = gson.fromJson(valueObj.get("value").getAsString(),
                    InterfaceDetectionData.class);
            _interfaceData.postValue(data);
        } else if (service.equals(NETWORK_INFO)) {
            // Network results are the v object itself, mapped without a second parse.
            NetworkDetectionData data = gson.fromJson(valueObj, NetworkDetectionData.class);
            // postValue lets events arrive on any thread; only the latest pending value reaches
            // observers.
            _networkData.postValue(data);
        }
    }
}
