/*
 * Shows a two-button confirmation with a title and message supplied by the caller. Both buttons
 * report to the single View.OnClickListener passed to the constructor, which has to tell them
 * apart by view id and decide whether to dismiss. The dialog's own onClick(View, int) does
 * nothing.
 */
package cn.com.garvozo.gui.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.network.wifi.dialog.BaseDialog;

public class CommonDialog extends BaseDialog {
    private View rootView;
    private Context mContext;
    private View.OnClickListener mOnClickListener;
    private TextView tv_titles, tv_content1;
    private ScaleLayout btn_cancel, btn_confirm;

    public CommonDialog(Context context, String szTitle, String szDesc, View.OnClickListener onClickListener) {
        super(context, R.style.background_transparent);
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.hangup_dialog, null);
        setContentView(rootView);
        initView();
        // The listener must be stored before initListener, which hands this field to both buttons;
        // in the other order both buttons would get null.
        mOnClickListener = onClickListener;
        initListener();
        // Runs after initView, because the text views have to be found first.
        showText(szTitle, szDesc);
    }

    private void showText(String title, String desc) {
        tv_titles.setText(title);
        tv_content1.setText(desc);
    }

    private void initListener() {
        btn_confirm.setOnClickListener(mOnClickListener);
        btn_cancel.setOnClickListener(mOnClickListener);
    }

    private void initView() {
        btn_cancel = (ScaleLayout) findViewById(R.id.btn_cancel);
        btn_confirm = (ScaleLayout) findViewById(R.id.btn_confirm);
        tv_titles = (TextView) findViewById(R.id.tv_titles);
        tv_content1 = (TextView) findViewById(R.id.tv_content1);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        Log.d("Dialog", "dismiss: ");
    }

    @Override
    public void onClick(View v, int id) {
    }
}
