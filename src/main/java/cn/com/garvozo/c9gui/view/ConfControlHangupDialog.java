/*
 * Offers the hang-up choices for a call: cancel, leave the conference, or end the meeting. Which
 * rows are visible is decided once at construction from the current meeting state and a global
 * visibility value. When the window gains focus, the first visible row in end, exit, cancel order
 * takes focus. onClick(View, int) switches on the clicked row's id, and each path that closes the
 * dialog goes through dismiss, which notifies the optional PriorityListener.
 */
package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.global.CallEventHandler;
import cn.com.garvozo.c9gui.global.GlobalEventHandler;
import cn.com.garvozo.c9gui.legacy.guard.Publisher;
import cn.com.garvozo.c9gui.legacy.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.legacy.state.MeetingStateProvider;
import cn.com.garvozo.c9gui.legacy.utils.Constants;
import cn.com.garvozo.c9gui.ui.base.BaseDialogLegacy;

import java.util.Objects;

public class ConfControlHangupDialog extends BaseDialogLegacy implements View.OnClickListener {
    private static final String TAG = "ConfControlPowerDialog";
    private final Context mContext;
    private LinearLayout ll_cancel_dialog;
    private LinearLayout ll_exit_conference;
    private LinearLayout ll_end_meeting;
    /**
     * Optional; stays null until setPriorityListener is called, and dismiss checks for null before
     * using it.
     */
    private PriorityListener listener;


    public ConfControlHangupDialog(Context context) {
        super(context, R.style.background_transparent);
        mContext = context;
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.conf_control_power_dialog, null);
        setContentView(rootView);
        initView();
        initListener();

    }

    private void initListener() {
        ll_cancel_dialog.setOnClickListener(this);
        ll_end_meeting.setOnClickListener(this);
        ll_exit_conference.setOnClickListener(this);
    }

    private void initView() {
        ll_cancel_dialog = findViewById(R.id.ll_cancel_dialog);
        ll_exit_conference = findViewById(R.id.ll_exit_conference);
        ll_end_meeting = findViewById(R.id.ll_end_meeting);

        // Both flags come from the meeting state at construction time, so later state changes do
        // not alter which rows this dialog shows.
        boolean meetingIsHostStatus = MeetingStateProvider.getInstance().getValue().ismIsHost();
        boolean meetingStatus = MeetingStateProvider.getInstance().getValue().isInMeeting();
        Log.i(TAG, "initView:  meetingIsHostStatus>> " + meetingIsHostStatus +
                "  meetingStatus>> " + meetingStatus);
        // The end-meeting row is made visible only on the MX build and only while
        // conferenceControlVisible holds "VISIBLE"; Objects.equals keeps a null value from
        // throwing. Otherwise the row keeps the visibility set by the layout.
        if (Constants.VERSION_PROPERTY.equals("MX")) {
            if (Objects.equals(GlobalEventHandler.getInstance().conferenceControlVisible.getValue(), "VISIBLE")) {
                ll_end_meeting.setVisibility(View.VISIBLE);
            }
        }

        // The exit row is shown only while a meeting is in progress.
        if (meetingStatus){
            ll_exit_conference.setVisibility(View.VISIBLE);
        }
        // Cancel is always made visible, so the focus fallback in onWindowFocusChanged always has
        // a visible target.
        ll_cancel_dialog.setVisibility(View.VISIBLE);

        TextView tv_cancel_dialog = findViewById(R.id.tv_cancel_dialog);
        TextView tv_exit_conference = findViewById(R.id.tv_exit_conference);
        TextView tv_end_meeting = findViewById(R.id.tv_end_meeting);
        tv_cancel_dialog.setText(R.string.cancel);
        tv_end_meeting.setText(R.string.end_conference);
        tv_exit_conference.setText(R.string.out_meeting);

        Log.i(TAG, "initView: ll_end_meeting= " + ll_end_meeting.getVisibility()
                + " ll_exit_conference= " + ll_exit_conference.getVisibility()
                + " ll_cancel_dialog= " + ll_cancel_dialog.getVisibility());
    }

    /**
     * Example: on a non-MX build during a meeting, the end row keeps its layout visibility; if
     * that is not VISIBLE, the exit row takes focus, and with no meeting the cancel row does.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        Log.i(TAG, "onWindowFocusChanged: ");
        if (hasFocus) {
            if (ll_end_meeting.getVisibility() == View.VISIBLE) {
                ll_end_meeting.requestFocus();
                Log.i(TAG, "onWindowFocusChanged   ll_end_meeting>> " + ll_end_meeting.hasFocus());
            } else if (ll_exit_conference.getVisibility() == View.VISIBLE) {
                ll_exit_conference.requestFocus();
                Log.i(TAG, "onWindowFocusChanged   ll_exit_conference>> " + ll_exit_conference.hasFocus());
            } else {
                ll_cancel_dialog.requestFocus();
                Log.i(TAG, "onWindowFocusChanged   ll_cancel_dialog>> " + ll_cancel_dialog.hasFocus());
            }
        }
        // The base handler runs after the focus request and on both focus gain and loss.
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    /**
     * The listener receives true on every dismissal, including a plain cancel.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        Log.d("Dialog", "dismiss: ");
        if (listener != null) {
            listener.refreshPriorityUI(true);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void onClick(View v, int id) {
        int vId = v.getId();
        switch (vId) {
            case R.id.ll_cancel_dialog:
                dismiss();
                break;
            case R.id.ll_exit_conference:
                // All calls are hung up before the dialog closes, so the hang-up happens even if
                // dismissing has further effects.
                CallEventHandler.getInstance().hangupAll();
                dismiss();
                break;
            case R.id.ll_end_meeting:
                // On a build other than MX, this click does nothing and the dialog stays open.
                if (Constants.VERSION_PROPERTY.equals("MX")) {
                    Publisher.getInstance().publish2GUI("EndMeeting", "");
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends a GET to the given api through the app's shared request queue; both the response and
     * any error are only logged, and nothing in the dialog changes.
     */
    public void setRequest(String api) {
        JsonObjectRequest mJsonRequest = new JsonObjectRequest(
                JsonObjectRequest.Method.GET, api, null,
                response -> Log.d(TAG, response.toString()),
                error -> Log.d(TAG, error.toString() + "..."));
        MyApp.get().getRequest().add(mJsonRequest);
    }

    public void setPriorityListener(PriorityListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the refresh flag from dismiss; this dialog always passes true.
     */
    public interface PriorityListener {
        void refreshPriorityUI(boolean isRefresh);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e(TAG, "onKeyDown :" + keyCode);
        // consume volume up/down keys
        switch (keyCode) {
            // Returning true consumes them so they never reach the base handler.
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                return true;
        }
        // Every other key goes to the base dialog's handler unchanged.
        return super.onKeyDown(keyCode, event);
    }
}
