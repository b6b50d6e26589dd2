package cn.com.garvozo.c9gui.common.vidiconrequest;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonArrayRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;

import com.android.volley.Request;

import org.json.JSONArray;

/**
 * Who drives the camera: "direct" lets the camera's own remote steer it, "indirect" leaves it to
 * this GUI (the terminal's remote-control-role, as the vTouch stack sets it).
 */
public class GetCameraControl {

    private static final String TAG = "GetCameraControl";
    private static final String SET_CONTROL_MODE = XtHttpUtil.HOST + "/api/v1/camera/controlmode/set/";

    public void cameraControl(String mode) {
        JSONArray body = new JSONArray().put(XTHttpJSON.camera_control("remote-control-role", mode));
        MyApp.get().getRequest().add(new JsonArrayRequest(Request.Method.POST, SET_CONTROL_MODE, body,
                response -> Log.d(TAG, "cameraControl " + mode + ": " + response),
                error -> Log.e(TAG, "cameraControl " + mode + ": " + error)));
    }
}
