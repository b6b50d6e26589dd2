/*
 * Sends call-control commands for a call: answer with video, answer audio-only, switch an audio
 * call to video, and reject. Each method builds a JsonObjectRequest to a relative path under
 * /api/v1/call/ and adds it to the app-wide queue from MyApp.get().getRequest(). The success
 * listener only logs or sets a preference, and the error listener logs. Methods return at once,
 * results arrive later through those callbacks, and nothing is retried on failure.
 */
package cn.com.garvozo.c9gui.legacy.request;

import android.app.Activity;
import android.util.Log;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.legacy.utils.Prefs;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class GetCalledRequest {
    private Activity context;
    private static final String TAG = "GetCalledRequest";

    public GetCalledRequest(Activity context) {
        this.context = context;
    }


    /**
     * Answers the call identified by ID with the body built by HttpParams.answer. Success is
     * logged only when MixUtils.isEquals accepts the response.
     */
    public void CallAnswer(boolean agree, final String ID, final String URI) {
        JSONObject answerParams = HttpParams.answer(ID);
        Log.d(TAG, "CallAnswer: " + answerParams);
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.POST,
                "/api/v1/call/answer/",
                answerParams,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (MixUtils.isEquals(response)) {
                            Log.d(TAG, "应答");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "answer => onErrorResponse: " + error);
            }
        });
        MyApp.get().getRequest().add(request);
    }

    public void ChangeVideoCall(final String URI) {
        // Builds its body with the same HttpParams.answer helper used for answering, but passes
        // the URI instead of an id.
        JSONObject answerParams = HttpParams.answer(URI);
        Log.d(TAG, "ChangeVideoCall: " + answerParams);
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.POST,
                "/api/v1/call/changetovideocall/",
                answerParams,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (MixUtils.isEquals(response)) {
                            // Written with commitBool only after an accepted response; an error or
                            // a response MixUtils.isEquals rejects leaves the flag unchanged.
                            Prefs.commitBool("audio_to_video", true);
                            Log.d(TAG, "切会至视频");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "change_video_call->onErrorResponse: " + error);
            }
        });
        MyApp.get().getRequest().add(request);
    }

    public void CallAnswerAudio(boolean agree, final String ID, final String URI) {
        // Posts to the same endpoint as CallAnswer, but the body comes from
        // HttpParams.answer_audio, so the two differ only in that helper's output.
        JSONObject answerParams = HttpParams.answer_audio(ID);
        Log.d(TAG, "CallAnswer: " + answerParams);
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.POST,
                "/api/v1/call/answer/",
                answerParams,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (MixUtils.isEquals(response)) {
                            Log.d(TAG, "应答");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "answer => onErrorResponse: " + error);
            }
        });
        MyApp.get().getRequest().add(request);
    }

    public void CallReject() {
        // Sends no body and ignores the success response. Failures are logged at debug level, not
        // at error level as in the other methods.
        JsonObjectRequest Reject = new JsonObjectRequest(
                Request.Method.POST,
                "/api/v1/call/reject/",
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString());
            }
        });
        MyApp.get().getRequest().add(Reject);
    }
}
