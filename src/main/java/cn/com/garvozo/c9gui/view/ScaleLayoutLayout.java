/*
 * LinearLayout that scales to 1.1 when focused and back to 1.0 on focus loss, with two ways to
 * hold the enlarged size. Setting the public isKeep flag skips all focus-driven scaling. onKeyDown
 * records whether the latest key was D-pad center, and if so a focus loss leaves the layout
 * enlarged. The disablePressScale attribute, read from the SetPreset styleable in the constructor,
 * stops that flag from ever being set.
 */
package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import cn.com.garvozo.c9gui.R;

public class ScaleLayoutLayout extends LinearLayout {
    public boolean isKeep = false;
    private float SCALE_MIN_VALUE = 1.0f;
    private float SCALE_MAX_VALUE = 1.1f;

    public ScaleLayoutLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The two shorter constructors chain here with defStyle 0 and, from the one-argument form,
        // null attrs.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SetPreset);
        // disablePressScale defaults to false when the attribute is absent or attrs is null.
        disablePressScale = ta.getBoolean(R.styleable.SetPreset_disablePressScale, false);
        ta.recycle();
    }

    public ScaleLayoutLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleLayoutLayout(Context context) {
        this(context, null);
    }

    public void scaleOut() {
        setScaleX(SCALE_MAX_VALUE);
        setScaleY(SCALE_MAX_VALUE);
    }

    public void scaleIn() {
        setScaleX(SCALE_MIN_VALUE);
        setScaleY(SCALE_MIN_VALUE);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // isKeep blocks both directions, so the scale stays whatever it was when the flag was set.
        if (isKeep)
            return;
        if (gainFocus) {
            scaleOut();
        } else if (!isCenterKeyPressed) {
            scaleIn();
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
    }

    private boolean disablePressScale;
    // Set when the center key is pressed so the layout keeps its scale on focus loss
    private boolean isCenterKeyPressed;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.v("TAG", "onKeyDown>>" + keyCode);
        // Each key press overwrites the flag, so only the most recent key counts.
        if (!disablePressScale && keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
            isCenterKeyPressed = true;
        else isCenterKeyPressed = false;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
}
