/*
 * Tracks the camera control role reported by the device and exposes it as read-only LiveData.
 * Status events from the CameraControl service post the role found in v.status. update fetches the
 * current role through the Camera request object and posts it the same way.
 */
package com.zalmezo.conf.asyncevent;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.zalmezo.conf.asyncevent.base.BaseObservable;
import com.zalmezo.conf.request.Camera;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.util.ArrayList;
import java.util.List;

public class CameraObservable extends BaseObservable {
    public static final String CAMERA_CONTROL = "CameraControl";
    public static final String STATUS = "Status";

    private final static CameraObservable instance = new CameraObservable();
    private final MutableLiveData<String> _controlRole = new MutableLiveData<>();
    private final Camera camera = new Camera();
    /**
     * Read-only view of _controlRole for observers; it stays unset until the first event or
     * update.
     */
    public final LiveData<String> controlRole = _controlRole;

    private CameraObservable() {
    }

    public static CameraObservable getInstance() {
        return instance;
    }

    @Override
    protected List<Pair<String, String>> getTopics() {
        // Builds a new list instead of extending super.getTopics(), so only this one topic is
        // returned.
        List<Pair<String, String>> list = new ArrayList<>();
        list.add(pair(CAMERA_CONTROL, STATUS));
        return list;
    }

    @Override
    protected void processEvent(String service, String event, JsonObject object) {
        // Any other service or event is ignored.
        if (service.equals(CAMERA_CONTROL) && event.equals(STATUS)) {
            String role = object.get("v").getAsJsonObject().get("status").getAsString();
            _controlRole.postValue(role);
        }
    }

    public void update() {
        camera.getControlRole(new Request.Callback<String>() {
            @Override
            public void onSuccess(String response) {
                CameraObservable.this._controlRole.postValue(response);
            }

            @Override
            public void onFail(RequestException e) {
                // A failed fetch only prints its stack trace, leaving the last role in place.
                e.printStackTrace();
            }
        });
    }
}
