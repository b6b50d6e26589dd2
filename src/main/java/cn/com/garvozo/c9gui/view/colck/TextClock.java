package cn.com.garvozo.c9gui.view.colck;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The clock of the V3 status home (activity_main_v3): the platform's clock text under the name
 * that layout and its binding use.
 */
public class TextClock extends android.widget.TextClock {

    public TextClock(Context context) {
        super(context);
    }

    public TextClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
