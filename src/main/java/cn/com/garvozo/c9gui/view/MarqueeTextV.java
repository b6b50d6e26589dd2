/*
 * Scrolls its own text sideways by posting itself as a Runnable every 15 ms and moving 3 pixels
 * each time. onDraw keeps textWidth up to date, and run compares the scroll offset with it. Once
 * the text has moved fully out on the left, it re-enters from the right edge and one pass is
 * counted. After count goes above 4, run removes the TextView given to setView from its
 * RelativeLayout and stops posting. startScroll resets and starts the loop, stopScroll pauses it
 * in place, and startFor0 resumes it.
 */
package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MarqueeTextV extends TextView implements Runnable {
    private int currentScrollX;// 当前滚动的位置
    private boolean isStop = false;
    private int textWidth;
    private TextView textView;
    /**
     * Counts finished passes. setView seeds it, so a pass count can carry over from an earlier
     * run.
     */
    private int count;
    private RelativeLayout relativeLayout;
    /**
     * Holds the last text seen, so run can tell when the text changes and restart from offset 0.
     */
    private String preString = "";
    private int strlen = 1;

    public MarqueeTextV(Context context) {
        super(context);
    }

    public MarqueeTextV(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextV(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getStrlen() {
        return strlen;
    }

    public void setStrlen(int strlen) {
        this.strlen = strlen;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        getTextWidth();
    }

    private void getTextWidth() {
        Paint paint = getPaint();
        textWidth = (int) paint.measureText(getText().toString());
    }

    /**
     * Must be called before count goes above 4, because run then uses relativeLayout and textView.
     */
    public void setView(RelativeLayout root_text, TextView mTextView, int index) {
        relativeLayout = root_text;
        textView = mTextView;
        count = index;
    }

    @Override
    public void run() {
        String s = getText().toString();
        if(s.length() > 0){
            if (preString.equals(s)){
                currentScrollX = currentScrollX + 3;
            }else{
                currentScrollX = 0;
                preString = s;
            }
            scrollTo(currentScrollX, 0);
            // The scroll is applied before this check, so a stop keeps the latest position.
            if (isStop) {
                return;
            }
            if(count > 4) {
                relativeLayout.removeView(textView);
                return;
            }

            // Example: with a view 200 wide and text 300 wide, the offset reaches 300 after 100
            // steps, then jumps to -200, so the text enters again from the right edge.
            if (getScrollX() >= textWidth) {
                scrollTo(-getWidth(), 0);
                currentScrollX = -getWidth();
                count++;
            }

        }
        // Empty text keeps the loop polling every 15 ms until text appears.
        if (isStop) {
            return;
        }
        // 3 pixels every 15 ms is about 200 pixels per second.
        postDelayed(this, 15L);
    }

    public void startScroll() {
        setEllipsize(TextUtils.TruncateAt.valueOf("MARQUEE"));
        setGravity(Gravity.LEFT);
        isStop = false;
        currentScrollX = 0;
        // Clearing any pending run first keeps two loops from running at once, which would double
        // the speed.
        removeCallbacks(this);
        post(this);
    }

    //如果字体超出文本框,则返回TRUE
    public boolean isOverFlowed() {
        //得到文本框宽度
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        //文字宽度只需要知道getText() 和textPaint 就可以得到
        Paint textPaint = getPaint();
        float textWidth1 = textPaint.measureText(getText().toString());
        return textWidth1 > width;
    }

    public boolean isStop() {
        return isStop;
    }

    public void stopScroll() {
        // Saves the current offset so a later resume continues from where the text stopped.
        currentScrollX = getScrollX();
        isStop = true;
    }

    /**
     * Unlike startScroll, this neither resets the offset nor clears pending runs, so scrolling
     * resumes from the saved position.
     */
    public void startFor0() {

        isStop = false;
        post(this);
    }
}
