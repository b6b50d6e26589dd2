/*
 * Offers the ways out of a meeting: close the menu, leave the call, or end the meeting.
 * updateState reads the shared meeting state, shows the leave option while in a meeting and the
 * end option for the host, and always shows the close option. It never hides an option again, so
 * anything shown once stays visible on the same instance. Leaving posts the call hangup request,
 * and ending passes the meeting's cloud id to RhRequest.endMeeting. Each choice dismisses the
 * dialog straight after starting its request.
 */
package cn.com.garvozo.gui.view;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.activity.MainActivity;
import cn.com.garvozo.gui.network.wifi.dialog.BaseDialog;
import cn.com.garvozo.gui.request.JsonObjectRequest;
import cn.com.garvozo.gui.request.common.RH.RhRequest;
import cn.com.garvozo.gui.state.MeetingStateProvider;
import cn.com.garvozo.gui.utils.MixUtils;
import cn.com.garvozo.gui.utils.ToastUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ConfControlHangupDialog extends BaseDialog implements View.OnClickListener {
    private View rootView;
    private Context mContext;
    private LinearLayout ll_cancel_dialog, ll_exit_conference, ll_end_meeting;
    private static final String TAG = "ConfControlHangupDialog";

    public ConfControlHangupDialog(Context activity) {
        super(activity, R.style.background_transparent);
        mContext = activity;
        rootView = LayoutInflater.from(activity).inflate(R.layout.conf_control_power_dialog, null);
        setContentView(rootView);
        // Visibility is not set here; callers run updateState to reveal the options that apply.
        initListener();
    }

    private void initListener() {
        ll_cancel_dialog = (LinearLayout) findViewById(R.id.ll_cancel_dialog);
        ll_exit_conference = (LinearLayout) findViewById(R.id.ll_exit_conference);
        ll_end_meeting = (LinearLayout) findViewById(R.id.ll_end_meeting);
        ll_cancel_dialog.setOnClickListener(this);
        ll_end_meeting.setOnClickListener(this);
        ll_exit_conference.setOnClickListener(this);
    }

    public void updateState() {
        Log.i(TAG, "updateState: ");
        initView();
    }

    private void initView() {
        // Both flags come from the same provider value, which must be non-null when this runs.
        boolean meetingIsHostStatus = MeetingStateProvider.getInstance().getValue().ismIsHost();
        boolean meetingStatus = MeetingStateProvider.getInstance().getValue().isInMeeting();
        Log.i(TAG, "initView:  meetingIsHostStatus>> " + meetingIsHostStatus + "  meetingStatus>> " + meetingStatus);
        // There is no else branch, so a later call with the flag false leaves a visible option on
        // screen.
        if (meetingIsHostStatus) {
            ll_end_meeting.setVisibility(View.VISIBLE);
        }
        if (meetingStatus) {
            ll_exit_conference.setVisibility(View.VISIBLE);
        }
        ll_cancel_dialog.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        Log.i(TAG, "dismiss: ");
    }

    @Override
    public void onClick(View v, int id) {
        // The branch is chosen from the view's own id, not the id parameter.
        final int resId = v.getId();
        if (resId == R.id.ll_cancel_dialog) {
            dismiss();
        } else if (resId == R.id.ll_exit_conference) {
            CallHangUp();
            dismiss();
        } else if (resId == R.id.ll_end_meeting) {
            // The end request is sent and the dialog closes; its result is not handled here.
            new RhRequest().endMeeting(MeetingStateProvider.getInstance().getValue().getmCloundMeetingId());
            dismiss();
        }
    }

    private void CallHangUp() {
        // The same hangup POST and reply handling as the outgoing-call dialog: no body, and errors
        // are only logged.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                API.IP + "/api/v1/call/hangup/",
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i(TAG, "CallHangUp: " + response);
                        // mContext must be an Activity for this cast; the branch shows a toast and
                        // then starts MainActivity.
                        if (MixUtils.isObject(response)) {
                            ToastUtils.ToastError(mContext, mContext.getString(R.string.call_not_existed));
                            MixUtils.StartActivity((Activity) mContext, MainActivity.class);
                        } else if (MixUtils.isDisable(response)) {
                            ToastUtils.ToastError(mContext, mContext.getString(R.string.call_processed));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "CallHangUp: " + error.getMessage());
                    }
                });
        MyApp.getInstance().getRequest().add(jsonObjectRequest);
    }

}
