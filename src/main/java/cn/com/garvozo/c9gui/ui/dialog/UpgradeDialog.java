/*
 * Asks the user whether to install a newly found version. setMessage parses the current and new
 * versions out of a message string and shows them in the scrolling tip. setState stores a value
 * that either button passes to Upgrade.sendCommand, together with true for confirm or false for
 * cancel. Both buttons stop the scroll and dismiss before sending, and the results are only
 * logged. Back is swallowed, and the mapped power key shows an error toast instead of acting.
 */
package cn.com.garvozo.c9gui.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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

public class UpgradeDialog extends GlobalDialog {
    private final Context mContext;
    private final Button btn_cancel;
    private final Button btn_confirm;
    private final TextView tv_titles;
    private final MarqueeTextView show_tip;
    /**
     * Holds the raw message last given to setMessage, not the reformatted text shown on screen.
     */
    private String msg = "";
    private int state;

    private final Upgrade upgradeRequest = new Upgrade();

    public UpgradeDialog(Context context) {
        super(context, R.style.background_transparent);
        mContext = context;
        setContentView(LayoutInflater.from(context).inflate(R.layout.upgrade_dialog, null));
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_confirm = findViewById(R.id.btn_confirm);
        tv_titles = findViewById(R.id.tv_titles);
        show_tip = findViewById(R.id.show_tip);

        btn_confirm.setOnClickListener(v -> {
            show_tip.stopScroll();
            dismiss();
            // The command is sent after dismiss, so its outcome cannot appear in this dialog and
            // only reaches the log.
            upgradeRequest.sendCommand("com.garvozo.ota.otaservice.NOTIFY_HAS_NEW_VER", 0, state, true, 0, new Request.Callback<EmptyData>() {
                @Override
                public void onSuccess(EmptyData data) {
                    Log.e("UpgradeDialog", "send command true com.garvozo.ota.otaservice.NOTIFY_HAS_NEW_VER is ok");
                }

                @Override
                public void onFail(RequestException e) {
                    Log.e("UpgradeDialog", "send command true com.garvozo.ota.otaservice.NOTIFY_HAS_NEW_VER fail :" + e.toString());
                }
            });
        });

        btn_cancel.setOnClickListener(v -> {
            show_tip.stopScroll();
            dismiss();
            upgradeRequest.sendCommand("com.garvozo.ota.otaservice.NOTIFY_HAS_NEW_VER", 0, state, false, 0, new Request.Callback<EmptyData>() {
                @Override
                public void onSuccess(EmptyData data) {
                    Log.e("UpgradeDialog", "send command false com.garvozo.ota.otaservice.NOTIFY_HAS_NEW_VER is ok");
                }

                @Override
                public void onFail(RequestException e) {
                    Log.e("UpgradeDialog", "send command false com.garvozo.ota.otaservice.NOTIFY_HAS_NEW_VER fail :" + e.toString());
                }
            });
            // Only cancel shows a toast; confirm gives no feedback beyond the log.
            ToastUtils.ToastNotification(R.string.upgrade_cancel);
        });
        show_tip.stopScroll();
        show_tip.setSelected(true);
        btn_cancel.requestFocus();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mapped before the switch, so back and 10007 are compared as mapped codes.
        keyCode = DeviceDelegate.getKeyMapper().map(keyCode);
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK -> {
                return true;
                // 屏蔽返回键
            }
            // device-mapped power key
            case 10007 -> {
                ToastUtils.ToastError(MyApp.getString("Please cancel the current prompt box and proceed with power operation") + " !");
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setState(int val) {
        this.state = val;
    }

    /**
     * msg must contain a comma, because without one lastIndexOf returns -1 and substring(0, -1)
     * throws. If a part has no colon, lastIndexOf gives -1, so the whole part is taken as the
     * version.
     */
    public void setMessage(String msg) {
        this.msg = msg;
        tv_titles.setText(R.string.upgrade_new_version);
        btn_confirm.setText(R.string.confirm);
        btn_cancel.setText(R.string.cancel);
        String newVersion;
        String curVersion;
        // For example, "cur:1.2,new:1.3" gives str "cur:1.2", newVersion "1.3" from after the last
        // colon, and curVersion "1.2" from after the last colon of str.
        String str = msg.substring(0, msg.lastIndexOf(","));
        newVersion = msg.substring(msg.lastIndexOf(":") + 1);
        curVersion = str.substring(str.lastIndexOf(":") + 1);
        // This reassigns the parameter, not the field, so this.msg keeps the original input.
        msg = getContext().getString(R.string.current_version) + ":" + curVersion + "," + getContext().getString(R.string.new_version) + ":" + newVersion;

        show_tip.setText(msg);
    }

    private void sendIntent(String action, int stat) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra("stat", stat);
        mContext.sendBroadcast(intent);
    }

}
