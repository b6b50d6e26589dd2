/*
 * Sends a zoom command/value pair, built by HttpParams.zoom_change, to the local camera's zoom
 * endpoint or to the far-end camera control endpoint, chosen by isLocal. The far-end path and
 * payload builder are the same ones used for PTZ turning, so the far end gets the same JSON shape.
 * Accepted responses are logged. Rejected ones log a localized failure string, which is the only
 * use of the Activity.
 */
package cn.com.garvozo.c9gui.legacy.request.common;

import android.app.Activity;
import android.util.Log;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.legacy.request.HttpParams;
import cn.com.garvozo.c9gui.legacy.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class GetZoomChageRequest {
	private static final String TAG = "GetZoomChageRequest";
	private Activity context;

	public GetZoomChageRequest(Activity context) {
		this.context = context;
	}

	public void ChangeRequest(String mPtzChange, String mPtzValue, boolean isLocal) {
		JSONObject mJsonObject = HttpParams.zoom_change(mPtzChange, mPtzValue);
		if (isLocal){
			try {
				// The JSON is copied through its string form, and a JSONException from that step
				// is printed and aborts the request.
				JSONObject mGetJsonObject = new JSONObject(mJsonObject.toString());
				Log.d(TAG, mGetJsonObject.toString() + "....");
				JsonObjectRequest mObjectRequest = new JsonObjectRequest(
						Request.Method.POST, "/api/v1/camera/zoom/set/", mGetJsonObject,
						new Response.Listener<JSONObject>() {
							@Override
							public void onResponse(JSONObject response) {
								if (MixUtils.isEquals(response)) {
									Log.d(TAG, response.toString());
								} else {
									// The failure message goes only to the debug log and is never
									// shown to the user.
									Log.d(TAG, context.getResources().getString(R.string.arguments_fail));
								}
							}
						}, new Response.ErrorListener() {
					// Network errors are ignored in both branches.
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
								} else {
									Log.d(TAG, context.getResources().getString(R.string.arguments_fail));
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
