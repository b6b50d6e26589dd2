package cn.com.garvozo.gui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows work in progress: its text followed by one to three dots, cycling while shown.
 */
public class LoadTextView extends AppCompatTextView implements Runnable {

    private CharSequence base;
    private int dots;

    public LoadTextView(Context context) {
        super(context);
    }

    public LoadTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        base = getText();
        post(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        setText(base);
        super.onDetachedFromWindow();
    }

    @Override
    public void run() {
        dots = dots % 3 + 1;
        setText(base + "...".substring(0, dots));
        postDelayed(this, 500);
    }
}
