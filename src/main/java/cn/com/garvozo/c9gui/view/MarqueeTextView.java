package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The old GUI's scrolling one-line text: {@link cn.com.garvozo.gui.view.MarqueeTextView} under
 * the name its layouts and screens use.
 */
public class MarqueeTextView extends cn.com.garvozo.gui.view.MarqueeTextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
