/*
 * Drives pan, tilt and zoom either on the local camera or through far-end PTZ, depending on the
 * current control role. Mode and role live in static LiveData shared by every instance. The role
 * follows CameraObservable's controlRole for the life of the process and is also updated after a
 * successful setControlRole. The mode changes only after a successful setControlMode. Each move or
 * zoom command reads the role when it is called, so a role change affects the next command sent.
 */
package com.zalmezo.gui.sdk.device;

import com.zalmezo.conf.asyncevent.CameraObservable;
import com.zalmezo.conf.request.Camera;
import com.zalmezo.utility.Logger;
import com.zalmezo.utility.SystemProperty;
import com.zalmezo.utility.livedata.MutableNonNullLiveData;
import com.zalmezo.utility.livedata.NonNullLiveData;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

public class CameraController {
    public static final String GLOBAL_PTZ_PROPERTY = "persist.vhd.global_ptz.enable";
    private final Logger log = Logger.get(this);
    public static final MutableNonNullLiveData<Integer> _zoom = new MutableNonNullLiveData<>(0);
    public final NonNullLiveData<Integer> zoom = _zoom;
    private static final MutableNonNullLiveData<String> _controlMode = new MutableNonNullLiveData<>("direct");
    public final NonNullLiveData<String> controlMode = _controlMode;
    private static final MutableNonNullLiveData<String> _controlRole = new MutableNonNullLiveData<>("local");
    public final NonNullLiveData<String> controlRole = _controlRole;
    static {
        // Registered once when the class loads and never removed, so every role change pushed by
        // CameraObservable reaches all instances.
        CameraObservable.getInstance().controlRole.observeForever(_controlRole::setValue);
    }

    private final Camera camera = new Camera();

    /**
     * The local role sends the pan-tilt command to the camera; any other role, not only farend,
     * goes through remotePtz.
     */
    public void up() {
        log.i("up");
        if (isControlRoleLocal()) {
            camera.rotate("set_pantilt_up");
        }else {
            camera.remotePtz("up");
        }
    }

    public void down() {
        log.i("down");
        if (isControlRoleLocal()) {
            camera.rotate("set_pantilt_down");
        }else {
            camera.remotePtz("down");
        }
    }

    public void left() {
        log.i("left");
        if (isControlRoleLocal()) {
            camera.rotate("set_pantilt_left");
        }else {
            camera.remotePtz("left");
        }
    }

    public void right() {
        log.i("right");
        if (isControlRoleLocal()) {
            camera.rotate("set_pantilt_right");
        }else {
            camera.remotePtz("right");
        }
    }

    /**
     * For the far end, stopRotate and stopZoom send the same "stop" command.
     */
    public void stopRotate() {
        log.i("stopRotate");
        if (isControlRoleLocal()) {
            camera.rotate("set_pantilt_stop");
        }else {
            camera.remotePtz("stop");
        }
    }

    /**
     * For the far end, zooming in maps to "tight" and zooming out to "wide".
     */
    public void in() {
        log.i("in");
        if (isControlRoleLocal()) {
            camera.zoom("set_zoom_tele");
        }else {
            camera.remotePtz("tight");
        }
    }

    public void out() {
        log.i("out");
        if (isControlRoleLocal()) {
            camera.zoom("set_zoom_wide");
        }else {
            camera.remotePtz("wide");
        }
    }

    public void stopZoom() {
        log.i("stopZoom");
        if (isControlRoleLocal()) {
            camera.zoom("set_zoom_stop");
        }else {
            camera.remotePtz("stop");
        }
    }

    /**
     * Neither path handles a reply here, and nothing in this class updates the zoom LiveData.
     */
    public void getZoom() {
        log.i("getZoom");
        /*老接口使用get_zoom获取，新接口直接通过get_zoom_value获取*/
        if (DeviceDelegate.isLegacyDevice()) {
            camera.getZoom(null);
        }else{
            camera.zoom("get_zoom_value");
        }
    }

    /**
     * isControlRoleLocal and isControlRoleRemote are both false when the role is any other string.
     */
    public boolean isControlRoleLocal() {
        return controlRole.getValue().equals("local");
    }

    public boolean isControlRoleRemote() {
        return controlRole.getValue().equals("farend");
    }

    public boolean isControlModeDirect() {
        return controlMode.getValue().equals("direct");
    }

    public boolean isControlModeIndirect() {
        return controlMode.getValue().equals("indirect");
    }

    /**
     * The stored mode is posted only on success, so on failure it keeps its previous value;
     * postValue lets the callback run on any thread.
     */
    public void setControlMode(String mode) {
        log.i("setControlMode", ", mode: ", mode);
        camera.setControlMode(mode, new Request.CallbackNoData() {
            @Override
            public void onSuccess() {
                _controlMode.postValue(mode);
            }

            @Override
            public void onFail(RequestException exception) {
                exception.printStackTrace();
            }
        });
    }

    /**
     * As with the mode, the role is posted only on success; CameraObservable can still change it
     * later through the observer registered at class load.
     */
    public void setControlRole(String role) {
        log.i("setControlRole", ", role: ", role);
        camera.setControlRole(role, new Request.CallbackNoData(){
            @Override
            public void onSuccess() {
                _controlRole.postValue(role);
            }

            @Override
            public void onFail(RequestException exception) {
                exception.printStackTrace();
            }
        });
    }

    /**
     * Writes "true" or "false" to the system property; enable must not be null, because toString
     * is called on it.
     */
    public void setGlobalPtz(Boolean enable){
        log.i("setGlobalPtz",", enable: ", enable);
        SystemProperty.set(GLOBAL_PTZ_PROPERTY, enable.toString());
    }
}
