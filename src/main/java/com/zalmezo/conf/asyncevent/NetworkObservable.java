/*
 * Holds the latest network status, network config and a connected flag, filled from Network
 * messages that the base observable passes to processEvent. Each message's v object is parsed with
 * gson into NetworkConfig or NetworkStatus. Status changes go through onNetworkStatusChanged,
 * which also keeps the connected flag in step.
 */
package com.zalmezo.conf.asyncevent;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.zalmezo.conf.asyncevent.base.BaseObservable;
import com.zalmezo.conf.data.NetworkConfig;
import com.zalmezo.conf.data.NetworkStatus;
import com.zalmezo.utility.livedata.MutableNonNullLiveData;
import com.zalmezo.utility.livedata.NonNullLiveData;

import java.util.List;

public class NetworkObservable extends BaseObservable {

    /**
     * The mutable holders stay private; the public fields expose the same objects as read-only
     * LiveData.
     */
    private final MutableLiveData<NetworkStatus> _networkStatus = new MutableLiveData<>();
    public final LiveData<NetworkStatus> networkStatus = _networkStatus;

    private final MutableLiveData<NetworkConfig> _networkConfig = new MutableLiveData<>();
    public final LiveData<NetworkConfig> networkConfig = _networkConfig;

    private final MutableNonNullLiveData<Boolean> _connected = new MutableNonNullLiveData<>(false);
    public final NonNullLiveData<Boolean> connected = _connected;

    public static class Service {
        public static final String NETWORK = "Network";
        public static final String PING = "ping";
    }

    public static class Event {
        public static final String STATUS_CHANGE = "StatusChanged";
        public static final String CONFIG_CHANGE = "ConfigChanged";
        public static final String RESULT = "result";
    }

    @Override
    public List<Pair<String, String>> getTopics() {
        List<Pair<String, String>> topics = super.getTopics();
        topics.add(pair(Service.NETWORK, Event.STATUS_CHANGE));
        topics.add(pair(Service.NETWORK, Event.CONFIG_CHANGE));
        // Ping results are subscribed, but processEvent has no case for them, so they are only
        // logged.
        topics.add(pair(Service.PING, Event.RESULT));
        return topics;
    }

    @Override
    protected void processEvent(String service, String event, JsonObject msg) {
        log.d(msg);
        JsonObject data = msg.getAsJsonObject("v");
        switch (event) {
            case Event.CONFIG_CHANGE:
                _networkConfig.postValue(gson.fromJson(data, NetworkConfig.class));
                break;
            case Event.STATUS_CHANGE:
                onNetworkStatusChanged(gson.fromJson(data, NetworkStatus.class));
                break;
        }
    }

    public void onNetworkStatusChanged(NetworkStatus status) {
        // Posts connected only when it differs from the value already applied, so observers of
        // connected see changes rather than every status report; a value still pending from an
        // earlier postValue is not what this compares against.
        if (_connected.getValue() != status.connected) {
            _connected.postValue(status.connected);
        }
        _networkStatus.postValue(status);
    }

    private final static NetworkObservable instance = new NetworkObservable();
    public static NetworkObservable getInstance() {
        return instance;
    }

    /**
     * Replaces the status without touching connected, unlike onNetworkStatusChanged.
     */
    public void updateSatus(NetworkStatus status) {
        _networkStatus.postValue(status);
    }
}
