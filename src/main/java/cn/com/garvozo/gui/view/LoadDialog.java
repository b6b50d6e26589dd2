package cn.com.garvozo.gui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.garvozo.gui.R;

/**
 * A small wait dialog: a spinner and a message, over a dimmed (shadow) or a clear screen. Calls
 * chain: new LoadDialog(c).setShadowTheme().setMsgAndType(msg, type).show().
 */
public class LoadDialog extends Dialog {

    /** The message type that shows the spinner. */
    public static final int TYPE_LOADING = 5;

    private final TextView message;
    private final ProgressBar progress;

    public LoadDialog(Context context) {
        super(context, R.style.background_transparent);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        message = new TextView(context);
        message.setTextColor(context.getResources().getColor(R.color.white));
        content.addView(progress);
        content.addView(message);
        setContentView(content);
        setCanceledOnTouchOutside(false);
    }

    public LoadDialog setShadowTheme() {
        setDim(true);
        return this;
    }

    public LoadDialog setNoShadowTheme() {
        setDim(false);
        return this;
    }

    public LoadDialog setMsgAndType(String msg, int type) {
        message.setText(msg);
        progress.setVisibility(type == TYPE_LOADING ? ProgressBar.VISIBLE : ProgressBar.GONE);
        return this;
    }

    private void setDim(boolean dim) {
        Window window = getWindow();
        if (window != null) {
            window.setDimAmount(dim ? 0.5f : 0f);
        }
    }
}
