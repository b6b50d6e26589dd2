/*
 * Sends a hang-up request with no call id and builds two confirm/cancel dialogs from dialog_reset.
 * ChooseDialogTip wires Yes directly to CallHangUp, and both of its buttons close the dialog.
 * isCallDialog sends nothing itself; it forwards each button press and the dialog to
 * mCallListener, which must be set before a click for anything to happen and is responsible for
 * closing the dialog. Each dialog method overwrites downloadDialog.
 */
package cn.com.garvozo.c9gui.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.utils.LogTool;
import cn.com.garvozo.c9gui.utils.ToastTool;
import cn.com.garvozo.c9gui.utils.Util;

import com.zalmezo.guisdk.http.APIRequest;
import com.zalmezo.guisdk.http.inter.OnDisposeDataListener;

import org.json.JSONObject;

/**
 * Info: GetHangUpRequest
 */
public class GetHangUpRequest {

    private Activity context;
    /**
     * Latest dialog built by either method; the button listeners read it when clicked.
     */
    private Dialog downloadDialog;
    /**
     * Public, so it can be assigned directly as well as through setCallListener.
     */
    public CallListener mCallListener;

    public GetHangUpRequest(Activity context) {
        this.context = context;
    }

    /**
     * Posts to the hangup endpoint without a body object, unlike
     * GetHangUpIsRequest.CallHangUp(id), which sends RequestParams.hangup(id).
     */
    public void CallHangUp() {
        APIRequest.getInstance().RequestPOST("/api/v1/call/hangup/", new OnDisposeDataListener() {
            public void onSuccess(JSONObject jsonObject) {
                LogTool.d("onSuccess", jsonObject.toString());
                // Same reply handling as GetHangUpIsRequest: silent when Util.isEquals passes,
                // otherwise a toast for isObject or, failing that, for isDisable.
                if (!Util.isEquals(jsonObject)) {
                    if (Util.isObject(jsonObject)) {
                        ToastTool.showToast(context, "呼叫已经不存在");
                    } else if (Util.isDisable(jsonObject)) {
                        ToastTool.showToast(context, "呼叫已被其他界面处理");
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                LogTool.e("onFailure HangUp>->", e.toString());
                // Unlike the failure path in GetHangUpIsRequest, any failure reported here also
                // shows notice_request_fail to the user.
                ToastTool.showToast(context, context.getString(R.string.notice_request_fail));
            }

        });
    }

    /**
     * title becomes the prompt text. Yes sends the request and then closes the dialog; No only
     * closes it.
     */
    public void ChooseDialogTip(String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_reset, null);
        TextView show_tip = (TextView) layout.findViewById(R.id.show_tip);
        Button default_yes = (Button) layout.findViewById(R.id.default_yes);
        Button default_no = (Button) layout.findViewById(R.id.default_no);
        show_tip.setText(title);

        default_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reply arrives later, after the dialog is already gone, which is why its
                // toasts are shown on context.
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
        // Assigned before show so the button listeners, which read the field at click time, reach
        // this dialog.
        downloadDialog = builder.create();
        downloadDialog.show();

    }

    /**
     * Uses the same layout as ChooseDialogTip but makes no request and never closes the dialog
     * itself. With no listener set, both buttons do nothing, and the dialog can only be closed by
     * other means such as cancelling it, since AlertDialog is cancelable by default.
     */
    public void isCallDialog(final String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_reset, null);
        TextView show_tip = (TextView) layout.findViewById(R.id.show_tip);
        Button default_yes = (Button) layout.findViewById(R.id.default_yes);
        Button default_no = (Button) layout.findViewById(R.id.default_no);
        show_tip.setText(title);

        default_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallListener != null) {
                    // Passes whatever downloadDialog holds at click time, which is the most recent
                    // dialog built by this object even if it is not the one that was clicked.
                    mCallListener.onConfirmClick(downloadDialog);
                }
            }
        });
        default_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallListener != null) {
                    mCallListener.onCancelClick(downloadDialog);
                }
            }
        });
        builder.setView(layout);
        downloadDialog = builder.create();
        downloadDialog.show();

    }

    /**
     * Replaces any earlier listener; passing null makes isCallDialog's buttons do nothing.
     */
    public void setCallListener(CallListener callListener) {
        mCallListener = callListener;
    }

    /**
     * Each callback receives the dialog, so the implementer decides whether and when to dismiss
     * it.
     */
    public interface CallListener {
        void onConfirmClick(Dialog dialog);

        void onCancelClick(Dialog dialog);
    }

}
