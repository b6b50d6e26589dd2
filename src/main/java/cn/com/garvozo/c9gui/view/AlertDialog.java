/*
 * A helper that builds and shows a one-button network prompt. The button opens either the Wi-Fi
 * settings screen or, on API 23 and above, the overlay-permission screen. A shared instance is
 * created lazily through getInstance, while the public constructors make independent ones. Each
 * instance keeps its last dialog, so a new prompt first closes one that is still showing, and the
 * settings launchers use the Context stored by the latest AlertTipNet or constructor call.
 */
package cn.com.garvozo.c9gui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;

public class AlertDialog {
    private static final String TAG = "AlertDialog";
    private Context mContext;
    private android.app.AlertDialog alertDialog;
    private String setText, url;
    /**
     * volatile makes the instance written inside the synchronized block visible to threads that
     * read it in the unsynchronized first check.
     */
    private volatile static AlertDialog singleton;
    //双重锁定，可以尽量减少不必要的同步

    private AlertDialog() {
    }

    /**
     * The instance returned here starts with no Context, so AlertTipNet must run before
     * wifiSettings or overlay_Permission.
     */
    public static AlertDialog getInstance() {
        if (singleton == null) {
            synchronized (AlertDialog.class) {
                if (singleton == null) {
                    singleton = new AlertDialog();
                }
            }
        }
        return singleton;
    }

    /**
     * @param context 上下文
     */
    public AlertDialog(Context context) {
        this.mContext = context;
    }
    public AlertDialog(Activity context,String setText,String url) {
        this.mContext = context;
        this.setText = setText;
        this.url = url;
    }

    public void AlertTipNet(Context context, String showText, String affirmContent, boolean wifiFlag) {
        this.mContext = context;
        android.app.AlertDialog.Builder customDialog = new android.app.AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_net, null);
        TextView showTip = (TextView) dialogView.findViewById(R.id.show_tip);
        showTip.setText(showText);
        Button default_yes = (Button) dialogView.findViewById(R.id.default_yes);
        default_yes.setText(affirmContent);
        // A prompt still showing from an earlier call on this instance is closed before the new
        // one is built.
        if (alertDialog != null) {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }
        default_yes.setOnClickListener(v -> {
            if (wifiFlag) {
                wifiSettings();
            } else {
                // The overlay-permission settings action exists only from API 23, so on older
                // versions the button just closes the prompt.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    overlay_Permission();
                }
            }
            // alertDialog is read at click time, so it refers to the most recently created dialog,
            // which is this one unless AlertTipNet ran again.
            alertDialog.dismiss();
        });

        customDialog.setView(dialogView);
        alertDialog = customDialog.create();
        alertDialog.show();

    }

    /**
     * 无线网络设置
     */
    public void wifiSettings() {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        mContext.startActivity(intent);
    }

    /**
     * 悬浮窗权限申请
     *
     */
    public void overlay_Permission() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        // FLAG_ACTIVITY_NEW_TASK lets the settings screen start even when mContext is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

}
