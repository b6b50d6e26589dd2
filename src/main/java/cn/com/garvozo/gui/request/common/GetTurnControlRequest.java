package cn.com.garvozo.gui.request.common;

import android.util.Log;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.request.HttpParams;
import cn.com.garvozo.gui.request.JsonObjectRequest;
import cn.com.garvozo.gui.utils.MixUtils;

import com.android.volley.Request;

/**
 * Moves a camera: the terminal's own (isLocal) or the far end's of the call.
 */
public class GetTurnControlRequest {
    private static final String TAG = "GetTurnControlRequest";

    public void TurnRequest(String cmd, String value, boolean isLocal) {
        send("/api/v1/camera/ptz/set/", cmd, value, isLocal);
    }

    /** Posts {k, v} to the local path, or to the far-end camera control. */
    static void send(String localPath, String cmd, String value, boolean isLocal) {
        String url = API.IP + (isLocal ? localPath : "/api/v1/call/farend/camera/control/");
        MyApp.getInstance().getRequest().add(new JsonObjectRequest(Request.Method.POST, url,
                HttpParams.zoom_change(cmd, value),
                response -> Log.d(TAG, url + (MixUtils.isEquals(response) ? " done: " : " refused: ") + response),
                error -> Log.e(TAG, url + " " + error)));
    }
}
