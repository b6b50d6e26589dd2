/*
 * Shows one conference-lock switch and keeps it in step with the terminal over HTTP. When the view
 * is built, a GET query is queued, and its reply sets the switch through showLock. showLock raises
 * the settingLock flag so the change listener ignores that update. When the user flips the switch,
 * the open or close command is sent. If the reply's check code is not "0" or the request fails, a
 * dialog appears and showLock restores the opposite of the wanted state. All requests go through
 * the shared queue from MyApp.
 */
package cn.com.garvozo.c9gui.fragment.control;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;
import cn.com.garvozo.c9gui.view.CheckBoxEditView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class LockConferenceFragment extends BaseFragment{

	private static final String TAG = "LockConferenceFragment";

	/**
	 * The switch row is built in code rather than taken from the layout, and is added to ll_parent
	 * only after its listener is set.
	 */
	private CheckBoxEditView tb_lockconf;

	/**
	 * True only while showLock runs, so the change listener can tell a programmatic update from a
	 * user's tap.
	 */
	private boolean settingLock = false;

	@Override
	public View initView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.lock_conference_fragment, null);
		LinearLayout ll_parent = (LinearLayout) view.findViewById(R.id.ll_parent);
		tb_lockconf = new CheckBoxEditView(getActivity());
        TextView tv_tip = (TextView) view.findViewById(R.id.tv_tip);
		tv_tip.setText(MyApp.getString("Conference Lock"));
		tb_lockconf.setInfo(MyApp.getString("Enable conference lock"));
		// The query is queued before the listener is attached. Its reply arrives later and goes
		// through showLock, so it never sends a command.
		getRequest();
		tb_lockconf.setOnCheckedChangeListener(new CheckBoxEditView.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged() {
				// Only the user's switch sends a request; the toggle set from the terminal's state does not.
				if (settingLock) {
					return;
				}
				// The view reports its state as text: "true" means the switch is now on, so the
				// open command is sent; any other text sends close.
				if (tb_lockconf.getText().equals("true")) {
					getCheckRequest(XtHttpUtil.OPEN_LOCK_STATUS);
				} else {
					getCheckRequest(XtHttpUtil.CLOSE_LOCK_STATUS);
				}
			}
        });

		ll_parent.addView(tb_lockconf);
		return view;
	}
	
	
	@Override
	public void initData() {
		
	}

	private void getRequest() {
		getShowRequest(XtHttpUtil.GET_LOCK_STATUS);
	}
	
	/**
	 * Queues a GET whose successful reply goes to initData(JSONObject). Network errors are only
	 * logged and leave the switch at its default.
	 */
	private void getShowRequest(String url) {
		JsonObjectRequest  request = new JsonObjectRequest(Request.Method.GET,
				url, null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject jsonObject) {
						Log.d(TAG, jsonObject.toString());
						initData(jsonObject);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						Log.d(TAG, volleyError.toString() + "...");
					}
				});
		MyApp.get().getRequest().add(request);
	}
	
	
	private void getCheckRequest(String url) {
		// Records which state the user asked for, so a failure can put the switch back to the
		// other one. Any URL other than the open command counts as a close.
		final boolean wanted = url.equals(XtHttpUtil.OPEN_LOCK_STATUS);
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
			url, null,
			new Response.Listener<JSONObject>() {
				@Override
				public void onResponse(JSONObject jsonObject) {
					// Check code "0" means the command succeeded. Any other code shows a generic
					// "Unknown reason" dialog. On any failure the toggle is put back to the state
					// it had before the user switched it.
					String check = XTHttpJSON.getJSONString(jsonObject.toString());
					if (check.equals("0")) {
						Log.d(TAG, jsonObject.toString());
					} else {
						MixUtils.showDia(MyApp.getString("Unknown reason"));
						showLock(!wanted);
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError volleyError) {
					Log.d(TAG, volleyError.toString() + "...");
					MixUtils.showDia(MyApp.getString("Unknown reason"));
					showLock(!wanted);
				}
			});
		MyApp.get().getRequest().add(request);
	}

	/**
	 * The flag is set around setCheck so that any listener call made during it returns early. The
	 * flag is cleared afterwards so later user taps are handled again.
	 */
	private void showLock(boolean locked) {
		settingLock = true;
		tb_lockconf.setCheck(locked);
		settingLock = false;
	}
	
	/**
	 * Only a check code of "0" is applied; other codes are ignored silently. The state comes from
	 * the boolean "locked" inside the "v" object. A missing key or a wrong type is printed and
	 * leaves the switch unchanged.
	 */
	private void initData(JSONObject jsonObject) {
		String check = XTHttpJSON.getJSONString(jsonObject.toString());
		if (check.equals("0")) {
			try {
				JSONObject obj = jsonObject.getJSONObject("v");
				showLock(obj.getBoolean("locked"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} 
	}
}
