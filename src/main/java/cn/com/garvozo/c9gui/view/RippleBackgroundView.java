package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The rippling circles behind the avatar of a call being placed:
 * {@link cn.com.garvozo.gui.view.RippleBackgroundView} under the name the new UI's layouts use.
 */
public class RippleBackgroundView extends cn.com.garvozo.gui.view.RippleBackgroundView {

    public RippleBackgroundView(Context context) {
        super(context);
    }

    public RippleBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
