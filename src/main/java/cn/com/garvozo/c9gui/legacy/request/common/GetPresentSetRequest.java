/*
 * Sends a preset command together with a preset number as a two-element JSON array POSTed to a
 * caller-supplied URL. When MixUtils.isEquals accepts the response, the commands "memory_recall"
 * and "memory_reset" are only logged. Any other command toasts a success message and opens
 * SettingPresetActivity. Errors are only logged.
 */
package cn.com.garvozo.c9gui.legacy.request.common;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.legacy.request.HttpParams;
import cn.com.garvozo.c9gui.legacy.request.JsonArrayRequest;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.ui.setting.SettingPresetActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetPresentSetRequest {
	private static final String TAG = "GetPresentSetRequest";
	private Context mContext;
	private int presetIndex;
	
	public GetPresentSetRequest(Context mContext) {
		this.mContext = mContext;
	}
	
	
	/**
	 * control_cmd is final because the response listener reads it after this method has returned.
	 */
	public void PresentSetRequest(String mUrl, final String control_cmd , int preset_no) {
		List<JSONObject> jsonObjects = new ArrayList<>();
		JSONObject arguments_first = HttpParams.present_set("preset-control-cmd",control_cmd);
		JSONObject arguments_second = HttpParams.present_change("preset-no",preset_no);
		// The array order is fixed: the command object comes first and the preset number second.
		jsonObjects.add(arguments_first);
		jsonObjects.add(arguments_second);	
		Log.d(TAG, jsonObjects.toString());
		JSONArray mJsonArray = new JSONArray(jsonObjects);
		JsonArrayRequest mJsonArrayRequest = new JsonArrayRequest(
				Request.Method.POST, mUrl, mJsonArray, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				if (MixUtils.isEquals(response)) {
					Log.e(TAG, "onResponse: " + response);
					// Only these two exact command strings skip the success toast and navigation,
					// and the comparison is case-sensitive.
					if (control_cmd.equals("memory_recall") || control_cmd.equals("memory_reset")){
						Log.e(TAG, "onResponse: invoke preset || memory_reset");
					}else {
						ToastUtils.ToastNormal(MyApp.getString("Preset saved successfully") + "!");
						// This cast requires the constructor's Context to be an Activity,
						// otherwise it throws a ClassCastException when the response arrives.
						MixUtils.StartActivity((Activity) mContext, SettingPresetActivity.class);
					}
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.d(TAG, error.toString() + "...");
			}
		});
		MyApp.get().getRequest().add(mJsonArrayRequest);
	}
}
