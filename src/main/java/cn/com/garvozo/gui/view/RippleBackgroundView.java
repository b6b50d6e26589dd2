package cn.com.garvozo.gui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.skyfishjy.library.RippleBackground;

/**
 * The ripple behind the outgoing-call dialog; stopedRippleAnimation ends it for good.
 */
public class RippleBackgroundView extends RippleBackground {

    public RippleBackgroundView(Context context) {
        super(context);
    }

    public RippleBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RippleBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void stopedRippleAnimation() {
        if (isRippleAnimationRunning()) {
            stopRippleAnimation();
        }
    }
}
