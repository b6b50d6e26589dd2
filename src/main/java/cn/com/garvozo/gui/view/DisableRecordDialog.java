/*
 * Asks the user to confirm stopping the recording of the current cloud meeting, reusing the
 * hangup_dialog layout with recording texts. The constructor inflates the layout, binds the views,
 * wires both buttons and fills the texts. Confirm sends a ConfRecord request for the current
 * meeting and closes the dialog at once, so the result arrives later as a toast through mContext.
 * Cancel only closes the dialog. The dialog cannot be cancelled from outside the buttons.
 */
package cn.com.garvozo.gui.view;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.fragment.conferenceList.request.BaseRequestListener;
import cn.com.garvozo.gui.fragment.conferenceList.request.ConfRecord;
import cn.com.garvozo.gui.network.wifi.dialog.BaseDialog;
import cn.com.garvozo.gui.state.MeetingStateProvider;
import cn.com.garvozo.gui.utils.ToastUtils;

import com.android.volley.VolleyError;

/**
 *
 * Dialog asking whether to stop recording the current meeting
 *
 */
public class DisableRecordDialog extends BaseDialog{

    // Button the cancel button
    private ScaleLayout btn_cancel;
    // Button the confrim button
    private ScaleLayout btn_confirm;
    // TextViews for the title and the content
    private TextView tv_titles, tv_content1;
    //The content part of the view
    private View rootView;
    // Context to refresh the UI
    private Context mContext;

    public DisableRecordDialog(Context context) {
        super(context, R.style.background_transparent);
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.hangup_dialog, null);
        setContentView(rootView);
        // initView must run after setContentView and before initListener, because findViewById
        // looks inside the inflated content and initListener uses the buttons it fills.
        initView();
        initListener();
        showText(context.getString(R.string.meeting_record), context.getString(R.string.meeting_record_title));
        // With cancelable off, the back key and outside touches no longer dismiss the dialog, so
        // the two buttons are the way out.
        setCancelable(false);
    }

    private void showText(String title, String content){
        tv_titles.setText(title);
        tv_content1.setText(content);

    }

    //View click monitoring
    private void initListener() {
        btn_confirm.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    //Initialize all view controls
    private void initView() {
        btn_cancel = (ScaleLayout) findViewById(R.id.btn_cancel);
        btn_confirm = (ScaleLayout) findViewById(R.id.btn_confirm);
        tv_titles = (TextView) findViewById(R.id.tv_titles);
        tv_content1 = (TextView) findViewById(R.id.tv_content1);
    }

    /**
     * Physical button monitoring
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Returning true consumes these two key codes so the base handler never sees them,
            // while every other key falls through to super.
            case 216:
            case 217:
                // Intercept key codes 216 and 217
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onClick(View view, int id) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        //confirm button
        if (id == R.id.btn_confirm) {
            //Stop Record
            disableRecord();
            // The dialog closes right after the request is queued, without waiting; the callbacks
            // below still post toasts through mContext after the window is gone.
            dismiss();
        //cancel button
        } else if (id == R.id.btn_cancel) {
            dismiss();
        }
    }

    public void disableRecord() {
        // The meeting id is read from the MeetingStateProvider singleton at click time, so it
        // follows whatever meeting is current when confirm is pressed.
        ConfRecord confRecord = new ConfRecord(MeetingStateProvider.getInstance().getCurCloudMeetingInfo().getMeeting_id(), false);
        confRecord.request(new BaseRequestListener<ConfRecord.ConfRecordResponse>() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Any Volley error, not just a timeout, shows the timeout string.
                ToastUtils.ToastError(mContext, mContext.getString(R.string.setting_account_timeout));
            }

            @Override
            public void onResponse(ConfRecord.ConfRecordResponse response) {
                // A 200 shows the server's own message; 10403 shows the fixed login-invalid
                // string; any other code is appended to the response-code string, so a 500 shows
                // that string followed by "500".
                if (response.getCode() == 200) {
                    ToastUtils.ToastNormal(mContext, response.getMsg());
                } else if (response.getCode() == 10403) {
                    ToastUtils.ToastError(mContext, mContext.getString(R.string.main_contacts_logininvalid));
                } else {
                    ToastUtils.ToastError(mContext, mContext.getString(R.string.conference_activity_responsecode) + response.getCode());
                }
            }
        });
    }

}
