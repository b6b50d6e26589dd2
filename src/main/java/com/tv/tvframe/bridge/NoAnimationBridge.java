package com.tv.tvframe.bridge;

import android.view.View;

/**
 * The frame slides to the focused view; the view itself takes its scale at once, without an
 * animation.
 */
public class NoAnimationBridge extends BaseEffectBridge {

    @Override
    protected void scaleView(View view, float scale) {
        view.animate().cancel();
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
