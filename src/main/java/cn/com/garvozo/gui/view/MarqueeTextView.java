package cn.com.garvozo.gui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text that scrolls left while it is wider than the view: speed pixels every delayed
 * milliseconds, entering again from the right once it has passed.
 */
public class MarqueeTextView extends AppCompatTextView implements Runnable {

    private int speed = 2;
    private int delayed = 30;
    private boolean stopped = true;

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setDelayed(int delayed) {
        this.delayed = delayed;
    }

    public void startScroll() {
        setSingleLine(true);
        stopped = false;
        removeCallbacks(this);
        scrollTo(0, 0);
        post(this);
    }

    public void stopScroll() {
        stopped = true;
        removeCallbacks(this);
    }

    @Override
    public void run() {
        if (stopped) {
            return;
        }
        int textWidth = (int) getPaint().measureText(getText().toString());
        if (textWidth > getWidth() - getPaddingLeft() - getPaddingRight()) {
            int x = getScrollX() + speed;
            scrollTo(x >= textWidth ? -getWidth() : x, 0);
        } else if (getScrollX() != 0) {
            scrollTo(0, 0);
        }
        postDelayed(this, delayed);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
