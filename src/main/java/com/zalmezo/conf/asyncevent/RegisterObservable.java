/*
 * Keeps the latest registration state of three services, GK, SIP and CloudVideo, as LiveData.
 * Values arrive in two ways: as status messages that the base observable passes to processEvent,
 * and through update(), which asks Account for all three and posts what each request returns. The
 * onGK and onSIP methods let other code push a state directly, and the observe helpers wrap
 * LiveData.observe for GK and SIP.
 */
package com.zalmezo.conf.asyncevent;

import androidx.core.util.Pair;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.gson.JsonObject;
import com.zalmezo.conf.asyncevent.base.BaseObservable;
import com.zalmezo.conf.data.RegisterData;
import com.zalmezo.conf.request.Account;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.util.List;

public class RegisterObservable extends BaseObservable {
    /**
     * PARADISE is not among the subscribed topics, so processEvent never sees it.
     */
    public static class Service {
        public static final String PARADISE = "Paradise";
        public static final String GK = "GK";
        public static final String SIP = "SIP";
        public static final String VILIN = "CloudVideo";
    }
    public static class Event {
        public static final String RESULT = "result";
        public static final String STATUS_CHANGE = "status";
        public static final String CONFIG_CHANGE = "ConfigChanged";
    }

    public final MutableLiveData<RegisterData> gkStatus = new MutableLiveData<>();
    public final MutableLiveData<RegisterData> sipStatus = new MutableLiveData<>();
    public final MutableLiveData<RegisterData> vilinStatus = new MutableLiveData<>();

    private final Account account = new Account();

    /**
     * instance is declared after getInstance but is set during class initialisation, before any
     * call can return it.
     */
    public static RegisterObservable getInstance() {
        return instance;
    }

    private final static RegisterObservable instance = new RegisterObservable();
    @Override
    public List<Pair<String, String>> getTopics() {
        List<Pair<String, String>> topics = super.getTopics();
        // The literal "status" equals Event.STATUS_CHANGE.
        topics.add(pair(Service.GK, "status"));
        topics.add(pair(Service.SIP, "status"));
        topics.add(pair(Service.VILIN, "status"));
        return topics;
    }

    @Override
    protected void processEvent(String service, String event, JsonObject msg) {
        // v is parsed into RegisterData before the service is checked, and the branch is chosen by
        // service, not event; a service outside these three parses but posts nothing.
        JsonObject jo = msg.getAsJsonObject("v");
        RegisterData status = gson.fromJson(jo, RegisterData.class);
        switch (service) {
            case Service.GK:
                gkStatus.postValue(status);
                break;
            case Service.SIP:
                sipStatus.postValue(status);
                break;
            case Service.VILIN:
                vilinStatus.postValue(status);
                break;
        }
    }

    /**
     * LiveData.observe must be called on the main thread, and the observer is removed when the
     * owner is destroyed.
     */
    public void observeGKStatusChanged(LifecycleOwner owner, Observer<RegisterData> observer) {
        gkStatus.observe(owner, observer);
    }

    public void observeSIPStatusChanged(LifecycleOwner owner, Observer<RegisterData> observer) {
        sipStatus.observe(owner, observer);
    }

    public void onGKRegisterChanged(RegisterData data) {
        gkStatus.postValue(data);
    }

    public void onSIPRegisterChanged(RegisterData data) {
        sipStatus.postValue(data);
    }

    /**
     * Starts three independent requests whose results may post in any order. A failed request only
     * prints its stack trace and leaves that service's previous value in place.
     */
    public void update() {
        log.d("update");
        account.getSipStatus(new Request.Callback<RegisterData>() {
            @Override
            public void onSuccess(RegisterData data) {
                log.i("Update sip status succeeded");
                sipStatus.postValue(data);
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
        account.getGkStatus(new Request.Callback<RegisterData>() {
            @Override
            public void onSuccess(RegisterData data) {
                log.i("Update gk status succeeded");
                gkStatus.postValue(data);
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
        account.getVilinStatus(new Request.Callback<RegisterData>() {
            @Override
            public void onSuccess(RegisterData data) {
                log.i("Update vilin status succeeded");
                vilinStatus.postValue(data);
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }
}
