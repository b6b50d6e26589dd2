/*
 * Receives device events, one method per event kind, each given its payload as a JSONObject. The
 * kinds cover call setup, ringing, hangup, limits and errors, history changes, presentation,
 * recording, preview, streaming, video source and messages.
 */
package com.zalmezo.guisdk.http.inter;

import org.json.JSONException;
import org.json.JSONObject;

public interface OnEventListener {
    void onStatus(JSONObject s);

    void onRtmpTips(JSONObject s);

    void onCallSetup(JSONObject s);

    void onRemoteRinging(JSONObject s);

    /**
     * The only method here that declares JSONException, so implementations may throw it and
     * whoever calls it must catch or pass it on.
     */
    void onCallHangup(JSONObject s) throws JSONException;

    void onCallExceeds(JSONObject s);

    void onCallNotAnswered(JSONObject s);

    void onHistoryAdded(JSONObject s);

    void onHistoryRemoved(JSONObject s);

    void onHistoryCleared(JSONObject s);

    void onLocalCall(JSONObject s);

    void onRemoteIncomingCall(JSONObject s);

    void onPresentationOpen(JSONObject s);

    void onPresentationClose(JSONObject s);

    void onRemoteRecordStatus(JSONObject s);

    void onNearRecordStatus(JSONObject s);

    void onRecordTips(JSONObject s);

    void onPreviewStatus(JSONObject s);

    void onRecordForce(JSONObject s);

    void onRtmpPushFlowStatus(JSONObject s);

    void onMainVideoSource(JSONObject s);

    void onMessageReceive(JSONObject s);

    void onCallError(JSONObject s);
}
