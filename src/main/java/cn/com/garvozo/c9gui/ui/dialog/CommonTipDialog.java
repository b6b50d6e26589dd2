/*
 * Confirm/cancel prompt whose title and body text are given at construction. All views are built
 * in the constructor, so it is ready before show. The dialog handles both button clicks itself,
 * forwards each one to the CommonTipClickListener and then dismisses.
 */
package cn.com.garvozo.c9gui.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.ui.base.GlobalDialog;
import cn.com.garvozo.gui.view.ScaleLayout;

public class CommonTipDialog extends GlobalDialog implements View.OnClickListener {
    /**
     * Must be set through setListener before either button is clicked, since onClick calls it
     * without a null check.
     */
    private CommonTipClickListener listener;
    private TextView contentTV;
    private ScaleLayout btn_confirm;
    private ScaleLayout btn_cancel;
    private TextView titleTV;

    public CommonTipDialog(Context context, String title, String content) {
        super(context, R.style.background_transparent);
        View rootView = LayoutInflater.from(context).inflate(R.layout.tips_dialog, null);
        setContentView(rootView);
        //初始化界面
        titleTV = findViewById(R.id.tv_titles);
        contentTV = findViewById(R.id.tv_content1);
        btn_confirm = findViewById(R.id.btn_confirm);
        btn_cancel = findViewById(R.id.btn_cancel);
        titleTV.setText(title);
        contentTV.setText(content);
        btn_confirm.setText(context.getString(R.string.sure));
        btn_cancel.setText(context.getString(R.string.cancel));
        //监听事件
        btn_confirm.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);

    }

    public void setListener(CommonTipClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The listener runs before dismiss, so it sees the dialog still showing. Any other view id
        // does nothing.
        switch (v.getId()) {
            case R.id.btn_confirm:
                listener.ConfirmClick();
                dismiss();
                break;
            case R.id.btn_cancel:
                listener.CancelClick();
                dismiss();
                break;
            default:
                break;
        }

    }
}
