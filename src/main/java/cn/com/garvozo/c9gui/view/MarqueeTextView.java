package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text that scrolls from right to left while it runs: speed pixels every delayed
 * milliseconds, starting again from the right edge once the text has passed.
 */
public class MarqueeTextView extends AppCompatTextView implements Runnable {

    private int speed = 2;
    private int delayed = 15;
    private boolean running;

    public MarqueeTextView(Context context) {
        super(context);
        setSingleLine(true);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setDelayed(int delayed) {
        this.delayed = delayed;
    }

    public void startScroll() {
        running = true;
        removeCallbacks(this);
        scrollTo(0, 0);
        post(this);
    }

    public void stopScroll() {
        running = false;
        removeCallbacks(this);
        scrollTo(0, 0);
    }

    @Override
    public void run() {
        if (!running) {
            return;
        }
        int textWidth = (int) getPaint().measureText(getText().toString());
        int x = getScrollX() + speed;
        if (x >= textWidth) {
            x = -getWidth();
        }
        scrollTo(x, 0);
        postDelayed(this, delayed);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
