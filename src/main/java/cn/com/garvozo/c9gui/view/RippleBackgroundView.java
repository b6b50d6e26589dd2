package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.skyfishjy.library.RippleBackground;

/**
 * The rippling circles behind the avatar of a call being placed.
 */
public class RippleBackgroundView extends RippleBackground {

    public RippleBackgroundView(Context context) {
        super(context);
    }

    public RippleBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
