/*
 * Progress prompt for an upgrade download, with its views and the initial 0% set in the
 * constructor. The caller pushes progress through setProgress and pause state through
 * setPauseStatus. Confirm broadcasts PAUSE or CONTINUE with state as the stat extra, choosing from
 * the last pause state it was given. Cancel dismisses, asks the Upgrade request to cancel and
 * reports the last progress with NOTIFY_DL_PROGRESS. Back and the mapped standby key are consumed.
 */
package cn.com.garvozo.c9gui.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.ui.base.GlobalDialog;

import com.zalmezo.conf.request.Upgrade;
import com.zalmezo.gui.sdk.device.DeviceDelegate;
import com.zalmezo.utility.data.EmptyData;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

public class DownloadProgressDialog extends GlobalDialog{
    private SeekBar progress;
    private TextView progressText;
    private Button cancel;
    private Button confirm;

    /**
     * Only setPauseStatus changes this, since pressing confirm does not flip it. The caller must
     * report the new state so the next press sends the other action.
     */
    private boolean isPause = false;
    /**
     * Last value given to setProgress, sent with the cancel command.
     */
    private int progressVal = 0;
    private View rootView;
    private Context mContext;
    private TextView tv_titles;
    private final Upgrade upgradeRequest = new Upgrade();

    public DownloadProgressDialog(Context context) {
        super(context,R.style.background_transparent);
        this.mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.download_progress_dialog,null);
        setContentView(rootView);

        initView();
        initListener();
        showText();
    }
    /**
     * Sent as the stat extra in broadcasts and as the third sendCommand argument. It is 0 until
     * setState is called.
     */
    private int state;
    public void setState(int state)
    {
        this.state = state;
    }
    public void setProgress(int progress) {
        // For example, 42 shows "42%" and moves the seek bar to 42. There is no range check here,
        // and the SeekBar clamps to its own range.
        progressVal = progress;
        progressText.setText(progress + "%");
        this.progress.setProgress(progress);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        keyCode = DeviceDelegate.getKeyMapper().map(keyCode);
        // Codes are mapped before comparison. Back is consumed, so the prompt stays until cancel.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
            // mapped standby key
            case 10007:
                ToastUtils.ToastError(MyApp.getString("Please cancel the current prompt box and proceed with power operation")+" !");
                // Though do not dismiss
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    public void setMessage()
    {
        // Resets the title and button labels. The confirm label set here replaces any pause or
        // continue label from setPauseStatus.
        tv_titles.setText(R.string.upgrade_download_package);
        confirm.setText(R.string.confirm);
        cancel.setText(R.string.cancel);

    }
    private void showText() {
        tv_titles.setText(R.string.upgrade_download_package);
        progressText.setText("0%");
        progress.setProgress(0);
    }

    private void initListener() {
        confirm.setOnClickListener(v -> {
            // isPause false means the download is running, so pause is requested. True requests
            // continue.
            if (!isPause) {
                sendIntent("com.garvozo.ota.otaservice.PAUSE", state);
            } else {
                sendIntent("com.garvozo.ota.otaservice.CONTINUE", state);
            }
        });
        cancel.setOnClickListener(v -> {
            dismiss();
            // The cancel request and the progress report are sent one after the other without
            // waiting on each other, and the toast appears at once.
            upgradeRequest.setUpgradeCancel(new Request.Callback<EmptyData>() {
                @Override
                public void onSuccess(EmptyData data) {
                    Log.e("DownloadProgressDialog", "upgrade cancel in progress is ok");
                }

                @Override
                public void onFail(RequestException e) {
                    Log.e("DownloadProgressDialog", "upgrade cancel in progress fail:"+e.toString());

                }
            });
            upgradeRequest.sendCommand("com.garvozo.ota.otaservice.NOTIFY_DL_PROGRESS", 0, state, false,progressVal, new Request.Callback<EmptyData>() {
                @Override
                public void onSuccess(EmptyData data) {
                    Log.e("DownloadProgressDialog", "send command true com.garvozo.ota.otaservice.NOTIFY_DL_PROGRESS is ok");

                }

                @Override
                public void onFail(RequestException e) {
                    Log.e("DownloadProgressDialog", "send command true com.garvozo.ota.otaservice.NOTIFY_DL_PROGRESS fail :"+e.toString());

                }
            });
            ToastUtils.ToastNotification(R.string.upgrade_cancel);
        });
    }

    private void initView() {
        cancel =  findViewById(R.id.btn_cancel);
        confirm =  findViewById(R.id.btn_confirm);
        tv_titles = findViewById(R.id.tv_titles);
        progressText = findViewById(R.id.download_progress_tv);
        progress = findViewById(R.id.download_progress_sb);
    }
    /**
     * Keeps the flag and the confirm label in step: when paused it shows continue, and when
     * running it shows pause.
     */
    public void setPauseStatus(boolean isPause) {
        this.isPause = isPause;
        if (isPause) {
            confirm.setText(R.string.upgrade_continue);
        } else {
            confirm.setText(R.string.upgrade_pause);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }



    /**
     * The broadcast carries the value under the extra key stat.
     */
    private void sendIntent(String action, int e) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra("stat",e);
        mContext.sendBroadcast(intent);
    }

}
