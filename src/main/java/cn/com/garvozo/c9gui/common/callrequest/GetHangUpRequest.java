/*
 * Shows yes/no dialogs and sends a hang-up request. ChooseDialogTip builds a dialog whose Yes
 * button calls CallHangUp, which posts to HANGUP through the app's shared request queue and turns
 * the reply code into a message dialog. While that dialog is open, a key listener counts hang-up
 * key presses in mInt, and MyHandler's delayed message 2210 clears the count after a pause; the
 * fifth press uploads the log and closes the dialog. isCallDialog reuses the same layout but
 * passes both button clicks to a CallListener set through setCallListener. Both dialog methods
 * store their dialog in the shared downloadDialog field.
 */
package cn.com.garvozo.c9gui.common.callrequest;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.common.Constant;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class GetHangUpRequest {
    /**
     * Holds the last dialog built by either dialog method, and each call replaces it; the button
     * and key listeners read this field when they run, so they act on the newest dialog.
     */
    private Dialog downloadDialog;
    private Activity context;
    /**
     * Uses the no-argument Handler constructor, so it binds to the Looper of the thread that
     * creates this object, and that thread must have one, such as the UI thread.
     */
    private final MyHandler handler = new MyHandler();
    /**
     * Counts KEY_HANG_UP presses while the ChooseDialogTip dialog is open. Any other key resets
     * it, and so does message 2210, sent 3000 ms after a KEY_HANG_UP key is released.
     */
    private int mInt;
    /**
     * Number of hang-up presses that starts the log upload; after that mInt goes back to 0, so
     * five more presses are needed to upload again.
     */
    private int clickThreshold = 5;

    public GetHangUpRequest(Activity context) {
        this.context = context;

    }

    /**
     * Posts to HANGUP with no body. Result "0" shows nothing, "1" and "3" each show a message, a
     * network error shows that the request failed, and any other code is silently ignored.
     */
    public void CallHangUp() {
        final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.POST,
                XtHttpUtil.HANGUP,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (!XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                            if (XTHttpJSON.getJSONString(response.toString()).equals("1")) {
                                MixUtils.showDia(context.getResources().getString(
                                        R.string.call_no_exist), context);
                            } else if (XTHttpJSON.getJSONString(response.toString()).equals("3")) {
                                MixUtils.showDia(context.getResources()
                                        .getString(R.string.already_other), context);
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        MixUtils.showDia(context.getResources().getString(
                                R.string.notice_request_fail), context);
                    }
                });
        // The request runs asynchronously, so this method returns before any callback runs, and
        // callers get no result from it directly.
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * 选择弹窗tip
     *
     * @param tip
     */
    public void ChooseDialogTip(String tip) {
        AlertDialog.Builder downloadDialogBuider = new AlertDialog.Builder(context);
        final View downloadDialogView = LayoutInflater.from(context).inflate(
                R.layout.default_set_dialog, null);
        /*确定的 点击事件 确定弹窗内容 */
        TextView textView = (TextView) downloadDialogView.findViewById(R.id.show_tip);
        Button download_yes = (Button) downloadDialogView.findViewById(R.id.default_yes);
        Button download_no = (Button) downloadDialogView.findViewById(R.id.default_no);
        textView.setText(tip);
        download_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The hang-up request is only queued here, so the dialog closes at once without
                // waiting for the reply, and any result message appears later as its own dialog.
                CallHangUp();
                downloadDialog.dismiss();
            }
        });
        download_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadDialog.dismiss();
            }
        });
        downloadDialogBuider.setView(downloadDialogView);
        downloadDialog = downloadDialogBuider.create();
        downloadDialog.show();


        // The key listener is attached after show() and sees only key events that reach this
        // dialog.
        downloadDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface di, int keyCode, KeyEvent keyEvent) {

                // mInt is not cleared when a new dialog opens; only another key, the threshold or
                // message 2210 brings it back to 0.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == Constant.KEY_HANG_UP) {
                        // The pending reset is cancelled on each press and scheduled again on
                        // release, so the count survives while each press starts within 3000 ms of
                        // the last release. For example, five quick presses take mInt from 1 to 5
                        // and start the upload, but a 4-second pause after the third press resets
                        // it to 0.
                        handler.removeMessages(2210);
                        mInt++;
                        Log.d("TAG", "onKey: ==" + mInt);
                        if (mInt == clickThreshold) {
                            MixUtils.getInstance().UpLog(context);//上传log文件
                            Log.d("TAG", "onKey: =" + mInt);
                            if (downloadDialog != null && downloadDialog.isShowing()) {
                                downloadDialog.dismiss();
                            }
                            mInt = 0;
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                        mInt = 0;
                    } else {
                        mInt = 0;
                    }
                }
                if (keyEvent.getAction() == KeyEvent.ACTION_UP && keyCode == Constant.KEY_HANG_UP) {
                    handler.sendEmptyMessageDelayed(2210, 3000);
                }
                // Returning false leaves every key unconsumed, so the dialog still does its own
                // key handling, such as closing on Back.
                return false;
            }
        });
    }


    /**
     * Runs on the handler's Looper thread and ignores every message code except 2210, the delayed
     * reset sent when the hang-up key is released.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2210) {
                mInt = 0;
            }
        }
    }

    /**
     * 选择弹窗tip
     *
     * @param tip
     */
    public void isCallDialog(String tip) {
        // Unlike ChooseDialogTip, this version sets the Yes and No labels, adds no key listener
        // and never dismisses the dialog itself, so the CallListener gets the dialog and must
        // close it. With no listener set, both buttons do nothing.
        AlertDialog.Builder downloadDialogBuider = new AlertDialog.Builder(context);
        final View downloadDialogView = LayoutInflater.from(context).inflate(
                R.layout.default_set_dialog, null);
        /*确定的 点击事件 确定弹窗内容 */
        TextView textView = (TextView) downloadDialogView.findViewById(R.id.show_tip);
        Button download_yes = (Button) downloadDialogView.findViewById(R.id.default_yes);
        Button download_no = (Button) downloadDialogView.findViewById(R.id.default_no);
        textView.setText(tip);
        download_yes.setText(MyApp.getString("Yes"));
        download_no.setText(MyApp.getString("No"));
        download_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so setCallListener may be called before or
                // after the dialog is shown.
                if (mCallListener != null) {
                    mCallListener.onConfirmClick(downloadDialog);
                }
            }
        });
        download_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallListener != null) {
                    mCallListener.onCancelClick(downloadDialog);
                }
            }
        });
        downloadDialogBuider.setView(downloadDialogView);
        downloadDialog = downloadDialogBuider.create();
        downloadDialog.show();
    }

    public CallListener mCallListener;

    /**
     * Receives the Yes and No clicks from isCallDialog together with the dialog, which the
     * listener closes or keeps.
     */
    public interface CallListener {
        void onConfirmClick(Dialog dialog);

        void onCancelClick(Dialog dialog);

    }

    public void setCallListener(CallListener listener) {
        mCallListener = listener;
    }
}
