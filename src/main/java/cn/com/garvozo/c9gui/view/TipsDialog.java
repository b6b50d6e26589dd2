/*
 * Shows a prompt with a translated title, two message lines and confirm and cancel buttons, and
 * either button simply dismisses it, so no choice is passed back to the caller. The static field
 * mWifiInfoDialog lets showDialog keep at most one of its own dialogs open: it creates and shows
 * one only while the field is null. dismiss and onDetachedFromWindow set the field back to null,
 * but only when it still points at the instance that is closing.
 */
package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.ui.base.BaseDialogLegacy;
import cn.com.garvozo.gui.view.ScaleLayout;

public class TipsDialog extends BaseDialogLegacy implements View.OnClickListener {
    private ScaleLayout btn_cancel;
    private ScaleLayout btn_confirm;
    private TextView tv_titles;
    private TextView tv_content1;
    private TextView tv_content2;
    /**
     * Holds the dialog opened by showDialog; null means showDialog may open a new one.
     */
    public static TipsDialog mWifiInfoDialog;
    private View rootView;

    public TipsDialog(Context context) {
        super(context, R.style.background_transparent);
        rootView = LayoutInflater.from(context).inflate(R.layout.tips_dialog, null);
        setContentView(rootView);
        // initView must run first, because initListener and showText both use the fields it sets
        // and would throw NullPointerException on null views.
        initView();
        initListener();
        showText();
    }


    private void showText() {
        btn_confirm.setText(MyApp.getString("Sure"));
        btn_cancel.setText(MyApp.getString("Cancel"));
        tv_titles.setText(MyApp.getString("Interface exception prompt"));
        // The first content line joins two translated strings with a comma between them.
        tv_content1.setText(MyApp.getString("Abnormal connection of terminal interface")+","+MyApp.getString("It is recommended to follow the instructions to complete the connection"));
        tv_content2.setText(MyApp.getString("Whether to ignore and skip")+"?");
    }

    private void initListener() {
        btn_confirm.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    private void initView() {
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_confirm = findViewById(R.id.btn_confirm);
        tv_titles = findViewById(R.id.tv_titles);
        tv_content1 = findViewById(R.id.tv_content1);
        tv_content2 = findViewById(R.id.tv_content2);
    }

    public static void showDialog(Context context) {
        // A second call while a dialog is registered does nothing, even when a different context
        // is passed.
        if (mWifiInfoDialog == null) {
            mWifiInfoDialog = new TipsDialog(context);
            mWifiInfoDialog.show();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The identity check keeps an older instance that is closing from clearing the field while
        // it points at a newer dialog.
        if (mWifiInfoDialog == this) {
            mWifiInfoDialog = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This also clears the field when the window goes away without dismiss being called, so a
        // later showDialog can open again.
        if (mWifiInfoDialog == this) {
            mWifiInfoDialog = null;
        }
    }


    @Override
    public void onClick(View v, int pos) {

    }

    @Override
    public void onClick(View v) {
        // Both ids end in dismiss, so confirm and cancel have the same effect here.
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                dismiss();
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
