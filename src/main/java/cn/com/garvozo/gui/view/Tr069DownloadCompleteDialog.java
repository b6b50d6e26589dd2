/*
 * Modal dialog shown when a download has finished. It scrolls a fixed message in a marquee. Either
 * button stops the scroll, dismisses the dialog and sends an upgrade message through CommonRequest
 * to API.IP plus the tr069 upgrade path. The constructor inflates the layout, looks up the views,
 * wires the clicks and only then starts the marquee, so showText depends on initView having
 * already filled show_tip. The static mWifiInfoDialog field is set to null on every dismiss.
 */
package cn.com.garvozo.gui.view;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.network.wifi.dialog.BaseDialog;
import cn.com.garvozo.gui.request.HttpParams;
import cn.com.garvozo.gui.request.common.CommonRequest;

public class Tr069DownloadCompleteDialog extends BaseDialog implements View.OnClickListener {
    private View rootView;
    private ScaleLayout btn_cancel, btn_confirm;
    private Context mContext;
    private TextView tv_titles;
    private MarqueeTextView show_tip;
    private String stat;
    /**
     * Static and reset to null in dismiss; nothing in this class assigns it.
     */
    public static Tr069DownloadCompleteDialog mWifiInfoDialog;

    public Tr069DownloadCompleteDialog(Context context) {
        super(context, R.style.background_transparent);
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.download_complete_dialog, null);
        setContentView(rootView);
        initView();
        initListener();
        showText();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so it does not close the dialog; every other key gets the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Must run after initView, because show_tip is null until the view lookup has happened.
     */
    private void showText() {
        show_tip.setText(mContext.getString(R.string.upgrade_download_completed));
        show_tip.setSpeed(2);
        show_tip.setDelayed(10);
        show_tip.startScroll();
    }

    private void initListener() {
        btn_confirm.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    private void initView() {
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_confirm = findViewById(R.id.btn_confirm);
        tv_titles = findViewById(R.id.tv_titles);
        TextView show_new_version = findViewById(R.id.show_new_version);
        show_tip = findViewById(R.id.show_tip);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cleared after super.dismiss, so the static field stops referring to this closed dialog
        // and, through mContext, to its Context.
        mWifiInfoDialog = null;
        Log.d("Dialog", "dismiss: ");
    }

    @Override
    public void onClick(View view, int i) {
        int id = view.getId();
        if (id == R.id.btn_confirm) {

            // The marquee is stopped before dismissing so it is not left scrolling in a dialog
            // that is no longer shown.
            show_tip.stopScroll();
            dismiss();
            // The request is issued after dismiss, so the dialog is already gone whatever the
            // request does.
            CommonRequest.getInstance().sendUpgradeMsg(API.IP+"/api/v1/tr069/upgrade/",HttpParams.send_upgrade("upgrade"));


        } else if (id == R.id.btn_cancel) {


            show_tip.stopScroll();
            dismiss();
            CommonRequest.getInstance().sendUpgradeMsg(API.IP+"/api/v1/tr069/upgrade/",HttpParams.send_upgrade("upgrade"));

        }
    }

    private void sendIntent(String action , int stat){
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra("stat",stat);
        mContext.sendBroadcast(intent);
    }
}
