/*
 * Sends a bodiless POST that hangs up the current call, and builds yes/no dialogs from one shared
 * layout. Responses are checked through a status string; codes 1 and 3 become toasts, and network
 * errors become a toast too. ChooseDialogTip hangs up directly when the user confirms.
 * isCallDialog hands both buttons to a registered CallListener instead. Both dialog methods store
 * their dialog in the same downloadDialog field. The click handlers read that field when clicked,
 * so they always act on the dialog created most recently.
 */
package cn.com.garvozo.c9gui.legacy.request.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.legacy.request.HttpParams;
import cn.com.garvozo.c9gui.legacy.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class GetHangUpRequest {
	private Activity context;
	private Dialog downloadDialog;
	public CallListener mCallListener;

	public GetHangUpRequest(Activity context) {
		this.context = context;
	}

	public void CallHangUp() {
		// The body argument is null, so the POST carries no JSON payload.
		JsonObjectRequest mObjectRequest = new JsonObjectRequest(
				Request.Method.POST, "/api/v1/call/hangup/", null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						// The status string is extracted again for each comparison. "0" shows
						// nothing, "1" and "3" each toast their own string resource, and any other
						// value is silently ignored.
						if(!HttpParams.getJSONString(response.toString()).equals("0")){
							if(HttpParams.getJSONString(response.toString()).equals("1")){
								ToastUtils.ToastNormal(context.getResources().getString(R.string.call_no_exist));
							}else if(HttpParams.getJSONString(response.toString()).equals("3")){
								ToastUtils.ToastNormal(context.getResources().getString(R.string.already_other));
							}
						}
						
					}
				}, new Response.ErrorListener() {
					// Network errors are shown to the user as a toast.
					@Override
					public void onErrorResponse(VolleyError arg0) {
						ToastUtils.ToastNormal(context.getResources().getString(R.string.notice_request_fail));
					}
				});
		// The request is queued on the app-wide queue and answered asynchronously, so CallHangUp
		// returns before any toast can appear.
		MyApp.get().getRequest().add(mObjectRequest);
	}

	/**
	 * ChooseDialog
	 */

	public void ChooseDialogTip(String content) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		View layout = LayoutInflater.from(context).inflate(
				R.layout.default_set_dialog, null);
		TextView show_tip = (TextView) layout.findViewById(R.id.show_tip);
		Button default_yes = (Button) layout.findViewById(R.id.default_yes);
		Button default_no = (Button) layout.findViewById(R.id.default_no);
		show_tip.setText(content);
		default_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The hang-up is queued before the dialog closes, and dismissing the dialog does
				// not cancel the queued request.
				CallHangUp();
				downloadDialog.dismiss();
			}
		});
		default_no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				downloadDialog.dismiss();
			}
		});
		builder.setView(layout);
		// The field is assigned before show(), so it is already set by the time either button can
		// be clicked.
		downloadDialog = builder.create();
		downloadDialog.show();
	}

	/**
	 * ChooseDialog
	 */
	public void isCallDialog(String content) {
		// Unlike ChooseDialogTip, neither button dismisses the dialog here. The listener receives
		// the dialog and must close it itself, and with no listener set both buttons do nothing.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		View layout = LayoutInflater.from(context).inflate(
				R.layout.default_set_dialog, null);
		TextView show_tip = (TextView) layout.findViewById(R.id.show_tip);
		Button default_yes = (Button) layout.findViewById(R.id.default_yes);
		Button default_no = (Button) layout.findViewById(R.id.default_no);
		show_tip.setText(content);
		default_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != mCallListener) {
					mCallListener.onConfirmClick(downloadDialog);
				}
			}
		});
		default_no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != mCallListener) {
					mCallListener.onCancelClick(downloadDialog);
				}
			}
		});
		builder.setView(layout);
		downloadDialog = builder.create();
		downloadDialog.show();
	}

	/**
	 * Receives the open dialog from isCallDialog's buttons, so the implementer decides whether and
	 * when to dismiss it.
	 */
	public interface CallListener {
		void onConfirmClick(Dialog downloadDialog);

		void onCancelClick(Dialog downloadDialog);
	}

	/**
	 * The listener is read at click time, so setting it after isCallDialog has shown the dialog
	 * still takes effect.
	 */
	public void setCallListener(CallListener mCallListener) {
		this.mCallListener = mCallListener;
	}
}
