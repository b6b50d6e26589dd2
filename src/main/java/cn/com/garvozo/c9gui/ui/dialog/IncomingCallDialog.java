/*
 * Asks the user to accept or decline an incoming call. It shows the given text and holds the
 * caller id. Confirm sends APIRequest.answerCall and cancel sends rejectCall for that id. Either
 * button closes the dialog right after the request is issued, without waiting for the reply.
 */
package cn.com.garvozo.c9gui.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseDialog;
import cn.com.garvozo.c9gui.utils.DeviceInfoTool;

import com.zalmezo.guisdk.http.APIRequest;
import com.zalmezo.guisdk.http.inter.OnDisposeDataListener;

import org.json.JSONObject;

public class IncomingCallDialog extends BaseDialog {

    private final String TAG = "IncomingCallDialog";
    private Context context;
    private LayoutInflater mInflater;
    private View rootView;
    private TextView tv_text;
    private Button btn_cancel;
    private Button btn_confirm;
    private String type;
    private String mId;

    /**
     * type is only the text shown in tv_text. id is the remote id sent with the answer or the
     * rejection.
     */
    public IncomingCallDialog(Context context, String type, String id) {
        super(context, R.style.dialog);
        this.context = context;
        this.type = type;
        mId = id;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }

    private void initDialog() {
        rootView = mInflater.inflate(R.layout.dialog_incoming, null);
        tv_text = (TextView) rootView.findViewById(R.id.tv_text);
        btn_cancel = (Button) rootView.findViewById(R.id.btn_cancel);
        btn_confirm = (Button) rootView.findViewById(R.id.btn_confirm);
        tv_text.setText(type);
        // This dialog is the click listener for both buttons, and onClick tells them apart by view
        // id.
        btn_confirm.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        setContentView(rootView);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int DeviceWidth = DeviceInfoTool.getDeviceWidth(context);
        // Width is 43.75% of the device width; for example, 1920 px gives 840 px. Height is left
        // as the window already has it.
        lp.width = (int) (DeviceWidth * 0.4375);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v, int id) {
        // Ids other than the two buttons fall through and do nothing.
        switch (id) {
            case R.id.btn_confirm:
                Log.i(TAG, "onClick: btn_confirm");
                // The dialog closes as soon as the request is sent. A failed answer is only logged,
                // so a failed answer or rejection gives the user no feedback.
                AnswerCall(mId);//同意呼叫
                dismiss();
                break;
            case R.id.btn_cancel:
                Log.i(TAG, "onClick: btn_cancel");
                RejectionAnswer(mId);//拒绝呼叫
                dismiss();
                break;
        }
    }

    /**
     * 同意呼叫
     */
    private void AnswerCall(String remoteID) {
        Log.i(TAG, "AnswerCall: remoteID>> " + remoteID);
        // In this call the listener comes first and the remote id second.
        APIRequest.getInstance().answerCall(new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject responseObj) {

            }

            @Override
            public void onFailure(Exception reasonObj) {
                Log.e(TAG, "AnswerCall failed, remoteID>> " + remoteID, reasonObj);
            }
        }, remoteID);
    }

    /**
     * 拒绝呼叫
     */
    private void RejectionAnswer(String remoteID) {
        // Both callbacks are empty, so the result of the rejection is neither logged nor shown.
        APIRequest.getInstance().rejectCall(new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject responseObj) {

            }

            @Override
            public void onFailure(Exception reasonObj) {

            }
        }, remoteID);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
