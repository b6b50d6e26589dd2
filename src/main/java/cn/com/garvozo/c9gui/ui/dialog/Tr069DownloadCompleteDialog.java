/*
 * Tells the user that an upgrade package has finished downloading. Either button stops the
 * scrolling notice, closes the dialog and, after a delay, sends the same upgrade request to
 * /api/v1/tr069/upgrade/. Views are looked up only in onCreate, so show_tip stays null until the
 * dialog is first shown.
 */
package cn.com.garvozo.c9gui.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.legacy.request.HttpParams;
import cn.com.garvozo.c9gui.legacy.request.common.CommonRequest;
import cn.com.garvozo.c9gui.ui.base.GlobalDialog;
import cn.com.garvozo.c9gui.view.MarqueeTextView;
import cn.com.garvozo.gui.view.ScaleLayout;

public class Tr069DownloadCompleteDialog extends GlobalDialog {
    private MarqueeTextView show_tip;

    public Tr069DownloadCompleteDialog(Context context) {
        super(context, R.style.background_transparent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(context).inflate(R.layout.download_complete_dialog, null));

        ScaleLayout btnCancel = findViewById(R.id.btn_cancel);
        ScaleLayout btnConfirm = findViewById(R.id.btn_confirm);
        show_tip = findViewById(R.id.show_tip);
        btnConfirm.setOnClickListener(v -> {
            show_tip.stopScroll();
            dismiss();
            // new Handler() binds to the looper of the thread handling the click, and the request
            // runs 1000 ms after the dialog has closed.
            new Handler().postDelayed(() -> CommonRequest.getInstance().sendUpgradeMsg("/api/v1/tr069/upgrade/", HttpParams.send_upgrade("upgrade")),1000);
        });

        btnCancel.setOnClickListener(v -> {
            show_tip.stopScroll();
            dismiss();
            // The same request as confirm, sent after 500 ms instead.
            new Handler().postDelayed(() -> CommonRequest.getInstance().sendUpgradeMsg("/api/v1/tr069/upgrade/", HttpParams.send_upgrade("upgrade")),500);
    });
        show_tip.setText(R.string.upgrade_notice_complete);
        show_tip.setSpeed(2);
        show_tip.setDelayed(10);
        show_tip.startScroll();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back is consumed; all other keys reach the default dialog handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;// 屏蔽返回键
        }
        return super.onKeyDown(keyCode, event);
    }

}
