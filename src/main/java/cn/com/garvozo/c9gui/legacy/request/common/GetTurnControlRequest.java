/*
 * Sends one PTZ command/value pair, built by HttpParams.zoom_change, to either the local camera or
 * the far end of a call, depending on isLocal. Both branches copy the JSON, POST it, and log only
 * the responses that MixUtils.isEquals accepts. Network errors are dropped without any feedback.
 */
package cn.com.garvozo.c9gui.legacy.request.common;

import android.app.Activity;
import android.util.Log;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.legacy.request.HttpParams;
import cn.com.garvozo.c9gui.legacy.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class GetTurnControlRequest {

	private static final String TAG = "GetTurnControlRequest";

	private Activity context;

	public GetTurnControlRequest(Activity context) {
		this.context = context;
	}

	public void TurnRequest(String mPtzCmd, String mPtzValue, boolean isLocal ) {
		JSONObject mJsonObject = HttpParams.zoom_change(mPtzCmd, mPtzValue);
		// A true value targets the local ptz/set endpoint, while false routes the same payload to
		// the far-end camera control endpoint.
		if (isLocal){
			try {
				// The string round-trip makes an independent copy and is the source of the checked
				// JSONException. If it fails, the stack trace is printed and no request is sent.
				JSONObject mGetJsonObject = new JSONObject(mJsonObject.toString());
				JsonObjectRequest mObjectRequest = new JsonObjectRequest(
						Request.Method.POST, "/api/v1/camera/ptz/set/", mGetJsonObject,
						new Response.Listener<JSONObject>() {
							@Override
							public void onResponse(JSONObject response) {
								if (MixUtils.isEquals(response)) {
									Log.d(TAG, "SET_PTZ:" + response.toString());
								}
							}
						}, new Response.ErrorListener() {
					// The error callback is empty, so a failed request leaves no trace in the log
					// or the UI.
					@Override
					public void onErrorResponse(VolleyError arg0) {
					}
				});
				MyApp.get().getRequest().add(mObjectRequest);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else {
			try {
				final JSONObject mGetJsonObject = new JSONObject(mJsonObject.toString());
				Log.d(TAG, mGetJsonObject.toString() + "....");
				JsonObjectRequest mObjectRequest = new JsonObjectRequest(
						Request.Method.POST, "/api/v1/call/farend/camera/control/", mGetJsonObject,
						new Response.Listener<JSONObject>() {
							@Override
							public void onResponse(JSONObject response) {
								if (MixUtils.isEquals(response)) {
									Log.d(TAG, response.toString());
								}
							}
						}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
					}
				});
				MyApp.get().getRequest().add(mObjectRequest);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
