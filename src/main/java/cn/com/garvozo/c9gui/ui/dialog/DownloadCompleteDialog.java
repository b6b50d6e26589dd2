/*
 * Prompt shown when an upgrade download has completed. Either button stops the scrolling tip and
 * dismisses. After a delay it sends the NOTIFY_REBOOT command through the Upgrade request with the
 * current state and a flag: true for confirm, false for cancel. Back and the mapped standby key
 * are consumed, so only the two buttons close it. setState must be called before a button is
 * pressed.
 */
package cn.com.garvozo.c9gui.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.ui.base.GlobalDialog;
import cn.com.garvozo.c9gui.view.MarqueeTextView;

import com.zalmezo.conf.request.Upgrade;
import com.zalmezo.gui.sdk.device.DeviceDelegate;
import com.zalmezo.utility.data.EmptyData;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

public class DownloadCompleteDialog extends GlobalDialog{

    private View rootView;
    private Context mContext;

    private TextView tv_titles;
    private MarqueeTextView show_tip;
    private Button btn_confirm;
    private Button btn_cancel;
    /**
     * One Upgrade request object per dialog, shared by both buttons.
     */
    private final Upgrade upgradeRequest = new Upgrade();

    public DownloadCompleteDialog(Context context) {
        super(context,R.style.background_transparent);
        this.mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.download_complete_dialog,null);
        setContentView(rootView);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_confirm = findViewById(R.id.btn_confirm);
        tv_titles = findViewById(R.id.tv_titles);
        show_tip = findViewById(R.id.show_tip);

        show_tip.setText(R.string.upgrade_notice_complete);
        // Speed 2 and delay 10 are passed as-is to MarqueeTextView. Scrolling starts at once, and
        // each button stops it.
        show_tip.setSpeed(2);
        show_tip.setDelayed(10);
        show_tip.startScroll();


        btn_confirm.setOnClickListener(v->{
            show_tip.stopScroll();
            dismiss();
            // Posted 1000 ms later on the looper of the thread handling the click. The lambda
            // reads the state field when it runs, not at click time, so a setState during that
            // second takes effect.
            new Handler().postDelayed(() ->
                    upgradeRequest.sendCommand("com.garvozo.ota.otaservice.NOTIFY_REBOOT", 0, state, true,0, new Request.Callback<EmptyData>() {
                        @Override
                        public void onSuccess(EmptyData emptyData) {
                            Log.e("DownloadCompleteDialog", "send command true com.garvozo.ota.otaservice.NOTIFY_REBOOT is ok");
                        }

                        @Override
                        public void onFail(RequestException e) {
                            Log.e("DownloadCompleteDialog", "send command true com.garvozo.ota.otaservice.NOTIFY_REBOOT fail :"+e.toString());
                        }
                    }), 1000);
        });

        btn_cancel.setOnClickListener(v->{
            show_tip.stopScroll();
            dismiss();
            new Handler().postDelayed(() -> {
                // Same command with the flag false and a shorter 500 ms delay. The toast below
                // appears at once, before the command is sent.
                upgradeRequest.sendCommand("com.garvozo.ota.otaservice.NOTIFY_REBOOT",0,state,false,0, new Request.Callback<EmptyData>() {
                    @Override
                    public void onSuccess(EmptyData emptyData) {
                        Log.e("DownloadCompleteDialog", "send command true com.garvozo.ota.otaservice.NOTIFY_REBOOT is ok");
                    }

                    @Override
                    public void onFail(RequestException e) {
                        Log.e("DownloadCompleteDialog", "send command true com.garvozo.ota.otaservice.NOTIFY_REBOOT fail :"+e.toString());
                    }
                });
            }, 500);
            ToastUtils.ToastNotification(R.string.upgrade_cancel);
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Codes are mapped before comparison, and super receives the mapped code.
        keyCode = DeviceDelegate.getKeyMapper().map(keyCode);
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is consumed, so the prompt cannot be closed without choosing a button.
                return true;
            // mapped standby key
            case 10007:
                ToastUtils.ToastError(MyApp.getString("Please cancel the current prompt box and proceed with power operation")+" !");
                // Though do not dismiss
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    /**
     * Broadcasts the action with the given value under the extra key stat.
     */
    private void sendIntent(String action, int e) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra("stat",e);
        mContext.sendBroadcast(intent);
    }

    /**
     * Passed as the third argument of sendCommand, and 0 if setState is never called.
     */
    private int state;

    public void setState(int state)
    {
        this.state = state;
    }

    /**
     * Resets the title, button labels and tip text to fixed strings without restarting the scroll.
     */
    public void setMessage()
    {
        tv_titles.setText(R.string.dialog_notice_title);
        btn_confirm.setText(R.string.confirm);
        btn_cancel.setText(R.string.cancel);
        show_tip.setText(R.string.upgrade_notice_complete);
    }
}
