package com.tv.tvframe.bridge;

import android.view.View;

/**
 * The focused view grows to its scale in the same time as the frame slides to it; the frame is
 * the only thing drawn (no shadow).
 */
public class EffectNoDrawBridge extends BaseEffectBridge {

    @Override
    protected void scaleView(View view, float scale) {
        view.animate().cancel();
        view.animate().scaleX(scale).scaleY(scale).setDuration(getTranDurAnimTime()).start();
    }
}
