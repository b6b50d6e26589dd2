/*
 * A SeekBar laid out and drawn turned a quarter turn so that it runs vertically. onMeasure passes
 * the swapped width and height specs to the SeekBar and swaps the measured result back, and
 * onSizeChanged hands the SeekBar swapped sizes. onDraw rotates the canvas by -90 degrees before
 * the SeekBar draws.
 */
package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class VerticalProgressBar extends SeekBar {

    public VerticalProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public VerticalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalProgressBar(Context context) {
        super(context);
    }

    protected synchronized void onDraw(Canvas c) {
        c.rotate(-90);
        // After the -90 degree rotation, shifting by -height maps the SeekBar's x axis from the
        // bottom edge (0) to the top edge (height), so progress grows upward.
        c.translate(-getHeight(), 0);

        super.onDraw(c);
    }

    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }


    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Calling onSizeChanged with the current size reapplies the swapped dimensions after each
        // progress change.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }
}
