/*
 * Shows a single RTMP push toggle and keeps it in step with the terminal's push state. initView
 * queues a status query. Its reply, and any later "RtmpPushFlow" status broadcast, set the toggle
 * through setCheckedSilently, which detaches the listener so no command is sent back. When the
 * user flips the toggle, onCheckedChanged sends the start or stop command. On a non-"0" check code
 * or a network error, the previous state is restored. Broadcasts are received from onCreate until
 * onDestroy; they store the state in the "RTMP_RECORD" preference and reach the toggle through the
 * Handler.
 */
package cn.com.garvozo.c9gui.fragment.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushFlowFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener{

	private static final String TAG = "RecordControlFragment";
	private ToggleButton start_rtmp_tb;

	/**
	 * Handles messages with what == 1 carrying "start" or "stop"; any other what value or text is
	 * dropped. Created without a Looper argument, the Handler is bound to the thread that creates
	 * the fragment.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1){
				if(msg.obj.toString().equals("start")){
					setCheckedSilently(true);
				}else if(msg.obj.toString().equals("stop")){
					setCheckedSilently(false);
				}
			}
		}
	};
	@Override
	public View initView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.pushflow_control_layout, null);
		start_rtmp_tb = (ToggleButton) view.findViewById(R.id.start_rtmp_tb);
		TextView tv_tip = (TextView) view.findViewById(R.id.tv_tip);
		TextView start_rtmp_tv = (TextView) view.findViewById(R.id.start_rtmp_tv);
		tv_tip.setText(MyApp.getString("RTMP Control"));
		start_rtmp_tv.setText(MyApp.getString("Enable RTMP"));
		// The query is sent before the listener is attached, but its reply arrives later. That
		// reply updates the toggle with the listener detached, so no start or stop request is sent.
		getRequest();
		start_rtmp_tb.setOnCheckedChangeListener(this);
		return view;
	}
	
	@Override
	public void initData() { 
		
	}
	
	private void getRequest() {
		getQuery(XtHttpUtil.GET_RTMP);
	}
	
	/**
	 * Removing this fragment as listener around setChecked and then re-adding it keeps a
	 * programmatic change from calling onCheckedChanged and sending a command. Requires initView
	 * to have set start_rtmp_tb.
	 */
	private void setCheckedSilently(boolean checked) {
		start_rtmp_tb.setOnCheckedChangeListener(null);
		start_rtmp_tb.setChecked(checked);
		start_rtmp_tb.setOnCheckedChangeListener(this);
	}
	
	private void getQuery(String url) {
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
				url, null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject jsonObject) {
						Log.d(TAG, jsonObject.toString());
						String check = XTHttpJSON.getJSONString(jsonObject.toString());
						if (check.equals("0")) {
							try {
								JSONObject temp = jsonObject.getJSONObject("v");
								// Any status other than "start" turns the toggle off, whereas the
								// broadcast path ignores values other than "start" and "stop".
								if (temp.getString("status").equals("start")) {
									setCheckedSilently(true);
								} else {
									setCheckedSilently(false);
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						} 
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						Log.d(TAG, volleyError.toString() + "...");
					}
				});
		MyApp.get().getRequest().add(request);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered here, before initView runs, and unregistered only in onDestroy, so events are
		// handled while the fragment is paused too.
		this.receiveAdDownload();
	}
	
	/**
	 * Posts a message instead of touching the toggle, so the update runs on the handler's thread
	 * after onReceive returns.
	 */
	private void sendMsg(int id, String info){
		Message msg = new Message();
		msg.what = id;
		msg.obj = info;
		handler.sendMessage(msg);
	}
	
	private void receiveAdDownload() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.garvozo.webservice.Event");
		getActivity().registerReceiver(mAdDownLoadReceiver, intentFilter);
	}
	
	private BroadcastReceiver mAdDownLoadReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String json = intent.getExtras().getString("jsonObject");
			try {
				// The payload is read as a JSON array of events. A single-object payload throws
				// JSONException and is only printed. A bad entry stops the loop, so the remaining
				// entries are skipped.
				JSONArray jsonArray = new JSONArray(json);
				for(int i=0;i<jsonArray.length();i++){
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					
							// Only entries with event "Status" from service "RtmpPushFlow" are
							// used. Each matching start or stop entry saves the preference and
							// posts a message, so with several entries the last one decides the
							// toggle.
							if (jsonObject.getString("e").equals("Status")
									&& jsonObject.getString("service").equals(
											"RtmpPushFlow")) {
								JSONObject jsonObject2 = jsonObject.getJSONObject("v");
								if (jsonObject2.getString("status").equals("start")) {
									PreferenceUtil.commitBoolean("RTMP_RECORD", true);
									sendMsg(1, jsonObject2.getString("status"));
								} else if (jsonObject2.getString("status").equals("stop")){
									PreferenceUtil.commitBoolean("RTMP_RECORD", false);
									sendMsg(1, jsonObject2.getString("status"));
								}
					
				} 
			}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Logged after parsing, whether or not parsing succeeded.
			Log.d(TAG, json);
		}
	};
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(mAdDownLoadReceiver);
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
		// Only the push toggle uses this listener; isChecked already holds the new state when this
		// runs.
		switch (compoundButton.getId()) {
			case R.id.start_rtmp_tb:
				if (start_rtmp_tb.isChecked()) {
					getCheckRequest(XtHttpUtil.START_RTMP);
				} else {
					getCheckRequest(XtHttpUtil.STOP_RTMP);
				}
				break;
		}
	}
	
	private void getCheckRequest(String url) {
		// Records the direction so a failure can restore the toggle to the other state. Any URL
		// other than the start command counts as stop.
		final boolean starting = XtHttpUtil.START_RTMP.equals(url);
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
			url, null,
			new Response.Listener<JSONObject>() {
				@Override
				public void onResponse(JSONObject jsonObject) {
					String check = XTHttpJSON.getJSONString(jsonObject.toString());
					if (check.equals("0")) {
						Log.d(TAG, jsonObject.toString());
					} else {
						// Example: a rejected start puts the toggle back to off without sending
						// stop, then shows the dialog.
						setCheckedSilently(!starting);
						MixUtils.showDia(MyApp.getString("Unknown reason"));
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError volleyError) {
					// A network error restores the toggle but shows no dialog, only a log line.
					setCheckedSilently(!starting);
					Log.d(TAG, volleyError.toString() + "...");
				}
			});
		MyApp.get().getRequest().add(request);
	}


}
