package cn.com.garvozo.gui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The gui screens' name for cn.com.garvozo.c9gui.ui.media.FrameLayout16pro9 (a 16:9 frame).
 */
public class FrameLayout16pro9 extends cn.com.garvozo.c9gui.ui.media.FrameLayout16pro9 {

    public FrameLayout16pro9(Context context) {
        super(context);
    }

    public FrameLayout16pro9(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameLayout16pro9(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
