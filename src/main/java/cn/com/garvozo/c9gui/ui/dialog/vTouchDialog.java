/*
 * Shows a title and scrolling content text with confirm and cancel buttons, all set up in the
 * constructor. Confirm reports back through the DialogInterface.OnClickListener given by the
 * caller, while cancel just closes. Every close path stops the marquee, because dismiss itself
 * does so.
 */
package cn.com.garvozo.c9gui.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.ui.base.BaseDialogLegacy;
import cn.com.garvozo.c9gui.view.MarqueeTextView;
import cn.com.garvozo.gui.view.ScaleLayout;

public class vTouchDialog extends BaseDialogLegacy implements View.OnClickListener {
    private static final String TAG = "vTouchDialog";
    private MarqueeTextView show_tip;
    private View rootView;
    private TextView tv_titles;
    private ScaleLayout btn_cancel;
    private ScaleLayout btn_confirm;
    private Context mContext;
    private DialogInterface.OnClickListener listener;

    public vTouchDialog(Context context, String title, String content, DialogInterface.OnClickListener listener) {
        super(context, R.style.background_transparent);
        this.mContext = context;
        this.listener = listener;
        rootView = LayoutInflater.from(mContext).inflate(R.layout.vtouch_dialog, null);
        setContentView(rootView);
        // initView has to run first, since initListener and showText use the fields it fills and
        // would throw NullPointerException otherwise.
        initView();
        initListener();
        showText(title, content);
    }

    private void showText(String title, String content) {
        tv_titles.setText(title);
        show_tip.setText(content);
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
        show_tip = findViewById(R.id.show_content);
    }


    @Override
    public void dismiss() {
        super.dismiss();
        Log.i(TAG, "dismiss: ");
        // Runs after super.dismiss on any dismissal, including the button paths that have already
        // stopped the scroll.
        show_tip.stopScroll();
    }

    @Override
    public void onClick(View v, int viewId) {
        if (viewId == R.id.btn_confirm) {
            Log.i(TAG, "onClick: btn_confirm");
            if (listener != null) {
                // The listener receives this dialog and R.id.btn_confirm as its which value, and
                // it is called before the dialog closes; a null listener is skipped.
                listener.onClick(this, R.id.btn_confirm);
            }
            show_tip.stopScroll();
            dismiss();


        } else if (viewId == R.id.btn_cancel) {
            Log.i(TAG, "onClick: btn_cancel");
            show_tip.stopScroll();
            // Cancel does not notify the listener at all.
            dismiss();
        }


    }
}
