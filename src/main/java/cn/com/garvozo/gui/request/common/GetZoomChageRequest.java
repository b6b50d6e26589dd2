package cn.com.garvozo.gui.request.common;

/**
 * Zooms a camera: the terminal's own (isLocal) or the far end's of the call.
 */
public class GetZoomChageRequest {

    public void ChangeRequest(String cmd, String value, boolean isLocal) {
        GetTurnControlRequest.send("/api/v1/camera/zoom/set/", cmd, value, isLocal);
    }
}
