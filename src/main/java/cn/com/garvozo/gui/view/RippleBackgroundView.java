package cn.com.garvozo.gui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The ripple behind the outgoing-call dialog (cn.com.garvozo.c9gui.view.RippleBackgroundView);
 * stopedRippleAnimation ends it for good.
 */
public class RippleBackgroundView extends cn.com.garvozo.c9gui.view.RippleBackgroundView {

    public RippleBackgroundView(Context context) {
        super(context);
    }

    public RippleBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void stopedRippleAnimation() {
        if (isRippleAnimationRunning()) {
            stopRippleAnimation();
        }
    }
}
