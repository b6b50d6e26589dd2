/*
 * Builds confirm dialogs from a shared layout, each with a different Yes action. That action may
 * be an HTTP request by URL, a call request, opening Wi-Fi or overlay-permission settings, or a
 * listener followed by stopping a heartbeat service. Every show method writes its new dialog into
 * the single alertDialog field and first dismisses one that is still showing. Each show method
 * also replaces mContext, which stopHeartbeat later uses to stop the service. Callers can share
 * one instance through getInstance or make their own with the public constructors.
 */
package cn.com.garvozo.c9gui.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.common.HttpCommonRequest;
import cn.com.garvozo.c9gui.utils.BundleTool;
import cn.com.garvozo.c9gui.utils.LogTool;
import cn.com.garvozo.c9gui.vTouchApp;

public class AlertDialog {
    private static final String TAG = "AlertDialog";
    /**
     * volatile makes the double-checked lock in getInstance see a fully built object rather than a
     * half-initialised one.
     */
    private static volatile AlertDialog singleton;
    private android.app.AlertDialog alertDialog;
    private Context mContext;
    private String setText;
    private String url;

    private AlertDialog(){}

    /**
     * The first null test skips locking once the instance exists; the second, inside the lock,
     * stops two threads that both saw null from each creating one.
     */
    public static AlertDialog getInstance(){
        if(singleton == null){
            synchronized (AlertDialog.class){
                if(singleton == null){
                    singleton = new AlertDialog();
                }
            }
        }
        return singleton;
    }

    public AlertDialog(Context context) {
        this.mContext = context;
    }

    public AlertDialog(Activity mainActivity, String setText, String url){
        this.mContext = mainActivity;
        this.setText = setText;
        this.url = url;
    }

    public void AlertTip(Context mContext, String setText, String url) {
        LogTool.e(TAG, setText + "==" + url);
        this.mContext = mContext;
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_common, null);
        TextView show_tip = inflate.findViewById(R.id.show_tip);
        show_tip.setText(setText);
        Button mYes = inflate.findViewById(R.id.default_yes);
        Button mNo = inflate.findViewById(R.id.default_no);
        mYes.setText(vTouchApp.getTranslation("Yes"));
        mNo.setText(vTouchApp.getTranslation("No"));
        // The old dialog is closed before the field is overwritten; otherwise it would stay on
        // screen with no reference left to dismiss it.
        if(alertDialog != null && alertDialog.isShowing()){
            alertDialog.dismiss();
        }
        // The lambdas read alertDialog when clicked, not when created, so they see the dialog
        // assigned by create() below.
        mYes.setOnClickListener(v -> {
            HttpCommonRequest.getInstance().CommonInter(url);
            alertDialog.dismiss();
        });
        mNo.setOnClickListener(v -> {
            alertDialog.dismiss();
        });

        builder.setView(inflate);
        alertDialog = builder.create();
        alertDialog.show();
    }

    public void Dial_Tip(Context mContext, String setText, int rate, String pro) {
        this.mContext = mContext;
        LogTool.e(TAG, setText);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_common, null);
        TextView show_tip = inflate.findViewById(R.id.show_tip);
        show_tip.setText(setText);
        Button mYes = inflate.findViewById(R.id.default_yes);
        Button mNo = inflate.findViewById(R.id.default_no);
        mYes.setText(vTouchApp.getTranslation("Yes"));
        mNo.setText(vTouchApp.getTranslation("No"));
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        mYes.setOnClickListener(v -> {
            // rate and pro are passed through unchanged; No sends nothing and only closes the
            // dialog.
            HttpCommonRequest.getInstance().CallRequest(rate, pro);
            alertDialog.dismiss();
        });
        mNo.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        builder.setView(inflate);
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Delegates with a null listener, so Yes only stops the heartbeat service and closes, and No
     * only closes.
     */
    public void AlertTipExit(Context mContext, String setText, String url) {AlertTipExit(mContext, setText, url, null);}

    /**
     * Single-button form: No is hidden and Yes takes its label from a string resource instead of
     * the translation lookup. The listener, if given, receives the dialog and R.id.default_yes as
     * its which argument.
     */
    public void AlertTipExit(Context mContext, String setText, DialogInterface.OnClickListener onClickListener) {
        this.mContext = mContext;
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_common, null);
        TextView show_tip = inflate.findViewById(R.id.show_tip);
        show_tip.setText(setText);
        Button mYes = inflate.findViewById(R.id.default_yes);
        mYes.setText(mContext.getString(R.string.setting_account_confirm));
        Button mNo = inflate.findViewById(R.id.default_no);
        mNo.setVisibility(View.GONE);
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        mYes.setOnClickListener(v -> {
            if (onClickListener != null)
                onClickListener.onClick(alertDialog, R.id.default_yes);
            alertDialog.dismiss();
        });

        builder.setView(inflate);
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);//触碰dialog外部时禁止销毁
        alertDialog.show();
    }

    /**
     * url is only logged in this method. Tapping outside cannot dismiss the dialog, so one of the
     * two buttons must close it.
     */
    public void AlertTipExit(Context mContext, String setText, String url, DialogInterface.OnClickListener onClickListener) {
        this.mContext = mContext;
        LogTool.e(TAG, setText + "==" + url);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_common, null);
        TextView show_tip = inflate.findViewById(R.id.show_tip);
        show_tip.setText(setText);
        Button mYes = inflate.findViewById(R.id.default_yes);
        Button mNo = inflate.findViewById(R.id.default_no);
        mYes.setText(vTouchApp.getTranslation("Yes"));
        mNo.setText(vTouchApp.getTranslation("No"));
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        // Order is listener first, then stopping the heartbeat through mContext, then dismiss; the
        // No path reports R.id.default_no and leaves the service running.
        mYes.setOnClickListener(v -> {
            if (onClickListener != null)
                onClickListener.onClick(alertDialog, R.id.default_yes);
            stopHeartbeat();
            alertDialog.dismiss();
        });
        mNo.setOnClickListener(v -> {
            if (onClickListener != null)
                onClickListener.onClick(alertDialog, R.id.default_no);
            alertDialog.dismiss();
        });
        builder.setView(inflate);
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);//触碰dialog外部时禁止销毁
        alertDialog.show();
    }

    /**
     * text is looked up through the translation table for the Yes label. isWiFi picks Wi-Fi
     * settings; otherwise the overlay-permission screen opens only on API 23 (M) or higher, and
     * below that Yes just closes.
     */
    public void AlertTipNet(Context mContext, String setText, String text, boolean isWiFi) {
        this.mContext = mContext;
        LogTool.e(TAG, setText + "==");
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_net, null);
        TextView show_tip = inflate.findViewById(R.id.show_tip);
        show_tip.setText(setText);
        Button mYes = inflate.findViewById(R.id.default_yes);
        mYes.setText(vTouchApp.getTranslation(text));
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        mYes.setOnClickListener(v -> {
            if (isWiFi) {
                BundleTool.getInstance().wifiSettings(mContext);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    BundleTool.getInstance().overlay_Permission(mContext);
                }
            }
            alertDialog.dismiss();
        });

        builder.setView(inflate);
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Stops the service matched by this action within this app's package, using the context stored
     * by the last show method, so one of those must have run first or mContext is null.
     */
    void stopHeartbeat() {
        Intent intent = new Intent("com.zalmezo.vtouch.heart");
        intent.setPackage("cn.com.garvozo.c9gui");
        mContext.stopService(intent);
    }
}
