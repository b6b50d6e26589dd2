/*
 * Keeps the device's audio state (input and output volume and mute) in LiveData fields that UI
 * code can observe. Volumes start at 10 and both directions start unmuted. getTopics names the
 * service/event pairs whose pushed events reach processEvent. processEvent posts the new mute flag
 * or volume, or calls update when audio settings change. update fetches the current settings
 * through four independent asynchronous requests on the Audio request object, and each request
 * posts its own result. Every write uses postValue, so values can be set from any thread and
 * observers receive them on the main thread.
 */
package com.zalmezo.conf.asyncevent;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.zalmezo.conf.asyncevent.base.BaseObservable;
import com.zalmezo.conf.request.Audio;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.util.List;

public class AudioObservable extends BaseObservable {
    private final static AudioObservable instance = new AudioObservable();
    private final Audio audio = new Audio();

    public static AudioObservable getInstance() {
        return instance;
    }

    public static class Service {
        public static final String VOLUME_IN = "VolumeIn";
        public static final String VOLUME_OUT = "VolumeOut";
        public static final String AUDIO_IN = "AudioIn";
        public static final String AUDIO_OUT = "AudioOut";
        public static final String SETTING_CHANGED = "SettingsChanged";
    }

    public static class Event {
        public static final String VALUE = "Value";
        public static final String MUTE_ON = "MuteOn";
        public static final String MUTE_OFF = "MuteOff";
        public static final String AUDIO_OUT = "AudioOut";
        public static final String AUDIO_IN = "AudioIn";
    }

    /**
     * Starting value for all four volume fields before any event or fetch arrives.
     */
    public static final int DEFAULT_VOLUME = 10;

    public final MutableLiveData<Integer> volumeIn = new MutableLiveData<>(DEFAULT_VOLUME);
    public final MutableLiveData<Integer> volumeOut = new MutableLiveData<>(DEFAULT_VOLUME);
    public final MutableLiveData<Integer> localVolumeIn = new MutableLiveData<>(DEFAULT_VOLUME);
    public final MutableLiveData<Integer> localVolumeOut = new MutableLiveData<>(DEFAULT_VOLUME);
    public final MutableLiveData<Boolean> muteIn = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> muteOut = new MutableLiveData<>(false);


    public AudioObservable() {
    }

    @Override
    protected List<Pair<String, String>> getTopics() {
        List<Pair<String, String>> topics = super.getTopics();
        topics.add(pair(Service.VOLUME_IN, Event.VALUE));
        topics.add(pair(Service.VOLUME_OUT, Event.VALUE));
        topics.add(pair(Service.AUDIO_IN, Event.MUTE_ON));
        topics.add(pair(Service.AUDIO_OUT, Event.MUTE_ON));
        topics.add(pair(Service.AUDIO_IN, Event.MUTE_OFF));
        topics.add(pair(Service.AUDIO_OUT, Event.MUTE_OFF));
        // The SettingsChanged topics use the strings "AudioOut" and "AudioIn" as event names.
        // processEvent ignores which one arrived and refreshes everything through update.
        topics.add(pair(Service.SETTING_CHANGED, Service.AUDIO_OUT));
        topics.add(pair(Service.SETTING_CHANGED, Service.AUDIO_IN));
        return topics;
    }

    @Override
    protected void processEvent(String service, String event, JsonObject object) {
        switch (service) {
            case Service.AUDIO_IN:
                // Any AudioIn event other than MuteOn, which here can only be MuteOff, posts
                // false.
                muteIn.postValue(event.equals(Event.MUTE_ON));
                break;
            case Service.AUDIO_OUT:
                muteOut.postValue(event.equals(Event.MUTE_ON));
                break;
            case Service.VOLUME_IN:
                // Volume events carry the number nested under v, e.g. {"v":{"volume":7}} posts 7.
                volumeIn.postValue(object.get("v").getAsJsonObject().get("volume").getAsInt());
                break;
            case Service.VOLUME_OUT:
                volumeOut.postValue(object.get("v").getAsJsonObject().get("volume").getAsInt());
                break;
            case Service.SETTING_CHANGED:
                // A settings change re-reads all four values from the device instead of using the
                // event payload.
                update();
                break;
        }
    }

    public boolean getMuteIn() {
        // Treats a null value as unmuted.
        return muteIn.getValue() != null && muteIn.getValue();
    }

    public boolean getMuteOut() {
        return muteOut.getValue() != null && muteOut.getValue();
    }

    /**
     * @return -1 if null
     */
    public int getVolumeIn() {
        return volumeIn.getValue() == null ? -1 : volumeIn.getValue();
    }

    /**
     * @return -1 if null
     */
    public int getVolumeOut() {
        return volumeOut.getValue() == null ? -1 : volumeOut.getValue();
    }

    /**
     * Each call issues four requests whose callbacks may arrive in any order. A failed request
     * only prints its stack trace, leaving that value as it was.
     */
    public void update() {
        log.d("update");
        audio.getInSetting(new Request.Callback<List<JsonObject>>() {
            @Override
            public void onSuccess(List<JsonObject> response) {
                for (JsonObject item : response) {
                    // Settings arrive as a list of key/value objects, and unlike events the gain
                    // sits directly in v: {"k":"input-gain","v":12} posts 12, and items with other
                    // keys are skipped.
                    if (item.get("k").getAsString().equals("input-gain")) {
                        int volume = item.get("v").getAsInt();
                        log.i("Volume in initial value: ", volume);
                        // If several items match, each one is posted; postValue delivers only the
                        // latest of them if they come before the main thread runs.
                        AudioObservable.this.volumeIn.postValue(volume);
                    }
                }
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
        audio.getOutSetting(new Request.Callback<List<JsonObject>>() {
            @Override
            public void onSuccess(List<JsonObject> response) {
                for (JsonObject item : response) {
                    if (item.get("k").getAsString().equals("output-gain")) {
                        int volume = item.get("v").getAsInt();
                        log.i("Volume out initial value: ", volume);
                        AudioObservable.this.volumeOut.postValue(volume);
                    }
                }
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });

        audio.getInMute(new Request.Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean response) {
                // The response is posted as is, so a null answer makes getMuteIn report false.
                AudioObservable.this.muteIn.postValue(response);
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
        audio.getOutMute(new Request.Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean response) {
                AudioObservable.this.muteOut.postValue(response);
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }
}
