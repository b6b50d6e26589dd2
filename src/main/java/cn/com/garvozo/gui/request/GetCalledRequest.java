/*
 * Sends call-control commands to the server over HTTP: answering a call as video or audio,
 * switching an audio call to video, and rejecting a call. Each method builds a JSON body with
 * HttpParams, posts it to an endpoint under API.IP and queues the request on the app-wide request
 * queue from MyApp, returning at once; replies arrive later in the listeners. Only the video
 * switch acts on the reply, recording the change in Prefs; the others only log success or failure.
 */
package cn.com.garvozo.gui.request;

import android.util.Log;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.utils.MixUtils;
import com.zalmezo.device_manger.utils.Prefs;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class GetCalledRequest {

    private static final String TAG = "GetCalledRequest";

        public void CallAnswer(final boolean answer, final String callType, final String my_track) {
        // The body comes only from callType; the server's reply is logged and not passed back, so
        // callers learn nothing of the outcome.
        JSONObject list = HttpParams.answer(callType);
        Log.d(TAG, "CallAnswer: list = " + list.toString());
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.POST,
                API.IP + "/api/v1/call/answer/", list,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i(TAG, "CallAnswer: " + response.toString());
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "CallAnswer: " + error.getMessage());
                    }
                });
        // Adding to the queue is what sends the request; a request built but not added is never
        // sent.
        MyApp.getInstance().getRequest().add(objectRequest);
    }

    //音频会议转视频
    public void ChangeVideoCall(final String change) {
        // Uses the same body builder as CallAnswer, with change as its argument.
        JSONObject list = HttpParams.answer(change);
        Log.i(TAG, "ChangeVideoCall: list = " + list.toString());
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.POST,
                API.IP + "/api/v1/call/changetovideocall/", list,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i(TAG, "ChangeVideoCall: " + response.toString());
                        // The flag is set only when MixUtils.isEquals accepts the response; a
                        // failed or rejected switch leaves the stored value unchanged, and nothing
                        // here resets it to false.
                        if (MixUtils.isEquals(response)) {
                            Prefs.commitBool("audio_to_video", true);
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "ChangeVideoCall: " + error.getMessage());
                    }
                });
        MyApp.getInstance().getRequest().add(objectRequest);
    }

    public void CallAnswerAudio(final boolean answer, final String callType, final String my_track) {
        // Posts to the same answer endpoint as CallAnswer; only the body builder differs,
        // answer_audio instead of answer.
        JSONObject list = HttpParams.answer_audio(callType);
        Log.d(TAG, "CallAnswerAudio: " + list.toString());
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.POST,
                API.IP + "/api/v1/call/answer/", list,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i(TAG, "CallAnswerAudio: " + response.toString());
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "CallAnswerAudio: " + error.getMessage());
                    }
                });
        MyApp.getInstance().getRequest().add(objectRequest);
    }

    public void CallReject() {
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.POST,
                API.IP + "/api/v1/call/reject/", null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i(TAG, "CallReject: " + response.toString());
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors are only logged; nothing here updates state or notifies a caller.
                        Log.e(TAG, "CallReject: " + error.getMessage());
                    }
                });
        MyApp.getInstance().getRequest().add(objectRequest);
    }
}
