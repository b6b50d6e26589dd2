/*
 * TextView subclass, built on the c9gui ZNTextView, that switches itself to software rendering.
 * Both shorter constructors chain to the three-argument one, so every instance gets it.
 */
package cn.com.garvozo.gui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ZNTextView extends cn.com.garvozo.c9gui.view.ZNTextView {
    public ZNTextView(final Context context) {
        this(context, null);
    }

    public ZNTextView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZNTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // A software layer draws this view on the CPU into an off-screen bitmap instead of through
        // hardware acceleration.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }
}
