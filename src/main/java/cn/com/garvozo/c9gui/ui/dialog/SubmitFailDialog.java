/*
 * Shows a message in a transparent dialog and closes it by itself three seconds later. init
 * inflates the layout, writes the text and queues a delayed message on the handler field. The
 * handler's handleMessage then dismisses the dialog.
 */
package cn.com.garvozo.c9gui.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseDialog;

public class SubmitFailDialog extends BaseDialog {
    private Context mContext;
    private View rootView;
    private String mString;

    public SubmitFailDialog(Context context, String string) {
        super(context, R.style.dialog_transparent);
        this.mContext = context;
        this.mString = string;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_submit_fail, null);
        rootView.setOnTouchListener(this);
        TextView textView = rootView.findViewById(R.id.tv_content);
        textView.setText(mString);
        // The handler ignores msg.what, so the 0 only marks the message. After 3000 ms it
        // dismisses the dialog.
        handler.sendEmptyMessageDelayed(0, 3000);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        setContentView(rootView);
    }

    @Override
    public void onClick(View v, int id) {

    }

    /**
     * The no-argument constructor runs when the dialog object is built, so messages are handled on
     * the looper of the thread that built it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismiss();
        }
    };
}
