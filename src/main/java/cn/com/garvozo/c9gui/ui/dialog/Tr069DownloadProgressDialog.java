/*
 * Shows upgrade download progress and lets the user pause, resume or cancel the download. Each
 * command is a broadcast intent whose action names the command and whose "stat" extra carries the
 * value last given to setState. Progress comes in from outside through setProgress, and the dialog
 * only sends commands; it never reads any reply.
 */
package cn.com.garvozo.c9gui.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.ui.base.GlobalDialog;

public class Tr069DownloadProgressDialog extends GlobalDialog {
    /**
     * Zero until setState is called; each broadcast sends whatever value is held at click time.
     */
    private int state;
    private final Button btn_confirm;
    private final TextView mPro_tv;
    private final SeekBar mPro_sb;
    private final Context mContext;

    public Tr069DownloadProgressDialog(Context context) {
        super(context, R.style.background_transparent);
        mContext = context;
        setContentView(LayoutInflater.from(context).inflate(R.layout.download_progress_dialog, null));
        // INVISIBLE rather than GONE, so the row is hidden but still takes up its space in the
        // layout.
        findViewById(R.id.ll_bottom_confirm).setVisibility(View.INVISIBLE);
        Button btn_cancel = findViewById(R.id.btn_cancel);
        btn_confirm = findViewById(R.id.btn_confirm);
        TextView tv_titles = findViewById(R.id.tv_titles);
        mPro_tv = findViewById(R.id.download_progress_tv);
        mPro_sb = findViewById(R.id.download_progress_sb);
        btn_confirm.setOnClickListener(v -> {
            // The button label serves as the pause state and is compared with the strings MyApp
            // returns for "Pause" and "Continue". If it matches neither, no broadcast is sent, but
            // the dialog still closes.
            if (btn_confirm.getText().equals(MyApp.getString("Pause"))) {
                sendIntent("com.garvozo.ota.otaservice.PAUSE", state);
                btn_confirm.setText(MyApp.getString("Continue"));
            } else {
                if (btn_confirm.getText().equals(MyApp.getString("Continue"))) {
                    sendIntent("com.garvozo.ota.otaservice.CONTINUE", state);
                    btn_confirm.setText(MyApp.getString("Pause"));
                }
            }
            dismiss();
        });

        btn_cancel.setOnClickListener(v -> {
            sendIntent("com.garvozo.ota.otaservice.CANCEL", state);
            dismiss();
        });
        tv_titles.setText(R.string.upgrade_download_package);
        mPro_tv.setText("0%");
        mPro_sb.setProgress(0);
        btn_confirm.setText(R.string.upgrade_pause);
    }

    public void setState(int state){
        this.state = state;
    }

    public void setProgress(int val){
        // For example, 75 shows "75%" and moves the seek bar to 75.
        mPro_tv.setText((val + "%"));
        mPro_sb.setProgress(val);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;// 屏蔽返回键
        }
        return super.onKeyDown(keyCode, event);
    }

    private void sendIntent(String action,int stat) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra("stat",stat);
        mContext.sendBroadcast(intent);
    }

}
