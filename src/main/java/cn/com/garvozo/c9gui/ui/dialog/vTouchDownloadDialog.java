/*
 * Shows download progress and forwards the user's choices to a Handler supplied by the caller, as
 * Messages whose what is MSG_CANCEL, MSG_CONTINUE or MSG_PAUSE. The caller pushes progress in
 * through setParams. Pause and continue keep the dialog open and toggle the confirm label, while
 * either cancel button closes the dialog first and then sends MSG_CANCEL.
 */
package cn.com.garvozo.c9gui.ui.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.ui.base.BaseDialogLegacy;
import cn.com.garvozo.gui.view.ScaleLayout;

public class vTouchDownloadDialog extends BaseDialogLegacy implements View.OnClickListener {

    private static final String TAG = "vTouchDownloadDialog";

    /**
     * These values go into Message.what for the caller's handler.
     */
    public static final int MSG_CANCEL = 1;
    public static final int MSG_CONTINUE = 2;
    public static final int MSG_PAUSE = 3;
    private View rootView;
    private SeekBar mPro_sb;
    private ScaleLayout btn_cancel;
    private ScaleLayout btn_cancel2;
    private ScaleLayout btn_confirm;
    private TextView mPro_tv;
    private TextView tv_titles;
    private Context mContext;
    private Handler handler;

    public vTouchDownloadDialog(Context context, int progress, Handler handler) {
        super(context, R.style.background_transparent);
        this.mContext = context;
        // Must not be null, because every button press posts to it through sendMsg.
        this.handler = handler;
        rootView = LayoutInflater.from(mContext).inflate(R.layout.vtouch_download_progress_dialog, null);
        setContentView(rootView);
        initView();
        initListener();
        showText(progress);
    }

    public void setParams(int val) {

        Log.e(TAG, "setParams: " + val + "%");

        mPro_tv.setText((val + "%"));
        // For example, 40 shows "40%" and sets the bar to 40; the value is used as given, with no
        // clamping here.
        mPro_sb.setProgress(val);
    }

    private void showText(int val) {
        Log.i(TAG, "showText: val>> " + val);
        tv_titles.setText(mContext.getString(R.string.download_package) + "...");
        mPro_tv.setText((val + "%"));
        btn_confirm.setText(mContext.getString(R.string.tv_pause));
        btn_cancel.setText(mContext.getString(R.string.cancel));
        btn_cancel2.setText(mContext.getString(R.string.cancel));
        mPro_sb.setProgress(val);
    }

    private void initListener() {
        btn_confirm.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        btn_cancel2.setOnClickListener(this);
    }

    private void initView() {
        btn_cancel = findViewById(R.id.sl_cancel);
        btn_cancel2 = findViewById(R.id.sl_cancel2);
        btn_confirm = findViewById(R.id.sl_confirm);
        tv_titles = findViewById(R.id.tv_titles);
        mPro_tv = findViewById(R.id.download_progress_tv);
        mPro_sb = findViewById(R.id.download_progress_sb);
        // Disabled so the bar only shows progress and cannot be dragged.
        mPro_sb.setEnabled(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        Log.d("Dialog", "dismiss: ");
    }

    @Override
    public void onClick(View v, int viewId) {

        // Branches on the view's own id, not on the viewId argument.
        if (v.getId() == R.id.sl_confirm) {
            Log.i(TAG, "onClick: btn_confirm --> ");
            // The label is the only pause state: tv_pause means the download is running, so this
            // press pauses it and flips the label to tv_continue. A label matching neither string
            // does nothing.
            if (TextUtils.equals(btn_confirm.getText().toString(), mContext.getString(R.string.tv_pause))) {
                btn_confirm.setText(mContext.getString(R.string.tv_continue));
                sendMsg(MSG_PAUSE);
            } else if (TextUtils.equals(btn_confirm.getText().toString(), mContext.getString(R.string.tv_continue))) {
                btn_confirm.setText(mContext.getString(R.string.tv_pause));
                sendMsg(MSG_CONTINUE);
            }

        } else if (v.getId() == R.id.sl_cancel) {
            Log.i(TAG, "onClick: btn_cancel -->");
            // The dialog closes before MSG_CANCEL is queued.
            dismiss();
            sendMsg(MSG_CANCEL);
        } else if (v.getId() == R.id.sl_cancel2) {
            Log.i(TAG, "onClick: sl_cancel2 -->");
            dismiss();
            sendMsg(MSG_CANCEL);
        }
    }

    private void sendMsg(int msg) {
        // Passing null removes every pending callback and message on that handler, including ones
        // the caller queued itself, so only this latest command stays pending.
        handler.removeCallbacksAndMessages(null);
        Message message = new Message();
        message.what = msg;
        handler.sendMessage(message);
    }
}
