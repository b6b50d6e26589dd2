package cn.com.garvozo.gui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The gui screens' name for cn.com.garvozo.c9gui.view.RippleBackgroundView, the ripple behind the
 * outgoing-call dialog.
 */
public class RippleBackgroundView extends cn.com.garvozo.c9gui.view.RippleBackgroundView {

    public RippleBackgroundView(Context context) {
        super(context);
    }

    public RippleBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
