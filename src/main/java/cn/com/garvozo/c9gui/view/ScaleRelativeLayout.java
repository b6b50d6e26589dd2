/*
 * RelativeLayout that scales itself to SCALE_MAX_VALUE on focus gain and to 1.0 on focus loss,
 * unless the public isKeep flag is set, in which case focus changes leave the scale untouched.
 * setSPRING_MAX_VALUE replaces the enlarged scale, which defaults to 1.1. The new value takes
 * effect on the next scaleOut call, so a view that is already enlarged keeps its old size.
 */
package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ScaleRelativeLayout extends RelativeLayout {
    private static final String SCALE_X = "scaleX";
    private static final String SCALE_Y = "scaleY";
    public boolean isKeep = false;
    private float SCALE_MIN_VALUE = 1.0f;
    private float SCALE_MAX_VALUE = 1.1f;

    public ScaleRelativeLayout(Context context) {
        super(context);
    }

    public ScaleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Any float is accepted; a value below 1.0, such as 0.9, makes the focused view shrink instead
     * of grow.
     */
    public void setSPRING_MAX_VALUE(float max_value) {
        SCALE_MAX_VALUE = max_value;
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
        // With isKeep true neither branch runs, so the view keeps its current scale through focus
        // changes.
        if (isKeep)
            return;
        if (gainFocus) {
            scaleOut();
        } else {
            scaleIn();
        }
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
